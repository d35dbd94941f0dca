/*
 * Represents an element with no attributes and no retained children. Parsing moves to the matching
 * end tag and skips every child. Writing emits an empty element with the caller's prefix and name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class MarkerElement extends ElementBase
{
	/**
	 * No attributes are defined, so the reader is left on the element for the isEmptyElement
	 * check.
	 */
	private void readAttributes(XmlReader xmlReader) {}

	@Override
	protected void resetFields() {}

	/**
	@param xmlReader XmlReader
*/
	public MarkerElement(XmlReader xmlReader)
	{
		this.parseElement(xmlReader);
	}

	public MarkerElement()
	{
		this.init();
	}

	/**
	@param xmlReader XmlReader
*/
	@Override
	protected void parseContent(XmlReader xmlReader)
	{
		String elementName = xmlReader.getLocalName();
		this.readAttributes(xmlReader);
		// A self-closing element has no end tag, so returning here keeps the loop out of the
		// parent's content.
		if (xmlReader.isEmptyElement())
		{
			return ;
		}
		boolean skipped = false;
		// After skip() the reader is already on the following node, so skipped makes the next pass
		// inspect it instead of calling read().
		while ((skipped && !xmlReader.isEof()) || xmlReader.read())
		{
			if (xmlReader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(xmlReader.getLocalName(), elementName))
			{
				return ;
			}
			int nodeType = xmlReader.getNodeType();
			if (nodeType == 1)
			{

				// case 0 and default share one body, so every child element is skipped whatever
				// indexOf returns.
				switch (MarkerElement.tokens.indexOf(xmlReader.getLocalName()))
				{
					case 0:
					default:
					{
						skipped = true;
						xmlReader.skip();
						break;
					}

				}

			}
			else
			{
				skipped = false;
			}
		}
	}

	/**
	@param prefix String
	@param writer OoxmlRelationshipWriter
	@param name String
*/
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		writer.writeEndElement();
	}

	private static final NameIndex tokens = new NameIndex(

		"");

	@Override
	protected void onConstructed() {}

	@Override
	protected void initDelegates() {}

}
