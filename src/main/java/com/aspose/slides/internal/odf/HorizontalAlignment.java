package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of the horizontal alignment of a cell (general ... distributed) and the
 * horizontal alignment and reference of a drawing position (left ... outsideMargin), which callers
 * read under this one name; each name has its own code: "general" is 1, "left" 2 and so on in list
 * order; 0 stands for a value that was not given.
 */
public class HorizontalAlignment {
    private static final EnumNameTable names = new EnumNameTable(1, new String[] {
            "general", "left", "center", "right", "fill", "justify", "centerContinuous",
            "distributed", "inside", "outside", "margin", "page", "column", "character",
            "leftMargin", "rightMargin", "insideMargin", "outsideMargin" });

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
