/*
 * Turns the bounds' size and clamped adjust values into the outline of a curved arrow whose shaft,
 * head and tail sit on three concentric ellipses. buildPath must read adj5 before adj1 because
 * adj5 caps adj1. It reads adj2 last, because its cap comes from points computed with adj1, adj3
 * and adj5. It places the end, tip, start and tail points on the mid ellipse, then intersects the
 * head's base line with the outer and inner ellipses to decide where the shaft edges meet the head
 * and where the two arcs start. The outline goes from the tail along the outer arc, round the head
 * and back along the inner arc. A centred text rectangle is attached, and applyDefaults supplies
 * the starting adjust values.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

/**
 * Curved arrow following an ellipse centred in the bounds. adj1 sets the shaft thickness and adj5
 * the head width, both as a share of the shorter side. adj4 sets the tail angle, adj3 the head
 * angle, and adj2 the extra turn from each of those to the tail point and the arrow tip.
 */
public class FiveAdjustShapeGeometry2 extends PresetGeometry {
	/**
	 * The frame goes straight to PresetGeometry. All geometry is worked out later in buildPath
	 * from getBounds() and getAdjustValues().
	 */
	public FiveAdjustShapeGeometry2(ShapeFrame frame) {
		super(frame);
	}

	/**
	 * Each call recomputes everything from the current bounds and adjust values and returns a new
	 * ShapePathBuilder, so nothing carries over between calls.
	 */
	@Override
	public ShapePathBuilder buildPath() {
		// adj5 is clamped first because maxAdj1 is twice it. thickness and arrowWidth use the same
		// scale, so thickness can be at most twice arrowWidth; with adj5 = 12500, adj1 may go up
		// to 25000.
		double adj5 = GeometryFormulas.pin(0.0d, getAdjustValues().getValue("adj5"), 25000.0d);
		double maxAdj1 = GeometryFormulas.multiplyDivide(adj5, 2.0d, 1.0d);
		double adj1 = GeometryFormulas.pin(0.0d, getAdjustValues().getValue("adj1"), maxAdj1);
		// Both angle adjustments stay below 21600000, the amount that later steps add or subtract
		// when they wrap angles.
		double adj3 = GeometryFormulas.pin(1.0d, getAdjustValues().getValue("adj3"), 21599999.0d);
		double adj4 = GeometryFormulas.pin(0.0d, getAdjustValues().getValue("adj4"), 21599999.0d);
		// Both widths scale by the shorter side. With width 200, height 100 and adj1 = adj5 =
		// 12500, thickness and arrowWidth are each 12.5.
		double thickness = GeometryFormulas.multiplyDivide(MathUtil.min(getBounds().getSize().getHeight(),
				getBounds().getSize().getWidth()), adj1, 100000.0d);
		double arrowWidth = GeometryFormulas.multiplyDivide(MathUtil.min(getBounds().getSize().getHeight(),
				getBounds().getSize().getWidth()), adj5, 100000.0d);
		double halfThickness = GeometryFormulas.multiplyDivide(thickness, 1.0d, 2.0d);
		// The head sticks out arrowWidth beyond the shaft's outer edge, so the radii shrink to
		// leave room for it. With the numbers above, the outer radii are 93.75 and 43.75, the
		// inner radii 81.25 and 31.25, and the mid radii 87.5 and 37.5.
		double outerRadiusX = GeometryFormulas.addSubtract(getBounds().getSize().getWidth() / 2.0d, halfThickness, arrowWidth);
		double outerRadiusY = GeometryFormulas.addSubtract(getBounds().getSize().getHeight() / 2.0d, halfThickness, arrowWidth);
		double innerRadiusX = GeometryFormulas.addSubtract(outerRadiusX, 0.0d, thickness);
		double innerRadiusY = GeometryFormulas.addSubtract(outerRadiusY, 0.0d, thickness);
		double midRadiusX = GeometryFormulas.addSubtract(innerRadiusX, halfThickness, 0.0d);
		double midRadiusY = GeometryFormulas.addSubtract(innerRadiusY, halfThickness, 0.0d);
		// endX, endY is the point on the mid ellipse at angle adj3. The head's base is centred
		// there. The same steps (two trig terms, getGeomWidth2 and getGeomHeight2, then the centre
		// offset) place the tip, start and tail points below.
		double endCos = GeometryFormulas.sin(midRadiusX, adj3);
		double endSin = GeometryFormulas.cos(midRadiusY, adj3);
		double endDx = GeometryFormulas.getGeomWidth2(midRadiusX, endSin, endCos);
		double endDy = GeometryFormulas.getGeomHeight2(midRadiusY, endSin, endCos);
		double endX = GeometryFormulas.addSubtract(getBounds().getSize().getWidth() / 2.0d, endDx, 0.0d);
		double endY = GeometryFormulas.addSubtract(getBounds().getSize().getHeight() / 2.0d, endDy, 0.0d);
		// innerRadius, the shorter inner radius, and these squared terms feed the expression for
		// endAngleRaw. Its turn from adj3 is what later caps adj2.
		double innerRadius = MathUtil.min(innerRadiusX, innerRadiusY);
		double endDxSquared = GeometryFormulas.multiplyDivide(endDx, endDx, 1.0d);
		double endDySquared = GeometryFormulas.multiplyDivide(endDy, endDy, 1.0d);
		double innerRadiusSquared = GeometryFormulas.multiplyDivide(innerRadius, innerRadius, 1.0d);
		double endDxDiff = GeometryFormulas.addSubtract(endDxSquared, 0.0d, innerRadiusSquared);
		double endAngleRaw = GeometryFormulas.sumPair(1.0d,
				GeometryFormulas.choose(1.0d,
						MathUtil.sqrt(GeometryFormulas.addSubtract(1.0d, 0.0d,
								GeometryFormulas.multiplyDivide(GeometryFormulas.multiplyDivide(endDxDiff,
										GeometryFormulas.addSubtract(endDySquared, 0.0d, innerRadiusSquared), endDxSquared),
										1.0d, endDySquared))),
						GeometryFormulas.multiplyDivide(GeometryFormulas.multiplyDivide(endDxDiff, 1.0d, endDx), 1.0d, endDy)));
		// endAngleRaw is wrapped by adding 21600000 in one ifElse branch and adj3 is subtracted.
		// The difference is wrapped the same way to give sweepAngle.
		double endAngleDelta = GeometryFormulas.addSubtract(GeometryFormulas.ifElse(endAngleRaw, endAngleRaw,
				GeometryFormulas.addSubtract(endAngleRaw, 21600000.0d, 0.0d)), 0.0d, adj3);
		double sweepAngle = GeometryFormulas.ifElse(endAngleDelta, endAngleDelta,
				GeometryFormulas.addSubtract(endAngleDelta, 21600000.0d, 0.0d));
		// One branch, chosen on sweepAngle less 10800000, takes 21600000 off the sweep before the
		// magnitude is taken, and adj2 is clamped to the result. adj2 therefore depends on adj1,
		// adj3, adj5 and the bounds.
		double maxAdj2 = MathUtil.abs(GeometryFormulas.ifElse(GeometryFormulas.addSubtract(sweepAngle, 0.0d, 10800000.0d),
				GeometryFormulas.addSubtract(sweepAngle, 0.0d, 21600000.0d), sweepAngle));
		double adj2 = GeometryFormulas.pin(0.0d, getAdjustValues().getValue("adj2"), maxAdj2);
		// The tip lies adj2 further round the mid ellipse than adj3. With the defaults and adj2
		// not reduced by the clamp, arrowAngle is 20457681 + 1142319 = 21600000.
		double arrowAngle = GeometryFormulas.addSubtract(adj3, adj2, 0.0d);
		double arrowCos = GeometryFormulas.sin(midRadiusX, arrowAngle);
		double arrowSin = GeometryFormulas.cos(midRadiusY, arrowAngle);
		double arrowDx = GeometryFormulas.getGeomWidth2(midRadiusX, arrowSin, arrowCos);
		double arrowDy = GeometryFormulas.getGeomHeight2(midRadiusY, arrowSin, arrowCos);
		double arrowTipX = GeometryFormulas.addSubtract(getBounds().getSize().getWidth() / 2.0d, arrowDx, 0.0d);
		double arrowTipY = GeometryFormulas.addSubtract(getBounds().getSize().getHeight() / 2.0d, arrowDy, 0.0d);
		// The head's two base corners are the end point plus and minus one and the same offset,
		// built from arrowWidth at arrowAngle, so the base is centred on the end point.
		double headSinA = GeometryFormulas.cos(arrowWidth, arrowAngle);
		double headCosA = GeometryFormulas.sin(arrowWidth, arrowAngle);
		double headOuterX = GeometryFormulas.addSubtract(endX, headSinA, 0.0d);
		double headOuterY = GeometryFormulas.addSubtract(endY, headCosA, 0.0d);
		double headSinB = GeometryFormulas.cos(arrowWidth, arrowAngle);
		double headCosB = GeometryFormulas.sin(arrowWidth, arrowAngle);
		double headInnerX = GeometryFormulas.addSubtract(endX, 0.0d, headSinB);
		double headInnerY = GeometryFormulas.addSubtract(endY, 0.0d, headCosB);
		// Corner offsets are taken relative to the centre so that the intersection steps below can
		// work about the origin.
		double headInnerDx = GeometryFormulas.addSubtract(headInnerX, 0.0d, getBounds().getSize().getWidth() / 2.0d);
		double headInnerDy = GeometryFormulas.addSubtract(headInnerY, 0.0d, getBounds().getSize().getHeight() / 2.0d);
		double headOuterDx = GeometryFormulas.addSubtract(headOuterX, 0.0d, getBounds().getSize().getWidth() / 2.0d);
		double headOuterDy = GeometryFormulas.addSubtract(headOuterY, 0.0d, getBounds().getSize().getHeight() / 2.0d);

		// Intersection of the arrow head's base line with the outer ellipse
		double outerRadius = MathUtil.min(outerRadiusX, outerRadiusY);
		// Multiplying x by outerRadius/outerRadiusX and y by outerRadius/outerRadiusY maps the
		// outer ellipse onto a circle of radius outerRadius about the origin. That lets a plain
		// line–circle intersection be used, and outerScaledX and outerScaledY undo the mapping
		// afterwards.
		double outerX1 = GeometryFormulas.multiplyDivide(headInnerDx, outerRadius, outerRadiusX);
		double outerY1 = GeometryFormulas.multiplyDivide(headInnerDy, outerRadius, outerRadiusY);
		double outerX2 = GeometryFormulas.multiplyDivide(headOuterDx, outerRadius, outerRadiusX);
		double outerY2 = GeometryFormulas.multiplyDivide(headOuterDy, outerRadius, outerRadiusY);
		double outerDx = GeometryFormulas.addSubtract(outerX2, 0.0d, outerX1);
		double outerDy = GeometryFormulas.addSubtract(outerY2, 0.0d, outerY1);
		double outerDist = GeometryFormulas.modulus(outerDx, outerDy, 0.0d);
		// outerCross is x1·y2 − x2·y1 for the line's two scaled corners. With outerDistSquared it
		// forms the discriminant r²·d² − cross² of the line–circle intersection.
		double outerCross = GeometryFormulas.addSubtract(GeometryFormulas.multiplyDivide(outerX1, outerY2, 1.0d), 0.0d,
				GeometryFormulas.multiplyDivide(outerX2, outerY1, 1.0d));
		double outerRadiusSquared = GeometryFormulas.multiplyDivide(outerRadius, outerRadius, 1.0d);
		double outerDistSquared = GeometryFormulas.multiplyDivide(outerDist, outerDist, 1.0d);
		// The discriminant is floored at 0 before the square root. If the base line misses the
		// circle, both solutions collapse to (cross·dy, −cross·dx)/d², the point of the line
		// nearest the centre.
		double outerRoot = MathUtil.sqrt(MathUtil.max(GeometryFormulas.addSubtract(GeometryFormulas.multiplyDivide(outerRadiusSquared,
				outerDistSquared, 1.0d), 0.0d, GeometryFormulas.multiplyDivide(outerCross, outerCross, 1.0d)), 0.0d));
		// outerSign is −1 or 1, chosen from outerDy, and multiplies the root in the x solutions.
		// The y solutions use the magnitude of outerDy instead.
		double outerSign = GeometryFormulas.ifElse(GeometryFormulas.multiplyDivide(outerDy, -1.0d, 1.0d), -1.0d, 1.0d);
		double outerRootX = GeometryFormulas.multiplyDivide(GeometryFormulas.multiplyDivide(outerSign, outerDx, 1.0d), outerRoot, 1.0d);
		double outerCrossDy = GeometryFormulas.multiplyDivide(outerCross, outerDy, 1.0d);
		// outerSolX2 is (cross·dy − sign·dx·root)/d², and outerSolX1 combines the same three terms
		// through choose. The y pair follows the same pattern with −cross·dx and |dy|·root.
		double outerSolX1 = GeometryFormulas.choose(outerCrossDy, outerRootX, outerDistSquared);
		double outerSolX2 = GeometryFormulas.multiplyDivide(GeometryFormulas.addSubtract(outerCrossDy, 0.0d, outerRootX), 1.0d, outerDistSquared);
		double outerRootY = GeometryFormulas.multiplyDivide(MathUtil.abs(outerDy), outerRoot, 1.0d);
		double outerCrossDx = GeometryFormulas.multiplyDivide(outerCross, outerDx, -1.0d);
		double outerSolY1 = GeometryFormulas.choose(outerCrossDx, outerRootY, outerDistSquared);
		double outerSolY2 = GeometryFormulas.multiplyDivide(GeometryFormulas.addSubtract(outerCrossDx, 0.0d, outerRootY), 1.0d, outerDistSquared);
		// The solution nearer the scaled outer corner (outerX2, outerY2) is kept. ifElse picks it
		// from the difference of the two distances.
		double outerDx1 = GeometryFormulas.addSubtract(outerX2, 0.0d, outerSolX1);
		double outerDx2 = GeometryFormulas.addSubtract(outerX2, 0.0d, outerSolX2);
		double outerDy1 = GeometryFormulas.addSubtract(outerY2, 0.0d, outerSolY1);
		double outerDy2 = GeometryFormulas.addSubtract(outerY2, 0.0d, outerSolY2);
		double outerDist1 = GeometryFormulas.modulus(outerDx1, outerDy1, 0.0d);
		double outerDistDiff = GeometryFormulas.addSubtract(GeometryFormulas.modulus(outerDx2, outerDy2, 0.0d), 0.0d, outerDist1);
		double outerHitX = GeometryFormulas.ifElse(outerDistDiff, outerSolX1, outerSolX2);
		double outerHitY = GeometryFormulas.ifElse(outerDistDiff, outerSolY1, outerSolY2);
		// Scaling back by outerRadiusX/outerRadius and outerRadiusY/outerRadius and adding the
		// centre turns the chosen circle point into outerHitPoint on the outer ellipse.
		double outerScaledX = GeometryFormulas.multiplyDivide(outerHitX, outerRadiusX, outerRadius);
		double outerScaledY = GeometryFormulas.multiplyDivide(outerHitY, outerRadiusY, outerRadius);
		double outerHitPointX = GeometryFormulas.addSubtract(getBounds().getSize().getWidth() / 2.0d, outerScaledX, 0.0d);
		double outerHitPointY = GeometryFormulas.addSubtract(getBounds().getSize().getHeight() / 2.0d, outerScaledY, 0.0d);

		// Intersection of the arrow head's base line with the inner ellipse
		double innerX1 = GeometryFormulas.multiplyDivide(headInnerDx, innerRadius, innerRadiusX);
		double innerY1 = GeometryFormulas.multiplyDivide(headInnerDy, innerRadius, innerRadiusY);
		double innerX2 = GeometryFormulas.multiplyDivide(headOuterDx, innerRadius, innerRadiusX);
		double innerY2 = GeometryFormulas.multiplyDivide(headOuterDy, innerRadius, innerRadiusY);
		double innerDx = GeometryFormulas.addSubtract(innerX2, 0.0d, innerX1);
		double innerDy = GeometryFormulas.addSubtract(innerY2, 0.0d, innerY1);
		double innerDist = GeometryFormulas.modulus(innerDx, innerDy, 0.0d);
		double innerCross = GeometryFormulas.addSubtract(GeometryFormulas.multiplyDivide(innerX1, innerY2, 1.0d), 0.0d,
				GeometryFormulas.multiplyDivide(innerX2, innerY1, 1.0d));
		double innerRadiusProduct = GeometryFormulas.multiplyDivide(innerRadius, innerRadius, 1.0d);
		double innerDistSquared = GeometryFormulas.multiplyDivide(innerDist, innerDist, 1.0d);
		double innerRoot = MathUtil.sqrt(MathUtil.max(GeometryFormulas.addSubtract(GeometryFormulas.multiplyDivide(innerRadiusProduct,
				innerDistSquared, 1.0d), 0.0d, GeometryFormulas.multiplyDivide(innerCross, innerCross, 1.0d)), 0.0d));
		double innerRootX = GeometryFormulas.multiplyDivide(GeometryFormulas.multiplyDivide(outerSign, innerDx, 1.0d), innerRoot, 1.0d);
		double innerCrossDy = GeometryFormulas.multiplyDivide(innerCross, innerDy, 1.0d);
		double innerSolX1 = GeometryFormulas.choose(innerCrossDy, innerRootX, innerDistSquared);
		double innerSolX2 = GeometryFormulas.multiplyDivide(GeometryFormulas.addSubtract(innerCrossDy, 0.0d, innerRootX), 1.0d, innerDistSquared);
		double innerRootY = GeometryFormulas.multiplyDivide(MathUtil.abs(innerDy), innerRoot, 1.0d);
		double innerCrossDx = GeometryFormulas.multiplyDivide(innerCross, innerDx, -1.0d);
		double innerSolY1 = GeometryFormulas.choose(innerCrossDx, innerRootY, innerDistSquared);
		double innerSolY2 = GeometryFormulas.multiplyDivide(GeometryFormulas.addSubtract(innerCrossDx, 0.0d, innerRootY), 1.0d, innerDistSquared);
		// Unlike the outer case, the two solutions are compared by their distance to the scaled
		// inner corner (innerX1, innerY1).
		double innerDx1 = GeometryFormulas.addSubtract(innerX1, 0.0d, innerSolX1);
		double innerDx2 = GeometryFormulas.addSubtract(innerX1, 0.0d, innerSolX2);
		double innerDy1 = GeometryFormulas.addSubtract(innerY1, 0.0d, innerSolY1);
		double innerDy2 = GeometryFormulas.addSubtract(innerY1, 0.0d, innerSolY2);
		double innerDist1 = GeometryFormulas.modulus(innerDx1, innerDy1, 0.0d);
		double innerDistDiff = GeometryFormulas.addSubtract(GeometryFormulas.modulus(innerDx2, innerDy2, 0.0d), 0.0d, innerDist1);
		double innerHitX = GeometryFormulas.ifElse(innerDistDiff, innerSolX1, innerSolX2);
		double innerHitY = GeometryFormulas.ifElse(innerDistDiff, innerSolY1, innerSolY2);
		double innerScaledX = GeometryFormulas.multiplyDivide(innerHitX, innerRadiusX, innerRadius);
		double innerScaledY = GeometryFormulas.multiplyDivide(innerHitY, innerRadiusY, innerRadius);
		double innerHitPointX = GeometryFormulas.addSubtract(getBounds().getSize().getWidth() / 2.0d, innerScaledX, 0.0d);
		double innerHitPointY = GeometryFormulas.addSubtract(getBounds().getSize().getHeight() / 2.0d, innerScaledY, 0.0d);

		// startX, startY is the point on the mid ellipse at adj4, and tailX, tailY lies adj2
		// before it at tailAngle. With the defaults and adj2 not reduced by the clamp, tailAngle
		// is 11942319 − 1142319 = 10800000.
		double startCos = GeometryFormulas.sin(midRadiusX, adj4);
		double startSin = GeometryFormulas.cos(midRadiusY, adj4);
		double startDx = GeometryFormulas.getGeomWidth2(midRadiusX, startSin, startCos);
		double startDy = GeometryFormulas.getGeomHeight2(midRadiusY, startSin, startCos);
		double startX = GeometryFormulas.addSubtract(getBounds().getSize().getWidth() / 2.0d, startDx, 0.0d);
		double startY = GeometryFormulas.addSubtract(getBounds().getSize().getHeight() / 2.0d, startDy, 0.0d);
		double tailAngle = GeometryFormulas.addSubtract(adj4, 0.0d, adj2);
		double tailCos = GeometryFormulas.sin(midRadiusX, tailAngle);
		double tailSin = GeometryFormulas.cos(midRadiusY, tailAngle);
		double tailDx = GeometryFormulas.getGeomWidth2(midRadiusX, tailSin, tailCos);
		double tailDy = GeometryFormulas.getGeomHeight2(midRadiusY, tailSin, tailCos);
		double tailX = GeometryFormulas.addSubtract(getBounds().getSize().getWidth() / 2.0d, tailDx, 0.0d);
		double tailY = GeometryFormulas.addSubtract(getBounds().getSize().getHeight() / 2.0d, tailDy, 0.0d);
		// The tail corners are offset from the start point, not from the tail point, by arrowWidth
		// terms at tailAngle.
		double startSinA = GeometryFormulas.cos(arrowWidth, tailAngle);
		double startCosA = GeometryFormulas.sin(arrowWidth, tailAngle);
		double startOuterX = GeometryFormulas.addSubtract(startX, startSinA, 0.0d);
		double startOuterY = GeometryFormulas.addSubtract(startY, startCosA, 0.0d);
		double startSinB = GeometryFormulas.cos(arrowWidth, tailAngle);
		double startCosB = GeometryFormulas.sin(arrowWidth, tailAngle);
		double startInnerX = GeometryFormulas.addSubtract(startX, 0.0d, startSinB);
		double startInnerY = GeometryFormulas.addSubtract(startY, 0.0d, startCosB);

		// headClearance is half the distance between the two hit points, less arrowWidth. Through
		// ifElse, its sign decides whether the head's base corners and the tail corners use the
		// ellipse-based points or the corners offset by arrowWidth.
		double headClearance = GeometryFormulas.addSubtract(GeometryFormulas.multiplyDivide(GeometryFormulas.modulus(
				GeometryFormulas.addSubtract(outerHitPointX, 0.0d, innerHitPointX),
				GeometryFormulas.addSubtract(outerHitPointY, 0.0d, innerHitPointY), 0.0d), 1.0d, 2.0d), 0.0d, arrowWidth);
		double headOuterPointX = GeometryFormulas.ifElse(headClearance, outerHitPointX, headOuterX);
		double headOuterPointY = GeometryFormulas.ifElse(headClearance, outerHitPointY, headOuterY);
		double headInnerPointX = GeometryFormulas.ifElse(headClearance, innerHitPointX, headInnerX);
		double headInnerPointY = GeometryFormulas.ifElse(headClearance, innerHitPointY, headInnerY);

		// Outer arc angles
		double outerAngleRaw = GeometryFormulas.sumPair(outerScaledX, outerScaledY);
		// outerAngle is the wrapped angle of outerHitPoint. Its turn past adj3 is subtracted from
		// adj4, so the outer arc starts that far before adj4. outerSweep is the wrapped turn from
		// that start to outerAngle.
		double outerAngle = GeometryFormulas.ifElse(outerAngleRaw, outerAngleRaw,
				GeometryFormulas.addSubtract(outerAngleRaw, 21600000.0d, 0.0d));
		double outerAngleDelta = GeometryFormulas.addSubtract(outerAngle, 0.0d, adj3);
		double outerStartDelta = GeometryFormulas.addSubtract(adj4, 0.0d,
				GeometryFormulas.ifElse(outerAngleDelta, outerAngleDelta, GeometryFormulas.addSubtract(outerAngleDelta, 21600000.0d, 0.0d)));
		double outerStartAngle = GeometryFormulas.ifElse(outerStartDelta, outerStartDelta,
				GeometryFormulas.addSubtract(outerStartDelta, 21600000.0d, 0.0d));
		double outerSweepDelta = GeometryFormulas.addSubtract(outerAngle, 0.0d, outerStartAngle);
		double outerSweep = GeometryFormulas.ifElse(outerSweepDelta, outerSweepDelta,
				GeometryFormulas.addSubtract(outerSweepDelta, 21600000.0d, 0.0d));

		// Inner arc angles
		double innerAngleRaw = GeometryFormulas.sumPair(innerScaledX, innerScaledY);
		// The inner start angle mirrors the hit point's turn past adj3 about adj4 in the same way,
		// but wraps by subtracting 21600000. innerSweep runs from innerAngle toward
		// innerStartAngle, with 21600000 taken off in one branch, so the inner arc, which starts
		// just after innerHitPoint, heads back toward the tail.
		double innerAngle = GeometryFormulas.ifElse(innerAngleRaw, innerAngleRaw,
				GeometryFormulas.addSubtract(innerAngleRaw, 21600000.0d, 0.0d));
		double innerAngleDelta = GeometryFormulas.addSubtract(innerAngle, 0.0d, adj3);
		double innerStartDelta = GeometryFormulas.addSubtract(adj4, 0.0d,
				GeometryFormulas.ifElse(innerAngleDelta, GeometryFormulas.addSubtract(innerAngleDelta, 0.0d, 21600000.0d), innerAngleDelta));
		double innerStartShifted = GeometryFormulas.addSubtract(innerStartDelta, 0.0d, 21600000.0d);
		double innerStartAngle = GeometryFormulas.ifElse(innerStartShifted, innerStartShifted, innerStartDelta);
		double innerSweepDelta = GeometryFormulas.addSubtract(innerStartAngle, 0.0d, innerAngle);
		double innerSweep = GeometryFormulas.ifElse(innerSweepDelta,
				GeometryFormulas.addSubtract(innerSweepDelta, 0.0d, 21600000.0d), innerSweepDelta);

		// The path lines to outerStart just before the outer arc. In one headClearance branch,
		// tailOuter and tailInner use outerStart and innerStart instead of the offset start
		// corners.
		double outerStartCos = GeometryFormulas.sin(outerRadiusX, outerStartAngle);
		double outerStartSin = GeometryFormulas.cos(outerRadiusY, outerStartAngle);
		double outerStartDx = GeometryFormulas.getGeomWidth2(outerRadiusX, outerStartSin, outerStartCos);
		double outerStartDy = GeometryFormulas.getGeomHeight2(outerRadiusY, outerStartSin, outerStartCos);
		double outerStartX = GeometryFormulas.addSubtract(getBounds().getSize().getWidth() / 2.0d, outerStartDx, 0.0d);
		double outerStartY = GeometryFormulas.addSubtract(getBounds().getSize().getHeight() / 2.0d, outerStartDy, 0.0d);
		double innerStartCos = GeometryFormulas.sin(innerRadiusX, innerStartAngle);
		double innerStartSin = GeometryFormulas.cos(innerRadiusY, innerStartAngle);
		double innerStartDx = GeometryFormulas.getGeomWidth2(innerRadiusX, innerStartSin, innerStartCos);
		double innerStartDy = GeometryFormulas.getGeomHeight2(innerRadiusY, innerStartSin, innerStartCos);
		double innerStartX = GeometryFormulas.addSubtract(getBounds().getSize().getWidth() / 2.0d, innerStartDx, 0.0d);
		double innerStartY = GeometryFormulas.addSubtract(getBounds().getSize().getHeight() / 2.0d, innerStartDy, 0.0d);
		double tailOuterX = GeometryFormulas.ifElse(headClearance, outerStartX, startOuterX);
		double tailOuterY = GeometryFormulas.ifElse(headClearance, outerStartY, startOuterY);
		double tailInnerX = GeometryFormulas.ifElse(headClearance, innerStartX, startInnerX);
		double tailInnerY = GeometryFormulas.ifElse(headClearance, innerStartY, startInnerY);
		// Results are not used
		GeometryFormulas.addSubtract(tailAngle, 0.0d, 5400000.0d);
		GeometryFormulas.addSubtract(arrowAngle, 5400000.0d, 0.0d);
		GeometryFormulas.addSubtract(arrowAngle, 10800000.0d, 0.0d);
		GeometryFormulas.addSubtract(tailAngle, 10800000.0d, 0.0d);
		// The rectangle given to setBounds is centred in the bounds, with half sizes taken from
		// the outer radii at angle 2700000.
		double textSin = GeometryFormulas.cos(outerRadiusX, 2700000.0d);
		double textCos = GeometryFormulas.sin(outerRadiusY, 2700000.0d);
		double textLeft = GeometryFormulas.addSubtract(getBounds().getSize().getWidth() / 2.0d, 0.0d, textSin);
		double textRight = GeometryFormulas.addSubtract(getBounds().getSize().getWidth() / 2.0d, textSin, 0.0d);
		double textTop = GeometryFormulas.addSubtract(getBounds().getSize().getHeight() / 2.0d, 0.0d, textCos);
		double textBottom = GeometryFormulas.addSubtract(getBounds().getSize().getHeight() / 2.0d, textCos, 0.0d);
		// Path order: tail point, tail outer corner, outer arc start, outer arc, head outer
		// corner, tip, head inner corner, inner hit point, inner arc, tail inner corner, close.
		// Each quadTo call passes the Y radius first, then the X radius, start angle and sweep.
		ShapePathBuilder path = new ShapePathBuilder(getBounds());
		path.addSegment(getBounds().getSize().getWidth(), getBounds().getSize().getHeight(), 0, false, true);
		path.moveTo(tailX, tailY);
		path.lineTo(tailOuterX, tailOuterY);
		path.lineTo(outerStartX, outerStartY);
		path.quadTo(outerRadiusY, outerRadiusX, outerStartAngle, outerSweep);
		path.lineTo(headOuterPointX, headOuterPointY);
		path.lineTo(arrowTipX, arrowTipY);
		path.lineTo(headInnerPointX, headInnerPointY);
		path.lineTo(innerHitPointX, innerHitPointY);
		path.quadTo(innerRadiusY, innerRadiusX, innerAngle, innerSweep);
		path.lineTo(tailInnerX, tailInnerY);
		path.closePath();
		path.setBounds(new GeometryRect(textLeft, textTop, textRight, textBottom));
		return path;
	}
	
	@Override
	protected void applyDefaults(GeometryMath.AdjustValues rawOutput) {
		// With these defaults adj3 + adj2 = 21600000 and adj4 − adj2 = 10800000, and adj1 equals
		// adj5, inside its cap of 25000.
		rawOutput.setDefault("adj1", 12500.0d);
		rawOutput.setDefault("adj2", 1142319.0d);
		rawOutput.setDefault("adj3", 20457681.0d);
		rawOutput.setDefault("adj4", 11942319.0d);
		rawOutput.setDefault("adj5", 12500.0d);
	}
}
