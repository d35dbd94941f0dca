package com.aspose.slides.internal.numerics;

/**
 * An unsigned 32-bit fraction as TIFF stores it: numerator over denominator.
 */
public class Rational
{
	private final long numerator;
	private final long denominator;

	public Rational(long numerator, long denominator)
	{
		this.numerator = numerator;
		this.denominator = denominator;
	}

	public long getNumerator()
	{
		return numerator;
	}

	public long getDenominator()
	{
		return denominator;
	}
}
