/*
 * Models one category level of a chart data point when categories are grouped into several levels.
 * Each level reaches its point through the owning manager and locates it among the level's
 * category ranges, whose keys are the point indices where a group starts. Level 0 shares the
 * point's own format and label. A higher level owns them only when its point starts a group;
 * otherwise it borrows them from the group's first point. Fill and effect fall through to
 * higher-numbered levels and finally to an automatic format built from the point's group position.
 */
package com.aspose.slides;

/**
 
 Represents chart data point level.
*/
public class ChartDataPointLevel implements IChartDataPointLevel, IHasParent
{
	/**
	 * levelIndex is stored apart from the constructor's level, and only level drives the format,
	 * label and range lookups in this class.
	 */
	final void setLevelIndex(int value)
	{
		this.levelIndex = value;
	}
	
	final void setVisible(boolean value)
	{
		this.visible = value;
	}
	
	/**
	 
	 The constructor of a new ChartDataPointLevel instance.
	*/
	ChartDataPointLevel(ChartDataPointLevelsManager manager, int level)
	{
		this.manager = manager;
		this.level = level;
	}
	private ChartDataPointLevelsManager manager;
	
	/**
	        Returns parent data point.
	*/
	final ChartDataPoint getParentPoint()
	{
		// Resolved through the manager on each call, so every lookup below uses the point's
		// current position in its collection.
		return (ChartDataPoint)((manager).getParent_Immediate());
	}
	
	private int levelIndex;
	final int getLevelIndex()
	{
		return levelIndex;
	}
	
	/**
	        Represents parent level for this data point level.
	 It is potentially a level for another data point.
	*/
	final IChartDataPointLevel getParentLevel()
	{
		int pIndex = getParentPoint().getCollection().indexOf(getParentPoint());
		com.aspose.slides.Collections.Generic.List<com.aspose.slides.Collections.Generic.KeyValuePair<Integer,String>> lRanges = ((com.aspose.slides.ChartCategoryCollection)getParentPoint().getCollection().getSeries().getChart().getChartData().getCategories()).getLevelRanges(level);
		int parentPtLevelIndex = 0;
		// Keeps the last range start not beyond the point, relying on ascending keys: with keys 0,
		// 3, 5 and point 4 the loop keeps 0, then 3, stops at 5, and the level comes from point 3.
		for (int i = 0; i < lRanges.size() && lRanges.get_Item(i).getKey() <= pIndex; i += 1)
		{
			parentPtLevelIndex = lRanges.get_Item(i).getKey();
		}
		return getParentPoint().getCollection().get_Item(parentPtLevelIndex).getDataPointLevels().get_Item(level);
	}
	
	private boolean visible = true;
	
	/**
	        Represents a reference to a {@link com.aspose.slides.Format} object that specifies the line style of this data point.
	*/
	private Format formatCache;
	public final IFormat getFormat()
	{
		if (level == 0)
		{
			// Level 0 returns the point's own Format, so edits made here change the point itself.
			return getParentPoint().getFormat();
		}
		else if (isOwnLevel())
		{
			// Only a level whose point starts a group allocates a Format; other points in the
			// group resolve to that first point's instance, so one edit formats the whole group.
			if (formatCache == null)
			{
				formatCache = new Format(this);
			}
			return formatCache;
		}
		else
		{
			return getParentLevel().getFormat();
		}
	}
	
	/**
	        Represents a reference to the data label object for a formatted data point.
	*/
	private DataLabel labelCache;
	public final IDataLabel getLabel()
	{
		if (level == 0)
		{
			return getParentPoint().getLabel();
		}
		else if (isOwnLevel())
		{
			if (labelCache == null)
			{
				labelCache = new DataLabel(this);
			}
			return labelCache;
		}
		else
		{
			return getParentLevel().getLabel();
		}
	}
	
	/**
	        The parent {@link com.aspose.slides.ChartDataPointLevelsManager} collection object.
	*/
	public final IHasParent getParent_Immediate()
	{
		return manager;
	}
	
	private int level = 0;
	
	/**
	 
	 Checks whether this level has own formatting.
	*/
	final boolean isOwnLevel()
	{
		int pIndex = getParentPoint().getCollection().indexOf(getParentPoint());
		if (pIndex == 0)
		{
			// The first point always has own format.
			return true;
		}
		else
		{
			com.aspose.slides.ChartCategoryCollection categories = (com.aspose.slides.ChartCategoryCollection)getParentPoint().getCollection().getSeries().getChart().getChartData().getCategories();
			// Case when points counts more than categories
			if (categories.size() < pIndex + 1)
			{
				return false;
			}
	
			com.aspose.slides.Collections.Generic.List<com.aspose.slides.Collections.Generic.KeyValuePair<Integer,String>> lRanges = categories.getLevelRanges(level);
	
			// A level is its own only if some range at this level starts exactly at this point:
			// with keys 0, 3, 5, point 3 is own and point 4 is not.
			for (int i = 0; i < lRanges.size(); i++)
			{
				if (lRanges.get_Item(i).getKey() == pIndex)
				{
					return true;
				}
			}
			return false;
		}
	}
	
	// Without a defined fill, falls back to the next level, then to the automatic format.
	final FillFormat getFillFormat()
	{
		if (getFormat().getFill().getFillType() == com.aspose.slides.FillType.NotDefined)
		{
			if (manager.getCount() > level + 1)
			{
				return ((ChartDataPointLevel)manager.get_Item(level + 1)).getFillFormat();
			}
		}
	
		if (getFormat().getFill().getFillType() == com.aspose.slides.FillType.NotDefined)
		{
			return (FillFormat)computeFormat().getFill();
		}
		else
		{
			return (FillFormat)getFormat().getFill();
		}
	}
	
	final IEffectFormat getEffectFormat()
	{
		// The fill type, not the effect, decides the fallback, so this level's effect is used
		// whenever its fill is defined.
		if (getFormat().getFill().getFillType() == com.aspose.slides.FillType.NotDefined)
		{
			if (manager.getCount() > level + 1)
			{
				return ((ChartDataPointLevel)manager.get_Item(level + 1)).getEffectFormat();
			}
		}
	
		if (getFormat().getFill().getFillType() == com.aspose.slides.FillType.NotDefined)
		{
			return computeFormat().getEffect();
		}
		else
		{
			return getFormat().getEffect();
		}
	}
	
	// Automatic format of this level, created once and cached.
	final IFormat computeFormat()
	{
		if (cachedFormat == null)
		{
			com.aspose.slides.Chart chart = (com.aspose.slides.Chart)getParentPoint().getCollection().getSeries().getChart();
			com.aspose.slides.ChartData cd = (com.aspose.slides.ChartData)chart.getChartData();
	
			com.aspose.slides.ChartCategoryCollection categories = (com.aspose.slides.ChartCategoryCollection)cd.getCategories();
	
			int levelsCount = 0;
			int pIndex = getParentPoint().getCollection().indexOf(getParentPoint());
	
			if (categories.size() == 0)
			{
				// With no categories, the format is indexed by the point's position among all
				// points of the series.
				return cachedFormat = chart.getChartTypeProvider().getPointFormatFactory().createPointFormat(this, pIndex, getParentPoint().getCollection().size());
			}
	
			if (cd.getDataSource().getSourceType() != 2)
			{
				levelsCount = ((com.aspose.slides.ChartCategory)categories.get_Item(0)).getLevelSource().getLevelCount();
			}
			else
			{
				levelsCount = categories.getGroupingLevelCount();
			}
			// Turns the level count into the index of the last level, whose ranges give the group
			// this point falls in.
			levelsCount -= 1;
			com.aspose.slides.Collections.Generic.List<com.aspose.slides.Collections.Generic.KeyValuePair<Integer,String>> lRanges = categories.getLevelRanges(levelsCount);
	
			int index = 0;
			for (int i = 0; i < lRanges.size(); i++)
			{
				// Keeps the last range whose start is not past the point: with keys 0, 2 and point
				// 3, index becomes 1 and counts is 2.
				if (pIndex >= lRanges.get_Item(i).getKey())
				{
					index = i;
				}
			}
			int counts = lRanges.size();
			cachedFormat = chart.getChartTypeProvider().getPointFormatFactory().createPointFormat(this, index, counts);
		}
		return cachedFormat;
	}
	
	private IFormat cachedFormat;
	
	final String getCategoryLabel()
	{
		int pIndex = getParentPoint().getCollection().indexOf(getParentPoint());
		com.aspose.slides.Collections.Generic.List<com.aspose.slides.Collections.Generic.KeyValuePair<Integer,String>> lRanges = ((com.aspose.slides.ChartCategoryCollection)((com.aspose.slides.ChartData)getParentPoint().getCollection().getSeries().getChart().getChartData()).getCategories()).getLevelRanges(level);
		int parentLevelIndex = 0;
		// Same search as getParentLevel but keeps the range's position rather than its key, so its
		// label can be read: with keys 0, 3, 5 and point 4 it picks range 1.
		for (int i = 0; i < lRanges.size() && pIndex >= lRanges.get_Item(i).getKey(); i += 1)
		{
			parentLevelIndex = i;
		}
		return lRanges.get_Item(parentLevelIndex).getValue();
	}
}
