/*
 * Builds one fixed preset geometry description from constant tables. A single static factory
 * passes five arrays and two guide pairs to the Geometry2DPPTXUnsupportedProps constructor: one
 * adjustment, a formula list, a step list, one shape geometry entry and an empty path list. The
 * constant values are shared between tables; for example 4653 is the adjustment value and also
 * appears, with its negation, in the first formula and in the shape geometry entry. Nothing is
 * cached or shared between calls.
 */
package com.aspose.slides;

/**
 * Holds only the static factory and has no state, so callers never need an instance.
 */
public class GeometryPresetsOne {
    /**
     * Returns a newly allocated object on every call, so a caller may change the result without
     * affecting later calls.
     */
    public static Geometry2DPPTXUnsupportedProps create() {
        // The formula table has 25 entries. Only the thirteenth is named ("idx"), and only the
        // last five pass true as their final flag. Of the eight steps, only the seventh has 0 as
        // its third value. Three of the shape geometry fields are Long.MAX_VALUE. The path data
        // array is empty, unlike GeometryPresetsTwo, which supplies one path.
        Geometry2DPPTXUnsupportedProps obj = new Geometry2DPPTXUnsupportedProps(
                new GuideAdjustment[] { new GuideAdjustment("", 4653) },
                new GeometryFormula[] { new GeometryFormula("", (byte) 11, -4653, 27273042316901L, 4653, false),
                        new GeometryFormula("", (byte) 0, -27273042329602L, 4969, 21699, false),
                        new GeometryFormula("", (byte) 0, -27273042329602L, 6215, 21600, false),
                        new GeometryFormula("", (byte) 0, -27273042329602L, 13135, 21600, false),
                        new GeometryFormula("", (byte) 0, -27273042329602L, 16640, 21600, false),
                        new GeometryFormula("", (byte) 0, -27273042329603L, 7570, 21600, false),
                        new GeometryFormula("", (byte) 0, -27273042329603L, 16515, 21600, false),
                        new GeometryFormula("", (byte) 0, -27273042329603L, -27273042329612L, 100000, false),
                        new GeometryFormula("", (byte) 1, -27273042329618L, 0, -27273042329619L, false),
                        new GeometryFormula("", (byte) 1, -27273042329618L, -27273042329619L, 0, false),
                        new GeometryFormula("", (byte) 0, -27273042329603L, -27273042329612L, 50000, false),
                        new GeometryFormula("", (byte) 1, -27273042329621L, -27273042329622L, 0, false),
                        new GeometryFormula("idx", (byte) 7, -27273042329632L, 2700000, 0, false),
                        new GeometryFormula("", (byte) 13, -27273042329633L, 2700000, 0, false),
                        new GeometryFormula("", (byte) 1, -27273042329606L, 0, -27273042329624L, false),
                        new GeometryFormula("", (byte) 1, -27273042329606L, -27273042329624L, 0, false),
                        new GeometryFormula("", (byte) 1, -27273042329607L, 0, -27273042329625L, false),
                        new GeometryFormula("", (byte) 1, -27273042329607L, -27273042329625L, 0, false),
                        new GeometryFormula("", (byte) 0, -27273042329602L, 1125, 21600, false),
                        new GeometryFormula("", (byte) 0, -27273042329603L, 1125, 21600, false),
                        new GeometryFormula("", (byte) 0, -27273042329602L, 1, 2, true),
                        new GeometryFormula("", (byte) 0, -27273042329603L, 1, 2, true),
                        new GeometryFormula("", (byte) 0, -27273042329601L, 3, 4, true),
                        new GeometryFormula("", (byte) 0, -27273042329601L, 1, 2, true),
                        new GeometryFormula("", (byte) 0, -27273042329601L, 1, 4, true) },
                new Geometry2DStep[] {
                        new Geometry2DStep(-27273042329606L, -27273042329609L, -27273042329634L),
                        new Geometry2DStep(-27273042329626L, -27273042329628L, -27273042329634L),
                        new Geometry2DStep(-27273042329608L, -27273042329607L, -27273042329635L),
                        new Geometry2DStep(-27273042329626L, -27273042329629L, -27273042329636L),
                        new Geometry2DStep(-27273042329606L, -27273042329611L, -27273042329636L),
                        new Geometry2DStep(-27273042329627L, -27273042329629L, -27273042329636L),
                        new Geometry2DStep(-27273042329610L, -27273042329607L, 0L),
                        new Geometry2DStep(-27273042329627L, -27273042329628L, -27273042329634L) },
                new ShapeGeometry[] {
                        new ShapeGeometry(false, 9223372036854775807L, 9223372036854775807L, 9223372036854775807L,
                                27273042316901L, -4653, 4653, -27273042329606L, -27273042329621L) },
                new PathData[] {}, new GuidePair(-27273042329626L, -27273042329628L),
                new GuidePair(-27273042329627L, -27273042329629L));
        // The local variable exists only to hold the object before it is returned; no further
        // setup is applied to it.
        return obj;
    }
}
