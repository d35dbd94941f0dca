package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

/**
 * What a presentation prints (ST_PrintWhat): "slides" 1, "handouts1" 2 and so on in list order; 0 stands for a value not in
 * the list.
 */
public class PrintWhat
{
    private static final NameTable names = new NameTable(1, new String[] { "slides", "handouts1", "handouts2", "handouts3", "handouts4", "handouts6", "handouts9", "notes", "outline" });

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
