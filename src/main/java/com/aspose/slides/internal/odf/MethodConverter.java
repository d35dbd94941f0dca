package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of the meth colour application method of a chart colour style: the position
 * in the list is the code, so "span" is 0 and "cycle" 1; a name not in the list gives -1.
 */
public class MethodConverter {
    private static final EnumNameTable names = new EnumNameTable(0, new String[] {
            "span", "cycle", "repeat" });

    public static int parse(String value) {
        return names.containsName(value) ? names.valueOf(value) : -1;
    }

    public static String format(int value) {
        return names.nameOf(value);
    }
}
