/*
 * Reads and writes the worksheet part behind chart data. readTableElement scans the part for the
 * worksheet element, loads its cells into the worksheet's cell cache, loads every table part it
 * references, and stores the remaining elements in TableProperties. writeTables does the reverse:
 * it creates a table part for each qualifying table range and links it from the output part. It
 * then regroups the cached cells by row, emits rows in ascending order, copies the stored
 * properties back and writes the worksheet element. Each method brackets its work with the base
 * class's start and finish calls.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.odf.ColsParser;
import com.aspose.slides.internal.odf.ConditionalFormattingParser;
import com.aspose.slides.internal.odf.RowElement;
import com.aspose.slides.internal.odf.TablePartElement;
import com.aspose.slides.internal.odf.TablePartsElement;
import com.aspose.slides.internal.odf.WorksheetElement;
import com.aspose.slides.internal.opc.NumberDelegate;
import com.aspose.slides.internal.opc.Relationship;
import com.aspose.slides.internal.opc.RelationshipCollection;
import com.aspose.slides.internal.opc.TableContentType;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.IDisposable;

public class TableSerializer extends ChartDataItemBase {
	/**
	 * Passes the worksheet part and the import state unchanged to the base class.
	 */
	public TableSerializer(com.aspose.slides.internal.opc.PackagePart2 worksheetPart,
						   WorkbookImportState workbookImportState) {
		super(worksheetPart, workbookImportState);
	}

	/**
	 * Besides the base setup, passes the table part, the owning chart's series list and the
	 * worksheet's table-properties rows list to ChartSeriesCopier.copySeriesList; the call walks
	 * from worksheet to workbook to chart data, so all three must be reachable.
	 */
	public TableSerializer(com.aspose.slides.internal.opc.PackagePart2 tablePart, ChartDataWorkbookView workbook,
						   ChartDataWorksheet worksheet) {
		super(tablePart, workbook);

		ChartSeriesCopier.copySeriesList(tablePart, worksheet.getOwnerWorkbook().getOwnerChartData().getChartSeries(),
			worksheet.getTableProperties().getRows());
	}
	/**
	 * Returns false as soon as a row after the first has a start-column cell whose value type is
	 * not 3. The first row is never checked, so a one-row range, or one with endRow below
	 * startRow, returns true. Example: rows 2 to 4 check only rows 3 and 4.
	 */
	private boolean isSingleColumn(ChartTableRange chartTableRange) {
		for (int i = chartTableRange.getStartRow(); i <= chartTableRange.getEndRow(); i++) {
			if ((i != chartTableRange.getStartRow()) &&
				(chartTableRange.getWorksheet().getCellCache().getCell(chartTableRange.getStartColumn(), i).
					getValueType() != 3)) {
				return false;
			}
		}

		return true;
	}
	/**
	 * Fills the given worksheet's cell cache and table properties; each worksheet node found
	 * overwrites every property set by an earlier one.
	 */
	final void readTableElement(ChartDataWorksheet chartDataWorksheet) {
		startReading();
		while (getReader().read())
			if (getReader().getNodeType() == 1 && "worksheet".equals(getReader().getLocalName())) {
				final WorksheetElement table = new WorksheetElement(getReader());

				// Relationship ids listed in the table parts resolve against this part's
				// relationships to reach each table part.
				RelationshipCollection partRels = getBaseItem().getRelationships();
				ChartDataCellDeserializer.readCells(chartDataWorksheet.getCellCache(), table, getBaseItem());

				if (table.getTablePartsElement() != null) {
					for (TablePartElement tablePart : table.getTablePartsElement().getItems()) {
						new TableSheetProcessor(partRels.getById(tablePart.getRelId()).getTargetPart(),
							getBaseItem()).loadTable(chartDataWorksheet);
					}
				}

				// Copies every parsed element, nulls included, so writeTables can emit them again.
				final TableProperties p = chartDataWorksheet.getTableProperties();
				p.setTableStyle(table.getTableStyle());
				p.setSheetProps(table.getSheetProps());
				p.setComments(table.getComments());
				p.setColumns(table.getColumns());
				p.setColumnStyles(table.getColumnStyles());
				p.setBorderData(table.getBorderData());
				p.setColorData(table.getColorData());
				p.setHeaderFooter(table.getHeaderFooter());
				p.setConditionalFormat(table.getConditionalFormat());
				p.setParagraphProps(table.getParagraphProps());
				p.setAlignment(table.getAlignment());
				p.setCellSpan(table.getCellSpan());
				p.setPageSetup(table.getPageSetup());
				p.setFontData(table.getFontData());
				p.setTransform(table.getTransform());
				p.setMergedRegions(table.getMergedRegions());
				p.setPrintOptions(table.getPrintOptions());
				p.setLegacyDrawing(table.getLegacyDrawing());
				p.setFillEnabled(table.getFillEnabled());
				p.setRowHeights(table.getRowHeights());
				p.setSheetView(table.getSheetView());
				p.setLineStyle(table.getLineStyle());
				p.setDrawing(table.getDrawing());
				p.setPictureData(table.getPictureData());
				p.setGradientFill(table.getGradientFill());
				p.setAutoFilter(table.getAutoFilter());
				p.setTextRun(table.getTextRun());
				p.setTableParts(table.getTableParts());
				p.setProtection(table.getProtection());
				p.setShapeGeometry(table.getShapeGeometry());
				p.setEffectList(table.getEffectList());
				p.setSharedStrings(table.getSharedStrings());
				p.setDataValidation(table.getDataValidation());
				p.setNumberFormat(table.getNumberFormat());
				p.setHyperlink(table.getHyperlink());
				p.setCellFormat(table.getCellFormat());
			}

		finishReading();
	}

	/**
	 * Builds a fresh worksheet element from the cell cache and the stored properties; table parts
	 * are created only when the cache holds at least one cell.
	 */
	final void writeTables(ChartDataWorksheet chartDataWorksheet) {
		// Maps a row key to a column-keyed list of cells; both levels are sorted, which fixes the
		// order in which rows and cells are written.
		SortedList<Integer, SortedList<Integer, ChartDataCell>> k
			= new SortedList<Integer, SortedList<Integer, ChartDataCell>>();

		startWriting();

		WorksheetElement table = new WorksheetElement();

		TableProperties tp = chartDataWorksheet.getTableProperties();

		if (chartDataWorksheet.getCellCache().getCount() > 0) {
			// Collects the table part entries, one for each range that passes isSingleColumn.
			TablePartsElement partsElement = table.getTablePartsElementCreator().invoke();

			IGenericEnumerator<ChartTableRange> rangeEnumerator = chartDataWorksheet.getTableRanges().iterator();
			try {
				while (rangeEnumerator.hasNext()) {
					ChartTableRange chartTableRange = rangeEnumerator.next();
					if (!isSingleColumn(chartTableRange))
						continue;

					// Each kept range gets a new part named from the pattern with the chart data
					// item's next table file number; the callback id combines that item's identity
					// hash with a fixed name.
					com.aspose.slides.internal.opc.PackagePart2 tablePart = getChartDataItem().getPackage()
						.createUniquePart("/xl/tables/table{0}.xml",
						new NumberDelegate.Callback() {
							@Override
							public int invoke() {
								return TableSerializer.this.getChartDataItem().getNextTableFileNumber();
							}

							@Override
							public String getDelegateId() {
								return System.identityHashCode(TableSerializer.this.getChartDataItem())
									+ "Aspose.Slides.XlsxSerialization.XlsxSerializationContext.GetNextTableFileNumber()";
							}
						}, new TableContentType());

					TableSheetProcessor tableSheetProcessor = new TableSheetProcessor(tablePart, getChartDataItem());
					tableSheetProcessor.writeTableHeaders(chartTableRange);

					// The relationship id from the output part is stored in a new entry so the
					// worksheet points to the new table part.
					final Relationship relationship = getOutputPackagePart().getOutgoingRelationships()
						.addRelationshipTo(tablePart);
					partsElement.getAddDelegate().invoke().setRelId(relationship.getId());
				}
			} finally {
				// Enumerators here and below are disposed only when they implement IDisposable,
				// and the finally blocks dispose them even if iteration throws.
				if (Operators.is(rangeEnumerator, IDisposable.class)) {
					rangeEnumerator.dispose();
				}
			}

		}

		// Group the cells by their 1-based row index, ordered by column.
		IGenericEnumerator<SortedList<Long, SortedList<String, ChartDataCell>>> outerEnumerator =
			chartDataWorksheet.getCellCache().cellsByRow.getValues().iterator();
		try {
			while (outerEnumerator.hasNext()) {
				IGenericEnumerator<SortedList<String, ChartDataCell>> innerEnumerator =
					outerEnumerator.next().getValues().iterator();
				try {
					while (innerEnumerator.hasNext()) {
						IGenericEnumerator<ChartDataCell> cellEnumerator = innerEnumerator.next().getValues().iterator();
						try {
							while (cellEnumerator.hasNext()) {
								ChartDataCell cell = cellEnumerator.next();
								// Example: a cell at row 0, column 2 lands under key 1, column key
								// 2.
								int rowIndex = cell.getRow() + 1;
								if (!k.containsKey(rowIndex))
									k.addItem(rowIndex, new SortedList<Integer, ChartDataCell>());
								k.get_Item(rowIndex).addItem(cell.getColumn(), cell);
							}
						} finally {
							if (Operators.is(cellEnumerator, IDisposable.class)) {
								cellEnumerator.dispose();
							}
						}
					}
				} finally {
					if (Operators.is(innerEnumerator, IDisposable.class)) {
						innerEnumerator.dispose();
					}
				}
			}
		} finally {
			if (Operators.is(outerEnumerator, IDisposable.class)) {
				outerEnumerator.dispose();
			}
		}

		IGenericEnumerator<Integer> keyEnumerator = k.getKeys().iterator();
		try {
			while (keyEnumerator.hasNext()) {
				// Keys come out in ascending order, so rows are written in row order.
				int i = Operators.unbox(keyEnumerator.next(), int.class).intValue();
				RowElement row = table.getSheetData().getRowAdder().invoke();
				// The mask widens the int to long without sign extension, so key 1 becomes 1.
				row.setRowIndex(i & 0xffffffffL);
				// Only the lowest-column cell decides whether the row is hidden. The size check
				// always passes because each list was created when a cell was added.
				if (k.get_Item(i).size() > 0 && k.get_Item(i).getValues().get_Item(0).isHidden())
					row.setHidden(true);

				// Cells are written in ascending column order, each into a newly added cell
				// element.
				IGenericEnumerator<ChartDataCell> cellEnumerator = k.get_Item(i).getValues().iterator();
				try {
					while (cellEnumerator.hasNext()) {
						ChartDataCellSerializer.writeCell(cellEnumerator.next(), row.getCellAdder().invoke(),
							getChartDataItem());
					}
				} finally {
					if (Operators.is(cellEnumerator, IDisposable.class)) {
						cellEnumerator.dispose();
					}
				}
			}
		} finally {
			if (Operators.is(keyEnumerator, IDisposable.class)) {
				keyEnumerator.dispose();
			}
		}

		// Properties are applied after the rows, and null values are passed through as they are.
		table.getTableStyleSetter().invoke(tp.getTableStyle());
		table.getSheetPropsSetter().invoke(tp.getSheetProps());
		table.getCommentsSetter().invoke(tp.getComments());
		// A null array is skipped; otherwise each entry is added in array order.
		if (tp.getColumns() != null)
			for (ColsParser colsParser : tp.getColumns()) table.getColumnsAdder().invoke(colsParser);

		if (tp.getColumnStyles() != null)
			for (ConditionalFormattingParser colData : tp.getColumnStyles()) table.getColumnStylesAdder().invoke(colData);

		table.getBorderDataSetter().invoke(tp.getBorderData());
		table.getColorDataSetter().invoke(tp.getColorData());
		table.getHeaderFooterSetter().invoke(tp.getHeaderFooter());
		table.getConditionalFormatSetter().invoke(tp.getConditionalFormat());
		table.getParagraphPropsSetter().invoke(tp.getParagraphProps());
		table.getAlignmentSetter().invoke(tp.getAlignment());
		table.getCellSpanSetter().invoke(tp.getCellSpan());
		table.getPageSetupSetter().invoke(tp.getPageSetup());
		table.getFontDataSetter().invoke(tp.getFontData());
		table.getTransformSetter().invoke(tp.getTransform());
		table.getMergedRegionsSetter().invoke(tp.getMergedRegions());
		table.getPrintOptionsSetter().invoke(tp.getPrintOptions());
		table.getLegacyDrawingSetter().invoke(tp.getLegacyDrawing());
		table.getFillEnabledSetter().invoke(tp.getFillEnabled());
		table.getRowHeightsSetter().invoke(tp.getRowHeights());
		table.getSheetViewSetter().invoke(tp.getSheetView());
		table.getLineStyleSetter().invoke(tp.getLineStyle());
		table.getDrawingSetter().invoke(tp.getDrawing());
		table.getPictureDataSetter().invoke(tp.getPictureData());
		table.getGradientFillSetter().invoke(tp.getGradientFill());
		table.getAutoFilterSetter().invoke(tp.getAutoFilter());
		table.getTextRunSetter().invoke(tp.getTextRun());
		table.getTablePartsSetter().invoke(tp.getTableParts());
		table.getProtectionSetter().invoke(tp.getProtection());
		table.getShapeGeometrySetter().invoke(tp.getShapeGeometry());
		table.getEffectListSetter().invoke(tp.getEffectList());
		table.getSharedStringsSetter().invoke(tp.getSharedStrings());
		table.getDataValidationSetter().invoke(tp.getDataValidation());
		table.getNumberFormatSetter().invoke(tp.getNumberFormat());
		table.getHyperlinkSetter().invoke(tp.getHyperlink());
		table.getCellFormatSetter().invoke(tp.getCellFormat());

		// Serialized under the worksheet root name before finishWriting ends the write.
		table.writeTo(null, getWriter(), "worksheet");

		finishWriting();
	}
}
