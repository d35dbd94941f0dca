package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of a theme colour slot of a colour mapping: the position in the list is the
 * code, so "dk1" is 0 and "lt1" 1; a name not in the list gives -1.
 */
public class ColorValueFormatter {
    private static final EnumNameTable names = new EnumNameTable(0, new String[] {
            "dk1", "lt1", "dk2", "lt2", "accent1", "accent2", "accent3", "accent4", "accent5",
            "accent6", "hlink", "folHlink" });

    public static byte parse(String value) {
        return names.containsName(value) ? (byte) names.valueOf(value) : -1;
    }

    public static String format(byte value) {
        return names.nameOf(value);
    }
}
