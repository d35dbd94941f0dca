package com.aspose.slides.internal.opentype;

/**
 * A component of a composite glyph: its outline and the transform that places it.
 */
public class GlyphEntry
{
	private final ShapeTransformer shape;
	private final Matrix2D transform;

	public GlyphEntry(ShapeTransformer shape, Matrix2D transform)
	{
		this.shape = shape;
		this.transform = transform;
	}

	public final ShapeTransformer getShape()
	{
		return shape;
	}

	public final Matrix2D getTransform()
	{
		return transform;
	}
}
