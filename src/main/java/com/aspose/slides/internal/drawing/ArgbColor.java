package com.aspose.slides.internal.drawing;

/**
 * A colour held as one 32-bit ARGB value (alpha in the top byte, then red, green, blue). The
 * empty colour is a separate state: it has the value 0 but is not equal to transparent black.
 */
public class ArgbColor
{
	public static final ArgbColor EMPTY = new ArgbColor();
	public static final ArgbColor DEFAULT = EMPTY;

	private int argb;
	private boolean known;

	public ArgbColor()
	{
	}

	private ArgbColor(int argb)
	{
		this.argb = argb;
		this.known = true;
	}

	public static ArgbColor fromArgb(int argb)
	{
		return new ArgbColor(argb);
	}

	/**
	 * Each component must lie in 0..255; a value outside that range throws rather than being
	 * masked into another colour.
	 */
	public static ArgbColor fromArgb(int alpha, int red, int green, int blue)
	{
		checkByte(alpha, "alpha");
		checkByte(red, "red");
		checkByte(green, "green");
		checkByte(blue, "blue");
		return new ArgbColor(alpha << 24 | red << 16 | green << 8 | blue);
	}

	/** The colour of baseColor with its alpha replaced. */
	public static ArgbColor fromArgb(int alpha, ArgbColor baseColor)
	{
		checkByte(alpha, "alpha");
		return new ArgbColor(alpha << 24 | baseColor.argb & 0xFFFFFF);
	}

	private static void checkByte(int value, String name)
	{
		if (value < 0 || value > 255)
			throw new IllegalArgumentException("Value of '" + value + "' is not valid for '" + name + "'. '" + name + "' should be greater than or equal to 0 and less than or equal to 255.");
	}

	public int getA()
	{
		return argb >>> 24;
	}

	public int getR()
	{
		return argb >> 16 & 0xFF;
	}

	public int getG()
	{
		return argb >> 8 & 0xFF;
	}

	public int getB()
	{
		return argb & 0xFF;
	}

	public int toArgb()
	{
		return argb;
	}

	public boolean isEmpty()
	{
		return !known;
	}

	public ArgbColor copy()
	{
		ArgbColor result = new ArgbColor();
		copyTo(result);
		return result;
	}

	public void copyTo(ArgbColor target)
	{
		target.argb = argb;
		target.known = known;
	}

	public int getRed()
	{
		return getR();
	}

	public int getGreen()
	{
		return getG();
	}

	public int getBlue()
	{
		return getB();
	}

	public int getAlpha()
	{
		return getA();
	}

	public static ArgbColor getDefault()
	{
		return EMPTY;
	}

	public ArgbColor cloneColor()
	{
		return copy();
	}

	public static boolean areEqual(ArgbColor a, ArgbColor b)
	{
		return a.argb == b.argb && a.known == b.known;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof ArgbColor && areEqual(this, (ArgbColor) obj);
	}

	@Override
	public int hashCode()
	{
		return known ? argb : 0x5A5A5A5A;
	}

	@Override
	public String toString()
	{
		return known ? "ArgbColor [A=" + getA() + ", R=" + getR() + ", G=" + getG() + ", B=" + getB() + "]" : "ArgbColor [Empty]";
	}
}
