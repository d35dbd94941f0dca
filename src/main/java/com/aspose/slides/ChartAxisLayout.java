/*
 * Lays out a vertical value axis for a chart: it picks a label step that fits the available
 * height, maps data values to positions along the plot, and places the labels beside the axis.
 * layoutScale estimates how much height the labels need and compares it with the height available.
 * While the labels crowd that height, it enlarges scaleValue, rebuilds the labels with
 * prepareSeries and calls itself again. It then resets minValue and maxValue from the end labels.
 * layoutAxis sizes the label area before layoutLabels sets halfWidthStart and halfWidthEnd, and
 * convertValue and layoutItems use the shared range and plot length to position each label.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.MathHelper;

public class ChartAxisLayout extends ValueAxisAutoScale
{
	ChartAxisLayout(AxisRenderer owner)
	{
		super(owner);
	}

	@Override
	public com.aspose.slides.internal.drawing.SizeF getBounds()
	{
		return computeLayoutBounds();
	}

	@Override
	protected void layoutScale(SizeF2 clientSize)
	{
		ChartLayouter layouter = ((ChartLayouter)TypeHelper.cast(getOwner().getLayouter(), ChartLayouter.class));

		SizeF2 innerBounds = layouter
				.computeInnerPlotBounds(new SizeF2(getAxisData().getChartContext().getWidth(), getAxisData().getChartContext().getHeight()));

		ChartPlotArea pa = ((ChartPlotArea)TypeHelper.cast(getAxisData().getChartContext().getChart().getPlotArea(), ChartPlotArea
				.class));
		boolean isAutoPlotlayout = pa.isLocationAutocalculated();
		// The starting budget for labels is the inner plot height plus 2.
		double heihgt = innerBounds.getHeight() + 2.0f;

		// When the plot location is set by hand and the layout target type is 1, the whole chart
		// height replaces the inner plot height.
		if (!isAutoPlotlayout
				&& getAxisData().getChartContext().getChart().getPlotArea().getLayoutTargetType() == 1)
		{
			heihgt = getAxisData().getChartContext().getChart().getHeight();
		}

		// Radar charts take the available height from the smaller side of the plot.
		if (ChartTypeCharacterizer.isChartTypeRadar(seriesList.get_Item(0).getChartType().getType()))
		{
			float minSide;
			float fragmentator;
			// The radar height is the smaller side times a factor: 0.5 of the plot area bounds for
			// a manual layout, or 0.6 of the inner bounds for an automatic one. For example, an
			// automatic 400×300 inner area gives 300 × 0.6 = 180.
			if (!isAutoPlotlayout)
			{
				SizeF2 plotBounds = layouter.computePlotAreaBounds(clientSize);
				minSide = MathHelper.min(plotBounds.getWidth(), plotBounds.getHeight());
				fragmentator = 0.5f;
			}
			else
			{
				minSide = MathHelper.min(innerBounds.getWidth(), innerBounds.getHeight());
				fragmentator = 0.6f;
			}

			heihgt = minSide * fragmentator;
		}

		int colC = getAxisData().getLayoutBox().getInnerBox().getColumnCount(0);
		int rowC = getAxisData().getLayoutBox().getInnerBox().getRowCount(0);
		// This is the space per label: scale factor × rows / columns. The arithmetic is float, so
		// a column count of 0 gives infinity or NaN rather than an exception.
		float dots_label = getAxisData().getLayoutBox().getScaleFactor() * rowC / colC;

		// This adds one spare slot. For example, 10 labels at 12 per label need (10 + 1) × 12 =
		// 132.
		double approxNeedSpace = (labelItems.size() + 1) * dots_label;
		// When the axis limits are automatic, the range spans zero and there are exactly 11
		// labels, the spare slot is dropped, so 11 × 12 = 132 becomes 11 × 12 with no extra.
		if (getAxisData().getAxis().isAutomaticMaxValue() && getAxisData().getAxis().isAutomaticMinValue() && minValue < 0.0
				&& maxValue > 0.0 && labelItems.size() == 11)
			approxNeedSpace = labelItems.size() * dots_label;
		// Too many labels for the available space: enlarge the unit and lay out again.
		if (minValue < 0 && maxValue > 0)
		{
			// A range that crosses zero allows up to 12 labels before forcing a larger step; the
			// other branch allows 11.
			if (approxNeedSpace > heihgt || labelItems.size() > 12)
			{
				if (getAxisData().isAutoMajorUnit())
				{
					if (labelItems.size() > 2)
					{
						// Three labels whose first value is positive and whose last is negative
						// are left as they are.
						if (!(labelItems.size() == 3
								&& TypeHelper.castTo(labelItems.get_Item(0).getSourceData(), double.class).doubleValue() > 0
								&& TypeHelper.castTo(labelItems.get_Item(2).getSourceData(), double.class).doubleValue() < 0))
						{
							double[] diffa = new double[] { scaleValue };
							double[] newMin = new double[] { 0 };

							// calcNiceUnit returns its rounded unit through the one-element array,
							// which is then scaled up tenfold to thin out the labels.
							AxisTickCalculator.calcNiceUnit(diffa[0], diffa, newMin, getAxisData());

							scaleValue = diffa[0];
							double minValue1 = newMin[0];
							scaleValue *= 10;

							// The labels are rebuilt with the new unit and the layout is measured
							// again. The recursion stops once the labels fit, the major unit is
							// not automatic, or at most two labels remain.
							prepareSeries();
							layoutScale(clientSize);
						}
					}
				}
			}
		}
		else
		{
			if (approxNeedSpace > heihgt || labelItems.size() > 11)
			{
				if (getAxisData().isAutoMajorUnit())
				{
					if (labelItems.size() > 2)
					{
						if (!(labelItems.size() == 3
								&& TypeHelper.castTo(labelItems.get_Item(0).getSourceData(), double.class).doubleValue() > 0
								&& TypeHelper.castTo(labelItems.get_Item(2).getSourceData(), double.class).doubleValue() < 0))
						{
							double[] diffa = new double[] { scaleValue };
							double[] newMin = new double[] { 0 };

							AxisTickCalculator.calcNiceUnit(diffa[0], diffa, newMin, getAxisData());

							scaleValue = diffa[0];
							double minValue1 = newMin[0];
							scaleValue *= 10;

							prepareSeries();
							layoutScale(clientSize);
						}
					}
				}
			}

		}

		// After any re-layout, the range is taken from the first and last labels in either order;
		// with fewer than two labels, minValue and maxValue keep their values.
		if (labelItems.size() >= 2)
		{
			minValue = MathHelper.min(
					TypeHelper.castTo(labelItems.get_Item(0).getSourceData(), double.class).doubleValue(),
					TypeHelper.castTo(labelItems.get_Item(labelItems.size() - 1).getSourceData(), double.class).doubleValue());
			maxValue = MathHelper.max(
					TypeHelper.castTo(labelItems.get_Item(0).getSourceData(), double.class).doubleValue(),
					TypeHelper.castTo(labelItems.get_Item(labelItems.size() - 1).getSourceData(), double.class).doubleValue());
			if (getAxisData().isAutoMinorUnit())
			{
				// The automatic minor unit is one fifth of the major unit. For example, a major
				// unit of 20 gives 4.
				getAxisData().setMinorUnit((getAxisData().isAutoMajorUnit() ? scaleValue : getAxisData().getMajorUnit()) / 5.0d);
			}
		}
	}

	@Override
	protected void updateCrossing()
	{
		applyCrossType();
	}

	@Override
	float convertValue(double c)
	{
		// This returns the distance from the plot start. It is measured down from the maximum in
		// normal order and up from the minimum when reversed. For example, with min 0, max 100, a
		// length of 200 and a value of 25, normal order gives 75 / 100 × 200 = 150. Equal min and
		// max divide by zero.
		double maxValue1 = maxValue;
		double minValue1 = minValue;
		double a;
		if (!getAxisData().getAxis().isPlotOrderReversed())
		{
			a = maxValue1 - c;
		}
		else
		{
			a = c - minValue1;
		}
		double l = maxValue1 - minValue1;
		return (float)(a / l * getPlotLength());
	}

	@Override
	protected void layoutAxis(SizeF2 availSize)
	{
		clearChildren();
		recalculate(availSize);

		// Reversing the labels here keeps them in the same order as the reversed axis before they
		// are measured.
		if (getAxisData().getAxis().isPlotOrderReversed())
		{
			labelItems.reverse();
		}
		padBubbleAutoValues();

		com.aspose.slides.internal.drawing.SizeF labelsBound = computeLabelPoint(availSize).getBounds();

		// The label offset is the measured label block height plus the extra gap from
		// computeLabelOffset.
		setLabelOffset(labelsBound.getHeight() + computeLabelOffset());

		setBaseSize(availSize.getHeight());

		positionLabels(labelsBound.getWidth());

		layoutLabels(availSize);
	}

	@Override
	protected void layoutItems(SizeF2 clientSize)
	{
		for (int i = 0; i < labelItems.size(); i++)
		{
			AxisLabelElement label = labelItems.get_Item(i);
			float offset = convertValue(
					TypeHelper.castTo(label.getSourceData(), double.class).doubleValue());
			// Subtracting half the label height centres the label on its value.
			offset -= label.getHeight() / 2.0f;

			// Tick label mode 1 places the label so that its right edge ends the label offset
			// before offsetX; any other mode places it at the label offset itself.
			label.setOffsetX(
					(getTickLabelMode() == 1)
							? (getOffsetX() - computeLabelOffset() - label.getWidth())
							: computeLabelOffset());
			label.setOffsetY(offset);
		}

		// Every child is marked dirty after repositioning so that it is laid out again with the
		// new offsets.
		for (LayoutElement item : toChildArray())
		{
			item.markDirty();
		}
	}

	@Override
	protected void layoutLabels(SizeF2 availSize)
	{
		// A hidden axis leaves halfWidthStart and halfWidthEnd as they were. Otherwise at least
		// one label must exist, because the end labels are read by index.
		if (!isVisible2())
		{
			return;
		}

		// Oblique labels are also measured at 90 degrees; the smaller half sizes are kept.
		if (getAxisData().getRotation() != 0 && getAxisData().getRotation() % 90 != 0)
		{
			// The heights read while the rotation is set to 90 are kept in the Tmp values, and the
			// rotation is then restored. Each half width is then capped at the 90-degree half
			// height of the same label.
			int oldRot = getAxisData().getRotation();
			getAxisData().setRotation(90);
			float halfHeigthEndTmp;
			float halfHeigthStartTmp;
			if (getAxisData().getAxis().isPlotOrderReversed())
			{
				halfHeigthEndTmp = labelItems.get_Item(0).getHeight() / 2.0f;
				halfHeigthStartTmp = labelItems.get_Item(labelItems.size() - 1).getHeight() / 2.0f;
			}
			else
			{
				halfHeigthEndTmp = labelItems.get_Item(labelItems.size() - 1).getHeight() / 2.0f;
				halfHeigthStartTmp = labelItems.get_Item(0).getHeight() / 2.0f;
			}
			getAxisData().setRotation(oldRot);
			if (getAxisData().getAxis().isPlotOrderReversed())
			{
				this.halfWidthStart = labelItems.get_Item(0).getHeight() / 2.0f;
				this.halfWidthEnd = labelItems.get_Item(labelItems.size() - 1).getHeight() / 2.0f;
			}
			else
			{
				this.halfWidthStart = labelItems.get_Item(labelItems.size() - 1).getHeight() / 2.0f;
				this.halfWidthEnd = labelItems.get_Item(0).getHeight() / 2.0f;
			}
			if (halfWidthStart > halfHeigthEndTmp)
			{
				halfWidthStart = halfHeigthEndTmp;
			}
			if (halfWidthEnd > halfHeigthStartTmp)
			{
				halfWidthEnd = halfHeigthStartTmp;
			}
		}
		else if (getAxisData().getAxis().isPlotOrderReversed())
		{
			// In reversed order the first label sets the start and the last label sets the end;
			// normal order swaps them.
			this.halfWidthStart = labelItems.get_Item(0).getHeight() / 2.0f;
			this.halfWidthEnd = labelItems.get_Item(labelItems.size() - 1).getHeight() / 2.0f;
		}
		else
		{
			this.halfWidthStart = labelItems.get_Item(labelItems.size() - 1).getHeight() / 2.0f;
			this.halfWidthEnd = labelItems.get_Item(0).getHeight() / 2.0f;
		}

		if (TypeHelper.cast(getAxisData().getChartContext().getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated())
		{
			// An automatically placed plot trims 8 from each half width, with a floor of zero. For
			// example, 10 becomes 2 and 5 becomes 0.
			halfWidthEnd = halfWidthEnd >= 8 ? halfWidthEnd - 8 : 0;
			halfWidthStart = halfWidthStart >= 8 ? halfWidthStart - 8 : 0;
		}
	}
}
