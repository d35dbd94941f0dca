package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of the cap of a line: the position in the list is the code, so "rnd" is 0
 * and "sq" 1; a name not in the list gives -1.
 */
public class OoxmlHelperCap {
    private static final EnumNameTable names = new EnumNameTable(0, new String[] {
            "rnd", "sq", "flat" });

    public static byte parseLineCap(String value) {
        return names.containsName(value) ? (byte) names.valueOf(value) : -1;
    }

    public static String formatLineCap(byte value) {
        return names.nameOf(value);
    }
}
