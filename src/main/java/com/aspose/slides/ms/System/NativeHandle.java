package com.aspose.slides.ms.System;

/**
 * A handle or identifier held as a number; two are equal when their numbers are.
 */
public final class NativeHandle
{
    public static final NativeHandle Zero = new NativeHandle(0L);

    private final long value;

    public NativeHandle(long value)
    {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof NativeHandle && ((NativeHandle) obj).value == value;
    }

    @Override
    public int hashCode()
    {
        return Long.hashCode(value);
    }
}
