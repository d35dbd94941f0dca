/*
 * Static equality, type lookup and text helpers whose arguments may be null. The protected
 * constructor lets alias classes extend it and inherit the statics. equals and areEqual forward to
 * objectsEqual, and getType forwards to typeOf.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.internal.runtime.TypeResolver;

/**
 * Object comparisons and descriptions that accept null.
 */
public class ObjectHelper
{
    protected ObjectHelper()
    {
    }

    public static boolean referenceEquals(Object a, Object b)
    {
        return a == b;
    }

    public static boolean objectsEqual(Object a, Object b)
    {
        // The reference check comes first, so two nulls are equal, and a.equals runs only when
        // both sides are non-null.
        return a == b || (a != null && b != null && a.equals(b));
    }

    public static boolean equals(Object a, Object b) { return objectsEqual(a, b); }
    public static boolean areEqual(Object a, Object b) { return objectsEqual(a, b); }

    /**
     * The descriptor of the object's runtime class.
     */
    public static TypeDescriptor typeOf(Object obj)
    {
        // Null is refused before getClass is called, raising the runtime's NullReferenceException.
        if (obj == null)
            throw new com.aspose.slides.exceptions.NullReferenceException();
        return TypeResolver.typeOfClass(obj.getClass());
    }

    public static TypeDescriptor getType(Object obj) { return typeOf(obj); }

    /**
     * The object's text; empty for null.
     */
    public static String toDisplayString(Object obj)
    {
        return obj == null ? "" : obj.toString();
    }
}
