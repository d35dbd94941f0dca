/*
 * Moves spreadsheet table definitions between a worksheet XML part and chart data worksheets.
 * loadTable reads forward through the part and turns each table element into a ChartTableRange,
 * whose TableProperties receive every attribute read; each range is then appended to the
 * worksheet's table ranges. writeTableHeaders goes the other way for one range. It builds the
 * column list from the header-row cells, copies the stored properties back, and writes a single
 * table element between beginWrite and endWrite. The properties loaded are the ones written back,
 * so table settings survive a read followed by a write.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.TableColumnElementData;
import com.aspose.slides.internal.odf.TableColumnsElementData;
import com.aspose.slides.internal.odf.TableElementData;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.ms.System.StringExtensions;

public class TableSheetProcessor extends ChartDataItemBase
{
	public TableSheetProcessor(com.aspose.slides.internal.opc.PackagePart2 part, WorkbookImportState state)
	{
		super(part, state);
	}

	/** 
	 Initializes a new instance of TableSheetProcessor.
	 
	 @param part The package part containing the worksheet XML data to be processed
	 @param view The view of the workbook the part belongs to.
	*/
	public TableSheetProcessor(com.aspose.slides.internal.opc.PackagePart2 part, ChartDataWorkbookView view)
	{
		super(part, view);
	}

	/** 
	 Loads the tables of the part into the specified worksheet
	 
	 @param worksheet The worksheet to load the tables into
	*/
	final void loadTable(ChartDataWorksheet worksheet)
	{
		// tryGetReader prepares the reader that the loop drains, and reset runs once the last node
		// has been read.
		tryGetReader();
		while (getReader().read())
		{
			// Node type 1 is an element. Only the local name is checked, so a table element is
			// picked up whatever its prefix or namespace.
			if (getReader().getNodeType() == 1 && "table".equals(getReader().getLocalName()))
			{
				TableElementData tableInfo = new TableElementData(getReader());
				// The range bounds come from the ref attribute split at ':'. A null or empty ref
				// leaves every bound at 0.
				ChartTableRange table = new ChartTableRange(worksheet, tableInfo.getRef());
				TableProperties settings = table.getSettings();
				settings.setAutoFilter(tableInfo.getAutoFilter());
				settings.setComment(tableInfo.getComment());
				settings.setConnectionId(tableInfo.getConnectionId());
				settings.setDataCellStyle(tableInfo.getDataCellStyle());
				settings.setDataDxfId(tableInfo.getDataDxfId());
				settings.setDisplayName(tableInfo.getDisplayName());
				settings.setHeaderRowBorderDxfId(tableInfo.getHeaderRowBorderDxfId());
				settings.setHeaderRowCellStyle(tableInfo.getHeaderRowCellStyle());
				settings.setHeaderRowCount(tableInfo.getHeaderRowCount());
				settings.setHeaderRowDxfId(tableInfo.getHeaderRowDxfId());
				settings.setId(tableInfo.getId());
				settings.setInsertRow(tableInfo.isInsertRow());
				settings.setInsertRowShift(tableInfo.isInsertRowShift());
				settings.setName(tableInfo.getName());
				settings.setPublished(tableInfo.isPublished());
				settings.setSortState(tableInfo.getSortState());
				settings.setTableBorderDxfId(tableInfo.getTableBorderDxfId());
				settings.setTableColumns(tableInfo.getTableColumns());
				settings.setTableStyleInfo(tableInfo.getTableStyleInfo());
				settings.setTableType(tableInfo.getTableType());
				settings.setTotalsRowBorderDxfId(tableInfo.getTotalsRowBorderDxfId());
				settings.setTotalsRowCellStyle(tableInfo.getTotalsRowCellStyle());
				settings.setTotalsRowCount(tableInfo.getTotalsRowCount());
				settings.setTotalsRowDxfId(tableInfo.getTotalsRowDxfId());
				settings.setTotalsRowShown(tableInfo.isTotalsRowShown());
				settings.setExtLst(tableInfo.getExtLst());
				worksheet.getTableRanges().add(table);

			}
		}
		reset();
	}

	/** 
	 Writes the table part of the given range; empty header cells get generated column names
	 
	 @param table The table whose headers are to be written in the worksheet
	*/
	final void writeTableHeaders(ChartTableRange table)
	{
		beginWrite();
		TableElementData tableInfo = new TableElementData();
		TableProperties settings = table.getSettings();
		TableColumnsElementData tableColumns = tableInfo.getTableColumns();
		int column = table.getStartColumn();
		// This is the name given to the first empty header; later empty headers get numbered
		// names.
		String value = " ";
		int rowCount = 0;
		long columnId = 1;
		while (column <= table.getEndColumn())
		{
			ChartDataCell currentCell = table.getWorksheet().getCells().getCell(column, table.getStartRow());
			String cellInnerText = currentCell.getText();
			// Line breaks, with CRLF taken as one, become the _x000a_ escape, and tabs become
			// spaces, so each column name stays on one line.
			cellInnerText = Regex.replace(cellInnerText, "(\r\n)|[\n\r]", "_x000a_");
			cellInnerText = StringExtensions.replace(cellInnerText, "\t", " ");
			// Only a truly empty text counts as missing; a header made of spaces is kept as it is.
			if (StringExtensions.areEqual(cellInnerText, StringExtensions.empty))
			{
				// rowCount counts the empty headers seen so far: the first gets " ", the second
				// "Column02", the third "Column03". The cell text is changed too, so the sheet and
				// the table agree.
				rowCount++;
				if (rowCount > 1)
				{
					value = StringExtensions.format("Column{0:00}", rowCount);
				}
				currentCell.setText(value);
				cellInnerText = value;
			}
			// The column list is rebuilt from the cells each time, not copied from the stored
			// TableColumns setting.
			TableColumnElementData newCol = tableColumns.getColumnFactory().addNew();
			newCol.setName(cellInnerText);
			// Column ids are 1-based and consecutive in column order.
			newCol.setId(columnId);
			column++;
			columnId++;
		}
		// The count equals the number of columns walked, held in the unsigned 32-bit range.
		tableColumns.setCount((long)((columnId - 1) & 0xffffffffL));
		// The ref is built from the range's current bounds after the header loop, through
		// ChartTableRange.buildRangeAddress.
		tableInfo.setRef(table.buildRangeAddress());
		// The auto filter, sort state, style info and extension list go through setter objects,
		// while plain values use direct setters.
		tableInfo.getAutoFilterSetter().set(settings.getAutoFilter());
		tableInfo.setComment(settings.getComment());
		tableInfo.setConnectionId(settings.getConnectionId());
		tableInfo.setDataCellStyle(settings.getDataCellStyle());
		tableInfo.setDataDxfId(settings.getDataDxfId());
		tableInfo.setDisplayName(settings.getDisplayName());
		tableInfo.setHeaderRowBorderDxfId(settings.getHeaderRowBorderDxfId());
		tableInfo.setHeaderRowCellStyle(settings.getHeaderRowCellStyle());
		tableInfo.setHeaderRowCount(settings.getHeaderRowCount());
		tableInfo.setHeaderRowDxfId(settings.getHeaderRowDxfId());
		tableInfo.setId(settings.getId());
		tableInfo.setInsertRow(settings.isInsertRow());
		tableInfo.setInsertRowShift(settings.isInsertRowShift());
		tableInfo.setName(settings.getName());
		tableInfo.setPublished(settings.isPublished());
		tableInfo.getSortStateSetter().set(settings.getSortState());
		tableInfo.setTableBorderDxfId(settings.getTableBorderDxfId());
		tableInfo.getTableStyleInfoSetter().set(settings.getTableStyleInfo());
		tableInfo.setTableType(settings.getTableType());
		tableInfo.setTotalsRowBorderDxfId(settings.getTotalsRowBorderDxfId());
		tableInfo.setTotalsRowCellStyle(settings.getTotalsRowCellStyle());
		tableInfo.setTotalsRowCount(settings.getTotalsRowCount());
		tableInfo.setTotalsRowDxfId(settings.getTotalsRowDxfId());
		tableInfo.setTotalsRowShown(settings.isTotalsRowShown());
		tableInfo.getExtLstSetter().set(settings.getExtLst());
		// Serialises the collected data as one element named table to the current writer.
		tableInfo.writeContent(null, getWriter(), "table");
		endWrite();
	}
}
