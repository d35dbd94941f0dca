/*
 * Record type 1043 container whose addColorScheme appends a ColorSchemeRecord with index 1 and
 * version and instance set to zero.
 */
package com.aspose.slides.internal.binaryrecords;

public class ColorSchemeContainer extends ContainerBase {
    ColorSchemeContainer() {
        getRecordHeader().setRecordType(1043);
    }

    @Override
    protected int[] getIdArray() {
        return SIZES;
    }

    final void addColorScheme() {
        ColorSchemeRecord colorSchemeRecord = new ColorSchemeRecord();
        colorSchemeRecord.setIndex(1);
        colorSchemeRecord.getRecordHeader().setVersion((byte) 0);
        colorSchemeRecord.getRecordHeader().setInstance((short) 0);
        getChildren().addItem(colorSchemeRecord);
    }

    /**
     * Type 1021 paired with Integer.MAX_VALUE, returned by getIdArray.
     */
    private static final int[] SIZES = new int[] {1021, Integer.MAX_VALUE};
}
