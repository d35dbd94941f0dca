package com.aspose.slides.internal.geometry2;

/**
 * A run set in front of a line's text (TextBlock.setLeadRun): the text follows its advance.
 */
public class LeadRun extends PositionedElement
{
	private final ShapeOptions bounds;

	public LeadRun(ShapeOptions bounds)
	{
		this.bounds = bounds.copy();
	}

	@Override
	public ShapeOptions getBounds()
	{
		return bounds;
	}
}
