/*
 * Renders a soft-edge effect for a shape through an offscreen bitmap. renderSoftEdge paints the
 * fill and/or outline into a 32 bpp bitmap padded by a margin. It then paints the shape plus a
 * wide edge stroke into a second bitmap of the same size and hands both bitmaps to applyAlphaBlur.
 * That method blurs one byte channel of the second bitmap and scales each pixel's alpha in the
 * first by the blurred value. The result is drawn back at the padded origin, as a PNG image or as
 * a raw bitmap, and the radius from effectiveData sets both the edge stroke width and the blur
 * radius.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.ImageSize;
import com.aspose.slides.internal.drawing.Painter;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing.RasterBitmap;
import com.aspose.slides.internal.drawing.Rectangle;
import com.aspose.slides.internal.drawing.ShapeLayer;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.RenderState;
import com.aspose.slides.internal.imaging.ImageFormat2;
import com.aspose.slides.internal.imaging.RasterLock;
import com.aspose.slides.internal.marshal.PointerAccess;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.ResourceBinding;

public class SoftEdgeRenderer
{
    /**
     * Supplies the soft edge radius, which is read on every render for both the mask stroke width
     * and the blur radius.
     */
    private ISoftEdgeEffectiveData effectiveData;

    /**
     * Stores the data as given; nothing is read from it until renderSoftEdge runs.
     */
    public SoftEdgeRenderer(ISoftEdgeEffectiveData effectiveData)
    {
        this.effectiveData = effectiveData;
    }

    /**
     * Draws the finished bitmap with its top-left corner at (x, y) in renderer coordinates; it is
     * used when no upscaling took place.
     */
    private void drawSoftEdgeBitmap(final TextRenderer renderer, final RasterBitmap bitmap, final int x, final int y) {
        // An SvgSlideRenderer receives the pixels as a PNG-encoded image at the bitmap's own size,
        // while any other renderer gets the bitmap directly.
        if (TypeHelper.isTypeOf(renderer, SvgSlideRenderer.class))
        {
            final com.aspose.slides.internal.io.MemoryStream stream = new com.aspose.slides.internal.io.MemoryStream();
            try
            {
                bitmap.saveTo(stream, ImageFormat2.getPng());
                renderer.drawImage(new PPImage(stream.toArray()), new GeometryMath(x, y, bitmap.getWidth(), bitmap.getHeight()), new ImageOptions());
            }
            finally
            {
                // The in-memory PNG is released even if encoding or drawing throws.
                stream.dispose();
            }
        }
        else
        {
            renderer.renderBitmap(bitmap, x, y);
        }
    }

    /**
     * Encodes the bitmap as PNG and draws it into the given rectangle, so a bitmap rendered at a
     * higher scale is shrunk into the shape's unscaled area.
     */
    private void drawPreparedBitmap(TextRenderer renderer, RasterBitmap preparedBitmap, GeometryMath geometryMath) {
        final com.aspose.slides.internal.io.MemoryStream stream = new com.aspose.slides.internal.io.MemoryStream();
        try
        {
            preparedBitmap.saveTo(stream, ImageFormat2.getPng());
            renderer.drawImage(new PPImage(stream.toArray()), new GeometryMath(geometryMath.getX(), geometryMath.getY(), geometryMath.getWidth(), geometryMath.getHeight()), new ImageOptions());
        }
        finally
        {
            stream.dispose();
        }
    }

    /**
     * Blurs one byte channel of alphaChannelBitmap, chosen by offset within each pixel. It then
     * multiplies the alpha byte of every pixel of bitmap by the blurred value scaled to 0..1. Both
     * bitmaps must be non-null and of equal size, or an exception is thrown before any pixel is
     * touched. scaleValue widens the blur to match an upscaled bitmap.
     */
    private void applyAlphaBlur(RasterBitmap bitmap, RasterBitmap alphaChannelBitmap,
                                float scaleValue, int offset) {
        if (bitmap == null)
            throw new ArgumentNullException("bitmap cannot be null.");
        if (alphaChannelBitmap == null)
            throw new ArgumentNullException("alphaChannelBitmap cannot be null.");
        if ((bitmap.getWidth() != alphaChannelBitmap.getWidth()) || (bitmap.getHeight() != alphaChannelBitmap.getHeight()))
            throw new ArgumentException("Width and Height values of the bitmap argument should be equal the Width and the Height values of the alphaChannelBitmap argument.");

        // Holds one channel value per pixel. It stays all zeros when the mask has no pixels, and
        // in that case bitmap has none either, so the second block is skipped too.
        final int pixelCount = alphaChannelBitmap.getWidth() * alphaChannelBitmap.getHeight();
        int[] alphaComponentBuff = new int[pixelCount];
        if (alphaChannelBitmap.getWidth() != 0 && alphaChannelBitmap.getHeight() != 0)
        {
            // Bits per pixel divided by eight gives the step between pixels in the raw byte array
            // read below.
            final int bytesPerPixel = ImageSize.getBitsPerPixel(alphaChannelBitmap.getPixelFormat()) >> 3;
            byte[] currentBitmapData = TextRenderHelper.readBytes(alphaChannelBitmap);
            // Starting at offset walks the same byte position of each pixel, e.g. with 4 bytes per
            // pixel and offset 2 it reads bytes 2, 6, 10 and so on.
            for (int i = offset, j = 0; j < pixelCount; ++j, i += bytesPerPixel)
            {
                alphaComponentBuff[j] = currentBitmapData[i] & 0xFF;
            }
            int[] buffer = new int[pixelCount];
            float radius = (float) effectiveData.getRadius();
            // The blur radius is a fraction of the effect radius: radius 10 at scale 1 gives 10 ×
            // 0.3125 = 3.125, and from 50 upward the slightly larger factor applies, e.g. 60 gives
            // about 19.35.
            float coordReducingCoefficient = radius >= 50.0f ? 0.32258067F : 0.3125F;
            float effectiveRadius = radius * scaleValue * coordReducingCoefficient;

            BoxBlur.blur(alphaComponentBuff, buffer, alphaChannelBitmap.getWidth(),
                    alphaChannelBitmap.getHeight(), effectiveRadius, 3);

            for (int i = offset, j = 0; j < pixelCount; ++j, i += bytesPerPixel)
            {
                currentBitmapData[i] = (byte) buffer[j];
            }
            // From here on the blurred values replace the raw channel, so the alpha scaling below
            // uses the blurred mask.
            alphaComponentBuff = buffer;
        }

        if (bitmap.getWidth() != 0 && bitmap.getHeight() != 0)
        {
            Rectangle rectangle = new Rectangle(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // The bitmap is locked so its pixel bytes can be copied out, edited and written back,
            // and unlockBits releases it at the end.
            RasterLock data = bitmap.lockBits(rectangle, 3, bitmap.getPixelFormat());
            ResourceBinding dataPnt = data.getData();
            // Buffer length is the absolute value reported by the lock times the height; taking
            // the absolute value keeps the length non-negative.
            int bytesAmount = MathUtil.abs(data.getBitsPerPixel()) * bitmap.getHeight();

            byte[] byteBuff = new byte[bytesAmount];

            PointerAccess.readBytes(dataPnt, byteBuff, 0, bytesAmount);

            // Lookup table mapping each byte value 0..255 to a factor from 0 to 1, so 255 maps to
            // 1 and 0 maps to 0.
            float[] shadeIl = new float[256];
            for (int i = 0; i < shadeIl.length; i++)
                shadeIl[i] = i / 255f;

            int alphaIndex = 0;
            // Each pixel is taken as four bytes with alpha at byte 3, since the index steps by 4
            // per pixel.
            for (int i = 0; i < bitmap.getWidth() * bitmap.getHeight(); i++)
            {
                int currPixelAlpha = byteBuff[alphaIndex + 3] & 0xFF;
                // Fully transparent pixels are left alone. For all others the new alpha is
                // alpha/255 × mask, e.g. alpha 255 with mask 128 gives 128, and mask 0 clears the
                // pixel.
                if (currPixelAlpha != 0)
                    byteBuff[alphaIndex + 3] = TypeHelper.convertToByte(shadeIl[currPixelAlpha] * alphaComponentBuff[i], 13);
                alphaIndex += 4;
            }

            // Edited bytes go back into the locked memory before unlocking; without this step the
            // bitmap would keep its original alpha.
            PointerAccess.writeBytes(byteBuff, 0, dataPnt, bytesAmount);

            bitmap.unlockBits(data);
        }
    }

    /**
     * Entry point: draws the soft-edged shape through renderer for the path held in renderState,
     * using fillFormat for the interior and outlineFillFormat for the outline; either one may be
     * absent.
     */
    public final void renderSoftEdge(TextRenderer renderer, RenderState renderState, FillFormatHelper fillFormat, FillFormat2 outlineFillFormat, ShapeFrame shapeFrame) {
        // Nothing is drawn when there is neither a fill (null or fill type 0) nor a defined
        // outline.
        if (fillFormat == null || fillFormat.getFillType() == 0)
        {
            if (outlineFillFormat == null || outlineFillFormat.getIsDefined() == false) {
                return;
            }
        }

        // Works on a deep clone so the transform set below does not alter the caller's render
        // state; the clone is disposed in the finally block.
        final RenderState renderStateClone = TypeHelper.castTo(renderState.deepClone(), RenderState.class);
        GeometryMath boundaries = renderStateClone.getPathData().getBounds();

        float widthScaleValue = 1f;
        float heightScaleValue = 1f;

        // picture fill: render at the source image resolution when it is larger
        if (fillFormat != null && fillFormat.getFillType() == 4)
        {
            ImageSize sourceSize = fillFormat.getSourceSize();
            float[] currentMatrix = renderer.getRenderContext().getGraphicsState().getFillValues();
            // The scale grows only when the source image is larger than the shape bounds and the
            // matching graphics state value exceeds 2. For example, a 400-wide source over
            // 100-wide bounds gives widthScaleValue 4; otherwise it stays 1.
            if (sourceSize.getWidth() > boundaries.getWidth() && currentMatrix[0] > 2)
                widthScaleValue = sourceSize.getWidth() / boundaries.getWidth();
            if (sourceSize.getHeight() > boundaries.getHeight() && currentMatrix[3] > 2)
                heightScaleValue = sourceSize.getHeight() / boundaries.getHeight();
        }

        float distance = 0f;
        if (outlineFillFormat != null && outlineFillFormat.getIsDefined())
        {
            distance = (float)outlineFillFormat.getDistance();
        }
        // margin around the shape bounds, widened by the outline distance
        float penWidth = 8 + distance;

        // The bitmap origin sits penWidth above and to the left of the bounds, so the blurred edge
        // has room to spread outward.
        Span shift = new Span(boundaries.getX() - penWidth, boundaries.getY() - penWidth);
        // Translates by the negated shift, e.g. bounds x 50 with penWidth 8 gives shift 42 and
        // moves the shape's left edge to 8 inside the bitmap.
        Matrix transform = new Matrix(1f, 0f, 0f, 1f, -shift.getX(), -shift.getY());
        renderStateClone.setTransform(transform);

        // Bitmap size is the bounds plus the margin on both sides, scaled and rounded up: width
        // 100, penWidth 8 and scale 1 give 116 pixels, and scale 4 gives 464.
        RasterBitmap preparedBitmap = null;
        try
        {
            // 2498570: 32 bpp ARGB pixel format
            preparedBitmap = new RasterBitmap(TypeHelper.convertToInt(Double.valueOf(MathUtil.ceiling(widthScaleValue * (boundaries.getWidth() + 2 * penWidth))), 14),
                    TypeHelper.convertToInt(Double.valueOf(MathUtil.ceiling(heightScaleValue * (boundaries.getHeight() + 2 * penWidth))), 14),
                    2498570);
            // Passes the renderer's font to the bitmap only when the renderer has a text format.
            if (renderer.getTextFormat() != null)
                preparedBitmap.setFont(renderer.getTextFormat().getFontFamily(), renderer.getTextFormat().getFontSize());
            Painter painter = TextRenderHelper.createPainter(preparedBitmap, renderer);
            try
            {
                painter.setScale(widthScaleValue, heightScaleValue);
                // The color is set to an all-zero ARGB value, transparent black, before anything
                // is painted.
                painter.setColor(Color.fromArgb(0).Clone());

                // Starts from the identity and appends the bitmap translation, giving the matrix
                // that is appended to the layer and pen transforms below.
                Matrix currentStateTransform = new Matrix();
                // 1 = append order
                currentStateTransform.multiply(transform, 1);

                if (fillFormat != null && fillFormat.getFillType() != 0)
                {
                    // The fill becomes a shape layer whose own matrix is extended by the
                    // translation, so it lands where the shifted path is, and it is then painted
                    // into the bitmap.
                    ShapeLayer layer = new ShapeRenderer(fillFormat).buildDefaultShape();
                    try
                    {
                        Matrix layerMatrix = TextRenderHelper.resolveMatrix(layer);
                        layerMatrix.multiply(currentStateTransform, 1);
                        TextRenderHelper.applyTransform(layer, layerMatrix);
                        painter.renderInnerShadow(layer, renderStateClone);
                    }
                    finally
                    {
                        // The layer is disposed even when painting throws.
                        if (layer != null)
                            layer.dispose();
                    }
                }
                if (outlineFillFormat != null && outlineFillFormat.getIsDefined())
                {
                    // The outline pen gets the translation appended to its own transform so the
                    // stroke lines up with the shifted path.
                    Pen pen = outlineFillFormat.getPen();
                    try
                    {
                        Matrix penMatrix = pen.getTransform();
                        penMatrix.multiply(currentStateTransform, 1);
                        pen.setTransform(penMatrix);
                        painter.drawWithPen(pen, renderStateClone);
                    }
                    finally
                    {
                        if (pen != null)
                            pen.dispose();
                    }
                }
            }
            finally
            {
                if (painter != null)
                    painter.dispose();
            }

            // The mask bitmap matches preparedBitmap in size and format, which applyAlphaBlur
            // requires.
            RasterBitmap alphaChannelBitmap = new RasterBitmap(preparedBitmap.getWidth(), preparedBitmap.getHeight(), preparedBitmap.getPixelFormat());
            try
            {
                Painter alphaPainter = Painter.create(alphaChannelBitmap);
                try
                {
                    alphaPainter.setScale(widthScaleValue, heightScaleValue);
                    float radius = (float)effectiveData.getRadius();
                    // With a fill, the mask receives the filled path first and then a stroke along
                    // its border.
                    if (fillFormat != null && fillFormat.getFillType() != 0)
                    {
                        alphaPainter.setColor(Color.fromArgb(255, 0, 0, 0).Clone());
                        alphaPainter.renderState(renderStateClone, 1);

                        alphaPainter.setColor(Color.fromArgb(255, 255, 0, 0).Clone());
                        alphaPainter.setClip(new Rectangle(0, 0, alphaChannelBitmap.getWidth(), alphaChannelBitmap.getHeight()));
                        // The stroke width is the radius times 1.75, or 1.8 from radius 50 upward,
                        // rounded up: radius 10 gives ceil(17.5) = 18 and radius 60 gives 108.
                        float coordReducingCoefficient = radius >= 50.0f ? 9f / 5f : 7f / 4f;
                        float edgePenWidth = TypeHelper.convertToInt(MathUtil.ceiling(coordReducingCoefficient * radius), 14);
                        Pen pen = new Pen(Color.fromArgb(255, 0, 0, 0).Clone(), edgePenWidth);
                        try
                        {
                            alphaPainter.drawWithPen(pen, renderStateClone);
                        }
                        finally
                        {
                            pen.dispose();
                        }
                    }
                    else if (outlineFillFormat != null && outlineFillFormat.getIsDefined())
                    {
                        alphaPainter.setColor(Color.fromArgb(255, 0, 0, 0).Clone());
                        // With only an outline, the mask stroke width is the outline distance less
                        // 1.75 × radius, e.g. distance 20 and radius 8 give 6.
                        float edgePenWidth = distance - radius * 1.75f;
                        // The negated test replaces NaN with 0 as well as negative widths, such as
                        // distance 20 with radius 20 giving -15.
                        if (!(edgePenWidth >= 0.0f))
                            edgePenWidth = 0.0f;
                        Pen pen = outlineFillFormat.getPen();
                        try
                        {
                            // The outline's own pen is recolored and resized for the mask and
                            // disposed afterward.
                            pen.setColor(Color.fromArgb(255, 255, 0, 0).Clone());
                            pen.setWidth(edgePenWidth);
                            alphaPainter.drawWithPen(pen, renderStateClone);
                        }
                        finally
                        {
                            if (pen != null)
                                pen.dispose();
                        }
                    }
                    // Runs while the mask painter is still open. It uses the larger of the two
                    // scales so the blur matches the upscaled bitmap, and it reads the mask
                    // channel at byte offset 2 of each pixel.
                    applyAlphaBlur(preparedBitmap, alphaChannelBitmap, MathUtil.max(widthScaleValue, heightScaleValue), 2);
                }
                finally
                {
                    if (alphaPainter != null)
                        alphaPainter.dispose();
                }
            }
            finally
            {
                // The mask bitmap is freed once its channel has been applied to preparedBitmap.
                alphaChannelBitmap.dispose();
            }
            // An upscaled bitmap is drawn into the unscaled area (bounds plus margin, rounded up)
            // so it shrinks back to shape size; otherwise it is drawn pixel for pixel at the shift
            // position.
            if (widthScaleValue > 1f || heightScaleValue > 1f)
            {
                drawPreparedBitmap(renderer, preparedBitmap, new GeometryMath(
                        TypeHelper.convertToInt(Float.valueOf(shift.getX()), 13),
                        TypeHelper.convertToInt(Float.valueOf(shift.getY()), 13),
                        TypeHelper.convertToInt(Double.valueOf(MathUtil.ceiling(boundaries.getWidth() + 2 * penWidth)), 14),
                        TypeHelper.convertToInt(Double.valueOf(MathUtil.ceiling(boundaries.getHeight() + 2 * penWidth)), 14)));
            }
            else
            {
                drawSoftEdgeBitmap(renderer, preparedBitmap, TypeHelper.convertToInt(shift.getX(), 13), TypeHelper.convertToInt(shift.getY(), 13));
            }
        }
        finally
        {
            // Releases the cloned state and the prepared bitmap on every path, including when
            // painting fails.
            renderStateClone.dispose();
            if (preparedBitmap != null)
                preparedBitmap.dispose();
        }
    }
}
