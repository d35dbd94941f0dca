/*
 * Handles an element whose only data is a boolean table:execute attribute, which defaults to true.
 * readAttributes parses it and parseContent skips every child. writeContent writes the attribute
 * only when the value is false.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class Execute extends ElementBase
{
	public Execute()
	{
		init();
	}

	public Execute(XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			String attrNamespace = reader.getAttributeNamespace();
			if ("xmlns".equals(attrNamespace))
			{
				continue;
			}
			boolean isKnown = true;
			// The index holds the prefixed name, so the first pass matches only when the local
			// name equals it. Otherwise the resolveName retry handles the match.
			switch (executeNames.get(reader.getLocalName()))
			{
			case 0:
				execute = NameValidator.parseBoolean(reader.getAttributeValue());
				break;
			default:
				isKnown = false;
				break;
			}
			// Retry with the resolved name when the local name is not recognised.
			if (!isKnown)
			{
				switch (executeNames.get(resolveName(reader)))
				{
				case 0:
					execute = NameValidator.parseBoolean(reader.getAttributeValue());
					break;
				}
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		// The true default matches the write rule, which leaves the attribute out while execute is
		// true.
		execute = true;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String rootName = reader.getName();
		boolean wasNormalized = false;
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// After a skip the reader already stands on the next node, so it is only read again otherwise.
		while ((wasNormalized && !reader.isEof() || reader.read())
			&& (reader.getNodeType() != XmlNodeKind.EndElement || (!StringExtensions.equals(reader.getName(), rootName))))
		{
			wasNormalized = false;
			if (reader.getNodeType() == XmlNodeKind.Element)
			{
				// Every child falls to the default branch and is skipped.
				switch (executeNames.get(reader.getName()))
				{
				default:
					reader.skip();
					wasNormalized = true;
					break;
				}
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// For example, table:execute="false" is read as false and written back. "true" or a
		// missing attribute leaves the value true, and nothing is written.
		if (!execute)
		{
			writer.writeUriAttribute("table:execute", execute ? "true" : "false");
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
	}

	private static final NameIndex executeNames = new NameIndex(new String[] { "table:execute" });
	private boolean execute;
}
