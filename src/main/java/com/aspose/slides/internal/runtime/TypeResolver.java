package com.aspose.slides.internal.runtime;

import com.aspose.slides.ms.System.TypeDescriptor;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out one TypeDescriptor per class, so descriptors of the same class are the same object.
 */
public final class TypeResolver
{
    private static final ConcurrentHashMap<Class<?>, TypeDescriptor> cache = new ConcurrentHashMap<Class<?>, TypeDescriptor>();

    private TypeResolver()
    {
    }

    private static final class ClassTypeDescriptor extends TypeDescriptor
    {
        ClassTypeDescriptor(Class<?> type)
        {
            super(type);
        }
    }

    public static TypeDescriptor typeOfClass(Class<?> type)
    {
        if (type == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("type");
        return cache.computeIfAbsent(type, ClassTypeDescriptor::new);
    }
}
