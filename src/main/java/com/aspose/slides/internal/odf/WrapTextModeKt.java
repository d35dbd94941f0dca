package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

/**
 * How text wraps around a square-wrapped object (ST_WrapText): "bothSides" 1, "left" 2, "right" 3,
 * "largest" 4; 0 stands for a value not in the list.
 */
public class WrapTextModeKt
{
    private static final NameTable names = new NameTable(1, new String[] { "bothSides", "left", "right", "largest" });

    public static int parseMode(String value)
    {
        return names.contains(value) ? names.indexOf(value) : 0;
    }

    /**
     * The name of the code, or null for 0 and codes not in the list.
     */
    public static String formatMode(int value)
    {
        return names.nameOf(value);
    }
}
