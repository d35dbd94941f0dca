package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.EnumNameTable;

public class PositionTypeConverter
{
    private static final EnumNameTable table = new EnumNameTable(new String[]{"relative",
                                                                              "fixed"});

    public static byte parse(String value)
    {
        // The table value is cast to byte; format takes that byte back.
        return (byte)table.getValue(value);
    }

    public static String format(byte value)
    {
        return table.getName(value);
    }
}
