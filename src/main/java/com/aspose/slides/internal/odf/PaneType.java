package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

/**
 * The panes of a split sheet window (ST_Pane): "bottomRight" 1, "topRight" 2, "bottomLeft" 3, "topLeft"
 * 4; 0 stands for a value not in the list.
 */
public class PaneType
{
    private static final NameTable names = new NameTable(1, new String[] { "bottomRight", "topRight", "bottomLeft", "topLeft" });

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

    public static int parsePaneType(String value)
    {
        return names.contains(value) ? names.indexOf(value) : 0;
    }

    /**
     * The name of the code, or null for 0 and codes not in the list.
     */
    public static String formatPaneType(int value)
    {
        return names.nameOf(value);
    }

    public static String toString(int value)
    {
        return names.nameOf(value);
    }
}
