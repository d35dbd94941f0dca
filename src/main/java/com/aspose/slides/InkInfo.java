/*
 * Mutable holder for a name, a description and two offsets, which InkInfoConverter fills from an
 * ExtentParser and reads back when writing; the constructor is package-private.
 */
package com.aspose.slides;

public class InkInfo
{

	InkInfo()
	{
	}

	private String name;

	public final String getName()
	{
		return name;
	}

	public final void setName(String value)
	{
		name = value;
	}

	/**
	 * Unset offsets read as 0.0 and unset strings read as null.
	 */
	private double verticalOffset;

	public final double getVerticalOffset()
	{
		return verticalOffset;
	}

	public final void setVerticalOffset(double value)
	{
		verticalOffset = value;
	}

	private double horizontalOffset;

	public final double getHorizontalOffset()
	{
		return horizontalOffset;
	}

	public final void setHorizontalOffset(double value)
	{
		horizontalOffset = value;
	}

	private String description;

	public final String getDescription()
	{
		return description;
	}

	public final void setDescription(String value)
	{
		description = value;
	}
}
