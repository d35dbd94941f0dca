/*
 * Converts the display keywords "true", "none" and "condition" to integer codes and back through
 * one StringEnum; an unlisted string parses to 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.StringEnum;

public class DisplayMode
{
    public static int parseDisplayMode(String mode)
    {
        return DISPLAY_MODES.contains(mode) ? DISPLAY_MODES.indexOf(mode) : 0;
    }

    public static String formatDisplayMode(int value)
    {
        return DISPLAY_MODES.nameOf(value);
    }

    private static final StringEnum DISPLAY_MODES = new StringEnum(1, new String[] {
        "true", "none", "condition" });
}
