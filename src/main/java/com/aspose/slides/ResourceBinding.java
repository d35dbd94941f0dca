/*
 * ChartPointLayout variant whose drawables are Spans: the point runs from getStart to getEnd, and
 * the label runs from getLabelStart to getLabelEnd.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.Span;

public class ResourceBinding extends ChartPointLayout
{
	ResourceBinding(DataPointFormatter parentSequence)
	{
		super(parentSequence);
	}

	@Override
	Span createDrawable()
	{
		return new Span(getStart(), getEnd());
	}

	/**
	 * The label argument is not read; the span comes only from this layout's label bounds.
	 */
	@Override
	Span createLabelDrawable(DataLabelLayout3 label)
	{
		return new Span(getLabelStart(), getLabelEnd());
	}
}
