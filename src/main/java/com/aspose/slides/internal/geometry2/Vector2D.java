/*
 * Holds a displacement dx, dy and supplies the static arithmetic used by Point2D and the layout
 * code: offset a point, scale, add, negate and divide. Each of these returns a new instance and
 * leaves its inputs unchanged. Length, normalize, perpendicular and cosineAngle build on each
 * other. normalize and cosineAngle throw DivideByZeroException for lengths under 1e-6, and
 * perpendicular inherits that through normalize.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.DivideByZeroException;
import com.aspose.slides.internal.runtime.StructBase;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.ObjectHelper;

/**
 * Represents a vector with two coordinates in a two-dimensional coordinate
 * system.
 */
public class Vector2D extends StructBase {
	private double dx;

	private double dy;

	public Vector2D() {
		dx = 0d;
		dy = 0d;
	}

	/**
	 * Every static operation builds its result through this constructor, so a NaN result such as 0
	 * times infinity fails here too.
	 */
	public Vector2D(double dx, double dy) {
		if (DoubleUtil.isNaN(dx)) {
			throw new ArgumentOutOfRangeException("dx");
		}
		if (DoubleUtil.isNaN(dy)) {
			throw new ArgumentOutOfRangeException("dy");
		}
		this.dx = dx;
		this.dy = dy;
	}

	public static Point2D offset(Point2D point, Vector2D vector) {
		return new Point2D(point.getX() + vector.dx, point.getY() + vector.dy);
	}

	public static Vector2D scale(Vector2D vector, double scale) {
		return new Vector2D(vector.dx * scale, vector.dy * scale);
	}

	public static Vector2D add(Vector2D vector1, Vector2D vector2) {
		return new Vector2D(vector1.dx + vector2.dx, vector1.dy + vector2.dy);
	}

	public static Vector2D negate(Vector2D value) {
		return new Vector2D(-value.dx, -value.dy);
	}

	public static Vector2D divide(Vector2D value, double d) {
		// There is no zero check here. Dividing (3, 0) by 0 gives infinity for dx but NaN for dy
		// (0/0), which the constructor rejects.
		return new Vector2D(value.dx / d, value.dy / d);
	}

	private boolean equalsVector(Vector2D obj) {
		return (obj.dx == dx) && (obj.dy == dy);
	}

	@Override
	public Object Clone() {
		return copy();
	}

	@Override
	public void CloneTo(Object v) {
		copyTo((Vector2D) v);
	}

	@Override
	public Object clone() {
		return copy();
	}

	public final double getDx() {
		return dx;
	}

	/**
	 * Returns the angle between this vector and the given one.
	 */
	public final double cosineAngle(Vector2D vector2) {
		if ((this.getLength() < 1E-006d) || (vector2.getLength() < 1E-006d)) {
			throw new DivideByZeroException();
		}

		double mix = ((this.getDx() * vector2.getDx()) + (this.getDy() * vector2
				.getDy()))
				/ (this.getLength() * vector2.getLength());

		// Rounding to three decimals stops a tiny excess above 1 or below -1 from making acos
		// return NaN, so 1.0000000002 becomes 1 and yields 0. The cost is precision: 0.99949
		// becomes 0.999.
		mix = MathUtil.round(mix, 3);

		// The result is in radians, from 0 to pi.
		return MathUtil.acos(mix);
	}

	@Override
	public boolean equals(Object obj) {
		if (ObjectHelper.referenceEquals(null, obj)) {
			return false;
		}

		if (ObjectHelper.referenceEquals(this, obj)) {
			return true;
		}

		if (!(obj instanceof Vector2D)) {
			return false;
		} else {
			return equalsVector((Vector2D) obj);
		}
	}

	public final double getLength() {
		return MathUtil.sqrt((dx * dx) + (dy * dy));
	}

	public void copyTo(Vector2D t) {
		t.dx = this.dx;
		t.dy = this.dy;
	}

	public final double getDy() {
		return dy;
	}

	public final Vector2D normalize() {
		if (this.getLength() < 1E-006d) {
			throw new DivideByZeroException();
		}
		return Vector2D.divide(this, this.getLength());
	}

	public final Vector2D perpendicular() {
		Vector2D normalized = this.normalize().copy();
		// Turns the unit vector a quarter turn: (3, 4) normalizes to (0.6, 0.8) and becomes (-0.8,
		// 0.6).
		return new Vector2D(-normalized.getDy(), normalized.getDx());
	}

	public Vector2D copy() {
		Vector2D item2 = new Vector2D();
		copyTo(item2);
		return item2;
	}
}
