package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of imgSz of the web properties: "544x376" is 1, "640x480" 2 and so on in
 * list order; 0 stands for a value that was not given.
 */
public class ImageSizeConverter {
    private static final EnumNameTable names = new EnumNameTable(1, new String[] {
            "544x376", "640x480", "720x512", "800x600", "1024x768", "1152x882", "1152x900",
            "1280x1024", "1600x1200", "1800x1440", "1920x1200" });

    /**
     * Any name not in the table parses to 0 rather than throwing.
     */
    public static int parse(String value) {
        return names.containsName(value) ? names.valueOf(value) : 0;
    }

    public static String format(int value) {
        return names.nameOf(value);
    }
}
