/*
 * Tests preset geometry evaluation. The points helper sets a preset's first adjust value, computes
 * guides for a 200 by 100 point shape given in EMU (12700 per point), builds the first path and
 * prints its points rounded to whole numbers. The remaining tests check guide pinning, angle
 * guides, formula strings and how PathData continues coordinates from one command to the next.
 */
package com.aspose.slides;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.drawing.Span;
import org.junit.Test;

public class PresetGeometryPathTest {
    // Pentagon arrow preset: x1 = r - ss * pin(0, adj, 100000 * w / ss) / 100000.
    private static String points(long adj) {
        return points(PresetGeometries.createPresetGeometry(), adj);
    }

    private static String points(Geometry2DPPTXUnsupportedProps props, long adj) {
        // calculateAdjustValues fills types[0] and values[0], which toPath then reads to place the
        // points.
        props.getAdjustValues()[0].setRawValue(adj);
        byte[][] types = new byte[1][];
        double[][] values = new double[1][];
        new PptxGeometry(props).calculateAdjustValues(200 * 12700, 100 * 12700, types, values);
        GeometryPath path = props.getPaths()[0].toPath(props, values[0], types[0], 0, 0, 0, 0);
        StringBuilder sb = new StringBuilder();
        for (Span p : path.getPath().getPathPoints())
            sb.append(Math.round(p.getX())).append(',').append(Math.round(p.getY())).append(' ');
        return sb.toString().trim();
    }

    @Test
    public void pathPointsFollowGuides() {
        // w 200 and h 100 give ss 100, and pin caps adj at 100000 * 200 / 100 = 200000; 50000
        // gives x1 = 200 - 100 * 50000 / 100000 = 150.
        assertEquals("0,0 150,0 200,50 150,100 0,100", points(50000));
    }

    @Test
    public void notchedArrowPathHasItsSixPoints() {
        // The notched arrow adds a sixth point at the notch, (50, 50) for the same adjust value.
        assertEquals("0,0 150,0 200,50 150,100 0,100 50,50", points(PresetGeometryData2.createPreset(), 50000));
    }

    @Test
    public void curvedArrowGuidesUseThePinnedThirdAdjustment() {
        // On a 100 x 100 shape adj3 is capped at 91651.5, so ss * adj3 / 100000 is 91.65, not 150.
        Geometry2DPPTXUnsupportedProps props = PresetGeometryDataFactory.create();
        props.getAdjustValues()[2].setRawValue(150000);
        byte[][] types = new byte[1][];
        double[][] values = new double[1][];
        new PptxGeometry(props).calculateAdjustValues(100, 100, types, values);
        assertEquals(91.65f, props.evaluate(values[0], types[0], -27273042329627L), 0.01f);
    }

    @Test
    public void adjustmentIsPinnedToItsMaximum() {
        // 25000 gives x1 = 200 - 25 = 175; 300000 is pinned to 200000, so x1 = 200 - 200 = 0.
        assertEquals("0,0 175,0 200,50 175,100 0,100", points(25000));
        assertEquals("0,0 0,0 200,50 0,100 0,100", points(300000));
    }

    @Test
    public void angleGuidesUseTheCircleConstant() {
        Geometry2DPPTXUnsupportedProps props = PresetGeometries.createPresetGeometry();
        byte[][] types = new byte[1][];
        double[][] values = new double[1][];
        new PptxGeometry(props).calculateAdjustValues(10, 10, types, values);
        assertEquals(270f, props.evaluateAngle(values[0], types[0], -27273042329618L), 0f);
    }

    @Test
    public void formulaStringsKeepOperatorMeaning() {
        GeometryFormula[] none = new GeometryFormula[0];
        // Code 2 writes its three arguments as (a+b)/c.
        assertEquals("(1+2)/3", new GeometryFormula("g", (byte) 2, 1L, 2L, 3L)
                .toFormulaString(none, new GuideAdjustment[0], new String[0]));
        // Code 11 writes nested if calls, each testing a difference of the arguments, first 0-5
        // and then 5-10.
        assertEquals("if(0-5,0,if(5-10,10,5))", new GeometryFormula("g", (byte) 11, 0L, 5L, 10L)
                .toFormulaString(none, new GuideAdjustment[0], new String[0]));
    }

    @Test
    public void pathsContinueFromTheLastEndPoint() {
        PathData lines = new PathData("M0 5 L10 20 l5 5", 100, 100);
        // Lower-case l is relative: from (10, 20), l5 5 ends at (15, 25).
        assertArrayEquals(new long[] { 0, 5, 10, 20, 15, 25 }, lines.getCoordinates());

        PathData curves = new PathData("M0 0 s10 10 20 0 10 10 20 0", 100, 100);
        // Each s segment's first control point is the current point, (0, 0) and then (20, 0), and
        // its relative pairs are added to the previous end point, so the second segment ends at
        // (40, 0).
        assertArrayEquals(new long[] { 0, 0, 0, 0, 10, 10, 20, 0, 20, 0, 30, 10, 40, 0 },
                curves.getCoordinates());

        PathData path = new PathData("M0 0 L-10 20 X10 40 Y30 60 ", 100, 100,
                new PptxGeometry(PresetGeometries.createPresetGeometry()), null, null,
                new Dictionary<String, Double>());
        // M gives 1, L gives 2, and both X and Y give 3.
        assertArrayEquals(new byte[] { 1, 2, 3, 3 }, path.getCommandTypes());
        long[] c = path.getCoordinates();
        // A negative coordinate is kept as given.
        assertEquals(-10, c[2]);
        assertEquals(20, c[4]);
        assertEquals(20, c[5]);
        assertEquals(20, c[8]);
        assertEquals(20, c[9]);
    }
}
