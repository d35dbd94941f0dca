package com.aspose.slides.ms.System;

/**
 * A native handle or pointer value; equal when the values are equal. Zero is the null handle.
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
