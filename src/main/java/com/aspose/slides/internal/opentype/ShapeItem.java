package com.aspose.slides.internal.opentype;

/**
 * One item of an outline path: a move, line or curve point, or a closing point.
 */
public interface ShapeItem
{
	Object deepClone();

	/**
	 * Moves every point of the item by the given offsets.
	 */
	void translate(double dx, double dy);

	ShapeItem copy();
}
