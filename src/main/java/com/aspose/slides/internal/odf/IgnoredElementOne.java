/*
 * Consumes an element and discards everything inside it: attributes are never read, and every
 * child subtree is skipped whole. writeContent then emits only an empty element with the given
 * name, so nothing read is kept.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class IgnoredElementOne extends ElementBase
{
	public IgnoredElementOne()
	{
		init();
	}


	public IgnoredElementOne(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}


	@Override
	protected void resetFields()
	{
	}


	/**
	 * Empty, so attribute values are never read or stored.
	 */
	private void skipAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}


	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String startName = reader.getLocalName();
		skipAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean isEndTag = false;
		// With isEndTag set after a skip, the current node is examined without another read. At
		// end of input, read() runs, returns false and ends the loop.
		while((isEndTag && !reader.isEof()) || (reader.read()))
		{
			if ((reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), startName)))
			{
				break;
			}

			isEndTag = false;
			if ((reader.getNodeType() == XmlNodeKind.Element))
			{
				// The table holds only an empty name and the switch has only a default, so every
				// child element is skipped whatever its name.
				switch (emptyName.indexOf(reader.getLocalName()))
				{
					default:
						reader.skip();
						break;
				}
				// skip() leaves the reader on the following node, so it must not be read again
				isEndTag = true;
			}
		}
	}


	private static final com.aspose.slides.internal.util.NameIndex emptyName = new com.aspose.slides.internal.util.NameIndex(
		new String[] { "" });

	@Override
	public void writeContent(String localName, OoxmlRelationshipWriter writer, String xmlns)
	{
		writer.writeStartElement(localName, xmlns, null);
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
