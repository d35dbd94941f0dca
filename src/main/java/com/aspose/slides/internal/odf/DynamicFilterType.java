/*
 * Converts dynamic filter names, from "aboveAverage" through quarter and month names, to numbers
 * and back through one EnumTable.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.EnumTable;

/**
 * <br>
 * <p>Specifies the dynamic filter created.</p><br>
 */
public class DynamicFilterType {

    private static final EnumTable enumTable;

    static {
        // The first entry is the literal text "null", an ordinary name distinct from a Java null.
        enumTable = new EnumTable(1, new String[]{"null", "aboveAverage", "belowAverage", "tomorrow", "today", "yesterday", "nextWeek", "thisWeek", "lastWeek", "nextMonth", "thisMonth", "lastMonth", "nextQuarter", "thisQuarter", "lastQuarter", "nextYear", "thisYear", "lastYear", "yearToDate", "Q1", "Q2", "Q3", "Q4", "M1", "M2", "M3", "M4", "M5", "M6", "M7", "M8", "M9", "M10", "M11", "M12"});
    }

    public static int fromName(String name) {
        // A name the table lacks maps to 0.
        return enumTable.contains(name) ? enumTable.indexOf(name) : 0;
    }

    public static String toName(int value) {
        return enumTable.nameOf(value);
    }
}
