/*
 * EncryptedRecord subclass that only fixes its record type at 4033.
 */
package com.aspose.slides.internal.binaryrecords;

public class PaddingRecord4033 extends EncryptedRecord {
    PaddingRecord4033() {
        super(4033);
    }
}
