package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of a page setup's pageOrder: "downThenOver" is 0, "overThenDown" 1.
 */
public class PageOrderType {
    private static final EnumNameTable names = new EnumNameTable(0, new String[] {
            "downThenOver", "overThenDown" });

    /**
     * A name not in the table parses to -1.
     */
    public static int parse(String value) {
        return names.valueOf(value);
    }

    public static String format(int value) {
        return names.nameOf(value);
    }
}
