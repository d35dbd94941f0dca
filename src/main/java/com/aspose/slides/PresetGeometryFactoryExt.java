/*
 * Builds another fixed preset shape description from constant tables, laid out like the other
 * factory's but larger. It has three guide adjustments, twenty-eight formulas, six steps, three
 * ShapeGeometry entries, three paths and two guide pairs. The negative longs are opaque codes
 * passed through as given, and every call allocates the whole structure anew.
 */
package com.aspose.slides;

/**
 * Holds no state; the single static factory method needs no prior setup or call order.
 */
public class PresetGeometryFactoryExt
{
    /**
     * Each call builds fresh arrays and elements, so results from separate calls do not share the
     * array objects created here.
     */
    public static Geometry2DPPTXUnsupportedProps create() {
        // Adjustments adj1 and adj2 default to 50000 and adj3 to 16667. Only the last five
        // formulas, wd2 through 3cd4, carry a true final flag. The three ShapeGeometry entries
        // reuse the nonzero values of formulas a1, a2 and a3 in turn. The paths carry 17, 5 and 21
        // command bytes with 38, 12 and 46 values. The third path repeats the first's bytes and
        // values, then appends four bytes and eight values. The paths also differ in their byte
        // argument (1, 5, 0) and last two flags.
        return new Geometry2DPPTXUnsupportedProps(
                new GuideAdjustment[] {
                        new GuideAdjustment("adj1", 50000L),
                        new GuideAdjustment("adj2", 50000L),
                        new GuideAdjustment("adj3", 16667L) },
                new GeometryFormula[] {
                        new GeometryFormula("a3", (byte)11, 0L, 27273042316903L, 33333L, false),
                        new GeometryFormula("maxAdj1", (byte)1, 100000L, 0L, -27273042329612L, false),
                        new GeometryFormula("a1", (byte)11, 0L, 27273042316901L, -27273042329613L, false),
                        new GeometryFormula("w1", (byte)1, -27273042329635L, 0L, -27273042329636L, false),
                        new GeometryFormula("maxAdj2", (byte)0, 100000L, -27273042329615L, -27273042329604L, false),
                        new GeometryFormula("a2", (byte)11, 0L, 27273042316902L, -27273042329616L, false),
                        new GeometryFormula("x1", (byte)0, -27273042329604L, -27273042329617L, 100000L, false),
                        new GeometryFormula("x4", (byte)1, -27273042329610L, 0L, -27273042329618L, false),
                        new GeometryFormula("dy1", (byte)0, -27273042329603L, -27273042329614L, 200000L, false),
                        new GeometryFormula("dy2", (byte)0, -27273042329603L, -27273042329612L, -200000L, false),
                        new GeometryFormula("ly1", (byte)1, -27273042329607L, -27273042329621L, -27273042329620L, false),
                        new GeometryFormula("ry4", (byte)1, -27273042329607L, -27273042329620L, -27273042329621L, false),
                        new GeometryFormula("ly2", (byte)1, -27273042329622L, -27273042329620L, 0L, false),
                        new GeometryFormula("ry3", (byte)1, -27273042329611L, 0L, -27273042329624L, false),
                        new GeometryFormula("ly4", (byte)0, -27273042329624L, 2L, 1L, false),
                        new GeometryFormula("ry1", (byte)1, -27273042329611L, 0L, -27273042329626L, false),
                        new GeometryFormula("ly3", (byte)1, -27273042329626L, 0L, -27273042329622L, false),
                        new GeometryFormula("ry2", (byte)1, -27273042329611L, 0L, -27273042329628L, false),
                        new GeometryFormula("hR", (byte)0, -27273042329612L, -27273042329604L, 400000L, false),
                        new GeometryFormula("x2", (byte)1, -27273042329606L, 0L, -27273042329636L, false),
                        new GeometryFormula("x3", (byte)1, -27273042329606L, -27273042329636L, 0L, false),
                        new GeometryFormula("y1", (byte)1, -27273042329622L, -27273042329630L, 0L, false),
                        new GeometryFormula("y2", (byte)1, -27273042329629L, 0L, -27273042329630L, false),
                        new GeometryFormula("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
                        new GeometryFormula("wd32", (byte)0, -27273042329602L, 1L, 32L, true),
                        new GeometryFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
                        new GeometryFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                        new GeometryFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true) },
                new Geometry2DStep[] {
                        new Geometry2DStep(-27273042329610L, -27273042329625L, 0L),
                        new Geometry2DStep(-27273042329619L, -27273042329611L, -27273042329637L),
                        new Geometry2DStep(-27273042329618L, -27273042329626L, -27273042329637L),
                        new Geometry2DStep(-27273042329608L, -27273042329624L, -27273042329638L),
                        new Geometry2DStep(-27273042329618L, -27273042329609L, -27273042329639L),
                        new Geometry2DStep(-27273042329619L, -27273042329627L, -27273042329639L) }, new ShapeGeometry[] { new ShapeGeometry(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, -27273042329613L, -27273042329619L, -27273042329629L), new ShapeGeometry(false, 27273042316902L, 0L, -27273042329616L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329618L, -27273042329609L), new ShapeGeometry(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316903L, 0L, 33333L, -27273042329632L, -27273042329629L) }, new PathData[] { new PathData(new byte[] { 1, 2, 2, 2, 3, 3, 2, 2, 2, 2, 2, 2, 3, 2, 2, 2, 0 }, new long[] { -27273042329608L, -27273042329624L, -27273042329618L, -27273042329609L, -27273042329618L, -27273042329622L, -27273042329606L, -27273042329622L, -27273042329636L, -27273042329630L, -27273042329639L, -27273042329638L, -27273042329636L, -27273042329630L, -27273042329639L, -10800000L, -27273042329619L, -27273042329629L, -27273042329619L, -27273042329627L, -27273042329610L, -27273042329625L, -27273042329619L, -27273042329611L, -27273042329619L, -27273042329623L, -27273042329606L, -27273042329623L, -27273042329636L, -27273042329630L, -27273042329637L, -27273042329637L, -27273042329631L, -27273042329628L, -27273042329618L, -27273042329628L, -27273042329618L, -27273042329626L }, 0L, 0L, (byte)1, false, false), new PathData(new byte[] { 1, 3, 3, 2, 0 }, new long[] { -27273042329632L, -27273042329633L, -27273042329636L, -27273042329630L, 0L, -27273042329637L, -27273042329636L, -27273042329630L, -27273042329639L, -10800000L, -27273042329632L, -27273042329629L }, 0L, 0L, (byte)5, false, false), new PathData(new byte[] { 1, 2, 2, 2, 3, 3, 2, 2, 2, 2, 2, 2, 3, 2, 2, 2, 0, 1, 2, 1, 2 }, new long[] { -27273042329608L, -27273042329624L, -27273042329618L, -27273042329609L, -27273042329618L, -27273042329622L, -27273042329606L, -27273042329622L, -27273042329636L, -27273042329630L, -27273042329639L, -27273042329638L, -27273042329636L, -27273042329630L, -27273042329639L, -10800000L, -27273042329619L, -27273042329629L, -27273042329619L, -27273042329627L, -27273042329610L, -27273042329625L, -27273042329619L, -27273042329611L, -27273042329619L, -27273042329623L, -27273042329606L, -27273042329623L, -27273042329636L, -27273042329630L, -27273042329637L, -27273042329637L, -27273042329631L, -27273042329628L, -27273042329618L, -27273042329628L, -27273042329618L, -27273042329626L, -27273042329632L, -27273042329633L, -27273042329632L, -27273042329629L, -27273042329631L, -27273042329634L, -27273042329631L, -27273042329628L }, 0L, 0L, (byte)0, true, false) }, new GuidePair(-27273042329618L, -27273042329622L), new GuidePair(-27273042329619L, -27273042329623L));
    }
}
