/*
 * Builds a new Geometry2DPPTXUnsupportedProps from fixed tables on each call. The tables hold no
 * adjustments, three named guide formulas, four geometry steps, a single path of five commands
 * with eight coordinate values, and two guide pairs for the handles; null is passed as the fourth
 * argument.
 */
package com.aspose.slides;

public class UnsupportedGeometryFactory
{
	public static Geometry2DPPTXUnsupportedProps create()
	{
		GuideAdjustment[] emptyAdjustments = new GuideAdjustment[0];
		// The three formulas share every argument except the name and the two numbers that follow
		// the shared constant.
		GeometryFormula[] formula = new GeometryFormula[]
		{
			new GeometryFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
			new GeometryFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
			new GeometryFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
		};
		Geometry2DStep[] steps = new Geometry2DStep[]
		{
			new Geometry2DStep(-27273042329606L, -27273042329609L, -27273042329612L),
			new Geometry2DStep(-27273042329608L, -27273042329607L, -27273042329613L),
			new Geometry2DStep(-27273042329606L, -27273042329611L, -27273042329614L),
			new Geometry2DStep(-27273042329610L, -27273042329607L, 0L)
		};
		// All eight coordinate values are drawn from the four constants used by the two handle
		// pairs.
		PathData[] pathData = new PathData[]
		{
			new PathData(
				new byte[]
				{
					1,
					2,
					2,
					2,
					0
				},
				new long[]
				{
					-27273042329608L,
					-27273042329609L,
					-27273042329610L,
					-27273042329609L,
					-27273042329610L,
					-27273042329611L,
					-27273042329608L,
					-27273042329611L
				},
				0L,
				0L,
				(byte) 1,
				true,
				true)
		};
		GuidePair leftRightHandles = new GuidePair(-27273042329608L, -27273042329609L);
		GuidePair topBottomHandles = new GuidePair(-27273042329610L, -27273042329611L);

		return new Geometry2DPPTXUnsupportedProps(emptyAdjustments, formula, steps, null, pathData, leftRightHandles, topBottomHandles);
	}
}
