/*
 * Builds the geometry description of one preset shape from constant tables: a single adjust value
 * vf with default 105146, eighteen named formulas, ten steps, null in the ShapeGeometry slot, one
 * path and two guide pairs. Each call allocates every table and element anew, so callers get
 * independent arrays.
 */
package com.aspose.slides;

public class ShapeGuideGeometryFactory {
    /**
     * The path has eleven command bytes (a 1, nine 2s and a final 0) and twenty values. Those
     * values repeat the first two operands of the ten steps, starting at the seventh step and
     * wrapping round to the sixth. The two GuidePairs equal the first two operands of the eighth
     * and third steps. Each of these is a separate literal, so an edit to one must be copied to
     * its twins to keep them equal.
     */
    public static Geometry2DPPTXUnsupportedProps createPresetGeometry() {
        // The formulas come in mirrored sets. x1 and x2 use byte code 1 with 0 and a constant as
        // their second and third operands, and x3 and x4 swap those two operands of x2 and x1; y1
        // to y4 repeat the pattern. dx1 and dx2 use code 7 with 2160000 then 4320000, while dy1
        // and dy2 use code 13 with the same two values in reverse order. The last five formulas
        // pass true as their final argument.
        return new Geometry2DPPTXUnsupportedProps(new GuideAdjustment[] {new GuideAdjustment("vf", 105146)},
                new GeometryFormula[]
                        {
                                new GeometryFormula("shd2", (byte) 0, -27273042329625L, 27273042316901L, 100000L, false),
                                new GeometryFormula("dx1", (byte) 7, -27273042329626L, 2160000L, 0L, false),
                                new GeometryFormula("dx2", (byte) 7, -27273042329626L, 4320000L, 0L, false),
                                new GeometryFormula("x1", (byte) 1, -27273042329606L, 0L, -27273042329613L, false),
                                new GeometryFormula("x2", (byte) 1, -27273042329606L, 0L, -27273042329614L, false),
                                new GeometryFormula("x3", (byte) 1, -27273042329606L, -27273042329614L, 0L, false),
                                new GeometryFormula("x4", (byte) 1, -27273042329606L, -27273042329613L, 0L, false),
                                new GeometryFormula("dy1", (byte) 13, -27273042329612L, 4320000L, 0L, false),
                                new GeometryFormula("dy2", (byte) 13, -27273042329612L, 2160000L, 0L, false),
                                new GeometryFormula("y1", (byte) 1, -27273042329607L, 0L, -27273042329619L, false),
                                new GeometryFormula("y2", (byte) 1, -27273042329607L, 0L, -27273042329620L, false),
                                new GeometryFormula("y3", (byte) 1, -27273042329607L, -27273042329620L, 0L, false),
                                new GeometryFormula("y4", (byte) 1, -27273042329607L, -27273042329619L, 0L, false),
                                new GeometryFormula("hd2", (byte) 0, -27273042329603L, 1L, 2L, true),
                                new GeometryFormula("wd2", (byte) 0, -27273042329602L, 1L, 2L, true),
                                new GeometryFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
                                new GeometryFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                                new GeometryFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)
                        },
                new Geometry2DStep[]
                        {
                                new Geometry2DStep(-27273042329618L, -27273042329622L, 0L),
                                new Geometry2DStep(-27273042329610L, -27273042329607L, 0L),
                                new Geometry2DStep(-27273042329618L, -27273042329623L, 0L),
                                new Geometry2DStep(-27273042329617L, -27273042329624L, -27273042329627L),
                                new Geometry2DStep(-27273042329616L, -27273042329624L, -27273042329627L),
                                new Geometry2DStep(-27273042329615L, -27273042329623L, -27273042329628L),
                                new Geometry2DStep(-27273042329608L, -27273042329607L, -27273042329628L),
                                new Geometry2DStep(-27273042329615L, -27273042329622L, -27273042329628L),
                                new Geometry2DStep(-27273042329616L, -27273042329621L, -27273042329629L),
                                new Geometry2DStep(-27273042329617L, -27273042329621L, -27273042329629L)
                        },
                null,
                new PathData[]
                {
                        new PathData(new byte[]{1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0},
                                new long[]{
                                        -27273042329608L, -27273042329607L, -27273042329615L, -27273042329622L,
                                        -27273042329616L, -27273042329621L, -27273042329617L, -27273042329621L,
                                        -27273042329618L, -27273042329622L, -27273042329610L, -27273042329607L,
                                        -27273042329618L, -27273042329623L, -27273042329617L, -27273042329624L,
                                        -27273042329616L, -27273042329624L, -27273042329615L, -27273042329623L},
                                0L, 0L, (byte) 1, true, true)
                },
                new GuidePair(-27273042329615L,
                        -27273042329622L), new GuidePair(-27273042329618L, -27273042329623L));
    }
}
