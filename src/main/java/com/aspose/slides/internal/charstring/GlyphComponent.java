package com.aspose.slides.internal.charstring;

/**
 * A glyph placed inside a composite glyph, with its transform.
 */
public class GlyphComponent
{
	private int glyphIndex;
	private final Transform transform = new Transform();

	public final int getGlyphIndex()
	{
		return glyphIndex;
	}

	public final void setGlyphIndex(int value)
	{
		glyphIndex = value;
	}

	public final Transform getTransform()
	{
		return transform;
	}

	/**
	 * Matrix [a b c d] and offset (tx, ty) of a component.
	 */
	public static class Transform
	{
		private byte a, b, c, d, tx, ty;

		public final void setA(byte value)
		{
			a = value;
		}

		public final void setB(byte value)
		{
			b = value;
		}

		public final void setC(byte value)
		{
			c = value;
		}

		public final void setD(byte value)
		{
			d = value;
		}

		public final void setTx(byte value)
		{
			tx = value;
		}

		public final void setTy(byte value)
		{
			ty = value;
		}
	}
}
