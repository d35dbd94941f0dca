/*
 * Converts the playback keywords "previous", "current" and "next" to integer codes and back
 * through one StringEnum; an unlisted string parses to 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.StringEnum;

public class PlaybackPosition
{
    public static int parsePlaybackPosition(String value)
    {
        return PLAYBACK_POSITIONS.contains(value) ? PLAYBACK_POSITIONS
            .indexOf(value) : 0;
    }

    public static String formatPlaybackPosition(int value)
    {
        return PLAYBACK_POSITIONS.nameOf(value);
    }

    private static final StringEnum PLAYBACK_POSITIONS = new StringEnum(1,
        new String[] { "previous", "current", "next" });
}
