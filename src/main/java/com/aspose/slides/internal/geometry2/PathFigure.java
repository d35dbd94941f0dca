package com.aspose.slides.internal.geometry2;

/**
 * One figure of laid-out text (a glyph's outline, as subpaths of points) with the style it is
 * drawn in. A warp moves the figure's points in place.
 */
public final class PathFigure
{
	private final PathCollection path;
	private final PathStyle style;

	public PathFigure(PathCollection path, PathStyle style)
	{
		this.path = path;
		this.style = style;
	}

	public PathCollection getPath()
	{
		return path;
	}

	public PathStyle getStyle()
	{
		return style;
	}
}
