/*
 * Lays out one bar series. The constructor creates a bar node for each point, plus a label node
 * for each point when the series labels are visible, and adds them as children. computeValueRange
 * finds the minimum and maximum point values. arrangePoints sizes bars and labels, and arrangeBars
 * then places the bars in equal category slots before placing the labels against their bars.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

public class BarSeriesLayout2 extends ChartSeriesLayout
{
	/**
	 * Indexed by point position, so entry i belongs to point i.
	 */
	private List<BarPointLayout> pointLayouts = new List<BarPointLayout>();
	/**
	 * Filled only if labels were visible at construction; otherwise it stays empty.
	 */
	private List<BarLabelLayout> labelLayouts = new List<BarLabelLayout>();

	BarSeriesLayout2(ChartGroupBase chartGroup, ChartSeries series)
	{
		super(chartGroup, series);

				int n = series.getSeries().getPoints().getCount();

				for (int i = 0; i < n; ++i)
				{
					ISeriesPoint seriesPoint = getChartGroup().getSeries().getPoints().getPoint(i);
					BarPointLayout pointLayout = new BarPointLayout(series, seriesPoint);
					this.pointLayouts.addItem(pointLayout);
					this.addChild(pointLayout);

					// Label nodes are created only for visible labels, so labelLayouts lines up
					// with pointLayouts only in that case.
					if (series.getSeries().getLabels().isVisible())
					{
						DataLabelFormatter formatter = new DataLabelFormatter((DataLabel)seriesPoint.getDataLabel(), series.getOwner());
						BarLabelLayout labelLayout = new BarLabelLayout(seriesPoint, formatter);
						this.labelLayouts.addItem(labelLayout);
						this.addChild(labelLayout);
					}
				}
	}

	/**
	 * Depends on arrangeBars having already set each bar's position, because each label is placed
	 * from its bar's RelativeX/Y and offsets.
	 */
	private void layoutLabels()
	{
		int n = getChartGroup().getSeries().getPoints().getCount();

		for (int i = 0; i < n; ++i)
		{
			LayoutNode2 layout = (LayoutNode2)this.pointLayouts.get_Item(i);
			LayoutNode2 layout1 = (LayoutNode2)this.labelLayouts.get_Item(i);
			float y;

				// vertical placement of the label depends on the data label position value
				switch (getChartGroup().getSeries().getPoints().getPoint(i).getDataLabel().getDataLabelFormat().getPosition())
				{
					case 3 :
					{
						// The label ends where the bar ends: bar Y 100, bar OffsetY 40 and label
						// OffsetY 10 give 100 + 40 - 10 = 130.
						y = layout.getRelativeY() + layout.getOffsetY() - layout1.getOffsetY();
						break;
					}

					case 2 :
					{
						// Centers the label on the bar: 100 + 40 / 2 - 10 / 2 = 115.
						y = layout.getRelativeY() + layout.getOffsetY() / 2f - layout1.getOffsetY() / 2f;
						break;
					}

					case 4 :
					{
						// The label starts at the bar's own Y.
						y = layout.getRelativeY();
						break;
					}

					default :
					{
						// The label ends where the bar starts: 100 - 10 = 90.
						y = layout.getRelativeY() - layout1.getOffsetY();
						break;
					}
				}

			layout1.setRelativeY(y);
			// Centers the label horizontally on the bar: bar X 125, bar OffsetX 50 and label
			// OffsetX 20 give 125 + 25 - 10 = 140.
			layout1.setRelativeX(layout.getRelativeX() + layout.getOffsetX() / 2f - layout1.getOffsetX() / 2f);
			layout1.markDirty();
		}
	}

	@Override
	protected void arrangePoints(ChartBounds bounds)
	{
		this.setWidth(bounds.getWidth());
		this.setHeight(bounds.getHeight());
		// Taken from the text of the base axis value format's bounds, or 0 when that bounds object
		// is null.
		float categoryRange = getChart2().baseOffset.getAxisData().getValues().getFormat().getBounds() != null ? com.aspose.slides.ms.System.SingleUtil.parseSingle(getChart2().baseOffset.getAxisData().getValues().getFormat().getBounds().getText()) : 0f;
		// Splits the width evenly per point, then divides by categoryRange + 1: width 400, 4
		// points and range 1 give 400 / 4 / 2 = 50.
		float pointWidth = bounds.getWidth() / (float)getChartGroup().getSeries().getPoints().getCount() / (categoryRange + 1f);
		int n = getChartGroup().getSeries().getPoints().getCount();

		for (int i = 0; i < n; ++i)
		{
			ISeriesPoint point = getChartGroup().getSeries().getPoints().getPoint(i);
			BarPointLayout pointLayout = (BarPointLayout)this.pointLayouts.get_Item(i);
			float axisOffset = getChart2().seriesList.convertValue(point.getValue());
			// Bar height is the bounds height minus the value converted by the series list.
			pointLayout.setBounds(new ChartBounds(pointWidth, bounds.getHeight() - axisOffset));

			if (getChartGroup().getSeries().getLabels().isVisible())
			{
				BarLabelLayout labelLayout = (BarLabelLayout)this.labelLayouts.get_Item(i);
				// Each label receives the whole series bounds rather than a box of its own.
				labelLayout.setBounds(bounds);
			}
		}
	}

	@Override
	void computeValueRange(double[] min, double[] max)
	{
		// Seeds min and max from point 0, so at least one point must exist; the results come back
		// in element 0 of the caller's arrays.
		ISeriesPoint point = getChartGroup().getSeries().getPoints().getPoint(0);
		min[0] = point.getValue();
		max[0] = point.getValue();
		if (getChartGroup().getSeries().getPoints().getCount() > 1)
		{
			for (int i = 1; i < getChartGroup().getSeries().getPoints().getCount(); ++i)
			{
				point = getChartGroup().getSeries().getPoints().getPoint(i);
				if (point.getValue() > max[0])
				{
					max[0] = point.getValue();
				}

				if (point.getValue() < min[0])
				{
					min[0] = point.getValue();
				}
			}
		}
	}

	@Override
	protected void arrangeBars(ChartBounds bounds)
	{
		int n = getChartGroup().getSeries().getPoints().getCount();
		float categorySize = bounds.getWidth() / n;
		for (int i = 0; i < n; ++i)
		{
			ISeriesPoint point = getChartGroup().getSeries().getPoints().getPoint(i);
			float axisOffset = getChart2().seriesList.convertValue(point.getValue());
			this.pointLayouts.get_Item(i).setRelativeY(axisOffset);
			// Centers bar i in its slot: width 400 and n = 4 give slots of 100, so i = 1 with
			// OffsetX 50 gives 100 + 50 - 25 = 125.
			this.pointLayouts.get_Item(i).setRelativeX((i * categorySize + categorySize / 2f) - this.pointLayouts.get_Item(i).getOffsetX() / 2f);
			this.pointLayouts.get_Item(i).markDirty();
		}

		if (getChartGroup().getSeries().getLabels().isVisible())
		{
			// Runs last because layoutLabels reads the bar positions set in the loop above.
			this.layoutLabels();
		}
	}
}
