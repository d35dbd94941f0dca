package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of text:start-numbering-at: "document" is 1, "chapter" 2, "page" 3; 0 stands
 * for a value that was not given.
 */
public class NumberingStart {
    private static final EnumNameTable names = new EnumNameTable(1, new String[] {
            "document", "chapter", "page" });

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
