/*
 * Converts SVG markup into native shapes inside a presentation group shape. importSvg stores the
 * target group and frame, parses and styles the document, and builds a root transform from the svg
 * element's size and viewBox. It then walks the element tree depth first. Each visible supported
 * element becomes one of three things: an auto shape with a custom path, a picture frame, or text
 * shapes built with ShapeNodeHandler through createTextShape and fillTextPortion. The per-element
 * methods read the transform, viewport, offset and length context that importSvg sets up, so they
 * must only run after that setup.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.svgimport.StyleResolverFactory;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

public class SvgShapeImporter {
    /**
     * Position in this index is the case number used by processElement: 0 text, 1 tspan, 2
     * rawText, 3 image, and 4 to 10 the basic shapes and path. Reordering the names changes that
     * dispatch.
     */
    private static final com.aspose.slides.internal.util.NameIndex supportedElements = new com.aspose.slides.internal.util.NameIndex(
            "text", "tspan", "rawText", "image", "rect", "circle", "ellipse", "line", "polyline",
            "polygon", "path");

    /**
     * Created anew for each text element and reused for the tspan and raw-text nodes visited after
     * it, so those nodes depend on a text element having been processed earlier in the walk.
     */
    private ShapeNodeHandler textHandler;
    private IGroupShape targetGroup;
    /**
     * Target frame copied in importSvg. Its x and y shift every created shape, and its width and
     * height set the root scale in applyViewBox.
     */
    private com.aspose.slides.internal.geometry.GeometryMath offset = new com.aspose.slides.internal.geometry.GeometryMath();
    /**
     * SVG viewport size set by applyViewBox. It is passed as a copy to the transform, path and
     * bounds conversions.
     */
    private com.aspose.slides.internal.geometry.SizeF2 viewport = new com.aspose.slides.internal.geometry.SizeF2();
    /**
     * Filled by applyStyleSheets during parsing. As an instance field, its entries remain across
     * importSvg calls on the same importer.
     */
    private Dictionary<String, IGenericDictionary<String, String>> namedStyles = new Dictionary<String, IGenericDictionary<String, String>>();
    private com.aspose.slides.internal.svgimport.ResourceResolver documentResolver;
    private com.aspose.slides.internal.svgimport.ElementLookup elementParser;
    private com.aspose.slides.internal.svgimport.StyleResolver styleResolver;
    private com.aspose.slides.internal.svgimport.LengthContext lengthContext;
    private com.aspose.slides.internal.svgimport.LengthConverter lengthConverter;
    /**
     * Root transform from SVG user units to the target frame. Per-element code multiplies each
     * element's own transform onto a copy of it.
     */
    private com.aspose.slides.internal.drawing2d.Matrix2D currentTransform;

    public SvgShapeImporter() {
        // Falls back to the default resource resolver for external references such as images.
        this(new com.aspose.slides.internal.svgimport.DefaultResourceResolver());
    }

    public SvgShapeImporter(com.aspose.slides.internal.svgimport.ResourceResolver documentResolver) {
        this.documentResolver = documentResolver;
        this.elementParser = new com.aspose.slides.internal.svgimport.ElementLookup();
        this.styleResolver = new com.aspose.slides.internal.svgimport.StyleResolver();
        this.lengthContext = new com.aspose.slides.internal.svgimport.LengthContext();
        // The converter is given the same lengthContext instance that applyViewBox later updates
        // with viewport sizes.
        this.lengthConverter = new com.aspose.slides.internal.svgimport.LengthConverter(this.lengthContext);
        this.currentTransform = new com.aspose.slides.internal.drawing2d.Matrix2D();
    }

    /**
     * Maps path points through the element's combined matrix and makes them relative to the
     * transformed bounds, so the path starts at the shape's top-left corner. The result is a flat
     * list of EMU values in x, y order. For example, a transformed point (110, 50) with bounds at
     * (100, 40) becomes (10, 10) and then (127000, 127000).
     */
    private List<Long> convertPoints(com.aspose.slides.internal.geometry.Span[] points, com.aspose.slides.internal.geometry.GeometryMath bounds, com.aspose.slides.internal.drawing2d.Matrix2D matrix) {
        List<Long> pathPoints = new List<Long>();
        // Transforms in place, so the caller's point array is changed as well.
        matrix.transformPoints(points);
        for (int i = 0; i < points.length; ++i) {
            points[i].setX(points[i].getX() - bounds.getX());
            points[i].setY(points[i].getY() - bounds.getY());
            // points to EMU
            pathPoints.addItem(TypeHelper.toInt64(points[i].getX() * 12700.0f, 13));
            pathPoints.addItem(TypeHelper.toInt64(points[i].getY() * 12700.0f, 13));
        }
        return pathPoints;
    }

    /**
     * Follows xlink:href links from the referenced element to the last one in the chain. An
     * identity set stops the loop on cycles. For A→B→A, adding A a second time fails, so A is
     * returned.
     */
    private com.aspose.slides.internal.svgdom.SvgElement resolvePaintServer(String reference) {
        java.util.Set<com.aspose.slides.internal.svgdom.SvgElement> visited = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<com.aspose.slides.internal.svgdom.SvgElement, Boolean>());
        com.aspose.slides.internal.svgdom.SvgElement fillElement = this.elementParser.resolveReference(reference);
        while (fillElement.attributes.contains("xlink:href") && visited.add(fillElement)) {
            fillElement = this.elementParser.resolveReference(fillElement.attributes.get("xlink:href"));
        }
        return fillElement;
    }

    /**
     * Adds an auto shape at the frame offset plus bounds, then maps stroke, fill and opacity
     * attributes onto it. The scale argument is the horizontal scale of the element's matrix and
     * only affects stroke width.
     */
    private IAutoShape createShape(com.aspose.slides.internal.geometry.GeometryMath bounds, com.aspose.slides.internal.svgdom.SvgElement element, float scale) {
        IAutoShape shape = this.targetGroup.getShapes().addAutoShape(5, this.offset.getX() + bounds.getX(), this.offset.getY() + bounds.getY(), bounds.getWidth(), bounds.getHeight());
        ((AutoShape) shape).resetStyle();
        if (element.attributes.contains("stroke-width")) {
            // Length is parsed with units, converted by 0.75 and scaled. For example, stroke-width
            // 4 at scale 0.5 gives 4 × 0.75 × 0.5 = 1.5.
            shape.getLineFormat().setWidth(this.lengthContext.parseLength(element.attributes.get("stroke-width"), "stroke-width", element) * 0.75 * scale);
        }
        // A stroke of none, or no stroke attribute, leaves the line as resetStyle left it.
        if (element.attributes.contains("stroke") && !"none".equals(element.attributes.get("stroke"))) {
            if (!StringUtil.startsWith(element.attributes.get("stroke"), "url")) {
                shape.getLineFormat().getFillFormat().setFillType((byte)1);
                ((ColorFormat)shape.getLineFormat().getFillFormat().getSolidFillColor()).setColorValue(com.aspose.slides.internal.svgtypes.SvgColor.parse(element.attributes.get("stroke")).getColor().toNativeColor());
            } else {
                // follow the xlink:href chain to the final paint server
                com.aspose.slides.internal.svgdom.SvgElement fillElement = this.resolvePaintServer(element.attributes.get("stroke"));
                // A gradient stroke is approximated by the color of its first stop. Any other
                // paint server leaves the line unchanged.
                if (TypeHelper.isInstanceOf(fillElement, com.aspose.slides.internal.paint.GradientElement.class)) {
                    shape.getLineFormat().getFillFormat().setFillType((byte)1);
                    ((ColorFormat)shape.getLineFormat().getFillFormat().getSolidFillColor()).setColorValue(((com.aspose.slides.internal.paint.GradientStop)((com.aspose.slides.internal.paint.GradientElement)fillElement).getStops().get_Item(0)).getStopColor().getColor().toNativeColor());
                }
            }
        }
        // A fill of none skips all fill setup below, keeping the reset fill.
        if (element.attributes.contains("fill")) {
            if (!"none".equals(element.attributes.get("fill"))) {
                if (!StringUtil.startsWith(element.attributes.get("fill"), "url")) {
                    shape.getFillFormat().setFillType((byte)1);
                    ((ColorFormat)shape.getFillFormat().getSolidFillColor()).setColorValue(com.aspose.slides.internal.svgtypes.SvgColor.parse(element.attributes.get("fill")).getColor().toNativeColor());
                } else {
                    com.aspose.slides.internal.svgdom.SvgElement fillElement = this.resolvePaintServer(element.attributes.get("fill"));
                    // Gradient fills become a solid fill in the first stop's color, the same
                    // approximation used for strokes.
                    if (TypeHelper.isInstanceOf(fillElement, com.aspose.slides.internal.paint.GradientElement.class)) {
                        shape.getFillFormat().setFillType((byte)1);
                        ((ColorFormat)shape.getFillFormat().getSolidFillColor()).setColorValue(((com.aspose.slides.internal.paint.GradientStop)((com.aspose.slides.internal.paint.GradientElement)fillElement).getStops().get_Item(0)).getStopColor().getColor().toNativeColor());
                    } else if (TypeHelper.isInstanceOf(fillElement, com.aspose.slides.internal.paint.PatternElement.class)) {
                        // The pattern is rasterised at the size of this shape's frame and used as
                        // a picture fill.
                        com.aspose.slides.internal.geometry.RasterImage frame = this.computeImageFrame((com.aspose.slides.internal.paint.PatternElement)fillElement, ((ShapeFrame)shape.getFrame()).toRectangle().copy());
                        // A null frame means the pattern width or height resolved to almost zero,
                        // so the fill is left unchanged.
                        if (frame != null) {
                            IPPImage pictureData = ((ImageCollection)shape.getPresentation().getImages()).addImageFromSource(frame);
                            shape.getFillFormat().setFillType((byte)4);
                            shape.getFillFormat().getPictureFillFormat().getPicture().setImage(pictureData);
                            shape.getFillFormat().getPictureFillFormat().setPictureFillMode(1);
                        }
                    }
                }
            }
        } else {
            // With no fill attribute the shape is filled black, matching the SVG initial fill
            // value.
            shape.getFillFormat().setFillType((byte)1);
            ((ColorFormat)shape.getFillFormat().getSolidFillColor()).setColorValue(com.aspose.slides.internal.geometry.ColorValue.black().toNativeColor());
        }
        if (element.attributes.contains("fill-opacity")) {
            // An explicit fill-opacity is applied first. The element's effective fill and stroke
            // opacities are then added on the next lines.
            shape.getFillFormat().getSolidFillColor().getColorTransform().add(5, (float)DoubleUtil.parseDoubleCulture(element.attributes.get("fill-opacity"), com.aspose.slides.internal.globalization.CultureProvider.getInvariantCulture()));
        }
        shape.getFillFormat().getSolidFillColor().getColorTransform().add(5, ((com.aspose.slides.internal.svgdom.PaintableElement)element).getEffectiveFillOpacity());
        shape.getLineFormat().getFillFormat().getSolidFillColor().getColorTransform().add(5, ((com.aspose.slides.internal.svgdom.PaintableElement)element).getEffectiveStrokeOpacity());
        return shape;
    }

    /**
     * Renders one pattern tile into a bitmap and then tiles it over a bitmap the size of
     * shapeBounds. Returns null when the pattern width or height is below 0.001.
     */
    private com.aspose.slides.internal.geometry.RasterImage computeImageFrame(com.aspose.slides.internal.paint.PatternElement pattern, com.aspose.slides.internal.geometry.GeometryMath shapeBounds) {
        // Pulls attributes from referenced patterns first, so the width, height and viewBox read
        // below include inherited values.
        pattern.resolveInheritance(this.elementParser);
        int previousMode = this.lengthContext.unitsMode;
        // Temporarily switches the shared length context to the pattern's unit mode so width and
        // height resolve against the shape size. It is restored right after, because other callers
        // read the same context.
        this.lengthContext.unitsMode = (pattern.getPatternUnits() == 1) ? 1 : 0;
        float viewBoxW = this.lengthContext.resolveLength(pattern.getWidth(), "width", pattern, shapeBounds.getSize().copy());
        float viewBoxH = this.lengthContext.resolveLength(pattern.getHeight(), "height", pattern, shapeBounds.getSize().copy());
        this.lengthContext.unitsMode = previousMode;
        if (MathUtil.abs(viewBoxW) < 0.001 || MathUtil.abs(viewBoxH) < 0.001) {
            return null;
        }
        com.aspose.slides.internal.svgtypes.ViewBox viewBox = pattern.getViewBox();
        boolean externalViewBox = viewBox != null;
        // The content frame is the pattern viewBox when present, otherwise the shape bounds
        // themselves.
        com.aspose.slides.internal.geometry.GeometryMath viewFrame = (externalViewBox ? viewBox.toRectangle(this.lengthContext) : shapeBounds).copy();
        com.aspose.slides.internal.drawing2d.Matrix2D contentMatrix = new com.aspose.slides.internal.drawing2d.Matrix2D();
        try {
            boolean objectBounded = pattern.getPatternContentUnits() == 1;
            if (externalViewBox) {
                // With a viewBox, content is scaled from viewBox units to tile size and shifted so
                // the viewBox origin lands at 0,0. For example, a 10x10 viewBox in a 40x20 tile
                // scales by 4 and 2.
                contentMatrix.scale(viewBoxW / viewFrame.getWidth(), viewBoxH / viewFrame.getHeight());
                contentMatrix.translate(-viewFrame.getX(), -viewFrame.getY());
            } else if (objectBounded) {
                // Object-bounding-box content units are fractions of the shape. With a 200x100
                // shape, content at 0.5,0.5 lands at 100,50.
                contentMatrix.scale(shapeBounds.getWidth(), shapeBounds.getHeight());
            } else {
                contentMatrix.scale(viewFrame.getWidth() / viewBoxW, viewFrame.getHeight() / viewBoxH);
                // The tile size is enlarged by 4/3, the inverse of the 0.75 factor used for
                // strokes. This happens after the scale above has been computed from the
                // unenlarged size.
                viewBoxW *= 1.3333334f;
                viewBoxH *= 1.3333334f;
            }
            // Tile dimensions are rounded to whole pixels. A width of 12.6 gives a 13-pixel tile.
            com.aspose.slides.internal.imaging.Bitmap bitmapSize = new com.aspose.slides.internal.imaging.Bitmap(new com.aspose.slides.internal.geometry.IntSize(TypeHelper.toInt32(Double.valueOf(MathUtil.roundToInteger(viewBoxW)), 14), TypeHelper.toInt32(Double.valueOf(MathUtil.roundToInteger(viewBoxH)), 14)));
            com.aspose.slides.internal.imaging.Graphics gpCtx = com.aspose.slides.internal.imaging.Graphics.fromImage(bitmapSize);
            try {
                gpCtx.setTransform(contentMatrix);
                gpCtx.setSmoothingMode(2);
                gpCtx.setInterpolationMode(2);
                if (externalViewBox) {
                    // Clips drawing to the viewBox frame so content outside it does not reach the
                    // tile.
                    gpCtx.setClip(new com.aspose.slides.internal.geometry.Region(viewFrame.copy()));
                }
                com.aspose.slides.internal.pathgeom.SvgElementRenderer childRenderer = new com.aspose.slides.internal.pathgeom.SvgElementRenderer(gpCtx, null,
                        this.elementParser, this.lengthContext, this.styleResolver, this.lengthConverter, this.documentResolver);
                // The child renderer shares this importer's lookup, styles, lengths and resolver,
                // so references inside the pattern resolve against the same document.
                com.aspose.slides.internal.draw.EffectRenderer.renderNode(childRenderer, pattern, shapeBounds.getSize().copy());
            } finally {
                if (gpCtx != null) {
                    gpCtx.dispose();
                }
            }
            // tile the rendered pattern over the shape's frame
            com.aspose.slides.internal.imaging.TextureBrush bmpSrc = new com.aspose.slides.internal.imaging.TextureBrush(bitmapSize);
            // Output bitmap size is the shape size rounded to whole pixels.
            com.aspose.slides.internal.imaging.Bitmap finalSize = new com.aspose.slides.internal.imaging.Bitmap(new com.aspose.slides.internal.geometry.IntSize(TypeHelper.toInt32(Double.valueOf(MathUtil.roundToInteger(shapeBounds.getWidth())), 14), TypeHelper.toInt32(Double.valueOf(MathUtil.roundToInteger(shapeBounds.getHeight())), 14)));
            com.aspose.slides.internal.imaging.Graphics tileCtx = com.aspose.slides.internal.imaging.Graphics.fromImage(finalSize);
            try {
                // The texture brush repeats the tile from the origin across the whole output
                // rectangle.
                tileCtx.fillRectangle(bmpSrc, new com.aspose.slides.internal.geometry.GeometryMath(new com.aspose.slides.internal.geometry.Span(), shapeBounds.getSize().copy()));
            } finally {
                if (tileCtx != null) {
                    tileCtx.dispose();
                }
            }
            return finalSize.toRasterImage();
        } finally {
            // The content matrix is disposed even if rendering throws.
            contentMatrix.dispose();
        }
    }

    /**
     * Builds the element's combined matrix as a copy of the root transform multiplied by the
     * element's own transform, and returns it through outTransform[0]. Only path-source elements
     * also yield a path; others return null. The text methods call this just to get the matrix and
     * ignore the path.
     */
    private com.aspose.slides.internal.drawing2d.GraphicsPath2D buildPathGeometry(com.aspose.slides.internal.svgdom.SvgElement element, com.aspose.slides.internal.drawing2d.Matrix2D[] outTransform) {
        com.aspose.slides.internal.drawing2d.Matrix2D combined = this.currentTransform.copy();
        combined.multiply(this.lengthConverter.toMatrix(element.getTransform(), this.viewport.copy()));
        // A separate copy is handed out so the caller may change it without affecting the local
        // combined matrix.
        outTransform[0] = combined.copy();
        if (TypeHelper.isInstanceOf(element, com.aspose.slides.internal.svgpaths.PathSource.class)) {
            return com.aspose.slides.internal.pathgeom.PathGeometry.buildPath(((com.aspose.slides.internal.svgpaths.PathSource)element).toPaths(this.lengthContext, this.viewport.copy()));
        }
        return null;
    }

    /**
     * Parses markup and prepares the tree for import. Defaults come first, then elements are
     * registered in elementParser, then references are resolved through that same lookup, then
     * style sheets and computed styles are applied.
     */
    private com.aspose.slides.internal.svgdom.ChildFinder parseSvgDocument(String svgMarkup) {
        com.aspose.slides.internal.svgdom.ChildFinder parsed = com.aspose.slides.internal.svg2.SvgParser.parse(svgMarkup);
        com.aspose.slides.internal.svgdom.SvgElement root = parsed.container;
        StyleResolverFactory.applyDefaults(root, false);
        // Registration must come before resolveReferences, which looks elements up in the lookup
        // filled here.
        StyleResolverFactory.registerElements(root, this.elementParser, this.documentResolver);
        StyleResolverFactory.resolveReferences(root, this.elementParser);
        StyleResolverFactory.applyStyleSheets(root, false, this.namedStyles);
        StyleResolverFactory.computeStyles(root, this.documentResolver, this.styleResolver);
        return parsed;
    }

    /**
     * Text version of the paint mapping in createShape, applied to a portion format. It then maps
     * style flags and letter spacing.
     */
    private void applyTextStyle(PortionFormat tpf, com.aspose.slides.internal.svgdom.SvgElement element, com.aspose.slides.internal.css3.CssTextStyle style, float scaleX) {
        if (element.attributes.contains("stroke-width")) {
            // Here stroke-width is read as a plain invariant-culture number, then converted by
            // 0.75 and scaled like shape strokes.
            tpf.getLineFormat().setWidth(DoubleUtil.parseDoubleCulture(element.attributes.get("stroke-width"), com.aspose.slides.internal.globalization.CultureProvider.getInvariantCulture()) * 0.75 * scaleX);
        }
        if (element.attributes.contains("stroke") && !"none".equals(element.attributes.get("stroke"))) {
            if (!StringUtil.startsWith(element.attributes.get("stroke"), "url")) {
                tpf.getLineFormat().getFillFormat().setFillType((byte)1);
                ((ColorFormat)tpf.getLineFormat().getFillFormat().getSolidFillColor()).setColorValue(com.aspose.slides.internal.svgtypes.SvgColor.parse(element.attributes.get("stroke")).getColor().toNativeColor());
            } else {
                // As for shapes, a gradient stroke uses its first stop color, and other paint
                // servers are ignored.
                com.aspose.slides.internal.svgdom.SvgElement fillElement = this.resolvePaintServer(element.attributes.get("stroke"));
                if (TypeHelper.isInstanceOf(fillElement, com.aspose.slides.internal.paint.GradientElement.class)) {
                    tpf.getLineFormat().getFillFormat().setFillType((byte)1);
                    ((ColorFormat)tpf.getLineFormat().getFillFormat().getSolidFillColor()).setColorValue(((com.aspose.slides.internal.paint.GradientStop)((com.aspose.slides.internal.paint.GradientElement)fillElement).getStops().get_Item(0)).getStopColor().getColor().toNativeColor());
                }
            }
        }
        // Fill handling matches createShape except that pattern fills are not rendered for text.
        if (element.attributes.contains("fill")) {
            if (!"none".equals(element.attributes.get("fill"))) {
                if (!StringUtil.startsWith(element.attributes.get("fill"), "url")) {
                    tpf.getFillFormat().setFillType((byte)1);
                    ((ColorFormat)tpf.getFillFormat().getSolidFillColor()).setColorValue(com.aspose.slides.internal.svgtypes.SvgColor.parse(element.attributes.get("fill")).getColor().toNativeColor());
                } else {
                    com.aspose.slides.internal.svgdom.SvgElement fillElement = this.resolvePaintServer(element.attributes.get("fill"));
                    if (TypeHelper.isInstanceOf(fillElement, com.aspose.slides.internal.paint.GradientElement.class)) {
                        tpf.getFillFormat().setFillType((byte)1);
                        ((ColorFormat)tpf.getFillFormat().getSolidFillColor()).setColorValue(((com.aspose.slides.internal.paint.GradientStop)((com.aspose.slides.internal.paint.GradientElement)fillElement).getStops().get_Item(0)).getStopColor().getColor().toNativeColor());
                    }
                }
            }
        } else {
            tpf.getFillFormat().setFillType((byte)1);
            ((ColorFormat)tpf.getFillFormat().getSolidFillColor()).setColorValue(com.aspose.slides.internal.geometry.ColorValue.black().toNativeColor());
        }
        // Flag bits 1, 2, 4 and 8 select bold, italic, underline and strikethrough respectively.
        if ((style.getStyleFlags() & 1) != 0) tpf.setFontBold((byte)1);
        if ((style.getStyleFlags() & 2) != 0) tpf.setFontItalic((byte)1);
        if ((style.getStyleFlags() & 4) != 0) tpf.setFontUnderline((byte)2);
        if ((style.getStyleFlags() & 8) != 0) tpf.setStrikethroughType((byte)1);
        // The separate underline and line-through settings produce the same formats as the flag
        // bits, so either source turns them on.
        if (style.underline) tpf.setFontUnderline((byte)2);
        if (style.lineThrough) tpf.setStrikethroughType((byte)1);
        tpf.setSpacing(style.letterSpacing);
    }

    /**
     * Depth-first walk over renderable children. Each child is processed before its own children,
     * so parents are added to the group before their descendants.
     */
    private void walkChildren(com.aspose.slides.internal.svgdom.SvgElement root) {
        for (int i = 0; i < root.getChildren().getCount(); ++i) {
            com.aspose.slides.internal.svgdom.SvgElement child = root.getChildren().get(i);
            // Visibility and display are checked inside processElement, so a hidden element is
            // skipped while its renderable children are still visited here.
            if (StyleResolverFactory.isRenderable(child)) {
                this.processElement(child);
                this.walkChildren(child);
            }
        }
    }

    /**
     * Adds a picture frame for a raster image element. SVG images, missing data and any runtime
     * failure during loading or placement add nothing.
     */
    private void addImage(com.aspose.slides.internal.svgdom.SvgElement element) {
        com.aspose.slides.internal.svgelements.ImageElement imgElement = TypeHelper.asType(element, com.aspose.slides.internal.svgelements.ImageElement.class);
        // Non-image elements and images that are themselves SVG are skipped.
        if (imgElement == null || imgElement.isSvgImage()) {
            return;
        }
        com.aspose.slides.internal.drawing2d.Matrix2D combined = this.currentTransform.copy();
        combined.multiply(this.lengthConverter.toMatrix(element.getTransform(), this.viewport.copy()));
        try {
            byte[] imgData = imgElement.loadImageBytes(this.documentResolver);
            if (imgData == null) {
                return;
            }
            PPImage pictureData = new PPImage(imgData);
            com.aspose.slides.internal.geometry.GeometryMath bounds = imgElement.getBounds(this.lengthContext, this.viewport.copy()).copy();
            // Position and size use only the matrix's diagonal scale, elements 0 and 3, and its
            // translation, so rotation or skew in the transform does not change the frame. For
            // example, bounds x 10 with scale 2 and offset 5 place the image at frame x + 25.
            this.targetGroup.getShapes().addPictureFrame(5, this.offset.getX() + bounds.getX() * combined.getElements()[0] + combined.getOffsetX(), this.offset.getY() + bounds.getY() * combined.getElements()[3] + combined.getOffsetY(), combined.getElements()[0] * bounds.getWidth(), bounds.getHeight() * combined.getElements()[3], pictureData);
        }
        catch (RuntimeException ex) {
            // images that cannot be loaded are skipped
        }
    }

    /**
     * Filters out invisible elements and dispatches the rest by tag name. Text starts a new
     * handler, tspan and raw text continue the current one, images go to addImage and all basic
     * shapes go to addPathShape. Unsupported tags fall through without effect.
     */
    private void processElement(com.aspose.slides.internal.svgdom.SvgElement element) {
        String visibility = element.attributes.get("visibility");
        // hidden and collapse visibility, and display none, skip only this element. walkChildren
        // still descends into it.
        if (StringUtil.equalsWithComparison("hidden", visibility, (short)(3)) || StringUtil.equalsWithComparison("collapse", visibility, (short)(3))) {
            return;
        }
        if (StringUtil.equalsWithComparison("none", element.attributes.get("display"), (short)(3))) {
            return;
        }
        switch (supportedElements.indexOf(element.tagName)) {
            case 0: {
                // A fresh handler per text element resets its state, including the current pen
                // position, for the new block of text.
                this.textHandler = new ShapeNodeHandler(this);
                this.textHandler.processTextElement((com.aspose.slides.internal.svgtext.TextElement)element, this.viewport.copy());
                break;
            }
            case 1: {
                this.textHandler.processTextElement((com.aspose.slides.internal.svgtext.TextElement)element, this.viewport.copy());
                break;
            }
            case 2: {
                // Raw text is only imported when its parent is text or tspan. Loose text nodes
                // elsewhere are ignored.
                if (!"text".equals(element.parent.tagName) && !"tspan".equals(element.parent.tagName)) {
                    break;
                }
                this.textHandler.processRawText((com.aspose.slides.internal.svgtext.RawTextNode)element, this.viewport.copy());
                break;
            }
            case 3: {
                this.addImage(element);
                break;
            }
            case 4: case 5: case 6: case 7: case 8: case 9: case 10: {
                this.addPathShape(element);
                break;
            }
        }
    }

    /**
     * Converts a shape element into an auto shape with one custom path. It builds the geometry
     * under the combined matrix, sizes the shape to the transformed bounds, writes points relative
     * to those bounds in EMU, and translates the path's point-type bytes into segment codes.
     */
    private void addPathShape(com.aspose.slides.internal.svgdom.SvgElement element) {
        if (element == null) {
            return;
        }
        com.aspose.slides.internal.drawing2d.Matrix2D[] transformOut = new com.aspose.slides.internal.drawing2d.Matrix2D[1];
        com.aspose.slides.internal.drawing2d.GraphicsPath2D path = this.buildPathGeometry(element, transformOut);
        com.aspose.slides.internal.drawing2d.Matrix2D combined = transformOut[0];
        // Non-path elements and empty paths produce no shape.
        if (path == null) return;
        if (path.getPointCount() == 0) return;
        // Bounds are measured after transformation, so the shape frame and the converted points
        // share the same coordinate space.
        com.aspose.slides.internal.geometry.GeometryMath bounds = path.getBounds(combined).copy();
        List<Byte> segmentTypes = new List<Byte>();
        List<Long> pathPoints = this.convertPoints(path.getPathPoints(), bounds.copy(), combined);
        for (int i = 0; i < path.getPathTypes().length; ++i) {
            int byteVal = path.getPathTypes()[i] & 255;
            // The low three bits select the point kind. A bezier entry spans three points, so the
            // index skips the other two.
            switch (byteVal & 7) {
                case 0: segmentTypes.addItem((byte)1); break;
                case 1: segmentTypes.addItem((byte)2); break;
                // a bezier segment spans three points
                case 3: segmentTypes.addItem((byte)5); i += 2; break;
            }
            // close-subpath flag
            if ((path.getPathTypes()[i] & 255 & 128) != 0) {
                segmentTypes.addItem((byte)0);
            }
        }
        // Element 0 of the combined matrix, its horizontal scale, is used to scale the stroke
        // width.
        IShape shape = this.createShape(bounds.copy(), element, combined.getElements()[0]);
        PptxGeometry pptxGeometry = ((GeometryShape)shape).getPptxGeometry();
        // Switches the shape to custom geometry so the path set below is used instead of a preset.
        pptxGeometry.setShapeType(0);
        PathData pathData = new PathData(segmentTypes, pathPoints);
        // Path width and height are the shape size in EMU, matching the EMU point coordinates from
        // convertPoints.
        pathData.setHeight(TypeHelper.toInt64(shape.getHeight() * 12700.0f, 13));
        pathData.setWidth(TypeHelper.toInt64(shape.getWidth() * 12700.0f, 13));
        pptxGeometry.setPaths(new PathData[]{pathData});
    }

    /**
     * Sets the viewport and the root transform from the svg element. First it scales the viewport
     * to the target frame. When the viewBox attribute has exactly four parts, it then applies a
     * viewBox translation, the fit scale and the alignment offset.
     */
    private void applyViewBox(com.aspose.slides.internal.svgdom.SvgElement element) {
        com.aspose.slides.internal.geometry.SizeF2 contentSize = new com.aspose.slides.internal.geometry.SizeF2(0.0f, 0.0f);
        String[] vbParts = null;
        boolean useViewBox = element.attributes.contains("viewBox");
        if (useViewBox) {
            // Splits on spaces and commas. For example, "0 0 100 50" gives four parts, and index 2
            // and 3 hold width and height.
            vbParts = StringUtil.split(element.attributes.get("viewBox"), new String[] { " ", "," }, 1);
        }
        com.aspose.slides.internal.svgelements.SvgRootElement svgEl = (com.aspose.slides.internal.svgelements.SvgRootElement)element;
        // With a viewBox the viewport comes from computeViewportSize, otherwise from the element's
        // own bounds.
        if (svgEl.getViewBox() != null) {
            com.aspose.slides.internal.geometry.SizeF2[] tmpSize = new com.aspose.slides.internal.geometry.SizeF2[1];
            tmpSize[0] = contentSize;
            StyleResolverFactory.computeViewportSize(element, this.lengthContext, tmpSize, svgEl.getViewBox());
            tmpSize[0].copyTo(contentSize);
            contentSize.copyTo(this.viewport);
        } else {
            ((com.aspose.slides.internal.svgelements.SvgRootElement)element).getBounds(this.lengthContext, new com.aspose.slides.internal.geometry.SizeF2()).getSize().copyTo(this.viewport);
        }

        // Base scale from viewport to frame. A 200x100 frame over a 400x200 viewport gives 0.5 on
        // both axes.
        this.currentTransform = new com.aspose.slides.internal.drawing2d.Matrix2D(this.offset.getWidth() / this.viewport.getWidth(), 0.0f, 0.0f, this.offset.getHeight() / this.viewport.getHeight(), 0.0f, 0.0f);
        // A viewBox attribute that does not split into four parts leaves only the base scale.
        if (useViewBox && vbParts.length == 4) {
            // Later percentage lengths resolve against the viewBox width and height.
            this.lengthContext.setViewportWidth(this.lengthContext.parseLength(vbParts[2], "viewBox", element));
            this.lengthContext.setViewportHeight(this.lengthContext.parseLength(vbParts[3], "viewBox", element));
            com.aspose.slides.internal.drawing2d.Matrix2D vbMatrix = new com.aspose.slides.internal.drawing2d.Matrix2D();
            com.aspose.slides.internal.svgtypes.ViewBox viewBox = svgEl.getViewBox();
            com.aspose.slides.internal.geometry.SizeF2 baseViewport = new com.aspose.slides.internal.geometry.SizeF2((float)MathUtil.ceiling(contentSize.getWidth()), (float)MathUtil.ceiling(contentSize.getHeight()));
            com.aspose.slides.internal.geometry.SizeF2 targetViewport;
            if (viewBox != null) {
                targetViewport = viewBox.toRectangle(this.lengthContext).getSize().copy();
            } else {
                targetViewport = baseViewport.copy();
            }
            com.aspose.slides.internal.geometry.GeometryMath elemBounds = ((com.aspose.slides.internal.svgelements.SvgRootElement)element).getBounds(this.lengthContext, contentSize.copy()).copy();
            // fitViewBox applies preserveAspectRatio to place the viewBox size inside the element
            // bounds, giving the fitted size and offset.
            com.aspose.slides.internal.geometry.GeometryMath vbMetrics = StyleResolverFactory.fitViewBox(((com.aspose.slides.internal.svgelements.SvgRootElement)element).getPreserveAspectRatio(), new com.aspose.slides.internal.geometry.GeometryMath(com.aspose.slides.internal.geometry.Span.EMPTY.copy(), targetViewport.copy()), elemBounds.copy()).copy();
            if (viewBox != null) {
                // Moves the viewBox origin to zero before scaling.
                vbMatrix.translateWithOrder(-viewBox.toRectangle(this.lengthContext).getX(), -viewBox.toRectangle(this.lengthContext).getY(), 1);
            }
            // Scale is the fitted size over the viewBox size. A 100-wide viewBox fitted into 300
            // scales by 3.
            vbMatrix.scaleWithOrder(vbMetrics.getWidth() / targetViewport.getWidth(), vbMetrics.getHeight() / targetViewport.getHeight(), 1);
            vbMatrix.translateWithOrder(vbMetrics.getX(), vbMetrics.getY(), 1);
            // The viewBox matrix is combined into the base scale using the same order argument as
            // the steps above.
            this.currentTransform.multiplyWithOrder(vbMatrix, 1);
        }
    }

    /**
     * Creates a 1x1 auto shape for a run of text at the handler's current pen position. The shape
     * is rotated to match the element transform, made to autofit without wrapping, and filled with
     * one portion through fillTextPortion.
     */
    final AutoShape createTextShape(ShapeNodeHandler handler, com.aspose.slides.internal.svgdom.SvgElement element, String content, com.aspose.slides.internal.css3.CssTextStyle style, com.aspose.slides.internal.css3.TextMeasurer measurer) {
        com.aspose.slides.internal.drawing2d.Matrix2D[] transformOut = new com.aspose.slides.internal.drawing2d.Matrix2D[1];
        this.buildPathGeometry(element, transformOut);
        com.aspose.slides.internal.drawing2d.Matrix2D combined = transformOut[0];
        // Rotation comes from matrix elements 2 and 0, converted to degrees and negated. An
        // unrotated matrix with element 2 equal to 0 and element 0 positive gives 0 degrees.
        double angle = MathUtil.atan2(combined.getElements()[2], combined.getElements()[0]);
        float angleDegrees = -(float)(angle * 180.0 / 3.141592653589793);
        // The pen's y is raised by the font ascent, so the point is the top of the glyphs rather
        // than the baseline.
        com.aspose.slides.internal.geometry.Span[] origin = new com.aspose.slides.internal.geometry.Span[] {new com.aspose.slides.internal.geometry.Span(handler.getCurrentX(), handler.getCurrentY() - ((com.aspose.slides.internal.markup.FontTextMeasurer)measurer).getFontMetrics().getAscent())};
        combined.transformPoints(origin);
        IAutoShape shape = this.targetGroup.getShapes().addAutoShape(5, this.offset.getX() + origin[0].getX(), this.offset.getY() + origin[0].getY(), 1.0f, 1.0f);
        // Subtracting the effective text margins moves the box so its text area, not its outer
        // edge, starts at the transformed point.
        shape.setX(shape.getX() - (float)shape.getTextFrame().getTextFrameFormat().getEffective().getMarginLeft());
        shape.setY(shape.getY() - (float)shape.getTextFrame().getTextFrameFormat().getEffective().getMarginTop());
        AutoShape result = (AutoShape)shape;
        result.resetStyle();
        shape.setRotation(angleDegrees);
        shape.getTextFrame().getTextFrameFormat().setAnchoringType((byte)0);
        // Autofit lets the 1x1 shape grow to fit the text added next. fillTextPortion relies on
        // this growth to re-center rotated text.
        shape.getTextFrame().getTextFrameFormat().setAutofitType((byte)2);
        shape.getTextFrame().getTextFrameFormat().setWrapText((byte)0);
        shape.getTextFrame().getParagraphs().get_Item(0).getParagraphFormat().setAlignment(0);
        // Clearing the default portions leaves only the portion that fillTextPortion adds.
        shape.getTextFrame().getParagraphs().get_Item(0).getPortions().clear();
        this.fillTextPortion(shape, handler, element, content, style, measurer);
        return result;
    }

    public final com.aspose.slides.internal.svgimport.ElementLookup getElementParser() {
        return this.elementParser;
    }

    /**
     * Adds one formatted text portion to the shape's first paragraph. The font size is scaled by
     * the element's transform, paint and style come from applyTextStyle, and a rotated shape is
     * shifted to compensate for its autofit growth.
     */
    final void fillTextPortion(IAutoShape shape, ShapeNodeHandler handler, com.aspose.slides.internal.svgdom.SvgElement element, String content, com.aspose.slides.internal.css3.CssTextStyle style, com.aspose.slides.internal.css3.TextMeasurer measurer) {
        com.aspose.slides.internal.drawing2d.Matrix2D[] transformOut = new com.aspose.slides.internal.drawing2d.Matrix2D[1];
        this.buildPathGeometry(element, transformOut);
        com.aspose.slides.internal.drawing2d.Matrix2D combined = transformOut[0];
        Portion portion = new Portion();
        IBasePortionFormat fmt = portion.getPortionFormat();
        fmt.setLatinFont(new FontData(style.fontFamily));
        double angle = MathUtil.atan2(combined.getElements()[2], combined.getElements()[0]);
        float rotationAngle = -(float)(angle * 180.0 / 3.141592653589793);
        float fontSize = style.fontSize;
        // The vertical scale defaults to matrix element 0.
        float scaleY = combined.getElements()[0];
        if (element.getTransform() != null) {
            // derive the vertical scale by removing the rotation part
            com.aspose.slides.internal.drawing2d.Matrix2D rotMatrix = new com.aspose.slides.internal.drawing2d.Matrix2D();
            rotMatrix.rotate(rotationAngle);
            // When the element has its own transform, the rotation is removed by dividing element
            // 1 by a pure rotation's element 1, rounded to two decimals. The same rotation scaled
            // by 2 gives a ratio of 2. A near-zero rotation keeps the default.
            if (MathUtil.round(rotMatrix.getElements()[1], 2) != 0.0) {
                scaleY = (float)MathUtil.round(combined.getElements()[1] / rotMatrix.getElements()[1], 2);
            }
        }
        // For example, a 12-point font with scaleY 1.5 gets a font height of 18.
        fmt.setFontHeight(fontSize * scaleY);
        this.applyTextStyle((PortionFormat)fmt, element, style, combined.getElements()[0]);
        portion.setText(content);
        // Size is recorded before adding text so the growth caused by autofit can be measured.
        float prevW = shape.getWidth();
        float prevH = shape.getHeight();
        shape.getTextFrame().getParagraphs().get_Item(0).getPortions().add(portion);
        if (rotationAngle != 0.0f) {
            float w = shape.getWidth();
            float h = shape.getHeight();
            double cs = MathUtil.cos(angle);
            double sn = MathUtil.sin(angle);
            // The shape grows from its top-left corner, so it is moved by half the growth along
            // the rotation angle to keep the text centered on its pen position.
            shape.setX(shape.getX() + (w - prevW) / 2.0f * (float)cs);
            shape.setY(shape.getY() - (h - prevH) / 2.0f * (float)sn);
        }
    }

    /**
     * Entry point. It stores the group and frame, parses the SVG content, finds the svg element,
     * applies its viewport and walks its children. Null group or image returns at once. The frame
     * must not be null because it is copied before parsing.
     */
    public final void importSvg(IGroupShape group, ISvgImage svgImage, com.aspose.slides.internal.geometry.GeometryMath frame) {
        if (group == null || svgImage == null) return;
        this.targetGroup = group;
        // Copied into the existing offset so later shape placement reads this frame.
        frame.copyTo(this.offset);
        com.aspose.slides.internal.svgdom.ChildFinder parsed = this.parseSvgDocument(((SvgImage)svgImage).getSvgContent());
        com.aspose.slides.internal.svgdom.SvgElement root = parsed.container;
        // No parsed root means nothing is added.
        if (root == null) return;
        // descend along first children until the <svg> element is reached
        while (!"svg".equals(root.tagName)) {
            // Descent stops at a leaf. For a wrapper whose first child is svg, one step reaches
            // it; if no svg is found on the first-child chain, the walk starts from the leaf
            // reached.
            if (root.getChildren().getCount() <= 0) break;
            root = root.getChildren().get(0);
        }
        // Without an svg element the viewport and root transform keep their previous values.
        if ("svg".equals(root.tagName)) {
            this.applyViewBox(root);
        }
        this.walkChildren(root);
    }

    /**
     * These getters expose the same instances used during import, so callers share their state,
     * such as the unit mode and viewport of the length context.
     */
    public final com.aspose.slides.internal.svgimport.StyleResolver getStyleResolver() {
        return this.styleResolver;
    }

    public final com.aspose.slides.internal.svgimport.LengthContext getLengthContext() {
        return this.lengthContext;
    }

    public final com.aspose.slides.internal.svgimport.ResourceResolver getDocumentResolver() {
        return this.documentResolver;
    }

}
