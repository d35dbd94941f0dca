package com.aspose.slides.ms.System;

/**
 * A nullable value (Nullable) under the name some callers use.
 */
public class NullableValue<T> extends Nullable<T>
{
    public NullableValue()
    {
    }

    public NullableValue(T value)
    {
        super(value);
    }

    public static boolean areEqual(Nullable n1, Nullable n2)
    {
        return isEqual(n1, n2);
    }
}
