package com.aspose.slides.internal.encoding;

import com.aspose.slides.ms.System.StringUtil;

/**
 * The encoding messages: a message text with {0}-style places filled from the arguments.
 */
public final class ResourceFormatter
{
    private ResourceFormatter()
    {
    }

    public static String format(String message, Object... args)
    {
        return StringUtil.format(message, args);
    }

    /** A message naming a range: {0} is its low end, {1} its high end. */
    public static String formatRange(String message, Object low, Object high)
    {
        return StringUtil.format(message, low, high);
    }
}
