/*
 * Models an element whose attributes and children are all discarded. Parsing consumes the element
 * by skipping every child, and writing emits an empty element with the caller's prefix and name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class EmptyElement2 extends ElementBase
{


	/**
	 * Initializes a new instance of the {@link EmptyElement2} class.
	 */
	public EmptyElement2()
	{
		init();
	}

	/**
	 * Initializes a new instance of the {@link EmptyElement2} class.
	 */
	public EmptyElement2(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * The table holds a single empty string. Because the switch in parseContent has only a default
	 * branch, every child is skipped whatever indexOf returns.
	 */
	private static final NameIndex EMPTY_ATTRIBUTES = new NameIndex("");



	/**
	 * Attributes are not read, so the reader stays on the element itself.
	 */
	private void readAttributes(XmlReader reader)
	{

	}

	@Override
	protected void resetFields()
	{

	}


	@Override
	protected void parseContent(XmlReader reader)
	{

		String rootName = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		boolean skipRead = false;

		// after a skip the reader already stands on the next node
		while ((skipRead && !reader.isEof()) || reader.read())
		{
			skipRead = false;
			if ((reader.getNodeType() == XmlNodeKind.EndElement) && (StringExtensions.areEqual(reader.getLocalName(),rootName)))
			{
				return;
			}
			else if (reader.getNodeType() == XmlNodeKind.Element)
			{
				switch (EMPTY_ATTRIBUTES.indexOf(reader.getLocalName()))
				{
					default:
						reader.skip();
						skipRead = true;
						break;
				}
			}
		}

	}


	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName)
	{

		// Nothing is written between the start and end tags, so any content that was read is not
		// reproduced.
		writer.writeStartElement(prefix, elementName, null);
		writer.writeEndElement();

	}


	@Override
	protected void onConstructed() {

	}


	@Override
	protected void initDelegates() {

	}


}
