/*
 * EncryptedRecord subclass that only fixes its record type at 12007.
 */
package com.aspose.slides.internal.binaryrecords;

public class PaddingRecord12007 extends EncryptedRecord {

    PaddingRecord12007() {
        super(12007);
    }
}
