package com.aspose.slides.internal.globalization;

import com.aspose.slides.internal.calendars.CultureHelper;

/**
 * Where callers get the invariant culture under this name; the cultures are CultureHelper's.
 */
public class CultureProvider
{
    protected CultureProvider()
    {
    }

    public static CultureHelper getInvariantCulture()
    {
        return CultureHelper.getInvariantCulture();
    }
}
