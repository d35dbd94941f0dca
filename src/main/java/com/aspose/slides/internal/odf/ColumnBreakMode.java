/*
 * Converts the column break names "auto", "column" and "page" to ints and back through a static
 * table; unknown names give 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.EnumNameMap;

public class ColumnBreakMode {
    private static final EnumNameMap values = new EnumNameMap(1, new String[] { "auto", "column", "page" });

    public static int parse(String name) {
        return ((values.contains(name)) ? values.indexOf(name) : 0);
    }

    public static String format(int value) {
        return values.nameOf(value);
    }
}
