/*
 * Static 2D helpers over Span points and GeometryMath rectangles: polar offsets, point arithmetic,
 * bounds accumulation, fitting a rectangle inside a boundary, segment and circle tests, and cubic
 * Bezier sampling. clipToRect and offsetPointInRect take their shift from ComputeRectDelta, and
 * sampleBezierCurve builds control points with the private add, scale and subtract helpers before
 * evaluating cubicBezierPoint.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.ms.System.MathHelper;

public class GeometryUtils
{

    public static Span polarOffset(double angleDegrees, double radius, Span center)
    {
        // Degrees become radians reduced modulo a full turn; e.g. angle 90, radius 10, center
        // (0,0) gives about (0,10).
        double angleRad = angleDegrees * (Math.PI / 180.0) % (2 * Math.PI);
        double newX = center.getX() + radius * MathHelper.cos(angleRad);
        double newY = center.getY() + radius * MathHelper.sin(angleRad);
        return new Span((float)newX, (float)newY);
    }

    private static Span scalePoint(Span point, float factor)
    {
        return new Span(point.getX() * factor, point.getY() * factor);
    }

    public static Span translatePoint(Span p, float dx, float dy)
    {
        // With both offsets zero the same instance comes back rather than a new one.
        return (dx != 0 || dy != 0) ? new Span(p.getX() + dx, p.getY() + dy) : p;
    }

    public static Span offsetPointInRect(Span p, float width, float height, GeometryMath transform)
    {
        // A rectangle of the given size at p is shifted to fit in the normalized transform
        // rectangle, and its shifted top-left is returned.
        GeometryMath newRect = new GeometryMath(p.getX(), p.getY(), width, height);
        return clipToRect(newRect, transform.normalize());
    }

    private static Span addPoints(Span a, Span b)
    {
        return new Span(a.getX() + b.getX(), a.getY() + b.getY());
    }

    private static Span cubicBezierPoint(Span p0, Span p1, Span p2, Span p3, float t)
    {
        // Bernstein weights: a for p0, c for p1, d for p2, b for p3; at t = 0.5 they are 0.125,
        // 0.375, 0.375 and 0.125.
        float u = 1 - t;
        float a = (float) MathHelper.pow(u, 3);
        float b = (float) MathHelper.pow(t, 3);
        float c = 3 * t * u * u;
        float d = 3 * t * t * u;

        return new Span(
            a * p0.getX() + c * p1.getX() + d * p2.getX() + b * p3.getX(),
            a * p0.getY() + c * p1.getY() + d * p2.getY() + b * p3.getY()
        );
    }

    public static Span clipToRect(GeometryMath rect, GeometryMath boundaryRect)
    {
        // The returned corner comes from the rectangle as given, while the shift is measured on
        // normalized copies.
        Span topLeft = new Span(rect.getX(), rect.getY());
        float[] deltaX = new float[1];
        float[] deltaY = new float[1];

        // The boundary goes first, so a rectangle at left -10 inside a 0 to 100 boundary gets dx =
        // 10.
        boolean result = ComputeRectDelta(boundaryRect.normalize(), rect.normalize(), deltaX, deltaY);
        float dx = deltaX[0];
        float dy = deltaY[0];
        if (result) {
            return translatePoint(topLeft.copy(), dx, dy);
        }
        return topLeft;
    }

    public static GeometryMath unionRects(GeometryMath[] rects)
    {
        if (rects.length == 0) return GeometryMath.EMPTY;
        // A single rectangle is returned as is, without normalizing.
        if (rects.length == 1) return rects[0];

        GeometryMath base = rects[0].normalize();

        float minLeft = base.getLeft();
        float maxRight = base.getRight();
        float minTop = base.getTop();
        float maxBottom = base.getBottom();

        for (int i = 1; i < rects.length; i++)
        {
            GeometryMath r = rects[i].normalize();
            minLeft = MathHelper.min(r.getLeft(), minLeft);
            maxRight = MathHelper.max(r.getRight(), maxRight);
            minTop = MathHelper.min(r.getTop(), minTop);
            maxBottom = MathHelper.max(r.getBottom(), maxBottom);
        }
        return new GeometryMath(minLeft, minTop, maxRight - minLeft, maxBottom - minTop);
    }

    public static void accumulateBounds(Span point, float[] minX, float[] minY, float[] maxX, float[] maxY)
    {
        // Existing values take part in the comparison, so the arrays must be seeded before the
        // first point.
        minX[0] = MathHelper.min(minX[0], point.getX());
        maxX[0] = MathHelper.max(maxX[0], point.getX());
        minY[0] = MathHelper.min(minY[0], point.getY());
        maxY[0] = MathHelper.max(maxY[0], point.getY());
    }

    public static boolean segmentIntersectsCircle(Span start, Span end, Span center, double radius)
    {
        Vector2D d = new Vector2D(end.getX() - start.getX(), end.getY() - start.getY());
        Vector2D f = new Vector2D(start.getX() - center.getX(), start.getY() - center.getY());

        // Substituting start + t·d into the circle equation gives a·t² + b·t + c = 0; e.g. segment
        // (0,0) to (10,0), center (5,0), radius 2 gives a = 100, b = -100, c = 21 and roots 0.3
        // and 0.7.
        double a = d.dot(d.copy());
        double b = 2 * f.dot(d.copy());
        double c = f.dot(f.copy()) - radius * radius;

        double discriminant = b * b - 4 * a * c;

        if (discriminant < 0)
        {
            return false;
        }
        discriminant = MathHelper.sqrt(discriminant);
        double t1 = (-b - discriminant) / (2 * a);
        double t2 = (-b + discriminant) / (2 * a);

        // True only when a root lies on the segment, meaning it crosses the circle boundary; a
        // segment wholly inside the circle has both roots outside 0..1 and yields false.
        return (t1 >= 0 && t1 <= 1) || (t2 >= 0 && t2 <= 1);
    }

    /**
     * Writes into deltaX and deltaY the shift that moves rectB inside rectA and returns whether
     * any shift is needed; right and bottom are checked after left and top, so when rectB
     * overflows both sides the right or bottom shift wins.
     */
    public static boolean ComputeRectDelta(GeometryMath rectA, GeometryMath rectB, float[] deltaX, float[] deltaY)
    {
        boolean result = false;
        deltaY[0] = 0.0f;
        deltaX[0] = 0.0f;
        float delta = rectA.getLeft() - rectB.getLeft();
        if (delta > 0.0f)
        {
            deltaX[0] = delta;
        }
        delta = rectA.getRight() - rectB.getRight();
        if (delta < 0.0f)
        {
            deltaX[0] = delta;
        }
        delta = rectA.getTop() - rectB.getTop();
        if (delta > 0.0f)
        {
            deltaY[0] = delta;
        }
        delta = rectA.getBottom() - rectB.getBottom();
        if (delta < 0.0f)
        {
            deltaY[0] = delta;
        }
        if ((deltaX[0] != 0.0f) || (deltaY[0] != 0.0f))
        {
            result = true;
        }
        return result;
    }

    // Samples the segment from p1 to p2 at 11 points, with control points derived from the neighbours p0 and p3.
    public static Span[] sampleBezierCurve(Span p0, Span p1, Span p2, Span p3)
    {
        // d1 is the segment length; d2 and d3 are the chords across p1 and p2 that size the two
        // tangents.
        double d1 = distance(p1.copy(), p2.copy());
        double d2 = distance(p0.copy(), p2.copy());
        double d3 = distance(p1.copy(), p3.copy());
        Span start = p1.copy();
        Span c2 = new Span();
        Span c3 = new Span();
        Span end = new Span();
        Span e2;

        if (d2 / 6 < d1 / 2 && d3 / 6 < d1 / 2)
        {
            // When both chords are short relative to d1, fixed factors are used: 1/6 if
            // Span.sameDirection holds for the pair, else 1/3.
            float f1 = Span.sameDirection(p0, p1) ? (1f / 6) : (1f / 3);
            addPoints(p1.copy(), scalePoint(subtractPoints(p2.copy(), p0.copy()).copy(), f1).copy()).copyTo(c2);
            float f2 = !Span.sameDirection(p2, p3) ? (1f / 3) : (1f / 6);
            e2 = addPoints(p2.copy(), scalePoint(subtractPoints(p1.copy(), p3.copy()).copy(), f2).copy());
        } else
        {
            if (d2 / 6 >= d1 / 2 && d3 / 6 >= d1 / 2)
            {
                // Factor (d1/2)/d2 makes the control offset exactly d1/2 long, e.g. d1 = 2 and d2
                // = 12 gives 1/12 of a length-12 vector; a zero chord gives factor 0, which puts
                // the control point on the endpoint.
                float f1 = d2 == 0 ? 0 : (float) ((d1 / 2) / d2);
                addPoints(p1.copy(), scalePoint(subtractPoints(p2.copy(), p0.copy()).copy(), f1).copy()).copyTo(c2);
                float f2 = d3 != 0 ? (float) ((d1 / 2) / d3) : 0;
                e2 = addPoints(p2.copy(), scalePoint(subtractPoints(p1.copy(), p3.copy()).copy(), f2).copy());
            } else
            {
                Span c1Local = p1.copy();
                Span c2Local = p2.copy();
                if (d2 / 6 >= d1 / 2)
                {
                    float f1 = d2 == 0 ? 0 : (float) ((d1 / 2) / d2);
                    addPoints(c1Local.copy(), scalePoint(subtractPoints(c2Local.copy(), p0.copy()).copy(), f1).copy()).copyTo(c2);
                    // This reduces to (d1/2)/d2, so here both tangents are scaled by the long
                    // chord d2; the else branch below uses d3 for both.
                    float f2 = d3 != 0 && d2 != 0 ? (float) ((d1 / 2) / d3 * (d3 / d2)) : 0;
                    e2 = addPoints(p2.copy(), scalePoint(subtractPoints(p1.copy(), p3.copy()).copy(), f2).copy());
                } else
                {
                    float f1 = d2 != 0 && d3 != 0 ? (float) ((d1 / 2) / d2 * (d2 / d3)) : 0;
                    addPoints(c1Local.copy(), scalePoint(subtractPoints(c2Local.copy(), p0.copy()).copy(), f1).copy()).copyTo(c2);
                    float f2 = d3 != 0 ? (float) ((d1 / 2) / d3) : 0;
                    e2 = addPoints(p2.copy(), scalePoint(subtractPoints(p1.copy(), p3.copy()).copy(), f2).copy());
                }
            }
        }
        e2.copyTo(c3);
        p2.copyTo(end);

        Span[] result = (Span[]) com.aspose.slides.ms.System.ArrayHelper.toJavaArray(com.aspose.slides.ms.System.ArrayHelper.createInstance(com.aspose.slides.internal.runtime.TypeHelper.typeOf(Span.class), 11));

        // Eleven samples at t = 0, 0.1, ..., 1, so the first equals p1 and the last equals p2.
        for (int i = 0; i <= 10; i++)
        {
            float t = i / 10f;
            cubicBezierPoint(start.copy(), c2.copy(), c3.copy(), end.copy(), t).copyTo(result[i]);
        }
        return result;
    }

    private static double distance(Span p1, Span p2)
    {
        return MathHelper.sqrt(MathHelper.pow(p1.getX() - p2.getX(), 2) + MathHelper.pow(p1.getY() - p2.getY(), 2));
    }

    private static Span subtractPoints(Span a, Span b)
    {
        return new Span(a.getX() - b.getX(), a.getY() - b.getY());
    }
}
