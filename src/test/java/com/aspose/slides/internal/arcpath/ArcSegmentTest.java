/*
 * Tests ArcSegment, which cuts the start of a path at the radius of an arrow cap. Points within
 * the radius are dropped and replaced by one straight line to where the path crosses the radius.
 * The cut can land on a line or on a cubic curve, and code 20 also moves the start inward. The
 * helpers build a Path from commands and copy a Path into a list for indexing.
 */
package com.aspose.slides.internal.arcpath;

import static org.junit.Assert.assertEquals;

import com.aspose.slides.internal.geometry.LineFormat;
import com.aspose.slides.internal.geometry.Span;
import com.aspose.slides.internal.mathutil.GeometryMath;
import com.aspose.slides.internal.paths.Path;
import com.aspose.slides.internal.paths.PathCommand;
import com.aspose.slides.internal.rendering.LineContext;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Fitting an arrow cap (codes 17-20) to the start of a path: cut at the cap's radius. */
public class ArcSegmentTest
{
    /**
     * The tolerance for all float comparisons.
     */
    private static final float E = 0.02f;

    @Test
    public void segmentsInsideTheRadiusGiveWayToOneStraightLine()
    {
        // width 4, code 18: radius 4; the wiggle inside it is dropped, the rest kept as is
        Path path = path(PathCommand.moveTo(0, 0), PathCommand.lineTo(1, 1), PathCommand.lineTo(2, -1),
                PathCommand.lineTo(10, 0), PathCommand.lineTo(10, 10));
        Segmenter.SegmentResult r = new ArcSegment(new LineContext(new LineFormat(4)), 18).convert(path);
        List<PathCommand> out = list(r.output);
        // Four commands remain: the start, the hit, then (10,0) and (10,10). (1,1) and (2,-1) are
        // about 1.41 and 2.24 from the start, inside radius 4, so they are gone.
        assertEquals(4, out.size());
        assertPoint(out.get(0), 2, 0, 0);
        float[] hit = out.get(1).getValues();
        assertEquals(4, GeometryMath.distance(0, 0, hit[0], hit[1]), E);
        // the hit lies on the segment (2,-1)-(10,0)
        assertEquals(-1 + (hit[0] - 2) / 8, hit[1], E);
        assertPoint(out.get(2), 4, 10, 0);
        assertPoint(out.get(3), 4, 10, 10);
        // the tip points from the start to the hit
        assertEquals(hit[0] / 4, r.endPoint.getX(), E);
        assertEquals(hit[1] / 4, r.endPoint.getY(), E);
    }

    @Test
    public void curveIsCutAtTheRadiusAndItsRestKeepsItsShape()
    {
        // A cubic from (0,0) with controls (0,10) and (10,10), ending at (10,0).
        Path path = path(PathCommand.moveTo(0, 0), PathCommand.cubicTo(0, 10, 10, 10, 10, 0));
        List<PathCommand> out = list(new ArcSegment(new LineContext(new LineFormat(4)), 19).convert(path).output);
        // Three commands: the start, the hit, and the remaining cubic.
        assertEquals(3, out.size());
        float[] hit = out.get(1).getValues();
        assertEquals(4, GeometryMath.distance(0, 0, hit[0], hit[1]), E);
        float[] rest = out.get(2).getValues();
        // The rest is a curve whose six values are two control points followed by its end point.
        assertEquals(8, out.get(2).getType());
        // the rest's middle point lies on the original curve
        Span mid = GeometryMath.cubicPoint(0.5f, hit[0], hit[1], rest[0], rest[1], rest[2], rest[3], rest[4], rest[5]);
        boolean onCurve = false;
        // Samples the original curve in steps of 0.001 and accepts if any sample is within 0.05 of
        // the midpoint of the cut curve.
        for (float t = 0; t <= 1; t += 0.001f)
            onCurve |= GeometryMath.nearlyEqual(mid, GeometryMath.cubicPoint(t, 0, 0, 0, 10, 10, 10, 10, 0), 0.05f);
        assertEquals(true, onCurve);
        // The cut curve still ends where the original did, at (10,0).
        assertEquals(10, rest[4], E);
        assertEquals(0, rest[5], E);
    }

    @Test
    public void code20StartsHalfItsRadiusIn()
    {
        // width 4, code 20: radius 4*sqrt(3), start moved by half of it along the line
        Path path = path(PathCommand.moveTo(0, 0), PathCommand.lineTo(0, 20));
        List<PathCommand> out = list(new ArcSegment(new LineContext(new LineFormat(4)), 20).convert(path).output);
        // The radius is 4*sqrt(3), about 6.93. Half of it, 2*sqrt(3) or about 3.46, moves the
        // start along the line toward (0,20).
        assertPoint(out.get(0), 2, 0, 2 * (float) Math.sqrt(3));
        assertPoint(out.get(out.size() - 1), 4, 0, 20);
    }

    /**
     * Checks the command type, then reads the point from the last two values, where every command
     * here carries its end point.
     */
    private static void assertPoint(PathCommand c, int type, float x, float y)
    {
        assertEquals(type, c.getType());
        float[] v = c.getValues();
        assertEquals(x, v[v.length - 2], E);
        assertEquals(y, v[v.length - 1], E);
    }

    private static Path path(PathCommand... commands)
    {
        Path p = new Path();
        for (PathCommand c : commands)
            p.add(c);
        return p;
    }

    private static List<PathCommand> list(Path p)
    {
        List<PathCommand> l = new ArrayList<>();
        for (PathCommand c : p)
            l.add(c);
        return l;
    }
}
