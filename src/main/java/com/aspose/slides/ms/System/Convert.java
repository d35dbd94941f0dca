package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.exceptions.InvalidCastException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.internal.buffers.Base64Decoder;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.encoding.Encoding;

public class Convert {
    public static byte[] base64Alphabet =
        {
            (byte) 'A', (byte) 'B', (byte) 'C', (byte) 'D', (byte) 'E', (byte) 'F', (byte) 'G',
            (byte) 'H',
            (byte) 'I', (byte) 'J', (byte) 'K', (byte) 'L', (byte) 'M', (byte) 'N', (byte) 'O',
            (byte) 'P',
            (byte) 'Q', (byte) 'R', (byte) 'S', (byte) 'T', (byte) 'U', (byte) 'V', (byte) 'W',
            (byte) 'X',
            (byte) 'Y', (byte) 'Z', (byte) 'a', (byte) 'b', (byte) 'c', (byte) 'd', (byte) 'e',
            (byte) 'f',
            (byte) 'g', (byte) 'h', (byte) 'i', (byte) 'j', (byte) 'k', (byte) 'l', (byte) 'm',
            (byte) 'n',
            (byte) 'o', (byte) 'p', (byte) 'q', (byte) 'r', (byte) 's', (byte) 't', (byte) 'u',
            (byte) 'v',
            (byte) 'w', (byte) 'x', (byte) 'y', (byte) 'z', (byte) '0', (byte) '1', (byte) '2',
            (byte) '3',
            (byte) '4', (byte) '5', (byte) '6', (byte) '7', (byte) '8', (byte) '9', (byte) '+',
            (byte) '/' };

    // Looks up the type code by the exact runtime class; anything else is ObjectClass.
    private static Convert.TypeCode typeCodeOf(Object value) {
        Convert.TypeCode[] typeCodes = Convert.TypeCode.copyValues();
        int count = typeCodes.length;

        for (int i = 0; i < count; ++i) {
            Convert.TypeCode typeCode = typeCodes[i];
            if (typeCode.clazz.equals(value.getClass())) {
                return typeCode;
            }
        }

        return Convert.TypeCode.ObjectClass;
    }

    public static String charToString(Character val) {
        return Character.toString(val);
    }

    public static String formatObject(Object value, FormatProvider provider) {
        if (value == null) {
            return StringHelper.Empty;
        } else {
            Convert.TypeCode tc = typeCodeOf(value);
            switch (tc) {
                case BooleanClass:
                    return booleanToString((Boolean) value, provider);
                case CharClass:
                    return characterToString((Character) value, provider);
                case ByteClass:
                    return byteToString((Byte) value, provider);
                case ShortClass:
                    return shortToString((Short) value, provider);
                case IntClass:
                    return integerToString((Integer) value, provider);
                case LongClass:
                    return longToString((Long) value, provider);
                case FloatClass:
                    return floatToString((Float) value, provider);
                case DoubleClass:
                    return doubleToString((Double) value, provider);
                case DecimalClass:
                    return decimalToString((Decimal) value, provider);
                case DateTimeClass:
                    return dateTimeToString((DateTime) value, provider);
                case StringClass:
                    return stringValue((String) value, provider);
                default:
                    ValueReader vr = TypeHelper.castTo(value, ValueReader.class);
                    if (vr != null) {
                        return vr.readString(provider);
                    } else {
                        IStringConverter sc = TypeHelper.castTo(value, IStringConverter.class);
                        if (sc != null) {
                            return sc.parseString((String) null, provider);
                        }
                        return value != null ? value.toString() : StringHelper.Empty;
                    }
            }
        }
    }

    public static double toDouble(String value) {
        return value == null ? 0.0 : DoubleUtil.parseDoubleCulture(value,
                CultureHelper.current());
    }

    public static int toInt32(Decimal value) {
        return toInt32(Decimal.toDouble(value));
    }

    public static int toInt32(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'Int32'.");
    }

    public static int toInt32(Boolean value) {
        return value.booleanValue() ? 1 : 0;
    }

    public static int toInt32(Byte value) {
        return Byte.toUnsignedInt(value.byteValue());
    }

    public static int toInt32(Character value) {
        return value.charValue();
    }

    // Rounds half to even.
    public static int toInt32(Double value) {
        if (value.doubleValue() >= 0.0D) {
            if (value.doubleValue() < 2.1474836475E9D) {
                int result = value.intValue();
                double difference = value.doubleValue() - (double) result;
                if (difference <= 0.5D && (difference != 0.5D || (result & 1) == 0)) {
                    return result;
                } else {
                    return result + 1;
                }
            }
        } else if (value.doubleValue() >= -2.1474836485E9D) {
            int result = value.intValue();
            double difference = value.doubleValue() - (double) result;
            if (difference < -0.5D || difference == -0.5D && (result & 1) != 0) {
                return result - 1;
            } else {
                return result;
            }
        }

        throw new OverflowException("Value was either too large or too small for an Int32.");
    }

    public static int toInt32(Float value) {
        return toInt32(value.doubleValue());
    }

    public static int toInt32(Integer value) {
        return value.intValue();
    }

    public static int toInt32(Long value) {
        long result = value.longValue();
        if (result < -2147483648L || result > 2147483647L) {
            throw new OverflowException("Value was either too large or too small for an Int32.");
        }
        return (int) result;
    }

    public static int toInt32(Object value) {
        return toInt32(value, CultureHelper.current());
    }

    public static int toInt32(Object value, FormatProvider provider) {
        if (value == null) {
            return 0;
        } else {
            Convert.TypeCode tc = typeCodeOf(value);
            switch (tc) {
                case BooleanClass:
                    return toInt32((Boolean) value);
                case CharClass:
                    return toInt32((Character) value);
                case ByteClass:
                    return toInt32((Byte) value);
                case ShortClass:
                    return toInt32((Short) value);
                case IntClass:
                    return toInt32((Integer) value);
                case LongClass:
                    return toInt32((Long) value);
                case FloatClass:
                    return toInt32((Float) value);
                case DoubleClass:
                    return toInt32((Double) value);
                case DecimalClass:
                    return toInt32((Decimal) value);
                case DateTimeClass:
                    return toInt32((DateTime) value);
                case StringClass:
                    return toInt32((String) value, provider);
                default:
                    return ((ValueReader) value).readInt(provider);
            }
        }
    }

    public static int toInt32(Short value) {
        return value.shortValue();
    }

    public static int toInt32(String value, FormatProvider provider) {
        return value == null ? 0
                : Int32Helper.parse(value, 7,
                        provider);
    }

    public static long toUInt32(Decimal value) {
        return toUInt32(Decimal.toDouble(value));
    }

    public static long toUInt32(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'UInt32'.");
    }

    public static long toUInt32(Boolean value) {
        return value.booleanValue() ? 1L : 0L;
    }

    public static long toUInt32(Byte value) {
        return Byte.toUnsignedInt(value.byteValue());
    }

    public static long toUInt32(Character value) {
        return value.charValue();
    }

    // Rounds half to even.
    public static long toUInt32(Double value) {
        if (!(value.doubleValue() >= -0.5D) || !(value.doubleValue() < 4.2949672955E9D)) {
            throw new OverflowException("Value was either too large or too small for a UInt32.");
        }
        long result = value.longValue();
        double doubleValue = value.doubleValue();
        long low = 0xffffffffL & result;
        double difference = doubleValue - (double) low;
        if (difference > 0.5D || difference == 0.5D && (low & 1L) != 0L) {
            return result + 1L;
        } else {
            return result;
        }
    }

    public static long toUInt32(Float value) {
        return toUInt32((double) value.floatValue());
    }

    public static long toUInt32(Integer value) {
        if (value.intValue() < 0) {
            throw new OverflowException("Value was either too large or too small for a UInt32.");
        }
        return value.intValue();
    }

    public static long toUInt32(Long value) {
        if (value.longValue() < 0L || value.longValue() > 4294967295L) {
            throw new OverflowException("Value was either too large or too small for a UInt32.");
        }
        return value.longValue();
    }

    public static long toUInt32(Object value) {
        return toUInt32(value, CultureHelper.current());
    }

    public static long toUInt32(Object value, FormatProvider provider) {
        if (value == null) {
            return 0L;
        } else {
            Convert.TypeCode tc = typeCodeOf(value);
            switch (tc) {
                case BooleanClass:
                    return toUInt32((Boolean) value);
                case CharClass:
                    return toUInt32((Character) value);
                case ByteClass:
                    return toUInt32((Byte) value);
                case ShortClass:
                    return toUInt32((Short) value);
                case IntClass:
                    return toUInt32((Integer) value);
                case LongClass:
                    return toUInt32((Long) value);
                case FloatClass:
                    return toUInt32((Float) value);
                case DoubleClass:
                    return toUInt32((Double) value);
                case DecimalClass:
                    return toUInt32((Decimal) value);
                case DateTimeClass:
                    return toUInt32((DateTime) value);
                case StringClass:
                    return toUInt32((String) value, provider);
                default:
                    return ((ValueReader) value).readUnsignedInt(provider);
            }
        }
    }

    public static long toUInt32(Short value) {
        if (value.shortValue() < 0) {
            throw new OverflowException("Value was either too large or too small for a UInt32.");
        }
        return value.shortValue();
    }

    public static long toUInt32(String value, FormatProvider provider) {
        return value == null ? 0L : UInt32Helper.parse(value, 7, provider);
    }

    public static DateTime toDateTime(String value) {
        if (value == null) {
            return new DateTime(0L);
        }
        return DateTime.parse(value, CultureHelper.current());
    }

    public static long toInt64(Decimal value) {
        if (value == null) {
            return 0L;
        }
        if (Decimal.compare(value, Decimal.fromLongExact(Long.MAX_VALUE)) > 0
                || Decimal.compare(value, Decimal.fromLongExact(Long.MIN_VALUE)) < 0) {
            throw new OverflowException();
        }
        return toInt64(Decimal.toDouble(value));
    }

    public static long toInt64(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'Int64'.");
    }

    public static long toInt64(Boolean value) {
        return value.booleanValue() ? 1L : 0L;
    }

    public static long toInt64(Byte value) {
        return (long) Byte.toUnsignedInt(value.byteValue());
    }

    public static long toInt64(Character value) {
        return value.charValue();
    }

    public static long toInt64(Double value) {
        if (value.doubleValue() > 9.223372036854776E18D
                || value.doubleValue() < -9.223372036854776E18D) {
            throw new OverflowException();
        }
        return Double.valueOf(MathUtil.roundHalfEven(value.doubleValue())).longValue();
    }

    public static long toInt64(Float value) {
        return toInt64((double) value.floatValue());
    }

    public static long toInt64(Integer value) {
        return value.longValue();
    }

    public static long toInt64(Long value) {
        return value.longValue();
    }

    public static long toInt64(Object value) {
        return toInt64(value, CultureHelper.current());
    }

    public static long toInt64(Object value, FormatProvider provider) {
        if (value == null) {
            return 0L;
        } else {
            Convert.TypeCode tc = typeCodeOf(value);
            switch (tc) {
                case BooleanClass:
                    return toInt64((Boolean) value);
                case CharClass:
                    return toInt64((Character) value);
                case ByteClass:
                    return toInt64((Byte) value);
                case ShortClass:
                    return toInt64((Short) value);
                case IntClass:
                    return toInt64((Integer) value);
                case LongClass:
                    return toInt64((Long) value);
                case FloatClass:
                    return toInt64((Float) value);
                case DoubleClass:
                    return toInt64((Double) value);
                case DecimalClass:
                    return toInt64((Decimal) value);
                case DateTimeClass:
                    return toInt64((DateTime) value);
                case StringClass:
                    return toInt64((String) value, provider);
                default:
                    return ((ValueReader) value).readLong(provider);
            }
        }
    }

    public static long toInt64(Short value) {
        return value.shortValue();
    }

    public static long toInt64(String value, FormatProvider provider) {
        if (value == null) {
            return 0L;
        }
        Decimal parsed = Decimal.parse(value);
        if (Decimal.compare(parsed,
                Decimal.fromLongExact(9223372036854775807L)) > 0) {
            throw new OverflowException();
        } else if (Decimal.compare(parsed,
                Decimal.fromLongExact(-9223372036854775808L)) < 0) {
            throw new OverflowException();
        } else {
            return Int64Helper.parse(value, 7, provider);
        }
    }

    public static String asString(String source) {
        return source;
    }

    public static byte parseByte(String value, int fromBase) {
        if (value == null) {
            return 0;
        } else {
            String[] tmp = new String[] { value };
            normalizeDigits(tmp, fromBase);
            value = tmp[0];

            int result;
            try {
                result = parseIntWithBase(value, fromBase);
            } catch (NumberFormatException e) {
                throw new FormatException(e.getMessage());
            }

            if (result >= 0 && result <= 255) {
                return (byte) result;
            } else {
                throw new OverflowException("Value was either too large or too small for an unsigned byte.");
            }
        }
    }

    public static int toBase64CharArray(byte[] inArray, int offsetIn, int length,
            char[] outArray, int offsetOut) {
        throw new NotImplementedException();
    }

    private static TypeDescriptor typeFromCode(int typeCode) {
        Class type;
        switch (typeCode) {
            case 0:
            case 17:
                return null;
            case 1:
                type = Object.class;
                break;
            case 2:
                type = DBNull.class;
                break;
            case 3:
                type = Boolean.class;
                break;
            case 4:
                type = Char.class;
                break;
            case 5:
            case 6:
                type = Byte.class;
                break;
            case 7:
            case 8:
                type = Short.class;
                break;
            case 9:
            case 10:
                type = Integer.class;
                break;
            case 11:
            case 12:
                type = Long.class;
                break;
            case 13:
                type = Float.class;
                break;
            case 14:
                type = Double.class;
                break;
            case 15:
                type = Decimal.class;
                break;
            case 16:
                type = DateTime.class;
                break;
            case 18:
                type = String.class;
                break;
            default:
                throw new ArgumentException("typeCode");
        }

        return TypeHelper.getTypeDescriptor(type);
    }

    public static Object changeType(Object value, int typeCode, FormatProvider provider) {
        TypeDescriptor conversionType = typeFromCode(typeCode);
        return convertTo(value, conversionType, provider, true);
    }

    private static Object convertTo(Object value, TypeDescriptor conversionType,
            FormatProvider provider, boolean tryStringBoolOnly) {
        if (value == null) {
            if (conversionType != null && conversionType.isNative()) {
                throw new InvalidCastException("Null object can not be converted to a value type.");
            } else {
                return null;
            }
        } else if (conversionType == null) {
            throw new InvalidCastException("Cannot cast to destination type.");
        } else if (TypeHelper.getTypeDescriptor(value.getClass()) == conversionType) {
            return value;
        } else {
            if (conversionType == null) {
                throw new ArgumentNullException();
            } else if (conversionType == typeFromCode(1)) {
                return value;
            } else if (conversionType == typeFromCode(2)) {
                throw new InvalidCastException("Cannot cast to DBNull, it\'s not IConvertible");
            } else if (conversionType == typeFromCode(3)) {
                return toBoolean(value, provider);
            } else if (conversionType == typeFromCode(4)) {
                return toChar(value, provider);
            } else if (conversionType == typeFromCode(5)) {
                return toSByte(value, provider);
            } else if (conversionType == typeFromCode(6)) {
                return toByte(value, provider);
            } else if (conversionType == typeFromCode(7)) {
                return toInt16(value, provider);
            } else if (conversionType == typeFromCode(8)) {
                return toUInt16(value, provider);
            } else if (conversionType == typeFromCode(9)) {
                return toInt32(value, provider);
            } else if (conversionType == typeFromCode(10)) {
                return toUInt32(value, provider);
            } else if (conversionType == typeFromCode(11)) {
                return toInt64(value, provider);
            } else if (conversionType == typeFromCode(12)) {
                return toUInt64(value, provider);
            } else if (conversionType == typeFromCode(13)) {
                return toSingle(value, provider);
            } else if (conversionType == typeFromCode(14)) {
                return toDouble(value, provider);
            } else if (conversionType == typeFromCode(15)) {
                return toDecimal(value, provider);
            } else if (conversionType == typeFromCode(16)) {
                return toDateTime(value, provider);
            } else if (conversionType == typeFromCode(18)) {
                return formatObject(value, provider);
            } else if (tryStringBoolOnly) {
                return value;
            } else {
                throw new InvalidCastException("Value is not a convertible object: " +
                        TypeHelper.getTypeDescriptor(value.getClass()).toString() + " to " +
                        conversionType.getName());
            }
        }
    }

    public static String toStringWithBase(int value, int toBase) {
        if (toBase != 2 && toBase != 8 && toBase != 10 && toBase != 16) {
            throw new ArgumentException("Invalid Base.");
        } else {
            String result = Integer.toString(value, toBase);
            if (toBase != 10 && result.startsWith("-")) {
                result = result.substring(1);
            }

            return result;
        }
    }

    public static String decimalToString(Decimal value, FormatProvider provider) {
        return value.parseString((String) null, provider);
    }

    public static String dateTimeToString(DateTime value, FormatProvider provider) {
        return value.parseString((String) null, provider);
    }

    public static String booleanToString(Boolean value, FormatProvider provider) {
        return BooleanHelper.toString(value);
    }

    public static String byteToString(Byte value, FormatProvider provider) {
        return ByteHelper.toString(value, provider);
    }

    public static String characterToString(Character value, FormatProvider provider) {
        return Character.toString(value);
    }

    public static String doubleToString(Double value, FormatProvider provider) {
        return DoubleUtil.toStringCulture(value, provider);
    }

    public static String floatToString(Float value, FormatProvider provider) {
        return doubleToString(value.doubleValue(), provider);
    }

    public static String integerToString(Integer value, FormatProvider provider) {
        return Int32Helper.toString(value, provider);
    }

    public static String longToString(Long value, FormatProvider provider) {
        return Int64Helper.toString(value, provider);
    }

    public static String shortToString(Short value, FormatProvider provider) {
        return Int16.toString(value, provider);
    }

    public static String shortToBaseString(short value, int base) {
        if (base == 2 || base == 8 || base == 10 || base == 16) {
            String result = Integer.toString(value, base);
            if (base != 10 && result.startsWith("-")) {
                result = result.substring(1);
            }

            return result;
        } else {
            throw new ArgumentException("Invalid Base.");
        }
    }

    public static String toBase64String(byte[] inArray) {
        if (inArray == null) {
            throw new ArgumentNullException("inArray");
        } else {
            return toBase64String(inArray, 0, inArray.length);
        }
    }

    public static String toBase64String(byte[] inArray, int offset, int length) {
        if (inArray == null) {
            throw new ArgumentNullException("inArray");
        } else if (offset >= 0 && length >= 0) {
            if (offset > inArray.length - length) {
                throw new ArgumentOutOfRangeException("offset + length > array.Length");
            } else {
                byte[] result = toBase64Bytes(inArray, offset, length);
                return Encoding.getDefault().getString(result);
            }
        } else {
            throw new ArgumentOutOfRangeException("offset < 0 || length < 0");
        }
    }

    static void encodeBase64Block(byte[] base64Data, int fullOffset, int blocksize, byte[] outData,
            int outOffset) {
        byte[] alphabet = base64Alphabet;
        int b0 = base64Data[fullOffset] & 255;
        int b1 = base64Data[fullOffset + 1] & 255;
        int b2 = base64Data[fullOffset + 2] & 255;
        outData[outOffset] = alphabet[b0 >> 2];
        outData[outOffset + 1] = alphabet[(b0 << 4 & 48) + (b1 >> 4)];
        outData[outOffset + 2] = alphabet[(b1 << 2 & 60) + (b2 >> 6)];
        outData[outOffset + 3] = alphabet[b2 & 63];
    }

    // Validates the base and strips a leading "+" and "0x"/"0X" prefix for hexadecimal input.
    private static void normalizeDigits(String[] value, int fromBase) {
        if (fromBase != 2 && fromBase != 8 && fromBase != 10 && fromBase != 16) {
            throw new ArgumentException("Invalid Base.");
        } else if (value[0].equals("")) {
            throw new ArgumentOutOfRangeException("value");
        } else if (fromBase != 10 && value[0].startsWith("-")) {
            throw new ArgumentException("value");
        } else {
            if (fromBase == 16) {
                if (value[0].startsWith("+")) {
                    value[0] = value[0].substring(1);
                }

                if (value[0].startsWith("0X") || value[0].startsWith("0x")) {
                    value[0] = value[0].substring(2);
                }
            }

        }
    }

    public static boolean toBoolean(Decimal value) {
        return !value.equalsDecimal(Decimal.Zero);
    }

    public static boolean toBoolean(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'Boolean'.");
    }

    public static boolean toBoolean(Boolean value) {
        return value.booleanValue();
    }

    public static boolean toBoolean(Byte value) {
        return value.byteValue() != 0;
    }

    public static boolean toBoolean(Character value) {
        throw new InvalidCastException("Invalid cast from 'Character' to 'Boolean'.");
    }

    public static boolean toBoolean(Double value) {
        return value.doubleValue() != 0.0D;
    }

    public static boolean toBoolean(Float value) {
        return value.floatValue() != 0.0F;
    }

    public static boolean toBoolean(Integer value) {
        return value.intValue() != 0;
    }

    public static boolean toBoolean(Long value) {
        return value.longValue() != 0L;
    }

    public static boolean toBoolean(Object value) {
        return toBoolean(value, CultureHelper.current());
    }

    public static boolean toBoolean(Object value, FormatProvider provider) {
        if (value == null) {
            return false;
        } else {
            Convert.TypeCode tc = typeCodeOf(value);
            switch (tc) {
                case BooleanClass:
                    return toBoolean((Boolean) value);
                case CharClass:
                    return toBoolean((Character) value);
                case ByteClass:
                    return toBoolean((Byte) value);
                case ShortClass:
                    return toBoolean((Short) value);
                case IntClass:
                    return toBoolean((Integer) value);
                case LongClass:
                    return toBoolean((Long) value);
                case FloatClass:
                    return toBoolean((Float) value);
                case DoubleClass:
                    return toBoolean((Double) value);
                case DecimalClass:
                    return toBoolean((Decimal) value);
                case DateTimeClass:
                    return toBoolean((DateTime) value);
                case StringClass:
                    return toBoolean((String) value, provider);
                default:
                    return ((ValueReader) value).readBoolean(provider);
            }
        }
    }

    public static boolean toBoolean(Short value) {
        short result = value.shortValue();
        return result != 0;
    }

    public static boolean toBoolean(String sourceValue) {
        return sourceValue == null ? false : BooleanHelper.parse(sourceValue);
    }

    public static boolean toBoolean(String sourceValue, FormatProvider provider) {
        return sourceValue == null ? false : BooleanHelper.parse(sourceValue);
    }

    public static long toUInt64(Decimal value) {
        if (Decimal.compare(value, Decimal.Zero) < 0) {
            throw new OverflowException();
        } else {
            return toInt64(value) & -1;
        }
    }

    public static long toUInt64(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'UInt64'.");
    }

    public static long toUInt64(Boolean value) {
        return toInt64(value);
    }

    public static long toUInt64(Byte value) {
        return toInt64(Byte.toUnsignedInt(value.byteValue()));
    }

    public static long toUInt64(Character value) {
        return toInt64(value);
    }

    public static long toUInt64(Double value) {
        if (value.doubleValue() < 0.0D) {
            throw new OverflowException();
        } else {
            return toInt64(value);
        }
    }

    public static long toUInt64(Float value) {
        return toUInt64(value.doubleValue());
    }

    public static long toUInt64(Integer value) {
        if (value.intValue() < 0) {
            throw new OverflowException();
        } else {
            return toInt64(value);
        }
    }

    public static long toUInt64(Long value) {
        if (value.longValue() < 0L) {
            throw new OverflowException();
        } else {
            return toInt64(value) & -1;
        }
    }

    public static long toUInt64(Object value) {
        return toUInt64(value, CultureHelper.current());
    }

    public static long toUInt64(Object value, FormatProvider provider) {
        if (value == null) {
            return 0L;
        } else {
            Convert.TypeCode tc = typeCodeOf(value);
            switch (tc) {
                case BooleanClass:
                    return toUInt64((Boolean) value);
                case CharClass:
                    return toUInt64((Character) value);
                case ByteClass:
                    return toUInt64((Byte) value);
                case ShortClass:
                    return toUInt64((Short) value);
                case IntClass:
                    return toUInt64((Integer) value);
                case LongClass:
                    return toUInt64((Long) value);
                case FloatClass:
                    return toUInt64((Float) value);
                case DoubleClass:
                    return toUInt64((Double) value);
                case DecimalClass:
                    return toUInt64((Decimal) value);
                case DateTimeClass:
                    return toUInt64((DateTime) value);
                case StringClass:
                    return toUInt64((String) value, provider);
                default:
                    return ((ValueReader) value).readUnsignedLong(provider);
            }
        }
    }

    public static long toUInt64(Short value) {
        if (value.shortValue() < 0) {
            throw new OverflowException();
        } else {
            return toInt64(value);
        }
    }

    public static long toUInt64(String value, FormatProvider provider) {
        return value == null ? 0L : UInt64Helper.parse(value, 7, provider);
    }

    public static byte[] fromBase64String(String s) throws FormatException {
        byte[] result = Base64Decoder.decode(s);
        if (result == null) {
            throw new FormatException("The string contains invalid characters");
        } else {
            return result;
        }
    }

    public static byte toSByte(Decimal value) {
        return toSByte(toInt32(value));
    }

    public static byte toSByte(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'SByte'.");
    }

    public static byte toSByte(Boolean value) {
        return (byte) (value.booleanValue() ? 1 : 0);
    }

    public static byte toSByte(Byte value) {
        return value.byteValue();
    }

    public static byte toSByte(Character value) {
        if (value.charValue() > 127) {
            throw new OverflowException("Value was either too large or too small for a signed byte.");
        } else {
            return (byte) value.charValue();
        }
    }

    public static byte toSByte(Double value) {
        return toSByte(toInt32(value));
    }

    public static byte toSByte(Float value) {
        return toSByte((double) value.floatValue());
    }

    public static byte toSByte(Integer value) {
        if (value.intValue() >= -128 && value.intValue() <= 127) {
            return value.byteValue();
        } else {
            throw new OverflowException("Value was either too large or too small for a signed byte.");
        }
    }

    public static byte toSByte(Long value) {
        if (value.longValue() >= -128L && value.longValue() <= 127L) {
            return value.byteValue();
        } else {
            throw new OverflowException("Value was either too large or too small for a signed byte.");
        }
    }

    public static byte toSByte(Object value) {
        return toSByte(value, CultureHelper.current());
    }

    public static byte toSByte(Object value, FormatProvider provider) {
        if (value == null) {
            return 0;
        } else {
            Convert.TypeCode tc = typeCodeOf(value);
            switch (tc) {
                case BooleanClass:
                    return toSByte((Boolean) value);
                case CharClass:
                    return toSByte((Character) value);
                case ByteClass:
                    return toSByte((Byte) value);
                case ShortClass:
                    return toSByte((Short) value);
                case IntClass:
                    return toSByte((Integer) value);
                case LongClass:
                    return toSByte((Long) value);
                case FloatClass:
                    return toSByte((Float) value);
                case DoubleClass:
                    return toSByte((Double) value);
                case DecimalClass:
                    return toSByte((Decimal) value);
                case DateTimeClass:
                    return toSByte((DateTime) value);
                case StringClass:
                    return toSByte((String) value, provider);
                default:
                    return ((ValueReader) value).readSignedByte(provider);
            }
        }
    }

    public static byte toSByte(Short value) {
        short result = value.shortValue();
        if (result >= -128 && result <= 127) {
            return value.byteValue();
        } else {
            throw new OverflowException("Value was either too large or too small for a signed byte.");
        }
    }

    public static byte toSByte(String value) {
        return toSByte(value, CultureHelper.current());
    }

    public static byte toSByte(String value, FormatProvider provider) {
        if (value == null) {
            throw new ArgumentNullException("value");
        } else {
            return SByteUtil.parseSByte(value, 7, provider);
        }
    }

    public static long parseInt64(String value, int fromBase) {
        if (value == null) {
            return 0L;
        } else {
            String[] tmp = new String[] { value };
            normalizeDigits(tmp, fromBase);
            value = tmp[0];
            if (value.startsWith("-")) {
                throw new OverflowException();
            } else {
                if (value.startsWith("+")) {
                    value = value.substring(1);
                }

                try {
                    return Long.parseLong(value, fromBase);
                } catch (NumberFormatException e) {
                    throw new FormatException(e.getMessage());
                }
            }
        }
    }

    public static float toSingle(Decimal value) {
        return Decimal.floatValue(value);
    }

    public static float toSingle(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'Single'.");
    }

    public static float toSingle(Boolean value) {
        return (float) (value.booleanValue() ? 1 : 0);
    }

    public static float toSingle(Byte value) {
        return (float) Byte.toUnsignedInt(value.byteValue());
    }

    public static float toSingle(Character value) {
        throw new InvalidCastException("Invalid cast from 'Character' to 'Single'.");
    }

    public static float toSingle(Double value) {
        return value.floatValue();
    }

    public static float toSingle(Float value) {
        return value.floatValue();
    }

    public static float toSingle(Integer value) {
        return (float) value.intValue();
    }

    public static float toSingle(Long value) {
        return (float) value.longValue();
    }

    public static float toSingle(Object value) {
        return toSingle(value, CultureHelper.current());
    }

    public static float toSingle(Object value, FormatProvider provider) {
        if (value == null) {
            return 0.0F;
        } else {
            Convert.TypeCode tc = typeCodeOf(value);
            switch (tc) {
                case BooleanClass:
                    return toSingle((Boolean) value);
                case CharClass:
                    return toSingle((Character) value);
                case ByteClass:
                    return toSingle((Byte) value);
                case ShortClass:
                    return toSingle((Short) value);
                case IntClass:
                    return toSingle((Integer) value);
                case LongClass:
                    return toSingle((Long) value);
                case FloatClass:
                    return toSingle((Float) value);
                case DoubleClass:
                    return toSingle((Double) value);
                case DecimalClass:
                    return toSingle((Decimal) value);
                case DateTimeClass:
                    return toSingle((DateTime) value);
                case StringClass:
                    return toSingle((String) value, provider);
                default:
                    return ((ValueReader) value).readFloat(provider);
            }
        }
    }

    public static float toSingle(Short value) {
        return value.shortValue();
    }

    public static float toSingle(String value, FormatProvider provider) {
        return value == null ? 0.0F
                : SingleUtil.parseSingleWithStyle(value,
                        231,
                        provider);
    }

    public static char toChar(Decimal value) {
        throw new InvalidCastException("Invalid cast from \'Decimal\' to \'Char\'.");
    }

    public static char toChar(DateTime value) {
        throw new InvalidCastException("Invalid cast from \'DateTime\' to \'Char\'.");
    }

    public static char toChar(Boolean value) {
        throw new InvalidCastException("Invalid cast from \'Boolean\' to \'Char\'.");
    }

    public static char toChar(Byte value) {
        return (char)Byte.toUnsignedInt(value.byteValue());
    }

    public static char toChar(Character value) {
        return value.charValue();
    }

    public static char toChar(Double value) {
        throw new InvalidCastException("Invalid cast from \'Double\' to \'Char\'.");
    }

    public static char toChar(Float value) {
        throw new InvalidCastException("Invalid cast from \'Float\' to \'Char\'.");
    }

    public static char toChar(Integer value) {
        if (value.intValue() >= 0 && value.intValue() <= '\uffff') {
            return (char) value.intValue();
        } else {
            throw new OverflowException("Value was either too large or too small for a character.");
        }
    }

    public static char toChar(Long value) {
        if (value.longValue() >= 0L && value.longValue() <= (long) '\uffff') {
            return (char) ((int) value.longValue());
        } else {
            throw new OverflowException("Value was either too large or too small for a character.");
        }
    }

    public static char toChar(Object value) {
        return value == null ? '\u0000' : toChar(value, CultureHelper.current());
    }

    public static char toChar(Object value, FormatProvider provider) {
        if (value == null) {
            return '\u0000';
        } else {
            Convert.TypeCode tc = typeCodeOf(value);
            switch (tc) {
                case BooleanClass:
                    return toChar((Boolean) value);
                case CharClass:
                    return toChar((Character) value);
                case ByteClass:
                    return toChar((Byte) value);
                case ShortClass:
                    return toChar((Short) value);
                case IntClass:
                    return toChar((Integer) value);
                case LongClass:
                    return toChar((Long) value);
                case FloatClass:
                    return toChar((Float) value);
                case DoubleClass:
                    return toChar((Double) value);
                case DecimalClass:
                    return toChar((Decimal) value);
                case DateTimeClass:
                    return toChar((DateTime) value);
                case StringClass:
                    return toChar((String) value, provider);
                default:
                    return ((ValueReader) value).readChar(provider);
            }
        }
    }

    public static char toChar(Short value) {
        short result = value.shortValue();
        if (result < 0) {
            throw new OverflowException("Value was either too large or too small for a character.");
        } else {
            return (char) value.shortValue();
        }
    }

    public static char toChar(String value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        } else if (value.length() != 1) {
            throw new FormatException();
        } else {
            return value.charAt(0);
        }
    }

    public static char toChar(String value, FormatProvider provider) {
        if (value == null) {
            throw new ArgumentNullException("value");
        } else if (value.length() != 1) {
            throw new FormatException("String must be exactly one character long.");
        } else {
            return value.charAt(0);
        }
    }

    public static int parseUInt32(String value, int fromBase) {
        if (value == null) {
            return 0;
        } else {
            String[] tmp = new String[] { value };
            normalizeDigits(tmp, fromBase);
            value = tmp[0];

            try {
                int result = 0;
                if (fromBase == 16) {
                    result = Int32Helper.parseWithStyle(value, 515);
                } else {
                    result = parseIntWithBase(value, fromBase);
                }

                return result;
            } catch (NumberFormatException e) {
                throw new FormatException(e.getMessage());
            }
        }
    }

    public static byte[] toBase64Bytes(byte[] inData, int offset, int length) {
        int blockCount = length / 3;
        int lengthmod3 = length % 3;

        byte[] result = new byte[length != 0 ? (length + 2) / 3 * 4 : 0];
        int outOffset = 0;

        for (int i = 0; i < blockCount; ++i) {
            encodeBase64Block(inData, offset, 3, result, outOffset);
            offset += 3;
            outOffset += 4;
        }

        byte[] alphabet = base64Alphabet;
        switch (lengthmod3) {
            case 0:
            default:
                break;
            case 1:
                int b0 = inData[offset] & 255;
                result[outOffset] = alphabet[b0 >> 2];
                result[outOffset + 1] = alphabet[b0 << 4 & 48];
                result[outOffset + 2] = 61;
                result[outOffset + 3] = 61;
                break;
            case 2:
                b0 = inData[offset] & 255;
                int b1 = inData[offset + 1] & 255;
                result[outOffset] = alphabet[b0 >> 2];
                result[outOffset + 1] = alphabet[(b0 << 4 & 48) + (b1 >> 4)];
                result[outOffset + 2] = alphabet[b1 << 2 & 60];
                result[outOffset + 3] = 61;
        }

        return result;
    }

    public static byte toByte(Decimal value) {
        return toByte(toInt32(value));
    }

    public static byte toByte(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'Byte'.");
    }

    public static byte toByte(Boolean value)
    {
        return (byte) (value.booleanValue() ? 1 : 0);
    }

    public static byte toByte(Byte value)
    {
        return value.byteValue();
    }

    public static byte toByte(Character value)
    {
        if(value.charValue() > 255) 
            throw new OverflowException("Value was either too large or too small for an unsigned byte.");
        else
            return (byte)value.charValue();
    }

    public static byte toByte(Double value) {
        return toByte(toInt32(value));
    }

    public static byte toByte(Float value) {
        return toByte((double) value.floatValue());
    }

    public static byte toByte(Integer value) {
        byte result = 0;
        if (value >= 0 && value.intValue() <= 255) {
            result = value.byteValue();
            return result;
        } else {
            throw new OverflowException("Value was either too large or too small for an unsigned byte.");
        }
    }

    public static byte toByte(Long value) {
        if (value.longValue() >= 0L && value.longValue() <= 255L) {
            return value.byteValue();
        } else {
            throw new OverflowException("Value was either too large or too small for an unsigned byte.");
        }
    }

    public static byte toByte(Object value) {
        return toByte(value, CultureHelper.current());
    }

    public static byte toByte(Object value, FormatProvider provider) {
        if (value == null) {
            return 0;
        } else {
            Convert.TypeCode tc = typeCodeOf(value);
            switch (tc) {
                case BooleanClass:
                    return toByte((Boolean) value);
                case CharClass:
                    return toByte((Character) value);
                case ByteClass:
                    return toByte((Byte) value);
                case ShortClass:
                    return toByte((Short) value);
                case IntClass:
                    return toByte((Integer) value);
                case LongClass:
                    return toByte((Long) value);
                case FloatClass:
                    return toByte((Float) value);
                case DoubleClass:
                    return toByte((Double) value);
                case DecimalClass:
                    return toByte((Decimal) value);
                case DateTimeClass:
                    return toByte((DateTime) value);
                case StringClass:
                    return toByte((String) value, provider);
                default:
                    return ((ValueReader) value).readByte(provider);
            }
        }
    }

    public static byte toByte(Short value) {
        if (value.shortValue() >= 0 && value.shortValue() <= 255) {
            return (byte) value.shortValue();
        } else {
            throw new OverflowException("Value was either too large or too small for an unsigned byte.");
        }
    }

    public static byte toByte(String value, FormatProvider provider) {
        return value == null ? 0 : (byte) (ByteHelper.parse(value, provider) & 0xff);
    }

    public static int toInt32(String sourceValue) {
        return toInt32(sourceValue, CultureHelper.current());
    }

    public static long parseUInt64(String value, int fromBase) {
        if (value == null) {
            return 0L;
        } else {
            String[] tmp = new String[] { value };
            normalizeDigits(tmp, fromBase);
            value = tmp[0];

            try {
                return Long.parseLong(value, fromBase);
            } catch (NumberFormatException e) {
                if (!value.equals("8000000000000000") || fromBase != 16) {
                    throw new FormatException(e.getMessage());
                } else {
                    return Long.MIN_VALUE;
                }
            }
        }
    }

    public static double toDouble(Decimal value) {
        return Decimal.toDouble(value);
    }

    public static double toDouble(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'Double'.");
    }

    public static double toDouble(Boolean value)
    {
        return (double)(value.booleanValue() ? 1 : 0);
    }

    public static double toDouble(Byte value)
    {

        return (double)Byte.toUnsignedInt(value.byteValue());
    }

    public static double toDouble(Character value)
    {
        throw new InvalidCastException("Invalid cast from 'Character' to 'Double'.");
    }

    public static double toDouble(Double value)
    {
        return value.doubleValue();
    }
    public static double toDouble(Float value)
    {
        return value.floatValue();
    }
    public static double toDouble(Integer value)
    {
        return value.intValue();
    }

    public static double toDouble(Long value)
    {
        return value.longValue();
    }

    public static double toDouble(Object value)
    {
        return toDouble(value, CultureHelper.current());
    }

    public static double toDouble(Object value, FormatProvider provider)
    {
        if (value == null)
            return 0.0;
        Convert.TypeCode tc = typeCodeOf(value);
        switch(tc)
        {
        case BooleanClass:
            return toDouble((Boolean) value);

        case CharClass:
            return toDouble((Character) value);

        case ByteClass:
            return toDouble((Byte) value);

        case ShortClass:
            return toDouble((Short) value);

        case IntClass:
            return toDouble((Integer) value);

        case LongClass:
            return toDouble((Long) value);

        case FloatClass:
            return toDouble((Float) value);

        case DoubleClass:
            return toDouble((Double) value);

        case DecimalClass:
            return toDouble((Decimal) value);

        case DateTimeClass:
            return toDouble((DateTime) value);

        case StringClass:
            return toDouble((String) value, provider);

        default:
            return ((ValueReader) value).readDouble(provider);
        }
    }

    public static double toDouble(Short value)
    {
        return value.shortValue();
    }

    public static double toDouble(String value, FormatProvider provider)
    {
        return value == null ? 0.0D : DoubleUtil.parseDoubleStyled(value, 231, provider);
    }

    private static int parseIntWithBase(String value, int fromBase) {
        if (value.startsWith("+")) {
            value = value.substring(1);
        }

        return Integer.parseInt(value, fromBase);
    }


    public static long toInt64(String sourceValue) {
        if (sourceValue == null) {
            return 0L;
        }
        Decimal parsed = Decimal.parse(sourceValue);
        if (Decimal.compare(parsed,
                Decimal.fromLongExact(9223372036854775807L)) > 0) {
            throw new OverflowException();
        } else if (Decimal.compare(parsed,
                Decimal.fromLongExact(-9223372036854775808L)) < 0) {
            throw new OverflowException();
        } else {
            return toInt64(sourceValue, CultureHelper.current());
        }
    }

    public static short toInt16(Decimal value) {
        return toInt16(toInt32(value));
    }

    public static short toInt16(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'Int16'.");
    }

    public static short toInt16(Boolean value) {
        return (short) (value.booleanValue() ? 1 : 0);
    }

    public static short toInt16(Byte value) {
        return (short)Byte.toUnsignedInt(value.byteValue());
    }

    public static short toInt16(Character value) {
        if (value.charValue() > '\u7fff') {
            throw new OverflowException("Value was either too large or too small for an Int16.");
        } else {
            return (short) value.charValue();
        }
    }

    public static short toInt16(Double value) {
        return toInt16(toInt32(value));
    }

    public static short toInt16(Float value) {
        return toInt16((double) value.floatValue());
    }

    public static short toInt16(Integer value) {
        if (value.intValue() >= -32768 && value.intValue() <= '\u7fff') {
            return value.shortValue();
        } else {
            throw new OverflowException("Value was either too large or too small for an Int16.");
        }
    }

    public static short toInt16(Long value) {
        if (value.longValue() >= -32768L && value.longValue() <= '\u7fff') {
            return value.shortValue();
        } else {
            throw new OverflowException("Value was either too large or too small for an Int16.");
        }
    }

    public static short toInt16(Object value) {
        return toInt16(value, CultureHelper.current());
    }

    public static short toInt16(Object value, FormatProvider provider) {
        if (value == null) {
            return 0;
        } else {
            Convert.TypeCode tc = typeCodeOf(value);
            switch (tc) {
                case BooleanClass:
                    return toInt16((Boolean) value);
                case CharClass:
                    return toInt16((Character) value);
                case ByteClass:
                    return toInt16((Byte) value);
                case ShortClass:
                    return toInt16((Short) value);
                case IntClass:
                    return toInt16((Integer) value);
                case LongClass:
                    return toInt16((Long) value);
                case FloatClass:
                    return toInt16((Float) value);
                case DoubleClass:
                    return toInt16((Double) value);
                case DecimalClass:
                    return toInt16((Decimal) value);
                case DateTimeClass:
                    return toInt16((DateTime) value);
                case StringClass:
                    return toInt16((String) value, provider);
                default:
                    return ((ValueReader) value).readShort(provider);
            }
        }
    }

    public static short toInt16(Short value) {
        return value.shortValue();
    }

    public static short toInt16(String value, FormatProvider provider) {
        return value == null ? 0 : Int16.parse(value, 7, provider);
    }

    public static Decimal toDecimal(Decimal value) {
        return value;
    }

    public static Decimal toDecimal(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'Decimal'.");
    }

    public static Decimal toDecimal(Boolean value) {
        return Decimal.fromInteger(value ? 1 : 0);
    }

    public static Decimal toDecimal(Byte value) {
        return Decimal.fromByte(value);
    }

    public static Decimal toDecimal(Character value) {
        throw new InvalidCastException("Invalid cast from 'Character' to 'Decimal'.");
    }

    public static Decimal toDecimal(Double value) {
        return Decimal.fromDoubleValue(value);
    }

    public static Decimal toDecimal(Float value) {
        return Decimal.fromFloatValue(value);
    }

    public static Decimal toDecimal(Integer value) {
        return Decimal.fromInteger(value);
    }

    public static Decimal toDecimal(Long value) {
        return Decimal.fromInt64Direct(value);
    }

    public static Decimal toDecimal(Object value, FormatProvider provider) {
        if (value == null) {
            return Decimal.Zero;
        } else {
            Convert.TypeCode tc = typeCodeOf(value);
            switch (tc) {
                case BooleanClass:
                    return toDecimal((Boolean) value);
                case CharClass:
                    return toDecimal((Character) value);
                case ByteClass:
                    return toDecimal((Byte) value);
                case ShortClass:
                    return toDecimal((Short) value);
                case IntClass:
                    return toDecimal((Integer) value);
                case LongClass:
                    return toDecimal((Long) value);
                case FloatClass:
                    return toDecimal((Float) value);
                case DoubleClass:
                    return toDecimal((Double) value);
                case DecimalClass:
                    return toDecimal((Decimal) value);
                case DateTimeClass:
                    return toDecimal((DateTime) value);
                case StringClass:
                    return toDecimal((String) value, provider);
                default:
                    return ((ValueReader) value).readDecimal(provider);
            }
        }
    }

    public static Decimal toDecimal(Short value) {
        return Decimal.fromShort(value);
    }

    public static Decimal toDecimal(String value, FormatProvider provider) {
        return value == null ? Decimal.Zero : Decimal.parseWithStyle(value, 111, provider);
    }

    public static String formatValue(Object value) {
        return formatObject(value, (FormatProvider) null);
    }

    public static float toSingle(String sourceValue) {
        return toSingle(sourceValue, CultureHelper.current());
    }

    public static int toUInt16(Decimal value) {
        return toUInt16(toInt32(value));
    }

    public static int toUInt16(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'UInt16'.");
    }

    public static int toUInt16(Boolean value) {
        return (short) (value.booleanValue() ? 1 : 0);
    }

    public static int toUInt16(Byte value) {
        return Byte.toUnsignedInt(value.byteValue());
    }

    public static int toUInt16(Character value) {
        return value.charValue();
    }

    public static int toUInt16(Double value) {
        return toUInt16(toInt32(value));
    }

    public static int toUInt16(Float value) {
        return toUInt16((double) value.floatValue());
    }

    public static int toUInt16(Integer value) {
        if (value.intValue() >= 0 && value.intValue() <= '\uffff') {
            return value.intValue();
        } else {
            throw new OverflowException("Value was either too large or too small for a UInt16.");
        }
    }

    public static int toUInt16(Long value) {
        if (value.longValue() >= 0L && value.longValue() <= (long) '\uffff') {
            return (int) value.longValue();
        } else {
            throw new OverflowException("Value was either too large or too small for a UInt16.");
        }
    }

    public static int toUInt16(Object value) {
        return toUInt16(value, CultureHelper.current());
    }

    public static int toUInt16(Object value, FormatProvider provider) {
        if (value == null) {
            return 0;
        } else {
            Convert.TypeCode tc = typeCodeOf(value);
            switch (tc) {
                case BooleanClass:
                    return toUInt16((Boolean) value);
                case CharClass:
                    return toUInt16((Character) value);
                case ByteClass:
                    return toUInt16((Byte) value);
                case ShortClass:
                    return toUInt16((Short) value);
                case IntClass:
                    return toUInt16((Integer) value);
                case LongClass:
                    return toUInt16((Long) value);
                case FloatClass:
                    return toUInt16((Float) value);
                case DoubleClass:
                    return toUInt16((Double) value);
                case DecimalClass:
                    return toUInt16((Decimal) value);
                case DateTimeClass:
                    return toUInt16((DateTime) value);
                case StringClass:
                    return toUInt16((String) value, provider);
                default:
                    return ((ValueReader) value).readUnsignedInt(provider);
            }
        }
    }

    public static int toUInt16(Short value) {
        short result = value.shortValue();
        if (result < 0) {
            throw new OverflowException("Value was either too large or too small for a UInt16.");
        } else {
            return value.shortValue();
        }
    }

    public static int toUInt16(String value, FormatProvider provider) {
        return value == null ? 0 : UInt16Helper.parse(value, 7, provider);
    }

    public static int typeCodeValue(Object value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        } else {
            Convert.TypeCode tc = typeCodeOf(value);
            switch (tc) {
                case BooleanClass:
                    return 3;
                case CharClass:
                    return 4;
                case ByteClass:
                    return 6;
                case ShortClass:
                    return 7;
                case IntClass:
                    return 9;
                case LongClass:
                    return 11;
                case FloatClass:
                    return 13;
                case DoubleClass:
                    return 14;
                case DecimalClass:
                    return 15;
                case DateTimeClass:
                    return 16;
                case StringClass:
                    return 18;
                case ObjectClass:
                    return 1;
                default:
                    throw new NotImplementedException();
            }
        }
    }

    public static DateTime toDateTime(Decimal value) {
        throw new InvalidCastException("Invalid cast from 'Decimal' to 'DateTime'.");
    }

    public static DateTime toDateTime(DateTime value) {
        return value;
    }

    public static DateTime toDateTime(Boolean value) {
        throw new InvalidCastException("Invalid cast from 'Boolean' to 'DateTime'.");
    }

    public static DateTime toDateTime(Byte value) {
        throw new InvalidCastException("Invalid cast from 'Byte' to 'DateTime'.");
    }

    public static DateTime toDateTime(Character value) {
        throw new InvalidCastException("Invalid cast from 'Character' to 'DateTime'.");
    }

    public static DateTime toDateTime(Double value) {
        throw new InvalidCastException("Invalid cast from 'Double' to 'DateTime'.");
    }

    public static DateTime toDateTime(Float value) {
        throw new InvalidCastException("Invalid cast from 'Float' to 'DateTime'.");
    }

    public static DateTime toDateTime(Integer value) {
        throw new InvalidCastException("Invalid cast from 'Integer' to 'DateTime'.");
    }

    public static DateTime toDateTime(Long value) {
        throw new InvalidCastException("Invalid cast from 'Long' to 'DateTime'.");
    }

    public static DateTime toDateTime(Object value, FormatProvider provider) {
        if (value == null) {
            return DateTime.MinValue.copy();
        } else {
            Convert.TypeCode tc = typeCodeOf(value);
            switch (tc) {
                case BooleanClass:
                    return toDateTime((Boolean) value);
                case CharClass:
                    return toDateTime((Character) value);
                case ByteClass:
                    return toDateTime((Byte) value);
                case ShortClass:
                    return toDateTime((Short) value);
                case IntClass:
                    return toDateTime((Integer) value);
                case LongClass:
                    return toDateTime((Long) value);
                case FloatClass:
                    return toDateTime((Float) value);
                case DoubleClass:
                    return toDateTime((Double) value);
                case DecimalClass:
                    return toDateTime((Decimal) value);
                case DateTimeClass:
                    return toDateTime((DateTime) value);
                case StringClass:
                    return toDateTime((String) value);
                default:
                    return ((ValueReader) value).readDateTime(provider);
            }
        }
    }

    public static DateTime toDateTime(Short value) {
        throw new InvalidCastException("Invalid cast from 'Short' to 'DateTime'.");
    }

    public static String stringValue(String val, FormatProvider fp) {
        return val;
    }

    public static enum TypeCode {
        BooleanClass(Boolean.class),
        CharClass(Character.class),
        ByteClass(Byte.class),
        ShortClass(Short.class),
        IntClass(Integer.class),
        LongClass(Long.class),
        FloatClass(Float.class),
        DoubleClass(Double.class),
        DecimalClass(Decimal.class),
        StringClass(String.class),
        DateTimeClass(DateTime.class),
        ObjectClass(Object.class);

        private final Class<?> clazz;

        private TypeCode(Class<?> clazz) {
            this.clazz = clazz;
        }

        public static Convert.TypeCode[] copyValues() {
            return values().clone();
        }
    }
}
