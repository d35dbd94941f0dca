package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of a horizontal/vertical direction: the position in the list is the code, so
 * "horz" is 0 and "vert" 1; a name not in the list gives -1.
 */
public class DirectionConverter2 {
    private static final EnumNameTable names = new EnumNameTable(0, new String[] {
            "horz", "vert" });

    public static byte parse(String value) {
        return names.containsName(value) ? (byte) names.valueOf(value) : -1;
    }

    public static String format(byte value) {
        return names.nameOf(value);
    }
}
