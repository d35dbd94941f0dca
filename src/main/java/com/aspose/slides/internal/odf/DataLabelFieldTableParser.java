/*
 * Parses and writes a data-label field table, which is a list of dlblFTEntry children.
 * parseContent collects each such child into entries through DataLabelFieldTableEntryParser and
 * skips anything else. writeContent writes the list back under a c15 element, declaring the c
 * namespace when the writer has no prefix bound to it. getEntries exposes the parsed entries as an
 * array.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DataLabelFieldTableParser extends ElementBase
{
	private static final NameIndex entryAttrName = new NameIndex("dlblFTEntry");
	private List<DataLabelFieldTableEntryParser> entries;
	private DataLabelFieldTableEntryParser.DataLabelEntryAppender entryAppender;
	private DataLabelFieldTableEntryParser.DataLabelEntryFactory entryFactory;

	public DataLabelFieldTableParser()
	{
		init();
	}

	public DataLabelFieldTableParser(XmlReader reader)
	{
		this.parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
	}

	@Override
	protected void resetFields()
	{
		// entries is created here, and parseContent, writeContent and getEntries all use it
		// without a null check.
		entries = new List<DataLabelFieldTableEntryParser>();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName;
		elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		// after skip() the reader already stands on the next node
		boolean skipped = false;
		// Runs until the end tag that matches the table element's local name. Each dlblFTEntry
		// child goes to its own parser, whose parseContent stops on that child's end tag.
		while (
			((skipped && !reader.isWhitespace()) || reader.advance())
			&&
			((reader.getNodeType() != XmlNodeKind.EndElement) || (!StringUtil.equals(reader.getLocalName(), elementName)))
		)
		{
			skipped = false;
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}

			int idx = entryAttrName.indexOf(reader.getLocalName());
			switch (idx)
			{
				case 0:
				{
					DataLabelFieldTableEntryParser entry = new DataLabelFieldTableEntryParser(reader);
					// Entries keep document order, and repeated entries are all kept.
					entries.addItem(entry);
					break;
				}
				default:
				{
					reader.skip();
					skipped = true;
					break;
				}
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
	{
		// The prefix argument is not used. The element is written with the c15 prefix and every
		// entry with the c prefix.
		writer.writeStartElement("c15", localName, "http://schemas.microsoft.com/office/drawing/2012/chart");

		// Entries are written with the c prefix, so the chart namespace is declared on this
		// element only when no prefix is already bound to it in scope.
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/chart") == null)
		{
			writer.writeQualifiedAttribute("xmlns",
				"c",
				null,
				"http://schemas.openxmlformats.org/drawingml/2006/chart");
		}

		List.Enumerator<DataLabelFieldTableEntryParser> enumerator = entries.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				DataLabelFieldTableEntryParser item = enumerator.next();
				item.writeContent("c", writer, "dlblFTEntry");
			}
		}
		finally
		{
			// The enumerator is disposed only when it implements IDisposable. The dispose sits in
			// a finally block, so an exception from an entry still releases it.
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
		entryFactory = new DataLabelFieldTableEntryParser.DataLabelEntryFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.c_CT_DataLabelFieldTable.AddDlblFTEntryInter" +
				"nal()";
			}
		};
		entryAppender = new DataLabelFieldTableEntryParser.DataLabelEntryAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.c_CT_DataLabelFieldTable.AppendDlblFTEntryIn" +
				"ternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.c_CT_DataLabelFieldTableEntryElementData)";
			}
		};
	}

	/**
	 * Returns the entries in parse order; an empty table gives a zero-length array.
	 */
	public final DataLabelFieldTableEntryParser[] getEntries()
	{
		return this.entries.toArray(new DataLabelFieldTableEntryParser[] {});
	}
}
