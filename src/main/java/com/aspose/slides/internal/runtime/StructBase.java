package com.aspose.slides.internal.runtime;

/**
 * The value-type base under the name these callers use; Struct holds it.
 */
public abstract class StructBase extends Struct
{
    protected StructBase()
    {
    }
}
