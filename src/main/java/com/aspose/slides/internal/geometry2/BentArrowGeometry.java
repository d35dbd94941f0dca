/*
 * Builds a closed outline from an elliptical arc that fills the owner's box and a wedge running
 * out to a tip point. adj1 and adj2 place the tip as percentages of the width and height away from
 * the center. The tip's angle decides where the wedge leaves the ellipse; the arc then runs from
 * that point around to the other side of the wedge, and closing the path returns to the tip.
 */
package com.aspose.slides.internal.geometry2;

public class BentArrowGeometry extends PresetGeometry
{
	public BentArrowGeometry(ShapeContext shapeContext)
	{
		super(shapeContext);
	}

	@Override
	public PathGeometry buildPath()
	{
		// The adjust values are not pinned, so the tip can lie outside the box. With the defaults,
		// width 200 and height 100, the offsets are -41.67 and 62.5 and the tip sits at (58.33,
		// 112.5).
		double offsetX = GeometryMath.mulDiv(getOwner().getSize().getWidth(), getAdjustValues().getValue("adj1"), 100000);
		double offsetY = GeometryMath.mulDiv(getOwner().getSize().getHeight(), getAdjustValues().getValue("adj2"), 100000);
		double tipX = GeometryMath.addSub(getOwner().getSize().getWidth() / 2, offsetX, 0);
		double tipY = GeometryMath.addSub(getOwner().getSize().getHeight() / 2, offsetY, 0);
		// Scaling each offset by the other axis' size measures the tip's direction relative to the
		// ellipse rather than to raw coordinates.
		double tipAngle = GeometryMath.atan2(GeometryMath.mulDiv(offsetX, getOwner().getSize().getHeight(), 1),
				GeometryMath.mulDiv(offsetY, getOwner().getSize().getWidth(), 1));
		// The wedge's base spans 660000 angle units on each side of the tip's angle. Both base
		// points lie on the ellipse, whose radii are half the width and half the height.
		double startAngle = GeometryMath.addSub(tipAngle, 660000, 0);
		double endAngle = GeometryMath.addSub(tipAngle, 0, 660000);
		double startDx = GeometryMath.cos(getOwner().getSize().getWidth() / 2, startAngle);
		double startDy = GeometryMath.sin(getOwner().getSize().getHeight() / 2, startAngle);
		double startX = GeometryMath.addSub(getOwner().getSize().getWidth() / 2, startDx, 0);
		double startY = GeometryMath.addSub(getOwner().getSize().getHeight() / 2, startDy, 0);
		double endDx = GeometryMath.cos(getOwner().getSize().getWidth() / 2, endAngle);
		double endDy = GeometryMath.sin(getOwner().getSize().getHeight() / 2, endAngle);
		// Guide values that the path does not use
		GeometryMath.addSub(getOwner().getSize().getWidth() / 2, endDx, 0);
		GeometryMath.addSub(getOwner().getSize().getHeight() / 2, endDy, 0);
		double arcStartAngle = GeometryMath.atan2(startDx, startDy);
		double sweep = GeometryMath.addSub(GeometryMath.atan2(endDx, endDy), 0, arcStartAngle);
		// A negative sweep is wrapped by a full turn
		double arcSweep = GeometryMath.ifElse(sweep, sweep, GeometryMath.addSub(sweep, 21600000, 0));
		// 2700000 is one eighth of the 21600000 full turn, so the text box is the rectangle
		// inscribed at the ellipse's diagonals. Width 200 and height 100 give left 29.29, right
		// 170.71, top 14.64 and bottom 85.36.
		double insetDx = GeometryMath.cos(getOwner().getSize().getWidth() / 2, 2700000);
		double insetDy = GeometryMath.sin(getOwner().getSize().getHeight() / 2, 2700000);
		double textLeft = GeometryMath.addSub(getOwner().getSize().getWidth() / 2, 0, insetDx);
		double textRight = GeometryMath.addSub(getOwner().getSize().getWidth() / 2, insetDx, 0);
		double textTop = GeometryMath.addSub(getOwner().getSize().getHeight() / 2, 0, insetDy);
		double textBottom = GeometryMath.addSub(getOwner().getSize().getHeight() / 2, insetDy, 0);
		PathGeometry _tempPath = new PathGeometry(getOwner());
		_tempPath.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 0, false, true);
		_tempPath.moveTo(tipX, tipY);
		_tempPath.lineTo(startX, startY);
		_tempPath.quadTo(getOwner().getSize().getHeight() / 2, getOwner().getSize().getWidth() / 2, arcStartAngle, arcSweep);
		// Closing the path runs from the end of the arc straight back to the tip, which forms the
		// wedge's second side.
		_tempPath.closePath();
		_tempPath.setBounds(new Rectangle(textLeft, textTop, textRight, textBottom));
		return _tempPath;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues guides)
	{
		guides.setDefault("adj1", -20833d);
		guides.setDefault("adj2", 62500d);
	}

}
