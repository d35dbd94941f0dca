/*
 * Converts animation effect keywords such as "fade", "dissolve" or "checkerboard" to integer codes
 * and back through one StringEnum. parseEffect checks membership first, so an unknown keyword
 * yields 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.StringEnum;

public class EffectConverter
{
    public static int parseEffect(String value)
    {
        return EFFECTS.contains(value) ? EFFECTS.indexOf(value) : 0;
    }

    public static String formatEffect(int value)
    {
        return EFFECTS.nameOf(value);
    }

    private static final StringEnum EFFECTS = new StringEnum(1, new String[] {
        "none", "fade", "move", "stripes", "open", "close", "dissolve",
        "wavyline", "random", "lines", "laser", "appear", "hide", "move-short",
        "checkerboard", "rotate", "stretch" });
}
