/*
 * Builds the geometry description of one adjustable shape from constant tables: a single adjust
 * value named adj with default 50000, nine named formulas, four steps, one ShapeGeometry, one path
 * and two guide pairs. Each call allocates every table and element anew, so callers get
 * independent arrays.
 */
package com.aspose.slides;

public class ShapeAdjustGeometryFactory {
    /**
     * The path takes five command bytes and eight long values, followed by two zeros, a byte 1 and
     * two true flags.
     */
    public static Geometry2DPPTXUnsupportedProps createAdjustGeometry() {
        // Several negative long constants recur across tables. For example, -27273042329608L
        // appears in the second step, the ShapeGeometry, the path values and the first GuidePair,
        // and each occurrence is a separate literal, so editing one leaves the others as they are.
        // Only cd2 and 3cd4 pass true as their final formula argument.
        return new Geometry2DPPTXUnsupportedProps(new GuideAdjustment[] {new GuideAdjustment("adj", 50000L)},
                new GeometryFormula[]
                        {
                                new GeometryFormula("a", (byte) 11, 0L, 27273042316901L, 100000L, false),
                                new GeometryFormula("x2", (byte) 0, -27273042329602L, -27273042329612L, 100000L, false),
                                new GeometryFormula("x1", (byte) 0, -27273042329613L, 1L, 2L, false),
                                new GeometryFormula("x3", (byte) 2, -27273042329613L, -27273042329610L, 2L, false),
                                new GeometryFormula("y2", (byte) 0, -27273042329603L, -27273042329612L, 100000L, false),
                                new GeometryFormula("y1", (byte) 0, -27273042329616L, 1L, 2L, false),
                                new GeometryFormula("y3", (byte) 2, -27273042329616L, -27273042329611L, 2L, false),
                                new GeometryFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                                new GeometryFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)
                        },
                new Geometry2DStep[]
                        {
                                new Geometry2DStep(-27273042329606L, -27273042329607L, 0L),
                                new Geometry2DStep(-27273042329608L, -27273042329618L, -27273042329619L),
                                new Geometry2DStep(-27273042329614L, -27273042329617L, -27273042329619L),
                                new Geometry2DStep(-27273042329615L, -27273042329609L, -27273042329620L)
                        },
                new ShapeGeometry[]
                        {
                                new ShapeGeometry(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                                        27273042316901L, 0L, 100000L, -27273042329608L, -27273042329616L)
                        },
                new PathData[]
                        {
                                new PathData(new byte[]{1, 2, 2, 2, 0},
                                        new long[]{
                                                -27273042329608L, -27273042329616L, -27273042329613L, -27273042329609L,
                                                -27273042329610L, -27273042329609L, -27273042329608L, -27273042329611L},
                                        0L, 0L, (byte) 1, true, true)
                        },
                new GuidePair(-27273042329608L, -27273042329609L),
                new GuidePair(-27273042329615L, -27273042329618L));
    }
}
