package com.aspose.slides.internal.charstring;

import com.aspose.slides.Collections.Generic.List;

/**
 * A glyph outline read from a charstring: contours, advance width and accent components.
 */
public class Glyph
{
	private final List<GlyphContour> contours = new List<GlyphContour>();
	private final List<GlyphComponent> components = new List<GlyphComponent>();
	private final List<Integer> unicodes = new List<Integer>();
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

	// Code points mapped to this glyph
	public final List<Integer> getUnicodes()
	{
		return unicodes;
	}

	public final int getAdvanceWidth()
	{
		return width;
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
		for (GlyphContour c : contours)
			for (PathPoint p : c.getPoints())
			{
				double v = x ? p.getX() : p.getY();
				r = Double.isNaN(r) || (min ? v < r : v > r) ? v : r;
			}
		return Double.isNaN(r) ? 0 : r;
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
