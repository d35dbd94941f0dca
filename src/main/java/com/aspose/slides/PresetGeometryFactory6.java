/*
 * Builds one preset shape geometry from constant tables and bundles them into a
 * Geometry2DPPTXUnsupportedProps with two guide pairs. The tables hold no adjustment handles,
 * eleven named guide formulas, twelve steps and a single path. Each call to create allocates fresh
 * arrays, so callers never share the returned tables.
 */
package com.aspose.slides;

public class PresetGeometryFactory6 {
    public static Geometry2DPPTXUnsupportedProps create() {
        GuideAdjustment[] adjHandles = new GuideAdjustment[]
                {
                };
        // x1 to x4 share one reference code with numerators 2894, 7906, 13694 and 18706 over
        // 21600, and y1 to y4 repeat those numerators with the next code. cd4, cd2 and 3cd4 use
        // the ratios 1/4, 1/2 and 3/4 and are the only formulas with the final flag set to true.
        GeometryFormula[] formulas = new GeometryFormula[]
                {
                        new GeometryFormula("x1", (byte) 0, -27273042329602L, 2894L, 21600L, false),
                        new GeometryFormula("x2", (byte) 0, -27273042329602L, 7906L, 21600L, false),
                        new GeometryFormula("x3", (byte) 0, -27273042329602L, 13694L, 21600L, false),
                        new GeometryFormula("x4", (byte) 0, -27273042329602L, 18706L, 21600L, false),
                        new GeometryFormula("y1", (byte) 0, -27273042329603L, 2894L, 21600L, false),
                        new GeometryFormula("y2", (byte) 0, -27273042329603L, 7906L, 21600L, false),
                        new GeometryFormula("y3", (byte) 0, -27273042329603L, 13694L, 21600L, false),
                        new GeometryFormula("y4", (byte) 0, -27273042329603L, 18706L, 21600L, false),
                        new GeometryFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
                        new GeometryFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                        new GeometryFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)
                };
        // The first four steps pass 0 as their third argument, while the remaining eight each
        // supply a third code.
        Geometry2DStep[] steps = new Geometry2DStep[]
                {
                        new Geometry2DStep(-27273042329615L, -27273042329616L, 0L),
                        new Geometry2DStep(-27273042329610L, -27273042329617L, 0L),
                        new Geometry2DStep(-27273042329610L, -27273042329618L, 0L),
                        new Geometry2DStep(-27273042329615L, -27273042329619L, 0L),
                        new Geometry2DStep(-27273042329614L, -27273042329611L, -27273042329620L),
                        new Geometry2DStep(-27273042329613L, -27273042329611L, -27273042329620L),
                        new Geometry2DStep(-27273042329612L, -27273042329619L, -27273042329621L),
                        new Geometry2DStep(-27273042329608L, -27273042329618L, -27273042329621L),
                        new Geometry2DStep(-27273042329608L, -27273042329617L, -27273042329621L),
                        new Geometry2DStep(-27273042329612L, -27273042329616L, -27273042329621L),
                        new Geometry2DStep(-27273042329613L, -27273042329609L, -27273042329622L),
                        new Geometry2DStep(-27273042329614L, -27273042329609L, -27273042329622L)
                };
        // The command bytes are one 1, eleven 2s and a final 0, giving twelve non-zero commands
        // against 24 values, that is two values per non-zero command.
        PathData[] pathData = new PathData[]
                {
                        new PathData(new byte[]{1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0},
                                new long[]{-27273042329608L, -27273042329617L, -27273042329612L, -27273042329616L, -27273042329613L, -27273042329609L, -27273042329614L, -27273042329609L, -27273042329615L, -27273042329616L, -27273042329610L, -27273042329617L, -27273042329610L, -27273042329618L, -27273042329615L, -27273042329619L, -27273042329614L, -27273042329611L, -27273042329613L, -27273042329611L, -27273042329612L, -27273042329619L, -27273042329608L, -27273042329618L}, 0L, 0L, (byte) 1, true, true)
                };
        return new Geometry2DPPTXUnsupportedProps(adjHandles, formulas, steps, null, pathData, new GuidePair(-27273042329612L, -27273042329616L), new GuidePair(-27273042329615L, -27273042329619L));
    }
}
