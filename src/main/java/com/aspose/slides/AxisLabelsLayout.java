/*
 * Positions the category, value, series and depth axes of one axis group, then shrinks the
 * plot-area spans so their labels fit. applyLayout asks the chart context for the plot-area
 * category span and series extent and places each axis that exists. It sets the inherited modified
 * flag when a label extent does not fit the room beside the plot, or when the series or depth axis
 * uses certain tick label positions. That flag chooses layoutInsideLabels or layoutOutsideLabels.
 * adjustElements acts only while modified is true, so it relies on applyLayout having set it.
 */
package com.aspose.slides;

import com.aspose.slides.internal.geometry.Extent;
import com.aspose.slides.internal.geometry.Span;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.MathUtil;

public class AxisLabelsLayout extends AxisLayoutBase
{
	/**
	 * labelExtent adds this gap only to a nonzero label size, so an axis without labels still
	 * needs no room.
	 */
	private float tickLabelGap = 1.5f;

	// Shift (at most 10) that moves the bottom series axis labels clear of the given overlap.
	private float overlapShift(float overlap)
	{
		if (getSeriesAxis() != null)
		{
			float maximumCategoryLabelWidth = getSeriesAxis().getBounds().getHeight();
			// The limit is the series axis bounds height, less totalSize when that axis is an
			// AxisLabelLayout2; an overlap at or past this limit gives no shift.
			if (overlap >= (TypeHelper.isInstance(getSeriesAxis(),AxisLabelLayout2.class) ? maximumCategoryLabelWidth - TypeHelper.cast(getSeriesAxis(),AxisLabelLayout2.class).totalSize : maximumCategoryLabelWidth))
			{
				return 0;
			}
			else
			{
				// Only position 0 is shifted; the label offset is one 'X' character height plus
				// computeLabelOffset.
				if (getSeriesAxis().getPosition2() == 0)
				{
						float textHeight = getSeriesAxis().measureChar('X').getHeight();
						float labelOffset = textHeight + getSeriesAxis().computeLabelOffset();

						if (labelOffset < overlap)
						{
							// Example: overlap 20 and label offset 12 give 8; overlap 30 gives 18,
							// which is clamped to 10.
							float shift = overlap - labelOffset;
							return shift > 10 ? 10 : shift;
						}
				}

			}
		}
		// Also reached when there is no series axis, the position is not 0, or the label offset
		// already covers the overlap.
		return 0;
	}

	/**
	 * Room the axis at this index needs: the label size plus tickLabelGap, or the axis span plus
	 * the chart margin, whichever is larger. Each addition applies only to a positive value.
	 * Example: size 10, span 8, margin 5 gives max(11.5, 13) = 13.
	 */
	private float labelExtent(int index)
	{
		float extent = getAxes().getAxisLabelSize(index);
		if (extent > 0f)
		{
			extent += tickLabelGap;
		}
		float span = getAxes().getAxisSpan(index);
		if (span > 0f)
		{
			span += getChartContext().margin;
		}
		return MathUtil.max(extent, span);
	}

	private void layoutInsideLabels(Span categorySpan, Extent seriesSpan)
	{
		// The orthogonal copies are taken before computeLayoutBounds overwrites the parameters, so
		// the early-return test below uses the spans as they came in.
		Span span = categorySpan.getOrthogonal();
		Extent span2 = seriesSpan.getOrthogonal();
		// One-element arrays serve as out parameters for computeLayoutBounds, and the results are
		// copied back into the parameter objects.
		Span[] tempRef_categorySpan = new Span[] { categorySpan };
		Extent[] tempRef_seriesSpan = new Extent[] { seriesSpan };
		getChartContext().computeLayoutBounds(getChart().getPlotArea(), tempRef_categorySpan, tempRef_seriesSpan);
		tempRef_categorySpan[0].copyTo(categorySpan);
		tempRef_seriesSpan[0].copyTo(seriesSpan);
		if (getSeriesAxis() != null)
		{
			getSeriesAxis().setLocation(new SizeF2(seriesSpan.getOffset(), getChart().getHeight() / 2));
		}
		if (getDepthAxis() != null)
		{
			getDepthAxis().setLocation(new SizeF2(seriesSpan.getOffset(), getChart().getHeight() / 2));
		}
		// Stops here unless the label size at index 3 exceeds the span length, or the label size
		// at index 0 exceeds the chart height left after that length and the extent size.
		if (!(getAxes().getAxisLabelSize(3) > span.getLength() || getAxes().getAxisLabelSize(0) > getChart().getHeight() - (span.getLength() + span2.getSize())))
		{
			return;
		}
		Span[] tempRef_categorySpan2 = new Span[] { categorySpan };
		Extent[] tempRef_seriesSpan2 = new Extent[] { seriesSpan };
		getChartContext().computeLayoutBounds(getChart().getPlotArea(), tempRef_categorySpan2, tempRef_seriesSpan2);
		tempRef_categorySpan2[0].copyTo(categorySpan);
		tempRef_seriesSpan2[0].copyTo(seriesSpan);
		// Category and value axes are placed at the full chart width and the series extent size.
		if (getCategoryAxis() != null)
		{
			getCategoryAxis().setLocation(new SizeF2(getChart().getWidth(), seriesSpan.getSize()));
		}
		if (getValueAxis() != null)
		{
			getValueAxis().setLocation(new SizeF2(getChart().getWidth(), seriesSpan.getSize()));
		}
	}

	/**
	 * Used when applyLayout found room for every label. It moves a series or depth axis only when
	 * its bounds are taller than the space on its side of the plot.
	 */
	private void layoutOutsideLabels(Span categorySpan, Extent seriesSpan, SizeF2 areaSize)
	{
		Span span = categorySpan.getOrthogonal();
		Extent span2 = seriesSpan.getOrthogonal();
		// startValue is the room before the plot; endValue is the chart height left after the span
		// length and the extent size. Example: height 400, length 50, size 300 gives endValue 50.
		float startValue = span.getLength();
		float endValue = getChart().getHeight() - (span.getLength() + span2.getSize());
		if (getSeriesAxis() != null)
		{
			float maximumCategoryLabelWidth2 = getSeriesAxis().computeLabelOffset();
			// At position 3 the room is startValue. When that is smaller than the label offset,
			// the axis is centred on half the area height; otherwise it sits at startValue.
			if (getSeriesAxis().getPosition2() == 3 && getSeriesAxis().getBounds().getHeight() > startValue)
			{
				if (startValue < maximumCategoryLabelWidth2)
				{
					getSeriesAxis().setLocation(new SizeF2(span2.getOffset(), areaSize.getHeight() / 2));
				}
				else
				{
					getSeriesAxis().setLocation(new SizeF2(span2.getOffset(), startValue));
				}
			}
			// Position 0 follows the same rule, using endValue.
			if (getSeriesAxis().getPosition2() == 0 && getSeriesAxis().getBounds().getHeight() > endValue)
			{
				if (endValue < maximumCategoryLabelWidth2)
				{
					getSeriesAxis().setLocation(new SizeF2(span2.getOffset(), areaSize.getHeight() / 2));
				}
				else
				{
					getSeriesAxis().setLocation(new SizeF2(span2.getOffset(), endValue));
				}
			}

		}
		if (getDepthAxis() != null)
		{
			// The depth axis uses its text layout label height as the threshold in place of
			// computeLabelOffset.
			float depthLabelSize = getDepthAxis().getAxisData().getTextLayout().getLabelHeight();
			if (getDepthAxis().getPosition2() == 3 && getDepthAxis().getBounds().getHeight() > startValue)
			{
				if (startValue < depthLabelSize)
				{
					getDepthAxis().setLocation(new SizeF2(span2.getOffset(), areaSize.getHeight() / 2));
				}
				else
				{
					getDepthAxis().setLocation(new SizeF2(span2.getOffset(), startValue));
				}
			}
			if (getDepthAxis().getPosition2() == 0 && getDepthAxis().getBounds().getHeight() > endValue)
			{
				if (endValue < depthLabelSize)
				{
					getDepthAxis().setLocation(new SizeF2(span2.getOffset(), areaSize.getHeight() / 2));
				}
				else
				{
					getDepthAxis().setLocation(new SizeF2(span2.getOffset(), endValue));
				}
			}
		}
	}

	/**
	 * Passes the owning group and the layouter to the base class.
	 */
	public AxisLabelsLayout(AxisGroup owner, ChartLayouter layouter)
	{
		super(owner, layouter);
	}

	/**
	 * Computes fresh plot-area spans, places every existing axis at a default location, then
	 * decides whether labels must move inside.
	 */
	@Override
	void applyLayout(SizeF2 force)
	{
		Span span = new Span();
		Extent span2 = new Extent();
		Span[] tempRef_span = new Span[] { span };
		Extent[] tempRef_span2 = new Extent[] { span2 };
		getChartContext().computeLayoutBounds(getChart().getPlotArea(), tempRef_span, tempRef_span2);
		tempRef_span[0].copyTo(span);
		tempRef_span2[0].copyTo(span2);
		if (getCategoryAxis() != null)
		{
			// Category and value axes start at half the forced width and at the series extent
			// size.
			getCategoryAxis().setLocation(new SizeF2(force.getWidth() / 2, span2.getSize()));
		}
		if (getValueAxis() != null)
		{
			getValueAxis().setLocation(new SizeF2(force.getWidth() / 2, span2.getSize()));
		}
		if (getSeriesAxis() != null)
		{
			// Series and depth axes start at the extent offset and half the chart height.
			getSeriesAxis().setLocation(new SizeF2(span2.getOffset(), getChart().getHeight() / 2));
		}
		if (getDepthAxis() != null)
		{
			getDepthAxis().setLocation(new SizeF2(span2.getOffset(), getChart().getHeight() / 2));
		}
		float categoryLabelSpan = getAxes().getAxisSpan(3);
		float valueLabelSpan = getAxes().getAxisSpan(0);
		// modified is true when labels at index 1 need more than the span start, labels at index 2
		// need more than the width beyond start plus offset, the span at index 3 exceeds the span
		// length, or the span at index 0 exceeds the remaining height.
		modified = labelExtent(1) > span.getStart() || labelExtent(2) > getChart().getWidth() - (span.getStart() + span2.getOffset()) || categoryLabelSpan > span.getLength() || valueLabelSpan > getChart().getHeight() - (span.getLength() + span2.getSize());
		// A visible series or depth axis with tick label position 1 or 0 always forces modified.
		if (getSeriesAxis() != null && getSeriesAxis().isVisible2() && (getSeriesAxis().getAxisData().getAxisInfo().getTickLabelPosition() == 1 || getSeriesAxis().getAxisData().getAxisInfo().getTickLabelPosition() == 0))
		{
			modified = true;
		}
		if (getDepthAxis() != null && getDepthAxis().isVisible2() && (getDepthAxis().getAxisData().getAxisInfo().getTickLabelPosition() == 1 || getDepthAxis().getAxisData().getAxisInfo().getTickLabelPosition() == 0))
		{
			modified = true;
		}
		// Tick label position 2 forces it only when the height left below the plot is under the
		// chart margin.
		if (getSeriesAxis() != null && getSeriesAxis().isVisible2() && getSeriesAxis().getAxisData().getAxisInfo().getTickLabelPosition() == 2 && getChart().getHeight() - (span.getLength() + span2.getSize()) < getChartContext().margin)
		{
			modified = true;
		}

		// Both branches receive the orthogonal forms of the computed spans.
		if (modified)
		{
			layoutInsideLabels(span.getOrthogonal(), span2.getOrthogonal());
		}
		else
		{
			layoutOutsideLabels(span.getOrthogonal(), span2.getOrthogonal(), force);
		}
	}

	/**
	 * Changes the caller's spans in place through slot 0 of the arrays, and only when applyLayout
	 * set modified.
	 */
	@Override
	void adjustElements(Span[] categorySpan, Extent[] seriesSpan)
	{
		float categoryLabelSpan = getAxes().getAxisSpan(3);
		float valueLabelSpan = getAxes().getAxisSpan(0);
		if (modified)
		{
			// adjustBounds receives the label extents for indexes 1 and 2 and the axis spans for
			// indexes 3 and 0.
			adjustBounds(categorySpan, seriesSpan, labelExtent(1), labelExtent(2), categoryLabelSpan, valueLabelSpan);

			float catLabelSize = getAxes().getAxisLabelSize(3);
			// A category label longer than the span lengthens the span and cuts the series offset
			// by the difference. Example: label 40, length 30 gives length 40 and offset size −
			// 10.
			if (catLabelSize > categorySpan[0].getLength())
			{
				seriesSpan[0].setOffset(seriesSpan[0].getSize() - (catLabelSize - categorySpan[0].getLength()));
				categorySpan[0].setLength(catLabelSize);
			}

			float valLabelSize = getAxes().getAxisLabelSize(0);
			// Part of the value label space is already covered by the series axis bounds height,
			// capped at its totalSize, so that part is subtracted.
			if (getSeriesAxis() != null && getSeriesAxis().getBounds().getHeight() > 0 && TypeHelper.isInstance(getSeriesAxis(),AxisLabelLayout2.class))
			{
				valLabelSize -= MathUtil.min(getSeriesAxis().getBounds().getHeight(), TypeHelper.cast(getSeriesAxis(),AxisLabelLayout2.class).totalSize);
			}

			// When length + size + value label exceeds the chart height, offset becomes size minus
			// the excess and the overlap shift. Example: height 300, length 40, size 250, label 20
			// and a shift of 0 give offset 240.
			if (categorySpan[0].getLength() + seriesSpan[0].getSize() + valLabelSize > getChart().getHeight())
			{
				seriesSpan[0].setOffset(seriesSpan[0].getSize() - (categorySpan[0].getLength() + seriesSpan[0].getSize() + valLabelSize + overlapShift(getChart().getHeight() - (categorySpan[0].getLength() + seriesSpan[0].getSize())) - getChart().getHeight()));
			}
		}
	}
}
