/*
 * Keeps only the optional style name of a link-start index entry element. Every other attribute
 * and child node is discarded during parsing, so the output is an empty element carrying at most
 * text:style-name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class IndexEntryLinkStart extends ElementBase
{
	private String styleName;

	public IndexEntryLinkStart()
	{
		init();
	}

	public IndexEntryLinkStart(XmlReader reader)
	{
		parseElement(reader);
	}

	private static final NameIndex attributeNames = new NameIndex("text:style-name");

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
				
			boolean handled = true;
			// Tries the qualified name, then falls back to the name from resolveName; attributes
			// matching neither are silently skipped.
			switch (attributeNames.indexOf(reader.getName()))
			{
			case 0:
				{
					styleName = reader.getValue();
					break;
				}
			default:
				handled = false;
				break;
			}
			if (!handled)
			{
				switch (attributeNames.indexOf(resolveName(reader)))
				{
				case 0:
					{
						styleName = reader.getValue();
						break;
					}
				}
			}
		}
		// Puts the reader back on the element, which the empty check and the child loop read from.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elemName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;

		boolean read = false;
		// Short-circuits read() when skip has already advanced the reader, so the node after a
		// skipped child is still examined.
		while (read && !reader.isEOF() || reader.read())
		{
			// only a skip() leaves the reader already on the next node
			read = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), elemName))
				break;
			else if (reader.getNodeType() == XmlNodeKind.Element)
			{
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
				default:
					reader.skip(); 
					read = true;
					break;
				}
			}
		}
	}

	@Override
	public void writeContent(String namespace, OoxmlRelationshipWriter writer, String elementName)
	{
		writer.writeStartElement(namespace, elementName, null);
		// The attribute appears only when a style name was read or set; otherwise the element is
		// written bare.
		if (styleName != null) writer.writeAttributeString("text:style-name", styleName);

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
}
