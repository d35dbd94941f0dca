/*
 * Holds a list of items tied to a chart data object; the constructor rejects null, while the add,
 * insert and remove overrides pass straight to the base list and are final.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;

public class ChartDataList<T> extends List<T>
{

    public ChartDataList(IChartData chartData)
    {
        if (chartData == null)
        {
            throw new ArgumentNullException("chartData argument can't be null");
        }
        // The cast throws ClassCastException when the given IChartData is not a ChartData.
        this.chartData = (ChartData)chartData;
    }

    private ChartData chartData;

    @Override
    public final void addItem(T item)
    {
        super.addItem(item);
    }

    @Override
    public final void insertItem(int index, T item)
    {
        super.insertItem(index, item);
    }

    @Override
    public final boolean removeItem(T item)
    {
        return super.removeItem(item);
    }
}
