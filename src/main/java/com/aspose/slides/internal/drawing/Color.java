package com.aspose.slides.internal.drawing;

/**
 * A colour held as one 32-bit ARGB value (alpha in the top byte, then red, green, blue). The
 * empty colour is a separate state: it has the value 0 but is not equal to transparent black.
 */
public class Color
{
	public static final Color EMPTY = new Color();
	public static final Color empty = EMPTY;
	public static final Color Empty = EMPTY;
	public static final Color DEFAULT = EMPTY;

	private int argb;
	private boolean known;

	public Color()
	{
	}

	private Color(int argb)
	{
		this.argb = argb;
		this.known = true;
	}

	public static Color fromArgb(int argb)
	{
		return new Color(argb);
	}

	/**
	 * Each component must lie in 0..255; a value outside that range throws rather than being
	 * masked into another colour.
	 */
	public static Color fromArgb(int alpha, int red, int green, int blue)
	{
		checkByte(alpha, "alpha");
		checkByte(red, "red");
		checkByte(green, "green");
		checkByte(blue, "blue");
		return new Color(alpha << 24 | red << 16 | green << 8 | blue);
	}

	/** The colour of baseColor with its alpha replaced. */
	public static Color fromArgb(int alpha, Color baseColor)
	{
		checkByte(alpha, "alpha");
		return new Color(alpha << 24 | baseColor.argb & 0xFFFFFF);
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

	public Color copy()
	{
		Color result = new Color();
		copyTo(result);
		return result;
	}

	public void copyTo(Color target)
	{
		target.argb = argb;
		target.known = known;
	}

	public static Color fromRgb(int red, int green, int blue)
	{
		return fromArgb(255, red, green, blue);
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

	public static Color getDefault()
	{
		return EMPTY;
	}

	public static Color getEmpty()
	{
		return EMPTY;
	}

	public static Color empty()
	{
		return EMPTY;
	}

	public Color cloneValue()
	{
		return copy();
	}

	public void copyFrom(Color source)
	{
		source.copyTo(this);
	}

	public static int toArgb(Color color)
	{
		return color.toArgb();
	}

	/** null stands for the empty colour. */
	public static Color fromNullableArgb(Integer argb)
	{
		return argb == null ? EMPTY.copy() : fromArgb(argb);
	}

	/** The empty colour gives null. */
	public static Integer toNullableArgb(Color color)
	{
		return color.isEmpty() ? null : color.toArgb();
	}

	public static Color fromInteger(Integer argb)
	{
		return fromNullableArgb(argb);
	}

	public static Integer toInteger(Color color)
	{
		return toNullableArgb(color);
	}

	public static Color getWhite()
	{
		return fromArgb(0xFFFFFFFF);
	}

	public static Color getBlack()
	{
		return fromArgb(0xFF000000);
	}

	/**
	 * The lightness of the colour in HSL terms, 0..1: the mean of the largest and smallest of the
	 * red, green and blue components.
	 */
	public float getBrightness()
	{
		int max = Math.max(getR(), Math.max(getG(), getB()));
		int min = Math.min(getR(), Math.min(getG(), getB()));
		return (max + min) / 510f;
	}

	public int getValue()
	{
		return argb;
	}

	public static boolean notEqual(Color a, Color b)
	{
		return !areEqual(a, b);
	}

	public static boolean areEqual(Color a, Color b)
	{
		return a.argb == b.argb && a.known == b.known;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof Color && areEqual(this, (Color) obj);
	}

	@Override
	public int hashCode()
	{
		return known ? argb : 0x5A5A5A5A;
	}

	@Override
	public String toString()
	{
		return known ? "Color [A=" + getA() + ", R=" + getR() + ", G=" + getG() + ", B=" + getB() + "]" : "Color [Empty]";
	}
}
