package com.aspose.slides.ms.System;

/**
 * Between Java arrays and the runtime's arrays (ArrayBase).
 */
public final class Array
{
    private Array()
    {
    }

    /**
     * A Java array seen as a runtime array (the same storage).
     */
    public static ArrayBase boxing(Object javaArray)
    {
        return ArrayBase.wrapArray(javaArray);
    }

    /**
     * The Java array under a runtime array.
     */
    public static Object unboxing(ArrayBase array)
    {
        return ArrayBase.unwrapArray(array);
    }

    public static Object toJavaArray(ArrayBase array) { return unboxing(array); }

    public static ArrayBase createInstance(TypeDescriptor elementType, int length)
    {
        return ArrayBase.createArray(elementType, length);
    }
}
