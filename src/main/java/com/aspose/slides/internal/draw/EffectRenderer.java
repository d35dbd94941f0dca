/*
 * Renders a pattern element's content into an offscreen raster and returns it as a brush, with the
 * pattern's placement attached to the brush. renderLayer resolves the tile rectangle and builds a
 * content transform from the viewBox or the content units. It draws into a new surface through a
 * fresh SvgElementRenderer that shares the caller's document, viewport and length resolver. It
 * then wraps the surface and translates the attached content by the resolved x and y. renderNode
 * does the drawing: first any unresolved template chain, then the element's own children, which
 * paint over the inherited content.
 */
package com.aspose.slides.internal.draw;

import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.ClipRegion;
import com.aspose.slides.internal.drawing.ImageSize;
import com.aspose.slides.internal.geometry.SizeF2;
import com.aspose.slides.internal.drawing2d.TransformMatrix;
import com.aspose.slides.internal.canvas.RasterImage;
import com.aspose.slides.internal.canvas.Canvas;
import com.aspose.slides.internal.imaging.SurfaceHandle;
import com.aspose.slides.internal.drawing.TextureBrush;
import com.aspose.slides.internal.paint.PatternElement;
import com.aspose.slides.internal.pathgeom.SvgElementRenderer;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.MathUtil;

public class EffectRenderer {

    public static TextureBrush renderLayer(
            PatternElement element,
            SvgElementRenderer context,
            SvgElement child,
            GeometryMath objectRect,
            GeometryMath userRect,
            float opacity) {
        element.resolveHref(context.getViewport());
        // A units value of 1 selects the object bounding box. Any other value uses the user-space
        // rectangle, both for the reference size and for the resolver mode.
        var patternUnits = element.getPatternUnits();
        var objectBoundingBox = (patternUnits == 1) ? 1 : 0;
        var from = (objectBoundingBox != 0) ? objectRect : userRect;
        from = from.copy();

        // lengths are resolved against the bounding box when the units are object-relative
        var lengthResolver = context.getResolver();
        // The resolver is shared with the caller, so its mode is saved here and put back once the
        // four lengths are resolved.
        var prevMode = lengthResolver.unitsMode;
        lengthResolver.unitsMode = objectBoundingBox;
        var x = lengthResolver.resolve(element.getX(), "x", element, from.getSizeSource().getContext());
        var y = lengthResolver.resolve(element.getY(), "y", element, from.getSizeSource().getContext());
        float width = lengthResolver.resolve(element.getWidth(), "width", element, from.getSizeSource().getContext());
        float height = lengthResolver.resolve(element.getHeight(), "height", element, from.getSizeSource().getContext());
        lengthResolver.unitsMode = prevMode;
        // When either width or height is near zero no surface is made and the pattern is not
        // rendered.
        if (MathUtil.abs(width) < 0.001f || MathUtil.abs(height) < 0.001f) {
            return null;
        }

        var viewBoxValue = element.getViewBox();
        var viewBox = viewBoxValue;
        var viewBoxFlag = (viewBox != null) ? 1 : 0;
        var hasViewBox = viewBoxFlag;
        // With a viewBox, the content is mapped from the viewBox bounds, which also become the
        // clip. Without one, box is only a copy of userRect, and neither the matrix nor the clip
        // uses it.
        var source = (hasViewBox != 0) ? viewBox.toRectangle(lengthResolver).getBounds() : userRect;
        var box = source.copy();

        var matrix = new TransformMatrix();
        try {
            var isObjectBoundingBoxContent = element.getPatternContentUnits() == 1;

            var size = new SizeF2(width, height);
            // The viewBox case stretches each axis on its own, with no aspect-ratio fitting: a 10
            // by 10 viewBox on a 20 by 40 tile scales x by 2 and y by 4. Content units of 1
            // instead scale unit coordinates up to the object rectangle's size.
            if (hasViewBox != 0) {
                matrix.scale(width / box.getWidth(), height / box.getHeight());
                matrix.translateBy(-box.getX(), -box.getY());
            } else if (isObjectBoundingBoxContent != false) {
                matrix.scale(objectRect.getWidth(), objectRect.getHeight());
            }

            // The surface size is the tile size rounded half to even, so a width of 20.5 gives 20
            // pixels and a width of 21.5 gives 22.
            var pixelSize = new ImageSize(
                    TypeHelper.roundTo(MathUtil.roundHalfEven(width), 14),
                    TypeHelper.roundTo(MathUtil.roundHalfEven(height), 14));
            var surface = new RasterImage(pixelSize);
            var builder = Canvas.create(surface);

            try {
                builder.setTransform(matrix);
                builder.setQuality(2);
                builder.setRenderMode(2);
                if (hasViewBox != 0) {
                    builder.setClip(new ClipRegion(box.copy()));
                }

                renderNode(
                        new SvgElementRenderer(
                                builder,
                                context.getDocument(),
                                context.getViewport(),
                                lengthResolver,
                                context.getElementFactory(),
                                context.getTransformParser(),
                                context.getSourceFactory()),
                        element,
                        from.getSizeSource().getContext());
            } finally {
                // The canvas is released before the surface is wrapped, so all drawing has
                // finished by the time the handle is made.
                if (builder != null) {
                    builder.dispose();
                }
            }

            var value = new SurfaceHandle(surface);

            // The tile offset goes onto the attached content rather than into the drawing, so x
            // and y do not move the pixels inside the surface.
            var attachment = element.createPatternContent(lengthResolver, size.getContext());
            attachment.translate(x, y, 1);
            value.attach(attachment);

            return value;
        } finally {
            matrix.dispose();
        }
    }

    public static void renderNode(SvgElementRenderer context, PatternElement element, SizeF2 parentSize) {
        // A template is followed only while the element is unresolved. Each template recurses into
        // its own template, so the deepest one draws first.
        if (!element.isResolved() && element.getTemplate() != null) {
            renderNode(context, element.getTemplate(), parentSize.getContext());
        }

        context.renderChildren(element, parentSize.getContext(), null);
    }
}
