package com.aspose.slides.internal.geometry2;

/**
 * A lead run the text does not follow: after it the line's text restarts at the block's y.
 */
public class LineBreakRun extends LeadRun
{
	public LineBreakRun(ShapeOptions bounds)
	{
		super(bounds);
	}
}
