/*
 * Maps the six trendline type names to integer codes and back through one NameTable. parseType
 * reads a name, and formatType gives the name for a code.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class TrendlineType
{
    private static final NameTable typeNames = new NameTable(new String[]{
            "exp",
            "linear",
            "log",
            "movingAvg",
            "poly",
            "power"});

    public static int parseType(String value)
    {
        return typeNames.indexOf(value);
    }

    public static String formatType(int value)
    {
        return typeNames.nameOf(value);
    }
}
