/*
 * Wraps a java.util.ArrayList behind the non-generic IList interface and turns bad indices into
 * ArgumentOutOfRangeException instead of Java's IndexOutOfBoundsException. Each member delegates
 * to the backing list, so nulls and duplicates are allowed and items keep the order they were
 * added in, unless insertItem places one. The enumerator reads that same backing list by position
 * rather than a copy, so changes made while it runs show up in its later steps.
 */
package com.aspose.slides.Collections;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.ArrayBase;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Growable non-generic list.
 */
public class ArrayList implements IList
{
    /**
     * The backing list that every member reads and writes.
     */
    private final java.util.ArrayList<Object> items;

    public ArrayList()
    {
        items = new java.util.ArrayList<Object>();
    }

    /**
     * Capacity only presizes the backing list; a negative one is rejected here rather than by
     * Java's IllegalArgumentException.
     */
    public ArrayList(int capacity)
    {
        if (capacity < 0)
            throw new ArgumentOutOfRangeException("capacity");
        items = new java.util.ArrayList<Object>(capacity);
    }

    /**
     * Valid indices run from 0 to size - 1; get_Item, set_Item and removeAt share this check.
     */
    private void checkIndex(int index)
    {
        if (index < 0 || index >= items.size())
            throw new ArgumentOutOfRangeException("index", "Index was out of range. Must be non-negative and less than the size of the collection.");
    }

    @Override
    public int size()
    {
        return items.size();
    }

    @Override
    public Object get_Item(int index)
    {
        checkIndex(index);
        return items.get(index);
    }

    @Override
    public void set_Item(int index, Object value)
    {
        checkIndex(index);
        items.set(index, value);
    }

    /**
     * Returns the new item's position: adding to a list of 3 returns 3.
     */
    @Override
    public int addItem(Object value)
    {
        items.add(value);
        return items.size() - 1;
    }

    /**
     * Adds the elements of a collection in its order.
     */
    public void addRange(ICollection collection)
    {
        // The parameter name in the exception is "c", and the items are copied one at a time in
        // the collection's own enumeration order.
        if (collection == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("c");
        for (Object o : collection)
            items.add(o);
    }

    @Override
    public void clear()
    {
        items.clear();
    }

    @Override
    public boolean contains(Object value)
    {
        return items.contains(value);
    }

    @Override
    public int indexOf(Object value)
    {
        return items.indexOf(value);
    }

    @Override
    public void insertItem(int index, Object value)
    {
        // Unlike checkIndex, this accepts index == size, which appends.
        if (index < 0 || index > items.size())
            throw new ArgumentOutOfRangeException("index", "Insertion index was out of range. Must be non-negative and less than or equal to size.");
        items.add(index, value);
    }

    @Override
    public void removeItem(Object value)
    {
        // value is typed Object, so this picks remove(Object): it drops the first equal item and
        // does nothing if none matches.
        items.remove(value);
    }

    @Override
    public void removeAt(int index)
    {
        checkIndex(index);
        // index is an int, so this picks remove(int) and removes by position.
        items.remove(index);
    }

    @Override
    public boolean isReadOnly()
    {
        return false;
    }

    @Override
    public boolean isFixedSize()
    {
        return false;
    }

    @Override
    public Object getSyncRoot()
    {
        return this;
    }

    @Override
    public boolean isSynchronized()
    {
        return false;
    }

    @Override
    public void copyTo(ArrayBase array, int arrayIndex)
    {
        // Item i goes to arrayIndex + i, in order; this method does no range check of its own.
        for (int i = 0; i < items.size(); i++)
            array.set_Item(arrayIndex + i, items.get(i));
    }

    /**
     * The elements in an array of the type of the one given (a new one when it is too short).
     */
    public Object[] toArray(Object[] array)
    {
        return items.toArray(array);
    }

    @Override
    public IEnumerator iterator()
    {
        // An alias of the live backing list, not a copy.
        final java.util.ArrayList<Object> snapshot = items;
        return new IEnumerator()
        {
            // Starts one before the first item; next() moves on, and hasNext() only looks ahead.
            // With 2 items, next() returns items 0 and 1, and then hasNext() is false.
            private int index = -1;

            @Override
            public boolean hasNext()
            {
                return index + 1 < snapshot.size();
            }

            @Override
            public Object next()
            {
                if (!hasNext())
                    throw new NoSuchElementException();
                return snapshot.get(++index);
            }

            @Override
            public void reset()
            {
                // Goes back before the first item, so the next call to next() returns item 0
                // again.
                index = -1;
            }
        };
    }
}
