/*
 * Computes the numeric scale of a value chart axis. recalculate first gets raw data bounds from
 * the plot area layout and swaps in user-set limits where automatic limits are off. Subclasses
 * then set up the layout, rescale the series and place labels. The raw bounds, the scale bounds
 * and the step are protected state that subclasses fill in or read, and the step must be non-zero
 * once updateLayout returns. Bubble charts get padded raw bounds and may get one more step at
 * either end after labels exist. The final limits can be written back to the axis, and tick labels
 * are measured for space.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.runtime.TypeHelper;

public abstract class ValueAxisBase extends AxisElementBase
{
	public static final class ScalesDirection extends com.aspose.slides.ms.System.EnumBase
	{
		public static final int FromMaxValueToCalculateScale = 0;

		public static final int FromMinValueToCalculateScale = 1;

		public static final int FromZeroToCalculateScale = 2;

		static
		{
			com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.EnumDefinition(ScalesDirection.class, Integer.class) {
				{
					this.addConstant("FromMaxValueToCalculateScale", 0L);
					this.addConstant("FromMinValueToCalculateScale", 1L);
					this.addConstant("FromZeroToCalculateScale", 2L);
				}
			});
		}

		private ScalesDirection()
		{
		}
	}

	/**
	 * Upper data bound from the plot area's scale range, possibly padded for bubble charts or
	 * moved when it equals rawMin; scaleMax starts from it.
	 */
	protected double rawMax;

	/**
	 * Lower limit of the drawn scale; starts as rawMin or the user minimum, and adjustBubbleBounds
	 * can lower it by one step.
	 */
	protected double scaleMin;

	protected double scaleMax;

	/**
	 * Distance between labels; recalculate throws if it is still zero after updateLayout, so
	 * subclasses must set it there.
	 */
	protected double step;

	protected double rawMin;

	protected boolean autoScaleFlag = false;

	protected boolean bubbleAdjusted = false;

	protected int labelStep = 0;

	protected ValueAxisBase(AxisRenderer baseRenderer)
	{
		super(baseRenderer);
	}

	/**
	 * Runs only for a non-logarithmic bubble chart, judged by the first inner chart's series, and
	 * not when the minimum is fixed while the maximum is automatic. It reads the data range from
	 * the plot area layout into local values and leaves rawMin and rawMax unchanged.
	 */
	private void adjustBubbleBounds(ClientArea clientArea)
	{
		if (!ChartTypeCharacterizer.isChartTypeBubble(innerChartsByLegend.get_Item(0).getSeries().getType()))
		{
			return;
		}
		if (getAxisData().getAxis().isLogarithmic())
		{
			return;
		}
		if (!getAxisData().getAxis().isAutomaticMinValue() && getAxisData().getAxis().isAutomaticMaxValue())
		{
			return;
		}
		{
			double[] refDfMin = { 0.0 };
			double[] refDfMax = { 0.0 };
			((ChartLayouter) TypeHelper.tryCast(getChart().getLabelLayout(), ChartLayouter.class)).getPlotAreaLayout().computeScaleRange(this, refDfMin, refDfMax);
			double dfMin = refDfMin[0];
			double dfMax = refDfMax[0];
			// Example: data from 10 to 60 gives 10 / 50 = 0.2, above 0.197, so nothing changes;
			// data from 5 to 60 gives about 0.09, so the scale drops one step and a label is added
			// for the new minimum.
			if (getAxisData().getAxis().isAutomaticMinValue() && dfMin > 0 && dfMin / (dfMax - dfMin) <= 0.197)
			{
				scaleMin -= step;

				addLabel(scaleMin);
			}
			// Mirror case for all-negative data: with dfMin -60 and dfMax -5, 5 / 55 is about
			// 0.09, so the scale gains one step at the top.
			if (getAxisData().getAxis().isAutomaticMaxValue() && dfMax < 0 && com.aspose.slides.ms.System.MathUtil.abs(dfMax) / (com.aspose.slides.ms.System.MathUtil.abs(dfMin) - com.aspose.slides.ms.System.MathUtil.abs(dfMax)) <= 0.197)
			{
				scaleMax += step;

				// insert at the begin
				double key = scaleMax;
				AxisLabelElement lbl = new AxisLabelElement(key, this);
				// The new maximum label is inserted at index 0 rather than added through addLabel,
				// so it must be registered separately.
				labelItems.insertItem(0, lbl);
				registerLabel(lbl);
			}
		}
	}

	/**
	 * Widens automatic bounds away from zero by about 10.9 percent: rawMax 100 becomes about 110.9
	 * and rawMin -50 about -55.45. An automatic minimum of exactly zero is nudged just below zero,
	 * and fixed bounds are left alone.
	 */
	private void padBubbleAutoValues()
	{
		if (!ChartTypeCharacterizer.isChartTypeBubble(innerChartsByLegend.get_Item(0).getSeries().getType()))
		{
			return;
		}
		if (getAxisData().getAxis().isLogarithmic())
		{
			return;
		}
		if (getAxisData().getAxis().isAutomaticMaxValue() && rawMax > 0)
		{
			rawMax = rawMax + rawMax * 0.109f;
		}
		if (getAxisData().getAxis().isAutomaticMinValue() && rawMin < 0)
		{
			rawMin = rawMin + 0.109f * rawMin;
		}
		else if (getAxisData().getAxis().isAutomaticMinValue() && rawMin == 0)
		{
			rawMin = -0.0001f;
		}
	}

	/**
	 * Writes the computed scale limits back to the axis as its automatic values, so it is
	 * meaningful only after recalculate.
	 */
	@Override
	protected void applyAutoValues()
	{
		getAxisData().getAxis().setAutoMaxValue(getScaleMax());
		getAxisData().getAxis().setAutoMinValue(getScaleMin());
	}

	/**
	 * Subclasses build the label list here; it runs after prepareSeries and before the bubble
	 * adjustment and tick label positioning.
	 */
	protected abstract void layoutScale(ClientArea clientArea);

	/** @brief 
	*  - initializes internal data and finds list of labels to be rendered.
	*/
	public void recalculate(ClientArea clientArea)
	{
		// computes min and max values
		normalizeScaleValues();
		// fills layout data.
		updateLayout();
		// validate step
		if (step == 0f)
		{
			throw new ArgumentException("Wrong step value, can't be equal 0");
		}
		// prepare series
		prepareSeries();
		// lay out scale labels
		layoutScale(clientArea);
		// Must follow layoutScale, because it adds labels to the list built there.
		adjustBubbleBounds(clientArea);
		applyTickLabelPosition();
	}

	/**
	 * Sets rawMin and rawMax from the plot area layout and pads them for bubble charts. It then
	 * takes scaleMin and scaleMax from the raw values or from fixed axis limits, and opens up a
	 * zero-width range.
	 */
	protected final void normalizeScaleValues()
	{
		// compute min and max of the axis
		double[] refRawMin = { rawMin };
		double[] refRawMax = { rawMax };
		((ChartLayouter) TypeHelper.tryCast(getChart().getLabelLayout(), ChartLayouter.class)).getPlotAreaLayout().computeScaleRange(this, refRawMin, refRawMax);
		rawMin = refRawMin[0];
		rawMax = refRawMax[0];
		// Padding runs before the raw values are copied into the scale values, so the padded
		// bounds carry into the scale.
		padBubbleAutoValues();
		if (getAxisData().getAxis().isLogarithmic())
		{
			if (com.aspose.slides.ms.System.DoubleUtil.isNaN(rawMin))
			{
				rawMin = 0;
			}

			if (rawMin > 1)
			{
				rawMin = 0;
			}
		}

		scaleMin = rawMin;
		scaleMax = rawMax;
		if (!getAxisData().getAxis().isAutomaticMaxValue())
		{
			// A fixed maximum goes through toLogScale on a logarithmic axis; otherwise
			// getEffectiveMax returns the axis's own maximum, because this branch runs only when
			// the maximum is not automatic.
			scaleMax = (getAxisData().getAxis().isLogarithmic()) ? getAxisData().toLogScale(getAxisData().getAxis().getMaxValue()) : getEffectiveMax();
		}

		if (!getAxisData().getAxis().isAutomaticMinValue())
		{
			scaleMin = (getAxisData().getAxis().isLogarithmic()) ? getAxisData().toLogScale(getAxisData().getAxis().getMinValue()) : getEffectiveMin();
		}

		// An all-zero range gets one unit. With only the minimum automatic it becomes -1 to 0 with
		// rawMin -0.9; otherwise it becomes 0 to 1 with rawMax 0.9.
		if (scaleMin == 0 && scaleMax == 0)
		{
			if (!getAxisData().getAxis().isAutomaticMaxValue() && getAxisData().getAxis().isAutomaticMinValue())
			{
				scaleMin--;
				rawMin = scaleMin + (scaleMax - scaleMin) / 10;
			}
			else
			{
				scaleMax++;
				rawMax = scaleMax - (scaleMax - scaleMin) / 10;
			}
		}
		else if (rawMin == rawMax)
		{
			// Equal raw bounds, such as a single value of 5: with only the minimum automatic, both
			// minimums become 0 (or 4 below a negative value, e.g. -6 for -5). With only the
			// maximum automatic, both maximums become 6. If both or neither are automatic, nothing
			// changes.
			if (!getAxisData().getAxis().isAutomaticMaxValue() && getAxisData().getAxis().isAutomaticMinValue())
			{
				scaleMin = rawMin = (rawMax > 0) ? 0.0 : rawMax - 1;
			}
			else if (getAxisData().getAxis().isAutomaticMaxValue() && !getAxisData().getAxis().isAutomaticMinValue())
			{
				scaleMax = rawMax = (rawMin < 0) ? 0.0 : rawMin + 1;
			}
		}
	}

	/**
	 * Gives the computed scale maximum when the axis maximum is automatic, and otherwise the
	 * maximum stored on the axis, without log conversion.
	 */
	protected final double getEffectiveMax()
	{
		return getAxisData().getAxis().isAutomaticMaxValue() ? scaleMax : getAxisData().getAxis().getMaxValue();
	}

	public final double getScaleMax()
	{
		return scaleMax;
	}

	protected final double getEffectiveMin()
	{
		return getAxisData().getAxis().isAutomaticMinValue() ? scaleMin : getAxisData().getAxis().getMinValue();
	}

	public final double getScaleMin()
	{
		return scaleMin;
	}

	/** @brief 
	* Recalculates series data to current scale.
	* - called after rawMin and rawMax are 
	* calculated (in normalizeScaleValues() ) so they reflect user changes.
	*/
	protected abstract void prepareSeries();

	protected abstract void updateLayout();

	/**
	 * Measures every getTickLabelSpacing()-th label and keeps the largest width and the largest
	 * height separately, so the result can combine two labels. A hidden axis or tick label
	 * position 0x03 gives a zero size.
	 */
	@Override
	protected com.aspose.slides.internal.drawing.SizeF2 computeLabelPoint(ClientArea clientArea)
	{
		float widthMax = 0.0f;
		float heightMax = 0.0f;

		if (getAxisData().getAxis().isVisible() && getAxisData().getAxis().getTickLabelPosition() != 0x03)
		{
			for (int iLabelID = 0; iLabelID < labelItems.size(); iLabelID += getAxisData().getTickLabelSpacing())
			{
				AxisLabelElement lbl = labelItems.get_Item(iLabelID);
				com.aspose.slides.internal.drawing.SizeF2 szf = lbl.measureValueLabel(clientArea).getSize();

				if (szf.getWidth() > widthMax)
				{
					widthMax = (szf.getWidth());
				}
				if (szf.getHeight() > heightMax)
				{
					heightMax = szf.getHeight();
				}
			}
		}

		return new com.aspose.slides.internal.drawing.SizeF2(widthMax, heightMax);
	}

	/**
	 * Returns number format code of the axis 
	 * 
	 */
	@Override
	String getNumberFormat2()
	{
		if (innerChartsByLegend.size() == 0 || !getAxisData().getAxis().isNumberFormatLinkedToSource())
		{
			return getAxisData().getAxis().getNumberFormat();
		}
		IChartSeries ser = innerChartsByLegend.get_Item(0).getSeries();
		// For chart kind 5, Y value axes use the series Y values format and other axes the X
		// values format, but only when that format is neither empty nor "General"; otherwise
		// control falls through.
		if (ChartTypeCharacterizer.getChartKind(ser.getType()) == 5)
		{
			if (TypeHelper.isInstanceOf(this, YValueAxis.class) || TypeHelper.isInstanceOf(this, SecondaryYValueAxis.class))
			{
				if (!"General".equals(ser.getNumberFormatOfYValues()) && !com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(ser.getNumberFormatOfYValues()))
				{
					return ser.getNumberFormatOfYValues();
				}
			}
			else if (!"General".equals(ser.getNumberFormatOfXValues()) && !com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(ser.getNumberFormatOfXValues()))
			{
				return ser.getNumberFormatOfXValues();
			}
		}
		// Percentage chart types then get "0%" while the format is linked to source.
		if (ChartTypeCharacterizer.isPercentageType(ser.getType()))
		{
			return "0%";
		}
		return getAxisData().getAxis().getNumberFormat();
	}
}
