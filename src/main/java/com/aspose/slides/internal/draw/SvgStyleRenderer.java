/*
 * Draws a styled SVG element's path onto the canvas and builds clip regions for SVG elements.
 * renderPath applies the stylesheet's class-matched rules to the element's fill and stroke, then
 * fills, strokes and places start, mid and end markers along the path's vertices, in that order. A
 * fill or stroke paint is either a parsed colour with its opacity as alpha, or a url(#id)
 * reference resolved through the viewport to a linear gradient, radial gradient or pattern
 * resource; if that yields no brush, a colour written after the url() is used instead.
 * resolveClipPath turns a referenced clip path element and/or a rect() clip attribute into a
 * ClipRegion. resolveStyles runs over the element tree first, replacing currentColor and pushing
 * presentation attributes down to children; the resolver's unitsMode and the canvas clip and
 * transform are shared state that is saved and restored around the work that changes them.
 */
package com.aspose.slides.internal.draw;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing2d.RadialGradientBrush;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.svgelements2.ClipPathUnits;
import com.aspose.slides.internal.css.CssRule;
import com.aspose.slides.internal.css.MatchedStyle;
import com.aspose.slides.internal.css.StyleRule;
import com.aspose.slides.internal.css.StyleSheet;
import com.aspose.slides.internal.svgtypes.LengthList;
import com.aspose.slides.internal.svgtypes.SvgColor;
import com.aspose.slides.internal.svgtypes.SvgLength;
import com.aspose.slides.internal.svgtypes.SvgNumber;
import com.aspose.slides.internal.svgdom.PaintableElement;
import com.aspose.slides.internal.svgdom.ResourceFactory;
import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.drawing.ClipRegion;
import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.geometry.SizeF2;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.drawing2d.GraphicsPath;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.svgstyle.FillRuleParser;
import com.aspose.slides.internal.runtime.AnyElementData;
import com.aspose.slides.internal.helpers.MatrixMath;
import com.aspose.slides.internal.helpers.PaintHelper;
import com.aspose.slides.internal.paint.LinearGradientElement;
import com.aspose.slides.internal.paint.MarkerElement;
import com.aspose.slides.internal.paint.PatternElement;
import com.aspose.slides.internal.paint.RadialGradientElement;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.internal.pathgeom.SvgElementRenderer;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.svgelements.DefsElement;
import com.aspose.slides.internal.svgelements.SymbolElement;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

public class SvgStyleRenderer
{
    /**
     * Each list is wrapped in commas so that resolveStylesRecursive can test for ",name," and
     * match whole attribute names only, never a prefix such as "fill" inside "fill-rule".
     */
    private static String generalAttributes = ",width,height,opacity,cap-height,rotate,text-anchor,view-clip-id,color,visibility,display,xml:base,";
    private static String fillAttributes = ",fill,fill-rule,fill-opacity,";
    /**
     * This list has no leading comma because it is concatenated right after generalAttributes,
     * whose trailing comma delimits font-family.
     */
    private static String fontAttributes = "font-family,font-style,font-size,font-weight,font-variant,glyph-orientation-horizontal,glyph-orientation-vertical,";
    private static String strokeAttributes = ",stroke,stroke-width,stroke-opacity,stroke-linejoin,stroke-miterlimit,stroke-dasharray,stroke-dashoffset,stroke-linecap,";
    private static String markerAttributes = ",marker-start,marker-mid,marker-end,";
    // attributes that are propagated from a parent element to its children
    private static String presentationAttributes = StringUtil.concat(generalAttributes, fontAttributes, fillAttributes, strokeAttributes, markerAttributes);

    /**
     * Returns the direction of the vector from one point to the other in degrees, taken from atan2
     * and so in the range -180 to 180; for example (0,0) to (0,1) gives 90 and (0,0) to (-1,0)
     * gives 180.
     */
    public static double angleBetween(Span from, Span to) {
        float dx = to.getX() - from.getX();
        float dy = to.getY() - from.getY();
        return MathUtil.atan2(dy, dx) * 180.0 / 3.141592653589793;
    }

    /**
     * Returns an empty list unless a class name is given, the id argument is empty and a sheet
     * exists. The class string is split on spaces and each style rule's selector text on commas;
     * every class and selector pair that passes StringUtil.matches against ".class" adds one
     * entry. A rule can therefore appear more than once, and entries keep stylesheet order, so
     * later rules come later.
     */
    public static List<MatchedStyle> matchStyleRules(StyleSheet sheet, String className, String id) {
        List<MatchedStyle> matched = new List();

        if (!StringUtil.isNullOrEmpty(className) && StringUtil.isNullOrEmpty(id))
        {
            if (sheet != null)
            {
                String[] classNames = StringUtil.split(StringUtil.trim(className), ' ');

                IGenericEnumerator<CssRule> iterator = sheet.getRules().iterator();
                try {
                    while (iterator.hasNext()) {
                        CssRule rule = iterator.next();
                        StyleRule styleRule = TypeHelper.cast(rule, StyleRule.class);
                        if (styleRule != null && styleRule.getDeclarations() != null)
                        {
                            String[] selectors = StringUtil.split(StringUtil.trim(styleRule.getSelectorText()), ',');
                            for (String name : classNames) {
                                for (String selector : selectors) {
                                    String sel = StringUtil.concat(".", name);
                                    if (StringUtil.matches(sel, StringUtil.trim(selector)))
                                    {
                                        matched.addItem(new MatchedStyle(styleRule.getDeclarations()));
                                    }
                                }
                            }
                        }
                    }
                }
                finally {
                    // The iterator is disposed in the finally block so it is released even when a
                    // cast or match throws.
                    if (TypeHelper.implementsInterface(iterator, IDisposable.class)) {
                        ((IDisposable)iterator).dispose();
                    }
                }
            }
        }

        return matched;
    }

    /**
     * Looks up the resource named by the url(#id) paint and builds a brush from it, passing both
     * the shape's bounds and a rectangle of the bbox size at the origin. Returns null when the id
     * names no linear gradient, radial gradient or pattern, or when the builder returns null;
     * callers then try fallbackPaint.
     */
    private static Brush resolvePaint(SvgElementRenderer svgElementRenderer, GraphicsPath shape, SizeF2 bbox, PaintableElement element, float opacity, String paintDef, boolean isStroke) {

        String id = PaintHelper.extractId(paintDef);
        SvgElement resource = svgElementRenderer.getViewport().getResource(id);

        GeometryMath bounds = shape.getBounds().copy();
        Brush paint = null;
        if (TypeHelper.isInstance(resource, LinearGradientElement.class))
        {
            LinearGradientElement lg = (LinearGradientElement) resource;
            paint = lg.buildPaint(element, svgElementRenderer.getViewport(), svgElementRenderer.getResolver(), bounds.copy(), new GeometryMath(new Span(0.0f, 0.0f), bbox.copy()), opacity);
        }
        else if (TypeHelper.isInstance(resource, RadialGradientElement.class))
        {
            RadialGradientElement rg = (RadialGradientElement) resource;
            // One-element array used as an out parameter; buildPaint stores the gradient's
            // boundary path in it.
            GraphicsPath[] boundary = new GraphicsPath[] { null };
            paint = rg.buildPaint(element, svgElementRenderer.getViewport(), svgElementRenderer.getResolver(), bounds.copy(), new GeometryMath(new Span(0.0f, 0.0f), bbox.copy()), opacity, boundary);
            GraphicsPath boundaryPath = boundary[0];

            // paint with the first stop colour, clipped to the gradient boundary
            if (paint != null && rg.getReferenceCount() == 0)
            {
                // When the gradient has a reference count of zero, the shape is first painted or
                // stroked in the gradient's first stop colour, clipped to the boundary path. The
                // caller then paints the returned gradient brush over it. The canvas clip is saved
                // here and restored in the finally block, so later drawing is not limited to the
                // boundary.
                ClipRegion oldClip = svgElementRenderer.getCanvas().getClip();
                try
                {
                    // The brush built for a radial gradient element is cast to
                    // RadialGradientBrush, and the colour at index 0 of its stops is used.
                    Color stopColor = ((RadialGradientBrush) paint).getStops().getColors()[0].toColor();
                    SolidBrush filler = new SolidBrush(stopColor.toColor());
                    try
                    {
                        ClipRegion newClip = oldClip.copy();
                        newClip.intersect(boundaryPath);
                        svgElementRenderer.getCanvas().setClip(newClip);
                        if (isStroke)
                            applyStrokeStyle(svgElementRenderer, new Pen(filler), shape, bbox.copy(), element);
                        else
                            svgElementRenderer.getCanvas().fillPath(filler, shape);
                    }
                    finally
                    {
                        filler.dispose();
                    }
                }
                finally
                {
                    svgElementRenderer.getCanvas().setClip(oldClip);
                }
                return paint;
            }
        }
        else if (TypeHelper.isInstance(resource, PatternElement.class))
        {
            PatternElement patternElement = (PatternElement) resource;
            // A pattern is rendered by EffectRenderer into a brush using the same bounds, bbox
            // rectangle and opacity as the gradients.
            paint = EffectRenderer.renderLayer(patternElement, svgElementRenderer, element, bounds.copy(), new GeometryMath(new Span(0.0f, 0.0f), bbox.copy()), opacity);
        }
        return paint;
    }

    /**
     * Removes every url(...) part and parses what remains as a colour, with alpha taken from
     * opacity * 255; for example "url(#g) red" with opacity 0.5 leaves " red" at about half alpha.
     * Returns null when nothing but whitespace remains, as for a bare "url(#g)", so nothing is
     * painted.
     */
    private static Brush fallbackPaint(String paint, float opacity)
    {
        Brush fallback = null;

        String color = Regex.replace(paint, "url\\(.*?\\)", "");
        if (StringUtil.isNullOrEmpty(StringUtil.trim(color)))
            fallback = null;
        else
        {
            Color opaqueColor = SvgColor.parse(color).getColor().toColor();
            Color transparentColor = Color.fromArgb(TypeHelper.convert(opacity * 255.0f, 13), opaqueColor.toColor());
            fallback = new SolidBrush(transparentColor.toColor());
        }

        return fallback;
    }

    /**
     * Returns null when the element has neither a clip-path nor a clip attribute. A clip-path
     * url(#...) naming a clip path element yields a region built from that element's rendered
     * children. A clip rect() with four values then sets a rectangle on that region, or creates
     * one when there is none.
     */
    public static ClipRegion resolveClipPath(SvgElementRenderer svgElementRenderer, ResourceFactory resourceFactory, SizeF2 bbox, SvgElement elem)
    {
        ClipRegion clipRegion = null;

        if (!elem.attributes.hasKey("clip-path") && !elem.attributes.hasKey("clip"))
            return clipRegion;

        String clipPath;

        // 1. check clip-path attribute
        clipPath = elem.attributes.getValue("clip-path");
        if (!StringUtil.isNullOrEmpty(clipPath) && StringUtil.startsWith(clipPath, "url(#"))
        {
            ClipPathUnits clipPathElement = TypeHelper.cast(svgElementRenderer.getViewport().getResource(clipPath), ClipPathUnits.class);
            if (clipPathElement != null)
            {
                SizeF2 boundingBox = bbox.copy();
                GeometryMath area = GeometryMath.EMPTY.copy();

                // In object bounding box mode, area receives bounds from the resource factory and
                // its size is scaled by bbox; its left and top later shift the region built from
                // the children.
                if (clipPathElement.isObjectBoundingBox())
                {
                    // object bounding box units: take the object's area and scale it by the bounding box
                    resourceFactory.create(svgElementRenderer.getResolver(), bbox.copy()).setBounds(area);
                    area.getSize().scaleBy(boundingBox);
                }

                // The region starts empty, and the clip path's children are added to it.
                clipRegion = new ClipRegion();
                // The region starts empty so that only the children rendered into it make up the
                // clip.
                clipRegion.makeEmpty();

                // The resolver's unitsMode is saved, set to 1 for object bounding box units and 0
                // otherwise while the children render, and restored in the finally block even if
                // rendering throws.
                int oldClipFlag = svgElementRenderer.getResolver().unitsMode;
                try
                {
                    // The clip path element's own clip-path or clip is resolved first, before
                    // unitsMode changes, and intersected with the result further down.
                    ClipRegion curClip = resolveClipPath(svgElementRenderer, resourceFactory, bbox.copy(), clipPathElement);
                    svgElementRenderer.getResolver().unitsMode = clipPathElement.isObjectBoundingBox() ? 1 : 0;
                    svgElementRenderer.renderChildren(clipPathElement, boundingBox.copy(), clipRegion);

                    if (clipPathElement.isObjectBoundingBox())
                    {
                        Matrix transform = new Matrix();
                        // translate according to the object area
                        transform.translate(area.getLeft(), area.getTop());
                        clipRegion.transform(transform);
                    }

                    if (curClip != null)
                        clipRegion.intersect(curClip);
                }
                finally
                {
                    svgElementRenderer.getResolver().unitsMode = oldClipFlag;
                }
            }
        }

        // 2. check clip attribute
        clipPath = elem.attributes.getValue("clip");
        if (!StringUtil.isNullOrEmpty(clipPath) && StringUtil.startsWith(clipPath, "rect("))
        {
            int s = StringUtil.indexOf(clipPath, '(');
            int e = StringUtil.indexOf(clipPath, ')');
            // The two-argument substring takes a start and a length, so this picks the text
            // between the parentheses; for "rect(1 2 3 4)" s is 4 and e is 12, giving start 5 and
            // length 7, which is "1 2 3 4".
            String coords = StringUtil.substring(clipPath, s + 1, e - s - 1);
            String[] parts = StringUtil.split(coords, new String[] { " ", "," }, 1);
            List<Float> size = new List<Float>();
            for (String part : parts)
                size.addItem(SvgNumber.parse(part));

            // The values are read in top, right, bottom, left order. For bounds (0,0,100,50) and
            // rect(5 10 15 20) the area is x 20, y 5, width 100-(20+10)=70, height 50-(15+5)=30.
            // Any count other than four is ignored, leaving the clip-path result unchanged.
            if (size.size() == 4)
            {
                GeometryMath bounds = resourceFactory.create(svgElementRenderer.getResolver(), bbox.copy()).getBounds();
                GeometryMath clipArea = new GeometryMath(bounds.getX() + size.get_Item(3), bounds.getY() + size.get_Item(0), bounds.getWidth() - (size.get_Item(3) + size.get_Item(1)), bounds.getHeight() - (size.get_Item(2) + size.get_Item(0)));
                if (clipRegion != null)
                    clipRegion.setRect(clipArea.copy());
                else
                    clipRegion = new ClipRegion(clipArea.copy());
            }
        }

        return clipRegion;
    }

    /**
     * Adds a path to a clip region being built. Empty paths are skipped. The element's transform,
     * parsed against bbox, is applied to the path object itself before it is added, so the
     * caller's path is changed.
     */
    public static void appendShape(ClipRegion regions, GraphicsPath shape, SvgElementRenderer svgElementRenderer, SvgElement elem, SizeF2 bbox)
    {
        if (shape.getPointCount() <= 0)
            return;

        if (elem.hasTransform())
        {
            shape.transform(svgElementRenderer.getTransformParser().parse(elem.getTransform(), bbox.copy()));
        }

        regions.addPath(shape);
    }

    /**
     * indexOf gives 0 for "bevel" and 1 for "round"; "miter" and any unknown join fall to the
     * default branch of the switch in applyStrokeStyle.
     */
    private static final NameIndex lineJoinTypes = new NameIndex("bevel", "round");

    /**
     * Configures the pen from the element's stroke properties and draws the shape with it. Does
     * nothing when the pen is null or the resolved width is not above zero; the negated test also
     * rejects NaN.
     */
    private static void applyStrokeStyle(SvgElementRenderer svgElementRenderer, Pen pen, GraphicsPath shape, SizeF2 bbox, PaintableElement element)
    {
        if (pen == null)
            return;

        float szStrokeWidth = svgElementRenderer.getResolver().resolveLength(element.getStrokeWidth(), "xy", element, bbox.copy());
        if (!(szStrokeWidth > 0))
            return;

        pen.setWidth(szStrokeWidth);

        LengthList dashArray = element.getStrokeDashArray();
        if (!LengthList.isNullOrEmpty(dashArray))
        {
            // Dash lengths and the offset are divided by the stroke width; for example a dasharray
            // of 6 3 with width 3 becomes 2, 1.
            List<Float> list = new List<Float>();
            for (SvgLength item : dashArray)
                list.addItem(svgElementRenderer.getResolver().resolveLength(item, "xy", element, bbox.copy()) / szStrokeWidth);

            // A zero entry anywhere leaves the pen without a dash pattern, so the stroke is drawn
            // solid.
            boolean zero = list.containsItem(0f);

            if (!zero)
            {
                // An odd-length list is repeated once to make it even, as SVG requires; for
                // example 5 3 2 becomes 5 3 2 5 3 2.
                if (list.size() % 2 != 0)
                    list.addRange(list.asReadOnly());

                float[] ta = new float[list.size()];
                list.copyTo(ArrayBase.wrapArray(ta), 0);

                pen.setDashPattern(ta);
                pen.setDashOffset(svgElementRenderer.getResolver().resolveLength(element.getStrokeDashOffset(), "xy", element, bbox.copy()) / szStrokeWidth);
            }
        }

        switch (lineJoinTypes.indexOf(StringUtil.toLowerCase(element.attributes.getValueOrDefault("stroke-linejoin", "miter")))) {
            case 0: {
                // bevel
                pen.setLineJoin(1);
                break;
            }
            case 1: {
                // round
                pen.setLineJoin(2);
                break;
            }
            default: {
                // miter
                pen.setLineJoin(3);
                // The miter limit comes from stroke-miterlimit, with "4" used when the attribute
                // is absent and 4.0 passed to the parser as its default.
                pen.setMiterLimit(SvgNumber.parse(element.attributes.getValueOrDefault("stroke-miterlimit", "4"), 4.0f));
                break;
            }
        }

        // A path with points but zero width and height, such as a zero-length line, counts as a
        // point. With a round or square cap it is drawn as a dot of the stroke width, and the
        // method returns without calling drawPath.
        boolean isPoint = shape.getBounds().getWidth() <= 0 && shape.getBounds().getHeight() <= 0 && shape.getPointCount() > 0;

        switch (element.getStrokeLinecap()) {
            case 1: // round
                pen.setStartCap(2);
                pen.setEndCap(2);

                if (isPoint)
                {
                    GraphicsPath dotPath = new GraphicsPath();
                    try
                    {
                        Span[] pathPoints = shape.getPoints();
                        // The circle is centred on the first point with a diameter equal to the
                        // stroke width; for example width 4 at (10,10) gives an ellipse at (8,8)
                        // of size 4 by 4.
                        dotPath.addEllipse(pathPoints[0].getX() - szStrokeWidth / 2f, pathPoints[0].getY() - szStrokeWidth / 2f, szStrokeWidth, szStrokeWidth);
                        svgElementRenderer.getCanvas().fillPath(pen.getBrush(), dotPath);
                    }
                    finally
                    {
                        dotPath.dispose();
                    }
                    return;
                }

                break;
            case 2: // square
                pen.setStartCap(1);
                pen.setEndCap(1);

                if (isPoint)
                {
                    GraphicsPath dotPath = new GraphicsPath();
                    try
                    {
                        Span[] pathPoints = shape.getPoints();
                        dotPath.addRectangle(new GeometryMath(pathPoints[0].getX() - szStrokeWidth / 2f, pathPoints[0].getY() - szStrokeWidth / 2f, szStrokeWidth, szStrokeWidth));
                        svgElementRenderer.getCanvas().fillPath(pen.getBrush(), dotPath);
                    }
                    finally
                    {
                        dotPath.dispose();
                    }
                    return;
                }

                break;
            // For butt caps the pen's caps are left as they are.
            default: // butt
                break;
        }

        // The canvas transform is saved and set back in the finally block after drawing.
        Matrix origin = svgElementRenderer.getCanvas().getTransform();
        try
        {
            float[] scales = MatrixMath.getScaleFactors(origin);
            // a pen with width <= 1 under a scaling transform could otherwise be rendered with 0 width
            if (pen.getWidth() <= 1f && (scales[0] > 1f || scales[1] > 1f))
            {
                // For example, a width of 1 under a 2x scale becomes 1.01.
                pen.setWidth(pen.getWidth() + 0.01f);
            }

            // very thin solid strokes are drawn with reduced alpha
            if (pen.getWidth() * scales[0] < 1f && pen.getWidth() * scales[1] < 1f && TypeHelper.isInstance(pen.getBrush(), SolidBrush.class))
            {
                Color color = pen.getColor().toColor();
                // Alpha is multiplied by width times the x scale; for example alpha 255, width 0.5
                // and scale 1 give 127.5 before conversion.
                float alpha = (color.getA() & 0xff) * pen.getWidth() * scales[0];
                pen.setColor(Color.fromArgb(TypeHelper.convert(alpha, 13), color.toColor()).toColor());
            }

            svgElementRenderer.getCanvas().drawPath(pen, shape);
        }
        finally
        {
            svgElementRenderer.getCanvas().setTransform(origin);
        }
    }

    /**
     * Draws the stroke only when the stroke has paint and its resolved width is above zero. A url
     * paint goes through resolvePaint and then fallbackPaint, and when both give no brush the pen
     * stays null and applyStrokeStyle draws nothing. Any other paint is parsed as a colour with
     * stroke opacity as alpha.
     */
    public static void applyStroke(SvgElementRenderer svgElementRenderer, GraphicsPath shape, SizeF2 bbox, SvgElement elem)
    {
        // The element must be a PaintableElement; any other type makes this cast throw.
        PaintableElement element = (PaintableElement)elem;

        float szStrokeWidth = svgElementRenderer.getResolver().resolveLength(element.getStrokeWidth(), "xy", elem, bbox.copy());
        if (PaintHelper.hasPaint(element.getStroke()) && !(szStrokeWidth <= 0))
        {
            String paint = element.getStroke();
            float opacity = element.getEffectiveStrokeOpacity();

            Pen pen = null;
            if (StringUtil.startsWith(paint, "url(#"))
            {
                Brush brush = resolvePaint(svgElementRenderer, shape, bbox.copy(), element, opacity, paint, true);
                if (brush == null)
                    brush = fallbackPaint(paint, opacity);
                if (brush != null)
                    pen = new Pen(brush);
            }
            else
            {
                Color opaqueColor = SvgColor.parse(paint).getColor().toColor();
                Color transparentColor = Color.fromArgb(TypeHelper.convert(Float.valueOf(opacity * 255.0f), 13), opaqueColor.toColor());

                pen = new Pen(transparentColor.toColor());
            }

            applyStrokeStyle(svgElementRenderer, pen, shape, bbox.copy(), element);
        }
    }

    /**
     * Draws an element in a fixed order: stylesheet rules, fill, stroke, then markers, so the
     * stroke lies over the fill and the markers over both. A matched rule with visibility hidden
     * or collapse, or display none, returns before anything is drawn. A matched fill or stroke is
     * written into the element itself, so for several matches the last one wins.
     */
    public static void renderPath(SvgElementRenderer svgElementRenderer, GraphicsPath shape, SvgElement element, SizeF2 bbox)
    {
        PaintableElement paintableElement = TypeHelper.cast(element, PaintableElement.class);

        // apply styles
        List.Enumerator<MatchedStyle> iterator = matchStyleRules(svgElementRenderer.getElementFactory().getStyleSheet(), paintableElement.getClassName(), paintableElement.getStyle()).iterator();
        try {
            while (iterator.hasNext()) {
                MatchedStyle matchedStyle = iterator.next();
                if (StringUtil.equalsIgnoreCase("hidden", matchedStyle.getVisibility(), (short)3) || StringUtil.equalsIgnoreCase("collapse", matchedStyle.getVisibility(), (short)3))
                    return;

                if (StringUtil.equalsIgnoreCase("none", matchedStyle.getDisplay(), (short)3))
                    return;

                if (!StringUtil.isNullOrEmpty(matchedStyle.getFill()))
                    paintableElement.setFill(matchedStyle.getFill());

                if (!StringUtil.isNullOrEmpty(matchedStyle.getStroke()))
                    paintableElement.setStroke(matchedStyle.getStroke());
            }
        } finally {
            if (TypeHelper.implementsInterface(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }

        applyFill(svgElementRenderer, shape, bbox.copy(), element);

        applyStroke(svgElementRenderer, shape, bbox.copy(), element);

        // draw markers if they are present
        int count = shape.getPointCount();
        if (paintableElement != null && count > 0)
        {
            byte[] types = shape.getPointTypes();
            Span[] vertices = shape.getPoints();

            // get markers
            MarkerElement startMarker = TypeHelper.cast(svgElementRenderer.getViewport().findResource(PaintHelper.extractId(paintableElement.getMarkerStart()), false), MarkerElement.class);
            MarkerElement midMarker = TypeHelper.cast(svgElementRenderer.getViewport().findResource(PaintHelper.extractId(paintableElement.getMarkerMid()), false), MarkerElement.class);
            MarkerElement endMarker = TypeHelper.cast(svgElementRenderer.getViewport().findResource(PaintHelper.extractId(paintableElement.getMarkerEnd()), false), MarkerElement.class);

            // start marker
            if (startMarker != null)
            {
                // The start marker is turned towards the second vertex; a path with only one
                // vertex uses angle 0.
                Span point = vertices[0].getPoint();
                double pointAngle = 0;
                if (count >= 2)
                {
                    Span nextPoint = vertices[1].getPoint();
                    pointAngle = angleBetween(point.getPoint(), nextPoint.getPoint());
                }

                GlyphPainter.drawShape(svgElementRenderer, bbox.copy(), paintableElement, startMarker, vertices[0].getPoint(), pointAngle);
            }

            // mid markers
            if (midMarker != null)
            {
                int skipCount = 0;
                // Mid markers are placed only on interior vertices, from index 1 to count - 2.
                for (int i = 1; i < count - 1; i++)
                {
                    // vertices of type 3 are skipped until the third in a row
                    boolean skip = (types[i] & 0xff) == 3 && ++skipCount < 3;
                    if (!skip)
                    {
                        Span prevPoint = vertices[i - 1].getPoint();
                        Span nextPoint = vertices[i + 1].getPoint();
                        Span point = vertices[i].getPoint();

                        // angle is avg of two adjacent line segments
                        double pointAngle = (angleBetween(prevPoint.getPoint(), point.getPoint()) + angleBetween(point.getPoint(), nextPoint.getPoint())) / 2;

                        GlyphPainter.drawShape(svgElementRenderer, bbox.copy(), paintableElement, midMarker, vertices[i].getPoint(), pointAngle);
                        skipCount = 0;
                    }
                }
            }

            // end marker
            if (endMarker != null)
            {
                // The end marker is turned along the direction from the previous vertex to the
                // last one, with angle 0 for a single vertex.
                Span point = vertices[count - 1].getPoint();

                double pointAngle = 0;
                if (shape.getPointCount() >= 2)
                {
                    Span prevPoint = vertices[count - 2].getPoint();
                    pointAngle = angleBetween(prevPoint.getPoint(), point.getPoint());
                }

                GlyphPainter.drawShape(svgElementRenderer, bbox.copy(), paintableElement, endMarker, point.getPoint(), pointAngle);
            }
        }
    }

    /**
     * Entry point for the style pass; with parentDefs false, defs, clip path and symbol subtrees
     * are left untouched.
     */
    public static void resolveStyles(SvgElement elem)
    {
        resolveStylesRecursive(elem, false);
    }

    /**
     * Only direct children are changed: a child gets the value when it lacks the property or sets
     * it to "inherit"; a child with its own value keeps it. Deeper descendants receive the value
     * when resolveStylesRecursive reaches that child and propagates again from it.
     */
    public static void propagateProperty(SvgElement elem, String property, String value)
    {
        IGenericEnumerator<KeyValuePair<Integer, SvgElement>> iterator = elem.getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair<Integer, SvgElement> entry = iterator.next();
                if (!entry.getValue().attributes.hasKey(property) || StringUtil.equalsIgnoreCase("inherit", entry.getValue().attributes.getValue(property), (short)3))
                {
                    entry.getValue().attributes.setValue(property, value);
                }
            }
        } finally {
            if (TypeHelper.implementsInterface(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
    }

    public static void resolveStylesRecursive(SvgElement elem, boolean parentDefs)
    {
        // parentDefs is passed down unchanged, so when it is false, nothing inside these three
        // element types is ever processed.
        if (!parentDefs && (TypeHelper.isInstance(elem, DefsElement.class) || TypeHelper.isInstance(elem, ClipPathUnits.class) || TypeHelper.isInstance(elem, SymbolElement.class)))
            return;

        // currentColor is replaced by the element's color attribute, or "black" when there is
        // none, before anything is propagated, so children inherit the resolved colour. The
        // element's own color may have been pushed down from its parent already, since parents
        // propagate before they recurse.
        String[] currentColorAttrs = { "fill", "stroke", "stop-color", "flood-color", "lighting-color" };
        for (String attr : currentColorAttrs)
        {
            if (elem.attributes.hasKey(attr) && "currentColor".equals(elem.attributes.getValue(attr)))
            {
                elem.attributes.setValue(attr, elem.attributes.hasKey("color") ? elem.attributes.getValue("color") : "black");
            }
        }

        // propagate presentation attributes down to children that don't define them or define them as "inherit"
        IGenericEnumerator<KeyValuePair<String, String>> iterator = elem.attributes.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair<String, String> entry = iterator.next();
                String key = entry.getKey();
                String value = entry.getValue();
                // Only keys that appear in presentationAttributes as ",key," are propagated.
                if (StringHelper.contains(presentationAttributes, StringUtil.concat(",", key, ",")))
                {
                    if ("style".equals(entry.getKey()) || "class".equals(entry.getKey()))
                    {
                        String style = StringUtil.EMPTY;
                        if ("style".equals(entry.getKey()))
                            style = entry.getValue();

                        String[] pieces = StringUtil.split(style, new String[] { ";" }, 1);
                        for (String piece : pieces)
                        {
                            String[] kv = StringUtil.split(piece, new String[] { ":" }, 1);
                            if (kv.length >= 2)
                            {
                                propagateProperty(elem, StringUtil.trim(kv[0]), StringUtil.trim(kv[1]));
                            }
                        }
                    }
                    else
                    {
                        propagateProperty(elem, key, value);
                    }
                }
            }
        } finally {
            if (TypeHelper.implementsInterface(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }

        // resolve styles of the children
        {
            IGenericEnumerator<KeyValuePair<Integer, SvgElement>> childIterator = elem.getChildren().iterator();
            try {
                while (childIterator.hasNext()) {
                    KeyValuePair<Integer, SvgElement> entry = childIterator.next();
                    // Children are visited only after this element has pushed its attributes down
                    // to them, so each child passes on values it inherited as well as its own.
                    resolveStylesRecursive(entry.getValue(), parentDefs);
                }
            } finally {
                if (TypeHelper.implementsInterface(childIterator, IDisposable.class)) {
                    ((IDisposable)childIterator).dispose();
                }
            }
        }
    }

    /**
     * Fills the shape only when the element has a fill. The shape's fill mode is set from the
     * element's fill rule first; this changes the path object itself. A url paint goes through
     * resolvePaint with isStroke false and then fallbackPaint; any other paint is a solid colour
     * with fill opacity as alpha. When no brush results, nothing is filled.
     */
    public static void applyFill(SvgElementRenderer svgElementRenderer, GraphicsPath shape, SizeF2 bbox, SvgElement elem)
    {
        PaintableElement graphicsElement = (PaintableElement)elem;

        if (!graphicsElement.hasFill())
            return;

        shape.setFillMode(FillRuleParser.parse(elem.getFillRule()));

        String paint = graphicsElement.getFill();
        float opacity = graphicsElement.getEffectiveFillOpacity();

        Brush brush;

        if (StringUtil.startsWith(paint, "url(#"))
        {
            brush = resolvePaint(svgElementRenderer, shape, bbox.copy(), graphicsElement, opacity, paint, false);
            if (brush == null)
                brush = fallbackPaint(paint, opacity);
        }
        else
        {
            Color opaqueColor = SvgColor.parse(paint).getColor().toColor();
            Color transparentColor =
                Color.fromArgb(TypeHelper.convert(opacity * 255.0f, 13), opaqueColor.toColor());
            brush = new SolidBrush(transparentColor.toColor());
        }

        if (brush != null)
            svgElementRenderer.getCanvas().fillPath(brush, shape);
    }
}
