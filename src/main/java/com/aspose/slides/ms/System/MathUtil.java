/*
 * Static math helpers, most forwarding to java.lang.Math, plus versions with extra rules:
 * NaN-propagating min and max, abs that throws OverflowException on the minimum int or long, and
 * sign that throws on NaN. Rounding takes a mode in which 0 means half to even and 1 means away
 * from zero, matching MidpointRoundingInfo. Whole-number rounding of doubles is built here from
 * floor and ceiling, while rounding to a number of digits passes through Decimal and back. Decimal
 * values have their own half-even and away-from-zero helpers.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.OverflowException;

public class MathUtil
{
	public static double log10(double x)
	{
		return Math.log10(x);
	}

	public static double sin(double x)
	{
		return Math.sin(x);
	}

	public static double cos(double x)
	{
		return Math.cos(x);
	}

	public static double sqrt(double x)
	{
		return Math.sqrt(x);
	}

	public static double tan(double x)
	{
		return Math.tan(x);
	}

	public static byte max(byte val1, byte val2)
	{
		// Compares the bytes as unsigned 0..255: max((byte) -1, (byte) 1) returns -1, since 255 >
		// 1.
		return (val1 & 0xFF) > (val2 & 0xFF) ? val1 : val2;
	}

	public static double abs(double x)
	{
		return x < 0 ? -x : x;
	}

	// Logarithm of x in base y.
	public static double remainder(double x, double y)
	{
		// Base 1 has a log of 0 as divisor, so it is answered with NaN directly. Otherwise
		// remainder(8, 2) gives 3.
		if (y == 1) return Double.NaN;
		double r = log(x) / log(y);
		// A -0.0 result compares equal to 0 and is returned as 0.
		return r == 0 ? 0 : r;
	}

	public static double round(double d, int digits)
	{
		if (Double.isInfinite(d) || Double.isNaN(d))
			return d;
		// Only 0 to 15 digits are accepted. Digits 0 rounds to even directly, and other counts go
		// through Decimal with mode 0.
		if (digits < 0 || digits > 15)
			throw new ArgumentOutOfRangeException("Value is too small or too big.");
		if (digits == 0)
			return roundHalfEven(d);
		return roundHelper(d, digits, (short) 0);
	}

	/**
	 * Rounds to the nearest whole number, a half to the even one (2.5 gives 2).
	 */
	public static double round(double d)
	{
		return roundHalfEven(d);
	}

	public static double round(double d, int digits, short mode)
	{
		return roundToDigits(d, digits, mode);
	}

	public static double roundToDigits(double d, int digits, short mode)
	{
		if (Double.isInfinite(d) || Double.isNaN(d))
			return d;
		// Only modes 0 and 1 are allowed, and the message names the bad mode through
		// EnumBase.getName.
		if (mode != 0 && mode != 1)
			throw new ArgumentException(StringUtil.concatStrings("The value '", EnumBase.getName(MidpointRounding.class, mode), "' is not valid for this usage of the type MidpointRounding."), "mode");
		if (digits == 0)
			return roundToMode(d, mode);
		return roundHelper(d, digits, mode);
	}

	public static double roundToMode(double x, short mode)
	{
		if (Double.isInfinite(x) || Double.isNaN(x))
			return x;
		if (mode != 0 && mode != 1)
			throw new ArgumentException(StringUtil.concatStrings("The value '", EnumBase.getName(MidpointRounding.class, mode), "' is not valid for this usage of the type MidpointRounding."), "mode");
		if (mode == 0)
			return roundHalfEven(x);
		// Away from zero: 2.5 gives floor(3.0) = 3 and -2.5 gives ceiling(-3.0) = -3.
		if (x > 0)
			return floor(x + 0.5);
		else
			return ceiling(x - 0.5);
	}

	public static float abs(float x)
	{
		return x < 0 ? -x : x;
	}

	public static float max(float x, float y)
	{
		if (SingleUtil.isNaN(x) || SingleUtil.isNaN(y))
			return Float.NaN;
		return x > y ? x : y;
	}

	public static int abs(int x)
	{
		// -Integer.MIN_VALUE does not fit in an int, so it throws instead of returning a negative
		// value.
		if (x == Integer.MIN_VALUE)
			throw new OverflowException("Value is too small.");
		return x < 0 ? -x : x;
	}

	public static int max(int val1, int val2)
	{
		return val1 > val2 ? val1 : val2;
	}

	public static int divRem(int x, int y, int[] ref)
	{
		// The remainder goes into ref[0] and takes the dividend's sign: divRem(-7, 2, ref) returns
		// -3 with ref[0] = -1. A y of 0 throws ArithmeticException.
		ref[0] = x % y;
		return x / y;
	}

	public static long abs(long x)
	{
		if (x == Long.MIN_VALUE)
			throw new OverflowException("Value is too small.");
		return x < 0 ? -x : x;
	}

	public static long max(long val1, long val2)
	{
		return val1 > val2 ? val1 : val2;
	}

	public static Decimal roundHalfEvenDecimal(Decimal value)
	{
		Decimal integerPart = Decimal.truncate(value);
		Decimal decimalPart = Decimal.minus(value, integerPart);
		// Rounds half to even by testing whether the integer part is odd, through twice the
		// fraction of half of it: 3.5 gives 4, 2.5 gives 2 and 2.6 gives 3.
		return Decimal.equal(decimalPart, new Decimal("0.5")) && Decimal.notEquals(Decimal.multiply(new Decimal("2.0"), Decimal.minus(Decimal.quotient(integerPart, new Decimal("2.0")), Decimal.truncate(Decimal.quotient(integerPart, new Decimal("2.0"))))), new Decimal("0.0")) || Decimal.greaterThan(decimalPart, new Decimal("0.5")) ? Decimal.increment(integerPart) : integerPart;
	}

	public static Decimal roundDecimal(Decimal d, short mode)
	{
		if (mode != 0 && mode != 1)
			throw new ArgumentException(StringUtil.concatStrings("The value '", EnumBase.getName(MidpointRounding.class, mode), "' is not valid for this usage of the type MidpointRounding."), "mode");
		if (mode == 0)
			return roundHalfEvenDecimal(d);
		return roundDecimalHelper(d);
	}

	public static short max(short val1, short val2)
	{
		return val1 > val2 ? val1 : val2;
	}

	public static double acos(double x)
	{
		return Math.acos(x);
	}

	public static double floor(double x)
	{
		return Math.floor(x);
	}

	public static double max(double x, double y)
	{
		if (DoubleUtil.isNaN(x) || DoubleUtil.isNaN(y))
			return Double.NaN;
		return x > y ? x : y;
	}

	public static long min(long val1, long val2)
	{
		return val1 < val2 ? val1 : val2;
	}

	public static Decimal absDecimal(Decimal x)
	{
		return Decimal.lessThan(x, Decimal.fromInt(0)) ? Decimal.minus(Decimal.fromInt(0), x) : x;
	}

	public static double asin(double x)
	{
		return Math.asin(x);
	}

	public static double ceiling(double x)
	{
		if (Double.isInfinite(x) || Double.isNaN(x))
			return x;
		// Built on floor: 2.3 gives 2 + 1 = 3, -2.5 gives -3 + 1 = -2, and whole numbers come back
		// unchanged.
		double num = floor(x);
		if (num != x)
			return num + 1;
		return num;
	}

	public static double min(double x, double y)
	{
		if (DoubleUtil.isNaN(x) || DoubleUtil.isNaN(y))
			return Double.NaN;
		return x < y ? x : y;
	}

	private static double roundHelper(double d, int digits, short mode)
	{
		// Converts to Decimal, lets Decimal.roundTo round to the digit count with the given mode,
		// and converts back to double.
		Decimal dec = Decimal.fromDouble(d);
		dec = Decimal.roundTo(dec, digits, mode);
		return Decimal.toDouble(dec);
	}

	public static float min(float x, float y)
	{
		if (SingleUtil.isNaN(x) || SingleUtil.isNaN(y))
			return Float.NaN;
		return x < y ? x : y;
	}

	public static int sign(float x)
	{
		if (SingleUtil.isNaN(x))
			throw new com.aspose.slides.exceptions.ArithmeticException("NAN");
		if (x > 0)
			return 1;
		else
			return x == 0 ? 0 : -1;
	}

	public static int sign(int x)
	{
		return x > 0 ? 1 : (x == 0 ? 0 : -1);
	}

	public static int min(int val1, int val2)
	{
		return val1 < val2 ? val1 : val2;
	}

	public static long maxUnsigned(long x, long y)
	{
		// Treats the low 32 bits of each argument as an unsigned int and returns the masked value:
		// maxUnsigned(-1, 5) returns 4294967295.
		long ux = x & 0xFFFFFFFFL;
		long uy = y & 0xFFFFFFFFL;
		return ux > uy ? ux : uy;
	}

	static Decimal roundDecimalHelper(Decimal d)
	{
		Decimal integerPart = Decimal.truncate(d);
		Decimal decimalPart = Decimal.minus(d, integerPart);
		// Half away from zero: 2.5 gives 3, and -2.5, whose integer part -2 lies 0.5 above it,
		// gives -3.
		return Decimal.greaterOrEqual(decimalPart, new Decimal("0.5")) ? Decimal.increment(integerPart) : (Decimal.greaterOrEqual(Decimal.minus(integerPart, d), new Decimal("0.5")) ? Decimal.minus(integerPart, Decimal.fromInt(1)) : integerPart);
	}

	public static double roundHalfEven(double x)
	{
		if (Double.isInfinite(x) || Double.isNaN(x))
			return x;
		// Zero is returned as given, which keeps the sign of -0.0.
		if (x == 0)
			return x;
		double floor = floor(x);
		double ceiling = ceiling(x);
		// The nearer neighbour wins, and on a tie the even one does. 3.5 has the odd floor 3, so
		// it gives 4. -2.5 has the floor -3, whose remainder -1 has absolute value 1, so it gives
		// -2.
		if (abs(ceiling - x) != abs(floor - x))
			return abs(ceiling - x) > abs(floor - x) ? floor : ceiling;
		return abs(floor % 2) == 1 ? ceiling : floor;
	}

	public static double atan2(double x, double y)
	{
		return Math.atan2(x, y);
	}

	public static long minUnsigned(long x, long y)
	{
		long ux = x & 0xFFFFFFFFL;
		long uy = y & 0xFFFFFFFFL;
		return ux < uy ? ux : uy;
	}

	public static double atan(double x)
	{
		return Math.atan(x);
	}

	public static double truncate(double x)
	{
		if (Double.isInfinite(x) || Double.isNaN(x))
			return x;
		// Drops the fraction toward zero: 2.7 gives 2 and -2.7 gives -2.
		if (x > 0)
			return floor(x);
		if (x < 0)
			return ceiling(x);
		return x;
	}

	public static double pow(double x, double y)
	{
		// Math.pow(NaN, 0) would be 1.0, but this check makes any NaN base give NaN.
		if (DoubleUtil.isNaN(x))
			return Double.NaN;
		return Math.pow(x, y);
	}

	public static double exp(double x)
	{
		return Math.exp(x);
	}

	public static int sign(double x)
	{
		// -0.0 compares equal to 0, so it gives 0.
		if (DoubleUtil.isNaN(x))
			throw new com.aspose.slides.exceptions.ArithmeticException("NAN");
		if (x > 0)
			return 1;
		else
			return x == 0 ? 0 : -1;
	}

	public static double log(double x)
	{
		return Math.log(x);
	}

	public static float absF(float x)
	{
		return Math.abs(x);
	}

	public static double ceilingDouble(double x)
	{
		return Math.ceil(x);
	}

	public static int maxInt(int a, int b)
	{
		return Math.max(a, b);
	}

	/**
	 * The nearest whole number, a midpoint to the even one.
	 */
	public static float roundToInteger(float x)
	{
		return (float) Math.rint(x);
	}
}
