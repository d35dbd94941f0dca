package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.nodes.Node;

/**
 * An element node: a header with its id, and the sync id (filters.SyncIdFilter keeps elements by it).
 */
public class Element extends Node {
    private final ElementHeader header;
    private final int syncId;

    public Element(ElementHeader header, int syncId) {
        this.header = header;
        this.syncId = syncId;
    }

    /** The node seen as the element it is. */
    public static Element fromNode(Node node) {
        return (Element) node;
    }

    public ElementHeader getHeader() {
        return header;
    }

    public int getSyncId() {
        return syncId;
    }
}
