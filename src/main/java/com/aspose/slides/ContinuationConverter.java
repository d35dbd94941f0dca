/*
 * Copies the fields of a Trace record into a PathBuilder and back, so load and save mirror each
 * other. Both directions map kind and order to the values 1 to 3 and treat 0 as unset. Both
 * convert the two scale values between culture-formatted text and doubles, using the culture from
 * CultureHelper.getCulture().
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.odf.Trace;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.StringUtil;

public class ContinuationConverter
{
    /**
     * A null trace returns at once and leaves the builder untouched. Label, unit, source, format
     * and expression are copied as they are, even when null.
     */
    public static void load(Ink ink, PathBuilder pathBuilder, Trace continuation)
    {
        if (continuation == null)
            return;

        pathBuilder.setLabel(continuation.getLabel());

        // 0 means the kind is not set; unrecognised kinds fall back to 1
        if (continuation.getKind() != 0)
        {
            // Kinds 2 and 3 pass through, and any other nonzero kind becomes 1. So a trace with
            // kind 7 loads as 1 and is later saved as 1.
            switch (continuation.getKind())
            {
                case 2:
                    pathBuilder.setKind(2);
                    break;

                case 3:
                    pathBuilder.setKind(3);
                    break;

                default:
                    pathBuilder.setKind(1);
                    break;
            }
        }

        // 0 means the order is not set; only 1 to 3 are known
        if (continuation.getOrder() != 0)
        {
            // Unlike kind, an order outside 1 to 3 is not mapped: order 4 throws
            // NotImplementedException. Label and kind have already been written to the builder by
            // then, so it is left partly filled.
            switch (continuation.getOrder())
            {
                case 1:
                    pathBuilder.setOrder(1);
                    break;
                case 2:
                    pathBuilder.setOrder(2);
                    break;
                case 3:
                    pathBuilder.setOrder(3);
                    break;
                default:
                    throw new NotImplementedException("LoadTraceElementData: Continuation - unknown element.");
            }
        }

        pathBuilder.setUnit(continuation.getUnit());
        pathBuilder.setSource(continuation.getSource());
        pathBuilder.setFormat(continuation.getFormat());
        // A null or empty scale string leaves the builder's scale as it was. Otherwise the text is
        // parsed with the culture from CultureHelper, which must match the culture save formats
        // with for values to round-trip.
        if (!StringUtil.isNullOrEmpty(continuation.getScaleX())){
            pathBuilder.setScaleX(DoubleUtil.parseDoubleCulture(continuation.getScaleX(), CultureHelper.getCulture()));
        }

        if (!StringUtil.isNullOrEmpty(continuation.getScaleY()))
            pathBuilder.setScaleY(DoubleUtil.parseDoubleCulture(continuation.getScaleY(), CultureHelper.getCulture()));

        pathBuilder.setExpression(continuation.getExpression());
    }

    /**
     * Writes the builder back into an existing Trace. Unlike load there is no null check, so the
     * caller must pass a non-null trace.
     */
    public static void save(PathBuilder pathBuilder, Trace continuation)
    {
        continuation.setLabel(pathBuilder.getLabel());
        continuation.setUnit(pathBuilder.getUnit());
        continuation.setSource(pathBuilder.getSource());
        continuation.setFormat(pathBuilder.getFormat());

        // A scale of exactly 0 counts as unset, and the trace's scale text is left untouched. A
        // builder scale of 0.0 is therefore never written out as text.
        if (pathBuilder.getScaleX() != 0)
            continuation.setScaleX(DoubleUtil.toStringCulture(pathBuilder.getScaleX(), CultureHelper.getCulture()));

        if (pathBuilder.getScaleY() != 0)
            continuation.setScaleY(DoubleUtil.toStringCulture(pathBuilder.getScaleY(), CultureHelper.getCulture()));

        continuation.setExpression(pathBuilder.getExpression());

        // Uses the same mapping as load: 2 and 3 are kept, other nonzero kinds are written as 1,
        // and 0 writes nothing.
        if (pathBuilder.getKind() != 0)
        {
            switch (pathBuilder.getKind())
            {
                case 2:
                    continuation.setKind(2);
                    break;
                case 3:
                    continuation.setKind(3);
                    break;
                default:
                    continuation.setKind(1);
                    break;
            }
        }

        // Orders outside 1 to 3 are skipped silently here, whereas load throws for them.
        if (pathBuilder.getOrder() != 0)
        {
            switch (pathBuilder.getOrder())
            {
                case 1:
                    continuation.setOrder(1);
                    break;
                case 2:
                    continuation.setOrder(2);
                    break;
                case 3:
                    continuation.setOrder(3);
                    break;
            }
        }
    }
}
