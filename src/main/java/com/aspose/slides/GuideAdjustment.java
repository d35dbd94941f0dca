/*
 * A named shape adjustment stored as a raw long, with an angle view in 60000ths of the raw unit
 * and a flag saying whether it was set explicitly. Values can be parsed from a "val N" attribute
 * string.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;

public class GuideAdjustment extends ChartLayoutBase
{
	private String name;
	private long rawValue;
	private boolean explicitlySet;

	/**
	 * Copies the name and raw value and marks the copy as explicitly set, whereas setRawValue
	 * clears that flag.
	 */
	public GuideAdjustment(GuideAdjustment copyFrom)
	{
		name = copyFrom.getName();
		rawValue = copyFrom.getRawValue();
		explicitlySet = true;

	}

	/**
	 * The explicitly set flag starts false here and in the string constructor.
	 */
	public GuideAdjustment(String name, long rawValue)
	{
		this.name = name;
		this.rawValue = rawValue;

	}

	public GuideAdjustment(String name, String value)
	{
		this.name = name;
		parseValueAttribute(value);
	}

	/** 
	 Gets raw value.
	*/
	public final long getRawValue()
	{
		return rawValue;
	}
	/**
	 Sets raw value.
	*/
	public final void setRawValue(long value)
	{
		rawValue = value;
		explicitlySet = false;
	}

	/**
	 Sets adjustment value.
	*/
	public final void setAngle(float value)
	{
		// Scales by 60000, rounds half to even, then fits the result to 14 bits; example: 1.5
		// becomes 90000 before fitting. Going through setRawValue also clears explicitlySet.
		setRawValue(TypeHelper.fitToBits(MathUtil.roundHalfEven(value * 60000d), 14));
	}

	/**
	 Gets adjustment name.
	*/
	public final String getName()
	{
		return name;
	}
	/**
	 Sets adjustment name.
	*/
	public final void setName(String value)
	{
		name = value;
	}

	/**
	 Gets adjustment value in angular unit.
	*/
	public final float getAngle()
	{
		// Inverse scaling: a raw value of 90000 gives 1.5.
		return (float)(rawValue / 60000d);
	}

	/**
	 Gets explicitly set flag.
	*/
	public final boolean isExplicitlySet()
	{
		return explicitlySet;
	}
	/**
	 Sets explicitly set flag.
	*/
	public final void setExplicitlySet(boolean value)
	{
		explicitlySet = value;
	}

	public final void parseValueAttribute(String adjValue)
	{
		// Requires the prefix "val "; a string shorter than four characters fails in charAt before
		// the message can be built.
		if (adjValue.charAt(0) != 'v' ||
				adjValue.charAt(1) != 'a' ||
				adjValue.charAt(2) != 'l' ||
				adjValue.charAt(3) != ' ')
		{
			throw new PptxReadException(StringUtil.format("Error reading adjustment value: {0} = \"{1}\"", this.name, adjValue));
		}
		int i = 4;
		// Extra spaces after the prefix are skipped, so "val  -5" parses as -5; explicitlySet is
		// left as it was.
		while (i < adjValue.length() && adjValue.charAt(i) == ' ')
		{
			i++;
		}
		this.rawValue = NameValidator.parseLong(StringUtil.substring(adjValue, i));
	}
}
