package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

/**
 * The kinds of pivot table area (ST_PivotAreaType): "none" 1, "normal" 2 and so on in list order; 0 stands for a value not in
 * the list.
 */
public class PivotAreaType
{
    private static final NameTable names = new NameTable(1, new String[] { "none", "normal", "data", "all", "origin", "button", "topEnd", "topRight" });

    public static int parse(String value)
    {
        return names.contains(value) ? names.indexOf(value) : 0;
    }

    /**
     * The name of the code, or null for 0 and codes not in the list.
     */
    public static String format(int value)
    {
        return names.nameOf(value);
    }
}
