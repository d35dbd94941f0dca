/*
 * Builds spacing values from parsed measures, each holding a length, auto and none flags and an
 * integer value. parse and parseWithContext handle unit code 97 themselves and pass every other
 * measure's brush to the brush constructor. That constructor derives the length from the brush's
 * left, top and right spaces.
 */
package com.aspose.slides.internal.css4;

import com.aspose.slides.internal.layout.LengthContext;
import com.aspose.slides.internal.parsing.ParseContext;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.units.BrushValue;
import com.aspose.slides.internal.units.MeasureValue;
import com.aspose.slides.ms.System.StringUtil;

public class SpaceValue
{
	public SpaceValue(Length length, boolean isAuto, boolean isNone, int value)
	{
		this.length = length;
		this.isAuto = isAuto;
		this.isNone = isNone;
		this.value = value;
	}

	public SpaceValue(BrushValue brush, ParseContext context)
	{
		this.length = SpaceValue.resolveLength(brush, context);
		// isAuto is set only when the brush token's character code is a space.
		this.isAuto = (brush.getToken().getCharCode() == ' ');
		MeasureValue value = brush.getValue();
		// A numeric measure becomes the integer value and clears isNone. Without a number, isNone
		// depends on the unit code and value stays 0.
		if (value.getNumber() != null)
		{
			this.value = TypeHelper.convert(value.getNumber(), int.class).intValue();
			this.isNone = false;
		}
		else
		{
			this.isNone = (value.getUnitCode() == 53);
			this.value = 0;
		}
	}

	private Length length;
	private boolean isAuto;
	private boolean isNone;
	private int value;

	public static SpaceValue parse(MeasureValue value)
	{
		if (value.getUnitCode() == 97)
		{
			return new SpaceValue(Length.ZERO, true, true, 0);
		}

		return new SpaceValue(value.getBrush(), null);
	}

	public static SpaceValue parseWithContext(MeasureValue value, SpaceValue parent, LengthContext context)
	{
		if (value.getUnitCode() == 97)
		{
			int charWidth = context.getCharWidth(' ');
			// Integer division truncates toward zero, so a char width of 12 gives Length.of(-4, 0,
			// 6) and a width of 10 gives -3, 0, 5. This length is then resolved against the
			// parent's length scaled by 2, so parent must be non-null here.
			Length length = Length.of(-charWidth / 3, 0, charWidth / 2);
			return new SpaceValue(length.resolve(parent.getLength().scale(2)), true, true, 0);
		}

		return new SpaceValue(value.getBrush(), null);
	}

	private static Length resolveLength(BrushValue brush, ParseContext context)
	{
		// The three length components come from the brush's left, top and right spaces, each
		// converted with the same context.
		return Length.of(brush.getLeft(context).getSpace().toInt(context),
			brush.getTop(context).getSpace().toInt(context),
			brush.getRight(context).getSpace().toInt(context));
	}

	public final boolean isAutoValue()
	{
		return this.isAuto;
	}

	public final int getValue()
	{
		return this.value;
	}

	public final boolean isNoneValue()
	{
		return this.isNone;
	}

	public final Length getLength()
	{
		return this.length;
	}

	@Override
	public String toString()
	{
		return StringUtil.concat("SpaceVal: ", this.getLength().toString());
	}
}
