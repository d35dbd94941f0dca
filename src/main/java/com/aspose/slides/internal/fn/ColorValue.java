package com.aspose.slides.internal.fn;

/**
 * A colour held as one 32-bit ARGB value (alpha in the top byte, then red, green, blue). The
 * empty colour is a separate state: it has the value 0 but is not equal to transparent black.
 */
public class ColorValue
{
	public static final ColorValue EMPTY = new ColorValue();
	public static final ColorValue empty = EMPTY;

	private int argb;
	private boolean known;

	public ColorValue()
	{
	}

	private ColorValue(int argb)
	{
		this.argb = argb;
		this.known = true;
	}

	public static ColorValue fromArgb(int argb)
	{
		return new ColorValue(argb);
	}

	/**
	 * Each component must lie in 0..255; a value outside that range throws rather than being
	 * masked into another colour.
	 */
	public static ColorValue fromArgb(int alpha, int red, int green, int blue)
	{
		checkByte(alpha, "alpha");
		checkByte(red, "red");
		checkByte(green, "green");
		checkByte(blue, "blue");
		return new ColorValue(alpha << 24 | red << 16 | green << 8 | blue);
	}

	/** The colour of baseColor with its alpha replaced. */
	public static ColorValue fromArgb(int alpha, ColorValue baseColor)
	{
		checkByte(alpha, "alpha");
		return new ColorValue(alpha << 24 | baseColor.argb & 0xFFFFFF);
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

	/** The same colour as a drawing colour; the empty colour stays empty. */
	public com.aspose.slides.internal.drawing.Color toDrawingColor()
	{
		return known ? com.aspose.slides.internal.drawing.Color.fromArgb(argb) : com.aspose.slides.internal.drawing.Color.EMPTY.copy();
	}

	public ColorValue copy()
	{
		ColorValue result = new ColorValue();
		copyTo(result);
		return result;
	}

	public void copyTo(ColorValue target)
	{
		target.argb = argb;
		target.known = known;
	}

	public static boolean areEqual(ColorValue a, ColorValue b)
	{
		return a.argb == b.argb && a.known == b.known;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof ColorValue && areEqual(this, (ColorValue) obj);
	}

	@Override
	public int hashCode()
	{
		return known ? argb : 0x5A5A5A5A;
	}

	@Override
	public String toString()
	{
		return known ? "ColorValue [A=" + getA() + ", R=" + getR() + ", G=" + getG() + ", B=" + getB() + "]" : "ColorValue [Empty]";
	}
}
