package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of a spreadsheet border style: "none" is 1, "thin" 2 and so on in list
 * order; 0 stands for a value that was not given.
 */
public class BorderStyleConverter {
    private static final EnumNameTable names = new EnumNameTable(1, new String[] {
            "none", "thin", "medium", "dashed", "dotted", "thick", "double", "hair",
            "mediumDashed", "dashDot", "mediumDashDot", "dashDotDot", "mediumDashDotDot",
            "slantDashDot" });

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
