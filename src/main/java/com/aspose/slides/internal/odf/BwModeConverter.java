package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of VML o:bwmode, o:bwpure and o:bwnormal: "color" is 1, "auto" 2 and so on
 * in list order; 0 stands for a value that was not given.
 */
public class BwModeConverter {
    private static final EnumNameTable names = new EnumNameTable(1, new String[] {
            "color", "auto", "grayScale", "lightGrayscale", "inverseGray", "grayOutline",
            "highContrast", "black", "white", "hide", "undrawn", "blackTextAndLines" });

    /**
     * Any name not in the table parses to 0 rather than throwing.
     */
    public static int parse(String value) {
        return names.containsName(value) ? names.valueOf(value) : 0;
    }

    public static String format(int value) {
        return names.nameOf(value);
    }
}
