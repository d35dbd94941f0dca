/*
 * Steps through a list of cells with the work split the other way round: hasNext only checks, and
 * getCurrent or next moves the position forward before reading. Each read therefore consumes a
 * cell, so reading twice without hasNext skips one. Index errors from the list are rethrown as
 * InvalidOperationException.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;

public class ChartDataCellSequentialEnumerator extends Object implements IGenericEnumerator {
    private List<ChartDataCell> items;
    private int currentIndex = -1;

    ChartDataCellSequentialEnumerator(List<ChartDataCell> cellCollection) {
        items = cellCollection;
    }

    @Override
    public final void dispose() {
    }

    // Advances to the next cell and returns it
    public final IChartDataCell getCurrent() {
        try {
            return items.get_Item(++currentIndex);
        } catch (IndexOutOfRangeException e) {
            throw new InvalidOperationException(e.getMessage(), e);
        }

    }

    @Override
    public final boolean hasNext() {
        // Has no side effect; it is true while a cell exists one past the current position.
        return currentIndex + 1 < items.size();
    }

    @Override
    public final void reset() {
        // Returning to -1 makes the next read return the first cell.
        currentIndex = -1;
    }

    @Override
    public Object next() {
        return getCurrent();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
