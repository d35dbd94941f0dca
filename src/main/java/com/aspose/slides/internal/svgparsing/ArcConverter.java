/*
 * Converts one SVG arc from endpoint form to centre form. It then splits the sweep into equal
 * pieces of at most a quarter turn and fits a cubic Bezier to each, three points per piece, with a
 * status in errorCode[0].
 */
package com.aspose.slides.internal.svgparsing;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.Span;

/** SVG elliptical arcs (endpoint form, SVG 1.1 F.6) as cubic Beziers. */
public final class ArcConverter {
    private ArcConverter() {
    }

    /**
     * Returns (control 1, control 2, end) triples of at most a quarter turn each; errorCode[0] is 1
     * then. Coinciding endpoints give no arc (-1), a zero radius a straight line (0), both with an
     * empty list. Radii too small to span the endpoints are scaled up (F.6.6).
     */
    public static List<Span> arcToBeziers(float x1, float y1, float rx, float ry, float xRotation, boolean largeArc, boolean sweep, float x2, float y2, int[] errorCode) {
        List<Span> result = new List<Span>();
        if (x1 == x2 && y1 == y2) {
            errorCode[0] = -1;
            return result;
        }
        if (rx == 0 || ry == 0) {
            errorCode[0] = 0;
            return result;
        }
        // Negative radii count as their absolute values; the rotation is in degrees.
        double a = Math.abs(rx), b = Math.abs(ry), phi = Math.toRadians(xRotation);
        double cos = Math.cos(phi), sin = Math.sin(phi);
        double hx = (x1 - x2) / 2.0, hy = (y1 - y2) / 2.0;
        double px = cos * hx + sin * hy, py = -sin * hx + cos * hy;
        // A lambda above 1 means the ellipse cannot reach both endpoints, and scaling both radii
        // by its square root makes it just fit.
        double lambda = px * px / (a * a) + py * py / (b * b);
        if (lambda > 1) {
            a *= Math.sqrt(lambda);
            b *= Math.sqrt(lambda);
        }
        double num = a * a * b * b - a * a * py * py - b * b * px * px, den = a * a * py * py + b * b * px * px;
        // Clamping at 0 absorbs rounding that would make the root negative. The sign picks which
        // of the two possible centres the flags select.
        double coef = (largeArc != sweep ? 1 : -1) * Math.sqrt(Math.max(0, num / den));
        double qx = coef * a * py / b, qy = -coef * b * px / a;
        double cx = cos * qx - sin * qy + (x1 + x2) / 2.0, cy = sin * qx + cos * qy + (y1 + y2) / 2.0;
        double ux = (px - qx) / a, uy = (py - qy) / b, vx = (-px - qx) / a, vy = (-py - qy) / b;
        double theta = Math.atan2(uy, ux), delta = Math.atan2(ux * vy - uy * vx, ux * vx + uy * vy);
        if (!sweep && delta > 0) {
            delta -= 2 * Math.PI;
        } else if (sweep && delta < 0) {
            delta += 2 * Math.PI;
        }
        // The 1e-9 keeps an exact quarter turn from rounding up to two pieces; a half turn gives n
        // = 2 and a step of 90 degrees.
        int n = (int) Math.ceil(Math.abs(delta) / (Math.PI / 2) - 1e-9);
        // For a quarter-turn step, 4/3 * tan(step/4) gives about 0.5523, the control-arm length
        // per unit radius.
        double step = delta / n, t = 4.0 / 3.0 * Math.tan(step / 4);
        for (int i = 0; i < n; i++) {
            double t0 = theta + i * step, t1 = t0 + step;
            double c0 = Math.cos(t0), s0 = Math.sin(t0), c1 = Math.cos(t1), s1 = Math.sin(t1);
            double sx = cx + a * cos * c0 - b * sin * s0, sy = cy + a * sin * c0 + b * cos * s0;
            double ex = cx + a * cos * c1 - b * sin * s1, ey = cy + a * sin * c1 + b * cos * s1;
            result.addItem(new Span((float) (sx + t * (-a * cos * s0 - b * sin * c0)), (float) (sy + t * (-a * sin * s0 + b * cos * c0))));
            result.addItem(new Span((float) (ex - t * (-a * cos * s1 - b * sin * c1)), (float) (ey - t * (-a * sin * s1 + b * cos * c1))));
            // The last point is the exact target, so float rounding leaves no gap before the next
            // segment.
            result.addItem(i == n - 1 ? new Span(x2, y2) : new Span((float) ex, (float) ey));
        }
        errorCode[0] = 1;
        return result;
    }
}
