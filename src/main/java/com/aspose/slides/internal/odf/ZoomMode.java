/*
 * Maps the zoom keywords auto and custom to integer codes and back; parse returns 0 for any name
 * outside the table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class ZoomMode
{
    private static final NameTable table = new NameTable(1, new String[] { "auto", "custom" });

    public static int parse(String name)
    {
        return table.contains(name) ? table.indexOf(name) : 0;
    }

    public static String format(int value)
    {
        return table.nameOf(value);
    }
}
