/*
 * Converts aggregate function names to integer codes and back through one shared name table.
 * Parsing checks membership first and returns 0 for any name the table does not contain.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class AggregateFunctions {
    private static final NameTable functionNames = new NameTable(1, new String[] {
                "none",
                "sum",
                "min",
                "max",
                "average",
                "count",
                "countNums",
                "stdDev",
                "var",
                "custom"});

    public static int parseFunction(String value) {
        if (functionNames.contains(value))
            return functionNames.indexOf(value);
        else
            return 0;
    }

    public static String formatFunction(int value) {
        return functionNames.nameAt(value);
    }
}
