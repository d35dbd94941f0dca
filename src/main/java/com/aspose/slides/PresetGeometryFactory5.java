/*
 * Builds another fixed preset geometry as a Geometry2DPPTXUnsupportedProps. It has four adjustment
 * defaults, seven formulas and four steps, with empty shape and path arrays and the same two guide
 * pairs as PresetGeometryDataFactory. A new object and new arrays are created on each call.
 */
package com.aspose.slides;

public class PresetGeometryFactory5
{
	public static Geometry2DPPTXUnsupportedProps createGeometry()
	{
		// Defaults in order 18750, -8333, 112500 and -38333; two of the four are negative.
		GuideAdjustment[] adjustments = new GuideAdjustment[]{
				new GuideAdjustment("", 18750L), 
				new GuideAdjustment("", -8333L), 
				new GuideAdjustment("", 112500L), 
				new GuideAdjustment("", -38333L)
			};

		// The first four formulas share operation code 0 and a third operand of 100000. The last
		// three set the flag and differ only in their small operand pairs (1, 4), (1, 2) and (3,
		// 4).
		GeometryFormula[] formulas = new GeometryFormula[]{
				new GeometryFormula("", (byte) 0, -27273042329603L, 27273042316901L, 100000L, false), 
				new GeometryFormula("", (byte) 0, -27273042329602L, 27273042316902L, 100000L, false), 
				new GeometryFormula("", (byte) 0, -27273042329603L, 27273042316903L, 100000L, false), 
				new GeometryFormula("", (byte) 0, -27273042329602L, 27273042316904L, 100000L, false), 
				new GeometryFormula("", (byte) 0, -27273042329601L, 1L, 4L, true), 
				new GeometryFormula("", (byte) 0, -27273042329601L, 1L, 2L, true), 
				new GeometryFormula("", (byte) 0, -27273042329601L, 3L, 4L, true)
			};

		// Only the first step has a zero third operand.
		Geometry2DStep[] steps = new Geometry2DStep[]{
				new Geometry2DStep(-27273042329610L, -27273042329607L, 0L), 
				new Geometry2DStep(-27273042329606L, -27273042329611L, -27273042329616L), 
				new Geometry2DStep(-27273042329608L, -27273042329607L, -27273042329617L), 
				new Geometry2DStep(-27273042329606L, -27273042329609L, -27273042329618L)
			};

		// Shapes and paths are passed as empty arrays, not null.
		ShapeGeometry[] shapes = new ShapeGeometry[]{};
		PathData[] paths = new PathData[]{};
		
		return new Geometry2DPPTXUnsupportedProps(adjustments, formulas, steps, shapes, paths,
				new GuidePair(-27273042329608L, -27273042329609L),
				new GuidePair(-27273042329610L, -27273042329611L));
	}
}
