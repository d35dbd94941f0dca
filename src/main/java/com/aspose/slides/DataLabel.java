/*
 * Models one data label of a chart series: its format, an optional override text frame, its
 * laid-out position and size, and the text it shows. Each constructor records the parent and the
 * series, then runs initializeLabel, which creates the DataLabelFormat and may copy the series'
 * default label format into it. getActualLabelText returns the override frame's text if there is
 * any; otherwise it joins the pieces enabled in the format. Each piece finds its data point by
 * this label's index in the series' label collection.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.EnumConverter;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

/**
 Represents a single data label on a chart. 
*/
public class DataLabel implements IDataLabel, IHasParent {

    /**
     * The actual position and size are written by the package setters and returned unchanged. They
     * are kept apart from the editable bounds held in _bounds.
     */
    private float actualX;
    private float actualY;
    private DataLabelFormat dataLabelFormat;
    private float actualWidth;
    /**
     * Created on the first call to getBounds. getBoundsField returns it without creating it, so it
     * can be null.
     */
    private ChartRenderInfo _bounds;
    private float actualHeight;
    /**
     * Override text frame, created on demand by getTextFrameForOverriding. getTextFrameField
     * returns it without creating it.
     */
    private TextFrame textFrame;
    private IHasParent parent;
    private ChartSeries series;
    /**
     * Set eagerly only by the SeriesPoint constructor. The other constructors leave it null until
     * getValueCellOrCreate runs.
     */
    private ValueCell valueCell;
	/**
	 * Set through setText and read back by getText2; getActualLabelText does not use it.
	 */
	private String labelText;
    
    DataLabel(ChartDataPointLevel dataPointLevel)
	{
		this.parent = dataPointLevel;
		// The series is reached through the parent point's collection. It must be set before
		// initializeLabel runs, because that method reads the series' labels.
		this.series = dataPointLevel.getParentPoint().getCollection().getSeries();
		initializeLabel();
	}
	
    /** Instantiates new data label
	 
	 @param chartDataPoint 
	*/
	public DataLabel(IChartDataPoint chartDataPoint)
	{
		// Casts the argument to IHasParent and to ChartDataPoint, so an IChartDataPoint of any
		// other class fails with ClassCastException.
		this.parent = (IHasParent)chartDataPoint;
		this.series = ((ChartDataPoint)chartDataPoint).getCollection().getSeries();
		initializeLabel();
	}

    DataLabel(SeriesPoint seriesPoint) {
        this.parent = seriesPoint;
        this.series = seriesPoint.getSeries();
        valueCell = new ValueCell(parent);
        initializeLabel();
    }

    private ValueCell getValueCellOrCreate() {
        if (valueCell == null) {
            valueCell = new ValueCell(parent);
        }
        return valueCell;
    }
    
    /** Adds textFrame for data label overriding
	 
	 @param text 
	 @return Text frame of data label. 
	*/
    @Override
    public final ITextFrame addTextFrameForOverriding(String text)
	{
		((ParagraphCollection)getTextFrameForOverriding().getParagraphs()).setText(text);
		// textFrame is non-null here because getTextFrameForOverriding created it above if it was
		// missing.
		return textFrame;
	}

    final ChartSeries getSeries() {
        return series;
    }
    final String getText2() {
		return labelText;
	}
	

    final void setActualX(float actualX) {
        this.actualX = actualX;
    }
    final void copyFormatFrom(IDataLabel alloyDataLabel)
	{
		// dataLabelFormat is assigned in every constructor by initializeLabel, so it is used
		// directly here, as in getTextFormat, hide and isVisible.
		dataLabelFormat.copyFrom(alloyDataLabel.getDataLabelFormat());
	}
	

    final void setText(String labelText) {
		this.labelText = labelText;
	}
	

    final ChartRenderInfo getBoundsField() {
        return _bounds;
    }
    final void setActualWidth(float actualWidth) {
        this.actualWidth = actualWidth;
    }

	/** Gets actual height of data label.
	*/
    @Override
    public final float getActualHeight() {
        return actualHeight;
    }

	/** Gets actual (final) data label text.
	 
	 @return Actual data label text. 
	*/
    @Override
    public final String getActualLabelText() {
		// Override text wins when it is non-empty. Calling getTextFrameForOverriding creates an
		// empty frame if none exists, so reading the label text has that side effect.
		if ((getTextFrameForOverriding() != null) && (! StringUtil.isNullOrEmpty(getTextFrameForOverriding().getText())))
			return getTextFrameForOverriding().getText();

		// Pieces are collected in a fixed order: series name, category, value, then percentage
		// only for pie and doughnut series, and bubble size only for bubble series.
		List<String> strings = new List<String>();
		IDataLabelFormat labelFormat = getDataLabelFormat();

		if (labelFormat.getShowSeriesName())
			strings.addItem(getSeriesNameText());
		if (labelFormat.getShowCategoryName())
			strings.addItem(getCategoryNameText());
		if (labelFormat.getShowValue())
			strings.addItem(getValueText());
		if ((ChartTypeCharacterizer.isChartTypePie(getSeries().getType()) || ChartTypeCharacterizer.isChartTypeDoughnut(getSeries().getType())) && labelFormat.getShowPercentage())
			strings.addItem(getPercentageText());
		if (ChartTypeCharacterizer.isChartTypeBubble(getSeries().getType()) && labelFormat.getShowBubbleSize())
			strings.addItem(getBubbleSizeText());

		String defaultSeparator = "; ";
		// A line break becomes the default only when category and percentage are shown with series
		// name and value hidden. For example, category Q1 and value 10 with no custom separator
		// give "Q1; 10".
		if (!labelFormat.getShowSeriesName()  && labelFormat.getShowCategoryName() && !labelFormat.getShowValue()&& labelFormat.getShowPercentage())
			defaultSeparator = "\n";
		// A non-empty separator from the format overrides either default.
		String separator = !StringUtil.isNullOrEmpty(getDataLabelFormat().getSeparator()) ? getDataLabelFormat().getSeparator() : defaultSeparator;
		return StringUtil.join(separator, ((String[])strings.toArray(new String[0])));
	}

    @Override
    public final float getActualWidth() {
        return actualWidth;
    }

    @Override
    public final float getActualX() {
        return actualX;
    }

    @Override
    public final float getActualY() {
        return actualY;
    }

    private String getBubbleSizeText()
	{
		String bubbleSize = "";
		// position is this label's index among the series' labels and is used as the data point
		// index.
		int position = getSeries().getLabels().indexOf(this);


		if (ChartTypeCharacterizer.isChartTypeBubble(getChart().getType()))
		{
			// With bubble-size source type 0 and a chart data source type other than 2, the size
			// comes from the point's return holder. Otherwise it comes from the bubble-size cell
			// when both the cell and its value exist; failing that, the result stays empty.
			if (TypeHelper.cast(getSeries().getDataPoints(), ChartDataPointCollection.class).getDataSourceTypeForBubbleSizes() == 0 && ((ChartData)getSeries().getChart().getChartData()).getDataSource().getSourceType() != 2)
			{
				bubbleSize = TypeHelper.cast(getSeries().getDataPoints().get_Item(position), ChartDataPoint.class).getReturnHolder().getValue().toString();
			}
			else if (getSeries().getDataPoints().get_Item(position).getBubbleSize().getAsCell() != null && getSeries().getDataPoints().get_Item(position).getBubbleSize().getAsCell().getValue() != null)
			{
				bubbleSize = getSeries().getDataPoints().get_Item(position).getBubbleSize().getAsCell().getValue().toString();
			}
		}

		return bubbleSize;
	}
	
    private String getCategoryNameText() {
		int labelIndex = getSeries().getLabels().indexOf(this);
		String categoryNameText = "";
		// Series that use Y-value coordinates take the category text from the point's X value. It
		// is read from the native holder or from the X-value cell, under the same source-type test
		// as the other pieces.
		if (ChartTypeCharacterizer.isSeriesUsesYValueCoordinate(getSeries().getType()))
		{
			if (TypeHelper.cast(getSeries().getDataPoints(), ChartDataPointCollection.class).getDataSourceTypeForXValues() == 0 && ((ChartData)getSeries().getChart().getChartData()).getDataSource().getSourceType() != 2)
			{
				categoryNameText = TypeHelper.cast(getSeries().getDataPoints().get_Item(labelIndex), ChartDataPoint.class).getNativeHolder().getValue().toString();
			}
			else if (getSeries().getDataPoints().get_Item(labelIndex).getXValue().getAsCell() != null && getSeries().getDataPoints().get_Item(labelIndex).getXValue().getAsCell().getValue() != null)
			{
				categoryNameText = getSeries().getDataPoints().get_Item(labelIndex).getXValue().getAsCell().getValue().toString();
			}
		}
		else
		{
			// For series types 28 and 31, the last label in the collection is named Other.
			if (labelIndex == (getSeries().getLabels().getCount() - 1) && (getSeries().getType() == 28 || getSeries().getType() == 31))
			{
				categoryNameText = "Other";
			}
			else
			{
				List<DataPoint> categories = new List<DataPoint> ();

				// Categories come from the secondary set when the series is plotted on the second
				// axis. They are reduced to leaf categories when there is more than one grouping
				// level.
				if (getSeries().getPlotOnSecondAxis())
				{
					CategoryHelper.buildCategories(getChart().getChartData().getSecondaryCategories(), categories, (Chart)getChart());
					if (getChart().getChartData().getSecondaryCategories().getGroupingLevelCount() > 1)
					{
						CategoryHelper.getLeafCategories(categories);
					}
				}
				else
				{
					CategoryHelper.buildCategories(getChart().getChartData().getCategories(), categories, (Chart)getChart());
					if (getChart().getChartData().getCategories().getGroupingLevelCount() > 1)
					{
						CategoryHelper.getLeafCategories(categories);
					}
				}

				if (labelIndex < categories.size())
				{
					DataPoint point = categories.get_Item(labelIndex);

					// The category's value is formatted with the point's label passed as the
					// format argument.
					categoryNameText = ChartLabelLayout.formatValue(
						point.getValue(), point.getLabel(),
						false
						);
				}
				else
				{
					// Without a matching category, the 1-based label index is used instead. For
					// example, index 4 with three categories gives 5, written in the current
					// culture's format.
					categoryNameText = Int32Helper.toString((labelIndex + 1), CultureHelper.getCurrentCulture());
				}
			}
		}

		return categoryNameText;
	}

    private String getSeriesNameText() {
        // Uses the series' name text when the name source type is 0 and the chart data source type
        // is not 2; otherwise it uses the name object's toString.
        if (getSeries().getName().getDataSourceType() == 0
                && ((ChartData) getSeries().getChart().getChartData()).getDataSource().getSourceType() != 2) {
            return getSeries().getNameText();
        }
        return getSeries().getName().toString();
    }

	/** Gets left edge of data label.
	 
	 @return Left edge of data label.
	*/
	@Override
	public final float getX()
	{
		return getBounds().getX();
	}
	/** Sets left edge of data label.
	 
	 @param value 
	*/
	@Override
	public final void setX(float value)
	{
		getBounds().setX(value);
	}

	/** Gets top edge of data label.
	 
	 @return Top edge of data label. 
	*/
	@Override
	public final float getY()
	{
		return getBounds().getY();
	}
			
	/** Sets top edge of data label.
	 
	 @param value The new value.
	*/
	@Override
	public final void setY(float value)
	{
		getBounds().setY(value);
	}

	/** Gets data label width.
	 
	 @return Data label width.
	*/
	@Override
	public final float getWidth()
	{
		return getBounds().getWidth();
	}
	/**
    * @param value New data label width.
	*/
	@Override
	public final  void setWidth(float value)
	{
		getBounds().setWidth(value);
	}

	/** Gets data label height.
	 
	 @return Data label height.
	*/
	@Override
	public final float getHeight()
	{
		return getBounds().getHeight();
	}
	/**
	 * @param value The new data label height.
	 */
	@Override
	public final  void setHeight(float value)
	{
		getBounds().setHeight(value);
	}

	/** Gets maximum X position of data label.
	 
	 @return Maximum X position.
	*/
	@Override
	public final float getRight()
	{
		return getBounds().getRight();
	}

	/** Gets maximum Y position of data label.
	 
	 @return Maximum Y position.
	*/
	@Override
	public final float getBottom()
	{
		return getBounds().getBottom();
	}

    /**
     * Every bounds getter and setter goes through here, and the ChartRenderInfo for the series'
     * chart is created on first use.
     */
    final ChartRenderInfo getBounds() {
        if (_bounds == null) {
            _bounds = new ChartRenderInfo(series.getChart());
        }
        return _bounds;
    }

    @Override
    public final IChart getChart() {
        return getSeries().getChart();
    }

    @Override
    public final IDataLabelFormat getDataLabelFormat() {
        if (dataLabelFormat == null) {
            this.dataLabelFormat = new DataLabelFormat(this);
        }
        return dataLabelFormat;
    }

    @Override
    public final IHasParent getParent_Immediate() {
        return parent;
    }
    @Override
    public final IPresentation getPresentation() {
        return series.getPresentation();
    }
    @Override
    public final IBaseSlide getSlide() {
        return series.getSlide();
    }

    @Override
    public final IChartTextFormat getTextFormat() {
        return dataLabelFormat.getTextFormat();
    }

	@Override
	public final ITextFrame getTextFrameForOverriding()
	{
			if (textFrame == null) {
				this.textFrame = new TextFrame(this);
			}
			return textFrame;
	}

    final ITextFrame getTextFrameField() {
        return textFrame;
    }

    @Override
    public final IChartDataCell getValueFromCell() {
        // Both value-cell accessors create the value cell on demand through getValueCellOrCreate.
        return getValueCellOrCreate().getCell();
    }

    @Override
    public final void setValueFromCell(IChartDataCell cell) {
        getValueCellOrCreate().setCell((ChartDataCell) cell);
    }

    final void setActualY(float actualY) {
        this.actualY = actualY;
    }

    final void setActualHeight(float actualHeight) {
        this.actualHeight = actualHeight;
    }

    @Override
    public final void hide() {
        // Clears exactly the seven show flags that isVisible tests.
        dataLabelFormat.setShowLegendKey(false);
        dataLabelFormat.setShowValue(false);
        dataLabelFormat.setShowCategoryName(false);
        dataLabelFormat.setShowSeriesName(false);
        dataLabelFormat.setShowPercentage(false);
        dataLabelFormat.setShowBubbleSize(false);
        dataLabelFormat.setShowLabelValueFromCell(false);
    }

    @Override
    public final boolean isVisible() {
        // The label counts as visible when any one of the seven show flags is on, legend key
        // included.
        return dataLabelFormat.getShowLegendKey() || dataLabelFormat.getShowValue() || dataLabelFormat.getShowCategoryName()
                || dataLabelFormat.getShowSeriesName() || dataLabelFormat.getShowPercentage() || dataLabelFormat.getShowBubbleSize()
                || dataLabelFormat.getShowLabelValueFromCell();
    }

    final String getValueText() {
	    String value = "";
	    // dataLabelIndex selects the data point that matches this label's position in the series'
	    // labels.
	    int dataLabelIndex = getSeries().getLabels().indexOf(this);

	    if (ChartTypeCharacterizer.isSeriesUsesValueCoordinate(getSeries().getType())) {
            String labelNumberFormat = getDataLabelFormat().getNumberFormat();
            // An empty or "General" label format falls back to the series' number format for
            // values.
            if (StringUtil.isNullOrEmpty(labelNumberFormat) || "General".equals(labelNumberFormat)) {
                labelNumberFormat = getSeries().getNumberFormatOfValues();
            }

            // Source type 0 with a chart data source type other than 2 formats the import holder
            // value. Otherwise the cell value is returned through its toString, without the number
            // format.
            if (TypeHelper.cast(getSeries().getDataPoints(), ChartDataPointCollection.class)
                    .getDataSourceTypeForValues() == 0 && ((ChartData) getSeries().getChart().getChartData()).getDataSource().getSourceType() != 2) {
                String numberFormat = labelNumberFormat;
                Object importHolderValue = TypeHelper.cast(getSeries().getDataPoints().get_Item(dataLabelIndex), ChartDataPoint.class).getImportHolder().getValue();
                value = ChartLabelLayout.formatValue(importHolderValue, numberFormat, false);
            } else if (getSeries().getDataPoints().get_Item(dataLabelIndex).getValue().getAsCell() != null && getSeries().getDataPoints().get_Item(dataLabelIndex).getValue().getAsCell().getValue() != null) {
                value = getSeries().getDataPoints().get_Item(dataLabelIndex).getValue().getAsCell().getValue().toString();
            }

        } else if (ChartTypeCharacterizer.isSeriesUsesYValueCoordinate(getSeries().getType())) {
            // Y-value series read the public holder or the Y-value cell under the same test. Other
            // series types leave the result empty.
            if (TypeHelper.cast(getSeries().getDataPoints(), ChartDataPointCollection.class).getDataSourceTypeForYValues() == 0 && ((ChartData) getSeries().getChart().getChartData()).getDataSource().getSourceType() != 2) {
                value = TypeHelper.cast(getSeries().getDataPoints().get_Item(dataLabelIndex), ChartDataPoint.class).getPublicHolder().getValue().toString();
            } else if (getSeries().getDataPoints().get_Item(dataLabelIndex).getYValue().getAsCell() != null && getSeries().getDataPoints().get_Item(dataLabelIndex).getYValue().getAsCell().getValue() != null) {
                value = getSeries().getDataPoints().get_Item(dataLabelIndex).getYValue().getAsCell().getValue().toString();
            }
        }
        return value;
    }

    /**
     * Returns an empty string for every type other than pie and doughnut.
     */
    final String getPercentageText() {
        int labelIndex = getSeries().getLabels().indexOf(this);
        if (ChartTypeCharacterizer.isChartTypePie(getSeries().getType()) || ChartTypeCharacterizer.isChartTypeDoughnut(getSeries().getType())) {
            ChartData chartData = (ChartData) getSeries().getChart().getChartData();
            // fractions holds each point's absolute value divided by the signed total of all
            // values.
            double[] fractions = new double[getSeries().getDataPoints().size()];
            double roundedSum = 0.0;
            double total = 0.0;
            for (int i = 0; i < getSeries().getDataPoints().size(); i++) {
                total += chartData.getDataSource().getSourceType() != 2
                        ? Convert.toDouble(TypeHelper.cast(getSeries().getDataPoints().get_Item(i), ChartDataPoint.class).getImportHolder().getValue())
                        : DoubleChartValue.toDouble(getSeries().getDataPoints().get_Item(i).getValue());
            }
            float maxRoundingError = 0.0F;
            int maxErrorIndex = -1;
            for (int i = 0; i < getSeries().getDataPoints().size(); i++) {
                fractions[i] = MathUtil.abs(chartData.getDataSource().getSourceType() != 2
                        ? Convert.toDouble(TypeHelper.cast(getSeries().getDataPoints().get_Item(i), ChartDataPoint.class).getImportHolder().getValue())
                        : DoubleChartValue.toDouble(getSeries().getDataPoints().get_Item(i).getValue())) / total;
                // Each fraction is rounded to two decimals, which is a whole percent. The point
                // with the largest rounding error is remembered; on a tie the earlier index is
                // kept.
                double rounded = MathUtil.round(fractions[i], 2, (short) 1);
                roundedSum += rounded;
                float roundingError = (float) MathUtil.abs(rounded - fractions[i]);
                if (roundingError > maxRoundingError) {
                    maxRoundingError = roundingError;
                    maxErrorIndex = i;
                }
            }
            // keep the rounded percentages from adding up to more than 100%
            if (roundedSum > 1.0 && maxErrorIndex != -1) {
                // Only the worst point is corrected, to its rounded value minus the excess. For
                // example, six equal values give 1/6 each, rounded to 0.17, for a sum of 1.02;
                // point 0 becomes 0.15 while the other points keep 1/6.
                fractions[maxErrorIndex] = MathUtil.round(fractions[maxErrorIndex], 2, (short) 1) - (roundedSum - 1.0);
            }
            // An empty label number format means whole percents through "0%".
            String format = "".equals(getDataLabelFormat().getNumberFormat()) ? "0%" : getDataLabelFormat().getNumberFormat();
            return ChartLabelLayout.formatValue(fractions[labelIndex], format, false);
        }
        return "";
    }

    private void initializeLabel() {
        // Copying happens only when the series' default label format carries the inherited flag;
        // otherwise the new format keeps its own initial values.
        boolean inheritedDefaultLabelFormat = TypeHelper.cast(this.series.getLabels().getDefaultDataLabelFormat(), PVIObject.class).getInheritFlags().isInherited();

        dataLabelFormat = new DataLabelFormat(this);

        if(inheritedDefaultLabelFormat)
        {
        	((Format)dataLabelFormat.getFormat()).copyFrom(series.getLabels().getDefaultDataLabelFormat().getFormat());
            dataLabelFormat.setNumberFormatLinkedToSource(series.getLabels().getDefaultDataLabelFormat().isNumberFormatLinkedToSource());
            dataLabelFormat.setNumberFormat(series.getLabels().getDefaultDataLabelFormat().getNumberFormat());
			dataLabelFormat.setPosition(series.getLabels().getDefaultDataLabelFormat().getPosition());
			dataLabelFormat.setSeparator(series.getLabels().getDefaultDataLabelFormat().getSeparator());
			// The show flags are copied one by one; ShowLabelValueFromCell is not among them.
			dataLabelFormat.setShowBubbleSize(series.getLabels().getDefaultDataLabelFormat().getShowBubbleSize());
			dataLabelFormat.setShowCategoryName(series.getLabels().getDefaultDataLabelFormat().getShowCategoryName());
			dataLabelFormat.setShowLegendKey(series.getLabels().getDefaultDataLabelFormat().getShowLegendKey());
			dataLabelFormat.setShowPercentage(series.getLabels().getDefaultDataLabelFormat().getShowPercentage());
			dataLabelFormat.setShowSeriesName(series.getLabels().getDefaultDataLabelFormat().getShowSeriesName());
			dataLabelFormat.setShowValue(series.getLabels().getDefaultDataLabelFormat().getShowValue());

			// The default text format is copied into a temporary TextFrame, and this label's text
			// format is then copied from that frame.
			TextFrame frame = new TextFrame(this);
            ((ChartTextFormat)series.getLabels().getDefaultDataLabelFormat().getTextFormat()).copyTo(frame);
            ((ChartTextFormat)dataLabelFormat.getTextFormat()).copyFrom(frame);
        }
    }

	/**
	 * Returns an empty string when the position is -1 or is allowed for the series type. Otherwise
	 * it returns a comma-separated list of the LegendDataLabelPosition names allowed for that
	 * type. Series types are grouped, and each group has its own allowed set.
	 */
	static String buildSupportedPositionsMessage(IChartSeries series, int chartLegendPos)
	{
		if (chartLegendPos == -1)
			return "";
		if (series.getType() == 0 || series.getType() == 34 || series.getType() == 79 || series.getType() == 76)
		{
			if (chartLegendPos == 2 || chartLegendPos == 3 || chartLegendPos == 4 || chartLegendPos == 6)
			{
				return "";
			}
			else
			{
				return StringUtil.concat(EnumConverter.fromValue(LegendDataLabelPosition.class, 2L),
        ", ", EnumConverter.fromValue(LegendDataLabelPosition.class, 3L), ", ", EnumConverter.fromValue(LegendDataLabelPosition.class, 4L), ", ", EnumConverter.fromValue(LegendDataLabelPosition.class, 6L));
			}
		}

		// For example, type 1 with position 0 falls outside 2, 3 and 4, so the names for values 2,
		// 3 and 4 are returned.
		if (series.getType() == 1 || series.getType() == 2 || series.getType() == 35 || series.getType() == 32)
		{
			if (chartLegendPos == 2 || chartLegendPos == 3 || chartLegendPos == 4)
			{
				return "";
			}
			else
			{
				return StringUtil.concat(EnumConverter.fromValue(LegendDataLabelPosition.class, 2L), ", ", EnumConverter.fromValue(LegendDataLabelPosition.class, 3L), ", ", EnumConverter.fromValue(LegendDataLabelPosition.class, 4L));
			}
		}

		// Types 66 and 67 join this group only when the doughnut hole size is 0.
		if (series.getType() == 26 || series.getType() == 27 || series.getType() == 28 || series.getType() == 31
			|| series.getType() == 29 || series.getType() == 30
			|| ((series.getType() == 66 || series.getType() == 67) && series.getDoughnutHoleSize() == 0))
		{
			if (chartLegendPos == 2 || chartLegendPos == 4 || chartLegendPos == 1 || chartLegendPos == 6)
			{
				return "";
			}
			else
			{
				return StringUtil.concat(EnumConverter.fromValue(LegendDataLabelPosition.class, 2L), ", ", EnumConverter.fromValue(LegendDataLabelPosition.class, 4L), ", ", EnumConverter.fromValue(LegendDataLabelPosition.class, 1L), ", ", EnumConverter.fromValue(LegendDataLabelPosition.class, 6L));
			}
		}

		if (series.getType() == 22 || series.getType() == 23 || series.getType() == 24 || series.getType() == 19
			|| series.getType() == 21 || series.getType() == 20 || series.getType() == 53 || series.getType() == 55
			|| series.getType() == 54 || series.getType() == 57 || series.getType() == 56 || series.getType() == 58
			|| series.getType() == 59 || series.getType() == 60 || series.getType() == 61
			|| series.getType() == 68 || series.getType() == 69)
		{
			if (chartLegendPos == 2 || chartLegendPos == 0 || chartLegendPos == 8 || chartLegendPos == 5 || chartLegendPos == 7)
			{
				return "";
			}
			else
			{
				return StringUtil.concat(EnumConverter.fromValue(LegendDataLabelPosition.class, 2L), ", ", EnumConverter.fromValue(LegendDataLabelPosition.class, 0L), ", ", EnumConverter.fromValue(LegendDataLabelPosition.class, 8L), ", ", EnumConverter.fromValue(LegendDataLabelPosition.class, 5L),
        ", ", EnumConverter.fromValue(LegendDataLabelPosition.class, 7L));
			}
		}

		if (series.getType() == 78)
		{
			if (chartLegendPos == 5 || chartLegendPos == 7 || chartLegendPos == 8 || chartLegendPos == 0)
			{
				return "";
			}
			else
			{
				return StringUtil.concat(EnumConverter.fromValue(LegendDataLabelPosition.class, 5L), ", ", EnumConverter.fromValue(LegendDataLabelPosition.class, 7L), ", ", EnumConverter.fromValue(LegendDataLabelPosition.class, 8L), ", ", EnumConverter.fromValue(LegendDataLabelPosition.class, 0L));
			}
		}

		// Any series type outside the groups above gets this fixed text for every position except
		// -1.
		return "supports only default value";
	}
}
