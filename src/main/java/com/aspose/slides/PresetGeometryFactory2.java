/*
 * Supplies one hard-coded set of preset-shape geometry data as a Geometry2DPPTXUnsupportedProps
 * value. Nothing is read from input or state: the adjustment default, formulas, steps, shape
 * geometry, path and guide pairs are all literals, so the output depends only on these tables, and
 * each call builds the whole structure anew.
 */
package com.aspose.slides;

/**
 * Defines only a static factory method and keeps no state of its own.
 */
public class PresetGeometryFactory2
{
    /**
     * Takes no parameters and has no branches, so every call returns a newly built object with the
     * same content. Each formula entry passes a name, a byte code, three long operands and a
     * boolean; only the final four, hd2, 3cd4, cd2 and cd4, pass true.
     */
    public static Geometry2DPPTXUnsupportedProps createUnsupportedProps()
    {
        // Arguments are positional: the adjustment list holding adj with default 50000, then 38
        // formulas, 4 steps, 1 shape geometry, 1 path and two guide pairs. The shape geometry
        // entry fills three of its long slots with Long.MAX_VALUE, and the path entry pairs the
        // command bytes 1, 3, 3, 0 with ten long values, followed by two zeros, the byte 1 and two
        // true flags.
        return new Geometry2DPPTXUnsupportedProps(new GuideAdjustment[]{
            new GuideAdjustment("adj", 50000L)
            },
            new GeometryFormula[]{
                new GeometryFormula("a", (byte)11, 0L, 27273042316901L, 87500L, false),
                new GeometryFormula("g0", (byte)0, -27273042329604L, -27273042329612L, 100000L, false),
                new GeometryFormula("g0w", (byte)0, -27273042329613L, -27273042329602L, -27273042329604L, false),
                new GeometryFormula("g1", (byte)1, -27273042329604L, 0L, -27273042329613L, false),
                new GeometryFormula("g2", (byte)0, -27273042329613L, -27273042329613L, -27273042329615L, false),
                new GeometryFormula("g3", (byte)0, -27273042329604L, -27273042329604L, -27273042329615L, false),
                new GeometryFormula("g4", (byte)0, -27273042329617L, 2L, 1L, false),
                new GeometryFormula("g5", (byte)1, -27273042329618L, 0L, -27273042329616L, false),
                new GeometryFormula("g6", (byte)1, -27273042329619L, 0L, -27273042329613L, false),
                new GeometryFormula("g6w", (byte)0, -27273042329620L, -27273042329602L, -27273042329604L, false),
                new GeometryFormula("g7", (byte)0, -27273042329619L, 1L, 2L, false),
                new GeometryFormula("g8", (byte)1, -27273042329622L, 0L, -27273042329613L, false),
                new GeometryFormula("dy1", (byte)0, -27273042329623L, -27273042329646L, -27273042329604L, false),
                new GeometryFormula("g10h", (byte)1, -27273042329607L, 0L, -27273042329624L, false),
                new GeometryFormula("g11h", (byte)1, -27273042329607L, -27273042329624L, 0L, false),
                new GeometryFormula("g12", (byte)0, -27273042329613L, 9598L, 32768L, false),
                new GeometryFormula("g12w", (byte)0, -27273042329627L, -27273042329602L, -27273042329604L, false),
                new GeometryFormula("g13", (byte)1, -27273042329604L, 0L, -27273042329627L, false),
                new GeometryFormula("q1", (byte)0, -27273042329604L, -27273042329604L, 1L, false),
                new GeometryFormula("q2", (byte)0, -27273042329629L, -27273042329629L, 1L, false),
                new GeometryFormula("q3", (byte)1, -27273042329630L, 0L, -27273042329631L, false),
                new GeometryFormula("q4", (byte)14, -27273042329632L, 0L, 0L, false),
                new GeometryFormula("dy4", (byte)0, -27273042329633L, -27273042329646L, -27273042329604L, false),
                new GeometryFormula("g15h", (byte)1, -27273042329607L, 0L, -27273042329634L, false),
                new GeometryFormula("g16h", (byte)1, -27273042329607L, -27273042329634L, 0L, false),
                new GeometryFormula("g17w", (byte)1, -27273042329621L, 0L, -27273042329614L, false),
                new GeometryFormula("g18w", (byte)0, -27273042329637L, 1L, 2L, false),
                new GeometryFormula("dx2p", (byte)1, -27273042329614L, -27273042329638L, -27273042329602L, false),
                new GeometryFormula("dx2", (byte)0, -27273042329639L, -1L, 1L, false),
                new GeometryFormula("dy2", (byte)0, -27273042329646L, -1L, 1L, false),
                new GeometryFormula("stAng1", (byte)5, -27273042329640L, -27273042329641L, 0L, false),
                new GeometryFormula("enAngp1", (byte)5, -27273042329640L, -27273042329646L, 0L, false),
                new GeometryFormula("enAng1", (byte)1, -27273042329643L, 0L, 21600000L, false),
                new GeometryFormula("swAng1", (byte)1, -27273042329644L, 0L, -27273042329642L, false),
                new GeometryFormula("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
                new GeometryFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
                new GeometryFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                new GeometryFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
                },
                new Geometry2DStep[]{
                    new Geometry2DStep(-27273042329610L, -27273042329609L, -27273042329647L),
                    new Geometry2DStep(-27273042329608L, -27273042329607L, -27273042329648L),
                    new Geometry2DStep(-27273042329610L, -27273042329611L, -27273042329649L),
                    new Geometry2DStep(-27273042329614L, -27273042329607L, 0L)
                    },
                    new ShapeGeometry[]{
                        new ShapeGeometry(false, 27273042316901L, 0L, 87500L,
                                Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                                -27273042329614L, -27273042329607L)
                        },
                        new PathData[]{
                            new PathData(new byte[]{ 1, 3, 3, 0 }, new long[]{
                                -27273042329610L, -27273042329611L,
                                -27273042329602L, -27273042329646L,
                                -27273042329649L, -27273042329648L,
                                -27273042329638L, -27273042329624L,
                                -27273042329642L, -27273042329645L
                            }, 0L, 0L, (byte)1, true, true)
                        },
                        new GuidePair(-27273042329628L, -27273042329635L),
                        new GuidePair(-27273042329614L, -27273042329636L));
    }
}
