/*
 * Enumerates an AxisState by position: each hasNext call advances the index, so calling it twice
 * skips an item, and next returns the item there only when hasNext found it non-null.
 */
package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.Collections.IEnumerator;

public class NodeEnumerator implements IEnumerator
{
    private AxisState items;
    private int index;
    private boolean hasCurrent;

    public NodeEnumerator(AxisState items) {
        super();
        this.items = items;
        index = -1;
        hasCurrent = false;
    }

    @Override
    public final boolean hasNext() {
        index++;
        // The result of readUntil minus one is taken as the last reachable index; at index 2, a
        // result of 2 gives 1 < 2 and ends the walk.
        if ((this.items.readUntil(index + 1) - 1) < index) {
            return false;
        }
        hasCurrent = items.getItem(index) != null;
        return hasCurrent;
    }

    @Override
    public final Object next() {
        if (hasCurrent) {
            return items.getItem(index);
        }
        return null;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void reset() {
        index = -1;
    }
}
