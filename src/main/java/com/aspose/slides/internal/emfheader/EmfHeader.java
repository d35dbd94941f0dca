package com.aspose.slides.internal.emfheader;

import com.aspose.slides.internal.drawing.ImageSize;
import com.aspose.slides.internal.drawing.Rectangle;
import com.aspose.slides.internal.io.BinaryReader;

/**
 * The EMR_HEADER record's fixed part ([MS-EMF] 2.3.4.2), little-endian: type, size, bounds,
 * frame (0.01 mm), signature, version, bytes, records, handles, reserved, description count and
 * offset, palette entries, reference device size in pixels and in millimetres.
 */
public class EmfHeader {
    private final int size;
    private final Rectangle frame;
    private final ImageSize device, millimeters;

    /** Reads the 88 bytes at the reader's position. */
    public EmfHeader(BinaryReader reader) {
        reader.readInt32();
        size = reader.readInt32();
        reader.readBytes(16);
        int left = reader.readInt32(), top = reader.readInt32();
        frame = new Rectangle(left, top, reader.readInt32() - left, reader.readInt32() - top);
        reader.readBytes(32);
        device = new ImageSize(reader.readInt32(), reader.readInt32());
        millimeters = new ImageSize(reader.readInt32(), reader.readInt32());
    }

    /** The header record's size in bytes (description and extensions included). */
    public int getSize() {
        return size;
    }

    public Rectangle getFrame() {
        return frame;
    }

    public ImageSize getDevice() {
        return device;
    }

    public ImageSize getMillimeters() {
        return millimeters;
    }
}
