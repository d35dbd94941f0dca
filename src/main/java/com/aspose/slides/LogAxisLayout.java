/*
 * Lays out a logarithmic value axis. layoutItems recalculates the labels, reverses them when plot
 * order is reversed, and sets the label offset, base size and major unit from the measured label;
 * layoutLabels then sets baseSize and baseOffset so labels at either end fit. layoutScale raises
 * the step until labels fit the height and records the first and last label values as scaleMin and
 * scaleMax, which convertValue, positionItems and layoutLabels map to log scale to place values
 * proportionally along the axis.
 */
package com.aspose.slides;

import com.aspose.slides.internal.geometry.SizeF3;
import com.aspose.slides.internal.runtime.TypeHelper;

public class LogAxisLayout extends LogarithmicValueAxis
{
	LogAxisLayout(AxisRenderer axis)
	{
		super(axis);
	}

	@Override
	public SizeF3 getBounds()
	{
		return computeTickRect();
	}

	@Override
	protected void layoutScale(SizeF2 preferred)
	{
		float layoutSize = preferred.getHeight();
		float textSize = computeLabelPoint(preferred).getHeight() * (labelItems
			.size() - 1);
		// Too many labels for the available height: increase the step and try again
		if (getAxisData().isAutoMajorUnit() && labelItems.size() > 2 && textSize > layoutSize)
		{
			step += 1;
			prepareSeries();
			layoutScale(preferred);
		}
		// The outer labels become the scale range; an automatic minor unit is a tenth of the major
		// unit, e.g. step 1 gives 0.1.
		if (labelItems.size() >= 2)
		{
			scaleMin = TypeHelper.convert(labelItems.get_Item(0).
				getSourceData(), double.class);
			scaleMax = TypeHelper.convert(labelItems.get_Item(labelItems.size() - 1).
				getSourceData(), double.class);
			if (getAxisData().isAutoMinorUnit())
			{
				double mj = 0;
				if (getAxisData().isAutoMajorUnit())
				{
					mj = step;
				}
				else
				{
					mj = getAxisData().getMajorUnit();
				}

				getAxisData().setMinorUnit(mj / 10);
			}
		}
	}

	@Override
	protected void updateCrossing()
	{
		computeCrossing();
	}

	@Override
	float convertValue(double tickValue)
	{
		double max = getAxisData().toLogScale(scaleMax);
		double min = getAxisData().toLogScale(scaleMin);

		if (getAxisData().getAxis().isPlotOrderReversed())
		{
			return (float)((tickValue - min) / (max - min) * getLength());
		}
		else
		{
			return getLength() - (float)((tickValue - min) / (max - min) * getLength());
		}
	}

	@Override
	protected void layoutItems(SizeF2 preferred)
	{
		clearChildren();
		recalculate(preferred);
		if (getAxisData().getAxis().isPlotOrderReversed())
		{
			labelItems.reverse();
		}
		SizeF3 p = computeLabelPoint(preferred).getSize();
		setLabelOffset(p.getWidth() + computeLabelOffset());
		setBaseSize(preferred.getHeight());
		setMajorUnit(p.getSize());
		layoutLabels(preferred);
	}

	@Override
	protected void positionItems(SizeF2 preferred)
	{
		double max = getAxisData().toLogScale(getScaleMax());
		double min = getAxisData().toLogScale(getScaleMin());

		for (int i = 0; i < labelItems.size(); i++)
		{
			AxisLabelElement label = labelItems.get_Item(i);
			double pos = getAxisData().toLogScale(TypeHelper.convert(label.
				getSourceData(), double.class));
			float offset;
			if (getAxisData().getAxis().isPlotOrderReversed())
			{
				offset = getLength() - (float)((max - pos) / (max - min) * getLength()) - label
					.getSize() / 2;
			}
			else
			{
				offset = (float)((max - pos) / (max - min) * getLength()) - label.getSize() / 2;
			}
			label.setAnchor(getTickLabelMode() == 1 ? getBaseOffset() -
				computeLabelOffset() - label.getExtent() : computeLabelOffset());
			label.setPosition(offset);
		}

		LayoutNode[] children = toChildArray();
		for (LayoutNode child : children)
		{
			child.markDirty();
		}
	}

	@Override
	protected void layoutLabels(SizeF2 preferredSize)
	{
		double max = getAxisData().toLogScale(scaleMax);
		double min = getAxisData().toLogScale(scaleMin);
		for (int i = 0; i < labelItems.size(); i++)
		{
			if (labelItems.get_Item(i).isVisible2())
			{
				double pos = getAxisData().toLogScale(TypeHelper.convert(labelItems
				.get_Item(i).getSourceData(), double.class));
				double height =(double) labelItems.get_Item(i).getSize();

				double offset;
				if (getAxisData().getAxis().isPlotOrderReversed())
				{
					offset = getLength() - (float)((max - pos) / (max - min) * getLength());
				}
				else
				{
					offset = (float)((max - pos) / (max - min) * getLength());
				}
				double m = height / 2;
				if (offset - m < 0)
				{
					if (-1 * (offset - m) > baseSize)
					{
						baseSize = (float)(offset - m) * -1;
					}
				}
				if (offset + m > getLength())
				{
					if (offset + m - getLength() > baseOffset)
					{
						baseOffset = (float)(offset + m - getLength());
					}
				}
			}
		}
	}
}
