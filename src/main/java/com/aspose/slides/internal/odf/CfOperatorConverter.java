package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of the operator of a conditional formatting rule: "lessThan" is 1,
 * "lessThanOrEqual" 2 and so on in list order; 0 stands for a value that was not given.
 */
public class CfOperatorConverter {
    private static final EnumNameTable names = new EnumNameTable(1, new String[] {
            "lessThan", "lessThanOrEqual", "equal", "notEqual", "greaterThanOrEqual",
            "greaterThan", "between", "notBetween", "containsText", "notContains", "beginsWith",
            "endsWith" });

    /**
     * Any name not in the table parses to 0 rather than throwing.
     */
    public static int fromName(String value) {
        return names.containsName(value) ? names.valueOf(value) : 0;
    }

    public static String toName(int value) {
        return names.nameOf(value);
    }
}
