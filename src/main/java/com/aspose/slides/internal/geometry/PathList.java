package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.List;

public final class PathList {
    private List<LayerPair> items;

    public PathList() {
        items = new List<LayerPair>();
    }

    /**
     * Capacity only presizes the list; add still grows it past that.
     */
    public PathList(int capacity) {
        items = new List<LayerPair>(capacity);
    }

    public final int getCount() {
        return items.size();
    }

    public final LayerPair get(int index) {
        return items.get_Item(index);
    }

    public final void add(LayerPair value) {
        items.addItem(value);
    }
}
