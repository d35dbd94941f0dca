/*
 * Draws one closed outline in a fixed 21600 by 21600 coordinate space. It is made of a straight
 * top edge, a quadTo, a line to the bottom-left and a second quadTo, and no adjust value is read.
 * Only the bounds follow the shape's size, through fixed fractions; for example, t = width * 1018
 * / 21600.
 */
package com.aspose.slides.internal.geometry2;

public class FixedArcShapeGeometry extends PresetGeometry {

	public FixedArcShapeGeometry(ShapeContext owner) {
		super(owner);
	}

	@Override
	public PathGeometry buildPath() {
		final double t = GeometryMath.mulDiv(getOwner().getSize().getWidth(), 1018.0, 21600.0);
		final double l = GeometryMath.mulDiv(getOwner().getSize().getWidth(), 20582.0, 21600.0);
		final double r = GeometryMath.mulDiv(getOwner().getSize().getHeight(), 3163.0, 21600.0);
		final double b = GeometryMath.mulDiv(getOwner().getSize().getHeight(), 18437.0, 21600.0);

		PathGeometry path = new PathGeometry(getOwner());
		// Every point below is given in 21600 units, not in the shape's width and height.
		path.addSegment(21600.0, 21600.0, 0, false, true);
		path.moveTo(3475.0, 0.0);
		path.lineTo(18125.0, 0.0);
		path.quadTo(10800.0, 3475.0, 1.62E7, 1.08E7);
		path.lineTo(3475.0, 21600.0);
		path.quadTo(10800.0, 3475.0, 5400000.0, 1.08E7);
		path.closePath();
		// t and l come from the width, while r and b come from the height, and they are passed in
		// that order.
		path.setBounds(new Rectangle(t, r, l, b));
		return path;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues adjustValues) {
	}
}
