/*
 * Base for a chart data value whose data source type lives either in a shared ValueHolder or in
 * the object's own field. When a holder is given, reads and writes go through it, so every value
 * sharing that holder sees the same type. With the centralized restriction, setDataSourceType
 * always throws and the type can only change through the holder. The owning chart is found from
 * the parent on first use and cached.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.InvalidOperationException;

/**
 * 
 * Represents data value common for ChartData and  data point.
 * <p>See {@link com.aspose.slides.IChartSeries#getXValues()}</p>
 * <p>See {@link com.aspose.slides.IChartSeries#getYValues()}</p>
 * <p>See {@link com.aspose.slides.IChartSeries#getBubbleSizes()}</p>
 * <p>See {@link com.aspose.slides.IChartSeries#getZValues()}</p>
**/
public abstract class BaseChartValue implements IBaseChartValue, ParentContainer
{
    ParentContainer parent;
    private Chart chart;
    /**
     * When true, setDataSourceType always throws.
     */
    private boolean centralizedTypeChanging;
    /**
     * A shared holder; when non-null it overrides the dataSourceType field for both reading and
     * writing.
     */
    private ValueHolder dataSourceTypeHolder;
    private int dataSourceType; 
    
    BaseChartValue(ParentContainer parent, ValueHolder dataSourceTypeHolder, boolean centralizedRestriction)
    {
        if (centralizedTypeChanging && dataSourceTypeHolder == null)
        {
            throw new ArgumentException(com.aspose.slides.ms.System.StringHelper.concat("centralizedTypeChangingRestriction paranenter is true "
            , "and so dataSourceTypeHolder can't be null"));
        }
        this.parent = parent;
        this.centralizedTypeChanging = centralizedRestriction;
        this.dataSourceTypeHolder = dataSourceTypeHolder;
    }

    final Chart getChart()
    {
        if(chart == null)
        {
            // The one-element array carries ComponentResolver's result back, and the cached chart
            // avoids repeated lookups.
            Chart[] chart = new Chart[] { this.chart };
            ComponentResolver.resolveComponent(Chart.class, this.parent, chart);
            this.chart = chart[0];
        }
        return this.chart;
    }
    
    @Override
    public abstract Object getData();

    @Override
    public final int getDataSourceType()
    {
        if(dataSourceTypeHolder != null)
        {
            return dataSourceTypeHolder.getValue();
        }
        else
        {
            return dataSourceType;
        }
    }
    
    @Override
    public final ParentContainer getParent_Immediate()
    {
        return parent;
    }
    
    @Override
    public abstract void setData(Object obj);
    
    @Override
    public final void setDataSourceType(int value)
    {
        if (centralizedTypeChanging)
        {
             // The centralized restriction forbids changing the type through any single value.
             throw new InvalidOperationException(com.aspose.slides.ms.System.StringHelper.concat("This BaseChartValue instance is created with ", 
                "CentralizedTypeChangingRestriction and so DataSourceType is ", 
                "centralized managed with dataSourceTypeHolder whitch is passed as parameter into constructor."));
        }
        if(dataSourceTypeHolder != null)
        {
            dataSourceTypeHolder.setValue(value);
        }
        else
        {
            dataSourceType = value;
        }
    }
}
