/*
 * Builds a fresh Geometry2DPPTXUnsupportedProps from fixed tables on each call. The tables are
 * twelve GeometryFormula entries, four Geometry2DStep entries and two GuidePair values, with an
 * empty adjustment array and an empty PathData array. Every array is created inside the method, so
 * changing one result's arrays does not affect the result of another call.
 */
package com.aspose.slides;

public class GeometryTemplates
{
    public static Geometry2DPPTXUnsupportedProps createDefaultGeometry()
	{
            // The last three formulas pass true as their final argument, and the first nine pass
            // false.
            final GeometryFormula[] geometries =
            {
                new GeometryFormula("", (byte)0, -27273042329604L, 3L, 8L, false),
                new GeometryFormula("", (byte)1, -27273042329607L, 0L, -27273042329612L, false),
                new GeometryFormula("", (byte)1, -27273042329607L, -27273042329612L, 0L, false),
                new GeometryFormula("", (byte)0, -27273042329604L, 9L, 32L, false),
                new GeometryFormula("", (byte)1, -27273042329606L, 0L, -27273042329615L, false),
                new GeometryFormula("", (byte)1, -27273042329606L, -27273042329615L, 0L, false),
                new GeometryFormula("", (byte)0, -27273042329604L, 3L, 16L, false),
                new GeometryFormula("", (byte)1, -27273042329617L, 0L, -27273042329618L, false),
                new GeometryFormula("", (byte)1, -27273042329613L, -27273042329618L, 0L, false),
                new GeometryFormula("", (byte)0, -27273042329601L, 1L, 4L, true),
                new GeometryFormula("", (byte)0, -27273042329601L, 1L, 2L, true),
                new GeometryFormula("", (byte)0, -27273042329601L, 3L, 4L, true)
            };
            
            final Geometry2DStep[] paths =
            {
                new Geometry2DStep(-27273042329610L,-27273042329607L,0L),
                new Geometry2DStep(-27273042329606L,-27273042329611L,-27273042329621L),
                new Geometry2DStep(-27273042329608L,-27273042329607L,-27273042329622L),
                new Geometry2DStep(-27273042329606L,-27273042329609L,-27273042329623L)
            };
		
        // The fourth argument is null, while the adjustment and path-data arguments are empty
        // arrays.
        return new Geometry2DPPTXUnsupportedProps(new GuideAdjustment[0],
            geometries,
            paths,
            null,
            new PathData[] {},
            new GuidePair(-27273042329608L, -27273042329609L),
            new GuidePair(-27273042329610L, -27273042329611L));
    }
}
