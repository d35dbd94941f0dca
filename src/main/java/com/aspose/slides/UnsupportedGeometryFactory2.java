/*
 * Builds one fixed geometry description as a Geometry2DPPTXUnsupportedProps, with fresh arrays on
 * every call so callers never share them.
 */
package com.aspose.slides;

public class UnsupportedGeometryFactory2
{
	public static Geometry2DPPTXUnsupportedProps createUnsupportedProps()
	{
		// Arguments in order: no guide adjustments, thirteen formulas each with an empty name, a
		// byte selector, three long operands and a flag, four steps of three longs, a null fourth
		// argument, no path data, and two guide pairs; several large negative constants recur
		// across formulas, steps and pairs.
		return new Geometry2DPPTXUnsupportedProps(
			new GuideAdjustment[] { },
			new GeometryFormula[]
			{
				new GeometryFormula("", (byte)0, -27273042329604L, 3L, 8L, false),
				new GeometryFormula("", (byte)1, -27273042329607L, 0L, -27273042329612L, false),
				new GeometryFormula("", (byte)1, -27273042329607L, -27273042329612L, 0L, false),
				new GeometryFormula("", (byte)1, -27273042329606L, 0L, -27273042329612L, false),
				new GeometryFormula("", (byte)1, -27273042329606L, -27273042329612L, 0L, false),
				new GeometryFormula("", (byte)0, -27273042329604L, 3L, 4L, false),
				new GeometryFormula("", (byte)0, -27273042329617L, 1L, 8L, false),
				new GeometryFormula("", (byte)0, -27273042329617L, 1L, 4L, false),
				new GeometryFormula("", (byte)1, -27273042329615L, -27273042329618L, 0L, false),
				new GeometryFormula("", (byte)1, -27273042329615L, -27273042329619L, 0L, false),
				new GeometryFormula("", (byte)0, -27273042329601L, 1L, 4L, true),
				new GeometryFormula("", (byte)0, -27273042329601L, 1L, 2L, true),
				new GeometryFormula("", (byte)0, -27273042329601L, 3L, 4L, true)
			},
			new Geometry2DStep[]
			{
				new Geometry2DStep(-27273042329610L, -27273042329607L, 0L),
				new Geometry2DStep(-27273042329606L, -27273042329611L, -27273042329622L),
				new Geometry2DStep(-27273042329608L, -27273042329607L, -27273042329623L),
				new Geometry2DStep(-27273042329606L, -27273042329609L, -27273042329624L)
			},
			null,
			new PathData[] { },
			new GuidePair(-27273042329608L, -27273042329609L),
			new GuidePair(-27273042329610L, -27273042329611L)
		);
	}
}
