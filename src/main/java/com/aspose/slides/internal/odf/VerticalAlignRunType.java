package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of w:vertAlign: "baseline" is 0, "superscript" 1, "subscript" 2.
 */
public class VerticalAlignRunType {
    private static final EnumNameTable names = new EnumNameTable(0, new String[] {
            "baseline", "superscript", "subscript" });

    /**
     * A name not in the table parses to -1.
     */
    public static int parse(String value) {
        return names.valueOf(value);
    }

    public static String format(int value) {
        return names.nameOf(value);
    }
}
