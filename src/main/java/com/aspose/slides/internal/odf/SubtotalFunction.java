/*
 * Converts subtotal function names such as "sum" or "stdDev" to numbers and back through one
 * EnumTable; fromName returns 0 for a name the table does not hold.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.EnumTable;

/**
 * <br>
 * <p>Specifies a subtotal function.</p><br>
 */
public class SubtotalFunction {

    private static final EnumTable enumTable;

    static {
        enumTable = new EnumTable(1, new String[]{"average", "count", "countNums", "max", "min", "product", "stdDev", "stdDevp", "sum", "var", "varp"});
    }

    public static int fromName(String name) {
        return enumTable.contains(name) ? enumTable.indexOf(name) : 0;
    }

    public static String toName(int value) {
        return enumTable.nameOf(value);
    }
}
