package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of the side of a text wrap: "both" is 1, "left" 2 and so on in list order; 0
 * stands for a value that was not given.
 */
public class FrameSides {
    private static final EnumNameTable names = new EnumNameTable(1, new String[] {
            "both", "left", "right", "largest" });

    /**
     * Any name not in the table parses to 0 rather than throwing.
     */
    public static int parseFrameSide(String value) {
        return names.containsName(value) ? names.valueOf(value) : 0;
    }

    public static String formatFrameSide(int value) {
        return names.nameOf(value);
    }
}
