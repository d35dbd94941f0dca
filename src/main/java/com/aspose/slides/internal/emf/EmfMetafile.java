package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.drawing.Rectangle;
import com.aspose.slides.internal.emfheader.EmfHeader;
import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.metafile.MetafileData;

/**
 * An EMF read from its header. The resolution is the reference device's pixels per inch (pixels
 * over millimetres); the bounds are the frame (0.01 mm) in those pixels, rounded. The type is 4
 * or 5 when the first record after the header is an EMF+ comment ([MS-EMF] 2.3.3.4, identifier
 * "EMF+") holding the EmfPlusHeader ([MS-EMFPLUS] 2.3.3.3, 0x4001), 5 when its dual flag (bit 0)
 * is set; otherwise 3.
 */
public class EmfMetafile extends MetafileData {
    private final EmfHeader header;
    private final int type;

    /** Reads the header record at the reader's position and the type of the record after it. */
    public EmfMetafile(BinaryReader reader) {
        long start = reader.getBaseStream().getPosition();
        header = new EmfHeader(reader);
        dpiX = header.getDevice().getWidth() * 25.4f / header.getMillimeters().getWidth();
        dpiY = header.getDevice().getHeight() * 25.4f / header.getMillimeters().getHeight();
        Rectangle frame = header.getFrame();
        x = Math.round(frame.getX() * dpiX / 2540);
        y = Math.round(frame.getY() * dpiY / 2540);
        width = Math.round(frame.getWidth() * dpiX / 2540);
        height = Math.round(frame.getHeight() * dpiY / 2540);
        reader.getBaseStream().setPosition(start + header.getSize());
        boolean plus = reader.readInt32() == 70 && reader.readBytes(8).length == 8 && reader.readInt32() == 0x2B464D45
                && reader.readUInt16() == 0x4001;
        type = !plus ? 3 : (reader.readUInt16() & 1) != 0 ? 5 : 4;
    }

    public int getMetafileType() {
        return type;
    }

    public EmfHeader getHeader() {
        return header;
    }
}
