/*
 * Maps border style names to int codes and back, using one fixed NameTable for both directions.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class BorderStyles
{
    private final static NameTable borderStyleNames = new NameTable(
        1, new String[] 
        {
            "none", 
            "single", 
            "thick", 
            "double", 
            "hairline", 
            "dot", 
            "dash", 
            "dotDash", 
            "dashDotDot", 
            "triple", 
            "thinThickSmall", 
            "thickThinSmall", 
            "thickBetweenThinSmall", 
            "thinThick", 
            "thickThin", 
            "thickBetweenThin", 
            "thinThickLarge", 
            "thickThinLarge", 
            "thickBetweenThinLarge", 
            "wave", 
            "doubleWave", 
            "dashedSmall", 
            "dashDotStroked", 
            "threeDEmboss", 
            "threeDEngrave", 
            "HTMLOutset", 
            "HTMLInset"
        });

    /**
     * Checks contains() before indexOf(), so any name missing from the table, such as a misspelled
     * style, yields 0. BorderElement then treats that 0 as an unset style.
     */
    public static int parseBorderStyle(String value)
    {
        return borderStyleNames.contains(value) ? borderStyleNames.indexOf(value) : 0;
    }

    /**
     * Reverses parseBorderStyle for the codes it returns. BorderElement calls this only with
     * nonzero codes.
     */
    public static String formatBorderStyle(int value)
    {
        return borderStyleNames.getName(value);
    }
}
