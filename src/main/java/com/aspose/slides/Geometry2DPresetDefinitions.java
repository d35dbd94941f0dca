/*
 * Builds a fixed preset shape definition entirely from literal data and passes it to one
 * Geometry2DPPTXUnsupportedProps constructor. The data is two adjust values, fourteen named
 * formulas, four steps, two shape geometry entries, one path and two guide pairs. Nothing is read
 * from outside, so the result depends only on these literals.
 */
package com.aspose.slides;

public class Geometry2DPresetDefinitions
{
	/**
	 * Allocates every array and element anew on each call; nothing is cached between calls.
	 */
	public static Geometry2DPPTXUnsupportedProps buildPresetGeometry()
	{
		// Both adjust values default to 50000. Each formula takes a name, a byte code, three
		// operands and a flag. The first ten formulas pass false; the last four pass true, with
		// the pairs (1,2), (3,4), (1,2) and (1,4) as their final operands. The two shape geometry
		// entries mirror each other: one leaves its first three operands at Long.MAX_VALUE, the
		// other its second three. The path has nine command bytes (a leading 1, seven 2s and a
		// closing 0) and sixteen coordinate values, which is two for each of the eight non-zero
		// commands.
		return new Geometry2DPPTXUnsupportedProps(new com.aspose.slides.GuideAdjustment[]
			{ new com.aspose.slides.GuideAdjustment("adj1", 50000L), new com.aspose.slides.GuideAdjustment("adj2", 50000L) }, new com.aspose.slides.GeometryFormula[]
			{ new com.aspose.slides.GeometryFormula("maxAdj2", (byte)0, 100000L, -27273042329602L, -27273042329604L, false), new com.aspose.slides.GeometryFormula("a1", (byte)11, 0L, 27273042316901L, 100000L, false), new com.aspose.slides.GeometryFormula("a2", (byte)11, 0L, 27273042316902L, -27273042329612L, false), new com.aspose.slides.GeometryFormula("dx2", (byte)0, -27273042329604L, -27273042329614L, 100000L, false), new com.aspose.slides.GeometryFormula("x2", (byte)1, -27273042329610L, 0L, -27273042329615L, false), new com.aspose.slides.GeometryFormula("dy1", (byte)0, -27273042329603L, -27273042329613L, 200000L, false), new com.aspose.slides.GeometryFormula("y1", (byte)1, -27273042329607L, 0L, -27273042329617L, false), new com.aspose.slides.GeometryFormula("y2", (byte)1, -27273042329607L, -27273042329617L, 0L, false), new com.aspose.slides.GeometryFormula("x1", (byte)0, -27273042329617L, -27273042329615L, -27273042329622L, false), new com.aspose.slides.GeometryFormula("x3", (byte)1, -27273042329610L, 0L, -27273042329620L, false), new com.aspose.slides.GeometryFormula("hd2", (byte)0, -27273042329603L, 1L, 2L, true), new com.aspose.slides.GeometryFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true), new com.aspose.slides.GeometryFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true), new com.aspose.slides.GeometryFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true) }, new com.aspose.slides.Geometry2DStep[]
			{ new com.aspose.slides.Geometry2DStep(-27273042329616L, -27273042329609L, -27273042329623L), new com.aspose.slides.Geometry2DStep(-27273042329620L, -27273042329607L, -27273042329624L), new com.aspose.slides.Geometry2DStep(-27273042329616L, -27273042329611L, -27273042329625L), new com.aspose.slides.Geometry2DStep(-27273042329610L, -27273042329607L, 0L) }, new com.aspose.slides.ShapeGeometry[]
			{ new com.aspose.slides.ShapeGeometry(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 100000L, -27273042329610L, -27273042329618L), new com.aspose.slides.ShapeGeometry(false, 27273042316902L, 0L, -27273042329612L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329616L, -27273042329609L) }, new com.aspose.slides.PathData[]
			{ new com.aspose.slides.PathData(new byte[] { 1, 2, 2, 2, 2, 2, 2, 2, 0 }, new long[] { -27273042329608L, -27273042329618L, -27273042329616L, -27273042329618L, -27273042329616L, -27273042329609L, -27273042329610L, -27273042329607L, -27273042329616L, -27273042329611L, -27273042329616L, -27273042329619L, -27273042329608L, -27273042329619L, -27273042329620L, -27273042329607L }, 0L, 0L, (byte)1, true, true) }, new com.aspose.slides.GuidePair(-27273042329620L, -27273042329618L), new com.aspose.slides.GuidePair(-27273042329621L, -27273042329619L));
	}
}
