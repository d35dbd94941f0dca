/*
 * Abstract RecordBase subclass whose package-private constructor passes type and version straight
 * through.
 */
package com.aspose.slides.internal.binaryrecords;

public abstract class BaseRecord extends RecordBase {
    BaseRecord(int type, byte version) {
        super(type, version);
    }
}
