package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of the w:val of a run highlight: the position in the list is the code, so
 * "black" is 0 and "blue" 1; a name not in the list gives -1.
 */
public class IntValueConverter {
    private static final EnumNameTable names = new EnumNameTable(0, new String[] {
            "black", "blue", "cyan", "green", "magenta", "red", "yellow", "white", "darkBlue",
            "darkCyan", "darkGreen", "darkMagenta", "darkRed", "darkYellow", "darkGray",
            "lightGray", "none" });

    public static int parse(String value) {
        return names.containsName(value) ? names.valueOf(value) : -1;
    }

    public static String format(int value) {
        return names.nameOf(value);
    }
}
