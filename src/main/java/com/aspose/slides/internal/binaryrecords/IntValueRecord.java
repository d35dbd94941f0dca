package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.WriteStream;

/**
 Represents an int value record.
 
*/

public class IntValueRecord extends RecordBase {
    /**
     Initializes a new instance of the IntValueRecord class.
    */
    public IntValueRecord() {
        getRecordHeader().setRecordType(4050);
        // The instance defaults to 3 on creation; readData changes only the value, not the header.
        getRecordHeader().setInstance((short) 3);
    }

    /**
     Gets data size.
     
     @return Data size.
    */

    @Override
    public int getDataSize() {
        // This is fixed at 4 bytes, matching the single readInt32 and writeInt32.
        return 4;
    }

    /**
     Sets the value.
     
     @param value Value.
    */

    public final void setValue(int value) {
        this.value = value;
    }

    /**
     Reads data.
     
     @param reader Reader.
    */

    @Override
    protected void readData(BinaryReader reader) {
        // The value is signed 32-bit and round-trips unchanged through writeInt32.
        value = reader.readInt32();
    }

    /**
     Writes data.
     
     @param dataStream Data stream.
    */

    @Override
    public void writeData(WriteStream dataStream) {
        dataStream.writeInt32(value);
    }

    private int value;
}
