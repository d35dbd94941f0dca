/*
 * Holds one bibliography data field entry: a style name, plus a field type that BibliographyField
 * turns from keyword to integer on read and back on write. Child elements are skipped, so only
 * these two attributes survive a read and write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class BibliographyDataField extends ElementBase
{
	private String styleName;
	/**
	 * Left at 0 by resetFields when the attribute is absent, and always written back through
	 * toKeyword.
	 */
	private int dataFieldType;

	public BibliographyDataField()
	{
		init();
	}

	public BibliographyDataField(XmlReader reader)
	{
		parseElement(reader);
	}

	private static final NameIndex attributeNames = new NameIndex("text:style-name", "text:bibliography-data-field");

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean handled = true;
			// Qualified name first; the second switch retries with the name from resolveName, and
			// attributes matching neither are dropped.
			switch (attributeNames.indexOf(reader.getName()))
			{
			case 0:
				{
					styleName = reader.getValue();
					break;
				}
			case 1:
				{
					dataFieldType = BibliographyField.fromKeyword(reader.getValue());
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
				case 1:
					{
						dataFieldType = BibliographyField.fromKeyword(reader.getValue());
						break;
					}
				}
			}
		}
		// Returns the reader to the element so isEmptyElement and the child loop work from it, not
		// from an attribute.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		dataFieldType = 0;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elemName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;

		boolean read = false;
		// Any child element is skipped whole; after skip the reader is on the next node, so read()
		// is not called on that pass.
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
		if (styleName != null) writer.writeAttributeString("text:style-name", styleName);

		// Written even when the input had no such attribute, using the keyword for whatever
		// dataFieldType holds.
		writer.writeAttributeString("text:bibliography-data-field", BibliographyField.toKeyword(dataFieldType));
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
