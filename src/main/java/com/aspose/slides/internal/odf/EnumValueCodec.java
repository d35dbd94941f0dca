package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of the val of an rtn runtime node trigger: the position in the list is the
 * code, so "first" is 0 and "last" 1; a name not in the list gives -1.
 */
public class EnumValueCodec {
    private static final EnumNameTable names = new EnumNameTable(0, new String[] {
            "first", "last", "all" });

    public static int parse(String value) {
        return names.containsName(value) ? names.valueOf(value) : -1;
    }

    public static String format(int value) {
        return names.nameOf(value);
    }
}
