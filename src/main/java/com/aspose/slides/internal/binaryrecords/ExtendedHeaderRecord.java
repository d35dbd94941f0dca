/*
 * Container of type 11012 and version 0x0F whose getClassRecord returns the type 11013 child as a
 * LongValueRecord.
 */
package com.aspose.slides.internal.binaryrecords;

public class ExtendedHeaderRecord extends ContainerBase {
    public ExtendedHeaderRecord() {
        getRecordHeader().setRecordType(11012);
        getRecordHeader().setVersion((byte) 0x0F);
    }

    public final LongValueRecord getClassRecord() {
        return (LongValueRecord) findChild(11013);
    }
}
