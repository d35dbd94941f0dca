/*
 * Wraps parsed metafile data as an `Image`, loaded from a byte source or a file name. Any parsing
 * failure is rethrown as `ExternalException`. Size and resolution getters read straight from the
 * parsed data. The raster rendering is built on the first `getDeviceContext` call and cached, and
 * `getImageInfo` builds on it and caches its own result. `getRecordInfo` hands the same data to
 * `MetafileRecord` for header details.
 */
package com.aspose.slides.internal.imaging;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ExternalException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.codec.ImageInfo;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.Image;
import com.aspose.slides.internal.drawing.RasterImage;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.metafile.MetafileData;

public final class Metafile extends Image {
    /**
     * Filled on first use by `getDeviceContext` and reused afterwards.
     */
    private RasterImage deviceContext;
    /**
     * Built once by `getImageInfo`; cloning does not carry it over.
     */
    private ImageInfo cachedContext;
    private MetafileData source;

    public Metafile(ByteSource stream) {
        cachedContext = null;
        // Input is checked before parsing: a null stream gives `ArgumentException`, and a
        // zero-length stream gives `ExternalException`.
        if (stream == null) {
            throw new ArgumentException("stream");
        } else if (stream.getLength() == 0L) {
            throw new ExternalException("stream");
        } else {
            try {
                source = MetafileData.fromStream(stream);
            } catch (Throwable e) {
                throw new ExternalException(e.getMessage(), e);
            }
        }
    }

    /**
     * Used by `deepClone` to wrap already-parsed data without reading any input.
     */
    private Metafile(MetafileData data) {
        cachedContext = null;
        source = data;
    }

    public Metafile(String fileName) {
        cachedContext = null;
        if (fileName == null) {
            throw new ArgumentException("filename");
        } else {
            try {
                source = MetafileData.fromFile(fileName);
            } catch (Throwable e) {
                throw new ExternalException(e.getMessage(), e);
            }
        }
    }

    // Maps the metafile type reported by the source to its image format
    private ImageFormat2 selectFileType(int metafileType) {
        // Types 1, 3, 4 and 5 all map to EMF and only 2 maps to WMF, so a source reporting 4
        // yields `getEmf()`. Any other value throws `ArgumentException`, and that exception
        // reaches callers of `getImageInfo` and `getRawFormat`.
        switch (metafileType) {
            case 1:
                return ImageFormat2.getEmf();
            case 2:
                return ImageFormat2.getWmf();
            case 3:
            case 4:
            case 5:
                return ImageFormat2.getEmf();
            default:
                throw new ArgumentException("metafileType");
        }
    }

    @Override
    public float getVerticalResolution() {
        return source.getDpiY();
    }

    @Override
    public int getHeight() {
        return source.getHeight();
    }

    @Override
    public float getHorizontalResolution() {
        return source.getDpiX();
    }

    @Override
    public int getWidth() {
        return source.getWidth();
    }

    @Override
    public ColorTable getPalette() {
        // Metafiles expose no palette, so this always throws.
        throw new ExternalException();
    }

    @Override
    public Object deepClone() {
        try {
            // The copied data gets a fresh wrapper whose cached raster image and image info start
            // empty and are rebuilt on demand.
            return new Metafile((MetafileData) source.copy());
        } catch (CloneNotSupportedException e) {
            throw new NotSupportedException("Can't clone AsposeMetafile", new com.aspose.slides.exceptions.Exception(e));
        }
    }

    @Override
    public GeometryMath getBounds(int[] unit) {
        // The x coordinate comes from the frame's left edge, while y, width and height come
        // directly from the source.
        return new GeometryMath(source.getFrame().getLeft(), source.getY(), getWidth(), getHeight());
    }

    public MetafileRecord getRecordInfo() {
        return new MetafileRecord(source);
    }

    @Override
    protected void saveCore(ByteSource stream, ImageCodecInfo codec, StateArray parameters) {
        ImageFormat2 format = new ImageFormat2(codec.getFormatId());
        // If the codec's format id is recognised as an image format, this throws. Otherwise the
        // data is rendered to a raster and saved in that format.
        if (format.isImageFormat()) {
            throw new NotImplementedException();
        } else {
            source.getRasterImage().save(stream, format);
        }
    }

    @Override
    public int getPixelFormat() {
        // Always the same fixed constant, whatever the metafile holds.
        return 139273;
    }

    /**
     * Synchronized so that concurrent first calls share a single rendered raster.
     */
    public synchronized RasterImage getDeviceContext() {
        if (deviceContext == null)
            deviceContext = source.getRasterImage();

        return deviceContext;
    }

    @Override
    public ImageInfo getImageInfo() {
        if (cachedContext == null) {
            FrameDimension frame = FrameDimension.getResolution();
            ImageFormat2 format = selectFileType(source.getMetafileType());
            // Uses the lazily built raster's native bitmap together with the source's DPI. The
            // format is chosen by `selectFileType`.
            cachedContext = new ImageInfo(getDeviceContext().getNativeBitmap(), null, format, source.getDpiX(), source.getDpiY(), frame);
        }

        return cachedContext;
    }

    @Override
    public ImageFormat2 getRawFormat() {
        ImageFormat2 format = selectFileType(source.getMetafileType());
        // Returns a new ImageFormat2 with the same GUID on every call.
        return new ImageFormat2(format.getGuid());
    }
}
