package com.aspose.slides.Collections;

/**
 * A first-in first-out queue of objects (the generic Queue over Object).
 */
public class Queue extends com.aspose.slides.Collections.Generic.Queue<Object>
{
    public Queue(int capacity)
    {
        super(capacity);
    }

    /**
     * The items from head to tail, in an array of a's type.
     */
    public Object[] toArray(Object[] a)
    {
        java.util.List<Object> items = new java.util.ArrayList<Object>();
        for (Object o : this)
            items.add(o);
        return items.toArray(a);
    }
}
