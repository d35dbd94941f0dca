/*
 * Reads and writes an element with a single fixed flag and text content. The XmlReader constructor
 * parses through the base class into parseContent, which reads the attribute, then gathers text
 * nodes and skips child elements. writeContent writes the flag only when it was set and the text
 * only when some was read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TextFixed extends ElementBase
{
	private static final NameIndex attributeNames = new NameIndex("text:fixed");

	/**
	 * -1 means absent, 1 is written as true, and any other value as false.
	 */
	private byte fixed;

	private String text;

	public TextFixed()
	{
		init();
	}

	public TextFixed(XmlReader e)
	{
		parseElement(e);
	}

	private void parseAttributes(XmlReader e)
	{
		while (e.moveToNextAttribute())
		{
			if ("xmlns".equals(e.getPrefix()))
			{
				continue;
			}

			boolean parsed = true;

			if (attributeNames.indexOf(e.getName()) == 0)
			{
				this.fixed = parseBoolean(e.getValue());
			}
			else
			{
				parsed = false;
			}

			// Retry with the name resolved by the base class.
			if (!parsed)
			{
				if (attributeNames.indexOf(resolveName(e)) == 0)
				{
					this.fixed = parseBoolean(e.getValue());
				}
			}
		}
		// Brings the reader back to the element node before parseContent checks whether the
		// element is empty.
		e.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		this.fixed = -1;
	}

	@Override
	protected void parseContent(XmlReader e)
	{
		String localName = e.getLocalName();
		parseAttributes(e);
		if (e.isEmptyElement())
		{
			return;
		}
		// After skipping a child element the reader already sits on the next node.
		boolean read = false;
		do
		{
			// After a skip the reader already sits on the next node, unless it is at end of file,
			// in which case read() is called and a false result ends the loop.
			if (!((read && !e.isEof()) || e.read()))
			{
				break;
			}
			if (e.getNodeType() == XmlNodeKind.EndElement && StringExtensions.equals(e.getLocalName(), localName))
			{
				break;
			}
			read = false;
			if (e.getNodeType() == XmlNodeKind.Element)
			{
				attributeNames.indexOf(e.getLocalName());
				e.skip();
				read = true;
			}
			else if ((e.getNodeType() == XmlNodeKind.Text) || (e.getNodeType() == XmlNodeKind.Whitespace) || (e.getNodeType() == XmlNodeKind.SignificantWhitespace))
			{
				// Text and both kinds of whitespace are concatenated in order, so text around
				// skipped children is joined.
				this.text = StringExtensions.concat(this.text, e.getValue());
			}
		}
		while (true);
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter w, String localName)
	{
		String elementPrefix = prefix;
		String elementLocalName = localName;
		w.writeStartElement(elementPrefix, elementLocalName, null);
		if (this.fixed != -1)
		{
			w.writeAttribute("text:fixed", this.fixed == 1 ? "true" : "false");
		}
		if (this.text != null)
		{
			w.writeString(this.text);
		}
		w.writeEndElement();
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
