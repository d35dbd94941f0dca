package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of the w:type of a form field help text: "text" is 1, "autoText" 2 and so on
 * in list order; 0 stands for a value that was not given.
 */
public class TypeConverter {
    private static final EnumNameTable names = new EnumNameTable(1, new String[] {
            "text", "autoText" });

    /**
     * Any name not in the table parses to 0 rather than throwing.
     */
    public static int parseValue(String value) {
        return names.containsName(value) ? names.valueOf(value) : 0;
    }

    public static String formatValue(int value) {
        return names.nameOf(value);
    }
}
