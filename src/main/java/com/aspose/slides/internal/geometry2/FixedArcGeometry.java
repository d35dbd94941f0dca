/*
 * Builds a shape with no adjust values: a closed outline of eleven arcs and eleven open arc
 * strokes, all at fixed coordinates in a 43200 by 43200 space. Its bounds are fixed fractions of
 * the frame.
 */
package com.aspose.slides.internal.geometry2;

public class FixedArcGeometry extends PresetGeometry
{
	public FixedArcGeometry(ShapeContext context)
	{
		super(context);
	}

	@Override
	public PathGeometry buildPath()
	{
		// Bounds use 2977/21600 and 17087/21600 of the horizontal extent and 3262/21600 and
		// 17337/21600 of the vertical one. On a 21600 square frame these are exactly 2977, 3262,
		// 17087 and 17337.
		double L = GeometryMath.mulDiv(getFrame().getSize().getOrigin(), 2977, 21600);
		double T = GeometryMath.mulDiv(getFrame().getSize().getSize(), 3262, 21600);
		double R = GeometryMath.mulDiv(getFrame().getSize().getOrigin(), 17087, 21600);
		double B2 = GeometryMath.mulDiv(getFrame().getSize().getSize(), 17337, 21600);
		GeometryMath.mulDiv(getFrame().getSize().getOrigin(), 67, 21600);
		GeometryMath.mulDiv(getFrame().getSize().getSize(), 21577, 21600);
		GeometryMath.mulDiv(getFrame().getSize().getOrigin(), 21582, 21600);
		GeometryMath.mulDiv(getFrame().getSize().getSize(), 1235, 21600);
		PathGeometry pGeom0 = new PathGeometry(getFrame());
		pGeom0.addSegment(43200, 43200, 0, false, true);

		// The outline starts at (3900, 14370) and chains eleven arcs, each given two radii, a
		// start angle and a swing in 60000ths of a degree. Several start angles are negative.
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
		// This is a separate mode 5 segment: each moveTo begins a new open arc at its own point,
		// and no closePath follows.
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
		pGeom0.setBounds(new Rectangle(L, T, R, B2));

		return pGeom0;
	}

	/**
	 * Empty because buildPath reads no adjust values.
	 */
	@Override
	protected void applyDefaults(GeometryMath.AdjustValues adjustValues)
	{
	}
}
