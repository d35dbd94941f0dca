/*
 * Wraps a drawing Image as a canvas target and writes it out as PNG. The size constructor makes a
 * new raster of at least 1x1 pixels. getLength encodes the whole image into memory to measure it,
 * while writeTo encodes into the caller's stream and records how many bytes that took for
 * getPosition. Scale factors come from the raster resolution relative to 96 DPI.
 */
package com.aspose.slides.internal.canvas;

import com.aspose.slides.internal.drawing.Graphics;
import com.aspose.slides.internal.drawing.Image;
import com.aspose.slides.internal.drawing.ImageSize;
import com.aspose.slides.internal.imaging.ImageFormat2;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.MemoryStream;

/**
 * A transparent 32-bit raster picture (or an existing image) to draw on; written out as PNG.
 */
public class RasterImage extends CanvasImage {
    private final Image image;
    /**
     * Holds 0 until writeTo has run.
     */
    private int written;

    public RasterImage(ImageSize size) {
        // Math.max makes a zero or negative size give one pixel in that direction.
        this(new com.aspose.slides.internal.drawing.RasterImage(Math.max(1, size.getWidth()), Math.max(1, size.getHeight()), 2498570));
    }

    public RasterImage(Image image) {
        this.image = image;
    }

    public final Image getImage() {
        return image;
    }

    @Override
    public int getLength() {
        // Each call encodes the full PNG again just to count its bytes.
        MemoryStream stream = new MemoryStream();
        image.save(stream, ImageFormat2.getPng());
        return (int) stream.getLength();
    }

    @Override
    public void writeTo(ByteSource stream) {
        long start = stream.getPosition();
        image.save(stream, ImageFormat2.getPng());
        // Counts the bytes of this save: a stream at 100 that ends at 1124 gives 1024.
        written = (int) (stream.getPosition() - start);
    }

    @Override
    public int getPosition() {
        return written;
    }

    @Override
    public float getScaleX() {
        // 96 DPI gives 1 and 192 DPI gives 2. Images that are not rasters report 1.
        return image instanceof com.aspose.slides.internal.drawing.RasterImage ? ((com.aspose.slides.internal.drawing.RasterImage) image).getHorizontalResolution() / 96f : 1f;
    }

    @Override
    public float getScaleY() {
        return image instanceof com.aspose.slides.internal.drawing.RasterImage ? ((com.aspose.slides.internal.drawing.RasterImage) image).getVerticalResolution() / 96f : 1f;
    }

    @Override
    public Canvas createWriter() {
        // Works only when the wrapped image is a drawing RasterImage; any other Image fails the
        // cast.
        return new Canvas(Graphics.fromImage((com.aspose.slides.internal.drawing.RasterImage) image));
    }

    @Override
    public int getWidth() {
        return image.getWidth();
    }

    @Override
    public int getHeight() {
        return image.getHeight();
    }

    @Override
    public ImageSize getSize() {
        return new ImageSize(image.getWidth(), image.getHeight());
    }

    @Override
    public void dispose() {
        image.dispose();
    }
}
