package com.aspose.slides.internal.numerics;

/**
 * A signed 32-bit fraction as TIFF stores it: numerator over denominator.
 */
public class SignedRational
{
	private final int numerator;
	private final int denominator;

	public SignedRational(int numerator, int denominator)
	{
		this.numerator = numerator;
		this.denominator = denominator;
	}

	public int getNumerator()
	{
		return numerator;
	}

	public int getDenominator()
	{
		return denominator;
	}
}
