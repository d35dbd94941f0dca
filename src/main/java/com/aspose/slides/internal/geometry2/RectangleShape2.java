/*
 * Builds a closed rectangle covering the owner's whole frame, with no adjust values.
 */
package com.aspose.slides.internal.geometry2;

public class RectangleShape2 extends PresetGeometry
{
	public RectangleShape2(ShapeFrame owner)
	{
		super(owner);
	}
	
	public @Override AdjustableShapePath buildPath()
	{
		AdjustableShapePath path = new AdjustableShapePath(getOwner());
		path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 0, false, true);
		path.moveTo(0, 0);
		path.lineTo(getOwner().getSize().getWidth(), 0);
		path.lineTo(getOwner().getSize().getWidth(), getOwner().getSize().getHeight());
		path.lineTo(0, getOwner().getSize().getHeight());
		path.close();
		// The bounds equal the full frame, since nothing is inset.
		path.setBounds(new Rectangle(0, 0, getOwner().getSize().getWidth(), getOwner().getSize().getHeight()));
		return path;
	}
	
	/**
	 * Registers nothing, and buildPath reads no adjust values, so the list stays as created.
	 */
	protected @Override void applyDefaults(GeometryMath.AdjustValues adjustments)
	{
	}
}
