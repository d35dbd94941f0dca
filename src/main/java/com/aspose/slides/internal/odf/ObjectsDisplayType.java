package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

/**
 * How a workbook shows its objects (ST_Objects): "all" 1, "placeholders" 2, "none" 3; 0 stands for
 * a value not in the list.
 */
public class ObjectsDisplayType
{
    private static final NameTable names = new NameTable(1, new String[] { "all", "placeholders", "none" });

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
