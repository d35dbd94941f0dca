package com.aspose.slides.internal.runtime;

/**
 * The runtime's type tests and casts under the name these callers use; TypeHelper holds them.
 */
public final class CastHelper extends TypeHelper
{
    private CastHelper()
    {
    }
}
