package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of the w:val of a run emphasis mark: the position in the list is the code,
 * so "none" is 0 and "dot" 1; a name not in the list gives -1.
 */
public class IntValConverter {
    private static final EnumNameTable names = new EnumNameTable(0, new String[] {
            "none", "dot", "comma", "circle", "underDot" });

    public static int parse(String value) {
        return names.containsName(value) ? names.valueOf(value) : -1;
    }

    public static String format(int value) {
        return names.nameOf(value);
    }
}
