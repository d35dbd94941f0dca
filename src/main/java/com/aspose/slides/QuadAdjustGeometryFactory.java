/*
 * Builds a fixed preset shape description with four adjust values and returns it as
 * Geometry2DPPTXUnsupportedProps. Every call creates new arrays and passes them to the constructor
 * in this order: adjustments, 22 named guide formulas, four Geometry2DStep entries, four
 * ShapeGeometry entries, one path, and two corner GuidePairs. All operands are literal constants;
 * nothing is computed here.
 */
package com.aspose.slides;

public class QuadAdjustGeometryFactory
{
    public static Geometry2DPPTXUnsupportedProps Create()
    {
        // adj1 to adj3 default to 25000, and adj4 defaults to 64977.
        final GuideAdjustment[] adjustments = new GuideAdjustment[] {
            new GuideAdjustment("adj1", 25000L),
            new GuideAdjustment("adj2", 25000L),
            new GuideAdjustment("adj3", 25000L),
            new GuideAdjustment("adj4", 64977L)
        };

        // Each formula has a name, an operation byte (0, 1 or 11 here), three long operands and a
        // flag. Only the last three, 3cd4, cd2 and cd4, pass true, with the trailing operand pairs
        // 3/4, 1/2 and 1/4 after the same first constant. The a1 to a4 formulas use operation 11
        // with a first operand of 0, and their constants ending in 901 to 904 reappear in the
        // ShapeGeometry entries.
        final GeometryFormula[] formulas = new GeometryFormula[] {
            new GeometryFormula("maxAdj2", (byte)0, 50000L, -27273042329602L, -27273042329604L, false),
            new GeometryFormula("a2", (byte)11, 0L, 27273042316902L, -27273042329612L, false),
            new GeometryFormula("maxAdj1", (byte)0, -27273042329613L, 2L, 1L, false),
            new GeometryFormula("a1", (byte)11, 0L, 27273042316901L, -27273042329614L, false),
            new GeometryFormula("maxAdj3", (byte)0, 100000L, -27273042329603L, -27273042329604L, false),
            new GeometryFormula("a3", (byte)11, 0L, 27273042316903L, -27273042329616L, false),
            new GeometryFormula("q2", (byte)0, -27273042329617L, -27273042329604L, -27273042329603L, false),
            new GeometryFormula("maxAdj4", (byte)1, 100000L, 0L, -27273042329618L, false),
            new GeometryFormula("a4", (byte)11, 0L, 27273042316904L, -27273042329619L, false),
            new GeometryFormula("dx1", (byte)0, -27273042329604L, -27273042329613L, 100000L, false),
            new GeometryFormula("dx2", (byte)0, -27273042329604L, -27273042329615L, 200000L, false),
            new GeometryFormula("x1", (byte)1, -27273042329606L, 0L, -27273042329621L, false),
            new GeometryFormula("x2", (byte)1, -27273042329606L, 0L, -27273042329622L, false),
            new GeometryFormula("x3", (byte)1, -27273042329606L, -27273042329622L, 0L, false),
            new GeometryFormula("x4", (byte)1, -27273042329606L, -27273042329621L, 0L, false),
            new GeometryFormula("dy3", (byte)0, -27273042329604L, -27273042329617L, 100000L, false),
            new GeometryFormula("y3", (byte)1, -27273042329611L, 0L, -27273042329627L, false),
            new GeometryFormula("y2", (byte)0, -27273042329603L, -27273042329620L, 100000L, false),
            new GeometryFormula("y1", (byte)0, -27273042329629L, 1L, 2L, false),
            new GeometryFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
            new GeometryFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
            new GeometryFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
        };

        // Only the last step has 0 as its third operand.
        final Geometry2DStep[] steps = new Geometry2DStep[] {
            new Geometry2DStep(-27273042329606L, -27273042329609L, -27273042329631L),
            new Geometry2DStep(-27273042329608L, -27273042329630L, -27273042329632L),
            new Geometry2DStep(-27273042329606L, -27273042329611L, -27273042329633L),
            new Geometry2DStep(-27273042329610L, -27273042329630L, 0L)
        };

        // Each entry leaves one of its two three-value groups at Long.MAX_VALUE: the first two
        // entries leave the second group, and the last two leave the first.
        final ShapeGeometry[] geometries = new ShapeGeometry[] {
            new ShapeGeometry(false, 27273042316901L, 0L, -27273042329614L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                -27273042329624L, -27273042329628L),
            new ShapeGeometry(false, 27273042316902L, 0L, -27273042329612L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                -27273042329623L, -27273042329611L),
            new ShapeGeometry(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316903L, 0L, -27273042329616L,
                -27273042329610L, -27273042329628L),
            new ShapeGeometry(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316904L, 0L, -27273042329619L,
                -27273042329608L, -27273042329629L)
        };

        // Twelve command bytes (a leading 1, ten 2s and a closing 0) go with 22 values, one pair
        // for each of the 11 nonzero bytes.
        final PathData[] paths = new PathData[] {
            new PathData(
                new byte[] { 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0 },
                new long[] {
                    -27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L,
                    -27273042329610L, -27273042329629L, -27273042329625L, -27273042329629L,
                    -27273042329625L, -27273042329628L, -27273042329626L, -27273042329628L,
                    -27273042329606L, -27273042329611L, -27273042329623L, -27273042329628L,
                    -27273042329624L, -27273042329628L, -27273042329624L, -27273042329629L,
                    -27273042329608L, -27273042329629L
                },
                0L,
                0L,
                (byte)1,
                true,
                true)
        };

        // The last two arguments take the same positions as the top-left and bottom-right pairs in
        // DualAdjustGeometryFactory.
        return new Geometry2DPPTXUnsupportedProps(
            adjustments,
            formulas,
            steps,
            geometries,
            paths,
            new GuidePair(-27273042329608L, -27273042329609L),
            new GuidePair(-27273042329610L, -27273042329629L));
    }
}
