package com.aspose.slides.ms.System;

import com.aspose.slides.Collections.Generic.List;

/**
 * Between Java arrays, runtime arrays (ArrayBase) and sequences.
 */
public final class ArrayExtensions
{
    private ArrayExtensions()
    {
    }

    public static ArrayBase boxing(Object javaArray)
    {
        return ArrayBase.wrapArray(javaArray);
    }

    public static ArrayBase wrapArray(Object javaArray)
    {
        return ArrayBase.wrapArray(javaArray);
    }

    public static Object unboxing(ArrayBase array)
    {
        return ArrayBase.unwrapArray(array);
    }

    public static ArrayBase createInstance(TypeDescriptor elementType, int length)
    {
        return ArrayBase.createArray(elementType, length);
    }

    /**
     * The items of the array as a sequence (a copy; later changes to the array do not show).
     */
    public static <T> List<T> asEnumerable(T[] items)
    {
        List<T> list = new List<T>(items.length);
        for (T item : items)
            list.addItem(item);
        return list;
    }
}
