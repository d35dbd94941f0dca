/*
 * FixedRecord with type 61471, passing 1960 as its second constructor argument.
 */
package com.aspose.slides.internal.binaryrecords;

public class HeaderRecord extends FixedRecord {
    public HeaderRecord() {
        super(61471, (short) 1960);
    }
}
