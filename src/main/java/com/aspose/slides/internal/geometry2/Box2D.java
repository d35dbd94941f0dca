/*
 * Holds two corner points of a rectangle, (x1, y1) and (x2, y2), with no required order between
 * them. Width and height are absolute differences and the center is the midpoint, so either corner
 * order gives the same size and center. Every copying path (Clone, clone, copy, CloneTo) ends in
 * copyTo, and equality compares all four coordinates exactly.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.runtime.StructBase;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.ObjectHelper;

/**
 * Stores a set of four double precision floating point numbers that represent
 * the location and size of a rectangle.
 */
public class Box2D extends StructBase {
	private double x1;

	private double y1;

	private double x2;

	private double y2;

	public Box2D() {
	}

	/**
	 * Corners are stored as given, without swapping, so x1 may exceed x2.
	 */
	public Box2D(double x1, double y1, double x2, double y2) {
		this.x1 = x1;
		this.x2 = x2;
		this.y1 = y1;
		this.y2 = y2;
	}

	public Box2D(Point2D p1, Point2D p2) {
		this(p1.getX(), p1.getY(), p2.getX(), p2.getY());
	}

	private boolean equalsBounds(Box2D obj) {
		// Exact double comparison: two boxes with the same corners listed in swapped order are not
		// equal, even though their width, height and center match.
		return ((obj.x1 == x1) && (obj.x2 == x2))
				&& ((obj.y1 == y1) && (obj.y2 == y2));
	}

	@Override
	public Object Clone() {
		return copy();
	}

	@Override
	public void CloneTo(Object v) {
		// The cast means any argument other than a Box2D raises a ClassCastException.
		copyTo((Box2D) v);
	}

	public double getWidth() {
		// For x1 = 5 and x2 = 2 the width is 3, the same as with the corners swapped.
		return MathUtil.abs(this.x2 - this.x1);
	}

	public double getHeight() {
		return MathUtil.abs(this.y2 - this.y1);
	}

	public Point2D getCenter() {

		// The midpoint of the two corners, independent of corner order.
		return new Point2D((this.x1 + this.x2) / 2d,
				(this.y1 + this.y2) / 2d);
	}

	@Override
	public Object clone() {
		return copy();
	}

	public double getX1() {
		return x1;
	}

	/**
	 * Each corner's vector from center is multiplied by angle and added back to center. For center
	 * (0, 0), top-left (1, 2) and angle 2, the new top-left is (2, 4).
	 */
	public Box2D rotate(Point2D center, double angle) {
		Vector2D p1 = Point2D.subtract(this.getTopLeft(), center).copy();
		Vector2D p2 = Point2D.subtract(this.getBottomRight(), center).copy();

		return new Box2D(Vector2D.offset(center, Vector2D.scale(p1, angle))
				.copy(), Vector2D.offset(center, Vector2D.scale(p2, angle))
				.copy());
	}

	public void copyTo(Box2D t) {
		t.x1 = this.x1;
		t.x2 = this.x2;
		t.y1 = this.y1;
		t.y2 = this.y2;
	}

	public Box2D copy() {
		Box2D item2 = new Box2D();
		copyTo(item2);
		return item2;
	}

	@Override
	public boolean equals(Object obj) {
		// A null argument returns false before the type check is reached.
		if (ObjectHelper.referenceEquals(null, obj)) {
			return false;
		}

		if (ObjectHelper.referenceEquals(this, obj)) {
			return true;
		}

		if (!(obj instanceof Box2D)) {
			return false;
		} else {
			return this.equalsBounds((Box2D) obj);
		}

	}

	public double getX2() {
		return x2;
	}

	public double getY1() {
		return y1;
	}

	public double getY2() {
		return y2;
	}

	public Point2D getTopLeft() {
		return new Point2D(this.x1, this.y1);
	}

	public Point2D getBottomRight() {
		return new Point2D(this.x2, this.y2);
	}
}
