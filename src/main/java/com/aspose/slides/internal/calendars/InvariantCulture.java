package com.aspose.slides.internal.calendars;

/**
 * Culture lookups under the name these callers use; CultureHelper holds them.
 */
public final class InvariantCulture extends CultureHelper
{
    private InvariantCulture()
    {
        super(java.util.Locale.ROOT, "", new com.aspose.slides.internal.globalization.NumberFormatInfo(), new DateTimeFormatInfo());
    }
}
