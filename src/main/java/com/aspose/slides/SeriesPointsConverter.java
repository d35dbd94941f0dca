/*
 * Copies animation points between an IPointCollection and an ODF value list. Times live as integer
 * text in each element's type field, scaled by 1000 relative to the float time, and values pass
 * through VariantConverter in both directions.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.TimeAnimateValueElement;
import com.aspose.slides.internal.odf.TimeAnimateValueListElement;
import com.aspose.slides.ms.System.MathExtensions;
import com.aspose.slides.ms.System.SingleExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;

public class SeriesPointsConverter {

    public static void readPoints(IPointCollection values, TimeAnimateValueListElement src)
    {
        // A null source leaves the collection untouched.
        if (src == null)
        {
            return;
        }

        for (TimeAnimateValueElement e : src.getTavs())
        {
            float time = 0;
            if ("indefinite".equals(e.getType()))
            {
                time = Float.NaN;
            }
            else
            {
                // The type text is divided by 1000: 1500 reads as 1.5, a null type as 0, and
                // indefinite as NaN.
                time = e.getType() == null ? 0 : NameValidator.parseInt(e.getType()) / 1e3f;
            }
            String formula = e.getFormula() == null ? "" : e.getFormula();
            // Elements without a value are skipped; values must be a PointCollection or the cast
            // throws.
            if (e.getValue() != null)
            {
                ((PointCollection) values).add(new Point(time, VariantConverter.readValue(e.getValue()), formula));
            }
        }
    }

    public static void writePoints(IPointCollection points, TimeAnimateValueListElement dest)
    {
        for (IPoint point : points)
        {
            TimeAnimateValueElement tav = dest.getTavList().addNew();
            // A NaN time leaves the type unset; other times are scaled by 1000 and rounded half to
            // even, so 1.5 is written as 1500.
            if (!SingleExtensions.isNaN(point.getTime()))
            {
                tav.setType(NameValidator.formatInt((int)MathExtensions.roundHalfEven(point.getTime() * 1e3f)));
            }
            tav.setFormula(point.getFormula());

            VariantConverter.writeValue(point.getValue(), tav.getValueHolder().create());
        }
    }
}
