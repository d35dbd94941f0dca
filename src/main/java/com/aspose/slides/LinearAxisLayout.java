/*
 * Lays out value-axis labels on a scale passed through toLogScale. layoutScale widens the step
 * until the labels fit and takes the scale limits from the first and last labels. convertValue and
 * positionTicks place values between those limits, and layoutLabels measures the overhang. When
 * plot order is not reversed, labelItems is reversed for layout; layoutLabels reverses it and then
 * restores it.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.SizeF;
import com.aspose.slides.internal.runtime.TypeHelper;

/**
 Value axis label layout.
*/
public class LinearAxisLayout extends LogarithmicValueAxis
{
	LinearAxisLayout(AxisRenderer ar)
    {
		super(ar);
    }

	@Override
	public SizeF computeLabelRect()
	{
		return calculateLabelRect();
	}

	@Override
	protected void layoutScale(SizeF2 bounds)
	{
		float labelWidth = bounds.getWidth();
		float labelRectsWidth = computeLabelPoint(bounds).getWidth() * (this.labelItems.size() - 1);

		// Labels are too crowded when n − 1 label widths exceed the available width. Only with an
		// automatic major unit and more than two labels does the step grow by 1, the series get
		// rebuilt and the test repeat.
		if (getAxisData().isAutoMajorUnit() && this.labelItems.size() > 2 && (labelRectsWidth > labelWidth))
		{
			step = step + 1.0;

			prepareSeries();
			layoutScale(bounds);
		}

		if (this.labelItems.size() >= 2)
		{
			scaleMin = (TypeHelper.convert(this.labelItems.get_Item(0).getSourceData(), double.class));
			scaleMax = (TypeHelper.convert(this.labelItems.get_Item(this.labelItems.size() - 1).getSourceData(), double.class));

			if (getAxisData().isAutoMinorUnit())
			{
				// The minor unit is a tenth of the step or of the manual major unit, e.g. step 2
				// gives 0.2.
				getAxisData().setMinorUnit((getAxisData().isAutoMajorUnit() ? step : getAxisData().getMajorUnit()) / 10.0d);
			}
		}
	}

	@Override
	protected void updateCrossing()
	{
		updateCrossMode();
	}

	@Override
	float convertValue(double value)
	{
		// The input is used as given against the log-scaled limits, e.g. min 0, max 2, value 0.5
		// and plot 300 give 75, or 225 when reversed.
		double max = getAxisData().toLogScale(scaleMax);
		double min = getAxisData().toLogScale(scaleMin);

		if (getAxisData().getAxis().isPlotOrderReversed())
		{
			return getPlotLength() - (float)(((value - min) / (max - min)) * getPlotLength());
		}
		else
		{
			return (float)(((value - min) / (max - min)) * getPlotLength());
		}
	}

	@Override
	protected void layoutAxis(SizeF2 labelRect)
	{
		resetLayout();
		recalculate(labelRect);

		// Labels are put into reversed order before measuring and positioning whenever plot order
		// is not reversed.
		if (getAxisData().getAxis().isPlotOrderReversed() == false)
		{
			labelItems.reverse();
		}

		SizeF labelSize = computeLabelPoint(labelRect).toSizeF();

		setLabelOffset(labelRect.getWidth());

		setBaseSize(labelSize.getHeight() + computeLabelOffset());

		positionLabels(labelSize.toSizeF());

		layoutLabels(labelRect);
	}

	@Override
	protected void positionTicks(SizeF2 labelRect)
	{
		double max = getAxisData().toLogScale(getScaleMax());
		double min = getAxisData().toLogScale(getScaleMin());

		for (int i = 0; i < this.labelItems.size(); i++)
		{
			AxisLabelElement label = this.labelItems.get_Item(i);
			double value = getAxisData().toLogScale(TypeHelper.convert(label.getSourceData(), double.class));
			float pos;
			if (getAxisData().getAxis().isPlotOrderReversed())
			{
				pos = (float)(((max - value) / (max - min)) * getPlotLength());
			}
			else
			{
				// Non-reversed positions count from the minimum end and reversed ones from the
				// maximum end; each label is then centred.
				pos = getPlotLength() - (float)(((max - value) / (max - min)) * getPlotLength());
			}

			pos = pos - label.getExtent() / 2f;
			label.setOffset(getTickLabelMode() == 0 ? computeLabelOffset() : (getAxisLength() - computeLabelOffset() - label.getHeight()));
			label.setPosition(pos);
		}

		for (LayoutNode2 layoutNode : toChildArray())
		{
			layoutNode.markDirty();
		}
	}

	@Override
	protected void layoutLabels(SizeF2 labelRect)
	{
		baseOffset = 0.0f;
		baseSize = 0.0f;

		if (!isVisible2())
		{
			return;
		}

		float pos;
		float lMinVal;
		float lMaxVal;

		// The spacing assumes labels evenly spaced by index across the plot length, not placed by
		// value.
		float tickSpacing = getPlotLength() / (this.labelItems.size() - 1);

		if (getAxisData().getAxis().isPlotOrderReversed() == false)
		{
			labelItems.reverse();
		}

		float minX = 0;
		float maxX = 0;

		for (int i = 0; i < labelItems.size(); i++)
		{
			pos = i * tickSpacing;

			if (getAxisData().getRotation() != 0 && getAxisData().getRotation() % 90 != 0)
			{
				float off = labelItems.get_Item(i).getExtent();

				if (getAxisData().getRotation() > 0)
				{
					lMinVal = pos + getRotationOffset() - off;
					lMaxVal = getRotationOffset();
				}
				else
				{
					lMinVal = (-1 * getRotationOffset());
					lMaxVal = pos - getRotationOffset() + off;
				}
			}
			else
			{
				float off = labelItems.get_Item(i).getExtent() / 2.0f;

				lMaxVal = pos + off;
				lMinVal = pos - off;
			}

			// minX keeps the most negative start and maxX the largest overhang past the width.
			// Both begin at 0, so labels that fit add nothing.
			if (lMinVal < 0.0f)
			{
				if (lMinVal < minX)
				{
					minX = lMinVal;
				}
			}

			if (lMaxVal > labelRect.getWidth())
			{
				if ((lMaxVal - labelRect.getWidth()) > maxX)
				{
					maxX = lMaxVal - labelRect.getWidth();
				}
			}
		}

		if (getAxisData().getAxis().isPlotOrderReversed() == false)
		{
			labelItems.reverse();
		}

		baseOffset = minX * -1;
		baseSize = maxX;
	}
}
