package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

/**
 * What a sort condition sorts by (ST_SortBy): "value" 1, "cellColor" 2 and so on in list order; 0 stands for a value not in
 * the list.
 */
public class SortByType
{
    private static final NameTable names = new NameTable(1, new String[] { "value", "cellColor", "fontColor", "icon" });

    public static int fromName(String value)
    {
        return names.contains(value) ? names.indexOf(value) : 0;
    }

    /**
     * The name of the code, or null for 0 and codes not in the list.
     */
    public static String toName(int value)
    {
        return names.nameOf(value);
    }
}
