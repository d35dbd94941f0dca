/*
 * Returns a fixed, hard-coded set of unsupported PPTX geometry properties: an empty
 * guide-adjustment array, seven formulas, twelve path steps, a null argument, an empty path-data
 * array and two guide pairs. Nothing is read from input, the long constants are passed to the
 * constructors exactly as written, and the factory keeps no state of its own.
 */
package com.aspose.slides;

public class Geometry2DUnsupportedPropsFactory {
    public static Geometry2DPPTXUnsupportedProps createUnsupportedProps() {
        // Each call builds a new props object with new arrays, so changing the returned arrays
        // does not affect later calls. Every formula has an empty name, and only the last three
        // have their final flag set to true.
        return new Geometry2DPPTXUnsupportedProps(
                new GuideAdjustment[]{},
                new GeometryFormula[]{
                        new GeometryFormula("", (byte) 10, -27273042329602L, -27273042329603L, 0L, false),
                        new GeometryFormula("", (byte) 0, 1L, -27273042329612L, 20L, false),
                        new GeometryFormula("", (byte) 1, 0L, -27273042329611L, -27273042329613L, false),
                        new GeometryFormula("", (byte) 1, 0L, -27273042329610L, -27273042329613L, false),
                        new GeometryFormula("", (byte) 0, -27273042329601L, 1L, 2L, true),
                        new GeometryFormula("", (byte) 0, -27273042329601L, 3L, 4L, true),
                        new GeometryFormula("", (byte) 0, -27273042329601L, 1L, 4L, true)
                },
                new Geometry2DStep[]{
                        new Geometry2DStep(-27273042329608L, -27273042329609L, -27273042329616L),
                        new Geometry2DStep(-27273042329608L, -27273042329613L, -27273042329616L),
                        new Geometry2DStep(-27273042329608L, -27273042329614L, -27273042329616L),
                        new Geometry2DStep(-27273042329608L, -27273042329611L, -27273042329616L),
                        new Geometry2DStep(-27273042329613L, -27273042329609L, -27273042329617L),
                        new Geometry2DStep(-27273042329615L, -27273042329609L, -27273042329617L),
                        new Geometry2DStep(-27273042329613L, -27273042329611L, -27273042329618L),
                        new Geometry2DStep(-27273042329615L, -27273042329611L, -27273042329618L),
                        new Geometry2DStep(-27273042329610L, -27273042329609L, 0L),
                        new Geometry2DStep(-27273042329610L, -27273042329613L, 0L),
                        new Geometry2DStep(-27273042329610L, -27273042329614L, 0L),
                        new Geometry2DStep(-27273042329610L, -27273042329611L, 0L)
                },
                null,
                new PathData[]{},
                new GuidePair(-27273042329613L, -27273042329613L),
                new GuidePair(-27273042329615L, -27273042329614L));
    }
}
