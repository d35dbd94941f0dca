package com.aspose.slides.internal.numeric;

import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.formatting.NumberFormatter;

/**
 * Writes a double under a numeric format string ("G" when null) with a culture's symbols.
 */
public final class DoubleFormatter
{
    private DoubleFormatter()
    {
    }

    public static String format(String format, double value, CultureHelper culture)
    {
        return NumberFormatter.formatNumber(format == null ? "G" : format, Double.valueOf(value), culture);
    }
}
