package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of a chart page setup's orientation: "default" is 0, "portrait" 1, "landscape" 2.
 */
public class PageOrientationConverter {
    private static final EnumNameTable names = new EnumNameTable(0, new String[] {
            "default", "portrait", "landscape" });

    /**
     * A name not in the table parses to -1.
     */
    public static int parse(String value) {
        return names.valueOf(value);
    }

    public static String format(int value) {
        return names.nameOf(value);
    }
}
