/*
 * Builds a fixed geometry description shaped like the non-extended factory's, but with eight
 * adjustment guides, eleven formulas, partly different adjustment values and step arguments, and
 * two path entries. The first path has no commands and the second has four command bytes, with
 * both coordinate arrays empty.
 */
package com.aspose.slides;

public class PptxGeometryPresetFactoryExtended
{
	/**
	 * Each call builds a fresh object, so callers may change the result without affecting later
	 * calls.
	 */
	public static Geometry2DPPTXUnsupportedProps Create()
	{
		// The formulas and steps reuse identifiers that appear in the other arrays and in the
		// guide pairs, so an edit in one array should be checked against the others.
		return new Geometry2DPPTXUnsupportedProps(
				new GuideAdjustment[]
				{
					new GuideAdjustment("", 18750L),
					new GuideAdjustment("", -8333L),
					new GuideAdjustment("", 18750L),
					new GuideAdjustment("", -16667L),
					new GuideAdjustment("", 100000L),
					new GuideAdjustment("", -16667L),
					new GuideAdjustment("", 112963L),
					new GuideAdjustment("", -8333L),
				},
				new GeometryFormula[]
				{
					new GeometryFormula("", (byte)0, -27273042329603L, 27273042316901L, 100000L, false),
					new GeometryFormula("", (byte)0, -27273042329602L, 27273042316902L, 100000L, false),
					new GeometryFormula("", (byte)0, -27273042329603L, 27273042316903L, 100000L, false),
					new GeometryFormula("", (byte)0, -27273042329602L, 27273042316904L, 100000L, false),
					new GeometryFormula("", (byte)0, -27273042329603L, 27273042316905L, 100000L, false),
					new GeometryFormula("", (byte)0, -27273042329602L, 27273042316906L, 100000L, false),
					new GeometryFormula("", (byte)0, -27273042329603L, 27273042316907L, 100000L, false),
					new GeometryFormula("", (byte)0, -27273042329602L, 27273042316908L, 100000L, false),
					new GeometryFormula("", (byte)0, -27273042329601L, 1L, 4L, true),
					new GeometryFormula("", (byte)0, -27273042329601L, 1L, 2L, true),
					new GeometryFormula("", (byte)0, -27273042329601L, 3L, 4L, true),
				},
				new Geometry2DStep[]
				{
					new Geometry2DStep(-27273042329610L, -27273042329607L, 0L),
					new Geometry2DStep(-27273042329606L, -27273042329611L, -27273042329620L),
					new Geometry2DStep(-27273042329608L, -27273042329607L, -27273042329621L),
					new Geometry2DStep(-27273042329606L, -27273042329609L, -27273042329622L),
				},
				new ShapeGeometry[]
				{
				},
				new PathData[]
				{
					new PathData(
							new byte[]{}
							,new long[]{}
							,0L
							,0L
							,(byte)1
							,true
							,false
					),
					new PathData(
							new byte[]{(byte)1,(byte)2,(byte)2,(byte)2}
							,new long[]{}
							,0L
							,0L
							,(byte)0
							,true
							,false
					),
				},
				new GuidePair(-27273042329608L, -27273042329609L),
				new GuidePair(-27273042329610L, -27273042329611L)
			);
	}
}
