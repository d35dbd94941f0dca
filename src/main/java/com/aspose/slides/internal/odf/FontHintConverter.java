package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of w:hint: "default" is 1, "eastAsia" 2 and so on in list order; 0 stands
 * for a value that was not given.
 */
public class FontHintConverter {
    private static final EnumNameTable names = new EnumNameTable(1, new String[] {
            "default", "eastAsia", "cs" });

    /**
     * Any name not in the table parses to 0 rather than throwing.
     */
    public static int parse(String value) {
        return names.containsName(value) ? names.valueOf(value) : 0;
    }

    public static String format(int value) {
        return names.nameOf(value);
    }
}
