/*
 * Renders a transformed, blurred copy of a glyph outline into an offscreen bitmap and draws that
 * bitmap through the text renderer. buildGlowTransform turns the effect's percentage scales, an
 * anchor point and the distance into one matrix. renderGlow takes the anchor and bounds from the
 * shape frame when the style is visible, or from the glyph path otherwise. It then fills and
 * strokes the transformed path, applies the effect and an optional box blur, and draws the bitmap
 * at the bounds' top-left, moved out by the blur radius. The rotate-with-shape flag decides
 * whether the renderer's own transform is folded into the path or left active.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;

public class GlowEffectRenderer {
    private IReflectionEffectiveData glowEffectiveData;

    public GlowEffectRenderer(IReflectionEffectiveData glowEffectiveData) {
        if (glowEffectiveData == null) {
            throw new ArgumentNullException("glowEffectiveData is null.");
        }
        this.glowEffectiveData = glowEffectiveData;
    }

    /**
     * Scales by the horizontal and vertical percentages (100 means 1.0) and translates y by twice
     * the anchor's y. Example: vertical scale -100 with anchor y 50 gives y' = -y + 100, a mirror
     * about y = 50, so y 40 lands at 60. The shift by distance times scale is then combined in
     * using the same order flag.
     */
    private com.aspose.slides.internal.drawing2d.Matrix buildGlowTransform(com.aspose.slides.internal.drawing.Span span, float scale) {
        com.aspose.slides.internal.drawing2d.Matrix scaleTransform = new com.aspose.slides.internal.drawing2d.Matrix(
                (float) (glowEffectiveData.getScaleHorizontal() / 100.0),
                0.0F,
                0.0F,
                (float) (glowEffectiveData.getScaleVertical() / 100.0),
                0.0F,
                span.getY() * 2.0F
        );

        com.aspose.slides.internal.drawing2d.Matrix offsetTransform = new com.aspose.slides.internal.drawing2d.Matrix(
                1.0F,
                0.0F,
                0.0F,
                1.0F,
                0.0F,
                (float) glowEffectiveData.getDistance() * scale
        );

        com.aspose.slides.internal.drawing2d.Matrix result = new com.aspose.slides.internal.drawing2d.Matrix(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F);
        result.multiply(scaleTransform, 1);
        result.multiply(offsetTransform, 1);
        return result;
    }

    public final void renderGlow(TextRenderer renderer, com.aspose.slides.internal.drawing2d.GraphicsPath glyphsGraphicsPath, FontStyleRecord styleRecord, com.aspose.slides.internal.drawing.Span span) {
        // An empty outline has nothing to draw, and a zero scale would collapse the glow, so both
        // cases return before any bitmap is allocated.
        if (glyphsGraphicsPath.getPointCount() == 0) {
            return;
        }

        if (glowEffectiveData.getScaleHorizontal() == 0.0 || glowEffectiveData.getScaleVertical() == 0.0) {
            return;
        }

        // Works on a deep clone so the caller's glyph path stays untransformed; the clone is
        // disposed in the final finally block.
        com.aspose.slides.internal.drawing2d.GraphicsPath graphicsPath = com.aspose.slides.internal.runtime.TypeHelper.castTo(
                glyphsGraphicsPath.deepClone(), com.aspose.slides.internal.drawing2d.GraphicsPath.class);
        com.aspose.slides.internal.drawing2d.Matrix transform = new com.aspose.slides.internal.drawing2d.Matrix(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F);
        com.aspose.slides.internal.drawing.GeometryMath boundingBox = com.aspose.slides.internal.drawing.GeometryMath.EMPTY.copy();
        float emValue = styleRecord.getFontSize();
        boolean rotateShadowWithShape = glowEffectiveData.getRotateShadowWithShape();
        boolean visible = styleRecord.isVisibleFlag();
        boolean bbReduced = false;

        if (visible) {
            ShapeFrame frame = styleRecord.getShapeFrame();
            com.aspose.slides.internal.drawing2d.Matrix shapeTransform = new com.aspose.slides.internal.drawing2d.Matrix(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F);

            com.aspose.slides.internal.drawing.GeometryMath frameBounds = frame.isVisible().copy();
            // Without rotation, the frame rectangle is pushed through the frame transform and
            // replaced by the axis-aligned bounds of the result, so the anchor below comes from
            // the rotated frame.
            if (!rotateShadowWithShape) {
                shapeTransform = com.aspose.slides.internal.geometry.MatrixConverter.toMatrix(Shape.getFrameTransform(frame));
                com.aspose.slides.internal.drawing2d.GraphicsPath tempPath = new com.aspose.slides.internal.drawing2d.GraphicsPath();
                try {
                    tempPath.addRectangle(frameBounds.copy());
                    tempPath.transform(shapeTransform);
                    tempPath.getBounds().copyTo(frameBounds);
                } finally {
                    tempPath.dispose();
                }
            }

            // The glow is anchored at the bottom-left corner of the frame bounds
            com.aspose.slides.internal.drawing.Span sourceSpan = new com.aspose.slides.internal.drawing.Span(
                    frameBounds.getX(), frameBounds.getY() + frameBounds.getHeight());

            transform = buildGlowTransform(sourceSpan, 1.0F);

            com.aspose.slides.internal.drawing2d.GraphicsPath tempPath = new com.aspose.slides.internal.drawing2d.GraphicsPath();
            try {
                tempPath.addRectangle(frame.isVisible().copy());
                tempPath.transform(transform);
                // The bitmap bounds come from the frame rectangle under the glow transform, not
                // from the glyph outline.
                tempPath.getBounds().copyTo(boundingBox);

                com.aspose.slides.internal.drawing2d.Matrix inversionMatrix = com.aspose.slides.internal.geometry.MatrixConverter.toMatrix(renderer.getTransform());
                // When the glow does not rotate with the shape, the renderer transform is folded
                // into the path transform here. The !rotateShadowWithShape branch below relies on
                // this when it resets the renderer transform.
                if (!rotateShadowWithShape) {
                    transform.multiply(inversionMatrix, 0);
                }
            } finally {
                tempPath.dispose();
            }

            graphicsPath.transform(transform);
        } else {
            // Marks that the bounds come from the glyph path; this later keeps the renderer
            // transform active when drawing.
            bbReduced = true;
            // Here the distance multiplier is derived from the font size through the interpolation
            // helper instead of being fixed at 1.
            float glowScale = InterpolationHelper.interpolateCurve(emValue, 1.0F, 18.0F, 2.0F);
            graphicsPath.transform(buildGlowTransform(span.copy(), glowScale));
            com.aspose.slides.internal.drawing.GeometryMath gfxBounds = graphicsPath.getBounds().copy();

            // Widens the box to 1.5 times the path's width and height from the same top-left
            // corner; for example, 40 by 20 becomes 60 by 30.
            boundingBox = new com.aspose.slides.internal.drawing.GeometryMath(
                    gfxBounds.getX(),
                    gfxBounds.getY(),
                    gfxBounds.getWidth() * 1.5F,
                    gfxBounds.getHeight() * 1.5F);
        }

        com.aspose.slides.internal.drawing.Bitmap shadowBitmap = null;
        try {
            double blurRadius = glowEffectiveData.getBlurRadius();
            // Bitmap origin in drawing space: the box's top-left moved out by the blur radius on
            // both axes.
            com.aspose.slides.internal.drawing.Span leftTop = new com.aspose.slides.internal.drawing.Span(
                    boundingBox.getX() - (float) blurRadius,
                    boundingBox.getY() - (float) blurRadius);

            // Each side is the box size plus the blur radius on both edges, rounded up; for
            // example, width 60 with radius 5 gives 70 pixels.
            shadowBitmap = new com.aspose.slides.internal.drawing.Bitmap(
                    com.aspose.slides.internal.runtime.TypeHelper.convertToInt(com.aspose.slides.ms.System.Math.ceiling(boundingBox.getWidth() + blurRadius * 2.0), 14),
                    com.aspose.slides.internal.runtime.TypeHelper.convertToInt(com.aspose.slides.ms.System.Math.ceiling(boundingBox.getHeight() + blurRadius * 2.0), 14),
                    2498570);

            // Moves the path so the box's top-left lands at (blurRadius, blurRadius) inside the
            // bitmap.
            graphicsPath.transform(
                    new com.aspose.slides.internal.drawing2d.Matrix(1.0F, 0.0F, 0.0F, 1.0F, -leftTop.getX(), -leftTop.getY()));

            com.aspose.slides.internal.drawing.Graphics shadowGraphics = TextRenderHelper.createGraphics(shadowBitmap, renderer);
            try {
                // Fills only for a fill format with a nonzero fill type, and strokes only when a
                // line format is enabled; with neither, the empty bitmap is still processed and
                // drawn.
                if (styleRecord.getFillFormat() != null && styleRecord.getFillFormat().getFillType() != 0) {
                    com.aspose.slides.internal.drawing.Brush brush = new ShapeRenderer(styleRecord.getFillFormat()).buildDefaultShape();
                    try {
                        shadowGraphics.fillPath(brush, graphicsPath);
                    } finally {
                        if (brush != null) brush.dispose();
                    }
                }
                if (styleRecord.getLineFormat() != null && styleRecord.getLineFormat().isEnabled()) {
                    com.aspose.slides.internal.drawing.Pen pen = styleRecord.getLineFormat().createPen();
                    try {
                        shadowGraphics.drawPath(pen, graphicsPath);
                    } finally {
                        if (pen != null) pen.dispose();
                    }
                }
            } finally {
                if (shadowGraphics != null) shadowGraphics.dispose();
            }

            ReflectionEffectApplier.apply(shadowBitmap, shadowBitmap.getHeight(), glowEffectiveData);
            // Radii below 2 skip blurring. Otherwise the radius is divided by 3 when the style is
            // visible and by 6 otherwise, so radius 6 gives 2 or 1.
            if (blurRadius >= 2.0) {
                if (visible) {
                    BoxBlur.apply(shadowBitmap, blurRadius / 3.0, 3);
                } else {
                    BoxBlur.apply(shadowBitmap, blurRadius / 6.0, 3);
                }
            }

            // Only the visible, non-rotating case already has the renderer transform folded into
            // the path, so only that case resets it to avoid applying it twice.
            if (!rotateShadowWithShape && !bbReduced) {
                // Draw without the renderer transform and restore it afterwards
                com.aspose.slides.internal.graphics.AnyElementData saved = renderer.getTransform();
                renderer.resetTransform();
                com.aspose.slides.internal.io.MemoryStream pngStream = new com.aspose.slides.internal.io.MemoryStream();
                try {
                    shadowBitmap.save(pngStream, com.aspose.slides.internal.imaging.ImageFormat2.getPng());
                    // The bitmap reaches the renderer as PNG bytes wrapped in a PPImage, placed at
                    // leftTop with its pixel size.
                    PPImage shadowImage = new PPImage(pngStream.toArray());
                    renderer.drawImage(
                            shadowImage,
                            new com.aspose.slides.internal.drawing.GeometryMath(
                                    leftTop.getX(),
                                    leftTop.getY(),
                                    shadowBitmap.getWidth(),
                                    shadowBitmap.getHeight()),
                            new ImageOptions());
                } finally {
                    pngStream.dispose();
                }
                renderer.setTransform(saved);
            } else {
                com.aspose.slides.internal.io.MemoryStream pngStream = new com.aspose.slides.internal.io.MemoryStream();
                try {
                    shadowBitmap.save(pngStream, com.aspose.slides.internal.imaging.ImageFormat2.getPng());
                    PPImage shadowImage = new PPImage(pngStream.toArray());
                    renderer.drawImage(
                            shadowImage,
                            new com.aspose.slides.internal.drawing.GeometryMath(
                                    leftTop.getX(),
                                    leftTop.getY(),
                                    shadowBitmap.getWidth(),
                                    shadowBitmap.getHeight()),
                            new ImageOptions());
                } finally {
                    pngStream.dispose();
                }
            }
        } finally {
            // The bitmap and the cloned path are disposed even if drawing fails.
            if (shadowBitmap != null) shadowBitmap.dispose();
            graphicsPath.dispose();
        }
    }
}
