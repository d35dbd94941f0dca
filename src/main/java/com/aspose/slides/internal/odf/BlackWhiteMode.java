package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of DrawingML bwMode: the position in the list is the code, so "clr" is 0 and
 * "auto" 1; a name not in the list gives -1.
 */
public class BlackWhiteMode {
    private static final EnumNameTable names = new EnumNameTable(0, new String[] {
            "clr", "auto", "gray", "ltGray", "invGray", "grayWhite", "blackGray", "blackWhite",
            "black", "white", "hidden" });

    public static byte parse(String value) {
        return names.containsName(value) ? (byte) names.valueOf(value) : -1;
    }

    public static String format(byte value) {
        return names.nameOf(value);
    }
}
