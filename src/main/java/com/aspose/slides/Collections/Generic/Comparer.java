/*
 * Generic comparer base. getDefault hands out one shared instance whose ordering puts null first
 * and asks the first value's compareTo otherwise.
 */
package com.aspose.slides.Collections.Generic;

import com.aspose.slides.exceptions.ArgumentException;

/**
 * Comparer; the default one orders Comparable values by compareTo, with null before any value.
 */
public abstract class Comparer<T> implements IGenericComparer<T>
{
    /**
     * Typed on Object so that one instance can serve every T; a non-Comparable first value throws
     * ArgumentException.
     */
    private static final Comparer<Object> DEFAULT = new Comparer<Object>()
    {
        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public int compare(Object x, Object y)
        {
            if (x == y)
                return 0;
            if (x == null)
                return -1;
            if (y == null)
                return 1;
            if (x instanceof Comparable)
                return ((Comparable) x).compareTo(y);
            throw new ArgumentException("At least one object must implement IComparable.");
        }
    };

    /**
     * The unchecked cast holds because the shared instance never depends on T.
     */
    @SuppressWarnings("unchecked")
    public static <T> Comparer<T> getDefault()
    {
        return (Comparer<T>) DEFAULT;
    }

    public abstract int compare(T x, T y);
}
