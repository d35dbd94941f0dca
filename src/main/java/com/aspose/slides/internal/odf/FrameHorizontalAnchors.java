package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of the anchorx of a text wrap: "text" is 1, "page" 2 and so on in list
 * order; 0 stands for a value that was not given.
 */
public class FrameHorizontalAnchors {
    private static final EnumNameTable names = new EnumNameTable(1, new String[] {
            "text", "page", "margin", "char" });

    /**
     * Any name not in the table parses to 0 rather than throwing.
     */
    public static int parseHorizontalAnchor(String value) {
        return names.containsName(value) ? names.valueOf(value) : 0;
    }

    public static String formatHorizontalAnchor(int value) {
        return names.nameOf(value);
    }
}
