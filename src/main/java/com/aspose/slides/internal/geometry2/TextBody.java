package com.aspose.slides.internal.geometry2;

import com.aspose.slides.Collections.Generic.List;

/**
 * The paragraphs of a geometry shape's text, in order.
 */
public final class TextBody
{
	private final GeometryShape shape;
	private final List<TextParagraph> paragraphs = new List<TextParagraph>();

	public TextBody(GeometryShape shape)
	{
		this.shape = shape;
	}

	public GeometryShape getShape()
	{
		return shape;
	}

	public List<TextParagraph> getParagraphs()
	{
		return paragraphs;
	}
}
