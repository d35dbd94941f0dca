/*
 * Draws the box outline as a closed rectangle, then two open strokes in separate segments. The
 * first stroke is a vertical line through the full height at startX. The second is a two-leg
 * polyline from (startX, startY) through (bendX, bendY) to (endX, endY). All these points come
 * from adj1..adj6, each taken as a fraction of 100000 of the height or width.
 */
package com.aspose.slides.internal.geometry2;

public class MultiStepGeometry extends PresetGeometry
{
	public MultiStepGeometry(ShapeContext shapeContext)
	{
		super(shapeContext);
	}

	@Override
	public PathGeometry buildPath()
	{
		// Nothing is pinned, so negative values or values above 100000 put points outside the box.
		// The defaults with width 200 and height 100 give start (-16.67, 18.75), bend (-33.33,
		// 18.75) and end (-93.33, 112.5), all left of the box.
		double startY = GeometryMath.mulDiv(getOwner().getSize().getHeight(), getAdjustValues().getValue("adj1"), 100000);
		double startX = GeometryMath.mulDiv(getOwner().getSize().getWidth(), getAdjustValues().getValue("adj2"), 100000);
		double bendY = GeometryMath.mulDiv(getOwner().getSize().getHeight(), getAdjustValues().getValue("adj3"), 100000);
		double bendX = GeometryMath.mulDiv(getOwner().getSize().getWidth(), getAdjustValues().getValue("adj4"), 100000);
		double endY = GeometryMath.mulDiv(getOwner().getSize().getHeight(), getAdjustValues().getValue("adj5"), 100000);
		double endX = GeometryMath.mulDiv(getOwner().getSize().getWidth(), getAdjustValues().getValue("adj6"), 100000);
		PathGeometry _tempPath = new PathGeometry(getOwner());
		_tempPath.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 0, false, true);
		_tempPath.moveTo(0, 0);
		_tempPath.lineTo(getOwner().getSize().getWidth(), 0);
		_tempPath.lineTo(getOwner().getSize().getWidth(), getOwner().getSize().getHeight());
		_tempPath.lineTo(0, getOwner().getSize().getHeight());
		_tempPath.closePath();
		_tempPath.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 5, false, true);
		_tempPath.moveTo(startX, 0);
		_tempPath.lineTo(startX, getOwner().getSize().getHeight());
		// A separate segment keeps the polyline from joining the end of the vertical line.
		_tempPath.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 5, false, true);
		_tempPath.moveTo(startX, startY);
		_tempPath.lineTo(bendX, bendY);
		_tempPath.lineTo(endX, endY);
		_tempPath.setBounds(new Rectangle(0, 0, getOwner().getSize().getWidth(), getOwner().getSize().getHeight()));
		return _tempPath;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues guides)
	{
		guides.setDefault("adj1", 18750d);
		guides.setDefault("adj2", -8333d);
		guides.setDefault("adj3", 18750d);
		guides.setDefault("adj4", -16667d);
		guides.setDefault("adj5", 112500d);
		guides.setDefault("adj6", -46667d);
	}

}
