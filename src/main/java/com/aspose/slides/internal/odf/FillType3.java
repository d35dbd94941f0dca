/*
 * Maps the nine fill keywords, from gradientCenter to background, to integer codes and back;
 * Stroke stores its filltype attribute this way, and unknown names give 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class FillType3
{
    private static final NameTable table = new NameTable(1, new String[] { "gradientCenter", "solid", "pattern", "tile", "frame", "gradientUnscaled", "gradientRadial", "gradient", "background" });

    public static int parse(String name)
    {
        return table.contains(name) ? table.indexOf(name) : 0;
    }

    public static String format(int value)
    {
        return table.nameOf(value);
    }
}
