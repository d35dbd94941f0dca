package com.aspose.slides.internal.runtime;

import com.aspose.slides.exceptions.InvalidCastException;

/**
 * Type tests, casts and numeric conversions of the runtime.
 * <p>
 * The numeric conversions take a value and the type code of its source type (4 char, 5 sbyte,
 * 6 byte, 7 short, 8 unsigned short, 9 int, 10 unsigned int, 11 long, 12 unsigned long, 13 float,
 * 14 double) and convert it as a plain cast does: unsigned sources are read without
 * sign, floating-point sources are truncated toward zero, and a wider integer keeps its low bits.
 * Names that speak of rounding or padding are the same casts; callers that want rounding round
 * first (MathUtil.roundHalfEven, + 0.5f).
 */
public class TypeHelper
{
    /**
     * Protected so the alias classes can extend it; every member is static and no instance holds
     * state.
     */
    protected TypeHelper()
    {
    }

    // ------------------------------------------------------------------ type tests

    private static Class<?> boxed(Class<?> type)
    {
        // Class.isInstance on a primitive class is false for every object, so primitives are
        // swapped for their wrappers: isInstanceOf(Integer 5, int.class) checks Integer.class and
        // is true.
        if (!type.isPrimitive())
            return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == boolean.class) return Boolean.class;
        if (type == byte.class) return Byte.class;
        if (type == short.class) return Short.class;
        if (type == char.class) return Character.class;
        // void is the only primitive left here.
        return Void.class;
    }

    /**
     * True when obj is not null and is an instance of type.
     */
    public static boolean isInstanceOf(Object obj, Class<?> type)
    {
        // A null object fails every test, even against Object.class.
        return obj != null && boxed(type).isInstance(obj);
    }

    /**
     * Every test below is the same check under another name.
     */
    public static boolean isInstance(Object obj, Class<?> type) { return isInstanceOf(obj, type); }
    public static boolean isOfType(Object obj, Class<?> type) { return isInstanceOf(obj, type); }
    public static boolean implementsType(Object obj, Class<?> type) { return isInstanceOf(obj, type); }
    public static boolean implementsInterface(Object obj, Class<?> type) { return isInstanceOf(obj, type); }
    public static boolean is(Object obj, Class<?> type) { return isInstanceOf(obj, type); }
    public static boolean isType(Object obj, Class<?> type) { return isInstanceOf(obj, type); }
    public static boolean isTypeOf(Object obj, Class<?> type) { return isInstanceOf(obj, type); }
    public static boolean isInstanceOfType(Object obj, Class<?> type) { return isInstanceOf(obj, type); }
    public static boolean instanceOf(Object obj, Class<?> type) { return isInstanceOf(obj, type); }
    public static boolean isAssignable(Object obj, Class<?> type) { return isInstanceOf(obj, type); }
    public static boolean isAssignableTo(Object obj, Class<?> type) { return isInstanceOf(obj, type); }
    public static boolean canCast(Object obj, Class<?> type) { return isInstanceOf(obj, type); }
    public static boolean canCastTo(Object obj, Class<?> type) { return isInstanceOf(obj, type); }
    public static boolean isCastable(Object obj, Class<?> type) { return isInstanceOf(obj, type); }
    public static boolean isImplementing(Object obj, Class<?> type) { return isInstanceOf(obj, type); }

    // ------------------------------------------------------------------ casts

    /**
     * Null stays null; a value of another type throws InvalidCastException. A number asked for as
     * another number type (double.class for an Integer) is converted.
     */
    @SuppressWarnings("unchecked")
    public static <T> T cast(Object obj, Class<T> type)
    {
        // Null returns null before the type is looked at, for primitive types too.
        if (obj == null)
            return null;
        // Boxing the target lets cast(Integer 5, int.class) return the object unchanged.
        Class<?> target = boxed(type);
        if (target.isInstance(obj))
            return (T) obj;
        // a Java array seen as the runtime's array type
        if (type == com.aspose.slides.ms.System.ArrayBase.class && obj.getClass().isArray())
            return (T) com.aspose.slides.ms.System.ArrayBase.wrapArray(obj);
        // the runtime's array type seen as the Java array it holds
        if (type.isArray() && obj instanceof com.aspose.slides.ms.System.ArrayBase)
        {
            // When the wrapped array is not of the asked array type, the code falls through to the
            // number check and, failing that, to InvalidCastException.
            Object array = com.aspose.slides.ms.System.ArrayBase.unwrapArray((com.aspose.slides.ms.System.ArrayBase) obj);
            if (type.isInstance(array))
                return (T) array;
        }
        // Conversion happens only when the target is a Number subtype: cast(Integer 3,
        // double.class) gives Double 3.0, and cast(Double 2.9, int.class) gives 2 by truncation; a
        // Character or Boolean target, or a non-numeric object, reaches the throw.
        if (obj instanceof Number && Number.class.isAssignableFrom(target))
            return (T) convertNumberTo((Number) obj, target);
        // The message names the requested type as given, so a primitive shows as int rather than
        // Integer.
        throw new InvalidCastException("Unable to cast object of type '" + obj.getClass().getName()
            + "' to type '" + type.getName() + "'.");
    }

    /**
     * These names all run cast, numeric conversion and array unwrapping included.
     */
    public static <T> T castTo(Object obj, Class<T> type) { return cast(obj, type); }
    public static <T> T forceCast(Object obj, Class<T> type) { return cast(obj, type); }
    public static <T> T unbox(Object obj, Class<T> type) { return cast(obj, type); }
    public static <T> T unboxTo(Object obj, Class<T> type) { return cast(obj, type); }
    /** A boxed number (typeCode names its boxed type) narrowed to int as a cast would. */
    public static int unboxToInt(Object obj, int typeCode) { return ((Number) obj).intValue(); }
    public static <T> T convertTo(Object obj, Class<T> type) { return cast(obj, type); }
    public static <T> T convert(Object obj, Class<T> type) { return cast(obj, type); }
    public static <T> T unboxing(Object obj, Class<T> type) { return cast(obj, type); }

    /**
     * The object as type, or null when it is null or of another type.
     */
    @SuppressWarnings("unchecked")
    public static <T> T tryCast(Object obj, Class<T> type)
    {
        // tryCast only tests the instance, so unlike cast it neither converts numbers nor unwraps
        // arrays: tryCast(Integer 3, double.class) is null where cast gives 3.0.
        return isInstanceOf(obj, type) ? (T) obj : null;
    }

    public static <T> T asType(Object obj, Class<T> type) { return tryCast(obj, type); }
    public static <T> T as(Object obj, Class<T> type) { return tryCast(obj, type); }
    public static <T> T safeCast(Object obj, Class<T> type) { return tryCast(obj, type); }
    public static <T> T castAs(Object obj, Class<T> type) { return tryCast(obj, type); }
    public static <T> T castOrNull(Object obj, Class<T> type) { return tryCast(obj, type); }
    public static <T> T try_cast(Object obj, Class<T> type) { return tryCast(obj, type); }
    /**
     * asArray follows tryCast and castArray follows cast, so only castArray can unwrap a runtime
     * ArrayBase into its Java array.
     */
    public static <T> T asArray(Object obj, Class<T> arrayType) { return tryCast(obj, arrayType); }
    public static <T> T castArray(Object obj, Class<T> arrayType) { return cast(obj, arrayType); }

    /**
     * An empty array of the element type, for toArray calls that take the array type from it.
     */
    @SuppressWarnings("unchecked")
    public static <T> T[] createArray(Class<T> elementType)
    {
        // Length zero: toArray sees the array is too short and allocates a new one of the same
        // runtime type for the list's elements.
        return (T[]) java.lang.reflect.Array.newInstance(elementType, 0);
    }

    public static <T> T[] newArray(Class<T> elementType) { return createArray(elementType); }
    public static <T> T[] elementType(Class<T> elementType) { return createArray(elementType); }

    /**
     * Narrows through Number's value methods, which act like Java casts: Long 300 to Byte gives
     * 44, and Double -2.7 to Integer gives -2. Only these six wrappers are targets; Character,
     * BigDecimal or any other class throws.
     */
    private static Object convertNumberTo(Number n, Class<?> target)
    {
        if (target == Integer.class) return n.intValue();
        if (target == Long.class) return n.longValue();
        if (target == Double.class) return n.doubleValue();
        if (target == Float.class) return n.floatValue();
        if (target == Short.class) return n.shortValue();
        if (target == Byte.class) return n.byteValue();
        throw new InvalidCastException("Unable to cast object of type '" + n.getClass().getName()
            + "' to type '" + target.getName() + "'.");
    }

    /**
     * Factories by exact class, written by registerFactory and read by getDefault.
     */
    private static final java.util.concurrent.ConcurrentHashMap<Class<?>, ObjectFactory> factories =
        new java.util.concurrent.ConcurrentHashMap<Class<?>, ObjectFactory>();

    /**
     * From now on the default value of type is a new instance from factory (arrays of the type
     * get one in every slot).
     */
    public static void registerFactory(Class<?> type, ObjectFactory factory)
    {
        // A null type or factory is rejected with ArgumentNullException before the map sees it.
        if (type == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("type");
        if (factory == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("factory");
        // A second registration for the same type replaces the first.
        factories.put(type, factory);
    }

    /**
     * The default value of a type: zero (or false, '\0') for primitives, a new instance for a
     * type with a registered factory, null otherwise.
     */
    public static Object getDefault(Class<?> type)
    {
        // Reference types look up a factory by exact class, so a subclass does not inherit its
        // parent's factory. Each call asks the factory's newInstance again rather than caching a
        // result.
        if (!type.isPrimitive())
        {
            ObjectFactory factory = factories.get(type);
            return factory == null ? null : factory.newInstance();
        }
        if (type == boolean.class) return Boolean.FALSE;
        // Characters default to code zero, not the digit 0.
        if (type == char.class) return Character.valueOf('\0');
        if (type == void.class) return null;
        // The remaining numeric primitives take zero converted to their wrapper: long.class gives
        // Long 0, double.class gives Double 0.0.
        return convertNumberTo(Integer.valueOf(0), boxed(type));
    }

    public static Object createDefault(Class<?> type) { return getDefault(type); }
    public static Object defaultValue(Class<?> type) { return getDefault(type); }
    public static Object getDefaultValue(Class<?> type) { return getDefault(type); }

    // ------------------------------------------------------------------ numeric casts

    private static boolean isReal(int typeCode)
    {
        // Codes 13 and 14 are float and double; every other code is read as an integer source.
        return typeCode == 13 || typeCode == 14;
    }

    /**
     * The exact value of an integral source, unsigned sources read without sign.
     */
    private static long integral(Object value, int typeCode)
    {
        long v;
        // Characters count as their code, booleans as 1 or 0, decimals through toInt64; any other
        // value must be a Number, or the cast throws ClassCastException.
        if (value instanceof Character)
            v = (Character) value;
        else if (value instanceof Boolean)
            v = ((Boolean) value) ? 1 : 0;
        else if (value instanceof com.aspose.slides.ms.System.Decimal)
            v = com.aspose.slides.ms.System.Decimal.toInt64((com.aspose.slides.ms.System.Decimal) value);
        else
            v = ((Number) value).longValue();
        // Unsigned codes mask the sign-extended value down to the source width: Byte -1 with code
        // 6 gives 255, Short -1 with code 8 gives 65535, and Integer -1 with code 10 gives
        // 4294967295. Signed codes and code 12 keep the long as it is, so an unsigned long of 2^63
        // or more stays negative.
        switch (typeCode)
        {
            case 6:
                return v & 0xFFL;
            case 4:
            case 8:
                return v & 0xFFFFL;
            case 10:
                return v & 0xFFFFFFFFL;
            default:
                return v;
        }
    }

    private static double real(Object value)
    {
        // Characters count as their code; any other value is read through doubleValue.
        if (value instanceof Character)
            return (Character) value;
        return ((Number) value).doubleValue();
    }

    /**
     * Cast to long. Floating-point sources are truncated toward zero.
     */
    public static long toLong(Object value, int typeCode)
    {
        // The floating-point path is taken by code or by the value's class, so a Double passed
        // with an integral code is not masked: Double 300.7 with code 6 gives 300, not 44. Java's
        // long cast sends NaN to 0 and saturates values beyond the long range.
        if (isReal(typeCode) || value instanceof Double || value instanceof Float)
            return (long) real(value);
        return integral(value, typeCode);
    }

    /**
     * Cast to int: floating-point sources truncated toward zero, wider integers keep the low 32
     * bits.
     */
    public static int toInt(Object value, int typeCode)
    {
        if (isReal(typeCode) || value instanceof Double || value instanceof Float)
        {
            // Worked case: 3e9 is beyond int, so it goes to long 3000000000 and then keeps its low
            // 32 bits, -1294967296, where a direct int cast would saturate at 2147483647. In
            // range, -2.7 gives -2.
            double d = real(value);
            // Out-of-range values do not fit an int; they wrap through long like a 64-bit cast.
            return (d >= Integer.MIN_VALUE && d <= Integer.MAX_VALUE) ? (int) d : (int) (long) d;
        }
        // The int cast keeps the low 32 bits: Long 4294967301 gives 5, and Integer -1 with code 10
        // comes back as -1 after the mask.
        return (int) integral(value, typeCode);
    }

    /**
     * Every name down to clampToInt runs toInt unchanged, so the rounding, clamping, padding and
     * formatting names still truncate and return an int, never text: round(Double 2.7, 14) gives
     * 2, and clampToInt(Long 4294967301, 11) gives 5.
     */
    public static int toInt32(Object value, int typeCode) { return toInt(value, typeCode); }
    public static int castToInt(Object value, int typeCode) { return toInt(value, typeCode); }
    public static int castToInt32(Object value, int typeCode) { return toInt(value, typeCode); }
    public static int convertToInt(Object value, int typeCode) { return toInt(value, typeCode); }
    public static int roundToInt(Object value, int typeCode) { return toInt(value, typeCode); }
    public static int objectToInt(Object value, int typeCode) { return toInt(value, typeCode); }
    public static int convert(Object value, int typeCode) { return toInt(value, typeCode); }
    /**
     * The byte is boxed first; with code 6 it reads unsigned, so (byte) -1 gives 255, while code 5
     * keeps -1.
     */
    public static int toUnsigned(byte value, int typeCode) { return toInt(Byte.valueOf(value), typeCode); }
    public static int changeType(Object value, int typeCode) { return toInt(value, typeCode); }
    public static int convertNumber(Object value, int typeCode) { return toInt(value, typeCode); }
    public static int castNumber(Object value, int typeCode) { return toInt(value, typeCode); }
    public static int castValue(Object value, int typeCode) { return toInt(value, typeCode); }
    public static int pad(Object value, int typeCode) { return toInt(value, typeCode); }
    public static int roundTo(Object value, int typeCode) { return toInt(value, typeCode); }
    public static int round(Object value, int typeCode) { return toInt(value, typeCode); }
    public static int roundFixed(Object value, int typeCode) { return toInt(value, typeCode); }
    public static int roundScaled(Object value, int typeCode) { return toInt(value, typeCode); }
    public static int roundToDigits(Object value, int typeCode) { return toInt(value, typeCode); }
    public static int roundToDecimals(Object value, int typeCode) { return toInt(value, typeCode); }
    public static int toFixed(Object value, int typeCode) { return toInt(value, typeCode); }
    public static int toFixedBits(Object value, int typeCode) { return toInt(value, typeCode); }
    public static int toFixedPoint(Object value, int typeCode) { return toInt(value, typeCode); }
    public static int makeKey(Object value, int typeCode) { return toInt(value, typeCode); }
    public static int fitToBits(Object value, int typeCode) { return toInt(value, typeCode); }
    public static int truncateToBits(Object value, int typeCode) { return toInt(value, typeCode); }
    public static int clampToScale(Object value, int typeCode) { return toInt(value, typeCode); }
    public static int toPixels(Object value, int typeCode) { return toInt(value, typeCode); }
    public static int formatInt(Object value, int typeCode) { return toInt(value, typeCode); }
    public static int formatRounded(Object value, int typeCode) { return toInt(value, typeCode); }
    public static int formatRoundedBoxed(Object value, int typeCode) { return toInt(value, typeCode); }
    public static int formatWithDigits(Object value, int typeCode) { return toInt(value, typeCode); }
    public static int toFixedString(Object value, int typeCode) { return toInt(value, typeCode); }
    public static int formatNumber(Object value, int typeCode) { return toInt(value, typeCode); }
    public static int formatDouble(Object value, int typeCode) { return toInt(value, typeCode); }
    public static int toRadixString(Object value, int typeCode) { return toInt(value, typeCode); }
    public static int toStringRadix(Object value, int typeCode) { return toInt(value, typeCode); }
    public static int clampToInt(Object value, int typeCode) { return toInt(value, typeCode); }

    /**
     * The long names, padLong and roundLong included, are toLong unchanged.
     */
    public static long toInt64(Object value, int typeCode) { return toLong(value, typeCode); }
    public static long castToInt64(Object value, int typeCode) { return toLong(value, typeCode); }
    public static long castToLong(Object value, int typeCode) { return toLong(value, typeCode); }
    public static long padLong(Object value, int typeCode) { return toLong(value, typeCode); }
    public static long roundLong(Object value, int typeCode) { return toLong(value, typeCode); }
    public static long formatLong(Object value, int typeCode) { return toLong(value, typeCode); }
    public static long convertToType(Object value, int typeCode) { return toLong(value, typeCode); }

    /**
     * Cast to unsigned int, kept in a long (0 .. 2^32-1).
     */
    public static long castToUInt32(Object value, int typeCode)
    {
        // The mask reads the long's low 32 bits without sign: Integer -1 or Double -1.0 gives
        // 4294967295.
        return toLong(value, typeCode) & 0xFFFFFFFFL;
    }

    public static long castToUInt(Object value, int typeCode) { return castToUInt32(value, typeCode); }

    /**
     * Cast to unsigned short, kept in an int (0 .. 65535).
     */
    public static int castToUInt16(Object value, int typeCode)
    {
        // Low 16 bits: 70000 gives 4464, and -1 gives 65535.
        return toInt(value, typeCode) & 0xFFFF;
    }

    /**
     * Returned as a signed long: unsigned values of 2^63 or more keep their bits and read
     * negative, and a double above the long range saturates at Long.MAX_VALUE.
     */
    public static long toUInt64(Object value, int typeCode) { return toLong(value, typeCode); }

    /**
     * Cast to byte: the low 8 bits.
     */
    public static byte toByte(Object value, int typeCode)
    {
        // Low 8 bits with sign: 200 becomes -56, and 256 becomes 0.
        return (byte) toInt(value, typeCode);
    }

    public static byte castToByte(Object value, int typeCode) { return toByte(value, typeCode); }
    public static byte convertToByte(Object value, int typeCode) { return toByte(value, typeCode); }
    public static byte roundToByte(Object value, int typeCode) { return toByte(value, typeCode); }

    public static char castToChar(Object value, int typeCode)
    {
        // The char keeps the low 16 bits: 65 gives A, and -1 gives the char with code 65535.
        return (char) toInt(value, typeCode);
    }

    public static float toFloat(Object value, int typeCode)
    {
        // An unsigned int code reads the sign bit as value: Integer -1 with code 10 gives about
        // 4.29e9.
        if (isReal(typeCode) || value instanceof Double || value instanceof Float)
            return (float) real(value);
        // Large integers round to the nearest float: 16777217 gives 16777216.0.
        return (float) integral(value, typeCode);
    }

    public static float castToSingle(Object value, int typeCode) { return toFloat(value, typeCode); }
    public static float castToFloat(Object value, int typeCode) { return toFloat(value, typeCode); }
    public static float convertToFloat(Object value, int typeCode) { return toFloat(value, typeCode); }

    public static double toDouble(Object value, int typeCode)
    {
        if (isReal(typeCode) || value instanceof Double || value instanceof Float)
            return real(value);
        // Longs beyond 2^53 round to the nearest double.
        return (double) integral(value, typeCode);
    }

    /**
     * Boxes a value of the given source type as its Java counterpart: unsigned int as Long,
     * unsigned short and byte as Integer.
     */
    public static Object box(Object value, int typeCode)
    {
        // Codes 6 and 8 box as Integer read unsigned (Byte -1 with code 6 gives Integer 255). Code
        // 9 boxes as Integer, 10 to 12 as Long, and 13 and 14 as Float and Double. Char, sbyte,
        // short and unknown codes return the value as passed.
        switch (typeCode)
        {
            case 6:
            case 8:
                return Integer.valueOf((int) integral(value, typeCode));
            case 10:
            case 11:
            case 12:
                return Long.valueOf(integral(value, typeCode));
            case 9:
                return Integer.valueOf((int) integral(value, typeCode));
            case 13:
                return Float.valueOf((float) real(value));
            case 14:
                return Double.valueOf(real(value));
            default:
                return value;
        }
    }

    public static Object boxValue(Object value, int typeCode) { return box(value, typeCode); }

    /**
     * A number of the given source type as a decimal: floating-point values converted, integers
     * exactly.
     */
    public static com.aspose.slides.ms.System.Decimal toDecimal(Object value, int typeCode)
    {
        // A decimal is returned as the same object.
        if (value instanceof com.aspose.slides.ms.System.Decimal)
            return (com.aspose.slides.ms.System.Decimal) value;
        if (isReal(typeCode) || value instanceof Double || value instanceof Float)
            return com.aspose.slides.ms.System.Decimal.fromDouble(real(value));
        // Integers go through integral first, so unsigned codes are masked: Integer -1 with code
        // 10 gives 4294967295.
        return com.aspose.slides.ms.System.Decimal.fromLong(integral(value, typeCode));
    }

    public static com.aspose.slides.ms.System.TypeDescriptor toType(Class<?> type) { return typeOf(type); }
    public static com.aspose.slides.ms.System.TypeDescriptor componentType(Class<?> type) { return typeOf(type); }
    public static com.aspose.slides.ms.System.Decimal createDecimal(Object value, int typeCode) { return toDecimal(value, typeCode); }
    public static int toIntBoxed(Object value, int typeCode) { return toInt(value, typeCode); }
    public static int truncateBoxedToBits(Object value, int typeCode) { return toInt(value, typeCode); }
    /**
     * The short keeps the low 16 bits with sign: 40000 gives -25536.
     */
    public static short toShort(Object value, int typeCode) { return (short) toInt(value, typeCode); }
    public static short castToInt16(Object value, int typeCode) { return toShort(value, typeCode); }
    public static <T> T unboxValue(Object obj, Class<T> type) { return cast(obj, type); }
    public static <T> T unboxAs(Object obj, Class<T> type) { return cast(obj, type); }

    /**
     * A value boxed as an object (it already is one once passed here).
     */
    public static Object box(Object value)
    {
        // Java has already boxed a primitive argument at the call; the two-argument box is the one
        // that reinterprets by type code.
        return value;
    }

    /**
     * An unsigned int boxed as Long.
     */
    public static Object boxUnsigned(int value)
    {
        // The mask reads the int without sign: -1 gives 4294967295.
        return Long.valueOf(value & 0xFFFFFFFFL);
    }

    /**
     * The descriptor of a class; the same class always gives the same descriptor.
     */
    public static com.aspose.slides.ms.System.TypeDescriptor typeOf(Class<?> type)
    {
        // Descriptors come from TypeResolver; the descriptor aliases in this class all hand on to
        // this method.
        return TypeResolver.typeOfClass(type);
    }

    public static com.aspose.slides.ms.System.TypeDescriptor getType(Class<?> type) { return typeOf(type); }
    public static com.aspose.slides.ms.System.TypeDescriptor toDescriptor(Class<?> type) { return typeOf(type); }
    public static com.aspose.slides.ms.System.TypeDescriptor descriptorOf(Class<?> type) { return typeOf(type); }
    public static com.aspose.slides.ms.System.TypeDescriptor getTypeDescriptor(Class<?> type) { return typeOf(type); }
    public static com.aspose.slides.ms.System.TypeDescriptor describe(Class<?> type) { return typeOf(type); }
    public static com.aspose.slides.ms.System.TypeDescriptor fromClass(Class<?> type) { return typeOf(type); }

    public static boolean objectsEqual(Object a, Object b)
    {
        // Identity is checked first, so two nulls are equal; otherwise a's equals decides, and a
        // null a with a non-null b is unequal.
        return a == b || a != null && a.equals(b);
    }

    public static boolean referenceEquals(Object a, Object b)
    {
        // Identity only: two equal strings built separately are not reference-equal.
        return a == b;
    }
}
