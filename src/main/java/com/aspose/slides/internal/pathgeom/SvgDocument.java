/*
 * Turns an SVG source into rendered output. parseDocument parses the source and prepares the
 * element tree, filling a fresh style context and the shared style registry. loadDocument then
 * draws the root onto a vector image and returns it as a stream, while renderImageInternal draws
 * onto a raster and returns the raster's size. Both drawing paths give the same resolver,
 * transform parser, registry and resource resolver to a new SvgElementRenderer. A document built
 * with a parent joins a chain, and that chain is walked to refuse a source already being loaded
 * further up.
 */
package com.aspose.slides.internal.pathgeom;

import com.aspose.slides.internal.canvas.Canvas;
import com.aspose.slides.internal.canvas.RasterImage;
import com.aspose.slides.internal.drawing.ImageSize;
import com.aspose.slides.internal.geometry.SizeF2;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.svgcontext.DefaultImageSourceFactory;
import com.aspose.slides.internal.svgrender.ResourceResolver;
import com.aspose.slides.internal.svgcontext.StyleRegistry;
import com.aspose.slides.internal.svgcontext.SvgTreeUtils;
import com.aspose.slides.internal.svg.TransformParser;
import com.aspose.slides.internal.svg.LengthResolver;
import com.aspose.slides.internal.svgdom.ChildFinder;
import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.svgdom.SvgLoadException;
import com.aspose.slides.internal.svg2.SvgParser;
import com.aspose.slides.internal.draw.SvgStyleRenderer;
import com.aspose.slides.internal.svgelements.SvgRootElement;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

public class SvgDocument {
    public String baseUri;
    private final int revision;
    private final ResourceResolver sourceFactory;
    /**
     * Replaced by each parseDocument call and given to the renderer as its style context, so a
     * render must use the tree from the most recent parse.
     */
    private com.aspose.slides.internal.svg.SvgDocument viewport;
    private final StyleRegistry elementFactory;
    private final LengthResolver resolver;
    private final TransformParser transformParser;
    /**
     * The document whose load created this one; it is null for a top-level document, which ends
     * the cycle walk.
     */
    private SvgDocument parent;

    public SvgDocument() {
        this(new DefaultImageSourceFactory());
    }

    public SvgDocument(ResourceResolver imageSourceFactory) {
        revision = 1;
        sourceFactory = imageSourceFactory;
        viewport = new com.aspose.slides.internal.svg.SvgDocument();
        elementFactory = new StyleRegistry();
        resolver = new LengthResolver();
        transformParser = new TransformParser(resolver);
    }

    public SvgDocument(ResourceResolver imageSourceFactory, SvgDocument svgDocument) {
        this(imageSourceFactory);
        this.parent = svgDocument;
    }

    /**
     * Walks up the parent chain and throws SvgLoadException if any ancestor has the same base URI.
     * This document is not compared with itself, so a document with no parent never throws here.
     */
    private void checkLoadCycle(String baseUri) {
        SvgDocument svgDocument = this.parent;

        while (svgDocument != null) {
            if (StringUtil.equalsWith(svgDocument.baseUri, baseUri, (short) 5)) {
                throw new SvgLoadException(
                        "External resources loading cycle detected.");
            }

            svgDocument = svgDocument.parent;
        }
    }

    public final MemoryStream load(String baseUri) {
        // Passes 0 for both target dimensions into loadPart.
        return loadPart(baseUri, 0, 0);
    }

    public final MemoryStream loadPart(String baseUri, final int width, final int height) {
        final ChildFinder childFinder = parseDocument(baseUri);
        return loadDocument(baseUri, childFinder, width, height);
    }

    public final MemoryStream loadDocument(String baseUri,
                                           final ChildFinder childFinder, final int width,
                                           final int height) {
        // The URI is stored before the cycle check, so documents created later with this one as
        // parent can compare against it.
        this.baseUri = baseUri;
        checkLoadCycle(baseUri);

        SvgRootElement svgElement = childFinder.findChildShape();
        SizeF2 size = new SizeF2();

        // The root's create call turns the requested pixel size into units and yields the laid-out
        // size. When no root shape is found, size stays empty.
        if (svgElement != null) {
            svgElement.create(resolver, new SizeF2(resolver.toUnits(width), resolver.toUnits(height)))
                    .getSize().copyTo(size);
        }

        // With no root shape there is nothing to draw, so null is returned instead of a stream.
        if (svgElement == null) {
            return null;
        }

        // Mode 1 renders into a vector image.
        final SvgImageSource imageSource = new SvgImageSource(
                1, TypeHelper.toInt(
                MathUtil.ceiling(size.getWidth()), 14),
                TypeHelper.toInt(MathUtil.ceiling(size.getHeight()), 14));

        // The dimensions above are rounded up: a laid-out size of 100.2 by 50 gives a 101 by 50
        // image, so no partial pixel is cut off.
        try {
            Canvas graphics = null;

            try {
                graphics = Canvas.create(imageSource);

                graphics.setSmoothingMode(2);
                graphics.setInterpolationMode(2);

                SvgElementRenderer renderer = new SvgElementRenderer(
                        graphics, this, viewport,
                        resolver, elementFactory,
                        transformParser, sourceFactory);

                // The whole parsed container is rendered, not only the root shape. It gets a copy
                // of the size, so the local value is not changed.
                renderer.renderElement(childFinder.container,
                        size.copy(),
                        null);
            } finally {
                // The canvas is released before the image is written, so writeTo runs after all
                // drawing calls.
                if (graphics != null) {
                    graphics.dispose();
                }
            }

            MemoryStream memoryStream = new MemoryStream();
            imageSource.writeTo(memoryStream);
            // Rewinding lets the caller read the stream from its start.
            memoryStream.seek(0L, 0);

            return memoryStream;
        } finally {
            // The image source is released whether rendering succeeds or throws. The bytes already
            // written to the returned stream stay with that stream.
            imageSource.dispose();
        }
    }

    public final ImageSize renderImage(String baseUri,
                                       final int width,
                                       final int height) {
        final ChildFinder childFinder = parseDocument(baseUri);
        return renderImageInternal(baseUri, childFinder, width, height);
    }

    public final ImageSize renderImageInternal(String baseUri,
                                               final ChildFinder childFinder,
                                               final int width,
                                               final int height) {
        this.baseUri = baseUri;
        checkLoadCycle(baseUri);

        SvgRootElement svgElement = childFinder.findChildShape();
        SizeF2 size = new SizeF2();

        if (svgElement != null) {
            svgElement.create(resolver, new SizeF2(resolver.toUnits(width), resolver.toUnits(height))).getSize()
                    .copyTo(size);
        }

        if (svgElement == null) {
            return null;
        }

        // Uses the same rounding up as loadDocument, e.g. 99.5 by 40.1 gives 100 by 41.
        ImageSize imageSize = new ImageSize(
                TypeHelper.toIntBoxed(Double.valueOf(
                        MathUtil.ceiling(size
                                .getWidth())),
                        14),
                TypeHelper.toIntBoxed(Double.valueOf(MathUtil
                        .ceiling(size.getHeight())), 14));

        RasterImage rasterImage = new RasterImage(imageSize);
        Canvas canvas = Canvas.create(rasterImage);

        try {
            canvas.setSmoothingMode(2);
            canvas.setInterpolationMode(2);

            SvgElementRenderer renderer = new SvgElementRenderer(canvas, this,
                    viewport, resolver,
                    elementFactory,
                    transformParser,
                    sourceFactory);

            renderer.renderElement(childFinder.container,
                    size.copy(), null);
        } finally {
            if (canvas != null) {
                canvas.dispose();
            }
        }

        // The caller gets only the raster's dimensions, read after drawing finishes.
        return rasterImage.getSize();
    }

    public final ChildFinder parseDocument(String baseUri) {
        // A fresh context per parse keeps resources and element indexes from an earlier parse out
        // of this one.
        this.viewport = new com.aspose.slides.internal.svg.SvgDocument();
        final ChildFinder childFinder = SvgParser.parse(baseUri);
        SvgElement element = childFinder.container;
        // The tree is prepared first. Its resources are then loaded and its elements indexed into
        // the fresh context, and styles are resolved. Last, stylesheet rules are collected into
        // the registry that renderIfVisible matches class attributes against.
        SvgTreeUtils.prepareTree(element, false);
        SvgTreeUtils.loadResources(element, viewport, sourceFactory);
        SvgTreeUtils.indexElements(element, viewport);
        SvgStyleRenderer.resolveStyles(element);
        SvgTreeUtils.collectStyles(element, sourceFactory, elementFactory);
        return childFinder;
    }
}
