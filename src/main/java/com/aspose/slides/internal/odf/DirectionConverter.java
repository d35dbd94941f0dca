/*
 * Converts animation direction keywords such as "from-left", "spiral-inward-right" or
 * "counter-clockwise" to integer codes with parseDirection, and back with formatDirection. Both
 * use one StringEnum, and parseDirection checks contains first, so a keyword missing from the
 * table yields 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.StringEnum;

public class DirectionConverter
{
    public static int parseDirection(String value)
    {
        return DIRECTIONS.contains(value) ? DIRECTIONS.indexOf(value) : 0;
    }

    public static String formatDirection(int value)
    {
        return DIRECTIONS.nameOf(value);
    }

    private static final StringEnum DIRECTIONS = new StringEnum(1, new String[] {
        "none", "from-left", "from-top", "from-right", "from-bottom",
        "from-center", "from-upper-left", "from-upper-right",
        "from-lower-left", "from-lower-right", "to-left", "to-top", "to-right",
        "to-bottom", "to-upper-left", "to-upper-right", "to-lower-right",
        "to-lower-left", "path", "spiral-inward-left", "spiral-inward-right",
        "spiral-outward-left", "spiral-outward-right", "vertical",
        "horizontal", "to-center", "clockwise", "counter-clockwise" });
}
