/*
 * Builds one fixed preset geometry from constant tables: adjust values adj1 and adj2, each
 * defaulting to 25000, eighteen named formulas, four Geometry2DStep entries, two ShapeGeometry
 * entries, one PathData and two guide pairs, all passed to a single Geometry2DPPTXUnsupportedProps
 * constructor. Each call returns a new object built from the same literals, with no input and no
 * branching.
 */
package com.aspose.slides;

public class PresetGeometryFactory {

    public static Geometry2DPPTXUnsupportedProps createPresetGeometry() {
        Geometry2DPPTXUnsupportedProps preset = new Geometry2DPPTXUnsupportedProps(
                new GuideAdjustment[]{
                        new GuideAdjustment("adj1", 25000),
                        new GuideAdjustment("adj2", 25000)
                },
                new GeometryFormula[]{
                        new GeometryFormula("maxAdj", (byte) 0, 50000, -27273042329602L, -27273042329604L, false),
                        new GeometryFormula("a1", (byte) 11, 0, 27273042316901L, -27273042329612L, false),
                        new GeometryFormula("a2", (byte) 11, 0, 27273042316902L, -27273042329612L, false),
                        new GeometryFormula("x1", (byte) 0, -27273042329604L, -27273042329613L, 200000, false),
                        new GeometryFormula("x2", (byte) 0, -27273042329604L, -27273042329613L, 100000, false),
                        new GeometryFormula("dx3", (byte) 0, -27273042329604L, -27273042329614L, 100000, false),
                        new GeometryFormula("x3", (byte) 1, -27273042329610L, 0, -27273042329617L, false),
                        new GeometryFormula("x4", (byte) 2, -27273042329610L, -27273042329618L, 2, false),
                        new GeometryFormula("il", (byte) 0, -27273042329625L, -27273042329613L, -27273042329612L, false),
                        new GeometryFormula("adjm", (byte) 8, -27273042329613L, -27273042329614L, 0, false),
                        new GeometryFormula("it", (byte) 0, -27273042329626L, -27273042329621L, -27273042329612L, false),
                        new GeometryFormula("irt", (byte) 0, -27273042329625L, -27273042329614L, -27273042329612L, false),
                        new GeometryFormula("ir", (byte) 1, -27273042329610L, 0, -27273042329623L, false),
                        new GeometryFormula("wd3", (byte) 0, -27273042329602L, 1L, 3, true),
                        new GeometryFormula("hd3", (byte) 0, -27273042329603L, 1L, 3, true),
                        new GeometryFormula("cd4", (byte) 0, -27273042329601L, 1L, 4, true),
                        new GeometryFormula("cd2", (byte) 0, -27273042329601L, 1L, 2, true),
                        new GeometryFormula("3cd4", (byte) 0, -27273042329601L, 3, 4, true)
                },
                new Geometry2DStep[]{
                        new Geometry2DStep(-27273042329619L, -27273042329607L, 0),
                        new Geometry2DStep(-27273042329606L, -27273042329611L, -27273042329627L),
                        new Geometry2DStep(-27273042329615L, -27273042329607L, -27273042329628L),
                        new Geometry2DStep(-27273042329606L, -27273042329609L, -27273042329629L)
                },
                new ShapeGeometry[]{
                        new ShapeGeometry(
                                false,
                                27273042316901L,
                                0,
                                -27273042329612L,
                                Long.MAX_VALUE,
                                Long.MAX_VALUE,
                                Long.MAX_VALUE,
                                -27273042329616L,
                                -27273042329609L
                        ),
                        new ShapeGeometry(
                                false,
                                27273042316902L,
                                0,
                                -27273042329612L,
                                Long.MAX_VALUE,
                                Long.MAX_VALUE,
                                Long.MAX_VALUE,
                                -27273042329618L,
                                -27273042329609L
                        )
                },
                new PathData[]{
                        new PathData(
                                new byte[]{ 1, 2, 2, 2, 0 },
                                new long[]{ -27273042329608L, -27273042329611L, -27273042329616L, -27273042329609L, -27273042329618L, -27273042329609L, -27273042329610L, -27273042329611L },
                                0, 0,
                                (byte) 1,
                                true,
                                true
                        )
                },
                new GuidePair(-27273042329620L, -27273042329622L),
                new GuidePair(-27273042329624L, -27273042329611L)
        );
        return preset;
    }
}
