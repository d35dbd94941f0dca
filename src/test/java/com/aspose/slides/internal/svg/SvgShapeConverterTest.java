/*
 * Checks how SvgShapeConverter turns SVG shapes and path commands into PathFigure segments:
 * polygon point lists, smooth and quadratic curves expressed as cubics, rounded rectangles,
 * transform attributes and elliptical arcs. el builds bare elements that carry only the given
 * attributes. at compares segment points within 1e-3.
 */
package com.aspose.slides.internal.svg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.drawing.SizeF2;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.geometry.PathFigure;
import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.svgdom.StyleDictionary;
import com.aspose.slides.internal.svgparsing.PathCommand;
import org.junit.Test;

/** SVG shapes (SVG 1.1 chapters 8-9) as figures of lines and cubics. */
public class SvgShapeConverterTest {
    private final SvgShapeConverter c = new SvgShapeConverter(new LengthResolver(), new GlyphWriter(new TransformParser(new LengthResolver())));

    private static SvgElement el(String tag, String... kv) {
        SvgElement e = new SvgElement(tag, new StyleDictionary(), null);
        // Arguments come as name, value pairs; an odd count makes kv[i + 1] run past the array.
        for (int i = 0; i < kv.length; i += 2) e.attributes.setValue(kv[i], kv[i + 1]);
        return e;
    }

    private static void at(float x, float y, Span p) {
        assertEquals(x, p.getX(), 1e-3f);
        assertEquals(y, p.getY(), 1e-3f);
    }

    @Test
    public void polygonRepeatsItsFirstPointWhenOpen() {
        // The open list 0,0 10,0 10,10 gets its first pair appended, giving four points that close
        // the triangle.
        assertArrayEquals(new float[]{0, 0, 10, 0, 10, 10, 0, 0}, c.parsePoints(new SizeF2(), el("polygon", "points", "0,0 10,0 10,10"), true), 0f);
    }

    @Test
    public void smoothCubicReflectsThePreviousSecondControlPoint() {
        PathCommand prev = new PathCommand(9, 1, 2, 3, 4, 5, 6);
        // The previous command is first run through the same converter; its result is discarded
        // and only the next call is checked.
        c.buildSegments(null, new PathCommand[]{prev}, prev, false, 0, 0);
        // The start (5, 6) equals the end of prev. Its second control point (3, 4), mirrored
        // through (5, 6), gives (2*5-3, 2*6-4) = (7, 8), the new first control point; (10, 11) is
        // the end.
        Span[] p = c.buildSegments(null, new PathCommand[]{new PathCommand(11, 8, 9, 10, 11)}, prev, false, 5, 6).getPoints();
        at(7, 8, p[1]);
        at(10, 11, p[3]);
    }

    @Test
    public void quadraticBecomesTheEquivalentCubic() {
        // From (0, 0) with control (3, 3) to (6, 0), each cubic control lies two thirds of the way
        // from an end to the control point: (0,0)+2/3·(3,3) = (2, 2) and (6,0)+2/3·(-3,3) = (4,
        // 2).
        Span[] p = c.buildSegments(null, new PathCommand[]{new PathCommand(13, 3, 3, 6, 0)}, new PathCommand(0), false, 0, 0).getPoints();
        at(2, 2, p[1]);
        at(4, 2, p[2]);
    }

    @Test
    public void roundedRectCornerSpansHalfTheRadius() {
        // With rx 10 the corner segment runs from (0, 5) to (5, 0), half the radius on each side,
        // and the next segment reaches 100 - 5 = 95 along the top edge. Without a transform
        // attribute the figure keeps a null transform.
        PathFigure f = c.convertRect(el("rect", "x", "0", "y", "0", "width", "100", "height", "50", "rx", "10", "ry", "10"), new SizeF2(200, 200), true);
        assertTrue(f.isClosed());
        at(0, 5, f.getSegment(0).getPoints()[0]);
        at(5, 0, f.getSegment(0).getPoints()[3]);
        at(95, 0, f.getSegment(1).getPoints()[1]);
        assertNull(f.getTransform());
    }

    @Test
    public void transformAttributeGoesToTheFigure() {
        PathFigure f = c.convertRect(el("rect", "x", "0", "y", "0", "width", "10", "height", "10", "transform", "translate(10 5) scale(2)"), new SizeF2(200, 200), true);
        Span[] p = {new Span(1, 1)};
        // The rightmost scale(2) applies first, taking (1, 1) to (2, 2); translate(10 5) then
        // gives (12, 7).
        f.getTransform().transformPoints(p);
        at(12, 7, p[0]);
    }

    @Test
    public void transformGoesToTheTargetInsteadOfTheSource() {
        PathFigure source = new PathFigure(), target = new PathFigure();
        // Once a transform target is set, writeGlyph stores the parsed transform on the target and
        // leaves the source without one.
        source.setTransformTarget(target);
        new GlyphWriter(new TransformParser(new LengthResolver())).writeGlyph(el("g", "transform", "translate(3 4)"), source, new SizeF2());
        assertNull(source.getTransform());
        assertEquals(3f, target.getTransform().getOffsetX(), 0f);
    }

    @Test
    public void arcIsSplitIntoQuarterTurnsAndZeroRadiusIsALine() {
        PathFigure f = new PathFigure();
        // A half turn from (0, 0) to (10, 0) with radius 5 becomes two cubics that meet at (5, -5)
        // for this sweep direction.
        SvgShapeConverter.appendArcPath(new Span(0, 0), new Span(10, 0), new SizeF2(5, 5), 0, false, true, f);
        assertEquals(2, f.getCount());
        at(5, -5, f.getSegment(0).getPoints()[3]);
        at(10, 0, f.getSegment(1).getPoints()[3]);
        // A zero x radius makes a straight line, appended as the third segment, whose second point
        // is the end (10, 0).
        SvgShapeConverter.appendArcPath(new Span(0, 0), new Span(10, 0), new SizeF2(0, 5), 0, false, true, f);
        at(10, 0, f.getSegment(2).getPoints()[1]);
    }
}
