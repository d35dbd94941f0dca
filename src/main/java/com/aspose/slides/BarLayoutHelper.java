/*
 * Computes the screen corners of 3D chart series from their data values and draws filled faces
 * that join neighbouring categories into continuous strips, together with anchor points for data
 * labels. The clustered paths give each series its own strip: one shape at the zero level and one
 * at the value for every point, which applyBevelSegments then joins. The stacked paths build rows
 * of cumulative levels, one row for the baseline and one per series, and applyConnectedSeries
 * draws the faces between those rows. Each path has a date-axis variant that places categories by
 * their parsed values instead of evenly. All state comes from the ChartRenderContext2 argument;
 * after the shapes of a series (clustered) or of the whole stack are drawn, its labels are passed
 * to ChartBarLayout.renderLabels.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.geometry.Span;
import com.aspose.slides.internal.paths.ShapePath;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.runtime.Struct;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.TypeHelper;

/**
 * Stateless holder of static layout routines; it extends Struct only to take part in that
 * value-type copy and equality protocol.
 */
public class BarLayoutHelper extends Struct
{

	/**
	 * Draws every series as a separate strip, visiting series and categories in an order set by
	 * the Y rotation so that series drawn later paint over earlier ones.
	 */
	static void layoutClusteredBars(float depth, double baseline, int count, ChartRenderContext2 ctx)
	{
		// Fewer than two categories cannot form a strip, so nothing is drawn or labelled.
		if (count < 2)
		{
			return;
		}

		final List<SeriesRenderer> series = ctx.getAllSeries();
		final AxisRenderer valueAxis = ctx.getPrimaryCrossAxis();

		// A category axis of type 1 hands off to the date-based layout, which spaces categories by
		// value rather than by index.
		if (ctx.getPrimaryAxis().getAxis().getCategoryAxisType() == 1)
		{
			layoutClusteredDateBars(depth, baseline, ctx);
			return;
		}

		final float fullScale = ctx.getFullScale() / 100f;
		// The gap depth is read as an unsigned 16-bit percentage, so a stored 150 becomes 1.5.
		final float gapDepth = (ctx.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) / 100f;
		final List<LabelLayoutInfo> labelInfoList = new List<LabelLayoutInfo>();
		// Categories sit in the middle of their slots when the axis is between categories or a
		// data table is shown; otherwise they sit on the slot edges.
		final boolean between = ctx.getPrimaryAxis().isAxisBetweenCategories() || ctx.getChart().hasDataTable();
		// Between-categories layouts divide the wall into count slots, edge layouts into count - 1
		// gaps; the ternary keeps the divisor from reaching zero.
		final int steps = between ? count : ((count - 1) == 0) ? 1 : (count - 1);
		final float step = ctx.getFrontWall().getWidth() / steps;
		// Example: wall width 600, count 5, between true gives step 120; full scale 100 gives 1.0
		// and gap depth 150 gives 1.5, so barWidth = 1.0 * 120 / 2.5 = 48.
		float barWidth = (fullScale * step) / (gapDepth + 1);
		List<Span[]> segments = new List<Span[]>();

		// This branch covers rotations in [0,90) and [180,270), and the next covers [90,180) and
		// [270,360); a rotation outside [0,360) matches neither, and nothing is drawn.
		if ((ctx.getClampedRotationY() >= 0 && ctx.getClampedRotationY() < 90) || (ctx.getClampedRotationY() >= 180 && ctx.getClampedRotationY() < 270))
		{
			for (int s = 0; s < series.size(); ++s)
			{
				DataPointFormatter lastPoint = null;
				// With three series the loop visits positions 2, 1, 0; the [180,270) quadrant
				// flips this back to 0, 1, 2.
				int position = series.size() - 1 - s;

				if (ctx.getClampedRotationY() >= 180 && ctx.getClampedRotationY() < 270)
				{
					position = series.size() - 1 - position;
				}

				// A reversed series axis flips the visiting order once more, on top of the
				// rotation flip.
				if (ctx.getSeriesAxis2().getAxis().isPlotOrderReversed())
				{
					position = series.size() - 1 - position;
				}

				final SeriesRenderer singleSeries = series.get_Item(position);
				final int seriesIndex = singleSeries.getIndex();
				List<DataPointFormatter> formatting = singleSeries.getPoints();

				for (int c = 0; c < count; ++c)
				{
					// In the [180,270) quadrant, categories are walked from the last slot to the
					// first, so x moves right to left.
					int index = c;
					if (ctx.getClampedRotationY() >= 180 && ctx.getClampedRotationY() < 270)
					{
						index = count - 1 - index;
					}

					float shift = index * step;
					float x = ctx.getFrontWall().getLeft() + shift;

					if (between)
					{
						x += step / 2f;
					}

					// The reversal is applied after x is fixed: the slot stays where it is, but
					// its data comes from the mirrored point, so with count 4 slot 0 shows point
					// 3.
					if (ctx.getPrimaryAxis().getAxis().isPlotOrderReversed())
					{
						index = count - 1 - index;
					}

					final DataPointFormatter point = formatting.get_Item(index);
					double value = 0;
					// Missing or empty points keep value 0 and do not update lastPoint, whose
					// formatter later fills the whole strip.
					if (point != null && !point.isEmptyPoint())
					{
						value = point.getEffectiveValue();
						lastPoint = point;
					}
					float y = (float)(baseline - value);
					// Example: baseline 0, value 25, axis 0..100, wall height 400 gives y = -25
					// and size = -100; a reversed value axis negates it to 100.
					float size = (y / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue())) * ctx.getFrontWall().getHeight();
					if (ctx.getPrimaryCrossAxis().getAxis().isPlotOrderReversed())
					{
						size = -size;
					}

					final int nextIndex = seriesIndex + 1;
					// Each point adds two shapes in a fixed order, the zero-level shape and then
					// the value shape; applyBevelSegments relies on this even/odd pairing.
					final Span[] segment0 = ChartBarLayout.buildPointShapes(depth, 0f, x, barWidth, nextIndex, series.size(), ctx);
					segments.addItem(segment0);
					final Span[] segment1 = ChartBarLayout.buildPointShapes(depth, size, x, barWidth, nextIndex, series.size(), ctx);
					segments.addItem(segment1);

					if (point != null && !point.isEmptyPoint())
					{
						final Span span = new Span(0, 0);
						float y0;
						float y1;
						// Rotations in [90,270) anchor the label on corner 1 of both shapes,
						// others on corner 0; the label sits at the midpoint between the two
						// shapes.
						if (ctx.getClampedRotationY() >= 90 && ctx.getClampedRotationY() < 270)
						{
							span.setX((segment0[1].getX() + segment1[1].getX()) / 2f);
							y0 = segment0[1].getY();
							y1 = segment1[1].getY();
						}
						else
						{
							span.setX((segment0[0].getX() + segment1[0].getX()) / 2f);
							y0 = segment0[0].getY();
							y1 = segment1[0].getY();
						}
						span.setY((y0 + y1) / 2f);

						labelInfoList.addItem(new LabelLayoutInfo(seriesIndex, index, span.copy()));
					}
					else
					{
						// Empty or missing points still contribute their two shapes with value 0
						// and get no label.
					}
				}
				// The strip is drawn only after all points of the series have been collected,
				// because each face joins two neighbouring points.
				applyBevelSegments(ctx, lastPoint, segments);
				segments.clear();
				// Labels are rendered and the lists cleared per series, so a series drawn later
				// can cover the labels of earlier ones and no point is labelled twice.
				ChartBarLayout.renderLabels(labelInfoList, ctx);
				labelInfoList.clear();
			}
		}
		else if ((ctx.getClampedRotationY() >= 90 && ctx.getClampedRotationY() < 180) || (ctx.getClampedRotationY() >= 270 && ctx.getClampedRotationY() < 360))
		{
			// The [270,360) quadrant walks the series last to first, and [90,180) walks them first
			// to last; the series-axis reversal below then applies as in the first branch.
			for (int s = 0; s < series.size(); ++s)
			{
				DataPointFormatter lastPoint = null;
				int position;
				if (ctx.getClampedRotationY() >= 270 && ctx.getClampedRotationY() < 360)
				{
					position = series.size() - 1 - s;
				}
				else
				{
					position = s;
				}

				if (ctx.getSeriesAxis2().getAxis().isPlotOrderReversed())
				{
					position = series.size() - 1 - position;
				}

				final SeriesRenderer singleSeries = series.get_Item(position);
				final int seriesIndex = singleSeries.getIndex();
				List<DataPointFormatter> formatting = singleSeries.getPoints();
				for (int c = 0; c < count; ++c)
				{
					int index = c;
					// Only the [270,360) quadrant walks categories right to left in this branch.
					if (ctx.getClampedRotationY() >= 270 && ctx.getClampedRotationY() < 360)
					{
						index = count - 1 - index;
					}
					float shift = index * step;
					float x = ctx.getFrontWall().getLeft() + shift;

					if (between)
					{
						x += step / 2f;
					}

					if (ctx.getPrimaryAxis().getAxis().isPlotOrderReversed())
					{
						index = count - 1 - index;
					}

					final DataPointFormatter point = formatting.get_Item(index);
					double value = 0;
					if (point != null && !point.isEmptyPoint())
					{
						value = point.getEffectiveValue();
						lastPoint = point;
					}

					float y = (float)(baseline - value);
					float size = (y / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue())) * ctx.getFrontWall().getHeight();
					if (ctx.getPrimaryCrossAxis().getAxis().isPlotOrderReversed())
					{
						size = -size;
					}

					final int nextIndex = seriesIndex + 1;
					final Span[] segment0 = ChartBarLayout.buildPointShapes(depth, 0f, x, barWidth, nextIndex, series.size(), ctx);
					segments.addItem(segment0);
					final Span[] segment1 = ChartBarLayout.buildPointShapes(depth, size, x, barWidth, nextIndex, series.size(), ctx);
					segments.addItem(segment1);

					if (point != null && !point.isEmptyPoint())
					{
						final Span span = new Span(0, 0);
						if (ctx.getClampedRotationY() >= 90 && ctx.getClampedRotationY() < 270)
						{
							span.setX((segment0[1].getX() + segment1[1].getX()) / 2f);
							span.setY((segment0[1].getY() + segment1[1].getY()) / 2f);
						}
						else
						{
							span.setX((segment0[0].getX() + segment1[0].getX()) / 2f);
							span.setY((segment0[0].getY() + segment1[0].getY()) / 2f);
						}

						labelInfoList.addItem(new LabelLayoutInfo(seriesIndex, index, span.copy()));
					}
				}
				applyBevelSegments(ctx, lastPoint, segments);
				segments.clear();
				ChartBarLayout.renderLabels(labelInfoList, ctx);
				labelInfoList.clear();
			}
		}
	}

	/**
	 * Draws the series as a stack: row 0 is the baseline, and each following row holds the
	 * cumulative level of one series at every category; applyConnectedSeries then joins the rows.
	 */
	static void layoutStackedBars(float depth, double baseline, int count, boolean percentStackedFlag, ChartRenderContext2 ctx)
	{
		// The same two-category minimum as in the clustered layout applies before any drawing.
		if (count < 2)
		{
			return;
		}

		final List series = ctx.getAllSeries();
		final AxisRenderer valueAxis = ctx.getPrimaryCrossAxis();

		// Date category axes go to the stacked date layout, which passes percentStackedFlag
		// through unchanged.
		if (ctx.getPrimaryAxis().getAxis().getCategoryAxisType() == 1)
		{
			layoutStackedDateBars(depth, baseline, percentStackedFlag, ctx);
			return;
		}
		float fullScale = ctx.getFullScale() / 100f;
		final float gapDepth = (ctx.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) / 100f;

		float x;
		float y;
		float barWidth;

		// x is the screen Y of the value-axis zero line. Example: bottom 500, height 400, axis
		// -100..100 gives 500 - 400 + 0.5 * 400 = 300; with axis 0..100 it is 500 when not
		// reversed and 100 when reversed.
		if (!ctx.getPrimaryCrossAxis().getAxis().isPlotOrderReversed())
		{
			x = ctx.getFrontWall().getBottom() - ctx.getFrontWall().getHeight() + (float)valueAxis.getMaxValue() / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * ctx.getFrontWall().getHeight();
		}
		else
		{
			x = ctx.getFrontWall().getBottom() - (float)valueAxis.getMaxValue() / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * ctx.getFrontWall().getHeight();
		}

		final List<LabelLayoutInfo> labelInfoList = new List<LabelLayoutInfo>();
		final boolean between = ctx.getPrimaryAxis().isAxisBetweenCategories() || ctx.getChart().hasDataTable();
		final int steps = between ? count : ((count - 1) == 0) ? 1 : (count - 1);
		final float step = ctx.getFrontWall().getWidth() / steps;
		barWidth = (fullScale * step) / (gapDepth + 1);
		Span[] segments;
		// segmentSets has series.size() + 1 rows, and each row holds one two-corner array per
		// category, in category order.
		List<List<Span[]>> segmentSets = new List<List<Span[]>>();
		final List<Span[]> categories = new List<Span[]>();
		List<Span[]> previousSegments = null;

		// The baseline row is built with depth in the level argument, at the same category centres
		// that the series rows use.
		for (int c = 0; c < count; ++c)
		{
			float centerX = ctx.getFrontWall().getLeft() + c * step;
			if (between)
			{
				centerX += step / 2f;
			}

			categories.addItem(buildSegmentPoints(ctx, centerX, barWidth, depth));
		}

		segmentSets.addItem(categories);
		// formattings[s] ends up holding the last non-empty point of series s, or null if it has
		// none; applyConnectedSeries takes its fills from here.
		final DataPointFormatter[] formattings = new DataPointFormatter[series.size()];

		for (int s = 0; s < series.size(); ++s)
		{
			final SeriesRenderer singleSeries = (SeriesRenderer)series.get_Item(s);
			final int seriesIndex = singleSeries.getIndex();
			final List<DataPointFormatter> formatting = singleSeries.getPoints();
			final List<Span[]> sets = new List<Span[]>();

			// The first series measures its label midpoints against the baseline row.
			if (s == 0)
			{
				previousSegments = categories;
			}

			for (int c = 0; c < count; ++c)
			{
				float centerX = ctx.getFrontWall().getLeft() + c * step;
				if (between)
				{
					centerX += step / 2f;
				}
				// Unlike the clustered layout, the slot position never moves; only the data lookup
				// is mirrored when the category axis is reversed.
				final int index = ctx.getPrimaryAxis().getAxis().isPlotOrderReversed() ? count - 1 - c : c;

				final DataPointFormatter point = formatting.get_Item(index);
				double value = 0;
				// The level is cumulative: an earlier series adds its effective value at the same
				// category whenever its formatter is non-null. An empty point keeps 0 and leaves
				// formattings unchanged.
				if (point != null && !point.isEmptyPoint())
				{
					formattings[s] = point;
					value = point.getEffectiveValue();
					for (int prev = 0; prev < s; ++prev)
					{
						final DataPointFormatter previousFormatting = ((SeriesRenderer)series.get_Item(prev)).getPoints().get_Item(index);
						if (previousFormatting != null)
						{
							value += previousFormatting.getEffectiveValue();
						}
					}
				}

				double sum = 0;
				// The percent base is the sum of the absolute values of every series at this
				// category, including series after s.
				for (int prev = 0; prev < series.size(); ++prev)
				{
					final DataPointFormatter previousFormatting = ((SeriesRenderer)series.get_Item(prev)).getPoints().get_Item(index);
					if (previousFormatting != null)
					{
						sum += MathUtil.abs(previousFormatting.getEffectiveValue());
					}
				}

				if (!percentStackedFlag)
				{
					// Example: values 20 and 30, axis 0..100, height 400; the second series has
					// cumulative 50, so y = 50 / 100 * 400 = 200.
					y = (float)MathUtil.abs(value) / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * ctx.getFrontWall().getHeight();
				}
				else
				{
					// When every value at the category is zero there is no percent base, so this
					// series gets a zero-length shape at the zero line there.
					if (sum == 0)
					{
						y = 0f;
					}
					else
					{
						// Example: with the same values, sum is 50; the first series gets 20 * 100
						// / 50 = 40, so y = 40 / 100 * 400 = 160, and the second gets 100, so y =
						// 400.
						y = (((float)MathUtil.abs(value) * 100.0f) / (float)sum) / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * ctx.getFrontWall().getHeight();
					}
				}
				// On a normal value axis, positive levels are drawn at x - y and others at x + y;
				// a reversed axis swaps the two sides.
				final boolean inverted = ctx.getPrimaryCrossAxis().getAxis().isPlotOrderReversed() ? (value <= 0) : !(value <= 0);
				final float startY = inverted ? x - y : y + x;

				segments = buildSegmentPoints(ctx, centerX, barWidth, startY);
				sets.addItem(segments);

				if (point != null && !point.isEmptyPoint())
				{
					Span span = new Span(0, 0);

					// The label is centred vertically between the previous row and this row at the
					// same category, on the corner chosen by rotation.
					final Span[] previous = previousSegments.get_Item(c);
					if (ctx.getClampedRotationY() >= 90 && ctx.getClampedRotationY() < 270)
					{
						span.setX(segments[1].getX());
						span.setY((previous[1].getY() + segments[1].getY()) / 2f);
					}
					else
					{
						span.setX(segments[0].getX());
						span.setY((previous[0].getY() + segments[0].getY()) / 2f);
					}
					labelInfoList.addItem(new LabelLayoutInfo(seriesIndex, index, span.copy()));
				}
			}

			segmentSets.addItem(sets);
			// The next series measures its label midpoints against this series' row.
			previousSegments = sets;
		}
		// The faces are drawn once for the whole stack, and the labels afterwards, so labels paint
		// over the stack.
		applyConnectedSeries(formattings, segmentSets, ctx);
		ChartBarLayout.renderLabels(labelInfoList, ctx);
	}

	/**
	 * Same ordering and drawing as layoutClusteredBars, but category x positions come from parsed
	 * category values measured in base units.
	 */
	private static void layoutClusteredDateBars(float depth, double baseline, ChartRenderContext2 ctx)
	{
		final List<SeriesRenderer> series = ctx.getAllSeries();
		final AxisRenderer categoryAxis = ctx.getPrimaryAxis();
		final AxisRenderer valueAxis = ctx.getPrimaryCrossAxis();
		final float fullScale = ctx.getFullScale() / 100f;
		final float gapDepth = (ctx.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) / 100f;
		final List<LabelLayoutInfo> labelInfoList = new List<LabelLayoutInfo>();
		// The base unit scale is used both to convert each category value and to measure it from
		// the axis minimum.
		final int scale = categoryAxis.getAxis().getBaseUnitScale();
		final boolean between = ctx.getPrimaryAxis().isAxisBetweenCategories() || ctx.getChart().hasDataTable();
		// The number of slots is the axis's base-unit tick count, not the number of categories, so
		// categories can be spaced unevenly or leave gaps.
		final int steps = ctx.getPrimaryAxis().getBaseUnitTicks();
		final float step = ctx.getFrontWall().getWidth() / steps;
		final float barWidth = (fullScale * step) / (gapDepth + 1);
		List<Span[]> sets = new List<Span[]>();
		// The count is taken from the parsed categories here; the caller's count is not passed in.
		final List<Integer> categories = LabelIndexHelper.parseCategoryValues(ctx.getCategories2(), false);
		final int count = categories.size();

		if ((ctx.getClampedRotationY() >= 0 && ctx.getClampedRotationY() < 90) || (ctx.getClampedRotationY() >= 180 && ctx.getClampedRotationY() < 270))
		{
			for (int s = 0; s < series.size(); ++s)
			{
				DataPointFormatter lastPoint = null;
				int position = series.size() - 1 - s;

				if (ctx.getClampedRotationY() >= 180 && ctx.getClampedRotationY() < 270)
				{
					position = series.size() - 1 - position;
				}

				if (ctx.getSeriesAxis2().getAxis().isPlotOrderReversed())
				{
					position = series.size() - 1 - position;
				}

				final SeriesRenderer singleSeries = series.get_Item(position);
				final int seriesIndex = singleSeries.getIndex();
				final List<DataPointFormatter> formatting = singleSeries.getPoints();

				for (int c = 0; c < count; ++c)
				{
					int index = c;
					if (ctx.getClampedRotationY() >= 180 && ctx.getClampedRotationY() < 270)
					{
						index = count - 1 - index;
					}
					// The slot offset is the category's distance from the axis minimum, as
					// returned by AxisMeasurer.scaled, multiplied by the width of one base unit.
					final float shift = AxisMeasurer.scaled(scale, AxisMeasurer.getUnitValue(scale, categories.get_Item(index).intValue(), false),
						Operators.toDouble(categoryAxis.getMinValue(), 14), false) * step;

					float x = ctx.getFrontWall().getLeft() + shift;

					if (between)
					{
						x += step / 2f;
					}

					if (ctx.getPrimaryAxis().getAxis().isPlotOrderReversed())
					{
						index = count - 1 - index;
					}

					final DataPointFormatter point = formatting.get_Item(index);
					double value = 0;
					if (point != null && !point.isEmptyPoint())
					{
						value = point.getEffectiveValue();
						lastPoint = point;
					}

					float y = (float)(baseline - value);
					float size = (y / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue())) * ctx.getFrontWall().getHeight();
					if (ctx.getPrimaryCrossAxis().getAxis().isPlotOrderReversed())
					{
						size = -size;
					}

					final int nextIndex = seriesIndex + 1;
					final Span[] segment0 = ChartBarLayout.buildPointShapes(depth, 0f, x, barWidth, nextIndex, series.size(), ctx);
					sets.addItem(segment0);
					final Span[] segment1 = ChartBarLayout.buildPointShapes(depth, size, x, barWidth, nextIndex, series.size(), ctx);
					sets.addItem(segment1);

					if (point != null && !point.isEmptyPoint())
					{
						Span span = new Span(0, 0);
						float y0;
						float y1;
						if (ctx.getClampedRotationY() >= 90 && ctx.getClampedRotationY() < 270)
						{
							span.setX((segment0[1].getX() + segment1[1].getX()) / 2f);
							y0 = segment0[1].getY();
							y1 = segment1[1].getY();
						}
						else
						{
							span.setX((segment0[0].getX() + segment1[0].getX()) / 2f);
							y0 = segment0[0].getY();
							y1 = segment1[0].getY();
						}
						span.setY((y0 + y1) / 2f);

						labelInfoList.addItem(new LabelLayoutInfo(seriesIndex, index, span.copy()));
					}
				}
				applyBevelSegments(ctx, lastPoint, sets);
				sets.clear();
				ChartBarLayout.renderLabels(labelInfoList, ctx);
				labelInfoList.clear();
			}
		}
		else if ((ctx.getClampedRotationY() >= 90 && ctx.getClampedRotationY() < 180) || (ctx.getClampedRotationY() >= 270 && ctx.getClampedRotationY() < 360))
		{
			for (int s = 0; s < series.size(); ++s)
			{
				DataPointFormatter lastPoint = null;
				int position;
				if (ctx.getClampedRotationY() >= 270 && ctx.getClampedRotationY() < 360)
				{
					position = series.size() - 1 - s;
				}
				else
				{
					position = s;
				}

				if (ctx.getSeriesAxis2().getAxis().isPlotOrderReversed())
				{
					position = series.size() - 1 - position;
				}

				final SeriesRenderer singleSeries = series.get_Item(position);
				final int seriesIndex = singleSeries.getIndex();
				final List<DataPointFormatter> formatting = singleSeries.getPoints();
				for (int c = 0; c < count; ++c)
				{
					int index = c;
					if (ctx.getClampedRotationY() >= 270 && ctx.getClampedRotationY() < 360)
					{
						index = count - 1 - index;
					}
					final float shift = AxisMeasurer.scaled(scale, AxisMeasurer.getUnitValue(scale, categories.get_Item(index).intValue(), false),
						Operators.toDouble(categoryAxis.getMinValue(), 14), false) * step;
					float x = ctx.getFrontWall().getLeft() + shift;

					if (between)
					{
						x += step / 2f;
					}

					if (ctx.getPrimaryAxis().getAxis().isPlotOrderReversed())
					{
						index = count - 1 - index;
					}

					final DataPointFormatter point = formatting.get_Item(index);
					double value = 0;
					if (point != null && !point.isEmptyPoint())
					{
						value = point.getEffectiveValue();
						lastPoint = point;
					}

					float y = (float)(baseline - value);
					float size = (y / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue())) * ctx.getFrontWall().getHeight();
					if (ctx.getPrimaryCrossAxis().getAxis().isPlotOrderReversed())
					{
						size = -size;
					}

					final int nextIndex = seriesIndex + 1;
					final Span[] segment0 = ChartBarLayout.buildPointShapes(depth, 0f, x, barWidth, nextIndex, series.size(), ctx);
					sets.addItem(segment0);
					final Span[] segment1 = ChartBarLayout.buildPointShapes(depth, size, x, barWidth, nextIndex, series.size(), ctx);
					sets.addItem(segment1);

					if (point != null && !point.isEmptyPoint())
					{
						final Span span = new Span(0, 0);
						if (ctx.getClampedRotationY() >= 90 && ctx.getClampedRotationY() < 270)
						{
							span.setX((segment0[1].getX() + segment1[1].getX()) / 2f);
							span.setY((segment0[1].getY() + segment1[1].getY()) / 2f);
						}
						else
						{
							span.setX((segment0[0].getX() + segment1[0].getX()) / 2f);
							span.setY((segment0[0].getY() + segment1[0].getY()) / 2f);
						}

						labelInfoList.addItem(new LabelLayoutInfo(seriesIndex, index, span.copy()));
					}
				}
				applyBevelSegments(ctx, lastPoint, sets);
				sets.clear();
				ChartBarLayout.renderLabels(labelInfoList, ctx);
				labelInfoList.clear();
			}
		}
	}

	/**
	 * Stacked layout for date category axes: it matches layoutStackedBars except for x placement
	 * and has no two-category guard of its own.
	 */
	static void layoutStackedDateBars(float depth, double baseline, boolean percentStacked, ChartRenderContext2 ctx)
	{
		final List series = ctx.getAllSeries();
		final AxisRenderer valueAxis = ctx.getPrimaryCrossAxis();
		final AxisRenderer categoryAxis = ctx.getPrimaryAxis();
		final float fullScale = ctx.getFullScale() / 100f;
		final float gapDepth = (ctx.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) / 100f;
		float x;
		float y;
		float barWidth;

		if (!ctx.getPrimaryCrossAxis().getAxis().isPlotOrderReversed())
		{
			x = ctx.getFrontWall().getBottom() - ctx.getFrontWall().getHeight() + (float)valueAxis.getMaxValue() / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * ctx.getFrontWall().getHeight();
		}
		else
		{
			x = ctx.getFrontWall().getBottom() - (float)valueAxis.getMaxValue() / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * ctx.getFrontWall().getHeight();
		}

		final List<LabelLayoutInfo> labelInfoList = new List<LabelLayoutInfo>();
		final int scale = categoryAxis.getAxis().getBaseUnitScale();
		final boolean between = ctx.getPrimaryAxis().isAxisBetweenCategories() || ctx.getChart().hasDataTable();
		final int steps = ctx.getPrimaryAxis().getBaseUnitTicks();
		final float step = ctx.getFrontWall().getWidth() / steps;
		barWidth = (fullScale * step) / (gapDepth + 1);

		// Category values are parsed again, so count here can differ from the count the caller
		// checked.
		final List<Integer> categories = LabelIndexHelper.parseCategoryValues(ctx.getCategories2(), false);
		final int count = categories.size();
		final List segmentSets = new List();

		List segments = new List();
		Span[] segment;

		for (int c = 0; c < count; ++c)
		{
			final float shift = AxisMeasurer.scaled(scale, AxisMeasurer.getUnitValue(scale, categories.get_Item(c).intValue(), false),
				Operators.toDouble(categoryAxis.getMinValue(), 14), false) * step;
			float centerX = ctx.getFrontWall().getLeft() + shift;
			if (between)
			{
				centerX += step / 2f;
			}
			segment = buildSegmentPoints(ctx, centerX, barWidth, depth);
			segments.addItem(segment);
		}

		segmentSets.addItem(segments);
		final DataPointFormatter[] formattings = new DataPointFormatter[series.size()];
		List sets = null;

		for (int s = 0; s < series.size(); ++s)
		{
			final SeriesRenderer singleSeries = (SeriesRenderer) series.get_Item(s);
			final int seriesIndex = singleSeries.getIndex();
			final List<DataPointFormatter> formatting = singleSeries.getPoints();
			// The row built for the previous series is kept so that this series can measure its
			// label midpoints against it.
			final List previousSets = sets;
			sets = new List();
			// the first series stacks on the category baseline, later ones on the previous series
			final List savedSegments = segments;
			if (s != 0)
			{
				segments = previousSets;
			}

			for (int c = 0; c < count; ++c)
			{
				final float shift = AxisMeasurer.scaled(scale, AxisMeasurer.getUnitValue(scale, categories.get_Item(c).intValue(), false),
					Operators.toDouble(categoryAxis.getMinValue(), 14), false) * step;
				float centerX = ctx.getFrontWall().getLeft() + shift;
				if (between)
				{
					centerX += step / 2f;
				}
				// Slots stay in parsed order; only the data lookup is mirrored on a reversed
				// category axis.
				final int index = ctx.getPrimaryAxis().getAxis().isPlotOrderReversed() ? count - 1 - c : c;

				final DataPointFormatter point = formatting.get_Item(index);
				double value = 0;
				if (point != null && !point.isEmptyPoint())
				{
					formattings[s] = point;
					value = point.getEffectiveValue();
					for (int prev = 0; prev < s; ++prev)
					{
						final DataPointFormatter previousFormatting = ((SeriesRenderer)series.get_Item(prev)).getPoints().get_Item(index);
						if (previousFormatting != null)
						{
							value += previousFormatting.getEffectiveValue();
						}
					}
				}

				double sum = 0;
				for (int prev = 0; prev < series.size(); ++prev)
				{
					final DataPointFormatter previousFormatting = ((SeriesRenderer)series.get_Item(prev)).getPoints().get_Item(index);
					if (previousFormatting != null)
					{
						sum += MathUtil.abs(previousFormatting.getEffectiveValue());
					}
				}

				if (!percentStacked)
				{
					y = (float)MathUtil.abs(value) / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * ctx.getFrontWall().getHeight();
				}
				else
				{
					if (sum == 0)
					{
						y = 0f;
					}
					else
					{
						// The same percent formula as the non-date layout, with the wall height
						// factored out first.
						y = ctx.getFrontWall().getHeight() * ((((float)MathUtil.abs(value) * 100.0f) / (float)sum) / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()));
					}
				}
				final boolean inverted = ctx.getPrimaryCrossAxis().getAxis().isPlotOrderReversed() ? (value <= 0) : !(value <= 0);
				final float startY = inverted ? x - y : x + y;

				final Span[] set = buildSegmentPoints(ctx, centerX, barWidth, startY);
				sets.addItem(set);

				if (point != null && !point.isEmptyPoint())
				{
					final Span span = new Span(0, 0);
					final Span[] previous = Operators.castTo(segments.get_Item(c), Span[].class);
					if (ctx.getClampedRotationY() >= 90 && ctx.getClampedRotationY() < 270)
					{
						span.setX(set[1].getX());
						span.setY((previous[1].getY() + set[1].getY()) / 2f);
					}
					else
					{
						span.setX(set[0].getX());
						span.setY((previous[0].getY() + set[0].getY()) / 2f);
					}
					labelInfoList.addItem(new LabelLayoutInfo(seriesIndex, index, span.copy()));
				}
			}

			segmentSets.addItem(sets);
			// segments is restored to the baseline row, so the swap above always starts from the
			// same state.
			segments = savedSegments;
		}
		applyConnectedSeries(formattings, segmentSets, ctx);
		ChartBarLayout.renderLabels(labelInfoList, ctx);
	}

	/**
	 * Joins one series' points into a strip. segments must alternate the zero-level shape and the
	 * value shape for each point; formatting supplies fill and outline for every face.
	 */
	private static void applyBevelSegments(ChartRenderContext2 ctx, DataPointFormatter formatting, List<Span[]> segments)
	{
		// Fewer than two points (four shapes), or a series with no non-empty point, draws nothing.
		if (segments.size() < 4 || formatting == null)
		{
			return;
		}
		// dims is the number of points, because every point contributed two shapes.
		final int dims = segments.size() / 2;
		final Span[] frontLeft = (Span[]) ArrayBase.unwrap(ArrayBase.createInstance(Operators.typeOf(Span.class), dims));
		final Span[] frontRight = (Span[]) ArrayBase.unwrap(ArrayBase.createInstance(Operators.typeOf(Span.class), dims));
		final Span[] backLeft = (Span[]) ArrayBase.unwrap(ArrayBase.createInstance(Operators.typeOf(Span.class), dims));
		final Span[] backRight = (Span[]) ArrayBase.unwrap(ArrayBase.createInstance(Operators.typeOf(Span.class), dims));

		// Spreads the pairs into four parallel arrays: frontLeft and frontRight hold the
		// zero-level corners of each point, backLeft and backRight its value-level corners.
		for (int s = 0; s < segments.size(); s += 2)
		{
			final Span[] segment0 = segments.get_Item(s);
			final Span[] segment1 = segments.get_Item(s + 1);
			segment0[0].linkTo(frontLeft[s / 2]);
			segment0[1].linkTo(frontRight[s / 2]);
			segment1[0].linkTo(backLeft[s / 2]);
			segment1[1].linkTo(backRight[s / 2]);
		}

		// Each neighbouring pair of points (dim, c) gets its faces drawn here; the top surface is
		// drawn once after the loop.
		for (int c = 1; c < dims; ++c)
		{
			final Span[] quadrilateral = (Span[]) ArrayBase.unwrap(ArrayBase.createInstance(Operators.typeOf(Span.class), 8));
			final Span span0 = new Span();
			final Span span1 = new Span();
			final Span[] crossing0 = new Span[]{span0};
			final int dim = c - 1;

			// Checks whether the zero-level edge and the value edge on the corner-0 side cross
			// strictly between the two points, which happens when the value crosses zero.
			final boolean connectedTop = intersectSegments(
				frontLeft[dim].copy(),
				frontLeft[c].copy(),
				backLeft[dim].copy(),
				backLeft[c].copy(),
				crossing0);
			crossing0[0].linkTo(span0);
			// On a crossing, the segment is split at span0 (corner 0 side) and span1 (corner 1
			// side) into two pieces that meet at the crossing.
			if (connectedTop)
			{
				final Span[] crossing1 = new Span[]{span1};
				final boolean connectedBottom = intersectSegments(
					frontRight[dim].copy(),
					frontRight[c].copy(),
					backRight[dim].copy(),
					backRight[c].copy(),
					crossing1);

				crossing1[0].linkTo(span1);

				// If only the corner-0 edges cross and the corner-1 edges do not, this pair of
				// points gets no faces.
				if (connectedBottom)
				{
					// First piece: from point dim to the crossing; slots 0..3 hold the zero-level
					// face and slots 4..7 the value face.
					frontLeft[dim].linkTo(quadrilateral[0]);
					span0.linkTo(quadrilateral[1]);
					span1.linkTo(quadrilateral[2]);
					frontRight[dim].linkTo(quadrilateral[3]);
					backLeft[dim].linkTo(quadrilateral[4]);
					span0.linkTo(quadrilateral[5]);
					span1.linkTo(quadrilateral[6]);
					backRight[dim].linkTo(quadrilateral[7]);

					applyBevelFaces(ctx, formatting, quadrilateral);

					// Second piece: from the crossing to point c, reusing the same array after the
					// first piece has been drawn.
					span0.linkTo(quadrilateral[0]);
					frontLeft[c].linkTo(quadrilateral[1]);
					frontRight[c].linkTo(quadrilateral[2]);
					span1.linkTo(quadrilateral[3]);
					span0.linkTo(quadrilateral[4]);
					backLeft[c].linkTo(quadrilateral[5]);
					backRight[c].linkTo(quadrilateral[6]);
					span1.linkTo(quadrilateral[7]);
					applyBevelFaces(ctx, formatting, quadrilateral);
				}
			}
			else
			{
				// Without a crossing, one eight-corner piece covers the whole step from point dim
				// to point c.
				frontLeft[dim].linkTo(quadrilateral[0]);
				frontLeft[c].linkTo(quadrilateral[1]);
				frontRight[c].linkTo(quadrilateral[2]);
				frontRight[dim].linkTo(quadrilateral[3]);
				backLeft[dim].linkTo(quadrilateral[4]);
				backLeft[c].linkTo(quadrilateral[5]);
				backRight[c].linkTo(quadrilateral[6]);
				backRight[dim].linkTo(quadrilateral[7]);

				applyBevelFaces(ctx, formatting, quadrilateral);
			}
		}
		// Drawn last, so the top surface paints over the side faces drawn in the loop.
		applyBevelTopFace(ctx, formatting, frontLeft, frontRight, backLeft, backRight);
	}

	/**
	 * Draws one piece described by eight corners: slots 0..3 form one four-point face, slots 4..7
	 * the other, and slots 1,2,6,5 the side face that joins them.
	 */
	private static void applyBevelFaces(ChartRenderContext2 ctx, DataPointFormatter formatting, Span[] quadrilateral)
	{
		ShapePath path = new ShapePath();
		path.setPoints(quadrilateral);
		// Compares the two four-point faces by summed Y to decide which one is drawn first and
		// ends up covered by the other.
		boolean largerDimension = (quadrilateral[0].getY() + quadrilateral[1].getY() + quadrilateral[2].getY() + quadrilateral[3].getY()) >
			(quadrilateral[4].getY() + quadrilateral[5].getY() + quadrilateral[6].getY() + quadrilateral[7].getY());

		ShapePath face;
		ShapePath path2;
		// With secondary category levels the face with the larger summed Y is drawn first; without
		// them the order is reversed.
		if (ctx.getSecondaryCategoryLevels() > 0)
		{
			if (largerDimension)
			{
				path2 = new ShapePath();
				path2.setPoints(new Span[]{quadrilateral[0], quadrilateral[1], quadrilateral[2], quadrilateral[3]});
				formatting.drawFilled(path2, 0.6666667f);
				formatting.drawShape(path2);
				face = new ShapePath();
				face.setPoints(new Span[]{quadrilateral[4], quadrilateral[5], quadrilateral[6], quadrilateral[7]});
			}
			else
			{
				path2 = new ShapePath();
				path2.setPoints(new Span[]{quadrilateral[4], quadrilateral[5], quadrilateral[6], quadrilateral[7]});
				formatting.drawFilled(path2, 0.6666667f);
				formatting.drawShape(path2);

				face = new ShapePath();
				face.setPoints(new Span[]{quadrilateral[0], quadrilateral[1], quadrilateral[2], quadrilateral[3]});
			}
		}
		else
		{
			if (largerDimension)
			{
				path2 = new ShapePath();
				path2.setPoints(new Span[]{quadrilateral[4], quadrilateral[5], quadrilateral[6], quadrilateral[7]});
				formatting.drawFilled(path2, 0.6666667f);
				formatting.drawShape(path2);

				face = new ShapePath();
				face.setPoints(new Span[]{quadrilateral[0], quadrilateral[1], quadrilateral[2], quadrilateral[3]});
			}
			else
			{
				path2 = new ShapePath();
				path2.setPoints(new Span[]{quadrilateral[0], quadrilateral[1], quadrilateral[2], quadrilateral[3]});
				formatting.drawFilled(path2, 0.6666667f);
				formatting.drawShape(path2);

				face = new ShapePath();
				face.setPoints(new Span[]{quadrilateral[4], quadrilateral[5], quadrilateral[6], quadrilateral[7]});
			}
		}
		// The face drawn second uses the same 0.6666667 fill argument, so only draw order
		// separates the two faces.
		formatting.drawFilled(face, 0.6666667f);
		formatting.drawShape(face);

		// Every branch chooses the same four corners; only a rotation above 360 returns without
		// drawing the side face.
		if (ctx.getClampedRotationY() > 90 && ctx.getClampedRotationY() != 360)
		{
			if (ctx.getClampedRotationY() > 90 && ctx.getClampedRotationY() <= 180)
			{
				face = new ShapePath();
				face.setPoints(new Span[]{quadrilateral[1], quadrilateral[2], quadrilateral[6], quadrilateral[5]});
			}
			else if (ctx.getClampedRotationY() > 180 && ctx.getClampedRotationY() <= 270)
			{
				face = new ShapePath();
				face.setPoints(new Span[]{quadrilateral[1], quadrilateral[2], quadrilateral[6], quadrilateral[5]});
			}
			else if (ctx.getClampedRotationY() > 270 && ctx.getClampedRotationY() < 360)
			{
				face = new ShapePath();
				face.setPoints(new Span[]{quadrilateral[1], quadrilateral[2], quadrilateral[6], quadrilateral[5]});
			}
			else
			{
				return;
			}
		}
		else
		{
			face = new ShapePath();
			face.setPoints(new Span[]{quadrilateral[1], quadrilateral[2], quadrilateral[6], quadrilateral[5]});
		}

		// The side face is filled with argument 0.5, unlike the two main faces.
		formatting.drawFilled(face, 0.5f);
		formatting.drawShape(face);
	}

	/**
	 * Draws the strip's top surface as one polygon, running forward along one row of corners and
	 * back along the other. Example with three points: left corners, left corners, left corners,
	 * then back-left 2, 1, 0.
	 */
	private static void applyBevelTopFace(ChartRenderContext2 ctx, DataPointFormatter formatting, Span[] frontLeft, Span[] frontRight, Span[] backLeft, Span[] backRight)
	{
		ShapePath path;
		int s = 0;
		// Rotations in (90,270] use the corner-1 arrays, rotations up to 90 or in (270,360] use
		// the corner-0 arrays, and rotations above 360 draw nothing.
		if (ctx.getClampedRotationY() > 90 && ctx.getClampedRotationY() != 360 && (ctx.getClampedRotationY() <= 270 || ctx.getClampedRotationY() >= 360))
		{
			if ((ctx.getClampedRotationY() > 90 && ctx.getClampedRotationY() <= 180) || (ctx.getClampedRotationY() > 180 && ctx.getClampedRotationY() <= 270))
			{
				// The polygon has twice as many corners as points; the second row is written from
				// the end so the outline closes without crossing itself.
				final Span[] set = (Span[]) ArrayBase.unwrap(ArrayBase.createInstance(Operators.typeOf(Span.class), frontRight.length * 2));

				for (; s < frontRight.length; ++s)
				{
					frontRight[s].linkTo(set[s]);
					backRight[s].linkTo(set[set.length - 1 - s]);
				}

				path = new ShapePath();
				path.setPoints(set);
			}
			else
			{
				return;
			}
		}
		else
		{
			final Span[] set = (Span[]) ArrayBase.unwrap(ArrayBase.createInstance(Operators.typeOf(Span.class), frontLeft.length * 2));

			for (; s < frontLeft.length; ++s)
			{
				frontLeft[s].linkTo(set[s]);
				backLeft[s].linkTo(set[set.length - 1 - s]);
			}

			path = new ShapePath();
			path.setPoints(set);
		}
		// fillPath takes no shading argument, unlike the side faces drawn with drawFilled.
		formatting.fillPath(path);
		formatting.drawShape(path);
	}

	/**
	 * Draws the stack: faces between the baseline and the top row, an end cap between consecutive
	 * rows, and a surface spanning all categories for each series. Index i of formatting matches
	 * row i + 1 of segmentSets.
	 */
	private static void applyConnectedSeries(DataPointFormatter[] formatting, List<List<Span[]>> segmentSets, ChartRenderContext2 ctx)
	{
		Span[] segment = null;
		// With only the baseline row there is no series to draw.
		if (segmentSets.size() < 2)
		{
			return;
		}

		// sets0 is the baseline row and sets1 the top row of the stack, the last series.
		final List<Span[]> sets0 = segmentSets.get_Item(0);
		List<Span[]> sets1;

		if (segmentSets.size() >= 2)
		{
			sets1 = segmentSets.get_Item(segmentSets.size() - 1);
		}
		else
		{
			return;
		}

		// One face is drawn for each pair of neighbouring categories (c - 1, c).
		for (int c = 1; c < sets0.size(); ++c)
		{
			if (ctx.getSecondaryCategoryLevels() >= 0)
			{
				// formatting index size - 2 is the last series, because segmentSets has one extra
				// baseline row.
				final DataPointFormatter formatting0 = formatting[segmentSets.size() - 2];
				final Span[][] crossingOutput = new Span[][]{segment};
				// segment receives two crossing points, one between the corner-0 edges and one
				// between the corner-1 edges of the top and baseline rows; only the corner-0
				// result decides crossing.
				boolean crossing = resolveCrossing(sets1, sets0, c, crossingOutput);
				segment = crossingOutput[0];

				ShapePath path;
				// On a normal value axis, the face from the top row is drawn only where the top
				// row lies at a smaller Y than the baseline at both categories; otherwise this
				// category gap is skipped.
				if (!ctx.getPrimaryCrossAxis().getAxis().isPlotOrderReversed())
				{
					if (isClearOfBoundary(sets1, sets0, c))
					{
						final List<Span[]> frontRow = segmentSets.get_Item(segmentSets.size() - 1);
						final Span[] quadrilateral = (Span[]) ArrayBase.unwrap(ArrayBase.createInstance(Operators.typeOf(Span.class), 4));
						final Span[] previousRow = Operators.castTo(frontRow.get_Item(c - 1), Span[].class);
						previousRow[0].linkTo(quadrilateral[0]);
						previousRow[1].linkTo(quadrilateral[1]);
						frontRow.get_Item(c)[1].linkTo(quadrilateral[2]);
						frontRow.get_Item(c)[0].linkTo(quadrilateral[3]);

						path = new ShapePath();
						path.setPoints(quadrilateral);

					}
					else
					{
						continue;
					}
				}
				else
				{
					// On a reversed axis, faces are drawn only where the top row and the baseline
					// cross between the categories, split into two quadrilaterals at the crossing.
					if (crossing)
					{
						final List<Span[]> frontRow = segmentSets.get_Item(segmentSets.size() - 1);
						final Span[] quadrilateral = (Span[]) ArrayBase.unwrap(ArrayBase.createInstance(Operators.typeOf(Span.class), 4));

						final Span[] span0 = frontRow.get_Item(c - 1);
						// The first piece reaches from category c - 1 to the crossing. It takes
						// the baseline corners when the crossing's Y is at least the top row's Y
						// there, and the top row's corners otherwise.
						if (segment[0].getY() >= span0[0].getY())
						{
							final Span[] span1 = sets0.get_Item(c - 1);
							span1[0].linkTo(quadrilateral[0]);
							span1[1].linkTo(quadrilateral[1]);
							segment[1].linkTo(quadrilateral[2]);
							segment[0].linkTo(quadrilateral[3]);
							path = new ShapePath();
						}
						else
						{
							span0[0].linkTo(quadrilateral[0]);
							span0[1].linkTo(quadrilateral[1]);
							segment[1].linkTo(quadrilateral[2]);
							segment[0].linkTo(quadrilateral[3]);
							path = new ShapePath();
						}
						path.setPoints(quadrilateral);

						formatting0.drawFilled(path, 0.6666667f);
						formatting0.drawShape(path);

						// The second piece, drawn after the common block below, uses the same rule
						// at category c.
						final Span[] span1 = frontRow.get_Item(c);
						if (segment[0].getY() >= span1[0].getY())
						{
							final Span[] span2 = sets0.get_Item(c);
							span2[0].linkTo(quadrilateral[0]);
							span2[1].linkTo(quadrilateral[1]);
							segment[1].linkTo(quadrilateral[2]);
							segment[0].linkTo(quadrilateral[3]);
							path = new ShapePath();
						}
						else
						{
							span1[0].linkTo(quadrilateral[0]);
							span1[1].linkTo(quadrilateral[1]);
							segment[1].linkTo(quadrilateral[2]);
							segment[0].linkTo(quadrilateral[3]);
							path = new ShapePath();
						}
						path.setPoints(quadrilateral);
					}
					else
					{
						continue;
					}
				}
				// This draw serves both the single face of the normal axis and the second piece of
				// the reversed axis.
				formatting0.drawFilled(path, 0.6666667f);
				formatting0.drawShape(path);
			}
		}

		// Closes each series' band at one end: between the row below and the series' own row, at
		// the last category for rotations up to 180 and the first category otherwise.
		for (int s = 1; s < segmentSets.size(); ++s)
		{
			DataPointFormatter formatting0 = formatting[s - 1];
			List<Span[]> frontSegments = segmentSets.get_Item(s - 1);
			List<Span[]> backSegments = segmentSets.get_Item(s);

			final Span[] front;
			final Span[] back;
			if (ctx.getClampedRotationY() <= 180)
			{
				front = frontSegments.get_Item(frontSegments.size() - 1);
				back = backSegments.get_Item(backSegments.size() - 1);
			}
			else
			{
				front = frontSegments.get_Item(0);
				back = backSegments.get_Item(0);
			}
			final ShapePath path = new ShapePath();
			path.setPoints(new Span[]{front[0], front[1], back[1], back[0]});
			formatting0.drawFilled(path, 0.5f);
			formatting0.drawShape(path);
		}

		// For each series, fills the surface across all categories between the row below and its
		// own row, as one polygon that runs forward along the lower row and back along the upper
		// one.
		for (int c = 1; c < segmentSets.size(); ++c)
		{
			DataPointFormatter formatting0 = formatting[c - 1];
			final List<Span[]> frontSegments = segmentSets.get_Item(c - 1);
			final List<Span[]> backSegments = segmentSets.get_Item(c);
			final Span[] set = (Span[]) ArrayBase.unwrap(ArrayBase.createInstance(Operators.typeOf(Span.class), backSegments.size() * 2));
			// The same rotation rule as applyBevelTopFace picks corner 1 or corner 0 of each
			// category.
			boolean horizontal = ctx.getClampedRotationY() > 90 && ctx.getClampedRotationY() != 360 && (ctx.getClampedRotationY() <= 270 || ctx.getClampedRotationY() >= 360);

			for (int p = 0; p < frontSegments.size(); ++p)
			{
				final Span[] leftProjection = frontSegments.get_Item(p);
				final Span[] rightProjection = backSegments.get_Item(p);
				if (horizontal)
				{
					leftProjection[1].linkTo(set[p]);
					rightProjection[1].linkTo(set[set.length - p - 1]);
				}
				else
				{
					leftProjection[0].linkTo(set[p]);
					rightProjection[0].linkTo(set[set.length - p - 1]);
				}
			}

			final ShapePath path = new ShapePath();
			path.setPoints(set);
			formatting0.fillPath(path);
			formatting0.drawShape(path);
		}
	}

	/**
	 * True when front lies at a smaller Y than back at both pos - 1 and pos, comparing corner 0
	 * only; pos must be at least 1.
	 */
	private static boolean isClearOfBoundary(List<Span[]> front, List<Span[]> back, int pos)
	{
		final Span[] span0 = front.get_Item(pos - 1);
		final Span[] set0 = new Span[]{span0[0].copy()};

		final Span[] span1 = front.get_Item(pos);
		final Span[] set1 = new Span[]{span1[0].copy()};

		final Span[] span2 = back.get_Item(pos - 1);
		final Span[] set2 = new Span[]{span2[0].copy()};

		final Span[] span3 = back.get_Item(pos);
		final Span[] set3 = new Span[]{span3[0].copy()};

		return set0[0].getY() < set2[0].getY() && set1[0].getY() < set3[0].getY();
	}

	/**
	 * Intersects the corner-0 edges of front and back between pos - 1 and pos, then the corner-1
	 * edges, and returns the two crossings in output[0]. Only the corner-0 result is returned.
	 */
	private static boolean resolveCrossing(List<Span[]> front, List<Span[]> back, int pos, Span[][] output)
	{
		final int previous = pos - 1;
		final Span pointA0 = front.get_Item(previous)[0].copy();
		final Span pointA1 = front.get_Item(pos)[0].copy();
		final Span pointB0 = back.get_Item(previous)[0].copy();
		final Span pointB1 = back.get_Item(pos)[0].copy();

		Span span0b = new Span();
		Span span1b = new Span();

		final Span[] crossing0 = new Span[]{span0b};
		// Copies are passed in so that intersectSegments cannot change the row points.
		boolean crossing = intersectSegments(pointA0.copy(), pointA1.copy(), pointB0.copy(), pointB1.copy(), crossing0);
		crossing0[0].linkTo(span0b);

		// linkTo loads the corner-1 points into the same four point objects, so the second
		// intersection works on the corner-1 edges.
		front.get_Item(previous)[1].linkTo(pointA0);
		front.get_Item(pos)[1].linkTo(pointA1);
		back.get_Item(previous)[1].linkTo(pointB0);
		back.get_Item(pos)[1].linkTo(pointB1);
		final Span[] crossing1 = new Span[]{span1b};
		intersectSegments(pointA0.copy(), pointA1.copy(), pointB0.copy(), pointB1.copy(), crossing1);
		crossing1[0].linkTo(span1b);
		// output[0][0] holds the corner-0 crossing and output[0][1] the corner-1 crossing; a
		// failed intersection leaves that entry at (0,0).
		output[0] = (Span[]) ArrayBase.unwrap(ArrayBase.createInstance(Operators.typeOf(Span.class), 2));
		span0b.linkTo(output[0][0]);
		span1b.linkTo(output[0][1]);
		return crossing;
	}

	/**
	 * Intersects the line through pointA0/pointA1 with the line through pointB0/pointB1;
	 * the crossing point is written to output[0].
	 */
	private static boolean intersectSegments(Span pointA0, Span pointA1, Span pointB0, Span pointB1, Span[] output)
	{
		// output is set before any early return, so callers always receive a point, which is (0,0)
		// on failure.
		output[0] = new Span(0f, 0f);
		// Vertical lines have no finite slope and are reported as not crossing.
		if (pointA0.getX() == pointA1.getX() || pointB0.getX() == pointB1.getX())
		{
			return false;
		}

		final float slope0 = (pointA0.getY() - pointA1.getY()) / (pointA0.getX() - pointA1.getX());
		final float offset0 = pointA0.getY() - pointA0.getX() * slope0;
		final float slope1 = (pointB0.getY() - pointB1.getY()) / (pointB0.getX() - pointB1.getX());
		final float offset1 = pointB0.getY() - pointB0.getX() * slope1;

		// Parallel lines have no single crossing point.
		if (slope0 == slope1)
		{
			return false;
		}

		// Example: A from (0,0) to (10,10) and B from (0,10) to (10,0) give slopes 1 and -1 and
		// offsets 0 and 10, so x = 10 / 2 = 5 and y = 5.
		output[0].setX((offset1 - offset0) / (slope0 - slope1));
		output[0].setY(slope0 * output[0].getX() + offset0);

		// The crossing counts only when its X lies strictly inside both X ranges and both lines
		// run in the same X direction; the example above returns true, but an end point counts as
		// outside.
		return pointA0.getX() < output[0].getX() && pointA1.getX() > output[0].getX() && pointB0.getX() < output[0].getX() && pointB1.getX() > output[0].getX() ||
			pointA0.getX() > output[0].getX() && pointA1.getX() < output[0].getX() && pointB0.getX() > output[0].getX() && pointB1.getX() < output[0].getX();
	}

	/**
	 * Builds the two corners of one category at level baseline. Example: wall cross position 300
	 * and position 260 give xth = 80 with prism kinds 0 and 3; position 340 gives the same 80 with
	 * kinds 1 and 2.
	 */
	private static Span[] buildSegmentPoints(ChartRenderContext2 ctx, float position, float width, float baseline)
	{
		final Span[] output = (Span[]) ArrayBase.unwrap(ArrayBase.createInstance(Operators.typeOf(Span.class), 2));
		final float wallLeft = ctx.getFrontWall().getCrossPosition();
		// The side of the wall cross position that the category falls on decides which pair of
		// prism kinds is used; the offset is twice the distance either way.
		if (position <= wallLeft)
		{
			final float xth = (wallLeft - position) * 2;
			ChartBarLayout.buildPrism(ctx, baseline, xth, width, 0).linkTo(output[0]);
			ChartBarLayout.buildPrism(ctx, baseline, xth, width, 3).linkTo(output[1]);
		}
		else
		{
			final float xth = (position - wallLeft) * 2;
			ChartBarLayout.buildPrism(ctx, baseline, xth, width, 1).linkTo(output[0]);
			ChartBarLayout.buildPrism(ctx, baseline, xth, width, 2).linkTo(output[1]);
		}
		return output;
	}

	/**
	 * With no fields to compare, any two instances are equal.
	 */
	private boolean equalsOther(BarLayoutHelper other)
	{
		return true;
	}

	@Override
	public Object Clone()
	{
		return createCopy();
	}

	@Override
	public void CloneTo(Object target)
	{
		copyTo((BarLayoutHelper)target);
	}

	@Override
	public Object clone()
	{
		return createCopy();
	}

	/**
	 * Returns a new instance; because copyTo has nothing to copy, it is indistinguishable from any
	 * other.
	 */
	public BarLayoutHelper createCopy()
	{
		final BarLayoutHelper retval = new BarLayoutHelper();
		copyTo(retval);
		return retval;
	}

	/**
	 * The struct has no fields, so there is nothing to transfer.
	 */
	public void copyTo(BarLayoutHelper target)
	{

	}

	/**
	 * Rejects null and non-BarLayoutHelper objects, and otherwise defers to equalsOther, which
	 * accepts every instance.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (TypeHelper.referenceEquals(null, obj))
		{
			return false;
		}
		if (TypeHelper.referenceEquals(this, obj))
		{
			return true;
		}
		if (!(obj instanceof BarLayoutHelper))
		{
			return false;
		}
		return equalsOther((BarLayoutHelper)obj);
	}
}
