package com.aspose.slides.internal.drawing;

/**
 * A colour held as one 32-bit ARGB value (alpha in the top byte, then red, green, blue). The
 * empty colour is a separate state: it has the value 0 but is not equal to transparent black.
 */
public class DrawingColor
{
	public static final DrawingColor EMPTY = new DrawingColor();

	private int argb;
	private boolean known;

	public DrawingColor()
	{
	}

	private DrawingColor(int argb)
	{
		this.argb = argb;
		this.known = true;
	}

	public static DrawingColor fromArgb(int argb)
	{
		return new DrawingColor(argb);
	}

	/**
	 * Each component must lie in 0..255; a value outside that range throws rather than being
	 * masked into another colour.
	 */
	public static DrawingColor fromArgb(int alpha, int red, int green, int blue)
	{
		checkByte(alpha, "alpha");
		checkByte(red, "red");
		checkByte(green, "green");
		checkByte(blue, "blue");
		return new DrawingColor(alpha << 24 | red << 16 | green << 8 | blue);
	}

	/** The colour of baseColor with its alpha replaced. */
	public static DrawingColor fromArgb(int alpha, DrawingColor baseColor)
	{
		checkByte(alpha, "alpha");
		return new DrawingColor(alpha << 24 | baseColor.argb & 0xFFFFFF);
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

	public DrawingColor copy()
	{
		DrawingColor result = new DrawingColor();
		copyTo(result);
		return result;
	}

	public void copyTo(DrawingColor target)
	{
		target.argb = argb;
		target.known = known;
	}

	public static DrawingColor getDefaultColor()
	{
		return EMPTY;
	}

	public static DrawingColor defaultColor()
	{
		return EMPTY;
	}

	public static DrawingColor getDefault()
	{
		return EMPTY;
	}

	public static boolean areEqual(DrawingColor a, DrawingColor b)
	{
		return a.argb == b.argb && a.known == b.known;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof DrawingColor && areEqual(this, (DrawingColor) obj);
	}

	@Override
	public int hashCode()
	{
		return known ? argb : 0x5A5A5A5A;
	}

	@Override
	public String toString()
	{
		return known ? "DrawingColor [A=" + getA() + ", R=" + getR() + ", G=" + getG() + ", B=" + getB() + "]" : "DrawingColor [Empty]";
	}
}
