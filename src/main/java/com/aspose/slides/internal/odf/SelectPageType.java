package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of text:select-page: "previous" is 1, "current" 2, "next" 3; 0 stands for a value that was not given.
 */
public class SelectPageType {
    private static final EnumNameTable names = new EnumNameTable(1, new String[] {
            "previous", "current", "next" });

    /**
     * A name not in the table parses to 0, the code of a value that was not given.
     */
    public static int parse(String value) {
        return names.containsName(value) ? names.valueOf(value) : 0;
    }

    public static String format(int value) {
        return names.nameOf(value);
    }
}
