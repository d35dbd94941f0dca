package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of the shadow of a VML text wrap border: "t" is 1, "true" 2 and so on in
 * list order; 0 stands for a value that was not given.
 */
public class AnimationStyles {
    private static final EnumNameTable names = new EnumNameTable(1, new String[] {
            "t", "true", "f", "false" });

    /**
     * Any name not in the table parses to 0 rather than throwing.
     */
    public static int parseAnimationShadow(String value) {
        return names.containsName(value) ? names.valueOf(value) : 0;
    }

    public static String formatAnimationShadow(int value) {
        return names.nameOf(value);
    }
}
