package com.aspose.slides;

/**
*  Represents individual data point in a {@link com.aspose.slides.ChartSeries} object.
*/
public class ChartDataPoint implements IChartDataPoint, IHasParent
{
	/**
	 * Each holder is created on first request and then reused for the life of the point.
	 */
	final ChartPointValue getThrowsHolder()
	{
		if (throwsHolder == null)
		{
			throwsHolder = new ChartPointValue();
		}
		return throwsHolder;
	}
	private ChartPointValue throwsHolder;
	/**
	 * True only when the series is a pie or doughnut series, or the only series in its group, and
	 * it also has varied colors, a series-indexed chart type and a chart style of 7 or less.
	 */
	final boolean isPieOrSingleSeriesVaried()
	{
		com.aspose.slides.ChartSeries series = getCollection().getSeries();
		com.aspose.slides.Chart chart = (com.aspose.slides.Chart)series.getChart();
		return (ChartTypeCharacterizer.isChartTypePie(series.getType()) || ChartTypeCharacterizer.isChartTypeDoughnut(series.getType()) || series.getParentSeriesGroup().getSeries().size() == 1) && series.isColorVaried() && chart.getChartTypeProvider().isSeriesIndexed() && chart.getStyle() <= 7;
	}
	
	final boolean getColorVariedFlag()
	{
		return colorVaried;
	}
	private boolean colorVaried;
	
	/**
	 * Returns the field as is, so it is null until getFormat() or setFormat() has assigned one.
	 */
	final IFormat getFormatCache()
	{
		return format;
	}
	
	private Format format;
	
	final void setActualX(float value)
	{
		this.actualX = value;
	}
	
	private float actualX;
	
	final void setColorVaried(boolean value)
	{
		this.colorVaried = value;
	}
	
	final ChartPointValue getNativeHolder()
	{
		if (nativeHolder == null)
		{
			nativeHolder = new ChartPointValue();
		}
		return nativeHolder;
	}
	private ChartPointValue nativeHolder;
	
	final ChartPointExtensionData getPointCache()
	{
		return pointCache;
	}
	/**
	 * Created with the point, so getPointCache() never returns null.
	 */
	private ChartPointExtensionData pointCache = new ChartPointExtensionData();
	
	/**
	 
	 Sets width of the data point in the chart context space units.
	*/
	final void setActualWidth(float value)
	{
		this.actualWidth = value;
	}
	
	private float actualWidth;
	final ChartPointValue getPublicHolder()
	{
		if (publicHolder == null)
		{
			publicHolder = new ChartPointValue();
		}
		return publicHolder;
	}
	private ChartPointValue publicHolder;
	/**
	 * Null until getMarker() has been called.
	 */
	final IMarker getMarkerCache()
	{
		return marker;
	}
	
	private Marker marker;
	final void setActualY(float value)
	{
		this.actualY = value;
	}
	
	private float actualY;
	
	/**
	 
	 Collection where current data point belongs to.
	*/
	final ChartDataPointCollection getCollection()
	{
		return collection;
	}
	private ChartDataPointCollection collection;

	/**
	 
	 The constructor of a new ChartDataPoint instance.
	*/
	ChartDataPoint(ChartDataPointCollection cDataPoints)
	{
		this.collection = cDataPoints;

		// The setting is copied from the series once. Later changes to the series do not reach
		// existing points.
		setInvertIfNegative(cDataPoints.getSeries().getInvertIfNegative());
	}
	
	/**
	 
	 Sets height of the data point in the chart context space units.
	*/
	final void setActualHeight(float value)
	{
		this.actualHeight = value;
	}
	
	private float actualHeight;
	
	public final float getActualHeight()
	{
		/*Returns data point's height in chart context space units.*/
		return actualHeight;
	}
	public final float getActualWidth()
	{
		/*Returns data point's width in chart context space units.*/
		return actualWidth;
	}
	public final float getActualX()
	{
		/*Returns data point's X coordinate in chart context normalized coordinates.*/
		return actualX;
	}
	public final float getActualY()
	{
		/*Returns data point's Y coordinate in chart context normalized coordinates.*/
		return actualY;
	}
	
	/**
	        Returns a value that specifies the default color of the data point.
	 The value of color is read-only.
	*/
	public final Integer getAutomaticDataPointColor()
	{
		return (Integer)com.aspose.slides.internal.drawing.Color.toInteger(getAutomaticColor());
	}
	
	/**
	        Returns the range value of the "bubble size" dimension of a bubble chart data point.
	 This value is read-only.
	*/
	private DoubleChartValue bubbleSize;
	/**
	 * Value wrappers are created on first access against the matching data of the collection and
	 * reused afterwards.
	 */
	public final IDoubleChartValue getBubbleSize()
	{
		if (bubbleSize == null)
		{
			bubbleSize = new DoubleChartValue(this, getCollection().getBubbleSizeData(), true);
		}
		return bubbleSize;
	}
	
	/**
	        Returns the range value of the color value.
	 This value is read-only.
	*/
	private DoubleChartValue colorValue;
	public final IDoubleChartValue getColorValue()
	{
		if (colorValue == null)
		{
			colorValue = new DoubleChartValue(this, getCollection().getColorValueData(), true);
		}
		return colorValue;
	}
	
	/**
	        Returns a data point levels manager.
	*/
	private IChartDataPointLevelsManager dataPointLevels;
	public final IChartDataPointLevelsManager getDataPointLevels()
	{
		// Only series of types 74 and 75 have levels; every other type gets null.
		if (collection.getSeries().getType() != 74 && collection.getSeries().getType() != 75)
		{
			return null;
		}
		if (dataPointLevels == null)
		{
			dataPointLevels = new ChartDataPointLevelsManager(this);
		}
		return dataPointLevels;
	}
	
	/**
	        Returns custom error bars values.
	*/
	private ErrorBarsCustomValues errorBarsCustomValues;
	public final IErrorBarsCustomValues getErrorBarsCustomValues()
	{
		if (errorBarsCustomValues == null)
		{
			errorBarsCustomValues = new ErrorBarsCustomValues(this);
		}
		return errorBarsCustomValues;
	}
	
	/**
	        Represents an explosion setting for the data point in a pie chart.
	*/
	private int explosion = -1;
	/**
	 * Starts at -1 until set, and the setter stores any value without a check.
	 */
	public final int getExplosion()
	{
		return explosion;
	}
	public final void setExplosion(int value)
	{
		explosion = value;
	}
	
	/**
	        Returns a reference to a {@link com.aspose.slides.Format} object that specifies the line style of this data point.
	*/
	public final IFormat getFormat()
	{
		if (format == null)
		{
			format = new Format(this);
		}
		return format;
	}
	public final void setFormat(IFormat value)
	{
		// Only a Format passes the cast, and other IFormat implementations throw a
		// ClassCastException. Null clears the field, and the next getFormat() builds a new one.
		format = (Format)value;
	}
	
	/**
	        A boolean value that specifies whether or not a data point's fill is inverted when the value for the data 
	 point is negative.
	*/
	private boolean invertIfNegative;
	public final boolean getInvertIfNegative()
	{
		return invertIfNegative;
	}
	public final void setInvertIfNegative(boolean value)
	{
		invertIfNegative = value;
	}
	
	/**
	        Represents a reference to the data label object for a formatted data point.
	*/
	private DataLabel label;
	public final IDataLabel getLabel()
	{
		if (label == null)
		{
			label = new DataLabel(this);
		}
		return label;
	}
	
	/**
	        Represents a reference to the marker object for a formatted data point.
	*/
	public final IMarker getMarker()
	{
		if (marker == null)
		{
			marker = new Marker(this, collection.getSeries());
		}
		return marker;
	}
	
	/**
	        The parent data point collection object.
	*/
	public final IHasParent getParent_Immediate()
	{
		return collection;
	}
	
	/**
	        Returns a reference to the {@link com.aspose.slides.LegendEntryProperties} object related to this data point.
	*/
	private LegendEntryProperties relatedLegendEntry;
	public final ILegendEntryProperties getRelatedLegendEntry()
	{
		if (relatedLegendEntry == null)
		{
			relatedLegendEntry = new LegendEntryProperties(this);
		}
		return relatedLegendEntry;
	}
	
	/**
	        A boolean value that specifies whether or not the data point is set as total.
	*/
	private boolean setAsTotal;
	public final boolean getSetAsTotal()
	{
		return setAsTotal;
	}
	public final void setSetAsTotal(boolean value)
	{
		setAsTotal = value;
	}
	
	/**
	        Returns a reference to the data point's value.
	*/
	private DoubleChartValue value;
	public final IDoubleChartValue getValue()
	{
		if (value == null)
		{
			value = new DoubleChartValue(this, getCollection().getValueData(), true);
		}
		return value;
	}
	
	/**
	        Returns the size value of the data point.
	*/
	private DoubleChartValue sizeValue;
	public final IDoubleChartValue getSizeValue()
	{
		if (sizeValue == null)
		{
			sizeValue = new DoubleChartValue(this, getCollection().getSizeData(), true);
		}
		return sizeValue;
	}
	
	/**
	        Returns {@link com.aspose.slides.ChartDataPoint} object's X value.
	 This value is read-only.
	*/
	private StringOrDoubleChartValue xValue;
	public final IStringOrDoubleChartValue getXValue()
	{
		if (xValue == null)
		{
			xValue = new StringOrDoubleChartValue(this, getCollection().getXValueData(), true);
		}
		return xValue;
	}
	
	/**
	        Returns {@link com.aspose.slides.ChartDataPoint} object's Y value.
	 This value is read-only.
	*/
	private DoubleChartValue yValue;
	public final IDoubleChartValue getYValue()
	{
		if (yValue == null)
		{
			yValue = new DoubleChartValue(this, getCollection().getYValueData(), true);
		}
		return yValue;
	}
	
	public final boolean isBubble3D()
	{
		return bubble3D;
	}

	public final void setBubble3D(boolean value)
	{
		bubble3D = value;
	}
	
	private boolean bubble3D;
	
	final ChartPointValue getReturnHolder()
	{
		if (returnHolder == null)
		{
			returnHolder = new ChartPointValue();
		}
		return returnHolder;
	}
	private ChartPointValue returnHolder;
	
	// Solid series fill first, then the automatic point format, then the palette or the series' automatic color.
	com.aspose.slides.internal.drawing.Color getAutomaticColor()
	{
		IColorFormat colorFormat = null;
		
		com.aspose.slides.ChartSeries series = getCollection().getSeries();
		com.aspose.slides.Chart chart = (com.aspose.slides.Chart)series.getChart();
		
		// The palette is asked for with the chart style plus one; for example, chart style 2 is
		// passed as 3.
		int style = chart.getStyle() + 1;
		// A solid series fill takes priority over the automatic point format and varied colors.
		if (series.getFormat().getFill().getFillType() == FillType.Solid)
		{
			return ((com.aspose.slides.ColorFormat)series.getFormat().getFill().getSolidFillColor()).getColor();
		}
	
		// A null from getFormatByIndex means no automatic point format applies, and the palette or
		// series color is used instead.
		if (getFormatByIndex() != null)
		{	
			colorFormat = getFormatByIndex().getFill().getSolidFillColor();
			return ((com.aspose.slides.ColorFormat)colorFormat).getColor();
		}
		if (series.isColorVaried() && (ChartTypeCharacterizer.isChartTypePie(series.getType()) || ChartTypeCharacterizer.isChartTypeDoughnut(series.getType()) || series.getParentSeriesGroup().getSeries().size() == 1))
		{
			int index = getCollection().indexOf(this);
			// The palette holds one color per data point of the series and is indexed by this
			// point's position, so the point must still be in its collection.
			return ColorPalette.getColors(chart, style, series.getDataPoints().size())[index];
		}
		else
		{
			return series.getAutomaticFillColor();
		}
	}
	
	/**
	 
	 Removes the data point from its series.
	*/
	public final void remove()
	{
		if (getCollection() == null)
		throw new com.aspose.slides.PptxEditException("Data point is already removed from series.");
		// Refresh and removal happen as one step for any code locking the same sync root.
		synchronized (getCollection().getSyncRoot())
		{
			com.aspose.slides.ChartData cData = (com.aspose.slides.ChartData)getCollection().getSeries().getChart().getChartData();
			// The data source is refreshed before the point leaves the collection, except for
			// source type 2.
			if (cData.getDataSource().getSourceType() != 2)
			{
				cData.getDataSource().refresh();
			}
			getCollection().remove(this);
			// Clearing the collection marks the point as removed. A second remove() throws, and
			// members that go through getCollection() fail with a NullPointerException.
			collection = null;
		}
	}
	
	final ChartPointValue getStaticHolder()
	{
		if (staticHolder == null)
		{
			staticHolder = new ChartPointValue();
		}
		return staticHolder;
	}
	private ChartPointValue staticHolder;
	
	// Automatic format of the point, cached per index and count; null when the chart has none.
	final IFormat getFormatByIndex()
	{
		
		ChartDataPointCollection collection = getCollection();
		com.aspose.slides.ChartSeries series = getCollection().getSeries();
		com.aspose.slides.Chart chart = (com.aspose.slides.Chart)series.getChart();
		int autoFmtIndex = -1;
		int autoFmtCount = -1;
	
		if (isPieOrSingleSeriesVaried())
		{
			autoFmtIndex = collection.indexOf(this);
			autoFmtCount = collection.size();
			// The cache key is the point's position and the collection size. Inserting or removing
			// points changes either one and forces a new format.
			if ((cachedFormat == null) || (cachedIndex != autoFmtIndex) || (cachedCount != autoFmtCount))
			{
				cachedIndex = autoFmtIndex;
				cachedCount = autoFmtCount;
				cachedFormat = chart.getChartTypeProvider().getPointFormatFactory().createPointFormat(this,autoFmtIndex,autoFmtCount);
			}
			return cachedFormat;
		}
		else if (chart.getChartTypeProvider().isSeriesIndexed())
		{
			// Here the format follows the series' position among the chart's series, so all points
			// of one series share it.
			autoFmtIndex = chart.getChartData().getSeries().indexOf(series);
			autoFmtCount = chart.getChartData().getSeries().size();
			// For series type 79 the format index becomes a per-point class: 2 for a total, 1
			// for a negative value, 0 otherwise (zero counts as non-negative). The count stays
			// the series count.
			if (collection.getSeries().getType() == 79)
			{
				double value;
				// Unless the source type is 2, the value comes from the raw imported holder
				// rather than from getValue().
				if (((ChartData)chart.getChartData()).getDataSource().getSourceType() != 2)
					value = com.aspose.slides.internal.runtime.TypeHelper.convert(getImportHolder().getRawValue(), double.class).doubleValue();
				else
					value = getValue().toDouble();

				if (getSetAsTotal())
				{
					autoFmtIndex = 2;
				}
				else if (value < 0.0)
				{
					autoFmtIndex = 1;
				}
				else
				{
					autoFmtIndex = 0;
				}
			}
			if ((cachedFormat == null) || (cachedIndex != autoFmtIndex) || (cachedCount != autoFmtCount))
			{
				cachedIndex = autoFmtIndex;
				cachedCount = autoFmtCount;
				cachedFormat = chart.getChartTypeProvider().getPointFormatFactory().createPointFormat(this,autoFmtIndex,autoFmtCount);
			}
			return cachedFormat;
		}
		return null;
	}
	private int cachedIndex = -1;
	private int cachedCount = -1;
	private IFormat cachedFormat;
	
	private ChartPointValue switchHolder;
	final ChartPointValue getSwitchHolder()
	{
		if (switchHolder == null)
		{
			switchHolder = new ChartPointValue();
		}
		return switchHolder;
	}

	final ChartPointValue getBooleanHolder()
	{
		if (booleanHolder == null)
		{
			booleanHolder = new ChartPointValue();
		}
		return booleanHolder;
	}

	private ChartPointValue booleanHolder;

	final ChartPointValue getImportHolder()
	{
		if (importHolder == null)
		{
			importHolder = new ChartPointValue();
		}
		return importHolder;
	}

	private ChartPointValue importHolder;

	final ChartPointValue getDefaultHolder()
	{
		if (defaultHolder == null)
		{
			defaultHolder = new ChartPointValue();
		}
		return defaultHolder;
	}
	private ChartPointValue defaultHolder;
	final ChartPointValue getExtendsHolder()
	{
		if (extendsHolder == null)
		{
			extendsHolder = new ChartPointValue();
		}
		return extendsHolder;
	}
	private ChartPointValue extendsHolder;
}
