package com.aspose.slides.internal.util;

import com.aspose.slides.internal.runtime.TypeHelper;

/**
 * Object comparisons, type tests and casts under the name these callers use; TypeHelper holds
 * the tests and casts.
 */
public final class ObjectUtil extends TypeHelper
{
    private ObjectUtil()
    {
    }

    /**
     * Two nulls are equal; otherwise equals of a decides.
     */
    public static boolean areEqual(Object a, Object b)
    {
        return objectsEqual(a, b);
    }

    public static boolean areSame(Object a, Object b)
    {
        return a == b;
    }
}
