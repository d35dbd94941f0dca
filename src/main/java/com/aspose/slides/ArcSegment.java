/*
 * Holds a circular arc as a value type: center, radius, start and sweep angles in degrees, and a
 * direction flag. One constructor takes the values directly. The other derives them from a chord
 * width, a Bounds, two arc-length adjustments and a current point. The fields are only written by
 * the constructors and by copyTo on a target. copy, clone, Clone and CloneTo all go through
 * copyTo, and equals compares every field exactly.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.ValueStruct;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.ObjectHelper;

public class ArcSegment extends ValueStruct
{
	private double centerX;

	private double centerY;

	private double radius;

	private double startAngle;

	private double sweepAngle;

	private boolean clockwise;

	public ArcSegment()
	{
	}

	public ArcSegment(double x, double y, double r, double startAngle, double sweepAngle, boolean clockwise)
	{
		centerX = x;
		centerY = y;
		radius = r;
		this.startAngle = startAngle;
		this.sweepAngle = sweepAngle;
		this.clockwise = clockwise;
	}

	/**
	 * Derives the arc from a width and the bounds. The center goes on one of two points either
	 * side of the bounds center along the transform's direction, the radius is half the width, and
	 * both adjustments are turned from arc lengths into degrees before they shift the end angles.
	 */
	public ArcSegment(double width, Bounds geo, double stAdj, double swAdj, boolean counterclockwise, PointD curPt)
	{
		final Vector2D dir = geo.getTransform().getBasis().getDirection();
		// Raises a too-small width to the minimum size; the result is positive, so a negative
		// width below the minimum in magnitude ends up with clockwise false.
		if (MathUtil.abs(width) < geo.getMinSize())
		{
			width = geo.getMinSize();
		}
		double centerOffset = MathUtil.abs(width / 2);
		double aux0 = centerOffset;
		double aux1 = MathUtil.pow(geo.getMinSize() / 2, 2);
		// Distance along dir from the bounds center to each candidate point; the clamp above keeps
		// the root's argument non-negative. Example: width 10 and minSize 6 give centerOffset 5,
		// aux1 9 and aux2 sqrt(25-9) = 4.
		double aux2 = MathUtil.sqrt(MathUtil.pow(aux0, 2) - aux1);
		final PointD p1 = new PointD(geo.getCenter().getX() - dir.getX() * aux2, geo.getCenter().getY() - dir.getY() * aux2);
		final PointD p2 = new PointD(geo.getCenter().getX() + dir.getX() * aux2, geo.getCenter().getY() + dir.getY() * aux2);
		// Takes the candidate nearer curPt; on a tie p2 wins because the comparison is strict.
		PointD startPt = (SmartArtMath.distance(p1.copy(), curPt.copy()) < SmartArtMath.distance(p2.copy(), curPt.copy()) ? p1 : p2).copy();
		// Adjustments are lengths along the arc; with centerOffset 5, a length of 5π becomes 180
		// degrees.
		double stAngle = lengthToAngle(stAdj, centerOffset);
		double swAngle = lengthToAngle(swAdj, centerOffset);

		double w = geo.getWidth();
		double h = geo.getHeight();
		// a1 and a2 are the angles Bounds reports for boxes anchored at startPt, one sized by the
		// geometry's width and height, the other by its offsets.
		Bounds geo2 = new Bounds(startPt.getX(), startPt.getY(), w, h);
		double a1 = geo2.getAngle();

		Bounds geo3 = new Bounds(startPt.getX(), startPt.getY(), geo.getOffsetX(), geo.getOffsetY());
		double a2 = geo3.getAngle();

		// A negative width selects clockwise; this pre-flip value decides which adjustment moves
		// each angle below.
		this.clockwise = width < 0;

		// Example: a1 300 and a2 30 give 30 + 360 - 300 = 90.
		double swp = sweepBetween(a1, a2);
		if (counterclockwise)
		{
			// In counterclockwise mode a sweep under 180 sends the pair through normalizePair,
			// with one-element arrays carrying the results back.
			if (swp < 180)
			{
				Double[] n_a1 = { a1 };
				Double[] n_a2 = { a2 };
				ExceptionHandler.normalizePair(n_a1, n_a2);
				a1 = n_a1[0];
				a2 = n_a2[0];
			}
			a1 += this.clockwise ? stAngle : swAngle;
			a2 -= this.clockwise ? swAngle : stAngle;
		}
		else
		{
			// In the other mode the pair is normalized when the sweep exceeds 180, and the two
			// adjustments swap roles.
			if (swp > 180)
			{
				Double[] n_a1 = { a1 };
				Double[] n_a2 = { a2 };
				ExceptionHandler.normalizePair(n_a1, n_a2);
				a1 = n_a1[0];
				a2 = n_a2[0];
			}
			a1 += this.clockwise ? swAngle : stAngle;
			a2 -= this.clockwise ? stAngle : swAngle;
		}
		// Flips the flag when counterclockwise is set; it must run after the angle shifts, which
		// read the unflipped value.
		this.clockwise ^= counterclockwise;

		centerX = startPt.getX();
		centerY = startPt.getY();
		radius = centerOffset;
		startAngle = SmartArtMath.normalizeAngle(a1);
		// sweepAngle stores the normalized shifted a2 itself, not a difference from a1.
		sweepAngle = SmartArtMath.normalizeAngle(a2);
	}

	// Converts an arc length on a circle of the given radius to degrees
	private static double lengthToAngle(double length, double radius)
	{
		return length * 180 / (radius * Math.PI);
	}

	// Angle from start to end in degrees, wrapped past 360 when end lies before start
	private static double sweepBetween(double start, double end)
	{
		return (start > end ? end + 360 : end) - start;
	}

	private boolean isEqualTo(ArcSegment other)
	{
		// Exact double comparison: 0.0 and -0.0 match, and a NaN field makes two distinct
		// instances unequal.
		return other.centerX == centerX && other.centerY == centerY && other.radius == radius && other.startAngle == startAngle && other.sweepAngle == sweepAngle && other.clockwise == clockwise;
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object target)
	{
		// The cast throws ClassCastException for any target that is not an ArcSegment.
		copyTo((ArcSegment) target);
	}

	public final boolean isClockwise()
	{
		return clockwise;
	}

	public ArcSegment copy()
	{
		ArcSegment copy = new ArcSegment();
		copyTo(copy);
		return copy;
	}

	@Override
	public Object clone()
	{
		return this.copy();
	}

	public final double getCenterX()
	{
		return centerX;
	}

	public final ArcSegment withRadius(double newRadius)
	{
		// Returns a new segment and leaves this one unchanged.
		return new ArcSegment(centerX, centerY, newRadius, startAngle, sweepAngle, clockwise);
	}

	public void copyTo(final ArcSegment target)
	{
		target.centerX = centerX;
		target.centerY = centerY;
		target.radius = radius;
		target.startAngle = startAngle;
		target.sweepAngle = sweepAngle;
		target.clockwise = clockwise;
	}

	@Override
	public boolean equals(Object obj)
	{
		// Checks in turn for null, the same reference and the type, and only then compares the
		// fields.
		if (ObjectHelper.referenceEquals(null, obj))
		{
			return false;
		}
		if (ObjectHelper.referenceEquals(this, obj))
		{
			return true;
		}
		if (!(obj instanceof ArcSegment))
		{
			return false;
		}
		return isEqualTo((ArcSegment) obj);
	}

	public final double getRadius()
	{
		return radius;
	}

	public final double getCenterY()
	{
		return centerY;
	}

	/**
	 * Same conversion as lengthToAngle but with this segment's radius; a zero radius yields an
	 * infinite or NaN result.
	 */
	public final double toAngle(double pixels)
	{
		return pixels * 180 / (radius * Math.PI);
	}

	public final double getDiameter()
	{
		return radius * 2.0;
	}

	public final double getStartAngle()
	{
		return startAngle;
	}

	public final double getSweepAngle()
	{
		return sweepAngle;
	}
}
