/*
 * Default ordering for the non-generic collections: identical references compare equal, null sorts
 * first, and any other pair is decided by the first object's compareTo.
 */
package com.aspose.slides.Collections;

import com.aspose.slides.exceptions.ArgumentException;

import java.util.Comparator;

/**
 * Orders Comparable objects by compareTo; null comes before any object.
 */
public final class Comparer implements Comparator<Object>
{
    public static final Comparer Default = new Comparer();

    private Comparer()
    {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public int compare(Object a, Object b)
    {
        // Covers two nulls and the same object, without calling compareTo.
        if (a == b)
            return 0;
        if (a == null)
            return -1;
        if (b == null)
            return 1;
        if (a instanceof Comparable)
            return ((Comparable) a).compareTo(b);
        // Only the first argument is tested, so a non-Comparable a throws even when b is
        // Comparable.
        throw new ArgumentException("At least one object must implement IComparable.");
    }
}
