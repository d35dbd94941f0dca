package com.aspose.slides.internal.geometry2;

/**
 * A text figure paired with the box it was laid out in (a glyph and its cell): the box says
 * where the figure stands in the line and how much room it takes along a guide.
 */
public final class PathShapePair
{
	private final PathFigure figure;
	private final Box2D shape;

	public PathShapePair(PathFigure figure, Box2D shape)
	{
		this.figure = figure;
		this.shape = shape.copy();
	}

	public PathFigure getFigure()
	{
		return figure;
	}

	/** The layout box. */
	public Box2D getShape()
	{
		return shape;
	}

	/** The figure's outline. */
	public PathCollection getGeometry()
	{
		return figure.getPath();
	}

	/** The figure's style. */
	public PathStyle getStyle()
	{
		return figure.getStyle();
	}
}
