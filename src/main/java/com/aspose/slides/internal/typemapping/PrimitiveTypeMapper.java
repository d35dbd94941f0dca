package com.aspose.slides.internal.typemapping;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Matches parameter types and arguments the way the runtime sees them: a primitive type and its
 * wrapper class are the same type.
 */
public final class PrimitiveTypeMapper {
    private PrimitiveTypeMapper() {
    }

    private static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive())
            return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        if (type == boolean.class) return Boolean.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        return Void.class;
    }

    /**
     * Whether the method's parameter types are the given ones, in order.
     */
    public static boolean parametersMatch(Method method, Class<?>[] types) {
        Class<?>[] own = method.getParameterTypes();
        if (own.length != types.length)
            return false;
        for (int i = 0; i < own.length; i++) {
            if (boxed(own[i]) != boxed(types[i]))
                return false;
        }
        return true;
    }

    /**
     * Whether the constructor takes these arguments: one for each parameter, each null (not for a
     * primitive parameter) or an instance of the parameter's type.
     */
    public static boolean argumentsMatch(Constructor<?> constructor, Object[] args) {
        Class<?>[] types = constructor.getParameterTypes();
        int count = args == null ? 0 : args.length;
        if (types.length != count)
            return false;
        for (int i = 0; i < count; i++) {
            if (args[i] == null ? types[i].isPrimitive() : !boxed(types[i]).isInstance(args[i]))
                return false;
        }
        return true;
    }
}
