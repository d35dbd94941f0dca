package com.aspose.slides.internal.charstring;

import com.aspose.slides.Collections.Generic.List;

/**
 * A glyph outline read from a charstring: contours, advance width and accent components.
 */
public class Glyph
{
	private final List<GlyphContour> contours = new List<GlyphContour>();
	private final List<GlyphComponent> components = new List<GlyphComponent>();
	private int width;
	private boolean hasComponents;

	public final List<GlyphContour> getContours()
	{
		return contours;
	}

	public final List<GlyphComponent> getComponents()
	{
		return components;
	}

	public final void setWidth(int value)
	{
		width = value;
	}

	public final boolean isComposite()
	{
		return hasComponents;
	}

	public final void setHasComponents(boolean value)
	{
		hasComponents = value;
	}
}
