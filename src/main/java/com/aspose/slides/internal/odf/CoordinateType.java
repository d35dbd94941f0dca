/*
 * Converts coordinate-type keywords to integer codes and back through one NameTable; unlike the
 * subtype table, parse passes every word straight to indexOf.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class CoordinateType {
    private static final NameTable valueTable = new NameTable(new String[]{"auto", "cust", "percent", "pos", "val"});

    public static int parse(String value) {
        return valueTable.indexOf(value);
    }

    public static String format(int value) {
        return valueTable.getName(value);
    }
}
