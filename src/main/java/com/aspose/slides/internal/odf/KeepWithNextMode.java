/*
 * Maps "auto" and "always" to ints and back through its own static table; parse falls back to 0
 * for unknown names.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.EnumNameMap;

public class KeepWithNextMode {
    private static final EnumNameMap values = new EnumNameMap(1, new String[] { "auto", "always" });

    public static int parse(String name) {
        return ((values.contains(name)) ? values.indexOf(name) : 0);
    }

    public static String format(int value) {
        return values.nameOf(value);
    }
}
