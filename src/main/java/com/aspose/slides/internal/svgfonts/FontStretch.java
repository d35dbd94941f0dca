package com.aspose.slides.internal.svgfonts;

/**
 * CSS font-stretch keywords as codes 1 (ultra-condensed) to 9 (ultra-expanded), 5 normal, and as
 * values 100 times the code.
 */
public final class FontStretch {
    private static final String[] NAMES = { "ultra-condensed", "extra-condensed", "condensed", "semi-condensed", "normal",
            "semi-expanded", "expanded", "extra-expanded", "ultra-expanded" };

    private FontStretch() {
    }

    /** The keyword's code; normal (5) for anything else. */
    public static int parse(String value) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(value == null ? null : value.trim())) {
                return i + 1;
            }
        }
        return 5;
    }

    /** A code 1-9 times 100; a larger number is taken as a value already. */
    public static int toValue(int code) {
        return code <= 9 ? code * 100 : code;
    }
}
