package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of w:fldCharType: the position in the list is the code, so "begin" is 0 and
 * "separate" 1; a name not in the list gives -1.
 */
public class FldCharTypeConverter {
    private static final EnumNameTable names = new EnumNameTable(0, new String[] {
            "begin", "separate", "end" });

    public static int parse(String value) {
        return names.containsName(value) ? names.valueOf(value) : -1;
    }

    public static String format(int value) {
        return names.nameOf(value);
    }
}
