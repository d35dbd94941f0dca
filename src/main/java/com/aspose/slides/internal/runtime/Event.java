package com.aspose.slides.internal.runtime;

import java.util.List;

/**
 * An event: the handlers registered on it, in the order they were added. A subclass fires the
 * event by walking invocationList (also named handlers).
 */
public class Event<T> extends DelegateList<T>
{
    protected final List<T> invocationList = items;
    protected final List<T> handlers = items;

    public Event()
    {
    }
}
