package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.ooxml.EnumStringMap;

public class CoordinateType {
    /**
     * Parsed and formatted values are positions in this table. Reordering it changes both.
     */
    private static final EnumStringMap valueTable = new EnumStringMap(new String[]{"auto", "cust", "percent", "pos", "val"});

    public static int parse(String value) {
        return valueTable.getIndex(value);
    }

    public static String format(int value) {
        return valueTable.getName(value);
    }
}
