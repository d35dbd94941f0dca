/*
 * Maps the names "false" and "true" to ints and back through one static table; parse returns 0 for
 * any name not in it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.EnumNameMap;

public class BooleanFlag {
    private static final EnumNameMap values = new EnumNameMap(1, new String[] { "false", "true" });

    public static int parse(String name) {
        return ((values.contains(name)) ? values.indexOf(name) : 0);
    }

    public static String format(int value) {
        return values.nameOf(value);
    }
}
