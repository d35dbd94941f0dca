package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.runtime.TypeHelper;

/**
 Denotes a record with an associated timestamp.
 
*/

public class TimestampRecord extends DataRecord {
    /**
     Initializes a new instance of the TimestampRecord class.
    */
    public TimestampRecord() {
        getRecordHeader().setVersion((byte) 0x1);
        // The type is makeKey of 1009 and 9, the same key form RecordNode uses in its lookups.
        getRecordHeader().setRecordType(TypeHelper.makeKey(1009, 9));
    }

    /**
     Gets the timestamp.
     
     @return Timestamp.
    */

    public long getTimestamp() {
        return timestamp;
    }

    /**
     Sets the timestamp.
     
     @param value Timestamp.
    */

    public void setTimestamp(long value) {
        this.timestamp = value;
    }

}
