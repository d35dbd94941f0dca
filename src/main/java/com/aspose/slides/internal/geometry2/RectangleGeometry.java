/*
 * Builds a closed rectangle outline covering the owner's whole extents; the preset has no adjust
 * values.
 */
package com.aspose.slides.internal.geometry2;

public class RectangleGeometry extends PresetGeometry
{
	public RectangleGeometry(ShapeContext owner)
	{
		super(owner);
	}

	@Override
	public PathGeometry buildPath()
	{
		PathGeometry result = new PathGeometry(getOwner());
		result.addSegment(
				super.getOwner().getExtents().getBottom(),
				super.getOwner().getExtents().getLeft(),
				0,
				false,
				true);
		// The corners run (0,0), (bottom,0), (bottom,left), (0,left), with the bottom extent as
		// the first coordinate and left as the second, as in AdjustedGeometry.
		result.moveTo(0d, 0d);
		result.lineTo(super.getOwner().getExtents().getBottom(), 0d);
		result.lineTo(super.getOwner().getExtents().getBottom(), super.getOwner().getExtents().getLeft());
		result.lineTo(0d, super.getOwner().getExtents().getLeft());
		result.closePath();
		// With bottom 200 and left 100, the bounds are (0, 0, 200, 100).
		result.setBounds(new Rectangle(0d, 0d,super.getOwner().getExtents().getBottom(), super.getOwner().getExtents().getLeft()));
		return result;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues values)
	{
		//no default adjust values
	}
}
