/*
 * Builds one fixed preset shape description as a Geometry2DPPTXUnsupportedProps from constant
 * tables: guide adjustments, named formulas, geometry steps, ShapeGeometry entries, one path and
 * two guide pairs. The large negative longs are opaque codes passed to the constructors unchanged.
 * Every call builds the whole structure from the same literals.
 */
package com.aspose.slides;

public class PresetGeometryFactory9
{
    /**
     * Allocates every array and element anew on each call; nothing is cached between calls.
     */
    public static Geometry2DPPTXUnsupportedProps create() {
        // Adjustments adj1 and adj2 both default to 50000. Of the fifteen formulas, only the last
        // four, hd2 to 3cd4, set the final flag to true. Eight steps follow. The two ShapeGeometry
        // entries reuse the nonzero values of formulas a1 and a2 respectively, each filling a
        // different set of three slots with Long.MAX_VALUE. The single PathData pairs eleven
        // command bytes with twenty long values.
        return new Geometry2DPPTXUnsupportedProps(
                new GuideAdjustment[] {
                        new GuideAdjustment("adj1", 50000L),
                        new GuideAdjustment("adj2", 50000L) }, new GeometryFormula[] { new GeometryFormula("maxAdj2", (byte)0, 50000L, -27273042329602L, -27273042329604L, false), new GeometryFormula("a1", (byte)11, 0L, 27273042316901L, 100000L, false), new GeometryFormula("a2", (byte)11, 0L, 27273042316902L, -27273042329612L, false), new GeometryFormula("x2", (byte)0, -27273042329604L, -27273042329614L, 100000L, false), new GeometryFormula("x3", (byte)1, -27273042329610L, 0L, -27273042329615L, false), new GeometryFormula("dy", (byte)0, -27273042329603L, -27273042329613L, 200000L, false), new GeometryFormula("y1", (byte)1, -27273042329607L, 0L, -27273042329617L, false), new GeometryFormula("y2", (byte)1, -27273042329607L, -27273042329617L, 0L, false), new GeometryFormula("dx1", (byte)0, -27273042329618L, -27273042329615L, -27273042329623L, false), new GeometryFormula("x1", (byte)1, -27273042329615L, 0L, -27273042329620L, false), new GeometryFormula("x4", (byte)1, -27273042329616L, -27273042329620L, 0L, false), new GeometryFormula("hd2", (byte)0, -27273042329603L, 1L, 2L, true), new GeometryFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true), new GeometryFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true), new GeometryFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true) },
                        new Geometry2DStep[] {
                                new Geometry2DStep(-27273042329616L, -27273042329609L,
                                        -27273042329626L),
                                new Geometry2DStep(-27273042329606L, -27273042329618L,
                                        -27273042329626L),
                                new Geometry2DStep(-27273042329615L, -27273042329609L,
                                        -27273042329626L),
                                new Geometry2DStep(-27273042329608L, -27273042329607L,
                                        -27273042329625L),
                                new Geometry2DStep(-27273042329615L, -27273042329611L,
                                        -27273042329624L),
                                new Geometry2DStep(-27273042329606L, -27273042329619L,
                                        -27273042329624L),
                                new Geometry2DStep(-27273042329616L, -27273042329611L,
                                        -27273042329624L),
                                new Geometry2DStep(-27273042329610L, -27273042329607L, 0L) }, new ShapeGeometry[] { new ShapeGeometry(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 100000L, -27273042329616L, -27273042329618L), new ShapeGeometry(false, 27273042316902L, 0L, -27273042329612L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329615L, -27273042329609L) }, new PathData[] { new PathData(new byte[] { 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0 }, new long[] { -27273042329608L, -27273042329607L, -27273042329615L, -27273042329609L, -27273042329615L, -27273042329618L, -27273042329616L, -27273042329618L, -27273042329616L, -27273042329609L, -27273042329610L, -27273042329607L, -27273042329616L, -27273042329611L, -27273042329616L, -27273042329619L, -27273042329615L, -27273042329619L, -27273042329615L, -27273042329611L }, 0L, 0L, (byte)1, true, true) }, new GuidePair(-27273042329621L, -27273042329618L), new GuidePair(-27273042329622L, -27273042329619L));
    }
}
