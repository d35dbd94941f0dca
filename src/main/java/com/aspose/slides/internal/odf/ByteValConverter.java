package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of the preset line dash val: the position in the list is the code, so
 * "solid" is 0 and "dot" 1; a name not in the list gives -1.
 */
public class ByteValConverter {
    private static final EnumNameTable names = new EnumNameTable(0, new String[] {
            "solid", "dot", "dash", "lgDash", "dashDot", "lgDashDot", "lgDashDotDot", "sysDash",
            "sysDot", "sysDashDot", "sysDashDotDot" });

    public static byte parse(String value) {
        return names.containsName(value) ? (byte) names.valueOf(value) : -1;
    }

    public static String format(byte value) {
        return names.nameOf(value);
    }
}
