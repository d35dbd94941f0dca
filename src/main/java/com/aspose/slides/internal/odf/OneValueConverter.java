package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of a diagram one-by-one animation (dgm:animOne val): "none" is 0, "one" 1, "branch" 2.
 */
public class OneValueConverter {
    private static final EnumNameTable names = new EnumNameTable(0, new String[] {
            "none", "one", "branch" });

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
