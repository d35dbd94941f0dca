/*
 * Keeps subpaths in insertion order and reports their combined bounds. The package-private
 * constructor limits creation to this package. add appends with no checks, and iteration, toArray
 * and getBounds all read the same list.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

public final class PathCollection implements IGenericEnumerable<Subpath> {
    private final List<Subpath> subpaths = new List<Subpath>();

    PathCollection() {
    }

    public int getCount() {
        return subpaths.size();
    }

    public void add(Subpath figure) {
        subpaths.addItem(figure);
    }

    /** The box holding every subpath's points; an empty box when there are none. */
    public Box2D getBounds() {
        if (subpaths.size() == 0) {
            return new Box2D();
        }
        // The minimum starts at Double.MAX_VALUE and the maximum at -Double.MAX_VALUE, so the
        // first box replaces all four values. For example, boxes (0,0,2,2) and (1,-1,3,1) give
        // (0,-1,3,2).
        double x1 = Double.MAX_VALUE, y1 = Double.MAX_VALUE, x2 = -Double.MAX_VALUE, y2 = -Double.MAX_VALUE;
        // Each subpath's own getBounds is used, so a subpath with no points adds its empty-case
        // box to the result.
        for (Subpath subpath : toArray()) {
            Box2D box = subpath.getBounds();
            x1 = Math.min(x1, box.getX1());
            y1 = Math.min(y1, box.getY1());
            x2 = Math.max(x2, box.getX2());
            y2 = Math.max(y2, box.getY2());
        }
        return new Box2D(x1, y1, x2, y2);
    }

    public Subpath[] toArray() {
        return subpaths.toArray(new Subpath[0]);
    }

    @Override
    public IGenericEnumerator<Subpath> iterator() {
        return subpaths.iterator();
    }
}
