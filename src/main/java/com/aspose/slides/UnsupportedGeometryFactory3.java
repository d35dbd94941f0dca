/*
 * Builds a fixed Geometry2DPPTXUnsupportedProps from six guide adjustments, nine geometry
 * formulas, four path steps, empty group and path arrays, and two guide pairs. Every call creates
 * new arrays and objects, so no instance is shared between callers. The arguments go to the
 * constructor in a fixed order: adjustments, formulas, paths, groups, path data, then the default
 * and available pairs.
 */
package com.aspose.slides;

public class UnsupportedGeometryFactory3
{
	public static Geometry2DPPTXUnsupportedProps create()
	{
		GuideAdjustment[] adjustments = new GuideAdjustment[] {
			
			new GuideAdjustment("", 18750L),			
			new GuideAdjustment("", -8333L),
			new GuideAdjustment("", 18750L),
			new GuideAdjustment("", -16667L),
			new GuideAdjustment("", 112500L),
			new GuideAdjustment("", -46667L),
			
			};
		// The first six formulas share the fifth argument 100000 and pass false; the last three
		// pass true.
		GeometryFormula[] formulas = new GeometryFormula[] {
			
			new GeometryFormula("", (byte) 0, -27273042329603L, 27273042316901L, 100000L, false),		
			new GeometryFormula("", (byte) 0, -27273042329602L, 27273042316902L, 100000L, false),		
			new GeometryFormula("", (byte) 0, -27273042329603L, 27273042316903L, 100000L, false),		
			new GeometryFormula("", (byte) 0, -27273042329602L, 27273042316904L, 100000L, false),		
			new GeometryFormula("", (byte) 0, -27273042329603L, 27273042316905L, 100000L, false),		
			new GeometryFormula("", (byte) 0, -27273042329602L, 27273042316906L, 100000L, false),		
			new GeometryFormula("", (byte) 0, -27273042329601L, 1L, 4L, true),		
			new GeometryFormula("", (byte) 0, -27273042329601L, 1L, 2L, true),		
			new GeometryFormula("", (byte) 0, -27273042329601L, 3L, 4L, true),		
			
			};
		// Each step takes three long arguments; only the first step has 0 as its third.
		Geometry2DStep[] paths = new Geometry2DStep[] { 
			
			new Geometry2DStep(-27273042329610L, -27273042329607L, 0L),		
			new Geometry2DStep(-27273042329606L, -27273042329611L, -27273042329618L),		
			new Geometry2DStep(-27273042329608L, -27273042329607L, -27273042329619L),		
			new Geometry2DStep(-27273042329606L, -27273042329609L, -27273042329620L),		
	
		};
		// Groups and path data are passed as empty arrays, not null.
		ShapeGeometry[] groups = new ShapeGeometry[] {
		};
		PathData[] allPaths = new PathData[] {
		};
		
		// Both guide pairs reuse values that also appear among the path step arguments.
		final GuidePair defaultAdjustment = new GuidePair(-27273042329608L, -27273042329609L);
		final GuidePair availableAdjustment = new GuidePair(-27273042329610L, -27273042329611L);
		
		return new Geometry2DPPTXUnsupportedProps(adjustments, formulas, paths, groups, allPaths,
			defaultAdjustment, availableAdjustment);
	}
}
