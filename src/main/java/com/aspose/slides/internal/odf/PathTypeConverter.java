package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of a path gradient's path: "shape" is 0, "circle" 1, "rect" 2.
 */
public class PathTypeConverter {
    private static final EnumNameTable names = new EnumNameTable(0, new String[] {
            "shape", "circle", "rect" });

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
