package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.StringEnumMap;

public class LayoutStyleKt {
    private final static StringEnumMap styleMapper;

    static {
        styleMapper = new StringEnumMap(new String[] { "normal", "childStyle" });
    }

    public static byte parseStyle(String value) {
        // Index follows table order, so "normal" is 0 and "childStyle" is 1; formatStyle maps the
        // index back to its name.
        return (byte) LayoutStyleKt.styleMapper.indexOf(value);
    }

    public static String formatStyle(byte value) {
        return LayoutStyleKt.styleMapper.getName(value);
    }
}
