package com.aspose.slides.internal.runtime;

/**
 * The runtime's type tests, casts and numeric casts under the name these callers use;
 * TypeHelper holds them.
 */
public final class Operators extends TypeHelper
{
    private Operators()
    {
    }
}
