/*
 * Declares conversion of an input string to a string under a format provider.
 */
package com.aspose.slides.ms.System;

public abstract interface IStringConverter {
    String parseString(String inp, FormatProvider format);
}
