/*
 * Builds one fixed preset shape geometry as a Geometry2DPPTXUnsupportedProps from literal tables:
 * a single adjust value, twelve named guide formulas, four steps, one shape geometry entry, one
 * path and two guide pairs. Nothing is read from input or state, so every call yields the same
 * description.
 */
package com.aspose.slides;

/**
 * Holds no state; its only member is the static builder.
 */
public class PresetGeometryData {
    /**
     * Returns a newly constructed object, built from newly allocated arrays, on each call.
     */
    public static com.aspose.slides.Geometry2DPPTXUnsupportedProps buildGeometry()
    {
        // The adjustment named adj defaults to 25000. The formula named a and the single shape
        // geometry entry both use the literal 27273042316901 together with 0 and 50000, so the two
        // appear in step and are edited together. The last three formulas, 3cd4, cd2 and cd4, take
        // literal operands 3 and 4, 1 and 2, and 1 and 4 with a final flag of true; all other
        // formulas pass false. The path carries 13 command bytes and 24 long values, and its
        // values, like the formula and step operands, use the same large negative literals that
        // the formulas and steps use.
        return new com.aspose.slides.Geometry2DPPTXUnsupportedProps(
                new com.aspose.slides.GuideAdjustment[] { new com.aspose.slides.GuideAdjustment("adj", 25000L) },
                new com.aspose.slides.GeometryFormula[] {
                        new com.aspose.slides.GeometryFormula("a",(byte) 11, 0L, 27273042316901L, 50000L, false),
                        new com.aspose.slides.GeometryFormula("x1",(byte) 0, -27273042329604L, -27273042329612L, 100000L, false),
                        new com.aspose.slides.GeometryFormula("x2",(byte) 1, -27273042329610L, 0L, -27273042329613L, false),
                        new com.aspose.slides.GeometryFormula("y2",(byte) 1, -27273042329611L, 0L, -27273042329613L, false),
                        new com.aspose.slides.GeometryFormula("d",(byte) 1, -27273042329602L, 0L, -27273042329603L, false),
                        new com.aspose.slides.GeometryFormula("il",(byte) 3, -27273042329616L, -27273042329608L, -27273042329613L, false),
                        new com.aspose.slides.GeometryFormula("ir",(byte) 3, -27273042329616L, -27273042329610L, -27273042329614L, false),
                        new com.aspose.slides.GeometryFormula("it",(byte) 3, -27273042329616L, -27273042329613L, -27273042329609L, false),
                        new com.aspose.slides.GeometryFormula("ib",(byte) 3, -27273042329616L, -27273042329615L, -27273042329611L, false),
                        new com.aspose.slides.GeometryFormula("3cd4",(byte) 0, -27273042329601L, 3L, 4L, true),
                        new com.aspose.slides.GeometryFormula("cd2",(byte) 0, -27273042329601L, 1L, 2L, true),
                        new com.aspose.slides.GeometryFormula("cd4",(byte) 0, -27273042329601L, 1L, 4L, true) },
                new com.aspose.slides.Geometry2DStep[] {
                        new com.aspose.slides.Geometry2DStep(-27273042329606L, -27273042329609L, -27273042329621L),
                        new com.aspose.slides.Geometry2DStep(-27273042329608L, -27273042329607L, -27273042329622L),
                        new com.aspose.slides.Geometry2DStep(-27273042329606L, -27273042329611L, -27273042329623L),
                        new com.aspose.slides.Geometry2DStep(-27273042329610L, -27273042329607L, 0L) },
                new com.aspose.slides.ShapeGeometry[] {
                        new com.aspose.slides.ShapeGeometry(false, 27273042316901L, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                                -27273042329613L, -27273042329609L) },
                new com.aspose.slides.PathData[] {
                        new com.aspose.slides.PathData(
                                new byte[] { 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0 },
                                new long[] { -27273042329608L, -27273042329613L, -27273042329613L,
                                        -27273042329613L, -27273042329613L, -27273042329609L, -27273042329614L,
                                        -27273042329609L, -27273042329614L, -27273042329613L, -27273042329610L,
                                        -27273042329613L, -27273042329610L, -27273042329615L, -27273042329614L,
                                        -27273042329615L, -27273042329614L, -27273042329611L, -27273042329613L,
                                        -27273042329611L, -27273042329613L, -27273042329615L, -27273042329608L,
                                        -27273042329615L },
                                0L, 0L, (byte) 1, true, true) },
                new com.aspose.slides.GuidePair(-27273042329617L, -27273042329619L),
                new com.aspose.slides.GuidePair(-27273042329618L, -27273042329620L));
    }
}
