package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.reflection.ClassInfoCache;
import com.aspose.slides.internal.reflection.ClassUtils;
import com.aspose.slides.internal.reflection.ConstructorBase;
import com.aspose.slides.internal.reflection.MemberFactory;
import com.aspose.slides.internal.reflection.MemberInfo;
import com.aspose.slides.internal.reflection.MethodBase;
import com.aspose.slides.internal.reflection.MethodBinder;
import com.aspose.slides.internal.reflection.ParameterModifier;
import com.aspose.slides.internal.reflection.ReflectionSupport;
import com.aspose.slides.internal.runtime.TypeResolver;

import java.lang.reflect.Modifier;
import java.lang.reflect.TypeVariable;

/**
 * Describes a runtime type. Every query goes through getJavaClass, so a subclass that describes
 * its class differently (JavaClassType) answers through its own getJavaClass. Descriptors come
 * from TypeResolver, one per class, so they compare by reference. Member lookups (methods,
 * constructors, interfaces) are answered by the class's JavaClassType from ClassInfoCache.
 */
public class TypeDescriptor implements MemberInfo
{
    private static final MethodBinder DEFAULT_BINDER = new MethodBinder();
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
        return isArrayImpl();
    }

    protected boolean isArrayImpl()
    {
        return getJavaClass().isArray();
    }

    protected boolean hasElementTypeImpl()
    {
        return isArray();
    }

    /**
     * Java has no by-reference or pointer types.
     */
    public boolean isByRef()
    {
        return false;
    }

    public boolean isPointer()
    {
        return false;
    }

    /**
     * Compiler-made classes carry special names.
     */
    public boolean isSpecialName()
    {
        return getJavaClass().isSynthetic();
    }

    /**
     * 128 for a nested type, 32 for a top-level one.
     */
    public int getKind()
    {
        return isNested() ? 128 : 32;
    }

    public boolean isInterface()
    {
        return getJavaClass().isInterface();
    }

    public boolean isPrimitive()
    {
        return isPrimitiveImpl();
    }

    protected boolean isPrimitiveImpl()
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

    public TypeDescriptor getDeclaringType()
    {
        Class<?> d = getJavaClass().getDeclaringClass();
        return d == null ? null : TypeResolver.typeOfClass(d);
    }

    /**
     * The wrapper class's descriptor for a primitive, this descriptor otherwise.
     */
    public TypeDescriptor getBoxedType()
    {
        Class<?> w = ClassUtils.getWrapperClass(getJavaClass());
        return w == getJavaClass() ? this : TypeResolver.typeOfClass(w);
    }

    public boolean isGenericType()
    {
        return getJavaClass().getTypeParameters().length > 0;
    }

    /**
     * Erasure leaves one class per generic type, so a generic type is its own definition.
     */
    public TypeDescriptor getGenericTypeDefinition()
    {
        if (!isGenericType())
            throw new InvalidOperationException("This operation is only valid on generic types.");
        return this;
    }

    /**
     * One descriptor per type parameter, of the class its first bound erases to.
     */
    public TypeDescriptor[] getGenericArguments()
    {
        TypeVariable<?>[] vars = getJavaClass().getTypeParameters();
        TypeDescriptor[] result = new TypeDescriptor[vars.length];
        for (int i = 0; i < vars.length; i++)
        {
            java.lang.reflect.Type b = vars[i].getBounds()[0];
            while (!(b instanceof Class))
                b = b instanceof TypeVariable ? ((TypeVariable<?>) b).getBounds()[0] : ((java.lang.reflect.ParameterizedType) b).getRawType();
            result[i] = TypeResolver.typeOfClass((Class<?>) b);
        }
        return result;
    }

    public ReflectionSupport getReflectionSupport()
    {
        return ReflectionSupport.getInstance();
    }

    public static MemberFactory getDefaultBinder()
    {
        return DEFAULT_BINDER;
    }

    /**
     * The public static or instance method with this name taking exactly these parameter types,
     * null when there is none.
     */
    public MethodBase getMethod(String name, TypeDescriptor[] types)
    {
        return getMethodImpl(name, 28, null, 3, types, null);
    }

    protected MethodBase getMethodImpl(String name, int bindingFlags, MemberFactory binder, int callConvention, TypeDescriptor[] argumentTypes, ParameterModifier[] parameterModifiers)
    {
        return ClassInfoCache.of(getJavaClass()).getMethodImpl(name, bindingFlags, binder, callConvention, argumentTypes, parameterModifiers);
    }

    protected ConstructorBase getConstructorImpl(int bindingFlags, MemberFactory binder, int callConvention, TypeDescriptor[] argumentTypes, ParameterModifier[] parameterModifiers)
    {
        return ClassInfoCache.of(getJavaClass()).getConstructorImpl(bindingFlags, binder, callConvention, argumentTypes, parameterModifiers);
    }

    public MethodBase[] getMethods(int bindingFlags)
    {
        return ClassInfoCache.of(getJavaClass()).getMethods(bindingFlags);
    }

    public TypeDescriptor getInterface(String name, boolean ignoreCase)
    {
        return ClassInfoCache.of(getJavaClass()).getInterface(name, ignoreCase);
    }

    public Object invokeMember(String name, int bindingFlags, MemberFactory binder, Object target, Object[] args, ParameterModifier[] parameterModifiers, CultureHelper culture, String[] namedParameters)
    {
        return ClassInfoCache.of(getJavaClass()).invokeMember(name, bindingFlags, binder, target, args, parameterModifiers, culture, namedParameters);
    }

    public int getArrayRank()
    {
        return ClassInfoCache.of(getJavaClass()).getArrayRank();
    }

    protected int getAttributeFlagsImpl()
    {
        return ClassInfoCache.of(getJavaClass()).getAttributeFlagsImpl();
    }

    /**
     * The type's code: 0 none, 1 object, 2 DBNull, 3 boolean, 4 char, 5 byte, 7 short, 9 int,
     * 11 long, 13 float, 14 double, 15 decimal, 16 date-time, 18 string. Primitives and their
     * wrappers share a code.
     */
    public static int getTypeCode(TypeDescriptor type)
    {
        if (type == null)
            return 0;
        Class<?> c = type.getJavaClass();
        Class<?> p = ClassUtils.getPrimitiveType(c);
        if (p == boolean.class) return 3;
        if (p == char.class) return 4;
        if (p == byte.class) return 5;
        if (p == short.class) return 7;
        if (p == int.class) return 9;
        if (p == long.class) return 11;
        if (p == float.class) return 13;
        if (p == double.class) return 14;
        if (c == Decimal.class) return 15;
        if (c == DateTime.class) return 16;
        if (c == String.class) return 18;
        return c == DBNull.class ? 2 : 1;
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
