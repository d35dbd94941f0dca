/*
 * Returns a new preset with two adjustments of 50000, ten formulas, null steps and two
 * ShapeGeometry paths. It uses the same corner pairs as the second and third presets.
 */
package com.aspose.slides;

public class PresetGeometry4Factory 
{
	public static Geometry2DPPTXUnsupportedProps create()
	{
		// 0x186a0 is the hex form of 100000, the literal PresetGeometry3Factory writes in decimal.
		// The two paths mirror each other: the first fills slots two to four and leaves five to
		// seven at Long.MAX_VALUE, and the second does the reverse. The first path's literal
		// 27273042316901L also appears in the first formula, and the second path's 27273042316902L
		// in the sixth. Every formula passes false as its final flag.
		return new Geometry2DPPTXUnsupportedProps	(
			//adjustment
       		new GuideAdjustment[] { new GuideAdjustment("", 50000), new GuideAdjustment("", 50000) },
			//formulas
       		new GeometryFormula[] { new GeometryFormula("", (byte)0, -27273042329602L, 27273042316901L, 0x186a0, false),
						new GeometryFormula("", (byte)2, -27273042329608L, -27273042329612L, 0x2, false),
						new GeometryFormula("", (byte)2, -27273042329610L, -27273042329612L, 0x2, false),
						new GeometryFormula("", (byte)2, -27273042329612L, -27273042329614L, 0x2, false),
						new GeometryFormula("", (byte)2, -27273042329614L, -27273042329610L, 0x2, false),
						new GeometryFormula("", (byte)0, -27273042329603L, 27273042316902L, 0x186a0, false),
						new GeometryFormula("", (byte)2, -27273042329609L, -27273042329617L, 0x2, false),
						new GeometryFormula("", (byte)2, -27273042329609L, -27273042329618L, 0x2, false),
						new GeometryFormula("", (byte)2, -27273042329618L, -27273042329617L, 0x2, false),
						new GeometryFormula("", (byte)2, -27273042329611L, -27273042329617L, 0x2, false)},			
				//handles
       		null,
			//paths
       		new ShapeGeometry[] { new ShapeGeometry(false, 27273042316901L, -2147483647L, 2147483647L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329612L, -27273042329618L),
						new ShapeGeometry(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L, -2147483647L, 2147483647L, -27273042329614L, -27273042329617L)},
			//guides
       		new PathData[0],
			//topLeft
       		new GuidePair(-27273042329608L, -27273042329609L),
			//bottomRight
       		new GuidePair(-27273042329610L, -27273042329611L)
		);
	}
}
