package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of the anchory of a text wrap: "line" is 1, "page" 2 and so on in list
 * order; 0 stands for a value that was not given.
 */
public class FrameVerticalAnchors {
    private static final EnumNameTable names = new EnumNameTable(1, new String[] {
            "line", "page", "margin", "text" });

    /**
     * Any name not in the table parses to 0 rather than throwing.
     */
    public static int parseVerticalAnchor(String value) {
        return names.containsName(value) ? names.valueOf(value) : 0;
    }

    public static String formatVerticalAnchor(int value) {
        return names.nameOf(value);
    }
}
