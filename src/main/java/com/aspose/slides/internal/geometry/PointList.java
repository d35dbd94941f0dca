/*
 * Keeps an ordered, indexable list of PointD objects and forwards insertion, lookup, removal and
 * capacity calls to the underlying generic list.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.List;

public final class PointList {
    private List<PointD> points = new List<PointD>();

    public final int getCount() {
        return points.size();
    }

    public final void ensureCapacity(int count) {
        points.setCapacity(count);
    }

    public final void insert(int index, PointD item) {
        points.insertItem(index, item);
    }

    /**
     * Unlike addAll, this takes any enumerable of points and hands it to the list in one call.
     */
    public final void addRange(IGenericEnumerable<PointD> collection) {
        points.addRange(collection);
    }

    public final void add(PointD point) {
        points.addItem(point);
    }

    /**
     * Appends source's points one at a time in index order, after the points this list already
     * holds.
     */
    public final void addAll(PointList source) {
        for (int i = 0; i < source.getCount(); i++) {
            points.addItem(source.get(i));
        }
    }

    public final int indexOf(PointD item) {
        return points.indexOf(item);
    }

    public final void clear() {
        points.clear();
    }

    public final int getCapacity() {
        return points.getCapacity();
    }

    public final PointD get(int i) {
        return points.get_Item(i);
    }

    /**
     * Removes by value rather than by position; indexOf gives the matching position when one is
     * needed.
     */
    public final void remove(PointD value) {
        points.removeItem(value);
    }
}
