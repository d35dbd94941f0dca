/*
 * Holds MeshBuilder objects in an indexed list that can only grow: items are appended with add,
 * read back by position, and counted by getCount.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.List;

public final class PathList {
    private List<MeshBuilder> items;

    public PathList() {
        items = new List<MeshBuilder>();
    }

    public PathList(int capacity) {
        items = new List<MeshBuilder>(capacity);
    }

    public final int getCount() {
        return items.size();
    }

    public final MeshBuilder get(int index) {
        return items.get_Item(index);
    }

    public final void add(MeshBuilder value) {
        items.addItem(value);
    }
}
