/*
 * Maps the page break names "auto" and "page" to ints and back through one static table; parse
 * returns 0 otherwise.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.EnumNameMap;

public class PageBreakMode {
    private static final EnumNameMap values = new EnumNameMap(1, new String[] { "auto", "page" });

    public static int parse(String name) {
        return ((values.contains(name)) ? values.indexOf(name) : 0);
    }

    public static String format(int value) {
        return values.nameOf(value);
    }
}
