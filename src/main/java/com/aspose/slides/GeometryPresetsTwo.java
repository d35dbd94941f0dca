/*
 * Builds a second fixed preset geometry description in the same form as GeometryPresetsOne. It has
 * one adjustment (16667), eight formulas, four steps and one shape geometry entry. Unlike the
 * first preset, it includes one PathData entry whose command bytes are 1, 2, 2, 2, 2, 0, with an
 * empty long array.
 */
package com.aspose.slides;

public class GeometryPresetsTwo {
    /**
     * Allocates a new object on every call. The constructor is given the tables directly, with no
     * further setup afterwards.
     */
    public static Geometry2DPPTXUnsupportedProps create() {
        // The last three formulas pass true as their final flag, matching the pattern at the end
        // of GeometryPresetsOne's formula table.
        Geometry2DPPTXUnsupportedProps obj = new Geometry2DPPTXUnsupportedProps(
                new GuideAdjustment[] { new GuideAdjustment("", 16667) },
                new GeometryFormula[] { new GeometryFormula("", (byte) 11, 0, 27273042316901L, 50000, false),
                        new GeometryFormula("", (byte) 0, -27273042329604L, -27273042329612L, 100000, false),
                        new GeometryFormula("", (byte) 1, -27273042329610L, 0, -27273042329613L, false),
                        new GeometryFormula("", (byte) 0, -27273042329613L, 1, 2, false),
                        new GeometryFormula("", (byte) 2, -27273042329614L, -27273042329610L, 2, false),
                        new GeometryFormula("", (byte) 0, -27273042329601L, 1, 4, true),
                        new GeometryFormula("", (byte) 0, -27273042329601L, 1, 2, true),
                        new GeometryFormula("", (byte) 0, -27273042329601L, 3, 4, true) },
                new Geometry2DStep[] {
                        new Geometry2DStep(-27273042329610L, -27273042329607L, 0L),
                        new Geometry2DStep(-27273042329606L, -27273042329611L, -27273042329617L),
                        new Geometry2DStep(-27273042329608L, -27273042329607L, -27273042329618L),
                        new Geometry2DStep(-27273042329606L, -27273042329609L, -27273042329619L) },
                new ShapeGeometry[] { new ShapeGeometry(false, 27273042316901L, 0, 50000, 9223372036854775807L,
                        9223372036854775807L, 9223372036854775807L, -27273042329614L, -27273042329609L) },
                new PathData[] { new PathData(new byte[] { 1, 2, 2, 2, 2, 0 }, new long[] {}, 0, 0, (byte) 1, true, true) },
                new GuidePair(-27273042329608L, -27273042329615L), new GuidePair(-27273042329616L, -27273042329611L));
        return obj;
    }
}
