/*
 * Draws the box outline as a closed rectangle, then one open line in a second segment from
 * (startX, startY) to (endX, endY). Each end point comes from two adjust values, taken as
 * fractions of 100000 of the height and width. The rectangle's segment passes false as its last
 * argument, where the line's segment passes true.
 */
package com.aspose.slides.internal.geometry2;

public class TwoStepGeometry extends PresetGeometry
{
	public TwoStepGeometry(ShapeContext shapeContext)
	{
		super(shapeContext);
	}

	@Override
	public PathGeometry buildPath()
	{
		double startY = GeometryMath.mulDiv(getOwner().getSize().getHeight(), getAdjustValues().getValue("adj1"), 100000);
		double startX = GeometryMath.mulDiv(getOwner().getSize().getWidth(), getAdjustValues().getValue("adj2"), 100000);
		// The values are not pinned. The defaults with width 200 and height 100 give a line from
		// (-16.67, 18.75) to (-76.67, 112.5), outside the left and bottom of the box.
		double endY = GeometryMath.mulDiv(getOwner().getSize().getHeight(), getAdjustValues().getValue("adj3"), 100000);
		double endX = GeometryMath.mulDiv(getOwner().getSize().getWidth(), getAdjustValues().getValue("adj4"), 100000);
		PathGeometry _tempPath = new PathGeometry(getOwner());
		_tempPath.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 0, false, false);
		_tempPath.moveTo(0, 0);
		_tempPath.lineTo(getOwner().getSize().getWidth(), 0);
		_tempPath.lineTo(getOwner().getSize().getWidth(), getOwner().getSize().getHeight());
		_tempPath.lineTo(0, getOwner().getSize().getHeight());
		_tempPath.closePath();
		_tempPath.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 5, false, true);
		_tempPath.moveTo(startX, startY);
		_tempPath.lineTo(endX, endY);
		_tempPath.setBounds(new Rectangle(0, 0, getOwner().getSize().getWidth(), getOwner().getSize().getHeight()));
		return _tempPath;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues guides)
	{
		guides.setDefault("adj1", 18750d);
		guides.setDefault("adj2", -8333d);
		guides.setDefault("adj3", 112500d);
		guides.setDefault("adj4", -38333d);
	}

}
