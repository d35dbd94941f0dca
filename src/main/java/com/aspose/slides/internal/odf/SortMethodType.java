package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

/**
 * The sort methods of a sort state (ST_SortMethod): "stroke" 1, "pinYin" 2 and so on in list order; 0 stands for a value not in
 * the list.
 */
public class SortMethodType
{
    private static final NameTable names = new NameTable(1, new String[] { "stroke", "pinYin", "none" });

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
