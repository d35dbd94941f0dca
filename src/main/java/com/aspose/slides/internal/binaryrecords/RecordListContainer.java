/*
 * Record type 4002 holding a list of RecordEntry items; readData fills the list from the header
 * length, writeData emits each entry in list order, and getDataSize reports 6 bytes per entry.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

public class RecordListContainer extends ReferenceContainer {
    public RecordListContainer(ExternalObjectRef context) {
        super(context);
        getRecordHeader().setRecordType(4002);
    }

    @Override
    public int getDataSize() {
        return records.size() * 6;
    }

    public final void setRecords(List<RecordEntry> value) {
        records = value;
    }

    @Override
    protected void readData(BinaryReader reader) {
        // each entry takes 6 bytes
        for (int count = getRecordHeader().getLength(); count > 5; count -= 6) {
            // Appends to the existing list, so entries set earlier or read before stay in front.
            records.addItem(new RecordEntry(reader));
        }
    }

    @Override
    public void writeData(WriteStream dataStream) {
        List.Enumerator<RecordEntry> enumerator = records.iterator();
        try {
            while (enumerator.hasNext()) {
                enumerator.next().writeTo(dataStream);
            }
        } finally {
            // The enumerator is disposed in finally even if writing an entry throws.
            if (TypeHelper.canCast(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
    }

    public final boolean isEmpty() {
        // setRecords accepts null, so a null list also counts as empty.
        if (records == null) {
            return true;
        } else {
            return records.size() < 1;
        }
    }

    public final List<RecordEntry> getRecords() {
        return records;
    }

    private List<RecordEntry> records = new List<RecordEntry>();
}
