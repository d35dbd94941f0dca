/*
 * Converts between the position names relative and fixed and byte codes, using one shared
 * EnumNameTable for both directions.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

public class PositionTypeConverter
{
    private static final EnumNameTable table = new EnumNameTable(new String[]{"relative",
                                                                              "fixed"});

    public static byte parse(String value)
    {
        // The table's result is cast to byte, which keeps only its low 8 bits.
        return (byte)table.valueOf(value);
    }

    public static String format(byte value)
    {
        return table.nameOf(value);
    }
}
