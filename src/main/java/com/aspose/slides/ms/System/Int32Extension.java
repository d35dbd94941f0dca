package com.aspose.slides.ms.System;

/**
 * The int conversions (Int32Helper) under the name some callers use.
 */
public class Int32Extension extends Int32Helper
{
    protected Int32Extension()
    {
    }
}
