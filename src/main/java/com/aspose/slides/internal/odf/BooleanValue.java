/*
 * Represents an element whose content is not kept: it has no attributes, parsing skips every child
 * element whole, and writing emits an empty element under the namespace and name the caller
 * passes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class BooleanValue extends ElementBase
{
	private static final NameIndex ignoredAttributes = new NameIndex("");

	public BooleanValue()
	{
		init();
	}
	
	public BooleanValue(XmlReader reader)
	{
		parseElement(reader);
	}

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
		String parentName = reader.getLocalName();

		readAttributes(reader);
		if (reader.isEmptyElement() == true)
		{
			return;
		}

		// after skip() the reader already stands on the next node, so read() is not called again
		boolean contentStarted = false;
		while (((contentStarted == true && reader.isEof() == false) || reader.read() == true)
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), parentName)))
		{
			contentStarted = false;
			switch (reader.getNodeType())
			{
			case 1:
				// The lookup result is discarded; the child is skipped in any case.
				ignoredAttributes.indexOf(reader.getLocalName());
				reader.skip();
				contentStarted = true;
				break;
			}
		}
	}

	@Override
	public void writeContent(String contentNamespace, OoxmlRelationshipWriter writer, String elementName)
	{
		// BooleanStyle calls this with "number" and "boolean", so an empty number:boolean element
		// is written.
		writer.writeStartElement(contentNamespace, elementName, null);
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
