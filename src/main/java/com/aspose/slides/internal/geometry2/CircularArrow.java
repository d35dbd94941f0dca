/*
 * Builds an elliptical arc centred in the frame between two angles taken from adj1 and adj2. Each
 * endpoint is found by projecting its angle onto the ellipse with half-width and half-height
 * radii. The sweep is the difference of the angles, with an alternative 21600000 larger chosen
 * through ifElse. The path has a closed segment that arcs from the start point and returns to the
 * centre, then an open segment tracing the same arc alone. Each side of the bounds is chosen
 * separately, either as a frame edge or as an extreme of the two endpoints.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry2.GeometryMath.AdjustValues;
import com.aspose.slides.ms.System.MathUtil;

public class CircularArrow extends PresetGeometry
{
	public CircularArrow(ShapeContext context)
	{
		super(context);
	}

	@Override
	public PathGeometry buildPath()
	{
		// Vars
		double adj1 = GeometryMath.pin(0, getAdjustValues().get("adj1"), 21599999);
		double adj2 = GeometryMath.pin(0, getAdjustValues().get("adj2"), 21599999);
		double sweepRaw = GeometryMath.addSub(adj2, 0, adj1);
		// ifElse, keyed on sweepRaw, chooses between the raw difference and that difference with
		// 21600000 added.
		double sweep = GeometryMath.ifElse(sweepRaw, sweepRaw, GeometryMath.addSub(sweepRaw, 21600000, 0));

		// wt and ht are the angle's components scaled by the radii. cosAtan2 and sinAtan2 turn
		// them into the offset dx, dy of the ellipse point from the centre, and this is done once
		// for each angle.
		double wt1 = GeometryMath.sin(getFrame().getSize().getWidth() / 2.0, adj1);
		double ht1 = GeometryMath.cos(getFrame().getSize().getHeight() / 2.0, adj1);
		double dx1 = GeometryMath.cosAtan2(getFrame().getSize().getWidth() / 2.0, ht1, wt1);
		double dy1 = GeometryMath.sinAtan2(getFrame().getSize().getHeight() / 2.0, ht1, wt1);
		double wt2 = GeometryMath.sin(getFrame().getSize().getWidth() / 2.0, adj2);
		double ht2 = GeometryMath.cos(getFrame().getSize().getHeight() / 2.0, adj2);
		double dx2 = GeometryMath.cosAtan2(getFrame().getSize().getWidth() / 2.0, ht2, wt2);
		double dy2 = GeometryMath.sinAtan2(getFrame().getSize().getHeight() / 2.0, ht2, wt2);

		// Adding the offsets to the frame centre gives the arc start (x1, y1) and end (x2, y2),
		// which later feed both moveTo and the bounds.
		double x1 = GeometryMath.addSub(getFrame().getSize().getWidth() / 2.0, dx1, 0);
		double y1 = GeometryMath.addSub(getFrame().getSize().getHeight() / 2.0, dy1, 0);
		double x2 = GeometryMath.addSub(getFrame().getSize().getWidth() / 2.0, dx2, 0);
		double y2 = GeometryMath.addSub(getFrame().getSize().getHeight() / 2.0, dy2, 0);

		// Bounds
		double da1 = GeometryMath.addSub(sweep, 0, GeometryMath.addSub(21600000, 0, adj1));
		double maxX = MathUtil.max(x1, x2);
		// The right side becomes the full frame width or the larger endpoint x, as ifElse selects.
		// Bottom, left and top follow the same pattern with their own edge and the max or min
		// endpoint coordinate.
		double right = GeometryMath.ifElse(da1, getFrame().getSize().getWidth(), maxX);
		double angle2 = GeometryMath.addSub(5400000, 0, adj1);
		double da2 = GeometryMath.addSub(sweep, 0, GeometryMath.ifElse(angle2, angle2, GeometryMath.addSub(27000000, 0, adj1)));
		double maxY = MathUtil.max(y1, y2);
		double bottom = GeometryMath.ifElse(da2, getFrame().getSize().getHeight(), maxY);
		double angle3 = GeometryMath.addSub(10800000, 0, adj1);
		double left = GeometryMath.ifElse(GeometryMath.addSub(sweep, 0,
				GeometryMath.ifElse(angle3, angle3, GeometryMath.addSub(32400000, 0, adj1))), 0,
				MathUtil.min(x1, x2));
		double angle4 = GeometryMath.addSub(16200000, 0, adj1);
		double top = GeometryMath.ifElse(GeometryMath.addSub(sweep, 0,
				GeometryMath.ifElse(angle4, angle4, GeometryMath.addSub(37800000, 0, adj1))), 0,
				MathUtil.min(y1, y2));
		GeometryMath.addDiv(GeometryMath.addSub(adj1, 0, 5400000), GeometryMath.addSub(adj2, 5400000, 0), 2.0);

		// Path
		PathGeometry path = new PathGeometry(getFrame());

		// The first segment passes false as its last flag and closes back through the centre. The
		// second segment repeats moveTo and the same arc, passes 5 and true, and is left open.
		path.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 0, false, false);
		path.moveTo(x1, y1);
		// arcTo receives the half-height first and the half-width second, then the start angle
		// adj1 and the sweep.
		path.arcTo(getFrame().getSize().getHeight() / 2.0, getFrame().getSize().getWidth() / 2.0, adj1, sweep);
		path.lineTo(getFrame().getSize().getWidth() / 2.0, getFrame().getSize().getHeight() / 2.0);
		path.closePath();

		path.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 5, false, true);
		path.moveTo(x1, y1);
		path.arcTo(getFrame().getSize().getHeight() / 2.0, getFrame().getSize().getWidth() / 2.0, adj1, sweep);

		path.setBounds(new RectF(left, top, right, bottom));
		return path;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues adjs)
	{
		adjs.put("adj1", 16200000.0);
		adjs.put("adj2", 0.0);
	}
}
