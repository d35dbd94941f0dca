package com.aspose.slides.internal.gradient;

import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.drawing.Span;

/**
 * The colours of a linear gradient at their positions (0 to 1) along the line from the start
 * point to the end point.
 */
public class ColorBlend
{
	private final Color[] colors;
	private final float[] positions;
	private final Span startPoint;
	private final Span endPoint;

	public ColorBlend(Color[] colors, float[] positions, Span startPoint, Span endPoint)
	{
		this.colors = colors;
		this.positions = positions;
		this.startPoint = startPoint;
		this.endPoint = endPoint;
	}

	public Color[] getColors()
	{
		return colors;
	}

	public float[] getPositions()
	{
		return positions;
	}

	public Span getStartPoint()
	{
		return startPoint;
	}

	public Span getEndPoint()
	{
		return endPoint;
	}
}
