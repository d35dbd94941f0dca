/*
 * Supplies one fixed preset geometry as a Geometry2DPPTXUnsupportedProps built entirely from
 * literal tables, with nothing computed at run time. Each call constructs new arrays and objects,
 * so a caller that changes one result does not affect the next call.
 */
package com.aspose.slides;

public class PresetGeometryData2
{

    public static Geometry2DPPTXUnsupportedProps createPreset()
    {
        // The arguments are, in order: one guide adjustment built from 50000; eleven formulas,
        // each with a byte code, three long operands and a flag; four steps of three values; one
        // shape geometry entry; one path of seven command bytes over twelve long operands; and two
        // guide pairs. All long values are passed through exactly as written.
        return new Geometry2DPPTXUnsupportedProps(
            new GuideAdjustment[] { new GuideAdjustment("", 50000) },
            new GeometryFormula[] {
                new GeometryFormula("", (byte)0, 100000, -27273042329602L, -27273042329604L, false),
                new GeometryFormula("", (byte)11, 0, 27273042316901L, -27273042329612L, false),
                new GeometryFormula("", (byte)0, -27273042329604L, -27273042329613L, 100000, false),
                new GeometryFormula("", (byte)1, -27273042329610L, 0, -27273042329614L, false),
                new GeometryFormula("", (byte)0, -27273042329615L, 1, 2, false),
                new GeometryFormula("", (byte)1, -27273042329615L, 0, -27273042329614L, false),
                new GeometryFormula("", (byte)3, -27273042329617L, -27273042329614L, -27273042329608L, false),
                new GeometryFormula("", (byte)3, -27273042329617L, -27273042329615L, -27273042329610L, false),
                new GeometryFormula("", (byte)0, -27273042329601L, 3, 4, true),
                new GeometryFormula("", (byte)0, -27273042329601L, 1, 2, true),
                new GeometryFormula("", (byte)0, -27273042329601L, 1, 4, true)
            },
            new Geometry2DStep[] {
                new Geometry2DStep(-27273042329616L, -27273042329609L, -27273042329620L),
                new Geometry2DStep(-27273042329614L, -27273042329607L, -27273042329621L),
                new Geometry2DStep(-27273042329616L, -27273042329611L, -27273042329622L),
                new Geometry2DStep(-27273042329610L, -27273042329607L, 0)
            },
            new ShapeGeometry[] {
                new ShapeGeometry(false, 27273042316901L, 0, -27273042329612L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329615L, -27273042329609L)
            },
            new PathData[] {
                new PathData(
                    new byte[] { 1, 2, 2, 2, 2, 2, 0 },
                    new long[] { -27273042329608L, -27273042329609L, -27273042329615L, -27273042329609L, -27273042329610L, -27273042329607L, -27273042329615L, -27273042329611L, -27273042329608L, -27273042329611L, -27273042329614L, -27273042329607L },
                    0, 0, (byte)1, true, true
                )
            },
            new GuidePair(-27273042329618L, -27273042329609L),
            new GuidePair(-27273042329619L, -27273042329611L)
        );
    }

}
