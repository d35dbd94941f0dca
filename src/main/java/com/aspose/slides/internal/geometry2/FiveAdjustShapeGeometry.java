/*
 * Builds the outline of a curved arrow: a band between an outer and an inner ellipse, both centred
 * in the shape, that ends in a pointed head whose tip lies on the middle ellipse. buildPath reads
 * the five adjust values, for which applyDefaults supplies defaults, clamps them and derives the
 * three sets of radii. It then finds points on those ellipses at the angles lnx, lny and lineY.
 * Two line-ellipse intersections decide where the head's base meets the band. The path then visits
 * the tail, the inner edge, the head and the outer edge before it closes.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class FiveAdjustShapeGeometry extends PresetGeometry
{
	public FiveAdjustShapeGeometry(ShapeContext shapeContext1)
	{
		super(shapeContext1);
	}

	@Override
	public PathGeometry buildPath()
	{
		// adj5 sets the head half-width val4 and is clamped first because it also caps adj1. The
		// band thickness val3 can be at most twice val4, so with adj5 = 12500, adj1 may go up to
		// 25000.
		double val1 = GeometryMath.pin(0, getAdjustValues().getValue("adj5"), 25000);
		double maxVal2 = GeometryMath.multiplyDivide(val1, 2, 1);

		double val2 = GeometryMath.pin(0, getAdjustValues().getValue("adj1"), maxVal2);
		// lnx is the angle of the head's base centre and lny the angle of the tail edge. adj3 must
		// stay above 0 while adj4 may be 0, and both stop just below 21600000, the value added
		// below to wrap non-positive angles.
		double lnx = GeometryMath.pin(1, getAdjustValues().getValue("adj3"), 21599999);
		double lny = GeometryMath.pin(0, getAdjustValues().getValue("adj4"), 21599999);
		// Both lengths scale with the shorter side. Example: 800x400 with default adj1 and adj5 of
		// 12500 gives val3 = 400*12500/100000 = 50 and val4 = 50.
		double val3 = GeometryMath.multiplyDivide(MathUtil.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), val2, 100000);
		double val4 = GeometryMath.multiplyDivide(MathUtil.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), val1, 100000);
		// Outer radii are half the size plus half the band minus val4, so the middle radius plus
		// val4 comes to exactly half the width or height. For 800x400 with defaults, wg1 = 25, hg2
		// = 400+25−50 = 375 and wg2 = 200+25−50 = 175.
		double wg1 = GeometryMath.multiplyDivide(val3, 1, 2);
		double hg2 = GeometryMath.addSubtract(getContext().getSize().getWidth() / 2f, wg1, val4);
		double wg2 = GeometryMath.addSubtract(getContext().getSize().getHeight() / 2f, wg1, val4);
		// The inner radii are the outer ones less the band, 325 and 125 in the example. The middle
		// radii valHRw and valWRh sit half a band further out, at 350 and 150.
		double valHR = GeometryMath.addSubtract(hg2, 0, val3);
		double valWR = GeometryMath.addSubtract(wg2, 0, val3);
		double valHRw = GeometryMath.addSubtract(valHR, wg1, 0);
		double valWRh = GeometryMath.addSubtract(valWR, wg1, 0);
		// Each sine/cosine then cosineAtan2/sineAtan2 group finds the point on an ellipse at a
		// polar angle. The same pattern gives the g, c and d points below.
		double xB = GeometryMath.sine(valHRw, lnx);
		double yB = GeometryMath.cosine(valWRh, lnx);
		double xA = GeometryMath.cosineAtan2(valHRw, yB, xB);
		double yA = GeometryMath.sineAtan2(valWRh, yB, xB);
		// xAl, yAl is the head base centre in shape coordinates: the middle-ellipse point at angle
		// lnx, offset from the centre.
		double xAl = GeometryMath.addSubtract(getContext().getSize().getWidth() / 2f, xA, 0);
		double yAl = GeometryMath.addSubtract(getContext().getSize().getHeight() / 2f, yA, 0);
		// valx1, the shorter inner radius (125 in the example), feeds valA1 and later serves as
		// the circle radius when the inner ellipse is scaled to a circle.
		double valx1 = MathUtil.min(valHR, valWR);

		double idx1 = GeometryMath.multiplyDivide(xA, xA, 1);
		double idy1 = GeometryMath.multiplyDivide(yA, yA, 1);
		double idx = GeometryMath.multiplyDivide(valx1, valx1, 1);
		double idxDiff = GeometryMath.addSubtract(idx1, 0, idx);
		// valA1 depends only on the base centre (xA, yA) and valx1. After wrapping, its difference
		// from lnx becomes valRot, which limits how far back the tip may sit.
		double valA1 = GeometryMath.atan2(1, GeometryMath.addDivide(1, MathUtil.sqrt(GeometryMath.addSubtract(1, 0,
				GeometryMath.multiplyDivide(GeometryMath.multiplyDivide(idxDiff, GeometryMath.addSubtract(idy1, 0, idx), idx1), 1, idy1))),
				GeometryMath.multiplyDivide(GeometryMath.multiplyDivide(idxDiff, 1, xA), 1, yA)));
		double valD5, valD4;
		valD4 = valD5 = GeometryMath.addSubtract(GeometryMath.ifElse(valA1, valA1, GeometryMath.addSubtract(valA1, 21600000, 0)), 0,
				lnx);

		// Adding 21600000 when valD5 is not positive keeps valRot positive before it is folded
		// into the half-turn range below.
		double valRot = GeometryMath.ifElse(valD5, valD4, GeometryMath.addSubtract(valD5, 21600000, 0));
		// lineY is the tip angle: lnx moved back by |adj2|, with pin keeping that shift between
		// zero and the folded valRot. For example, valRot = 15000000 folds to −6600000, so the
		// shift can be at most 6600000.
		double lineY = GeometryMath.addSubtract(lnx, GeometryMath.pin(
			GeometryMath.multiplyDivide(MathUtil.abs(GeometryMath.ifElse(GeometryMath.addSubtract(valRot, 0, 10800000), GeometryMath
					.addSubtract(valRot, 0, 21600000), valRot)), -1, 1), GeometryMath.multiplyDivide(MathUtil.abs(getAdjustValues().getValue("adj2")), -1, 1), 0),
			0);

		// g is the arrow tip, on the middle ellipse at angle lineY.
		double gxB1 = GeometryMath.sine(valHRw, lineY);
		double gyB1 = GeometryMath.cosine(valWRh, lineY);
		double gxA1 = GeometryMath.cosineAtan2(valHRw, gyB1, gxB1);
		double gyA1 = GeometryMath.sineAtan2(valWRh, gyB1, gxB1);
		double gxAl1 = GeometryMath.addSubtract(getContext().getSize().getWidth() / 2f, gxA1, 0);
		double gyAl1 = GeometryMath.addSubtract(getContext().getSize().getHeight() / 2f, gyA1, 0);

		// c and d are where the tail edge at angle lny meets the outer and inner ellipses. The
		// path starts at c and runs to d.
		double cxB1 = GeometryMath.sine(hg2, lny);
		double cyB1 = GeometryMath.cosine(wg2, lny);
		double cxA1 = GeometryMath.cosineAtan2(hg2, cyB1, cxB1);
		double cyA1 = GeometryMath.sineAtan2(wg2, cyB1, cxB1);
		double cxAl1 = GeometryMath.addSubtract(getContext().getSize().getWidth() / 2f, cxA1, 0);
		double cyAl1 = GeometryMath.addSubtract(getContext().getSize().getHeight() / 2f, cyA1, 0);

		double dxB1 = GeometryMath.sine(valHR, lny);
		double dyB1 = GeometryMath.cosine(valWR, lny);
		double dxA1 = GeometryMath.cosineAtan2(valHR, dyB1, dxB1);
		double dyA1 = GeometryMath.sineAtan2(valWR, dyB1, dxB1);
		double dxAl1 = GeometryMath.addSubtract(getContext().getSize().getWidth() / 2f, dxA1, 0);
		double dyAl1 = GeometryMath.addSubtract(getContext().getSize().getHeight() / 2f, dyA1, 0);

		// fxA, fyA and fxA2, fyA2 are the head's base corners, val4 either side of the base centre
		// along the direction of angle lineY. The second pair uses the same cosine and sine.
		double fxB = GeometryMath.cosine(val4, lineY);
		double fyB = GeometryMath.sine(val4, lineY);
		double fxA = GeometryMath.addSubtract(xAl, fxB, 0);
		double fyA = GeometryMath.addSubtract(yAl, fyB, 0);

		double fxB2 = GeometryMath.cosine(val4, lineY);
		double fyB2 = GeometryMath.sine(val4, lineY);
		double fxA2 = GeometryMath.addSubtract(xAl, 0, fxB2);
		double fyA2 = GeometryMath.addSubtract(yAl, 0, fyB2);

		// Both corners are moved to centre-relative coordinates so the line through them can be
		// intersected with an ellipse centred at the origin.
		double vertR = GeometryMath.addSubtract(fxA2, 0, getContext().getSize().getWidth() / 2f);
		double horizrR = GeometryMath.addSubtract(fyA2, 0, getContext().getSize().getHeight() / 2f);

		double vertRUp = GeometryMath.addSubtract(fxA, 0, getContext().getSize().getWidth() / 2f);
		double horizrt = GeometryMath.addSubtract(fyA, 0, getContext().getSize().getHeight() / 2f);

		// Scaling x by corx/hg2 and y by corx/wg2 turns the outer ellipse into a circle of radius
		// corx. After scaling, vertD4_Dif, vertR_Dif is the corner fxA2 and vertD4, vertR_t is the
		// corner fxA.
		double corx = MathUtil.min(hg2, wg2);

		double vertD4_Dif = GeometryMath.multiplyDivide(vertR, corx, hg2);
		double vertR_Dif = GeometryMath.multiplyDivide(horizrR, corx, wg2);

		double vertD4 = GeometryMath.multiplyDivide(vertRUp, corx, hg2);
		double vertR_t = GeometryMath.multiplyDivide(horizrt, corx, wg2);

		// horizd, horizr is the direction of the base line, dfY is its length and tY is the cross
		// product of the two scaled corners.
		double horizd = GeometryMath.addSubtract(vertD4, 0, vertD4_Dif);
		double horizr = GeometryMath.addSubtract(vertR_t, 0, vertR_Dif);

		double dfY = GeometryMath.modulus(horizd, horizr, 0);
		double tY = GeometryMath.addSubtract(GeometryMath.multiplyDivide(vertD4_Dif, vertR_t, 1), 0, GeometryMath.multiplyDivide(vertD4, vertR_Dif, 1));
		double tX = GeometryMath.multiplyDivide(corx, corx, 1);

		double dfY2 = GeometryMath.multiplyDivide(dfY, dfY, 1);

		// The max with zero means a base line that misses the circle falls back to the line's
		// point nearest the centre instead of producing NaN.
		double dif_a = MathUtil.sqrt(MathUtil.max(GeometryMath.addSubtract(GeometryMath.multiplyDivide(tX, dfY2, 1), 0, GeometryMath.multiplyDivide(tY, tY, 1)), 0));

		// ncx is −1 when horizr is negative and 1 otherwise. Together with |horizr| in ncy, it
		// gives the two solutions (lcx, tcx) and (rcx, rcx2).
		double ncx = GeometryMath.ifElse(GeometryMath.multiplyDivide(horizr, -1, 1), -1, 1);
		double dxWC = GeometryMath.multiplyDivide(GeometryMath.multiplyDivide(ncx, horizd, 1), dif_a, 1);
		double dyCCx = GeometryMath.multiplyDivide(tY, horizr, 1);
		double lcx = GeometryMath.addDivide(dyCCx, dxWC, dfY2);
		double rcx = GeometryMath.multiplyDivide(GeometryMath.addSubtract(dyCCx, 0, dxWC), 1, dfY2);

		double ncy = GeometryMath.multiplyDivide(MathUtil.abs(horizr), dif_a, 1);
		double dxC2 = GeometryMath.multiplyDivide(tY, horizd, -1);

		double tcx = GeometryMath.addDivide(dxC2, ncy, dfY2);
		double rcx2 = GeometryMath.multiplyDivide(GeometryMath.addSubtract(dxC2, 0, ncy), 1, dfY2);

		// The crossing closer to the scaled corner fxA is kept. pntsd is the distance to the
		// second solution minus the distance to the first, so a positive value selects lcx, tcx.
		double ncx_b = GeometryMath.addSubtract(vertD4, 0, lcx);
		double ncx_d = GeometryMath.addSubtract(vertD4, 0, rcx);
		double ncy_tc = GeometryMath.addSubtract(vertR_t, 0, tcx);
		double ncy_t = GeometryMath.addSubtract(vertR_t, 0, rcx2);
		double pnts_H = GeometryMath.modulus(ncx_b, ncy_tc, 0);
		double pntsd = GeometryMath.addSubtract(GeometryMath.modulus(ncx_d, ncy_t, 0), 0, pnts_H);

		double getra = GeometryMath.ifElse(pntsd, lcx, rcx);
		double getRatioInCurv2 = GeometryMath.ifElse(pntsd, tcx, rcx2);

		// Scaling back by hg2/corx and wg2/corx and adding the centre gives hd2_2, wd2_2, where
		// the base line crosses the outer ellipse.
		double vertH = GeometryMath.multiplyDivide(getra, hg2, corx);
		double horizW = GeometryMath.multiplyDivide(getRatioInCurv2, wg2, corx);

		double hd2_2 = GeometryMath.addSubtract(getContext().getSize().getWidth() / 2f, vertH, 0);
		double wd2_2 = GeometryMath.addSubtract(getContext().getSize().getHeight() / 2f, horizW, 0);

		// Same intersection, this time against the inner ellipse
		double innerX1 = GeometryMath.multiplyDivide(vertR, valx1, valHR);
		double innerY1 = GeometryMath.multiplyDivide(horizrR, valx1, valWR);
		double innerX2 = GeometryMath.multiplyDivide(vertRUp, valx1, valHR);
		double innerY2 = GeometryMath.multiplyDivide(horizrt, valx1, valWR);
		double innerDx = GeometryMath.addSubtract(innerX2, 0, innerX1);
		double innerDy = GeometryMath.addSubtract(innerY2, 0, innerY1);
		double innerDr = GeometryMath.modulus(innerDx, innerDy, 0);
		double innerDet = GeometryMath.addSubtract(GeometryMath.multiplyDivide(innerX1, innerY2, 1), 0, GeometryMath.multiplyDivide(innerX2, innerY1, 1));
		double innerRad2 = GeometryMath.multiplyDivide(valx1, valx1, 1);
		double innerDr2 = GeometryMath.multiplyDivide(innerDr, innerDr, 1);
		double innerRoot = MathUtil.sqrt(MathUtil.max(GeometryMath.addSubtract(GeometryMath.multiplyDivide(innerRad2,
				innerDr2, 1), 0, GeometryMath.multiplyDivide(innerDet, innerDet, 1)), 0));
		// ncx is reused here: innerDy and horizr are both positive multiples of fyA − fyA2 while
		// the radii are positive, so they share a sign.
		double innerSdx = GeometryMath.multiplyDivide(GeometryMath.multiplyDivide(ncx, innerDx, 1), innerRoot, 1);
		double innerDyDet = GeometryMath.multiplyDivide(innerDet, innerDy, 1);
		double innerXp = GeometryMath.addDivide(innerDyDet, innerSdx, innerDr2);
		double innerXm = GeometryMath.multiplyDivide(GeometryMath.addSubtract(innerDyDet, 0, innerSdx), 1, innerDr2);
		double innerSdy = GeometryMath.multiplyDivide(MathUtil.abs(innerDy), innerRoot, 1);
		double innerDxDet = GeometryMath.multiplyDivide(innerDet, innerDx, -1);
		double innerYp = GeometryMath.addDivide(innerDxDet, innerSdy, innerDr2);
		double innerYm = GeometryMath.multiplyDivide(GeometryMath.addSubtract(innerDxDet, 0, innerSdy), 1, innerDr2);
		// Here the crossing nearer the scaled corner fxA2 is kept, giving hd2, wd2 on the inner
		// ellipse.
		double innerDxp = GeometryMath.addSubtract(innerX1, 0, innerXp);
		double innerDxm = GeometryMath.addSubtract(innerX1, 0, innerXm);
		double innerDyp = GeometryMath.addSubtract(innerY1, 0, innerYp);
		double innerDym = GeometryMath.addSubtract(innerY1, 0, innerYm);
		double innerDp = GeometryMath.modulus(innerDxp, innerDyp, 0);
		double innerDiff = GeometryMath.addSubtract(GeometryMath.modulus(innerDxm, innerDym, 0), 0, innerDp);
		double innerIx = GeometryMath.ifElse(innerDiff, innerXp, innerXm);
		double innerIy = GeometryMath.ifElse(innerDiff, innerYp, innerYm);
		double innerX = GeometryMath.multiplyDivide(innerIx, valHR, valx1);
		double innerY = GeometryMath.multiplyDivide(innerIy, valWR, valx1);
		double hd2 = GeometryMath.addSubtract(getContext().getSize().getWidth() / 2f, innerX, 0);
		double wd2 = GeometryMath.addSubtract(getContext().getSize().getHeight() / 2f, innerY, 0);

		// h9 works out to lny, plus 21600000 when w8 wrapped. b5x is minus the wrapped gap from
		// the inner crossing's angle h8 up to lny. Both feed the first quadTo, which starts at d
		// with the inner radii.
		double gxB4 = GeometryMath.atan2(innerX, innerY);
		double h8 = GeometryMath.ifElse(gxB4, gxB4, GeometryMath.addSubtract(gxB4, 21600000, 0));
		double w8 = GeometryMath.addSubtract(lny, 0, h8);
		double hf4 = GeometryMath.ifElse(w8, w8, GeometryMath.addSubtract(w8, 21600000, 0));
		double h9 = GeometryMath.addSubtract(h8, hf4, 0);
		double b5x = GeometryMath.addSubtract(0, 0, hf4);

		// shiftX is half the distance between the outer and inner crossings. When it exceeds val4,
		// the crossings become the head's base points around the tip; otherwise the corners fxA
		// and fxA2 are used.
		double shiftX = GeometryMath.multiplyDivide(GeometryMath.modulus(GeometryMath.addSubtract(hd2_2, 0, hd2),
				GeometryMath.addSubtract(wd2_2, 0, wd2), 0), 1, 2);

		double ax = GeometryMath.addSubtract(shiftX, 0, val4);
		double cxtx2 = GeometryMath.ifElse(ax, hd2_2, fxA);
		double cxty = GeometryMath.ifElse(ax, wd2_2, fyA);
		double cxbx = GeometryMath.ifElse(ax, hd2, fxA2);
		double cxby = GeometryMath.ifElse(ax, wd2, fyA2);

		// h3 equals the outer crossing's angle, shifted down by 21600000 when h2 is positive. bx =
		// −hf is the non-negative gap from there to lny. The last quadTo uses them with the outer
		// radii before the path closes.
		double valx2 = GeometryMath.atan2(vertH, horizW);
		double h2 = GeometryMath.addSubtract(GeometryMath.ifElse(valx2, valx2, GeometryMath.addSubtract(valx2, 21600000, 0)), 0, lny);
		double hf = GeometryMath.ifElse(h2, GeometryMath.addSubtract(h2, 0, 21600000), h2);
		double h3 = GeometryMath.addSubtract(lny, hf, 0);
		double bx = GeometryMath.addSubtract(0, 0, hf);

		// These guides are evaluated but not used by the path
		double exB = GeometryMath.sine(valHRw, lny);
		double eyB = GeometryMath.cosine(valWRh, lny);
		double exA = GeometryMath.cosineAtan2(valHRw, eyB, exB);
		double eyA = GeometryMath.sineAtan2(valWRh, eyB, exB);
		GeometryMath.addSubtract(getContext().getSize().getWidth() / 2f, exA, 0);
		GeometryMath.addSubtract(getContext().getSize().getHeight() / 2f, eyA, 0);
		GeometryMath.addSubtract(lny, 5400000, 0);
		GeometryMath.addSubtract(lineY, 0, 5400000);
		GeometryMath.addSubtract(lineY, 10800000, 0);

		// The text bounds span ±insetX and ±insetY about the centre, taken from the outer radii
		// hg2 and wg2 at angle 2700000.
		double insetX = GeometryMath.cosine(hg2, 2700000);
		double insetY = GeometryMath.sine(wg2, 2700000);
		double left = GeometryMath.addSubtract(getContext().getSize().getWidth() / 2f, 0, insetX);
		double right = GeometryMath.addSubtract(getContext().getSize().getWidth() / 2f, insetX, 0);
		double top = GeometryMath.addSubtract(getContext().getSize().getHeight() / 2f, 0, insetY);
		double bottom = GeometryMath.addSubtract(getContext().getSize().getHeight() / 2f, insetY, 0);

		PathGeometry path = new PathGeometry(getContext());
		path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);

		// Point order: tail edge c to d, inner edge, inner base point, tip g, outer base point,
		// outer crossing, outer edge.
		path.moveTo(cxAl1, cyAl1);
		path.lineTo(dxAl1, dyAl1);
		path.quadTo(valWR, valHR, h9, b5x);
		path.lineTo(cxbx, cxby);
		path.lineTo(gxAl1, gyAl1);
		path.lineTo(cxtx2, cxty);
		path.lineTo(hd2_2, wd2_2);
		path.quadTo(wg2, hg2, h3, bx);
		path.closePath();
		path.setBounds(new Rectangle(left, top, right, bottom));
		return path;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues gdl)
	{
		gdl.setValue("adj1", 12500.0);
		// buildPath reads adj2 only through its absolute value, so this negative default acts the
		// same as 1142319.
		gdl.setValue("adj2", -1142319);
		gdl.setValue("adj3", 1142319);
		gdl.setValue("adj4", 10800000);
		gdl.setValue("adj5", 12500.0);
	}
}
