/*
 * Returns a new preset with one adjustment of 50000, five formulas, null steps and one
 * ShapeGeometry path. Its corner pairs are the same as in PresetGeometry2Factory.
 */
package com.aspose.slides;

public class PresetGeometry3Factory 
{
	public static Geometry2DPPTXUnsupportedProps create()
	{
		// Only the fifth formula passes true as its final flag. The path fills its second to
		// fourth slots with literals and leaves the next three at Long.MAX_VALUE.
		return new Geometry2DPPTXUnsupportedProps	(
			//adjustment
       		new GuideAdjustment[] { new GuideAdjustment("", 50000) },
			//formulas
       		new GeometryFormula[] { new GeometryFormula("", (byte)0, -27273042329602L, 27273042316901L, 100000, false), 
						new GeometryFormula("", (byte)2, -27273042329608L, -27273042329612L, 0x2, false), 
						new GeometryFormula("", (byte)2, -27273042329610L, -27273042329612L, 0x2, false), 
						new GeometryFormula("", (byte)0, -27273042329603L, 0x3, 0x4, false) , 
						new GeometryFormula("", (byte)0, -27273042329603L, 0x1, 0x4, true)},
			//handles
       		null,
			//paths
       		new ShapeGeometry[] { new ShapeGeometry(false, 27273042316901L, -2147483647L, 2147483647L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329612L, -27273042329607L) },
			//guides
       		new PathData[0],

			//topLeft
       		new GuidePair(-27273042329608L, -27273042329609L),

			//bottomRight
       		new GuidePair(-27273042329610L, -27273042329611L)
		);
	}
}
