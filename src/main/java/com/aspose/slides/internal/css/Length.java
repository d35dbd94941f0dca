package com.aspose.slides.internal.css;

import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A CSS length: a number and a unit code, the index of its unit in UNITS (1 is a percentage, 4
 * points).
 */
public class Length {
    private static final String[] UNITS = {"", "%", "px", "em", "pt", "in", "cm", "mm", "pc"};
    private static final Pattern TEXT = Pattern.compile("\\s*([-+]?[0-9]*\\.?[0-9]+)\\s*([a-zA-Z%]*)\\s*");
    private final float value;
    private final int unit;

    public Length(float value, int unit) {
        this.value = value;
        this.unit = unit;
    }

    /**
     * Reads "12pt", "50%" or a bare number, which counts as pixels (as HTML attributes give widths).
     * Null, "auto" and text of an unknown unit give null.
     */
    public static Length parse(String text) {
        Matcher m = text == null ? null : TEXT.matcher(text);
        if (m == null || !m.matches()) {
            return null;
        }
        int unit = m.group(2).isEmpty() ? 2 : Arrays.asList(UNITS).indexOf(m.group(2).toLowerCase(Locale.ROOT));
        return unit < 0 ? null : new Length(Float.parseFloat(m.group(1)), unit);
    }

    public final float getValue() {
        return value;
    }

    public final int getUnit() {
        return unit;
    }

    /** The CSS text: "12pt", "12.5px", "50%". */
    @Override
    public String toString() {
        return (value == (int) value ? Integer.toString((int) value) : Float.toString(value)) + UNITS[unit];
    }
}
