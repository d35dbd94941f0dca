package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of the type of a text wrap: "topAndBottom" is 1, "square" 2 and so on in
 * list order; 0 stands for a value that was not given.
 */
public class FrameTypes {
    private static final EnumNameTable names = new EnumNameTable(1, new String[] {
            "topAndBottom", "square", "none", "tight", "through" });

    /**
     * Any name not in the table parses to 0 rather than throwing.
     */
    public static int parseFrameType(String value) {
        return names.containsName(value) ? names.valueOf(value) : 0;
    }

    public static String formatFrameType(int value) {
        return names.nameOf(value);
    }
}
