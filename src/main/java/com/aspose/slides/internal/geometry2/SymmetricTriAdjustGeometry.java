/*
 * Builds the three-guide arrow preset on the other axis: width takes the place of height in the
 * adj2 cap and in topX, height replaces width in rgt and minTopY, and the arrow tip sits on the
 * top edge. buildPath clamps adj2, clamps adj1 on its own, and caps adj3 by a limit derived from
 * rgt. It then emits two unstroked filled figures and one stroked outline through PathGeometry.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class SymmetricTriAdjustGeometry extends PresetGeometry {
	public SymmetricTriAdjustGeometry(ShapeFrame owner) {
		super(owner);
	}

	@Override
	public PathGeometry buildPath() {
		// With w=200 and h=100 the cap is 50000*200/100 = 100000, so adj2 may span the full guide
		// range; w=100 and h=200 cap it at 50000.
		double horzAdjMax = GeometryFormulas.muldiv(50000, getOwner().getSize().getWidth(),
				MathUtil.min(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()));

		double adjY = GeometryFormulas.pin(0, getGuides().getValue("adj2"), horzAdjMax);
		// adj1 is not limited by adj2 here; it only stays within 0 to 100000.
		double adjX = GeometryFormulas.pin(0, getGuides().getValue("adj1"), 100000);

		// With w=200, h=100 and adj1=25000 this gives 100*25000/100000 = 25, and the default adj2
		// of 50000 gives 50 on the next line.
		double adjYPix = GeometryFormulas.muldiv(
				MathUtil.min(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()), adjX, 100000);

		double xAdjPix = GeometryFormulas.muldiv(
				MathUtil.min(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()), adjY, 100000);

		double xAdjOffset = GeometryFormulas.proportion(adjYPix, xAdjPix, 4);

		double topX = GeometryFormulas
				.addSub(getOwner().getSize().getWidth() / 2.0, 0, xAdjOffset);

		double topY = GeometryFormulas.muldiv(topX, 2, 1);

		// rgt combines topY squared and adjYPix squared under a square root, then scales the
		// result by height over topY.
		double rgt = GeometryFormulas
				.muldiv(
						MathUtil.sqrt(GeometryFormulas.addSub(GeometryFormulas.muldiv(topY, topY, 1), 0,
								GeometryFormulas.muldiv(adjYPix, adjYPix, 1))), getOwner().getSize().getHeight(), topY);

		// Turns rgt back into guide units, so the next line caps adj3 at that value.
		double yAdjMax = GeometryFormulas.muldiv(100000, rgt,
				MathUtil.min(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()));

		double minXAdj = GeometryFormulas.pin(0, getGuides().getValue("adj3"), yAdjMax);

		double minXOff = GeometryFormulas.muldiv(
				MathUtil.min(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()),
				minXAdj, 100000);

		double minTopX = GeometryFormulas.addSub(topX, adjYPix, 0);
		double minTopY = GeometryFormulas
				.muldiv(
						MathUtil.sqrt(GeometryFormulas.addSub(
								GeometryFormulas.muldiv(getOwner().getSize().getHeight(),
										getOwner().getSize().getHeight(), 1),
								0, GeometryFormulas.muldiv(minXOff, minXOff, 1))),
						topX, getOwner().getSize().getHeight());

		double xMinusMinTopOff = GeometryFormulas.addSub(topX, minTopY, 0);

		double shapeWidthMinusTopAdj = GeometryFormulas.addSub(minTopX, minTopY, 0);

		double wdHalfMinusMinTopY = GeometryFormulas.muldiv(GeometryFormulas.addSub(xAdjPix, 0, adjYPix), 1, 2);

		double headStart = GeometryFormulas.addSub(xMinusMinTopOff, 0, wdHalfMinusMinTopY);
		double headEnd = GeometryFormulas.addSub(shapeWidthMinusTopAdj, wdHalfMinusMinTopY, 0);
		double halfArrowWidth = GeometryFormulas.muldiv(xAdjPix, 1, 2);
		double arrowCenter = GeometryFormulas.addSub(getOwner().getSize().getWidth(), 0, halfArrowWidth);
		// headBase is built from minXOff alone and serves as the y of the arrowhead's base lines.
		double headBase = GeometryFormulas.addSub(0, minXOff, 0);
		double arcAngle = GeometryFormulas.atan2(minXOff, minTopY);

		// Guide that the path does not use
		GeometryFormulas.addSub(0, 0, arcAngle);

		double shpHI = GeometryFormulas.addSub(0, rgt, 0);

		double shpWI = GeometryFormulas.proportion(topX, minTopX, 2);

		// topRegPos, together with arcAngle, gives the start and swing angles of the arcs that
		// meet the arrowhead.
		double topRegPos = GeometryFormulas.atan2(rgt, GeometryFormulas.muldiv(adjYPix, 1, 2));

		double sixReg = GeometryFormulas.addSub(topRegPos, 0, arcAngle);

		// Guide that the path does not use
		GeometryFormulas.addSub(0, 0, sixReg);

		double twoSixReg = GeometryFormulas.addSub(5400000, 0, arcAngle);
		double arcSweep = GeometryFormulas.addSub(arcAngle, topRegPos, 0);
		double arcStart = GeometryFormulas.addSub(5400000, 0, topRegPos);

		PathGeometry result = new PathGeometry(getOwner());

		// addSegment must come before moveTo, because PathGeometry.lastSegment throws when no
		// segment exists. The new segment is empty, so moveTo sets its start point. The last
		// argument is the stroke flag, so this figure has no outline.
		result.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 0, false, false);
		// The path starts at the arrow tip on the top edge.
		result.moveTo(arrowCenter, 0);
		result.lineTo(headEnd, headBase);
		result.lineTo(shapeWidthMinusTopAdj, headBase);
		// The arcs take the height and topX as radii, with start and swing angles in 60000ths of a
		// degree.
		result.quadTo(getOwner().getSize().getHeight(), topX, twoSixReg, arcSweep);
		result.quadTo(getOwner().getSize().getHeight(), topX, arcStart, sixReg);
		result.lineTo(headStart, headBase);
		result.closePath();
		// Second filled figure, with fill mode 2 and no stroke.
		result.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 2, false, false);
		result.moveTo(topX, getOwner().getSize().getHeight());
		// This arc starts at 90 degrees and swings 90; after the line to (adjYPix, 0), the next
		// arc starts at 180 degrees and swings back 90.
		result.quadTo(getOwner().getSize().getHeight(), topX, 5400000, 5400000);
		result.lineTo(adjYPix, 0);
		result.quadTo(getOwner().getSize().getHeight(), topX, 10800000, -5400000);
		result.closePath();
		// Only this segment is stroked. It starts at (shpWI, shpHI) and stays open because no
		// closePath follows.
		result.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 5, false, true);
		result.moveTo(shpWI, shpHI);
		result.quadTo(getOwner().getSize().getHeight(), topX, arcStart, sixReg);
		result.lineTo(headStart, headBase);
		result.lineTo(arrowCenter, 0);
		result.lineTo(headEnd, headBase);
		result.lineTo(shapeWidthMinusTopAdj, headBase);
		// This arc swings arcAngle, while the matching arc in the first figure swings arcSweep.
		result.quadTo(getOwner().getSize().getHeight(), topX, twoSixReg, arcAngle);
		result.lineTo(topX, getOwner().getSize().getHeight());
		result.quadTo(getOwner().getSize().getHeight(), topX, 5400000, 5400000);
		result.lineTo(adjYPix, 0);
		result.quadTo(getOwner().getSize().getHeight(), topX, 10800000, -5400000);
		// Bounds span the whole frame instead of the owner's origin and size, which
		// PathGeometry.getBounds would use otherwise.
		result.setBounds(new GeometryRect(0, 0, getOwner().getSize().getWidth(), getOwner().getSize().getHeight()));
		return result;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues guideList) {
		guideList.setValue("adj1", 25000.0);
		guideList.setValue("adj2", 50000.0);
		guideList.setValue("adj3", 25000.0);
	}
}
