package com.aspose.slides.ms.System;

/**
 * A format provider under the name these callers use; IFormatProvider says what it does.
 */
public interface FormatProvider extends IFormatProvider
{
}
