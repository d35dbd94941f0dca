package com.aspose.slides.internal.charstring2;

/**
 * A glyph referenced by a composite (accented) glyph, with its placement.
 */
public class GlyphIndex
{
	private int index;
	private final HintInfo hintInfo = new HintInfo();

	public final int getIndex()
	{
		return index;
	}

	public final void setIndex(int value)
	{
		index = value;
	}

	public final HintInfo hintInfo()
	{
		return hintInfo;
	}

	/**
	 * Placement of a referenced glyph: matrix terms kind, left, right, size and offsets top
	 * (x) and bottom (y).
	 */
	public static class HintInfo
	{
		private int kind, left, right, size, top, bottom;

		public final void setKind(int value)
		{
			kind = value;
		}

		public final void setLeft(int value)
		{
			left = value;
		}

		public final void setRight(int value)
		{
			right = value;
		}

		public final void setSize(int value)
		{
			size = value;
		}

		public final void setTop(int value)
		{
			top = value;
		}

		public final void setBottom(int value)
		{
			bottom = value;
		}
	}
}
