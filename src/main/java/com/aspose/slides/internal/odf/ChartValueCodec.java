package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of the vertAlign val of a font run: the position in the list is the code, so
 * "baseline" is 0 and "superscript" 1; a name not in the list gives -1.
 */
public class ChartValueCodec {
    private static final EnumNameTable names = new EnumNameTable(0, new String[] {
            "baseline", "superscript", "subscript" });

    public static int parse(String value) {
        return names.containsName(value) ? names.valueOf(value) : -1;
    }

    public static String format(int value) {
        return names.nameOf(value);
    }
}
