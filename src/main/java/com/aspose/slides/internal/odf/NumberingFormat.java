/*
 * Reads and writes an element that carries a number format string, a letter-sync flag and text
 * content. The XmlReader constructor parses through the base class into parseContent, which reads
 * the attributes first and then gathers text while skipping any child elements. writeContent
 * writes each attribute only when it was set, and the text only when some was read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NumberingFormat extends ElementBase
{
	/**
	 * Index 0 maps to the format string and index 1 to the letter-sync flag, and both switches in
	 * parseAttributes depend on this order.
	 */
	private static final NameIndex attributeNames;

	static
	{
		attributeNames = new NameIndex("style:num-format", "style:num-letter-sync");
	}

	private String numFormat;

	private String text;

	private byte letterSync;

	public NumberingFormat()
	{
		init();
	}

	public NumberingFormat(XmlReader e)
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

			switch (attributeNames.indexOf(e.getName()))
			{
				case 0:
					this.numFormat = e.getValue();
					break;

				case 1:
					this.letterSync = parseBoolean(e.getValue());
					break;

				default:
					parsed = false;
					break;
			}

			// Retry with the name resolved by the base class.
			if (!parsed)
			{
				switch (attributeNames.indexOf(resolveName(e)))
				{
					case 0:
						this.numFormat = e.getValue();
						break;

					case 1:
						this.letterSync = parseBoolean(e.getValue());
						break;

					default:
						break;
				}
			}
		}
		// Returns the reader from its last attribute to the element node, so the isEmptyElement
		// and read calls in parseContent see the element itself.
		e.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		// -1 marks the flag as absent, so writeContent leaves the attribute out; any other value
		// is written as true only when it is 1.
		this.letterSync = -1;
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
			// If the previous pass skipped a child and the reader is at end of file, read() is
			// called here instead, and when it returns false the loop stops.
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
				// Text, whitespace and significant whitespace nodes are appended in document
				// order, so text split by skipped children ends up as one string.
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
		if (this.numFormat != null)
		{
			w.writeAttribute("style:num-format", this.numFormat);
		}
		if (this.letterSync != -1)
		{
			w.writeAttribute("style:num-letter-sync", this.letterSync == 1 ? "true" : "false");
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
