/*
 * Lays out a date axis whose positions are counted in base time units. layoutItems runs the
 * inherited bounds, tick-position and auto-unit steps, then adjustDateScale chooses major and
 * minor units from the measured label height, then scales, measures and sets margins. convertValue
 * turns a date value into a distance along the axis by counting base units from the minimum value
 * and dividing by the label interval. positionItems places each label at that distance, and
 * layoutLabels sets baseSize and baseOffset so rotated labels that spill past either end still
 * fit.
 */
package com.aspose.slides;

import com.aspose.slides.internal.geometry.SizeF3;
import com.aspose.slides.internal.runtime.TypeHelper;

public class DateAxisLayout extends AxisTickCalculator2
{
	DateAxisLayout(AxisRenderer axis)
	{
		super(axis);
	}

	/**
	 * Measures one label (plain text height when rotation is a multiple of 90, otherwise the
	 * height of the rotated label box) and compares it with the width from adjustBounds, which is
	 * half the preferred width minus the label offset.
	 */
	private void adjustDateScale(SizeF2 layout)
	{
		SizeF2 base = adjustBounds(layout, getLabelInterval(getAxisData().getAxis().
			getBaseUnitScale()));
		SizeF2 sz = new SizeF2(getAxisData().getChartContext().getPlotWidth(), getAxisData
			().getChartContext().getPlotHeight());
		float m = 0;
		if ((getAxisData().getRotation() == 0) || (getAxisData().getRotation() % 90 == 0))
		{
			m = measureItemExtent(sz);
		}
		else
		{
			m = (float)computeLabelPoint(sz).getHeight();
		}
		if (getAxisData().isAutoMajorUnit() && getAxisData().isAutoMinorUnit())
		{
			// The label is too large, so the minor unit becomes the ceiling of interval divided by
			// the number of labels that fit the height; e.g. interval 31, height 96, label 12
			// gives 8 labels, 31 / 8 = 3 remainder 7, so minor unit 4.
			if (m > base.getWidth())
			{

				int interval = getLabelInterval(getAxisData().getAxis().getBaseUnitScale());
				int offset = TypeHelper.toInt(layout.getHeight() / m, 13);
				int rOffset = interval % offset;
				offset = interval / offset;
				setMinorUnit(rOffset != 0 ? offset + 1 : offset);
			}
			else
			{
				// The label fits, so both units become one base unit in the axis base scale.
				getAxisData().setMajorUnit(1);
				getAxisData().setMinorUnit(1);
				getAxisData().setMajorUnitScale(getAxisData().getAxis().getBaseUnitScale());
				getAxisData().setMinorUnitScale(getAxisData().getAxis().getBaseUnitScale());
			}
		}
		else if (getAxisData().isAutoMajorUnit() || getAxisData().isAutoMinorUnit())
		{
			if (getAxisData().isAutoMajorUnit() && !getAxisData().isAutoMinorUnit())
			{
				getAxisData().isAutoMinorUnit();
			}
			else if (!getAxisData().isAutoMajorUnit() && getAxisData().isAutoMinorUnit())
			{
				// Only the minor unit is automatic: it becomes half the major unit converted to
				// int (major 4 gives 2), or 1 when that conversion yields zero, in the major
				// unit's scale.
				getAxisData().setMinorUnit(TypeHelper.toInt(Double.valueOf(getAxisData().getMajorUnit() / 2), 14) != 0 ?
					TypeHelper.toInt(Double.valueOf(getAxisData().getMajorUnit() / 2), 14) : 1.0);
				getAxisData().setMinorUnitScale(getAxisData().getMajorUnitScale());
				return;
			}
		}
	}

	@Override
	public SizeF3 getBounds()
	{
		return computeTickRect();
	}

	@Override
	protected void updateCrossing()
	{
		computeCrossing();
	}

	@Override
	float convertValue(double value)
	{
		int minValue = TypeHelper.toInt(getAxisData().getMinValue(), 14);
		int majorUnit = getLabelInterval(getAxisData().getAxis().getBaseUnitScale());
		double tks = TickMath.computeTickCount(getAxisData().getAxis().getBaseUnitScale
			(), TypeHelper.toInt(value, 14), minValue, false);

		if (!getAxisData().getAxis().isPlotOrderReversed())
		{
			return getLength() - (((float)tks / majorUnit) * getLength());
		}
		else
		{
			return ((float)tks / majorUnit) * getLength();
		}
	}

	@Override
	protected SizeF2 adjustBounds(SizeF2 preferred, int majorUnit)
	{
		float width = preferred.getHeight() / majorUnit;
		float height = preferred.getWidth() * 0.5f - computeLabelOffset();
		return new SizeF2(height, width);
	}

	@Override
	protected void layoutItems(SizeF2 preferred)
	{
		clearChildren();
		computeBounds(preferred);
		applyTickLabelPosition();
		syncAutoUnits();
		adjustDateScale(preferred);
		layoutScale(preferred);
		SizeF3 sz = computeLabelPoint(preferred).getSize();
		setLabelOffset(sz.getWidth() + computeLabelOffset());
		setBaseSize(preferred.getHeight());
		setMajorUnit(sz.getSize());
		layoutLabels(preferred);
	}

	/**
	 * Axis length per base unit; e.g. length 300 over interval 30 gives 10.
	 */
	final float getUnitSpacing()
	{
		int majorUnit = getLabelInterval(getAxisData().getAxis().getBaseUnitScale());
		return getLength() / majorUnit;
	}

	protected final float measureItemExtent(SizeF2 bounds)
	{
		// A temporary label in the current tick label mode is measured and released again before
		// the height is returned.
		AxisLabelElement label = addLabel(getAxisData().getTickLabelMode());
		float m = label.measureTextBlock(bounds).getHeight();
		releaseLabel(label);
		return m;
	}

	@Override
	protected void positionItems(SizeF2 preferredSize)
	{
		double unitSpacing = getUnitSpacing();
		float wh = getAxisData().getLine().getThickness() / 2f;
		for (int i = 0; i < labelItems.size(); i++)
		{
			AxisLabelElement label = labelItems.get_Item(i);
			// Source data must be an Integer date value, or the cast throws.
			float pos = convertValue((Integer) label.getSourceData());
			if (getAxisData().isAxisBetweenCategories() || getAxisData().getChartContext()
				.getChart().hasDataTable())
			{
				pos += (float)(getAxisData().getAxis().isPlotOrderReversed() ? -unitSpacing / 2 : unitSpacing / 2);
			}
			float offset;
			// Rotated labels are offset by half the line thickness on one side; straight labels
			// are centred on their position.
			if ((getAxisData().getRotation() != 0) && (getAxisData().getRotation() % 90 != 0))
			{
				if (getAxisData().getRotation() > 0)
				{
					offset = pos + wh;
				}
				else
				{
					offset = pos - wh + label.getSize();
				}
			}
			else
			{
				offset = label.getSize() / 2 + pos;
			}
			// Mode 1 anchors the label inside the base offset, right against the label offset;
			// other modes anchor it at the label offset.
			label.setAnchor(getTickLabelMode() == 1 ? getBaseOffset() - computeLabelOffset
				() - label.getExtent() : computeLabelOffset());
			label.setPosition(getLength() - offset);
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
		float wh = getAxisData().getLine().getThickness() / 2f;
		if (getAxisData().isAxisBetweenCategories() && getAxisData().getRotation() != 0)
		{
			float unitSpacing = getUnitSpacing();
			for (int i = 0; i < labelItems.size(); i++)
			{
				LayoutNode label = labelItems.get_Item(i);
				float labelSize = label.getSize();
				if (label.isVisible2())
				{
					float pos = preferredSize.getHeight() - (i * unitSpacing + unitSpacing / 2);
					if (getAxisData().getRotation() > 0)
					{
						float offset = pos - wh + labelSize;
						if (offset > getLength())
						{
							if (offset - getLength() > baseOffset)
							{
								baseOffset = offset - getLength();
							}
						}
					}
					else
					{
						float offset = pos + wh - labelSize;
						if (offset < 0)
						{
							float localOffset = offset * -1;
							if (localOffset > baseSize)
							{
								baseSize = localOffset;
							}
						}
					}
				}
			}
		}
		else
		{
			// Otherwise both margins are half the line thickness.
			baseSize = wh;
			baseOffset = wh;
		}
	}
}
