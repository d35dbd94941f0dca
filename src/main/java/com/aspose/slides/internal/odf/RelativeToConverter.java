package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of w:ptab's w:relativeTo: "margin" is 0, "indent" 1.
 */
public class RelativeToConverter {
    private static final EnumNameTable names = new EnumNameTable(0, new String[] {
            "margin", "indent" });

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
