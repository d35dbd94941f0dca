/*
 * Pairs a header record with an array of record items and turns the items into a display list.
 * toDisplayList walks the array in order and asks each item's data for its display item; equals
 * and hashCode cover both the header and the array.
 */
package com.aspose.slides.internal.emfobjects;

import com.aspose.slides.internal.util.ArrayUtil;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.TypeHelper;

/// <summary>
/// Holds a head record and a list of record items.
/// </summary>
public class RecordList extends MetafileRecord {
    private RecordListHeader head;
    private com.aspose.slides.internal.emftypes.RecordItem[] items;

    public final RecordListHeader getHead() {
        return head;
    }

    public final void setHead(RecordListHeader value) {
        head = value;
    }

    public final void setItems(com.aspose.slides.internal.emftypes.RecordItem[] value) {
        items = value;
    }

    protected final boolean equalsFields(RecordList obj) {
        return TypeHelper.objectsEqual(head, obj.head) && ArrayUtil.arraysEqual(items, obj.items);
    }

    @Override
    public boolean equals(Object obj) {
        if (TypeHelper.referenceEquals(null, obj)) {
            return false;
        }

        if (TypeHelper.referenceEquals(this, obj)) {
            return true;
        }

        if (TypeHelper.typeOf(obj) != TypeHelper.typeOf(this)) {
            return false;
        }

        return equalsFields((RecordList) obj);
    }


    public final com.aspose.slides.internal.drawing.DisplayList toDisplayList() {
        // A new list is created and reset before anything is added, so each call returns a list
        // holding only this record's items.
        com.aspose.slides.internal.drawing.DisplayList displayList = new com.aspose.slides.internal.drawing.DisplayList();
        displayList.reset();

        // A null item array yields an empty list rather than an error; a null element inside the
        // array would throw when its data is read.
        if ( getItems() != null ) {
            for (com.aspose.slides.internal.emftypes.RecordItem record : getItems()) {
                displayList.add(record.getData().toDisplayItem());
            }
        }

        return displayList;
    }

    @Override
    public int hashCode() {
        // A null header and a null array each contribute 0; the array itself is hashed through
        // ArrayBase.wrap.
        int result = (head != null ? head.hashCode() : 0);
        result = (result * 397) ^ (items != null ? ArrayBase.wrap(items).hashCode() : 0);
        return result;
    }

    public final com.aspose.slides.internal.emftypes.RecordItem[] getItems() {
        return items;
    }
}
