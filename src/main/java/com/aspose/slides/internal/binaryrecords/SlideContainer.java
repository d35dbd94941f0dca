/*
 * Slide-level record node of type 1016 with lookups over its direct children: slide info records
 * keyed by slide id, name text at instance 2, linked records, color palettes with instance 6, and
 * a geometry search in the document root's container. Most getters scan the child list on each
 * call and return an empty array or null when nothing matches. getRecordsById instead builds its
 * sorted map once and keeps it.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

public class SlideContainer extends RecordNode {
    /**
     * Alternating record type and number returned by getFieldSizes; 1059 appears twice, 2032 twice
     * with 6 and 1, and 4026 twice with 3 and 2.
     */
    private static final int[] FIELD_SIZES
            = new int[] {
            1007, Integer.MAX_VALUE, 2032, 6, 4003, Integer.MAX_VALUE, 1059, Integer.MAX_VALUE, 1017, 0, 4057,
            Integer.MAX_VALUE, 1059, Integer.MAX_VALUE, 1036, Integer.MAX_VALUE, 2032, 1, 4026, 3, 5000,
            Integer.MAX_VALUE, 1038, Integer.MAX_VALUE, 1039, Integer.MAX_VALUE, 1054, Integer.MAX_VALUE, 1053,
            Integer.MAX_VALUE, 1052, Integer.MAX_VALUE, 11021, Integer.MAX_VALUE, 11019, Integer.MAX_VALUE, 4026, 2};

    public SlideContainer() {
        getRecordHeader().setRecordType(1016);
    }

    public final SlideShowRecord getSlideShowRecord() {
        return (SlideShowRecord) findChild(1059);
    }

    public final SortedList<Integer, SlideInfoRecord> getRecordsById() {
        // The map is built only while null; when no SlideInfoRecord child exists it stays null, so
        // each call scans again and returns null.
        if (slideRecords == null) {
            for (int i = 0; i < getChildren().size(); i++) {
                SlideInfoRecord sr = TypeHelper.tryCast(getChildren().get_Item(i), SlideInfoRecord.class);
                if (sr != null) {
                    if (slideRecords == null) {
                        slideRecords = new SortedList<Integer, SlideInfoRecord>();
                    }
                    // Keyed by getSlideId, so the map iterates in slide-id order rather than child
                    // order.
                    slideRecords.addItem(sr.getSlideId(), sr);
                }
            }
        }
        return slideRecords;
    }

    private SortedList<Integer, SlideInfoRecord> slideRecords = null;

    public final String getNameText() {
        TextRecord nameRecord = getChildByKey((short) 0x02);
        // A missing instance 2 text child yields an empty string, not null.
        return nameRecord != null ? nameRecord.getText() : "";
    }

    public final LinkedRecord getLinkedRecordByInstance(int type) {
        for (int i = 0; i < getChildren().size(); i++) {
            LinkedRecord elem = TypeHelper.tryCast(getChildren().get_Item(i), LinkedRecord.class);
            // The int argument is narrowed to short before comparing with the header instance; the
            // first match wins.
            if (elem != null && elem.getRecordHeader().getInstance() == (short) type) {
                return (LinkedRecord) elem.getRecord();
            }
        }

        return null;
    }

    public final void setNameText(String value) {
        setTextByKey((short) 0x02, value);
    }

    public final ColorPalette[] getShortRecords() {
        List<ColorPalette> result = new List<ColorPalette>();
        for (int i = 0; i < getChildren().size(); i++) {
            ColorPalette elem = TypeHelper.tryCast(getChildren().get_Item(i), ColorPalette.class);
            if (elem != null && elem.getRecordHeader().getInstance() == 6) {
                result.addItem(elem);
            }
        }
        // Returns an empty array, never null, when no palette has instance 6.
        return result.toArray(new ColorPalette[0]);
    }

    /**
     Gets field sizes.
     
     @return Field sizes.
    */

    @Override
    protected int[] getFieldSizes() {
        return FIELD_SIZES;
    }

    public final LinkedRecord[] getLinkedRecords() {
        List<LinkedRecord> result = new List<LinkedRecord>();

        for (int i = 0; i < getChildren().size(); i++) {
            LinkedRecord elem = TypeHelper.tryCast(getChildren().get_Item(i), LinkedRecord.class);
            if (elem != null) {
                result.addItem(elem);
            }
        }

        return result.toArray(new LinkedRecord[0]);
    }

    /**
     * Returns the first child of the document root's container whose record type has 4013 in its
     * low 16 bits and whose instance equals index, or null.
     */
    public final GeometryBase findRecordByTypeAndIndex(int index) {
        DocumentRoot content = getDocumentRoot();
        // A null root or container ends the search with null.
        if (content != null) {
            ContainerBase documentContainer = content.getContainer();
            if (documentContainer != null) {
                List.Enumerator<RecordBase> enumerator = documentContainer.getChildren().iterator();
                try {
                    while (enumerator.hasNext()) {
                        RecordBase record = enumerator.next();
                        if ((record.getRecordType() & 0xffff) == 4013
                                && record.getRecordHeader().getInstance() == index) {
                            // The cast throws ClassCastException if such a record is not a
                            // GeometryBase.
                            return (GeometryBase) record;
                        }
                    }
                } finally {
                    if (TypeHelper.canCast(enumerator, IDisposable.class)) {
                        enumerator.dispose();
                    }
                }
            }
        }
        return null;
    }
}
