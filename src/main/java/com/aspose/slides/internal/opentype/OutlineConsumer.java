package com.aspose.slides.internal.opentype;

/**
 * Receives the items of an outline in order: a move (point), a line (rectangle, to its x and y),
 * a cubic curve (transform: two control points and the end as translation), and the end of a
 * contour.
 */
public interface OutlineConsumer
{
	void end();

	void transform(AffineMatrix curve);

	void rectangle(RectShape line);

	void point(PointShape move);
}
