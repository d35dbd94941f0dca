/*
 * A decimal number type limited to ±79228162514264337593543950335, holding its value in one
 * BigDecimal field. Arithmetic works on the BigDecimal and passes each result through
 * fromBigDecimal, which cuts precision to 29 significant or 28 fractional digits. The BigDecimal
 * constructor throws OverflowException for out-of-range values. Conversions from double and float
 * round to 15 or 7 significant digits and strip zeros with normalize, while conversions to integer
 * types check the range and then truncate toward zero through round. Text is parsed by
 * parseInternal, which rewrites culture separators into BigDecimal syntax, and formatted through
 * NumberFormatter.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.DivideByZeroException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.exceptions.InvalidCastException;
import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.internal.conversion.BitConverter;
import com.aspose.slides.internal.conversion.NumberFormatter;
import com.aspose.slides.internal.globalization.CultureInfo;
import com.aspose.slides.internal.globalization.NumberFormatInfo;
import com.aspose.slides.internal.runtime.Struct;

import java.math.BigDecimal;
import java.math.BigInteger;

public class Decimal extends Struct implements ValueReader, IStringConverter, Comparable {

    /**
     * These two use the string constructor, which skips the range check. They must stay declared
     * before MinusOne, One and Zero, because fromInt goes through the BigDecimal constructor,
     * which reads MaxValue.value and MinValue.value and would meet a null reference if these were
     * not yet assigned.
     */
    public static final Decimal MinValue = new Decimal("-79228162514264337593543950335");
    public static final Decimal MaxValue = new Decimal("79228162514264337593543950335");
    public static final Decimal MinusOne = fromInt(-1);
    public static final Decimal One = fromInt(1);
    public static final Decimal Zero = fromInt(0);

    /**
     * The only state. BigDecimal is immutable, so copies share it; only the constructors,
     * increment, roundTo and copyTo assign this field.
     */
    private BigDecimal value;

    /**
     * Built by divide during class initialization, and divide calls isZero, which needs Zero, so
     * this field must stay below the constants. 7922816251426433759354395033.5 is the value (29
     * digits, scale 1), which fromBigDecimal keeps unchanged.
     */
    private static Decimal maxOverTen = quotient(Decimal.MaxValue, fromInt(10));

    /**
     * Zero at scale 0; copy uses it as a blank target.
     */
    public Decimal() {
        this.value = BigDecimal.ZERO;
    }

    /**
     * No range check and no rescaling; the text must be BigDecimal syntax or NumberFormatException
     * is thrown.
     */
    public Decimal(String value) {
        this.value = new BigDecimal(value);
    }

    /**
     * The bounds are compared numerically, so scale plays no part. Precision is not trimmed here;
     * callers do that through fromBigDecimal.
     */
    public Decimal(BigDecimal value) {

        if (value.compareTo(MaxValue.value) > 0 || value.compareTo(MinValue.value) < 0) {
            throw new OverflowException();
        }

        this.value = value;
    }

    public static int toUInt16(Decimal value) {
        if (greaterThan(value, fromInt(65535)) || lessThan(value, fromInt(0))) {
            throw new OverflowException("Value is greater than UInt16.MaxValue or less than UInt16.MinValue");
        }

        // round truncates toward zero and the mask reads the 16 bits as unsigned: 65535 gives
        // short -1, which masks back to 65535; 3.7 gives 3.
        return round(value).value.shortValue() & 0xFFFF;
    }

    public static Decimal divide(Decimal d1, Decimal d2)
    {
        // Null operands yield null instead of throwing.
        if (d1 == null || d2 == null) {
            return null;
        }
        if (d2.isZero()) {
            throw new DivideByZeroException();
        }
        // A zero dividend returns the shared Zero constant.
        if (d1.isZero())
        {
            return Zero;
        }

        // The quotient is taken to 28 fractional digits, half up, and stripping then drops the
        // padding: 10/4 becomes 2.5, while 100/1 strips to 1E+2 (scale -2), which the next step
        // resets to scale 0 so the plain value 100 is kept.
        BigDecimal bigDecimal = d1.value.divide(d2.value, 28, BigDecimal.ROUND_HALF_UP);
        bigDecimal = bigDecimal.stripTrailingZeros();
        if (bigDecimal.scale() < 0) {
            bigDecimal = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP);
        }
        return fromBigDecimal(bigDecimal);
    }

    public static double toDouble(Decimal value) {
        return value.value.doubleValue();
    }

    public static boolean notEquals(Decimal d1, Decimal d2) {
        return !equal(d1, d2);
    }

    public static Decimal truncate(Decimal value) {
        Decimal result = null;
        // Division by 1 at scale 0 with ROUND_FLOOR rounds toward negative infinity: 2.7 gives 2,
        // -2.7 gives -3.
        result = new Decimal(value.value.divide(BigDecimal.valueOf(1L), 0, BigDecimal.ROUND_FLOOR));
        return result;
    }

    /**
     * Returns false when either side is null, including when both are. Otherwise equality is
     * numeric, so 1.0 equals 1.00.
     */
    public static boolean equal(Decimal d1, Decimal d2) {
        if (d1 == null || d2 == null) {
            return false;
        }
        return valueEquals(d1, d2);
    }

    public static int toInt32(Decimal value) {
        // The range is checked on the untruncated value, so 2147483647.5 throws even though its
        // truncation would fit.
        if (greaterThan(value, fromInt(Integer.MAX_VALUE)) || lessThan(value, fromInt(Integer.MIN_VALUE))) {
            throw new OverflowException("Value is greater than Int32.MaxValue or less than Int32.MinValue");
        }
        return round(value).value.intValue();
    }

    /**
     * There is no null check; the comparison helpers test for null before calling this.
     */
    public static int compare(Decimal d1, Decimal d2) {
        BigDecimal bigDecimal1 = d1.value;
        return bigDecimal1.compareTo(d2.value);
    }

    /**
     * Truncates toward zero. Values above zero use truncate directly; others are negated, floored
     * and negated back, so -2.7 gives -2, and zero stays zero.
     */
    public static Decimal round(Decimal value) {
        if (greaterThan(value, Zero)) {
            return truncate(value);
        }
        return negate(truncate(negate(value)));
    }

    public static boolean greaterThan(Decimal d1, Decimal d2) {
        if (d1 == null || d2 == null) {
            return false;
        }
        return compare(d1, d2) > 0;
    }

    public static long toUInt32(Decimal value) {
        if (greaterThan(value, fromLong(4294967295L)) || lessThan(value, fromLong(0L))) {
            throw new OverflowException("Value is greater than Int32.MaxValue or less than Int32.MinValue");
        }

        // intValue keeps the low 32 bits and the mask restores them as unsigned: 4294967295 gives
        // int -1, which masks to 4294967295L.
        return round(value).value.intValue() & 0xFFFFFFFFL;
    }

    /**
     * Compares all four getBits words, so scale counts: 1.0 and 1.00 differ here.
     */
    private static boolean equalsBits(Decimal d1, Decimal d2) {
        int[] d1Bits = getBits(d1);
        int[] d2Bits = getBits(d2);
        return d1Bits[0] == d2Bits[0] &&
                d1Bits[1] == d2Bits[1] &&
                d1Bits[2] == d2Bits[2] &&
                d1Bits[3] == d2Bits[3];
    }

    public static long toInt64(Decimal value) {
        if (greaterThan(value, fromLongExact(Long.MAX_VALUE)) || lessThan(value, fromLongExact(Long.MIN_VALUE))) {
            throw new OverflowException("Value is greater than Int64.MaxValue or less than Int64.MinValue");
        }

        return round(value).value.longValue();
    }

    /**
     * The mask reads the byte as unsigned, so (byte)-1 gives 255; fromSByte keeps it as -1.
     */
    public static Decimal fromByte(byte value) {
        return fromInt(value & 0xFF);
    }

    public static Decimal fromChar(char value) {
        return fromInt(value);
    }

    public static Decimal fromDouble(double value) {
        // NaN and both infinities raise OverflowException.
        if (Double.isNaN(value) || DoubleUtil.isNegativeInfinity(value) || DoubleUtil.isPositiveInfinity(value) || value > Double.MAX_VALUE || value < -Double.MAX_VALUE) {
            throw new OverflowException(StringUtil.format("Value {0} is greater than Decimal.MaxValue or less than Decimal.MinValue", Double.valueOf(value)));
        }

        // new BigDecimal(double) gives the exact binary expansion, often dozens of digits, which
        // the branches below cut back.
        BigDecimal bigDecimal = new BigDecimal(value);
        // A scale above the digit count means the magnitude is below 0.1. Such values with more
        // than 29 digits keep 15 significant digits: 0.001 has digits minus scale equal to -2, so
        // newScale is 17, giving 0.00100000000000000, which normalize turns into 0.001. Short
        // expansions such as 0.0625 stay exact.
        if (bigDecimal.scale() > countDigits(bigDecimal))
        {
            if (countDigits(bigDecimal) > 29)
            {
                // keep 15 significant digits, the precision of a double
                int newScale = 15 - (countDigits(bigDecimal) - bigDecimal.scale());
                bigDecimal = bigDecimal.setScale(newScale, BigDecimal.ROUND_HALF_UP);
                // Decimal holds at most 28 fractional digits
                if (bigDecimal.scale() > 28)
                {
                    bigDecimal = bigDecimal.setScale(28, BigDecimal.ROUND_HALF_UP);
                }
            }
        }
        else
        {
            // 0.1 expands to 55 digits at scale 55, so scale 15 gives 0.100000000000000, and
            // normalize yields 0.1. 1e20 has 21 digits at scale 0, so its scale becomes -6;
            // normalize leaves it alone because its plain text has no point.
            if (countDigits(bigDecimal) > 15)
            {
                bigDecimal = bigDecimal.setScale(15 - (countDigits(bigDecimal) - bigDecimal.scale()), BigDecimal.ROUND_HALF_UP);
            }
        }

        if (bigDecimal.compareTo(MaxValue.value) > 0 || bigDecimal.compareTo(MinValue.value) < 0) {
            throw new OverflowException();
        }
        return normalize(new Decimal(bigDecimal));
    }

    public static Decimal fromFloat(float value) {
        // Float.MAX_VALUE itself is rejected, since the test uses >=.
        if (value >= Float.MAX_VALUE || value < -Float.MAX_VALUE || Float.isNaN(value) || SingleUtil.isNegativeInfinity(value) || SingleUtil.isPositiveInfinity(value)) {
            throw new OverflowException(StringUtil.format("Value {0} is greater than Decimal.MaxValue or less than Decimal.MinValue", Float.valueOf(value)));
        }

        // The same cuts as fromDouble, with 7 significant digits. 0.1f expands to
        // 0.100000001490116119384765625 (27 digits, scale 27), becomes 0.1000000, and normalize
        // gives 0.1.
        BigDecimal bigDecimal = new BigDecimal(value);

        if (bigDecimal.scale() > countDigits(bigDecimal))
        {
            if (countDigits(bigDecimal) > 29)
            {
                // keep 7 significant digits, the precision of a float
                int newScale = 7 - (countDigits(bigDecimal) - bigDecimal.scale());
                bigDecimal = bigDecimal.setScale(newScale, BigDecimal.ROUND_HALF_UP);
                // Decimal holds at most 28 fractional digits
                if (bigDecimal.scale() > 28)
                {
                    bigDecimal = bigDecimal.setScale(28, BigDecimal.ROUND_HALF_UP);
                }
            }
        }
        else
        {
            if (countDigits(bigDecimal) > 7)
            {
                int newScale = 7 - (countDigits(bigDecimal) - bigDecimal.scale());
                bigDecimal = bigDecimal.setScale(newScale, BigDecimal.ROUND_HALF_UP);
            }
        }

        // Out-of-range floats, such as 1e30f, are rejected by the constructor.
        return normalize(new Decimal(bigDecimal));
    }

    public static Decimal fromInt(int value) {
        BigDecimal bigDecimal = new BigDecimal(value);
        if (bigDecimal.scale() > 10) {
            bigDecimal = bigDecimal.setScale(10, BigDecimal.ROUND_HALF_UP);
        }
        return new Decimal(bigDecimal);
    }

    public static Decimal fromLong(long value) {
        BigDecimal bigDecimal = new BigDecimal(value & 0xFFFFFFFFFFFFFFFFL);
        if (bigDecimal.scale() > 10) {
            bigDecimal = bigDecimal.setScale(10, BigDecimal.ROUND_HALF_UP);
        }
        return new Decimal(bigDecimal);
    }


    // mode: 0 = ToEven, 1 = AwayFromZero
    public static Decimal roundTo(Decimal d, int decimals, short mode) {
        boolean isNegative = false;
        // Only modes 0 and 1 pass, and decimals must be in 0..28. A negative input is rounded as
        // its absolute value and the sign is restored at the end, so -2.345 rounds like 2.345.
        if (mode == 0 || mode == 1)
        {
            if (decimals < 0 || decimals > 28) {
                throw new ArgumentOutOfRangeException("decimals", "[0,28]");
            }
            if (d.value.signum() < 0) {
                isNegative = true;
            }
            if (isNegative)
                d = negate(d);

        }
        else
            throw new ArgumentException(StringUtil.concat("The value '", EnumUtil.getName(MidpointRounding.class, mode), "' is not valid for this usage of the type MidpointRounding."), "mode");

        // Rounding to 15 significant digits in fromDouble gives the exact power of ten for every
        // allowed count.
        Decimal factor = fromDouble(MathUtil.pow(10.0, decimals));
        Decimal rounded = truncate(d);
        // For 2.345 at 2 decimals: rounded is 2, the remainder 0.345 times 10^28 and truncated is
        // 3450000000000000000000000000, and dividing by 10^28/100 = 10^26 gives 34.5. That is the
        // digits to keep, with the next digit as the fraction. Digits beyond 28 fractional places
        // are dropped by the truncate.
        Decimal fraction = divide(truncate(productOf(minus(d, rounded), new Decimal("10000000000000000000000000000"))),
                quotient(new Decimal("10000000000000000000000000000"), factor));
        // The scaled fraction is rounded by MathUtil.roundDecimal with the same mode, moved back
        // by dividing by factor, and added to the integer part: 2 plus roundDecimal(34.5)/100.
        rounded = sum(rounded, divide(MathUtil.roundDecimal(fraction, mode), factor));

        int mode_;
        if (mode == 1)
            mode_ = BigDecimal.ROUND_HALF_UP;
        else
            mode_ = BigDecimal.ROUND_HALF_EVEN;

        // setScale fixes the digit count, so a whole result comes back as 3.00 rather than 3. The
        // rounding mode matters only if the sum has more than decimals fractional digits.
        rounded.value = rounded.value.setScale(decimals, mode_);
        if (isNegative)
            rounded = negate(rounded);
        return rounded;


    }

    public static Decimal add(Decimal d1, Decimal d2) {
        if (d1 == null || d2 == null) {
            return null;
        }
        // fromBigDecimal trims precision here; 0.5 + 0 comes back padded to scale 28 by its last
        // branch.
        return fromBigDecimal(d1.value.add(d2.value));
    }

    // 111 = NumberStyles.Number
    public static Decimal parse(String s) {
        return parseWithStyle(s, 111, null);
    }

    public static Decimal parseWithStyle(String s, int style, FormatProvider formatProvider) {

        if (s == null) {
            throw new ArgumentNullException("s");
        }

        // 0x200 = AllowHexSpecifier
        if ((style & 0x200) != 0) {
            throw new ArgumentException("Decimal.TryParse does not accept AllowHexSpecifier", "style");
        }

        Decimal[] result = new Decimal[1];
        // The one-element array is how parseInternal hands back the value; this path lets its
        // exceptions escape.
        parseInternal(s, style, formatProvider, result, true);

        return result[0];
    }

    public static Decimal fromBigDecimal(BigDecimal number) {
        // Null gives zero.
        if (number == null) {

            return new Decimal();
        }
        // countDigits counts the unscaled digits. With more than 29 digits and enough fractional
        // ones, 29 significant digits are kept: 30 digits at scale 5 become scale 4. Otherwise a
        // scale above 28 is cut to 28, and an integer part longer than 29 digits reaches the
        // constructor and overflows.
        if (countDigits(number) > 0 && countDigits(number) != number.scale())
        {
            if (countDigits(number) > 29 && number.scale() >= (countDigits(number) - 29)) {
                int scale = 29 - (countDigits(number) - number.scale());
                number = number.setScale(scale, BigDecimal.ROUND_HALF_UP);
            } else if (number.scale() > 28) {
                number = number.setScale(28, BigDecimal.ROUND_HALF_UP);
            }
        } else {
            // Reached when the digit count equals the scale, as in 0.5, whose scale is forced to
            // 28: 0.5000000000000000000000000000.
            number = number.setScale(28, BigDecimal.ROUND_HALF_UP);
        }

        return new Decimal(number);
    }

    public static Decimal fromShort(short value) {
        return fromInt(value);
    }

    /**
     * result must have at least one slot and holds Zero on every false. parseInternal returns true
     * or throws, so each false comes from the checks here or a caught exception, including
     * FormatException and OverflowException.
     */
    public static boolean tryParse(String s, int style, FormatProvider formatProvider, Decimal[] result) {
        if (s == null) {
            result[0] = Zero;
            return false;
        }

        if ((style & 0x200) != 0) {
            result[0] = Zero;
            return false;
        }

        try {
            return parseInternal(s, style, formatProvider, result, false);
        } catch (Exception e) {
            result[0] = Zero;
            return false;
        }
    }

    static boolean parseInternal(String s, int style, FormatProvider formatProvider, Decimal[] result, boolean throwOnError) {

        // The given provider's number format is used, or the current culture's when the provider
        // is null.
        NumberFormatInfo format = null;
        if (formatProvider == null) {
            format = NumberFormatInfo.getCurrentInfo();
        } else {
            format = NumberFormatInfo.getInstance(formatProvider);
        }

        // NUL characters are removed anywhere in the text before any other step.
        s = StringUtil.copyString(StringUtil.contains(s, "\0") ? StringUtil.replace(s, "\0", "") : s);

        // Preprocessing is keyed on exact style values, not on flags: 111 (0x6F), 7, 167 (0xA7)
        // and 383 (0x17F). Any other combination skips it and gets only the decimal-separator
        // handling below.
        switch (style) {

            case 111:

                // Text wrapped in parentheses loses them and gets the culture's negative sign in
                // front.
                if (s.startsWith("(") && s.endsWith(")")) {
                    s = StringUtil.copyString(StringUtil.substring(s, 1, (s.length() - 2)));
                    s = format.getNegativeSign() + s;
                }

                // Group separators go before the decimal step, so with "." grouping and ","
                // decimals "1.234,5" becomes "1234,5" and then "1234.5". The inequality test keeps
                // the separator when a culture uses the same one for both roles.
                if ((StringUtil.indexOf(s, format.getNumberGroupSeparator()) != -1)
                        && format.getNumberGroupSeparator() != format.getNumberDecimalSeparator()) {
                    s = StringUtil.replace(s, format.getNumberGroupSeparator(), "");
                }
                break;
            case 7:
            case 167:

                if ((StringUtil.indexOf(s, format.getNumberGroupSeparator()) != -1)) {
                    s = StringUtil.replace(s, format.getNumberGroupSeparator(), "");
                }
                break;

            case 383:

                // The currency symbol is removed before the parentheses check, so "($5)" still has
                // parentheses at both ends.
                if ((StringUtil.indexOf(s, format.getCurrencySymbol()) != -1)) {
                    s = StringUtil.copyString(StringUtil.replace(s, format.getCurrencySymbol(), ""));
                }

                if (s.startsWith("(") && s.endsWith(")")) {
                    s = StringUtil.copyString(StringUtil.substring(s, 1, (s.length() - 2)));
                    s = format.getNegativeSign() + s;
                }

                if ((StringUtil.indexOf(s, format.getNumberGroupSeparator()) != -1)) {
                    s = StringUtil.replace(s, format.getNumberGroupSeparator(), "");
                }
        }

        // 0x20 = AllowDecimalPoint, 0x100 = AllowCurrencySymbol
        boolean hasDecimalPointFlag = (style & 0x20) != 0;
        boolean hasCurrencyFlag = (style & 0x100) != 0;

        try {
            // Without 0x20 any decimal separator is a FormatException. Style 7 lacks that bit,
            // while 111, 167 and 383 all have it.
            if (hasDecimalPointFlag == false) {
                if (StringUtil.contains(s, hasCurrencyFlag ? format.getCurrencyDecimalSeparator() : format.getNumberDecimalSeparator())) {
                    throw new FormatException();
                }
            } else {
                // The culture separator, the currency one when 0x100 is set as in 383, is
                // rewritten to ".", the only point BigDecimal accepts.
                String separator = hasCurrencyFlag ? format.getCurrencyDecimalSeparator() : format.getNumberDecimalSeparator();
                if ((StringUtil.indexOf(s, separator) != -1))
                {
                    s = StringUtil.replace(s, separator, ".");
                }
            }

            // BigDecimal syntax allows a sign and an exponent such as 1E5. Anything else raises
            // NumberFormatException, which is rethrown below as FormatException.
            BigDecimal result_ = new BigDecimal(s);

            // The range is checked on the raw value before fromBigDecimal trims precision.
            // OverflowException is not caught here.
            if (result_.compareTo(MaxValue.value) <= 0 && result_.compareTo(MinValue.value) >= 0) {
                result[0] = fromBigDecimal(result_);
            } else {
                throw new OverflowException();
            }

            return true;

        } catch (NumberFormatException ex) {
            throw new FormatException(ex.getMessage());
        }
    }

    /**
     * The sign is ignored and trailing zeros count: zero counts as 1, -120 as 3, and 1.50
     * (unscaled 150) as 3.
     */
    private static int countDigits(BigDecimal number) {
        int numberOfDigits = 0;
        BigInteger value = number.unscaledValue();
        boolean isNegative = value.signum() == -1;
        numberOfDigits = value.toString().length();

        if (isNegative)
            numberOfDigits--; // if number negative reduce one digit by the negative sign.
        return numberOfDigits;
    }

    /**
     * bits[0] is read from the lowest-order 4 bytes of the magnitude, bits[1] from the next 4 and
     * bits[2] from the highest 4. bits[3] is read from a 4-byte array holding the sign flag 0x80
     * in byte 0 and the scale in byte 1.
     */
    public static int[] getBits(Decimal d) {
        int[] bits = new int[4];
        boolean sign = false;

        // Only the magnitude is encoded; the sign is kept as a flag.
        if (lessThan(d, Zero)) {
            d = negate(d);
            sign = true;
        }

        BigDecimal value = d.value;
        int scale = value.scale();

        // A negative scale, as in 1E+2, is expanded to scale 0 so the unscaled value is the
        // integer 100. Raising the scale needs no rounding.
        if (scale < 0) {
            value = value.setScale(0);
            scale = 0;
        }

        BigInteger unscaledValue = value.unscaledValue();

        // Big-endian two's complement; a positive magnitude may carry a leading zero sign byte.
        byte[] bytes = unscaledValue.toByteArray();

        byte[] bytesCopy = new byte[12];
        // Copies from the least significant end, right-aligned into 12 bytes, and stops after the
        // first byte or after 12. 5 lands in bytesCopy[11] with leading zeros above it, and a
        // thirteenth, leading sign byte is dropped.
        for (int i = bytes.length - 1, j = bytesCopy.length - 1; j >= 0; j--, i--) {
            bytesCopy[j] = bytes[i];

            if (i == 0) {
                break;
            }
        }

        byte[] scaleInBytes = new byte[4];// scale and sign
        if (scale > 0) {
            // The scale is stored as a single byte.
            scaleInBytes[1] = (byte) scale;
        }

        if (sign) {
            scaleInBytes[0] = (byte) 128;
        }

        byte[] p1 = new byte[4];
        byte[] p2 = new byte[4];
        byte[] p3 = new byte[4];

        p1[3] = bytesCopy[11];
        p1[2] = bytesCopy[10];
        p1[1] = bytesCopy[9];
        p1[0] = bytesCopy[8];

        p2[3] = bytesCopy[7];
        p2[2] = bytesCopy[6];
        p2[1] = bytesCopy[5];
        p2[0] = bytesCopy[4];

        p3[3] = bytesCopy[3];
        p3[2] = bytesCopy[2];
        p3[1] = bytesCopy[1];
        p3[0] = bytesCopy[0];

        bits[0] = BitConverter.toInt32(p1, 0, false);
        bits[1] = BitConverter.toInt32(p2, 0, false);
        bits[2] = BitConverter.toInt32(p3, 0, false);
        bits[3] = BitConverter.toInt32(scaleInBytes, 0, false);

        return bits;
    }


    public static boolean greaterOrEqual(Decimal d1, Decimal d2)
    {
        if (d1 == null || d2 == null) {
            return false;
        }
        return compare(d1, d2) >= 0;
    }


    public static long toUInt64(Decimal value) {
        if (greaterThan(value, new Decimal("18446744073709551615")) || lessThan(value, fromLongCapped(0L))) {
            throw new OverflowException("Value is greater than UInt64.MaxValue or less than UInt64.MinValue");
        }

        // The upper bound 18446744073709551615 passes and longValue keeps the low 64 bits, so it
        // returns -1L as the bit pattern.
        return round(value).value.longValue();
    }

    public static float toSingle(Decimal value) {
        return Convert.toSingle(value);
    }

    public static Decimal fromInteger(int value) {
        return fromInt(value);
    }

    public static Decimal fromLongCapped(long value) {
        BigDecimal bigDecimal = new BigDecimal(value & 0xFFFFFFFFFFFFFFFFL);
        if (bigDecimal.scale() > 20) {
            bigDecimal = bigDecimal.setScale(20, BigDecimal.ROUND_HALF_UP);
        }
        return new Decimal(bigDecimal);
    }

    public static Decimal negate(Decimal value) {
        // Goes through the range-checked constructor; MinValue and MaxValue are symmetric, so
        // negation cannot overflow.
        return new Decimal(value.value.negate());
    }

    public static Decimal sum(Decimal d1, Decimal d2)
    {
        return Decimal.add(d1, d2);
    }

    public static boolean lessThan(Decimal d1, Decimal d2)
    {
        if (d1 == null || d2 == null) {
            return false;
        }
        return compare(d1, d2) < 0;
    }

    public static Decimal fromSByte(byte value)
    {
        return fromInt(value);
    }

    public static Decimal fromDoubleValue(double value)
    {
        return fromDouble(value);
    }

    public static Decimal fromFloatValue(float value)
    {
        return fromFloat(value);
    }

    public static Decimal fromUInt16(int value)
    {
        // The mask keeps 16 bits: -1 gives 65535, 70000 gives 4464.
        return fromInt(value & 0xFFFF);
    }

    public static Decimal fromLongExact(long value)
    {
        BigDecimal bigDecimal = new BigDecimal(value);

        if (bigDecimal.scale() > 19) {
            bigDecimal = bigDecimal.setScale(19, BigDecimal.ROUND_HALF_UP);
        }
        return new Decimal(bigDecimal);
    }

    /**
     * One trailing fractional zero is dropped per pass while the plain text contains a decimal
     * point; 0.100 becomes 0.1. setScale without a rounding mode
     * cannot fail here, since only a zero digit is removed.
     */
    public static Decimal normalize(Decimal val)
    {
        BigDecimal value = val.value;
        // toPlainString always uses "." whatever the current culture
        String decimalSeparator = ".";
        // strip trailing zeros of the fractional part
        String toPlain = value.toPlainString();
        while (toPlain.endsWith("0"))
        {
            if (toPlain.indexOf(decimalSeparator) != -1)
            {
                value = value.setScale(value.scale() - 1);
                toPlain = value.toPlainString();
            }
            else break;
        }

        return new Decimal(value);
    }

    public static Decimal subtract(Decimal d1, Decimal d2) {
        if (d1 == null || d2 == null) {
            return null;
        }
        // Null operands yield null; fromBigDecimal trims the result's precision.
        return fromBigDecimal(d1.value.subtract(d2.value));
    }

    public static Decimal parseWithProvider(String s, FormatProvider provider) {
        return Decimal.parseWithStyle(s, 111, provider);
    }

    public static Decimal fromInt64(long value)
    {
        return fromLong(value);
    }

    public static Decimal increment(Decimal value)
    {
        // The argument itself is changed, so the caller's Decimal now holds the new value, and a
        // separate copy sharing that BigDecimal is returned. Stepping past MaxValue throws from
        // the constructor before the field is assigned.
        value.value = fromBigDecimal(value.value.add(BigDecimal.ONE)).value;
        return value.copy();
    }

    public static Decimal minus(Decimal d1, Decimal d2)
    {
        return Decimal.subtract(d1, d2);
    }

    public static byte toByte(Decimal value) {
        if (greaterThan(value, fromInt(255)) || lessThan(value, Zero)) {
            throw new OverflowException("Value is greater than Byte.MaxValue or less than Byte.MinValue");
        }

        // byteValue keeps the low 8 bits, returned as a signed Java byte: 200 comes back as -56,
        // bit pattern 0xC8.
        return (byte) (round(value).value.byteValue() & 0xFF);
    }

    public static boolean lessOrEqualValue(Decimal d1, Decimal d2)
    {
        if (d1 == null || d2 == null)
            return false;

        return Decimal.compare(d1, d2) <= 0;
    }

    public static char toChar(Decimal value)
    {
        // The range is checked on the untruncated value, and the fraction is then discarded, so
        // 65.9 gives 'A'.
        if (greaterThan(value, fromInt(65535)) || lessThan(value, fromLongExact(0L)))
        {
            throw new OverflowException("Value was either too large or too small for an Char.");
        }

        return (char)toLongTruncated(value);
    }

    public static Decimal fromInt64Direct(long value)
    {
        return fromLongExact(value);
    }

    public static Decimal multiply(Decimal d1, Decimal d2)
    {
        return Decimal.productOf(d1, d2);
    }

    private static long toLongTruncated(Decimal value)
    {
        //Discard any fractional part of the number
        return value.value.longValue();
    }

    public static double doubleValue(Decimal d)
    {
        return d.value.doubleValue();
    }

    public static BigDecimal toBigDecimal(Decimal d)
    {
        // Returns the internal BigDecimal itself, which is immutable.
        return d.value;
    }

    public static boolean valueEquals(Decimal d1, Decimal d2)
    {
        boolean ret = false;
        // The numeric comparison comes first, so 1.0 and 1.00 match; otherwise the getBits words
        // are compared. Null arguments fail inside compare.
        if (Decimal.compare(d1, d2) == 0)
        {
            ret = true;
        }
        else
        {
            boolean isEqual = equalsBits(d1, d2);
            if (isEqual)
            {
                ret = true;
            }
        }
        return ret;
    }

    public static float floatValue(Decimal d)
    {
        return d.value.floatValue();
    }

    public static Decimal fromUnsignedLong(long val)
    {
        return fromLongCapped(val);
    }

    public static Decimal quotient(Decimal d1, Decimal d2)
    {
        return Decimal.divide(d1, d2);
    }

    public static Decimal productOf(Decimal d1, Decimal d2)
    {
        if (d1 == null || d2 == null) {
            return null;
        }
        // A zero operand returns the shared Zero constant.
        if (d1.isZero() || d2.isZero())
            return Zero;
        BigDecimal bigDecimal = d1.value.multiply(d2.value);

        // Same clean-up as divide: 2.5 × 4 = 10.0 strips to 1E+1, which is reset to 10.
        bigDecimal = bigDecimal.stripTrailingZeros();
        if (bigDecimal.scale() < 0)
        {
            bigDecimal = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP);
        }

        return Decimal.fromBigDecimal(bigDecimal);
    }

    public static short toInt16(Decimal value)
    {
        if (greaterThan(value, fromInt(32767)) || lessThan(value, fromInt(-32768)))
        {
            throw new OverflowException("Value is greater than Int16.MaxValue or less than Int16.MinValue");
        }

        return round(value).value.shortValue();
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object obj) {
        copyTo((Decimal) obj);
    }

    @Override
    public String readString(FormatProvider iFormatProvider) {
        return parseString("G", iFormatProvider);
    }

    @Override
    public short readShort(FormatProvider iFormatProvider) {
        return Convert.toInt16(this);
    }

    @Override
    public int readInt(FormatProvider iFormatProvider) {
        return Convert.toInt32(this);
    }

    @Override
    public long readLong(FormatProvider iFormatProvider) {
        return Convert.toInt64(this);
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public int compareTo(Object d) {
        // The cast means a non-Decimal argument raises ClassCastException.
        return compareDecimal((Decimal) d);
    }

    @Override
    public String parseString(String format, FormatProvider formatProvider) {
        return NumberFormatter.format(format, this, formatProvider);
    }


    public boolean isZero() {
        // Numeric comparison, so 0.000 also counts as zero.
        return equalsDecimal(Zero);
    }

    @Override
    public boolean readBoolean(FormatProvider iFormatProvider) {
        return Convert.toBoolean(this);
    }

    @Override
    public byte readByte(FormatProvider iFormatProvider) {
        return Convert.toSByte(this);
    }

    public int compareDecimal(Decimal value) {
        return compare(this, value);
    }

    @Override
    public boolean equals(Object obj) {
        // Integer, Long and Double are converted and compared by value; a NaN or infinite Double
        // makes fromDouble throw OverflowException instead of returning false.
        if (!(obj instanceof Decimal)) {
            if (obj instanceof Integer) {
                return equalsDecimal(fromInt(Convert.toInt32(obj)));
            } else if (obj instanceof Long) {
                return equalsDecimal(fromLongExact(Convert.toInt64(obj)));
            } else if (obj instanceof Double) {
                return equalsDecimal(fromDouble(Convert.toDouble(obj)));
            }
            return false;
        } else {
            return valueEquals((Decimal) obj, this);
        }
    }

    @Override
    public char readChar(FormatProvider iFormatProvider) {
        throw new InvalidCastException();
    }

    @Override
    public float readFloat(FormatProvider iFormatProvider) {
        return Convert.toSingle(this);
    }

    public boolean equalsDecimal(Decimal value) {
        return valueEquals(value, this);
    }

    @Override
    public int hashCode() {
        // Zero hashes to 0 at any scale. Other values strip trailing zeros first, so 1.0 and 1.00,
        // which equals treats as equal, hash the same.
        return value.signum() == 0 ? 0 : value.stripTrailingZeros().hashCode();
    }

    @Override
    public byte readSignedByte(FormatProvider iFormatProvider) {
        return Convert.toByte(this);
    }

    public Decimal copy() {
        // The new instance shares the same immutable BigDecimal.
        Decimal pairDecimal = new Decimal();
        copyTo(pairDecimal);
        return pairDecimal;
    }

    @Override
    public DateTime readDateTime(FormatProvider iFormatProvider) {
        throw new InvalidCastException();
    }

    @Override
    public int readUnsignedInt(FormatProvider iFormatProvider) {
        return Convert.toUInt16(this);
    }

    @Override
    public Decimal readDecimal(FormatProvider iFormatProvider) {
        // Returns this instance, not a copy.
        return this;
    }

    public void copyTo(Decimal dst) {
        // Only the reference is copied; later assignments to either field do not affect the other.
        dst.value = this.value;
    }

    @Override
    public long readInt64(FormatProvider iFormatProvider) {
        return Convert.toUInt32(this);
    }

    @Override
    public String toString() {
        FormatProvider iFormatProvider = null;
        // Formats with "G" and a null provider through NumberFormatter.
        return parseString("G", iFormatProvider);

    }

    @Override
    public double readDouble(FormatProvider iFormatProvider) {
        return Convert.toDouble(this);
    }

    @Override
    public long readUnsignedLong(FormatProvider iFormatProvider) {
        return Convert.toUInt64(this);
    }

    public static boolean lessOrEqual(Decimal d1, Decimal d2) { return lessOrEqualValue(d1, d2); }
}
