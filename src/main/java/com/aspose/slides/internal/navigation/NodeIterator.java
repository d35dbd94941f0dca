package com.aspose.slides.internal.navigation;

/**
 * Walks a set of nodes: moveNext steps to the next one, getCurrent is the node it stands on and
 * getCurrentPosition how many it has passed (1 on the first).
 */
public abstract class NodeIterator extends AnyElementData {
    public abstract NodeNavigator getCurrent();

    public abstract boolean moveNext();

    public abstract int getCurrentPosition();

    /**
     * The position of the last node: a copy walks to the end, this iterator stays where it is.
     */
    public int getCount() {
        NodeIterator copy = (NodeIterator) cloneInstance();
        while (copy.moveNext()) {
            // walks to the last node
        }
        return copy.getCurrentPosition();
    }
}
