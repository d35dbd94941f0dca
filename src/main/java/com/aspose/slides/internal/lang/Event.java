package com.aspose.slides.internal.lang;

/**
 * The event type (runtime.Event) under the name some callers use.
 */
public class Event<T> extends com.aspose.slides.internal.runtime.Event<T>
{
    public Event()
    {
    }
}
