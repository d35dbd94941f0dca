/*
 * Converts between chart element names and their byte positions in a fixed six-name table, so the
 * order of the array sets each name's number.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class ChartElementType {
    private static final NameTable NAMES = new NameTable(new String[]{"gridLegend", "series", "category", "ptInSeries", "ptInCategory", "allPts"});

    public static byte parse(String value) {
        return (byte)NAMES.indexOf(value);
    }

    public static String toName(byte value) {
        return NAMES.nameAt(value);
    }
}
