/*
 * Builds one fixed geometry preset each time it is called: no adjustments, six named formulas
 * ("ir", "ib", "3cd4", "cd4", "wd4", "hd4"), three steps, a null fourth argument, one path and two
 * guide pairs. The path has seven command bytes, six of them non-zero, and twelve coordinates in a
 * 2 by 2 path space. Every call allocates a new object graph, so callers may change the result
 * without affecting later calls.
 */
package com.aspose.slides;

public class Geometry2DPresets {
    public static Geometry2DPPTXUnsupportedProps createUnsupportedProps() {
        return new Geometry2DPPTXUnsupportedProps(
                new GuideAdjustment[0],
                new GeometryFormula[]{
                        new GeometryFormula("ir", (byte) 0, -27273042329602l, 3L, 4L, false),
                        new GeometryFormula("ib", (byte) 0, -27273042329603l, 3L, 4L, false),
                        new GeometryFormula("3cd4", (byte) 0, -27273042329601l, 3L, 4L, true),
                        new GeometryFormula("cd4", (byte) 0, -27273042329601l, 1L, 4L, true),
                        new GeometryFormula("wd4", (byte) 0, -27273042329602l, 1L, 4L, true),
                        new GeometryFormula("hd4", (byte) 0, -27273042329603l, 1L, 4L, true),
                },
                new Geometry2DStep[]{
                        new Geometry2DStep(-27273042329606l, -27273042329609l, -27273042329614l),
                        new Geometry2DStep(-27273042329606l, -27273042329607l, -27273042329614l),
                        new Geometry2DStep(-27273042329606l, -27273042329611l, -27273042329615l),
                },
                null,
                new PathData[]{
                        new PathData(new byte[]{1, 2, 2, 2, 2, 2, 0},
                                new long[]{0L, 0L, 2L, 0L, 1L, 1L, 2L, 2L, 0L, 2L, 1L, 1L}, 2L, 2L, (byte) 1, true, true)
                },
                new GuidePair(-27273042329616l, -27273042329617l),
                new GuidePair(-27273042329612l, -27273042329613l)
        );
    }
}
