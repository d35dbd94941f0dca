/*
 * Builds a four-cornered parallelogram from a rectangular frame. The top edge runs from
 * triangleWidth to the right edge and the bottom edge from the left edge to the width less
 * triangleWidth, so the slant grows with the single adjustment adj. adj is pinned to an upper
 * bound that rises as the frame gets wider relative to its height. The text rectangle is inset by
 * the same fraction of the width and height on opposite sides.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class DoubleArrowGeometry extends PresetGeometry {
	public DoubleArrowGeometry(ShapeFrame frame) {
		super(frame);
	}

	@Override
	public ShapePathBuilder buildPath() {
		// cellSide comes from the width and the smaller of width and height. It is the upper bound
		// used when pinning adj.
		double cellSide = GeometryFormulas.multiplyDivide(100000.0D, getFrame().getSize().getX(),
			MathUtil.min(getFrame().getSize().getY(), getFrame().getSize().getX()));
		double rawValue = GeometryFormulas.pin(0.0D, getAdjustments().get("adj"), cellSide);
		double triangleHeight = GeometryFormulas.multiplyDivide(
			MathUtil.min(getFrame().getSize().getY(), getFrame().getSize().getX()), rawValue, 200000.0D);
		// Because rawValue is at most cellSide, triangleWidth is at most the full width; for
		// example, a 300 by 100 frame gives cellSide 300000 and a largest offset of 300.
		double triangleWidth = GeometryFormulas.multiplyDivide(
			MathUtil.min(getFrame().getSize().getY(), getFrame().getSize().getX()), rawValue, 100000.0D);

		// Some guides are evaluated without their results being used.
		GeometryFormulas.addSub(getFrame().getSize().getX(), 0.0D, triangleHeight);

		double shaftLeft = GeometryFormulas.addSub(getFrame().getSize().getX(), 0.0D, triangleWidth);

		GeometryFormulas.addSub(getFrame().getSize().getX(), 0.0D,
			GeometryFormulas.multiplyDivide(shaftLeft, 1.0D, 2.0D));

		GeometryFormulas.multiplyDivide(getFrame().getSize().getX() / 2.0D, rawValue, cellSide);

		// l is a fraction built from rawValue relative to its bound cellSide; multiplying it by
		// the width and the height over a divisor of 1 gives the left and top insets directly.
		double l = GeometryFormulas.addDiv(1.0D, GeometryFormulas.multiplyDivide(5.0D, rawValue, cellSide),
			12.0D);

		double shapeLeft = GeometryFormulas.multiplyDivide(l, getFrame().getSize().getX(), 1);
		double shapeTop = GeometryFormulas.multiplyDivide(l, getFrame().getSize().getY(), 1);

		// Right and bottom mirror the left and top insets, which keeps the text rectangle centred
		// in the frame.
		double shapeRight = GeometryFormulas.addSub(getFrame().getSize().getX(), 0.0D, shapeLeft);
		double shapeBottom = GeometryFormulas.addSub(getFrame().getSize().getY(), 0.0D, shapeTop);
		GeometryFormulas.addSub(getFrame().getSize().getY(), 0.0D,
			GeometryFormulas
				.pin(0.0D,
					GeometryFormulas.multiplyDivide(getFrame().getSize().getY(),
						getFrame().getSize().getX() / 2.0D, triangleWidth),
					getFrame().getSize().getY()));

		ShapePathBuilder path = new ShapePathBuilder(getFrame());
		path.addSegment(getFrame().getSize().getX(), getFrame().getSize().getY(), 0, false, true);
		// Corners run bottom-left, top at triangleWidth, top-right, then bottom at shaftLeft
		// before closing.
		path.moveTo(0.0D, getFrame().getSize().getY());
		path.lineTo(triangleWidth, 0.0D);
		path.lineTo(getFrame().getSize().getX(), 0.0D);
		path.lineTo(shaftLeft, getFrame().getSize().getY());
		path.closePath();
		path.setBounds(new GeometryRect(shapeLeft, shapeTop, shapeRight, shapeBottom));
		return path;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues guides) {
		guides.addDefault("adj", 25000.0D);
	}
}
