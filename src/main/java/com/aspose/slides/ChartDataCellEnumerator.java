/*
 * Steps through a list of cells, where hasNext itself moves the position forward and next or
 * getCurrent only read the cell at that position. Every hasNext call therefore consumes a cell,
 * and calling next before hasNext reads index -1. Index errors from the list are rethrown as
 * InvalidOperationException, with the original as the cause.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;

public class ChartDataCellEnumerator extends Object implements IGenericEnumerator {
    private List<ChartDataCell> items;
    private int currentIndex = -1;

    ChartDataCellEnumerator(List<ChartDataCell> cellCollection) {
        items = cellCollection;
    }

    @Override
    public final void dispose() {
    }

    public final IChartDataCell getCurrent() {
        try {
            return items.get_Item(currentIndex);
        } catch (IndexOutOfRangeException e) {
            throw new InvalidOperationException(e.getMessage(), e);
        }

    }

    @Override
    public final boolean hasNext() {
        // Increments even when it returns false, so two calls in a row skip a cell.
        ++currentIndex;
        return currentIndex < items.size();
    }

    @Override
    public final void reset() {
        // Returning to -1 means the next hasNext call lands on the first cell.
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
