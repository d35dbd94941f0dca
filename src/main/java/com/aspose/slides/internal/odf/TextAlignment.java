/*
 * Maps six alignment names, from "start" to "justify", to ints and back through one static table;
 * parse returns 0 for unknown names.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.EnumNameMap;

public class TextAlignment {
    private static final EnumNameMap values = new EnumNameMap(1, new String[] { "start", "end", "left", "right", "center", "justify" });

    public static int parse(String name) {
        return ((values.contains(name)) ? values.indexOf(name) : 0);
    }

    public static String format(int value) {
        return values.nameOf(value);
    }
}
