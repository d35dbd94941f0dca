package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

/**
 * When a workbook updates its external links (ST_UpdateLinks): "userSet" 1, "never" 2 and so on in list order; 0 stands for a value not in
 * the list.
 */
public class UpdateLinksType
{
    private static final NameTable names = new NameTable(1, new String[] { "userSet", "never", "always" });

    public static int parse(String value)
    {
        return names.contains(value) ? names.indexOf(value) : 0;
    }

    /**
     * The name of the code, or null for 0 and codes not in the list.
     */
    public static String toXmlValue(int value)
    {
        return names.nameOf(value);
    }
}
