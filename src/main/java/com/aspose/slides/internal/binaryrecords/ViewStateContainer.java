/*
 * Record type 1044 container holding view state records; addViewState appends a record reset to
 * defaults with version and instance zero, and getViewState returns the type 1045 child.
 */
package com.aspose.slides.internal.binaryrecords;

/**
 Represents a view state container.
 
*/

public class ViewStateContainer extends ContainerBase {
    ViewStateContainer() {
        getRecordHeader().setRecordType(1044);
    }

    @Override
    protected int[] getIdArray() {
        return SIZES;
    }

    final void addViewState() {
        ViewStateRecord viewStateRecord = new ViewStateRecord();
        // Without this call the record keeps its field initializers, which differ from
        // resetDefaults for both IntPair fields.
        viewStateRecord.resetDefaults();
        viewStateRecord.getRecordHeader().setVersion((byte) 0);
        viewStateRecord.getRecordHeader().setInstance((short) 0);
        getChildren().addItem(viewStateRecord);
    }

    public final ViewStateRecord getViewState() {
        return (ViewStateRecord) findChild(1045);
    }

    private static final int[] SIZES = new int[] {1045, Integer.MAX_VALUE};
}
