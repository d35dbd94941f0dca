/*
 * Maps the single name "nohref" to an int and back through a static table; parse returns 0 for
 * every other name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.EnumNameMap;

public class NoHrefFlag {
    private static final EnumNameMap values = new EnumNameMap(1, new String[] { "nohref" });

    public static int parse(String name) {
        return ((values.contains(name)) ? values.indexOf(name) : 0);
    }

    public static String format(int value) {
        return values.nameOf(value);
    }
}
