/*
 * Forwards every CanvasImage call to the backing image chosen at construction by a mode number,
 * switching on that mode in each override; mode 1 is backed by a VectorImage.
 * SvgDocument.loadDocument draws through a canvas on this object and then calls writeTo to
 * serialise the result.
 */
package com.aspose.slides.internal.pathgeom;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.canvas.Canvas;
import com.aspose.slides.internal.canvas.CanvasImage;
import com.aspose.slides.internal.canvas.RasterImage;
import com.aspose.slides.internal.drawing.BitmapFactory;
import com.aspose.slides.internal.drawing.ImageSize;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.vector.VectorImage;

public class SvgImageSource extends CanvasImage {
    private MemoryStream memory;
    private VectorImage vectorSource = null;
    private RasterImage rasterSource = null;
    /**
     * Fixed at construction, and read by each override to pick its backing image. The constructor
     * rejects values other than 0 and 1 with ArgumentOutOfRangeException.
     */
    private final int mode;

    /**
     * Only the field for the chosen mode is assigned and the other stays null, which dispose
     * relies on. For example, new SvgImageSource(1, 101, 50) builds a 101 by 50 VectorImage.
     */
    public SvgImageSource(int sourceMode, int width, int height) {
        mode = sourceMode;

        switch (sourceMode) {
            case 0: // raster
                rasterSource = createSource(width, height);
                break;
            case 1: // vector
                vectorSource = new VectorImage(width, height);
                break;
            default:
                throw new ArgumentOutOfRangeException();
        }
    }

    private RasterImage createSource(int width, int height) {
        memory = new MemoryStream();
        ImageSize size = new ImageSize(width, height);

        BitmapFactory.create(size);

        throw new NotImplementedException();
    }

    @Override
    public int getLength() {
        switch (mode) {
            case 0:
                return rasterSource.getLength();

            case 1:
                return vectorSource.getLength();

            default:
                throw new ArgumentOutOfRangeException();
        }
    }

    @Override
    public void writeTo(ByteSource stream) {
        switch (mode) {
            case 0:
                memory.writeTo(stream);

                break;
            case 1:
                vectorSource.writeTo(stream);

                break;
            default:
                throw new ArgumentOutOfRangeException();
        }
    }

    @Override
    public int getPosition() {
        switch (mode) {
            case 0:
                return rasterSource.getPosition();

            case 1:
                return vectorSource.getPosition();

            default:
                throw new ArgumentOutOfRangeException();
        }
    }

    @Override
    public float getScaleX() {
        switch (mode) {
            case 0:
                return rasterSource.getScaleX();

            case 1:
                return vectorSource.getScaleX();

            default:
                throw new ArgumentOutOfRangeException();
        }
    }

    @Override
    public float getScaleY() {
        switch (mode) {
            case 0:
                return rasterSource.getScaleY();

            case 1:
                return vectorSource.getScaleY();

            default:
                throw new ArgumentOutOfRangeException();
        }
    }

    @Override
    public void dispose() {
        if (vectorSource != null) {
            vectorSource.dispose();
        }

        if (rasterSource != null) {
            rasterSource.dispose();
        }

        if (memory != null) {
            memory.dispose();
        }
    }

    @Override
    public Canvas createWriter() {
        CanvasImage source = null;

        switch (mode) {
            case 0:
                source = rasterSource;

                break;
            case 1:
                source = vectorSource;

                break;
            default:
                throw new ArgumentOutOfRangeException();
        }

        return Canvas.create(source);
    }

    @Override
    public int getWidth() {
        switch (mode) {
            case 0:
                return rasterSource.getWidth();

            case 1:
                return vectorSource.getWidth();

            default:
                throw new ArgumentOutOfRangeException();
        }
    }

    @Override
    public ImageSize getSize() {
        switch (mode) {
            case 0:
                return rasterSource.getSize();

            case 1:
                return vectorSource.getSize();

            default:
                throw new ArgumentOutOfRangeException();
        }
    }

    @Override
    public int getHeight() {
        switch (mode) {
            case 0:
                return rasterSource.getHeight();

            case 1:
                return vectorSource.getHeight();

            default:
                throw new ArgumentOutOfRangeException();
        }
    }
}
