/*
 * Supplies one fixed geometry description, built entirely from literal constants, for
 * box-and-whisker shapes. The single static method passes the Geometry2DPPTXUnsupportedProps
 * constructor one guide adjustment, fifteen formulas, four steps, one shape geometry, an empty
 * path data array and two guide pairs, in that argument order.
 */
package com.aspose.slides;

public class BoxWhiskerDefaults {
  /**
   * Creates new objects and arrays on every call, so no two callers share an instance.
   */
  public static Geometry2DPPTXUnsupportedProps createGeometryProps() {
    // Each array keeps its listed order. Several long literals recur across the formulas, steps,
    // shape geometry and guide pairs, so editing one occurrence does not update the others. The
    // shape geometry passes Long.MAX_VALUE for three of its arguments.
    return new Geometry2DPPTXUnsupportedProps(
            new GuideAdjustment[] {
                    new GuideAdjustment("", 8333)
            },

            new GeometryFormula[] {
                    new GeometryFormula("", (byte) 11, 0, 27_273_042_316_901L, 25_000, false),
                    new GeometryFormula("", (byte) 0, -27_273_042_329_604L, -27_273_042_329_612L, 100_000, false),
                    new GeometryFormula("", (byte) 0, -27_273_042_329_604L, -27_273_042_329_612L, 50_000, false),
                    new GeometryFormula("", (byte) 1, -27_273_042_329_610L, 0, -27_273_042_329_614L, false),
                    new GeometryFormula("", (byte) 1, -27_273_042_329_610L, 0, -27_273_042_329_613L, false),
                    new GeometryFormula("", (byte) 1, -27_273_042_329_607L, 0, -27_273_042_329_613L, false),
                    new GeometryFormula("", (byte) 1, -27_273_042_329_607L, -27_273_042_329_613L, 0, false),
                    new GeometryFormula("", (byte) 1, -27_273_042_329_611L, 0, -27_273_042_329_613L, false),
                    new GeometryFormula("", (byte) 0, -27_273_042_329_613L, 29_289, 100_000, false),
                    new GeometryFormula("", (byte) 1, -27_273_042_329_613L, -27_273_042_329_620L, 0, false),
                    new GeometryFormula("", (byte) 1, -27_273_042_329_610L, 0, -27_273_042_329_621L, false),
                    new GeometryFormula("", (byte) 1, -27_273_042_329_611L, 0, -27_273_042_329_620L, false),
                    new GeometryFormula("", (byte) 0, -27_273_042_329_601L, 3, 4, true),
                    new GeometryFormula("", (byte) 0, -27_273_042_329_601L, 1, 2, true),
                    new GeometryFormula("", (byte) 0, -27_273_042_329_601L, 1, 4, true)
            },

            new Geometry2DStep[] {
                new Geometry2DStep(-27_273_042_329_606L, -27_273_042_329_609L, -27_273_042_329_624L),
                new Geometry2DStep(-27_273_042_329_608L, -27_273_042_329_607L, -27_273_042_329_625L),
                new Geometry2DStep(-27_273_042_329_606L, -27_273_042_329_611L, -27_273_042_329_626L),
                new Geometry2DStep(-27_273_042_329_610L, -27_273_042_329_607L, 0)
            },

            new ShapeGeometry[] {
                    new ShapeGeometry(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27_273_042_316_901L, 0,
                            25_000, -27_273_042_329_608L, -27_273_042_329_613L)
            },

            new PathData[0],
            new GuidePair(-27_273_042_329_621L, -27_273_042_329_621L),
            new GuidePair(-27_273_042_329_622L, -27_273_042_329_623L)
    );
  }
}
