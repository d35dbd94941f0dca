/*
 * Maps the four boolean spellings t, f, true and false to integer codes and back; Skew and Stroke
 * use it for flag attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class BooleanFlag2
{
    private static final NameTable table = new NameTable(1, new String[] { "t", "f", "true", "false" });

    public static int parse(String name)
    {
        return table.contains(name) ? table.indexOf(name) : 0;
    }

    public static String format(int value)
    {
        return table.nameOf(value);
    }
}
