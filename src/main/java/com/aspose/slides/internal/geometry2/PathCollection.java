package com.aspose.slides.internal.geometry2;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * Subpaths are kept in insertion order.
 */
public final class PathCollection implements IGenericEnumerable<Subpath> {
    private final List<Subpath> subpaths = new List<Subpath>();

    /**
     * Package-private, so only code in this package can create a collection.
     */
    PathCollection() {
    }

    public int getCount() {
        return subpaths.size();
    }

    public void add(Subpath figure) {
        subpaths.addItem(figure);
    }

    public Subpath[] toArray() {
        return subpaths.toArray(new Subpath[0]);
    }

    @Override
    public IGenericEnumerator<Subpath> iterator() {
        return subpaths.iterator();
    }
}
