/*
 * Lays out the points and data labels of one chart series. positionItems places each point
 * horizontally from the secondary axis and vertically from the primary axis, and flags points
 * outside the secondary value scale as out of range. It then runs the label steps in a fixed
 * order: layoutLabelsByPosition places each label beside its point and clamps it to the plot area,
 * updateAxisValues sets each series point's visibility from the label's final place, and the
 * inherited refreshLabelBounds and alignLabels run last. The label steps read point bounds, so
 * they must follow point placement.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.Span;

public class DataLabelPositioner extends SeriesLineBuilder
{
	/// <summary>
	/// Initializes a new instance of the <see cref="DataLabelPositioner" /> class.
	/// </summary>
	/// <param name="pgb">
	/// The pgb.
	/// </param>
	/// <param name="series">
	/// The series.
	/// </param>
	DataLabelPositioner(ChartGroupBase pgb, ChartSeriesInfo series)
	{
		super(pgb, series);

	}

	/**
	 * True when the point's coordinate lies outside the secondary value axis's scale, or its
	 * extent lies outside the primary axis's scale. An axis that is not a ValueAxisBase is not
	 * checked, so two category axes give false. Scale limits go through toLogScale when the axis
	 * matches the layout type tested, so they are compared in log-scale units.
	 */
	private boolean isOutsideAxisRange(ChartPointLayout point)
	{
		if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(this.getChartGroup().secondaryAxis, ValueAxisBase.class))
		{
			double max = com.aspose.slides.internal.runtime.TypeHelper.cast(this.getChartGroup().secondaryAxis, ValueAxisBase.class).getScaleMax();
			double min = com.aspose.slides.internal.runtime.TypeHelper.cast(this.getChartGroup().secondaryAxis, ValueAxisBase.class).getScaleMin();

			if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(this.getChartGroup().secondaryAxis, LinearAxisLayout.class))
			{
				max = this.getChartGroup().secondaryAxis.getAxisData().toLogScale(max);
				min = this.getChartGroup().secondaryAxis.getAxisData().toLogScale(min);
			}

			if (point.resolveCoordinate() < min || point.resolveCoordinate() > max)
			{
				return true;
			}
		}

		if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(this.getChartGroup().primaryAxis, ValueAxisBase.class))
		{
			double max = com.aspose.slides.internal.runtime.TypeHelper.cast(this.getChartGroup().primaryAxis, ValueAxisBase.class).getScaleMax();
			double min = com.aspose.slides.internal.runtime.TypeHelper.cast(this.getChartGroup().primaryAxis, ValueAxisBase.class).getScaleMin();

			if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(this.getChartGroup().primaryAxis, LogAxisLayout.class))
			{
				max = this.getChartGroup().primaryAxis.getAxisData().toLogScale(max);
				min = this.getChartGroup().primaryAxis.getAxisData().toLogScale(min);
			}

			if (point.getExtent() < min || point.getExtent() > max)
			{
				return true;
			}
		}

		return false;
	}

	/// <summary>
	/// Layouts the labels according to their positions.
	/// </summary>
	/// <param name="bounds">The bounds.</param>
	private void layoutLabelsByPosition(final ChartBounds bounds)
	{
		// for each point of the series
		for (int i = 0; i < this.labelLayouts.size(); i++)
		{
			if (this.labelLayouts.get_Item(i) != null)
			{
				// Each non-null label layout must also be an ErrorBarPointView, or this cast
				// throws.
				ChartPointLayout dataLabel = ((ErrorBarPointView)this.labelLayouts.get_Item(i)).getPointLayout();
				DataLabelLayout3 layout = this.labelLayouts.get_Item(i);

				if (!dataLabel.isVisible2())
				{
					layout.setVisible(false);
				}
				else
				{
					// Codes 2, 5 and the default centre the label vertically on the primary-axis
					// value of the extent: 2 also centres it on the point, 5 puts it to the
					// point's left and the default to its right. Codes 8 and 0 centre it
					// horizontally, above or below the point. Each side gap is 4. E.g. a 40-wide
					// label on a point centred at x=100 gets left 100 - 20 = 80.
					switch (dataLabel.getChartContext().getDataLabel().getPosition())
					{
						case 2:
							layout.setTop(getChartGroup().primaryAxis.convertValue(dataLabel.getExtent()) - layout.getHeight() / 2f);
							layout.setLeft(layout.getWidth() * -0.5f + dataLabel.getPointBounds().getCenterX());
							break;
						case 5:
							layout.setTop(getChartGroup().primaryAxis.convertValue(dataLabel.getExtent()) - layout.getHeight() / 2f);
							layout.setLeft(dataLabel.getX() - layout.getWidth() - 4f);
							break;

						case 8:
							layout.setTop(dataLabel.getY() - layout.getHeight() - 4f);
							layout.setLeft(layout.getWidth() * -0.5f + dataLabel.getPointBounds().getCenterX());
							break;
						case 0:
							layout.setTop(dataLabel.getY() + dataLabel.getHeight() + 4f);
							layout.setLeft(layout.getWidth() * -0.5f + dataLabel.getPointBounds().getCenterX());
							break;

						default:
							layout.setTop(getChartGroup().primaryAxis.convertValue(dataLabel.getExtent()) - layout.getHeight() / 2f);
							layout.setLeft(dataLabel.getX() + dataLabel.getWidth() + 4f);
							break;
					}

					// fit the label into the plot area shifted by the bounds offset
					final OffsetPoint offset = (OffsetPoint) bounds;
					// bounds must be an OffsetPoint or the cast throws; offsetPoint returns the
					// clamped position, whose start becomes the top and whose end becomes the
					// left.
					GeometryMath math = new GeometryMath(-offset.getOffsetX(), -offset.getOffsetY(),
						getPlotArea().getPlotWidth(), getPlotArea().getPlotHeight());

					Span position = layout.offsetPoint(
						new Span(layout.getX(), layout.getY()), math.toBounds()).toSpan();

					layout.setLeft(position.getEnd());
					layout.setTop(position.getStart());
				}

				// Checked for hidden labels too: unless the chart shows labels over the maximum, a
				// label whose point is outside an axis scale is hidden.
				if (!getChartSeries().getSeries().getChart().getShowDataLabelsOverMaximum() &&
					isOutsideAxisRange(((ErrorBarPointView)layout).getPointLayout()))
					hideLabel(layout);

				layout.markDirty();
			}
		}
	}

	/// <summary>
	/// Updates the visibility of the series points.
	/// </summary>
	private void updateAxisValues()
	{
		// for each point of a series
		for (int i = 0; i < seriesPoints.size(); i++)
		{
			// Indexes labelLayouts with the seriesPoints index, so labelLayouts needs at least as
			// many entries; points with a null label keep their visibility and are not marked
			// dirty.
			if (this.labelLayouts.get_Item(i) == null)
			{
				continue;
			}
			ChartPointLayout dataLabel = ((ErrorBarPointView)this.labelLayouts.get_Item(i)).getPointLayout();
			DataLabelLayout3 layout = this.labelLayouts.get_Item(i);
			BarSeriesPoint point = seriesPoints.get_Item(i);
			Span refPoint = dataLabel.createDrawable(layout).toSpan();
			Span[] labelBounds;
			// A label whose horizontal span misses the reference end coordinate uses its boundary
			// points, otherwise its corner points; e.g. x 50, width 30, end 90: 50 + 30 = 80 < 90,
			// so boundary points are used.
			if (layout.getAbsoluteX() > refPoint.getEnd() ||
				layout.getAbsoluteX() + layout.getWidth() < refPoint.getEnd())
			{
				labelBounds = layout.getBoundaryPoints();
			}
			else
			{
				labelBounds = layout.getCornerPoints();
			}
			// The point becomes visible only when isInside succeeds, the label does not overlap
			// the point's own region and the label has a non-zero offset; every other case hides
			// it.
			if (point.isInside(layout.getBoundingRegion().getRegion(), new Span[] {
				refPoint
			}, labelBounds))
			{
				if (!layout.getBoundingRegion().intersects(dataLabel.getBoundingRegion().getRegion()))
				{
					if (layout.getOffsetX2() == 0 && layout.getOffsetY2() == 0)
					{
						point.setVisible(false);
					}
					else
					{
						point.setVisible(true);
					}
				}
				else
				{
					point.setVisible(false);
				}
			}
			else
			{
				point.setVisible(false);
			}

			point.markDirty();
		}
	}

	/// <summary>
	/// Positions the data points.
	/// </summary>
	/// <param name="container">The container.</param>
	@Override
	protected void positionItems(ChartBounds container)
	{
		for (int i = 0; i < chartPoints.size(); i++)
		{
			// On a category secondary axis the left edge is the coordinate's share of the category
			// count times the axis width, plus one bar gap when the axis is not between
			// categories, minus half the point width and half the gap; e.g. coordinate 4 of 4 on a
			// 200-wide axis gives 4 / 4 * 200 = 200 before those shifts.
			if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(this.getChartGroup().secondaryAxis, CategoryAxisBase.class))
			{
				LayoutNode2 axis = this.getChartGroup().secondaryAxis;
				int catNum = this.getChartGroup().secondaryAxis.categories.size();
				boolean insert = this.getChartGroup().secondaryAxis.getAxisData().isAxisBetweenCategories();
				float x = axis.getWidth();
				if (!insert)
				{
					x += getBarGap();
				}

				chartPoints.get_Item(i).setLeft((float)(chartPoints.get_Item(i).resolveCoordinate() / catNum * x) - chartPoints.get_Item(i).getWidth() * 0.5f - getBarGap() * 0.5f);
			}
			else
			{
				chartPoints.get_Item(i).setLeft(
						this.getChartGroup().secondaryAxis.convertValue(chartPoints.get_Item(i).resolveCoordinate()) - chartPoints.get_Item(i).getWidth() * 0.5f);

				if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(this.getChartGroup().secondaryAxis, AxisTickCalculator2.class))
				{
					chartPoints.get_Item(i).setLeft(chartPoints.get_Item(i).getX() + getBarGap() * 0.5f);
				}
			}

			float top;
			// On a category primary axis, which must then be a StackedSeriesLayout, the centre
			// counts down from the bar width by the item spacing per index, plus an extra half
			// step between categories: width 300, spacing 50, index 1 gives 300 - 75 = 225, or 250
			// otherwise. The following line shifts the point up by half its height.
			if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(this.getChartGroup().primaryAxis, CategoryAxisBase.class))
			{
				if (this.getChartGroup().primaryAxis.getAxisData().isAxisBetweenCategories())
				{
					top = getBarWidth() - com.aspose.slides.internal.runtime.TypeHelper
							.cast(this.getChartGroup().primaryAxis, StackedSeriesLayout.class).getItemSpacing() * (i + 0.5f);
				}
				else
				{
					top = getBarWidth() - com.aspose.slides.internal.runtime.TypeHelper
							.cast(this.getChartGroup().primaryAxis, StackedSeriesLayout.class).getItemSpacing() * i;
				}
			}
			else
			{
				top = this.getChartGroup().primaryAxis.convertValue(chartPoints.get_Item(i).getExtent());
			}

			chartPoints.get_Item(i).setTop(top - chartPoints.get_Item(i).getHeight() * 0.5f);

			// This only clears the in-range flag; it is never set back to true here.
			if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(this.getChartGroup().secondaryAxis, ValueAxisBase.class))
			{
				double max = com.aspose.slides.internal.runtime.TypeHelper.cast(this.getChartGroup().secondaryAxis, ValueAxisBase.class).getScaleMax();
				double min = com.aspose.slides.internal.runtime.TypeHelper.cast(this.getChartGroup().secondaryAxis, ValueAxisBase.class).getScaleMin();

				if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(this.getChartGroup().secondaryAxis, LinearAxisLayout.class))
				{
					max = this.getChartGroup().secondaryAxis.getAxisData().toLogScale(max);
					min = this.getChartGroup().secondaryAxis.getAxisData().toLogScale(min);
				}

				if (chartPoints.get_Item(i).resolveCoordinate() < min || chartPoints.get_Item(i).resolveCoordinate() > max)
				{
					chartPoints.get_Item(i).setInRange(false);
				}
			}

			chartPoints.get_Item(i).markDirty();
		}

		// finally layout the labels
		layoutLabelsByPosition(container);

		// Must follow label placement, because it reads the labels' final positions and offsets.
		updateAxisValues();

		refreshLabelBounds();
		alignLabels();
	}
}
