/*
 * Turns SVG shape elements into path geometry. Circle and ellipse attributes become cubic Bezier
 * segments, and a points list becomes a single polyline segment. A rect becomes a rectangle or a
 * rounded outline, and individual path commands become line, arc or Bezier segments. Lengths are
 * read through the LengthResolver, and when an element has a transform attribute the finished
 * shape is passed to the GlyphWriter along with the size. For path commands, buildSegments appends
 * each command's points to that command's own points list, and the next smooth command reads them
 * back as its closeCommand, so commands must be processed in order.
 */
package com.aspose.slides.internal.svg;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.curves.CurveGeometry;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.SizeF2;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.geometry.BezierPoints;
import com.aspose.slides.internal.geometry.BezierSegment;
import com.aspose.slides.internal.geometry.LineSegment;
import com.aspose.slides.internal.geometry.PathFigure;
import com.aspose.slides.internal.geometry.PathShape;
import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.svgparsing.ArcConverter;
import com.aspose.slides.internal.svgparsing.PathCommand;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ArrayUtil;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Keeps no per-call state; the collaborators are set at construction and reused by every
 * conversion.
 */
public class SvgShapeConverter {
    /**
     * Maps cx, cy, r, rx and ry to indices 0 to 4. convertCircle switches on 0 to 2 and
     * convertEllipse on 0, 1, 3 and 4, so the order of this array must not change.
     */
    private static final NameIndex attributeKeys;
    private LengthResolver lengthConverter;
    /**
     * Receives the finished shape whenever the element carries a transform attribute.
     */
    private GlyphWriter transformHelper;
    /**
     * Created once per converter; its constructor also refills the shared static coefficient
     * tables.
     */
    private BezierMatrices bezierMatrices;

    static {
        attributeKeys = new NameIndex(new String[]{"cx", "cy", "r", "rx", "ry"});
    }

    public SvgShapeConverter(LengthResolver lengthConverter, GlyphWriter transformHelper) {
        this.lengthConverter = lengthConverter;
        this.transformHelper = transformHelper;
        bezierMatrices = new BezierMatrices();
    }


    /**
     * Mirrors s2 through s1, giving 2*s1 - s2; with s2=(1,2) and s1=(3,5) the result is (5,8).
     * Smooth curve commands use this to derive their implied control point.
     */
    private Span reflect(Span s2, Span s1) {
        Span r = new Span();
        // r=s1+(s1-s2);
        r.setX(s1.getX() + (s1.getX() - s2.getX()));
        r.setY(s1.getY() + (s1.getY() - s2.getY()));
        return r;
    }

    /**
     * Appends an arc from start to sweepPoint using the points ArcConverter computes. arcToBeziers
     * writes errorCode[0], which selects the result: -1 adds a zero-length line at start, 0 adds a
     * straight line from start to sweepPoint, and any other value adds the computed curves and
     * returns early, skipping the final addSegment.
     */
    public static void appendArcPath(Span start, Span sweepPoint, SizeF2 size, float xRot, boolean sweep, boolean clockWise, PathFigure path) {
        int[] errorCode = new int[1];
        errorCode[0] = 0;
        List<Span> arcSegments = ArcConverter
                .arcToBeziers(
                        start.getX(),
                        start.getY(),
                        size.getWidth(),
                        size.getHeight(),
                        xRot, sweep, clockWise, sweepPoint.getX(), sweepPoint.getY(), errorCode);
        LineSegment segment;
        switch (errorCode[0]) {
            case -1:
                segment = new LineSegment(start.copy(), start.copy());
                break;
            case 0:
                segment = new LineSegment(start.copy(), sweepPoint.copy());
                break;
            default:

                // The list holds three points per curve: two control points, then an end point.
                // The first curve starts at start, and each later one starts at the previous
                // group's end point (index i - 1). With six points the curves run from start to
                // [2], then from [2] to [5].
                for (int i = 0; i < arcSegments.size(); i += 3) {
                    Span cpt1 = (i == 0) ? start : arcSegments.get_Item(i - 1);
                    Span cpt2 = arcSegments.get_Item(i);
                    Span cpt3 = arcSegments.get_Item(i + 1);
                    Span ept = arcSegments.get_Item(i + 2);
                    path.addSegment(new BezierSegment(cpt1.copy(), cpt2.copy(), cpt3.copy(), ept.copy()));
                }
                return;
        }
        path.addSegment(segment);
    }

    /**
     * Copies the values in key order 0, 1, 2 and so on, so the keys must run without gaps from 0
     * to size - 1. The array is wrapped as one LineSegment.
     */
    public final LineSegment toFloatArray(SvgElement element, Dictionary<Integer, Float> genericList, boolean isRelative) {
        float[] vls = new float[genericList.size()];
        for (int i = 0; i < genericList.size(); i++) {
            vls[i] = genericList.get_Item(i);
        }
        return new LineSegment(vls);
    }

    /**
     * Builds one cubic segment for the curve command in openCommand[0], starting at (lastPointX,
     * lastPointY); closeCommand is the command before it. Types 9 and 10 are cubics, 11 and 12
     * smooth cubics, 13 and 14 quadratics, and 15 and 16 smooth quadratics. The even type of each
     * pair offsets every argument by the last point. Each branch appends its points to
     * openCommand[0].points for the next command, and any other type leaves all eight values zero.
     */
    public final BezierSegment buildSegments(SvgElement element, PathCommand[] openCommand, PathCommand closeCommand, boolean isRelative, float lastPointX, float lastPointY) {
        float[] segments = new float[8];
        // Cubic and quadratic command groups. A smooth command reflects a control point only when
        // the previous command belongs to its own group; otherwise it uses the current point.
        List<Integer> smooth1 = new List<Integer>(ArrayUtil.toEnumerable(ArrayUtil.box(new int[]{9, 10, 11, 12})));
        List<Integer> smooth2 = new List<Integer>(ArrayUtil.toEnumerable(ArrayUtil.box(new int[]{13, 14, 15, 16})));
        if (openCommand[0].type == 9 || openCommand[0].type == 10) {
            segments[0] = lastPointX;
            segments[1] = lastPointY;
            // In relative form each x argument is offset by lastPointX and each y by lastPointY.
            // For last point (10,20) and arguments 1 to 6 the curve is (10,20), (11,22), (13,24),
            // (15,26).
            if (openCommand[0].type == 10) {
                segments[2] = openCommand[0].arguments.get_Item(0) + lastPointX;
                segments[3] = openCommand[0].arguments.get_Item(1) + lastPointY;
                segments[4] = openCommand[0].arguments.get_Item(2) + lastPointX;
                segments[5] = openCommand[0].arguments.get_Item(3) + lastPointY;
                segments[6] = openCommand[0].arguments.get_Item(4) + lastPointX;
                segments[7] = openCommand[0].arguments.get_Item(5) + lastPointY;
            } else {
                segments[2] = openCommand[0].arguments.get_Item(0);
                segments[3] = openCommand[0].arguments.get_Item(1);
                segments[4] = openCommand[0].arguments.get_Item(2);
                segments[5] = openCommand[0].arguments.get_Item(3);
                segments[6] = openCommand[0].arguments.get_Item(4);
                segments[7] = openCommand[0].arguments.get_Item(5);
            }
            for (int i = 0; i < 8; i++) {
                // Stores the start, both control points and the end, eight values. The last four
                // entries of points are therefore the second control point and the end point that
                // a following smooth cubic reads.
                openCommand[0].points.addItem(openCommand[0].points.size(), segments[i]);
            }
        } else if (openCommand[0].type == 11 || openCommand[0].type == 12) {
            // The previous command's points end with x2, y2, x, y. Indices size - 4 and size - 3
            // address its second control point, and size - 2 and size - 1 address its end point.
            if (smooth1.containsItem(closeCommand.type)) {
                segments[0] = lastPointX;
                segments[1] = lastPointY;
                // reflect the previous second control point about the previous end point
                Span cp1 = reflect(new Span(closeCommand.points.get_Item(closeCommand.points.size() - 4), closeCommand.points.get_Item(closeCommand.points.size() - 3)), new Span(closeCommand.points.get_Item(closeCommand.points.size() - 2), closeCommand.points.get_Item(closeCommand.points.size() - 1))).copy();
                segments[2] = cp1.getX();
                segments[3] = cp1.getY();
            } else {
                // With no cubic before it, the first control point coincides with the current
                // point.
                segments[0] = lastPointX;
                segments[1] = lastPointY;
                segments[2] = lastPointX;
                segments[3] = lastPointY;
            }
            if (openCommand[0].type == 12) {
                segments[4] = openCommand[0].arguments.get_Item(0) + lastPointX;
                segments[5] = openCommand[0].arguments.get_Item(1) + lastPointY;
                segments[6] = openCommand[0].arguments.get_Item(2) + lastPointX;
                segments[7] = openCommand[0].arguments.get_Item(3) + lastPointY;
            } else {
                segments[4] = openCommand[0].arguments.get_Item(0);
                segments[5] = openCommand[0].arguments.get_Item(1);
                segments[6] = openCommand[0].arguments.get_Item(2);
                segments[7] = openCommand[0].arguments.get_Item(3);
            }
            for (int i = 0; i < 8; i++) {
                openCommand[0].points.addItem(openCommand[0].points.size(), segments[i]);
            }
        } else if (openCommand[0].type == 13 || openCommand[0].type == 14) {
            float[] quadratic = new float[6];
            quadratic[0] = lastPointX;
            quadratic[1] = lastPointY;
            if (openCommand[0].type == 14) {
                quadratic[2] = openCommand[0].arguments.get_Item(0) + lastPointX;
                quadratic[3] = openCommand[0].arguments.get_Item(1) + lastPointY;
                quadratic[4] = lastPointX + openCommand[0].arguments.get_Item(2);
                quadratic[5] = openCommand[0].arguments.get_Item(3) + lastPointY;
            } else {
                quadratic[2] = openCommand[0].arguments.get_Item(0);
                quadratic[3] = openCommand[0].arguments.get_Item(1);
                quadratic[4] = openCommand[0].arguments.get_Item(2);
                quadratic[5] = openCommand[0].arguments.get_Item(3);
            }
            // quadToCubic must yield at least eight values, since segments[6] and segments[7] are
            // read at the end. The six quadratic values, not the cubic ones, go into points, so a
            // later smooth quadratic finds the control point at size - 4 and size - 3.
            segments = CurveGeometry.quadToCubic(quadratic);
            for (int i = 0; i < 6; i++) {
                openCommand[0].points.addItem(openCommand[0].points.size(), quadratic[i]);
            }
        } else if (openCommand[0].type == 15 || openCommand[0].type == 16) {
            float[] quadratic = new float[6];
            if (smooth2.containsItem(closeCommand.type)) {
                quadratic[0] = lastPointX;
                quadratic[1] = lastPointY;
                // reflect the previous control point about the current point
                Span cp1 = new Span();
                reflect(new Span(closeCommand.points.get_Item(closeCommand.points.size() - 4), closeCommand.points.get_Item(closeCommand.points.size() - 3)), new Span(lastPointX, lastPointY)).copyTo(cp1);
                quadratic[2] = cp1.getX();
                quadratic[3] = cp1.getY();
            } else {
                quadratic[0] = lastPointX;
                quadratic[1] = lastPointY;
                quadratic[2] = lastPointX;
                quadratic[3] = lastPointY;
            }
            if (openCommand[0].type == 16) {
                quadratic[4] = openCommand[0].arguments.get_Item(0) + lastPointX;
                quadratic[5] = openCommand[0].arguments.get_Item(1) + lastPointY;
            } else {
                quadratic[4] = openCommand[0].arguments.get_Item(0);
                quadratic[5] = openCommand[0].arguments.get_Item(1);
            }
            segments = CurveGeometry.quadToCubic(quadratic);
            for (int i = 0; i < 6; i++) {
                openCommand[0].points.addItem(openCommand[0].points.size(), quadratic[i]);
            }
        }
        // Values 0-1 are the start point, 2-3 and 4-5 the control points, and 6-7 the end point.
        BezierPoints iVector2f = new BezierPoints();
        iVector2f.setStartPoint((new Span(segments[0], segments[1])));
        iVector2f.setFirstControlPoint(new Span(segments[2], segments[3]));
        iVector2f.setSecondControlPoint(new Span(segments[4], segments[5]));
        iVector2f.setEndPoint(new Span(segments[6], segments[7]));
        return new BezierSegment(iVector2f.copy());
    }

    /**
     * Builds a shape holding one figure whose single LineSegment carries every coordinate from the
     * points attribute. checkZigzag is passed to parsePoints as its isRelative flag and also sets
     * the figure's closed flag. When it is true, an open outline gets its first point repeated at
     * the end and the figure is marked closed.
     */
    public final PathShape convertPathData(SvgElement element, SizeF2 Size, boolean checkZigzag) {
        element.normalizeStyles();
        float[] floats = parsePoints(Size.copy(), element, checkZigzag);
        PathShape shapeElement = new PathShape();
        PathFigure figure = new PathFigure();
        figure.addSegment(new LineSegment(floats));
        shapeElement.addFigure(figure);
        figure.setClosed(checkZigzag);
        // The transform is applied only after the figure is complete, through the GlyphWriter with
        // a copy of the size.
        if (element.attributes.containsKey("transform")) {
            transformHelper.writeGlyph(element, shapeElement, Size.copy());
        }
        return shapeElement;
    }

    /**
     * Reads cx, cy and r through the LengthResolver, leaving any missing one at 0. Each
     * eight-float array from circleCurves holds a start point, two control points and an end
     * point, and becomes one Bezier segment. No transform attribute is applied here.
     */
    public final PathFigure convertCircle(SvgElement element, SizeF2 size) {
        float cx = 0, cy = 0, r = 0;
        IGenericEnumerator<KeyValuePair<String, String>> enumerator = element.attributes.iterator();
        try {
            while (enumerator.hasNext()) {
                KeyValuePair<String, String> kvp = enumerator.next();
                // Only keys at indices 0 to 2 set a value; rx, ry and any other key fall through
                // the switch. The value is looked up again by name rather than taken from kvp.
                switch (attributeKeys.indexOf(kvp.getKey())) {
                    case 0:
                        cx = lengthConverter.parseLength(element.attributes.getValue("cx").toString(), "cx", element);
                        break;
                    case 1:
                        cy = lengthConverter.parseLength(element.attributes.getValue("cy").toString(), "cy", element);
                        break;
                    case 2:
                        r = lengthConverter.parseLength(element.attributes.getValue("r").toString(), "r", element);
                        break;
                }
            }
        } finally {
            // The finally block disposes the enumerator even when a length fails to parse, but
            // only if it implements IDisposable.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
                enumerator.dispose();
        }
        // circleCurves takes the radius first, then the centre.
        List<float[]> crvs = new List<float[]>(CurveGeometry.circleCurves(r, cx, cy));
        PathFigure geo = new PathFigure();
        for (int i = 0; i < crvs.size(); i++) {
            float[] crv = crvs.get_Item(i);
            BezierPoints vectors = new BezierPoints();
            vectors.setStartPoint(new Span(crv[0], crv[1]));
            vectors.setFirstControlPoint(new Span(crv[2], crv[3]));
            vectors.setSecondControlPoint(new Span(crv[4], crv[5]));
            vectors.setEndPoint(new Span(crv[6], crv[7]));
            geo.addSegment(new BezierSegment(vectors.copy()));
        }
        return geo;
    }

    /**
     * Parses the points attribute into a flat x, y array. Values are split on spaces, commas, line
     * breaks and tabs, and each one is trimmed and read through the LengthResolver with an empty
     * attribute name. When isRelative is true at least two numbers must be present, because the
     * first pair is read unconditionally.
     */
    public final float[] parsePoints(SizeF2 size, SvgElement element, boolean isRelative) {
        String[] nums = StringUtil.split(Convert.asString(element.attributes.getValue("points")), new String[]{" ", ",", "\r", "\n", "\t",}, 1);
        int len = nums.length;
        boolean hasClose = false;
        // A trailing unpaired number is dropped: seven numbers give six slots.
        int resLen = len / 2 * 2;
        // isRelative only decides whether the outline is closed by repeating its first point. For
        // "0,0 10,0 10,10" the first and last points differ, so the result grows to
        // 0,0,10,0,10,10,0,0. Points within 1e-5 on both axes count as equal, so an outline
        // already ending at its start gets no extra pair.
        if (isRelative) {
            float firstX = lengthConverter.parseLength(StringUtil.trim(nums[0]), StringUtil.EMPTY, element);
            float firstY = lengthConverter.parseLength(StringUtil.trim(nums[1]), StringUtil.EMPTY, element);
            float lastX = lengthConverter.parseLength(StringUtil.trim(nums[len - 2]), StringUtil.EMPTY, element);
            float lastY = lengthConverter.parseLength(StringUtil.trim(nums[len - 1]), StringUtil.EMPTY, element);
            // append the first point when the outline is not already closed
            if (MathUtil.abs(firstX - lastX) > 1e-5 || MathUtil.abs(firstY - lastY) > 1e-5) {
                hasClose = true;
                resLen += 2;
            }
        }
        float[] res = new float[resLen];
        // Each pair is written at its own index, so the extra closing slots stay free until the
        // block below fills them.
        for (int i = 2; i <= len; i += 2) {
            res[i - 2] = lengthConverter.parseLength(StringUtil.trim(nums[i - 2]), StringUtil.EMPTY, element);
            res[i - 1] = lengthConverter.parseLength(StringUtil.trim(nums[i - 1]), StringUtil.EMPTY, element);
        }
        if (hasClose) {
            res[res.length - 2] = res[0];
            res[res.length - 1] = res[1];
        }
        return res;
    }

    /**
     * Walks the attributes like convertCircle but normalizes styles first and reads cx, cy, rx and
     * ry. Key r is ignored, and missing values stay 0.
     */
    public final PathFigure convertEllipse(SvgElement element, SizeF2 size) {
        element.normalizeStyles();
        float cx = 0, cy = 0, rx = 0, ry = 0;
        IGenericEnumerator<KeyValuePair<String, String>> enumerator = element.attributes.iterator();
        try {
            while (enumerator.hasNext()) {
                KeyValuePair<String, String> kvp = enumerator.next();
                switch (attributeKeys.indexOf(kvp.getKey().toString())) {
                    case 0:
                        cx = lengthConverter.parseLength(element.attributes.getValue("cx").toString(), "cx", element);
                        break;
                    case 1:
                        cy = lengthConverter.parseLength(element.attributes.getValue("cy").toString(), "cy", element);
                        break;
                    case 3:
                        rx = lengthConverter.parseLength(element.attributes.getValue("rx").toString(), "rx", element);
                        break;
                    case 4:
                        ry = lengthConverter.parseLength(element.attributes.getValue("ry").toString(), "ry", element);
                        break;
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        // ellipseCurves takes the bounding box: cx=50, cy=40, rx=20, ry=10 gives left 30, top 30,
        // width 40 and height 20.
        List<float[]> ellipse = CurveGeometry.ellipseCurves(cx - rx, cy - ry, rx * 2, ry * 2);
        List<float[]> crvs = new List<float[]>(ellipse);
        PathFigure geo = new PathFigure();
        for (int i = 0; i < crvs.size(); i++) {
            float[] crv = crvs.get_Item(i);
            BezierPoints vectors = new BezierPoints();
            vectors.setStartPoint(new Span(crv[0], crv[1]));
            vectors.setFirstControlPoint(new Span(crv[2], crv[3]));
            vectors.setSecondControlPoint(new Span(crv[4], crv[5]));
            vectors.setEndPoint(new Span(crv[6], crv[7]));
            BezierPoints segment = vectors.copy();
            geo.addSegment(new BezierSegment(segment));
        }
        return geo;
    }

    /**
     * Converts a rect element into a closed figure, either plain or with rounded corners. When any
     * of x, y, width or height is missing, nothing is added and the figure comes back empty and
     * not closed.
     */
    public final PathFigure convertRect(SvgElement element, SizeF2 size, boolean checkMirroring) {
        PathFigure g = new PathFigure();
        element.normalizeStyles();
        if (element.attributes.containsKey("x") && element.attributes.containsKey("y") && element.attributes.containsKey("width") && element.attributes.containsKey("height")) {
            float width = size.getWidth();
            float height = size.getHeight();
            if (element.attributes.containsKey("bounding-box-width"))
                width = lengthConverter.parseLength(element.attributes.getValue("bounding-box-width").toString(), StringUtil.EMPTY, element);
            if (element.attributes.containsKey("bounding-box-height"))
                height = lengthConverter.parseLength(element.attributes.getValue("bounding-box-height").toString(), StringUtil.EMPTY, element);
            width = this.lengthConverter.parseLength(element.attributes.getValue("width").toString(), "width", element);
            height = this.lengthConverter.parseLength(element.attributes.getValue("height").toString(), "height", element);
            float x = this.lengthConverter.parseLength(element.attributes.getValue("x").toString(), "x", element);
            float y = this.lengthConverter.parseLength(element.attributes.getValue("y").toString(), "y", element);

            // A plain rectangle is used only when both rx and ry are absent; if just one is given,
            // the other defaults to 0.
            if (!element.attributes.containsKey("rx") && !element.attributes.containsKey("ry")) {
                g.addRectangle(new GeometryMath(x, y, width, height));
            } else {
                // rounded rectangle: one path piece per corner
                GeometryMath r = new GeometryMath(x, y, width, height);
                float rxs = element.attributes.containsKey("rx") ? this.lengthConverter.parseLength(element.attributes.getValue("rx").toString(), "rx", element) : 0;
                float rys = 0;
                if (element.attributes.containsKey("ry")) {
                    rys = this.lengthConverter.parseLength(element.attributes.getValue("ry").toString(), "ry", element);
                }
                // Each corner piece is a move, a curve, a line and a curve, and the move adds
                // nothing, so each piece adds three segments and the outline twelve. Each piece's
                // first curve repeats the last curve of the piece before it. The same radii are
                // passed for both corner arguments.
                PathFigure pathA = bezierMatrices.bezierA(r.copy(), new Span(rxs, rys), new Span(rxs, rys));
                for (int i = 0; i < pathA.getCount(); i++) {
                    g.addSegment(pathA.getSegment(i));
                }
                PathFigure pathB = bezierMatrices.bezierB(r.copy(), new Span(rxs, rys), new Span(rxs, rys));
                for (int i = 0; i < pathB.getCount(); i++) {
                    g.addSegment(pathB.getSegment(i));
                }
                PathFigure pathC = bezierMatrices.bezierC(r.copy(), new Span(rxs, rys), new Span(rxs, rys));
                for (int i = 0; i < pathC.getCount(); i++) {
                    g.addSegment(pathC.getSegment(i));
                }
                PathFigure pathD = bezierMatrices.bezierD(r.copy(), new Span(rxs, rys), new Span(rxs, rys));
                for (int i = 0; i < pathD.getCount(); i++) {
                    g.addSegment(pathD.getSegment(i));
                }
            }

            // Both the plain and the rounded outline are closed before the transform is applied.
            g.setClosed(true);
            if (element.attributes.containsKey("transform")) {
                transformHelper.writeGlyph(element, g, size.copy());
            }
        }
        return g;
    }

    /**
     * Holds one coefficient table per rounded-rectangle piece and evaluates it into a PathFigure
     * for a given rectangle and radii.
     */
    public static class BezierMatrices {
        // Each group of four coefficients (a, b, c, d) gives the point
        // x = rect.x + a * width + b * rx, y = rect.y + c * height + d * ry.
        private static double[][] matricesA;

        private static double[][] matricesB;

        private static double[][] matricesC;

        private static double[][] matricesD;
        /**
         * About 0.2239. As a coefficient on rx or ry, it places a corner curve's control points
         * that fraction of the radius along the edge from the corner, while the curve's ends sit
         * at 0.5 of the radius.
         */
        private static double kappa = (0.5 - (MathUtil.sqrt(2) - 1) * (2.0 / 3.0));
        // Per matrix row: 0 = move to, 1 = line to, 3 = cubic Bezier to.
        private int[] pointKinds = new int[]{0, 3, 1, 3};

        /**
         * The tables are static but filled here, so each new instance reassigns them with equal
         * values. kappa's static initializer has already run by then.
         */
        public BezierMatrices() {
            // For rect (0,0,100,50) with rx=ry=10, table A gives a move to (0,5), a curve through
            // (0,2.24) and (2.24,0) to (5,0), a line to (95,0), and a curve through (97.76,0) and
            // (100,2.24) to (100,5). Tables B, C and D continue the same way along the right,
            // bottom and left edges.
            matricesA = new double[][] {
                    new double[]{0, 0, 0, 0.5},
                    new double[]{0, 0, 0, kappa, 0, kappa, 0, 0, 0, 0.5, 0, 0},
                    new double[]{1, -0.5, 0, 0},
                    new double[]{1, -kappa, 0, 0, 1, 0, 0, kappa, 1, 0, 0, 0.5}
            };

            matricesB = new double[][] {
                    new double[]{1, -0.5, 0, 0},
                    new double[]{1, -kappa, 0, 0, 1, 0, 0, kappa, 1, 0, 0, 0.5},
                    new double[]{1, 0, 1, -0.5},
                    new double[]{1, 0, 1, -kappa, 1, -kappa, 1, 0, 1, -0.5, 1, 0
                    }
            };

            matricesC = new double[][] {
                    new double[]{1, 0, 1, -0.5},
                    new double[]{1, 0, 1, -kappa, 1, -kappa, 1, 0, 1, -0.5, 1, 0},
                    new double[]{0, 0.5, 1, 0},
                    new double[]{0, kappa, 1, 0, 0, 0, 1, -kappa, 0, 0, 1, -0.5
                    }
            };
            matricesD = new double[][] {
                    new double[]{0, 0.5, 1, 0},
                    new double[]{0, kappa, 1, 0, 0, 0, 1, -kappa, 0, 0, 1, -0.5},
                    new double[]{0, 0, 0, 0.5},
                    new double[]{0, 0, 0, kappa, 0, kappa, 0, 0, 0, 0.5, 0, 0
                    }
            };
        }


        /**
         * Evaluates each table row against rect and the radii, then plays the resulting points
         * through pointKinds while currentPt tracks the pen. A row has four coefficients per
         * point, so a move or line row yields one point and a curve row yields three, which fills
         * xy.
         */
        private PathFigure applyMatrices(double[][] matrices, GeometryMath rect, Span ar, Span
                ar2) {
            Span currentPt = Span.EMPTY.copy();
            PathFigure path = new PathFigure();
            // The bound includes matrices.length, but the check below stops before that index is
            // read.
            for (int ib = 0; ib <= matrices.length; ib++) {
                float[] xy = new float[6];
                if (ib == matrices.length) {
                    break;
                }
                double[] arrF = matrices[ib];

                // Rows 0 and 1 use ar and later rows use ar2. Each radius is capped at the
                // rectangle's full width or height, so rx=200 on a 100-wide rect becomes 100.
                float rxf = MathUtil.min(rect.getWidth(), ib <= 1 ? ar.getX() : ar2.getX());
                float ryf = MathUtil.min(rect.getHeight(), ib <= 1 ? ar.getY() : ar2.getY());
                int xyI = 0;
                for (int i = 0; i < arrF.length; i += 4) {
                    xy[xyI++] = (float) (rect.getX() + (arrF[i + 0] * rect.getWidth()) + (arrF[i + 1] * rxf));
                    xy[xyI++] = (float) (rect.getY() + (arrF[i + 2] * rect.getHeight()) + (arrF[i + 3] * ryf));
                }

                // pointKinds has four entries, one per row, so a table can have at most four rows.
                switch (pointKinds[ib]) {
                    case 0: {
                        currentPt = new Span(xy[0], xy[1]);
                        break;
                    }
                    case 1: {
                        Span lt = new Span(xy[0], xy[1]);
                        path.addLine(currentPt.copy(), lt.copy());
                        lt.copyTo(currentPt);
                        break;
                    }
                    case 3: {
                        Span ept = new Span(xy[4], xy[5]);
                        // A curve starts at the pen, uses the first two points as controls, and
                        // moves the pen to the third.
                        BezierSegment bezier = new BezierSegment(currentPt.copy(), new Span(xy[0], xy[1]), new Span((xy[2]), (xy[3])), ept.copy());
                        ept.copyTo(currentPt);
                        path.addSegment(bezier);
                        break;
                    }
                }
            }
            return path;
        }

        /**
         * Table A: the corner curve at (x, y), the edge at y, and the start of the corner at (x +
         * width, y).
         */
        public final PathFigure bezierA(GeometryMath rect, Span ar, Span ar2) {
            return applyMatrices(matricesA, rect.copy(), ar.copy(), ar2.copy());
        }

        /**
         * Table B: the corner at (x + width, y), the edge at x + width, and the corner at (x +
         * width, y + height).
         */
        public final PathFigure bezierB(GeometryMath rect, Span ar, Span ar2) {
            return applyMatrices(matricesB, rect.copy(), ar.copy(), ar2.copy());
        }

        /**
         * Table C: the corner at (x + width, y + height), the edge at y + height, and the corner
         * at (x, y + height).
         */
        public final PathFigure bezierC(GeometryMath rect, Span ar, Span ar2) {
            return applyMatrices(matricesC, rect.copy(), ar.copy(), ar2.copy());
        }

        /**
         * Table D: the corner at (x, y + height), the edge at x, and the curve back to the corner
         * at (x, y).
         */
        public final PathFigure bezierD(GeometryMath rect, Span ar, Span ar2) {
            return applyMatrices(matricesD, rect.copy(), ar.copy(), ar2.copy());
        }
    }
}
