package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of the t data type of a cell: the position in the list is the code, so "b"
 * is 0 and "n" 1; a name not in the list gives -1.
 */
public class CellType {
    private static final EnumNameTable names = new EnumNameTable(0, new String[] {
            "b", "n", "e", "s", "str", "inlineStr" });

    public static byte parse(String value) {
        return names.containsName(value) ? (byte) names.valueOf(value) : -1;
    }

    public static String toXmlString(byte value) {
        return names.nameOf(value);
    }
}
