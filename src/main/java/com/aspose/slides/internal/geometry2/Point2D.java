/*
 * Holds an x and y coordinate. The two-argument constructor rejects NaN, while the no-argument one
 * starts at the origin. Subtracting two points yields a Vector2D, and Vector2D.offset maps a
 * vector back onto a point, so the two classes are used together for translation. Equality is
 * exact on both coordinates, and every copy goes through copyTo.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.runtime.StructBase;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.ObjectHelper;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Represents a point with two coordinates in a two-dimensional coordinate
 * system.
 */
public class Point2D extends StructBase {
	private double x;

	private double y;

	public Point2D() {
		x = 0d;
		y = 0d;
	}
	
	/**
	 * x is checked first, so when both values are NaN the exception names x.
	 */
	public Point2D(double x, double y) {
		if (DoubleUtil.isNaN(x)) {
			throw new ArgumentOutOfRangeException("x");
		}
		if (DoubleUtil.isNaN(y)) {
			throw new ArgumentOutOfRangeException("y");
		}
		this.x = x;
		this.y = y;
	}

	/**
	 * Returns point1 minus point2: subtract((3, 5), (1, 1)) gives (2, 4).
	 */
	public static Vector2D subtract(Point2D point1, Point2D point2) {
		return new Vector2D((point1.getX() - point2.getX()),
				(point1.getY() - point2.getY()));
	}

	private boolean equalsCoords(Point2D obj) {
		return (obj.x == x) && (obj.y == y);
	}

	@Override
	public Object Clone() {
		return copy();
	}

	@Override
	public void CloneTo(Object v) {
		copyTo((Point2D) v);
	}

	@Override
	public Object clone() {
		return copy();
	}

	public final double getX() {
		return x;
	}

	public void copyTo(Point2D t) {
		t.x = this.getX();
		t.y = this.getY();
	}

	@Override
	public boolean equals(Object obj) {
		if (ObjectHelper.referenceEquals(null, obj)) {
			return false;
		}

		if (ObjectHelper.referenceEquals(this, obj)) {
			return true;
		}

		if (!(obj instanceof Point2D)) {
			return false;
		}

		return equalsCoords((Point2D) obj);
	}

	final Span toPointF() {
		// Narrowing to float loses precision for large or finely fractional coordinates.
		return new Span((float) x, (float) y);
	}

	@Override
	public int hashCode() {
		return 23454;
	}

	public final double getY() {
		return y;
	}

	public Point2D copy() {
		// The no-argument constructor skips the NaN checks, but copyTo only copies values that
		// were already stored in another instance.
		Point2D item2 = new Point2D();
		copyTo(item2);
		return item2;
	}
	
	@Override
	public String toString() {
		// Each coordinate is formatted with the pattern 0.#, which shows at most one decimal
		// digit.
		return StringUtil.format("X = {0:0.#} Y = {1:0.#}", x, y);
	}
}
