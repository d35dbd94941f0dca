package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of the clrMode of the print properties: "bw" is 1, "gray" 2 and so on in
 * list order; 0 stands for a value that was not given.
 */
public class ClrMode {
    private static final EnumNameTable names = new EnumNameTable(1, new String[] {
            "bw", "gray", "clr" });

    /**
     * Any name not in the table parses to 0 rather than throwing.
     */
    public static int parse(String value) {
        return names.containsName(value) ? names.valueOf(value) : 0;
    }

    public static String toXmlValue(int value) {
        return names.nameOf(value);
    }
}
