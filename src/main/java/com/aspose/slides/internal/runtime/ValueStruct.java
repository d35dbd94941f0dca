package com.aspose.slides.internal.runtime;

/**
 * A value type (Struct) under the name some callers use as their base.
 */
public abstract class ValueStruct extends Struct
{
    protected ValueStruct()
    {
    }
}
