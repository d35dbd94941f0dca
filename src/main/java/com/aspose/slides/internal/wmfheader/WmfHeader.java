package com.aspose.slides.internal.wmfheader;

import com.aspose.slides.internal.io.BinaryReader;

/**
 * The header record at the start of a WMF file (META_HEADER, [MS-WMF] 2.3.2.2), sizes in 16-bit
 * words. Read by imaging.Metrics.
 */
public class WmfHeader {
    private final int type;
    private final int headerSize;
    private final int version;
    private final long size;
    private final int numberOfObjects;
    private final long maxRecord;
    private final int numberOfMembers;

    /** Reads the 18 bytes of the header at the reader's position. */
    public WmfHeader(BinaryReader reader) {
        type = reader.readUInt16();
        headerSize = reader.readUInt16();
        version = reader.readUInt16();
        size = reader.readUInt32();
        numberOfObjects = reader.readUInt16();
        maxRecord = reader.readUInt32();
        numberOfMembers = reader.readUInt16();
    }

    /** The metafile type: 1 in memory, 2 on disk. */
    public int getType() {
        return type;
    }

    public int getHeaderSize() {
        return headerSize;
    }

    public int getVersion() {
        return version;
    }

    /** The size of the whole metafile in words. */
    public long getSize() {
        return size;
    }

    public int getNumberOfObjects() {
        return numberOfObjects;
    }

    /** The size of the largest record in words. */
    public long getMaxRecord() {
        return maxRecord;
    }

    public int getNumberOfMembers() {
        return numberOfMembers;
    }
}
