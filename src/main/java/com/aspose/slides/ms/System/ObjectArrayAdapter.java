package com.aspose.slides.ms.System;

/**
 * Swaps two entries of an array whose backing store is an Object[], directly in that store.
 */
public final class ObjectArrayAdapter implements ArrayBase.Swapper
{
    private final Object[] items;

    ObjectArrayAdapter(ArrayBase target)
    {
        this.items = (Object[]) ArrayBase.unwrapArray(target);
    }

    @Override
    public void swap(int index1, int index2)
    {
        Object tmp = items[index1];
        items[index1] = items[index2];
        items[index2] = tmp;
    }
}
