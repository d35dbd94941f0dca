package com.aspose.slides.ms.System;

/**
 * A number to an int as Convert does it: rounded half to even, overflow throws.
 */
public final class IntConverter
{
    private IntConverter()
    {
    }

    public static int toInt(double value)
    {
        return Convert.toInt32(Double.valueOf(value));
    }
}
