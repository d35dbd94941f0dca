package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNameTable;

public class ValueTypeConverter {
    /**
     * Array positions are the byte codes: discrete is 0, lin is 1 and fmla is 2. Reordering the
     * array changes them.
     */
    private static final EnumNameTable valueTable = new EnumNameTable(new String[]{"discrete", "lin", "fmla"});

    public static byte fromName(String name) {
        return (byte) valueTable.indexOf(name);
    }

    public static String toName(byte value) {
        return valueTable.getName(value);
    }
}
