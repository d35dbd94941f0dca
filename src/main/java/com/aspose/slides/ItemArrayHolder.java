package com.aspose.slides;

import com.aspose.slides.internal.binaryrecords.RecordContainer;

/// <summary>
///     A class for representing an array of items.
/// </summary>
public class ItemArrayHolder extends ChartNodeBase {
    /**
     * The setter keeps the caller's array reference without copying it.
     */
    private RecordContainer[] items;

    ItemArrayHolder() {

    }

    public final void setItems(RecordContainer[] value) {
        items = value;
    }
}
