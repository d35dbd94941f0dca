/*
 * Builds an outline from three adjust guides on the owning frame. buildPath clamps adj2, then
 * clamps adj1 against adj2, then caps adj3 by a limit derived from the first two, turning each
 * into frame units on the shorter side. From those values it derives arc radii, angles and
 * arrowhead points, and emits three PathGeometry segments: two unstroked filled figures and one
 * stroked outline over the same edges. applyDefaults gives the guide values that buildPath reads
 * through getGuides.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class AltTriAdjustGeometry extends PresetGeometry {
	public AltTriAdjustGeometry(ShapeFrame owner) {
		super(owner);
	}

	@Override
	public PathGeometry buildPath() {
		// Cap for adj2: w=200, h=100 gives 50000*100/100 = 50000, so the default adj2 is kept.
		double horzAdjMax = GeometryFormulas.muldiv(50000, getOwner().getSize().getHeight(),
				MathUtil.min(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()));

		// adj2 is clamped first because the next line caps adj1 by it, so adj1 can never exceed
		// the clamped adj2.
		double adjY = GeometryFormulas.pin(0, getGuides().getValue("adj2"), horzAdjMax);
		double adjX = GeometryFormulas.pin(0, getGuides().getValue("adj1"), adjY);

		// Despite the name this holds adj1 in frame units: w=200, h=100 and adj1=25000 give
		// 100*25000/100000 = 25, and the next line turns adj2=50000 into 50.
		double adjYPix = GeometryFormulas.muldiv(
				MathUtil.min(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()), adjX, 100000);

		double xAdjPix = GeometryFormulas.muldiv(
				MathUtil.min(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()), adjY, 100000);

		double xAdjOffset = GeometryFormulas.proportion(adjYPix, xAdjPix, 4);

		double topX = GeometryFormulas
				.addSub(getOwner().getSize().getHeight() / 2.0, 0, xAdjOffset);

		double topY = GeometryFormulas.muldiv(topX, 2, 1);

		// rgt combines topY squared and adjYPix squared under a square root, then scales the
		// result by width over topY.
		double rgt = GeometryFormulas
				.muldiv(
						MathUtil.sqrt(GeometryFormulas.addSub(GeometryFormulas.muldiv(topY, topY, 1), 0,
								GeometryFormulas.muldiv(adjYPix, adjYPix, 1))), getOwner().getSize().getWidth(),
						topY);

		// Turns rgt back into guide units, so the next line caps adj3 at that value.
		double yAdjMax = GeometryFormulas.muldiv(100000, rgt,
				MathUtil.min(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()));

		double minXAdj = GeometryFormulas.pin(0, getGuides().getValue("adj3"), yAdjMax);

		double minXOff = GeometryFormulas.muldiv(
				MathUtil.min(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()), minXAdj, 100000);

		double minTopX = GeometryFormulas.addSub(topX, adjYPix, 0);
		// The same square-root construction as rgt, on width and minXOff, scaled by topX over
		// width.
		double minTopY = GeometryFormulas
				.muldiv(
						MathUtil.sqrt(GeometryFormulas.addSub(
								GeometryFormulas.muldiv(getOwner().getSize().getWidth(), getOwner().getSize().getWidth(),
										1),
								0, GeometryFormulas.muldiv(minXOff, minXOff, 1))),
						topX, getOwner().getSize().getWidth());
		double heightMinusMinTop = GeometryFormulas.addSub(topX, minTopY, 0);

		double halfHeightMinusMinTop = GeometryFormulas.addSub(minTopX, minTopY, 0);

		double heightMinMinTop = GeometryFormulas.muldiv(GeometryFormulas.addSub(xAdjPix, 0, adjYPix), 1, 2);

		double headStart = GeometryFormulas.addSub(heightMinusMinTop, 0, heightMinMinTop);
		double headEnd = GeometryFormulas.addSub(halfHeightMinusMinTop, heightMinMinTop, 0);
		double halfArrowWidth = GeometryFormulas.muldiv(xAdjPix, 1, 2);
		double arrowCenter = GeometryFormulas.addSub(getOwner().getSize().getHeight(), 0, halfArrowWidth);
		double headBase = GeometryFormulas.addSub(getOwner().getSize().getWidth(), 0, minXOff);
		// Angles here are in 60000ths of a degree, so 10800000 is 180 degrees; the first arc
		// sweeps negArcAngle from 180 degrees and the closing arc sweeps arcAngle from
		// arcStartAngle.
		double arcAngle = GeometryFormulas.atan2(minXOff, minTopY);
		double arcStartAngle = GeometryFormulas.addSub(10800000, 0, arcAngle);
		double negArcAngle = GeometryFormulas.addSub(0, 0, arcAngle);

		// Guides that the path does not use
		GeometryFormulas.addSub(getOwner().getSize().getWidth(), 0, rgt);
		GeometryFormulas.proportion(topX, minTopX, 2);

		double topRegPos = GeometryFormulas.atan2(rgt, GeometryFormulas.muldiv(adjYPix, 1, 2));

		double hiReg = GeometryFormulas.addSub(topRegPos, 0, 5400000);
		double topReg = GeometryFormulas.addSub(5400000, topRegPos, 0);
		double wdQuart = GeometryFormulas.addSub(10800000, 0, topRegPos);

		PathGeometry result = new PathGeometry(getOwner());

		// addSegment must come before moveTo, because PathGeometry.lastSegment throws when no
		// segment exists. The new segment is empty, so moveTo sets its start point instead of
		// opening another figure. The last argument is the stroke flag, so this figure fills
		// without an outline.
		result.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 0, false, false);
		result.moveTo(0, topX);
		// Each quadTo takes topX and the width as radii, followed by a start angle and a swing
		// angle.
		result.quadTo(topX, getOwner().getSize().getWidth(), 10800000, negArcAngle);
		result.lineTo(headBase, headStart);
		// The arrow tip touches the right edge at height arrowCenter.
		result.lineTo(getOwner().getSize().getWidth(), arrowCenter);
		result.lineTo(headBase, headEnd);
		result.lineTo(headBase, halfHeightMinusMinTop);
		result.quadTo(topX, getOwner().getSize().getWidth(), arcStartAngle, arcAngle);
		result.closePath();
		// Second filled figure, with fill mode 2 and no stroke, starting on the right edge at
		// height adjYPix.
		result.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 2, false, false);
		result.moveTo(getOwner().getSize().getWidth(), adjYPix);
		// 1.62E07 is 16200000, a start angle of 270 degrees.
		result.quadTo(topX, getOwner().getSize().getWidth(), 1.62E07, hiReg);
		result.quadTo(topX, getOwner().getSize().getWidth(), wdQuart, topReg);
		result.closePath();

		// Only this segment is stroked. It retraces the first figure and then the second, and
		// stays open because no closePath follows.
		result.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 5, false, true);
		result.moveTo(0, topX);
		result.quadTo(topX, getOwner().getSize().getWidth(), 10800000, negArcAngle);
		result.lineTo(headBase, headStart);
		result.lineTo(getOwner().getSize().getWidth(), arrowCenter);
		result.lineTo(headBase, headEnd);
		result.lineTo(headBase, halfHeightMinusMinTop);
		result.quadTo(topX, getOwner().getSize().getWidth(), arcStartAngle, arcAngle);
		result.lineTo(0, topX);
		result.quadTo(topX, getOwner().getSize().getWidth(), 10800000, 5400000);
		result.lineTo(getOwner().getSize().getWidth(), adjYPix);
		result.quadTo(topX, getOwner().getSize().getWidth(), 1.62E07, hiReg);
		// Bounds span the whole frame. Without this call, PathGeometry.getBounds would fall back
		// to the owner's origin and size.
		result.setBounds(new GeometryRect(0, 0, getOwner().getSize().getWidth(), getOwner().getSize().getHeight()));
		return result;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues guideList) {
		// The default adj1 of 25000 stays below the default adj2 of 50000, so the pin against adj2
		// keeps it unchanged.
		guideList.setValue("adj1", 25000.0);
		guideList.setValue("adj2", 50000.0);
		guideList.setValue("adj3", 25000.0);
	}
}
