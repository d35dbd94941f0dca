package com.aspose.slides.internal.runtime;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The handlers registered on an event, in the order they were added; an event fires by walking
 * them.
 */
public class DelegateList<T> implements Iterable<T>
{
    public final List<T> items = new ArrayList<T>();

    public DelegateList()
    {
    }

    public void add(T handler)
    {
        items.add(handler);
    }

    /**
     * Removes the last registration of handler, if any.
     */
    public void remove(T handler)
    {
        int i = items.lastIndexOf(handler);
        if (i >= 0)
            items.remove(i);
    }

    public boolean isEmpty()
    {
        return items.isEmpty();
    }

    @Override
    public Iterator<T> iterator()
    {
        return new ArrayList<T>(items).iterator();
    }
}
