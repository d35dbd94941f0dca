/*
 * Generic container record whose only behavior is setting record type 1040.
 */
package com.aspose.slides.internal.binaryrecords;

public class Container1040 extends ContainerBase {
    public Container1040() {
        getRecordHeader().setRecordType(1040);
    }
}
