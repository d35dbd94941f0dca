package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of the w:val of the way a date content control stores mapped data: "text" is
 * 1, "date" 2 and so on in list order; 0 stands for a value that was not given.
 */
public class IntValueConverter2 {
    private static final EnumNameTable names = new EnumNameTable(1, new String[] {
            "text", "date", "dateTime" });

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
