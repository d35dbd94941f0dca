/*
 * Builds a fixed geometry description from constant data. It holds one guide adjustment, fourteen
 * formulas, four path steps, one shape geometry entry, no path data and two guide pairs.
 */
package com.aspose.slides;

public class Geometry2DPPTXUnsupportedPropsFactory
{
	/**
	 * Each call constructs and returns a new instance, so callers can change their copy without
	 * affecting later ones.
	 */
	public static Geometry2DPPTXUnsupportedProps create()
	{
		// The first eleven formulas pass false as their final argument and the last three pass
		// true; all the values are passed unchanged to the constructors.
		return new Geometry2DPPTXUnsupportedProps
			(new GuideAdjustment[]
			{
				new GuideAdjustment("", 12500)
			},
			new GeometryFormula[]
			{
				new GeometryFormula("", (byte)11, 0, 27273042316901L, 25000, false),
				new GeometryFormula("", (byte)0, -27273042329604L, -27273042329612L, 100000, false),
				new GeometryFormula("", (byte)0, -27273042329613L, 1, 2, false),
				new GeometryFormula("", (byte)0, -27273042329613L, 1, 4, false),
				new GeometryFormula("", (byte)1, -27273042329613L, -27273042329614L, 0, false),
				new GeometryFormula("", (byte)1, -27273042329613L, -27273042329613L, 0, false),
				new GeometryFormula("", (byte)1, -27273042329611L, 0, -27273042329613L, false),
				new GeometryFormula("", (byte)1, -27273042329611L, 0, -27273042329614L, false),
				new GeometryFormula("", (byte)1, -27273042329618L, 0, -27273042329614L, false),
				new GeometryFormula("", (byte)1, -27273042329610L, 0, -27273042329613L, false),
				new GeometryFormula("", (byte)1, -27273042329610L, 0, -27273042329614L, false),
				new GeometryFormula("", (byte)0, -27273042329601L, 1, 4, true),
				new GeometryFormula("", (byte)0, -27273042329601L, 1, 2, true),
				new GeometryFormula("", (byte)0, -27273042329601L, 3, 4, true)
			},
			new Geometry2DStep[]
			{
				new Geometry2DStep(-27273042329606L, -27273042329613L, -27273042329623L),
				new Geometry2DStep(-27273042329608L, -27273042329607L, -27273042329624L),
				new Geometry2DStep(-27273042329606L, -27273042329618L, -27273042329625L),
				new Geometry2DStep(-27273042329610L, -27273042329607L, 0)
			},
			new ShapeGeometry[]
			{
				new ShapeGeometry(false, 27273042316901L, 0, 25000,
					Long.MAX_VALUE, Long.MAX_VALUE,
					Long.MAX_VALUE, -27273042329613L,
					-27273042329609L)
			},
			new PathData[]
			{
			},
			new GuidePair(-27273042329613L, -27273042329613L),
			new GuidePair(-27273042329622L, -27273042329618L)
			);
	}
}
