/*
 * Converts the speed keywords "slow", "medium" and "fast" to integer codes and back through one
 * StringEnum; an unlisted string parses to 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.StringEnum;

public class SpeedConverter
{
    public static int parseSpeed(String speed)
    {
        return SPEEDS.contains(speed) ? SPEEDS.indexOf(speed) : 0;
    }

    public static String formatSpeed(int speed)
    {
        return SPEEDS.nameOf(speed);
    }

    private static final StringEnum SPEEDS = new StringEnum(1, new String[] {
        "slow", "medium", "fast" });
}
