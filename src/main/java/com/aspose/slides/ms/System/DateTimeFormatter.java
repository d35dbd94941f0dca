package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.calendars.DateTimeFormatInfo;

/**
 * Date formatting with an offset from UTC, over DateTimeFormat.
 */
public final class DateTimeFormatter
{
    private DateTimeFormatter()
    {
    }

    /**
     * The pattern of a standard format letter (see DateTimeFormat.getStandardPattern); an
     * unknown letter throws FormatException when throwOnUnknown is set, else gives null.
     */
    public static String parseSpecifier(char format, DateTimeFormatInfo dtfi, boolean[] useUtc, boolean[] useInvariant, boolean throwOnUnknown)
    {
        String pattern = DateTimeFormat.getStandardPattern(format, dtfi, useUtc, useInvariant);
        if (pattern == null && throwOnUnknown)
            throw new FormatException("Input string was not in a correct format.");
        return pattern;
    }

    /**
     * The date under a custom pattern, z and K writing offset. invariant selects the invariant
     * culture's names.
     */
    public static String format(DateTime date, TimeSpan offset, String pattern, DateTimeFormatInfo dtfi, boolean invariant)
    {
        return DateTimeFormat.format(date, offset, pattern, dtfi, invariant);
    }
}
