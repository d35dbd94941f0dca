/*
 * Container of type 4040 with header instance 2, declaring its child layout through getIdArray.
 */
package com.aspose.slides.internal.binaryrecords;

public class ShapeRecord extends ContainerBase {
    /**
     Initializes a new instance of the ShapeRecord class.
    */
    public ShapeRecord() {
        getRecordHeader().setRecordType(4040);
        getRecordHeader().setInstance((short) 2);
    }

    @Override
    protected int[] getIdArray() {
        return FIELD_SIZES;
    }

    /**
     * Type 4026 appears twice, paired first with 0 and then with 1.
     */
    private static final int[] FIELD_SIZES
            = new int[] {4050, Integer.MAX_VALUE, 4026, 0, 4026, 1};
}
