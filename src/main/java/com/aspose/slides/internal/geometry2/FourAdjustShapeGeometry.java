/*
 * Builds a left-right double arrow whose two heads sit on either side of a full-height box centred
 * in the shape. adj2 sets the head half-height, adj1 the shaft half-height, adj3 the head length
 * and adj4 the box width. Each is clamped so the parts fit: the shaft stays within the head, and
 * the box never reaches into a head. The path runs from the left tip over the top half to the
 * right tip and back along the bottom half, and the box becomes the text bounds.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class FourAdjustShapeGeometry extends PresetGeometry
{
	public FourAdjustShapeGeometry(ShapeContext shapeContext)
	{
		super(shapeContext);
	}

	@Override
	public PathGeometry buildPath()
	{
		// Limits adj2 so the head half-height yTR never exceeds half the height. Example: for
		// 800x400, adjYR = 50000*400/400 = 50000.
		double adjYR = GeometryMath.multiplyDivide(50000.0, getContext().getSize().getHeight(), MathUtil.min(getContext().getSize().getHeight(), getContext()
				.getSize().getWidth()));

		double adjYL = GeometryMath.pin(0.0, getAdjustValues().getValue("adj2"), adjYR);
		double adjXLMax = GeometryMath.multiplyDivide(adjYL, 2.0, 1.0);

		// adj1 is capped at twice adj2, so the shaft half-height yDR (divided by 200000) never
		// exceeds the head half-height yTR (divided by 100000).
		double adjXL = GeometryMath.pin(0.0, getAdjustValues().getValue("adj1"), adjXLMax);
		double adjUP = GeometryMath.multiplyDivide(50000.0, getContext().getSize().getWidth(), MathUtil.min(getContext().getSize().getHeight(),
			getContext().getSize().getWidth()));

		// adj3 is capped so the head length y2Main stays within half the width. adj4 is capped so
		// x2Main ≤ width/2 − y2Main, which keeps the box's left edge xR at or right of the left
		// head's base. For 800x400 with defaults, y2Main = 100 and adj4 may reach 75000.
		double adjXR = GeometryMath.pin(0.0, getAdjustValues().getValue("adj3"), adjUP);
		double adjDown = GeometryMath.pin(0.0, getAdjustValues().getValue("adj4"), GeometryMath.addSubtract(100000.0, 0,
			GeometryMath.multiplyDivide(adjXR, MathUtil.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), getContext()
					.getSize().getWidth() / 2f)));

		double yTR = GeometryMath.multiplyDivide(MathUtil.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adjYL,
			100000.0);
		double yDR = GeometryMath.multiplyDivide(MathUtil.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()),
			adjXL, 200000.0);

		// In the example yTR = 100 and yDR = 50, giving y2TR = 100, y2BR = 150, y2BL = 250 and
		// y2TL = 300.
		double y2TR = GeometryMath.addSubtract(getContext().getSize().getHeight() / 2f, 0, yTR);
		double y2BR = GeometryMath.addSubtract(getContext().getSize().getHeight() / 2f, 0, yDR);
		double y2BL = GeometryMath.addSubtract(getContext().getSize().getHeight() / 2f, yDR, 0);
		double y2TL = GeometryMath.addSubtract(getContext().getSize().getHeight() / 2f, yTR, 0);
		double y2Main = GeometryMath.multiplyDivide(MathUtil.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adjXR,
			100000.0);

		double xMainL = GeometryMath.addSubtract(getContext().getSize().getWidth(), 0, y2Main);
		// x2Main is the box's half-width, ≈192.5 in the example. xR ≈ 207.5 is the box's left edge
		// and xL ≈ 592.5 its right edge.
		double x2Main = GeometryMath.multiplyDivide(getContext().getSize().getWidth(), adjDown, 200000.0);
		double xR = GeometryMath.addSubtract(getContext().getSize().getWidth() / 2f, 0, x2Main);
		double xL = GeometryMath.addSubtract(getContext().getSize().getWidth() / 2f, x2Main, 0);

		PathGeometry path = new PathGeometry(getContext());
		path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);

		path.moveTo(0, getContext().getSize().getHeight() / 2f);
		path.lineTo(y2Main, y2TR);
		path.lineTo(y2Main, y2BR);
		path.lineTo(xR, y2BR);
		path.lineTo(xR, 0);
		path.lineTo(xL, 0);
		path.lineTo(xL, y2BR);
		path.lineTo(xMainL, y2BR);
		path.lineTo(xMainL, y2TR);
		path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight() / 2f);
		path.lineTo(xMainL, y2TL);
		path.lineTo(xMainL, y2BL);
		path.lineTo(xL, y2BL);
		path.lineTo(xL, getContext().getSize().getHeight());
		path.lineTo(xR, getContext().getSize().getHeight());
		path.lineTo(xR, y2BL);
		path.lineTo(y2Main, y2BL);
		path.lineTo(y2Main, y2TL);
		path.closePath();
		// The text bounds are the centre box, from xR to xL across the full height.
		path.setBounds(new Rectangle(xR, 0.0, xL, getContext().getSize().getHeight()));
		return path;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues gdl)
	{
		gdl.setValue("adj1", 25000.0);
		gdl.setValue("adj2", 25000.0);
		gdl.setValue("adj3", 25000.0);
		gdl.setValue("adj4", 48123.0);
	}
}
