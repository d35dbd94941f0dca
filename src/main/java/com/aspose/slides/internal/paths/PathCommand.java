package com.aspose.slides.internal.paths;

/**
 * One drawing command of a Path: its type and its coordinates (x, y pairs). Types: 2 move to
 * (x, y), 4 line to (x, y), 6 quadratic curve (control, end), 8 cubic curve (two controls, end),
 * 10 close.
 */
public final class PathCommand
{
	private final int type;
	private final float[] values;

	private PathCommand(int type, float[] values)
	{
		this.type = type;
		this.values = values;
	}

	public static PathCommand moveTo(float x, float y)
	{
		return new PathCommand(2, new float[] { x, y });
	}

	public static PathCommand lineTo(float x, float y)
	{
		return new PathCommand(4, new float[] { x, y });
	}

	public static PathCommand quadTo(float controlX, float controlY, float x, float y)
	{
		return new PathCommand(6, new float[] { controlX, controlY, x, y });
	}

	public static PathCommand cubicTo(float control1X, float control1Y, float control2X, float control2Y, float x, float y)
	{
		return new PathCommand(8, new float[] { control1X, control1Y, control2X, control2Y, x, y });
	}

	public int getType()
	{
		return type;
	}

	public float[] getValues()
	{
		return values;
	}
}
