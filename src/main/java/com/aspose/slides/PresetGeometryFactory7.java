/*
 * Builds one fixed preset shape geometry and returns it as Geometry2DPPTXUnsupportedProps. Two
 * adjustments, adj1 and adj2, both default to 33333, followed by nineteen named formulas. Formula
 * operands, path coordinates, path steps and connection records refer to values through the same
 * kind of large negative long constants. The single path has command bytes 1, 2, 2, 2, 2, 2, 0,
 * with one coordinate pair for each of the six non-zero commands. Only cd4, cd2 and 3cd4 have
 * their final flag set.
 */
package com.aspose.slides;

/**
 * Factory class for creating preset geometry shapes for slides
 */
public class PresetGeometryFactory7 {

    /**
     * Creates a new preset geometry object
     *
     * @return Unsupported properties for 2D geometry
     */
    public static Geometry2DPPTXUnsupportedProps createPresetGeometry() {
        // Adjustment Values - (2 items)
        GuideAdjustment[] adjValues = new GuideAdjustment[] {
                new GuideAdjustment("adj1", 33333),
                new GuideAdjustment("adj2", 33333)
        };

        // Formulas - (19 items)
        GeometryFormula[] formulas = new GeometryFormula[] {
                new GeometryFormula("maxAdj2", (byte) 0, 100000, -27273042329602L, -27273042329604L, false),
                new GeometryFormula("a2", (byte) 11, 0, 27273042316902L, -27273042329612L, false),
                new GeometryFormula("x1", (byte) 0, -27273042329604L, -27273042329613L, 100000, false),
                new GeometryFormula("g1", (byte) 0, -27273042329603L, -27273042329614L, -27273042329602L, false),
                new GeometryFormula("g2", (byte) 1, -27273042329603L, 0, -27273042329615L, false),
                new GeometryFormula("maxAdj1", (byte) 0, 100000, -27273042329616L, -27273042329604L, false),
                new GeometryFormula("a1", (byte) 11, 0, 27273042316901L, -27273042329617L, false),
                new GeometryFormula("y1", (byte) 0, -27273042329604L, -27273042329618L, 100000, false),
                new GeometryFormula("dx2", (byte) 0, -27273042329619L, -27273042329602L, -27273042329603L, false),
                new GeometryFormula("x2", (byte) 1, -27273042329610L, 0, -27273042329620L, false),
                new GeometryFormula("dy2", (byte) 0, -27273042329614L, -27273042329603L, -27273042329602L, false),
                new GeometryFormula("y2", (byte) 1, -27273042329611L, 0, -27273042329622L, false),
                new GeometryFormula("cx1", (byte) 0, -27273042329614L, 1, 2, false),
                new GeometryFormula("cy1", (byte) 2, -27273042329623L, -27273042329611L, 2, false),
                new GeometryFormula("cx2", (byte) 2, -27273042329621L, -27273042329610L, 2, false),
                new GeometryFormula("cy2", (byte) 0, -27273042329619L, 1, 2, false),
                new GeometryFormula("cd4", (byte) 0, -27273042329601L, 1, 4, true),
                new GeometryFormula("cd2", (byte) 0, -27273042329601L, 1, 2, true),
                new GeometryFormula("3cd4", (byte) 0, -27273042329601L, 3, 4, true)
        };

        // Guide Path Segments - (4 items)
        Geometry2DStep[] guidePathSegments = new Geometry2DStep[] {
                new Geometry2DStep(-27273042329626L, -27273042329627L, 0),
                new Geometry2DStep(-27273042329624L, -27273042329625L, -27273042329628L),
                new Geometry2DStep(-27273042329608L, -27273042329607L, -27273042329629L),
                new Geometry2DStep(-27273042329606L, -27273042329609L, -27273042329630L)
        };

        // Connections list and Segments Info - (2 items)
        ShapeGeometry[] connectionSegmentsInfo = new ShapeGeometry[] {
                new ShapeGeometry(false, 9223372036854775807L, 9223372036854775807L, 9223372036854775807L, 27273042316901L, 0,-27273042329617L, -27273042329608L, -27273042329619L),
                new ShapeGeometry(false, 27273042316902L, 0, -27273042329612L, 9223372036854775807L, 9223372036854775807L, 9223372036854775807L, -27273042329614L, -27273042329609L)
        };

        // Path Data - (1 items)
        PathData[] pathData = new PathData[] {
                new PathData(
                        new byte[] { 1, 2, 2, 2, 2, 2, 0 },
                        new long[] {
                                -27273042329608L, -27273042329609L,
                                -27273042329610L, -27273042329609L,
                                -27273042329621L, -27273042329619L,
                                -27273042329614L, -27273042329619L,
                                -27273042329614L, -27273042329623L,
                                -27273042329608L, -27273042329611L
                        },
                        0, 0, (byte) 1, true, true
                )
        };

        // Rectangle Guides
        GuidePair rectTL = new GuidePair(-27273042329608L, -27273042329609L);
        // The text rectangle reuses path coordinates: rectTL equals the path's first point, and
        // rectBR combines the x of the second point with the y of the last point.
        GuidePair rectBR = new GuidePair(-27273042329610L, -27273042329611L);

        // Each call allocates new arrays and objects, so results from separate calls share no
        // array. Each connection record fills three slots with Long.MAX_VALUE: the first record
        // its first three, the second its middle three.
        return new Geometry2DPPTXUnsupportedProps(adjValues,formulas,guidePathSegments,connectionSegmentsInfo,pathData,rectTL,rectBR);
    }
}
