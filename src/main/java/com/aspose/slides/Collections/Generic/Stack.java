/*
 * Keeps the items in an ArrayList whose end is the top, so push, pop and peek work at index
 * size()-1 without shifting anything. toArray and iterator both read from that end downward,
 * giving the newest item first.
 */
package com.aspose.slides.Collections.Generic;

import com.aspose.slides.exceptions.InvalidOperationException;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Last in, first out. Enumeration and toArray go from the top (the last pushed) down.
 */
public class Stack<T> implements Iterable<T>
{
    private final ArrayList<T> items = new ArrayList<T>();

    public Stack()
    {
    }

    public Stack(int capacity)
    {
        items.ensureCapacity(capacity);
    }

    public int size()
    {
        return items.size();
    }

    public void push(T item)
    {
        items.add(item);
    }

    public T pop()
    {
        if (items.isEmpty())
            throw new InvalidOperationException("Stack empty.");
        return items.remove(items.size() - 1);
    }

    public T peek()
    {
        if (items.isEmpty())
            throw new InvalidOperationException("Stack empty.");
        return items.get(items.size() - 1);
    }

    public void clear()
    {
        items.clear();
    }

    public boolean contains(T item)
    {
        return items.contains(item);
    }

    @SuppressWarnings("unchecked")
    public T[] toArray(T[] array)
    {
        // Reuses the caller's array when it is large enough, and otherwise allocates one of the
        // same component type. In a reused array, the slots past size() are left unchanged.
        if (array.length < items.size())
            array = (T[]) java.lang.reflect.Array.newInstance(array.getClass().getComponentType(), items.size());
        for (int i = 0; i < items.size(); i++)
            array[i] = items.get(items.size() - 1 - i);
        return array;
    }

    @Override
    public Iterator<T> iterator()
    {
        // Because of the snapshot, pushes and pops made after iterator() is called do not affect
        // the walk.
        final ArrayList<T> snapshot = new ArrayList<T>(items);
        return new Iterator<T>()
        {
            private int index = snapshot.size() - 1;

            @Override
            public boolean hasNext()
            {
                return index >= 0;
            }

            @Override
            public T next()
            {
                if (index < 0)
                    throw new java.util.NoSuchElementException();
                return snapshot.get(index--);
            }
        };
    }
}
