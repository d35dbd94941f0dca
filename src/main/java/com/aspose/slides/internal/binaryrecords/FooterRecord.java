/*
 * Fixed-size record with type 61466, passing 980 as its second constructor argument.
 */
package com.aspose.slides.internal.binaryrecords;

public class FooterRecord extends FixedSizeRecord {
    FooterRecord() {
        super(61466, (short) 980);
    }
}
