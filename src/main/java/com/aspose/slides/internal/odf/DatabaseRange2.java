/*
 * Reads and writes an element with two text attributes, table:database-name and table:query-name,
 * kept as plain strings. Children are never kept: parseContent skips each one up to the matching
 * end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DatabaseRange2 
	extends ElementBase 
{
	/**
	 * Despite its name, this holds the two attribute names: index 0 is database-name and index 1
	 * is query-name.
	 */
	private static final NameIndex elementNames;

	private String databaseName;
	private String queryName;

    public DatabaseRange2()
    {
		init();
	}

	public DatabaseRange2(XmlReader reader)
	{ 
		parseElement(reader); 
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeLocalName()))	continue;
			boolean parsed = true;
			
			switch (elementNames.lookup(reader.getAttributeName()))
			{
				case 0:	//'table:database-name'
					// Stored exactly as read, with no trimming or checking.
					databaseName = reader.getAttributeValue();
					break;
				case 1:	//'table:query-name'
					queryName = reader.getAttributeValue();
					break;
				default:
					parsed = false;
					break;
			}
			if(!parsed)
			{
				// Second try with the name from resolveName. A second miss drops the attribute.
				switch (elementNames.lookup(resolveName(reader)))
				{
					case 0:	//'table:database-name'
						databaseName = reader.getAttributeValue();
						break;
					case 1:	//'table:query-name'
						queryName = reader.getAttributeValue();
						break;
					default:
						break;
				}
			}
	
		}
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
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
					// Only a default branch exists, so every child element is skipped.
					switch (elementNames.lookup(reader.getName()))
					{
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

		// Both attributes are written on every call, in this fixed order, whether or not they were
		// read.
		writer.writeUriAttribute("table:database-name", databaseName);
		writer.writeUriAttribute("table:query-name", queryName);

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
	}

	static
	{
		elementNames = new NameIndex("table:database-name", "table:query-name");
	}
}
