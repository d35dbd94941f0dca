package com.aspose.slides.ms.System;

import com.aspose.slides.internal.runtime.TypeResolver;

import java.lang.reflect.Modifier;

/**
 * Describes a runtime type. Every query goes through getJavaClass, so a subclass that describes
 * its class differently (JavaClassType) answers through its own getJavaClass. Descriptors come
 * from TypeResolver, one per class, so they compare by reference.
 */
public class TypeDescriptor
{
    private final Class<?> javaClass;

    protected TypeDescriptor()
    {
        this.javaClass = null;
    }

    protected TypeDescriptor(Class<?> javaClass)
    {
        this.javaClass = javaClass;
    }

    public Class getJavaClass()
    {
        return javaClass;
    }

    /**
     * The simple name; a nested class gives its own name, not the outer one.
     */
    public String getName()
    {
        return getJavaClass().getSimpleName();
    }

    public String getFullName()
    {
        return getJavaClass().getName();
    }

    public String getNamespace()
    {
        Package p = getJavaClass().getPackage();
        return p == null ? "" : p.getName();
    }

    public boolean isArray()
    {
        return getJavaClass().isArray();
    }

    public boolean isInterface()
    {
        return getJavaClass().isInterface();
    }

    public boolean isPrimitive()
    {
        return getJavaClass().isPrimitive();
    }

    /**
     * Whether the class is declared inside another class.
     */
    public boolean isNested()
    {
        return getJavaClass().getEnclosingClass() != null;
    }

    public boolean isAbstract()
    {
        return Modifier.isAbstract(getJavaClass().getModifiers());
    }

    public boolean isSealed()
    {
        return Modifier.isFinal(getJavaClass().getModifiers());
    }

    /**
     * Value types: primitives, enums, and structs (subclasses of the runtime's Struct).
     */
    public boolean isValueType()
    {
        Class<?> c = getJavaClass();
        return c.isPrimitive() || c.isEnum()
            || com.aspose.slides.internal.runtime.Struct.class.isAssignableFrom(c);
    }

    /**
     * True for the primitive types, which hold values directly.
     */
    public boolean isNative()
    {
        return getJavaClass().isPrimitive();
    }

    public boolean isNullable()
    {
        return getJavaClass() == Nullable.class;
    }

    public TypeDescriptor getBaseType()
    {
        Class<?> s = getJavaClass().getSuperclass();
        return s == null ? null : TypeResolver.typeOfClass(s);
    }

    public TypeDescriptor getElementType()
    {
        Class<?> c = getJavaClass().getComponentType();
        return c == null ? null : TypeResolver.typeOfClass(c);
    }

    public Class getComponentType()
    {
        return getJavaClass().getComponentType();
    }

    public Class getDeclaringClass()
    {
        return getJavaClass().getDeclaringClass();
    }

    public TypeDescriptor[] getInterfaces()
    {
        Class<?>[] list = getJavaClass().getInterfaces();
        TypeDescriptor[] result = new TypeDescriptor[list.length];
        for (int i = 0; i < list.length; i++)
            result[i] = TypeResolver.typeOfClass(list[i]);
        return result;
    }

    /**
     * True when a value of type other can be stored where this type is expected.
     */
    public boolean isAssignableFrom(TypeDescriptor other)
    {
        return other != null && getJavaClass().isAssignableFrom(other.getJavaClass());
    }

    public boolean isSubclassOf(TypeDescriptor other)
    {
        return other != null && getJavaClass() != other.getJavaClass()
            && other.getJavaClass().isAssignableFrom(getJavaClass()) && !other.isInterface();
    }

    public boolean isSameType(TypeDescriptor other)
    {
        return other != null && getJavaClass() == other.getJavaClass();
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof TypeDescriptor && getJavaClass() == ((TypeDescriptor) obj).getJavaClass();
    }

    @Override
    public int hashCode()
    {
        return getJavaClass().hashCode();
    }

    @Override
    public String toString()
    {
        return getFullName();
    }
}
