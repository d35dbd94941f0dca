package com.aspose.slides.internal.navigation;

/**
 * A cursor on one node of a document tree, moved from node to node; a clone stands on the same
 * node and moves by itself.
 */
public abstract class NodeNavigator {
    /** comparePosition: this node comes before the other in document order. */
    public static final int BEFORE = 0;
    /** comparePosition: this node comes after the other. */
    public static final int AFTER = 1;
    /** comparePosition: both stand on the same node. */
    public static final int SAME = 2;
    /** comparePosition: the nodes are in different documents. */
    public static final int UNKNOWN = 3;

    public abstract NodeNavigator cloneNavigator();

    /**
     * Moves to the node the other navigator stands on; false (and not moved) when that node is in
     * another document.
     */
    public abstract boolean moveTo(NodeNavigator other);

    public abstract void moveToRoot();

    public abstract boolean moveToFirstNamespace();

    public abstract boolean moveToNextNamespace();

    public abstract int comparePosition(NodeNavigator other);

    public abstract int getNodeType();

    public abstract String getLocalName();

    public abstract String getPrefix();

    public abstract String getValue();

    public abstract String getBaseUri();
}
