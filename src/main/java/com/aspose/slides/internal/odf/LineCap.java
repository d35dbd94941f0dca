/*
 * Converts between line cap names and byte codes by their position in a fixed table: round is 0,
 * square is 1 and flat is 2.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class LineCap
{
    private static NameTable lineCapNames = new NameTable(new String[]{"round", "square", "flat"});

    public static byte parse(String value)
    {
        int index = lineCapNames.indexOf(value);
        return (byte)index;
    }

    public static String format(byte value)
    {
        return lineCapNames.nameAt(value);
    }
}
