/*
 * Converts the container-level keywords "document", "chapter" and "page" to integer codes and back
 * through one StringEnum. A string not in the table parses to 0, because contains is checked
 * before indexOf.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.StringEnum;

public class ContainerLevel
{
    public static int parseContainerLevel(String value)
    {
        return CONTAINER_LEVELS.contains(value) ? CONTAINER_LEVELS
            .indexOf(value) : 0;
    }

    public static String formatContainerLevel(int value)
    {
        return CONTAINER_LEVELS.nameOf(value);
    }

    private static final StringEnum CONTAINER_LEVELS = new StringEnum(1,
        new String[] { "document", "chapter", "page" });
}
