/*
 * Collects lines and cubic Beziers into figures, keeping beside each segment a mark that says
 * whether it opens or closes a figure. A segment added while no figure is open starts one, and
 * closeFigure adds the joining line and ends it. appendTo replays segments and marks in order into
 * a GraphicsPath. getBounds gives the tight box, evaluating each Bezier where its derivative along
 * one axis is zero.
 */
package com.aspose.slides.internal.paths;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.geometry.GeometryMath;
import com.aspose.slides.internal.geometry.Span;

/**
 * An outline made of figures of lines and cubic Beziers; each segment keeps its points, four for
 * a Bezier and two for a line.
 */
public class PathBuilder {
    /**
     * segments and marks grow together, so marks index i always belongs to segment i.
     */
    private final List<Span[]> segments = new List<Span[]>();
    // Per segment: 1 when it starts a figure, 2 when it closes one.
    private final List<Integer> marks = new List<Integer>();
    /**
     * First point of the open figure; null means the next added segment opens a new figure.
     */
    private Span figureStart;

    public final void startFigure() {
        figureStart = null;
    }

    // Joins the figure's last point back to its first one.
    public final void closeFigure() {
        // With no open figure, for example right after startFigure, nothing is added and no mark
        // changes.
        if (figureStart != null) {
            Span[] last = segments.get_Item(segments.size() - 1);
            addLine(last[last.length - 1], figureStart);
            // The closing line was just added with mark 0, so the last mark is that line's, and OR
            // keeps a 1 if the line were also a start.
            marks.set_Item(marks.size() - 1, marks.get_Item(marks.size() - 1) | 2);
        }
        figureStart = null;
    }

    public final void addLine(Span start, Span end) {
        add(new Span[] { start.copy(), end.copy() });
    }

    public final void addCubicCurve(Span start, Span control1, Span control2, Span end) {
        add(new Span[] { start.copy(), control1.copy(), control2.copy(), end.copy() });
    }

    public final void addBezier(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        addCubicCurve(new Span(x1, y1), new Span(x2, y2), new Span(x3, y3), new Span(x4, y4));
    }

    private void add(Span[] segment) {
        // The mark is taken before figureStart is set, so only the first segment of a figure gets
        // 1.
        marks.addItem(figureStart == null ? 1 : 0);
        if (figureStart == null) {
            figureStart = segment[0].copy();
        }
        segments.addItem(segment);
    }

    /** Adds the figures to path, each as a figure of its own. */
    public final void appendTo(com.aspose.slides.internal.drawing2d.GraphicsPath path) {
        for (int i = 0; i < segments.size(); i++) {
            Span[] s = segments.get_Item(i);
            // Marks 1, 0, 2 for line, line, closing line give startFigure, three addLine calls,
            // then closeFigure.
            if ((marks.get_Item(i) & 1) != 0) {
                path.startFigure();
            }
            if (s.length == 4) {
                path.addBezier(s[0].getX(), s[0].getY(), s[1].getX(), s[1].getY(), s[2].getX(), s[2].getY(), s[3].getX(), s[3].getY());
            } else {
                path.addLine(s[0].getX(), s[0].getY(), s[1].getX(), s[1].getY());
            }
            if ((marks.get_Item(i) & 2) != 0) {
                path.closeFigure();
            }
        }
    }

    /** The tight box of the outline: Beziers count with their extremes, not their control points. */
    public final GeometryMath getBounds() {
        if (segments.size() == 0) {
            return new GeometryMath();
        }
        // The box holds minX, minY, maxX, maxY, starting at the widest values so the first include
        // sets all four.
        float[] box = { Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE };
        for (Span[] s : segments) {
            // End points always lie on the outline; control points are left out because a Bezier
            // need not pass through them.
            include(box, s[0].getX(), s[0].getY());
            include(box, s[s.length - 1].getX(), s[s.length - 1].getY());
            if (s.length == 4) {
                for (double t : extremes(s[0].getX(), s[1].getX(), s[2].getX(), s[3].getX()))
                    include(box, at(s, t, true), at(s, t, false));
                for (double t : extremes(s[0].getY(), s[1].getY(), s[2].getY(), s[3].getY()))
                    include(box, at(s, t, true), at(s, t, false));
            }
        }
        // Width and height are max minus min; a single point gives a box of size 0.
        return new GeometryMath(box[0], box[1], box[2] - box[0], box[3] - box[1]);
    }

    private static void include(float[] box, float x, float y) {
        box[0] = Math.min(box[0], x);
        box[1] = Math.min(box[1], y);
        box[2] = Math.max(box[2], x);
        box[3] = Math.max(box[3], y);
    }

    /**
     * Bernstein form of the cubic on one axis; at t = 0.5 it reduces to (v0 + 3v1 + 3v2 + v3) / 8.
     */
    private static float at(Span[] s, double t, boolean x) {
        double u = 1 - t;
        double[] v = new double[4];
        for (int i = 0; i < 4; i++) v[i] = x ? s[i].getX() : s[i].getY();
        return (float) (u * u * u * v[0] + 3 * u * u * t * v[1] + 3 * u * t * t * v[2] + t * t * t * v[3]);
    }

    // Parameters in (0,1) where the cubic's derivative along one axis is zero.
    private static double[] extremes(double p0, double p1, double p2, double p3) {
        // The derivative divided by 3 is a t² + b t + c; for values 0, 1, 1, 0 this is a = 0, b =
        // -2, c = 1, so t = 0.5 and the curve peaks at 0.75.
        double a = -p0 + 3 * p1 - 3 * p2 + p3, b = 2 * (p0 - 2 * p1 + p2), c = p1 - p0;
        double[] roots;
        // When a is near zero the derivative is linear; when b is too, it is constant and the axis
        // has no extreme.
        if (Math.abs(a) < 1e-12) {
            roots = Math.abs(b) < 1e-12 ? new double[0] : new double[] { -c / b };
        } else {
            // A negative discriminant means the derivative never reaches zero, so the axis is
            // monotonic and end points suffice.
            double d = b * b - 4 * a * c;
            roots = d < 0 ? new double[0]
                    : new double[] { (-b + Math.sqrt(d)) / (2 * a), (-b - Math.sqrt(d)) / (2 * a) };
        }
        List<Double> inside = new List<Double>();
        // Only roots strictly inside (0, 1) count, since t = 0 and t = 1 are the end points
        // already included.
        for (double t : roots) if (t > 0 && t < 1) inside.addItem(t);
        double[] result = new double[inside.size()];
        for (int i = 0; i < result.length; i++) result[i] = inside.get_Item(i);
        return result;
    }
}
