/*
 * Turns a list of path segments into a PathBuilder figure, walking the segments in order and
 * expressing every curve kind as cubic curves, lines or figure boundaries. buildPath keeps three
 * pieces of state: the current point, the start of the current figure, and the last control point
 * of a preceding cubic or quadratic run. resolvePoint turns relative pairs into absolute points
 * measured from the current point, and reflectPoint mirrors a remembered control point for the
 * smooth variants. Quadratics are raised to cubics by addQuadraticCurve, and arcs are converted
 * and split by addArc. All state is local to one buildPath call.
 */
package com.aspose.slides.internal.pathgeom;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.geometry.Span;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.pathdata.PathSegment;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.Nullable;

public class PathGeometry {
    /**
     * Returns the counter-clockwise angle from vector u to vector v in the range [0, 2π). For
     * u=(1,0) and v=(0,-1) the atan2 values are 0 and -π/2, so the result is 2π - π/2 = 3π/2.
     */
    private static double angleBetween(double ux, double uy, double vx, double vy) {
        double angle1 = MathUtil.atan2(uy, ux), angle2 = MathUtil.atan2(vy, vx);
        return angle2 >= angle1 ? angle2 - angle1 : ((2 * Math.PI) - (angle1 - angle2));
    }

    /**
     * Absolute coordinates are taken as given, and relative ones are added to start: start (10,5)
     * with (2,-1) gives (12,4).
     */
    private static Span resolvePoint(Span start, float x, float y, boolean isAbsolute) {
        return isAbsolute ? new Span(x, y) : new Span(start.getX() + x, start.getY() + y);
    }

    /**
     * Mirrors out through lastPoint, giving 2·lastPoint − out on each axis. For example, out (2,3)
     * about (5,1) gives x 5+3=8 and y 1−2=−1, so (8,−1).
     */
    private static Span reflectPoint(Span out, Span lastPoint) {
        float l1 = MathUtil.abs(lastPoint.getX() - out.getX());
        float l2 = MathUtil.abs(lastPoint.getY() - out.getY());

        return new Span(
            lastPoint.getX() >= out.getX() ? lastPoint.getX() + l1 : lastPoint.getX() - l1,
            lastPoint.getY() >= out.getY() ? lastPoint.getY() + l2 : lastPoint.getY() - l2
        );
    }

    /**
     * Resolves only the first coordinate pair of the segment; any further values are not read.
     */
    private static Span resolveSegmentPoint(Span point, PathSegment segment, boolean isAbsolute) {
        return resolvePoint(point.copy(), segment.points.get_Item(0), segment.points.get_Item(1), isAbsolute);
    }

    /**
     * Null or empty input yields an empty builder. Each segment's type decides how many floats
     * make up one step of its loop. Every step starts from lastPoint and leaves its end point
     * there for the next step or segment.
     */
    public static com.aspose.slides.internal.paths.PathBuilder buildPath(List<PathSegment> path) {
        com.aspose.slides.internal.paths.PathBuilder builder = new com.aspose.slides.internal.paths.PathBuilder();

        if (path == null || path.size() == 0) {
            return builder;
        }

        // firstPoint is where the current figure began, and a closing segment returns to it.
        // lastPoint is the current point, starting at the origin.
        Span firstPoint = new Span(0, 0);
        Span lastPoint = new Span(0, 0);
        // These hold the previous step's second cubic control point and its quadratic control
        // point. Each survives only into the directly following segment; see the reset after the
        // switch.
        Nullable<Span> afterCurveMirror = new Nullable();
        Nullable<Span> afterQuadraticMirror = new Nullable();

        List.Enumerator<PathSegment> enumerator = path.iterator();
        try {
            while (enumerator.hasNext()) {
                PathSegment segment = enumerator.next();
                new List<>();
                // Set only when this segment produced at least one curve of the matching kind, so
                // a segment with no points still clears the mirrors.
                boolean isAfterCurve = false;
                boolean isAfterQuadratic = false;

                // A type not listed here draws nothing, but still clears both mirrors after the
                // switch.
                switch (segment.type) {
                    // Types 9 and 10 read six floats per cubic: two control points and an end
                    // point, each resolved against the same start point of that step.
                    case 10: // fall through
                    case 9:
                        for (int j = 0; j < segment.points.size(); j += 6) {
                            Span point = lastPoint.copy();
                            Span controlPoint1 = resolvePoint(point.copy(), segment.points.get_Item(j), segment.points.get_Item(j + 1), segment.isAbsolute()).copy();
                            Span controlPoint2 = resolvePoint(point.copy(), segment.points.get_Item(j + 2), segment.points.get_Item(j + 3), segment.isAbsolute()).copy();
                            Span endPoint = resolvePoint(point.copy(), segment.points.get_Item(j + 4), segment.points.get_Item(j + 5), segment.isAbsolute()).copy();

                            builder.addCubicCurve(point.copy(), controlPoint1.copy(), controlPoint2.copy(), endPoint.copy());

                            endPoint.copyTo(lastPoint);
                            // Remembered so that a directly following smooth cubic can reflect it.
                            afterCurveMirror = new Nullable(controlPoint2.copy());
                            isAfterCurve = true;
                        }
                        break;
                    case 12: // fall through
                    case 11:
                        for (int j = 0; j < segment.points.size(); j += 4) {
                            Span point = lastPoint.copy();
                            // Types 11 and 12 read four floats per cubic. The first control point
                            // is the previous second control point reflected through the current
                            // point, or the current point itself when the previous segment made no
                            // cubic.
                            Span controlPoint1 = (afterCurveMirror.hasValue() ? reflectPoint(afterCurveMirror.getValue().copy(), point.copy()) : point).copy();

                            Span controlPoint2 = resolvePoint(point.copy(), segment.points.get_Item(j), segment.points.get_Item(j + 1), segment.isAbsolute()).copy();
                            Span endPoint = resolvePoint(point.copy(), segment.points.get_Item(j + 2), segment.points.get_Item(j + 3), segment.isAbsolute()).copy();

                            builder.addCubicCurve(point.copy(), controlPoint1.copy(), controlPoint2.copy(), endPoint.copy());

                            endPoint.copyTo(lastPoint);
                            afterCurveMirror = new Nullable(controlPoint2.copy());
                            isAfterCurve = true;
                        }
                        break;
                    case 14: // fall through
                    case 13:
                        // Types 13 and 14 read four floats per quadratic: a control point and an
                        // end point.
                        for (int j = 0; j < segment.points.size(); j += 4) {
                            Span point = lastPoint.copy();
                            Span cp = resolvePoint(point.copy(), segment.points.get_Item(j), segment.points.get_Item(j + 1), segment.isAbsolute()).copy();
                            Span ep = resolvePoint(point.copy(), segment.points.get_Item(j + 2), segment.points.get_Item(j + 3), segment.isAbsolute()).copy();

                            addQuadraticCurve(builder, point.copy(), cp.copy(), ep.copy());

                            ep.copyTo(lastPoint);

                            afterQuadraticMirror = new Nullable(cp.copy());
                            isAfterQuadratic = true;
                        }
                        break;
                    case 16: // fall through
                    case 15:
                        for (int j = 0; j < segment.points.size(); j += 2) {
                            Span point = lastPoint.copy();
                            // Types 15 and 16 read only an end point. The control point is the
                            // previous quadratic control point reflected, or the current point,
                            // and it is stored again so a chain of these keeps reflecting.
                            Span cp = (afterQuadraticMirror.hasValue() ? reflectPoint(afterQuadraticMirror.getValue().copy(), point.copy()) : point).copy();
                            Span ep = resolvePoint(point.copy(), segment.points.get_Item(j), segment.points.get_Item(j + 1), segment.isAbsolute()).copy();

                            addQuadraticCurve(builder, point.copy(), cp.copy(), ep.copy());

                            ep.copyTo(lastPoint);
                            afterQuadraticMirror = new Nullable(cp.copy());
                            isAfterQuadratic = true;
                        }
                        break;
                    case 2:
                        // Moves the current point back to the figure start before closing, so the
                        // next relative coordinate is measured from there.
                        firstPoint.copyTo(lastPoint);
                        builder.closeFigure();
                        break;
                    case 3: // fall through
                    case 4:
                        // Types 3 and 4 read one x,y pair per straight line.
                        for (int j = 0; j < segment.points.size(); j += 2) {
                            Span start = lastPoint.copy();
                            Span lp = resolvePoint(start.copy(), segment.points.get_Item(j), segment.points.get_Item(j + 1), segment.isAbsolute()).copy();
                            lp.copyTo(lastPoint);

                            builder.addLine(start.copy(), lastPoint.copy());
                        }
                        break;
                    case 0: // fall through
                    case 1:
                        // Types 0 and 1 set both the current point and the figure start from the
                        // first pair, and open a new figure without drawing anything.
                        Span firstLinePoint = resolveSegmentPoint(lastPoint.copy(), segment, segment.isAbsolute()).copy();
                        firstLinePoint.copyTo(lastPoint);
                        firstLinePoint.copyTo(firstPoint);
                        builder.startFigure();
                        break;
                    case 5:
                        for (int j = 0; j < segment.points.size(); j++) {
                            Span start = lastPoint.copy();
                            // Type 5 takes each value as an absolute x and keeps the current y.
                            Span lp = resolvePoint(start.copy(), segment.points.get_Item(j), lastPoint.getY(), true).copy();
                            lp.copyTo(lastPoint);
                            builder.addLine(start.copy(), lastPoint.copy());
                        }
                        break;
                    case 6:
                        for (int j = 0; j < segment.points.size(); j++) {
                            Span start = lastPoint.copy();
                            // Type 6 adds each value to the current x; the zero offset leaves y
                            // unchanged.
                            Span lp = resolvePoint(start.copy(), segment.points.get_Item(j), 0, false).copy();
                            lp.copyTo(lastPoint);
                            builder.addLine(start.copy(), lastPoint.copy());
                        }
                        break;
                    case 7:
                        for (int j = 0; j < segment.points.size(); j++) {
                            Span start = lastPoint.copy();
                            // Type 7 takes each value as an absolute y and keeps the current x.
                            Span lp = resolvePoint(start.copy(), lastPoint.getX(), segment.points.get_Item(j), true).copy();
                            lp.copyTo(lastPoint);
                            builder.addLine(start.copy(), lastPoint.copy());
                        }
                        break;
                    case 8:
                        for (int j = 0; j < segment.points.size(); j++) {
                            Span start = lastPoint.copy();
                            // Type 8 adds each value to the current y.
                            Span lp = resolvePoint(start.copy(), 0, segment.points.get_Item(j), false).copy();
                            lp.copyTo(lastPoint);
                            builder.addLine(start.copy(), lastPoint.copy());
                        }
                        break;
                    case 18:
                    case 17:
                        // Types 17 and 18 read seven floats per arc: two radii, the rotation in
                        // degrees, the large-arc and sweep flags (true when above zero), and the
                        // end point.
                        for (int j = 0; j < segment.points.size(); j+= 7) {
                            Span start = lastPoint.copy();
                            float rx = segment.points.get_Item(j),
                                  ry = segment.points.get_Item(j + 1),
                                  xAxisRotation = segment.points.get_Item(j + 2),
                                  largeArcFlag = segment.points.get_Item(j + 3),
                                  sweepFlag = segment.points.get_Item(j + 4);

                            Span endPoint = resolvePoint(start.copy(), segment.points.get_Item(j + 5), segment.points.get_Item(j + 6), segment.isAbsolute()).copy();
                            addArc(
                                builder, start.copy(), endPoint.copy(),
                                rx, ry, xAxisRotation,
                                largeArcFlag > 0, sweepFlag > 0
                            );
                            endPoint.copyTo(lastPoint);
                        }
                        break;
                }

                // Drops any mirror that the segment just handled did not refresh. As a result, a
                // smooth curve after a line, move, close or other curve kind uses the current
                // point as its control point.
                afterQuadraticMirror = isAfterQuadratic ? afterQuadraticMirror : new Nullable();
                afterCurveMirror = isAfterCurve ? afterCurveMirror : new Nullable();
            }
        } finally {
            // The finally block disposes the enumerator even when handling a segment throws.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        return builder;
    }

    // Converts the endpoint form of the arc to its centre form and approximates it with cubic Beziers of at most a quarter turn each.
    private static void addArc(com.aspose.slides.internal.paths.PathBuilder builder, Span startPoint, Span endPoint, float rx, float ry, float xAxisRotation, boolean largeArcFlag, boolean sweepFlag) {
        // Coinciding start and end points draw nothing, not even a line.
        if (Span.areEqual(startPoint, endPoint)) {
            return;
        }

        // A zero radius on either axis draws a straight line to the end point.
        if (rx == 0 || ry == 0) {
            builder.addLine(startPoint.copy(), endPoint.copy());
            return;
        }

        double cosphi, sinphi;
        double x1, y1;
        double delta, s, cx, cy;
        double theta, thetadelta, theta1;
        int segments;
        double px = 0, py = 0;
        double cx1, cy1;
        double t;
        float rxrx, ryry;
        double rxrxryry, rxrxy1y1, ryryx1x1;
        double sin, cos;
        double endX, endY;
        float endPointX, endPointY;

        // The rotation arrives in degrees; phi holds it in radians.
        double phi = xAxisRotation * (Math.PI / 180);

        sinphi = MathUtil.sin(phi);
        cosphi = MathUtil.cos(phi);

        // x1,y1 are half of (start minus end), rotated by −phi into the ellipse's own axes.
        x1 = (startPoint.getX() - endPoint.getX()) * cosphi / 2.0 + (startPoint.getY() - endPoint.getY()) * sinphi / 2.0;
        y1 = -sinphi * (startPoint.getX() - endPoint.getX()) / 2.0 + (startPoint.getY() - endPoint.getY()) * cosphi / 2.0;

        rxrx = rx * rx;
        ryry = ry * ry;
        rxrxryry = rxrx * ry * ry;
        rxrxy1y1 = rxrx * y1 * y1;
        ryryx1x1 = ryry * x1 * x1;
        // delta is rx²ry² − rx²y1² − ry²x1². A negative value means the radii are too small for
        // the ellipse to reach both points.
        delta = rxrxryry - rxrxy1y1 - ryryx1x1;

        if (delta < 0) {
            // Here 1 − delta/(rx²ry²) equals x1²/rx² + y1²/ry², so both radii grow by its square
            // root until the points just fit. Setting s to 0 then puts the centre at the midpoint.
            float radiiScale = (float) MathUtil.sqrt(1 - (delta / rxrxryry));
            rx *= radiiScale;
            ry *= radiiScale;
            s = 0;
        } else {
            // Equal flags choose the negative root, which places the centre on the side that
            // yields the requested arc.
            s = (largeArcFlag && sweepFlag) || (!largeArcFlag && !sweepFlag) ? -1 : 1;
            s = s * MathUtil.sqrt(delta / (rxrxy1y1 + ryryx1x1));
        }

        // Computes the centre in the rotated frame, then rotates it back and shifts it by the
        // midpoint of start and end.
        cx1 = s * rx * y1 / ry;
        cy1 = -s * ry * x1 / rx;

        cx = cosphi * cx1 - sinphi * cy1 + (startPoint.getX() + endPoint.getX()) / 2.0;
        cy = sinphi * cx1 + cosphi * cy1 + (startPoint.getY() + endPoint.getY()) / 2.0;

        // theta1 is the start angle measured from the x axis in the unit-circle frame. thetadelta
        // is the sweep from the start vector to the end vector, at first in [0, 2π).
        theta1 = angleBetween(1, 0, (x1 - cx1) / rx, (y1 - cy1) / ry);
        thetadelta = angleBetween((x1 - cx1) / rx, (y1 - cy1) / ry, (-x1 - cx1) / rx, (-y1 - cy1) / ry);

        // When the sweep flag is off, a full turn is subtracted so the arc runs in the negative
        // direction.
        if (!sweepFlag && thetadelta > 0) {
            thetadelta -= 2 * Math.PI;
        } else if (sweepFlag && thetadelta < 0) {
            thetadelta += 2 * Math.PI;
        }

        // Splits the sweep into pieces no wider than a quarter turn: a sweep of 3π/4 gives
        // ceil(1.5) = 2 pieces of 3π/8 each.
        segments = TypeHelper.toInt(MathUtil.ceiling(MathUtil.abs(thetadelta / (Math.PI / 2))), 14);
        delta = thetadelta / segments;
        // t equals 4/3·tan(delta/4), the handle factor that lets a cubic follow a circular arc;
        // for a quarter turn it is about 0.5523.
        t = (8.0 / 3.0 * MathUtil.sin(delta / 4) * MathUtil.sin(delta / 4) / MathUtil.sin(delta / 2));

        px = startPoint.getX();
        py = startPoint.getY();

        theta = theta1;

        for (int i = 0; i < segments; i++) {
            cos = MathUtil.cos(theta);
            sin = MathUtil.sin(theta);
            theta += delta;
            double cos2 = MathUtil.cos(theta),
                   sin2 = MathUtil.sin(theta);

            endX = cosphi * rx * cos2 - sinphi * ry * sin2 + cx;
            endY = sinphi * rx * cos2 + cosphi * ry * sin2 + cy;
            endPointX = (float) endX;
            endPointY = (float) endY;

            // The handles lie along the ellipse tangent. The first leaves the piece's start along
            // the derivative at the old theta; the second returns to the end against the
            // derivative at the new theta. Both are scaled by t.
            double
                dx1 = t * (-cosphi * rx * sin - sinphi * ry * cos),
                dy1 = t * (-sinphi * rx * sin + cosphi * ry * cos),
                dxe = t * (cosphi * rx * sin2 + sinphi * ry * cos2),
                dye = t * (sinphi * rx * sin2 - cosphi * ry * cos2);

            builder.addBezier((float) px, (float) py, (float) (px + dx1), (float) (py + dy1), (float) (endX + dxe), (float) (endY + dye), endPointX, endPointY);
            // The next piece starts at the rounded float end point, so consecutive pieces join
            // exactly.
            px = endPointX;
            py = endPointY;
        }
    }

    /**
     * Raises a quadratic to a cubic. The first control point lies two thirds of the way from start
     * to control, and the second lies a third of the way from control to end. For example, start
     * (0,0), control (3,3) and end (6,0) give (2,2) and (4,2).
     */
    private static void addQuadraticCurve(com.aspose.slides.internal.paths.PathBuilder builder, Span point, Span controlPoint, Span endPoint) {
        float cp1x = point.getX() + ((controlPoint.getX() - point.getX()) * 2.0f / 3.0f);
        float cp1y = point.getY() + ((controlPoint.getY() - point.getY()) * 2.0f / 3.0f);
        Span cp1 = new Span(cp1x, cp1y);

        float cp2x = controlPoint.getX() + ((endPoint.getX() - controlPoint.getX()) / 3.0f);
        float cp2y = controlPoint.getY() + ((endPoint.getY() - controlPoint.getY()) / 3.0f);
        Span cp2 = new Span(cp2x, cp2y);

        builder.addCubicCurve(point.copy(), cp1.copy(), cp2.copy(), endPoint.copy());
    }
}
