package com.aspose.slides.ms.System;

import com.aspose.slides.Collections.Generic.List;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the enumeration types and the registry of their named constants. Each enumeration
 * registers a descriptor (its class, the underlying integer type and the name/value pairs) when
 * it loads; names and values are then looked up through the registry.
 */
public abstract class EnumBase
{
    private static final ConcurrentHashMap<Class<?>, Descriptor> registry = new ConcurrentHashMap<Class<?>, Descriptor>();

    protected EnumBase()
    {
    }

    /**
     * The constants of one enumeration, in the order they were added.
     */
    public abstract static class Descriptor
    {
        private final Class<?> type;
        private final Class<?> underlyingType;
        private final ArrayList<String> names = new ArrayList<String>();
        private final ArrayList<Long> values = new ArrayList<Long>();

        protected Descriptor(Class<?> type, Class<?> underlyingType)
        {
            this.type = type;
            this.underlyingType = underlyingType;
        }

        protected void addConstant(String name, long value)
        {
            names.add(name);
            values.add(value);
        }

        public Class<?> getType()
        {
            return type;
        }

        public Class<?> getUnderlyingType()
        {
            return underlyingType;
        }

        String nameOf(long value)
        {
            int i = values.indexOf(value);
            return i < 0 ? null : names.get(i);
        }

        /**
         * A value's text: its constant's name; for a value made of several flag constants their
         * names joined by ", " (largest first); otherwise the number.
         */
        String format(long value)
        {
            String exact = nameOf(value);
            if (exact != null)
                return exact;
            if (value > 0)
            {
                long rest = value;
                ArrayList<String> parts = new ArrayList<String>();
                for (int i = values.size() - 1; i >= 0 && rest != 0; i--)
                {
                    long v = values.get(i);
                    if (v != 0 && (rest & v) == v)
                    {
                        parts.add(0, names.get(i));
                        rest &= ~v;
                    }
                }
                if (rest == 0)
                    return String.join(", ", parts);
            }
            return Long.toString(value);
        }
    }

    public static class Definition extends Descriptor
    {
        public Definition(Class<?> type, Class<?> underlyingType) { super(type, underlyingType); }
    }

    public static class EnumInfo extends Descriptor
    {
        public EnumInfo(Class<?> type, Class<?> underlyingType) { super(type, underlyingType); }
    }

    public static class EnumDescriptor extends Descriptor
    {
        public EnumDescriptor(Class<?> type, Class<?> underlyingType) { super(type, underlyingType); }
    }

    public static class ConstantSet extends Descriptor
    {
        public ConstantSet(Class<?> type, Class<?> underlyingType) { super(type, underlyingType); }
    }

    public static class EnumMetadata extends Descriptor
    {
        public EnumMetadata(Class<?> type, Class<?> underlyingType) { super(type, underlyingType); }
    }

    public static class EnumDefinition extends Descriptor
    {
        public EnumDefinition(Class<?> type, Class<?> underlyingType) { super(type, underlyingType); }
    }

    public static class EnumBuilder extends Descriptor
    {
        public EnumBuilder(Class<?> type, Class<?> underlyingType) { super(type, underlyingType); }
    }

    public static class ConstantsBuilder extends Descriptor
    {
        public ConstantsBuilder(Class<?> type, Class<?> underlyingType) { super(type, underlyingType); }
    }

    public static class SimpleEnum extends Descriptor
    {
        public SimpleEnum(Class<?> type, Class<?> underlyingType) { super(type, underlyingType); }
    }

    public static class FlagsEnum extends Descriptor
    {
        public FlagsEnum(Class<?> type, Class<?> underlyingType) { super(type, underlyingType); }
    }

    public static void register(Descriptor descriptor)
    {
        registry.put(descriptor.getType(), descriptor);
    }

    private static Descriptor find(Class<?> type)
    {
        Descriptor d = registry.get(type);
        if (d == null)
        {
            // the enumeration registers itself when its class initializes
            try
            {
                Class.forName(type.getName(), true, type.getClassLoader());
            }
            catch (ClassNotFoundException e)
            {
                throw new com.aspose.slides.exceptions.ArgumentException("Type provided must be an Enum.", "enumType");
            }
            d = registry.get(type);
        }
        if (d == null)
            throw new com.aspose.slides.exceptions.ArgumentException("Type provided must be an Enum.", "enumType");
        return d;
    }

    /**
     * The text of a value of the enumeration: a constant's name, flag names joined by ", ", or
     * the number when no constants make it up.
     */
    public static String getName(Class<?> type, long value)
    {
        return find(type).format(value);
    }

    public static String nameOf(Class<?> type, long value) { return getName(type, value); }
    public static String toName(Class<?> type, long value) { return getName(type, value); }
    public static String getEnumName(Class<?> type, long value) { return getName(type, value); }
    public static String toEnumString(Class<?> type, long value) { return getName(type, value); }

    /**
     * True when value is a constant of the enumeration: a number equal to one of its values, or
     * a string equal to one of its names.
     */
    public static boolean isDefined(TypeDescriptor type, Object value)
    {
        Descriptor d = find(type.getJavaClass());
        if (value instanceof String)
            return d.names.contains(value);
        if (value instanceof Number)
            return d.values.contains(((Number) value).longValue());
        throw new com.aspose.slides.exceptions.ArgumentException("The value passed in must be an enum base or an underlying type for an enum.");
    }

    /**
     * The values of the enumeration's constants, in the order they were added.
     */
    public static List<Long> getValues(TypeDescriptor type)
    {
        List<Long> result = new List<Long>();
        for (Long v : find(type.getJavaClass()).values)
            result.addItem(v);
        return result;
    }

    public static int getHashCode(long value)
    {
        return (int) (value ^ (value >>> 32));
    }

    public static boolean areEqual(Class<?> typeA, long a, Class<?> typeB, long b)
    {
        return typeA == typeB && a == b;
    }

    public static boolean equalValues(Class<?> typeA, long a, Class<?> typeB, long b) { return areEqual(typeA, a, typeB, b); }

    /**
     * A value of the enumeration as an object (its number).
     */
    public static Object box(Class<?> type, long value)
    {
        return Long.valueOf(value);
    }

    public static Object toObject(Class<?> type, long value) { return box(type, value); }
}
