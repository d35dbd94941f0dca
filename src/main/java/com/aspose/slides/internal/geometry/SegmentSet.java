/*
 * Builds closed contours from path points and resolves them into a nesting tree. Callers start a
 * contour with startSegment, add points with appendNode and addEnd, and close it with finishLast;
 * each of these acts on the most recently started contour. resolve simplifies and mirrors every
 * contour, then links each one to the smallest contour whose bounds contain it. The top-level
 * contours go into the result list.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.ObjectHelper;

public final class SegmentSet implements IGenericEnumerable<Contour>
{
	private Vector2 minBounds = new Vector2();

	private void setMin(Vector2 value)
	{
		minBounds = value.duplicate();
	}

	private Vector2 maxBounds = new Vector2();

	private void setMax(Vector2 value)
	{
		maxBounds = value.duplicate();
	}

	private List<Contour> segments = new List<Contour>();
	private List<Contour> resultSegments = new List<Contour>();

	/**
	 * With no contours, min stays at +infinity and max at -infinity.
	 */
	private void computeBounds()
	{
		setMin(new Vector2(Float.POSITIVE_INFINITY));
		setMax(new Vector2(Float.NEGATIVE_INFINITY));

		for (Contour s : segments)
		{
			setMin(new Vector2(
				MathUtil.min(getMin().getX(), s.getMin().getX()),
				MathUtil.min(getMin().getY(), s.getMin().getY())));

			setMax(new Vector2(
				MathUtil.max(getMax().getX(), s.getMax().getX()),
				MathUtil.max(getMax().getY(), s.getMax().getY())));
		}
	}

	public void finishLast()
	{
		segments.get_Item(segments.size() - 1).close();
	}

	public void appendNode(PathNode node)
	{
		segments.get_Item(segments.size() - 1).addPoint(node);
	}

	public void startSegment(Vector2 startPoint)
	{
		segments.addItem(new Contour(this));
		segments.get_Item(segments.size() - 1).addPoint(
			new PathNode(startPoint.duplicate(), 0));
	}

	public void resolve(boolean reducePoints, Nullable<Vector2> refPoint)
	{
		// Reduce vertices.
		for (Contour s : segments)
		{
			if (reducePoints)
			{
				s.reduceVertices();
			}

			s.simplify();
		}

		// Mirror the segment.
		Vector2 mirrorPoint = new Vector2();

		// Without a reference point, the mirror center is the middle of the bounds taken before
		// mirroring; for example, min (0,0) and max (10,4) give (5,2).
		if (Nullable.isNotEqual(refPoint, null))
		{
			refPoint.getValue().copyTo(mirrorPoint);
		}
		else
		{
			computeBounds();
			Vector2.op_Division(Vector2.add(getMin(), getMax()), 2.0f).copyTo(mirrorPoint);
		}

		for (Contour s : segments)
		{
			s.mirror(mirrorPoint.duplicate());
		}

		// Determine per-segment nesting.
		resultSegments.clear();
		for (Contour s : segments)
		{
			int nestingCount = 0;
			Contour hostSegment = null;
			for (Contour s2 : segments)
			{
				if (ObjectHelper.areEqual(s, s2))
				{
					continue;
				}

				// The host is replaced whenever a new container lies inside the current host, so
				// it ends as the innermost one; with A containing B containing C, C gets nesting 2
				// and host B.
				boolean isInside = s.boundsInside(s2);

				nestingCount += (isInside ? 1 : 0);

				if (isInside && (hostSegment == null || s2.boundsInside(hostSegment)))
				{
					hostSegment = s2;
				}
			}

			// Even nesting gives winding 1 and odd nesting gives 2, so C above gets 1 and B gets
			// 2.
			s.setWinding((nestingCount % 2) == 0 ? 1 : 2);
			if (hostSegment != null)
			{
				hostSegment.addChild(s);
			}
			else
			{
				resultSegments.addItem(s);
			}
		}

		for (Contour r : segments)
		{
			r.normalizeWinding();
		}

		// Bounds are recomputed because mirroring moved the contours.
		computeBounds();
	}

	public Vector2 getMax()
	{
		return maxBounds.duplicate();
	}

	public Vector2 getMin()
	{
		return minBounds.duplicate();
	}

	public void addEnd(Vector2 point)
	{
		segments.get_Item(segments.size() - 1).addPoint(new PathNode(point.duplicate(), 1));
	}

	/**
	 * Returns the live list, which the next resolve clears and refills.
	 */
	public List<Contour> getResult()
	{
		return resultSegments;
	}

	@Override
	public IGenericEnumerator<Contour> iterator()
	{
		return segments.iterator();
	}
}
