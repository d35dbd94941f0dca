package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.MemoryStream;

/**
 Represents a binary blob record.
 
*/

public abstract class BinaryBlobRecord extends BaseRecord {
    /**
     Initializes a new instance of the BinaryBlobRecord class.
    */

    public BinaryBlobRecord(int type, byte version) {
        super(type, version);
    }

    /**
     Creates the stream from the next 16 bytes.
     
     @param reader Reader.
     @return Stream instance.
    */

    protected static MemoryStream createStream(BinaryReader reader) {
        // This consumes exactly 16 bytes from the reader.
        return new MemoryStream(reader.readBytes(16));
    }

    /**
     Gets the stream.
     
     @return Stream.
    */

    public final MemoryStream getStream() {
        return stream;
    }

    /**
     Gets the data.
     
     @return Data.
    */

    public final byte[] getData() {
        return data;
    }

    public final int getOffset() {
        // The type is taken relative to 61464 from its low 16 bits, so type 61467 gives 3.
        return ((getRecordHeader().getRecordType() & 0xffff)) - 61464;
    }

    /**
     Gets data size.
     
     @return Data size.
    */

    @Override
    public abstract int getDataSize();

    public final void copyStreamTo(MemoryStream target) {
        // Bytes flow from target into this record's own stream.
        target.copyTo(stream);
    }

    /**
     Sets the data.
     
     @param bytes Bytes.
    */

    public final void setData(byte[] bytes) {
        this.data = bytes;
    }

    public abstract byte[] getBlobBytes();

    /**
     Fills the stream from the given bytes.
     
     @param buffer Buffer.
    */

    protected final void decodeData(byte[] buffer) {
        // The decoded bytes are copied into this record's stream, the stream that getStream
        // returns.
        new MemoryStream(buffer).copyTo(stream);
    }

    private MemoryStream stream = new MemoryStream();
    private byte[] data;
    public long reserved = 0L;
}
