package com.aspose.slides.ms.System;

/**
 * Array operations under the name these callers use; ArrayBase holds them.
 */
public final class ArrayHelper
{
    private ArrayHelper()
    {
    }

    public static ArrayBase wrapArray(Object javaArray)
    {
        return ArrayBase.wrapArray(javaArray);
    }

    /**
     * A Java array seen as a runtime array of the given rank.
     */
    public static ArrayBase wrap(Object javaArray, int rank)
    {
        return ArrayBase.wrapArray(javaArray, rank);
    }

    /**
     * The runtime array over a Java array, to lock on its sync root.
     */
    public static ArrayBase asLockable(Object javaArray)
    {
        return ArrayBase.wrapArray(javaArray);
    }

    public static Object toJavaArray(ArrayBase array)
    {
        return ArrayBase.unwrapArray(array);
    }

    public static ArrayBase createInstance(TypeDescriptor elementType, int length)
    {
        return ArrayBase.createArray(elementType, length);
    }

    public static void copy(ArrayBase source, int sourceIndex, ArrayBase destination, int destinationIndex, int length)
    {
        ArrayBase.copyRange(source, sourceIndex, destination, destinationIndex, length);
    }

    public static int indexOfValue(ArrayBase array, Object value)
    {
        return ArrayBase.indexOfValue(array, value);
    }

    /**
     * The index of the first item the predicate matches, or -1.
     */
    public static <T> int findIndex(T[] items, Predicate<T> match)
    {
        return ArrayBase.findIndex(items, 0, items.length, match);
    }
}
