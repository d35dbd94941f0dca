/*
 * Maps the transforms "none", "lowercase", "uppercase" and "capitalize" to ints and back; parse
 * returns 0 for names outside the table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.EnumNameMap;

public class TextTransform {
    private static final EnumNameMap values = new EnumNameMap(1, new String[] { "none", "lowercase", "uppercase", "capitalize" });

    public static int parse(String name) {
        return ((values.contains(name)) ? values.indexOf(name) : 0);
    }

    public static String format(int value) {
        return values.nameOf(value);
    }
}
