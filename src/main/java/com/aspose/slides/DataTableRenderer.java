/*
 * Measures and draws a chart's data table: the grid below the plot with category labels across the
 * top and one row of values per series. measureHeight sizes the category header band from the
 * widest and tallest category labels and adds a row for each category level. measureTableSize
 * sizes the series-name column and the value rows from the longest series name and the series
 * count. drawDataTable reads sizes kept in the render context's DataTableLayout and draws
 * outlines, separators, category headers, multilevel rows (through drawSeriesRows and
 * drawNestedBorders), legend keys, series names and point values. The class declares no fields, so
 * its clone and equality members have no state to copy or compare.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

public class DataTableRenderer extends com.aspose.slides.internal.runtime.ValueType
{
	/**
	 * Returns the header height as three parts: a rotation offset taken from the width of a
	 * measured "a" and the primary axis label offset, plus the tallest category label, plus, for
	 * multilevel categories, one offset and one tallest-label height per level. Only the first two
	 * parts are stored with setHeight; the returned value also includes the level rows.
	 */
	static int measureHeight(com.aspose.slides.internal.drawing.Rectangle rect, ChartRenderContext2 renderContext )
	{
		DataTableLayout tableLayout = renderContext.getDataTableLayout();

		com.aspose.slides.internal.drawing.Measure textSize;
		textSize = TextDrawer.measureString("a", tableLayout.getTextFormat());
		
		// Integer arithmetic, so the result is truncated after the division: an "a" 6 wide with a
		// label offset of 100 gives 600 / 300 = 2, and with an offset of 40 gives 240 / 300 = 0.
		int rotationHeight = textSize.getMeasure().getWidth() * renderContext.getPrimaryAxis().getLabelOffset() / 300;
		int totalHeight = 0;
		totalHeight += rotationHeight;

		com.aspose.slides.internal.drawing.Font labelFormat = tableLayout.getTextFormat();
		List<CategoryGroupNode> categories = renderContext.getCategories2();
		List<CategoryGroupNode>[] categoryLevels = renderContext.getCategoryLevels();

		float binSize;
		if (renderContext.getPrimaryAxis().getAxis() != null)
		{
			// With an axis, each category cell gets an equal share of the rectangle width: 600
			// wide over 4 pending items gives 150. The cast makes this float division, so zero
			// pending items gives infinity rather than an exception.
			binSize = (float)rect.getWidth() / renderContext.getPrimaryAxis().pendingItems.size();
		}
		else
		{
			// Without an axis, the category count itself becomes the layout width.
			binSize = categories.size();
		}

		// Labels are measured inside a box that is one cell wide and half the rectangle tall.
		com.aspose.slides.internal.drawing.SizeF layoutSize = new com.aspose.slides.internal.drawing.SizeF(binSize, rect.getHeight() / 2.0f);

		com.aspose.slides.internal.drawing.Measure maxCategoryLabels = new com.aspose.slides.internal.drawing.Measure();
		maxCategoryLabels.setWidth( 0);
		maxCategoryLabels.setHeight( 0);

		// Width and height are maximised independently, so the two maxima may come from different
		// labels.
		if (categories.size() > 0)
		{
			for (int i = 0; i < categories.size(); i++)
			{
				CategoryGroupNode categoryGroupNode = categories.get_Item(i);

				String label = ChartLabelLayout.formatValue(categoryGroupNode.getValue(), categoryGroupNode.getLabel(), categoryGroupNode.isCollapsed());

				com.aspose.slides.internal.drawing.Measure labelMeasure=
					TextDrawer.measureLabel(label, 0, labelFormat, layoutSize.getSize(), 1, 1, true).getMeasure();
				if (labelMeasure.getWidth() > maxCategoryLabels.getWidth())
					maxCategoryLabels.setWidth( labelMeasure.getWidth());
				if (labelMeasure.getHeight() > maxCategoryLabels.getHeight())
					maxCategoryLabels.setHeight( labelMeasure.getHeight());
			}
		}
		else
		{
			// With no categories, the fixed text "123" is measured so the header still gets one
			// line of text height.
			TextDrawer.measureText("123", 0, labelFormat, layoutSize.getSize(), 1, 1).copyTo(maxCategoryLabels);
		}

		totalHeight += maxCategoryLabels.getHeight();
		// Stored before the level rows are added, so the layout height covers only the offset and
		// the single-level label row.
		tableLayout.setHeight( totalHeight);

		int rotatedHeight = 0;
		// Level rows count only when both levels and categories exist. Example: 2 levels, offset
		// 2, and tallest level labels of 14 and 12 add 2 * 2 + 26 = 30 to the returned height.
		if (categoryLevels != null && categoryLevels.length > 0 && categories.size() > 0)
		{
			totalHeight += rotationHeight * categoryLevels.length;
			rotatedHeight = 0;

			for (int i = 0; i < categoryLevels.length; i++)
			{
				rotatedHeight += measureMaxSize(
					categoryLevels[i], 0, tableLayout, layoutSize.getSize()).getMeasure().getHeight();
			}
		}

		return (totalHeight + rotatedHeight);
	}

	
	/**
	 * Formats each label the same way the header does and returns the largest measured width and
	 * the largest height at the given rotation, each taken separately; an empty list returns 0 by
	 * 0.
	 */
	static com.aspose.slides.internal.drawing.Measure measureMaxSize(List<CategoryGroupNode> categories, int rotation, DataTableLayout dataTableLayout, com.aspose.slides.internal.drawing.SizeF layoutSize)
	{
		int cellWidth = 0;
		int cellHeight = 0;

		for (int i = 0; i < categories.size(); i++)
		{
			CategoryGroupNode categoryGroupNode = categories.get_Item(i);

			String categoryLabel = ChartLabelLayout.formatValue(
				categoryGroupNode.getValue(), categoryGroupNode.getLabel(), categoryGroupNode.isCollapsed());

			com.aspose.slides.internal.drawing.Measure labelMeasure=
				TextDrawer.measureText(categoryLabel, rotation, dataTableLayout.getTextFormat(), layoutSize.getSize(), 1, 1).getMeasure();
			if (labelMeasure.getWidth() > cellWidth)
				cellWidth = labelMeasure.getWidth();

			if (labelMeasure.getHeight() > cellHeight)
				cellHeight = labelMeasure.getHeight();
		}

		return new com.aspose.slides.internal.drawing.Measure(cellWidth, cellHeight);
	}

	/**
	 * Width is the longest series name, plus the legend key and padding when keys are shown, then
	 * capped to the chart width less 16. Height is one text line plus padding, multiplied by the
	 * number of series.
	 */
	static com.aspose.slides.internal.drawing.Measure measureTableSize(ChartRenderContext2 renderContext)
	{
		com.aspose.slides.internal.drawing.SizeF itemSize = new com.aspose.slides.internal.drawing.SizeF();

		DataTable dataTable = (DataTable)renderContext.getChart().getChartDataTable();

		com.aspose.slides.internal.drawing.SizeF longestName= measureMaxExtent(renderContext);
		longestName.copyTo(itemSize);

		int width = 0;

		if (dataTable.getShowLegendKey())
		{
			// With legend keys shown, the key width and the name width are added before conversion
			// to int, and then padding and 1 are added.
			width = com.aspose.slides.internal.runtime.TypeHelper.castToInt(LegendLayout2.measureEntryBounds(renderContext).getSize().getWidth() + itemSize.getWidth(), 13) + LegendLayout2.legendPadding + 1;
		}
		else
		{
			width = com.aspose.slides.internal.runtime.TypeHelper.castToInt(itemSize.getWidth(), 13) + 1;
			// When every series name measures 0 wide, the column still gets the legend padding.
			if (itemSize.getWidth() == 0)
				width += LegendLayout2.legendPadding;
		}

		float itemHeight;

		// measureMaxExtent returns 0 height when there are no series; the height of "A" in the
		// table font, measured on a 1 by 1 bitmap, is used instead.
		if (itemSize.getHeight() == 0)
		{
			itemHeight = com.aspose.slides.internal.drawing.Graphics.fromImage(new com.aspose.slides.internal.drawing.Bitmap(1, 1)).measureString("A", renderContext.getDataTableLayout().getTextFormat()).getSize().getHeight();
		}
		else
		{
			itemHeight = itemSize.getHeight();
		}

		// Adds 0.5 before conversion to int; each row then also gets 1 plus the legend padding.
		int height = com.aspose.slides.internal.runtime.TypeHelper.castToInt(itemHeight + 0.5, 14) + 1 + LegendLayout2.legendPadding;

		if (width > renderContext.getChartWidth())
			width = com.aspose.slides.internal.runtime.TypeHelper.castToInt(renderContext.getChartWidth(), 13);

		// The two checks cap the width in sequence: on a 500-wide chart, a 520 width becomes 500
		// and then 484, leaving a 16-unit margin.
		if (width > renderContext.getChartWidth() - 16)
			width = com.aspose.slides.internal.runtime.TypeHelper.castToInt(Float.valueOf(renderContext.getChartWidth()),13) - 16;

		// The row count comes from every series in the context, while drawing uses the
		// legend-ordered list.
		return new com.aspose.slides.internal.drawing.Measure(width, height * renderContext.getAllSeries().size() );
	}

	
    /**
     * Does nothing when the chart has no data table. dataTableRect spans the value columns from
     * top, with a height of the rows plus padding. dataTableRect2 starts further left by the
     * series-name column width and below the padding, and holds the series rows. Drawing order is
     * outlines, row separators, category headers, multilevel rows, then for each series its key,
     * name and values.
     */
    static void drawDataTable(int left, int top, int width, boolean nullValuesPlotting, ChartRenderContext2 renderContext)
	{
		if (!renderContext.getChart().hasDataTable())
			return;

		DataTable dataTable = (DataTable)renderContext.getChart().getChartDataTable();
		
		com.aspose.slides.internal.drawing.Measure textSize;
		textSize = TextDrawer.measureString("a", renderContext.getDataTableLayout().getTextFormat());
		
		// Same offset formula as measureHeight, recomputed with the data table font.
		int rotationHeight = textSize.getMeasure().getWidth() * renderContext.getPrimaryAxis().getLabelOffset() / 300;

		com.aspose.slides.internal.drawing.Measure tableTextSize = renderContext.getDataTableLayout().getTableSize().getMeasure();

		int contentHeight = tableTextSize.getHeight() + renderContext.getDataTableLayout().getPadding();
        
		com.aspose.slides.internal.drawing.SizeF legendSize = LegendLayout2.measureEntryBounds(renderContext).getSize();
		// The legend order returned here sets the top-to-bottom order of the series rows.
		List<LegendEntry> seriesList = LegendLayout2.orderSeriesForLegend(true, nullValuesPlotting,renderContext.getDataTableLayout().getSeriesList(), renderContext);

		com.aspose.slides.internal.drawing.Rectangle dataTableRect = new com.aspose.slides.internal.drawing.Rectangle(left, top, width, contentHeight);

		// Shifting left by the table text width puts the series-name column in front of the value
		// columns.
		com.aspose.slides.internal.drawing.Rectangle dataTableRect2 =
			new com.aspose.slides.internal.drawing.Rectangle(left - tableTextSize.getWidth(), renderContext.getDataTableLayout().getPadding() + top, tableTextSize.getWidth() + width, tableTextSize.getHeight());

		if (dataTable.hasBorderOutline())
		{
			LineDrawer.drawBorder(renderContext.getDataTableLayout().getLineColor().getValue(),  com.aspose.slides.internal.drawing.Color.empty.getValue(), 
				renderContext, com.aspose.slides.internal.drawing.GeometryMath.toRect(dataTableRect).getRect(), (Format) dataTable.getFormat());

			LineDrawer.drawBorder(renderContext.getDataTableLayout().getLineColor().getValue(),  com.aspose.slides.internal.drawing.Color.empty.getValue(),
				renderContext, com.aspose.slides.internal.drawing.GeometryMath.toRect(dataTableRect2).getRect(), (Format) dataTable.getFormat());
		}

		// Rows split the table height equally: 90 tall with 3 series gives rows 30 tall.
		float stepSize = (float)tableTextSize.getHeight() / seriesList.size();

		if (dataTable.hasBorderHorizontal())
		{
			// Starts at 1, so n rows get n - 1 interior lines; the outer edges come only from the
			// outline.
			for (int y = 1; y < seriesList.size(); y++)
			{
				float lineX = dataTableRect2.getLeft();
				float lineY = dataTableRect2.getTop() + (y * stepSize);
				float lineWidth = dataTableRect2.getRight();

				LineDrawer.drawLine(new com.aspose.slides.internal.drawing.Span(lineX, lineY), new com.aspose.slides.internal.drawing.Span(lineWidth, lineY), renderContext.getDataTableLayout().getLineColor().getValue(), (LineFormat) dataTable.getFormat().getLine(), renderContext);
			}
		}

		// The column count comes from all series, not from the category list, so later columns can
		// have no category label.
		int titlePoints = ChartRenderContext2.maxCategoryCount(renderContext.getAllSeries());

		com.aspose.slides.internal.drawing.Font valueFont = renderContext.getDataTableLayout().getFont();
		// Columns share the width equally: 400 wide with 5 columns gives 80 each.
		float xStep = (float)width / titlePoints;

		List<CategoryGroupNode> categories = renderContext.getCategories2();
		List<CategoryGroupNode>[] categoryLevels = renderContext.getCategoryLevels();

		// Labels go through formatValue when the axis auto-rotates or when category levels exist,
		// and only if there are categories; otherwise the axis default label is used.
		boolean needRotate = renderContext.getPrimaryAxis().isAutoRotate() && categories.size() > 0;
		needRotate |= (categoryLevels != null && categoryLevels.length > 0 && categories.size() > 0);

		for (int x = 0; x < titlePoints; x++)
		{
			float titleY;		
			if (dataTable.hasBorderVertical())
			{
				float lineX = left + x * xStep;

				float lineY1 = dataTableRect.getTop();
				float lineY2 = renderContext.getDataTableLayout().getLeft() + lineY1;

				LineDrawer.drawLine(new com.aspose.slides.internal.drawing.Span(lineX, lineY1),
					new com.aspose.slides.internal.drawing.Span(lineX, lineY2), renderContext.getDataTableLayout().getLineColor().getValue(), (LineFormat) dataTable.getFormat().getLine(), renderContext);
			}

			int categoryIndex = x;
			// With reversed plot order, column x shows category titlePoints - x - 1, so column 0
			// of 5 shows category 4.
			if (renderContext.getPrimaryAxis().getAxis() != null && renderContext.getPrimaryAxis().getAxis().isPlotOrderReversed())
				categoryIndex = titlePoints - x - 1;

			int lastCategoryIndex = renderContext.getCategories2().size() - 1;
			String tableLabel = "";

			// Columns beyond the last category keep the empty label.
			if (categoryIndex <= lastCategoryIndex)
			{
				CategoryGroupNode categoryInfo = categories.get_Item(categoryIndex);

				if (!needRotate )
					tableLabel = AxisMeasurer.getDefaultLabel(categoryInfo.getValue(), renderContext.getPrimaryAxis()
						);
				else
				{
					if (categoryIndex < categories.size())
						tableLabel = categoryInfo.getLabel();
					
					boolean isCollapsed = categoryIndex < categories.size() 
						&& categoryInfo.isCollapsed();

					tableLabel = ChartLabelLayout.formatValue(
						categoryInfo.getValue(), tableLabel, isCollapsed);
				}
			}

			float labelX = left + x * xStep;

			// Header text sits below the rotation offset, in a box one column wide.
			titleY = top + rotationHeight;

			TextDrawer.drawText((new com.aspose.slides.internal.drawing.GeometryMath(labelX, titleY, xStep,
				renderContext.getDataTableLayout().getLeft() - rotationHeight)).getRect(), tableLabel, 0, renderContext.getDataTableLayout().getFont(), renderContext.getDataTableLayout().getBrush().getValue(), 1, 2, renderContext);
			
		}

		// Draw multilevel categories of data table
		if (categoryLevels != null && categoryLevels.length > 0 && renderContext.getCategories2().size() > 0)
		{
			AxisRenderer categoryAxis = renderContext.getPrimaryAxis();
			float plotLeft = rotationHeight;
			float plotTop = top;

			float plotBottom = dataTableRect2.getTop();
			float plotLeft2 = 0;
            // drawSeriesRows walks right in normal order and left in reversed order, so it starts
            // at the matching edge of the value area.
            if(!renderContext.getPrimaryAxis().getAxis().isPlotOrderReversed()) 
            {
                plotLeft2 = dataTableRect.getLeft();
            }
            else
            {
                plotLeft2 = dataTableRect.getRight();
            }

			// With rotate false, the level rows stack upward from the top of the series rows;
			// xStep is the width of one unit of point weight.
			drawSeriesRows(categoryLevels, plotLeft2, plotBottom, plotLeft, false, xStep, 2, plotTop, dataTableRect.copy(), false, categoryAxis, renderContext);
		}

		float seriesHeight = stepSize;
		for (int seriesIndex = 0; seriesIndex < seriesList.size(); seriesIndex++)
		{
			LegendEntry legendEntry = seriesList.get_Item(seriesIndex);

			SeriesRenderer currentSeries = legendEntry.getSeries();
			// Row top is the row index times the row height below the top of dataTableRect2.
			float seriesY = dataTableRect2.getTop() + seriesIndex * seriesHeight;
			float firstLegendSize = 0;

			// If data table has legend keys on each series
			if (dataTable.getShowLegendKey())
			{
				// The key sits after the legend padding inside the name column and is one row
				// tall; it shifts the name right by the padding plus the key width.
				com.aspose.slides.internal.drawing.GeometryMath graphicRect = (new com.aspose.slides.internal.drawing.GeometryMath(
					(float)dataTableRect2.getLeft() + LegendLayout2.legendPadding, seriesY, legendSize.getWidth(), seriesHeight)).getRect();

				LegendLayout2.layoutSeriesGraphic(graphicRect, legendEntry, renderContext);

				float legendWidth = legendSize.getWidth();
				firstLegendSize = LegendLayout2.legendPadding + legendWidth;
			}

			String seriesName = currentSeries.getSeriesName();
			com.aspose.slides.internal.drawing.SizeF seriesNameSize =  TextDrawer.measureTextSize(seriesName, renderContext.getDataTableLayout().getTextFormat()).getSize();
			// Vertical centre of the row; the name and each value are centred on it.
			float textPositionY = seriesY + (seriesHeight / 2.0f);
			com.aspose.slides.internal.drawing.Span seriesTitlePosition = new com.aspose.slides.internal.drawing.Span(left - tableTextSize.getWidth() + firstLegendSize,
				textPositionY - (seriesNameSize.getHeight() / 2.0f));

			TextDrawer.drawText(
                                    (new com.aspose.slides.internal.drawing.GeometryMath(seriesTitlePosition.getPosition(), seriesNameSize.getSize())).getRect(), seriesName, 0, valueFont,
				renderContext.getDataTableLayout().getBrush().getValue(), 1, 2, renderContext);

			// Walks only this series' own points, so a shorter series leaves its trailing cells
			// empty.
			for (int categoryIndex = 0; categoryIndex < currentSeries.getPoints().size(); categoryIndex++)
			{
				// A separator follows every cell except the last one and spans only this row.
				if (dataTable.hasBorderVertical() && categoryIndex < currentSeries.getPoints().size() - 1)
				{
					float lineX = left + ((categoryIndex + 1) * xStep);
					float lineY_ = seriesY;
					float lineX2 = lineX;
					float lineY2 = seriesY + seriesHeight;

					LineDrawer.drawLine(new com.aspose.slides.internal.drawing.Span(lineX, lineY_),
						new com.aspose.slides.internal.drawing.Span(lineX2, lineY2), renderContext.getDataTableLayout().getLineColor().getValue(), (LineFormat) dataTable.getFormat().getLine(), renderContext);
				}

				int categorySourceIndex = categoryIndex;
				// Uses this series' own point count: under reversed order, a 3-point series puts
				// point 2 in cell 0.
				if (renderContext.getPrimaryAxis().getAxis() != null && renderContext.getPrimaryAxis().getAxis().isPlotOrderReversed())
					categorySourceIndex = currentSeries.getPoints().size() - categoryIndex - 1;

				DataPointFormatter datapoint = (DataPointFormatter) currentSeries.getPoints().get_Item(categorySourceIndex);

				// An empty point leaves its cell blank; its separator was already drawn above.
				if (datapoint.isEmptyPoint())
					continue;

				String labelFormat = datapoint.getValueFormat();

				String valueStr = ChartLabelLayout.formatValue(com.aspose.slides.internal.runtime.TypeHelper.toObject(datapoint.getEffectiveValue()), labelFormat, false);

				// seriesNameSize is reused to hold the value's size, since the name has already
				// been drawn.
				TextDrawer.measureTextSize(valueStr, renderContext.getDataTableLayout().getTextFormat()).copyTo(seriesNameSize);

				// Centres the value in its cell: cell 2 with xStep 80 and left 100 is centred at
				// 100 + 160 + 40 = 300, minus half the text width.
				com.aspose.slides.internal.drawing.Span titlePosition = new com.aspose.slides.internal.drawing.Span(left + (categoryIndex * xStep) + (xStep / 2.0f) - seriesNameSize.getWidth() / 2.0f,
					textPositionY - (seriesNameSize.getHeight() / 2.0f));

				TextDrawer.drawText((new com.aspose.slides.internal.drawing.GeometryMath(titlePosition.getPosition(), seriesNameSize.getSize())).getRect(), valueStr, 0, valueFont, renderContext.getDataTableLayout().getBrush().getValue(), 1, 2, renderContext);
			}
		}
	}

	// Draw the vertical borders between the nested categories of one level
	private static void drawNestedBorders(List<CategoryGroupNode> categories, float plotLeft, float plotBottom, float plotRight, boolean rotate, double xStep, AxisRenderer categoryAxis, ChartRenderContext2 renderContext)
	{
		// Starting from plotLeft, each child moves x by its point weight times xStep, rightward or
		// leftward according to plot order, and a vertical line is drawn at the new x. plotBottom
		// and plotRight serve as the two y ends of each line. Example: weights 2 and 1 with xStep
		// 80 from 100 draw lines at 260 and 340.
		float leftX = plotLeft;
		float rightX = 0;
		float leftY = plotBottom;
		float rightY = plotRight;

		for (int i = 0; i < categories.size(); i++)
		{
			float cellSpan = (float)(AxisMeasurer.getPointWeight(categories.get_Item(i)) * xStep);

            if(!categoryAxis.getAxis().isPlotOrderReversed()) 
                leftX += cellSpan;
            else
                leftX -= cellSpan;

            
			rightX = leftX;

			LineDrawer.drawLine(new com.aspose.slides.internal.drawing.Span(leftX, leftY), new com.aspose.slides.internal.drawing.Span(rightX, rightY), renderContext.getDataTableLayout().getLineColor().getValue(), (LineFormat) renderContext.getChart().getChartDataTable().getFormat().getLine(), renderContext);
		}
	}

	// Draw the labels and vertical borders of the multilevel category rows
	private static void drawSeriesRows(
		List<CategoryGroupNode>[] categoryLevels, float margin1, float margin2, 
		float padding, boolean rotate, double chartWidth, int levelWidth, 
		float height1, com.aspose.slides.internal.drawing.Rectangle tableRect, boolean rotated, AxisRenderer categoryAxis, 
		ChartRenderContext2 renderContext)
	{
		// Each level becomes one row. For every group it draws the label centred over a cell of
		// weight times chartWidth and, when vertical borders are enabled, a line at the cell's
		// start edge plus its children's borders. After each row it draws a closing line, then
		// moves margin2 by padding plus the tallest label: down when rotate is set, up otherwise.
		IDataTable dataTable = renderContext.getChart().getChartDataTable();
		DataTableLayout dataTableLayout = renderContext.getDataTableLayout();

		com.aspose.slides.internal.drawing.SizeF layoutSize = new com.aspose.slides.internal.drawing.SizeF(
			(float)chartWidth, tableRect.getHeight() / 2.0f);

		for (int i = 0; i < categoryLevels.length; i++)
		{
			List<CategoryGroupNode> categoryGroups = categoryLevels[i];

			// Every label in a level uses the level's largest size, so all cells in a row are
			// equally tall.
			com.aspose.slides.internal.drawing.Measure maxWidthAndHeight = measureMaxSize(categoryGroups, 0, dataTableLayout, layoutSize.getSize()).getMeasure();
			
			float left = margin1;
			for (int j = 0; j < categoryGroups.size(); j++)
			{
				CategoryGroupNode group = categoryGroups.get_Item(j);

				float labelX;

				String categoryLabel = ChartLabelLayout.formatValue(
					group.getValue(), group.getLabel(), group.isCollapsed());

				// Example: a group of weight 3 with chartWidth 80 is 240 wide; from left 100 its
				// centre is 220, or -20 when the order is reversed.
				float cellWidth = (float)(AxisMeasurer.getPointWeight(group) * chartWidth);

                double categoryPosX;

                if(!categoryAxis.getAxis().isPlotOrderReversed()) 
                    categoryPosX = left + cellWidth / 2.0;
                else
                    categoryPosX = left - cellWidth / 2.0;

				labelX = (float)(categoryPosX - maxWidthAndHeight.getWidth() / 2.0);
				float labelY;
				if (rotate)
				{
					labelY = margin2;
				}
				else
				{
					// Not rotated: the label ends at margin2, so each new row sits above the
					// previous one.
					labelY = margin2 - maxWidthAndHeight.getHeight();
				}

				TextDrawer.drawText(com.aspose.slides.internal.drawing.GeometryMath.toRect(
					com.aspose.slides.internal.drawing.Rectangle.fromRect(new com.aspose.slides.internal.drawing.GeometryMath(labelX, labelY,
					maxWidthAndHeight.getWidth(), maxWidthAndHeight.getHeight()).getRect())).getRect(), categoryLabel,
					0, dataTableLayout.getFont(), dataTableLayout.getBrush().getValue(), 1,
					levelWidth, renderContext);

				if (renderContext.getChart().getChartDataTable().hasBorderVertical())
				{
					float cross = left;
					float start = height1;
					float end = margin2;

					LineDrawer.drawLine(new com.aspose.slides.internal.drawing.Span(cross, start),
						new com.aspose.slides.internal.drawing.Span(cross, end), renderContext.getDataTableLayout().getLineColor().getValue(), (LineFormat) dataTable.getFormat().getLine(), renderContext);

					float levelHeight = padding + maxWidthAndHeight.getHeight();
					// Child borders run from height1 to one row past margin2, in the direction the
					// rows stack.
					float posy1 = rotate ? (margin2 + levelHeight) : (margin2 - levelHeight);

					List<CategoryGroupNode> nested = group.getChildren();
					left = cross;
					drawNestedBorders(nested, cross, start, posy1, rotate, chartWidth, categoryAxis, renderContext);
				}
                // Moves to the next cell's start, which is also where the closing line after the
                // loop is drawn.
                if(!categoryAxis.getAxis().isPlotOrderReversed()) 
                    left += cellWidth;
                else
                    left -= cellWidth;

			}
			if (dataTable.hasBorderVertical())
			{
				float cross = left;
				float start = height1;
				float end = margin2;
				LineDrawer.drawLine(new com.aspose.slides.internal.drawing.Span(cross, start),
					new com.aspose.slides.internal.drawing.Span(cross, end), renderContext.getDataTableLayout().getLineColor().getValue(), (LineFormat) dataTable.getFormat().getLine(), renderContext);
			}
			// Row height is the padding plus the level's tallest label, matching the offset used
			// for child borders.
			float rowHeight = padding + maxWidthAndHeight.getHeight();
			if (rotate)
				margin2 += rowHeight;
			else
				margin2 -= rowHeight;
		}
	}

	// Measures the largest width and height of the series names
	private static com.aspose.slides.internal.drawing.SizeF measureMaxExtent(ChartRenderContext2 renderContext)
	{
		// Measures every series name in the table font with graphics from a 1 by 1 bitmap and
		// keeps the largest width and the largest height separately; with no series, both stay 0.
		List<SeriesRenderer> seriesList = renderContext.getAllSeries();

		com.aspose.slides.internal.drawing.SizeF longestName = new com.aspose.slides.internal.drawing.SizeF((float)0, (float)0);

		com.aspose.slides.internal.drawing.SizeF itemSize = new com.aspose.slides.internal.drawing.SizeF();

		com.aspose.slides.internal.drawing.Graphics measurer = com.aspose.slides.internal.drawing.Graphics.fromImage(new com.aspose.slides.internal.drawing.Bitmap(1, 1));

		for (int seriesIndex = 0; seriesIndex < seriesList.size(); seriesIndex++)
		{
			SeriesRenderer currentSeries = seriesList.get_Item(seriesIndex);

			String label = currentSeries.getSeriesName();

			measurer.measureString(label, renderContext.getDataTableLayout().getTextFormat()).copyTo(itemSize);

			if (longestName.getWidth() < itemSize.getWidth())
			{
				longestName.setWidth( itemSize.getWidth());
			}

			if (longestName.getHeight() < itemSize.getHeight())
			{
				longestName.setHeight( itemSize.getHeight());
			}
		}

		return longestName;
	}

	/**
	 * The class has no fields, so any two instances compare equal.
	 */
	private boolean isEqualTo(DataTableRenderer other)
	{
		return true;
	}

	@Override
	public Object Clone()
	{
		return this.deepClone();
	}

	@Override
	public void CloneTo(Object target)
	{
		copyFields((DataTableRenderer)target);
	}

	@Override
	public Object clone()
	{
		return this.deepClone();
	}

	/**
	 * Creates a new instance and passes it to copyFields, which has no fields to copy.
	 */
	public DataTableRenderer deepClone()
	{
		DataTableRenderer clone = new DataTableRenderer();
		copyFields(clone);
		return clone;
	}

	public void copyFields(DataTableRenderer copy)
	{
	}


	/**
	 * Null and objects of other types are unequal; the same reference is equal; any other instance
	 * is decided by isEqualTo.
	 */
	@Override
	public boolean equals(Object other)
	{
		if (com.aspose.slides.ms.System.ObjectExtensions.referenceEquals(null, other))
			return false;
		if (com.aspose.slides.ms.System.ObjectExtensions.referenceEquals(this, other))
			return true;
		if (!(other instanceof DataTableRenderer))
			return false;
		return isEqualTo((DataTableRenderer)other);
	}

}
