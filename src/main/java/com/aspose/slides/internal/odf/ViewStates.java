package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

/**
 * The splitter bar states of a normal view (ST_SplitterBarState): "minimized" 1, "restored" 2, "maximized" 3;
 * 0 stands for a value not in the list.
 */
public class ViewStates
{
    private static final NameTable names = new NameTable(1, new String[] { "minimized", "restored", "maximized" });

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
