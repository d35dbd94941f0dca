package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.linecaps.CustomLineCap;

/**
 * How a line is stroked: colour, width, caps, joins and dashes. Caps: 0 flat, 1 square, 2 round;
 * joins: 0 miter, 1 bevel, 2 round. A dash pattern is in multiples of the width.
 */
public class Pen
{
	private Color color;
	private Brush brush;
	private float dashOffset;
	private float width;
	private int startCap;
	private int endCap;
	private int lineJoin;
	private float miterLimit = 10f;
	private float[] dashPattern;
	private CustomLineCap customStartCap;
	private CustomLineCap customEndCap;

	public Pen(Color color, float width)
	{
		this.color = color.copy();
		this.width = width;
	}

	/** A pen one unit wide. */
	public Pen(Color color)
	{
		this(color, 1f);
	}

	/** A pen one unit wide that paints with brush (its colour is the brush's when it is solid). */
	public Pen(Brush brush)
	{
		this(brush instanceof SolidBrush ? ((SolidBrush) brush).getColor() : Color.EMPTY, 1f);
		this.brush = brush;
	}

	/** The brush given, or a solid brush of the pen's colour. */
	public Brush getBrush()
	{
		return brush != null ? brush : new SolidBrush(color);
	}

	/** Strokes with the colour from now on (dropping any brush). */
	public void setColor(Color value)
	{
		color = value.copy();
		brush = null;
	}

	/** Where the dash pattern starts, in multiples of the width. */
	public float getDashOffset()
	{
		return dashOffset;
	}

	public void setDashOffset(float value)
	{
		dashOffset = value;
	}

	public Color getColor()
	{
		return color.copy();
	}

	public float getWidth()
	{
		return width;
	}

	public void setWidth(float value)
	{
		width = value;
	}

	public int getStartCap()
	{
		return startCap;
	}

	public void setStartCap(int value)
	{
		startCap = value;
	}

	public int getEndCap()
	{
		return endCap;
	}

	public void setEndCap(int value)
	{
		endCap = value;
	}

	public int getLineJoin()
	{
		return lineJoin;
	}

	public void setLineJoin(int value)
	{
		lineJoin = value;
	}

	public float getMiterLimit()
	{
		return miterLimit;
	}

	public void setMiterLimit(float value)
	{
		miterLimit = value;
	}

	public float[] getDashPattern()
	{
		return dashPattern == null ? null : dashPattern.clone();
	}

	public void setDashPattern(float[] value)
	{
		dashPattern = value == null ? null : value.clone();
	}

	/** The cap drawn from a path of its own at the line's start, or null. */
	public CustomLineCap getCustomStartCap()
	{
		return customStartCap;
	}

	public void setCustomStartCap(CustomLineCap value)
	{
		customStartCap = value;
	}

	public CustomLineCap getCustomEndCap()
	{
		return customEndCap;
	}

	public void setCustomEndCap(CustomLineCap value)
	{
		customEndCap = value;
	}

	public Pen deepClone()
	{
		Pen copy = new Pen(color, width);
		copy.brush = brush;
		copy.dashOffset = dashOffset;
		copy.startCap = startCap;
		copy.endCap = endCap;
		copy.lineJoin = lineJoin;
		copy.miterLimit = miterLimit;
		copy.setDashPattern(dashPattern);
		copy.customStartCap = customStartCap;
		copy.customEndCap = customEndCap;
		return copy;
	}

	/** Releases the dash pattern; the pen then strokes solid lines. */
	public void dispose()
	{
		dashPattern = null;
	}
}
