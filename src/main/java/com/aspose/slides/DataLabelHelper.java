/*
 * Lays out a pie-style chart's first series: it sums the absolute point values, builds each
 * point's label text from that point's data label format flags and its share of the sum, fits the
 * plot rectangle to the rotation tilt, and hands values, labels and bounds to PieChartLayout,
 * which places the slices and then the labels. adjustLabelBounds writes the layout scale back into
 * the CategoryHelper before the layout reads it, so it must run before PieChartLayout is built.
 * adjustBoundsForPlotArea is a separate entry point that insets a caller's bounds rectangle in
 * place. The class has no fields, so its copy members produce a new empty instance.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.PieSlice;
import com.aspose.slides.internal.drawing.Rectangle;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.runtime.ValueTypeBase;
import com.aspose.slides.ms.System.ArrayUtil;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.ObjectHelper;
import com.aspose.slides.ms.System.StringUtil;

public class DataLabelHelper extends ValueTypeBase
{
	/**
	 * Joins up to four parts in a fixed order: series name, category text, value text, then
	 * percentage text. Each part is added only when its flag is set. The separator goes in only
	 * when the accumulated text is already non-empty, so if only value and percentage are shown
	 * the result is valueText, separator, pctText.
	 */
	private static String buildLabelText(SeriesLayout chartSeries, int index, double percentage, CategoryHelper chartData)
	{
		DataPointFormatter pointLayout = (DataPointFormatter) chartSeries.getPoints().get_Item(index);
		List<DataPoint> seriesData = chartData.getCategories2();
		AxisRenderer catAxis = chartData.getPrimaryAxis();
		DataLabelFormatter dlh = pointLayout.getDataLabel();
		IDataLabelFormat dataLabelFormat = dlh.getLabel().getDataLabelFormat();
		boolean linkedToSource = dataLabelFormat.isNumberFormatLinkedToSource();
		String number_format;
		// With percentage shown, category and value are formatted with an empty format string, and
		// the label's number format is left for the percentage.
		if (dataLabelFormat.getShowPercentage())
		{
			number_format = "";
		}
		else
		{
			number_format = dataLabelFormat.getNumberFormat();
		}
		String percentFormat;
		// An empty or "General" number format falls back to the "0%" pattern for the share passed
		// in as percentage.
		if (!"".equals(dataLabelFormat.getNumberFormat()) && !"General".equals(dataLabelFormat.getNumberFormat()))
		{
			percentFormat = dataLabelFormat.getNumberFormat();
		}
		else
		{
			percentFormat = "0%";
		}
		String seriesName = chartSeries.getSeriesName();
		String text = "";
		// The category text comes from the primary axis items, and an index past their end leaves
		// it empty.
		if (index < catAxis.pendingItems.size())
		{
			text = ChartLabelLayout.formatValue(catAxis.pendingItems.get_Item(index),
					number_format, false);
		}
		String key = "";
		boolean collapsed = false;
		// When the format is linked to source, both texts are redone. The category is formatted
		// with the category point's label as its format and with its collapsed flag. The value
		// uses the point's own value format. An index outside either list leaves that text empty.
		if (linkedToSource)
		{
			key = "";
			if (index >= 0 && index < seriesData.size())
				key = seriesData.get_Item(index).getLabel();
			collapsed = false;
			if (index >= 0 && index < seriesData.size())
				collapsed = seriesData.get_Item(index).isCollapsed();
			text = "";
			if (index >= 0 && index < catAxis.pendingItems.size())
				text = ChartLabelLayout.formatValue(catAxis.pendingItems.get_Item(index), key, collapsed);
		}
		String valueText = ChartLabelLayout.formatValue(pointLayout.getEffectiveValue(), number_format,
			false);
		if (linkedToSource)
		{
			valueText = ChartLabelLayout.formatValue(pointLayout.getEffectiveValue(), pointLayout.getValueFormat(),
				false);
		}
		String pctText = ChartLabelLayout.formatValue(percentage, percentFormat, false);
		final String separator2 = ChartLabelLayout.getSeparator2(dlh.getLabel());

		String text2 = "";
		if (dataLabelFormat.getShowSeriesName())
		{
			text2 = StringUtil.concat("", seriesName);
		}
		if (dataLabelFormat.getShowCategoryName())
		{
			// An empty series name shown on its own adds no leading separator before the category.
			if (!"".equals(text2))
			{
				text2 = StringUtil.concat(text2, separator2);
			}
			text2 = StringUtil.concat(text2, text);
		}
		if (dataLabelFormat.getShowValue())
		{
			if (!"".equals(text2))
			{
				text2 = StringUtil.concat(text2, separator2);
			}
			text2 = StringUtil.concat(text2, valueText);
		}
		if (dataLabelFormat.getShowPercentage())
		{
			if (!"".equals(text2))
			{
				text2 = StringUtil.concat(text2, separator2);
			}
			text2 = StringUtil.concat(text2, pctText);
		}
		return text2;
	}

	/**
	 * Uses series 0 only, so the chart must hold at least one series.
	 */
	static void layoutLabels(CategoryHelper chartData)
	{
		SeriesLayout chartSeries = (SeriesLayout) chartData.getAllSeries().get_Item(0);

		List seriesData = chartSeries.getPoints();

		PieSlice[] slices = (PieSlice[]) ArrayUtil.toJavaArray(ArrayUtil.createInstance(
				TypeHelper.typeOf(PieSlice.class), seriesData.size()));

		double[] values = new double[seriesData.size()];
		for (int i = 0; i < seriesData.size(); i++)
		{
			values[i] = ((DataPointFormatter) seriesData.get_Item(i)).getEffectiveValue();
		}
		String[] labels = new String[seriesData.size()];

		// The total sums absolute values, but each share keeps its sign. Values 3 and -1 give a
		// total of 4 and shares 0.75 and -0.25.
		double total = 0;
		for (int i = 0; i < seriesData.size(); i++)
		{
			total += MathUtil.abs(
					((DataPointFormatter) seriesData.get_Item(i)).getEffectiveValue());
		}
		// When the points are all zero, or there are none, nothing is laid out and no labels are
		// built.
		if (total == 0)
		{
			return;
		}
		for (int i = 0; i < seriesData.size(); i++)
		{
			double v1 = ((DataPointFormatter) seriesData.get_Item(i)).getEffectiveValue();
			double v2 = total;
			labels[i] = buildLabelText(chartSeries, i, v2 != 0 ? v1 / v2 : 0, chartData);
		}

		// The one-element array lets adjustLabelBounds replace or resize the rectangle. copyTo
		// then writes the adjusted values back into plotBoundsWithMargin before the layout reads
		// them.
		Rectangle plotBoundsWithMargin = chartData.plotAreaFormatter.plotArea.getBounds();
		Rectangle[] bounds = new Rectangle[]{plotBoundsWithMargin};
		adjustLabelBounds(bounds, chartData);
		bounds[0].copyTo(plotBoundsWithMargin);
		// getLayoutScale here returns the value adjustLabelBounds just stored.
		PieChartLayout layout = new PieChartLayout(
				plotBoundsWithMargin.getX(), plotBoundsWithMargin.getY(),
				plotBoundsWithMargin.getWidth(), plotBoundsWithMargin.getHeight(),
				values, slices, chartData.getLayoutScale(), labels,
				seriesData);
		layout.setSeries(chartSeries);
		layout.layoutSlices();
		layout.placeLabels(chartData);
	}

	/**
	 * Insets the rectangle by 3/400 of its size on each side; a width of 400 loses 3 on the left
	 * and 3 on the right. It then computes f = cos(rot) + maxPercent * k / 100 * sin(rot). If
	 * width * f fits in the height, the height becomes width * f, centred vertically. Otherwise
	 * the width becomes height / f, centred horizontally.
	 */
	private static void adjustLabelBounds(Rectangle[] bounds, CategoryHelper chartData)
	{
		int borderPtsX = AxisUtils.floatToInt(bounds[0].getWidth() / 400.0f * 3.0f);
		int borderPtsY = AxisUtils.floatToInt(bounds[0].getHeight() / 400.0f * 3.0f);
		bounds[0].setX(bounds[0].getX() + borderPtsX);
		bounds[0].setY(bounds[0].getY() + borderPtsY);
		bounds[0].setWidth(bounds[0].getWidth() - (borderPtsX * 2));
		bounds[0].setHeight(bounds[0].getHeight() - (borderPtsY * 2));
		final double k = 0.1428571492433548 / MathUtil.sin(0.17453292519943295);
		// A clamped X rotation of zero is replaced by 20 degrees, so sin(rot) is never zero in the
		// scale below.
		double degree = 20;
		if (chartData.getClampedRotationX() != 0)
		{
			degree = chartData.getClampedRotationX();
		}
		double rotR = degree * Math.PI / 180.0;
		double width1 = bounds[0].getWidth() *
				(MathUtil.cos(rotR) +
						chartData.getMaxPercent() * k / 100.0 * MathUtil.sin(rotR));
		double height1 = bounds[0].getHeight() /
				(MathUtil.cos(rotR) +
						chartData.getMaxPercent() * k / 100.0 * MathUtil.sin(rotR));
		// Example: a 400 x 200 rectangle at 20 degrees with maxPercent 0 gives f = cos 20° ≈ 0.94.
		// width1 ≈ 376 exceeds 200, so the width becomes about 213 and X moves so the new width
		// stays centred.
		if (width1 <= bounds[0].getHeight())
		{
			bounds[0].setY(AxisUtils.doubleToInt(bounds[0].getY()
					+ (bounds[0].getHeight() / 2.0f) - (width1 / 2.0)));
			bounds[0].setHeight(AxisUtils.doubleToInt(width1));
		}
		else
		{
			bounds[0].setX(AxisUtils.doubleToInt(bounds[0].getX()
					+ (bounds[0].getWidth() / 2f) - (height1 / 2.0)));
			bounds[0].setWidth(AxisUtils.doubleToInt(height1));
		}
		// The stored scale is width * k * maxPercent / 100 * sin(rot) / height, taken after the
		// resize. It is zero when maxPercent is zero.
		chartData.setLayoutScale((float) (bounds[0].getWidth() * k *
				chartData.getMaxPercent() / 100.0 *
				MathUtil.sin(rotR) / bounds[0].getHeight()));
	}

	/**
	 * Changes nothing when the rectangle has no positive area, when the chart type is neither of
	 * the two checked, or when the plot location is not autocalculated.
	 */
	static void adjustBoundsForPlotArea(Rectangle[] bounds, SeriesLayout chartSeries) {
		Chart chart = chartSeries.getOwner().getChart();

		if (bounds[0].getWidth() > 0 && bounds[0].getHeight() > 0) {
			// only doughnut chart types are adjusted
			if (chart.getType() != 27 && chart.getType() != 30) {
				return;
			}
			ChartPlotArea chartPlotArea = TypeHelper.asType(chart.getPlotArea(), ChartPlotArea.class);
			if (chartPlotArea.isLocationAutocalculated()) {
				// Insets 4 units on every side. If labels are visible at position 6 or 1, it takes
				// a further 6% of chart width and height per side. A chart 500 wide loses another
				// 30 on each side, so 60 in total.
				int plotLocationIncrease = 4;
				bounds[0].setX(bounds[0].getX() + plotLocationIncrease);
				bounds[0].setY(bounds[0].getY() + plotLocationIncrease);
				bounds[0].setWidth(bounds[0].getWidth() - (plotLocationIncrease * 2));
				bounds[0].setHeight(bounds[0].getHeight() - (plotLocationIncrease * 2));

				if (chartSeries.getSeries().getLabels().isVisible() && (chartSeries.getSeries().getLabels().getDefaultDataLabelFormat().getPosition() == 6 || chartSeries.getSeries().getLabels().getDefaultDataLabelFormat().getPosition() == 1)){
					int increaseLeft = AxisUtils.floatToInt(chartSeries.getOwner().getChartWidth()  / 100f * 6.0f);
					int increaseTop = AxisUtils.floatToInt(chartSeries.getOwner().getChartHeight()  / 100f * 6.0f);

					bounds[0].setX(bounds[0].getX() + increaseLeft);
					bounds[0].setY(bounds[0].getY() + increaseTop);
					bounds[0].setWidth(bounds[0].getWidth() - (increaseLeft * 2));
					bounds[0].setHeight(bounds[0].getHeight() - (increaseTop * 2));
				}
			}
		}

	}

	private boolean isSameAs(DataLabelHelper obj) {
		return true;
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object target)
	{
		copyTo((DataLabelHelper) target);
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	/**
	 * copyTo has nothing to transfer, so the copy matches only by type, and Clone and clone both
	 * return such a new instance.
	 */
	public DataLabelHelper copy()
	{
		DataLabelHelper clone = new DataLabelHelper();
		this.copyTo(clone);
		return clone;
	}

	public void copyTo(DataLabelHelper clone)
	{
	}

	@Override
	public boolean equals(Object obj) {
		if (ObjectHelper.referenceEquals(null, obj)) return false;
		if (ObjectHelper.referenceEquals(this, obj)) return true;
		if (!(obj instanceof DataLabelHelper)) return false;
		return isSameAs((DataLabelHelper)obj);
	}
}
