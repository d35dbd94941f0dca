/*
 * Builds a fixed preset shape description with two adjust values and returns it as
 * Geometry2DPPTXUnsupportedProps. It supplies 14 named guide formulas, four Geometry2DStep
 * entries, two ShapeGeometry entries, one path, and top-left and bottom-right GuidePairs. New
 * arrays are created on every call, so separate calls share no arrays.
 */
package com.aspose.slides;

public class DualAdjustGeometryFactory
{
    public static Geometry2DPPTXUnsupportedProps Create()
    {
        // Both adj1 and adj2 default to 50000.
        GuideAdjustment[] adjustments = {
            new GuideAdjustment("adj1", 50000L),
            new GuideAdjustment("adj2", 50000L)
        };

        // Each formula has a name, an operation byte (0, 1 or 11 here), three long operands and a
        // flag. Only wd2, 3cd4, cd2 and cd4 pass true, with the trailing operand pairs 1/2, 3/4,
        // 1/2 and 1/4 after the same first constant. The a1 and a2 formulas use operation 11 with
        // a first operand of 0.
        GeometryFormula[] formulas = {
            new GeometryFormula("maxAdj2", (byte)0, 100000L, -27273042329603L, -27273042329604L, false),
            new GeometryFormula("a1", (byte)11, 0L, 27273042316901L, 100000L, false),
            new GeometryFormula("a2", (byte)11, 0L, 27273042316902L, -27273042329612L, false),
            new GeometryFormula("dy1", (byte)0, -27273042329604L, -27273042329614L, 100000L, false),
            new GeometryFormula("y1", (byte)1, -27273042329611L, 0L, -27273042329615L, false),
            new GeometryFormula("dx1", (byte)0, -27273042329602L, -27273042329613L, 200000L, false),
            new GeometryFormula("x1", (byte)1, -27273042329606L, 0L, -27273042329617L, false),
            new GeometryFormula("x2", (byte)1, -27273042329606L, -27273042329617L, 0L, false),
            new GeometryFormula("dy2", (byte)0, -27273042329618L, -27273042329615L, -27273042329622L, false),
            new GeometryFormula("y2", (byte)1, -27273042329616L, -27273042329620L, 0L, false),
            new GeometryFormula("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
            new GeometryFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
            new GeometryFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
            new GeometryFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
        };

        // Only the last step has 0 as its third operand.
        Geometry2DStep[] steps = {
            new Geometry2DStep(-27273042329606L, -27273042329609L, -27273042329623L),
            new Geometry2DStep(-27273042329608L, -27273042329616L, -27273042329624L),
            new Geometry2DStep(-27273042329606L, -27273042329611L, -27273042329625L),
            new Geometry2DStep(-27273042329610L, -27273042329616L, 0L)
        };

        // The two entries mirror each other: the first leaves its second group of three values at
        // Long.MAX_VALUE, and the second leaves its first group there.
        ShapeGeometry[] geometries = {
            new ShapeGeometry(
                false,
                27273042316901L,
                0L,
                100000L,
                Long.MAX_VALUE,
                Long.MAX_VALUE,
                Long.MAX_VALUE,
                -27273042329618L,
                -27273042329609L),
            new ShapeGeometry(
                false,
                Long.MAX_VALUE,
                Long.MAX_VALUE,
                Long.MAX_VALUE,
                27273042316902L,
                0L,
                -27273042329612L,
                -27273042329608L,
                -27273042329616L)
        };

        // Eight command bytes (a leading 1, six 2s and a closing 0) go with 14 values, one pair
        // for each nonzero byte.
        PathData[] paths = {
            new PathData(
                new byte[] { 1, 2, 2, 2, 2, 2, 2, 0 },
                new long[] {
                    -27273042329608L, -27273042329616L,
                    -27273042329618L, -27273042329616L,
                    -27273042329618L, -27273042329609L,
                    -27273042329619L, -27273042329609L,
                    -27273042329619L, -27273042329616L,
                    -27273042329610L, -27273042329616L,
                    -27273042329606L, -27273042329611L
                },
                0L,
                0L,
                (byte)1,
                true,
                true)
        };

        // These become the last two constructor arguments, in top-left then bottom-right order.
        GuidePair topLeft = new GuidePair(-27273042329618L, -27273042329609L);
        GuidePair bottomRight = new GuidePair(-27273042329619L, -27273042329621L);

        return new Geometry2DPPTXUnsupportedProps(adjustments, formulas, steps, geometries, paths, topLeft, bottomRight);
    }
}
