/*
 * Builds a new Geometry2DPPTXUnsupportedProps from fixed tables on each call: no adjustments,
 * seven formulas, twelve steps, no shape geometry, empty path data and two guide pairs. The
 * constants go to the constructors unchanged.
 */
package com.aspose.slides;

public class AltGeometryPropsFactory
{
    public static Geometry2DPPTXUnsupportedProps createAltGeometryProps()
    {
        GuideAdjustment[] adjs = {};
        // Each formula gets an empty name, a byte, three long values and a boolean; only the last
        // three entries set the boolean.
        GeometryFormula[] formulas = {
            new GeometryFormula("", (byte)10, -27273042329602L, -27273042329603L, 0, false),
            new GeometryFormula("", (byte)0, 1, -27273042329612L, 20, false),
            new GeometryFormula("", (byte)1, 0, -27273042329611L, -27273042329613L, false),
            new GeometryFormula("", (byte)1, 0, -27273042329610L, -27273042329613L, false),
            new GeometryFormula("", (byte)0, -27273042329601L, 1, 2, true),
            new GeometryFormula("", (byte)0, -27273042329601L, 3, 4, true),
            new GeometryFormula("", (byte)0, -27273042329601L, 1, 4, true)
        };
        // The last four steps pass 0 as their third value, where the first eight pass constants.
        Geometry2DStep[] steps = {
            new Geometry2DStep(-27273042329608L, -27273042329609L, -27273042329616L),
            new Geometry2DStep(-27273042329608L, -27273042329613L, -27273042329616L),
            new Geometry2DStep(-27273042329608L, -27273042329614L, -27273042329616L),
            new Geometry2DStep(-27273042329608L, -27273042329611L, -27273042329616L),
            new Geometry2DStep(-27273042329613L, -27273042329609L, -27273042329617L),
            new Geometry2DStep(-27273042329615L, -27273042329609L, -27273042329617L),
            new Geometry2DStep(-27273042329613L, -27273042329611L, -27273042329618L),
            new Geometry2DStep(-27273042329615L, -27273042329611L, -27273042329618L),
            new Geometry2DStep(-27273042329610L, -27273042329609L, 0),
            new Geometry2DStep(-27273042329610L, -27273042329613L, 0),
            new Geometry2DStep(-27273042329610L, -27273042329614L, 0),
            new Geometry2DStep(-27273042329610L, -27273042329611L, 0)
        };

        PathData[] pathData = {};
        // null fills the shape-geometry slot, whereas GeometryPropsFactory passes two entries
        // there.
        return new Geometry2DPPTXUnsupportedProps(adjs, formulas, steps, null, pathData, new GuidePair(-27273042329613L, -27273042329613L), new GuidePair(-27273042329615L, -27273042329614L));
    }
}
