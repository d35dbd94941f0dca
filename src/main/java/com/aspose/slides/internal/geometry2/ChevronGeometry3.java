/*
 * Builds an eight-sided outline from a rectangular frame by cutting its corners. The top-left and
 * bottom-right cuts are sized by adj1, and the top-right and bottom-left cuts by adj2, both
 * measured against the frame's shorter side. buildPath works out the cut sizes and their offsets
 * from the far edges, then traces one closed figure along the top, right, bottom and left edges in
 * turn. It also sets a text rectangle inset equally on all four sides, and applyDefaults supplies
 * the values used when an adjustment is not set.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class ChevronGeometry3 extends PresetGeometry {
	public ChevronGeometry3(ShapeFrame frame) {
		super(frame);
	}

	@Override
	public ShapePathBuilder buildPath() {
		// Both adjustments are pinned to 0 to 50000 before being scaled by the shorter side.
		double adj1Value = GeometryFormulas.pin(0.0D, getAdjustments().get("adj1"), 50000.0D);
		double adj2Value = GeometryFormulas.pin(0.0D, getAdjustments().get("adj2"), 50000.0D);
		// cellSide is the adj1 cut length, and ranValueX1 and ranValueY1 are the width and height
		// less it, which place the bottom-right cut.
		double cellSide = GeometryFormulas.multiplyDivide(
			MathUtil.min(getFrame().getSize().getY(), getFrame().getSize().getX()), adj1Value, 100000.0D);
		double ranValueX1 = GeometryFormulas.addSub(getFrame().getSize().getX(), 0.0D, cellSide);
		double ranValueY1 = GeometryFormulas.addSub(getFrame().getSize().getY(), 0.0D, cellSide);
		double shaftLeft = GeometryFormulas.multiplyDivide(
			MathUtil.min(getFrame().getSize().getY(), getFrame().getSize().getX()), adj2Value, 100000.0D);
		double ranValueX2 = GeometryFormulas.addSub(getFrame().getSize().getX(), 0.0D, shaftLeft);
		double ranValueY2 = GeometryFormulas.addSub(getFrame().getSize().getY(), 0.0D, shaftLeft);

		// The inset chooses between cellSide and shaftLeft, using their difference as the
		// condition, and then halves the choice; that one value is used on every side of the text
		// rectangle.
		double inset = GeometryFormulas.multiplyDivide(GeometryFormulas.select(
			GeometryFormulas.addSub(cellSide, 0.0D, shaftLeft), cellSide, shaftLeft), 1.0D, 2.0D);
		double adjustX = GeometryFormulas.addSub(getFrame().getSize().getX(), 0.0D, inset);

		double adjustY = GeometryFormulas.addSub(getFrame().getSize().getY(), 0.0D, inset);

		ShapePathBuilder path = new ShapePathBuilder(getFrame());
		path.addSegment(getFrame().getSize().getX(), getFrame().getSize().getY(), 0, false, true);
		// The figure starts just past the top-left cut and visits each cut's two ends in order
		// before closePath joins it back.
		path.moveTo(cellSide, 0.0D);
		path.lineTo(ranValueX2, 0.0D);
		path.lineTo(getFrame().getSize().getX(), shaftLeft);
		path.lineTo(getFrame().getSize().getX(), ranValueY1);
		path.lineTo(ranValueX1, getFrame().getSize().getY());
		path.lineTo(shaftLeft, getFrame().getSize().getY());
		path.lineTo(0.0D, ranValueY2);
		path.lineTo(0.0D, cellSide);
		path.closePath();
		path.setBounds(new GeometryRect(inset, inset, adjustX, adjustY));
		return path;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues guides) {
		// With adj1 at 0, the top-left and bottom-right corners stay square until adj1 is set.
		guides.addDefault("adj1", 0.0D);
		guides.addDefault("adj2", 16667.0D);
	}
}
