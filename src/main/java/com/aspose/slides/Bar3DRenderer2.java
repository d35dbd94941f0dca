/*
 * Lays out and draws 3-D horizontal bar charts in three forms: series side by side within a
 * category, series stacked end to end, and series stacked as shares of the category total. Each
 * form is a static entry point that takes the render context and a category count. Each reads the
 * front wall's size, the chart's depth percent and the first series group's gap width and gap
 * depth, then walks categories and series. Each non-empty point becomes a rectangle drawn with
 * depth through DataPointFormatter.drawWithBorder. The stacked forms first gather a category's
 * segments in a list that insertSegmentSorted keeps in order, then draw them in an order set by
 * the Y rotation. Every form queues a label position per drawn point and passes the queue to
 * drawDataLabels once all bars are drawn.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.geometry.GeometryMath;
import com.aspose.slides.internal.geometry.SizeF2;
import com.aspose.slides.internal.geometry.Span;
import com.aspose.slides.internal.graphics.BarGeometry;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.MathUtil;

public class Bar3DRenderer2 {
	// =====================================================================
	// Shared geometry helpers
	// =====================================================================

	private static void insertSegmentSorted(double value, BarSegment seg, List<BarSegment> segments,
			AxisRenderer valueAxis) {
		// Keeps segments sorted by end value (start plus length), ascending. A new segment goes
		// before the first segment whose end is larger, and is appended when none ends at or past
		// it. Example: with ends 2 and 5, a new end of 3 gives 2, 3, 5, while a new end of 7
		// reaches the last index and is appended.
		float segEnd = seg.getValueStart() + seg.getValueLength();
		// The loop below never runs on an empty list, so the first segment must be added here.
		if (segments.size() == 0) {
			segments.addItem(seg);
			return;
		}
		for (int i = 0; i < segments.size(); i++) {
			BarSegment existing = segments.get_Item(i);
			float existingEnd = existing.getValueStart() + existing.getValueLength();
			boolean insert = false;
			int insertAt = i;
			if (segEnd < existingEnd) {
				insert = true;
			} else if (segEnd == existingEnd) {
				// Equal ends: the sign of the value decides whether the segment goes after the existing one.
				insert = true;
				// With equal ends, the new segment goes directly after the first matching one when
				// its value is zero or positive on a normal axis, or zero or negative on a
				// reversed axis; otherwise it goes before that one.
				if (valueAxis.getAxis().isPlotOrderReversed()) {
					if (!(value > 0.0)) {
						insertAt = i + 1;
					}
				} else {
					if (!(value < 0.0)) {
						insertAt = i + 1;
					}
				}
			}
			if (insert) {
				segments.insertItem(insertAt, seg);
				return;
			}
			// Reached only when no segment so far ends at or past the new one, so the new segment
			// becomes the last.
			if (i == segments.size() - 1) {
				segments.addItem(seg);
				return;
			}
		}
	}

	/**
	 * Draws each queued label at its stored offset, sizing it again with ChartLabelLayout against
	 * the front wall width as converted by TypeHelper; every label gets the same depth z, and the
	 * callers pass their labelZ.
	 */
	private static void drawDataLabels(List<LabelPlacement> labels, ChartRenderContext2 ctx, float z) {
		List<SeriesRenderer> series = ctx.getAllSeries();
		for (int i = 0; i < labels.size(); i++) {
			LabelPlacement lp = labels.get_Item(i);
			int seriesIdx = lp.getSeriesIndex();
			int pointIdx = lp.getPointIndex();
			Span offset = lp.getOffset().clone();
			final SizeF2 labelSize = ChartLabelLayout.computeLabelBounds(series, seriesIdx, pointIdx,
					TypeHelper.convert(ctx.getFrontWall().getWidth(), 13), ctx, ctx.getPrimaryAxis()).getSize();
			// The label box starts at the stored offset and takes the measured width and height.
			DataLabelRenderer.drawDataLabel(series, seriesIdx, pointIdx,
					(new GeometryMath(offset.getX(), offset.getY(), labelSize.getWidth(), labelSize.getHeight()))
							.toBounds(),
					ctx, ctx.getPrimaryAxis(), z);
		}
	}

	// =====================================================================
	// Clustered 3-D Bar (barDir=bar, grouping=clustered)
	// =====================================================================

	static void layoutClusteredBar3D(ChartRenderContext2 ctx, float valueAxisCrossing, double minValue,
			int categoryCount) {
		// This category axis type is rejected with NotImplementedException before anything is
		// drawn.
		if (ctx.getPrimaryAxis().getAxis().getCategoryAxisType() == 1) {
			throw new NotImplementedException("Not Implemented rendering date or time for 3-D Clustered Bar");
		}

		List<SeriesRenderer> ser = ctx.getAllSeries();
		int seriesCount = ser.size();
		AxisRenderer catAxis = ctx.getPrimaryAxis();
		AxisRenderer valAxis = ctx.getPrimaryCrossAxis();

		List<LabelPlacement> dataLabels = new List<LabelPlacement>();
		// Each category gets an equal band of the wall height; for example, a 300-high wall with 3
		// categories gives bands of 100.
		float clusterSpace = ctx.getFrontWall().getHeight() / categoryCount;
		// Bar thickness is asked of the front wall with both the category and series counts, since
		// the series sit side by side within a band.
		float barSpace = ctx.getFrontWall().computeBarWidth(true, categoryCount, seriesCount);

		IRotation3D rotation = ctx.getChart().getRotation3D();
		// Depth percent, gap width and gap depth are masked to 0..65535; the wall depth scales by
		// the percent, so depth 50 at 200 gives 100.
		int depthPct = rotation.getDepthPercents() & 0xFFFF;
		float wallDepth = ctx.getFrontWall().getDepth() * (depthPct / 100.0f);
		// Gap settings come from the first series' group, so the chart data must hold at least one
		// series; gap width is a percent of bar thickness, so 20 at 150 gives a gap of 30.
		int gapWidth = ctx.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth()
				& 0xFFFF;
		float gapSize = barSpace * (float) gapWidth / 100.0f;
		int gapDepthVal = ctx.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth()
				& 0xFFFF;
		// Wall depth 100 and gap depth 150 give 100 + 1.5 * 100 / 2 = 175; bars and labels both
		// receive this value.
		float labelZ = wallDepth + (gapDepthVal / 100.0f) * wallDepth / 2.0f;

		for (int catIdx = 0; catIdx < categoryCount; catIdx++) {
			for (int serIdx = 0; serIdx < ser.size(); serIdx++) {
				// A reversed category axis takes the series in reverse order; the shared list is
				// left as it is.
				SeriesRenderer series = ser.get_Item(catAxis.getAxis().isPlotOrderReversed() ? ser.size() - 1 - serIdx : serIdx);
				int si = series.getIndex();
				// serOrder starts at 1, so the first series' rectangle, spanning top to top +
				// barSpace, ends exactly at the half-gap line of its band.
				int serOrder = serIdx + 1;
				// Bands run toward lower y from the wall's Y: with Y 400, band 100, gap 30 and bar
				// 20, category 1 with serOrder 2 gets top 400 - (100 + 15 + 40) = 245.
				float top = (ctx.getFrontWall().getY() - (catIdx * clusterSpace + gapSize / 2.0f + serOrder * barSpace));

				List<DataPointFormatter> points = series.getPoints();
				// A reversed category axis reads points from the last category first, while the
				// band position still follows catIdx.
				int catI = catAxis.getAxis().isPlotOrderReversed() ? categoryCount - 1 - catIdx : catIdx;
				DataPointFormatter pt = null;
				// A series with fewer points than categories gives no point for the missing ones;
				// these, like empty points, get no bar and no label.
				if (catI < points.size()) {
					pt = points.get_Item(catI);
				}
				if (pt != null) {
					if (!pt.isEmptyPoint()) {
						// Bar length is the clamped value above minValue, as a share of the axis
						// range, times the wall width: value 30, minValue 0, axis 0..100 and width
						// 200 give 60.
						float width = (float) (valAxis.clampToRange(pt.getEffectiveValue()) - minValue)
								/ (float) (valAxis.getMaxValue() - valAxis.getMinValue())
								* ctx.getFrontWall().getWidth();
						// A reversed value axis makes the bar grow the other way from the
						// crossing.
						if (valAxis.getAxis().isPlotOrderReversed()) {
							width = -width;
						}

						BarGeometry seg = new BarGeometry();
						try {
							// A negative length becomes a rectangle starting at valueAxisCrossing
							// + width with width -width, so the rectangle's width is never
							// negative.
							if (width >= 0.0f) {
								seg.addRectangle(new GeometryMath(valueAxisCrossing, top, width, barSpace));
							} else {
								seg.addRectangle(new GeometryMath(valueAxisCrossing + width, top, -width, barSpace));
							}
							pt.drawWithBorder(seg, wallDepth, labelZ);
						} finally {
							seg.dispose();
						}

						final SizeF2 labelSize = ChartLabelLayout.computeLabelBounds(ser, si, catI,
								TypeHelper.convert(ctx.getFrontWall().getWidth(), 13), ctx, ctx.getPrimaryAxis())
								.getSize();
						final float labelHeight = labelSize.getWidth();
						// The label sits past the bar's end by half of labelHeight, which holds
						// the measured label width, and the same value centres it across the bar's
						// thickness.
						float x = valueAxisCrossing + width + labelHeight / 2.0f;
						float y = top + (barSpace - labelHeight) / 2.0f;
						dataLabels.addItem(new LabelPlacement(si, catI, (new Span(x, y)).clone()));
					}
				}
			}
		}

		// Labels are drawn only after every bar, all at labelZ.
		drawDataLabels(dataLabels, ctx, labelZ);
	}

	// =====================================================================
	// Stacked 3-D Bar (barDir=bar, grouping=stacked)
	// =====================================================================

	static void layoutStackedBar3D(ChartRenderContext2 ctx, int categoryCount) {
		// Same axis type check as the side-by-side layout.
		if (ctx.getPrimaryAxis().getAxis().getCategoryAxisType() == 1) {
			throw new NotImplementedException("Not Implemented rendering date or time for 3-D Stacked Bar");
		}

		List<SeriesRenderer> ser = ctx.getAllSeries();
		AxisRenderer catAxis = ctx.getPrimaryAxis();
		AxisRenderer valAxis = ctx.getPrimaryCrossAxis();

		float frontOriginX = ctx.getFrontWall().getX();
		float frontOriginY = ctx.getFrontWall().getY();
		float frontWallH = ctx.getFrontWall().getHeight();
		float frontWallW = ctx.getFrontWall().getWidth();

		double maxVal = valAxis.getMaxValue();
		// With min -50, max 150 and wall width 200, the crossing lies 50 past the wall origin on a
		// normal axis and 150 past it on a reversed one.
		double minVal = valAxis.getMinValue();
		// X of the value axis zero line within the front wall.
		float valueAxisCrossing = (float) (valAxis.getAxis().isPlotOrderReversed()
				? frontOriginX + MathUtil.abs(maxVal / (maxVal - minVal)) * frontWallW
				: frontOriginX + frontWallW - maxVal / (maxVal - minVal) * frontWallW);

		List<LabelPlacement> dataLabels = new List<LabelPlacement>();
		float clusterSpace = frontWallH / (float) (categoryCount);
		// One bar thickness per category, since all series share one stacked bar.
		float barSpace = ctx.getFrontWall().computeBarWidth(true, categoryCount, 1);

		IRotation3D rotation = ctx.getChart().getRotation3D();
		// rotY, masked to 0..65535, later sets the drawing order of each category's segments.
		int rotY = rotation.getRotationY() & 0xFFFF;

		int depthPct = rotation.getDepthPercents() & 0xFFFF;
		float wallDepth = ctx.getFrontWall().getDepth() * (depthPct / 100.0f);
		int gapWidth = ctx.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth()
				& 0xFFFF;
		float gapSize = barSpace * (float) gapWidth / 100.0f;
		int gapDepthVal = ctx.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth()
				& 0xFFFF;
		float labelZ = wallDepth + (gapDepthVal / 100.0f) * wallDepth / 2.0f;

		for (int catIdx = 0; catIdx < categoryCount; catIdx++) {

			// A fresh list per category, holding only that category's segments.
			List<BarSegment> segments = new List<BarSegment>();
			// With Y 400, band 100 and gap 30, category 0 gets catTopY 400 - (100 - 15) = 315, so
			// its bar begins half a gap in from the band's edge at 300.
			float catTopY = frontOriginY - ((catIdx + 1) * clusterSpace - gapSize / 2.0f);

			for (int serIdx = 0; serIdx < ser.size(); serIdx++) {
				SeriesRenderer series = ser.get_Item(serIdx);
				int si = series.getIndex();
				List<DataPointFormatter> points = series.getPoints();
				int catI = catAxis.getAxis().isPlotOrderReversed() ? categoryCount - 1 - catIdx : catIdx;
				DataPointFormatter pt = null;
				if (catI < points.size()) {
					pt = points.get_Item(catI);
				}
				if (pt == null) {
					continue;
				}
				if (pt.isEmptyPoint()) {
					continue;
				}

				// Single-element arrays act as in/out arguments: computeStackedRange returns the
				// point's value and stack top through them, and its result says whether the
				// segment shows; a hidden segment gets neither bar nor label.
				double[] valueRef = { pt.getEffectiveValue() };
				double[] stackTopRef = { 0.0 };
				boolean visible = AxisUtils.computeStackedRange(valueRef, stackTopRef, ser, serIdx, catI, maxVal,
						minVal);
				double pointValue = valueRef[0];
				double stackTop = stackTopRef[0];
				if (!visible) {
					continue;
				}

				float axisRange = (float) (maxVal - minVal);
				// Width and offset are shares of the axis range in wall units, and offset is where
				// the segment starts, measured from the crossing. Example: range 200, wall 200,
				// value 30 and stack top 80 give width 30 and offset 50, so the segment covers
				// 50..80 past the crossing.
				float width = (float) pointValue / axisRange * frontWallW;
				boolean plotReversed = valAxis.getAxis().isPlotOrderReversed();
				float offset = (float) stackTop / axisRange * frontWallW - width;

				float xStart;
				// On a reversed value axis the start mirrors to the lower-x side of the crossing
				// and the length turns negative.
				if (plotReversed) {
					xStart = valueAxisCrossing - offset;
					width = -width;
				} else {
					xStart = valueAxisCrossing + offset;
					// A start before the wall origin is clipped: with origin 10, start 4 and width
					// 30, the segment becomes start 10, width 24.
					if (xStart < frontOriginX) {
						width -= (frontOriginX - xStart);
						xStart = frontOriginX;
					}
				}

				// The segment joins the sorted list and is drawn after the series loop, while its
				// label is queued now.
				insertSegmentSorted(pointValue, new BarSegment(pt, catTopY, xStart, width), segments, valAxis);
				float labelHeight;
				{
					final SizeF2 labelSize = ChartLabelLayout.computeLabelBounds(ser, si, catI,
							TypeHelper.convert(frontWallW, 13), ctx, ctx.getPrimaryAxis()).getSize();
					final float fontHeight = labelSize.getHeight();
					labelHeight = fontHeight;
					float labelW = labelSize.getWidth();
					// The label is centred on the segment in both directions.
					float labelX = xStart + (width - labelW) / 2.0f;
					float labelY = catTopY + (barSpace - labelHeight) / 2.0f;
					dataLabels.addItem(new LabelPlacement(si, catI, (new Span(labelX, labelY)).clone()));
				}
			}

			for (int i = 0; i < segments.size(); i++) {
				BarSegment seg;
				// Up to 180 degrees of Y rotation the segments draw in sorted order; above that,
				// in reverse.
				if (rotY <= 180) {
					seg = segments.get_Item(i);
				} else {
					seg = segments.get_Item(segments.size() - 1 - i);
				}
				BarGeometry n = new BarGeometry();
				try {
					n.addRectangle(new GeometryMath(seg.getValueStart(), seg.getCategoryOffset(), seg.getValueLength(), barSpace));
					seg.getPoint().drawWithBorder(n, wallDepth, labelZ);
				} finally {
					n.dispose();
				}
			}
			segments.clear();
		}

		// Labels are drawn after all categories, at labelZ.
		drawDataLabels(dataLabels, ctx, labelZ);
	}

	// =====================================================================
	// PercentStacked 3-D Bar (barDir=bar, grouping=percentStacked)
	// =====================================================================

	static void layoutPercentStackedBar3D(ChartRenderContext2 ctx, int categoryCount) {
		if (ctx.getPrimaryAxis().getAxis().getCategoryAxisType() == 1) {
			throw new NotImplementedException("Not Implemented rendering date or time for 3-D 100% Stacked Bar");
		}

		List<SeriesRenderer> ser = ctx.getAllSeries();
		AxisRenderer catAxis = ctx.getPrimaryAxis();
		AxisRenderer valAxis = ctx.getPrimaryCrossAxis();

		float frontOriginX = ctx.getFrontWall().getX();
		float frontOriginY = ctx.getFrontWall().getY();
		float frontWallH = ctx.getFrontWall().getHeight();
		float frontWallW = ctx.getFrontWall().getWidth();

		double maxVal = valAxis.getMaxValue();
		// With min -50 and max 150, zeroRatio is 0.25 on a normal axis and 0.75 on a reversed one,
		// putting the crossing 50 or 150 into a 200-wide wall.
		double minVal = valAxis.getMinValue();
		// X of the value axis zero line within the front wall.
		float zeroRatio = (float) MathUtil.abs(valAxis.getAxis().isPlotOrderReversed()
				? maxVal / (maxVal - minVal)
				: minVal / (maxVal - minVal));
		float valueAxisCrossing = frontOriginX + zeroRatio * frontWallW;

		List<LabelPlacement> dataLabels = new List<LabelPlacement>();
		float clusterSpace = frontWallH / (float) (categoryCount);
		float barSpace = ctx.getFrontWall().computeBarWidth(true, categoryCount, 1);

		IRotation3D rotation = ctx.getChart().getRotation3D();
		int rotY = rotation.getRotationY() & 0xFFFF;

		int depthPct = rotation.getDepthPercents() & 0xFFFF;
		float wallDepth = ctx.getFrontWall().getDepth() * (depthPct / 100.0f);
		int gapWidth = ctx.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth()
				& 0xFFFF;
		float gapSize = barSpace * (float) gapWidth / 100.0f;
		int gapDepthVal = ctx.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth()
				& 0xFFFF;
		float labelZ = wallDepth + (gapDepthVal / 100.0f) * wallDepth / 2.0f;

		for (int catIdx = 0; catIdx < categoryCount; catIdx++) {

			List<BarSegment> segments = new List<BarSegment>();
			float catTopY = frontOriginY - ((catIdx + 1) * clusterSpace - gapSize / 2.0f);

			for (int serIdx = 0; serIdx < ser.size(); serIdx++) {
				SeriesRenderer series = ser.get_Item(serIdx);
				int si = series.getIndex();
				List<DataPointFormatter> points = series.getPoints();
				int catI = catAxis.getAxis().isPlotOrderReversed() ? categoryCount - 1 - catIdx : catIdx;
				DataPointFormatter pt = null;
				if (catI < points.size()) {
					pt = points.get_Item(catI);
				}
				if (pt == null) {
					continue;
				}
				if (pt.isEmptyPoint()) {
					continue;
				}

				// A category whose total from computeStackTotal is zero is skipped, which also
				// keeps the later divisions by that total from dividing by zero.
				double stackTotal = AxisUtils.computeStackTotal(ser, catI);
				if (stackTotal == 0.0) {
					continue;
				}

				double effectiveValue = pt.getEffectiveValue();
				double[] valueRef = { effectiveValue };
				// Both in/out arrays start at the point's value; computeStackedRangeNormalized,
				// given the total and the value axis, returns the value and stack top to use and
				// whether the segment shows.
				double[] stackTopRef = { effectiveValue };
				boolean visible = AxisUtils.computeStackedRangeNormalized(valueRef, stackTopRef, ser, serIdx, catI,
						stackTotal, valAxis);
				double pointValue = valueRef[0];
				double stackTop = stackTopRef[0];
				if (!visible) {
					continue;
				}

				float pctTotal = (float) stackTotal;
				float range = (float) (maxVal - minVal);
				// Values are scaled to percent of the total, then to wall units: 25 of a total of
				// 50 is 50 percent, which on a 0..100 axis with wall width 200 gives width 100.
				// The offset is derived the same way from the stack top.
				float width = (float) pointValue * 100.0f / pctTotal / range * frontWallW;
				boolean plotReversed = valAxis.getAxis().isPlotOrderReversed();
				float offset = (float) stackTop * 100.0f / pctTotal / range * frontWallW - width;

				float xStart;
				// Unlike the plain stacked layout, the start is not clipped to the wall origin
				// here.
				if (plotReversed) {
					xStart = valueAxisCrossing - offset;
					width = -width;
				} else {
					xStart = valueAxisCrossing + offset;
				}

				insertSegmentSorted(pointValue, new BarSegment(pt, catTopY, xStart, width), segments, valAxis);
				float labelHeight;
				{
					final SizeF2 labelSize = ChartLabelLayout.computeLabelBounds(ser, si, catI,
							TypeHelper.convert(ctx.getFrontWall().getWidth(), 13), ctx, ctx.getPrimaryAxis())
							.getSize();
					final float fontHeight = labelSize.getHeight();
					labelHeight = fontHeight;
					float labelW = labelSize.getWidth();
					float labelX = xStart + (width - labelW) / 2.0f;
					float labelY = catTopY + (barSpace - labelHeight) / 2.0f;
					dataLabels.addItem(new LabelPlacement(si, catI, (new Span(labelX, labelY)).clone()));
				}
			}

			for (int i = 0; i < segments.size(); i++) {
				BarSegment seg;
				// Same Y rotation rule for drawing order as the plain stacked layout.
				if (rotY <= 180) {
					seg = segments.get_Item(i);
				} else {
					seg = segments.get_Item(segments.size() - 1 - i);
				}
				BarGeometry n = new BarGeometry();
				try {
					n.addRectangle(new GeometryMath(seg.getValueStart(), seg.getCategoryOffset(), seg.getValueLength(), barSpace));
					seg.getPoint().drawWithBorder(n, wallDepth, labelZ);
				} finally {
					n.dispose();
				}
			}
			segments.clear();
		}

		drawDataLabels(dataLabels, ctx, labelZ);
	}
}
