package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

/// <summary>
/// Represents types of alignment: center, start, end, top or bottom.
/// </summary>
public class Alignment {

    private static final NameTable values;

    static {
        values = new NameTable(1, new String[]{"center", "start", "end", "top", "bottom"});
    }

    /**
     * A value not among the five names parses to 0 rather than failing.
     */
    public static int parseValue(String value) {
        return values.contains(value) ? values.indexOf(value) : 0;
    }

    public static String formatValue(int value) {
        return values.nameOf(value);
    }

}
