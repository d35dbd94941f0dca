/*
 * A node iterator that never yields a node: moveNext returns false, the current node is null, and
 * count and position stay zero, so the single shared instance is enough.
 */
package com.aspose.slides.internal.xpath;

public final class EmptyNodeIterator extends ResettableNodeIterator {
    public static EmptyNodeIterator instance = new EmptyNodeIterator();

    private EmptyNodeIterator() {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final Object deepClone() {
        return cloneInstance();
    }

    @Override
    public final com.aspose.slides.internal.navigation.AnyElementData cloneInstance() {
        // The iterator holds no state, so cloning returns the same shared object.
        return this;
    }

    @Override
    public final com.aspose.slides.internal.navigation.NodeNavigator getCurrent() {
        return null;
    }

    @Override
    public final boolean moveNext() {
        return false;
    }

    @Override
    public final int getCurrentPosition() {
        return 0;
    }

    @Override
    public final int getCount() {
        return 0;
    }
}
