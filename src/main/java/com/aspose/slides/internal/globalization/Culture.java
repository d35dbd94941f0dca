package com.aspose.slides.internal.globalization;

/**
 * Where callers get the invariant culture under this name (CultureProvider).
 */
public class Culture extends CultureProvider
{
    protected Culture()
    {
    }
}
