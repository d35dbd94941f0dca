/*
 * Places a node's visible children at spaced angles along a circular or elliptical arc.
 * ArcRotationHelper turns the start angle and sweep into a radius scale fitted to the node's
 * extents and into one angle per child. layoutNode builds a box per child from its direction and
 * that scale, then steps the radius by 2% until the overlap result flips. It then shifts the
 * children so their union starts at the origin and records sizes, offsets and the arc centre. The
 * from-node option reserves the first child, with a NaN angle and its own gap.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.collections.ListConverter;
import com.aspose.slides.internal.types.ObjectFactory;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.DoubleUtil;

public class SmartArtConnectorLayout extends SmartArtLayout
{
	/**
	 * Angular step in degrees between consecutive children from the last layoutNode call; 0 when
	 * the from-node is the only child.
	 */
	private double bestValue;

	// Registers factories that create default instances of Bounds and PointD.
	static
	{
		TypeHelper.registerFactory(Bounds.class, new ObjectFactory()
		{
			public Bounds create()
			{
				return new Bounds();
			}

			@Override
			public Object createObject()
			{
				return create();
			}
		});
		TypeHelper.registerFactory(PointD.class, new ObjectFactory()
		{
			public PointD create()
			{
				return new PointD();
			}

			@Override
			public Object createObject()
			{
				return create();
			}
		});
	}

	SmartArtConnectorLayout()
	{
	}

	public final double getBestValue()
	{
		return bestValue;
	}

	/**
	 * Casts rays from p along the offsets that rect.findDirections returns and intersects each ray
	 * with every edge of polygon q, including the closing edge back to q[0]. It returns the
	 * shortest distance from p to a hit, or Double.MAX_VALUE when no ray meets an edge.
	 */
	private static double findMinDistance(Bounds rect, PointD p, PointD[] q)
	{
		List tempVector_dirs = rect.findDirections(p.getX(), p.getY());
		PointD[] r = (PointD[])ArrayBase.unwrapArray(ArrayBase.createArray(TypeHelper.getType(PointD.class), tempVector_dirs.size()));

		for (int i = 0; i < tempVector_dirs.size(); i++)
		{
			r[i] = new PointD(p.getX() + ((DirectionOffset)tempVector_dirs.get_Item(i)).getDx(), p.getY() + ((DirectionOffset)tempVector_dirs.get_Item(i)).getDy());
		}

		double result = Double.MAX_VALUE;

		PointD q1 = q[0].copy();

		for (int i = 1; i <= q.length; i++)
		{
			PointD q2 = (i < q.length ? q[i] : q[0]).copy();

			for (PointD s : r)
			{
				PointD inters = new PointD();
				PointD[] intersections = new PointD[] { inters };
				// The single-element array is an out-parameter, and only a return value of exactly
				// 1 counts as a hit.
				boolean f = SmartArtMath.intersectSegments(q2.copy(), q1.copy(), p.copy(), s.copy(), intersections) == 1;

				intersections[0].copyTo(inters);
				if (f)
				{
					double d = SmartArtMath.distance(p.copy(), inters.copy());

					if (d < result)
					{
						result = d;
					}
				}
			}

			q2.copyTo(q1);
		}

		return result;
	}

	/**
	 * Starts from the smallest diagonal of a box built from a corner of r1 and a corner of r2,
	 * then lowers it with ray distances from each corner of r2 to r1's corner polygon.
	 */
	private static double computeMinDistance(Bounds r1, Bounds r2)
	{
		PointD[] q1 = r1.getCorners();
		PointD[] q2 = r2.getCorners();

		Bounds rect = new Bounds();
		double min = Double.MAX_VALUE;

		for (PointD p : q1)
		{
			for (PointD p2 : q2)
			{
				Bounds r3 = new Bounds(p.copy(), p2.copy());

				if (min > r3.getDiagonal())
				{
					min = r3.getDiagonal();
					r3.copyTo(rect);
				}
			}
		}

		for (PointD p : q2)
		{
			double d = findMinDistance(r2.copy(), p.copy(), q1);

			if (d < min)
			{
				min = d;
			}
		}

		return min;
	}

	private ConnectorSettings getSettings()
	{
		return (ConnectorSettings)getSpec();
	}

	/**
	 * Negative when the circles overlap: centres 10 apart with radii 3 and 4 give 3, and radii 6
	 * and 7 give -3.
	 */
	private static double computeGap(PointD center1, double radius1, PointD center2, double radius2)
	{
		return SmartArtMath.distance(center1.copy(), center2.copy()) - (radius1 + radius2);
	}

	/**
	 * NaN, which distributeAngles puts in the from-node slot, yields a default-constructed vector
	 * instead of NaN coordinates.
	 */
	private static Vector2D polarToPoint(double d)
	{
		if (DoubleUtil.isNaN(d))
		{
			return new Vector2D();
		}
		else
		{
			d = toRadians(d);

			return new Vector2D(Math.cos(d), Math.sin(d));
		}
	}

	/**
	 * With d1 false the angle is first reduced modulo 360, so -390 becomes -30 and then 330. With
	 * d1 true only negatives gain one turn, so 450 stays 450.
	 */
	private static double normalizeAngle(double d, boolean d1)
	{
		if (!d1)
		{
			d %= 360.0;
		}

		if (d < 0)
		{
			d += 360.0;
		}

		return d;
	}

	/**
	 * Both arguments are changed in place, so callers pass copies. After halving, width and height
	 * are used as semi-axes to sample ellipse2's outline at 360 one-degree steps. Any sample
	 * inside ellipse1 is a collision; otherwise the smallest computeEllipseAngle value across the
	 * samples is compared with objGap.
	 */
	private static boolean isSweepColliding(Bounds ellipse1, Bounds ellipse2, double objGap)
	{
		ellipse1.scale(0.5).copyTo(ellipse1);
		ellipse2.scale(0.5).copyTo(ellipse2);

		double resAngle = Double.MAX_VALUE;

		for (int i = 0; i < 360; i++)
		{
			double angle = i * (Math.PI / 180.0);

			double c1 = ellipse2.getWidth() * Math.cos(angle);
			double c2 = ellipse2.getHeight() * Math.sin(angle);

			PointD point = new PointD(c1 + ellipse2.getCenter().getX(), c2 + ellipse2.getCenter().getY());

			if (SmartArtMath.isPointInEllipse(ellipse1.copy(), point.copy()))
			{
				return true;
			}

			PointD rotated = new PointD();
			PointD[] Rotates = new PointD[] { rotated };
			double tempVar = SmartArtMath.computeEllipseAngle(new SizeD(ellipse1.getWidth(), ellipse1.getHeight()), (new PointD(point.getX() - ellipse1.getCenter().getX(), point.getY() - ellipse1.getCenter().getY())).copy(), Rotates);
			Rotates[0].copyTo(rotated);
			double temp = tempVar;

			if (temp < resAngle)
			{
				resAngle = temp;
			}
		}

		return resAngle < objGap;
	}

	/**
	 * A spacer with no explicit width or height gets 100 SmartArt units in that dimension; every
	 * other node uses its explicit-or-computed size.
	 */
	private static SizeD computeNodeSize3(LayoutNode node)
	{
		double defaultSize = SmartArtMath.fromSmartArtUnits(100.0);
		double width = node.getLayoutInfo().getExplicitWidth() == 0.0
				&& TypeHelper.isInstanceOf(node.getElement(), SpacerElement.class) ? defaultSize
				: node.getLayoutInfo().getExplicitWidthOrWidth();
		double height = node.getLayoutInfo().getExplicitHeight() != 0.0
				|| !TypeHelper.isInstanceOf(node.getElement(), SpacerElement.class) ? node.getLayoutInfo().getExplicitHeightOrHeight()
				: defaultSize;
		return new SizeD(width, height);
	}

	/**
	 * Only when the offset rule has a nonzero scale or offset code, this rebuilds the child's box
	 * at a shifted angle and a scaled radius. The difference from the current position goes into
	 * adjustments 2 and 3, which computeNodeSize reads back.
	 */
	private void applyPositionOffset(LayoutNode node, double angle, double totalRotation, double scale, Vector2D offset, double ratio)
	{
		SmartArtLayoutNode info = node.getLayoutInfo();
		int sx = node.getPositions().getOffsetRule().getScaleCode();
		int px = node.getPositions().getOffsetRule().getOffsetCode();

		if (sx != 0 || px != 0)
		{
			SizeD nodeSize = computeNodeSize3(node).copy();
			double s = 1.0;

			if (sx != 0)
			{
				s = (sx / 100000.0);
			}

			if (px != 0)
			{
				// Codes are in 1/100000 units: px 50000 with ratio 2 and a 60-degree step shifts
				// the angle by 0.5 / 2 * 60 = 15 degrees.
				angle += ((px / 100000.0) / ratio) * totalRotation;
			}

			Bounds bounds = new Bounds(polarToPoint(angle).copy(), s * scale, nodeSize.getWidth(), nodeSize.getHeight());

			info.setAdjustment(2, bounds.getLeft() + offset.getX() - info.getRelativePosition().getX());
			info.setAdjustment(3, bounds.getTop() + offset.getY() - info.getRelativePosition().getY());
		}
	}

	@Override
	public boolean isRecursive()
	{
		return true;
	}

	private static double toRadians(double d)
	{
		return normalizeAngle(d, false) * (Math.PI / 180.0);
	}

	public static class ArcRotationHelper
	{
		private double startAngle;
		private double sweepAngle;
		private double scale;

		/**
		 * Subtracting 90 makes a rotation of 0 point along (0, -1) in polarToPoint. The scale is
		 * the larger of w and h divided by the unit arc's box extents, so the arc fills the node
		 * along at least one axis.
		 */
		public ArcRotationHelper(double w, double h, double startAngle, double arcAngle, boolean updateAxis)
		{

			this.startAngle = startAngle - 90.0;

			if (this.startAngle < 0)
			{
				this.startAngle += 360.0;
			}

			this.sweepAngle = arcAngle;

			Bounds tempVar = buildBoundingBox(sampleAngles(this.startAngle, this.sweepAngle), updateAxis).copy();
			Bounds b = tempVar;
			double width = b.getWidth();
			double height = b.getHeight();
			// Zero extents fall back to 1; for a full circle only one angle is sampled, the box
			// stays empty, and the scale becomes max(w, h).
			double scaleX = width != 0.0 ? b.getWidth() : 1;
			double scaleY = height != 0.0 ? b.getHeight() : 1;
			scaleX = w / scaleX;
			scaleY = h / scaleY;
			scale = Math.max(scaleX, scaleY);
		}

		/**
		 * Rounds up to the next multiple of 90 within (0, 360], so 135 gives 180 and 0 stays 0.
		 */
		private static double snapToQuadrant(double snapVal)
		{
			if (snapVal == 0.0)
			{
				return snapVal;
			}
			else if (0.0 < snapVal && snapVal <= 90.0)
			{
				return 90.0;
			}
			else if (90.0 < snapVal && snapVal <= 180.0)
			{
				return 180.0;
			}
			else if (180.0 < snapVal && snapVal <= 270.0)
			{
				return 270.0;
			}
			else
			{
				return 360.0;
			}
		}

		/**
		 * Joins consecutive sampled unit-circle points into boxes and unions them. With updateAxis
		 * false, the first pair replaces the initial zero box. With updateAxis true that box stays
		 * in the union, so the circle's centre, where the from-node sits, counts toward the
		 * extent.
		 */
		private static Bounds buildBoundingBox(double[] angles, boolean updateAxis)
		{
			Bounds result = new Bounds(0, 0, 0, 0);
			Vector2D p = new Vector2D(Math.cos(toRadians(angles[0])), Math.sin(toRadians(angles[0])));

			Vector2D c = new Vector2D();

			for (int i = 1; i < angles.length; i++)
			{
				c = new Vector2D(Math.cos(toRadians(angles[i])), Math.sin(toRadians(angles[i])));

				if (i == 1 && !updateAxis)
				{
					result = new Bounds(p.getX(), p.getY(), c.getX(), c.getY());
				}
				else
				{
					Bounds.union(result, new Bounds(p.getX(), p.getY(), c.getX(), c.getY())).copyTo(result);
				}

				c.copyTo(p);
			}

			return result;
		}

		public final double getScale()
		{
			return scale;
		}

		/** Returns the start angle and the quadrant boundaries covered by the arc. */
		private static double[] sampleAngles(double start, double arcAngle)
		{
			if (arcAngle == 360)
			{
				return new double[] { start };
			}

			double end;

			List<Double> result = new List<Double>();

			if (arcAngle > 0)
			{
				end = start + arcAngle;
			}
			else
			{
				start = normalizeAngle(start + arcAngle, false);
				end = start - arcAngle;
			}

			result.addItem(start);

			// Adds each quadrant boundary crossed before the end. For start 270 and sweep 180, end
			// is 450, 0 is added at c = 360, and the end 90 is added after the loop, giving 270,
			// 0, 90.
			for (double c = start; c < end; c += 90)
			{
				double snapVal = snapToQuadrant(normalizeAngle(c, false));

				if ((c > 360.0 ? 360 : 0) + snapVal < normalizeAngle(end, true) && !result.containsItem(snapVal))
				{
					result.addItem(snapVal);
				}
			}

			double e = normalizeAngle(end, false);

			if (!result.containsItem(e))
			{
				result.addItem(normalizeAngle(e, false));
			}

			return ListConverter.toDoubleArray(result);
		}

		/**
		 * Returns one angle per child and writes the step into nodesScale[0]. A negative sweep is
		 * turned into an ascending range ending at the original start, and the angles are reversed
		 * at the end.
		 */
		public final double[] distributeAngles(int p, boolean isFNode, double[] nodesScale)
		{
			double start = startAngle;
			double end;

			if (sweepAngle > 0)
			{
				end = start + sweepAngle;
			}
			else
			{
				start = normalizeAngle(start + sweepAngle, false);
				end = start - sweepAngle;
			}

			p = isFNode ? p - 1 : p;

			// NaN marks the slot of the from-node
			List<Double> result = new List<Double>();
			if (isFNode)
			{
				result.addItem(Double.NaN);
			}
			if (p > 0)
			{
				// A partial arc puts nodes on both ends, so three nodes over 180 degrees are 90
				// apart. A full circle or a single node divides by p, so four nodes over 360
				// degrees are also 90 apart.
				nodesScale[0] = (end - start) / (Math.abs(sweepAngle) != 360.0 && p != 1 ? (double)(p - 1) : p);

				for(int i =0; i < p; i++)
				{
					result.addItem(normalizeAngle(start, false));
					start += nodesScale[0];
				}

				// For sweep -180 from 270 the ascending angles 90, 180, 270 become 270, 180, 90.
				// For -360 the first angle stays put, giving 270, 180, 90, 0; a NaN from-node slot
				// always stays first.
				if(sweepAngle < 0)
				{
					double[] res = new double[result.size()];

					int j = 0, k = result.size() - 1;

					if (isFNode)
					{
						res[j++] = result.get_Item(0);
					}
					if (sweepAngle == -360)
					{
						res[j] = result.get_Item(j);
						j++;
					}

					while(j < result.size())
					{
						res[j++] = result.get_Item(k--);
					}

					return res;
				}
			}
			else
			{
				nodesScale[0] = 0;
			}

			return ListConverter.toDoubleArray(result);
		}
	}

	@Override
	public void resizeNode(LayoutNode node, double scale)
	{
		// Uses the same two keys that layoutNode reads the gaps from.
		node.resize(scale, 29, 30);
	}

	/**
	 * Prefers the offset written by applyPositionOffset and falls back to the base size when both
	 * adjustments are zero.
	 */
	@Override
	public Vector2D computeNodeSize(final LayoutNode node)
	{
		SmartArtLayoutNode info = node.getLayoutInfo();
		Vector2D result = new Vector2D(info.getAdjustment(2), info.getAdjustment(3));

		if (result.getLength() == 0.0)
		{
			return super.computeNodeSize(node);
		}

		return result;
	}

	/**
	 * Never below 1; bounds 50 wide and 100 high with w = h = 100 give max(2, 1) = 2.
	 */
	private static double computeScaleFactor(Bounds bounds, double w, double h)
	{
		return Math.max(Math.max(1.0, w / bounds.getWidth()), Math.max(1.0, h / bounds.getHeight()));
	}

	/**
	 * Square boxes, or a negative gap, are treated as circles with a radius of half the shorter
	 * side. Two 40-wide squares with centres 50 apart clear a gap of 0 (50 - 40 = 10) but overlap
	 * with a gap of 15.
	 */
	private static boolean isOverlappingAxisAligned(Bounds rect1, Bounds rect2, double objGap)
	{
		if ((rect1.getWidth() == rect1.getHeight() && rect2.getHeight() == rect2.getWidth()) || objGap < 0.0)
		{
			return computeGap(rect1.getCenter().copy(), Math.min(rect1.getWidth(), rect1.getHeight()) / 2, rect2.getCenter().copy(), Math.min(rect2.getWidth(), rect2.getHeight()) / 2) - objGap < 0.0;
		}
		else
		{
			return isSweepColliding(rect1.copy(), rect2.copy(), objGap);
		}
	}

	/**
	 * The sweep test is used when half the smallest side is below the gap. A non-negative gap
	 * counts an intersection with area, or corners closer than a positive gap. A negative gap
	 * intersects rect1 rotated by that gap.
	 */
	private static boolean isOverlapping(Bounds rect1, Bounds rect2, double objGap)
	{
		if (Math.min(Math.min(rect1.getWidth(), rect1.getHeight()), Math.min(rect2.getWidth(), rect2.getHeight())) / 2 < objGap)
		{
			return isSweepColliding(rect1.copy(), rect2.copy(), objGap);
		}
		else if (objGap >= 0.0)
		{
			Bounds overlap = Bounds.intersect(rect1, rect2).copy();
			return overlap.getWidth() != 0.0 && overlap.getHeight() != 0.0 || objGap > 0.0 && computeMinDistance(rect1.copy(), rect2.copy()) <= objGap;
		}
		else
		{
			Bounds overlap = Bounds.intersect(rect1.rotate(objGap), rect2).copy();
			return overlap.getWidth() != 0.0 && overlap.getHeight() != 0.0;
		}
	}

	/**
	 * The from-node box is checked against every other box with gaps[0]. The remaining boxes are
	 * then compared in both orders, because each pair uses the gap of its first box, and the
	 * search stops at the first overlap.
	 */
	private boolean hasAnyOverlap(Bounds[] fRects, double[] gaps, boolean axisAligned)
	{
		boolean fromNode = this.getSettings().getFromNode();

		if (fromNode)
		{
			double fGap = gaps[0];
			for (int i = 1; i < fRects.length; i++)
			{
				Bounds fRect = fRects[0].copy();
				Bounds rect = fRects[i].copy();

				if (axisAligned ? isOverlappingAxisAligned(fRect.copy(), rect.copy(), fGap) : isOverlapping(fRect.copy(), rect.copy(), fGap))
				{
					return true;
				}
			}
		}

		for (int i = fromNode ? 1 : 0; i < fRects.length; i++)
		{
			Bounds fRect = fRects[i].copy();

			for (int j = fromNode ? 1 : 0; j < fRects.length; j++)
			{
				Bounds rect = fRects[j].copy();

				if (j == i)
				{
					continue;
				}

				if (axisAligned ? isOverlappingAxisAligned(fRect.copy(), rect.copy(), gaps[i]) : isOverlapping(fRect.copy(), rect.copy(), gaps[i]))
				{
					return true;
				}
			}
		}

		return false;
	}

	@Override
	public boolean layoutNode(LayoutNode node)
	{
		ConnectorSettings settings = getSettings();
		List<LayoutNode> children = node.getVisibleChildren();

		int itemCount = children.size();

		if (itemCount == 0)
		{
			return true;
		}

		// ConnectorSettings reduces 360 to 0, so 0 is read as a full circle.
		double totalRotation = settings.getTotalAngle() == 0.0 ? 360.0 : settings.getTotalAngle();

		// A negative rotation gains one turn, so -90 becomes 270.
		double rotation = settings.getRotation() < 0 ? settings.getRotation() + 360.0 : settings.getRotation();

		double w = node.getValue(61);
		double h = node.getValue(15);

		// The from-node flag also decides whether the arc box includes the circle's centre.
		ArcRotationHelper helper = new ArcRotationHelper(w, h, rotation, totalRotation, settings.getFromNode());

		double scale = helper.getScale();
		double fGap = node.getValue(29);

		// The single-element array receives the angular step, which is kept for getBestValue and
		// the position offsets.
		double[] fNodesScale = new double[] { bestValue };
		double[] angles = helper.distributeAngles(itemCount, settings.getFromNode(), fNodesScale);
		bestValue = fNodesScale[0];

		double[] gaps = new double[itemCount];
		Bounds[] rects = (Bounds[])ArrayBase.unwrapArray(ArrayBase.createArray(TypeHelper.getType(Bounds.class), itemCount));

		boolean ellipse = true;

		for (int i = 0; i < itemCount; i++)
		{
			LayoutNode child = children.get_Item(i);

			// The cheaper axis-aligned overlap test is used only when every child has shape type
			// 35.
			boolean temp = (child.getLayoutInfo().getShape() == null ? false : child.getLayoutInfo().getShape().getShapeType() == 35);

			ellipse &= temp;

			gaps[i] = child.hasMaxValue(29) ? child.getValue(29) : fGap;
			SizeD size = computeNodeSize3(child).copy();
			rects[i] = new Bounds(polarToPoint(angles[i]).copy(), scale, size.getWidth(), size.getHeight());
		}

		// The from-node's gap comes from key 30, not key 29, and hasAnyOverlap uses it against
		// every other child.
		if (settings.getFromNode())
		{
			LayoutNode child = children.get_Item(0);
			gaps[0] = child.hasMaxValue(30) ? child.getValue(30) : node.getValue(30);
		}

		if (itemCount > 1)
		{
			// The starting overlap result sets the direction: overlapping grows the radius by 2%
			// and clear shrinks it. The loop rebuilds the boxes and stops at the first scale whose
			// result differs from the start, or when the scale falls to 1e-5.
			boolean o = hasAnyOverlap(rects, gaps, ellipse);

			if (o)
			{
				scale *= 1.02;
			}
			else
			{
				scale *= 0.98;
			}

			while (scale > 1.0E-5)
			{
				if (isLessThanOne(computeScaleFactor(new Bounds(ArrayBase.asList(rects)), w, h)) == false)
				{
					break;
				}

				for (int i = 0; i < itemCount; i++)
				{
					SizeD size = computeNodeSize3(children.get_Item(i)).copy();
					rects[i] = new Bounds(polarToPoint(angles[i]).copy(), scale, size.getWidth(), size.getHeight());
				}

				boolean o2 = hasAnyOverlap(rects, gaps, ellipse);
				if (o2 != o)
				{
					break;
				}

				if (o2)
				{
					scale *= 1.02;
				}
				else
				{
					scale *= 0.98;
				}
			}
		}

		Bounds bounds = new Bounds(ArrayBase.asList(rects));
		SmartArtLayoutNode layoutInfo = node.getLayoutInfo();

		layoutInfo.setExplicitWidth(bounds.getWidth());
		layoutInfo.setExplicitHeight(bounds.getHeight());

		// Moves the union's top-left to the origin: a union at left -50, top -30 shifts every
		// child by +50, +30.
		Vector2D pivot = new Vector2D(-bounds.getLeft(), -bounds.getTop());

		double maxFactor = Math.max(1, computeScaleFactor(bounds.copy(), w, h));

		for (int i = 0; i < itemCount; i++)
		{
			LayoutNode child = children.get_Item(i);
			SmartArtLayoutNode childInfo = child.getLayoutInfo();

			double dx = (rects[i].getLeft() - childInfo.getRelativePosition().getX()) + pivot.getX();
			double dy = (rects[i].getTop() - childInfo.getRelativePosition().getY()) + pivot.getY();

			if (settings.getAlongPath())
			{
				// Turns each child tangent to the path: an angle of 270 gives a rotation of 0.
				childInfo.setRotation(normalizeAngle(angles[i] + 90.0, false));
			}

			childInfo.translate(dx, dy);
			child.updateValue(61, childInfo.getExplicitWidthOrWidth() * maxFactor);
			child.updateValue(15, childInfo.getExplicitHeightOrHeight() * maxFactor);
			// The ratio is the count of all children over the visible ones, which widens position
			// offsets when some children are hidden.
			applyPositionOffset(child, angles[i], bestValue, scale, pivot.copy(), (double)node.getChildren2().size() / itemCount);
		}

		AlignmentBase alignment = settings;

		for (int i = 0; i < itemCount; i++)
		{
			LayoutNode it = children.get_Item(i);

			Bounds tempVar2 = rects[i].copy();
			Bounds b1 = tempVar2;
			Bounds tempVar3 = it.getLayoutInfo().getBounds().copy();
			Bounds b2 = tempVar3;

			double deltaWidth = b1.getWidth() - b2.getWidth();
			double deltaHeight = b1.getHeight() - b2.getHeight();

			// Centres each child in its box: a 100-wide box holding an 80-wide child moves it 10
			// right.
			if (deltaWidth != 0 || deltaHeight != 0)
			{
				it.getLayoutInfo().translate(deltaWidth / 2.0, deltaHeight / 2.0);
			}
		}

		layoutInfo.applyDefaultBounds();

		if (isLessThanOne(maxFactor))
		{
			// Shrinks the node by the factor, clears its scaled state and reports the layout as
			// unfinished without recording offsets or the centre.
			node.resize(maxFactor, 29, 30);
			node.resetScaled();

			return false;
		}

		applyOffset(node, alignment.getRotationAngle(), alignment.getFlipAngle());

		// Key 12 receives the arc's diameter, twice the final radius scale.
		node.updateValue(12, 2.0 * scale);

		PointD center = children.get_Item(0).getLayoutInfo().getBounds().getCenter().copy();
		Vector2D delta = polarToPoint(angles[0]).copy();

		// Recovers the arc centre from the first child: a centre of (150, 50) at angle 270 with
		// scale 100 gives (150, 150).
		PointD gsCenter = new PointD(center.getX() - delta.getX() * scale, center.getY() - delta.getY() * scale);
		node.getLayoutInfo().setAdjustment(6, gsCenter.getX());
		node.getLayoutInfo().setAdjustment(7, gsCenter.getY());

		return true;
	}
}
