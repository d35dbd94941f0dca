package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

/**
 * The kinds of spreadsheet table (ST_TableType): "worksheet" 1, "xml" 2 and so on in list order; 0 stands for a value not in
 * the list.
 */
public class TableEnums
{
    private static final NameTable names = new NameTable(1, new String[] { "worksheet", "xml", "queryTable" });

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
