/*
 * Builds preset shape geometry from literal tables and returns a fresh
 * Geometry2DPPTXUnsupportedProps on every call, holding no state of its own.
 */
package com.aspose.slides;

/**
 * Holds only the static factory method; there are no fields.
 */
public class PresetGeometryFactory8 {
    /**
     * Arguments in order: two named adjustments with default values, 24 named formulas, 6 steps,
     * one shape geometry, one path, and two guide pairs. Each formula takes a name, a byte
     * operation code, three long operands and a flag; only the last four formulas set the flag to
     * true. The same large negative constants recur across formulas, steps, the shape geometry,
     * the path and the guide pairs, next to plain literals such as 50000 and 100000. The path
     * pairs a 7-entry command byte array with 12 coordinate values.
     */
    public static Geometry2DPPTXUnsupportedProps getUnsupportedProps() {
        return new Geometry2DPPTXUnsupportedProps(
                new GuideAdjustment[] {
                        new GuideAdjustment("adj", 25000L),
                        new GuideAdjustment("vf", 115470L)
                },
                new GeometryFormula[] {
                        new GeometryFormula("maxAdj", (byte)0, 50000L, -27273042329602L, -27273042329604L, false),
                        new GeometryFormula("a", (byte)11, 0L, 27273042316901L, -27273042329612L, false),
                        new GeometryFormula("shd2", (byte)0, -27273042329632L, 27273042316902L, 100000L, false),
                        new GeometryFormula("x1", (byte)0, -27273042329604L, -27273042329613L, 100000L, false),
                        new GeometryFormula("x2", (byte)1, -27273042329610L, 0L, -27273042329615L, false),
                        new GeometryFormula("dy1", (byte)13, -27273042329614L, 3600000L, 0L, false),
                        new GeometryFormula("y1", (byte)1, -27273042329607L, 0L, -27273042329617L, false),
                        new GeometryFormula("y2", (byte)1, -27273042329607L, -27273042329617L, 0L, false),
                        new GeometryFormula("q1", (byte)0, -27273042329612L, -1L, 2L, false),
                        new GeometryFormula("q2", (byte)1, -27273042329613L, -27273042329620L, 0L, false),
                        new GeometryFormula("q3", (byte)3, -27273042329621L, 4L, 2L, false),
                        new GeometryFormula("q4", (byte)3, -27273042329621L, 3L, 2L, false),
                        new GeometryFormula("q5", (byte)3, -27273042329621L, -27273042329620L, 0L, false),
                        new GeometryFormula("q6", (byte)2, -27273042329613L, -27273042329624L, -27273042329620L, false),
                        new GeometryFormula("q7", (byte)0, -27273042329625L, -27273042329623L, -1L, false),
                        new GeometryFormula("q8", (byte)1, -27273042329622L, -27273042329626L, 0L, false),
                        new GeometryFormula("il", (byte)0, -27273042329602L, -27273042329627L, 24L, false),
                        new GeometryFormula("it", (byte)0, -27273042329603L, -27273042329627L, 24L, false),
                        new GeometryFormula("ir", (byte)1, -27273042329610L, 0L, -27273042329628L, false),
                        new GeometryFormula("ib", (byte)1, -27273042329611L, 0L, -27273042329629L, false),
                        new GeometryFormula("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
                        new GeometryFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
                        new GeometryFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                        new GeometryFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
                },
                new Geometry2DStep[] {
                        new Geometry2DStep(-27273042329610L, -27273042329607L, 0L),
                        new Geometry2DStep(-27273042329616L, -27273042329619L, -27273042329633L),
                        new Geometry2DStep(-27273042329615L, -27273042329619L, -27273042329633L),
                        new Geometry2DStep(-27273042329608L, -27273042329607L, -27273042329634L),
                        new Geometry2DStep(-27273042329615L, -27273042329618L, -27273042329635L),
                        new Geometry2DStep(-27273042329616L, -27273042329618L, -27273042329635L)
                },
                new ShapeGeometry[] {
                        new ShapeGeometry(false, 27273042316901L, 0L, -27273042329612L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329615L, -27273042329609L)
                },
                new PathData[] {
                        new PathData(new byte[] {1, 2, 2, 2, 2, 2, 0},
                                new long[] {
                                        -27273042329608L, -27273042329607L,
                                        -27273042329615L, -27273042329618L, -27273042329616L, -27273042329618L,
                                        -27273042329610L, -27273042329607L, -27273042329616L, -27273042329619L, -27273042329615L, -27273042329619L
                                }, 0L, 0L, (byte)1, true, true)},
                new GuidePair(-27273042329628L, -27273042329629L),
                new GuidePair(-27273042329630L, -27273042329631L)
        );
    }

}
