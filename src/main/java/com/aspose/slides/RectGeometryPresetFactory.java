/*
 * Builds one fixed preset geometry from constant tables, with a new set of arrays created on each
 * call.
 */
package com.aspose.slides;

public class RectGeometryPresetFactory {
    /**
     * Passes eight guide adjustments with empty names, eleven formulas, four drawing steps, empty
     * shape and path arrays, and two guide pairs.
     */
    public static Geometry2DPPTXUnsupportedProps createPresetGeometry() {
        // The first eight formulas share denominator 100000 and false as the last argument; the
        // last three share one first operand, take the pairs (1,4), (1,2) and (3,4), and pass
        // true. Each guide pair reuses two values that also appear as step operands:
        // -27273042329608 with -27273042329609, and -27273042329610 with -27273042329611.
        return new Geometry2DPPTXUnsupportedProps(
                new GuideAdjustment[]{
                        new GuideAdjustment("", 18750),
                        new GuideAdjustment("", -8333),
                        new GuideAdjustment("", 18750),
                        new GuideAdjustment("", -16667),
                        new GuideAdjustment("", 100000),
                        new GuideAdjustment("", -16667),
                        new GuideAdjustment("", 112963),
                        new GuideAdjustment("", -8333)
                },
                new GeometryFormula[]{
                        new GeometryFormula("", (byte) 0, -27273042329603L, 27273042316901L, 100000L, false),
                        new GeometryFormula("", (byte) 0, -27273042329602L, 27273042316902L, 100000L, false),
                        new GeometryFormula("", (byte) 0, -27273042329603L, 27273042316903L, 100000L, false),
                        new GeometryFormula("", (byte) 0, -27273042329602L, 27273042316904L, 100000L, false),
                        new GeometryFormula("", (byte) 0, -27273042329603L, 27273042316905L, 100000L, false),
                        new GeometryFormula("", (byte) 0, -27273042329602L, 27273042316906L, 100000L, false),
                        new GeometryFormula("", (byte) 0, -27273042329603L, 27273042316907L, 100000L, false),
                        new GeometryFormula("", (byte) 0, -27273042329602L, 27273042316908L, 100000L, false),
                        new GeometryFormula("", (byte) 0, -27273042329601L, 1L, 4L, true),
                        new GeometryFormula("", (byte) 0, -27273042329601L, 1L, 2L, true),
                        new GeometryFormula("", (byte) 0, -27273042329601L, 3L, 4L, true)
                },
                new Geometry2DStep[]{
                        new Geometry2DStep(-27273042329610L, -27273042329607L, 0L),
                        new Geometry2DStep(-27273042329606L, -27273042329611L, -27273042329620L),
                        new Geometry2DStep(-27273042329608L, -27273042329607L, -27273042329621L),
                        new Geometry2DStep(-27273042329606L, -27273042329609L, -27273042329622L)
                },
                new ShapeGeometry[]{},
                new PathData[]{},
                new GuidePair(-27273042329608L, -27273042329609L),
                new GuidePair(-27273042329610L, -27273042329611L)
        );
    }
}
