/*
 * Converts screen resolution names, written as width x height in pixels such as "800x600", to
 * numbers and back through one EnumTable; unknown names map to 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.EnumTable;

/**
 * <br>
 * <p>Specifies a screen resolution (in pixels).</p><br>
 */
public class ScreenResolution {

    private static final EnumTable enumTable;

    static {
        enumTable = new EnumTable(1, new String[]{"544x376", "640x480", "720x512", "800x600", "1024x768", "1152x882", "1152x900", "1280x1024", "1600x1200", "1800x1440", "1920x1200"});
    }

    public static int fromName(String name) {
        return enumTable.contains(name) ? enumTable.indexOf(name) : 0;
    }

    public static String toName(int value) {
        return enumTable.nameOf(value);
    }
}
