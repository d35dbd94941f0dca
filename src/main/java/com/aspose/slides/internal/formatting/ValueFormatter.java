package com.aspose.slides.internal.formatting;

import com.aspose.slides.internal.drawing.ColorValue;

/**
 * Writes values into the text of value objects' toString.
 */
public class ValueFormatter
{
    /**
     * A colour as "#rrggbb", followed by the alpha as two more hex digits when it is not opaque.
     */
    public static String format(ColorValue color)
    {
        String rgb = String.format("#%02x%02x%02x", color.getR(), color.getG(), color.getB());
        return color.getA() == 255 ? rgb : rgb + String.format("%02x", color.getA());
    }
}
