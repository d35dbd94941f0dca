package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * Represents the collection of chart series.
*/
public class ChartSeriesCollection
    extends Object
    implements IChartSeriesReadonlyCollection
{
    /**
     * Gets the series.
     * @param index The index.
     * @return The series.
    */
    @Override
    public final IChartSeries get_Item(int index)
    {
        return seriesList.get_Item(index);
    }
    
    /**
     * Gets an object that can be used to synchronize access to the ICollection.
     * @return This collection.
    */
    @Override
    public final Object getSyncRoot()
    {
        // Returns the collection itself, so locking on the sync root uses the same monitor as
        // locking this object.
        return this;
    }
    
    /**
     * Gets a value indicating whether access to the ICollection is synchronized (thread safe).
     * @return Always false.
    */
    @Override
    public final boolean isSynchronized()
    {
        // Nothing here locks, so threads sharing the collection must synchronize themselves.
        return false;
    }
    
    /**
     * Gets the number of elements contained in the ICollection.
     * @return The number of series.
    */
    @Override
    public final int size()
    {
        return seriesList.size();
    }
    
    /**
     * 
     * @return  An iteratorJava object that can be used to iterate through the collection.
    */
    @Override
    public final IGenericEnumerator<IChartSeries> iterator()
    {
        return seriesList.iterator();
    }
    
    /**
     * 
     * @return  An iteratorJava object that can be used to iterate through the collection.
    */
    @Override
    public final IGenericEnumerator<IChartSeries> iteratorJava()
    {
        return seriesList.iteratorJava();
    }
    
    /**
     * Copies to.
     * @param array The array.
     * @param index The index.
    */
    @Override
    public final void copyTo(com.aspose.slides.ms.System.ArrayBase array, int index)
    {
        seriesList.copyTo(array, index);
    }
    
    ChartSeriesCollection(ChartSeriesGroup group)
    {
        this.group = group;
    }
    
    final void attach(ChartSeries series)
    {
        // The series is linked to the group fixed at construction before it joins the list, so
        // every listed series points back to that group.
        series.setGroup(group);
        seriesList.addItem(series);
    }
    
    final void detach(ChartSeries series)
    {
        // Passes null so the series is unlinked from the group before it leaves the list.
        series.setGroup(null);
        seriesList.removeItem(series);
    }
    
    private List<IChartSeries> seriesList = new List<IChartSeries>();
    private ChartSeriesGroup group;
}
