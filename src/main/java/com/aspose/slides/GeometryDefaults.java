/*
 * Builds geometry props with empty adjustment, formula and path arrays and null for the four other
 * constructor arguments.
 */
package com.aspose.slides;

public class GeometryDefaults {

    public static Geometry2DPPTXUnsupportedProps createEmpty()
    {
        return new Geometry2DPPTXUnsupportedProps(
            new GuideAdjustment[0],
            new GeometryFormula[0],
            null,
            null,
            new PathData[] {},
            null,
            null
        );
    }

}
