/*
 * Assembles one data label's text from the parts its format switches on, in a fixed order: cell
 * value or text, series name, category, value, and bubble size on bubble charts only. Value and
 * category text follow one rule. They use the context's format when the number format is linked to
 * source or percentages are shown, axis formatting when the label's format is in the supported
 * list, and the label's own format string otherwise.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringUtil;

public class DataLabelTextBuilder extends ChartLabelBase
{
	/// <summary>
	/// Initializes a new instance of the <see cref="DataLabelTextBuilder" /> class.
	/// </summary>
	/// <param name="context">
	/// The context.
	/// </param>
	public DataLabelTextBuilder(DataPointFormatter context)
	{
		super(context);

	}

	/// <summary>
	/// Gets the value text.
	/// </summary>
	/// <returns>
	/// value text
	/// </returns>
	private String getValueText()
	{
		boolean isPercentage;
		DataLabel label = getContext().getDataLabel().getBounds();
		IDataLabelFormat fmt = label.getDataLabelFormat();

		// Linking to source or showing percentages both route formatting through the context's
		// value format, ignoring the label's own format string.
		isPercentage = fmt.isNumberFormatLinkedToSource() || fmt.getShowPercentage();
		AxisData axis = com.aspose.slides.internal.runtime.TypeHelper.cast(this.getChartElement().getParentGroup(), ChartSeriesLayout.class).getChart2()
			.primaryAxis.getAxisData();
		double value = getContext().getEffectiveValue();
		if (isPercentage)
		{
			return AutoShapeTextMeasurer.formatValue(value, getContext().getValueFormat());
		}
		else
		{
			String format = fmt.getNumberFormat();
			// Formats listed in supportedFormats are rendered by the primary axis's formatting;
			// any other string is applied directly to the value.
			if (FormatConstants.supportedFormats.containsItem(format))
			{
				return AxisMeasurer.formatAxisValue(value, axis);
			}
			else
			{
				return AutoShapeTextMeasurer.formatValue(value, format);
			}
		}
	}

	/// <summary>
	/// Gets the bubble size text.
	/// </summary>
	/// <returns>
	/// the bubble size text
	/// </returns>
	private String getBubbleSizeText()
	{
		getContext().getDataLabel().getBounds();
		return AutoShapeTextMeasurer.formatValue(getContext().getBubbleSize(), getContext().getBubbleSizeFormat());
	}

	/// <summary>
	/// Gets the x value text.
	/// </summary>
	/// <returns>
	/// the x value text
	/// </returns>
	private String getCategoryText()
	{
		DataLabel label = getContext().getDataLabel().getBounds();
		IDataLabelFormat fmt = label.getDataLabelFormat();
		// Same rule as getValueText, but applied to the x value, its format and the secondary
		// axis.
		boolean isPercentage = fmt.isNumberFormatLinkedToSource() || fmt.getShowPercentage();

		AxisData axis = com.aspose.slides.internal.runtime.TypeHelper.cast(this.getChartElement().getParentGroup(), ChartSeriesLayout.class).getChart2()
			.secondaryAxis.getAxisData();
		double value = getContext().getXValue();
		if (isPercentage)
		{
			return AutoShapeTextMeasurer.formatValue(value, getContext().getXFormat());
		}
		else
		{
			String format = fmt.getNumberFormat();
			if (FormatConstants.supportedFormats.containsItem(format))
			{
				return AxisMeasurer.formatAxisValue(value, axis);
			}
			else
			{
				return AutoShapeTextMeasurer.formatValue(value, format);
			}
		}
	}

	/// <summary>
	/// Gets the label text.
	/// </summary>
	/// <returns>
	/// The label text.
	/// </returns>
	@Override
	protected String getLabelText()
	{
		List<String> labelText = new List<String>();

		DataLabel label = getContext().getDataLabel().getBounds();
		IDataLabelFormat fmt = label.getDataLabelFormat();
		String ls = com.aspose.slides.internal.calendars.CultureHelper.getCurrentCulture().getNumberFormat().getListSeparator();
		if (fmt.getShowLabelValueFromCell())
		{
			// When the workbook source type is 2, the cell's value object is converted to text;
			// otherwise the label's stored text is used.
			labelText.addItem(((ChartData)label.getChart().getChartData()).getWorkbookInfo().getSourceType() == 2
				? label.getValueFromCell().getValue().toString()
				: label.getText2());
		}

		if (fmt.getShowSeriesName())
		{
			labelText.addItem(getSeriesNameText());
		}

		if (fmt.getShowCategoryName())
		{
			labelText.addItem(getCategoryText());
		}

		if (fmt.getShowValue())
		{
			labelText.addItem(getValueText());
		}

		// Bubble size is added only for bubble chart types, even if the format asks for it.
		if (ChartTypeCharacterizer.isChartTypeBubble(getContext().getSeries().getSeries().getType()))
		{
			if (fmt.getShowBubbleSize())
			{
				labelText.addItem(getBubbleSizeText());
			}
		}

		// Parts are joined with the number-format prefix built from the current culture's list
		// separator, followed by one space; the separator appears only between parts.
		return StringUtil.join(StringUtil.concat(getNumberFormatPrefix(ls), " "), labelText.toArray(new String[0]));
	}
}
