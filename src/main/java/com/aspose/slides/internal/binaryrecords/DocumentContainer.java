/*
 * Record group of type 1008 that exposes its type 1009 and type 1063 children through typed
 * lookups.
 */
package com.aspose.slides.internal.binaryrecords;

public class DocumentContainer extends RecordGroup {
    /**
     * Alternates record type and number for getIdArray; only 2032 and 4026 get small numbers, and
     * every other type gets Integer.MAX_VALUE.
     */
    private static final int[] SIZES
            = new int[] {1009, Integer.MAX_VALUE, 1036, Integer.MAX_VALUE, 2032, 1, 4026, 3, 5000, Integer.MAX_VALUE,
            1038, Integer.MAX_VALUE, 1039, Integer.MAX_VALUE, 1063, Integer.MAX_VALUE};
    public DocumentContainer() {
        getRecordHeader().setRecordType(1008);
    }

    @Override
    protected int[] getIdArray() {
        return SIZES;
    }

    public final TimestampRecord getTimestampRecord() {
        // The cast throws if the type 1009 child is not a TimestampRecord.
        return (TimestampRecord) findChild(1009);
    }

    public final DocumentInfoRecord getDocumentRecord() {
        return (DocumentInfoRecord) findChild(1063);
    }

    boolean hasDefaults = true;
}
