/*
 * Lays out a category axis that can carry grouped categories: ordinary labels sit at equal
 * spacing, while buildSeriesBars creates one extra row of labels per series group in
 * getCategoryGroups. positionStackedSeries centres each grouped label in a band whose width is its
 * index value times the length per label and stacks the rows outward, and renderStackedSeries
 * draws separator lines with the same stacking. layoutItems creates and measures labels,
 * shortening or thinning them through computeLayoutBounds when auto-fit is on and they overflow,
 * and builds the group rows only when the first series is not a bar type.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.geometry.BoundsF;
import com.aspose.slides.internal.geometry.SizeF3;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

public class StackedSeriesLayout extends CategoryAxisBase
{

	StackedSeriesLayout(AxisRenderer axis)
	{
		super(axis);
	}

	private void positionStackedSeries()
	{
		if (getCategoryGroups().size() == 0)
		{
			return;
		}
		// Length per ordinary label; the band of a grouped label is its index times this.
		float map = getLength() / labelItems.size();
		float start;
		if (getTickLabelMode() == 1)
		{
			start = 0f;
		}
		else
		{
			// Mode 1 stacks rows outward from zero; other modes start at the base offset and move
			// toward negative values.
			start = getBaseOffset();
		}

		List.Enumerator<List<AxisLabelElement>> enumerator = getCategoryGroups().iterator();
		try
		{
			while (enumerator.hasNext())
			{
				List<AxisLabelElement> labels = enumerator.next();
				int i = 0;
				float maxEx = 0;
				// The widest label of a row sets the row depth, so labels in mode 1 are
				// right-aligned to it.
				for (int j = 0; j < labels.size(); j++)
				{
					maxEx = MathUtil.max(labels.get_Item(j).getExtent(), maxEx);
				}
				float before = 0;
				for (i = 0; i < labels.size(); i++)
				{
					AxisLabelElement axisLabel = labels.get_Item(i);
					float currentBandValue = (axisLabel.getIndex() * map);
					// Bands follow each other; e.g. map 10 and indices 2 and 3 give bands 20 and
					// 30 centred at 10 and 35.
					float center = (currentBandValue / 2 + before);
					before += currentBandValue;
					axisLabel.setPosition(center - (axisLabel.getSize() / 2));
					axisLabel.setAnchor(getTickLabelMode() == 1 ? (start + maxEx) - axisLabel.getExtent() : start - axisLabel.getExtent());
				}
				// The next row starts past this row's depth plus the label offset.
				if (getTickLabelMode() == 1)
				{
					start = start + maxEx + computeLabelOffset();
				}
				else
				{
					start = start - maxEx - computeLabelOffset();
				}
			}
		}
		finally
		{
			// The enumerator is disposed only when it implements IDisposable.
			if (TypeHelper.isInstance(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
	}

	private void buildSeriesBars(SizeF2 preferred)
	{
		// Rows from a previous layout are dropped first, so a null series group list leaves no
		// rows.
		getCategoryGroups().clear();

		if (getAxisData().getChartContext().getSeriesGroups() == null)
		{
			return;
		}
		SizeF2 box;
		float maxFontWidth;
		for (int i = 0; i < getAxisData().getChartContext().getSeriesGroups().length; i++)
		{
			List<AxisLabelElement> currentBarList = new List<AxisLabelElement>();
			getCategoryGroups().addItem(currentBarList);
			maxFontWidth = 0;
			// Each label gets an equal share of the preferred height for measuring.
			box = new SizeF2(preferred.getWidth(), preferred.getHeight() / getAxisData().getChartContext().getSeriesGroups()[i].
				size());
			for (int j = 0; j < getAxisData().getChartContext().getSeriesGroups()[i].size(); j++)
			{
				AxisLabelElement label = new AxisLabelElement(((CategoryItem) getAxisData().getChartContext().getSeriesGroups()[i].get_Item
					(j)).getValue(), this);
				label.setScaleFactor(90);
				label.setIndex(TickMath.computeLabel((CategoryItem) getAxisData().getChartContext().getSeriesGroups
					()[i].get_Item(j)));
				registerLabel(label);
				currentBarList.addItem(label);
				SizeF3 layoutSize = label.measureLabel(box);
				SizeF3 fitSize = layoutSize.getSize();
				if (label.measureLabel(box).getWidth() > maxFontWidth)
				{
					maxFontWidth = fitSize.getWidth();
				}
				// The measured size is stored so later positioning uses it without measuring
				// again.
				label.setMeasuredSize(new SizeF2(fitSize.getWidth(), fitSize.getHeight()));
			}
			// Rows are reversed unless plot order is reversed, matching the ordinary labels'
			// direction.
			if (!getAxisData().getAxis().isPlotOrderReversed())
			{
				currentBarList.reverse();
			}
			setLabelOffset(getBaseOffset() + computeLabelOffset() + maxFontWidth);
		}
	}

	private boolean updateOverlappingLabels(SizeF2 r)
	{
		boolean isAxisChanged = false;
		{
			List.Enumerator<AxisLabelElement> enumerator = labelItems.iterator();
			try
			{
				while (enumerator.hasNext())
				{
					AxisLabelElement label = enumerator.next();
					String currentString = label.formatText(r);
					if (StringUtil.compare(currentString, label.getDisplayText()) == -1)
					{
						label.setSourceData(currentString);
						label.setCustomFormat(true);
						isAxisChanged = true;
					}
				}
			}
			finally
			{
				if (TypeHelper.isInstance(enumerator, IDisposable.class))
				{
					enumerator.dispose();
				}
			}
		}
		return isAxisChanged;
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
	protected SizeF2 computeBounds(SizeF2 bounds)
	{
		int count = prepareSeries();
		float width = bounds.getWidth() * 0.51f - computeLabelOffset();
		float height = bounds.getHeight();
		ChartPlotArea cpa =
			TypeHelper.cast(getAxisData().getChartContext().getChart().getPlotArea(), ChartPlotArea.class);

		if (!cpa.isLocationAutocalculated())
		{
			width = bounds.getWidth() - computeLabelOffset();
		}
		height = count > 0 ? bounds.getHeight() / count : height;
		return new SizeF2(width, height);
	}

	@Override
	float convertValue(double tickValue)
	{
		float val = 0;
		if (!getAxisData().getAxis().isPlotOrderReversed())
		{
			val = (float) ((getCategoryStep() - tickValue) / (getCategoryStep() - 1) * getLength());
		}
		else
		{
			val = (float) ((tickValue - 1) / (getCategoryStep() - 1.0) * getLength());
		}
		return val;
	}

	@Override
	protected void layoutItems(SizeF2 preferred)
	{
		// Auto-fit restarts from a spacing of 1 so computeLayoutBounds can raise it again.
		if (getAxisData().hasAutoFit())
		{
			getAxisData().setTickLabelSpacing(1);
		}
		clearChildren();
		// With a height of 1 or less, the axis is left with no children.
		if (preferred.getHeight() <= 1)
		{
			return;
		}
		setBaseSize(preferred.getHeight());
		createLabels(preferred);
		applyTickLabelPosition();
		SizeF3 sz = computeLayoutBounds(preferred).getSize();
		syncAutoUnits();
		setLabelOffset(sz.getWidth() + computeLabelOffset());
		setMajorUnit(sz.getSize());
		layoutLabels(preferred);
		// seriesList must hold at least one series here.
		if (!ChartTypeCharacterizer.isBarType(seriesList.get_Item(0).getChartType().getType()))
		{
			buildSeriesBars(preferred);
		}
	}

	@Override
	protected void renderStackedSeries()
	{
		super.renderStackedSeries();
		BoundsF sd = new BoundsF(getAxisMetrics().getStartValue(), getAxisMetrics
			().getStep(), getAxisMetrics().getBaseOffset(), getAxisMetrics().getLength());
		ElementContext ec = new ElementContext(getAxisData().getChartContext());
		ec.setFillProperties(sd.getValue());

		try
		{
			if (getCategoryGroups().size() == 0)
			{
				return;
			}
			float map = getLength() / labelItems.size();
			float start;
			if (getTickLabelMode() == 1)
			{
				start = 0f;
			}
			else
			{
				start = getBaseOffset();
			}
			// The first line spans from the start value to the start value plus the base offset,
			// at the step position.
			getAxisData().setOrientation(getStartValue(), getStep(),
				getStartValue() + getBaseOffset(), getStep());
			List.Enumerator<List<AxisLabelElement>> enumerator = getCategoryGroups().iterator();
			try
			{
				while (enumerator.hasNext())
				{
					List<AxisLabelElement> labels = enumerator.next();
					float lineEnd = getStep();
					float lineStart;
					int i = 0;
					float maxEx = 0;
					for (int j = 0; j < labels.size(); j++)
					{
						maxEx = MathUtil.max(labels.get_Item(j).getExtent(), maxEx);
					}
					// One separator line per category, placed at the end of its band
					for (i = 0; i < labels.size(); i++)
					{
						AxisLabelElement axisLabel = labels.get_Item(i);
						// Line ends accumulate band widths from the step; e.g. step 5, map 10,
						// indices 2 and 3 give 25 and then 55.
						lineEnd += axisLabel.getIndex() * map;
						float currentBandValue;
						if (getTickLabelMode() == 1)
						{
							currentBandValue = getStartValue() + start;
						}
						else
						{
							currentBandValue = getStartValue();
						}
						lineStart = currentBandValue;
						float currentValue;
						if (getTickLabelMode() == 1)
						{
							currentValue = getStartValue() + getBaseOffset();
						}
						else
						{
							currentValue = getStartValue() + start;
						}
						getAxisData().setOrientation(lineStart, lineEnd, currentValue,
							lineEnd);
					}
					if (getTickLabelMode() == 1)
					{
						start = start + maxEx + computeLabelOffset();
					}
					else
					{
						start = start - maxEx - computeLabelOffset();
					}
				}
			}
			finally
			{
				if (TypeHelper.isInstance(enumerator, IDisposable.class))
				{
					enumerator.dispose();
				}
			}

		}
		finally
		{
			ec.getFillProperties();
		}
	}

	@Override
	protected void positionItems(SizeF2 preferred)
	{
		float mh = getAxisData().getLine().getThickness() / 2f;
		int start = 0;
		// When plot order is reversed, or chart type 80, labels are reversed and the walk starts
		// at the last label of the first stride.
		if (getAxisData().getAxis().isPlotOrderReversed() || seriesList.get_Item(0).
			getChartType().getType() == 80)
		{
			start = getAxisData().getBaseUnitCount() - 1;
			labelItems.reverse();
		}

		// Only every getBaseUnitCount()-th label is positioned; e.g. a count of 2 with reversal
		// visits 1, 3, 5.
		for (int i = start; i < labelItems.size(); i += getAxisData().getBaseUnitCount())
		{
			LayoutNode label = labelItems.get_Item(i);
			float pos = getAxisData().isAxisBetweenCategories() ? (getItemSpacing() * i) + (getItemSpacing() / 2) : getItemSpacing() * i;
			float offset;
			if ((getAxisData().getRotation() != 0) && (getAxisData().getRotation() % 90 != 0))
			{
				if (getAxisData().getRotation() > 0)
				{
					offset = pos + mh;
				}
				else
				{
					offset = pos - mh + label.getSize();
				}
			}
			else
			{
				offset = label.getSize() / 2 + pos;
			}
			// Positions are measured from the far end of the axis, as in the other axis layouts.
			label.setPosition(getLength() - offset);
			label.setAnchor(getTickLabelMode() == 1 ? getBaseOffset() - computeLabelOffset() -
				label.getExtent() : computeLabelOffset());
		}

		positionStackedSeries();

		LayoutNode[] children = toChildArray();
		for (LayoutNode child : children)
		{
			child.markDirty();
		}
	}

	final float getItemSpacing()
	{
		return getAxisData().isAxisBetweenCategories() ? getLength() / labelItems.size() : getLength() / (labelItems.size() - 1);
	}

	protected final SizeF3 computeLayoutBounds(SizeF2 preferred)
	{
		if (getAxisData().getAxis().isVisible() && getAxisData().getAxis().getTickLabelPosition() != 3)
		{
			SizeF2 bounds = computeBounds(preferred);
			SizeF3 p = computeLabelPoint(bounds).getSize();
			if (!getAxisData().hasAutoFit())
			{
				return computeLabelPoint(preferred);
			}
			else if (getAxisData().getRotation() != 0)
			{
				return computeLabelPoint(preferred);
			}
			else if (p.getHeight() - 2 > bounds.getHeight())
			{
				// Labels overflow: shorten their text or widen the label spacing, then measure again
				if (updateOverlappingLabels(bounds))
				{
					return computeLayoutBounds(preferred);
				}
				else if (getMaxLevel() > 1)
				{
					// When text cannot shrink and there is more than one level, the spacing is
					// raised above the base unit count before measuring again.
					getAxisData().setTickLabelSpacing(getAxisData().getBaseUnitCount() + 1);
					return computeLayoutBounds(preferred);
				}
			}
			return p;
		}
		return new SizeF3(0, 0);
	}

	@Override
	protected void layoutLabels(SizeF2 bounds)
	{
		baseSize = 0;
		baseOffset = 0;
	}
}
