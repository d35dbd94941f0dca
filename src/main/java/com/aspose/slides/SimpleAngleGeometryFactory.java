/*
 * Builds a fixed shape description with no adjust values and no ShapeGeometry entries, and returns
 * it as Geometry2DPPTXUnsupportedProps. It supplies three named formulas, four Geometry2DStep
 * entries, a single path of four value pairs, and two corner GuidePairs.
 */
package com.aspose.slides;

public class SimpleAngleGeometryFactory
{
    public static Geometry2DPPTXUnsupportedProps Create()
    {
        // Adjustments are an empty array, whereas geometries is passed as null.
        final GuideAdjustment[] adjustments = new GuideAdjustment[0];

        // Only cd4, cd2 and 3cd4, each flagged true, with the trailing operand pairs 1/4, 1/2 and
        // 3/4.
        final GeometryFormula[] formulas = new GeometryFormula[] {
            new GeometryFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
            new GeometryFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
            new GeometryFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
        };

        // Here the step with 0 as its third operand comes first, not last as in the two adjustable
        // factories.
        final Geometry2DStep[] steps = new Geometry2DStep[] {
            new Geometry2DStep(-27273042329610L, -27273042329607L, 0L),
            new Geometry2DStep(-27273042329606L, -27273042329611L, -27273042329612L),
            new Geometry2DStep(-27273042329608L, -27273042329607L, -27273042329613L),
            new Geometry2DStep(-27273042329606L, -27273042329609L, -27273042329614L)
        };

        final ShapeGeometry[] geometries = null;

        // Five command bytes (a 1, three 2s and a closing 0) go with eight values, one pair for
        // each nonzero byte.
        final PathData[] paths = new PathData[] {
            new PathData(
                new byte[] { 1, 2, 2, 2, 0 },
                new long[] {
                    -27273042329608L, -27273042329609L,
                    -27273042329610L, -27273042329609L,
                    -27273042329610L, -27273042329611L,
                    -27273042329608L, -27273042329611L
                },
                0L,
                0L,
                (byte)1,
                true,
                true)
        };

        return new Geometry2DPPTXUnsupportedProps(
            adjustments,
            formulas,
            steps,
            geometries,
            paths,
            new GuidePair(-27273042329608L, -27273042329609L),
            new GuidePair(-27273042329610L, -27273042329611L));
    }
}
