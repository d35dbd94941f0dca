package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of a diagram animation level (dgm:animLvl val): "none" is 0, "lvl" 1, "ctr" 2.
 */
public class NoneValueConverter {
    private static final EnumNameTable names = new EnumNameTable(0, new String[] {
            "none", "lvl", "ctr" });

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
