/*
 * Turns a GraphicsPath into a SegmentSet of straight pieces. buildRegion walks the point types and
 * starts, extends and closes segments. It hands each cubic curve to addCurveSegment, which splits
 * the curve recursively through subdivide into a chain of PathNode objects and appends them.
 * flattenWithTolerance then resolves the set with the closed flag and the optional initial point,
 * and flatten uses a tolerance of 0.25.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.runtime.TypeResolver;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.Nullable;

public class PathFlattener
{
	static
	{
		// Runs once when the class loads, so the Vector2 array of a curve split starts with an
		// instance in every slot.
		com.aspose.slides.internal.runtime.TypeHelper.registerFactory(Vector2.class, new com.aspose.slides.internal.runtime.ObjectFactory() {
			@Override
			public Object createInstance() {
				return new Vector2();
			}
		});
	}

	private static SegmentSet buildRegion(GraphicsPath path, float flatness)
	{
		if (path.getPointCount() == 0)
		{
			return null;
		}

		SegmentSet segments = new SegmentSet();

		// Starts at the origin, so a curve with no earlier point begins at (0, 0).
		Vector2 previous = new Vector2(0.0f);

		for (int index = 0; index < path.getPointCount(); ++index)
		{
			byte type = path.getPointTypes()[index];
			// The byte is signed, so it is widened with 0xff before the low two bits are kept: 0
			// starts a segment, 1 adds a line end and 3 begins a three-point curve, while any
			// other value adds nothing.
			switch (type & 0xff & 3)
			{
				case 0:
					previous = new Vector2(path.getPoints()[index]);
					segments.startSegment(previous.duplicate());
					break;
				case 1:
					previous = new Vector2(path.getPoints()[index]);
					segments.addEnd(previous.duplicate());
					break;
				case 3:
					Vector2 p0 = previous.duplicate();
					// The curve uses three points, and the two increments here plus the loop's own
					// step leave index just past the end point.
					Vector2 p1 = new Vector2(path.getPoints()[index++]);
					Vector2 p2 = new Vector2(path.getPoints()[index++]);
					Vector2 p3 = new Vector2(path.getPoints()[index]);
					addCurveSegment(p0, p1, p2, p3, segments, flatness);
					// Read again so that the close test below reads the flag stored on the curve's
					// end point, not the one on its first control point.
					type = path.getPointTypes()[index];
					previous = new Vector2(path.getPoints()[index]);
					break;
			}

			if ((type & 0xff & 0x80) == 0x80)
			{
				segments.finishLast();
			}
		}

		return segments;
	}

	public static SegmentSet flatten(GraphicsPath path, boolean isClosedPath, Nullable<Vector2> initialPoint)
	{
		return flattenWithTolerance(path, isClosedPath, initialPoint, 0.25f);
	}

	public static SegmentSet flattenWithTolerance(GraphicsPath path, boolean isClosedPath, Nullable<Vector2> initialPoint, float flatness)
	{
		SegmentSet segments = buildRegion(path, flatness);
		if (segments == null)
		{
			return new SegmentSet();
		}
		segments.resolve(isClosedPath, initialPoint);
		return segments;
	}

	private static void subdivide(PathNode leftPoint, Vector2 leftControlPoint, Vector2 rightControlPoint, PathNode rightPoint, float flatness, int level)
	{
		if (level > 15)
		{
			return;
		}

		Vector2 left = leftPoint.getPosition().duplicate();
		Vector2 right = rightPoint.getPosition().duplicate();

		// One de Casteljau step at t = 0.5. For left (0,0), controls (0,2) and (2,2) and right
		// (2,0), center is (1,2), points[0] is (0,1), points[1] is (0.5,1.5), points[3] is
		// (1.5,1.5), points[4] is (2,1), and points[2] is (1,1.5), the curve's midpoint.
		Vector2 center = Vector2.multiply(Vector2.add(leftControlPoint, rightControlPoint), 0.5f).duplicate();
		Vector2[] points = (Vector2[])ArrayBase.toJavaArray(ArrayBase.createInstance(TypeResolver.typeOfClass(Vector2.class), 5));

		Vector2.multiply(Vector2.add(left, leftControlPoint), 0.5f).copyTo(points[0]);
		Vector2.multiply(Vector2.add(points[0], center), 0.5f).copyTo(points[1]);
		Vector2.multiply(Vector2.add(right, rightControlPoint), 0.5f).copyTo(points[4]);
		Vector2.multiply(Vector2.add(points[4], center), 0.5f).copyTo(points[3]);
		Vector2.multiply(Vector2.add(points[1], points[3]), 0.5f).copyTo(points[2]);

		// Stops when the old control points nearly coincide with those of either new half, since
		// splitting again would not change the shape.
		if (GeometryUtil.isNearlyEqual(leftControlPoint.duplicate(), points[0].duplicate()) && GeometryUtil.isNearlyEqual(rightControlPoint.duplicate(), points[1].duplicate()) ||
			GeometryUtil.isNearlyEqual(leftControlPoint.duplicate(), points[3].duplicate()) && GeometryUtil.isNearlyEqual(rightControlPoint.duplicate(), points[4].duplicate()))
		{
			return;
		}

		// The flatness test is skipped at level 0, so the curve is split at least once unless the
		// check above stops it.
		if (level != 0 && !exceedsFlatness(left.duplicate(), right.duplicate(), points[2].duplicate(), flatness))
		{
			return;
		}

		PathNode newLastNode = new PathNode(points[2].duplicate(), 2);
		leftPoint.relinkWith(newLastNode);

		subdivide(leftPoint, points[0].duplicate(), points[1].duplicate(), newLastNode, flatness, level + 1);
		subdivide(newLastNode, points[3].duplicate(), points[4].duplicate(), rightPoint, flatness, level + 1);
	}

	private static void addCurveSegment(Vector2 p0, Vector2 p1, Vector2 p2, Vector2 p3, SegmentSet segments, float flatness)
	{
		PathNode startNode = new PathNode(p0.duplicate(), 2);
		PathNode endNode = new PathNode(p3.duplicate(), 2);
		startNode.relinkWith(endNode);

		subdivide(startNode, p1.duplicate(), p2.duplicate(), endNode, flatness, 0);

		// Starts after startNode because p0 is the previous point, which the set normally already
		// holds.
		for (PathNode n = startNode.getParent(); n != null; n = n.getParent())
		{
			segments.appendNode(n);
		}
	}

	// True when p3 lies farther from the line through p1 and p2 than the flatness tolerance.
	private static boolean exceedsFlatness(Vector2 p1, Vector2 p2, Vector2 p3, float flatness)
	{
		// The left side equals the distance from p3 to the chord times the chord length, so
		// comparing it with flatness times that length avoids a division; when p1 equals p2 both
		// sides are 0 and the result is false.
		return MathUtil.abs((p2.getY() - p1.getY()) * p3.getX()
			- (p2.getX() - p1.getX()) * p3.getY()
			+ p2.getX() * p1.getY()
			- p2.getY() * p1.getX())
			>
			flatness * (float)MathUtil.sqrt(MathUtil.pow(p2.getY() - p1.getY(), 2.0) +
												MathUtil.pow(p2.getX() - p1.getX(), 2.0));
	}
}
