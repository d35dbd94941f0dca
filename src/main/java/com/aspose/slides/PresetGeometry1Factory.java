/*
 * Builds a new Geometry2DPPTXUnsupportedProps preset from literal data on each call. It has one
 * adjustment with default 25000, eleven formulas, six Geometry2DStep entries, one ShapeGeometry
 * path, an empty PathData array and two GuidePair corners. The long literals are passed through
 * unchanged to the constructors that take them.
 */
package com.aspose.slides;

public class PresetGeometry1Factory 
{
	public static Geometry2DPPTXUnsupportedProps create()
	{
		// The arguments go in this order: adjustments, formulas, steps, paths, the PathData array,
		// then the top-left and bottom-right pairs. Every name here is empty, only the last three
		// formulas pass true as the final flag, and the last two steps use an adjustment of 0.
		return new Geometry2DPPTXUnsupportedProps (
			//adjustment
       		new GuideAdjustment[] { new GuideAdjustment("",  25000) },
			//formulas
       		new GeometryFormula[] { new GeometryFormula("", (byte)11, 0, 27273042316901L, 100000L, false),
						 new GeometryFormula("", (byte)0, -27273042329604L, -27273042329612L, 100000L, false),
						 new GeometryFormula("", (byte)1, -27273042329611L, 0, -27273042329613L, false),
						 new GeometryFormula("", (byte)0, -27273042329614L, 1L, 2L, false),
						 new GeometryFormula("", (byte)2, -27273042329613L, -27273042329611L, 2L, false),
						 new GeometryFormula("", (byte)1, -27273042329610L, 0, -27273042329613L, false),
						 new GeometryFormula("", (byte)0, -27273042329617L, 1L, 2L, false),
						 new GeometryFormula("", (byte)2, -27273042329613L, -27273042329610L, 2L, false),
						 new GeometryFormula("", (byte)0, -27273042329601L, 3L, 4L, true),
						 new GeometryFormula("", (byte)0, -27273042329601L, 1L, 2L, true),
						 new GeometryFormula("", (byte)0, -27273042329601L, 1L, 4L, true)},
			//handles
       		new Geometry2DStep[] { new Geometry2DStep(-27273042329619L, -27273042329609L, -27273042329620L),
						 new Geometry2DStep(-27273042329618L, -27273042329613L, -27273042329620L),
						 new Geometry2DStep(-27273042329608L, -27273042329616L, -27273042329621L),
						 new Geometry2DStep(-27273042329618L, -27273042329611L, -27273042329622L),
						 new Geometry2DStep(-27273042329617L, -27273042329616L, 0L),
						 new Geometry2DStep(-27273042329610L, -27273042329615L, 0L)},
			//paths
       		new ShapeGeometry[] { new ShapeGeometry(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 100000L, -27273042329608L, -27273042329613L) },

			//guides
       		new PathData[0],

			//topLeft
       		new GuidePair(-27273042329608L, -27273042329613L),

			//bottomRight
       		new GuidePair(-27273042329617L, -27273042329611L)
		);
	}
}
