package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of the style of a gradient: "linear" is 1, "axial" 2 and so on in list
 * order; 0 stands for a value that was not given.
 */
public class EnumTranslator {
    private static final EnumNameTable names = new EnumNameTable(1, new String[] {
            "linear", "axial", "radial", "ellipsoid", "square", "rectangular" });

    /**
     * Any name not in the table parses to 0 rather than throwing.
     */
    public static int parseEnum(String value) {
        return names.containsName(value) ? names.valueOf(value) : 0;
    }

    public static String formatEnum(int value) {
        return names.nameOf(value);
    }
}
