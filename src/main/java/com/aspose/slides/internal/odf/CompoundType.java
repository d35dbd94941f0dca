package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of the cmpd compound line type: the position in the list is the code, so
 * "sng" is 0 and "dbl" 1; a name not in the list gives -1.
 */
public class CompoundType {
    private static final EnumNameTable names = new EnumNameTable(0, new String[] {
            "sng", "dbl", "thickThin", "thinThick", "tri" });

    public static byte parse(String value) {
        return names.containsName(value) ? (byte) names.valueOf(value) : -1;
    }

    public static String format(byte value) {
        return names.nameOf(value);
    }
}
