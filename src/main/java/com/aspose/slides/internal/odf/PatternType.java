package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of a spreadsheet pattern fill's patternType, in list order from 1: "none" is
 * 1, "solid" 2 and so on; 0 stands for a value that was not given.
 */
public class PatternType {
    private static final EnumNameTable names = new EnumNameTable(1, new String[] {
            "none", "solid", "mediumGray", "darkGray", "lightGray", "darkHorizontal",
            "darkVertical", "darkDown", "darkUp", "darkGrid", "darkTrellis", "lightHorizontal",
            "lightVertical", "lightDown", "lightUp", "lightGrid", "lightTrellis", "gray125",
            "gray0625" });

    /**
     * A name not in the table parses to 0, the code of a value that was not given.
     */
    public static int parse(String value) {
        return names.containsName(value) ? names.valueOf(value) : 0;
    }

    public static String format(int value) {
        return names.nameOf(value);
    }
}
