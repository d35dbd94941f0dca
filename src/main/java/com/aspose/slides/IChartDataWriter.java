/*
 * Contract for chart data kept in MemoryStream objects: data, workbook and default sources, row,
 * column and series counts, series naming and selection, and cell and workbook access.
 * tryFillChart takes a ByteSource, series names, a BlobManager and an InterruptionToken and
 * returns a boolean.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

public interface IChartDataWriter
{
	com.aspose.slides.internal.io.MemoryStream getDataSource();

	void setDataSource(com.aspose.slides.internal.io.MemoryStream value);

	void setWorkbookSource(com.aspose.slides.internal.io.MemoryStream value);

	com.aspose.slides.internal.io.MemoryStream getDefaultDataSource();

	boolean tryFillChart(
		com.aspose.slides.internal.io.ByteSource source,
		List<String> seriesNames,
		com.aspose.slides.internal.blob.BlobManager blobManager,
		com.aspose.slides.InterruptionToken token);

	int getSeriesCount();

	void setSeriesName(String value, boolean isNewSeries);

	int getRowCount();

	int getColumnCount();

	void setSelectedSeries(int value);

	void setDataCell(IChartDataCell value);

	IChartDataWorkbook getChartDataWorkbook();

	String getSheetName();
}
