package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.metafile.MetafileData;
import com.aspose.slides.internal.wmfheader.WmfHeader;

/**
 * A placeable WMF: the META_PLACEABLE record ([MS-WMF] 2.3.2.3: key, handle, bounding box in
 * logical units, logical units per inch (the resolution both ways), reserved, checksum) and the
 * META_HEADER after it.
 */
public class WmfMetafile extends MetafileData {
    public static final long PLACEABLE_KEY = 0x9AC6CDD7L;
    private final WmfHeader header;

    /** Reads both headers at the reader's position, which holds the placeable key. */
    public WmfMetafile(BinaryReader reader) {
        reader.readBytes(6);
        x = reader.readInt16();
        y = reader.readInt16();
        width = reader.readInt16() - x;
        height = reader.readInt16() - y;
        dpiX = dpiY = reader.readUInt16();
        reader.readBytes(6);
        header = new WmfHeader(reader);
    }

    public int getMetafileType() {
        return 2;
    }

    public WmfHeader getHeader() {
        return header;
    }
}
