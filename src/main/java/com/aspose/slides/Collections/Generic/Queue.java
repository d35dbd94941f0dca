/*
 * Wraps a LinkedList as a first-in, first-out queue. enqueue appends at the tail, dequeue and peek
 * read the head, and iteration runs from head to tail, so the oldest item comes first.
 */
package com.aspose.slides.Collections.Generic;

import com.aspose.slides.exceptions.InvalidOperationException;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * First in, first out; null is an ordinary item.
 */
public class Queue<T> implements Iterable<T>
{
    private final LinkedList<T> items = new LinkedList<T>();

    public Queue()
    {
    }

    /**
     * The capacity is only validated, and a negative value throws; the linked list grows one item
     * at a time, so nothing is reserved.
     */
    public Queue(int capacity)
    {
        if (capacity < 0)
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("capacity");
    }

    public int size()
    {
        return items.size();
    }

    public void enqueue(T item)
    {
        items.addLast(item);
    }

    public T dequeue()
    {
        // Throwing on an empty queue, rather than returning null, means a null result is always a
        // stored null item.
        if (items.isEmpty())
            throw new InvalidOperationException("Queue empty.");
        return items.removeFirst();
    }

    public T peek()
    {
        if (items.isEmpty())
            throw new InvalidOperationException("Queue empty.");
        return items.getFirst();
    }

    public void clear()
    {
        items.clear();
    }

    @Override
    public Iterator<T> iterator()
    {
        return items.iterator();
    }
}
