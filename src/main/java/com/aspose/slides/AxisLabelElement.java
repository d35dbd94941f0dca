/*
 * Builds and sizes the text shape for one axis tick label from a raw source value. getDisplayText
 * produces the label text: a date axis without a custom format goes through resolveDateFormat, a
 * string source is used as is, and any other value is formatted with the axis number format.
 * arrangeText measures either that text or, on a value axis, getLabelValue, and sets the shape's
 * width and height from the result. configureShape copies the axis text format onto the shape.
 * getRotation returns scaleFactor when it has been set, otherwise the axis rotation angle.
 * applyPosition and applyBounds do nothing here.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Predicate;
import com.aspose.slides.ms.System.StringUtil;

/// <summary>
/// Responsible for axis labels auto-shape.
/// </summary>
public class AxisLabelElement extends AutoShapeTextMeasurer
{
	/**
	 * When true, getDisplayText skips date formatting even on a date axis and uses the plain
	 * number-format path.
	 */
	private boolean customFormat;
	private AxisElementBase axisElement;
	private Object sourceData;
	private Object formattedValue;
	/**
	 * NaN means unset; any other value is returned by getRotation in place of the axis rotation
	 * angle.
	 */
	private float scaleFactor = Float.NaN;
	/**
	 * Formats listed here are the ones isValidDateFormat reports as not valid, so a number format
	 * of "m/d/yyyy" is replaced by the current culture's short date pattern.
	 */
	private String[] dateFormats = new String[]
	{
		"m/d/yyyy",
	};
	/**
	 * Only stored and returned by the index accessors; no other code in this class reads it.
	 */
	private int index;

	/**
	 * Source and formatted value start out as the same object; the axis element must be set before
	 * any text method runs, because nearly all of them dereference it.
	 */
	AxisLabelElement(Object value, AxisElementBase axisEl)
	{
		this.axisElement = axisEl;
		setSourceData(value);
		setFormattedValue(value);
	}

	/**
	 * Chooses a pattern and formats the source value as a date. An empty or "General" axis number
	 * format is replaced by the category number format when that is neither empty nor "General";
	 * the secondary categories are used if the first series is plotted on the secondary axis. With
	 * no number format at all, the base unit scale picks the pattern: 0 gives "M/d/yyyy", 1 gives
	 * "MMM-yy", and anything else gives "yyyy".
	 */
	private String resolveDateFormat()
	{
		String numberFormat = axisElement.getAxisData().getAxis().getNumberFormat();

		// check number format
		if ("".equals(numberFormat) || "General".equals(numberFormat))
		{
			// Reads series 0, so seriesList must hold at least one series whenever the number
			// format is empty or "General".
			ChartCategoryCollection categories;

			// get categories
			if (axisElement.seriesList.get_Item(0).getSeries().getPlotOnSecondAxis())
				categories = (ChartCategoryCollection)axisElement.getAxisData().getPlotArea().getChart().getChartData()
					.getSecondaryCategories();
			else
				categories = (ChartCategoryCollection)axisElement.getAxisData().getPlotArea().getChart().getChartData()
					.getCategories();

			// check number format
			if (!"".equals(categories.getCategoryFormat().getNumberFormat())
				&& !"General".equals(categories.getCategoryFormat().getNumberFormat()))
				numberFormat = categories.getCategoryFormat().getNumberFormat();
		}

		// The source value must convert to a double; it is read as a date serial number.
		double rawValue = Convert.toDouble(getSourceData());

		// convert to date
		DateTime date = toSystemDate(rawValue, false).copy();

		// Kept when no later branch assigns a pattern.
		String formatString = "MMM-yy";

		// check number format
		if (!"".equals(numberFormat))
		{
			// check if it is a valid format
			if (!isValidDateFormat(numberFormat))
				numberFormat = CultureHelper.getCurrentCulture().getDateTimeFormat().getShortDatePattern();

			// The formatted string is discarded; the call only tests whether the date accepts
			// numberFormat. If it throws, the base unit scale picks the fallback: 0 gives
			// "m/d/yyyy", 1 gives "MMM-yy", and anything else gives "yyyy".
			try
			{
				// update date format
				date.toString(numberFormat);
				formatString = numberFormat;
			}
			catch (RuntimeException ex)
			{
				ExceptionHandler.handle(ex);

				// check base unit scale
				if (axisElement.getAxisData().getAxis().getBaseUnitScale() == 0)
				{
					// update format pattern
					numberFormat = "m/d/yyyy";
					formatString = numberFormat;
				}
				else if (axisElement.getAxisData().getAxis().getBaseUnitScale() == 1)
					formatString = "MMM-yy";
				else
					formatString = "yyyy";
			}
		}
		else
		{
			// check base unit scale
			if (axisElement.getAxisData().getAxis().getBaseUnitScale() == 0)
			{
				// update string format
				formatString = "M/d/yyyy";
			}
			else if (axisElement.getAxisData().getAxis().getBaseUnitScale() == 1)
				formatString = "MMM-yy";
			else
				formatString = "yyyy";
		}

		// check format
		if ("General".equals(formatString))
			return getSourceData().toString();

		// Formats a fresh copy of the converted date with the chosen pattern.
		return FormatConstants.formatValue(date.copy(), formatString, false);
	}

	/**
	 * Serials above the threshold return DateTime.MAX_VALUE. When is1904 is true, 1462 is added
	 * before conversion. Values below 60 are raised by one, so 59 becomes 60, while 60.5 passes
	 * through unchanged. resolveDateFormat always passes false.
	 */
	static DateTime toSystemDate(double value, boolean is1904)
	{
		if (value > 2.95846599E06) // out of range
			return DateTime.MAX_VALUE;

		if (is1904)
			value += 1462D;

		return DateTime.fromOADate(value < 60 ? value + 1 : value);
	}

	/**
	 * Returns false only when format equals an entry of dateFormats; every other string, including
	 * an empty one, counts as valid.
	 */
	private boolean isValidDateFormat(String format)
	{
		return !ArrayBase.exists(dateFormats, new Predicate()
		{
			public boolean matches(String element)
			{
				return StringUtil.areEqual(element, format);
			}

			@Override
			public boolean invoke(Object element)
			{
				// The array search hands over untyped elements, so each one is cast to String
				// before comparison.
				return matches((String)element);
			}
		});
	}

	@Override
	public int getLevel()
	{
		return 5;
	}

	/// <summary>
	/// Gets the label value.
	/// </summary>
	final Object getSourceData()
	{
		return this.sourceData;
	}

	/**
	 * Fits text using the size's width and height through the base class fitText.
	 */
	public final String formatText(SizeF2 size)
	{
		return super.fitText(size.getWidth(), size.getHeight());
	}

	final Object getFormattedValue()
	{
		return this.formattedValue;
	}

	final boolean isCustomFormat()
	{
		return this.customFormat;
	}

	final void setScaleFactor(float value)
	{
		this.scaleFactor = value;
	}

	public final void setIndex(int value)
	{
		this.index = value;
	}

	/**
	 * Vertical type and alignment are copied only when the axis value isn't -1, so -1 leaves the
	 * shape's own setting; alignment is applied to every paragraph.
	 */
	@Override
	protected void configureShape(AutoShape sp)
	{
		// apply axis format
		applyChartTextFormat(axisElement.getAxisData().getAxis().getTextFormat());

		if (axisElement.getAxisData().getAxis().getTextFormat().getTextBlockFormat()
			.getTextVerticalType() != -1)
		{
			sp.getTextFrame()
				.getTextFrameFormat()
				.setTextVerticalType(
					axisElement.getAxisData().getAxis().getTextFormat().getTextBlockFormat()
						.getTextVerticalType());
		}
		IGenericEnumerator<IParagraph> se = sp.getTextFrame().getParagraphs().iterator();
		try
		{
			while (se.hasNext())
			{
				IParagraph p = se.next();

				IParagraphFormat pf = p.getParagraphFormat();

				// apply alignment
				if (axisElement.getAxisData().getAxis().getTextFormat().getParagraphFormat()
					.getAlignment() != -1)
				{
					pf.setAlignment(axisElement.getAxisData().getAxis().getTextFormat()
						.getParagraphFormat().getAlignment());
				}
			}
		}
		finally
		{
			// Runs in finally so the enumerator is disposed even if setAlignment throws.
			if (TypeHelper.implementsInterface(se, IDisposable.class))
				se.dispose();
		}
	}

	/**
	 * There are three cases. Empty text with a zero size gets width 0 and the current shape's
	 * height, or 0 when there is no shape. A value axis measures getLabelValue. Any other axis
	 * measures getDisplayText.
	 */
	@Override
	protected void arrangeText(SizeF2 size)
	{
		com.aspose.slides.internal.drawing.SizeF textSize = new com.aspose.slides.internal.drawing.SizeF();

		// do not fill the empty label with the blank text
		if (StringUtil.isNullOrEmpty(getDisplayText()) && size.getWidth() == 0 && size.getHeight() == 0)
			textSize = new com.aspose.slides.internal.drawing.SizeF(0,
				shape != null ? this.shape.getHeight() : 0);
		else if (TypeHelper.isInstanceOf(axisElement, ValueAxisBase.class))
			measureValueLabel(size).copyTo(textSize);
		else
			measureLabel(size).copyTo(textSize);

		// update the label shape size accordingly
		setWidth(textSize.getWidth());
		setHeight(textSize.getHeight());
	}

	final void setSourceData(Object value)
	{
		this.sourceData = value;
	}

	final void setCustomFormat(boolean value)
	{
		this.customFormat = value;
	}

	/**
	 * Returns null when the source is null text, because the cast then yields null.
	 */
	final String getDisplayText()
	{
		// check date label
		if (TypeHelper.isInstanceOf(axisElement, DateAxisBase.class)
			&& !isCustomFormat())
			return resolveDateFormat();

		// generate string value
		String textString = null;

		if (!TypeHelper.isInstanceOf(getSourceData(), String.class))
			textString = FormatConstants.formatValue(getSourceData(),
				axisElement.getAxisData().getAxis().getNumberFormat(), false);
		else
			textString = (String)getSourceData();

		return textString;
	}

	final com.aspose.slides.internal.drawing.SizeF measureLabel(SizeF2 slideSize)
	{
		return measureText(this.getDisplayText(), slideSize.getWidth(), slideSize.getHeight());
	}

	/**
	 * On a value axis the source is unboxed as a double and scaled by the display unit factor, so
	 * 2500 with a factor of 0.001 is formatted as 2.5. Other axes format formattedValue as a
	 * category label.
	 */
	final String getLabelValue()
	{
		String labelText = null;

		// check if it is a value axis label
		if (TypeHelper.isInstanceOf(axisElement, ValueAxisBase.class))
		{
			double axisValue = TypeHelper.unboxValue(getSourceData(), double.class).doubleValue()
				* axisElement.getAxisData().getDisplayUnitFactor();
			labelText = AxisMeasurer.formatValueLabel(axisValue, axisElement);
		}
		else
		{
			labelText = AxisMeasurer.formatCategoryLabel(getFormattedValue(), axisElement.getAxisData());
		}

		return labelText;
	}

	/**
	 * Non-manual labels keep their measured size and position, because the base layout runs only
	 * for manual layout.
	 */
	@Override
	protected void updateLayout()
	{
		// apply the layout, if it is a manual label
		if (isManualLayout())
			super.updateLayout();
	}

	@Override
	protected void applyPosition(SizeF2 slideSize)
	{
		// the new implementation handles the position of the tick label
	}

	final void setFormattedValue(Object value)
	{
		this.formattedValue = value;
	}

	@Override
	protected com.aspose.slides.internal.drawing.TextStyle getLabelStyle()
	{
		return this.axisElement.getAxisData().getLabelStyle();
	}

	@Override
	protected void applyBounds(SizeF2 slideSize)
	{
		// no need to set bounds
	}

	final float getScaleFactor()
	{
		return this.scaleFactor;
	}

	/**
	 * The source value and the axis number format are passed so that
	 * NumberFormatColorHelper.applyNegativeRedColor can override the chart font color.
	 */
	@Override
	protected com.aspose.slides.internal.drawing.Color getTextColor()
	{
		return NumberFormatColorHelper.applyNegativeRedColor(getSourceData(),
			axisElement.getAxisData().getAxis().getNumberFormat(), this.axisElement.getAxisData()
				.getChartFormat().getFontColor());
	}

	/**
	 * Returns the widest word width and the tallest word height, not the size of the whole text;
	 * for example, words measuring (30,12) and (45,10) give (45,12). This is the size of the
	 * smallest block that fits any single word.
	 */
	final com.aspose.slides.internal.drawing.SizeF measureTextBlock(SizeF2 slideSize)
	{
		String labelText = getDisplayText();

		// split the label text into words, also by dashes for an empty label of the category axis
		String[] words;
		if (TypeHelper.isInstanceOf(this.axisElement, CategoryAxisBase.class)
			&& ((CategoryAxisBase)this.axisElement).getHasEmptyLabel())
			words = StringUtil.split(labelText, ' ', '-');
		else
			words = StringUtil.split(labelText, ' ');

		float maxWidth = 0;
		float maxHeight = 0;

		for (int i = 0; i < words.length; i++)
		{
			com.aspose.slides.internal.drawing.SizeF ss = this.measureText(words[i], slideSize.getWidth(),
				slideSize.getHeight()).copy();

			if (ss.getWidth() > maxWidth)
				maxWidth = ss.getWidth();

			if (ss.getHeight() > maxHeight)
				maxHeight = ss.getHeight();
		}

		return new com.aspose.slides.internal.drawing.SizeF(maxWidth, maxHeight);
	}

	public final int getIndex()
	{
		return this.index;
	}

	@Override
	protected float getRotation()
	{
		// first check label scale factor
		if (!com.aspose.slides.ms.System.SingleUtil.isNaN(this.getScaleFactor()))
			return this.getScaleFactor();

		return axisElement.getAxisData().getRotationAngle();
	}

	/**
	 * Measures the display-unit-scaled value text from getLabelValue rather than getDisplayText.
	 */
	final com.aspose.slides.internal.drawing.SizeF measureValueLabel(SizeF2 slideSize)
	{
		return measureText(this.getLabelValue(), slideSize.getWidth(), slideSize.getHeight());
	}
}
