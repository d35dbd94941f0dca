package com.aspose.slides;

import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlElement;

/** 
 Represents table range in a chart data sheet.
 
*/
public class ChartTableRange
{
	/** 
	 Constructor for chart data range object
	 
	 @param worksheet chart data worksheet the table belongs to.
	*/
	ChartTableRange(ChartDataWorksheet worksheet)
	{
		privateWorksheet = worksheet;
	}

TablePart tablePart;

	/** 
	 Constructor for chart data range object
	 
	 @param worksheet chart data worksheet the table belongs to.
	 @param tablePart The tablePart object that will be associated with this range object.
	*/
	ChartTableRange(ChartDataWorksheet worksheet, TablePart tablePart)
	{
		privateWorksheet = worksheet;
		this.tablePart = tablePart;
		if (this.tablePart.getTableElement() != null)
		{
			// The ref has the form "A1:C5"; the text before ':' is the start cell and the text
			// after it is the end cell.
			String[] address = StringExtensions.split(this.tablePart.getTableElement().getRef(), ':');
			// parseCellReference returns row and column through one-element arrays, which are
			// seeded with the current bounds.
			int[] tempVar = new int[] {privateStartRow};
			int[] tempVar2 = new int[] {privateStartColumn};
			ChartDataWorkbook.parseCellReference(address[0], tempVar, tempVar2);
			privateStartRow = tempVar[0];privateStartColumn = tempVar2[0];
			int[] tempVar3 = new int[] {privateEndRow};
			int[] tempVar4 = new int[] {privateEndColumn};
			ChartDataWorkbook.parseCellReference(address[1], tempVar3, tempVar4);
			privateEndRow = tempVar3[0];privateEndColumn = tempVar4[0];
		}
	}

	/** 
	 Constructor for chart data range object
	 
	 @param worksheet chart data worksheet the table belongs to.
	 @param address The string containing the table address information.
	*/
	ChartTableRange(ChartDataWorksheet worksheet, String address)
	{
		privateWorksheet = worksheet;
		// A null or empty address leaves all four bounds at zero.
		if (!StringExtensions.isNullOrEmpty(address))
		{
			String[] a = StringExtensions.split(address, ':');
			int[] tempVar = new int[] {privateStartRow};
			int[] tempVar2 = new int[] {privateStartColumn};
			ChartDataWorkbook.parseCellReference(a[0], tempVar, tempVar2);
			privateStartRow = tempVar[0];privateStartColumn = tempVar2[0];
			int[] tempVar3 = new int[] {privateEndRow};
			int[] tempVar4 = new int[] {privateEndColumn};
			ChartDataWorkbook.parseCellReference(a[1], tempVar3, tempVar4);
			privateEndRow = tempVar3[0];privateEndColumn = tempVar4[0];
		}
	}

	private final TableProperties settings = new TableProperties();

	final String buildRangeAddress()
	{
		// getCell takes the column before the row. The result has the same "start:end" form that
		// the constructors parse, for example "A1:A4".
		return StringExtensions.concat(getWorksheet().getCells().getCell(getStartColumn(), getStartRow()).getReference(), ":", getWorksheet().getCells().getCell(getEndColumn(), getEndRow()).getReference());
	}

	/** 
	 This method writes table columns based on the selected cell values.
	*/
	final void writeTableColumns()
	{
		// An existing tableColumns element is reused. Its children and attributes are cleared, so
		// calling this again does not pile up old columns.
		MarkupElement tablecolumns = tablePart.getTableElement().findChildElement("tableColumns", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
		if (tablecolumns == null)
		{
			tablecolumns = tablePart.getTableElement().addChildElement("tableColumns", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
		}
		tablecolumns.setPrefix("");
		tablecolumns.removeChildNodes();
		tablecolumns.removeAttributes();
		// Headers are read across the start row: each column from start to end becomes one table
		// column.
		int len = getStartColumn();
		int icol = 1;
		while (len <= getEndColumn())
		{
			ChartDataCell tempVar = getWorksheet().getCells().getCell(len, getStartRow());
			// A blank or whitespace-only header becomes a single space, and that space is written
			// back to the cell.
			if ("".equals(StringExtensions.trim(tempVar.getText())))
			{
				tempVar.setText(" ");
			}
			// Line breaks and tabs become spaces in the cell itself, so the cell and the column
			// name stay equal.
			tempVar.setText(Regex.replace(tempVar.getText(), "[\n\r\t]", " "));
			XmlElement tableColumn = tablecolumns.addChildElement("tableColumn", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
			tableColumn.setAttribute("name", tempVar.getText());
			tableColumn.setAttribute("id", XmlConvert.toString(icol));
			tableColumn.setPrefix("");
			len++;
			icol++;
		}
		// The count is icol - 1, which is the number of columns in the range. Columns 2..5 give 4. If
		// the end column is before the start column, the count is 0.
		tablecolumns.setAttribute("count", XmlConvert.toString(icol - 1));

		// The ref is rebuilt from the current bounds, so later changes to the bounds are carried
		// into the part.
		tablePart.getTableElement().setRef(buildRangeAddress());
	}

private final ChartDataWorksheet privateWorksheet;
final ChartDataWorksheet getWorksheet()
{
	return privateWorksheet;
}

	private int privateStartRow;
	final int getStartRow()
	{ return privateStartRow; }
	final void setStartRow(int value)
	{ privateStartRow = value; }

	private int privateEndRow;
	final int getEndRow()
	{ return privateEndRow; }
	final void setEndRow(int value)
	{ privateEndRow = value; }

	private int privateStartColumn;
	final int getStartColumn()
	{ return privateStartColumn; }
	final void setStartColumn(int value)
	{ privateStartColumn = value; }

	private int privateEndColumn;
	final int getEndColumn()
	{ return privateEndColumn; }
	final void setEndColumn(int value)
	{ privateEndColumn = value; }

	final TableProperties getSettings()
	{ return settings; }
}
