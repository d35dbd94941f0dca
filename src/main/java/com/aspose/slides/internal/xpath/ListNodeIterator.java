/*
 * Iterates a list of navigators in order, keeping only a count of nodes passed; copies share the
 * list but move on their own.
 */
package com.aspose.slides.internal.xpath;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.internal.navigation.AnyElementData;
import com.aspose.slides.internal.navigation.NodeNavigator;

/**
 * Walks a list of navigators in list order.
 */
public class ListNodeIterator extends ResettableNodeIterator {
    private final ArrayList list;
    private int index;

    public ListNodeIterator(ArrayList list) {
        this.list = list;
    }

    private ListNodeIterator(ListNodeIterator other) {
        this.list = other.list;
        this.index = other.index;
    }

    @Override
    public void reset() {
        index = 0;
    }

    @Override
    public Object deepClone() {
        return cloneInstance();
    }

    @Override
    public AnyElementData cloneInstance() {
        return new ListNodeIterator(this);
    }

    @Override
    public NodeNavigator getCurrent() {
        // index counts nodes already passed, so 0 means before the first and the current node sits
        // at index - 1; after two moveNext calls it is item 1.
        return index == 0 ? null : (NodeNavigator) list.get_Item(index - 1);
    }

    @Override
    public boolean moveNext() {
        // At the end index stays at list.size(), so getCurrent still gives the last node.
        if (index >= list.size())
            return false;
        index++;
        return true;
    }

    @Override
    public int getCurrentPosition() {
        return index;
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
