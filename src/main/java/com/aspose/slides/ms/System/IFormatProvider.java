package com.aspose.slides.ms.System;

/**
 * Supplies formatting data: asked for a format class (NumberFormatInfo, DateTimeFormatInfo) it
 * gives its object of that class, or null.
 */
public interface IFormatProvider
{
    Object getFormat(Class<?> formatType);
}
