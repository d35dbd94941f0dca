/*
 * Static helpers for type lookup and equality: typeOf resolves the runtime class through
 * TypeResolver, unwrapping ArrayBase to its array first and throwing on null, and objectsEqual
 * combines identity with a null-guarded equals call.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.runtime.TypeResolver;

public final class TypeHelper {
    /**
     * The argument is ignored; the result is always the type for int.class.
     */
    public static TypeDescriptor typeOfInt(int value) {
        return TypeResolver.typeOfClass(int.class);
    }

    public static TypeDescriptor typeOf(Object value) {
        if (value == null) {
            throw new NullReferenceException();
        } else if (value instanceof ArrayBase) {
            value = ArrayBase.unwrapArray((ArrayBase)value);
        }
        return TypeResolver.typeOfClass(value.getClass());
    }

    public static boolean objectsEqual(Object a, Object b) {
        return a == b || a != null && b != null && a.equals(b);
    }

    public static boolean referenceEquals(Object objA, Object objB) {
        return objA == objB;
    }
}
