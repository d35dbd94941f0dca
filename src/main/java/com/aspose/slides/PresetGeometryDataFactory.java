/*
 * Builds one fixed preset geometry as a Geometry2DPPTXUnsupportedProps from literal tables. These
 * are adjustment defaults, a formula list, drawing steps, shape geometries, an empty path list and
 * two guide pairs. Every call creates new arrays and a new result object, so callers never share
 * these tables through this method. The operand literals are passed to the constructors exactly as
 * written, and nothing here computes or checks them.
 */
package com.aspose.slides;

public class PresetGeometryDataFactory
{
	public static Geometry2DPPTXUnsupportedProps create()
	{
		// Three unnamed adjustment defaults, in order 25000, 50000 and 25000.
		GuideAdjustment[] adjustments = new GuideAdjustment[]{
				new GuideAdjustment("", 25000L), 
				new GuideAdjustment("", 50000L), 
				new GuideAdjustment("", 25000L)
			};

		// Forty-six formulas, each given a string, a one-byte operation code, three long operands
		// and a boolean flag. The string is empty in every entry except the one holding dang2.
		// Only the last four entries set the flag to true, and those four all use code 0 with
		// small operand pairs (1, 2), (1, 4), (3, 4) and (1, 2).
		GeometryFormula[] formulas = new GeometryFormula[]{
				new GeometryFormula("", (byte) 0, 50000L, -27273042329602L, -27273042329604L, false), 
				new GeometryFormula("", (byte) 11, 0L, 27273042316902L, -27273042329612L, false), 
				new GeometryFormula("", (byte) 11, 0L, 27273042316901L, 100000L, false), 
				new GeometryFormula("", (byte) 0, -27273042329604L, -27273042329614L, 100000L, false), 
				new GeometryFormula("", (byte) 0, -27273042329604L, -27273042329613L, 100000L, false), 
				new GeometryFormula("", (byte) 2, -27273042329615L, -27273042329616L, 4L, false), 
				new GeometryFormula("", (byte) 1, -27273042329654L, 0L, -27273042329617L, false), 
				new GeometryFormula("", (byte) 0, -27273042329618L, 2L, 1L, false), 
				new GeometryFormula("", (byte) 0, -27273042329619L, -27273042329619L, 1L, false), 
				new GeometryFormula("", (byte) 0, -27273042329615L, -27273042329615L, 1L, false), 
				new GeometryFormula("", (byte) 1, -27273042329620L, 0L, -27273042329621L, false), 
				new GeometryFormula("", (byte) 14, -27273042329622L, 0L, 0L, false), 
				new GeometryFormula("", (byte) 0, -27273042329623L, -27273042329603L, -27273042329619L, false), 
				new GeometryFormula("", (byte) 0, 100000L, -27273042329624L, -27273042329604L, false), 
				new GeometryFormula("", (byte) 11, 0L, 27273042316903L, -27273042329625L, false), 
				new GeometryFormula("", (byte) 0, -27273042329604L, -27273042329626L, 100000L, false), 
				new GeometryFormula("", (byte) 1, -27273042329618L, -27273042329615L, 0L, false), 
				new GeometryFormula("", (byte) 0, -27273042329603L, -27273042329603L, 1L, false), 
				new GeometryFormula("", (byte) 0, -27273042329627L, -27273042329627L, 1L, false), 
				new GeometryFormula("", (byte) 1, -27273042329629L, 0L, -27273042329630L, false), 
				new GeometryFormula("", (byte) 14, -27273042329631L, 0L, 0L, false), 
				new GeometryFormula("", (byte) 0, -27273042329632L, -27273042329618L, -27273042329603L, false), 
				new GeometryFormula("", (byte) 1, -27273042329618L, -27273042329633L, 0L, false), 
				new GeometryFormula("", (byte) 1, -27273042329628L, -27273042329633L, 0L, false), 
				new GeometryFormula("", (byte) 1, -27273042329616L, 0L, -27273042329615L, false), 
				new GeometryFormula("", (byte) 0, -27273042329636L, 1L, 2L, false), 
				new GeometryFormula("", (byte) 1, -27273042329634L, 0L, -27273042329637L, false), 
				new GeometryFormula("", (byte) 1, -27273042329635L, -27273042329637L, 0L, false), 
				new GeometryFormula("", (byte) 0, -27273042329616L, 1L, 2L, false), 
				new GeometryFormula("", (byte) 1, -27273042329610L, 0L, -27273042329640L, false), 
				new GeometryFormula("", (byte) 1, -27273042329609L, -27273042329627L, 0L, false), 
				new GeometryFormula("", (byte) 5, -27273042329627L, -27273042329633L, 0L, false), 
				new GeometryFormula("", (byte) 1, 0L, 0L, -27273042329643L, false), 
				new GeometryFormula("", (byte) 1, -27273042329609L, -27273042329624L, 0L, false), 
				new GeometryFormula("", (byte) 2, -27273042329618L, -27273042329628L, 2L, false), 
				new GeometryFormula("", (byte) 0, -27273042329615L, 1L, 2L, false), 
				new GeometryFormula("dang2", (byte) 5, -27273042329624L, -27273042329647L, 0L, false), 
				new GeometryFormula("", (byte) 1, -27273042329648L, 0L, -27273042329643L, false), 
				new GeometryFormula("", (byte) 1, 0L, 0L, -27273042329649L, false), 
				new GeometryFormula("", (byte) 1, -27273042329655L, 0L, -27273042329643L, false), 
				new GeometryFormula("", (byte) 1, -27273042329643L, -27273042329648L, 0L, false), 
				new GeometryFormula("", (byte) 1, -27273042329655L, 0L, -27273042329648L, false), 
				new GeometryFormula("", (byte) 0, -27273042329602L, 1L, 2L, true), 
				new GeometryFormula("", (byte) 0, -27273042329601L, 1L, 4L, true), 
				new GeometryFormula("", (byte) 0, -27273042329601L, 3L, 4L, true), 
				new GeometryFormula("", (byte) 0, -27273042329601L, 1L, 2L, true)
			};

		// Five steps of three long operands each; only the last step has a zero third operand.
		Geometry2DStep[] steps = new Geometry2DStep[]{
				new Geometry2DStep(-27273042329641L, -27273042329609L, -27273042329656L), 
				new Geometry2DStep(-27273042329638L, -27273042329642L, -27273042329656L), 
				new Geometry2DStep(-27273042329647L, -27273042329609L, -27273042329656L), 
				new Geometry2DStep(-27273042329646L, -27273042329611L, -27273042329655L), 
				new Geometry2DStep(-27273042329639L, -27273042329642L, 0L)
			};

		// Three shape geometries, each with a false flag and eight long operands, where three
		// consecutive operands hold Long.MAX_VALUE. In the first two entries these are the fourth
		// to sixth operands; in the third entry they are the first to third. The remaining triple,
		// which contains a zero, sits in the other half.
		ShapeGeometry[] shapes = new ShapeGeometry[]{
				new ShapeGeometry(false, 27273042316901L, 0L, -27273042329613L, 0x7fffffffffffffffL, 0x7fffffffffffffffL, 0x7fffffffffffffffL, -27273042329635L, -27273042329642L
					), 
				new ShapeGeometry(false, 27273042316902L, 0L, -27273042329612L, 0x7fffffffffffffffL, 0x7fffffffffffffffL, 0x7fffffffffffffffL, -27273042329638L, -27273042329609L
					), 
				new ShapeGeometry(false, 0x7fffffffffffffffL, 0x7fffffffffffffffL, 0x7fffffffffffffffL, 27273042316903L, 0L, -27273042329625L, -27273042329610L, -27273042329642L
					)
			};

		// No path data is supplied; the array is empty rather than null.
		PathData[] paths = new PathData[]{};

		// The two trailing guide pairs are identical to the ones PresetGeometryFactory5 passes.
		return new Geometry2DPPTXUnsupportedProps(adjustments, formulas, steps, shapes, paths,
				new GuidePair(-27273042329608L, -27273042329609L),
				new GuidePair(-27273042329610L, -27273042329611L));
	}

}
