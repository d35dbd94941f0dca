/*
 * Holds an ordered list of table column elements plus an optional count attribute. parseContent
 * reads count through readAttributes and turns every tableColumn child into a
 * TableColumnElementData, appended in document order. writeContent writes count and then each
 * column back, and count is never compared with the list size. Only resetFields creates the list,
 * and both parseContent and addColumn append to it, so they need that call to have run first.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeUtils;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TableColumnsElementData extends ElementBase
{
	/**
	 * Unsigned 32-bit value kept in a long. resetFields sets 0xFFFFFFFF, which means absent and
	 * keeps the attribute out of the output.
	 */
	private long count;
	private List<TableColumnElementData> columns;
	// index 0 is the child element, 1 the attribute
	private static final NameIndex attributeNames = new NameIndex("tableColumn", "count");
	public TableColumnsElementData()
	{
		init();
	}
	public TableColumnsElementData(XmlReader reader)
	{
		parseElement(reader);
	}
	/**
	 * Only index 1, count, is stored. "tableColumn" used as an attribute name maps to index 0 and
	 * is ignored like any unknown name.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if (!"xmlns".equals(reader.getPrefix()))
			{
				boolean valid = true;
				switch (attributeNames.indexOf(reader.getName()))
				{
					case 1:
						count = NameValidator.parseUnsigned(reader.getValue()) & 0xFFFFFFFFL;
						break;
					default:
						valid = false;
						break;
				}
				// retry with the name resolved by the base class
				if (!valid)
				{
					switch (attributeNames.indexOf(resolveName(reader)))
					{
						case 1:
							count = NameValidator.parseUnsigned(reader.getValue()) & 0xFFFFFFFFL;
							break;
						default:
							break;
					}
				}
			}
		}
		reader.moveToElement();
	}
	/**
	 * Appends a fresh default column and returns it for the caller to fill. It is reached through
	 * the ColumnFactory returned by getColumnFactory.
	 */
	private TableColumnElementData addColumn()
	{
		TableColumnElementData newItem = new TableColumnElementData();
		columns.addItem(newItem);
		return newItem;
	}
	@Override
	protected void resetFields()
	{
		count = 0xFFFFFFFFL;
		columns = new List <TableColumnElementData>();
	}
	public final void setCount(long value)
	{
		count = value;
	}
	@Override
	protected void parseContent(XmlReader reader)
	{
		String endElementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// after skip() the reader already stands on the next node, so no read() is needed
		boolean elementRead = false;
		// Stops at the end tag that shares this element's local name, or when input runs out.
		while ((elementRead && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), endElementName)))
		{
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				elementRead = false;
				continue;
			}
			switch (attributeNames.indexOf(reader.getLocalName()))
			{
				// Columns keep document order, and duplicates are kept as separate entries.
				case 0:
					TableColumnElementData item = new TableColumnElementData(reader);
					columns.addItem(item);
					elementRead = false;
					break;
				// Anything else, including a child element named count, is skipped whole.
				default:
					reader.skip();
					elementRead = true;
					break;
			}
		}
	}
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer_, String tagName)
	{
		writer_.writeStartElement(prefix, tagName, null);
		// A parsed count of 4294967295 equals the absent marker and is not written.
		if ((count & 0xFFFFFFFFL) != 0xFFFFFFFFL)
		{
			writer_.writeAttribute("count", NameValidator.formatUnsigned(count));
		}
		List.Enumerator<TableColumnElementData> enumerator = columns.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				enumerator.next().writeContent("ssml", writer_, "tableColumn");
			}
		}
		finally
		{
			// Disposes the enumerator only when it implements IDisposable, and does so even if a
			// column write throws.
			if (TypeUtils.isInstance(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
		writer_.writeEndElement();
	}
	@Override
	protected void onConstructed()
	{
	}
	@Override
	protected void initDelegates()
	{
		// create() appends through addColumn, so each call grows columns by one.
		columnFactory = new TableColumnElementData.ColumnFactory()
		{
			@Override
			public TableColumnElementData create()
			{
				return addColumn();
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableColumnsElementData.AddTableColumnInternal()";
			}
		};
		columnAppender = new TableColumnElementData.ColumnAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableColumnsElementData.AppendTableColumnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableColumnElementData)";
			}
		};
	}
	public final TableColumnElementData.ColumnFactory getColumnFactory()
	{
		return columnFactory;
	}
	private TableColumnElementData.ColumnFactory columnFactory;
	private TableColumnElementData.ColumnAppender columnAppender;
}
