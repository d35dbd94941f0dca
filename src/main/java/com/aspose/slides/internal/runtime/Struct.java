package com.aspose.slides.internal.runtime;

/**
 * Base of value types: a value is copied, never shared. Clone makes a copy, CloneTo copies this
 * value's fields into another instance of the same type.
 */
public abstract class Struct implements Cloneable
{
    public abstract Object Clone();

    public abstract void CloneTo(Object target);

    @Override
    public Object clone()
    {
        return Clone();
    }
}
