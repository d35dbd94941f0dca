/*
 * Keeps an ordered list of database-range children. parseContent builds a DatabaseRangeData for
 * each one it finds, and writeContent writes them back in the same order under the table prefix.
 * The element's own attributes are not read, and any other child is skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeChecks;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DatabaseRangesElement
	extends ElementBase 
{
	private static final NameIndex rangeNames;

	/**
	 * Created only in resetFields, so parseContent and writeContent rely on resetFields having run
	 * before they touch the list.
	 */
	private List<DatabaseRangeData> ranges;

    public DatabaseRangesElement() 
	{ 
		init(); 
	}

    public DatabaseRangesElement(XmlReader reader)
	{
		parseElement(reader);
	}

    /**
     * Empty, so the element's attributes are ignored and the reader is left where it is.
     */
    private void readAttributes(XmlReader reader)
	{
	}

	@Override
	protected void resetFields()
	{
		ranges = new List<DatabaseRangeData>(); 
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())  return;
		// after skip() the reader already stands on the next node, so it is not read again
		boolean skipped = false;
		while ((skipped && !reader.isEof()) || reader.read())
		{
			skipped = false;

			if (reader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.equals(reader.getName(), elementName)) break;


			switch (reader.getNodeType())
			{
				case 1:	// element
					// Matched by local name, so a database-range child is collected whatever
					// prefix it carries.
					switch (rangeNames.lookup(reader.getLocalName()))
					{
						case 0:	//'database-range'
							DatabaseRangeData range = new DatabaseRangeData(reader);
							// Appended in document order; duplicates are kept.
							ranges.addItem(range);
							break;
						default:
							reader.skip();
							skipped = true;
							break;
					}
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// Each range is written in list order with the fixed prefix "table", not the prefix the
		// parent was given.
		List.Enumerator<DatabaseRangeData> enumerator = ranges.iterator();
		try
		{
			while (enumerator.hasNext())
				enumerator.next().writeContent("table", writer, "database-range");
		}
		finally
		{
			// Disposing in finally means the enumerator is still released if a range's
			// writeContent throws. It is disposed only when it implements IDisposable.
			if (TypeChecks.isInstanceOf(enumerator, IDisposable.class))
				enumerator.dispose();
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
		addRangeDelegate = new DatabaseRangeData.AddDatabaseRangeDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangesElementData.AddDatabaseRangeInternal()";
			}
		};
		appendRangeDelegate = new DatabaseRangeData.AppendDatabaseRangeDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangesElementData.AppendDatabaseRangeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangeElementData)";
			}
		};
	}

	public abstract static class SetRangeDelegate extends Delegate 
	{ 
	}
	private DatabaseRangeData.AppendDatabaseRangeDelegate appendRangeDelegate;

	public abstract static class AddRangeDelegate extends Delegate
	{
	}
	private DatabaseRangeData.AddDatabaseRangeDelegate addRangeDelegate;

	static
	{
		rangeNames = new NameIndex("database-range");
	}
}
