/*
 * Builds one fixed preset geometry description from literal data. It has an adjustment "adj" with
 * default 50000, nine named guide formulas, four steps, one shape geometry entry, one path, and
 * two guide pairs, all passed to a single Geometry2DPPTXUnsupportedProps constructor.
 */
package com.aspose.slides;

public class PresetGeometries {
    /**
     * Each call builds new arrays and objects; no result is kept in a static field.
     */
    public static Geometry2DPPTXUnsupportedProps createPresetGeometry() {
        // The formulas are listed in the order given, and the last boolean argument is true only
        // for 3cd4, cd2 and cd4. The path pairs six command bytes with ten long values.
        return new Geometry2DPPTXUnsupportedProps(new GuideAdjustment[] {new GuideAdjustment("adj", 50000L)}, new GeometryFormula[] {
                new GeometryFormula("maxAdj", (byte) 0, 100000L, -27273042329602L, -27273042329604L, false), new GeometryFormula("a", (byte) 11, 0L, 27273042316901L, -27273042329612L, false), new GeometryFormula("dx1", (byte) 0, -27273042329604L, -27273042329613L, 100000L, false),
                new GeometryFormula("x1", (byte) 1, -27273042329610L, 0L, -27273042329614L, false), new GeometryFormula("ir", (byte) 2, -27273042329615L, -27273042329610L, 2L, false), new GeometryFormula("x2", (byte) 0, -27273042329615L, 1L, 2L, false), new GeometryFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
                new GeometryFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true), new GeometryFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true)}, new Geometry2DStep[] {new Geometry2DStep(-27273042329617L, -27273042329609L, -27273042329618L), new Geometry2DStep(-27273042329608L, -27273042329607L, -27273042329619L), new Geometry2DStep(-27273042329615L, -27273042329611L, -27273042329620L), new Geometry2DStep(-27273042329610L, -27273042329607L, 0L)}, new ShapeGeometry[] {new ShapeGeometry(false, 27273042316901L, 0L, -27273042329612L, 9223372036854775807L, 9223372036854775807L, 9223372036854775807L, -27273042329615L, -27273042329609L)}, new PathData[] {new PathData(new byte[] {1, 2, 2, 2, 2, 0}, new long[] {-27273042329608L, -27273042329609L, -27273042329615L, -27273042329609L, -27273042329610L, -27273042329607L, -27273042329615L, -27273042329611L, -27273042329608L, -27273042329611L}, 0L, 0L, (byte) 1, true, true)}, new GuidePair(-27273042329608L, -27273042329609L), new GuidePair(-27273042329616L, -27273042329611L));
    }
}
