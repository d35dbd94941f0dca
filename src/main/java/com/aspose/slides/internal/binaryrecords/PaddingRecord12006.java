/*
 * EncryptedRecord subclass that only fixes its record type at 12006.
 */
package com.aspose.slides.internal.binaryrecords;

public class PaddingRecord12006 extends EncryptedRecord {

    PaddingRecord12006() {
        super(12006);
    }
}
