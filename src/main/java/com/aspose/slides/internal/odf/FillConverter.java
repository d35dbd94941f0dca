package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of the fill mode of a path: the position in the list is the code, so "none"
 * is 0 and "norm" 1; a name not in the list gives -1.
 */
public class FillConverter {
    private static final EnumNameTable names = new EnumNameTable(0, new String[] {
            "none", "norm", "lighten", "lightenLess", "darken", "darkenLess" });

    public static byte parse(String value) {
        return names.containsName(value) ? (byte) names.valueOf(value) : -1;
    }

    public static String format(byte value) {
        return names.nameOf(value);
    }
}
