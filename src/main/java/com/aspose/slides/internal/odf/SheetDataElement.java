/*
 * Collects row children as RowElement objects in document order and writes them back as row
 * elements. Rows come either from parsing, where each row child is built from the reader, or from
 * the factory delegate, whose createRow appends a new empty RowElement. getRows hands the list out
 * as an array.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SheetDataElement extends ElementBase
{
	private com.aspose.slides.Collections.Generic.List<RowElement> rows;
	private static final com.aspose.slides.internal.util.NameIndex rowKey = new com.aspose.slides.internal.util.NameIndex("row");

	public SheetDataElement()
	{
		init();
	}

	public SheetDataElement(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		parseElement(r);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
	}

	@Override
	protected void resetFields()
	{
		// A fresh empty list, so sheet data without rows writes back as an empty element.
		this.rows = new com.aspose.slides.Collections.Generic.List<RowElement>();
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		String elName = r.getName();

		readAttributes(r);

		if (r.isEmptyElement())
			return;

		boolean rdr = false;
		while ((rdr && !r.isEOF() || r.moveToNextNode()) && !(r.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.isEqual(r.getName(), elName)))
		{
			rdr = false;
			if (r.getNodeType() != XmlNodeKind.Element)
				continue;

			// Matched by local name; any child other than row is skipped, and rdr keeps the loop
			// from advancing twice.
			switch (rowKey.indexOf(r.getLocalName()))
			{
				case 0:
					rows.addItem(new RowElement(r));
					break;
				default:
					r.skip();
					rdr = true;
			}
		}
	}

	@Override
	public void writeContent(String ownerNs, com.aspose.slides.internal.markup.OoxmlRelationshipWriter part, String elemName)
	{
		part.writeStartElement(ownerNs, elemName, null);

		List.Enumerator<RowElement> enumerator = rows.iterator();
		try
		{
			while (enumerator.hasNext())
				enumerator.next().writeContent("ssml", part, "row");
		}
		finally
		{
			// Disposes the enumerator in finally only if it implements IDisposable.
			if (com.aspose.slides.internal.runtime.Operators.is(enumerator, IDisposable.class))
				enumerator.dispose();
		}

		part.writeEndElement();
	}

	private RowElement.RowCellAppenderBase appendRowDelegate;
	private RowElement.RowFactory addRowDelegate;

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
		// createRow forwards to addRowInternal, so a caller holding the delegate from
		// getAddRowDelegate adds rows to this sheet data.
		addRowDelegate = new RowElement.RowFactory() {
			@Override
			public RowElement createRow() {
				return SheetDataElement.this.addRowInternal();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetDataElementData.AddRowInternal()";
			}
		};
		appendRowDelegate = new RowElement.RowCellAppenderBase() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetDataElementData.AppendRowInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RowElementData)";
			}
		};
	}

	/**
	 * The row is appended before being returned, so whatever the caller fills in is already part
	 * of the list that writeContent emits.
	 */
	private RowElement addRowInternal()
	{
		RowElement newRowMesh = new RowElement();
		rows.addItem(newRowMesh);
		return newRowMesh;
	}

	public final RowElement.RowFactory getAddRowDelegate()
	{
		return this.addRowDelegate;
	}

	public final RowElement[] getRows()
	{
		// The array keeps list order, which is parse order followed by rows added through the
		// factory.
		return rows.toArray(new RowElement[0]);
	}
}
