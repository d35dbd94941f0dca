/*
 * A growable stack of booleans kept in an array with a count of the items in use.
 */
package com.aspose.slides.ms.System.Xml;

/**
 * A stack of flags, one for each open element.
 */
public class BoolStack
{
    private boolean[] items = new boolean[16];
    private int count;

    public void push(boolean value)
    {
        // When the array is full its size doubles, so pushing stays cheap on average; pop and peek
        // on an empty stack throw ArrayIndexOutOfBoundsException.
        if (count == items.length)
            items = java.util.Arrays.copyOf(items, count * 2);
        items[count++] = value;
    }

    public boolean pop()
    {
        return items[--count];
    }

    public boolean peek()
    {
        return items[count - 1];
    }
}
