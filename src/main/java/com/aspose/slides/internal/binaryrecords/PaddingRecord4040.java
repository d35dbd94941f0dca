/*
 * EncryptedRecord subclass that only fixes its record type at 4040.
 */
package com.aspose.slides.internal.binaryrecords;

public class PaddingRecord4040 extends EncryptedRecord {
    PaddingRecord4040() {
        super(4040);
    }
}
