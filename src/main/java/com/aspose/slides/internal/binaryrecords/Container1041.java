/*
 * Generic container record whose only behavior is setting record type 1041.
 */
package com.aspose.slides.internal.binaryrecords;

public class Container1041 extends ContainerBase {
    public Container1041() {
        getRecordHeader().setRecordType(1041);
    }
}
