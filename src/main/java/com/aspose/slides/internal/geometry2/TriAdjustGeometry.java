/*
 * Builds the height-based three-guide arrow preset with its tip on the left edge. The filled body
 * starts at (0, arrowCenter), and the arrowhead's base lies at x = headBase, taken from minXOff.
 * buildPath clamps adj2, then clamps adj1 against adj2, then caps adj3 by rgt in guide units,
 * turning each into frame units on the shorter side. It emits two unstroked filled figures and one
 * stroked outline. The guide math through arrowCenter is the same as in AltTriAdjustGeometry,
 * which puts its tip on the right edge.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

/**
 * Preset shape built from three adjust guides, adj1 to adj3. Each is scaled so that 100000 spans
 * the frame's shorter side.
 */
public class TriAdjustGeometry extends PresetGeometry {
	public TriAdjustGeometry(ShapeFrame owner) {
		super(owner);
	}

	@Override
	public PathGeometry buildPath() {
		// Cap for adj2 is 50000 scaled by height over the shorter side. With w=200 and h=100 the
		// cap is 50000, so the default adj2 of 50000 stays.
		double horzAdjMax = GeometryFormulas.muldiv(50000, getOwner().getSize().getHeight(),
				MathUtil.min(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()));

		double adjY = GeometryFormulas.pin(0, getGuides().getValue("adj2"), horzAdjMax);
		// adj1 can never exceed the clamped adj2; with the defaults of 25000 and 50000, both
		// values stay as given.
		double adjX = GeometryFormulas.pin(0, getGuides().getValue("adj1"), adjY);

		// Guide to pixels: w=200, h=100, adj1=25000 gives 100*25000/100000 = 25.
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

		// Turns rgt back into guide units, so adj3 is capped at that value two lines down.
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
		double headBase = GeometryFormulas.addSub(0, minXOff, 0);
		double arcAngle = GeometryFormulas.atan2(minXOff, minTopY);

		// Guides that the path does not use
		GeometryFormulas.addSub(0, 0, arcAngle);
		GeometryFormulas.addSub(0, rgt, 0);
		GeometryFormulas.proportion(topX, minTopX, 2);

		double topRegPos = GeometryFormulas.atan2(rgt, GeometryFormulas.muldiv(adjYPix, 1, 2));

		// hiThird, loThird and hiFourth supply the swings and the second start angle for the first
		// figure's two arcs, in 60000ths of a degree.
		double hiThird = GeometryFormulas.addSub(topRegPos, 0, arcAngle);

		double loThird = GeometryFormulas.addSub(arcAngle, topRegPos, 0);

		double hiFourth = GeometryFormulas.addSub(0, 0, topRegPos);

		PathGeometry result = new PathGeometry(getOwner());

		// addSegment must come before moveTo, because PathGeometry.lastSegment throws when no
		// segment exists. The new segment is empty, so moveTo sets its start point. The last
		// argument is the stroke flag, so this figure has no outline.
		result.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 0, false, false);
		// The path starts at the arrow tip on the left edge.
		result.moveTo(0, arrowCenter);
		result.lineTo(headBase, headStart);
		result.lineTo(headBase, heightMinusMinTop);
		result.quadTo(topX, getOwner().getSize().getWidth(), arcAngle, hiThird);
		result.quadTo(topX, getOwner().getSize().getWidth(), hiFourth, loThird);
		result.lineTo(headBase, headEnd);
		result.closePath();

		// Second filled figure, with fill mode 2 and no stroke, starting on the right edge at
		// height minTopX.
		result.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 2, false, false);
		result.moveTo(getOwner().getSize().getWidth(), minTopX);
		// This arc starts at 0 degrees and swings -90; after the line to the origin, the next arc
		// starts at 270 degrees and swings 90.
		result.quadTo(topX, getOwner().getSize().getWidth(), 0, -5400000);
		result.lineTo(0, 0);
		result.quadTo(topX, getOwner().getSize().getWidth(), 16200000, 5400000);
		result.closePath();

		// Only this segment is stroked. It retraces the second figure and then the arrow body, and
		// stays open because no closePath follows.
		result.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 5, false, true);
		result.moveTo(getOwner().getSize().getWidth(), minTopX);
		result.quadTo(topX, getOwner().getSize().getWidth(), 0, -5400000);
		result.lineTo(0, 0);
		result.quadTo(topX, getOwner().getSize().getWidth(), 16200000, 5400000);
		result.lineTo(getOwner().getSize().getWidth(), minTopX);
		// This arc swings arcAngle from 0 degrees and joins the outline to the arrowhead edge at
		// headEnd.
		result.quadTo(topX, getOwner().getSize().getWidth(), 0, arcAngle);
		result.lineTo(headBase, headEnd);
		result.lineTo(0, arrowCenter);
		result.lineTo(headBase, headStart);
		result.lineTo(headBase, heightMinusMinTop);
		result.quadTo(topX, getOwner().getSize().getWidth(), arcAngle, hiThird);

		// Bounds span the whole frame instead of the owner's origin and size, which
		// PathGeometry.getBounds would use otherwise.
		result.setBounds(new GeometryRect(0, 0, getOwner().getSize().getWidth(), getOwner().getSize().getHeight()));
		return result;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues guideList) {
		// With these defaults adj1 stays under adj2, so the pin against adj2 leaves all three
		// guides unchanged for w=200 and h=100.
		guideList.setValue("adj1", 25000.0);
		guideList.setValue("adj2", 50000.0);
		guideList.setValue("adj3", 25000.0);
	}
}
