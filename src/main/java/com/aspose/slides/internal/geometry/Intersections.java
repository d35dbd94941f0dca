/*
 * Floating-point tests for plane geometry: segment crossing, side-of-line checks, locating a point
 * in a triangle, and tolerance comparisons. Extra outputs are written into one-element arrays
 * supplied by the caller, while the return value carries the case. DEPTH_SPAN is the absolute
 * tolerance for near-zero determinants and segment parameters, and DEFAULT_EPSILON is the relative
 * margin used in isConcyclic.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.ms.System.MathUtil;

public final class Intersections {

	private static final double DEPTH_SPAN = 1e-7;
	private static final double DEFAULT_EPSILON = 1e-13;

	/**
	 * Uses Cramer's rule to find parameter a along the first segment and b along the second.
	 * Returns 0 with a null output when |D| < 1e-7 (parallel or degenerate segments), and 1 with
	 * the crossing point when both parameters lie in [-1e-7, 1.0000001]; otherwise it returns -1
	 * with a null output. Example: (0,0)-(2,0) against (1,-1)-(1,1) gives D = -4 and Ta = Tb = -2,
	 * so a = b = 0.5 and the point is (1, 0).
	 */
	public static int intersectSegments(PointD segment1Start,
			PointD segment1End, PointD segment2Start, PointD segment2End,
			PointD[] intersection) {
		double D = (segment1Start.getX() - segment1End.getX())
				* (segment2End.getY() - segment2Start.getY())
				- (segment1Start.getY() - segment1End.getY())
				* (segment2End.getX() - segment2Start.getX());

		double Ta = (segment1Start.getX() - segment2Start.getX())
				* (segment2End.getY() - segment2Start.getY())
				- (segment1Start.getY() - segment2Start.getY())
				* (segment2End.getX() - segment2Start.getX());

		double Tb = (segment1Start.getX() - segment1End.getX())
				* (segment1Start.getY() - segment2Start.getY())
				- (segment1Start.getY() - segment1End.getY())
				* (segment1Start.getX() - segment2Start.getX());

		intersection[0] = null;
		if (MathUtil.abs(D) < DEPTH_SPAN)
			return 0;

		double a = Ta / D;
		double b = Tb / D;

		if (-DEPTH_SPAN <= a && a <= 1.0000001 && -DEPTH_SPAN <= b
				&& b <= 1.0000001) {
			intersection[0] = new PointD(segment1Start.getX() + a
					* (segment1End.getX() - segment1Start.getX()),
					segment1Start.getY() + a
							* (segment1End.getY() - segment1Start.getY()));
			return 1;
		}
		return -1;
	}

	/**
	 * u and v are twice the signed areas of triangles (p,q,r) and (p,q,s). Their product is
	 * positive when r and s lie on the same side of line pq (returns 1) and negative when they lie
	 * on opposite sides (returns -1). It returns 0 when u is zero or when s lies within 1e-7 of
	 * the line. Example: p(0,0), q(1,0), r(0,1), s(0,2) gives u = 1 and v = 2, so the result is 1.
	 */
	public static int orientation(PointD2 p, PointD2 q, PointD2 r, PointD2 s) {
		double u = (p.getXCoord() - r.getXCoord())
				* (q.getYCoord() - r.getYCoord())
				- (q.getXCoord() - r.getXCoord())
				* (p.getYCoord() - r.getYCoord());
		double v = (p.getXCoord() - s.getXCoord())
				* (q.getYCoord() - s.getYCoord())
				- (q.getXCoord() - s.getXCoord())
				* (p.getYCoord() - s.getYCoord());

		if (isZero(v, DEPTH_SPAN))
			return 0;
		double de = v * u;

		if (de > 0)
			return 1;
		else if (de < 0)
			return -1;
		return 0;
	}

	public static boolean isZero(double val, double epsilon) {
		return MathUtil.abs(val) <= epsilon;
	}

	/**
	 * Relative test: the tolerance is k times the smaller magnitude, so if either value is 0 only
	 * exact equality passes. Example: 100 and 100.5 with k = 0.01 give a tolerance of 1, so the
	 * result is true.
	 */
	public static boolean isNearEqual(double a, double b, double k) {
		double epsilon = MathUtil.min(MathUtil.abs(a), MathUtil.abs(b)) * k;
		return MathUtil.abs(a - b) <= epsilon;
	}

	/**
	 * Over the vectors toward p2 and p4, a is the absolute cross product at p1 times the dot
	 * product at p3, and b is the dot product at p1 times the absolute cross product at p3. So a +
	 * b has the sign of the sine of the sum of the angles at p1 and p3. The result is true when
	 * the sum is non-negative, allowing a negative margin of DEFAULT_EPSILON times the smaller
	 * term.
	 */
	public static boolean isConcyclic(PointD p1, PointD p2, PointD p3,
			PointD p4) {
		double a = MathUtil.abs((p1.getX() - p2.getX())
				* (p1.getY() - p4.getY()) - (p1.getX() - p4.getX())
				* (p1.getY() - p2.getY()))
				* ((p3.getX() - p2.getX()) * (p3.getX() - p4.getX()) + (p3
						.getY() - p2.getY()) * (p3.getY() - p4.getY()));
		double b = ((p1.getX() - p2.getX()) * (p1.getX() - p4.getX()) + (p1
				.getY() - p2.getY()) * (p1.getY() - p4.getY()))
				* MathUtil.abs((p3.getX() - p2.getX()) * (p3.getY() - p4.getY())
						- (p3.getX() - p4.getX()) * (p3.getY() - p2.getY()));

		return a + b >= -(MathUtil.min(MathUtil.abs(a), MathUtil.abs(b)) * DEFAULT_EPSILON);
	}

	/**
	 * For each i, checks whether vertex i and xy fall on the same side of the line through the
	 * first two vertices of neighbor i. If no check returns -1, index[0] becomes 3 minus the sum,
	 * which counts the zero results: for example 0 when xy is off all three lines and 1 when it
	 * lies on one of them. On false, index[0] stays -1.
	 */
	public static boolean classifyPoint(PointD xy, Triangle tri, int[] index) {
		index[0] = -1;
		int firstSide = orientation(tri.getNeighbors()[0].getVertices()[0]
				.getPointD(), tri.getNeighbors()[0].getVertices()[1]
				.getPointD(), tri.vertexAt(0)
				.getPointD(), xy.getPointD());
		int secondSide = orientation(tri.getNeighbors()[1].getVertices()[0]
				.getPointD(), tri.getNeighbors()[1].getVertices()[1]
				.getPointD(), tri.vertexAt(1)
				.getPointD(), xy.getPointD());
		int thirdSide = orientation(tri.getNeighbors()[2].getVertices()[0]
				.getPointD(), tri.getNeighbors()[2].getVertices()[1]
				.getPointD(), tri.vertexAt(2)
				.getPointD(), xy.getPointD());

		if ((firstSide == 0 || firstSide == 1)
				&& (secondSide == 0 || secondSide == 1)
				&& (thirdSide == 0 || thirdSide == 1)) {
			index[0] = 3 - (firstSide + secondSide + thirdSide);
			return true;
		}

		return false;
	}

	/**
	 * Applies a relative tolerance on each axis: the coordinates may differ by epsilon times the
	 * smaller absolute value. A zero coordinate on either point therefore requires an exact match
	 * on that axis.
	 */
	public static boolean isWithin(PointD2 pointA, PointD2 pointB,
			double epsilon) {
		double epsilonX = epsilon
				* MathUtil.min(MathUtil.abs(pointA.getXCoord()),
						MathUtil.abs(pointB.getXCoord()));
		double epsilonY = epsilon
				* MathUtil.min(MathUtil.abs(pointA.getYCoord()),
						MathUtil.abs(pointB.getYCoord()));

		return MathUtil.abs(pointA.getXCoord() - pointB.getXCoord()) <= epsilonX
				&& MathUtil.abs(pointA.getYCoord() - pointB.getYCoord()) <= epsilonY;
	}
}
