/*
 * Lays out a category axis whose positions are counted in base-unit-scale steps. convertValue
 * turns an integer unit value into a distance along the plot. layoutAxis runs a fixed sequence: it
 * picks the tick unit and label rotation, measures the labels, positions them, then records how
 * far they overhang. adjustTickUnit and adjustTickUnitRotated change axis data and call themselves
 * again until a case stops them. labelItems is shared by every step and must be non-empty by the
 * time labels are laid out.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.SizeF;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.MathUtil;

/**
 Category axis layout scaled by base time units.
*/
public class ChartAxis extends AxisTickCalculator2
{
	ChartAxis(AxisRenderer ar)
    {
		super(ar);
    }

	private float projectedLength()
	{
		// Example: a 20-wide box at 30° gives 20 / 0.5 = 40. This is only reached for angles that
		// are not a multiple of 90, so the sine is never zero.
		return (float)(getAxisData().getLayoutBox().getWidth() / MathUtil.sin(MathUtil.abs(getAxisData().getRotation()) * Math.PI / 180.0d));
	}

	private float rotatedExtent(SizeF2 labelBounds)
	{
		float extent;
		// Angles of 0 or 180 use one measured sample label, multiples of 90 pad the measured width
		// by 30%, and other angles use the projected length.
		if (getAxisData().getRotation() != 0 && getAxisData().getRotation() % 180 != 0)
		{
			if (getAxisData().getRotation() % 90 == 0)
			{
				extent = computeLabelPoint(labelBounds).getWidth() * 1.3f;
			}
			else
			{
				extent = projectedLength();
			}
		}
		else
		{
			extent = measureLabel(labelBounds);
		}
		return extent;
	}

	@Override
	public SizeF computeLabelRect()
	{
		return calculateLabelRect();
	}

	@Override
	protected void updateCrossing()
	{
		updateCrossMode();
	}

	@Override
	float convertValue(double value)
	{
		// The value is scaled from the axis minimum in base units, divided by getLabelInterval's
		// count and multiplied by the plot length; reversed order mirrors it from the far end.
		int startLevel = TypeHelper.toInt32(getAxisData().getMinValue(), 14);
		int maxLevel = getLabelInterval(getAxisData().getAxis().getBaseUnitScale());

		if (getAxisData().getAxis().isPlotOrderReversed())
		{
			return getPlotLength() - (float)TickMath.scaleValue(getAxisData().getAxis().getBaseUnitScale(), TypeHelper.toInt32(value, 14), startLevel, false) / maxLevel * getPlotLength();
		}
		else
		{
			return (float)TickMath.scaleValue(getAxisData().getAxis().getBaseUnitScale(), TypeHelper.toInt32(value, 14), startLevel, false) / maxLevel * getPlotLength();
		}
	}

	@Override
	protected SizeF2 adjustBounds(SizeF2 labelRect, int levels)
	{
		float w;
		float h;
		float labelOffset = computeLabelOffset();

		w = (float)((double)labelRect.getWidth() / levels);
		h = labelRect.getHeight() - labelOffset;

		return new SizeF2(w, h);
	}

	@Override
	protected void layoutAxis(SizeF2 bounds)
	{
		// The label offset is set before the zero-size check, so it is recorded even when layout
		// stops early.
		setLabelOffset(bounds.getWidth());
		resetLayout();

		if (bounds.getWidth() == 0.0f || bounds.getHeight() == 0.0f)
		{
			return;
		}

		applyAutoScale(bounds);
		prepareLabels();

		renderTickLabels(bounds);
		layoutScale(bounds);
		// Each label is measured in an equal share of the width; the resulting height plus the
		// label offset becomes the base size.
		SizeF labelRect = measureLabels(new SizeF2(bounds.getWidth() / labelItems.size(), bounds.getHeight())).toSizeF();

		setBaseSize(labelRect.getHeight() + computeLabelOffset());

		positionLabels(labelRect.toSizeF());
		layoutLabels(bounds);
	}

	final float getTickSpacing()
	{
		int maxLevel = getLabelInterval(getAxisData().getAxis().getBaseUnitScale());

		return getPlotLength() / maxLevel;
	}

	protected final void renderTickLabels(SizeF2 labelBounds)
	{
		if (getAxisData().getAxis().isVisible() && getAxisData().getAxis().getTickLabelPosition() != 3)
		{
			if (getAxisData().isAutoRotate())
			{
				adjustTickUnitRotated(labelBounds, getAxisData().getAxis().getBaseUnitScale());
			}
			else
			{
				adjustTickUnit(labelBounds, getAxisData().getAxis().getBaseUnitScale());
			}
		}
	}

	protected final void adjustTickUnit(SizeF2 labelBounds, int unitScale)
	{
		SizeF2 plotArea = new SizeF2(getAxisData().getChartContext().getPlotWidth(), getAxisData().getChartContext().getPlotHeight());

		int major = TypeHelper.toInt32(getAxisData().getMinValue(), 14);
		float x1 = convertValue(TickMath.computeDelta(getAxisData().getAxis().getBaseUnitScale(), getAxisData().getMajorUnitScale(), TypeHelper.toInt32(getAxisData().getMajorUnit(), 14), major, false));
		float x2 = convertValue(major);

		// p is the plot distance of one major unit from the minimum; lx is the width a label
		// needs.
		float p = x1 - x2;
		float lx = rotatedExtent(plotArea);

		if (getAxisData().isAutoMajorUnit() && getAxisData().isAutoMinorUnit())
		{
			// Labels are too wide when, at 0 or 180°, lx exceeds 85% of p; at any multiple of 90,
			// lx exceeds p; or, at any angle, 0.847 × lx exceeds p. In that case the unit is
			// advanced through a one-element array and the check repeats with the value written
			// back.
			if ((!(getAxisData().getRotation() != 0 && getAxisData().getRotation() % 180 != 0) && (lx > p * 0.85f)) || (getAxisData().getRotation() % 90 == 0 && lx > p) || (lx * 0.847 > p))
			{
				// the unit state is advanced in place
				int[] unit = {unitScale};
				advanceUnitState(unit);
				adjustTickUnit(labelBounds, unit[0]);
			}
		}
		else if (!getAxisData().isAutoMajorUnit() && getAxisData().isAutoMinorUnit())
		{
			// The minor unit becomes half the major unit as an int, e.g. major 6 gives 3, and a
			// result of 0 is replaced by 1.
			getAxisData().setMinorUnit(TypeHelper.toInt32(getAxisData().getMajorUnit() / 2.0d, 14) == 0 ? 1.0d : TypeHelper.toInt32(getAxisData().getMajorUnit() / 2.0d, 14));
			getAxisData().setMinorUnitScale(getAxisData().getMajorUnitScale());
		}
		else if (getAxisData().isAutoMajorUnit() && !getAxisData().isAutoMinorUnit() && lx > p)
		{
			// With a manual minor unit, the minor scale becomes major0 divided by the number of
			// labels that fit, rounded up. Example: major0 31, width 300, lx 50 gives count 6 and
			// 31 / 6 rounded up = 6.
			int major0 = getLabelInterval(getAxisData().getAxis().getMinorUnitScale());

			int count = Math.max(1, TypeHelper.toInt32(labelBounds.getWidth() / lx, 13));
			int r = major0 % count;
			int m = major0 / count;

			setMinorUnitScale(r != 0 ? (m + 1) : m);

			getAxisData().setAutoMinorUnit(false);
		}
	}

	@Override
	protected void positionTicks(SizeF2 labelRect)
	{
		float tickSpacing = getTickSpacing();

		for (int i = 0; i < labelItems.size(); i++)
		{
			AxisLabelElement label = labelItems.get_Item(i);

			float pos;
			if (getAxisData().getAxis().getAxisBetweenCategories())
			{
				// On between-categories axes, each label is shifted by half a tick to the middle
				// of its slot.
				pos = convertValue(((Integer) label.isChainVisible()).intValue()) + (tickSpacing / 2);
			}
			else
			{
				pos = convertValue(((Integer) label.isChainVisible()).intValue());
			}

			// Slanted labels are anchored by one end, chosen by the rotation sign and by whether
			// the crossing axis is reversed; all other labels are centred on their tick.
			if (getAxisData().getRotation() != 0 && getAxisData().getRotation() % 90 != 0)
			{
				if (getAxisData().getRotation() < 0 ? getCrossingAxis().getAxisData().getAxis().isPlotOrderReversed() == false : getCrossingAxis().getAxisData().getAxis().isPlotOrderReversed())
				{
					pos = pos - getRotationOffset();
				}
				else
				{
					pos = pos - label.getExtent() + getRotationOffset();
				}
			}
			else
			{
				pos = pos - label.getExtent() / 2f;
			}

			label.setPosition(pos);
			// Mode 0 offsets the label from the axis side; otherwise it is placed against the far
			// end of the axis length.
			label.setOffset(getTickLabelMode() == 0 ? computeLabelOffset() : (getAxisLength() - computeLabelOffset() - label.getHeight()));
		}

		for (LayoutNode2 layoutNode : toChildArray())
		{
			layoutNode.markDirty();
		}
	}

	protected final void adjustTickUnitRotated(SizeF2 labelBounds, int unitScale)
	{
		// p is one tick slot's width. Rotation cycles from 0 or 180 to 45, then 90, then back to 0
		// with a coarser unit, recursing after each change until a branch returns.
		SizeF2 labelArea = adjustBounds(labelBounds, countTicks());
		float p = labelArea.getWidth();

		SizeF2 plotArea = new SizeF2(getAxisData().getChartContext().getPlotWidth(), getAxisData().getChartContext().getPlotHeight());
		float lx = rotatedExtent(plotArea);

		if (getAxisData().getRotation() != 0 && getAxisData().getRotation() % 180 != 0)
		{
			int rotation = 90;
			if (getAxisData().getRotation() % 90 == 0)
			{
				// At 90° the layout box width is tested against 1.14 × p. With an automatic major
				// unit and a manual minor unit, the major unit becomes the tick count over the
				// labels that fit, rounded up.
				if (getAxisData().getLayoutBox().getWidth() > p * 1.14f)
				{
					boolean autoMajor = getAxisData().getAxis().isAutomaticMajorUnit();
					rotation = 0;
					if (autoMajor && getAxisData().getAxis().isAutomaticMinorUnit())
					{
						// the unit state is advanced in place
						int[] unit = {unitScale};
						advanceUnitState(unit);
						unitScale = unit[0];
					}
					else if (getAxisData().getAxis().isAutomaticMajorUnit() && !getAxisData().getAxis().isAutomaticMinorUnit())
					{
						int major = countTicks();

						int count = Math.max(1, TypeHelper.toInt32(labelBounds.getWidth() / lx, 13));
						int r = major % count;
						int m = major / count;

						setMajorUnit(r != 0 ? (m + 1) : m);
					}
					else
					{
						return;
					}
				}
				else
				{
					return;
				}
			}
			else if (!(lx * 0.847 > p))
			{
				return;
			}

			getAxisData().setRotation(rotation);
		}
		else if (lx * 1.2 > p)
		{
			getAxisData().setRotation(45);
		}
		else
		{
			return;
		}

		adjustTickUnitRotated(labelBounds, unitScale);
	}

	protected final float measureLabel(SizeF2 labelRect)
	{
		float extent;
		// A temporary label for the axis minimum is measured and then removed, leaving labelItems
		// as it was.
		AxisLabelElement label = addLabel(getAxisData().getMinValue());
		extent = label.measureTextBlock(labelRect).getWidth();

		removeLabel(label);

		return extent;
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

		float r0;
		float r1;

		float tickSpacing = getTickSpacing();
		// The first and last labels bound the span, so at least one label is required.
		AxisLabelElement l0 = labelItems.get_Item(0);
		AxisLabelElement l1 = this.labelItems.get_Item(this.labelItems.size() - 1);

		if (getAxisData().getAxis().getAxisBetweenCategories())
		{
			r0 = convertValue(((Integer) l0.isChainVisible()).intValue()) + (tickSpacing / 2);
		}
		else
		{
			r0 = convertValue(((Integer) l0.isChainVisible()).intValue());
		}

		if (getAxisData().getAxis().getAxisBetweenCategories())
		{
			r1 = convertValue(((Integer) l1.isChainVisible()).intValue()) + (tickSpacing / 2);
		}
		else
		{
			r1 = convertValue(((Integer) l1.isChainVisible()).intValue());
		}

		float minX;
		float maxX;

		if (getAxisData().getRotation() == 0)
		{
			minX = r0 - l0.getExtent() / 2f;
			maxX = r1 + l1.getExtent() / 2f;
		}
		else if (getAxisData().getRotation() % 90 == 0)
		{
			minX = 0.0f;
			maxX = 0.0f;
		}
		else
		{
			float extent = getAxisData().createTextBounds().getExtent();
			// The overhang grows with the angle, e.g. 45° with extent 20 gives 10.
			float off = MathUtil.abs((getAxisData().getRotation() / 90.0f) * extent);

			if (getAxisData().getRotation() > 0)
			{
				minX = r0 + getRotationOffset() - l0.getExtent();
				maxX = r1 + getRotationOffset() + off;

				minX = minX + off;
			}
			else
			{
				minX = r0 + (-1) * getRotationOffset() - off;
				maxX = r1 - getRotationOffset() + l1.getExtent() - off;
			}
		}

		// baseOffset is the overhang before zero, and baseSize is the overhang past the rect
		// width.
		if (minX < 0.0f)
		{
			baseOffset = minX * -1;
		}

		if (maxX > labelRect.getWidth())
		{
			baseSize = maxX - labelRect.getWidth();
		}

		// Unrotated area charts with an auto-calculated plot location get a symmetric margin,
		// because baseSize copies baseOffset.
		if (ChartTypeCharacterizer.isChartTypeArea(getAxisData().getAxis().getChart().getType()) && getAxisData().getRotation() == 0 && (TypeHelper.<ChartPlotArea>cast(getAxisData().getChartContext().getChart().getPlotArea(), ChartPlotArea.class)).isLocationAutocalculated())
		{
			baseSize = baseOffset;
		}

	}
}
