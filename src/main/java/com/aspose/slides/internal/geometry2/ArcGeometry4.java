/*
 * Builds an adjustable shape: three circles in a row plus a fixed outline. Two adjust values are
 * read as 100000ths of the frame's horizontal extent (getOrigin()) and vertical extent
 * (getSize()), and they move a point (B, C) away from the frame centre. Three circles, each larger
 * than the last, sit along the line from (B, C) toward a second derived point (H, I). A closed
 * figure of eleven arcs and eleven separate open arcs follow, in a fixed 43200 by 43200 space. The
 * three circles are then added again with 5 as the mode argument.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class ArcGeometry4 extends PresetGeometry
{
	public ArcGeometry4(ShapeContext context)
	{
		super(context);
	}

	@Override
	public PathGeometry buildPath()
	{
		double A = getAdjustValues().getValue("adj1");
		double A2 = getAdjustValues().getValue("adj2");
		// Each adjust value is scaled against 100000: adj1 by the horizontal extent, adj2 by the
		// vertical one. On a 21600 square frame the defaults give A ≈ -4500 and A2 = 13500.
		A = GeometryMath.mulDiv(getFrame().getSize().getOrigin(), A, 100000);
		A2 = GeometryMath.mulDiv(getFrame().getSize().getSize(), A2, 100000);
		// (B, C) is the frame centre shifted by (A, A2). With the defaults on a 21600 square this
		// is about (6300, 24300), beyond the full vertical extent, because A2 is more than half of
		// it.
		double B = GeometryMath.addSub(getFrame().getSize().getOrigin() / 2, A, 0);
		double C = GeometryMath.addSub(getFrame().getSize().getSize() / 2, A2, 0);
		double D = GeometryMath.cat2(getFrame().getSize().getSize() / 2, A, A2);
		double E = GeometryMath.sat2(getFrame().getSize().getOrigin() / 2, A, A2);
		double F = GeometryMath.cat2(getFrame().getSize().getOrigin() / 2, D, E);
		double G = GeometryMath.sat2(getFrame().getSize().getSize() / 2, D, E);
		double H = GeometryMath.addSub(getFrame().getSize().getOrigin() / 2, F, 0);
		double I = GeometryMath.addSub(getFrame().getSize().getSize() / 2, G, 0);
		double T8 = GeometryMath.addSub(H, 0, B);
		double T9 = GeometryMath.addSub(I, 0, C);
		// T10 is the length of (T8, T9) and is the divisor in T15, T16, T20 and T21. When (H, I)
		// coincides with (B, C), T10 is 0.
		double T10 = GeometryMath.modulus(T8, T9, 0);
		// Sizes in this chain are 21600ths of the shorter frame side. With a shorter side of 21600,
		// the cap here is 6600 and T13 is 1800.
		double T11 = GeometryMath.addSub(T10, 0, GeometryMath.mulDiv(MathUtil.min(getFrame().getSize().getSize(), getFrame().getSize().getOrigin()), 6600, 21600));
		// T12 is a third of what is left of T10 after the 6600 share, and it lengthens T14 once
		// and T19 twice. For example, with a shorter side of 21600 and T10 = 9900: T11 = 3300, T12
		// = 1100, T14 = 2900 and T19 = 7000.
		double T12 = GeometryMath.mulDiv(T11, 1, 3);
		double T13 = GeometryMath.mulDiv(MathUtil.min(getFrame().getSize().getSize(), getFrame().getSize().getOrigin()), 1800, 21600);
		double T14 = GeometryMath.addSub(T12, T13, 0);
		// Dividing (T8, T9) by T10 gives a unit direction, and T15, T16 scale it to length T14, so
		// (T17, T18) lies T14 along the row from (B, C). T20 to T23 do the same at distance T19.
		double T15 = GeometryMath.mulDiv(T14, T8, T10);
		double T16 = GeometryMath.mulDiv(T14, T9, T10);
		double T17 = GeometryMath.addSub(T15, B, 0);
		double T18 = GeometryMath.addSub(T16, C, 0);
		double T19 = GeometryMath.addSub(GeometryMath.mulDiv(MathUtil.min(getFrame().getSize().getSize(), getFrame().getSize().getOrigin()), 4800, 21600), GeometryMath.mulDiv(T12, 2, 1), 0);
		double T20 = GeometryMath.mulDiv(T19, T8, T10);
		double T21 = GeometryMath.mulDiv(T19, T9, T10);
		double T22 = GeometryMath.addSub(T20, B, 0);
		double T23 = GeometryMath.addSub(T21, C, 0);
		// Circle radii follow the shorter frame side only. A shorter side of 43200 gives IR 2400, OR
		// 1200 and T13 3600.
		double IR = GeometryMath.mulDiv(MathUtil.min(getFrame().getSize().getSize(), getFrame().getSize().getOrigin()), 1200, 21600);
		double OR = GeometryMath.mulDiv(MathUtil.min(getFrame().getSize().getSize(), getFrame().getSize().getOrigin()), 600, 21600);
		// Each circle starts one radius to the right of its centre, so the full turn from start
		// angle 0 rings (B, C), (T17, T18) and (T22, T23) with radii OR, IR and T13.
		double N = GeometryMath.addSub(B, OR, 0);
		double O = GeometryMath.addSub(T17, IR, 0);
		double P = GeometryMath.addSub(T22, T13, 0);
		// Bounds use 2977/21600 and 17087/21600 of the horizontal extent and 3262/21600 and
		// 17337/21600 of the vertical one.
		double L = GeometryMath.mulDiv(getFrame().getSize().getOrigin(), 2977, 21600);
		double T = GeometryMath.mulDiv(getFrame().getSize().getSize(), 3262, 21600);
		double R = GeometryMath.mulDiv(getFrame().getSize().getOrigin(), 17087, 21600);
		double B2 = GeometryMath.mulDiv(getFrame().getSize().getSize(), 17337, 21600);
		GeometryMath.mulDiv(getFrame().getSize().getOrigin(), 67, 21600);
		GeometryMath.mulDiv(getFrame().getSize().getSize(), 21577, 21600);
		GeometryMath.mulDiv(getFrame().getSize().getOrigin(), 21582, 21600);
		GeometryMath.mulDiv(getFrame().getSize().getSize(), 1235, 21600);

		GeometryMath.normalize(A, A2);
		PathGeometry pGeom0 = new PathGeometry(getFrame());
		// Each circle is its own segment over the frame size, with start angle 0 and swing
		// 21600000, which in 60000ths of a degree is a full 360° turn.
		pGeom0.addSegment(getFrame().getSize().getOrigin(), getFrame().getSize().getSize(), 0, false, true);
		pGeom0.moveTo(N, C);
		pGeom0.quadTo(OR, OR, 0, 21600000);
		pGeom0.closePath();
		pGeom0.addSegment(getFrame().getSize().getOrigin(), getFrame().getSize().getSize(), 0, false, true);
		pGeom0.moveTo(O, T18);
		pGeom0.quadTo(IR, IR, 0, 21600000);
		pGeom0.closePath();
		pGeom0.addSegment(getFrame().getSize().getOrigin(), getFrame().getSize().getSize(), 0, false, true);
		pGeom0.moveTo(P, T23);
		pGeom0.quadTo(T13, T13, 0, 21600000);
		pGeom0.closePath();
		// This figure uses hard-coded coordinates in a 43200 by 43200 segment, so its shape never
		// follows the adjust values or the row of circles.
		pGeom0.addSegment(43200, 43200, 0, false, true);
		pGeom0.moveTo(3900, 14370);
		pGeom0.quadTo(9190, 6753, -11429249, 7426832);
		pGeom0.quadTo(7267, 5333, -8646143, 5396714);
		pGeom0.quadTo(5945, 4365, -8748475, 5983381);
		pGeom0.quadTo(6595, 4857, -7859164, 7034504);
		pGeom0.quadTo(7273, 5333, -4722533, 6541615);
		pGeom0.quadTo(9220, 6775, -2776035, 7816140);
		pGeom0.quadTo(7867, 5785, 37501, 6842000);
		pGeom0.quadTo(9215, 6752, 1347096, 6910353);
		pGeom0.quadTo(10543, 7720, 3974558, 4542661);
		pGeom0.quadTo(5918, 4360, -16496525, 8804134);
		pGeom0.quadTo(5945, 4345, -14809710, 9151131);
		pGeom0.closePath();
		// Each moveTo starts a separate open arc from its own point, and none of these arcs is
		// closed.
		pGeom0.addSegment(43200, 43200, 5, false, true);
		pGeom0.moveTo(4693, 26177);
		pGeom0.quadTo(5945, 4345, 5204520, 1585770);
		pGeom0.moveTo(6928, 34899);
		pGeom0.quadTo(5918, 4360, 4416628, 686848);
		pGeom0.moveTo(16478, 39090);
		pGeom0.quadTo(9215, 6752, 8257449, 844866);
		pGeom0.moveTo(28827, 34751);
		pGeom0.quadTo(9215, 6752, 387196, 959901);
		pGeom0.moveTo(34129, 22954);
		pGeom0.quadTo(7867, 5785, -4217541, 4255042);
		pGeom0.moveTo(41798, 15354);
		pGeom0.quadTo(7273, 5333, 1819082, 1665090);
		pGeom0.moveTo(38324, 5426);
		pGeom0.quadTo(6595, 4857, -824660, 891534);
		pGeom0.moveTo(29078, 3952);
		pGeom0.quadTo(6595, 4857, -8950887, 1091722);
		pGeom0.moveTo(22141, 4720);
		pGeom0.quadTo(5945, 4365, -9809656, 1061181);
		pGeom0.moveTo(14000, 5192);
		pGeom0.quadTo(9190, 6753, -4002417, 739161);
		pGeom0.moveTo(4127, 15789);
		pGeom0.quadTo(9190, 6753, 9459261, 711490);
		// The same three circles repeat with mode 5, using the same start points and radii. A
		// change to N, O, P or the radii above affects both passes.
		pGeom0.addSegment(getFrame().getSize().getOrigin(), getFrame().getSize().getSize(), 5, false, true);
		pGeom0.moveTo(N, C);
		pGeom0.quadTo(OR, OR, 0, 21600000);
		pGeom0.closePath();
		pGeom0.addSegment(getFrame().getSize().getOrigin(), getFrame().getSize().getSize(), 5, false, true);
		pGeom0.moveTo(O, T18);
		pGeom0.quadTo(IR, IR, 0, 21600000);
		pGeom0.closePath();
		pGeom0.addSegment(getFrame().getSize().getOrigin(), getFrame().getSize().getSize(), 5, false, true);
		pGeom0.moveTo(P, T23);
		pGeom0.quadTo(T13, T13, 0, 21600000);
		pGeom0.closePath();

		pGeom0.setBounds(new Rectangle(L, T, R, B2));

		return pGeom0;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues adjustValues)
	{
		// With a negative adj1, (B, C) lies left of the frame centre by default. An adj2 above
		// 50000 pushes it past the full vertical extent.
		adjustValues.put("adj1", -20833.0f);
		adjustValues.put("adj2", 62500.0f);
	}
}
