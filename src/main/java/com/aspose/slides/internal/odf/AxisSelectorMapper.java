package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of the for and refFor axis of a diagram rule or constraint: the position in
 * the list is the code, so "self" is 0 and "ch" 1; a name not in the list gives -1.
 */
public class AxisSelectorMapper {
    private static final EnumNameTable names = new EnumNameTable(0, new String[] {
            "self", "ch", "des", "desOrSelf", "par", "ancst", "ancstOrSelf", "followSib",
            "precedSib", "follow", "preced", "root", "none" });

    public static int parse(String value) {
        return names.containsName(value) ? names.valueOf(value) : -1;
    }

    public static String format(int value) {
        return names.nameOf(value);
    }
}
