/*
 * Converts parsed SVG shape elements (paths, rectangles, polygons and polylines, ellipses, circles
 * and lines) into PathGroup graphics and adds them to a Canvas. Each render method builds the
 * geometry, attaches a clip path resolved from the SvgDefinitions, and hands the group to
 * SvgPaintConverter for fill and stroke. Several of them also pass the group to the GlyphWriter
 * when the element has a transform attribute. convertPath walks a path's segment list and keeps
 * its pending vertices in the instance field pathPoints, so two conversions on one renderer must
 * not overlap. renderElement can replace the vector result with a blurred PNG ImageElement, and
 * every render method rethrows runtime errors unless ParserSettings.ignoreErrors is set.
 */
package com.aspose.slides.internal.svg;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.fonts2.BrushFactory;
import com.aspose.slides.internal.brushes.MatrixConverter;
import com.aspose.slides.internal.colors.ArgbColor;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.drawing.DrawingContext;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.RasterImage;
import com.aspose.slides.internal.drawing.SizeF2;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.drawing2d.GradientBrush;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.effects.BlurFilter;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.graphics.BoundsCalculator;
import com.aspose.slides.internal.graphics.Canvas;
import com.aspose.slides.internal.graphics.CompositeElement;
import com.aspose.slides.internal.graphics.FigureSegment;
import com.aspose.slides.internal.graphics.GraphicsElement;
import com.aspose.slides.internal.graphics.ImageElement;
import com.aspose.slides.internal.graphics.LineElement;
import com.aspose.slides.internal.graphics.PathFigure;
import com.aspose.slides.internal.graphics.PathGroup;
import com.aspose.slides.internal.imaging.ImageFormat2;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.paint.GradientStop;
import com.aspose.slides.internal.paint.LinearGradientPaint;
import com.aspose.slides.internal.paint.SolidPaint;
import com.aspose.slides.internal.rendering.BoundsVisitor;
import com.aspose.slides.internal.rendering.PathPainter;
import com.aspose.slides.internal.svg2.ParserSettings;
import com.aspose.slides.internal.svgelements2.ClipPathUnits;
import com.aspose.slides.internal.svgdom.LengthConverter;
import com.aspose.slides.internal.svgdom.RenderTarget;
import com.aspose.slides.internal.svgdom.SvgDefinitions;
import com.aspose.slides.internal.svgdom.SvgPathSegment;
import com.aspose.slides.internal.svgdom.UrlReference;
import com.aspose.slides.internal.svgdom.StyleDictionary;
import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.svgpaths.PathElement;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.Decimal;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringUtil;

/// <summary>
/// Provides SVG object render functions.
/// </summary>
public class SvgRenderer {
    /**
     * The position returned by indexOf drives the switch statements below. Indices 0–3 are the
     * line endpoint attributes read by renderLine, and 4–9 are shape tag names used by
     * buildClipPath and createPathFinal. buildClipPath has no case for index 9 (polyline), so
     * polyline children of a clip path are skipped. createPathFinal treats index 9 the same as 7.
     */
    private static final NameIndex ELEMENT_NAMES = new NameIndex("x1", "y1", "x2", "y2", "circle", "ellipse", "path", "polygon", "rect", "polyline");

    private final Dictionary<Integer, Float> currentPoints = new Dictionary<>();
    /**
     * Set once in the constructor and only handed out through getElementStyle.
     */
    private SvgConverter styleConverter;

    private LengthConverter lengthConverter;
    private SvgDefinitions definitions;
    private SvgShapeConverter shapeConverter;
    /**
     * Flat list of pending line vertices keyed by insertion order (0, 1, 2, …), so even keys hold
     * x and odd keys hold y. convertPath clears it at the start and replaces it each time a run is
     * flushed into a figure. A run is flushed only when it has at least 4 entries, meaning two
     * points.
     */
    private Dictionary<Integer, Float> pathPoints = new Dictionary<>();

    /**
     * Segment types that make convertPath close the current figure when one of them follows a
     * curve segment.
     */
    private final List<Integer> moveTypes = new List<>(ArrayBase.asList(ArrayBase.boxInts(new int[]{0, 1})));

    private final List<Integer> relativeTypes = new List<>(ArrayBase.asList(ArrayBase.boxInts(new int[]{10, 18, 6, 4, 1, 14, 12, 16, 8})));

    /**
     * Segment types that convertPath hands to SvgShapeConverter.buildSegments instead of
     * collecting as line vertices.
     */
    private final List<Integer> curveTypes = new List<>(ArrayBase.asList(ArrayBase.boxInts(new int[]{9, 10, 11, 12, 13, 14, 15, 16})));
    private SvgPaintConverter paintConverter;

    /**
     * Receives shapes that carry a transform attribute. It also supplies the render target used by
     * the paint converter.
     */
    private final GlyphWriter glyphWriter;

    private final RenderTarget renderTarget;

    /// <summary>
    /// Initializes a new instance of the <see cref="SvgRenderer"/> class.
    /// </summary>
    /// <param name="converter">Style converter.</param>
    /// <param name="factory">Svg definitions provider.</param>
    /// <param name="conv">Length converter.</param>
    /// <param name="writer">Glyph writer.</param>
    public SvgRenderer(SvgConverter converter, SvgDefinitions factory, LengthConverter conv, GlyphWriter writer) {
        styleConverter = converter;
        lengthConverter = conv;
        definitions = factory;
        // The shape converter and the paint converter share this renderer's length converter and
        // glyph writer. renderTarget must be assigned before the paint converter is constructed,
        // because the paint converter takes it as an argument.
        shapeConverter = new SvgShapeConverter(conv, writer);
        glyphWriter = writer;
        renderTarget = writer.getRenderer();
        paintConverter = new SvgPaintConverter(this, definitions, lengthConverter, renderTarget, glyphWriter);
    }

    private static int n;

    // Scales the position and size attributes of the element by the given bounds.
    private void scaleAttributes(SvgElement[] element, GeometryMath scale) {
        // x, cx, r and width are multiplied by the bounds width, and y, cy and height by the
        // bounds height. This turns fractional objectBoundingBox coordinates into absolute ones.
        List<String> list = new List<String>(ArrayBase.asStringList(new String[]{"x", "cx", "r", "width"}));
        List<String> list2 = new List<String>(ArrayBase.asStringList(new String[]{"y", "cy", "height"}));

        // Collects only the scaled attributes. Any other attribute of the element is therefore
        // missing from the replacement dictionary.
        Dictionary<String, String> dict = new Dictionary<String, String>();
        IGenericEnumerator<KeyValuePair<String, String>> enumerator = element[0].attributes.iterator();
        try {
            while (enumerator.hasNext()) {
                KeyValuePair<String, String> kvp = enumerator.next();
                if (list.containsItem(kvp.getKey()) || list2.containsItem(kvp.getKey())) {
                    // Parsed with the invariant culture, so a dot is the decimal separator. The
                    // value is expected to be a bare number without units.
                    float k = TypeHelper.toFloat(Convert.toDecimal(kvp.getValue(), CultureHelper.getInvariantCulture()), 15);
                    if (list.containsItem(kvp.getKey()))
                        k *= scale.getWidth();
                    if (list2.containsItem(kvp.getKey()))
                        k *= scale.getHeight();

                    // Example: x="0.25" with a bounds width of 200 becomes "50pt", and r="0.5"
                    // with width 200 becomes "100pt". The radius is always scaled by the width,
                    // never by the height.
                    dict.addItem(kvp.getKey(), StringUtil.concat(SingleUtil.toStringDefault(k), "pt"));
                }
            }
        } finally {
            if (TypeHelper.isType(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        // Replaces the whole attribute map of element[0]. Callers that need the other attributes
        // afterwards must keep and restore the original map, as buildClipPath does.
        element[0].attributes = new StyleDictionary(dict);
    }

    /// <summary>
    /// Converts path clipping data.
    /// </summary>
    /// <param name="parent">Parent size.</param>
    /// <param name="element">Element styles.</param>
    /// <returns>Clip path instance.</returns>
    public final PathGroup buildClipPath(SizeF2 parent, SvgElement element) {
        // Tags whose attributes are rescaled when the clip path uses objectBoundingBox units.
        List<String> elements = new List<>(ArrayBase.asStringList(new String[]{"circle", "ellipse", "path", "polygon", "rect"}));
        PathGroup result = null;
        if (element.attributes.hasKey("clip-path")) {
            String[] splitted = StringUtil.split(element.attributes.getValue("clip-path").toString(), new String[]{";"}, 1);
            for (String item : splitted) {
                String id = UrlReference.extractId(item);

                // Null when the id is not defined or names something other than a clip path. In
                // that case the reference is ignored.
                ClipPathUnits clipPath = TypeHelper.asType(definitions.getElementById(id), ClipPathUnits.class);
                if (clipPath != null) {
                    boolean switchAttr = clipPath.isObjectBoundingBox();
                    GeometryMath bounds = new GeometryMath();

                    // For objectBoundingBox units, bounds receives only the size of the clipped
                    // element's own geometry from createPathFinal. Example: an element measuring
                    // 200×100 turns a child rect with x=0.1 and width=0.5 into x=20pt and
                    // width=100pt.
                    if (switchAttr) {
                        createPathFinal(element, parent.copy()).copyTo(bounds);
                    }
                    result = new PathGroup();
                    IGenericEnumerator<KeyValuePair<Integer, SvgElement>> enumerator = clipPath.getChildren().iterator();
                    try {
                        while (enumerator.hasNext()) {

                            SvgElement child = enumerator.next().getValue();
                            // The child belongs to the shared definitions. Its attribute map is
                            // saved here so the finally block can put it back after
                            // scaleAttributes has replaced it.
                            StyleDictionary original = child.attributes;
                            try {
                            if (switchAttr) {
                                if (elements.containsItem(child.tagName)) {
                                    SvgElement[] elem = new SvgElement[]{child};
                                    // Scaling replaces the attributes of the child object held by
                                    // the definitions, so the original attributes are restored
                                    // once the child has been converted.
                                    scaleAttributes(elem, bounds.copy());
                                    child = elem[0];
                                }
                            }

                            PathFigure clip;
                            // Circles, ellipses and rects each add one figure to result. A path
                            // (6) or polygon (7) child replaces result with its own group,
                            // discarding figures from earlier siblings. Any other tag is skipped.
                            // Every continue still runs the finally block, so the attributes are
                            // restored on every branch.
                            switch (ELEMENT_NAMES.indexOf(child.tagName)) {
                                case 4:
                                    clip = getShapeConverter().convertCircle(child, parent.copy());
                                    break;
                                case 5:
                                    clip = getShapeConverter().convertEllipse(child, parent.copy());
                                    break;
                                case 8:
                                    clip = getShapeConverter().convertRect(child, parent.copy(), true);
                                    break;
                                case 6:
                                    result = convertPath(child, parent.copy());
                                    continue;
                                case 7:
                                    result = getShapeConverter().convertPathData(child, parent.copy(), true);
                                    continue;
                                default:
                                    continue;
                            }
                            result.add(clip);
                            } finally {
                                // Restoring here also covers children whose conversion throws, so
                                // the definitions keep their original attributes.
                                child.attributes = original;
                            }
                        }
                    } finally {
                        if (TypeHelper.isType(enumerator, IDisposable.class)) {
                            enumerator.dispose();
                        }
                    }
                }
            }
        }
        boolean b4 = element.attributes.hasKey("view-clip-id");
        // Returns null when no reference resolved or the resolved clip path produced no figures.
        // The callers then assign a null clip path.
        if (result != null && result.getCount() != 0)
            return result;

        return null;
    }

    /// <summary>
    /// Converts path element to corresponding graphic path.
    /// </summary>
    /// <param name="child">Path element.</param>
    /// <param name="parent">Parent size.</param>
    /// <returns>Path group.</returns>
    public final PathGroup convertPath(SvgElement child, SizeF2 parent) {
        SvgPathSegment segment, nextSegment, prev;
        PathGroup result = new PathGroup();
        PathFigure subpath = null;

        // A null or empty segment list returns a PathGroup with no figures.
        List<SvgPathSegment> list = ((PathElement) child).toPaths(lengthConverter, parent.copy());
        if (list != null && list.size() != 0) {
            float movedX, movedY;
            movedX = movedY = 0;
            // Index of the first segment of the current subpath. A type 2 segment reads that
            // segment's points list to find the point it returns to.
            int startIndex = 0;

            // pathPoints is an instance field, so it must be emptied of vertices left over from an
            // earlier call.
            pathPoints.clear();
            // A first figure is created up front so that segments have a target before any flush.
            // As a result, the last figure in the group can be empty.
            subpath = new PathFigure();
            result.add(subpath);

            for (int j = 0; j < list.size(); j++) {
                this.currentPoints.clear();
                try {
                    segment = list.get_Item(j);
                    nextSegment = j < list.size() - 1 ? list.get_Item(j + 1) : null;
                    prev = j > 0 ? list.get_Item(j - 1) : null;
                    // Type 0: a pending run of at least two points is flushed and closed, and a
                    // new figure is started. The values are then copied verbatim as absolute
                    // coordinates, and the last pair becomes the current point. Example: values
                    // [10, 20] leave pathPoints {0:10, 1:20} and a current point of (10, 20).
                    if (segment.type == 0) {
                        if (pathPoints.size() >= 4) {
                            subpath.add(shapeConverter.toFloatArray(child, pathPoints, false));
                            subpath.setClosed(true);
                            subpath = new PathFigure();
                            result.add(subpath);
                            pathPoints = new Dictionary<Integer, Float>();
                        }
                        for (int i = 0; i < segment.values.size(); i++) {
                            pathPoints.addItem(pathPoints.size(), segment.values.get_Item(i));
                            segment.points.addItem(segment.points.size(), pathPoints.get_Item((Integer) (pathPoints.size() - 1)));
                        }
                        movedX = pathPoints.get_Item((Integer) (pathPoints.size() - 2));
                        movedY = pathPoints.get_Item((Integer) (pathPoints.size() - 1));
                    } else if (segment.type == 1) {
                        if (pathPoints.size() >= 4) {
                            subpath.add(shapeConverter.toFloatArray(child, pathPoints, false));
                            subpath.setClosed(true);
                            subpath = new PathFigure();
                            result.add(subpath);
                            pathPoints = new Dictionary<Integer, Float>();
                        }

                        for (int i = 0; i < segment.values.size(); i += 2) {
                            pathPoints.addItem(pathPoints.size(), movedX + segment.values.get_Item(i));
                            segment.points.addItem(segment.points.size(), pathPoints.get_Item((Integer) (pathPoints.size() - 1)));

                            pathPoints.addItem(pathPoints.size(), movedY + segment.values.get_Item(i + 1));
                            segment.points.addItem(segment.points.size(), pathPoints.get_Item((Integer) (pathPoints.size() - 1)));
                        }

                        movedX = pathPoints.get_Item((Integer) (pathPoints.size() - 2));
                        movedY = pathPoints.get_Item((Integer) (pathPoints.size() - 1));
                    } else if (segment.type == 3) {
                        if (prev != null) {
                            pathPoints.addItem(pathPoints.size(), movedX);
                            pathPoints.addItem(pathPoints.size(), movedY);
                        }

                        for (int i = 0; i < segment.values.size(); i++) {
                            pathPoints.addItem(pathPoints.size(), segment.values.get_Item(i));
                            segment.points.addItem(segment.points.size(), pathPoints.get_Item((Integer) (pathPoints.size() - 1)));
                        }
                        movedX = pathPoints.get_Item((Integer) (pathPoints.size() - 2));
                        movedY = pathPoints.get_Item((Integer) (pathPoints.size() - 1));
                    } else if (segment.type == 4) {
                        if (prev != null) {
                            pathPoints.addItem(pathPoints.size(), movedX);
                            pathPoints.addItem(pathPoints.size(), movedY);
                        }
                        float ptX = movedX;
                        float ptY = movedY;
                        for (int i = 0; i < segment.values.size(); i += 2) {
                            pathPoints.addItem(pathPoints.size(), ptX + segment.values.get_Item(i));
                            segment.points.addItem(segment.points.size(), pathPoints.get_Item((Integer) (pathPoints.size() - 1)));
                            pathPoints.addItem(pathPoints.size(), ptY + segment.values.get_Item((i + 1)));
                            segment.points.addItem(segment.points.size(), pathPoints.get_Item((Integer) (pathPoints.size() - 1)));
                            ptX = pathPoints.get_Item((Integer) (pathPoints.size() - 2));
                            ptY = pathPoints.get_Item((Integer) (pathPoints.size() - 1));
                        }
                        movedX = pathPoints.get_Item((Integer) (pathPoints.size() - 2));
                        movedY = pathPoints.get_Item((Integer) (pathPoints.size() - 1));
                    } else if (segment.type == 5) {
                        if (prev != null) {
                            pathPoints.addItem(pathPoints.size(), movedX);
                            pathPoints.addItem(pathPoints.size(), movedY);
                        }
                        for (int i = 0; i < segment.values.size(); i++) {
                            pathPoints.addItem(pathPoints.size(), segment.values.get_Item(i));
                            segment.points.addItem(segment.points.size(), pathPoints.get_Item((Integer) (pathPoints.size() - 1)));
                            pathPoints.addItem(pathPoints.size(), movedY);
                            segment.points.addItem(segment.points.size(), pathPoints.get_Item((Integer) (pathPoints.size() - 1)));
                        }
                        movedX = pathPoints.get_Item((Integer) (pathPoints.size() - 2));
                        movedY = pathPoints.get_Item((Integer) (pathPoints.size() - 1));
                    } else if (segment.type == 6) {
                        if (prev != null) {
                            pathPoints.addItem(pathPoints.size(), movedX);
                            pathPoints.addItem(pathPoints.size(), movedY);
                            float movedX1 = movedX;
                            float movedY1 = movedY;
                            for (int i = 0; i < segment.values.size(); i++) {
                                movedX1 += segment.values.get_Item(i);
                                pathPoints.addItem(pathPoints.size(), movedX1);
                                segment.points.addItem(segment.points.size(), pathPoints.get_Item((Integer) (pathPoints.size() - 1)));

                                pathPoints.addItem(pathPoints.size(), movedY1);
                                segment.points.addItem(segment.points.size(), pathPoints.get_Item((Integer) (pathPoints.size() - 1)));
                                movedX1 = pathPoints.get_Item((Integer) (pathPoints.size() - 2));
                                movedY1 = pathPoints.get_Item((Integer) (pathPoints.size() - 1));
                            }
                            movedX = pathPoints.get_Item((Integer) (pathPoints.size() - 2));
                            movedY = pathPoints.get_Item((Integer) (pathPoints.size() - 1));
                        }
                    } else if (segment.type == 7) {
                        if (prev != null) {
                            pathPoints.addItem(pathPoints.size(), movedX);
                            pathPoints.addItem(pathPoints.size(), movedY);
                            for (int i = 0; i < segment.values.size(); i++) {
                                pathPoints.addItem(pathPoints.size(), movedX);
                                segment.points.addItem(segment.points.size(), pathPoints.get_Item((Integer) (pathPoints.size() - 1)));
                                pathPoints.addItem(pathPoints.size(), segment.values.get_Item(i));
                                segment.points.addItem(segment.points.size(), pathPoints.get_Item((Integer) (pathPoints.size() - 1)));
                            }
                            movedX = pathPoints.get_Item((Integer) (pathPoints.size() - 2));
                            movedY = pathPoints.get_Item((Integer) (pathPoints.size() - 1));
                        }
                    } else if (segment.type == 8) {
                        if (prev != null) {
                            pathPoints.addItem(pathPoints.size(), movedX);
                            pathPoints.addItem(pathPoints.size(), movedY);
                            float movedX1 = movedX;
                            float movedY1 = movedY;
                            for (int i = 0; i < segment.values.size(); i++) {
                                float nextY = movedY1 + segment.values.get_Item(i);
                                pathPoints.addItem(pathPoints.size(), movedX1);
                                segment.points.addItem(segment.points.size(), pathPoints.get_Item((Integer) (pathPoints.size() - 1)));

                                pathPoints.addItem(pathPoints.size(), nextY);
                                segment.points.addItem(segment.points.size(), pathPoints.get_Item((Integer) (pathPoints.size() - 1)));
                                movedX1 = pathPoints.get_Item((Integer) (pathPoints.size() - 2));
                                movedY1 = pathPoints.get_Item((Integer) (pathPoints.size() - 1));
                            }
                            movedX = pathPoints.get_Item((Integer) (pathPoints.size() - 2));
                            movedY = pathPoints.get_Item((Integer) (pathPoints.size() - 1));
                        }
                    } else if (segment.type == 17 || segment.type == 18) {
                        if (pathPoints.size() >= 4) {
                            subpath.add(shapeConverter.toFloatArray(child, pathPoints, false));
                        }
                        // Type 18 offsets the end point by the current point. Example: a current
                        // point of (10, 20) and values [5, 5, 0, 0, 1, 10, 0] append an arc ending
                        // at (20, 20).
                        if (segment.type == 18) { //relative
                            int si = 0;
                            float movedX1 = movedX;
                            while (si < segment.values.size()) {
                                float movx = 0;
                                float movy = 0;

                                if (segment.type == 18) { //relative
                                    movx = movedX1;
                                    movy = movedY;
                                }

                                SvgShapeConverter.appendArcPath(new Span(movedX1, movedY),
                                        new Span(segment.values.get_Item(si + 5) + movx, segment.values.get_Item((si + 6)) + movy),
                                        new SizeF2(segment.values.get_Item(si + 0), segment.values.get_Item(si + 1)),
                                        segment.values.get_Item(si + 2),
                                        segment.values.get_Item(si + 3) != 0,
                                        segment.values.get_Item(si + 4) != 0,
                                        subpath);
                                si += 7;
                                movedX1 = movedX = segment.values.get_Item(si - 2) + movx;
                                movedY = segment.values.get_Item((si - 1)) + movy;
                            }
                        } else { // absolute
                            int si = 0;
                            float movedX1 = movedX;
                            while (si < segment.values.size()) {
                                SvgShapeConverter.appendArcPath(new Span(movedX1, movedY), new Span(segment.values.get_Item(si + 5), segment.values.get_Item((si + 6))), new SizeF2(segment.values.get_Item(si + 0), segment.values.get_Item(si + 1)), segment.values.get_Item(si + 2), segment.values.get_Item(si + 3) != 0, segment.values.get_Item(si + 4) != 0, subpath);
                                si += 7;
                                movedX1 = movedX = segment.values.get_Item((si - 2));
                                movedY = segment.values.get_Item((si - 1));
                            }
                        }
                        // The arc points went straight into subpath, so the vertex run restarts
                        // empty and a following line segment starts from the arc's end point.
                        pathPoints = new Dictionary<Integer, Float>();
                    } else if (curveTypes.containsItem(segment.type)) {
                        if (pathPoints.size() >= 4) {
                            subpath.add(shapeConverter.toFloatArray(child, pathPoints, false));
                        }

                        // The segment is passed in a one-element array so that buildSegments can
                        // substitute a different segment object, which is read back on the next
                        // line.
                        SvgPathSegment[] segs = new SvgPathSegment[]{segment};
                        FigureSegment ellipse = shapeConverter.buildSegments(child, segs, prev, true, movedX, movedY);
                        segment = segs[0];
                        subpath.add(ellipse);
                        // A curve followed by a type 0 or 1 segment closes the current figure, so
                        // the next move starts a separate figure.
                        if (nextSegment != null && moveTypes.containsItem(nextSegment.type)) {
                            subpath.setClosed(true);
                            subpath = new PathFigure();
                            result.add(subpath);
                        }
                        pathPoints = new Dictionary<Integer, Float>();
                        // The current point continues from the end point of the generated curve
                        // geometry.
                        movedX = ellipse.getGeometry().getEndPoint().getX();
                        movedY = ellipse.getGeometry().getEndPoint().getY();

                    } else if (segment.type == 2) {
                        pathPoints.addItem(pathPoints.size(), movedX);
                        pathPoints.addItem(pathPoints.size(), movedY);

                        if (startIndex > 0) {
                            pathPoints.addItem(pathPoints.size(), list.get_Item(startIndex).points.get_Item(0).floatValue());
                            segment.points.addItem(segment.points.size(), pathPoints.get_Item((Integer) (pathPoints.size() - 1)));
                            pathPoints.addItem(pathPoints.size(), list.get_Item(startIndex).points.get_Item(1).floatValue());
                            segment.points.addItem(segment.points.size(), pathPoints.get_Item((Integer) (pathPoints.size() - 1)));
                        } else {
                            pathPoints.addItem(pathPoints.size(), list.get_Item(0).points.get_Item(0).floatValue());
                            segment.points.addItem(segment.points.size(), pathPoints.get_Item((Integer) (pathPoints.size() - 1)));
                            pathPoints.addItem(pathPoints.size(), list.get_Item(0).points.get_Item(1).floatValue());
                            segment.points.addItem(segment.points.size(), pathPoints.get_Item((Integer) (pathPoints.size() - 1)));
                        }

                        if (pathPoints.size() >= 4) {
                            subpath.add(shapeConverter.toFloatArray(child, pathPoints, false));
                            subpath.setClosed(true);

                            subpath = new PathFigure();
                            result.add(subpath);
                        }

                        movedX = pathPoints.get_Item((Integer) (pathPoints.size() - 2));
                        movedY = pathPoints.get_Item((Integer) (pathPoints.size() - 1));

                        pathPoints = new Dictionary<Integer, Float>();

                        // The next subpath starts at the segment after this one. On the last
                        // segment startIndex is left unchanged.
                        if (j < list.size() - 1) {
                            startIndex = j + 1;
                        }
                    }
                } catch (RuntimeException ex) {
                    if (!ParserSettings.ignoreErrors)
                        throw ex;
                }
            }

            // Vertices still pending after the last segment go into the final figure, which is
            // left open.
            PathFigure g1 = subpath;
            if (pathPoints.size() >= 4) {
                g1.add(shapeConverter.toFloatArray(child, pathPoints, false));
            }

            // The transform is applied to the whole group once, after all figures have been built.
            if (child.attributes.hasKey("transform")) {
                glyphWriter.writeGlyph(child, result, parent.copy());
            }
        }
        return result;
    }

    /// <summary>
    /// Calculates bounds of the graphic element.
    /// </summary>
    public final GeometryMath convertFloat(GraphicsElement inputShape) {
        // Each call uses a fresh BoundsCalculator, so nothing is carried over between calls.
        return new BoundsCalculator().calculate(inputShape);
    }

    /// <summary>
    /// Gets Style converter.
    /// </summary>
    /// <value>The element style.</value>
    public final SvgConverter getElementStyle() {
        return styleConverter;
    }

    /// <summary>
    /// Gets Shape converter.
    /// </summary>
    /// <value>The shape converter.</value>
    public final SvgShapeConverter getShapeConverter() {
        return shapeConverter;
    }

    /// <summary>
    /// Renders path element, applying its position, clipping, styles and gaussian blur filter.
    /// </summary>
    /// <param name="element">Element styles.</param>
    /// <param name="root">Canvas.</param>
    /// <param name="parent">Parent size styles.</param>
    public final void renderElement(SvgElement element, Canvas root, SizeF2 parent) {
        try {
            PathGroup x1;
            String key = StringUtil.EMPTY;

            // x and y are turned into a translate appended to the element's transform attribute,
            // which modifies the element in place. Example: x="10", y="5" and transform="scale(2)"
            // give "scale(2)" followed by a translate of (10, 5). This must happen before
            // convertPath, which applies the transform through the glyph writer.
            if (element.attributes.hasKey("x") || element.attributes.hasKey("y")) {
                float left = element.attributes.hasKey("x") ? lengthConverter.convertLength(element.attributes.getValue("x").toString(), "x", element) : 0;
                float top = element.attributes.hasKey("y") ? lengthConverter.convertLength(element.attributes.getValue("y").toString(), "y", element) : 0;
                String translate = StringUtil.concat(" translate(", SingleUtil.toStringDefault(left), ", ", SingleUtil.toStringDefault(top), ")");
                if (element.attributes.hasKey("transform")) {
                    element.attributes.setValue("transform", element.attributes.getValue("transform") + translate);
                } else
                    element.attributes.putValue("transform", translate);
            }

            x1 = convertPath(element, parent.copy());

            // The clip path is resolved against the parent size, not against the path's own size.
            if (element.attributes.hasKey("clip-path") || element.attributes.hasKey("view-clip-id"))
                x1.setClipPath(buildClipPath(parent.copy(), element));

            // Styles are applied before the filter check because the blur branch reads the fill
            // that is set here.
            paintConverter.applyStyleAttributes(x1, element, parent.copy(), root);

            // Without a filter, without a url(#…) reference, or with an unknown filter id, the
            // vector group is added unchanged.
            if (!element.attributes.hasKey("filter")) {
                root.add(x1);
                return;
            }

            String filterUrl = element.attributes.getValue("filter");
            if (!StringUtil.startsWith(filterUrl, "url(#")) {
                root.add(x1);
                return;
            }

            String filterId = UrlReference.extractId(filterUrl);
            if (!definitions.getFilters().containsKey(filterId)) {
                root.add(x1);
                return;
            }

            IGenericEnumerator<KeyValuePair<Integer, SvgElement>> enumerator = ((SvgElement) definitions.getFilters().get_Item(filterId)).getChildren().iterator();
            try {
                while (enumerator.hasNext()) {
                    KeyValuePair<Integer, SvgElement> filter = enumerator.next();
                    if (("feGaussianBlur").equals(filter.getValue().tagName)) {
                        BoundsVisitor y2 = new BoundsVisitor();
                        x1.accept(y2);

                        // The path bounds are taken in canvas space by transforming the
                        // untransformed bounds through the group's transform.
                        GeometryMath path_bounds = y2.getBounds().transform(MatrixConverter.convert(x1.getTransform())).toRectangle();
                        GeometryMath rect = path_bounds.copy();

                        float r4 = path_bounds.getWidth() * path_bounds.getHeight();

                        // When the area exceeds 4,000,000 square units (for example 2000×2000),
                        // the loop is left and the unblurred vector group is added instead.
                        if (r4 > 4000000)
                            break;

                        PathPainter bmp = new PathPainter();
                        float blur_radius = 1f;
                        SvgElement svgEffect = filter.getValue();
                        // stdDeviation is parsed with the invariant culture and defaults to 1. The
                        // rectangle then grows by that radius on every side, so the blur has room
                        // to spread.
                        if (svgEffect.attributes.hasKey("stdDeviation"))
                            blur_radius = TypeHelper.toFloat(Decimal.parseWithProvider(svgEffect.attributes.getValue("stdDeviation"), CultureHelper.getInvariantCulture()), 15);
                        rect.inflate(blur_radius, blur_radius);
                        // 2498570 is the 32 bpp ARGB pixel format
                        RasterImage fo_bmp = new RasterImage(TypeHelper.toInt(Float.valueOf(rect.getWidth() * 1.25F), 13), TypeHelper.toInt(Float.valueOf(rect.getHeight() * 1.25F), 13), 2498570);
                        try {
                            fo_bmp.setResolution(120.0F, 120.0F);
                            DrawingContext g = DrawingContext.fromImage(fo_bmp);
                            try {
                                Brush brush = new SolidBrush(Color.fromArgb(1, 255, 255, 255).toNative()); // Nearly transparent white background

                                // The background brush takes the fill's colors. The gradient stops
                                // get zero alpha while the brush is created and are then restored
                                // from brush_types, so the fill of x1 keeps its original alpha
                                // values.
                                LinearGradientPaint fb = TypeHelper.asType(x1.getFill(), LinearGradientPaint.class);
                                if (fb != null) {
                                    int[] brush_types = new int[fb.getStops().length];
                                    for (int idx = 0; idx < fb.getStops().length; ++idx) {
                                        GradientStop entry = fb.getStops()[idx];
                                        brush_types[idx] = entry.getColor().getAlpha();
                                        entry.setColor(ArgbColor.fromArgb(0, entry.getColor().getRed(), entry.getColor().getGreen(), entry.getColor().getBlue()));
                                    }
                                    GradientBrush b2 = (GradientBrush) BrushFactory.createBrush(fb);
                                    for (int idx = 0; idx < fb.getStops().length; ++idx) {
                                        GradientStop entry = fb.getStops()[idx];
                                        entry.setColor(ArgbColor.fromArgb(brush_types[idx], entry.getColor().getRed(), entry.getColor().getGreen(), entry.getColor().getBlue()));
                                    }
                                    brush = b2;
                                } else {
                                    SolidPaint cb = TypeHelper.asType(x1.getFill(), SolidPaint.class);
                                    if (cb != null) {
                                        SolidBrush b = (SolidBrush) BrushFactory.createBrush(cb);
                                        // A solid fill keeps its RGB, but its alpha is forced to 1
                                        // for the background.
                                        b.setColor(Color.fromArgb(1, b.getColor().getR() & 0xff, b.getColor().getG() & 0xff, b.getColor().getB() & 0xff).toNative());
                                        brush = b;
                                    }
                                }

                                // The background is filled before the transform is set, so it
                                // covers the bitmap in pixel coordinates.
                                g.fillRectangle(brush, new GeometryMath(0.0F, 0.0F, fo_bmp.getWidth(), fo_bmp.getHeight()));
                                // Scales the drawing by 0.75 and shifts it so the rectangle's
                                // top-left corner maps to the bitmap origin. Example: a rectangle
                                // at (20, 10) maps to (0, 0).
                                g.setTransform(new Matrix(0.75F, 0.0f, 0.0f, 0.75F, -rect.getX() * 0.75F, -rect.getY() * 0.75F));
                                bmp.paint(x1, g);
                            } finally {
                                if (g != null) {
                                    g.dispose();
                                }
                            }

                            // The element's opacity, default 1, is passed to the blur rather than
                            // applied to the fill.
                            float opacity = 1f;
                            if (element.attributes.hasKey("opacity"))
                                opacity = TypeHelper.toFloat(Decimal.parseWithProvider(element.attributes.getValue("opacity"), CultureHelper.getInvariantCulture()), 15);

                            int filteredEffect;
                            // Setting 3 is used when the width or height is under 10 or the area
                            // exceeds 1,000,000. Otherwise the choice is 15 or 17, depending on
                            // whether the area exceeds 5,000,000. Example: a 200×100 path has an
                            // area of 20,000 and gets 17, while a 5×100 path gets 3.
                            if (!(path_bounds.getWidth() < 10) && !(path_bounds.getHeight() < 10) && !(r4 > 1000000))
                                filteredEffect = r4 > 5000000 ? 15 : 17;
                            else
                                filteredEffect = 3;

                            RasterImage resultImage = BlurFilter.apply(fo_bmp, BlurFilter.createSettings(filteredEffect, blur_radius), opacity);
                            try {
                                MemoryStream ms = new MemoryStream();
                                resultImage.save(ms, ImageFormat2.getPng());
                                byte[] streamBytes = ms.toArray();
                                // The PNG is placed at the inflated rectangle's location and size,
                                // not at the bitmap's pixel size.
                                root.add(new ImageElement(rect.getLocation().copy(), rect.getSize().copy(), streamBytes));
                            } finally {
                                if (resultImage != null) {
                                    resultImage.dispose();
                                }
                            }
                        } finally {
                            fo_bmp.dispose();
                        }
                        // After the blurred image has been added, the method returns so the vector
                        // group is not added as well.
                        return;
                    }
                }
            } finally {
                if (TypeHelper.isType(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }
            root.add(x1);
        } catch (RuntimeException ex) {
            if (!ParserSettings.ignoreErrors)
                throw ex;
        }
    }

    /// <summary>
    /// Renders rectangle element.
    /// </summary>
    /// <param name="element">Element styles.</param>
    /// <param name="root">Canvas.</param>
    /// <param name="parent">Parent size styles.</param>
    /// <param name="rounded">if set to <c>true</c> [rounded].</param>
    public final void renderAlternate(SvgElement element, Canvas root, SizeF2 parent, boolean rounded) {
        try {
            // rounded is passed through to convertRect. No transform is applied in this method.
            PathFigure poly = shapeConverter.convertRect(element, parent.copy(), rounded);
            PathGroup result = new PathGroup();
            result.add(poly);
            paintConverter.applyStyleAttributes(result, element, parent.copy(), root);

            root.add(result);

            // The clip path is attached after the group has already been added to the canvas.
            if (element.attributes.hasKey("clip-path") || element.attributes.hasKey("view-clip-id")) {
                result.setClipPath(buildClipPath(parent.copy(), (element)));
            }
        } catch (RuntimeException ex) {
            if (!ParserSettings.ignoreErrors)
                throw ex;
        }
    }

    /// <summary>
    /// Renders polygon or polyline element.
    /// </summary>
    /// <param name="element">Element styles.</param>
    /// <param name="root">Canvas.</param>
    /// <param name="parent">Parent size.</param>
    /// <param name="processCurves">if set to <c>true</c> [process curves].</param>
    public final void renderVariant(SvgElement element, Canvas root, SizeF2 parent, boolean processCurves) {
        try {
            // processCurves is forwarded to convertPathData. The clip path is attached before
            // styling.
            PathGroup result = shapeConverter.convertPathData(element, parent.copy(), processCurves);
            if (element.attributes.hasKey("clip-path") || element.attributes.hasKey("view-clip-id")) {
                result.setClipPath(buildClipPath(parent.copy(), (element)));
            }
            paintConverter.applyStyleAttributes(result, element, parent.copy(), root);
            root.add(result);
        } catch (RuntimeException ex) {
            if (!ParserSettings.ignoreErrors)
                throw ex;
        }
    }

    /// <summary>
    /// Renders ellipse element.
    /// </summary>
    /// <param name="element">Element styles.</param>
    /// <param name="root">Canvas.</param>
    /// <param name="parent">Parent size.</param>
    public final void renderSimple(SvgElement element, Canvas root, SizeF2 parent) {
        // Order of steps: geometry, then clip path, then transform through the glyph writer, then
        // styles, and finally the group is added to the canvas.
        try {
            PathGroup ellipse = new PathGroup();
            ellipse.add(shapeConverter.convertEllipse(element, parent.copy()));
            if (element.attributes.hasKey("clip-path") || element.attributes.hasKey("view-clip-id")) {
                ellipse.setClipPath(buildClipPath(parent.copy(), (element)));
            }

            if (element.attributes.hasKey("transform"))
                glyphWriter.writeGlyph(element, ellipse, parent.copy());

            paintConverter.applyStyleAttributes(ellipse, element, parent.copy(), root);
            root.add(ellipse);
        } catch (RuntimeException ex) {
            if (!ParserSettings.ignoreErrors)
                throw ex;
        }
    }

    /// <summary>
    /// Renders circle element.
    /// </summary>
    /// <param name="element">Element styles.</param>
    /// <param name="root">Canvas.</param>
    /// <param name="parent">Parent size styles.</param>
    public final void renderPrepared(SvgElement element, Canvas root, SizeF2 parent) {

        try {
            // Called before any attribute is read, so the checks below see the element after
            // normalizeStyles.
            element.normalizeStyles();

            PathGroup result = new PathGroup();
            // The group is added to the canvas while still empty and is filled, clipped,
            // transformed and styled afterwards.
            root.add(result);
            result.add(shapeConverter.convertCircle(element, parent.copy()));

            if (element.attributes.hasKey("clip-path") || element.attributes.hasKey("view-clip-id")) {
                result.setClipPath(buildClipPath(parent.copy(), (element)));
            }

            if (element.attributes.hasKey("transform"))
                glyphWriter.writeGlyph(element, result, parent.copy());

            paintConverter.applyStyleAttributes(result, element, parent.copy(), root);
        } catch (RuntimeException ex) {
            if (!ParserSettings.ignoreErrors)
                throw ex;
        }
    }

    /// <summary>
    /// Renders line element with coordinates read from attributes.
    /// </summary>
    /// <param name="element">Element styles.</param>
    /// <param name="root">Canvas.</param>
    /// <param name="parent">Parent size styles.</param>
    public final void renderLine(SvgElement element, Canvas root, SizeF2 parent) {
        try {
            PathGroup line = new PathGroup();

            // Holds x1, y1, x2 and y2 in that order. A missing attribute stays 0. Example: x1=0,
            // y1=0 and x2=10 with no y2 give a line from (0, 0) to (10, 0).
            float[] d = new float[4];
            IGenericEnumerator<KeyValuePair<String, String>> enumerator = element.attributes.iterator();
            try {
                while (enumerator.hasNext()) {
                    KeyValuePair<String, String> item = enumerator.next();
                    // Only attribute names at indices 0–3 are converted, and all other attributes
                    // are ignored.
                    switch (ELEMENT_NAMES.indexOf(item.getKey())) {
                        case 0:
                            d[0] = lengthConverter.convertLength(element.attributes.getValue("x1"), "x1", element);
                            break;
                        case 1:
                            d[1] = lengthConverter.convertLength(element.attributes.getValue("y1"), "y1", element);
                            break;
                        case 2:
                            d[2] = lengthConverter.convertLength(element.attributes.getValue("x2"), "x2", element);
                            break;
                        case 3:
                            d[3] = lengthConverter.convertLength(element.attributes.getValue("y2"), "y2", element);
                            break;
                    }
                }
            } finally {
                if (TypeHelper.isType(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }
            LineElement pl = new LineElement(d);
            PathFigure results = new PathFigure();
            results.add(pl);
            line.add(results);

            // Unlike renderSimple and renderPrepared, this method applies the transform before
            // attaching the clip path.
            if (element.attributes.hasKey("transform"))
                glyphWriter.writeGlyph(element, line, parent.copy());

            if (element.attributes.hasKey("clip-path") || element.attributes.hasKey("view-clip-id")) {
                line.setClipPath(buildClipPath(parent.copy(), (element)));
            }

            paintConverter.applyStyleAttributes(line, element, parent.copy(), root);
            root.add(line);
        } catch (RuntimeException ex) {
            if (!ParserSettings.ignoreErrors)
                throw ex;
        }
    }

    /// <summary>
    /// Gets the bounds size of the given shape element.
    /// </summary>
    public final GeometryMath createPathFinal(SvgElement element, SizeF2 parent) {
        CompositeElement pathFinal;
        PathFigure path;
        SvgElement child = element;
        GeometryMath res = new GeometryMath();
        GeometryMath t;
        switch (ELEMENT_NAMES.indexOf(child.tagName)) {
            case 4:
                pathFinal = new PathGroup();
                path = getShapeConverter().convertCircle(child, parent.copy());
                pathFinal.add(path);
                t = convertFloat(pathFinal);
                res.setSize(t.getSize().copy());
                break;
            case 5:
                pathFinal = new PathGroup();
                path = getShapeConverter().convertEllipse(child, parent.copy());
                pathFinal.add(path);
                t = convertFloat(pathFinal);
                res.setSize(t.getSize().copy());
                break;
            case 8:
                pathFinal = getShapeConverter().convertRect(child, parent.copy(), true);
                t = convertFloat(pathFinal);
                res.setSize(t.getSize().copy());
                break;
            case 6:
                pathFinal = convertPath(child, parent.copy());
                t = convertFloat(pathFinal);
                res.setSize(t.getSize().copy());
                break;
            case 7:
            // Polylines are converted the same way as polygons, with curve processing enabled.
            case 9:
                pathFinal = getShapeConverter().convertPathData(child, parent.copy(), true);
                t = convertFloat(pathFinal);
                res.setSize(t.getSize().copy());
                break;
        }
        return res;
    }
}
