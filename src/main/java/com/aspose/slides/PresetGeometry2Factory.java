/*
 * Returns a new preset with no adjustments and two formulas, both of type 0 with the flag true.
 * The step and path arguments are null, not empty arrays.
 */
package com.aspose.slides;

public class PresetGeometry2Factory 
{
	public static Geometry2DPPTXUnsupportedProps create()
	{
		return new Geometry2DPPTXUnsupportedProps	(
			//adjustment
       		new GuideAdjustment[0],
			//formulas
       		new GeometryFormula[] { new GeometryFormula("", (byte)0, -27273042329602L, 0x1, 0x2, true) , 
						new GeometryFormula("", (byte)0, -27273042329603L, 0x1, 0x2, true)},
			//handles
       		null,
			//paths
       		null,
			//guides
       		new PathData[0],

			//topLeft
       		new GuidePair(-27273042329608L, -27273042329609L),

			//bottomRight
       		new GuidePair(-27273042329610L, -27273042329611L)
		);
	}
}
