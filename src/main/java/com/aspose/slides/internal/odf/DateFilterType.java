/*
 * Converts date filter names such as "today" or "last7Days" to numbers and back through one
 * EnumTable; fromName gives 0 for a name the table lacks.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.EnumTable;

public class DateFilterType {

    private static final EnumTable enumTable;

    static {
        enumTable = new EnumTable(1, new String[]{"today", "yesterday", "tomorrow", "last7Days", "thisMonth", "lastMonth", "nextMonth", "thisWeek", "lastWeek", "nextWeek"});
    }

    public static int fromName(String name) {
        return enumTable.contains(name) ? enumTable.indexOf(name) : 0;
    }

    public static String toName(int value) {
        return enumTable.nameOf(value);
    }
}
