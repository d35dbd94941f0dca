package com.aspose.slides.internal.metafile;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.drawing.RasterImage;
import com.aspose.slides.internal.drawing.Rectangle;
import com.aspose.slides.internal.emf.EmfMetafile;
import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.FileStream;
import com.aspose.slides.internal.wmf.WmfMetafile;

/**
 * A metafile read from its header records: a placeable WMF or an EMF, with its bounds in pixels
 * of its resolution (dots per inch).
 */
public abstract class MetafileData implements Cloneable {
    protected int x, y, width, height;
    protected float dpiX, dpiY;

    /** 2 placeable WMF, 3 EMF, 4 EMF+ only, 5 EMF+ dual (EMF records too). */
    public abstract int getMetafileType();

    /**
     * Reads the metafile at the stream's position: the META_PLACEABLE key ([MS-WMF] 2.3.2.3) starts
     * a WMF, record type 1 (EMR_HEADER, [MS-EMF] 2.3.4.2) an EMF; anything else throws
     * ArgumentException.
     */
    public static MetafileData fromStream(ByteSource stream) {
        long start = stream.getPosition();
        BinaryReader reader = new BinaryReader(stream);
        long key = reader.readUInt32();
        stream.setPosition(start);
        if (key == WmfMetafile.PLACEABLE_KEY)
            return new WmfMetafile(reader);
        if (key == 1)
            return new EmfMetafile(reader);
        throw new ArgumentException("stream");
    }

    /** Reads the named file as fromStream does. */
    public static MetafileData fromFile(String fileName) {
        FileStream stream = new FileStream(fileName, 3, 1);
        try {
            return fromStream(stream);
        } finally {
            stream.dispose();
        }
    }

    /** A copy sharing the parsed (unchanging) header values. */
    public Object copy() throws CloneNotSupportedException {
        return clone();
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getDpiX() {
        return dpiX;
    }

    public float getDpiY() {
        return dpiY;
    }

    /** The bounds (x, y, width, height). */
    public Rectangle getFrame() {
        return new Rectangle(x, y, width, height);
    }

    public RasterImage getRasterImage() {
        // Stands in for the metafile renderer (WMF/EMF playback): a blank raster of the metafile's pixel size.
        RasterImage image = new RasterImage(width, height, 2498570);
        image.setResolution(dpiX, dpiY);
        return image;
    }
}
