/*
 * Lays out a value axis along the plot width, with labels spaced evenly or placed at their
 * converted values. layoutScale estimates the width the labels need and compares it with the space
 * between two neighbouring labels. When labels do not fit under an auto maximum, it multiplies
 * axisMax by ten, re-prepares the series and runs itself again; it then derives minValue, maxValue
 * and an auto major unit. layoutPoints collects, orders and measures the labels, and then calls
 * layoutLabels. layoutLabels finds how far labels reach past either end of the axis, and
 * layoutLabels4 places each label at its converted value.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.MathUtil;

public class ChartAxisLayout2 extends ValueAxisAutoScale
{
	ChartAxisLayout2(AxisRenderer axis)
	{
		super(axis);
	}

	@Override
	protected void layoutScale(SizeF parentSize)
	{
		float actualPlotSize = 0;
		if (TypeHelper.castAs(getAxisInfo().getChartContext().getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated())
		{
			actualPlotSize = TypeHelper.castAs(getAxisRenderer().getChartLayouter(), ChartLayouter.class).computePlotAreaSize( new SizeF(getAxisInfo().getChartContext().getWidth(), getAxisInfo().getChartContext().getHeight())).getWidth();
		}
		else
			actualPlotSize = parentSize.getWidth();
		// Space per gap between neighbouring labels, e.g. a width of 400 with 5 points gives 100.
		float maxLabelsPerPlot = actualPlotSize / (points.size() - 1);

		int maxLabelsToCheckEffect = 2;
		double minPointValue = MathUtil.min(TypeHelper.unbox(points.get_Item(0).getValue(), double.class).doubleValue(),
			TypeHelper.unbox(points.get_Item(points.size() - 1).getValue(), double.class).doubleValue());
		// A negative end value raises the label-count threshold from 2 to 3.
		if (minPointValue < 0)
			maxLabelsToCheckEffect = (maxLabelsToCheckEffect + 1);

		float fontMeasure = measureText("0").getTextWidth();
        // Estimated label width in multiples of the width of "0"; bar charts with fewer than 6
        // points use the count plus two, e.g. 4 points gives 6.
        double labelWidth = 7.5;
		if (ChartTypeCharacterizer.isChartTypeBar(series.get_Item(0).getChartSeries().getType()) && points.size() < 6)
			labelWidth = points.size() + 2;

		//check whether we should recalculate the auto scale for this axis
		if (getAxisInfo().isAutoMax() && points.size() > maxLabelsToCheckEffect)
		{
			// Example: a "0" width of 8 times 7.5 gives 60, which exceeds a gap of 50, so the
			// scale is recomputed.
			if (fontMeasure * labelWidth > maxLabelsPerPlot)
			{
				double[] actualAxisMax = new double[]{axisMax};
				double[] dummy = new double[1];

				// The one-element arrays act as out parameters; computeScale writes the new
				// maximum into the first and a range value into the second.
				AxisTickCalculator.computeScale(actualAxisMax[0], actualAxisMax, dummy, getAxisInfo());
				axisMax = actualAxisMax[0];

				double normalizedAxisRange = dummy[0];

				// enlarge auto-scale value axis
				axisMax = axisMax * 10;

				// The series must be prepared again before the recursive call, so that the next
				// pass measures against the enlarged maximum.
				prepareSeries();
				layoutScale(parentSize);
			}
		}

		// Only the first and last points are compared to get minValue and maxValue.
		if (points.size() >= 2)
		{
			minValue = MathUtil.min(TypeHelper.unbox(points.get_Item(0).getValue(), double.class).doubleValue(),
				TypeHelper.unbox(points.get_Item(points.size() - 1).getValue(), double.class).doubleValue());
			maxValue = MathUtil.max(TypeHelper.unbox(points.get_Item(0).getValue(), double.class).doubleValue(),
				TypeHelper.unbox(points.get_Item(points.size() - 1).getValue(), double.class).doubleValue());

			if (getAxisInfo().isAutoMajorUnit())
			{
				// The major unit is a fifth of the auto axisMax, or of the fixed maximum, e.g. 100
				// gives 20.
				double step = (getAxisInfo().isAutoMax()) ? axisMax : getAxisInfo().getMaxValue();

				if (getAxisInfo().isAutoMax())
				{
					getAxisInfo().setMajorUnit(step / 5);
				}
				else
				{
					getAxisInfo().setMajorUnit(step / 5);
				}
			}
		}
	}

	@Override
	protected void initLabels()
	{
		initDefaultLabels();
	}

	@Override
	protected void layoutPoints(SizeF parentSize)
	{
		resetPoints();

		collectPoints();

		setAvailableWidth(parentSize.getWidth());

		recalculate(parentSize);
		// The list is reversed unless the plot order is reversed, and this happens before
		// measuring, so extents follow the final order.
		if (!getAxisInfo().getAxis().isPlotOrderReversed())
			points.reverse();

		measurePoints();

		com.aspose.slides.internal.drawing.SizeF2 labelSize = computeLabelPoint(parentSize).getSize();
		// The tick mark length is added so the reserved width covers ticks as well as text.
		setLabelsWidth(labelSize.getWidth() + getTickMarkSize());

		setLabelsHeight(labelSize.getHeight());

		layoutLabels(parentSize);
	}

	@Override
	protected void layoutLabels4(SizeF parentSize)
	{
		float y = 0;

		for (int i = 0; i < points.size(); i++)
		{
			AxisLabelElement point = points.get_Item(i);
		
			y = convertValue(TypeHelper.unbox(point.getValue(), double.class).doubleValue());

			// Unrotated labels, or labels at multiples of 90 degrees, are centred on y, e.g. y 100
			// with extent 20 gives 90.
			if (getAxisInfo().getRotationAngle() == 0 || getAxisInfo().getRotationAngle() % 90 == 0)
				point.setPosition(y - point.getExtent() / 2);
			else
			{
				float d = point.getExtent();
				// For rotated labels, the sign of the angle and the cross axis's plot order decide
				// whether the label ends or starts at y.
				if (getAxisInfo().getRotationAngle() < 0
					? getCrossAxisLayout().getAxisInfo().getAxis().isPlotOrderReversed()
					: !getCrossAxisLayout().getAxisInfo().getAxis().isPlotOrderReversed())
					point.setPosition(y - d + getRotationOffset());
				else
					point.setPosition(y - getRotationOffset());
			}
			// With alignment 0 the label sits one tick length from the near edge; otherwise it
			// sits against the far edge, less tick length and depth.
			point.setOffset(getLabelAlignment() == 0 ? getTickMarkSize() : getAreaWidth() - getTickMarkSize() - point.getDepth());
		}

		// update ticks position
		for (TickMark tick : getTicks())
			tick.updatePosition();
	}

	@Override
	float convertValue(double value)
	{
		float factor;
		// Linear mapping onto the axis length, e.g. min 0, max 100, length 200 and value 25 gives
		// 50, or 150 when reversed.
		factor = (float)((getAxisInfo().getAxis().isPlotOrderReversed()?
			((maxValue - value))//maxValue max value of the axis
			:(value - minValue))
			/ ((maxValue - minValue))
			* this.getAxisLength());
		return factor;
	}

	@Override
	protected void layoutLabels(SizeF parentSize)
	{
		// Both values are reset before the visibility check, so a hidden axis reports no overhang.
		labelOffset = 0;
		spanEnd = 0;

		if (!isVisible())
			return;

		// Labels are spaced evenly here, at i * length / (n - 1), not at their converted values.
		float normalizedAxisRange = this.getAxisLength() / (points.size() - 1);

		float l = 0;
		float r = 0;

		float y = 0;
		for (int i = 0; i < points.size(); i++)
		{
			y = i * normalizedAxisRange;
			if (getAxisInfo().getRotationAngle() == 0 || getAxisInfo().getRotationAngle() % 90 == 0)
			{
				l = y - points.get_Item(i).getExtent() / 2;
				r = y + points.get_Item(i).getExtent() / 2;
			}
			else
			{
				float labelLength = points.get_Item(i).getExtent();
				if (getAxisInfo().getRotationAngle() > 0)
				{
					l = y - labelLength + getRotationOffset();
					r = getRotationOffset();
				}
				else
				{
					l = -1 * getRotationOffset();
					r = y + labelLength - getRotationOffset();
				}
			}

			// labelOffset keeps the most negative left edge and is made positive below.
			if (l < 0 && l < labelOffset)
				labelOffset = l;

			// spanEnd keeps the largest distance a label reaches past the parent width.
			if (r > parentSize.getWidth() && r - parentSize.getWidth() > spanEnd)
				spanEnd = r - parentSize.getWidth();
		}
		labelOffset *= -1;

	}

	@Override
	public com.aspose.slides.internal.drawing.SizeF2 getLabelsSize()
	{
		return computeLabelsSize();
	}

}
