package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

/// <summary>
/// Represents types of text alignment: start, center or end.
/// </summary>
public class TextAlignment2 {

    private static final NameTable values;

    static {
        values = new NameTable(1, new String[]{"start", "center", "end"});
    }

    /**
     * A value other than start, center or end parses to 0 rather than failing.
     */
    public static int parseValue(String value) {
        return values.contains(value) ? values.indexOf(value) : 0;
    }

    public static String formatValue(int value) {
        return values.nameOf(value);
    }

}
