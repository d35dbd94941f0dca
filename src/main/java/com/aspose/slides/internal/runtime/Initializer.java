package com.aspose.slides.internal.runtime;

/**
 * An event (Event) under the name some callers use.
 */
public class Initializer<T> extends Event<T>
{
    public Initializer()
    {
    }
}
