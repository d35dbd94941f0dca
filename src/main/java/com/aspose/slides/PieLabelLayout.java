/*
 * Lays out one chart series whose points sit along a category axis and rise to a value-axis
 * coordinate, together with their data labels and optional leader lines. The constructor gives
 * each point a layout in dataPoints and another in pointLabels, and adds labels and leaders for
 * points with visible labels. layoutChildren runs layoutSeries, layoutLabels and
 * updateLabelVisibility in that order, each reading positions the previous step wrote; resetLayout
 * measures everything beforehand and updateFormat turns the point offsets into the series outline
 * path.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.geometry.FloatPoint;
import com.aspose.slides.internal.geometry.FloatRect;
import com.aspose.slides.internal.paths.PointPath;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.ItemComparer;

public class PieLabelLayout  extends ChartSeriesLayout {

	/**
	 * Second layout per point; layoutSeries writes point i's x and its base y into slot size-1-i,
	 * so this list is read in reverse of dataPoints.
	 */
	private List<ChartPointLayout> pointLabels= new List<ChartPointLayout>();

	/**
	 * One entry per auxiliaryItems entry: the leader line of that label, or null when it has none.
	 */
	private List<BarSeriesPoint> labelLeaders = new List<BarSeriesPoint>();

	/**
	 * Labels are created only for points whose label is visible, so auxiliaryItems can be shorter
	 * than dataPoints and its index need not match the point index.
	 */
	PieLabelLayout(ChartGroupBase chartGroup, ChartSeriesData series) {
		super(chartGroup, series);
		boolean hasSingleName = hasSingleSeriesName(getSeries());
		for (int i = 0; i < getSeries().getPoints().size(); i++)
		{
            DataPointFormatter point = (DataPointFormatter) getSeries().getPoints().get_Item(i);
			ChartPointLayout pointLayout = new ResourceBinding(point);
			dataPoints.addItem(pointLayout);
			addLabel(pointLayout);
			// with a single series-name label only the first point gets one
			if ((!hasSingleName || i <= 0) && point.getDataLabel() != null && point.getDataLabel().isVisible())
			{
				DataLabelLayout textHolder = new DataLabelLayout(pointLayout);
				pointLayout.setBounds(textHolder);
				auxiliaryItems.addItem(textHolder);
				addLabel(textHolder);
				BarSeriesPoint leader = null;
				// A leader line is added if either the point's own label format or the series
				// default shows leader lines. labelLeaders index i holds the leader of
				// auxiliaryItems index i.
				if (point.getDataLabel().getSeries().getDataLabelFormat().getShowLeaderLines() || series.getTrendlines().getLabels().getDefaultDataLabelFormat().getShowLeaderLines())
				{
					BarSeriesPoint bar = new BarSeriesPoint(point);
					pointLayout.setParentShape(bar);
					borderItems.addItem(bar);
					addLabel(bar);
					leader = bar;
				}
				labelLeaders.addItem(leader);
			}
		}
		// A separate layout per point goes into pointLabels, giving it the same count as the
		// points; these layouts get no label or leader here.
		List.Enumerator<DataPointFormatter> enumerator = getSeries().getPoints().iterator();
		try
		{
			while (enumerator.hasNext())
			{
                DataPointFormatter point = enumerator.next();
				ChartPointLayout pointLayout = new ResourceBinding(point);
				pointLabels.addItem(pointLayout);
				addLabel(pointLayout);
			}
		}
		finally {
            if (Operators.is(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
		}
	}

	/**
	 * Returns every dataPoints span followed by every pointLabels span, each y clamped to
	 * [-1000000, 1000000]; a span y of -3500000 becomes -1000000 while x is kept.
	 */
	private FloatPoint[] collectOffsets() {
		List<FloatPoint> offsets = new List<FloatPoint>();
		List.Enumerator<ChartPointLayout> enumerator = dataPoints.iterator();
		try
		{
			while (enumerator.hasNext())
			{
                ChartPointLayout pointLayout = enumerator.next();
				FloatPoint offset = pointLayout.layoutSpan().copy();
				if (offset.getY() < -1000000f)
				{
					offset.setY(-1000000f);
				}
				if (offset.getY() > 1000000f)
				{
					offset.setY(1000000f);
				}
				offsets.addItem(offset.copy());
			}
		}
		finally {
            if (Operators.is(enumerator, IDisposable.class)) {
                enumerator.dispose();
			}
		}
		List.Enumerator<ChartPointLayout> enumerator2 = pointLabels.iterator();
		try
		{
			while (enumerator2.hasNext())
			{
                ChartPointLayout pointLayout = enumerator2.next();
				FloatPoint offset = pointLayout.layoutSpan().copy();
				if (offset.getY() < -1000000f)
				{
					offset.setY(-1000000f);
				}
				if (offset.getY() > 1000000f)
				{
					offset.setY(1000000f);
				}
				offsets.addItem(offset.copy());
			}
		}
		finally {
            if (Operators.is(enumerator2, IDisposable.class)) {
                enumerator2.dispose();
			}
		}
		return (FloatPoint[])offsets.toArray(new FloatPoint[0]);
	}

	/**
	 * True only when the series default label format shows the series name without category name,
	 * cell value or value, and every point from index 1 on has a visible label whose getSeries()
	 * format shows that same combination. Point 0 is not checked, so with one point the default
	 * format alone decides.
	 */
	private boolean hasSingleSeriesName(ChartSeriesData series)
	{
        if (series.getTrendlines().getLabels().getDefaultDataLabelFormat().getShowSeriesName() && !series.getTrendlines().getLabels().getDefaultDataLabelFormat().getShowCategoryName() && !series.getTrendlines().getLabels().getDefaultDataLabelFormat().getShowLabelValueFromCell() && !series.getTrendlines().getLabels().getDefaultDataLabelFormat().getShowValue()) 
		{
			if (getSeries().getPoints().size() > 1)
			{
				for (int i = 1; i < getSeries().getPoints().size(); i++)
				{
					DataLabel dataLabel = ((DataPointFormatter) getSeries().getPoints().get_Item(i)).getDataLabel().getSeries();
					if (((DataPointFormatter) getSeries().getPoints().get_Item(i)).getDataLabel().isVisible() && dataLabel.getDataLabelFormat().getShowSeriesName() && !dataLabel.getDataLabelFormat().getShowCategoryName() && !dataLabel.getDataLabelFormat().getShowLabelValueFromCell() && !dataLabel.getDataLabelFormat().getShowValue()) {
                        continue;
                    }
                    return false;
				}
			}
			return true;
		}
        return false;
	}

	/**
	 * Centres each label on a target point, keeps it inside the plot area and records how far that
	 * moved it. bounds must be an OffsetChartBounds, since it is cast without a check.
	 */
	private void layoutLabels(ChartBounds bounds) {
		for (int i = 0; i < auxiliaryItems.size(); i++)
		{
			ResourceBinding pointLabel = (ResourceBinding) Operators.as(auxiliaryItems.get_Item(i), DataLabelLayout.class).getDataLabel();
			DataLabelLayout3 info = auxiliaryItems.get_Item(i);
			new FloatPoint();
			FloatPoint pos;
			if (hasSingleSeriesName(getSeries()))
			{
				// Odd count: the middle point decides, value = extent/2 + (extent - baseExtent)/2;
				// extent 10 and pointLabels extent 4 give 5 + 3 = 8.
				if (getSeries().getPoints().size() % 2 > 0)
				{
					double angle = dataPoints.get_Item(dataPoints.size() / 2).getExtent();
					double labelAngle = pointLabels.get_Item(dataPoints.size() / 2).getExtent();
					pos = new FloatPoint(bounds.getWidth() / 2, getChartGroup().valueAxis.valueToCoordinate((double)(angle / 2.0 + (angle - labelAngle) / 2.0)));
				}
				else
				{
					// Even count: the two middle points are averaged the same way; extents 10 and
					// 6 with base extents 2 and 2 give 16/4 + 12/4 = 7.
					double angle1 = dataPoints.get_Item(dataPoints.size() / 2 - 1).getExtent();
					double labelAngle1 = pointLabels.get_Item(dataPoints.size() / 2 - 1).getExtent();
					double angle2 = dataPoints.get_Item(dataPoints.size() / 2).getExtent();
					double labelAngle2 = pointLabels.get_Item(dataPoints.size() / 2).getExtent();
					double offset = (angle1 + angle2) / 4.0 + (angle1 - labelAngle1 + angle2 - labelAngle2) / 4.0;
					pos = new FloatPoint(bounds.getWidth() / 2, getChartGroup().valueAxis.valueToCoordinate(offset));
				}
			}
			else if (ChartTypeCharacterizer.isStacked(getSeries().getTrendlines().getType()) || ChartTypeCharacterizer.isPercentStacked(getSeries().getTrendlines().getType()))
			{
				// Stacked: midway between the anchor's y and the base y stored in the reversed
				// pointLabels slot.
				pos = new FloatPoint(pointLabel.getX(), (pointLabels.get_Item(dataPoints.size() - 1 - i).getY() + pointLabel.getY()) / 2);
			}
			else
			{
				pos = new FloatPoint(pointLabel.getX(), (getChartGroup().valueAxis.getOrigin() + pointLabel.getY()) / 2);
			}
			// Subtracting half the label size turns pos into the top-left corner of a label
			// centred on the target.
			pos.setX(pos.getX() - info.getWidth() / 2);
			pos.setY(pos.getY() - info.getHeight() / 2);
			OffsetChartBounds offsetBounds = (OffsetChartBounds) bounds;
			// The allowed area starts at the negated bounds offset and has the plot size.
			FloatRect limits = new FloatRect(-offsetBounds.getOffsetX(), -offsetBounds.getOffsetY(), getPlotSize().getWidth(), getPlotSize().getHeight());
			FloatPoint newLayoutPos = info.fitPosition(pos.copy(), limits.toRectangle()).copy();
			// The leader receives the shift fitPosition applied, new position minus wanted
			// position, which is zero when the label was left in place.
			if (labelLeaders.get_Item(i) != null)
			{
				labelLeaders.get_Item(i).setOffset(FloatPoint.subtract(newLayoutPos, pos));
			}
			info.setX(newLayoutPos.getX());
			info.setY(newLayoutPos.getY());
			info.updateLayout();
		}
	}

	/**
	 * Decides for each label that has a leader whether the leader is shown; it reads label bounds
	 * set by layoutLabels, so it must run after it.
	 */
	private void updateLabelVisibility() {
		for (int i = 0; i < auxiliaryItems.size(); i++)
		{
			BarSeriesPoint label = labelLeaders.get_Item(i);
			if (label == null)
				continue;
			DataLabelLayout labelHolder = (DataLabelLayout)auxiliaryItems.get_Item(i);
			ResourceBinding pointLabel = (ResourceBinding) labelHolder.getDataLabel();
			FloatPoint pos = new FloatPoint();
			boolean visible = true;
			if (ChartTypeCharacterizer.isStacked(getSeries().getTrendlines().getType()) || ChartTypeCharacterizer.isPercentStacked(getSeries().getTrendlines().getType()))
			{
				pos = new FloatPoint(pointLabel.getX(), (pointLabels.get_Item(dataPoints.size() - 1 - i).getY() + pointLabel.getY()) / 2);
			}
			else
			{
				pointLabel.getLeaderGeometry(labelHolder).copyAnchorTo(pos);
			}
			FloatPoint[] anchors;
			// If the anchor lies left or right of the label's horizontal span the leader attaches
			// to a side, otherwise to top or bottom.
			if (labelHolder.getLeft() > pos.getX() || labelHolder.getLeft() + labelHolder.getWidth() < pos.getX())
			{
				anchors = labelHolder.getSideAnchors();
			}
			else
			{
				anchors = labelHolder.getTopBottomAnchors();
			}
			// The leader is hidden when no line can be built, when the label overlaps its anchor's
			// bounds, or when the leader is not drawable.
			if (!label.tryBuildLine(labelHolder.getBounds().toRect(), new FloatPoint[] { pos }, anchors) || labelHolder.getBounds().intersectsWith(pointLabel.getBounds().toRect()) || !label.isDrawable())
			{
				visible = false;
			}
			label.setVisible(visible);
		}
	}

	/**
	 * Gives each point an x along the category axis and a y from its extent on the value axis, and
	 * copies x plus a base y into the reversed pointLabels slot.
	 */
	protected final void layoutSeries()
	{
		boolean categorical = getChartGroup().categoryAxis.getAxisInfo().isBetweenCategories();
		float pieSpan = getChartGroup().categoryAxis.getLength();
		int points = getChartGroup().categoryAxis.categories.size();
		// For length 400 and 5 categories, spacing is 80 between categories (x = 40, 120, ...
		// after the half step) and 100 otherwise (x = 0, 100, ..., 400).
		double spacing = pieSpan / (categorical ? points : (points - 1));
        ValueAxisBase valueAxis = (ValueAxisBase) Operators.as(getChartGroup().valueAxis, ValueAxisBase.class);
		// With axis type 1 both lists are sorted by category value, so index i refers to the same
		// category order in each.
		if (getChartGroup().categoryAxis.getAxisInfo().getAxis().getCategoryAxisType() == 1)
		{
			dataPoints.sort(new ItemComparer<ChartPointLayout>() {
                @Override
				public int compare(ChartPointLayout lhs, ChartPointLayout rhs) {
					return DoubleHelper.compare(lhs.getPoint().getCategoryValue(), rhs.getPoint().getCategoryValue());
				}
			});
		}
		if (getChartGroup().categoryAxis.getAxisInfo().getAxis().getCategoryAxisType() == 1)
		{
			pointLabels.sort(new ItemComparer<ChartPointLayout>() {
                @Override
				public int compare(ChartPointLayout lhs, ChartPointLayout rhs) {
                    return DoubleHelper.compare(lhs.getPoint().getCategoryValue(), rhs.getPoint().getCategoryValue());
				}
			});
		}
		for (int i = 0; i < dataPoints.size(); i++)
		{
			if (valueAxis.getAxisInfo().getAxis().isLogarithmic() && DoubleHelper.isNaN(dataPoints.get_Item(i).getExtent()))
			{
				dataPoints.get_Item(i).setExtent(0);
			}
			dataPoints.get_Item(i).setX((float) spacing * i);
			if (categorical || getSeries().getRenderContext().getChart().hasDataTable())
			{
				dataPoints.get_Item(i).setX(dataPoints.get_Item(i).getX() + (float)(spacing / 2));
			}
			if (getChartGroup().categoryAxis.getAxisInfo().getAxis().isPlotOrderReversed())
			{
				dataPoints.get_Item(i).setX(getChartGroup().categoryAxis.getLength() - dataPoints.get_Item(i).getX());
			}
			if (Operators.isInstanceOf(getChartGroup().categoryAxis, NumericCategoryAxis.class))
			{
				// On a numeric category axis x comes from the category value itself; a NaN value
				// skips the rest of this iteration, so that point keeps the computed x and gets no
				// new y or base.
				if (DoubleHelper.isNaN(dataPoints.get_Item(i).getPoint().getCategoryValue()))
				{
					continue;
				}
				dataPoints.get_Item(i).setX(getChartGroup().categoryAxis.valueToCoordinate(dataPoints.get_Item(i).getPoint().getCategoryValue()));
			}
			dataPoints.get_Item(i).setY(getChartGroup().valueAxis.valueToCoordinate(dataPoints.get_Item(i).getExtent()));
			pointLabels.get_Item(dataPoints.size() - 1 - i).setX(dataPoints.get_Item(i).getX());
			int chartIndex = getChartGroup().seriesLayouts.indexOf(this);
			// stacked series start where the previous series ends
			if (chartIndex > 0 && (ChartTypeCharacterizer.isStacked(getSeries().getTrendlines().getType()) || ChartTypeCharacterizer.isPercentStacked(getSeries().getTrendlines().getType())))
			{
				pointLabels.get_Item(dataPoints.size() - 1 - i).setY(((ChartSeriesLayout) getChartGroup().seriesLayouts.get_Item(chartIndex - 1)).dataPoints.get_Item(i).getY());
			}
			else
			{
				pointLabels.get_Item(dataPoints.size() - 1 - i).setY(getChartGroup().valueAxis.getOrigin());
			}
		}
	}

	@Override
	protected void resetLayout(ChartBounds bounds) {
		List.Enumerator<ChartPointLayout> enumerator = dataPoints.iterator();
		try
		{
			while (enumerator.hasNext())
			{
                ChartPointLayout pointLayout = enumerator.next();
				pointLayout.measure(new ChartBounds(0,0));
			}
		}
		finally {
			if (Operators.is(enumerator, IDisposable.class)) {
                enumerator.dispose();
			}
		}
		List.Enumerator<ChartPointLayout> enumerator2 = pointLabels.iterator();
		try
		{
			while (enumerator2.hasNext())
			{
                ChartPointLayout pointLayout = enumerator2.next();
				pointLayout.measure(new ChartBounds(0,0));
			}
		}
		finally {
			if (Operators.is(enumerator2, IDisposable.class)) {
                enumerator2.dispose();
			}
		}
		List.Enumerator<DataLabelLayout3> enumerator3 = auxiliaryItems.iterator();
		try
		{
			while (enumerator3.hasNext())
			{
				DataLabelLayout3 labelInfo = enumerator3.next();
				labelInfo.measure(labelInfo.getInitialSize());
			}
		}
		finally {
			if (Operators.is(enumerator3, IDisposable.class)) {
                enumerator3.dispose();
			}
		}
		List.Enumerator<BarSeriesPoint> enumerator4 = borderItems.iterator();
		try
		{
			while (enumerator4.hasNext())
			{
                BarSeriesPoint borderItem = enumerator4.next();
				borderItem.measure(bounds);
			}
		}
		finally {
			if (Operators.is(enumerator4, IDisposable.class)) {
                enumerator4.dispose();
			}
		}
		updateAxisValues(bounds);
	}

	@Override
	protected void updateFormat()
	{
		FloatPoint[] offsets = collectOffsets();
		PointPath record = new PointPath();
		ChartRenderContext2 context = getSeries().getRenderContext();
		FloatRect limits = new FloatRect(getLayoutBounds().getLeft(), getLayoutBounds().getTop(), getLayoutBounds().getWidth(), getLayoutBounds().getHeight());
		FormatOverrideApplier applier = new FormatOverrideApplier(context);
		applier.apply(limits.toRectangle());
		try
		{
			record.addPoints(offsets);
			getSeries().setOutlinePath(record);
			getSeries().applyOutlinePath(record);
		}
		finally
		{
			applier.restore();
		}
	}

	@Override
	protected void layoutChildren(ChartBounds bounds)
	{
		layoutSeries();
		layoutLabels(bounds);
		updateLabelVisibility();
		finishLayout();
		for (ChartLayoutItem layout : getLayoutItems())
		{
			layout.updateLayout();
		}
	}
}
