package com.aspose.slides.internal.geometry2;

import com.aspose.slides.Collections.Generic.List;

/**
 * The paragraphs of a geometry shape's text, in order, and the laid-out glyphs of that text (one
 * box and one outline per paragraph lead and visible character, in text order) when given.
 */
public final class TextBody
{
	private final GeometryShape shape;
	private final List<TextParagraph> paragraphs = new List<TextParagraph>();
	private com.aspose.slides.internal.drawing.Rect[] paths;
	private PathSink[] sinks;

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

	public com.aspose.slides.internal.drawing.Rect[] getPaths()
	{
		return paths;
	}

	public PathSink[] getSinks()
	{
		return sinks;
	}

	/** The glyph boxes and outlines, index for index. */
	public void setPaths(com.aspose.slides.internal.drawing.Rect[] paths, PathSink[] sinks)
	{
		this.paths = paths;
		this.sinks = sinks;
	}
}
