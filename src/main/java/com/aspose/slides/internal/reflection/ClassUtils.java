package com.aspose.slides.internal.reflection;

/**
 * Facts about Java classes that array copies and stores need.
 */
public final class ClassUtils
{
    private static final Class<?>[] PRIMITIVES = { boolean.class, byte.class, char.class, short.class, int.class, long.class, float.class, double.class };
    private static final Class<?>[] WRAPPERS = { Boolean.class, Byte.class, Character.class, Short.class, Integer.class, Long.class, Float.class, Double.class };

    private ClassUtils()
    {
    }

    /**
     * The primitive type of a wrapper class (int for Integer), the type itself for a primitive,
     * null for any other class.
     */
    public static Class<?> getPrimitiveType(Class<?> type)
    {
        if (type == null)
            return null;
        if (type.isPrimitive() && type != void.class)
            return type;
        for (int i = 0; i < WRAPPERS.length; i++)
        {
            if (WRAPPERS[i] == type)
                return PRIMITIVES[i];
        }
        return null;
    }

    /**
     * The wrapper class of a primitive type (Integer for int), the type itself for any other class.
     */
    public static Class<?> getWrapperClass(Class<?> type)
    {
        for (int i = 0; i < PRIMITIVES.length; i++)
        {
            if (PRIMITIVES[i] == type)
                return WRAPPERS[i];
        }
        return type;
    }

    /**
     * True when a value of type from can be stored as type to: the same or a super type, or a
     * primitive widening (byte to short, int, long, float, double; short and char to int, long,
     * float, double; int to long, float, double; long to float, double; float to double),
     * boxed or not.
     */
    public static boolean canWiden(Class<?> from, Class<?> to)
    {
        if (to.isAssignableFrom(from))
            return true;
        Class<?> f = getPrimitiveType(from);
        Class<?> t = getPrimitiveType(to);
        if (f == null || t == null)
            return false;
        if (f == t)
            return true;
        if (f == byte.class)
            return t == short.class || t == int.class || t == long.class || t == float.class || t == double.class;
        if (f == short.class || f == char.class)
            return t == int.class || t == long.class || t == float.class || t == double.class;
        if (f == int.class)
            return t == long.class || t == float.class || t == double.class;
        if (f == long.class)
            return t == float.class || t == double.class;
        if (f == float.class)
            return t == double.class;
        return false;
    }

    /**
     * True when System.arraycopy can copy elements of type source into elements of type
     * destination: the same primitive type, or reference types where destination takes source.
     */
    public static boolean canArrayCopy(Class<?> source, Class<?> destination)
    {
        if (source.isPrimitive() || destination.isPrimitive())
            return source == destination;
        return destination.isAssignableFrom(source);
    }
}
