package com.aspose.slides.ms.System;

/**
 * Object comparisons under the name these callers use; ObjectHelper holds the common ones.
 */
public final class TypeExtensions extends ObjectHelper
{
    private TypeExtensions()
    {
    }
}
