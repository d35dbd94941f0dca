package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.WriteStream;

/**
 Represents a long value record.
 
*/

public class LongValueRecord extends RecordBase {
    /**
     Initializes a new instance of the LongValueRecord class.
    */
    public LongValueRecord() {
        // The record always spans 8 bytes, but only the low 4 carry the value.
        getRecordHeader().setRecordType(11013);
    }

    /**
     Gets data size.
     
     @return Data size.
    */

    @Override
    public int getDataSize() {
        return 8;
    }

    /**
     Sets the value.
     
     @param value Value.
    */

    public final void setValue(long value) {
        this.value = value;
    }

    /**
     Reads data.
     
     @param reader Reader.
    */

    @Override
    protected void readData(BinaryReader reader) {
        // Only the low 32 bits are kept; the upper 4 bytes are read and discarded.
        value = reader.readUInt32();
        reader.readUInt32();
    }

    /**
     Writes data.
     
     @param dataStream Data stream.
    */

    @Override
    public void writeData(WriteStream dataStream) {
        // The value is masked to 32 bits and zero is written for the upper half, so values above
        // 0xFFFFFFFF lose their high bits.
        dataStream.writeUInt32(value & 0xffffffffL);
        dataStream.writeUInt32((long) 0);
    }

    /**
     Gets the value.
     
     @return Value.
    */

    public final long getValue() {
        return value;
    }

    private long value;
}
