package com.aspose.slides.internal.util;

import com.aspose.slides.internal.runtime.TypeHelper;

/**
 * The type tests and casts of TypeHelper under the name some callers use.
 */
public class TypeCast extends TypeHelper
{
    protected TypeCast()
    {
    }

    /**
     * obj as type, or null when it is not one.
     */
    public static <T> T tryCastTo(Object obj, Class<T> type)
    {
        return tryCast(obj, type);
    }
}
