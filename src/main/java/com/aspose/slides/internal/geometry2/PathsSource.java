package com.aspose.slides.internal.geometry2;

import com.aspose.slides.Collections.Generic.List;

/**
 * A positioned element made of positioned elements (a line of glyphs, a block of lines, the lines
 * of a paragraph), kept in the order they were laid out.
 */
public abstract class PathsSource extends PositionedElement
{
	private final List<PositionedElement> elements = new List<PositionedElement>();

	public final PositionedElement[] getElements()
	{
		return elements.toArray(new PositionedElement[0]);
	}

	protected final void layoutItem(PositionedElement item)
	{
		elements.addItem(item);
	}

	/** The width of the bounds. */
	public final Length getWidth()
	{
		return new Length(getBounds().getWidth());
	}
}
