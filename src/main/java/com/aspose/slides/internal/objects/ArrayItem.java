package com.aspose.slides.internal.objects;

/**
 * One palette entry of a metafile palette record: red, green and blue intensities, 0 to 255.
 */
public class ArrayItem
{
	private final int red;

	private final int green;

	private final int blue;

	public ArrayItem(int red, int green, int blue)
	{
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public int getRed()
	{
		return red;
	}

	public int getGreen()
	{
		return green;
	}

	public int getBlue()
	{
		return blue;
	}
}
