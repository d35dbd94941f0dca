package com.aspose.slides.ms.System;

import java.util.Locale;

/**
 * The locale threads start with: the JVM's default.
 */
public final class LocaleHelper
{
    private LocaleHelper()
    {
    }

    public static Locale getDefaultLocale()
    {
        return Locale.getDefault();
    }
}
