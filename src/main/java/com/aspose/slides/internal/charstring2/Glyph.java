package com.aspose.slides.internal.charstring2;

import com.aspose.slides.Collections.Generic.List;

/**
 * A glyph outline read from a charstring: contours, advance width and referenced glyphs.
 */
public class Glyph
{
	private final List<Contour> contours = new List<Contour>();
	private final List<GlyphIndex> hints = new List<GlyphIndex>();
	private final List<Integer> unicodes = new List<Integer>();
	private int advanceWidth;
	private boolean hasHints;

	public final List<Contour> contours()
	{
		return contours;
	}

	public final List<GlyphIndex> hints()
	{
		return hints;
	}

	public final List<Contour> getContours()
	{
		return contours;
	}

	// The glyphs a composite is made of
	public final List<GlyphIndex> getComponents()
	{
		return hints;
	}

	// Code points mapped to this glyph
	public final List<Integer> getUnicodes()
	{
		return unicodes;
	}

	public final int getAdvanceWidth()
	{
		return advanceWidth;
	}

	// Bounds of the outline points (0 for a glyph without points); the left side bearing is xMin
	public final double getXMin()
	{
		return bound(true, true);
	}

	public final double getYMin()
	{
		return bound(false, true);
	}

	public final double getXMax()
	{
		return bound(true, false);
	}

	public final double getYMax()
	{
		return bound(false, false);
	}

	public final double getLeftSideBearing()
	{
		return getXMin();
	}

	private double bound(boolean x, boolean min)
	{
		double r = Double.NaN;
		for (Contour c : contours)
			for (GlyphPoint p : c.points())
			{
				double v = x ? p.x() : p.y();
				r = Double.isNaN(r) || (min ? v < r : v > r) ? v : r;
			}
		return Double.isNaN(r) ? 0 : r;
	}

	public final void setAdvanceWidth(int value)
	{
		advanceWidth = value;
	}

	public final boolean isComposite()
	{
		return hasHints;
	}

	public final void setHasHints(boolean value)
	{
		hasHints = value;
	}
}
