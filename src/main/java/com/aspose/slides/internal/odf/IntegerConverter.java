/*
 * Converts the navigation keywords "previous" and "next" to integer codes and back through one
 * StringEnum. parseNavigationType checks membership first, so any other string yields 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.StringEnum;

public class IntegerConverter
{
    public static int parseNavigationType(String navigationType)
    {
        return NAVIGATION_TYPES.contains(navigationType) ? NAVIGATION_TYPES
            .indexOf(navigationType) : 0;
    }

    public static String formatNavigationType(int navigationType)
    {
        return NAVIGATION_TYPES.nameOf(navigationType);
    }

    private static final StringEnum NAVIGATION_TYPES = new StringEnum(1,
        new String[] { "previous", "next" });
}
