/*
 * Supplies a single fixed preset geometry built entirely from constant tables; nothing is computed
 * from input.
 */
package com.aspose.slides;

public class GeometryPresets
{
	/**
	 * Each call builds a new object from one guide adjustment, fourteen formulas, four path steps,
	 * one shape geometry, an empty path array and two guide pairs. Every formula and guide has an
	 * empty name. The last three formulas pass true as their final flag and the others pass false.
	 * The constants are passed through unchanged, so they must stay matched to each other across
	 * the tables.
	 */
	public static Geometry2DPPTXUnsupportedProps createUnsupportedGeometry()
	{
		return new Geometry2DPPTXUnsupportedProps(new GuideAdjustment[] {
				new GuideAdjustment("", 12500L) }, new GeometryFormula[] {
						new GeometryFormula("", (byte) 0xB, 0L, 27273042316901L, 25000L, false),
						new GeometryFormula("", (byte) 0L, -27273042329604L, -27273042329612L, 100000L, false),
						new GeometryFormula("", (byte) 0L, -27273042329613L, 1L, 2L, false),
						new GeometryFormula("", (byte) 0L, -27273042329613L, 1L, 4L, false),
						new GeometryFormula("", (byte) 0x1, -27273042329613L, -27273042329614L, 0L, false),
						new GeometryFormula("", (byte) 0x1, -27273042329613L, -27273042329613L, 0L, false),
						new GeometryFormula("", (byte) 0x1, -27273042329610L, 0L, -27273042329613L, false),
						new GeometryFormula("", (byte) 0x1, -27273042329610L, 0L, -27273042329614L, false),
						new GeometryFormula("", (byte) 0x1, -27273042329618L, 0L,
								-27273042329614L, false),
						new GeometryFormula("", (byte) 0x1, -27273042329611L, 0L, -27273042329613L, false),
						new GeometryFormula("", (byte) 0x1, -27273042329611L, 0L, -27273042329614L, false),
						new GeometryFormula("", (byte) 0x0, -27273042329601L, 3L, 4L, true),
						new GeometryFormula("", (byte) 0x0, -27273042329601L, 1L, 4L, true),
						new GeometryFormula("", (byte) 0x0, -27273042329601L, 1L, 2L, true) },
				new Geometry2DStep[] {
						new Geometry2DStep(-27273042329606L, -27273042329609L, -27273042329623L),
						new Geometry2DStep(-27273042329613L, -27273042329607L, 0L),
						new Geometry2DStep(-27273042329606L, -27273042329611L, -27273042329624L),
						new Geometry2DStep(-27273042329618L, -27273042329607L, -27273042329625L) },
				new ShapeGeometry[] {
						new ShapeGeometry(false, Long.MAX_VALUE
								, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 25000L, -27273042329608L,
								-27273042329613L) },
				new PathData[] {}, new GuidePair(-27273042329613L, -27273042329613L),
				new GuidePair(-27273042329618L, -27273042329622L));
	}
}
