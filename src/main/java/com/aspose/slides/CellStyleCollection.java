/*
 * Keeps the ordered list of cell styles for a chart data workbook. loadFormats turns each xf child
 * of a cellXfs element into a CellStyle and addFormat appends a single one. saveFormats then
 * writes every style back as a new xf child in list order, so a style's list index matches its
 * position in the saved output.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.Xml.XmlElement;

public class CellStyleCollection implements IGenericEnumerable<CellStyle>
{
	CellStyleCollection(ChartDataWorkbook workbook)
	{
		this.workbook = workbook;
	}

	public final int getCount()
	{
		return formats.size();
	}

	final int addFormat(CellStyle format)
	{
		formats.addItem(format);
		return formats.indexOf(format);
	}

	public final CellStyle getFormat(int index)
	{
		return formats.get_Item(index);
	}

	final void loadFormats(MarkupElement cellXfs)
	{
		if (cellXfs == null)
		{
			return;
		}

		// Each child is cast to CellXf, so the element tree must have built these children as
		// CellXf; loaded styles are appended after any already held rather than replacing them.
		for (MarkupElement cellXf : cellXfs.getChildElements("xf", "http://schemas.openxmlformats.org/spreadsheetml/2006/main"))
		{
			CellStyle format = new CellStyle();
			format.readFrom((CellXf)cellXf);
			formats.addItem(format);
		}
	}

	final void saveFormats(MarkupElement cellXfs)
	{
		for (CellStyle format : formats)
		{
			// The new child is also cast to CellXf, so the document's element creation must yield
			// CellXf for xf elements.
			XmlElement xf = cellXfs.addChild("xf", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
			xf.setPrefix("");
			format.writeTo((CellXf)xf);
		}
	}

	@Override
	public final IGenericEnumerator<CellStyle> iterator()
	{
		return formats.iterator();
	}

	private List<CellStyle> formats = new List<CellStyle>();
	private ChartDataWorkbook workbook;
}
