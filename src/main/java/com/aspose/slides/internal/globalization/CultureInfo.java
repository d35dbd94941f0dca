package com.aspose.slides.internal.globalization;

import com.aspose.slides.internal.calendars.CultureHelper;

/**
 * A culture under the name these callers use; CultureHelper holds it.
 */
public final class CultureInfo extends CultureHelper
{
    private CultureInfo()
    {
        super(java.util.Locale.ROOT, "", new NumberFormatInfo(), new com.aspose.slides.internal.calendars.DateTimeFormatInfo());
    }
}
