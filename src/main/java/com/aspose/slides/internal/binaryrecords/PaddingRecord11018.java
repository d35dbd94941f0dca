/*
 * EncryptedRecord subclass that only fixes its record type at 11018.
 */
package com.aspose.slides.internal.binaryrecords;

public class PaddingRecord11018 extends EncryptedRecord {
    PaddingRecord11018() {
        super(11018);
    }
}
