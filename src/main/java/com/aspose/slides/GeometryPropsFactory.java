/*
 * Builds a new Geometry2DPPTXUnsupportedProps from fixed tables on each call: two adjustments,
 * fifteen formulas, four steps, two shape geometry entries, one path and two guide pairs. The
 * constants go to the constructors unchanged.
 */
package com.aspose.slides;

public class GeometryPropsFactory
{
    public static Geometry2DPPTXUnsupportedProps createGeometryProps()
    {
        // Both adjustments start at 50000 with an empty name.
        GuideAdjustment[] adjs = {new GuideAdjustment("", 50000L), new GuideAdjustment("", 50000L)};
        // The third and fourth formulas take the positive constants 27273042316901 and
        // 27273042316902, which the two shape geometry entries reuse. Only the last three formulas
        // set the boolean.
        GeometryFormula[] formulas = {
            new GeometryFormula("", (byte)0, 100000, -27273042329603L, -27273042329604L, false),
            new GeometryFormula("", (byte)0, 100000, -27273042329602L, -27273042329604L, false),
            new GeometryFormula("", (byte)11, 0, 27273042316901L, -27273042329612L, false),
            new GeometryFormula("", (byte)11, 0, 27273042316902L, -27273042329613L, false),
            new GeometryFormula("", (byte)0, -27273042329604L, -27273042329615L, 100000, false),
            new GeometryFormula("", (byte)0, -27273042329604L, -27273042329614L, 100000, false),
            new GeometryFormula("", (byte)1, -27273042329611L, 0, -27273042329617L, false),
            new GeometryFormula("", (byte)0, -27273042329616L, 1, 2, false),
            new GeometryFormula("", (byte)2, -27273042329618L, -27273042329611L, 2, false),
            new GeometryFormula("", (byte)1, -27273042329602L, 0, -27273042329603L, false),
            new GeometryFormula("", (byte)3, -27273042329621L, -27273042329618L, -27273042329609L, false),
            new GeometryFormula("", (byte)3, -27273042329621L, -27273042329610L, -27273042329616L, false),
            new GeometryFormula("", (byte)0, -27273042329601L, 1, 4, true),
            new GeometryFormula("", (byte)0, -27273042329601L, 1, 2, true),
            new GeometryFormula("", (byte)0, -27273042329601L, 3, 4, true)
        };
        Geometry2DStep[] steps = {
            new Geometry2DStep(-27273042329610L, -27273042329620L, 0),
            new Geometry2DStep(-27273042329606L, -27273042329611L, -27273042329624L),
            new Geometry2DStep(-27273042329608L, -27273042329607L, -27273042329625L),
            new Geometry2DStep(-27273042329619L, -27273042329609L, -27273042329626L)
        };
        // Each entry holds Long.MAX_VALUE in three slots: the first entry in the three longs after
        // the flag, the second entry in the three longs after those.
        ShapeGeometry[] shapeGeom = {
            new ShapeGeometry(false, 9223372036854775807L, 9223372036854775807L, 9223372036854775807L, 27273042316901L, 0, -27273042329612L, -27273042329608L, -27273042329618L),
            new ShapeGeometry(false, 27273042316902L, 0, -27273042329613L, 9223372036854775807L, 9223372036854775807L, 9223372036854775807L, -27273042329616L, -27273042329609L)
        };
        // One path with a seven-byte array and an empty long array; the byte 1 and both true flags
        // are passed unchanged.
        PathData[] pathData = {
            new PathData(new byte[] {1, 2, 2, 2, 2, 2, 0}, new long[] {}, 0, 0, (byte)1, true, true)
        };
        // Unlike AltGeometryPropsFactory, this fills both the shape geometry and the path data.
        return new Geometry2DPPTXUnsupportedProps(adjs, formulas, steps, shapeGeom, pathData, new GuidePair(-27273042329608L, -27273042329622L), new GuidePair(-27273042329623L, -27273042329611L));
    }
}
