/*
 * Holds an SVG viewBox as x, y, width and height. It is parsed from text separated by spaces or
 * commas, written back separated by spaces, and converted to a GeometryMath through a
 * UnitConverter.
 */
package com.aspose.slides.internal.svgtypes;

import com.aspose.slides.internal.geometry.GeometryMath;
import com.aspose.slides.internal.svg2.ParserSettings;
import com.aspose.slides.internal.units.UnitConverter;
import com.aspose.slides.ms.System.StringExtensions;

public class ViewBox {
    private float x;
    private float y;
    private float width;
    private float height;

    public ViewBox() {
    }

    public ViewBox(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public static ViewBox parse(String value) {
        if (StringExtensions.isNullOrEmpty(value))
            return null;

        String[] values = StringExtensions.splitByStrings(value, new String[]{" ", ","}, 1);
        // Fewer than four parts gives null; parts after the fourth are ignored, so "0 0 100 50 9"
        // still gives width 100 and height 50.
        if (values.length < 4)
            return null;

        ViewBox result = new ViewBox();

        try {
            // Each part falls back to 0 when empty, and also when it cannot be parsed if
            // ignoreErrors is set.
            result.x = SvgNumber.parse(values[0], 0);
            result.y = SvgNumber.parse(values[1], 0);
            result.width = SvgNumber.parse(values[2], 0);
            result.height = SvgNumber.parse(values[3], 0);
        } catch (RuntimeException ex) {
            if (!ParserSettings.ignoreErrors)
                throw ex;
        }

        return result;
    }


    public final GeometryMath toRectangle(UnitConverter transform) {
        // All four values go through the same convert call, width and height included.
        return new GeometryMath(transform.convert(this.x),
                transform.convert(this.y),
                transform.convert(this.width),
                transform.convert(this.height));
    }

    public java.lang.String toString() {
        return StringExtensions.format("{0} {1} {2} {3}",
                SvgNumber.format(this.x),
                SvgNumber.format(this.y),
                SvgNumber.format(this.width),
                SvgNumber.format(this.height));
    }
}
