package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of a text body's wrap (a:bodyPr): "none" is 1, "square" 2; 0 stands for a
 * value that was not given.
 */
public class WrapType {
    private static final EnumNameTable names = new EnumNameTable(1, new String[] {
            "none", "square" });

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
