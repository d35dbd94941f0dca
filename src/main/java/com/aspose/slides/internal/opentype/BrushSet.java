package com.aspose.slides.internal.opentype;

/**
 * A glyph zone: the outline the instructions move (current) and a copy of its points as they
 * were before (original).
 */
public class BrushSet
{
	private final GlyphOutline current;
	private final GlyphOutline original;

	public BrushSet(GlyphOutline outline)
	{
		current = outline;
		original = outline.copy();
	}

	public final GlyphOutline getCurrent()
	{
		return current;
	}

	public final GlyphOutline getOriginal()
	{
		return original;
	}
}
