package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of the w:val of a form text input type: the position in the list is the
 * code, so "regular" is 0 and "number" 1; a name not in the list gives -1.
 */
public class IntConverter {
    private static final EnumNameTable names = new EnumNameTable(0, new String[] {
            "regular", "number", "date", "currentTime", "currentDate", "calculated" });

    public static int parse(String value) {
        return names.containsName(value) ? names.valueOf(value) : -1;
    }

    public static String format(int value) {
        return names.nameOf(value);
    }
}
