/*
 * Draws a parsed SVG element tree onto a Canvas by recursive descent. renderElement applies an
 * element's transform and clip, renderIfVisible checks visibility and draws the element's own
 * shape, text or image, and renderChildren recurses. A nested svg root goes instead through
 * renderGroup, which maps its view box onto its viewport. Transforms are saved canvas matrices on
 * a stack, so each pushTransform needs one popState. When a clip layer is passed down, shapes are
 * added to it instead of being painted, which is how clip paths are built.
 */
package com.aspose.slides.internal.pathgeom;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.canvas.Canvas;
import com.aspose.slides.internal.css.MatchedStyle;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.ClipRegion;
import com.aspose.slides.internal.geometry.SizeF2;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.units.RectMath;
import com.aspose.slides.internal.fonts2.FontCache;
import com.aspose.slides.internal.geometry.GraphicsPath;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.svgrender.ResourceResolver;
import com.aspose.slides.internal.svgcontext.StyleRegistry;
import com.aspose.slides.internal.svgcontext.SvgTreeUtils;
import com.aspose.slides.internal.svg.TransformParser;
import com.aspose.slides.internal.svg.LengthResolver;
import com.aspose.slides.internal.svgdom.PaintableElement;
import com.aspose.slides.internal.svgdom.ResourceFactory;
import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.svgdom.SvgLoadException;
import com.aspose.slides.internal.svg2.ParserSettings;
import com.aspose.slides.internal.svgpaths.PathSource;
import com.aspose.slides.internal.draw.FontLoader;
import com.aspose.slides.internal.draw.SvgStyleRenderer;
import com.aspose.slides.internal.svgshapes.CircleElement;
import com.aspose.slides.internal.svgshapes.EllipseElement;
import com.aspose.slides.internal.svgelements.ImageElement;
import com.aspose.slides.internal.svgelements.SvgRootElement;
import com.aspose.slides.internal.svgstyle.FillRuleParser;
import com.aspose.slides.internal.svgtext.SvgTextNode;
import com.aspose.slides.internal.svgtext.TspanElement;
import com.aspose.slides.internal.svgtext.SvgTextContainer;
import com.aspose.slides.internal.svgtext.TextElement;
import com.aspose.slides.internal.rendering.RunRenderer;
import com.aspose.slides.internal.svgtypes.ViewBox;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

public class SvgElementRenderer {

    /**
     * Created at each text element and reused by the tspan and raw text nodes inside it, so those
     * nodes depend on a text element having been rendered before them.
     */
    private RunRenderer textLayer;
    private final FontCache styleStack = new FontCache();
    /**
     * Holds the canvas matrix saved by each pushTransform; popState restores the top one.
     */
    private final Stack<Matrix> transformStack = new Stack<Matrix>();
    // An all-zero transform collapses the element, so nothing is drawn for it.
    private final Matrix zeroMatrix = new Matrix(0, 0, 0, 0, 0, 0);

    private Canvas canvas;

    private final SvgDocument document;
    private final com.aspose.slides.internal.svg.SvgDocument styleContext;
    private final LengthResolver resolver;
    private final ResourceResolver sourceFactory;
    private final StyleRegistry elementFactory;
    private final TransformParser transformParser;

    public final TransformParser getTransformParser() {
        return transformParser;
    }

    public final FontCache getStyleStack() {
        return styleStack;
    }

    public SvgElementRenderer(Canvas canvas,
                              SvgDocument document,
                              com.aspose.slides.internal.svg.SvgDocument styleContext,
                              LengthResolver resolver,
                              StyleRegistry elementFactory,
                              TransformParser transformParser,
                              ResourceResolver sourceFactory) {
        this.canvas = canvas;
        this.document = document;
        this.styleContext = styleContext;
        this.resolver = resolver;
        this.sourceFactory = sourceFactory;
        this.elementFactory = elementFactory;
        this.transformParser = transformParser;
    }

    public final void popState() {
        canvas.setMatrix(transformStack.pop());
    }

    public final Canvas getCanvas() {
        return canvas;
    }

    /**
     * Saves the current matrix, then sets the canvas to a copy of it combined with m. Nested
     * transforms therefore accumulate, and the saved matrix stays as it was.
     */
    public final void pushTransform(Matrix m) {
        transformStack.push(canvas.getCurrent());
        Matrix combined = canvas.getCurrent().copy();
        combined.multiply(m, 0);
        canvas.setMatrix(combined);
    }

    private void renderGroup(SvgRootElement svgElement,
                             SizeF2 size, ClipRegion clipLayer) {
        // The root's laid-out bounds act as its viewport. Their width and height are rounded up,
        // e.g. 10.3 by 20 gives 11 by 20.
        GeometryMath bounds = svgElement.create(resolver,
                size.copy()).getBounds();

        SizeF2 groupSize = new SizeF2((float) MathUtil.ceiling(bounds.getWidth()), (float) MathUtil.ceiling(bounds.getHeight()));
        // The canvas state is saved before any clipping, so the finally block can put it back.
        ClipRegion prev = getCanvas().save();

        try {
            // With overflow hidden, a region covering the viewport at the rounded-up size is
            // applied to the canvas.
            if (svgElement.isOverflowHidden()) {
                getCanvas().restore(new ClipRegion(new GeometryMath(
                        new Span(bounds.getX(), bounds.getY()), groupSize.copy())));
            }

            Matrix matrix = new Matrix();

            ViewBox viewBox = svgElement.getViewBox();
            SizeF2 viewSize;

            // Without a view box the viewport's own size serves as the coordinate space, so the
            // scale below compares the fitted rectangle with the viewport size.
            if (viewBox != null) {
                viewSize = viewBox.toRectangle(getResolver()).getSize().copy();
            } else {
                viewSize = groupSize.copy();
            }

            // Fits the view size into the viewport bounds following preserveAspectRatio. The
            // result gives the offset and size that the content takes up.
            GeometryMath fitted = RectMath.fit(svgElement.getPreserveAspectRatio(),
                    new GeometryMath(Span.EMPTY.copy(), viewSize
                            .copy()), bounds.getBounds())
                    .getBounds();

            // Map the view box onto the fitted viewport area.
            if (viewBox != null) {
                matrix.translate(-viewBox.toRectangle(getResolver()).getX(), -viewBox.toRectangle(getResolver()).getY(),
                        1);
            }

            // The scale is the fitted size over the view size, e.g. a view box 50 wide fitted into
            // 100 gives 2.
            matrix.scale(fitted.getWidth() / viewSize.getWidth(),
                    fitted.getHeight() / viewSize.getHeight(), 1);

            matrix.translate(fitted.getX(), fitted.getY(), 1);

            pushTransform(matrix);
            // Children get the view size, not the viewport size, as their reference size.
            renderChildren(svgElement, viewSize.copy(), clipLayer);
        } finally {
            // Undoes the pushed matrix and then the saved canvas state, the reverse of the setup
            // order.
            popState();
            getCanvas().restore(prev);
        }
    }

    public final void renderChildren(
            SvgElement element, SizeF2 shapeSize,
            ClipRegion clipLayer) {
        // The loop sits inside the try, so with ignoreErrors set a failing child ends the loop.
        // Later children in this list are then skipped, yet no exception leaves the method.
        try {
            for (int index = 0; index < element.getChildren().size(); index++) {
                SvgElement svgElement = element.getChildren().getAt(index);

                // Raw text is drawn only directly under text or tspan; anywhere else it is
                // skipped.
                if ("rawText".equals(svgElement.tagName)) {
                    if (!TypeHelper.isInstance(svgElement.getParent(), TextElement.class) && !TypeHelper.isInstance(svgElement.parent, TspanElement.class)) {
                        continue;
                    }
                }

                renderElement(svgElement, shapeSize.copy(), clipLayer);
            }
        } catch (RuntimeException e) {
            if (!ParserSettings.ignoreErrors) {
                throw e;
            }
        }

    }

    public final SvgDocument getDocument() {
        return document;
    }

    /**
     * Each name's position is the case label in renderIfVisible's switch, so reordering this list
     * changes which branch a tag takes.
     */
    private static final NameIndex SHAPE_ELEMENTS = new NameIndex("circle", "ellipse", "line", "rect",
            "polyline", "polygon", "path",
            "text", "tspan", "rawText",
            "image");

    public final void renderIfVisible(SvgElement svgElement,
                                      SizeF2 size,
                                      ClipRegion clipLayer) {
        String visibility = svgElement.attributes.getAttribute("visibility");

        // Visibility hidden or collapse, or display none, on the element's own attributes ends
        // rendering before any drawing, so its children are skipped too.
        if (StringUtil.equalsWith("hidden", visibility, (short) 3) ||
                StringUtil.equalsWith("collapse", visibility, (short) 3)) {
            return;
        }

        String display = svgElement.attributes.getAttribute("display");

        if (StringUtil.equalsWith("none", display, (short) 3)) {
            return;
        }

        // Elements that fail SvgTreeUtils.passesConditions are skipped together with their
        // children.
        if (!SvgTreeUtils.passesConditions(svgElement)) {
            return;
        }

        // For paintable elements, stylesheet rules matched by the class attribute are checked as
        // well. Any matching rule with hidden, collapse or none stops rendering.
        if (TypeHelper.isInstance(svgElement, PaintableElement.class)) {
            List.Enumerator<MatchedStyle> enumerator = SvgStyleRenderer.matchStyleRules(getElementFactory().getStyleSheet(),
                    svgElement.attributes
                            .getAttribute("class"),
                    null).iterator();

            try {
                while (enumerator.hasNext()) {
                    MatchedStyle declaration = enumerator.next();

                    if (StringUtil.equalsWith("hidden", declaration.getVisibility(), (short) 3) ||
                            StringUtil.equalsWith("collapse", declaration.getVisibility(), (short) 3)) {
                        return;
                    }

                    if (StringUtil.equalsWith("none", declaration.getDisplay(), (short) 3)) {
                        return;
                    }
                }
            } finally {
                // The enumerator is disposed only when it supports disposal.
                if (TypeHelper.implementsType(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }
        }

        try {
            // clip-rule governs shapes collected into a clip layer, and fill-rule governs painted
            // shapes.
            int fillMode = FillRuleParser.parse(clipLayer == null ? svgElement.getFillRule()
                    : svgElement.getClipRule());

            GraphicsPath shape;

            // A tag that maps to none of the case labels draws nothing itself; only its children
            // are rendered.
            switch (SHAPE_ELEMENTS.indexOf(svgElement.tagName)) {
                case 0: // circle
                    CircleElement circleElement = (CircleElement) svgElement;

                    shape = new GraphicsPath(fillMode);
                    shape.addEllipse(circleElement.create(resolver, size.copy()).getBounds());

                    // Inside a clip layer the shape is added to the clip instead of being painted.
                    if (clipLayer != null) {
                        SvgStyleRenderer.appendShape(clipLayer, shape, this,
                                svgElement, size.copy());
                    } else {
                        SvgStyleRenderer.renderPath(this, shape, svgElement,
                                size.copy());
                    }
                    break;
                case 1: // ellipse
                    EllipseElement ellipseElement = (EllipseElement) svgElement;

                    shape = new GraphicsPath(fillMode);
                    shape.addEllipse(ellipseElement.create(getResolver(),
                            size.copy()).getBounds());

                    if (clipLayer != null) {
                        SvgStyleRenderer.appendShape(clipLayer, shape, this,
                                svgElement, size.copy());
                    } else {
                        SvgStyleRenderer.renderPath(this, shape, svgElement,
                                size.copy());
                    }
                    break;
                case 2: // line
                case 3: // rect
                case 4: // polyline
                case 5: // polygon
                case 6: // path
                    // These five tags all convert through their own toPaths, so one branch handles
                    // them.
                    shape = PathConverter.toGraphicsPath(((PathSource) svgElement).toPaths(resolver,
                            size.copy()));
                    shape.setFillMode(fillMode);

                    if (clipLayer != null) {
                        SvgStyleRenderer.appendShape(clipLayer, shape, this,
                                svgElement, size.copy());
                    } else {
                        SvgStyleRenderer.renderPath(this, shape, svgElement,
                                size.copy());
                    }
                    break;
                case 7: // text
                    // A new run renderer starts at every text element and carries the clip layer,
                    // so text can also feed a clip.
                    textLayer = new RunRenderer(this, clipLayer);
                    textLayer.applyPosition((SvgTextContainer) svgElement, size.copy());
                    break;
                case 8: // tspan
                    textLayer.applyPosition((SvgTextContainer) svgElement, size.copy());
                    break;
                case 9: // rawText
                    // Repeats the parent check from renderChildren, which matters when this method
                    // is called directly.
                    if (!"text".equals(svgElement.parent.tagName)) {
                        if (!"tspan".equals(svgElement.parent.tagName)) {
                            break;
                        }
                    }

                    textLayer.renderText((SvgTextNode) svgElement, size.copy());
                    break;
                case 10: // image
                    // A failure to load the image is swallowed, so the element's children and
                    // later siblings still render.
                    try {
                        FontLoader.render(this, (ImageElement) svgElement,
                                size.copy());
                    } catch (SvgLoadException e) {
                        // Ignore exception
                    }
                    break;
            }

            // Children render after the element's own content, so they are drawn over it.
            renderChildren(svgElement, size.copy(), clipLayer);
        } catch (RuntimeException e) {
            if (!ParserSettings.ignoreErrors) {
                throw e;
            }
        }

    }

    public final ResourceResolver getSourceFactory() {
        return sourceFactory;
    }

    public final void renderElement(SvgElement element, SizeF2 size,
                                    ClipRegion clipLayer) {
        // Elements that SvgTreeUtils does not find renderable are skipped along with their
        // subtrees.
        if (!SvgTreeUtils.isRenderable(element)) {
            return;
        }

        SvgRootElement svgElement = TypeHelper.asType(element, SvgRootElement.class);

        // A nested svg root takes the viewport path, and its transform attribute is not read here.
        if (svgElement != null) {
            renderGroup(svgElement, size.copy(), clipLayer);
        } else {
            boolean hasTransform = element.attributes.hasAttribute("transform");

            if (hasTransform) {
                Matrix transform = transformParser.parse(element.attributes
                        .getAttribute("transform"), size.copy());

                // An all-zero transform returns before anything is pushed, so no popState is owed.
                if (transform.equals(zeroMatrix)) {
                    return;
                }

                pushTransform(transform);
            }

            boolean shouldClip = TypeHelper.isInstance(element,
                    ResourceFactory.class);
            ClipRegion prevState = null, clipState = null;

            // Clip paths are resolved only for elements that are ResourceFactory instances.
            if (shouldClip) {
                clipState = SvgStyleRenderer.resolveClipPath(this,
                        (ResourceFactory) element,
                        size.copy(), element);

                if (clipState != null) {
                    // When painting, the clip is set on the canvas after saving state, and
                    // clipState is cleared so it is not also added to a layer. When a clip layer
                    // is being built, clipState is kept and appended to that layer after
                    // rendering.
                    if (clipLayer == null) {
                        prevState = getCanvas().save();
                        getCanvas().setClip(clipState,
                                1);
                        clipState = null;
                    }
                }
            }

            try {
                renderIfVisible(element, size.copy(), clipLayer);
            } catch (RuntimeException e) {
                if (!ParserSettings.ignoreErrors) {
                    throw e;
                }
            } finally {
                // Clean-up runs in reverse of setup: the transform is popped, the saved clip is
                // restored, and then any pending clip region is appended.
                if (hasTransform) {
                    popState();
                }

                if (prevState != null) {
                    getCanvas().setClip(prevState,
                            0);
                }

                if (clipState != null) {
                    clipLayer.appendShape(clipState);
                }
            }
        }
    }

    /**
     * Returns the style context passed in at construction.
     */
    public final com.aspose.slides.internal.svg.SvgDocument getViewport() {
        return styleContext;
    }

    public final LengthResolver getResolver() {
        return resolver;
    }

    public final StyleRegistry getElementFactory() {
        return elementFactory;
    }
}
