/*
 * Static geometry helpers for SmartArt layout. They convert angles between degrees and a 127-unit
 * turn, find the nearest point on an ellipse, intersect lines, rays, segments and circles, clip
 * segments to rectangles, and size rotated rectangles. computeEllipseAngle folds its input into
 * the first quadrant with the longer axis along x, then delegates to solveEllipseArc, which uses
 * bisectRoot, and mirrors the answer back. The circle test builds on intersectLines and
 * isPointOnSegment. computeFittedSize chains computeBoundingSize into computeRotatedBounds. The
 * methods keep no shared state and return extra results through one-element arrays.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.MathUtil;

public class SmartArtMath {

    /**
     * Scales by 360/127, so 127 units give 360 and 31.75 give 90; toSmartArtUnits applies the
     * inverse scale.
     */
    public static double fromSmartArtUnits(double x) {
        return 360.0 * x / 127.0;
    }

    private static double square(double x) {
        return x * x;
    }

    // Bisection search (at most 10 steps) for the root of the closest-point equation on an ellipse.
    private static double bisectRoot(double a, double b, double c, double d) {
        double num = a * b;
        double lower = c - 1.0;
        double min;
        if (d < 0.0) {
            min = 0.0;
        } else {
            min = hypot(num, c) - 1.0;
        }
        double mid = 0.0;
        for (int i = 0; i < 10; ++i) {
            mid = (lower + min) / 2.0;
            if (mid == lower || mid == min) {
                break;
            }
            double value = square(num / (mid + a)) + square(c / (mid + 1.0)) - 1.0;
            if (value > 0.0) {
                lower = mid;
            } else {
                if (!(value < 0.0)) {
                    break;
                }
                min = mid;
            }
        }

        return mid;
    }

    // Finds the point on the ellipse with semi-axes a and b closest to (cx, cy) in the first quadrant
    // and returns the distance to it.
    private static double solveEllipseArc(double a, double b, double cx, double cy, double[] x, double[] y) {
        if (cy > 0.0) {
            if (cx > 0.0) {
                // The sign of the excess tells inside (<0) from outside (>0). Exactly zero means
                // the point already lies on the ellipse, so it is its own nearest point at
                // distance 0.
                double excess = square(cx / a) + square(cy / b) - 1.0;
                if (excess == 0.0) {
                    x[0] = cx;
                    y[0] = cy;
                    return 0.0;
                }

                double ratio = a / b;
                double ratioSq = square(ratio);
                double root = bisectRoot(ratioSq, cx / a, cy / b, excess);
                double denom = root + ratioSq;
                // The nearest point is the query point scaled per axis by the root: x by
                // ratioSq/(root+ratioSq) and y by 1/(root+1).
                x[0] = ratioSq * cx / denom;
                y[0] = cy / (root + 1.0);
                return MathUtil.sqrt(square(x[0] - cx) + square(y[0] - cy));
            }

            // With cx <= 0 and cy > 0 the point sits on the minor axis, and the nearest point is
            // taken as the co-vertex (0, b).
            x[0] = 0.0;
            y[0] = b;
            return MathUtil.abs(cy - b);
        }

        // With cy <= 0 the point is on the major axis. This case needs a >= b so that diffSq is
        // not negative, which computeEllipseAngle ensures. Example a=2, b=1, cx=1: t=2/3, giving
        // the nearest point (4/3, 0.745) at distance about 0.816.
        double ax = a * cx;
        double diffSq = square(a) - square(b);
        if (ax < diffSq) {
            double t = ax / diffSq;
            x[0] = a * t;
            y[0] = b * MathUtil.sqrt(1.0 - t * t);
            return MathUtil.sqrt(square(x[0] - cx) + square(y[0]));
        } else {
            // When a*cx reaches a²-b², the vertex (a, 0) is the nearest point.
            x[0] = a;
            y[0] = 0.0;
            return MathUtil.abs(cx - a);
        }
    }

    public static double distance(PointD pos1, PointD pos2) {
        double dx = pos2.getX() - pos1.getX();
        double dy = pos2.getY() - pos1.getY();

        return MathUtil.sqrt(dx * dx + dy * dy);
    }

    /**
     * Returns the distance from position to the nearest point on the origin-centred ellipse whose
     * semi-axes are the size's width and height. That point is copied into ellipseArcPosition[0],
     * which must already hold a PointD.
     */
    public static double computeEllipseAngle(Size size, PointD position, PointD[] ellipseArcPosition) {
        double shapeH = size.getWidth();
        double shapeK = size.getHeight();
        double targetX = position.getX();
        double targetY = position.getY();

        // Swapping axes and coordinates makes the first semi-axis the longer one, as
        // solveEllipseArc's on-axis branch requires.
        if (shapeK > shapeH) {
            shapeH = size.getHeight();
            shapeK = size.getWidth();
            targetX = position.getY();
            targetY = position.getX();
        }

        // The ellipse is symmetric, so the search runs on absolute coordinates and the signs are
        // restored afterwards.
        double absX = MathUtil.abs(targetX);
        double absY = MathUtil.abs(targetY);
        double[] x = {0.0}, y = {0.0};
        double result = solveEllipseArc(shapeH, shapeK, absX, absY, x, y);
        double pointX = x[0];
        double pointY = y[0];

        if (targetX < 0.0) {
            pointX = -pointX;
        }

        if (targetY < 0.0) {
            pointY = -pointY;
        }

        // The same width<height test undoes the earlier swap, putting the coordinates back in the
        // caller's orientation.
        PointD resultPos = size.getWidth() < size.getHeight() ? new PointD(pointY, pointX) : new PointD(pointX, pointY);
        resultPos.copyTo(ellipseArcPosition[0]);
        return result;
    }

    /**
     * Solves line1pos0 + t*(line1pos1-line1pos0) against line2 parameter u. It returns 0 for
     * near-parallel lines, 1 when t lies in [0,1] and u >= 0 (both with 1e-7 slack), and -1
     * otherwise. Since u has no upper limit, line2 acts as a ray from line2pos0. Example:
     * (0,0)-(2,0) against (1,-1)-(1,1) gives t=0.5, u=0.5 and the point (1,0).
     */
    public static int intersectSegments(PointD line1pos0, PointD line1pos1, PointD line2pos0, PointD line2pos1, PointD[] intersection) {
        double denom = (line1pos0.getX() - line1pos1.getX()) * (line2pos1.getY() - line2pos0.getY()) - (line1pos0.getY() - line1pos1.getY()) * (line2pos1.getX() - line2pos0.getX());
        double numA = (line1pos0.getX() - line2pos0.getX()) * (line2pos1.getY() - line2pos0.getY()) - (line1pos0.getY() - line2pos0.getY()) * (line2pos1.getX() - line2pos0.getX());
        double numB = (line1pos0.getX() - line1pos1.getX()) * (line1pos0.getY() - line2pos0.getY()) - (line1pos0.getY() - line1pos1.getY()) * (line1pos0.getX() - line2pos0.getX());
        int result;
        if (MathUtil.abs(denom) < 1.0E-7) {
            // Every outcome replaces intersection[0]; when there is no hit it receives a new
            // default point.
            intersection[0] = new PointD();
            result = 0;
        } else {
            double t = numA / denom;
            double u = numB / denom;
            if (-1.0E-7 <= t && t <= 1.0000001 && -1.0E-7 <= u) {
                intersection[0] = new PointD(line1pos0.getX() + t * (line1pos1.getX() - line1pos0.getX()), line1pos0.getY() + t * (line1pos1.getY() - line1pos0.getY()));
                result = 1;
            } else {
                intersection[0] = new PointD();
                result = -1;
            }
        }

        return result;
    }

    /**
     * Bits follow PointPositions: 1 left, 16 right, 256 bottom, 4096 top. Since y below top()
     * counts as top, y grows downward. Points on the border get no bit.
     */
    private static int computeOutcode(Bounds rect, double x, double y) {
        int val1;
        if (x < rect.left()) {
            val1 = 1;
        } else {
            val1 = x > rect.right() ? 16 : 0;
        }

        return y < rect.top() ? val1 | 0x1000 : y > rect.bottom() ? val1 | 0x100 : val1;
    }

    // Cohen-Sutherland clipping of the segment from the center of rect to pt2.
    public static PointD clipSegmentToBounds(Bounds rect, PointD pt2) {
        // The segment starts at the rectangle's centre. If pt2 lies inside, it is returned
        // unchanged; otherwise it is moved onto the crossed border line. If both ends share an
        // outside bit, the loop stops and the current pt2 is returned.
        double yMin = rect.top();
        double pt2X = pt2.getX();
        double pt2Y = pt2.getY();
        double xMin = rect.left();
        double xMax = rect.right();
        double yMax = rect.bottom();
        double x1 = (xMax - xMin) / 2.0 + xMin;
        double y1 = (yMax - yMin) / 2.0 + yMin;

        int code1 = computeOutcode(rect.copy(), x1, y1);
        int code2 = computeOutcode(rect.copy(), pt2X, pt2Y);

        while ((code1 | code2) != 0 && (code1 & code2) == 0) {
            int outCode;
            // With the centre inside the rectangle code1 stays 0, so each pass moves the pt2 end.
            if (code1 != 0) {
                outCode = code1;
            } else {
                outCode = code2;
            }

            double newY;
            double newX;
            // Top is tested before bottom and right before left. For a corner outcode, one edge is
            // clipped per pass and the remaining bit is handled after the code is recomputed.
            if ((outCode & 0x1000) == 4096) {
                newX = x1 + (pt2X - x1) * (yMin - y1) / (pt2Y - y1);
                newY = yMin;
            } else if ((outCode & 0x100) == 256) {
                newX = x1 + (pt2X - x1) * (yMax - y1) / (pt2Y - y1);
                newY = yMax;
            } else if ((outCode & 0x10) == 16) {
                newY = y1 + (pt2Y - y1) * (xMax - x1) / (pt2X - x1);
                newX = xMax;
            } else if ((outCode & 0x1) == 1) {
                newY = y1 + (pt2Y - y1) * (xMin - x1) / (pt2X - x1);
                newX = xMin;
            } else {
                newX = 0;
                newY = 0;
            }

            if (outCode == code1) {
                x1 = newX;
                y1 = newY;
                code1 = computeOutcode(rect.copy(), newX, newY);
            } else {
                pt2X = newX;
                pt2Y = newY;
                code2 = computeOutcode(rect.copy(), newX, newY);
            }
        }

        return new PointD(pt2X, pt2Y);
    }

    /**
     * Rotates the rectangle (0,0,width,height) about its centre and returns the axis-aligned box
     * around the rotated corners. The values pass through float, so they carry only single
     * precision.
     */
    private static Bounds computeRotatedBounds(Size size, double angle) {
        com.aspose.slides.internal.di.Matrix matrix = new com.aspose.slides.internal.di.Matrix();
        matrix.rotateAt((float) angle, new com.aspose.slides.internal.fn.Span((float) (size.getWidth() / 2.0), (float) (size.getHeight() / 2.0)));
        com.aspose.slides.internal.fn.GeometryMath bounds = matrix.transform(new com.aspose.slides.internal.fn.GeometryMath(0f, 0f, (float) size.getWidth(), (float) size.getHeight())).toBounding();
        return new Bounds(bounds.getLeft(), bounds.getTop(), bounds.getRight(), bounds.getBottom());
    }

    /**
     * Builds an A:B shape from param, then scales it up uniformly until A >= boxHeight and B >=
     * boxWidth. Example param=0.5, boxHeight=10, boxWidth=4: A=2, B=4, scales 5 and 1, result (10,
     * 20). A zero box dimension returns the inputs as Size(boxHeight, boxWidth).
     */
    public static Size computeScaledSize(double param, double boxHeight, double boxWidth) {
        if (boxHeight == 0.0 || boxWidth == 0.0) {
            return new Size(boxHeight, boxWidth);
        }

        double A = 0;
        double B = 0;

        if (param < 1.0) {
            A = param * boxWidth;
            B = boxWidth;
        } else if (param == 1.0) {
            // A ratio of exactly 1 starts from a square on the smaller box side.
            A = boxHeight < boxWidth ? boxHeight : boxWidth;
            B = A;
        } else {
            B = boxHeight / param;
            A = boxHeight;
        }

        double widthScale = MathUtil.max(1.0, boxHeight / A);
        double heightScale = MathUtil.max(1.0, boxWidth / B);
        double B1 = B * MathUtil.max(widthScale, heightScale);
        double A1 = A * MathUtil.max(widthScale, heightScale);
        return new Size(A1, B1);
    }

    /**
     * Computes the inner rectangle for angle and writes the bounding box of that rectangle rotated
     * by angle into rotatedRect[0], which must already hold a Bounds.
     */
    public static Size computeFittedSize(Size size, double angle, Bounds[] rotatedRect) {
        Size result = computeBoundingSize(size.getWidth(), size.getHeight(), angle).copy();
        computeRotatedBounds(result.copy(), angle).copyTo(rotatedRect[0]);
        return result;
    }

    /**
     * The bound b is inclusive and applies to the magnitude of a.
     */
    public static boolean isWithinTolerance(double a, double b) {
        return MathUtil.abs(a) <= b;
    }

    public static boolean isGroupOneCode(int val) {
        return val == 61 || val == 15;
    }

    /**
     * Projects the centre onto the line AB, then steps half a chord, sqrt(rad²-d²), from that foot
     * toward ptB. Only this one crossing is tested against the segment. Example: centre (0,0), rad
     * 5, A(-10,3), B(10,3): foot (0,3), half chord 4, hit (4,3). On failure intPoint[0] is reset
     * to a new default point.
     */
    public static boolean intersectCircleSegment(PointD center, double rad, PointD ptA, PointD ptB, PointD[] intPoint) {
        Vector2D direction = new Vector2D(ptB.getX() - ptA.getX(), ptB.getY() - ptA.getY());
        PointD intPointLine = new PointD();
        PointD[] footHolder = {intPointLine};
        // Foot of the perpendicular from the center onto the line through ptA and ptB.
        boolean intersects = intersectLines(center.copy(), new PointD(center.getX() + direction.perpendicular().getX(), center.getY() + direction.perpendicular().getY()), ptA.copy(), ptB.copy(), footHolder) > 0;
        footHolder[0].copyTo(intPointLine);

        if (intersects) {
            double footDistance = distance(intPointLine.copy(), center.copy());

            double halfChord = MathUtil.sqrt(rad * rad - footDistance * footDistance);
            Vector2D unit = direction.negate().normalize();
            intPoint[0] = new PointD(intPointLine.getX() - unit.getX() * halfChord, intPointLine.getY() - unit.getY() * halfChord);
            if (isPointOnSegment(ptA.copy(), ptB.copy(), intPoint[0].copy())) {
                return true;
            }
        }

        intPoint[0] = new PointD();
        return false;
    }

    /**
     * Compares each axis separately, inclusively, so the tolerance region is a square box, not a
     * circle.
     */
    public static boolean isNearlyEqualPoint(PointD pt1, PointD pt2, double tolerance) {
        return MathUtil.abs(pt1.getX() - pt2.getX()) <= tolerance && MathUtil.abs(pt1.getY() - pt2.getY()) <= tolerance;
    }

    /**
     * Points within about 1e-5 of an endpoint are accepted first. Otherwise the point must be
     * collinear (cross product near 0), not before A (dotA > 0) and not past B (dotB < 0). Example
     * A(0,0), B(4,0): P(2,0) passes, while P(5,0) gives dotB=4 and fails.
     */
    public static boolean isPointOnSegment(PointD ptA, PointD ptB, PointD ptPoint) {
        if (isNearlyEqualPoint(ptA.copy(), ptPoint.copy(), 9.999999747378752E-6)) return true;
        if (isNearlyEqualPoint(ptB.copy(), ptPoint.copy(), 9.999999747378752E-6)) return true;
        PointD ab = new PointD(ptB.getX() - ptA.getX(), ptB.getY() - ptA.getY());
        PointD ap = new PointD(ptPoint.getX() - ptA.getX(), ptPoint.getY() - ptA.getY());
        PointD bp = new PointD(ptPoint.getX() - ptB.getX(), ptPoint.getY() - ptB.getY());
        double cross = ab.getX() * ap.getY() - ap.getX() * ab.getY();
        double dotA = ab.getX() * ap.getX() + ab.getY() * ap.getY();
        double dotB = ab.getX() * bp.getX() + ab.getY() * bp.getY();
        return isWithinTolerance(cross, 0.0000001) && dotA > -1.0E-7 && dotB < 1.0E-7;
    }

    public static double normalizeAngle(double angle) {
        // Java's % keeps the dividend's sign, so -90 becomes -90 before the shift gives 270; 720
        // gives 0.
        double result = angle % 360.0;

        if (result < 0.0) {
            result += 360.0;
        }

        return result;
    }

    /**
     * Both ends of the ±0.001 window are inclusive.
     */
    private static boolean isApproxEqual(double a, double b) {
        return a <= b + 0.001 && a >= b - 0.001;
    }

    /**
     * Both ends of the range are inclusive.
     */
    public static boolean isNumberInRange(int value) {
        return value >= 35 && value <= 60;
    }

    public static boolean isPointInEllipse(Bounds rect, PointD pt) {
        double x = (pt.getX() - rect.getCenter().getX());
        double y = (pt.getY() - rect.getCenter().getY());
        // The point counts as inside when the sum of normalized squared offsets is at most 1, so
        // the boundary is included.
        return (x * x / (rect.getWidth() * rect.getWidth()) + y * y / (rect.getHeight() * rect.getHeight())) <= 1.0;
    }

    public static double toSmartArtUnits(double angle) {
        return angle / 360.0 * 127.0;
    }

    public static int intersectLines(PointD line1pos0, PointD line1pos1, PointD line2pos0, PointD line2pos1, PointD[] intersection) {
        double denom = (line1pos0.getX() - line1pos1.getX()) * (line2pos1.getY() - line2pos0.getY()) - (line1pos0.getY() - line1pos1.getY()) * (line2pos1.getX() - line2pos0.getX());

        int result;
        // Same determinant as intersectSegments, but with no range check: the lines are infinite,
        // so any non-parallel pair returns 1.
        if (MathUtil.abs(denom) < 1.0E-7) {
            intersection[0] = new PointD();
            result = 0;
        } else {
            double num = (line1pos0.getX() - line2pos0.getX()) * (line2pos1.getY() - line2pos0.getY()) - (line1pos0.getY() - line2pos0.getY()) * (line2pos1.getX() - line2pos0.getX());
            double t = num / denom;
            intersection[0] = new PointD(line1pos0.getX() + t * (line1pos1.getX() - line1pos0.getX()), line1pos0.getY() + t * (line1pos1.getY() - line1pos0.getY()));
            result = 1;
        }

        return result;
    }

    // Moves from the center of rect towards point by half of the smaller side.
    public static PointD projectOntoInscribedCircle(Bounds rect, PointD point) {
        // Example rect 0,0 to 10,4 with point (10,2): radius 2, centre (5,2), result (7,2). When
        // the normalized offset has near-zero length, as for a point at the centre, the centre
        // itself is returned.
        double radius = MathUtil.min(rect.getWidth(), rect.getHeight()) / 2.0;
        PointD center = rect.getCenter().copy();
        Vector2D offset = PointD.subtract(point, center).normalize();
        Vector2D scaled = isWithinTolerance(offset.length(), 1e-06) ? new Vector2D() : Vector2D.multiply(offset, radius);
        return new PointD(center.getX() + scaled.getX(), center.getY() + scaled.getY());
    }

    /**
     * The values equal the outcode bits from computeOutcode, so they can be OR-combined and tested
     * with masks.
     */
    public static final class PointPositions extends com.aspose.slides.ms.System.EnumBase {
        public static final int Inside = 0;
        public static final int Left = 1;
        public static final int Right = 16;
        public static final int Bottom = 256;
        public static final int Top = 4096;

        private PointPositions() {
        }

        static {
            register(
                    new SimpleEnum(PointPositions.class, Integer.class) {{
                        addConstant("Inside", (long) Inside);
                        addConstant("Left", (long) Left);
                        addConstant("Right", (long) Right);
                        addConstant("Bottom", (long) Bottom);
                        addConstant("Top", (long) Top);
                    }}
            );
        }
    }

    private static double hypot(double a, double b) {
        return MathUtil.sqrt(a * a + b * b);
    }

    /**
     * Folds an angle onto [0,90] using the symmetry of the rectangle: 300 gives 60, 120 gives 60,
     * and 200 gives 20.0001. Inputs are expected above -360, since only one turn is added.
     */
    private static double reduceToFirstQuadrant(double d) {
        if (d < 0.0) {
            d += 360.0;
        }

        if (d > 270.0) {
            d = 360.0 - d;
        } else if (d >= 180.0) {
            d = d - 180.0 + 0.0001;
        } else if (d > 90.0) {
            d = 180.0 - d;
        }

        return d;
    }

    public static boolean isArrowType(int type) {
        return type == 22 || type == 27;
    }

    /**
     * Compares the smaller magnitude to the larger one. Example: 3 and 4 give 0.75, which is true;
     * 5 and -5 give 1, which is false; a zero against a non-zero value gives true. Two zeros are
     * reported as false before any division.
     */
    public static boolean isSignificantRatio(double a, double b) {
        if (a == 0.0 && b == 0.0) {
            return false;
        } else {
            a = MathUtil.abs(a);
            b = MathUtil.abs(b);
            double ratio = MathUtil.min(a, b) / MathUtil.max(a, b);
            return isBelowThreshold(ratio);
        }
    }

    public static boolean isBelowThreshold(double v) {
        // The comparison is strict, so a ratio of exactly 0.9999 is not below.
        return (v < 0.9999);
    }

    // Searches in 101 steps for the largest-area rectangle that fits inside the given size rotated by angle.
    private static Size computeBoundingSize(double width, double height, double angle) {
        Size result = new Size();

        // Angles within 0.001 of 0 or 180 keep the size; those near 90 or 270 swap width and
        // height.
        double normalizedAngle = angle < 0.0 ? 360.0 + angle : angle;
        normalizedAngle %= 360.0;

        if (!isApproxEqual(normalizedAngle, 0.0) && !isApproxEqual(normalizedAngle, 180.0)) {
            if (!isApproxEqual(normalizedAngle, 90.0) && !isApproxEqual(normalizedAngle, 270.0)) {
                double theta = normalizedAngle;
                theta = reduceToFirstQuadrant(theta);

                // Converts degrees to radians using the factor pi/180.
                double thetaRad = theta * 0.017453292519943295;
                double cosTheta = MathUtil.cos(thetaRad);
                double sinTheta = MathUtil.sin(thetaRad);

                double minDim = MathUtil.min(width, height);
                double maxDim = MathUtil.max(width, height);

                // The scale steps from 1.00 down to 0.00 in hundredths of the smaller side. Each
                // step yields a candidate, accepted only when xLeftover is non-negative and
                // rightEnd stays within [0, maxDim]. If no step qualifies, the default-constructed
                // Size is returned.
                for (int j = 0; j <= 100; j++) {
                    double k = j;
                    double scale = (100.0 - k) / 100.0;
                    double scaledMin = scale * minDim;
                    double shiftedMinTimesCos = (minDim - scaledMin) / cosTheta;
                    double scaledMinDivSin = scaledMin / sinTheta;
                    double x = scaledMinDivSin * cosTheta;
                    double y = shiftedMinTimesCos * sinTheta;
                    double xLeftover = x + y - maxDim;
                    double xTerm = xLeftover * cosTheta;
                    double rightEnd = maxDim - x + xTerm * cosTheta;

                    if (xLeftover >= 0.0 && rightEnd <= maxDim && rightEnd >= 0.0) {
                        double top = xLeftover * sinTheta;
                        double left = scaledMinDivSin - xTerm;
                        double bottom = shiftedMinTimesCos - top;
                        new Size();
                        Size candidate;
                        // The candidate is oriented so its longer side follows the input's longer
                        // side, and only a strictly larger area replaces the current best.
                        if (width < height) {
                            candidate = new Size(left, bottom);
                        } else {
                            candidate = new Size(bottom, left);
                        }

                        if (candidate.getHeight() * candidate.getWidth() > result.getWidth() * result.getHeight()) {
                            candidate.copyTo(result);
                        }
                    }
                }

                return result;
            } else {
                return new Size(height, width);
            }
        } else {
            return new Size(width, height);
        }
    }
}
