/*
 * Stands for an element with no attributes and no kept content. Parsing consumes the element and
 * any children it has, and writing emits an empty start and end pair under the given prefix and
 * name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;

/**
 Represents CT_EmptyElement
*/
public class EmptyElement8 extends ElementBase
{
	private static final com.aspose.slides.internal.util.NameIndex emptyNames = new com.aspose.slides.internal.util.NameIndex("");

	public EmptyElement8()
	{
		init();
	}

	public EmptyElement8(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}

	@Override
	protected void resetFields()
	{
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String topNodeName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;
		nextNode:
		while (true)
		{
			// set after skip(), which already leaves the reader on the next node
			boolean readed = false;
			// node type 1 is an element, 15 an end element
			while (((readed && !reader.isEOF()) || reader.read())
					&& (reader.getNodeType() != 15 || !com.aspose.slides.ms.System.StringUtil.equals(reader.getLocalName(), topNodeName)))
			{
				if (reader.getNodeType() != 1) continue nextNode;
				emptyNames.indexOf(reader.getLocalName());
				// Each child element is dropped along with its subtree, which moves the reader
				// toward this element's end tag.
				reader.skip();
				readed = true;
			}
			return;
		}
	}

	@Override
	public void writeContent(String sPrefix, OoxmlRelationshipWriter writer, String name)
	{
		// Nothing is written between the start and end tags, so any content seen on read is lost
		// on write.
		writer.writeStartElement(sPrefix, name, null);

		writer.writeEndElement();
	}

	// the element has no attributes to read
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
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
