package com.aspose.slides.internal.runtime;

/**
 * Default values of types under the name these callers use; TypeHelper holds them.
 */
public final class TypeDefaults extends TypeHelper
{
    private TypeDefaults()
    {
    }
}
