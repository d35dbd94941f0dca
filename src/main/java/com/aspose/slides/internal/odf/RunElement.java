/*
 * Represents an element that keeps no attributes and no children. Parsing walks to this element's
 * end tag and skips each child element whole. Writing produces an empty element with the caller's
 * prefix and name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class RunElement extends ElementBase
{
	/**
	 * Nothing is read, so the reader stays on the element, which the isEmptyElement check below
	 * needs.
	 */
	private void readAttributes(XmlReader xmlReader) {}

	@Override
	protected void resetFields() {}

	/**
	@param xmlReader XmlReader
*/
	public RunElement(XmlReader xmlReader)
	{
		this.parseElement(xmlReader);
	}

	public RunElement()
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
		// A self-closing element has no end tag, so the loop must not start.
		if (xmlReader.isEmptyElement())
		{
			return ;
		}
		boolean skipped = false;
		// Node type 1 starts a child element, 15 ends an element.
		while ((skipped && !xmlReader.isEof()) || xmlReader.read())
		{
			// Returns on the end tag whose local name matches the one saved on entry.
			if (xmlReader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(xmlReader.getLocalName(), elementName))
			{
				return ;
			}
			int nodeType = xmlReader.getNodeType();
			if (nodeType == 1)
			{

				// case 0 and default share one body, so any child element is skipped.
				switch (RunElement.tokens.indexOf(xmlReader.getLocalName()))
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
				// Other nodes, such as text, are simply read past on the next pass.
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
