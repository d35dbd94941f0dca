/*
 * Converts between the names "discrete", "lin" and "fmla" and byte codes, in both directions,
 * through one shared EnumNameTable.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

public class ValueTypeConverter {
    private static final EnumNameTable valueTable = new EnumNameTable(new String[]{"discrete", "lin", "fmla"});

    public static byte fromName(String name) {
        return (byte) valueTable.valueOf(name);
    }

    public static String toName(byte value) {
        return valueTable.nameOf(value);
    }
}
