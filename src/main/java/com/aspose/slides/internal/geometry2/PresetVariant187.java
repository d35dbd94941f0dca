package com.aspose.slides.internal.geometry2;

/**
 * Chart "plus" marker in a fixed 10 by 10 frame, independent of the owner's size: a filled
 * square first, then a separate stroked segment with a vertical and a horizontal line crossing
 * at its centre.
 */
public class PresetVariant187 extends PresetGeometry
{
	public PresetVariant187(ShapeContext owner)
	{
		super(owner);
	}

	@Override
	public PathGeometry buildPath()
	{
		PathGeometry path = new PathGeometry(getOwner());
		path.addSegment(10, 10, 0, false, false);
		path.moveTo(0, 0);
		path.lineTo(0, 10);
		path.lineTo(10, 10);
		path.lineTo(10, 0);
		path.closePath();
		path.addSegment(10, 10, 5, false, true);
		path.moveTo(5, 0);
		path.lineTo(5, 10);
		path.moveTo(0, 5);
		path.lineTo(10, 5);
		return path;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues values)
	{
		// The marker has no adjust values.
	}
}
