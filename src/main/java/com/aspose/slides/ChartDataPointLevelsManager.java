package com.aspose.slides;

/**
 
 Represents chart data point levels manager.
*/
public class ChartDataPointLevelsManager implements IChartDataPointLevelsManager, IHasParent
{
	/**
	        Returns count of levels.
	*/
	public final int getCount()
	{
		return levels.size();
	}
	
	/**
	 
	 The constructor of a new ChartDataPointLevelsManager instance.
	*/
	ChartDataPointLevelsManager(ChartDataPoint dataPoint)
	{
		this.dataPoint = dataPoint;
		com.aspose.slides.ChartCategoryCollection categories = (com.aspose.slides.ChartCategoryCollection)((com.aspose.slides.ChartData)dataPoint.getCollection().getSeries().getChart().getChartData()).getCategories();
	
		levels = new com.aspose.slides.Collections.Generic.List<ChartDataPointLevel>();
	
		// With no categories there is still one level, level 0. Otherwise there is one level per
		// category grouping level.
		if (categories.size() == 0)
		{
			levels.addItem(new ChartDataPointLevel(this, 0));
		}
		else
		{
			for (int i = 0; i < categories.getGroupingLevelCount(); i++)
			{
				levels.addItem(new ChartDataPointLevel(this, i));
			}
		}
	}
	
	private com.aspose.slides.Collections.Generic.List<ChartDataPointLevel> levels;
	
	private ChartDataPoint dataPoint;
	
	/**
	        The parent {@link com.aspose.slides.ChartDataPoint} object.
	*/
	public final IHasParent getParent_Immediate()
	{
		return dataPoint;
	}
	
	/**
	        Returns a reference to a data point level by its index.
	*/
	public final IChartDataPointLevel get_Item(int index)
	{
		// Negative indexes throw, while indexes past the count return null.
		if (index < 0)
		throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("level must be >= 0");
		if (index >= levels.size())
		return null;
		// A null slot is filled with a new level on first access.
		if (levels.get_Item(index) == null)
		{
			levels.set_Item(index, new ChartDataPointLevel(this, index));
		}
		return levels.get_Item(index);
	}
}
