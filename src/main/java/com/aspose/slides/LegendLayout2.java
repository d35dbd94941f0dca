/*
 * Computes the size and position of a chart legend box and draws its entries, each a symbol
 * followed by text. The measure methods turn text metrics of legend entries, series names or
 * category labels into a box size, capped against the chart size. The positionLegend methods place
 * that box against a chart edge chosen by the legend position and shrink the plot rectangle passed
 * in out[0]. layoutLegendRows and layoutLegendEntries then draw into the box. The box lives in the
 * shared legendFormat.constantFill of the context's legend layout, so a positioning step, or
 * updateLegendPosition for a manual position, must run before drawing.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * Has no instance fields; all layout work is done by static methods that read and write state held
 * in ChartRenderContext2, and the copy, clone and equals members only satisfy the Struct base.
 */
public class LegendLayout2 extends com.aspose.slides.internal.runtime.Struct
{
	/**
	 * Ratio of symbol or marker size to text height: with text 15 units tall, measureSeriesEntry
	 * gives a symbol 6 wide, and layoutLegendEntries lets rows overlap by at most 0.6 of the
	 * symbol height.
	 */
	static float markerSizeFactor = (float).4;
	/**
	 * Inset between the legend box edge and its entries, added once to widths and twice (top and
	 * bottom) to heights in the per-point measurements and layout.
	 */
	static int legendPadding = 4;

	/**
	 * Keeps, in their original order, the entries of the given kind whose series is plotted on the
	 * requested axis. The series renderer and its chart series are dereferenced for every entry
	 * whose kind matches, so such entries must carry both.
	 */
	private static List<LegendEntry2> selectSeriesByGroup(int group, boolean secondaryAxis, List<LegendEntry2> list)
	{
		List<LegendEntry2> list2 = new List<LegendEntry2>();
		for (int i = 0; i < list.size(); i++)
		{
			LegendEntry2 entry = list.get_Item(i);
			if (entry.getKind() == group && entry.getSeriesRenderer().getChartSeries().getPlotOnSecondAxis() == secondaryAxis)
			{
				list2.addItem(entry);
			}
		}
		return list2;
	}

	/**
	 * Builds the drawing order of legend entries from four buckets: kind 1 on the primary axis,
	 * kind 1 on the secondary axis, kind 2 primary and kind 2 secondary. Entries of any other kind
	 * are dropped. Kind-1 entries always come before kind-2 entries; within each kind the axis of
	 * the context's first series goes first.
	 */
	static List<LegendEntry2> orderSeriesForLegend(boolean always, boolean primaryReversed, List<LegendEntry2> list, ChartRenderContext2 cx)
	{
		List<LegendEntry2> list2 = selectSeriesByGroup(1, false, list);
		List<LegendEntry2> list3 = selectSeriesByGroup(1, true, list);
		List<LegendEntry2> list4 = selectSeriesByGroup(2, false, list);
		List<LegendEntry2> list5 = selectSeriesByGroup(2, true, list);
		boolean isPlotOrderReversed = cx.getPrimaryAxis().getAxis().isPlotOrderReversed();
		boolean isPlotOrderReversed2 = cx.getPrimaryCrossAxis().getAxis().isPlotOrderReversed();
		List<SeriesRenderer> allSeries = cx.getAllSeries();
		// True when there are no series or the first series sits on the primary axis; this picks
		// primary-before-secondary ordering below, otherwise secondary buckets lead.
		boolean flag = allSeries.size() <= 0 || !allSeries.get_Item(0).getChartSeries().getPlotOnSecondAxis();
		// Set when the first series of a group on either axis is of a stacked type
		boolean flag2 = list2.size() > 0 && (ChartTypeCharacterizer.isChartTypeStacked(list2.get_Item(0).getSeriesRenderer().getChartSeries().getType()) || ChartTypeCharacterizer.isChartTypePercentsStacked(list2.get_Item(0).getSeriesRenderer().getChartSeries().getType()));
		flag2 = list3.size() > 0 && (ChartTypeCharacterizer.isChartTypeStacked(list3.get_Item(0).getSeriesRenderer().getChartSeries().getType()) || ChartTypeCharacterizer.isChartTypePercentsStacked(list3.get_Item(0).getSeriesRenderer().getChartSeries().getType())) || flag2;
		// Decides whether to reverse: with always false it never reverses; without primaryReversed
		// it reverses only for stacked groups; with primaryReversed a stacked group follows the
		// cross axis reversal, and an unstacked one reverses when the primary axis is not
		// reversed. Example: always true, primaryReversed true, not stacked, primary axis not
		// reversed gives true.
		boolean flag3 = primaryReversed ? (flag2 ? (isPlotOrderReversed2 && always) : (!isPlotOrderReversed && always)) : (flag2 && always);
		if (flag3)
		{
			// Kind-1 buckets are not simply reversed: runs of equal chart type keep their order
			// and only the entries inside each run flip, while kind-2 buckets are reversed whole.
			list2 = groupSeriesByType(list2);
			list3 = groupSeriesByType(list3);
			list4.reverse();
			list5.reverse();
		}
		List<LegendEntry2> list6 = new List<LegendEntry2>();
		if (flag)
		{
			list6.addRange(list2);
			list6.addRange(list3);
			list6.addRange(list4);
			list6.addRange(list5);
		}
		else
		{
			list6.addRange(list3);
			list6.addRange(list2);
			list6.addRange(list5);
			list6.addRange(list4);
		}
		return list6;
	}

	/**
	 * Places a legend that lists the points of one series. The box size comes from
	 * measureLegendLayout unless the legend has a manual width or height, which are fractions of
	 * the chart size. The box is set 8 units in from the chosen chart edge, and unless the legend
	 * overlays the plot, out[0] loses the box extent plus a 6 unit gap on that side. Returns the
	 * box's top-left corner.
	 */
	static com.aspose.slides.internal.drawing.Point positionLegend(SeriesRenderer sr, com.aspose.slides.internal.drawing.Rectangle[] out, ChartRenderContext2 cx)
	{
		float num = 0;
		float num2 = 0;
		ILegend chartLegend = cx.getChart().getLegend();
		com.aspose.slides.internal.drawing.Measure measure = measureLegendLayout(sr, (Legend)chartLegend, cx).copy();
		ChartPointColorizer legendFormat = cx.getLegendLayout().legendFormat;
		legendFormat.constantFill = new com.aspose.slides.internal.drawing.Rectangle(0, 0, measure.getWidth(), measure.getHeight());
		// Manual size example: legend width 0.25 on a 400 wide chart gives a 100 wide box; the
		// measured size is used only when both width and height are NaN.
		legendFormat.constantFill = com.aspose.slides.ms.System.SingleUtil.isNaN(chartLegend.getWidth()) && com.aspose.slides.ms.System.SingleUtil.isNaN(chartLegend.getHeight()) ? new com.aspose.slides.internal.drawing.Rectangle(0, 0, measure.getWidth(), measure.getHeight()) : new com.aspose.slides.internal.drawing.Rectangle(0, 0, com.aspose.slides.internal.runtime.Operators.castToInt32(Float.valueOf(chartLegend.getWidth() * cx.getChartWidth()), 13), com.aspose.slides.internal.runtime.Operators.castToInt32(Float.valueOf(chartLegend.getHeight() * cx.getChartHeight()), 13));
		// Chart bounds are truncated to integers here, so all following placement arithmetic works
		// on whole units plus the halves produced by centering.
		int height = com.aspose.slides.internal.runtime.Operators.castToInt32(cx.getChartHeight(), 13);
		int width = com.aspose.slides.internal.runtime.Operators.castToInt32(cx.getChartWidth(), 13);
		int num3 = com.aspose.slides.internal.runtime.Operators.castToInt32(cx.getChartLeft(), 13);
		int num4 = com.aspose.slides.internal.runtime.Operators.castToInt32(cx.getChartTop(), 13);
		switch (chartLegend.getPosition())
		{
		// Centered horizontally and 8 above the chart bottom: left 0, width 400, box 100 wide and
		// 30 tall, chart height 300 gives x 150 and y 262; the plot loses 36 in height.
		case 0:
			num = (float)((float)num3 + (width - measure.getWidth()) / 2.0);
			num2 = (float)(num4 + height - 8) - measure.getHeight();
			if (!chartLegend.getOverlay())
			{
				out[0].setHeight(out[0].getHeight() - (measure.getHeight() + 6));
			}
			break;
		// Right aligned 8 in from the chart's right edge and centered vertically; the plot only
		// gets narrower, its x is unchanged.
		case 2:
			num = (float)(num3 + width - 8) - measure.getWidth();
			num2 = (float)((float)num4 + (height - measure.getHeight()) / 2.0);
			if (!chartLegend.getOverlay())
			{
				out[0].setWidth(out[0].getWidth() - (measure.getWidth() + 6));
			}
			break;
		// Left aligned 8 in; the plot is both shifted right and narrowed by box width plus 6,
		// keeping its right edge in place.
		case 1:
			num = (float)num3 + 8;
			num2 = (float)((float)num4 + (height - measure.getHeight()) / 2.0);
			if (!chartLegend.getOverlay())
			{
				out[0].setX(out[0].getX() + (measure.getWidth() + 6));
				out[0].setWidth(out[0].getWidth() - (measure.getWidth() + 6));
			}
			break;
		// Placed below the title at top plus 8 plus title box height plus 6, so the title layout
		// must already hold its box; the plot moves down and shrinks by box height plus 6.
		case 3:
			num = (float)((float)num3 + (width - measure.getWidth()) / 2.0);
			num2 = (float)(num4 + 8 + cx.getTitleLayout().titleFormat.constantFill.getHeight()) + 6;
			if (!chartLegend.getOverlay())
			{
				out[0].setY(out[0].getY() + (measure.getHeight() + 6));
				out[0].setHeight(out[0].getHeight() - (measure.getHeight() + 6));
			}
			break;
		// Right aligned; the top follows the title box only when the chart has a title, otherwise
		// it sits 8 below the chart top.
		case 4:
			num = (float)(num3 + width - 8) - measure.getWidth();
			float y = ((!cx.getChart().hasTitle()) ? ((float)num4 + 8) : ((float)(num4 + 8 + cx.getTitleLayout().titleFormat.constantFill.getHeight()) + 6));
			num2 = y;
			if (!chartLegend.getOverlay())
			{
				out[0].setWidth(out[0].getWidth() - (measure.getWidth() + 6));
			}
			break;
		}
		// Position values outside the cases leave x and y at 0 and out[0] untouched; the size set
		// above is kept while the position is truncated to integers.
		legendFormat.constantFill = new com.aspose.slides.internal.drawing.Rectangle(com.aspose.slides.internal.runtime.Operators.castToInt32(Float.valueOf(num), 13), com.aspose.slides.internal.runtime.Operators.castToInt32(Float.valueOf(num2), 13), legendFormat.constantFill.getWidth(), legendFormat.constantFill.getHeight());
		return new com.aspose.slides.internal.drawing.Point(legendFormat.constantFill.getX(), legendFormat.constantFill.getY());
	}

	/**
	 * Places the legend for the usual entry list, sized by measureLegendBox and ignoring any
	 * manual width or height. The placement rules match positionLegend, except that for position 4
	 * the plot is also moved down by box height plus 6. The result is stored in the legend layout
	 * box and its corner returned.
	 */
	static com.aspose.slides.internal.drawing.Point positionLegendDefault(com.aspose.slides.internal.drawing.Rectangle[] out, ChartRenderContext2 cx)
	{
		com.aspose.slides.internal.drawing.Measure measure = new com.aspose.slides.internal.drawing.Measure();
		float num = 0;
		float num2 = 0;
		ILegend chartLegend = cx.getChart().getLegend();
		measureLegendBox(cx, (Legend)chartLegend).copyTo(measure);
		int height = com.aspose.slides.internal.runtime.Operators.castToInt32(cx.getChartHeight(), 13);
		int width = com.aspose.slides.internal.runtime.Operators.castToInt32(cx.getChartWidth(), 13);
		int num3 = com.aspose.slides.internal.runtime.Operators.castToInt32(cx.getChartLeft(), 13);
		int num4 = com.aspose.slides.internal.runtime.Operators.castToInt32(cx.getChartTop(), 13);
		switch (chartLegend.getPosition())
		{
		case 0:
			num = (float)((float)num3 + (width - measure.getWidth()) / 2.0);
			num2 = (float)(num4 + height - 8) - measure.getHeight();
			if (!chartLegend.getOverlay())
			{
				out[0].setHeight(out[0].getHeight() - (measure.getHeight() + 6));
			}
			break;
		case 2:
			num = (float)(num3 + width - 8) - measure.getWidth();
			num2 = (float)((float)num4 + (height - measure.getHeight()) / 2.0);
			if (!chartLegend.getOverlay())
			{
				out[0].setWidth(out[0].getWidth() - (measure.getWidth() + 6));
			}
			break;
		case 1:
			num = (float)num3 + 8;
			num2 = (float)((float)num4 + (height - measure.getHeight()) / 2.0);
			if (!chartLegend.getOverlay())
			{
				out[0].setX(out[0].getX() + (measure.getWidth() + 6));
				out[0].setWidth(out[0].getWidth() - (measure.getWidth() + 6));
			}
			break;
		case 3:
			num = (float)((float)num3 + (width - measure.getWidth()) / 2.0);
			num2 = (float)(num4 + 8 + cx.getTitleLayout().titleFormat.constantFill.getHeight()) + 6;
			if (!chartLegend.getOverlay())
			{
				out[0].setY(out[0].getY() + (measure.getHeight() + 6));
				out[0].setHeight(out[0].getHeight() - (measure.getHeight() + 6));
			}
			break;
		case 4:
			num = (float)(num3 + width - 8) - measure.getWidth();
			float y = (cx.getChart().hasTitle() ? ((float)(num4 + 8 + cx.getTitleLayout().titleFormat.constantFill.getHeight()) + 6) : ((float)num4 + 8));
			num2 = y;
			if (!chartLegend.getOverlay())
			{
				out[0].setWidth(out[0].getWidth() - (measure.getWidth() + 6));
				out[0].setY(out[0].getY() + (measure.getHeight() + 6));
			}
			break;
		}
		cx.getLegendLayout().legendFormat.constantFill = new com.aspose.slides.internal.drawing.Rectangle(com.aspose.slides.internal.runtime.Operators.castToInt32(Float.valueOf(num), 13), com.aspose.slides.internal.runtime.Operators.castToInt32(Float.valueOf(num2), 13), measure.getWidth(), measure.getHeight());
		return new com.aspose.slides.internal.drawing.Point(cx.getLegendLayout().legendFormat.constantFill.getX(), cx.getLegendLayout().legendFormat.constantFill.getY());
	}

	/**
	 * Measures the legend box for all legend entries. The local names padding and spacing hold the
	 * raw entry width and the entry width. Positions other than 3 and 0 stack entries vertically
	 * in at most a third of the chart width; 3 and 0 lay entries out in lines across the chart
	 * within half its height, as one line if they fit, otherwise as a grid.
	 */
	static com.aspose.slides.internal.drawing.Measure measureLegendBox(ChartRenderContext2 context, Legend chartLegend)
	{
		com.aspose.slides.internal.drawing.SizeF2 sizeF = getLegendFrameSize(context).copy();
		int padding = context.getLegendLayout().getRawEntryWidth();
		int spacing = context.getLegendLayout().getEntryWidth();
		int size = context.getLegendLayout().getEntries().size();
		new com.aspose.slides.internal.drawing.SizeF2();
		com.aspose.slides.internal.drawing.SizeF2 requiredGroupSize = new com.aspose.slides.internal.drawing.SizeF2();
		int position = chartLegend.getPosition();
		int num = 1;
		int num2;
		int num3;
		if (position != 3 && chartLegend.getPosition() != 0)
		{
			context.getLegendLayout().setVertical(true);
			// Vertical bounds: chart height minus 16, a third of chart width. Example: raw entry
			// width 4, frame 10, widest group 60 gives width 74, kept because it is below a 300
			// wide chart's 100 limit; five entries 14 tall with spacing 2 give height 8 + 80 = 88.
			num2 = com.aspose.slides.internal.runtime.Operators.castToInt32(context.getChartHeight(), 13) - 16;
			num3 = com.aspose.slides.internal.runtime.Operators.castToInt32(context.getChartWidth(), 13) / 3;
			measureEntryGroups(new com.aspose.slides.internal.drawing.SizeF2(num3, num2).copy(), context).copyTo(requiredGroupSize);
			int num4 = AxisUtils.ceiling(padding + sizeF.getWidth() + requiredGroupSize.getWidth());
			int num5 = AxisUtils.ceiling(padding * 2 + size * (requiredGroupSize.getHeight() + spacing));
			if (num4 <= num3)
			{
				num3 = num4;
			}
			if (num5 <= num2)
			{
				num2 = num5;
			}
		}
		else
		{
			// Horizontal region: chart width less 16 and half the chart height less 8, used as the
			// wrap bound when measuring entry text.
			com.aspose.slides.internal.drawing.SizeF2 requiredSize = new com.aspose.slides.internal.drawing.SizeF2(context.getChartWidth() - 16.0F, context.getChartHeight() / 2.0F - 8.0F);
			measureEntryGroups(requiredSize.copy(), context).copyTo(requiredGroupSize);
			// num4 is one grid cell (frame plus widest entry); num7 is how many cells fit across
			// the usable width, and num stays 1 when not even one cell fits.
			int num4 = AxisUtils.ceiling(sizeF.getWidth() + requiredGroupSize.getWidth());
			int num6 = AxisUtils.round(requiredSize.getWidth()) - padding;
			int num7 = num6 / num4;
			if (num7 != 0)
			{
				num = num7;
			}
			com.aspose.slides.internal.drawing.SizeF2 sizeF3 = measureEntriesTotal(requiredSize.copy(), context).copy();
			float frameWidth = sizeF.getWidth();
			float count = size;
			// Width of everything on a single line: one frame per entry plus the summed entry
			// widths from measureEntriesTotal; if this fits, the box is one line tall.
			int num5 = AxisUtils.ceiling(frameWidth * count + sizeF3.getWidth());
			num2 = 0;
			if (num5 <= num6)
			{
				context.getLegendLayout().setVertical(false);
				num2 = AxisUtils.ceiling(sizeF3.getHeight() + padding * 2);
				num3 = num5 + padding + spacing;
			}
			else
			{
				context.getLegendLayout().setVertical(false);
				// Grid case: width is columns times cell width plus the two insets, and num10 is
				// the full grid height, rows times (row height plus spacing) plus twice the raw
				// entry width.
				num3 = num4 * num + padding + spacing;
				float columns = num;
				int num8 = AxisUtils.ceiling(count / columns) * (AxisUtils.ceiling(requiredGroupSize.getHeight()) + spacing);
				int num9 = padding * 2;
				int num10 = num8 + num9;
				int num11 = com.aspose.slides.internal.runtime.Operators.castToInt32(context.getChartHeight(), 13) / 2 - 8;
				if (num10 > num11)
				{
					// When the full grid is taller than the limit, the loop grows the height one
					// row of entries at a time. Example: 12 entries, 2 columns, rows 20 apart,
					// insets 8, limit 80: heights 8, 28, 48, 68, 88 with i reaching 10; since 10 <
					// 12 and 88 exceeds the limit, one row is removed, giving 68.
					int i = 0;
					// Adds rows while the height stays within half of the chart height
					for (; num2 <= num11 && i <= size; num2 = AxisUtils.ceiling(i / columns) * (AxisUtils.ceiling(requiredGroupSize.getHeight()) + spacing) + num9, i += num)
					{
					}
					if (i < size && num2 != num11)
					{
						if (num2 > num11)
						{
							num2 -= AxisUtils.ceiling(requiredGroupSize.getHeight()) + spacing;
						}
						else
						{
							num2 = num10;
						}
					}
				}
				else
				{
					num2 = num10;
				}
			}
			// Final cap for horizontal layouts so the box never exceeds the chart height minus the
			// 8 unit margin on both sides.
			if (num2 > context.getChartHeight() - 16.0F)
			{
				num2 = com.aspose.slides.internal.runtime.Operators.castToInt32(context.getChartHeight(), 13) - 16;
			}
		}
		return new com.aspose.slides.internal.drawing.Measure(num3, num2);
	}

	/**
	 * Measures a legend that lists one series' data points. Side positions stack the point labels
	 * vertically; positions 3 and 0 place them across the chart in one line when they fit,
	 * otherwise in a balanced grid. Width is capped to the chart width only in the vertical case;
	 * height is always capped to chart height minus 16.
	 */
	static com.aspose.slides.internal.drawing.Measure measureLegendLayout(SeriesRenderer sr, Legend chartLegend, ChartRenderContext2 cx)
	{
		List<DataPointFormatter> points = sr.getPoints();
		com.aspose.slides.internal.drawing.SizeF2 sizeF = new com.aspose.slides.internal.drawing.SizeF2();
		int num;
		int num2;
		if (chartLegend.getPosition() != 3 && chartLegend.getPosition() != 0)
		{
			com.aspose.slides.internal.drawing.SizeF2 sizeF2 = measureEntryBounds(cx).copy();
			measureEntryTextExtent(sr, cx).copyTo(sizeF);
			// Vertical width is padding plus symbol width plus widest label plus 1; the height is
			// one text height per point plus both paddings. Example: 5 points, text 12 tall,
			// padding 4 gives 68.
			num = com.aspose.slides.internal.runtime.Operators.castToInt32(legendPadding + sizeF2.getWidth() + sizeF.getWidth(), 13) + 1;
			num2 = com.aspose.slides.internal.runtime.Operators.castToInt32(sizeF.getHeight() + legendPadding * 2 + (points.size() - 1) * sizeF.getHeight(), 13);
			if (num > cx.getChartWidth())
			{
				num = com.aspose.slides.internal.runtime.Operators.castToInt32(cx.getChartWidth(), 13);
			}
			if (num2 > cx.getChartHeight() - 16.0F)
			{
				num2 = com.aspose.slides.internal.runtime.Operators.castToInt32(cx.getChartHeight(), 13) - 16;
			}
		}
		else
		{
			com.aspose.slides.internal.drawing.SizeF2 sizeF2 = measureEntryBounds(cx).copy();
			com.aspose.slides.internal.drawing.SizeF2 sizeF3 = measureEntryTextExtent(sr, cx).copy();
			// num3 is one grid cell, num4 the usable width inside the chart margins, and num7 the
			// column count, forced to at least 1.
			int num3 = com.aspose.slides.internal.runtime.Operators.castToInt32(sizeF2.getWidth() + sizeF3.getWidth(), 13) + 1;
			int num4 = com.aspose.slides.internal.runtime.Operators.castToInt32(cx.getChartWidth(), 13) - 16 - legendPadding;
			int num7 = num4 / num3;
			if (num7 == 0)
			{
				num7 = 1;
			}
			measureSeriesNames(sr, cx).copyTo(sizeF);
			// Single-line width: one symbol per point plus the summed label widths from
			// measureSeriesNames, plus 1.
			int num8 = com.aspose.slides.internal.runtime.Operators.castToInt32(sizeF2.getWidth() * sr.getPoints().size() + sizeF.getWidth(), 13) + 1;
			if (num8 <= num4)
			{
				num = legendPadding + num8;
				num2 = com.aspose.slides.internal.runtime.Operators.castToInt32(sizeF.getHeight(), 13) + legendPadding * 2;
			}
			else
			{
				// Rows come from the column count, then columns are rebalanced from the rows.
				// Example: 8 points with 5 columns gives 2 rows and then 4 columns, so the box is
				// 4 cells wide instead of 5.
				int num9 = AxisUtils.ceiling((double)sr.getPoints().size() / num7);
				int num10 = AxisUtils.ceiling((double)sr.getPoints().size() / num9);
				num = legendPadding + num10 * num3;
				num2 = num9 * com.aspose.slides.internal.runtime.Operators.castToInt32(sizeF.getHeight(), 13) + legendPadding * 2;
			}
			if (num2 > cx.getChartHeight() - 16.0F)
			{
				num2 = com.aspose.slides.internal.runtime.Operators.castToInt32(cx.getChartHeight(), 13) - 16;
			}
		}
		return new com.aspose.slides.internal.drawing.Measure(num, num2);
	}

	/**
	 * Symbol size derived from point label height: width is markerSizeFactor times the tallest
	 * label, height is that label height.
	 */
	static com.aspose.slides.internal.drawing.SizeF2 measureSeriesEntry(SeriesRenderer sr, ChartRenderContext2 cx)
	{
		com.aspose.slides.internal.drawing.SizeF2 sizeF = measureEntryTextExtent(sr, cx).copy();
		float width = sizeF.getHeight() * markerSizeFactor;
		float height = sizeF.getHeight();
		return new com.aspose.slides.internal.drawing.SizeF2(width, height);
	}

	/**
	 * Frame reserved for an entry symbol: the line symbol width when the legend uses line symbols,
	 * otherwise the marker size, and in both cases the font height of the scaled legend font as
	 * its height.
	 */
	static com.aspose.slides.internal.drawing.SizeF2 getLegendFrameSize(ChartRenderContext2 context)
	{
		if (context.getLegendLayout().usesLineSymbol())
		{
			return new com.aspose.slides.internal.drawing.SizeF2(context.getLegendLayout().getLineSymbolWidth(), TextDrawer.getFontHeight(context.getLegendLayout().getScaledMetrics()));
		}
		return new com.aspose.slides.internal.drawing.SizeF2(context.getLegendLayout().getMarkerSize(), TextDrawer.getFontHeight(context.getLegendLayout().getScaledMetrics()));
	}

	/**
	 * Sums label widths as if all were on one line and keeps the tallest height. It walks the
	 * categories of the series' axis, not the points, and does not skip hidden entries. With at
	 * least as many categories as points each label is the full category path; otherwise each
	 * category counts as one space. Without categories the labels are the point numbers 1 to n in
	 * the current culture.
	 */
	static com.aspose.slides.internal.drawing.SizeF2 measureSeriesNames(SeriesRenderer series, ChartRenderContext2 cx)
	{
		List<DataPointFormatter> points = series.getPoints();
		com.aspose.slides.internal.drawing.SizeF2 sizeF = new com.aspose.slides.internal.drawing.SizeF2(0.0F, 0.0F);
		com.aspose.slides.internal.drawing.SizeF2 sizeF2 = new com.aspose.slides.internal.drawing.SizeF2();
		List<CategoryGroupNode> list = (series.getChartSeries().getPlotOnSecondAxis() ? cx.getSecondaryCategories() : cx.getCategories());
		if (list.size() > 0)
		{
			for (int i = 0; i < list.size(); i++)
			{
				String s;
				com.aspose.slides.internal.drawing.Font font;
				com.aspose.slides.internal.drawing.SizeF2 maxSize;
				if (list.size() >= points.size())
				{
					s = getSeriesName(list.get_Item(i));
					font = cx.getLegendLayout().getTextMetrics();
					// 1000 by 1000 is the measuring bound, wide enough that ordinary labels are
					// measured on one unwrapped line.
					maxSize = new com.aspose.slides.internal.drawing.SizeF2(1000.0F, 1000.0F);
				}
				else
				{
					font = cx.getLegendLayout().getTextMetrics();
					maxSize = new com.aspose.slides.internal.drawing.SizeF2(1000.0F, 1000.0F);
					s = " ";
				}
				com.aspose.slides.internal.drawing.Measure.toSizeF(TextDrawer.measureText(s, 0.0F, font, 0, cx, maxSize)).copyTo(sizeF2);
				sizeF.setWidth(sizeF.getWidth() + sizeF2.getWidth());
				if (sizeF.getHeight() < sizeF2.getHeight())
				{
					sizeF.setHeight(sizeF2.getHeight());
				}
			}
		}
		else
		{
			for (int i = 1; i <= points.size(); i++)
			{
				com.aspose.slides.internal.drawing.Measure.toSizeF(TextDrawer.measureText(com.aspose.slides.ms.System.Int32Helper.format(i, com.aspose.slides.internal.calendars.CultureHelper.getCurrentCulture()), 0.0F, cx.getLegendLayout().getTextMetrics(), 0, cx, new com.aspose.slides.internal.drawing.SizeF2(1000.0F, 1000.0F))).copyTo(sizeF2);
				sizeF.setWidth(sizeF.getWidth() + sizeF2.getWidth());
				if (sizeF.getHeight() < sizeF2.getHeight())
				{
					sizeF.setHeight(sizeF2.getHeight());
				}
			}
		}
		return sizeF;
	}

	/**
	 * Size of the largest entry cell: each entry text is measured wrapped within requiredSize,
	 * widened by twice the entry width, and the widest and tallest results are kept separately. No
	 * entries give 0 by 0.
	 */
	static com.aspose.slides.internal.drawing.SizeF2 measureEntryGroups(com.aspose.slides.internal.drawing.SizeF2 requiredSize, ChartRenderContext2 cx)
	{
		com.aspose.slides.internal.drawing.SizeF2 sizeF = new com.aspose.slides.internal.drawing.SizeF2(requiredSize.getWidth(), requiredSize.getHeight());
		com.aspose.slides.internal.drawing.SizeF2 sizeF2 = new com.aspose.slides.internal.drawing.SizeF2(0.0F, 0.0F);
		com.aspose.slides.internal.drawing.SizeF2 sizeF3 = new com.aspose.slides.internal.drawing.SizeF2();
		int spacing = cx.getLegendLayout().getEntryWidth();
		List<LegendEntry2> list = cx.getLegendLayout().getEntries();
		for (int i = 0; i < list.size(); i++)
		{
			TextDrawer.measureString(list.get_Item(i).getText(), cx.getLegendLayout().getScaledMetrics(), sizeF.copy()).copyTo(sizeF3);
			sizeF3.setWidth(sizeF3.getWidth() + spacing * 2);
			if (sizeF2.getWidth() < sizeF3.getWidth())
			{
				sizeF2.setWidth(sizeF3.getWidth());
			}
			if (sizeF2.getHeight() < sizeF3.getHeight())
			{
				sizeF2.setHeight(sizeF3.getHeight());
			}
		}
		return sizeF2;
	}

	/**
	 * Symbol box for per-point entries: height is the tallest series name; width is the fixed line
	 * symbol width when any line series has a line fill, otherwise height times the default gap
	 * ratio.
	 */
	static com.aspose.slides.internal.drawing.SizeF2 measureEntryBounds(ChartRenderContext2 cx)
	{
		com.aspose.slides.internal.drawing.SizeF2 sizeF = measureAllEntries(cx).copy();
		float num = sizeF.getHeight() * LegendSymbolDefaults.defaultGapRatio;
		float num2 = sizeF.getHeight();
		float width = (hasFilledLineSeries(cx.getAllSeries()) ? LegendSymbolDefaults.lineSymbolWidth : num);
		return new com.aspose.slides.internal.drawing.SizeF2(width, num2);
	}

	/**
	 * Largest single point label in width and height, used as the text column of per-point
	 * legends. Points whose legend entry at the same index is hidden are skipped; points with no
	 * entry at that index are measured. Labels are chosen as in measureSeriesNames, but taken per
	 * point.
	 */
	static com.aspose.slides.internal.drawing.SizeF2 measureEntryTextExtent(SeriesRenderer sr, ChartRenderContext2 cx)
	{
		List<DataPointFormatter> points = sr.getPoints();
		com.aspose.slides.internal.drawing.SizeF2 sizeF = new com.aspose.slides.internal.drawing.SizeF2(0.0F, 0.0F);
		com.aspose.slides.internal.drawing.SizeF2 sizeF2 = new com.aspose.slides.internal.drawing.SizeF2();
		List<CategoryGroupNode> list = ((!sr.getChartSeries().getPlotOnSecondAxis()) ? cx.getCategories() : cx.getSecondaryCategories());
		if (list.size() > 0)
		{
			for (int i = 0; i < points.size(); i++)
			{
				if (i <= cx.getLegendLayout().getEntries().size() - 1 && cx.getLegendLayout().getEntries().get_Item(i).getEntry().getHide())
				{
					continue;
				}
				String s;
				com.aspose.slides.internal.drawing.Font font;
				com.aspose.slides.internal.drawing.SizeF2 maxSize;
				if (list.size() >= points.size())
				{
					s = getSeriesName(list.get_Item(i));
					font = cx.getLegendLayout().getTextMetrics();
					maxSize = new com.aspose.slides.internal.drawing.SizeF2(1000.0F, 1000.0F);
				}
				else
				{
					font = cx.getLegendLayout().getTextMetrics();
					maxSize = new com.aspose.slides.internal.drawing.SizeF2(1000.0F, 1000.0F);
					s = " ";
				}
				com.aspose.slides.internal.drawing.Measure.toSizeF(TextDrawer.measureText(s, 0.0F, font, 0, cx, maxSize)).copyTo(sizeF2);
				if (sizeF.getWidth() < sizeF2.getWidth())
				{
					sizeF.setWidth(sizeF2.getWidth());
				}
				if (sizeF.getHeight() < sizeF2.getHeight())
				{
					sizeF.setHeight(sizeF2.getHeight());
				}
			}
		}
		else
		{
			for (int i = 1; i <= points.size(); i++)
			{
				com.aspose.slides.internal.drawing.Measure.toSizeF(TextDrawer.measureText(com.aspose.slides.ms.System.Int32Helper.format(i, com.aspose.slides.internal.calendars.CultureHelper.getCurrentCulture()), 0.0F, cx.getLegendLayout().getTextMetrics(), 0, cx, new com.aspose.slides.internal.drawing.SizeF2(1000.0F, 1000.0F))).copyTo(sizeF2);
				if (sizeF.getWidth() < sizeF2.getWidth())
				{
					sizeF.setWidth(sizeF2.getWidth());
				}
				if (sizeF.getHeight() < sizeF2.getHeight())
				{
					sizeF.setHeight(sizeF2.getHeight());
				}
			}
		}
		return sizeF;
	}

	/**
	 * Width of all entries side by side, each padded by twice the entry width, plus the tallest
	 * height. Example: texts 30 and 40 wide with entry width 2 give 78.
	 */
	static com.aspose.slides.internal.drawing.SizeF2 measureEntriesTotal(com.aspose.slides.internal.drawing.SizeF2 requiredSize, ChartRenderContext2 cx)
	{
		List<LegendEntry2> list = cx.getLegendLayout().getEntries();
		com.aspose.slides.internal.drawing.SizeF2 sizeF = new com.aspose.slides.internal.drawing.SizeF2(0.0F, 0.0F);
		com.aspose.slides.internal.drawing.SizeF2 sizeF2 = new com.aspose.slides.internal.drawing.SizeF2();
		int spacing = cx.getLegendLayout().getEntryWidth();
		for (int i = 0; i < list.size(); i++)
		{
			TextDrawer.measureString(list.get_Item(i).getText(), cx.getLegendLayout().getScaledMetrics(), requiredSize.copy()).copyTo(sizeF2);
			sizeF2.setWidth(sizeF2.getWidth() + spacing * 2);
			sizeF.setWidth(sizeF.getWidth() + sizeF2.getWidth());
			if (sizeF.getHeight() < sizeF2.getHeight())
			{
				sizeF.setHeight(sizeF2.getHeight());
			}
		}
		return sizeF;
	}

	/**
	 * Full category label built from the leaf up, each ancestor's formatted value prepended with a
	 * space, so a leaf B under parent A yields "A B".
	 */
	private static String getSeriesName(CategoryGroupNode group)
	{
		String text = formatSeriesName(group);
		CategoryGroupNode categoryGroupNode = group;
		while (categoryGroupNode.getParent() != null)
		{
			categoryGroupNode = categoryGroupNode.getParent();
			String text2 = formatSeriesName(categoryGroupNode);
			text = com.aspose.slides.ms.System.StringUtil.concat(text2, " ", text);
		}
		return text;
	}

	/**
	 * Draws the per-point legend of one series into the legend box. A manual x and y move the box
	 * to those fractions of the chart, clamped at 0, keeping its size. Entries are laid out in a
	 * grid of equal columns, or in one line when all symbols plus summed labels fit. Drawing stops
	 * at the first entry whose symbol would overrun the box bottom.
	 */
	static void layoutLegendEntries(SeriesRenderer sr, ChartRenderContext2 cx, Legend chartLegend, SeriesRenderer mainSeries)
	{
		LegendEntries legendLayout = cx.getLegendLayout();
		ChartPointColorizer legendFormat = legendLayout.legendFormat;
		if (!com.aspose.slides.ms.System.SingleUtil.isNaN(chartLegend.getX()) && !com.aspose.slides.ms.System.SingleUtil.isNaN(chartLegend.getY()))
		{
			legendFormat.constantFill.setX(com.aspose.slides.internal.runtime.Operators.castToInt32(cx.getChartLeft() + chartLegend.getX() * cx.getChartWidth(), 13));
			legendFormat.constantFill.setY(com.aspose.slides.internal.runtime.Operators.castToInt32(cx.getChartTop() + chartLegend.getY() * cx.getChartHeight(), 13));
			if (legendFormat.constantFill.getX() < 0)
			{
				legendFormat.constantFill.setX(0);
			}
			if (legendFormat.constantFill.getY() < 0)
			{
				legendFormat.constantFill.setY(0);
			}
		}
		List<DataPointFormatter> points = sr.getPoints();
		legendFormat.applyFills();
		com.aspose.slides.internal.drawing.SizeF2 sizeF = measureEntryBounds(cx).copy();
		com.aspose.slides.internal.drawing.SizeF2 sizeF2 = measureEntryTextExtent(sr, cx).copy();
		// One grid cell: symbol width plus widest label; num4 is the column count that fits inside
		// the padded box width, at least 1.
		int num = com.aspose.slides.internal.runtime.Operators.castToInt32(sizeF.getWidth() + sizeF2.getWidth(), 13);
		int num2 = legendFormat.constantFill.getWidth();
		int num3 = legendFormat.constantFill.getHeight();
		int num4 = (num2 - legendPadding) / num;
		if (num4 <= 0)
		{
			num4 = 1;
		}
		float num5 = points.size();
		float columns = num4;
		int num6 = AxisUtils.ceiling(num5 / columns);
		// num7 is unused width per column and num8 the vertical gap per row, truncated. Example:
		// box 40 tall, padding 4, text 12, 3 rows give (32 - 36) / 3, truncated to -1.
		float num7 = (num2 - num * num4) / columns;
		if (num7 < 0.0F)
		{
			num7 = 0.0F;
		}
		float available = num3 - legendPadding * 2;
		float textHeight = sizeF2.getHeight();
		float rows = num6;
		float num8 = com.aspose.slides.internal.runtime.Operators.castToInt32((available - textHeight * rows) / rows, 13);
		// Rows may overlap, but never by more than 0.6 of the symbol height; larger negative gaps
		// are clamped to that.
		if (num8 < 0.0F && -num8 > sizeF.getHeight() * (1.0F - markerSizeFactor))
		{
			num8 = -sizeF.getHeight() * (1.0F - markerSizeFactor);
		}
		com.aspose.slides.internal.drawing.SizeF2 sizeF3 = measureSeriesNames(sr, cx).copy();
		int num9 = com.aspose.slides.internal.runtime.Operators.castToInt32(sizeF.getWidth() * points.size() + sizeF3.getWidth(), 13);
		// Single-line mode: leftover width is shared evenly per point, e.g. box 200, padding 4,
		// content 150, 5 points gives 9.2 each, the row gap becomes box height minus one text
		// height, and one column is assumed.
		if (num9 <= num2 - legendPadding)
		{
			num7 = ((float)num2 - legendPadding - num9) / points.size();
			float singleTextHeight = sizeF2.getHeight();
			float singleRow = 1;
			num8 = com.aspose.slides.internal.runtime.Operators.castToInt32((num3 - singleTextHeight * singleRow) / singleRow, 13);
			num4 = 1;
		}
		// Drawing starts half a column gap inside the padding and half a row gap below the box
		// top.
		float num10 = num7 / 2.0F;
		float num11 = ((float)legendFormat.constantFill.getX() + legendPadding) + num10;
		float num12 = legendFormat.constantFill.getY() + num8 / 2.0F;
		List<CategoryGroupNode> list = ((!sr.getChartSeries().getPlotOnSecondAxis()) ? cx.getCategories() : cx.getSecondaryCategories());
		// The loop index is 1-based because it also supplies the default label; hidden entries are
		// skipped without advancing the position.
		for (int i = 1; i <= points.size(); i++)
		{
			if (i <= legendLayout.getEntries().size() && legendLayout.getEntries().get_Item(i - 1).getEntry().getHide())
			{
				continue;
			}
			if (sizeF.getHeight() * (1.0F - markerSizeFactor) + num12 > legendFormat.constantFill.getY() + legendFormat.constantFill.getHeight())
			{
				return;
			}
			com.aspose.slides.internal.drawing.GeometryMath symbolBounds = new com.aspose.slides.internal.drawing.GeometryMath(num11, num12, sizeF.getWidth(), sizeF.getHeight()).copy();
			int index = i - 1;
			layoutEntryGraphic(symbolBounds, sr, index, cx);
			// Label defaults to the point number; a category path replaces it when one exists at
			// this index, and a single space is used when categories exist but fewer than the
			// points.
			String text = com.aspose.slides.ms.System.Int32Helper.format(i, com.aspose.slides.internal.calendars.CultureHelper.getCurrentCulture());
			if (index < list.size())
			{
				text = getSeriesName(list.get_Item(index));
			}
			else if (list.size() != 0)
			{
				text = " ";
			}
			// Text column width is the padded box width per column minus the symbol; in
			// single-line mode it spans the whole box.
			float columnWidth = (float)(num2 - legendPadding) / num4;
			float textBoxHeight;
			if (legendFormat.constantFill.getHeight() < sizeF2.getHeight())
			{
				textBoxHeight = sizeF2.getHeight();
			}
			else
			{
				textBoxHeight = legendFormat.constantFill.getHeight();
			}
			// The text box is shortened by the amount the symbol row overruns the box bottom so
			// text is not laid out past it.
			if (num12 + sizeF.getHeight() > legendFormat.constantFill.getY() + legendFormat.constantFill.getHeight())
			{
				textBoxHeight -= sizeF.getHeight() + num12 - (legendFormat.constantFill.getY() + legendFormat.constantFill.getHeight());
			}
			com.aspose.slides.internal.drawing.GeometryMath textBounds = new com.aspose.slides.internal.drawing.GeometryMath(sizeF.getWidth() + num11, num12, columnWidth - sizeF.getWidth(), textBoxHeight);
			com.aspose.slides.internal.drawing.SizeF2 textSize = com.aspose.slides.internal.drawing.Measure.toSizeF(TextDrawer.measureText(text, 0.0F, legendLayout.getTextMetrics(), 0, cx, new com.aspose.slides.internal.drawing.SizeF2(1000.0F, 1000.0F))).copy();
			TextDrawer.drawString(textBounds.copy(), text, 0, legendLayout.getTextMetrics(), legendLayout.getChartBounds().getScaleFactor(), 0, 2, cx);
			// Single-line entries advance by their own measured width; grid entries advance by a
			// fixed cell plus slack and wrap to the next row after every num4 points.
			if (num9 <= num2 - legendPadding)
			{
				num11 = num11 + (sizeF.getWidth() + textSize.getWidth()) + num7;
			}
			else
			{
				num11 = num11 + num + num7;
				if (i % num4 == 0)
				{
					num11 = legendFormat.constantFill.getX() + legendPadding + num10;
					num12 = num12 + sizeF2.getHeight() + num8;
				}
			}
		}
	}

	/**
	 * Draws the legend symbol for one data point, using the series' own data point formatter when
	 * the point has none. Bubble series get a circle of marker size, types other than line get a
	 * bar of full width and half height, and line series get a horizontal stroke plus an optional
	 * marker.
	 */
	static void layoutEntryGraphic(com.aspose.slides.internal.drawing.GeometryMath r, SeriesRenderer sr, int id, ChartRenderContext2 cx)
	{
		DataPointFormatter dataPointFormatter = sr.getPoints().get_Item(id);
		if (dataPointFormatter == null)
		{
			dataPointFormatter = sr.getSeriesDataPoint();
		}
		if (ChartTypeCharacterizer.isChartTypeBubble(sr.getChartSeries().getType()))
		{
			float num = cx.getLegendLayout().getMarkerSize();
			com.aspose.slides.internal.drawing.GeometryMath geometryMath = new com.aspose.slides.internal.drawing.GeometryMath(r.getX(), r.getY() + (r.getHeight() - num) / 2.0F, num, num);
			com.aspose.slides.internal.drawing2d.GraphicsPath path = new com.aspose.slides.internal.drawing2d.GraphicsPath();
			path.addEllipse(geometryMath.copy());
			dataPointFormatter.fillSymbolPath(path);
			dataPointFormatter.drawSymbolPath(path);
			return;
		}
		if (!ChartTypeCharacterizer.isChartTypeLine(sr.getChartSeries().getType()))
		{
			float num2 = r.getWidth();
			float num3 = r.getHeight() / 2.0F;
			com.aspose.slides.internal.drawing.GeometryMath geometryMath = new com.aspose.slides.internal.drawing.GeometryMath(r.getX(), r.getY() + r.getHeight() / 2.0F - num3 / 2.0F, num2, num3);
			dataPointFormatter.fillSymbolRect(geometryMath.copy());
			dataPointFormatter.drawSymbolRect(geometryMath.copy());
			return;
		}
		if (sr.getChartSeries().getFormat().getLine().getFillFormat().getFillType() != 0 || sr.getChartSeries().getFormat().getLine().getFillFormat().getFillType() != -1)
		{
			// Stroke runs across the vertical middle of the symbol frame from its left to its
			// right edge.
			com.aspose.slides.internal.drawing.Span sy = new com.aspose.slides.internal.drawing.Span(r.getX(), r.getY() + r.getHeight() / 2.0F);
			com.aspose.slides.internal.drawing.Span l = new com.aspose.slides.internal.drawing.Span(r.getX() + r.getWidth(), r.getY() + r.getHeight() / 2.0F);
			dataPointFormatter.drawSymbolLine(sy, l);
		}
		if (dataPointFormatter.getDataPoint().getMarkerInfo() != null)
		{
			float num6 = r.getX() + r.getWidth() / 2.0F;
			float num7 = r.getY() + r.getHeight() / 2.0F;
			float size;
			// Marker size: 0 means 0.4 of the frame height; sizes up to that are used as is;
			// larger ones grow with size over chart height, capped at twice. Example: height 15
			// (limit 6), size 10, chart 300 tall gives 6 times 1.033, about 6.2.
			if (dataPointFormatter.getDataPoint().getMarker().getSize() == 0)
			{
				size = r.getHeight() * markerSizeFactor;
			}
			else if (dataPointFormatter.getDataPoint().getMarker().getSize() <= r.getHeight() * markerSizeFactor)
			{
				size = dataPointFormatter.getDataPoint().getMarker().getSize();
			}
			else
			{
				float num8 = dataPointFormatter.getDataPoint().getMarker().getSize() / cx.getChartHeight();
				float num9 = num8 > 1.0F ? 1.0F : num8;
				size = r.getHeight() * markerSizeFactor * (num9 + 1.0F);
			}
			dataPointFormatter.getMarkerRenderer().drawMarker(num6, num7, size);
		}
	}

	/**
	 * Draws a point symbol inside bounds: a circle or square whose side equals the bounds width,
	 * centered vertically, or a line with a marker for line types. When the series' group holds a
	 * single series, the square uses the point's formatter and draws the outline before the fill;
	 * otherwise the series renderer fills first, then outlines.
	 */
	static void layoutPointGraphic(com.aspose.slides.internal.drawing.GeometryMath bounds, SeriesRenderer sr, DataPointFormatter dP)
	{
		if (ChartTypeCharacterizer.isChartTypeBubble(sr.getChartSeries().getType()))
		{
			float size = bounds.getWidth();
			com.aspose.slides.internal.drawing.GeometryMath geometryMath = new com.aspose.slides.internal.drawing.GeometryMath(bounds.getX(), bounds.getY() + (bounds.getHeight() - size) / 2.0F, size, size);
			com.aspose.slides.internal.drawing2d.GraphicsPath path = new com.aspose.slides.internal.drawing2d.GraphicsPath();
			path.addEllipse(geometryMath.copy());
			sr.fillSymbolPath(path);
			sr.drawSymbolPath(path);
		}
		else if (!ChartTypeCharacterizer.isChartTypeLine(sr.getChartSeries().getType()))
		{
			float size2 = bounds.getWidth();
			com.aspose.slides.internal.drawing.GeometryMath geometryMath = new com.aspose.slides.internal.drawing.GeometryMath(bounds.getX(), bounds.getY() + (bounds.getHeight() - size2) / 2.0F, size2, size2);
			if (sr.getGroup().getSeriesRenderers().size() == 1)
			{
				dP.drawSymbolRect(geometryMath.copy());
				dP.fillSymbolRect(geometryMath.copy());
			}
			else
			{
				sr.fillSymbolRect(geometryMath.copy());
				sr.drawSymbolRect(geometryMath.copy());
			}
		}
		else
		{
			if (sr.getChartSeries().getFormat().getLine().getFillFormat().getFillType() != 0 || sr.getChartSeries().getFormat().getLine().getFillFormat().getFillType() != -1)
			{
				com.aspose.slides.internal.drawing.Span sy = new com.aspose.slides.internal.drawing.Span(bounds.getX(), bounds.getY() + bounds.getHeight() / 2.0F);
				com.aspose.slides.internal.drawing.Span l = new com.aspose.slides.internal.drawing.Span(bounds.getX() + bounds.getWidth(), bounds.getY() + bounds.getHeight() / 2.0F);
				sr.drawSymbolLine(sy, l);
			}
			if (sr.getChartSeries().getMarker() != null)
			{
				float num3 = bounds.getX() + bounds.getWidth() / 2.0F;
				float num4 = bounds.getY() + bounds.getHeight() / 2.0F;
				// Line marker size is the smaller of the series marker size and height times the
				// default gap ratio.
				float size = bounds.getHeight() * LegendSymbolDefaults.defaultGapRatio;
				float size2 = sr.getChartSeries().getMarker().getSize();
				size = ((size2 > size) ? size : size2);
				sr.getMarkerRenderer().drawMarker(num3, num4, size);
			}
		}
	}

	/**
	 * Draws the symbol of one ordered legend entry. Kind 2 draws a trend line stroke with the
	 * trend line's own line format; kind 1 draws by series type, and other kinds draw nothing.
	 * Stock series draw no symbol, and remaining non-line types get a bar of full width and
	 * marker-size height.
	 */
	static void layoutSeriesGraphic(com.aspose.slides.internal.drawing.GeometryMath bounds, LegendEntry2 entry, ChartRenderContext2 cx)
	{
		if (entry.getKind() == 2)
		{
			com.aspose.slides.internal.drawing.Span sy = new com.aspose.slides.internal.drawing.Span(bounds.getX(), bounds.getY() + bounds.getHeight() / 2.0F);
			com.aspose.slides.internal.drawing.Span l = new com.aspose.slides.internal.drawing.Span(bounds.getRight(), bounds.getY() + bounds.getHeight() / 2.0F);
			LineDrawer.drawLine(sy.copy(), l.copy(), entry.getTrendlineRenderer().getChartBounds().getScaleFactor(), (LineFormat)entry.getTrendlineRenderer().getTrendline().getFormat().getLine(), cx);
		}
		else if (entry.getKind() == 1)
		{
			SeriesRenderer seriesRenderer = entry.getSeriesRenderer();
			SeriesRenderer seriesRenderer2 = entry.getSeriesRenderer();
			if (ChartTypeCharacterizer.isChartTypeBubble(seriesRenderer.getChartSeries().getType()))
			{
				float size2 = cx.getLegendLayout().getMarkerSize();
				com.aspose.slides.internal.drawing.GeometryMath geometryMath = new com.aspose.slides.internal.drawing.GeometryMath(bounds.getX(), bounds.getY() + (bounds.getHeight() - size2) / 2.0F, size2, size2);
				com.aspose.slides.internal.drawing2d.GraphicsPath path = new com.aspose.slides.internal.drawing2d.GraphicsPath();
				path.addEllipse(geometryMath.copy());
				seriesRenderer.fillSymbolPath(path);
				seriesRenderer.drawSymbolPath(path);
			}
			else if (ChartTypeCharacterizer.isChartTypeLine(seriesRenderer.getChartSeries().getType()))
			{
				if (seriesRenderer.getChartSeries().getFormat().getLine().getFillFormat().getFillType() != 0 || seriesRenderer.getChartSeries().getFormat().getLine().getFillFormat().getFillType() != -1)
				{
					com.aspose.slides.internal.drawing.Span sy = new com.aspose.slides.internal.drawing.Span(bounds.getX(), bounds.getY() + bounds.getHeight() / 2.0F);
					com.aspose.slides.internal.drawing.Span l = new com.aspose.slides.internal.drawing.Span(bounds.getX() + bounds.getWidth(), bounds.getY() + bounds.getHeight() / 2.0F);
					seriesRenderer.drawSymbolLine(sy, l);
				}
				if (seriesRenderer2.getChartSeries().getMarker().getSymbol() != 4)
				{
					float num5 = bounds.getX() + bounds.getWidth() / 2.0F;
					float num6 = bounds.getY() + bounds.getHeight() / 2.0F;
					// Marker size: the series marker size when it is nonzero and no larger than
					// height times the default gap ratio, otherwise that limit. A marker symbol
					// equal to 4 skips the marker.
					float size3 = (seriesRenderer2.getChartSeries().getMarker().getSize() == 0 || !(seriesRenderer2.getChartSeries().getMarker().getSize() <= bounds.getHeight() * LegendSymbolDefaults.defaultGapRatio)) ? bounds.getHeight() * LegendSymbolDefaults.defaultGapRatio : seriesRenderer2.getChartSeries().getMarker().getSize();
					seriesRenderer2.getMarkerRenderer().drawMarker(num5, num6, size3);
				}
			}
			else if (!ChartTypeCharacterizer.isChartTypeStock(seriesRenderer.getChartSeries().getType()))
			{
				float size5 = bounds.getWidth();
				float size6 = cx.getLegendLayout().getMarkerSize();
				com.aspose.slides.internal.drawing.GeometryMath geometryMath = new com.aspose.slides.internal.drawing.GeometryMath(bounds.getX(), bounds.getY() + bounds.getHeight() / 2.0F - size6 / 2.0F, size5, size6);
				seriesRenderer.fillSymbolRect(geometryMath.copy());
				seriesRenderer.drawSymbolRect(geometryMath.copy());
			}
		}
	}

	/**
	 * Draws the main legend. It applies any manual position, orders entries, then chooses one line
	 * when all frames plus summed entry widths fit inside the box, otherwise a grid of equal
	 * cells. Drawing is clipped to the legend box, and the previous clip is restored afterwards.
	 * In the grid case size is reused as the column count.
	 */
	static void layoutLegendRows(boolean overlay, SeriesRenderer sr, ChartRenderContext2 cx, Legend chartLegend)
	{
		LegendEntries legendLayout = cx.getLegendLayout();
		updateLegendPosition(cx);
		List<LegendEntry2> list = orderSeriesForLegend(legendLayout.isVisible(), overlay, legendLayout.getEntries(), cx);
		int size = list.size();
		ChartPointColorizer legendFormat = legendLayout.legendFormat;
		legendFormat.applyFills();
		com.aspose.slides.internal.drawing.SizeF2 sizeF = getLegendFrameSize(cx).copy();
		int rawEntryWidth = legendLayout.getRawEntryWidth();
		int num = legendLayout.getEntryWidth();
		float num2 = legendLayout.getOffsetX();
		float num3 = legendLayout.getOffsetY();
		int num4 = legendFormat.constantFill.getWidth();
		int num5 = legendFormat.constantFill.getHeight();
		com.aspose.slides.internal.drawing.SizeF2 sizeF2 = com.aspose.slides.internal.drawing.SizeF2.EMPTY.copy();
		com.aspose.slides.internal.drawing.SizeF2 sizeF3 = measureEntriesTotal(new com.aspose.slides.internal.drawing.SizeF2(cx.getChartWidth(), cx.getChartHeight()), cx).copy();
		float num6 = legendFormat.constantFill.getHeight() < sizeF3.getHeight() ? sizeF3.getHeight() : legendFormat.constantFill.getHeight();
		float frameWidth = sizeF.getWidth();
		float count = size;
		int num8 = com.aspose.slides.internal.runtime.Operators.castToInt32(frameWidth * count + sizeF3.getWidth(), 13);
		// num9 is the box width inside the raw entry width; num10 leaves room for one symbol and
		// is the wrap width for measuring cells, so cell text never exceeds one box row.
		int num9 = legendFormat.constantFill.getWidth() - rawEntryWidth;
		int num10 = num9 - com.aspose.slides.internal.runtime.Operators.castToInt32(sizeF.getWidth(), 13);
		com.aspose.slides.internal.drawing.SizeF2 requiredSize = new com.aspose.slides.internal.drawing.SizeF2(num10, num6);
		measureEntryGroups(requiredSize.copy(), cx).copyTo(sizeF2);
		int num11 = num4 - rawEntryWidth;
		float entryGap;
		int singleRow;
		int num13;
		int textLines;
		float num12;
		int rows;
		if (num8 <= num11)
		{
			// Single-line gap is the leftover width over entries plus one. Example: 296 usable,
			// 200 needed, 4 entries gives 19.2.
			num12 = (float)(num11 - num8) / (size + 1);
			entryGap = (float)(num5 - legendLayout.getSymbolSize() * 1) / 1;
			rows = 1;
			singleRow = 1;
			num13 = 0;
			textLines = 1;
		}
		else
		{
			// Grid example: 290 usable width and 70 wide cells give 4 columns; 10 entries need 3
			// rows, rebalanced to 4 per row with gap 2.5; a box 50 tall with rows 20 tall fits
			// only 2 rows, gap 5.
			num13 = com.aspose.slides.internal.runtime.Operators.castToInt32(sizeF.getWidth() + sizeF2.getWidth(), 13);
			int num15 = AxisUtils.floor((float)num9 / num13);
			rows = AxisUtils.ceiling(count / (num15 < 1 ? 1 : num15));
			size = AxisUtils.ceiling(count / rows);
			num12 = (float)(num9 - num13 * size) / size;
			float num16 = num5;
			int num19 = com.aspose.slides.internal.runtime.Operators.castToInt32(com.aspose.slides.ms.System.MathUtil.floor(num16 / sizeF2.getHeight()), 14);
			if (num19 == 0)
			{
				num19 = 1;
			}
			if (num19 <= rows)
			{
				rows = num19;
			}
			float rowHeight = sizeF2.getHeight();
			float rowCount = rows;
			entryGap = (num16 - rowHeight * rowCount) / rowCount;
			// textLines counts font lines in the tallest cell, which decides below whether a row
			// gap may shrink under the configured offset.
			textLines = AxisUtils.ceiling(sizeF2.getHeight() / TextDrawer.getFontHeight(legendLayout.getScaledMetrics()));
			singleRow = 0;
		}
		if (num12 < 0.0F)
		{
			num12 = 0.0F;
		}
		// The vertical gap between rows is at least the configured offset
		if (textLines > 1)
		{
			if (!(entryGap < num3))
			{
				num3 = entryGap;
			}
		}
		else if (entryGap < num2)
		{
			num3 = num2;
		}
		else
		{
			num3 = entryGap;
		}
		float num21 = legendFormat.constantFill.getX();
		float num22 = legendFormat.constantFill.getY();
		// Single-line layout starts a full gap in from the raw entry width, grid layout only half
		// a gap.
		float num23 = num21 + rawEntryWidth + num12 / (singleRow != 0 ? 1 : 2);
		float num24 = num22 + num3 / 2.0F;
		AxisRenderer axisRenderer = null;
		// A canvas wrapped in an AxisRenderer is unwrapped so the clip applies to the inner
		// canvas; the wrapper is put back after drawing.
		if (com.aspose.slides.internal.runtime.Operators.isInstanceOf(cx.getCanvas(), AxisRenderer.class))
		{
			axisRenderer = (AxisRenderer)cx.getCanvas();
			cx.setCanvas(axisRenderer.getInnerCanvas());
		}
		com.aspose.slides.internal.drawing.GeometryMath geometryMath = cx.getCanvas().getClipBounds().copy();
		cx.getCanvas().setClipBounds(com.aspose.slides.internal.drawing.GeometryMath.fromRectangle(legendFormat.constantFill).copy());
		for (int i = 0; i < list.size(); i++)
		{
			LegendEntry2 legendEntry = list.get_Item(i);
			// In multi-row layouts drawing stops once the next row would extend past the box
			// bottom.
			if (rows > 1 && com.aspose.slides.ms.System.MathUtil.floor(num24 + sizeF2.getHeight()) > legendFormat.constantFill.getBottom())
			{
				break;
			}
			// Chart type 73 is resolved to the first series' type; types 58 to 61 get text only,
			// without symbols.
			int num25 = ((cx.getChart().getType() != 73) ? cx.getChart().getType() : cx.getChart().getChartData().getSeries().get_Item(0).getType());
			com.aspose.slides.internal.drawing.GeometryMath geometryMath2 = new com.aspose.slides.internal.drawing.GeometryMath(num23, num24, sizeF.getWidth(), sizeF.getHeight());
			if (num25 != 58 && num25 != 59 && num25 != 60 && num25 != 61)
			{
				layoutSeriesGraphic(geometryMath2.copy(), legendEntry, cx);
			}
			String text = legendEntry.getText();
			// Text starts after the symbol frame plus one entry width gap.
			com.aspose.slides.internal.drawing.Span span = new com.aspose.slides.internal.drawing.Span(sizeF.getWidth() + num23 + num, num24);
			if (singleRow != 0)
			{
				TextDrawer.drawString(new com.aspose.slides.internal.drawing.GeometryMath(span.copy(), new com.aspose.slides.internal.drawing.SizeF2(sizeF2.getWidth(), sizeF2.getHeight())), text, 0, legendLayout.getTextMetrics(), legendLayout.getChartBounds().getScaleFactor(), 0, 2, cx);
				// Single-line advance uses the text measured inside the legend box, with at least
				// one font height plus 1 of height, plus the symbol, two entry widths and the gap.
				com.aspose.slides.internal.drawing.Measure textBox = legendFormat.constantFill.getSize().copy();
				if (textBox.getHeight() < TextDrawer.getFontHeight(legendLayout.getScaledMetrics()))
				{
					textBox.setHeight(AxisUtils.round(TextDrawer.getFontHeight(legendLayout.getScaledMetrics()) + 1.0));
				}
				com.aspose.slides.internal.drawing.SizeF2 sizeF4 = TextDrawer.measureStringInBox(text, legendLayout.getScaledMetrics(), textBox.copy()).copy();
				num23 = num23 + (sizeF.getWidth() + sizeF4.getWidth() + num * 2) + num12;
				continue;
			}
			// Grid text boxes take the wrap size used for measuring cells, one unit narrower, and
			// each entry advances by a fixed cell width plus the gap.
			float num27 = AxisUtils.ceiling(requiredSize.getWidth()) - 1.0F;
			float num28 = AxisUtils.ceiling(requiredSize.getHeight());
			com.aspose.slides.internal.drawing.GeometryMath geometryMath4 = new com.aspose.slides.internal.drawing.GeometryMath(span.getX(), span.getY(), num27, num28);
			TextDrawer.drawString(geometryMath4.copy(), text, 0, legendLayout.getTextMetrics(), legendLayout.getChartBounds().getScaleFactor(), 0, 2, cx);
			num23 = num23 + num13 + num12;
			if ((i + 1) % size == 0)
			{
				num23 = legendFormat.constantFill.getX() + rawEntryWidth + num12 / 2.0F;
				num24 = num24 + sizeF2.getHeight() + num3;
			}
		}
		ChartCanvas canvas = cx.getCanvas();
		// Restore the clipping that was active before the legend was drawn
		if (axisRenderer != null)
		{
			// The inner canvas's clip region is copied back into the wrapper before it is
			// reinstalled.
			com.aspose.slides.internal.clipping.ClipRegion clip = com.aspose.slides.internal.runtime.Operators.castTo(canvas, AxisRenderer.class).getClipRegion();
			axisRenderer.getClipRegion().copyFrom(clip);
			cx.setCanvas(axisRenderer);
		}
		else
		{
			canvas.setClipBounds(geometryMath.copy());
		}
	}

	/**
	 * Returns true only for a chart with exactly one series, no trend lines, a type in the list
	 * below, and either varied colors or at least one point formatted differently from the first.
	 */
	static boolean isSingleSeriesUniform(Chart chart)
	{
		if (chart.getChartData().getSeries().size() != 1)
		{
			return false;
		}
		if (chart.getChartData().getSeries().get_Item(0).getTrendLines() != null && chart.getChartData().getSeries().get_Item(0).getTrendLines().getCount() > 0)
		{
			return false;
		}
		ChartSeries chartSeries = (ChartSeries)chart.getChartData().getSeries().get_Item(0);
		// Series types that are checked for varied point formatting
		int[] array = new int[]
		{
			0, 2, 6, 5, 3, 4, 1, 34, 32, 37,
			33, 35, 19, 21, 24, 25, 20, 23, 22, 53,
			54, 55, 56, 57, 70, 72, 71, 68, 69, 7,
			9, 38, 40, 39, 10, 8, 11, 13, 12, 41,
			43, 42, 14, 15, 17, 44, 46, 45, 18, 16
		};
		int i;
		// Linear search of the 50 listed types; reaching 50 means the type is not listed.
		for (i = 0; i < 50 && chartSeries.getType() != array[i]; i++)
		{
		}
		if (i == 50)
		{
			return false;
		}
		IChartDataPointCollection chartDataPointCollection = chartSeries.getDataPoints();
		if (chartSeries.isColorVaried())
		{
			return true;
		}
		// A series with no data points returns false here.
		return chartDataPointCollection.size() > 0 && !haveSamePointFormat(chartDataPointCollection);
	}

	/**
	 * True as soon as any series is a line type with a line fill type other than 0; no series
	 * gives false.
	 */
	private static boolean hasFilledLineSeries(List<SeriesRenderer> series)
	{
		boolean flag = false;
		for (int i = 0; i < series.size(); i++)
		{
			SeriesRenderer seriesRenderer = series.get_Item(i);
			if (seriesRenderer.getChartSeries().getFormat().getLine().getFillFormat().getFillType() != 0 && ChartTypeCharacterizer.isChartTypeLine(seriesRenderer.getChartSeries().getType()))
			{
				flag = true;
				break;
			}
		}
		return flag;
	}

	/**
	 * Compares every point to the first on fill format, marker format, marker size and marker
	 * symbol; collections of zero or one point count as matching.
	 */
	private static boolean haveSamePointFormat(IChartDataPointCollection points)
	{
		for (int i = 1; i < points.size(); i++)
		{
			boolean num = points.get_Item(0).getFormat().equals(points.get_Item(i).getFormat());
			boolean flag = points.get_Item(0).getMarker().getFormat().equals(points.get_Item(i).getMarker().getFormat());
			boolean flag2 = com.aspose.slides.ms.System.Int32Helper.areEqual(points.get_Item(0).getMarker().getSize(), points.get_Item(i).getMarker().getSize());
			boolean flag3 = com.aspose.slides.ms.System.EnumHelper.areEqual(MarkerStyleType.class, points.get_Item(0).getMarker().getSymbol(), MarkerStyleType.class, points.get_Item(i).getMarker().getSymbol());
			if (!num || !flag || !flag2 || !flag3)
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Largest width and height among series names, measured with the scaled legend font on a 1 by
	 * 1 bitmap; no series give 0 by 0.
	 */
	private static com.aspose.slides.internal.drawing.SizeF2 measureAllEntries(ChartRenderContext2 cx)
	{
		List<SeriesRenderer> allSeries = cx.getAllSeries();
		com.aspose.slides.internal.drawing.SizeF2 sizeF = new com.aspose.slides.internal.drawing.SizeF2(0.0F, 0.0F);
		com.aspose.slides.internal.drawing.SizeF2 sizeF2 = new com.aspose.slides.internal.drawing.SizeF2();
		com.aspose.slides.internal.drawing.Graphics graphics = com.aspose.slides.internal.drawing.Graphics.fromImage(new com.aspose.slides.internal.drawing.Bitmap(1, 1));
		for (int i = 0; i < allSeries.size(); i++)
		{
			graphics.measureString(allSeries.get_Item(i).getName(), cx.getLegendLayout().getScaledMetrics()).copyTo(sizeF2);
			if (sizeF.getWidth() < sizeF2.getWidth())
			{
				sizeF.setWidth(sizeF2.getWidth());
			}
			if (sizeF.getHeight() < sizeF2.getHeight())
			{
				sizeF.setHeight(sizeF2.getHeight());
			}
		}
		return sizeF;
	}

	/**
	 * Splits entries into consecutive runs of the same chart type and reverses each run in place,
	 * keeping run order: types A, A, B, A become A2, A1, B, A3. Equal types that are not adjacent
	 * stay in separate runs; an empty list is returned unchanged.
	 */
	private static List<LegendEntry2> groupSeriesByType(List<LegendEntry2> allLegendSeries)
	{
		List<List<LegendEntry2>> list = new List<List<LegendEntry2>>();
		if (allLegendSeries.size() > 0)
		{
			SeriesRenderer seriesRenderer = allLegendSeries.get_Item(0).getSeriesRenderer();
			List<LegendEntry2> list2 = new List<LegendEntry2>();
			list2.addItem(allLegendSeries.get_Item(0));
			list.addItem(list2);
			for (int i = 1; i < allLegendSeries.size(); i++)
			{
				LegendEntry2 legendEntry = allLegendSeries.get_Item(i);
				if (legendEntry.getSeriesRenderer().getChartSeries().getType() == seriesRenderer.getChartSeries().getType())
				{
					list.get_Item(list.size() - 1).addItem(allLegendSeries.get_Item(i));
					continue;
				}
				seriesRenderer = legendEntry.getSeriesRenderer();
				List<LegendEntry2> list3 = new List<LegendEntry2>();
				list3.addItem(allLegendSeries.get_Item(i));
				list.addItem(list3);
			}
			allLegendSeries = new List<LegendEntry2>();
			for (int j = 0; j < list.size(); j++)
			{
				List<LegendEntry2> list4 = list.get_Item(j);
				list4.reverse();
				allLegendSeries.addRange(list4);
			}
		}
		return allLegendSeries;
	}

	/**
	 * Date categories hold an OLE automation date number, converted to a date before the format
	 * code is applied; other values are formatted directly.
	 */
	private static String formatSeriesName(CategoryGroupNode group)
	{
		String value = group.getFormatCode();
		boolean flag = group.isDate();
		Object value2 = group.getValue();
		if (flag)
		{
			return FormatConstants.formatValue(AxisUtils.fromOleDate(com.aspose.slides.ms.System.Convert.toDouble(value2), false).getValue().getDate(), value, false);
		}
		return FormatConstants.formatValue(value2, value, false);
	}

	/**
	 * With no instance fields, any two instances compare equal.
	 */
	private boolean isEqualLayout(LegendLayout2 other)
	{
		return true;
	}

	/**
	 * Applies a manual legend position, only when both x and y are set: the vertical flag follows
	 * the position, and the box becomes the given fractions of the chart, e.g. x 0.1 with chart
	 * left 20 and width 400 gives 60. Negative corners are clamped to 0.
	 */
	private static void updateLegendPosition(ChartRenderContext2 cx)
	{
		ChartPointColorizer legendFormat = cx.getLegendLayout().legendFormat;
		ILegend chartLegend = cx.getChart().getLegend();
		if (com.aspose.slides.ms.System.SingleUtil.isNaN(chartLegend.getX()) || com.aspose.slides.ms.System.SingleUtil.isNaN(chartLegend.getY()))
		{
			return;
		}
		switch (chartLegend.getPosition())
		{
		case 0:
			cx.getLegendLayout().setVertical(false);
			break;
		case 1:
		case 2:
			cx.getLegendLayout().setVertical(true);
			break;
		case 3:
			cx.getLegendLayout().setVertical(false);
			break;
		case 4:
			cx.getLegendLayout().setVertical(true);
			break;
		}
		int num = com.aspose.slides.internal.runtime.Operators.castToInt32(cx.getChartLeft() + chartLegend.getX() * cx.getChartWidth(), 13);
		int num2 = com.aspose.slides.internal.runtime.Operators.castToInt32(cx.getChartTop() + chartLegend.getY() * cx.getChartHeight(), 13);
		com.aspose.slides.internal.drawing.Measure measure = new com.aspose.slides.internal.drawing.Measure(com.aspose.slides.internal.runtime.Operators.castToInt32(Float.valueOf(chartLegend.getWidth() * cx.getChartWidth()), 13), com.aspose.slides.internal.runtime.Operators.castToInt32(Float.valueOf(chartLegend.getHeight() * cx.getChartHeight()), 13));
		num = ((num < 0) ? 0 : num);
		num2 = ((num2 >= 0) ? num2 : 0);
		legendFormat.constantFill = new com.aspose.slides.internal.drawing.Rectangle(new com.aspose.slides.internal.drawing.Point(num, num2), measure.copy());
	}

	/**
	 * Clone and clone both return a new instance from copy.
	 */
	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object clone)
	{
		copyFields((LegendLayout2)clone);
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	/**
	 * A fresh instance plus copyFields, which has no fields to transfer.
	 */
	public LegendLayout2 copy()
	{
		LegendLayout2 legendLayout = new LegendLayout2();
		copyFields(legendLayout);
		return legendLayout;
	}

	public void copyFields(LegendLayout2 legendLayout)
	{
	}

	/**
	 * Null and other types are unequal, the same reference is equal, and any other instance defers
	 * to isEqualLayout.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(null, obj))
		{
			return false;
		}
		if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(this, obj))
		{
			return true;
		}
		if (!(obj instanceof LegendLayout2))
		{
			return false;
		}
		return isEqualLayout((LegendLayout2)obj);
	}
}
