package com.aspose.slides.ms.System;

import java.util.Locale;

/**
 * The locale dates and texts are written in: the JVM's default.
 */
public final class LocaleProvider
{
    private LocaleProvider()
    {
    }

    public static Locale getCurrentLocale()
    {
        return Locale.getDefault();
    }

    public static Locale getLocale()
    {
        return Locale.getDefault();
    }
}
