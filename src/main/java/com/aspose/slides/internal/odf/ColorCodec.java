package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of the idx of a font reference: the position in the list is the code, so
 * "major" is 0 and "minor" 1; a name not in the list gives -1.
 */
public class ColorCodec {
    private static final EnumNameTable names = new EnumNameTable(0, new String[] {
            "major", "minor", "none" });

    public static byte parse(String value) {
        return names.containsName(value) ? (byte) names.valueOf(value) : -1;
    }

    public static String format(byte value) {
        return names.nameOf(value);
    }
}
