package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of a zoom object's imageType: "preview" is 0, "cover" 1; a name not in the
 * list gives -1.
 */
public class ImageTypeValues {
    private static final EnumNameTable names = new EnumNameTable(0, new String[] {
            "preview", "cover" });

    public static int parse(String value) {
        return names.valueOf(value);
    }

    public static String format(int value) {
        return names.nameOf(value);
    }
}
