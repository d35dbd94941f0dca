package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of the dir of a light rig: "tl" is 1, "t" 2 and so on in list order; 0
 * stands for a value that was not given.
 */
public class Direction2 {
    private static final EnumNameTable names = new EnumNameTable(1, new String[] {
            "tl", "t", "tr", "l", "r", "bl", "b", "br" });

    /**
     * Any name not in the table parses to 0 rather than throwing.
     */
    public static int fromDirectionName(String value) {
        return names.containsName(value) ? names.valueOf(value) : 0;
    }

    public static String toDirectionName(int value) {
        return names.nameOf(value);
    }
}
