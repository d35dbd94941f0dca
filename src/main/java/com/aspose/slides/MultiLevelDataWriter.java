/*
 * Writes parsed text spans into chart data whose cells live in a chart data workbook. fillSeries
 * makes one series per index past the header in the top span, plus one per index in every other
 * span. It links each series' name cells from the title columns and its values from the remaining
 * columns of that index. fillCategories reads the top span's header indices as category levels,
 * one category per value column. Both rely on getFirstSeriesIndex and getFirstValueOffset to
 * separate header and title cells from value cells.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringUtil;

public class MultiLevelDataWriter extends ChartDataWriterBase
{
	MultiLevelDataWriter()
	{
	}

	@Override
	void fillSeries(List<TextSpan> spans, IChartData data)
	{
		final ChartDataWorkbook workbook = (ChartDataWorkbook)data.getChartDataWorkbook();

		int endValueByOffset = getFirstSeriesIndex(spans, workbook);
		TextSpan topSpan = spans.get_Item(0);
		int indexOfSeriesTitle = getFirstValueOffset(spans, workbook) - topSpan.getStartColumn();
		// With a top span covering indices 0..5 and the first series at index 2, there are 4
		// series; a second span covering 10..12 adds 3 more, giving 7.
		int seriesCount = topSpan.getEndIndex() - endValueByOffset + 1;

		for (int i = 1; i < spans.size(); i++)
		{
			TextSpan currentSpan = spans.get_Item(i);
			seriesCount += currentSpan.getEndIndex() - currentSpan.getStartIndex() + 1;
		}

		// The series list is sized before the fill loop reads it by index.
		ensureSeriesCount(seriesCount, data.getSeries());

		//  fill data.series' names and cells
		int seriesIndex = 0;
		for (int i = 0; i < spans.size(); i++)
		{
			TextSpan currentSpan = spans.get_Item(i);
			for (int j = currentSpan.getStartIndex(); j <= currentSpan.getEndIndex(); j++)
			{
				if (j < endValueByOffset)  //  header
				{
					continue;
				}

				final ChartSeries[] series = {(ChartSeries)data.getSeries().get_Item(seriesIndex)};  // holder read by the anonymous callback
				series[0].setNameValue(new StringChartValue((ChartData)data, new ValueHolder(), false));

				if (indexOfSeriesTitle > 0)
				{
					for (int l = 0; l < indexOfSeriesTitle; l++)
					{
						series[0].getName().getAsCells().add(workbook.getCell(currentSpan.getText(), l + currentSpan.getStartColumn(), j));
					}
				}

				// A one-index span covers just this series' value columns.
				TextSpan dataSpan = new TextSpan(currentSpan.getText(), j, j, currentSpan.getStartColumn() + indexOfSeriesTitle, currentSpan.getEndColumn());
				fillSeriesValues(workbook, series[0], dataSpan, new ChartDataWriterBase.CellBinder()
				{
					@Override
					public void bind(IChartDataCell cell, IChartDataPoint point)
					{
						// Bubble series bind each cell to the point's size value; all other series
						// bind it to the plain value.
						if (ChartTypeCharacterizer.isBubble(series[0].getType()))
						{
							point.getSizeValue().setAsCell(cell);
						}
						else
						{
							point.getValue().setAsCell(cell);
						}
					}
				});

				seriesIndex++;
			}
		}
	}

	@Override
	void fillCategories(List<TextSpan> spans, IChartData data)
	{
		final ChartDataWorkbook workbook = (ChartDataWorkbook)data.getChartDataWorkbook();
		TextSpan topSpan = spans.get_Item(0);
		data.getCategories().clear();

		//  level count = header index diff
		int headerIndex = getFirstSeriesIndex(spans, workbook);
		// The number of header indices above the first series is the number of category levels,
		// and zero means there are no categories.
		int levelCount = headerIndex - topSpan.getStartIndex();
		if (levelCount == 0)
		{
			return;
		}

		String[] lastValues = new String[levelCount - 1];  // last categories values
		int endValueByOffset = getFirstValueOffset(spans, workbook);
		for (int j = endValueByOffset; j <= topSpan.getEndColumn(); j++)
		{
			// Walking from the innermost level outward ensures a category exists before outer
			// level values attach to it.
			for (int i = levelCount - 1; i >= 0; i--)
			{
				int currentDataOffset = topSpan.getStartIndex() + i;
				IChartDataCell cell = workbook.getCell(topSpan.getText(), j, currentDataOffset);

				if (i == levelCount - 1)  //  innermost level: the category itself
				{
					data.getCategories().add(cell);
				}
				else
				{
					// The index just above the innermost one maps to grouping level 1: with 3
					// levels, i = 1 gives level 1 and i = 0 gives level 2.
					int levelValue = levelCount - 1 - i;

					//  fill only non-empty values that differ from the previous one
					if (cell.getValue() != null && !StringUtil.isNullOrEmpty(cell.getValue().toString()) && (!StringUtil.areEqual(cell.getValue().toString(), lastValues[i])))
					{
						data.getCategories().get_Item(data.getCategories().size() - 1).getGroupingLevels().setGroupingItem(levelValue, cell.getValue().toString());
						lastValues[i] = cell.getValue().toString();
					}
				}
			}
		}
	}
}
