/*
 * Builds one fixed preset geometry description from constant tables. The tables hold a single
 * adjust value named adj set to 100000, twenty-three named formulas, eight steps, one shape
 * geometry entry, one path and two guide pairs. Nothing is read from input, so every call yields
 * an equal description. All arrays and objects are allocated inside the call, so no two results
 * share them.
 */
package com.aspose.slides;

/**
 * Holds only the static factory and keeps no state.
 */
public class PresetGeometryFactory4
{
	/**
	 * Returns a new Geometry2DPPTXUnsupportedProps on each call. The arguments are, in order,
	 * adjustments, formulas, steps, shape geometries, paths, then two guide pairs.
	 */
	public static Geometry2DPPTXUnsupportedProps createPresetGeometry()
	{
		// Several constants recur across tables. Formula a and the shape geometry entry both carry
		// the same large positive constant along with 0 and 200000. The two guide pairs repeat the
		// first two operands of steps 5 and 1, so changing one side alone breaks that match. Only
		// formulas 18 to 22 pass true as their last argument. The path stores seven command bytes
		// and twenty-two operands in separate arrays.
		return new Geometry2DPPTXUnsupportedProps(new GuideAdjustment[] {
				/* 0 */new GuideAdjustment("adj", 100000),

		}, new GeometryFormula[] {
				/* 0 */new GeometryFormula("a", (byte) 11, 0, 27273042316901l, 200000l, false),
				/* 1 */new GeometryFormula("r2", (byte) 14, 2, 0l, 0l, false),
				/* 2 */new GeometryFormula("tw", (byte) 0, -27273042329630l, -27273042329613l, 1l, false),
				/* 3 */new GeometryFormula("th", (byte) 0, -27273042329631l, -27273042329613l, 1l, false),
				/* 4 */new GeometryFormula("sw", (byte) 0, -27273042329614l, -27273042329612l, 100000, false),
				/* 5 */new GeometryFormula("sh", (byte) 0, -27273042329615l, -27273042329612l, 100000, false),
				/* 6 */new GeometryFormula("dx1", (byte) 7, -27273042329616l, 2700000l, 0l, false),
				/* 7 */new GeometryFormula("dy1", (byte) 13, -27273042329617l, 2700000l, 0l, false),
				/* 8 */new GeometryFormula("x1", (byte) 1, -27273042329606l, -27273042329618l, 0l, false),
				/* 9 */new GeometryFormula("y1", (byte) 1, -27273042329607l, 0l, -27273042329619l, false),
				/* 10 */new GeometryFormula("x2", (byte) 2, -27273042329606l, -27273042329620l, 2l, false),
				/* 11 */new GeometryFormula("y2", (byte) 2, -27273042329607l, -27273042329621l, 2l, false),
				/* 12 */new GeometryFormula("idx", (byte) 7, -27273042329630l, 2700000l, 0l, false),
				/* 13 */new GeometryFormula("idy", (byte) 13, -27273042329631l, 2700000l, 0l, false),
				/* 14 */new GeometryFormula("il", (byte) 1, -27273042329606l, 0l, -27273042329624l, false),
				/* 15 */new GeometryFormula("ir", (byte) 1, -27273042329606l, -27273042329624l, 0l, false),
				/* 16 */new GeometryFormula("it", (byte) 1, -27273042329607l, 0l, -27273042329625l, false),
				/* 17 */new GeometryFormula("ib", (byte) 1, -27273042329607l, -27273042329625l, 0l, false),
				/* 18 */new GeometryFormula("wd2", (byte) 0, -27273042329602l, 1l, 2l, true),
				/* 19 */new GeometryFormula("hd2", (byte) 0, -27273042329603l, 1l, 2l, true),
				/* 20 */new GeometryFormula("cd4", (byte) 0, -27273042329601l, 1l, 4l, true),
				/* 21 */new GeometryFormula("cd2", (byte) 0, -27273042329601l, 1l, 2l, true),
				/* 22 */new GeometryFormula("3cd4", (byte) 0, -27273042329601l, 3l, 4l, true),

		}, new Geometry2DStep[] {
				/* 0 */new Geometry2DStep(-27273042329610l, -27273042329607l, 0l),
				/* 1 */new Geometry2DStep(-27273042329627l, -27273042329629l, -27273042329632l),
				/* 2 */new Geometry2DStep(-27273042329606l, -27273042329611l, -27273042329632l),
				/* 3 */new Geometry2DStep(-27273042329626l, -27273042329629l, -27273042329632l),
				/* 4 */new Geometry2DStep(-27273042329608l, -27273042329607l, -27273042329633l),
				/* 5 */new Geometry2DStep(-27273042329626l, -27273042329628l, -27273042329634l),
				/* 6 */new Geometry2DStep(-27273042329606l, -27273042329609l, -27273042329634l),
				/* 7 */new Geometry2DStep(-27273042329620l, -27273042329621l, -27273042329634l),

		}, new ShapeGeometry[] {
				/* 0 */new ShapeGeometry(false, 27273042316901l, 0, 200000l, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
						-27273042329620l, -27273042329609l),

		}, new PathData[] {
				/* 0 */new PathData(new byte[] { 1, 3, 4, 4, 3, 3, 0 }, new long[] { -27273042329608l, -27273042329607l,
						-27273042329630l, -27273042329631l, -27273042329633l, -27273042329632l, -27273042329622l,
						-27273042329609l, -27273042329620l, -27273042329621l, -27273042329610l, -27273042329623l,
						-27273042329610l, -27273042329607l, -27273042329630l, -27273042329631l, 0l, -27273042329632l,
						-27273042329630l, -27273042329631l, -27273042329632l, -27273042329632l }, 0, 0, (byte) 1, true, true),

		}, new GuidePair(-27273042329626l, -27273042329628l), new GuidePair(-27273042329627l, -27273042329629l));
	}
}
