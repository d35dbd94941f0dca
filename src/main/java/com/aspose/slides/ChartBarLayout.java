/*
 * Lays out and draws 3D bar and column chart points from the series in a ChartRenderContext2. The
 * entry methods (renderBarsLayout, renderStackedBars, renderPercentBars, renderOverlappedBars,
 * renderShapeBars) size each category slot from the front wall and the group's gap settings. They
 * walk series and categories in an order set by the Y rotation, turn each non-empty point's value
 * into a height, build projected corners with buildPrism, draw the faces and queue label anchors
 * for renderLabels. When the category axis type is 1, each entry hands off to its date variant,
 * which places points by base-unit distance from the axis minimum. Stacked and percent paths first
 * collect BarPoint segments in a draw-order list, then pass each one to applyBarShading, which
 * picks narrowing ratios for buildBarTop or buildRoundPie.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.ColorValue;
import com.aspose.slides.internal.drawing.SizeF2;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.paths.Polygon;
import com.aspose.slides.internal.runtime.Struct;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Array;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.ObjectHelper;

/**
 * Declares no fields, so the struct carries no state; every layout call is static and gets all
 * geometry and settings from the ChartRenderContext2 argument.
 */
public class ChartBarLayout extends Struct
{
	/**
	 * With no fields to compare, any two instances count as equal, which is why equals returns
	 * true for every non-null ChartBarLayout.
	 */
	private boolean isEqualTo(ChartBarLayout other)
	{
		return true;
	}

	// Computes relative ratio of point size
	static double computeRatio(DataPointFormatter point, ChartRenderContext2 context)
	{
		// y is the effective cross-at value of the value axis. Distances above and below it are
		// measured separately, so a point is scaled against the largest deviation on its own side
		// of the baseline.
		double y = context.getPrimaryCrossAxis().getEffectiveCrossAt();
		List<SeriesRenderer> allSeries = context.getAllSeries();
		double leftRatio = 0.0;
		double rightRatio = 0.0;

		// The outer loop runs over the point indices of the point's own series and reads index i
		// from every series, so each series is expected to have at least as many points as this
		// one; null entries are skipped.
		for (int i = 0; i < point.getSeries().getPoints().size(); i++)
		{
			for (int j = 0; j < allSeries.size(); j++)
			{
				DataPointFormatter tmp = (DataPointFormatter)((SeriesRenderer)allSeries.get_Item(j)).getPoints().get_Item(i);
				if (tmp != null)
				{
					double value = tmp.getEffectiveValue();
					// Values exactly equal to y count toward neither side. A series of only
					// baseline values leaves both maxima at 0, and the method then returns the
					// fallback ratio of 1.0.
					if (value > y)
					{
						double delta = value - y;
						if (rightRatio < delta)
						{
							rightRatio = delta;
						}
					}

					if (value < y)
					{
						double delta = y - value;
						if (leftRatio < delta)
						{
							leftRatio = delta;
						}
					}
				}
			}
		}

		// The clamped value sets the size, but the unclamped value in sum picks the side. A value
		// beyond the axis range is drawn at the range edge, yet still compared against the
		// deviation on its true side.
		double value = context.getPrimaryCrossAxis().clampToRange(point.getEffectiveValue());
		double sum = point.getEffectiveValue();
		double ratio = 1.0;
		if (sum >= y)
		{
			// Example: y = 0, largest deviation above = 10, point value 4 gives (10 - 4) / 10 =
			// 0.6. The point with the largest deviation gives 0, and a point at the baseline gives
			// 1.
			return rightRatio != 0.0 ? (rightRatio - (value - y)) / rightRatio : ratio;
		}

		return leftRatio != 0.0 ? (leftRatio - (y - value)) / leftRatio : ratio;
	}

	/**
	 Computes shift of shape growing to one side such that
	 it's base coordinate is not changed
	 
	*/
	private static float shiftCoordinate(float v1, boolean reverse, float v2, float ratio)
	{
		// Moves v1 by the part of v2 that is not covered by ratio. Example: v1 = 10, v2 = 4, ratio
		// 0.5 gives tmp = 2, so the result is 12, or 8 when reverse is set. Ratio 1 leaves v1
		// unchanged and ratio 0 moves it by the full v2.
		float tmp = v2 * (1 - ratio);
		return reverse ? (v1 - tmp) : (v1 + tmp);
	}

	private static float signedOffset(int angle, boolean reverse, float offset, float delta)
	{
		// Angles up to 180 get delta added and larger angles get it subtracted; reverse swaps the
		// two. Example: offset 5, delta 2, not reversed: angle 90 gives 7 and angle 270 gives 3.
		// buildPieLayout relies on this to push the two halves of a sampled circle to opposite
		// sides in depth.
		if (reverse)
		{
			if (angle <= 180)
			{
				return offset - delta;
			}
			else
			{
				return offset + delta;
			}
		}
		else
		{
			if (angle <= 180)
			{
				return offset + delta;
			}
			else
			{
				return offset - delta;
			}
		}
	}

	// Returns the front and back corner of a point shape
	static Span[] buildPointShapes(float y0, float height, float x, float width, int index, int count, ChartRenderContext2 context)
	{
		// The gap depth is masked to its low 16 bits and read as a percentage of the bar width.
		// Example: gap depth 150 and width 20 give sgd = 30.
		float sgd = (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xffff) * width / 100.0F;
		// Slot 0 receives the front corner and slot 1 the corner one bar depth farther back.
		// connectShapes and connectSegments read exactly these two entries.
		Span[] shapes = (Span[])Array.toJavaArray(Array.createInstance(TypeHelper.typeOf(Span.class), 2));

		float x0 = context.getFrontWall().getAxisPosition();
		float span = context.getFrontWall().getSpan();
		float countF = count;
		// The wall span is split evenly among count series (v3 per series), and mid is half the
		// series count. Example: span 300, count 4 gives v3 = 75 and mid = 2.
		float v3 = span / countF;
		float mid = countF / 2.0F;
		// Index is 1-based. With the series axis reversed the position is mirrored: count 4, index
		// 1 gives pos 4.
		float pos = context.getSeriesAxis2().getAxis().isPlotOrderReversed() ? (count + 1 - index) : index;

		Span sp;

		// Series in the first half go on one side of the middle, but only when the series axis is
		// not reversed; reversed layouts always take the second branch, whose offset grows with
		// (pos - mid). Both offsets are doubled to match the doubled lengths buildPrism expects.
		if (pos <= mid && !context.getSeriesAxis2().getAxis().isPlotOrderReversed())
		{
			float v4 = ((mid - pos) * v3 + sgd / 2.0F + width) * 2.0F;
			// Points at or left of the axis position use corner 0 (or 3 in the second branch), and
			// points to its right use corner 1 (or 2). The doubled distance is passed as the prism
			// length because buildPrism centers that length, so each corner sits half of it from
			// the center.
			if (x <= x0)
			{
				float w = (x0 - x) * 2.0F;
				float center = y0 + height;
				buildPrism(context, center, w, v4, 0).copyTo(shapes[0]);
				// The back corner is the same prism built with the offset reduced by twice the
				// width, one bar depth behind the front corner in the same doubled units. The
				// second branch adds instead of subtracting.
				sp = buildPrism(context, center, w, v4 - width * 2.0F, 0);
			}
			else
			{
				float w = (x - x0) * 2.0F;
				float center = y0 + height;
				buildPrism(context, center, w, v4, 1).copyTo(shapes[0]);
				sp = buildPrism(context, center, w, v4 - width * 2.0F, 1);
			}
		}
		else
		{
			float v4 = ((pos - mid) * v3 - sgd / 2.0F - width) * 2.0F;
			if (x <= x0)
			{
				float w = (x0 - x) * 2.0F;
				float center = y0 + height;
				buildPrism(context, center, w, v4, 3).copyTo(shapes[0]);
				sp = buildPrism(context, center, w, v4 + width * 2.0F, 3);
			}
			else
			{
				float w = (x - x0) * 2.0F;
				float center = y0 + height;
				buildPrism(context, center, w, v4, 2).copyTo(shapes[0]);
				sp = buildPrism(context, center, w, v4 + width * 2.0F, 2);
			}
		}

		// Only shapes[0] is filled inside the branches; the back corner is kept in sp and stored
		// here, so every path fills both slots.
		sp.copyTo(shapes[1]);

		return shapes;
	}

	static void renderBarsLayout(float y0, double max, int catCount, ChartRenderContext2 context)
	{
		List<SeriesRenderer> allSeries = context.getAllSeries();
		AxisRenderer categoryAxis = context.getPrimaryAxis();
		AxisRenderer valueAxis = context.getPrimaryCrossAxis();
		// Category axis type 1 goes to renderDateBarsLayout, which positions points by date-unit
		// distance instead of by index.
		if (context.getPrimaryAxis().getAxis().getCategoryAxisType() == 1)
		{
			renderDateBarsLayout(y0, max, context);
			return;
		}

		// The full-scale depth is a percentage; dividing by 100 turns it into a multiplier for the
		// slot width.
		float sizeFactor = context.getFullScaleDepth() / 100.0F;
		float gapDepthFactor = (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xffff) / 100.0F;
		List<LabelLayoutInfo> labels = new List<LabelLayoutInfo>();

		double yt = valueAxis.getEffectiveMaxValue();
		double xt = valueAxis.getEffectiveMinValue();

		// On a logarithmic value axis, max is converted to log-scale units before it is used as
		// the reference in the height formula.
		if (valueAxis.getAxis().isLogarithmic())
		{
			max = valueAxis.toLogScale(max);
		}

		// Bars sit in the middle of their slots when the axis crosses between categories, and also
		// whenever the chart has a data table.
		boolean betweenCategories = categoryAxis.isAxisBetweenCategories() || context.getChart().hasDataTable();
		int catCount2;
		// When the axis is on the categories, n categories span n - 1 intervals. Example: 5
		// categories give 4 intervals. A single category would give 0, so it is raised to 1 to
		// keep the width division below finite.
		if (betweenCategories)
		{
			catCount2 = catCount;
		}
		else
		{
			catCount2 = catCount - 1;
			if (catCount2 == 0)
			{
				catCount2 = 1;
			}
		}

		// Example: wall width 400 and 4 intervals give categoryWidth 100. With full-scale depth
		// 150 (sizeFactor 1.5) and gap depth 150 (factor 1.5), n_width = 1.5 * 100 / 2.5 = 60.
		float categoryWidth = context.getFrontWall().getWidth() / catCount2;
		float n_width = sizeFactor * categoryWidth / (gapDepthFactor + 1.0F);

		List<PointShapes> slist = new List<PointShapes>();

		// Y rotations in [0, 90) and [180, 270) use this branch; [90, 180) and [270, 360) use the
		// next. Inside each branch, the sub-range decides whether series and categories are walked
		// forward or backward.
		if ((context.getClampedRotationY() >= 0 && context.getClampedRotationY() < 90) || (context.getClampedRotationY() >= 180 && context.getClampedRotationY() < 270))
		{
			for (int n = 0; n < allSeries.size(); n++)
			{
				// Series start from the last entry. In [180, 270) the order is flipped back to
				// first-to-last, and a reversed series axis flips it once more. Example with 3
				// series and n = 0: index 2, or 0 in [180, 270), or back to 2 if the series axis
				// is also reversed.
				int index = allSeries.size() - 1 - n;
				if (context.getClampedRotationY() >= 180 && context.getClampedRotationY() < 270)
				{
					index = allSeries.size() - 1 - index;
				}

				if (context.getSeriesAxis2().getAxis().isPlotOrderReversed())
				{
					index = (allSeries.size() - 1 - index);
				}

				SeriesRenderer series = allSeries.get_Item(index);
				int seriesIdx = series.getIndex();
				List<DataPointFormatter> seriesPoints = series.getPoints();

				for (int m = 0; m < catCount; m++)
				{
					int index2;
					// Categories are walked right to left in [180, 270) and left to right
					// otherwise. This changes only the drawing order; each point's position still
					// comes from its own slot index.
					if (context.getClampedRotationY() >= 180 && context.getClampedRotationY() < 270)
					{
						index2 = catCount - 1 - m;
					}
					else
					{
						index2 = m;
					}

					// The x position comes from the slot index before any axis reversal is
					// applied, so the slots stay fixed on the wall.
					float x_pos = index2 * categoryWidth;
					x_pos = context.getFrontWall().getLeft() + x_pos;

					if (betweenCategories)
					{
						x_pos += categoryWidth / 2;
					}

					// With a reversed category axis, the slot index is mirrored after the position
					// is fixed. The leftmost slot then shows the last data point.
					if (categoryAxis.getAxis().isPlotOrderReversed())
					{
						index2 = catCount - 1 - index2;
					}

					DataPointFormatter point = seriesPoints.get_Item(index2);

					if (point != null && !point.isEmptyPoint())
					{
						double value = valueAxis.clampToRange(point.getEffectiveValue());
						// Height is the distance from max to the clamped value, scaled by the
						// effective axis span onto the wall height. Example: max 10, value 4, span
						// 0..10, wall height 200 gives bh = 120. A reversed value axis negates it.
						float bh = (float)(max - value) / (float)(yt - xt) * context.getFrontWall().getHeight();
						if (valueAxis.getAxis().isPlotOrderReversed())
						{
							bh = -bh;
						}

						// seriesIdx + 1 gives buildPointShapes the 1-based series position it uses
						// to spread series across the wall span.
						PointShapes pts = new PointShapes(point, buildPointShapes(y0, bh, x_pos, n_width, seriesIdx + 1, allSeries.size(), context));
						slist.addItem(pts);
						// Y rotations in [90, 270) anchor the label on the back corner (slot 1);
						// other rotations anchor it on the front corner.
						int shapeIndex = (context.getClampedRotationY() >= 90 && context.getClampedRotationY() < 270) ? 1 : 0;
						labels.addItem(new LabelLayoutInfo(seriesIdx, index2, pts.getShapes()[shapeIndex].copy()));
					}
					else
					{
						// A null entry keeps the list aligned with the categories and marks a gap,
						// so connectShapes does not join the points on either side of a missing or
						// empty point.
						slist.addItem(null);
					}
				}

				// Joins this series' points into a ribbon, then clears both lists so the next
				// series starts fresh. Its labels are placed right after its own ribbon is drawn.
				connectShapes(context, slist);
				slist.clear();
				renderLabels(labels, context);
				labels.clear();
			}
		}
		else if ((context.getClampedRotationY() >= 90 && context.getClampedRotationY() < 180) || (context.getClampedRotationY() >= 270 && context.getClampedRotationY() < 360))
		{
			for (int n = 0; n < allSeries.size(); n++)
			{
				int index;
				if (context.getClampedRotationY() >= 270 && context.getClampedRotationY() < 360)
				{
					index = allSeries.size() - 1 - n;
				}
				else
				{
					index = n;
				}

				if (context.getSeriesAxis2().getAxis().isPlotOrderReversed())
				{
					index = (allSeries.size() - 1 - index);
				}

				SeriesRenderer series = allSeries.get_Item(index);
				int seriesIdx = series.getIndex();
				List<DataPointFormatter> seriesPoints = series.getPoints();

				for (int m = 0; m < catCount; m++)
				{
					int index2;
					if (context.getClampedRotationY() >= 270 && context.getClampedRotationY() < 360)
					{
						index2 = catCount - 1 - m;
					}
					else
					{
						index2 = m;
					}

					float x_pos = index2 * categoryWidth;
					x_pos = context.getFrontWall().getLeft() + x_pos;

					if (betweenCategories)
					{
						x_pos += categoryWidth / 2;
					}

					if (categoryAxis.getAxis().isPlotOrderReversed())
					{
						index2 = catCount - 1 - index2;
					}

					DataPointFormatter point = seriesPoints.get_Item(index2);

					if (point != null && !point.isEmptyPoint())
					{
						double value = valueAxis.clampToRange(point.getEffectiveValue());
						// Unlike the first branch, this branch scales by getMaxValue - getMinValue
						// instead of the effective max and min.
						float bh = (float)(max - value) / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();
						if (valueAxis.getAxis().isPlotOrderReversed())
						{
							bh = -bh;
						}

						PointShapes pts = new PointShapes(point, buildPointShapes(y0, bh, x_pos, n_width, seriesIdx + 1, allSeries.size(), context));
						slist.addItem(pts);
						int shapeIndex = (context.getClampedRotationY() >= 90 && context.getClampedRotationY() < 270) ? 1 : 0;
						labels.addItem(new LabelLayoutInfo(seriesIdx, index2, pts.getShapes()[shapeIndex].copy()));
					}
					else
					{
						slist.addItem(null);
					}
				}

				connectShapes(context, slist);
				slist.clear();
				renderLabels(labels, context);
				labels.clear();
			}
		}
	}

	// Date axis variant of renderBarsLayout
	private static void renderDateBarsLayout(float y0, double max, ChartRenderContext2 context)
	{
		List<SeriesRenderer> allSeries = context.getAllSeries();
		AxisRenderer categoryAxis = context.getPrimaryAxis();
		AxisRenderer valueAxis = context.getPrimaryCrossAxis();
		float sizeFactor = context.getFullScaleDepth() / 100.0F;
		float gapDepthFactor = (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xffff) / 100.0F;
		List<LabelLayoutInfo> labels = new List<LabelLayoutInfo>();
		// unit is the axis base unit scale passed to DateUnitHelper. Slot width comes from the
		// axis category count, while the loop count comes from the parsed category values in
		// categories2.
		int unit = categoryAxis.getAxis().getBaseUnitScale();
		int catCount = categoryAxis.getCategoryCount();
		boolean betweenCategories = categoryAxis.isAxisBetweenCategories() || context.getChart().hasDataTable();

		float catWidth = context.getFrontWall().getWidth() / catCount;
		float n_width = sizeFactor * catWidth / (gapDepthFactor + 1.0F);
		List<PointShapes> slist = new List<PointShapes>();
		List<Integer> categories2 = SeriesDataHelper.parseCategoryValues(context.getCategories2(), false);
		int categoryCount = categories2.size();

		if ((context.getClampedRotationY() >= 0 && context.getClampedRotationY() < 90) || (context.getClampedRotationY() >= 180 && context.getClampedRotationY() < 270))
		{
			for (int n = 0; n < allSeries.size(); n++)
			{
				int index = allSeries.size() - 1 - n;
				if (context.getClampedRotationY() >= 180 && context.getClampedRotationY() < 270)
				{
					index = allSeries.size() - 1 - index;
				}

				if (context.getSeriesAxis2().getAxis().isPlotOrderReversed())
				{
					index = allSeries.size() - 1 - index;
				}

				SeriesRenderer series = allSeries.get_Item(index);
				int seriesIdx = series.getIndex();
				List<DataPointFormatter> seriesPoints = series.getPoints();

				for (int m = 0; m < categoryCount; m++)
				{
					int catIdx;
					if (context.getClampedRotationY() >= 180 && context.getClampedRotationY() < 270)
					{
						catIdx = categoryCount - 1 - m;
					}
					else
					{
						catIdx = m;
					}

					// The category value is truncated to the base unit, and the number of units
					// between it and the axis minimum is multiplied by the slot width. Example: a
					// category three units after the minimum with catWidth 50 sits 150 from the
					// wall's left edge.
					float offset = DateUnitHelper.unitsBetween(unit, DateUnitHelper.truncateToUnit(unit, categories2.get_Item(catIdx).intValue(), false), TypeHelper.toInt(categoryAxis.getMinValue(), 14), false) * catWidth;
					float x_pos = context.getFrontWall().getLeft() + offset;
					if (betweenCategories)
					{
						x_pos += catWidth / 2.0F;
					}

					// As in the index-based layout, reversal is applied after the position is
					// fixed, so the slot keeps its date position while the mirrored point is drawn
					// in it.
					if (categoryAxis.getAxis().isPlotOrderReversed())
					{
						catIdx = categoryCount - 1 - catIdx;
					}

					DataPointFormatter point = seriesPoints.get_Item(catIdx);
					if (point != null && !point.isEmptyPoint())
					{
						float bh = (float)(max - valueAxis.clampToRange(point.getEffectiveValue())) / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();
						if (valueAxis.getAxis().isPlotOrderReversed())
						{
							bh = -bh;
						}

						PointShapes pts = new PointShapes(point, buildPointShapes(y0, bh, x_pos, n_width, seriesIdx + 1, allSeries.size(), context));
						slist.addItem(pts);
						int shapeIndex = (context.getClampedRotationY() >= 90 && context.getClampedRotationY() < 270) ? 1 : 0;
						labels.addItem(new LabelLayoutInfo(seriesIdx, catIdx, pts.getShapes()[shapeIndex].copy()));
					}
					else
					{
						slist.addItem(null);
					}
				}

				connectShapes(context, slist);
				slist.clear();
				renderLabels(labels, context);
				labels.clear();
			}
		}
		else if ((context.getClampedRotationY() >= 90 && context.getClampedRotationY() < 180) || (context.getClampedRotationY() >= 270 && context.getClampedRotationY() < 360))
		{
			for (int n = 0; n < allSeries.size(); n++)
			{
				int index;
				if (context.getClampedRotationY() >= 270 && context.getClampedRotationY() < 360)
				{
					index = allSeries.size() - 1 - n;
				}
				else
				{
					index = n;
				}

				if (context.getSeriesAxis2().getAxis().isPlotOrderReversed())
				{
					index = allSeries.size() - 1 - index;
				}

				SeriesRenderer series = allSeries.get_Item(index);
				int seriesIdx = series.getIndex();
				List<DataPointFormatter> seriesPoints = series.getPoints();

				for (int m = 0; m < categoryCount; m++)
				{
					int catIdx;
					if (context.getClampedRotationY() >= 270 && context.getClampedRotationY() < 360)
					{
						catIdx = categoryCount - 1 - m;
					}
					else
					{
						catIdx = m;
					}

					float offset = DateUnitHelper.unitsBetween(unit, DateUnitHelper.truncateToUnit(unit, categories2.get_Item(catIdx).intValue(), false), TypeHelper.toInt(categoryAxis.getMinValue(), 14), false) * catWidth;
					float x_pos = context.getFrontWall().getLeft() + offset;
					if (betweenCategories)
					{
						x_pos += catWidth / 2.0F;
					}

					if (categoryAxis.getAxis().isPlotOrderReversed())
					{
						catIdx = categoryCount - 1 - catIdx;
					}

					DataPointFormatter point = seriesPoints.get_Item(catIdx);
					if (point != null && !point.isEmptyPoint())
					{
						float bh = (float)(max - valueAxis.clampToRange(point.getEffectiveValue())) / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();
						// This branch negates the height into a separate variable instead of in
						// place, with the same result as the other branch.
						float bh2 = valueAxis.getAxis().isPlotOrderReversed() ? -bh : bh;
						PointShapes pts = new PointShapes(point, buildPointShapes(y0, bh2, x_pos, n_width, seriesIdx + 1, allSeries.size(), context));
						slist.addItem(pts);
						int shapeIndex = (context.getClampedRotationY() >= 90 && context.getClampedRotationY() < 270) ? 1 : 0;
						labels.addItem(new LabelLayoutInfo(seriesIdx, catIdx, pts.getShapes()[shapeIndex].copy()));
					}
					else
					{
						slist.addItem(null);
					}
				}

				connectShapes(context, slist);
				slist.clear();
				renderLabels(labels, context);
				labels.clear();
			}
		}
	}

	static void renderStackedBars(double max, int catCount, ChartRenderContext2 context)
	{
		List<SeriesRenderer> allSeries = context.getAllSeries();
		AxisRenderer categoryAxis = context.getPrimaryAxis();
		AxisRenderer valueAxis = context.getPrimaryCrossAxis();
		// Base line mode 1 starts the stack at the axis minimum and mode 2 at the axis maximum;
		// any other mode starts it at 0.
		int baseMode = SeriesDataHelper.getBaseLineMode(allSeries);
		double baseValue;
		if (baseMode == 1)
		{
			baseValue = valueAxis.getMinValue();
		}
		else if (baseMode == 2)
		{
			baseValue = valueAxis.getMaxValue();
		}
		else
		{
			baseValue = 0.0;
		}

		float bottom;
		double edge;
		// bottom is the wall bottom in both cases; only the reference edge changes, to the axis
		// maximum when the value axis is reversed and to the minimum otherwise.
		if (valueAxis.getAxis().isPlotOrderReversed())
		{
			bottom = context.getFrontWall().getBottom();
			edge = valueAxis.getMaxValue();
		}
		else
		{
			bottom = context.getFrontWall().getBottom();
			edge = valueAxis.getMinValue();
		}

		// y0 is the screen position of the stack base: the wall bottom moved up by the share of
		// the axis span between the edge and the base value. Example: edge -10, base 0, span
		// -10..10, wall height 200 gives 0.5 * 200 = 100, so y0 = bottom - 100.
		float y0 = bottom - (float)MathUtil.abs((edge - baseValue) / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue())) * context.getFrontWall().getHeight();
		// The date variant gets the y0 just computed as its baseline.
		if (context.getPrimaryAxis().getAxis().getCategoryAxisType() == 1)
		{
			renderDateClustered(y0, max, context);
			return;
		}

		List<LabelLayoutInfo> labels = new List<LabelLayoutInfo>();
		float catWidth = context.getFrontWall().getWidth() / catCount;
		// The step is computed for a single slot per category because stacked segments share one
		// column. The gap width is read as a percentage of that step.
		float n_width = context.getFrontWall().computeStepSize(false, catCount, 1);
		float depth = context.getFrontWall().getThickness();
		float gap1 = (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xffff) * n_width / 100.0F;

		for (int m = 0; m < catCount; m++)
		{
			int catIdx;
			// Y rotations above 180 draw categories right to left so nearer columns are drawn
			// later.
			if (context.getClampedRotationY() > 180)
			{
				catIdx = catCount - 1 - m;
			}
			else
			{
				catIdx = m;
			}

			// Each stacked column starts half a gap into its category slot.
			float x_pos = context.getFrontWall().getLeft() + catIdx * catWidth + gap1 / 2.0F;
			List<BarPoint> compute = new List<BarPoint>();

			for (int n = 0; n < allSeries.size(); n++)
			{
				SeriesRenderer series = allSeries.get_Item(n);
				int seriesIdx = series.getIndex();
				List<DataPointFormatter> seriesPoints = series.getPoints();
				int pointIdx;
				if (categoryAxis.getAxis().isPlotOrderReversed())
				{
					pointIdx = catCount - 1 - catIdx;
				}
				else
				{
					pointIdx = catIdx;
				}

				DataPointFormatter point = seriesPoints.get_Item(pointIdx);
				if (point != null && !point.isEmptyPoint())
				{
					// The one-element arrays act as in/out parameters. refMin starts as the point
					// value, and computeRangeBounds reports through its return value whether the
					// segment lies in range.
					double[] refMin = new double[] { point.getEffectiveValue() };
					double[] refMax = new double[] { 0.0 };
					boolean inRange = AxisUtils.computeRangeBounds(refMin, refMax, allSeries, n, pointIdx, valueAxis.getMaxValue(), valueAxis.getMinValue());
					double min = refMin[0];
					double max2 = refMax[0];
					if (inRange)
					{
						// Only the first series in a min- or max-based stack has the base value
						// subtracted, because its segment starts at the axis edge instead of at 0.
						if (baseMode == 1 && n == 0)
						{
							min -= baseValue;
						}
						else if (baseMode == 2 && n == 0)
						{
							min -= baseValue;
						}

						// h1 is the segment length and b2 the distance of the segment's far end
						// from the base, both scaled to the wall height; b1 = b2 - h1 is the
						// distance of the segment's near end from y0.
						float h1 = (float)min / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();
						float b2 = (float)(max2 - baseValue) / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();
						boolean switchY = valueAxis.getAxis().isPlotOrderReversed();
						float b1 = b2 - h1;
						float y;
						// Example: min 3, max2 7, base 0, span 0..10, height 200 gives h1 = 60, b2
						// = 140, b1 = 80. Not reversed, y = y0 - 80 and h1 = -60. Reversed, y = y0
						// + 80 and h1 stays 60.
						if (switchY)
						{
							y = y0 + b1;
						}
						else
						{
							y = y0 - b1;
							h1 = -h1;
						}

						// Segments are not drawn here. They are placed in compute in an order that
						// depends on X rotation, then drawn together after all series of this
						// category have been visited.
						renderClusteredBarsInsert(min, new BarPoint(point, x_pos, y, h1, max2), compute, valueAxis);
						// The label anchor is built from the same geometry as the segment, before
						// the segment itself is drawn.
						Span shape = buildBarSegment(context, x_pos, n_width, depth, y, h1).copy();
						labels.addItem(new LabelLayoutInfo(seriesIdx, pointIdx, shape.copy()));
					}
				}
			}

			// size is passed by reference as applyBarShading's sum2 argument, which
			// applyBarShading reads as the ratio for zero-valued points. It starts at 1.0 for each
			// category.
			double size = 1.0;
			for (int n = 0; n < compute.size(); n++)
			{
				BarPoint bp = compute.get_Item(n);
				double[] ref1 = new double[] { size };
				applyBarShading(bp.getPoint(), bp.getX(), n_width, depth, bp.getY(), bp.getHeight(), bp.getValue(), ref1, context);
				size = ref1[0];
			}
			compute.clear();
			renderLabels(labels, context);
			labels.clear();
		}
	}

	static void renderPercentBars(double max, int catCount, ChartRenderContext2 context)
	{
		List<SeriesRenderer> allSeries = context.getAllSeries();
		AxisRenderer categoryAxis = context.getPrimaryAxis();
		AxisRenderer valueAxis = context.getPrimaryCrossAxis();
		float bottom;
		double edge;
		if (context.getPrimaryCrossAxis().getAxis().isPlotOrderReversed())
		{
			bottom = context.getFrontWall().getBottom();
			edge = valueAxis.getMaxValue();
		}
		else
		{
			bottom = context.getFrontWall().getBottom();
			edge = valueAxis.getMinValue();
		}

		// Percent stacks always start from 0, so only the reference edge moves y0. With the axis
		// minimum at 0, y0 equals the wall bottom.
		float y0 = bottom - (float)MathUtil.abs(edge / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue())) * context.getFrontWall().getHeight();
		if (context.getPrimaryAxis().getAxis().getCategoryAxisType() == 1)
		{
			renderDateBarsAlt(y0, max, context);
			return;
		}

		List<LabelLayoutInfo> labels = new List<LabelLayoutInfo>();
		float catWidth = context.getFrontWall().getWidth() / catCount;
		float n_width = context.getFrontWall().computeStepSize(false, catCount, 1);
		float depth = context.getFrontWall().getThickness();
		float gap1 = (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xffff) * n_width / 100.0F;

		for (int m = 0; m < catCount; m++)
		{
			int catIdx;
			if (context.getClampedRotationY() > 180)
			{
				catIdx = catCount - 1 - m;
			}
			else
			{
				catIdx = m;
			}

			float x_pos = context.getFrontWall().getLeft() + catIdx * catWidth + gap1 / 2.0F;
			List<BarPoint> compute = new List<BarPoint>();

			for (int n = 0; n < allSeries.size(); n++)
			{
				SeriesRenderer series = allSeries.get_Item(n);
				int seriesIdx = series.getIndex();
				List<DataPointFormatter> seriesPoints = series.getPoints();
				int pointIdx;
				if (categoryAxis.getAxis().isPlotOrderReversed())
				{
					pointIdx = catCount - 1 - catIdx;
				}
				else
				{
					pointIdx = catIdx;
				}

				DataPointFormatter point = seriesPoints.get_Item(pointIdx);
				if (point != null && !point.isEmptyPoint())
				{
					// The category total is the divisor for every percentage; a zero total would
					// divide by zero, so those categories draw nothing.
					double cval = AxisUtils.categoryTotal(allSeries, pointIdx);
					if (cval != 0.0)
					{
						double value = point.getEffectiveValue();
						double[] refMin = new double[] { value };
						double[] refMax = new double[] { value };
						boolean inRange = AxisUtils.computePercentRange(refMin, refMax, allSeries, n, pointIdx, cval, valueAxis);
						double min = refMin[0];
						double max2 = refMax[0];
						if (inRange)
						{
							float total = (float)cval;
							// min is first turned into a percentage of the category total, then
							// scaled by the axis span. Example: min 25, total 50 gives 50 percent;
							// with span 0..100 and wall height 200, h1 = 100.
							float h1 = (float)min * 100.0F / total / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();
							float b2 = (float)max2 * 100.0F / total / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();
							boolean switchY = valueAxis.getAxis().isPlotOrderReversed();
							float b1 = b2 - h1;
							float y;
							if (switchY)
							{
								y = b1 + y0;
							}
							else
							{
								h1 = -h1;
								y = y0 - b1;
							}

							renderClusteredBarsInsert(min, new BarPoint(point, x_pos, y, h1, max2), compute, valueAxis);
							Span shape = buildBarSegment(context, x_pos, n_width, depth, y, h1).copy();
							labels.addItem(new LabelLayoutInfo(seriesIdx, pointIdx, shape.copy()));
						}
					}
				}
			}

			double size = 1.0;
			for (int n = 0; n < compute.size(); n++)
			{
				BarPoint bp = compute.get_Item(n);
				double[] ref1 = new double[] { size };
				applyBarShading(bp.getPoint(), bp.getX(), n_width, depth, bp.getY(), bp.getHeight(), bp.getValue(), ref1, context);
				size = ref1[0];
			}
			compute.clear();
			renderLabels(labels, context);
			labels.clear();
		}
	}

	private static void renderDateBarsAlt(float y0, double max, ChartRenderContext2 context)
	{
		List<SeriesRenderer> allSeries = context.getAllSeries();
		AxisRenderer categoryAxis = context.getPrimaryAxis();
		AxisRenderer valueAxis = context.getPrimaryCrossAxis();
		List<LabelLayoutInfo> labels = new List<LabelLayoutInfo>();

		int categoryZero = TypeHelper.toInt(categoryAxis.getMaxValue(), 14);
		int categoryZero2 = TypeHelper.toInt(categoryAxis.getMinValue(), 14);
		int unit = categoryAxis.getAxis().getBaseUnitScale();
		// The slot count is the number of base units between the axis maximum and minimum plus
		// one. Example: a maximum 10 units after the minimum gives 11 slots.
		int categoryCount2 = DateUnitHelper.unitsBetween(unit, categoryZero, categoryZero2, false) + 1;

		float catWidth = context.getFrontWall().getWidth() / categoryCount2;
		float n_width = context.getFrontWall().computeStepSize(false, categoryCount2, 1);
		float depth = context.getFrontWall().getThickness();
		float gap1 = (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xffff) * n_width / 100.0F;

		List<Integer> categories2 = SeriesDataHelper.parseCategoryValues(context.getCategories2(), false);
		int categoryCount = categories2.size();

		for (int i = 0; i < categoryCount; i++)
		{
			int catIdx;

			if (context.getClampedRotationY() > 180)
			{
				catIdx = categoryCount - 1 - i;
			}
			else
			{
				catIdx = i;
			}

			float offset = DateUnitHelper.unitsBetween(unit, DateUnitHelper.truncateToUnit(unit, categories2.get_Item(catIdx).intValue(), false), TypeHelper.toInt(categoryAxis.getMinValue(), 14), false) * catWidth;
			float x_pos = context.getFrontWall().getLeft() + gap1 / 2.0F + offset;

			List<BarPoint> compute = new List<BarPoint>();

			for (int n = 0; n < allSeries.size(); n++)
			{
				SeriesRenderer series = allSeries.get_Item(n);
				int seriesIdx = series.getIndex();
				List<DataPointFormatter> seriesPoints = series.getPoints();
				int seriesIdx2;

				if (categoryAxis.getAxis().isPlotOrderReversed())
				{
					// Despite its name, seriesIdx2 holds the point index. It is mirrored with the
					// category axis, and the position from offset is left as is.
					seriesIdx2 = categoryCount - 1 - catIdx;
				}
				else
				{
					seriesIdx2 = catIdx;
				}

				DataPointFormatter point = seriesPoints.get_Item(seriesIdx2);

				if (point != null && !point.isEmptyPoint())
				{
					double cval = AxisUtils.categoryTotal(allSeries, seriesIdx2);
					if (cval != 0.0)
					{
						double value = point.getEffectiveValue();
						double[] refMin = new double[] { value };
						double[] refMax = new double[] { value };
						boolean inRange = AxisUtils.computePercentRange(refMin, refMax, allSeries, n, seriesIdx2, cval, valueAxis);
						double min = refMin[0];
						double max2 = refMax[0];
						if (inRange)
						{
							float total = (float)cval;
							float h1 = (float)min * 100.0F / total / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();
							float b2 = (float)max2 * 100.0F / total / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();
							boolean switchY = valueAxis.getAxis().isPlotOrderReversed();
							float b1 = b2 - h1;
							float y;
							if (switchY)
							{
								y = y0 + b1;
							}
							else
							{
								y = y0 - b1;
								h1 = -h1;
							}

							renderClusteredBarsInsert(min, new BarPoint(point, x_pos, y, h1, max2), compute, valueAxis);
							Span shape = buildBarSegment(context, x_pos, n_width, depth, y, h1).copy();
							labels.addItem(new LabelLayoutInfo(seriesIdx, seriesIdx2, shape.copy()));
						}
					}
				}
			}

			double size = 1.0;
			for (int n = 0; n < compute.size(); n++)
			{
				BarPoint bp = compute.get_Item(n);
				double[] ref1 = new double[] { size };
				applyBarShading(bp.getPoint(), bp.getX(), n_width, depth, bp.getY(), bp.getHeight(), bp.getValue(), ref1, context);
				size = ref1[0];
			}
			compute.clear();

			renderLabels(labels, context);
			labels.clear();
		}
	}

	// Inserts the bar into the drawing order list according to its end position and the view rotation
	private static void renderClusteredBarsInsert(double value, BarPoint f, List<BarPoint> compute, AxisRenderer va)
	{
		ChartRenderContext2 context = va.getChartContext();
		// The segment's end coordinate (y plus signed height), offset by 0.5, is converted to int
		// and used as the sort key.
		int tmpIdx = TypeHelper.toInt(f.getY() + f.getHeight() + 0.5f, 13);

		if (compute.size() != 0)
		{
			for (int n = 0; n < compute.size(); n++)
			{
				BarPoint tmp = compute.get_Item(n);
				int tmpIdx2 = TypeHelper.toInt(tmp.getY() + tmp.getHeight() + 0.5f, 13);

				// For X rotation at or above zero, entries whose key is larger than the new one
				// are skipped, and the new segment goes before the first entry with a smaller key,
				// so the list runs from larger to smaller keys. Example: keys [80, 40] and new key
				// 60 give [80, 60, 40].
				if (context.getClampedRotationX() >= 0)
				{
					if (tmpIdx <= tmpIdx2)
					{
						if (tmpIdx != tmpIdx2)
						{
							if (n == compute.size() - 1)
							{
								compute.addItem(f);
								return;
							}
							// If the new key is smaller than every key checked, it is appended
							// once the last entry has been checked.
							continue;
						}

						// On equal keys, the value sign (flipped for a reversed axis) decides
						// whether the new segment goes before or after the matching entry.
						// Stepping past the last entry makes insertItem append.
						if (va.getAxis().isPlotOrderReversed() ? !(value > 0.0) : !(value < 0.0))
						{
							n++;
						}
					}
				}
				else if (tmpIdx >= tmpIdx2)
				{
					if (tmpIdx != tmpIdx2)
					{
						if (n == compute.size() - 1)
						{
							compute.addItem(f);
							return;
						}
						continue;
					}

					if (!va.getAxis().isPlotOrderReversed() ? !(value > 0.0) : !(value < 0.0))
					{
						n++;
					}
				}

				compute.insertItem(n, f);
				return;
			}
			return;
		}

		// The first segment of each category goes straight into the empty list.
		compute.addItem(f);
	}

	static void renderOverlappedBars(float x0, double max, int catCount, ChartRenderContext2 context)
	{
		List<SeriesRenderer> allSeries = context.getAllSeries();
		// The series count is the number of slots per category, so series sit side by side inside
		// each category.
		int catCount1 = allSeries.size();

		AxisRenderer categoryAxis = context.getPrimaryAxis();
		AxisRenderer valueAxis = context.getPrimaryCrossAxis();
		if (context.getPrimaryAxis().getAxis().getCategoryAxisType() == 1)
		{
			renderDateBars(x0, max, context);
			return;
		}

		List<LabelLayoutInfo> labels = new List<LabelLayoutInfo>();

		float catWidth = context.getFrontWall().getWidth() / catCount;
		float n_width = context.getFrontWall().computeStepSize(false, catCount, catCount1);
		float depth = context.getFrontWall().getThickness();
		float gap1 = (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xffff) * n_width / 100.0F;

		for (int m = 0; m < catCount; m++)
		{
			int m2;
			if (context.getClampedRotationY() > 180)
			{
				m2 = catCount - 1 - m;
			}
			else
			{
				m2 = m;
			}

			// size restarts at 1 for each category and is passed by reference to applyBarShading
			// as its zero-value ratio.
			double size = 1;

			for (int n = 0; n < allSeries.size(); n++)
			{
				int index3;
				if (context.getClampedRotationY() > 180)
				{
					index3 = allSeries.size() - 1 - n;
				}
				else
				{
					index3 = n;
				}

				SeriesRenderer series = allSeries.get_Item(index3);
				int seriesIdx = series.getIndex();
				// Each series gets its own slot within the category, offset by its list position
				// times the step. Example: catWidth 100, gap1 20, n_width 40: series 1 in category
				// 2 starts at left + 200 + 10 + 40.
				float x_pos = context.getFrontWall().getLeft() + (m2 * catWidth + gap1 / 2 + index3 * n_width);
				List<DataPointFormatter> seriesPoints = series.getPoints();

				int index2;

				if (categoryAxis.getAxis().isPlotOrderReversed())
				{
					index2 = catCount - 1 - m2;
				}
				else
				{
					index2 = m2;
				}

				// Series with fewer points than categories are skipped for the missing categories
				// instead of being indexed past their end.
				if (index2 <= series.getPoints().size() - 1)
				{
					DataPointFormatter point = seriesPoints.get_Item(index2);

					if (point != null && !point.isEmptyPoint())
					{
						// The height is difference(max, clamped value) scaled by the axis span
						// onto the wall height.
						float h = (float)AxisUtils.difference(max, valueAxis.clampToRange(point.getEffectiveValue())) / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();
						if (valueAxis.getAxis().isPlotOrderReversed())
						{
							h = -h;
						}

						double[] ref1 = new double[] { size };
						// applyBarShading's positional parameters map to x, width, depth, baseline
						// y and height. Here the slot start, the step, the wall thickness, the x0
						// baseline and h are passed, with NaN as the stack sum.
						applyBarShading(point, x_pos, n_width, depth, x0, h, Double.NaN, ref1, context);
						size = ref1[0];
						// p is true when difference(h, 0) is not positive. It picks which side of
						// the bar end the label anchor is pushed to and is also stored with the
						// label.
						boolean p = AxisUtils.difference(h, 0.0) <= 0.0;
						Span shp = buildSideShape(context, x_pos, n_width, x0, h, p).copy();
						labels.addItem(new LabelLayoutInfo(seriesIdx, index2, shp.copy(), p));
					}
				}
			}
		}

		renderLabels(labels, context);
	}

	private static void renderDateBars(float x0, double max, ChartRenderContext2 context)
	{
		List<SeriesRenderer> allSeries = context.getAllSeries();
		int catCount1 = allSeries.size();

		AxisRenderer categoryAxis = context.getPrimaryAxis();
		AxisRenderer valueAxis = context.getPrimaryCrossAxis();
		List<LabelLayoutInfo> labels = new List<LabelLayoutInfo>();

		int categoryZero = TypeHelper.toInt(categoryAxis.getMaxValue(), 14);
		int categoryZero2 = TypeHelper.toInt(categoryAxis.getMinValue(), 14);
		int unit = categoryAxis.getAxis().getBaseUnitScale();
		int categoryCount = DateUnitHelper.unitsBetween(unit, categoryZero, categoryZero2, false) + 1;

		float catWidth = context.getFrontWall().getWidth() / categoryCount;
		float n_width = context.getFrontWall().computeStepSize(false, categoryCount, catCount1);
		float depth = context.getFrontWall().getThickness();
		float gap1 = (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xffff) * n_width / 100.0F;

		List<Integer> categories2 = SeriesDataHelper.parseCategoryValues(context.getCategories2(), false);
		int categoryCount3 = categories2.size();

		for (int i = 0; i < categoryCount3; i++)
		{
			int catIdx;
			if (context.getClampedRotationY() > 180)
			{
				catIdx = categoryCount3 - 1 - i;
			}
			else
			{
				catIdx = i;
			}

			// The date offset in units times the slot width gives the category position, plus half
			// a gap from the wall's left edge.
			float x_pos = DateUnitHelper.unitsBetween(unit, DateUnitHelper.truncateToUnit(unit, categories2.get_Item(catIdx).intValue(), false), TypeHelper.toInt(categoryAxis.getMinValue(), 14), false) * catWidth
					+ (context.getFrontWall().getLeft() + gap1 / 2.0F);

			double size = 1;
			for (int n = 0; n < allSeries.size(); n++)
			{
				int n2;
				if (context.getClampedRotationY() > 180)
				{
					n2 = allSeries.size() - 1 - n;
				}
				else
				{
					n2 = n;
				}

				SeriesRenderer series = allSeries.get_Item(n2);
				int seriesIdx = series.getIndex();
				// Series again sit side by side, offset by their list position times the step.
				float x2 = n2 * n_width + x_pos;

				List<DataPointFormatter> seriesPoints = series.getPoints();
				int seriesIdx2;

				if (categoryAxis.getAxis().isPlotOrderReversed())
				{
					seriesIdx2 = categoryCount3 - 1 - catIdx;
				}
				else
				{
					seriesIdx2 = catIdx;
				}

				DataPointFormatter point = seriesPoints.get_Item(seriesIdx2);

				if (point != null && !point.isEmptyPoint())
				{
					float h = (float)AxisUtils.difference(max, valueAxis.clampToRange(point.getEffectiveValue())) / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();

					if (valueAxis.getAxis().isPlotOrderReversed())
					{
						h = -h;
					}

					double[] ref1 = new double[] { size };
					applyBarShading(point, x2, n_width, depth, x0, h, Double.NaN, ref1, context);
					size = ref1[0];
					// Here p uses a strict comparison, so a zero difference counts as
					// non-negative.
					boolean p = AxisUtils.difference(h, 0.0) < 0.0;
					Span shp = buildSideShape(context, x2, n_width, x0, h, p).copy();
					labels.addItem(new LabelLayoutInfo(seriesIdx, seriesIdx2, shp.copy(), p));
				}
			}
		}
		renderLabels(labels, context);
	}

	private static void renderDateClustered(float x0, double max, ChartRenderContext2 context)
	{
		List<SeriesRenderer> allSeries = context.getAllSeries();

		AxisRenderer categoryAxis = context.getPrimaryAxis();
		AxisRenderer valueAxis = context.getPrimaryCrossAxis();
		List<LabelLayoutInfo> labels = new List<LabelLayoutInfo>();

		int categoryZero = TypeHelper.toInt(categoryAxis.getMaxValue(), 14);
		int categoryZero2 = TypeHelper.toInt(categoryAxis.getMinValue(), 14);
		int unit = categoryAxis.getAxis().getBaseUnitScale();
		int categoryCount = DateUnitHelper.unitsBetween(unit, categoryZero, categoryZero2, false) + 1;

		float catWidth = context.getFrontWall().getWidth() / categoryCount;
		float n_width = context.getFrontWall().computeStepSize(false, categoryCount, 1);
		float depth = context.getFrontWall().getThickness();
		float gap1 = (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xffff) * n_width / 100.0F;
		List<Integer> categories2 = SeriesDataHelper.parseCategoryValues(context.getCategories2(), false);
		int categoryCount3 = categories2.size();

		for (int i = 0; i < categoryCount3; i++)
		{
			int catIdx;
			if (context.getClampedRotationY() > 180)
			{
				catIdx = categoryCount3 - 1 - i;
			}
			else
			{
				catIdx = i;
			}

			float offset = DateUnitHelper.unitsBetween(unit, DateUnitHelper.truncateToUnit(unit, categories2.get_Item(catIdx).intValue(), false), TypeHelper.toInt(categoryAxis.getMinValue(), 14), false) * catWidth;
			float x_pos = context.getFrontWall().getLeft() + gap1 / 2.0F + offset;

			List<BarPoint> compute = new List<BarPoint>();
			for (int n = 0; n < allSeries.size(); n++)
			{
				SeriesRenderer series = allSeries.get_Item(n);
				int seriesIdx = series.getIndex();
				List<DataPointFormatter> seriesPoints = series.getPoints();
				int catIdx2;
				if (categoryAxis.getAxis().isPlotOrderReversed())
				{
					catIdx2 = categoryCount3 - 1 - catIdx;
				}
				else
				{
					catIdx2 = catIdx;
				}

				DataPointFormatter point = seriesPoints.get_Item(catIdx2);

				if (point != null && !point.isEmptyPoint())
				{
					double[] refMin = new double[] { point.getEffectiveValue() };
					double[] refMax = new double[] { 0.0 };
					boolean inRange = AxisUtils.computeRangeBounds(refMin, refMax, allSeries, n, catIdx2, valueAxis.getMaxValue(), valueAxis.getMinValue());
					double min = refMin[0];
					double max2 = refMax[0];
					if (inRange)
					{
						// b1 scales min and b2 scales max2 onto the wall height; h1 = b2 - b1 is
						// the offset from the baseline passed in as x0. Example: min 3, max2 7,
						// span 0..10, height 200 gives b1 = 60, h1 = 80, y = x0 - 80 and a segment
						// height of -60.
						float b1 = (float)min / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();
						float b2 = (float)max2 / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();
						boolean switchY = valueAxis.getAxis().isPlotOrderReversed();
						float h1 = b2 - b1;
						float y;

						if (switchY)
						{
							y = x0 + h1;
						}
						else
						{
							y = x0 - h1;
							b1 = -b1;
						}

						// b1 is passed as the BarPoint height, so the same y/height pair drives
						// the draw order, the drawing and the label anchor.
						renderClusteredBarsInsert(min, new BarPoint(point, x_pos, y, b1, max2), compute, valueAxis);
						Span shape = buildBarSegment(context, x_pos, n_width, depth, y, b1).copy();
						labels.addItem(new LabelLayoutInfo(seriesIdx, catIdx2, shape.copy()));
					}
				}
			}

			double size = 1;

			for (int n = 0; n < compute.size(); n++)
			{
				BarPoint bp = compute.get_Item(n);
				double[] ref1 = new double[] { size };
				applyBarShading(bp.getPoint(), bp.getX(), n_width, depth, bp.getY(), bp.getHeight(), bp.getValue(), ref1, context);
				size = ref1[0];
			}
			compute.clear();
			renderLabels(labels, context);
			labels.clear();
		}
	}

	static void renderLabels(List<LabelLayoutInfo> bounds, ChartRenderContext2 context)
	{
		List<SeriesRenderer> allSeries = context.getAllSeries();

		for (int i = 0; i < bounds.size(); i++)
		{
			LabelLayoutInfo info = bounds.get_Item(i);
			int seriesIdx = info.getSeriesIndex();
			int valueIdx = info.getPointIndex();
			// The label is later centered on this anchor span, whose left and top are read as a
			// point.
			Span b1 = info.getBounds().copy();
			boolean shift = info.isFixed();
			boolean lower = info.isShown();

			// The stored series index is used as a position in context.getAllSeries(), while the
			// callers store SeriesRenderer.getIndex(); the two must agree for the right point to
			// be found.
			DataPointFormatter point = (DataPointFormatter)((SeriesRenderer)context.getAllSeries().get_Item(seriesIdx)).getPoints().get_Item(valueIdx);
			DataLabelFormatter label = point.getDataLabel();
			int maxWidth = TypeHelper.toInt(context.getFrontWall().getWidth(), 13);
			// The label size is measured before positioning, with the front wall width, converted
			// to int, as the width limit.
			SizeF2 size = ChartLabelLayout.computeLabelBounds(allSeries, seriesIdx, valueIdx, maxWidth, context, context.getPrimaryAxis()).getSize();
			// By default the label is centered on the anchor. Example: anchor (100, 50), label 40
			// x 20 gives dx 80 and dy 40. If isFixed is set, dy becomes the anchor top, 50, and
			// with isShown also set the label is lifted by its height to 30.
			float dx = b1.getLeft() - size.getWidth() / 2;
			float dy = b1.getTop() - size.getHeight() / 2;
			if (shift)
			{
				dy = b1.getTop();
				if (lower)
				{
					dy -= size.getHeight();
				}
			}

			ChartLabelLayout.positionLabel(dx, dy, label, size.getBounds(), context);
			// Arrangement runs after positionLabel and uses the label's stored layout bounds.
			ChartLabelLayout.arrangeLabel(allSeries, seriesIdx, valueIdx, label.layout.size.getBounds(), context, context.getPrimaryAxis());
		}
	}

	// Connects the shapes of consecutive points; a missing point breaks the chain
	private static void connectShapes(ChartRenderContext2 context, List<PointShapes> shapes)
	{
		// A ribbon needs at least two entries, so lists of zero or one entry draw nothing.
		if (shapes.size() > 1)
		{
			int p = 0;
			Span[] pts0;

			// Finds the first non-null entry to start the chain; if every entry is null, pts0 ends
			// as null and nothing is joined.
			while (true)
			{
				if (p >= shapes.size())
				{
					pts0 = null;
					break;
				}
				if (shapes.get_Item(p) != null)
				{
					pts0 = shapes.get_Item(p).getShapes();
					p++;
					break;
				}
				p++;
			}

			// Each non-null entry is joined to the previous one. A null resets pts0, and
			// connectSegments ignores a null start, so the chain breaks at gaps. Example: [A,
			// null, B, C] joins only B to C.
			for (; p < shapes.size(); p++)
			{
				if (shapes.get_Item(p) != null)
				{
					PointShapes ps1 = shapes.get_Item(p);
					DataPointFormatter point = ps1.getPoint();
					Span[] pts1 = ps1.getShapes();
					connectSegments(context, point, pts0, pts1);
					pts0 = pts1;
				}
				else
				{
					pts0 = null;
				}
			}
		}
	}

	// Draws data point shape (bar or column)
	private static void buildBarFaces(ChartRenderContext2 context, DataPointFormatter data, Span[] pts, float sd)
	{
		new Polygon().setVertices(pts);

		// pts holds eight corners: 0 to 3 form the base quad at the bar's start and 4 to 7 the
		// quad moved by the height. The base outline is always drawn.
		data.drawConnector(pts[0].copy(), pts[1].copy());
		data.drawConnector(pts[1].copy(), pts[2].copy());
		data.drawConnector(pts[2].copy(), pts[3].copy());
		data.drawConnector(pts[0].copy(), pts[3].copy());

		// sd is the bar height. With a non-zero height the far quad and the four edges joining
		// matching corners are drawn too.
		if (sd != 0)
		{
			data.drawConnector(pts[4].copy(), pts[5].copy());
			data.drawConnector(pts[5].copy(), pts[6].copy());
			data.drawConnector(pts[6].copy(), pts[7].copy());
			data.drawConnector(pts[4].copy(), pts[7].copy());

			data.drawConnector(pts[0].copy(), pts[4].copy());
			data.drawConnector(pts[1].copy(), pts[5].copy());
			data.drawConnector(pts[2].copy(), pts[6].copy());
			data.drawConnector(pts[3].copy(), pts[7].copy());
		}

		float shading;

		if (sd != 0)
		{
			Polygon p0 = null;
			Polygon p3 = null;

			// Each 45-degree band of Y rotation picks two side faces. p0 is added to the point's
			// hit bounds; p3 is filled at shading 0.5, and then both are outlined.
			if (context.getClampedRotationY() > 45 && context.getClampedRotationY() != 360)
			{
				if (context.getClampedRotationY() > 45 && context.getClampedRotationY() <= 90)
				{
					p0 = new Polygon();
					p0.setVertices(new Span[] { pts[1], pts[2], pts[6], pts[5] });
					data.addBounds(p0);

					p3 = new Polygon();
					p3.setVertices(new Span[] { pts[0], pts[1], pts[5], pts[4] });
				}
				else if (context.getClampedRotationY() > 90 && context.getClampedRotationY() <= 135)
				{
					p0 = new Polygon();
					p0.setVertices(new Span[] { pts[1], pts[2], pts[6], pts[5] });
					data.addBounds(p0);

					p3 = new Polygon();
					p3.setVertices(new Span[] { pts[2], pts[3], pts[7], pts[6] });
				}
				else if (context.getClampedRotationY() > 135 && context.getClampedRotationY() <= 180)
				{
					p0 = new Polygon();
					p0.setVertices(new Span[] { pts[2], pts[3], pts[7], pts[6] });
					data.addBounds(p0);

					p3 = new Polygon();
					p3.setVertices(new Span[] { pts[1], pts[2], pts[6], pts[5] });
				}
				else if (context.getClampedRotationY() > 180 && context.getClampedRotationY() <= 225)
				{
					p0 = new Polygon();
					p0.setVertices(new Span[] { pts[2], pts[3], pts[7], pts[6] });
					data.addBounds(p0);

					p3 = new Polygon();
					p3.setVertices(new Span[] { pts[3], pts[0], pts[4], pts[7] });
				}
				else if (context.getClampedRotationY() > 225 && context.getClampedRotationY() <= 270)
				{
					p0 = new Polygon();
					p0.setVertices(new Span[] { pts[3], pts[0], pts[4], pts[7] });
					data.addBounds(p0);

					p3 = new Polygon();
					p3.setVertices(new Span[] { pts[2], pts[3], pts[7], pts[6] });
				}
				else if (context.getClampedRotationY() > 270 && context.getClampedRotationY() <= 315)
				{
					p0 = new Polygon();
					p0.setVertices(new Span[] { pts[3], pts[0], pts[4], pts[7] });
					data.addBounds(p0);

					p3 = new Polygon();
					p3.setVertices(new Span[] { pts[0], pts[1], pts[5], pts[4] });
				}
				else if (context.getClampedRotationY() > 315 && context.getClampedRotationY() < 360)
				{
					p0 = new Polygon();
					p0.setVertices(new Span[] { pts[0], pts[1], pts[5], pts[4] });
					data.addBounds(p0);

					p3 = new Polygon();
					p3.setVertices(new Span[] { pts[3], pts[0], pts[4], pts[7] });
				}
			}
			else
			{
				// Y rotations up to 45 degrees, and exactly 360, use the front face 0-1-5-4 with
				// the side face 1-2-6-5.
				p0 = new Polygon();
				p0.setVertices(new Span[] { pts[0], pts[1], pts[5], pts[4] });
				data.addBounds(p0);

				p3 = new Polygon();
				p3.setVertices(new Span[] { pts[1], pts[2], pts[6], pts[5] });
			}

			if (p0 != null)
			{
				data.drawFilled(p3, 0.5F);
				data.drawShape(p0);
				data.drawShape(p3);
			}

			Polygon pCover;

			// Positive X rotation caps the bar with the base quad for positive height and the far
			// quad for negative height, at 2/3 shading. Negative X rotation swaps the two at 1/3.
			// X rotation of exactly 0 returns without a cap.
			if (context.getClampedRotationX() > 0)
			{
				if (sd <= 0)
				{
					pCover = new Polygon();
					pCover.setVertices(new Span[] { pts[4], pts[5], pts[6], pts[7] });
				}
				else
				{
					pCover = new Polygon();
					pCover.setVertices(new Span[] { pts[0], pts[1], pts[2], pts[3] });
				}

				shading = (float)2 / 3;
			}
			else
			{
				if (context.getClampedRotationX() >= 0)
				{
					return;
				}

				if (sd <= 0)
				{
					pCover = new Polygon();
					pCover.setVertices(new Span[] { pts[0], pts[1], pts[2], pts[3] });
				}
				else
				{
					pCover = new Polygon();
					pCover.setVertices(new Span[] { pts[4], pts[5], pts[6], pts[7] });
				}

				shading = (float)1.0 / 3;
			}

			data.drawFilled(pCover, shading);
			data.drawShape(pCover);
		}
		else
		{
			// A zero-height bar is just its base quad, filled at 2/3 for positive X rotation and
			// at 1/3 otherwise.
			Polygon pTop = new Polygon();
			pTop.setVertices(new Span[] { pts[0], pts[1], pts[2], pts[3] });
			if (context.getClampedRotationX() > 0)
			{
				shading = (float)2 / 3;
			}
			else
			{
				shading = (float)1.0 / 3;
			}
			data.drawFilled(pTop, shading);
			data.drawShape(pTop);
		}
	}

	// Connects vertices with lines and fills area. Shading is chosen based on the rotational angle
	private static void connectSegments(ChartRenderContext2 context, DataPointFormatter data, Span[] p0, Span[] pts)
	{
		// The first point after a gap has no predecessor, so nothing is drawn for it.
		if (p0 != null && pts != null && data != null)
		{
			// The ribbon face joins the previous point's front and back corners to the current
			// point's.
			Polygon p2 = new Polygon();
			p2.setVertices(new Span[] { p0[0], pts[0], pts[1], p0[1] });
			p2.close();

			float shading = 1;
			// At oblique Y rotations, a line is drawn through the two back corners with tops
			// negated so upward is positive, and the shading depends on which side of that line
			// the current front corner lies.
			if (context.getClampedRotationY() != 0 && context.getClampedRotationY() != 360 && context.getClampedRotationY() != 180)
			{
				if (context.getClampedRotationY() != 90 && context.getClampedRotationY() != 270)
				{
					// Skipped when the two back corners share a left or a top coordinate; the
					// first would divide by zero in the slope. The face then keeps full shading.
					if (p0[1].getLeft() != pts[1].getLeft() && p0[1].getTop() != pts[1].getTop())
					{
						// Example: back corners (0, 10) and (10, 0) give slope b = (-10 - 0) / (0
						// - 10) = 1 and c = 0 - 10 = -10. A front corner at (10, 5) gives f0 = -5
						// and fn = 0, so at rotation 30 the face keeps full shading.
						float b = (0.0f - p0[1].getTop() - (0.0f - pts[1].getTop())) / (p0[1].getLeft() - pts[1].getLeft());
						float c = 0.0f - pts[1].getTop() - pts[1].getLeft() * b;

						float f0 = 0.0f - pts[0].getTop();
						float fn = b * pts[0].getLeft() + c;

						if ((context.getClampedRotationY() > 0 && context.getClampedRotationY() < 90) || (context.getClampedRotationY() > 270 && context.getClampedRotationY() < 360)
								? f0 > fn
								: context.getClampedRotationY() > 90 && context.getClampedRotationY() < 270 && f0 < fn)
						{
							shading = (float)2.0 / 3;
						}
					}
				}
				else if (!(pts[0].getTop() > p0[0].getTop()))
				{
					shading = (float)2.0 / 3;
				}
			}
			else if (pts[1].getTop() > pts[0].getTop()
					? context.getClampedRotationY() == 0 || context.getClampedRotationY() == 360
					: context.getClampedRotationY() != 0 && context.getClampedRotationY() != 360)
			{
				shading = (float)2.0 / 3;
			}

			data.drawFilled(p2, shading);

			data.drawConnector(p0[0].copy(), pts[0].copy());
			data.drawConnector(pts[0].copy(), pts[1].copy());
			data.drawConnector(pts[1].copy(), p0[1].copy());
			data.drawConnector(p0[1].copy(), p0[0].copy());
		}
	}

	// Determines shading ratios of the bar/column ending and draws the bar
	private static void applyBarShading(DataPointFormatter fmt, float lower, float upper, float y, float h1, float h, double sum, double[] sum2, ChartRenderContext2 context)
	{
		// Shape 0 uses full ratios for both ends. Shapes 1, 2 and 3 go to buildRoundPie, shapes 4
		// and 5 to buildBarTop with computed ratios. Any other value returns without drawing.
		SeriesRenderer series = fmt.getSeries();
		int bar3DShape = series.getSeries().getBar3DShape();
		double upperValue = 1.0;
		float lowerRatio;
		float upperRatio;

		if (bar3DShape != 0)
		{
			double lowerValue = 0.0;
			if (bar3DShape == 1)
			{
				if (ChartTypeCharacterizer.isColumnType(series.getSeries().getType()) || ChartTypeCharacterizer.isBarType(series.getSeries().getType()))
				{
					double[] refA = new double[] { 0.0 };
					double[] refB = new double[] { 0.0 };
					getRangeTotals(series.getOwner().getAllSeries(), fmt.getIndex(), refA, refB);
					double a = refA[0];
					double b = refB[0];
					// A zero value cannot be placed inside the stack totals, so it takes the
					// caller's running ratio for both ends.
					if (fmt.getEffectiveValue() == 0.0)
					{
						lowerValue = sum2[0];
						upperValue = sum2[0];
					}
					else if (fmt.getEffectiveValue() > 0.0)
					{
						// Ratios give the share of the category total left above each end of the
						// segment. Example: positive total a = 20, sum 15, value 5: lower = (20 -
						// 15) / 20 = 0.25 and upper = (20 - 10) / 20 = 0.5. A zero total falls
						// back to 1.
						lowerValue = a == 0.0 ? 1.0 : (a - sum) / a;
						if (a != 0.0)
						{
							upperValue = (a - (sum - fmt.getEffectiveValue())) / a;
						}
					}
					else
					{
						lowerValue = b == 0.0 ? 1.0 : (b - sum) / b;
						if (b != 0.0)
						{
							upperValue = (b - (sum - fmt.getEffectiveValue())) / b;
						}
					}
				}
				// Types that are neither column nor bar keep lower 0 and upper 1.
				buildRoundPie(fmt, context, lower, upper, y, h1, h, (float)lowerValue, (float)upperValue);
				return;
			}

			if (bar3DShape == 2)
			{
				double ratio;
				if (ChartTypeCharacterizer.isColumnType(series.getSeries().getType()))
				{
					double[] refA = new double[] { 0.0 };
					double[] refB = new double[] { 0.0 };
					// Shape 2 on columns divides by the largest totals across all categories
					// instead of this category's, so every column tapers on one common scale.
					buildRangeTotals(series.getOwner().getAllSeries(), fmt.getIndex(), refA, refB, context);
					double a = refA[0];
					double b = refB[0];
					if (fmt.getEffectiveValue() == 0.0)
					{
						ratio = sum2[0];
						upperValue = sum2[0];
					}
					else if (!(fmt.getEffectiveValue() > 0.0))
					{
						ratio = b == 0.0 ? 1.0 : (b - sum) / b;
						if (b != 0.0)
						{
							upperValue = (b - (sum - fmt.getEffectiveValue())) / b;
						}
					}
					else
					{
						ratio = a == 0.0 ? 1.0 : (a - sum) / a;
						if (a != 0.0)
						{
							upperValue = (a - (sum - fmt.getEffectiveValue())) / a;
						}
					}
				}
				else if (!ChartTypeCharacterizer.isBarType(series.getSeries().getType()))
				{
					// For types that are neither column nor bar, computeRatio supplies the lower
					// ratio and the upper ratio stays 1.
					ratio = (float)computeRatio(fmt, context);
				}
				else
				{
					double[] refA = new double[] { 0.0 };
					double[] refB = new double[] { 0.0 };
					getRangeTotals(series.getOwner().getAllSeries(), fmt.getIndex(), refA, refB);
					double a = refA[0];
					double b = refB[0];
					if (fmt.getEffectiveValue() == 0.0)
					{
						ratio = sum2[0];
						upperValue = sum2[0];
					}
					else if (!(fmt.getEffectiveValue() > 0.0))
					{
						ratio = b == 0.0 ? 1.0 : (b - sum) / b;
						if (b != 0.0)
						{
							upperValue = (b - (sum - fmt.getEffectiveValue())) / b;
						}
					}
					else
					{
						ratio = a == 0.0 ? 1.0 : (a - sum) / a;
						if (a != 0.0)
						{
							upperValue = (a - (sum - fmt.getEffectiveValue())) / a;
						}
					}
				}
				buildRoundPie(fmt, context, lower, upper, y, h1, h, (float)ratio, (float)upperValue);
				return;
			}

			if (bar3DShape == 3)
			{
				// Shape 3 is a round bar with no narrowing at either end.
				buildRoundPie(fmt, context, lower, upper, y, h1, h, 1.0F, 1.0F);
				return;
			}

			// Shape 5 follows the same ratio rules as shape 2 but draws with buildBarTop; shape 4
			// uses the branch after it.
			if (bar3DShape != 4)
			{
				if (bar3DShape != 5)
				{
					return;
				}

				double ratio;
				if (ChartTypeCharacterizer.isColumnType(series.getSeries().getType()))
				{
					double[] refA = new double[] { 0.0 };
					double[] refB = new double[] { 0.0 };
					buildRangeTotals(series.getOwner().getAllSeries(), fmt.getIndex(), refA, refB, context);
					double a = refA[0];
					double b = refB[0];
					if (fmt.getEffectiveValue() == 0.0)
					{
						ratio = sum2[0];
						upperValue = sum2[0];
					}
					else if (!(fmt.getEffectiveValue() > 0.0))
					{
						ratio = b == 0.0 ? 1.0 : (b - sum) / b;
						if (b != 0.0)
						{
							upperValue = (b - (sum - fmt.getEffectiveValue())) / b;
						}
					}
					else
					{
						ratio = a == 0.0 ? 1.0 : (a - sum) / a;
						if (a != 0.0)
						{
							upperValue = (a - (sum - fmt.getEffectiveValue())) / a;
						}
					}
				}
				else if (!ChartTypeCharacterizer.isBarType(series.getSeries().getType()))
				{
					ratio = (float)computeRatio(fmt, context);
				}
				else
				{
					double[] refA = new double[] { 0.0 };
					double[] refB = new double[] { 0.0 };
					getRangeTotals(series.getOwner().getAllSeries(), fmt.getIndex(), refA, refB);
					double a = refA[0];
					double b = refB[0];
					if (fmt.getEffectiveValue() == 0.0)
					{
						ratio = sum2[0];
						upperValue = sum2[0];
					}
					else if (!(fmt.getEffectiveValue() > 0.0))
					{
						ratio = b == 0.0 ? 1.0 : (b - sum) / b;
						if (b != 0.0)
						{
							upperValue = (b - (sum - fmt.getEffectiveValue())) / b;
						}
					}
					else
					{
						ratio = a == 0.0 ? 1.0 : (a - sum) / a;
						if (a != 0.0)
						{
							upperValue = (a - (sum - fmt.getEffectiveValue())) / a;
						}
					}
				}
				lowerRatio = (float)ratio;
			}
			else
			{
				// Shape 4 on columns measures the ratios from the stack base. The first series
				// also has the base value removed from its own value.
				if (ChartTypeCharacterizer.isColumnType(series.getSeries().getType()))
				{
					List<SeriesRenderer> allSeries = context.getAllSeries();
					SeriesRenderer firstSeries = allSeries.get_Item(0);
					int baseMode = SeriesDataHelper.getBaseLineMode(allSeries);
					double baseValue;
					if (baseMode == 1)
					{
						baseValue = context.getPrimaryCrossAxis().getMinValue();
					}
					else if (baseMode == 2)
					{
						baseValue = context.getPrimaryCrossAxis().getMaxValue();
					}
					else
					{
						baseValue = 0.0;
					}

					double[] refA = new double[] { 0.0 };
					double[] refB = new double[] { 0.0 };
					getRangeTotals(series.getOwner().getAllSeries(), fmt.getIndex(), refA, refB);
					double a = refA[0];
					double b = refB[0];
					if (fmt.getEffectiveValue() == 0.0)
					{
						lowerValue = sum2[0];
						upperValue = sum2[0];
					}
					else
					{
						double value = fmt.getEffectiveValue();
						double adjusted = fmt.getEffectiveValue();
						if (value > 0.0)
						{
							if (series == firstSeries)
							{
								adjusted -= baseValue;
							}
							if (a == 0.0)
							{
								lowerValue = 1.0;
							}
							else
							{
								// With base 0 this reduces to the plain formula. Example: base 2,
								// a 20, sum 15, value 5 in the first series: adjusted = 3, lower =
								// 5/18 ≈ 0.28 and upper = 8/18 ≈ 0.44.
								lowerValue = (a - sum) / (a - baseValue);
							}
							if (a != 0.0)
							{
								upperValue = (a - (sum - adjusted)) / (a - baseValue);
							}
						}
						else
						{
							if (series == firstSeries)
							{
								adjusted -= baseValue;
							}
							if (b == 0.0)
							{
								lowerValue = 1.0;
							}
							else
							{
								lowerValue = (b - sum) / (b - baseValue);
							}
							if (b != 0.0)
							{
								upperValue = (b - (sum - adjusted)) / (b - baseValue);
							}
						}
					}
				}
				else if (ChartTypeCharacterizer.isBarType(series.getSeries().getType()))
				{
					double[] refA = new double[] { 0.0 };
					double[] refB = new double[] { 0.0 };
					getRangeTotals(series.getOwner().getAllSeries(), fmt.getIndex(), refA, refB);
					double a = refA[0];
					double b = refB[0];
					if (fmt.getEffectiveValue() == 0.0)
					{
						lowerValue = sum2[0];
						upperValue = sum2[0];
					}
					else if (fmt.getEffectiveValue() > 0.0)
					{
						lowerValue = a == 0.0 ? 1.0 : (a - sum) / a;
						if (a != 0.0)
						{
							upperValue = (a - (sum - fmt.getEffectiveValue())) / a;
						}
					}
					else
					{
						lowerValue = b == 0.0 ? 1.0 : (b - sum) / b;
						if (b != 0.0)
						{
							upperValue = (b - (sum - fmt.getEffectiveValue())) / b;
						}
					}
				}
				lowerRatio = (float)lowerValue;
			}
			upperRatio = (float)upperValue;
		}
		else
		{
			// Shape 0 is a plain box: both ends at full size.
			upperRatio = 1.0F;
			lowerRatio = upperRatio;
		}

		buildBarTop(fmt, context, lower, upper, y, h1, h, lowerRatio, upperRatio);
	}

	// Builds a box shaped bar whose top is narrowed by the given ratio
	private static void buildCylinderBar(DataPointFormatter item, float y0, float height, float x, float width, float depth, int index, int count, float ratio, ChartRenderContext2 context)
	{
		IChartSeriesCollection seriesCollection = context.getChart().getChartData().getSeries();
		int lowerShapesOffset = 0;
		// Gap depth, masked to 16 bits, is read as a percentage of the bar depth.
		float p = (seriesCollection.get_Item(0).getParentSeriesGroup().getGapDepth() & 0xffff) * depth / 100.0F;
		Span[] shapes = (Span[])Array.toJavaArray(Array.createInstance(TypeHelper.typeOf(Span.class), 8));

		float x0 = context.getFrontWall().getAxisPosition();
		// The top edge starts inset by the unused share of the width. Ratio 1 keeps it at x and
		// ratio 0 puts it at the center, x + width / 2.
		float top = x + (1.0F - ratio) * width / 2.0F;

		float span = context.getFrontWall().getSpan();
		float countF = count;
		float v3 = span / countF;
		float mid = countF / 2.0F;
		float pos = context.getSeriesAxis2().getAxis().isPlotOrderReversed() ? (count + 1 - index) : index;
		// The side test and offset formula match buildPointShapes, with depth in place of the
		// point width.
		boolean sign = pos <= mid && !context.getSeriesAxis2().getAxis().isPlotOrderReversed();

		float offset = ((pos - mid) * v3 - p / 2.0F - depth) * 2.0F;
		int upperShapesOffset;
		float front;
		if (sign)
		{
			// The first half of the series mirrors the offset and uses corners 0 and 1; the rest
			// use corners 3 and 2.
			front = -offset;
			upperShapesOffset = 1;
		}
		else
		{
			front = offset;
			upperShapesOffset = 2;
			lowerShapesOffset = 3;
		}

		Span p0 = Span.EMPTY.copy();
		int i = 0;
		int backOffset = 3;

		// The loop runs twice: first for the left edge x, then for the right edge x + width. Base
		// corners fill slots 0 and 3, then 1 and 2, so indices 0 to 3 go around the base; top
		// corners fill 4 and 7, then 5 and 6.
		while (i < 2)
		{
			if (x <= x0)
			{
				float w = (x0 - x) * 2.0F;
				buildPrism(context, y0, w, front, lowerShapesOffset).copyTo(shapes[i]);
				float d2 = depth * 2.0F;
				// The back base corner sits two depths farther along the offset, in the doubled
				// units buildPrism uses.
				buildPrism(context, y0, w, sign ? front - d2 : front + d2, lowerShapesOffset).copyTo(shapes[i + backOffset]);
			}
			else
			{
				float w = (x - x0) * 2.0F;
				buildPrism(context, y0, w, front, upperShapesOffset).copyTo(shapes[i]);
				float d2 = depth * 2.0F;
				buildPrism(context, y0, w, sign ? front - d2 : front + d2, upperShapesOffset).copyTo(shapes[i + backOffset]);
			}

			float shifted;
			if (sign)
			{
				shifted = -offset;
			}
			else
			{
				shifted = offset;
			}

			if (top <= x0)
			{
				float w = (x0 - top) * 2.0F;
				// Top corners are moved by shiftCoordinate. With ratio 1 the back corner also gets
				// the full doubled depth, giving a box. With ratio 0 front and back top corners
				// both land midway, and together with the width inset they meet at one apex.
				buildPrism(context, y0, w, shiftCoordinate(shifted, sign, depth, ratio), lowerShapesOffset).copyTo(p0);
				shapes[i + 4].setLeft(p0.getLeft());
				// Top corners reuse the base projection moved by the bar height.
				shapes[i + 4].setTop(p0.getTop() + height);

				if (ratio == 1.0F)
				{
					float d2 = depth * 2.0F;
					if (sign)
					{
						shifted -= d2;
					}
					else
					{
						shifted += d2;
					}
				}

				buildPrism(context, y0, w, shiftCoordinate(shifted, sign, depth, ratio), lowerShapesOffset).copyTo(p0);
				shapes[i + backOffset + 4].setLeft(p0.getLeft());
				shapes[i + backOffset + 4].setTop(p0.getTop() + height);
			}
			else
			{
				float w = (top - x0) * 2.0F;
				buildPrism(context, y0, w, shiftCoordinate(shifted, sign, depth, ratio), upperShapesOffset).copyTo(p0);
				shapes[i + 4].setLeft(p0.getLeft());
				shapes[i + 4].setTop(p0.getTop() + height);

				if (ratio == 1.0F)
				{
					float d2 = depth * 2.0F;
					if (sign)
					{
						shifted -= d2;
					}
					else
					{
						shifted += d2;
					}
				}

				buildPrism(context, y0, w, shiftCoordinate(shifted, sign, depth, ratio), upperShapesOffset).copyTo(p0);
				shapes[i + backOffset + 4].setLeft(p0.getLeft());
				shapes[i + backOffset + 4].setTop(p0.getTop() + height);
			}

			// The top edge advances by the narrowed width, so with ratio 0 both top edges share
			// one position.
			top += width * ratio;
			i++;
			backOffset = 1;
			x += width;
			front = sign ? -offset : offset;
		}

		buildBarFaces(context, item, shapes, height);
	}

	// Finds the points with the greatest and the smallest horizontal position and their keys
	private static void findExtremePoints(Dictionary<Integer, Span> dictionary, Span[] refMax, Span[] refMin, int[] maxKey, int[] minKey)
	{
		// Both results start as Span.EMPTY, which marks them as unset, so the first entry fills
		// both. An empty dictionary returns EMPTY spans and keys 0.
		Span.EMPTY.copyTo(refMax[0]);
		Span.EMPTY.copyTo(refMin[0]);
		maxKey[0] = 0;
		minKey[0] = 0;
		Dictionary.Enumerator enumerator = dictionary.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				KeyValuePair pair = (KeyValuePair)enumerator.next();
				if (Span.areEqual(refMax[0], Span.EMPTY) || ((Span)pair.getValue()).getLeft() > refMax[0].getLeft())
				{
					((Span)pair.getValue()).copyTo(refMax[0]);
					maxKey[0] = (Integer)pair.getKey();
				}

				if (Span.areEqual(refMin[0], Span.EMPTY) || ((Span)pair.getValue()).getLeft() < refMin[0].getLeft())
				{
					((Span)pair.getValue()).copyTo(refMin[0]);
					minKey[0] = (Integer)pair.getKey();
				}
			}
		}
		finally
		{
			// The enumerator is disposed only when it implements IDisposable, even if the loop
			// throws.
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
	}

	private static void buildSliceFaces(DataPointFormatter data, Dictionary<Integer, Span> p0, Dictionary<Integer, Span> p1, float depth)
	{
		// p0 holds the base outline and p1 the outline moved by the height, both keyed by whole
		// degrees. Their leftmost and rightmost points mark the silhouette edges of the round bar.
		ChartRenderContext2 context = data.getSeries().getOwner();
		int degree = context.getClampedRotationY();

		Span p01 = new Span();
		Span p11 = new Span();
		Span[] refp01 = new Span[] { p01 };
		Span[] refp11 = new Span[] { p11 };
		int[] refca = new int[] { 0 };
		int[] refcb = new int[] { 0 };
		findExtremePoints(p0, refp01, refp11, refca, refcb);
		refp01[0].copyTo(p01);
		refp11[0].copyTo(p11);
		int ca = refca[0];
		int cb = refcb[0];

		Span p00 = new Span();
		Span p10 = new Span();
		Span[] refp00 = new Span[] { p00 };
		Span[] refp10 = new Span[] { p10 };
		int[] refca1 = new int[] { 0 };
		int[] refcb1 = new int[] { 0 };
		findExtremePoints(p1, refp00, refp10, refca1, refcb1);
		refp00[0].copyTo(p00);
		refp10[0].copyTo(p10);
		int ca1 = refca1[0];
		int cb1 = refcb1[0];

		// The body outline is sampled over 181 angles starting at 180 degrees past the Y rotation.
		// Top points fill from the front of the array and base points from the back, so the
		// polygon runs along one outline and returns along the other.
		Span[] pts = (Span[])Array.toJavaArray(Array.createInstance(TypeHelper.typeOf(Span.class), 360));
		float degreeF = degree;
		int index = 0;

		for (float angle = 180.0F + degreeF; angle <= degreeF + 360.0F; angle += 1.0F)
		{
			// The angle is wrapped into 0 to 360 and converted to an int key, so both dictionaries
			// must hold every degree the sweep reaches.
			int t = TypeHelper.toInt(angle % 360.0F, 13);
			Span a = p0.get_Item(t).copy();
			p1.get_Item(t).copy().copyTo(pts[index]);
			a.copyTo(pts[pts.length - 1 - index]);
			index++;
		}

		Polygon poly1 = new Polygon();
		poly1.setVertices(pts);
		// The body outline becomes the point's hit bounds.
		data.addBounds(poly1);

		Polygon pf = new Polygon();
		pf.setVertices(pts);

		// The body gets a linear gradient at angle 0 with three stops: dark, the point's own fill
		// color at partial alpha, and transparent white. Only the dark stop's alpha and the stop
		// order change with the Y rotation band.
		FillFormat fillFormat = new FillFormat(data.getPoint());
		fillFormat.setFillType((byte)2);
		fillFormat.getGradientFormat().setGradientShape((byte)0);
		fillFormat.getGradientFormat().setLinearGradientAngle(0.0F);

		ColorValue c = data.getPoint().getFillColor().toColor();

		if (degree >= 0 && degree < 30)
		{
			((GradientStopCollection)fillFormat.getGradientFormat().getGradientStops()).addColorStop(0.0F, ColorValue.fromArgb(143, 0, 0, 0).toColor());
			((GradientStopCollection)fillFormat.getGradientFormat().getGradientStops()).addColorStop(0.64F, ColorValue.fromArgb(130, c.getRed() & 0xFF, c.getGreen() & 0xFF, c.getBlue() & 0xFF).toColor());
			((GradientStopCollection)fillFormat.getGradientFormat().getGradientStops()).addColorStop(1.0F, ColorValue.fromArgb(0, 255, 255, 255).toColor());
		}
		else if (degree >= 30 && degree < 160)
		{
			((GradientStopCollection)fillFormat.getGradientFormat().getGradientStops()).addColorStop(1.0F, ColorValue.fromArgb(143, 0, 0, 0).toColor());
			((GradientStopCollection)fillFormat.getGradientFormat().getGradientStops()).addColorStop(0.36F, ColorValue.fromArgb(130, c.getRed() & 0xFF, c.getGreen() & 0xFF, c.getBlue() & 0xFF).toColor());
			((GradientStopCollection)fillFormat.getGradientFormat().getGradientStops()).addColorStop(0.0F, ColorValue.fromArgb(0, 255, 255, 255).toColor());
		}
		else if (degree >= 160 && degree < 200)
		{
			((GradientStopCollection)fillFormat.getGradientFormat().getGradientStops()).addColorStop(0.0F, ColorValue.fromArgb(143, 0, 0, 0).toColor());
			((GradientStopCollection)fillFormat.getGradientFormat().getGradientStops()).addColorStop(0.64F, ColorValue.fromArgb(130, c.getRed() & 0xFF, c.getGreen() & 0xFF, c.getBlue() & 0xFF).toColor());
			((GradientStopCollection)fillFormat.getGradientFormat().getGradientStops()).addColorStop(1.0F, ColorValue.fromArgb(0, 255, 255, 255).toColor());
		}
		else if (degree >= 200 && degree < 240)
		{
			((GradientStopCollection)fillFormat.getGradientFormat().getGradientStops()).addColorStop(0.0F, ColorValue.fromArgb(170, 0, 0, 0).toColor());
			((GradientStopCollection)fillFormat.getGradientFormat().getGradientStops()).addColorStop(0.64F, ColorValue.fromArgb(130, c.getRed() & 0xFF, c.getGreen() & 0xFF, c.getBlue() & 0xFF).toColor());
			((GradientStopCollection)fillFormat.getGradientFormat().getGradientStops()).addColorStop(1.0F, ColorValue.fromArgb(0, 255, 255, 255).toColor());
		}
		else if (degree > 240 && degree < 320)
		{
			((GradientStopCollection)fillFormat.getGradientFormat().getGradientStops()).addColorStop(0.0F, ColorValue.fromArgb(200, 0, 0, 0).toColor());
			((GradientStopCollection)fillFormat.getGradientFormat().getGradientStops()).addColorStop(0.64F, ColorValue.fromArgb(130, c.getRed() & 0xFF, c.getGreen() & 0xFF, c.getBlue() & 0xFF).toColor());
			((GradientStopCollection)fillFormat.getGradientFormat().getGradientStops()).addColorStop(1.0F, ColorValue.fromArgb(0, 255, 255, 255).toColor());
		}
		else if (degree >= 320 && degree < 340)
		{
			((GradientStopCollection)fillFormat.getGradientFormat().getGradientStops()).addColorStop(0.0F, ColorValue.fromArgb(170, 0, 0, 0).toColor());
			((GradientStopCollection)fillFormat.getGradientFormat().getGradientStops()).addColorStop(0.64F, ColorValue.fromArgb(130, c.getRed() & 0xFF, c.getGreen() & 0xFF, c.getBlue() & 0xFF).toColor());
			((GradientStopCollection)fillFormat.getGradientFormat().getGradientStops()).addColorStop(1.0F, ColorValue.fromArgb(0, 255, 255, 255).toColor());
		}
		else
		{
			((GradientStopCollection)fillFormat.getGradientFormat().getGradientStops()).addColorStop(0.0F, ColorValue.fromArgb(143, 0, 0, 0).toColor());
			((GradientStopCollection)fillFormat.getGradientFormat().getGradientStops()).addColorStop(0.64F, ColorValue.fromArgb(130, c.getRed() & 0xFF, c.getGreen() & 0xFF, c.getBlue() & 0xFF).toColor());
			((GradientStopCollection)fillFormat.getGradientFormat().getGradientStops()).addColorStop(1.0F, ColorValue.fromArgb(0, 255, 255, 255).toColor());
		}

		// The gradient is rendered over the body outline; the outline edges are drawn separately
		// below.
		FillRenderHelper.getFillRenderer(ColorValue.DEFAULT.toColor(), data.getSeries().getOwner(), pf, fillFormat, 1.0F, null);

		Polygon slice = new Polygon();
		Polygon slice2 = new Polygon();

		Span[] sarray = (Span[])Array.toJavaArray(Array.createInstance(TypeHelper.typeOf(Span.class), p0.size()));
		Span[] sarray2 = (Span[])Array.toJavaArray(Array.createInstance(TypeHelper.typeOf(Span.class), p0.size()));

		// Copies keys 0 through 360, so each dictionary is expected to hold 361 entries, one per
		// degree including both 0 and 360.
		for (int j = 0; j <= 360; j++)
		{
			p0.get_Item(j).copyTo(sarray[j]);
			p1.get_Item(j).copyTo(sarray2[j]);
		}

		slice.setPolyline(sarray);
		slice2.setPolyline(sarray2);
		float shading;

		// Positive X rotation shows the end caps at shading 0.7. With negative height the top
		// outline is filled and the arc between the extreme keys is drawn on the base; with
		// positive height the base outline is filled and the arc is drawn on the top; with zero
		// height only the base is drawn.
		if (context.getClampedRotationX() > 0)
		{
			shading = 0.7F;

			if (depth < 0)
			{
				data.drawFilled(slice2, shading);
				data.drawShape(slice2);
				buildArc(data, ca, cb, p0);
			}
			else if (!(depth > 0))
			{
				data.drawFilled(slice, shading);
				data.drawShape(slice);
			}
			else
			{
				data.drawFilled(slice, shading);
				data.drawShape(slice);
				buildArc(data, ca, cb, p1);
			}
		}
		else if (context.getClampedRotationX() >= 0)
		{
			Polygon trail = new Polygon();
			trail.addLine(p11.getLeft(), p11.getTop(), p01.getLeft(), p01.getTop());
			trail.addLine(p10.getLeft(), p10.getTop(), p00.getLeft(), p00.getTop());
			data.drawShape(trail);
		}
		else
		{
			// Negative X rotation swaps which outline is filled for each sign of the height and
			// uses 1/3 shading.
			shading = (float)1 / 3;

			if (!(depth < 0))
			{
				if (depth > 0)
				{
					data.drawFilled(slice2, shading);
					data.drawShape(slice2);
					buildArc(data, ca, cb, p0);
				}
				else
				{
					data.drawFilled(slice, shading);
					data.drawShape(slice);
				}
			}
			else
			{
				data.drawFilled(slice, shading);
				data.drawShape(slice);
				buildArc(data, ca, cb, p1);
			}
		}

		// For a non-zero height the two vertical silhouette edges join the base and top extremes
		// on each side.
		if (depth != 0)
		{
			Polygon trail = new Polygon();
			trail.startFigure();
			trail.addLine(p11.getLeft(), p11.getTop(), p10.getLeft(), p10.getTop());
			trail.startFigure();
			trail.addLine(p01.getLeft(), p01.getTop(), p00.getLeft(), p00.getTop());
			data.drawShape(trail);
		}
	}

	static void buildArc(DataPointFormatter data, int start, int end, Dictionary<Integer, Span> pts)
	{
		// When end is above start, start is moved up by 360 so the arc wraps past 0. Example:
		// start 90, end 270 gives start 450 and 181 points, keys 270 to 359 then 0 to 90. Start
		// 200, end 100 gives keys 100 to 200.
		if (end > start)
		{
			start += 360;
		}
		Span[] pts2 = (Span[])Array.toJavaArray(Array.createInstance(TypeHelper.typeOf(Span.class), MathUtil.abs(start - end + 1)));
		for (int n = 0; end <= start; end++, n++)
		{
			pts.get_Item(end % 360).copyTo(pts2[n]);
		}

		Polygon arc = new Polygon();
		arc.setPolyline(pts2);
		data.drawShape(arc);
	}

	// Generates the vertices of bars and columns, narrowing lower and upper ends by the given ratios
	private static void buildBarTop(DataPointFormatter item, ChartRenderContext2 context, float x, float width, float depth, float y, float height, float lowerRatio, float upperRatio)
	{
		// Slots 0 to 3 hold the base quad narrowed by upperRatio, and slots 4 to 7 the quad moved
		// by the height and narrowed by lowerRatio; buildBarFaces expects this layout.
		Span[] shapes = (Span[])Array.toJavaArray(Array.createInstance(TypeHelper.typeOf(Span.class), 8));
		float x0 = context.getFrontWall().getAxisPosition();

		Span p0 = Span.EMPTY.copy();

		// Each end is inset by half its unused width. Example: x 100, width 40, upperRatio 0.5:
		// the base edges fall at 110 and 130.
		float lowerHeigh = x + (1.0F - lowerRatio) * width / 2.0F;
		float upperHeight = x + (1.0F - upperRatio) * width / 2.0F;
		int i = 0;
		int upperShapesOffset = 3;

		while (i < 2)
		{
			// The depth offset is scaled by the same ratio, so narrowed ends shrink in depth as
			// well as width. Left of the axis position uses corners 0 and 3, right of it uses 1
			// and 2.
			if (upperHeight <= x0)
			{
				float p0_left = (x0 - upperHeight) * 2.0F;
				float d = depth * upperRatio;
				buildPrism(context, y, p0_left, d, 0).copyTo(shapes[i]);
				buildPrism(context, y, p0_left, d, 3).copyTo(shapes[i + upperShapesOffset]);
			}
			else
			{
				float p0_left = (upperHeight - x0) * 2.0F;
				float d = depth * upperRatio;
				buildPrism(context, y, p0_left, d, 1).copyTo(shapes[i]);
				buildPrism(context, y, p0_left, d, 2).copyTo(shapes[i + upperShapesOffset]);
			}

			if (lowerHeigh <= x0)
			{
				float p0_left = (x0 - lowerHeigh) * 2.0F;
				float d = depth * lowerRatio;
				buildPrism(context, y, p0_left, d, 0).copyTo(p0);
				shapes[i + 4].setLeft(p0.getLeft());
				shapes[i + 4].setTop(p0.getTop() + height);

				buildPrism(context, y, p0_left, d, 3).copyTo(p0);
				shapes[upperShapesOffset + i + 4].setLeft(p0.getLeft());
				shapes[upperShapesOffset + i + 4].setTop(p0.getTop() + height);
			}
			else
			{
				float p0_left = (lowerHeigh - x0) * 2.0F;
				float d = depth * lowerRatio;
				buildPrism(context, y, p0_left, d, 1).copyTo(p0);
				shapes[i + 4].setLeft(p0.getLeft());
				shapes[i + 4].setTop(p0.getTop() + height);

				buildPrism(context, y, p0_left, d, 2).copyTo(p0);
				shapes[upperShapesOffset + i + 4].setLeft(p0.getLeft());
				shapes[upperShapesOffset + i + 4].setTop(p0.getTop() + height);
			}

			upperHeight += width * upperRatio;
			lowerHeigh += width * lowerRatio;
			i++;
			// After the first pass the back slot offset drops from 3 to 1, so the second edge
			// fills slots 1 and 2 and the base quad goes around as 0, 1, 2, 3.
			upperShapesOffset = 1;
		}

		buildBarFaces(context, item, shapes, height);
	}

	// Selects the builder for the series' 3D bar shape
	private static void buildBarByShape(DataPointFormatter data, float y0, float height, float x, float width, float depth, int index, int count, ChartRenderContext2 context)
	{
		// Shape 0 is a box at full size, 4 a box narrowed to an apex, 1 a round bar narrowed to a
		// point, 3 a round bar at full size. Any other value draws nothing here.
		int bar3DShape = data.getSeries().getSeries().getBar3DShape();
		if (bar3DShape == 0)
		{
			buildCylinderBar(data, y0, height, x, width, depth, index, count, 1.0F, context);
		}
		else if (bar3DShape == 1)
		{
			buildPieLayout(data, y0, height, x, width, depth, index, count, 0.0F, context);
		}
		else if (bar3DShape == 3)
		{
			buildPieLayout(data, y0, height, x, width, depth, index, count, 1.0F, context);
		}
		else if (bar3DShape == 4)
		{
			buildCylinderBar(data, y0, height, x, width, depth, index, count, 0.0F, context);
		}
	}

	// Builds a round bar from 181 sampled angles; the top outline is narrowed by the given ratio
	private static void buildPieLayout(DataPointFormatter data, float y0, float height, float x, float width, float depth, int index, int count, float ratio, ChartRenderContext2 context)
	{
		float h0 = context.getFrontWall().getAxisPosition();
		Dictionary<Integer, Span> p0 = new Dictionary<Integer, Span>();
		Dictionary<Integer, Span> p1 = new Dictionary<Integer, Span>();

		// The circle has its center in the middle of the bar width, with radius half the width.
		float radius = width / 2.0F;
		float xc = x + radius;

		IChartSeriesCollection seriesCollection = context.getChart().getChartData().getSeries();
		float p = (seriesCollection.get_Item(0).getParentSeriesGroup().getGapDepth() & 0xffff) * depth / 100.0F;
		float span = context.getFrontWall().getSpan();
		float countF = count;
		float v3 = span / countF;
		float mid = countF / 2.0F;
		boolean reversed = context.getSeriesAxis2().getAxis().isPlotOrderReversed();
		int index3 = 1;
		float pos = reversed ? count + 1 - index : index;
		boolean sign = pos <= mid && !context.getSeriesAxis2().getAxis().isPlotOrderReversed();

		// The series offset uses the same spread as the box builders, but with half the depth
		// because the round bar's depth is swept by sin(angle) from its middle.
		float n_width = ((pos - mid) * v3 - p / 2.0F - depth / 2.0F) * 2.0F;
		int index4;

		// As in buildCylinderBar, the first half of the series mirrors the offset; index4 is the
		// corner left of the axis position and index3 the corner right of it.
		if (sign)
		{
			n_width = -n_width;
			index4 = 0;
		}
		else
		{
			index4 = 3;
			index3 = 2;
		}

		// Each angle i from 0 to 180 also fills key 360 - i. Both keys share the cosine x position
		// and differ only by the depth sign from signedOffset, so 181 samples cover the whole
		// circle.
		for (int i = 0; i <= 180; i++)
		{
			double angle = i * Math.PI / 180.0;
			float dsy = (float)(depth * MathUtil.sin(angle));
			double center = xc;
			float x0 = (float)(radius * MathUtil.cos(angle) + center);

			if (x0 <= h0)
			{
				float h1 = (h0 - x0) * 2.0F;
				int opposite = 360 - i;
				// The containsKey checks stop a second insert for key 180, where 360 - i equals i,
				// and for any key already added by another angle.
				if (!p0.containsKey(opposite))
				{
					p0.addItem(opposite, buildPrism(context, y0, h1, signedOffset(opposite, sign, n_width, dsy), index4).copy());
				}
				if (!p0.containsKey(i))
				{
					p0.addItem(i, buildPrism(context, y0, h1, signedOffset(i, sign, n_width, dsy), index4).copy());
				}
			}
			else
			{
				float h1 = (x0 - h0) * 2.0F;
				int opposite = 360 - i;
				if (!p0.containsKey(opposite))
				{
					p0.addItem(opposite, buildPrism(context, y0, h1, signedOffset(opposite, sign, n_width, dsy), index3).copy());
				}
				if (!p0.containsKey(i))
				{
					p0.addItem(i, buildPrism(context, y0, h1, signedOffset(i, sign, n_width, dsy), index3).copy());
				}
			}

			// The top outline uses the radius and depth scaled by ratio; ratio 0 collapses it to
			// the center.
			float x1 = (float)(center + radius * ratio * MathUtil.cos(angle));
			float dsy2 = (float)(depth * ratio * MathUtil.sin(angle));
			Span shape;

			if (x1 <= h0)
			{
				float h1 = (h0 - x1) * 2.0F;
				int opposite = 360 - i;
				if (!p1.containsKey(opposite))
				{
					Span p2 = buildPrism(context, y0, h1, signedOffset(opposite, sign, n_width, dsy2), index4).copy();
					p2.setTop(p2.getTop() + height);
					p1.addItem(opposite, p2.copy());
				}
				// At i = 180 the key was just added as the opposite, so the rest of the iteration
				// is skipped.
				if (p1.containsKey(i))
				{
					continue;
				}
				shape = buildPrism(context, y0, h1, signedOffset(i, sign, n_width, dsy2), index4);
			}
			else
			{
				float h1 = (x1 - h0) * 2.0F;
				int opposite = 360 - i;
				if (!p1.containsKey(opposite))
				{
					Span p2 = buildPrism(context, y0, h1, signedOffset(opposite, sign, n_width, dsy2), index3).copy();
					p2.setTop(p2.getTop() + height);
					p1.addItem(opposite, p2.copy());
				}
				if (p1.containsKey(i))
				{
					continue;
				}
				shape = buildPrism(context, y0, h1, signedOffset(i, sign, n_width, dsy2), index3);
			}

			Span p2 = shape.copy();
			p2.setTop(p2.getTop() + height);
			p1.addItem(i, p2.copy());
		}

		// The bar height is passed as buildSliceFaces' depth, so its sign selects which outline
		// becomes the visible cap.
		buildSliceFaces(data, p0, p1, height);
	}

	private static void buildRoundPie(DataPointFormatter data, ChartRenderContext2 context, float x, float width, float depth, float y, float height, float lowerRatio, float upperRatio)
	{
		float h0 = context.getFrontWall().getAxisPosition();

		Dictionary<Integer, Span> p0 = new Dictionary<Integer, Span>();
		Dictionary<Integer, Span> p1 = new Dictionary<Integer, Span>();

		float xc = x + width / 2.0F;

		for (int i = 0; i <= 180; i++)
		{
			double angle = i * Math.PI / 180.0;
			float dsy = (float)(depth * MathUtil.sin(angle));
			double center = xc;

			// The base outline is scaled by upperRatio and the height-shifted outline by
			// lowerRatio, in both radius and depth, matching the ratio roles in buildBarTop.
			float x0 = (float)(width * upperRatio / 2.0F * MathUtil.cos(angle) + center);

			if (x0 <= h0)
			{
				float h1 = (h0 - x0) * 2.0F;
				// The depth offset here is not signed; front and back halves come from the corner
				// choice instead: 0 or 1 for key 360 - i, 3 or 2 for key i, depending on the side
				// of the axis position.
				if (!p0.containsKey(360 - i))
				{
					p0.addItem(360 - i, buildPrism(context, y, h1, dsy * upperRatio, 0).copy());
				}
				if (!p0.containsKey(i))
				{
					p0.addItem(i, buildPrism(context, y, h1, dsy * upperRatio, 3).copy());
				}
			}
			else
			{
				float h1 = (x0 - h0) * 2.0F;
				if (!p0.containsKey(360 - i))
				{
					p0.addItem(360 - i, buildPrism(context, y, h1, dsy * upperRatio, 1).copy());
				}
				if (!p0.containsKey(i))
				{
					p0.addItem(i, buildPrism(context, y, h1, dsy * upperRatio, 2).copy());
				}
			}

			float x1 = (float)(center + width * lowerRatio / 2.0F * MathUtil.cos(angle));

			if (x1 <= h0)
			{
				float h1 = (h0 - x1) * 2.0F;
				if (!p1.containsKey(360 - i))
				{
					Span p2 = buildPrism(context, y, h1, dsy * lowerRatio, 0).copy();
					p2.setTop(p2.getTop() + height);
					p1.addItem(360 - i, p2.copy());
				}
				if (!p1.containsKey(i))
				{
					Span p2 = buildPrism(context, y, h1, dsy * lowerRatio, 3).copy();
					p2.setTop(p2.getTop() + height);
					p1.addItem(i, p2.copy());
				}
			}
			else
			{
				float h1 = (x1 - h0) * 2.0F;
				if (!p1.containsKey(360 - i))
				{
					Span p2 = buildPrism(context, y, h1, dsy * lowerRatio, 1).copy();
					p2.setTop(p2.getTop() + height);
					p1.addItem(360 - i, p2.copy());
				}
				if (!p1.containsKey(i))
				{
					Span p2 = buildPrism(context, y, h1, dsy * lowerRatio, 2).copy();
					p2.setTop(p2.getTop() + height);
					p1.addItem(i, p2.copy());
				}
			}
		}

		buildSliceFaces(data, p0, p1, height);
	}

	static void renderShapeBars(float y0, double max, int catCount, ChartRenderContext2 context)
	{
		List<SeriesRenderer> allSeries = context.getAllSeries();
		AxisRenderer categoryAxis = context.getPrimaryAxis();
		AxisRenderer valueAxis = context.getPrimaryCrossAxis();
		if (context.getPrimaryAxis().getAxis().getCategoryAxisType() == 1)
		{
			renderShapeLayout(y0, max, context);
			return;
		}

		// Depth comes from the full-scale depth and gap depth; the bar width and gap split each
		// category slot so that n_width + gap1 equals catWidth.
		float sizeFactor = context.getFullScaleDepth() / 100.0F;
		float gapDepthFactor = (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xffff) / 100.0F;
		float gapWidthFactor = (0xffff & context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth()) / 100.0F;
		List<LabelLayoutInfo> labels = new List<LabelLayoutInfo>();

		float catWidth = context.getFrontWall().getWidth() / catCount;
		float n_width = catWidth / (gapWidthFactor + 1.0F);
		// Example: catWidth 100 and gap width 150 (factor 1.5) give n_width 40 and gap1 60, so the
		// bar starts 30 into its slot.
		float gap1 = n_width * gapWidthFactor;
		float depth = sizeFactor * catWidth / (gapDepthFactor + 1.0F);

		// The first rotation group visits series in the outer loop and categories in the inner;
		// the second group puts categories outside and series inside.
		if ((context.getClampedRotationY() >= 0 && context.getClampedRotationY() < 90) || (context.getClampedRotationY() >= 180 && context.getClampedRotationY() < 270))
		{
			for (int n = 0; n < allSeries.size(); n++)
			{
				int index = allSeries.size() - 1 - n;
				if (context.getClampedRotationY() >= 180 && context.getClampedRotationY() < 270)
				{
					index = allSeries.size() - 1 - index;
				}

				if (context.getSeriesAxis2().getAxis().isPlotOrderReversed())
				{
					index = allSeries.size() - 1 - index;
				}

				SeriesRenderer series = allSeries.get_Item(index);
				int seriesIdx = series.getIndex();
				List<DataPointFormatter> seriesPoints = series.getPoints();

				for (int m = 0; m < catCount; m++)
				{
					int catIdx;
					if (context.getClampedRotationY() >= 180 && context.getClampedRotationY() < 270)
					{
						catIdx = catCount - 1 - m;
					}
					else
					{
						catIdx = m;
					}

					float offset = catIdx * catWidth + gap1 / 2.0F;
					float x_pos = context.getFrontWall().getLeft() + offset;
					if (categoryAxis.getAxis().isPlotOrderReversed())
					{
						catIdx = catCount - 1 - catIdx;
					}

					DataPointFormatter point = seriesPoints.get_Item(catIdx);
					if (point != null && !point.isEmptyPoint())
					{
						float h = (float)AxisUtils.difference(max, valueAxis.clampToRange(point.getEffectiveValue())) / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();
						if (valueAxis.getAxis().isPlotOrderReversed())
						{
							h = -h;
						}

						int shapeIdx = seriesIdx + 1;
						buildBarByShape(point, y0, h, x_pos, n_width, depth, shapeIdx, allSeries.size(), context);
						boolean negative = AxisUtils.difference(h, 0.0) < 0.0;
						// The label anchor is taken at the bar end, pushed one line width past it
						// in the height's direction.
						Span shape = buildSeriesShape(y0, h, x_pos, n_width, depth, shapeIdx, allSeries.size(), negative, context).copy();
						// The list holds only one entry, so each label is positioned right after
						// its own bar.
						labels.clear();
						labels.addItem(new LabelLayoutInfo(seriesIdx, catIdx, shape.copy(), negative));
						renderLabels(labels, context);
					}
				}
			}
		}
		else if ((context.getClampedRotationY() >= 90 && context.getClampedRotationY() < 180) || (context.getClampedRotationY() >= 270 && context.getClampedRotationY() < 360))
		{
			for (int m = 0; m < catCount; m++)
			{
				int catIdx;
				if (context.getClampedRotationY() >= 270 && context.getClampedRotationY() < 360)
				{
					catIdx = catCount - 1 - m;
				}
				else
				{
					catIdx = m;
				}

				for (int n = 0; n < allSeries.size(); n++)
				{
					int index;
					if (context.getClampedRotationY() >= 270 && context.getClampedRotationY() < 360)
					{
						index = allSeries.size() - 1 - n;
					}
					else
					{
						index = n;
					}

					if (context.getSeriesAxis2().getAxis().isPlotOrderReversed())
					{
						index = allSeries.size() - 1 - index;
					}

					SeriesRenderer series = allSeries.get_Item(index);
					int seriesIdx = series.getIndex();
					float x_pos = context.getFrontWall().getLeft() + (catIdx * catWidth + gap1 / 2.0F);
					List<DataPointFormatter> seriesPoints = series.getPoints();
					int pointIdx;
					if (categoryAxis.getAxis().isPlotOrderReversed())
					{
						pointIdx = catCount - 1 - catIdx;
					}
					else
					{
						pointIdx = catIdx;
					}

					DataPointFormatter point = seriesPoints.get_Item(pointIdx);
					if (point != null && !point.isEmptyPoint())
					{
						float h = (float)AxisUtils.difference(max, valueAxis.clampToRange(point.getEffectiveValue())) / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();
						if (valueAxis.getAxis().isPlotOrderReversed())
						{
							h = -h;
						}

						int shapeIdx = seriesIdx + 1;
						buildBarByShape(point, y0, h, x_pos, n_width, depth, shapeIdx, allSeries.size(), context);
						boolean negative = AxisUtils.difference(h, 0.0) < 0.0;
						Span shape = buildSeriesShape(y0, h, x_pos, n_width, depth, shapeIdx, allSeries.size(), negative, context).copy();
						labels.clear();
						labels.addItem(new LabelLayoutInfo(seriesIdx, pointIdx, shape.copy(), negative));
						renderLabels(labels, context);
					}
				}
			}
		}
	}

	private static void renderShapeLayout(float y0, double max, ChartRenderContext2 context)
	{
		List<SeriesRenderer> allSeries = context.getAllSeries();
		AxisRenderer categoryAxis = context.getPrimaryAxis();
		AxisRenderer valueAxis = context.getPrimaryCrossAxis();
		AxisRenderer seriesAxis = context.getSeriesAxis2();
		float sizeFactor = context.getFullScaleDepth() / 100.0F;
		float gapDepthFactor = (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xffff) / 100.0F;
		float gapWidthFactor = (0xffff & context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth()) / 100.0F;
		List<LabelLayoutInfo> labels = new List<LabelLayoutInfo>();

		int categoryZero = TypeHelper.toInt(categoryAxis.getMaxValue(), 14);
		int categoryZero2 = TypeHelper.toInt(categoryAxis.getMinValue(), 14);
		int unit = categoryAxis.getAxis().getBaseUnitScale();
		int categoryCount2 = DateUnitHelper.unitsBetween(unit, categoryZero, categoryZero2, false) + 1;

		float catWidth = context.getFrontWall().getWidth() / categoryCount2;

		float n_width = catWidth / (gapWidthFactor + 1.0F);
		float gap1 = n_width * gapWidthFactor;
		float depth = sizeFactor * catWidth / (gapDepthFactor + 1.0F);

		List<Integer> categories2 = SeriesDataHelper.parseCategoryValues(context.getCategories2(), false);
		int categoryCount = categories2.size();

		if ((context.getClampedRotationY() >= 0 && context.getClampedRotationY() < 90) || (context.getClampedRotationY() >= 180 && context.getClampedRotationY() < 270))
		{
			for (int n = 0; n < allSeries.size(); n++)
			{
				int index = allSeries.size() - 1 - n;
				if (context.getClampedRotationY() >= 180 && context.getClampedRotationY() < 270)
				{
					index = allSeries.size() - 1 - index;
				}

				if (seriesAxis.getAxis().isPlotOrderReversed())
				{
					index = allSeries.size() - 1 - index;
				}

				SeriesRenderer series = allSeries.get_Item(index);
				int seriesIdx = series.getIndex();
				List<DataPointFormatter> seriesPoints = series.getPoints();

				for (int m = 0; m < categoryCount; m++)
				{
					int catIdx;
					if (context.getClampedRotationY() >= 180 && context.getClampedRotationY() < 270)
					{
						catIdx = categoryCount - 1 - m;
					}
					else
					{
						catIdx = m;
					}

					// Date categories are placed by unit distance from the axis minimum times the
					// slot width, plus half the gap.
					float offset = DateUnitHelper.unitsBetween(unit, DateUnitHelper.truncateToUnit(unit, categories2.get_Item(catIdx).intValue(), false), TypeHelper.toInt(categoryAxis.getMinValue(), 14), false) * catWidth;
					float x_pos = context.getFrontWall().getLeft() + offset + gap1 / 2.0F;
					if (categoryAxis.getAxis().isPlotOrderReversed())
					{
						catIdx = categoryCount - 1 - catIdx;
					}

					DataPointFormatter point = seriesPoints.get_Item(catIdx);

					if (point != null && !point.isEmptyPoint())
					{
						float h = (float)AxisUtils.difference(max, valueAxis.clampToRange(point.getEffectiveValue())) / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();
						if (valueAxis.getAxis().isPlotOrderReversed())
						{
							h = -h;
						}

						int shapeIdx = seriesIdx + 1;
						buildBarByShape(point, y0, h, x_pos, n_width, depth, shapeIdx, allSeries.size(), context);
						boolean negative = AxisUtils.difference(h, 0.0) < 0.0;
						Span shape = buildSeriesShape(y0, h, x_pos, n_width, depth, shapeIdx, allSeries.size(), negative, context).copy();
						labels.clear();
						labels.addItem(new LabelLayoutInfo(seriesIdx, catIdx, shape.copy(), negative));
						renderLabels(labels, context);
					}
				}
			}
		}
		else if ((context.getClampedRotationY() >= 90 && context.getClampedRotationY() < 180) || (context.getClampedRotationY() >= 270 && context.getClampedRotationY() < 360))
		{
			for (int m = 0; m < categoryCount; m++)
			{
				int catIdx;
				if (context.getClampedRotationY() >= 270 && context.getClampedRotationY() < 360)
				{
					catIdx = categoryCount - 1 - m;
				}
				else
				{
					catIdx = m;
				}

				float offset = DateUnitHelper.unitsBetween(unit, DateUnitHelper.truncateToUnit(unit, categories2.get_Item(catIdx).intValue(), false), TypeHelper.toInt(categoryAxis.getMinValue(), 14), false) * catWidth;
				float x_pos = gap1 / 2.0F + (context.getFrontWall().getLeft() + offset);

				for (int n = 0; n < allSeries.size(); n++)
				{
					int index;
					if (context.getClampedRotationY() >= 270 && context.getClampedRotationY() < 360)
					{
						index = allSeries.size() - 1 - n;
					}
					else
					{
						index = n;
					}

					if (seriesAxis.getAxis().isPlotOrderReversed())
					{
						index = allSeries.size() - 1 - index;
					}

					SeriesRenderer series = allSeries.get_Item(index);
					int seriesIdx = series.getIndex();
					List<DataPointFormatter> seriesPoints = series.getPoints();
					int pointIdx;
					if (categoryAxis.getAxis().isPlotOrderReversed())
					{
						pointIdx = categoryCount - 1 - catIdx;
					}
					else
					{
						pointIdx = catIdx;
					}

					DataPointFormatter point = seriesPoints.get_Item(pointIdx);
					if (point != null && !point.isEmptyPoint())
					{
						float h = (float)AxisUtils.difference(max, valueAxis.clampToRange(point.getEffectiveValue())) / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();
						if (valueAxis.getAxis().isPlotOrderReversed())
						{
							h = -h;
						}

						int shapeIdx = seriesIdx + 1;
						buildBarByShape(point, y0, h, x_pos, n_width, depth, shapeIdx, allSeries.size(), context);
						boolean negative = AxisUtils.difference(h, 0.0) < 0.0;
						Span shape = buildSeriesShape(y0, h, x_pos, n_width, depth, shapeIdx, allSeries.size(), negative, context).copy();
						labels.clear();
						labels.addItem(new LabelLayoutInfo(seriesIdx, pointIdx, shape.copy(), negative));
						renderLabels(labels, context);
					}
				}
			}
		}
	}

	static void getRangeTotals(List<SeriesRenderer> allSeries, int cat, double[] refpositive, double[] refnegative)
	{
		// Positive and negative values are summed apart; zeros add to neither. Example: values 5,
		// -3, 2 give 7 and -3. Every series must hold a non-null point at index cat.
		refpositive[0] = 0;
		refnegative[0] = 0;

		for (int n = 0; n < allSeries.size(); n++)
		{
			DataPointFormatter t = (DataPointFormatter)((SeriesRenderer)allSeries.get_Item(n)).getPoints().get_Item(cat);
			double tmp = t.getEffectiveValue();
			if (tmp > 0)
			{
				refpositive[0] += tmp;
			}
			if (tmp < 0)
			{
				refnegative[0] += tmp;
			}
		}
	}

	// Finds the greatest positive and negative category totals
	static void buildRangeTotals(List<SeriesRenderer> allSeries, int cat, double[] refpositive, double[] refnegative, ChartRenderContext2 context)
	{
		refpositive[0] = 0;
		refnegative[0] = 0;
		// Scans every category up to the longest series; starting both results at 0 keeps the
		// positive total at least 0 and the negative at most 0. Example: category totals (7, -3)
		// and (4, -8) give 7 and -8.
		int catCount = ChartRenderContext2.maxCategoryCount(allSeries);

		for (int index = 0; index < catCount; index++)
		{
			double[] posSum = new double[] { 0 };
			double[] negSum = new double[] { 0 };
			getRangeTotals(allSeries, index, posSum, negSum);

			double positiveTotal = posSum[0];
			double negativeTotal = negSum[0];

			if (positiveTotal > refpositive[0])
			{
				refpositive[0] = positiveTotal;
			}

			if (negativeTotal < refnegative[0])
			{
				refnegative[0] = negativeTotal;
			}
		}
	}

	static Span buildBarSegment(ChartRenderContext2 context, float x, float width, float depth, float y, float height)
	{
		// The Y rotation is split into 45-degree bands 0 to 8. Each band picks how far across the
		// width and how deep into the bar the label anchor sits, and which prism corner to return.
		int face2 = context.getClampedRotationY() / 45;
		int corner;
		switch (face2)
		{
			case 0:
			case 7:
			case 8:
				// Halving the width moves the anchor to the middle of the bar front.
				width /= 2.0F;
				corner = 0;
				break;
			case 1:
			case 2:
				corner = 0;
				depth = 0.0F;
				break;
			case 3:
				width /= 2.0F;
				corner = 1;
				break;
			case 4:
				width /= 2.0F;
				corner = 2;
				break;
			case 5:
			case 6:
				corner = 0;
				width = 0.0F;
				depth = 0.0F;
				break;
			default:
				corner = 0;
				width = 0.0F;
				break;
		}

		float x0 = context.getFrontWall().getAxisPosition();
		float center = x + width;
		if (center <= x0)
		{
			// The anchor is vertically centered on the segment, and its corner follows the side of
			// the axis position.
			return buildPrism(context, y + height / 2.0F, (x0 - center) * 2.0F, depth, corner != 0 ? 3 : 0);
		}

		return buildPrism(context, y + height / 2.0F, (center - x0) * 2.0F, depth, corner == 0 ? 1 : 2);
	}

	private static Span buildSideShape(ChartRenderContext2 context, float y1, float height, float x0, float y0, boolean p)
	{
		// The parameters carry the bar's x position, width, baseline and height. The anchor is the
		// middle of the bar width at its end, pushed outward by one line width: down when p is
		// set, up otherwise.
		float h = height / 2;
		float q = ChartLayoutConstants.defaultLineWidth;
		float h0 = p ? (y0 - q) : (y0 + q);

		float h1 = context.getFrontWall().getAxisPosition();
		float ys = y1 + h;
		if (ys <= h1)
		{
			ys = (h1 - ys) * 2;
			return buildPrism(context, x0 + h0, ys, 0, 0);
		}
		else
		{
			ys = (ys - h1) * 2;
			return buildPrism(context, x0 + h0, ys, 0, 1);
		}
	}

	// Builds the label anchor of a shaped bar
	private static Span buildSeriesShape(float y0, float height, float x, float width, float depth, int index, int count, boolean negative, ChartRenderContext2 context)
	{
		// Bands 1 and 2 and bands 5 and 6 move the anchor half a depth inward; bands 3 and 4 move
		// it a full depth. Bands 5 and 6 and any band above 8 also drop the width offset.
		int face2 = context.getClampedRotationY() / 45;
		float shift = 0.0F;
		switch (face2)
		{
			case 0:
			case 7:
			case 8:
				width /= 2.0F;
				break;
			case 1:
			case 2:
				shift = depth / 2.0F;
				break;
			case 3:
			case 4:
				width /= 2.0F;
				shift = depth;
				break;
			case 5:
			case 6:
				shift = depth / 2.0F;
				width = 0.0F;
				break;
			default:
				width = 0.0F;
				break;
		}

		float x0 = context.getFrontWall().getAxisPosition();
		float center = x + width;
		float q = ChartLayoutConstants.defaultLineWidth;
		float v0;
		// The anchor sits one line width beyond the bar end, on the side the height points to.
		if (negative)
		{
			v0 = height - q;
		}
		else
		{
			v0 = height + q;
		}

		Span p4 = new Span();
		float h2 = (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xffff) * depth / 100.0F;
		float span = context.getFrontWall().getSpan();
		float countF = count;
		float h3 = span / countF;
		float h1 = countF / 2.0F;
		float v2 = context.getSeriesAxis2().getAxis().isPlotOrderReversed() ? (count + 1 - index) : index;
		Span shape;

		// Same series spread as buildPointShapes, with the band's shift taken from the depth
		// offset.
		if (v2 <= h1 && !context.getSeriesAxis2().getAxis().isPlotOrderReversed())
		{
			float offset = ((h1 - v2) * h3 + h2 / 2.0F + depth - shift) * 2.0F;
			shape = center <= x0
					? buildPrism(context, y0 + v0, (x0 - center) * 2.0F, offset, 0)
					: buildPrism(context, y0 + v0, (center - x0) * 2.0F, offset, 1);
		}
		else
		{
			float offset = ((v2 - h1) * h3 - h2 / 2.0F - depth + shift) * 2.0F;
			shape = center <= x0
					? buildPrism(context, y0 + v0, (x0 - center) * 2.0F, offset, 3)
					: buildPrism(context, y0 + v0, (center - x0) * 2.0F, offset, 2);
		}

		shape.copyTo(p4);
		return p4;
	}

	// Returns the requested corner of a prism base projected with the current rotation
	static Span buildPrism(ChartRenderContext2 holder, float center, float depth, float width, int face)
	{
		// The prism is centered horizontally on the wall's middle at the given vertical position;
		// callers pass doubled distances so its corners land where they want.
		Span p4 = new Span(holder.getFrontWall().getLeft() + holder.getFrontWall().getWidth() / 2.0F, center);

		// The Y rotation is folded into 0 to 45 degrees within each quarter turn. Example: 100
		// gives 10 and 60 gives 30.
		int r = holder.getClampedRotationY() % 90;
		if (r >= 45)
		{
			r = 90 - r;
		}

		int face2 = holder.getClampedRotationY() / 45;
		float length;
		// Bands 1, 2, 5 and 6 use width as the edge length and depth as the skew; the other bands
		// swap the two.
		if (face2 != 0 && face2 != 3 && face2 != 4 && face2 != 7 && face2 != 8)
		{
			length = width;
		}
		else
		{
			// swap
			length = depth;
			depth = width;
		}

		// Example: folded angle 30 and depth 20 give dh = 10; X rotation 30 gives dv = 10.
		float dh = (float)MathUtil.sin(r * Math.PI / 180.0) * depth;
		float dv = depth * (float)MathUtil.sin(holder.getClampedRotationX() * Math.PI / 180.0);
		Span[] pts = (Span[])Array.toJavaArray(Array.createInstance(TypeHelper.typeOf(Span.class), 4));

		switch (face2)
		{
			case 0:
			case 8:
				// The quad's full horizontal extent, length + dh, is centered on the base point.
				// Example: center (200, 100), length 40, dh 10, dv 10 gives lefts 175, 215, 225,
				// 185 and tops 105, 105, 95, 95.
				pts[0].setLeft(p4.getLeft() - (length + dh) / 2.0F);
				pts[1].setLeft(pts[0].getLeft() + length);
				pts[2].setLeft(pts[1].getLeft() + dh);
				pts[3].setLeft(pts[0].getLeft() + dh);

				pts[0].setTop(p4.getTop() + dv / 2.0F);
				pts[1].setTop(pts[0].getTop());
				pts[2].setTop(pts[1].getTop() - dv);
				pts[3].setTop(pts[2].getTop());
				break;
			case 1:
				pts[0].setLeft(p4.getLeft() - (length + dh) / 2.0F);
				pts[1].setLeft(pts[0].getLeft() + dh);
				pts[2].setLeft(pts[1].getLeft() + length);
				pts[3].setLeft(pts[0].getLeft() + length);

				pts[0].setTop(p4.getTop() - dv / 2.0F);
				pts[1].setTop(pts[0].getTop() + dv);
				pts[2].setTop(pts[1].getTop());
				pts[3].setTop(pts[0].getTop());
				break;
			case 2:
				pts[1].setLeft(p4.getLeft() - (length + dh) / 2.0F);
				pts[0].setLeft(pts[1].getLeft() + dh);
				pts[2].setLeft(pts[1].getLeft() + length);
				pts[3].setLeft(pts[0].getLeft() + length);

				pts[0].setTop(p4.getTop() - dv / 2.0F);
				pts[1].setTop(pts[0].getTop() + dv);
				pts[2].setTop(pts[1].getTop());
				pts[3].setTop(pts[0].getTop());
				break;
			case 3:
				pts[1].setLeft(p4.getLeft() - (length + dh) / 2.0F);
				pts[0].setLeft(pts[1].getLeft() + length);
				pts[2].setLeft(pts[1].getLeft() + dh);
				pts[3].setLeft(pts[2].getLeft() + length);

				pts[0].setTop(p4.getTop() - dv / 2.0F);
				pts[1].setTop(pts[0].getTop());
				pts[2].setTop(pts[1].getTop() + dv);
				pts[3].setTop(pts[2].getTop());
				break;
			case 4:
				pts[0].setLeft(p4.getLeft() + (length + dh) / 2.0F);
				pts[1].setLeft(pts[0].getLeft() - length);
				pts[2].setLeft(pts[1].getLeft() - dh);
				pts[3].setLeft(pts[2].getLeft() + length);

				pts[0].setTop(p4.getTop() - dv / 2.0F);
				pts[1].setTop(pts[0].getTop());
				pts[2].setTop(pts[1].getTop() + dv);
				pts[3].setTop(pts[2].getTop());
				break;
			case 5:
				pts[0].setLeft(p4.getLeft() + (length + dh) / 2.0F);
				pts[1].setLeft(pts[0].getLeft() - dh);
				pts[2].setLeft(pts[1].getLeft() - length);
				pts[3].setLeft(pts[0].getLeft() - length);

				pts[0].setTop(p4.getTop() + dv / 2.0F);
				pts[1].setTop(pts[0].getTop() - dv);
				pts[2].setTop(pts[1].getTop());
				pts[3].setTop(pts[0].getTop());
				break;
			case 6:
				pts[1].setLeft(p4.getLeft() + (length + dh) / 2.0F);
				pts[0].setLeft(pts[1].getLeft() - dh);
				pts[2].setLeft(pts[1].getLeft() - length);
				pts[3].setLeft(pts[0].getLeft() - length);

				pts[0].setTop(p4.getTop() + dv / 2.0F);
				pts[1].setTop(pts[0].getTop() - dv);
				pts[2].setTop(pts[1].getTop());
				pts[3].setTop(pts[0].getTop());
				break;
			case 7:
				pts[1].setLeft(p4.getLeft() + (length + dh) / 2.0F);
				pts[0].setLeft(pts[1].getLeft() - length);
				pts[2].setLeft(pts[1].getLeft() - dh);
				pts[3].setLeft(pts[2].getLeft() - length);

				pts[0].setTop(p4.getTop() + dv / 2.0F);
				pts[1].setTop(pts[0].getTop());
				pts[2].setTop(pts[1].getTop() - dv);
				pts[3].setTop(pts[2].getTop());
				break;
			default:
				break;
		}

		// Only the corner chosen by face is returned, so face must be 0 to 3.
		return pts[face];
	}

	/**
	 * Pairs a data point with the two corner spans from buildPointShapes so connectShapes can join
	 * consecutive points.
	 */
	public static class PointShapes
	{
		private DataPointFormatter _pt;
		private Span[] _pts;

		public PointShapes(DataPointFormatter point, Span[] pts)
		{
			_pt = point;
			_pts = pts;
		}


		public final DataPointFormatter getPoint()
		{
			return _pt;
		}

		public final Span[] getShapes()
		{
			return _pts;
		}
	}

	/**
	 * Records one stacked segment so it can be sorted by renderClusteredBarsInsert and drawn
	 * later. The value holds the segment's upper bound and is passed to applyBarShading as the
	 * stack sum.
	 */
	public static class BarPoint
	{
		private DataPointFormatter _point;
		private float _x;
		private float _y;
		private float _height;
		private double _value;

		public BarPoint(DataPointFormatter point, float x, float y, float height, double value)
		{
			_point = point;
			_x = x;
			_y = y;
			_height = height;
			_value = value;
		}


		public final float getY()
		{
			return _y;
		}

		public final float getX()
		{
			return _x;
		}

		public final float getHeight()
		{
			return _height;
		}

		public final double getValue()
		{
			return _value;
		}

		public final DataPointFormatter getPoint()
		{
			return _point;
		}

	}

	/**
	 * Cloning returns a fresh instance from copy; with no fields, nothing is carried over.
	 */
	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object target)
	{
		copyTo((ChartBarLayout)target);
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	public ChartBarLayout copy()
	{
		ChartBarLayout clone = new ChartBarLayout();
		copyTo(clone);
		return clone;
	}

	/**
	 * Has nothing to transfer, because the struct declares no fields.
	 */
	public void copyTo(ChartBarLayout target)
	{
	}

	@Override
	public boolean equals(Object obj)
	{
		// A null argument and a non-ChartBarLayout are unequal, the same reference is equal, and
		// any other ChartBarLayout is equal through isEqualTo.
		if (ObjectHelper.referenceEquals(null, obj))
		{
			return false;
		}
		if (ObjectHelper.referenceEquals(this, obj))
		{
			return true;
		}
		if (!(obj instanceof ChartBarLayout))
		{
			return false;
		}
		return isEqualTo((ChartBarLayout)obj);
	}

}
