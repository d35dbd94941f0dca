/*
 * Reads and writes an element whose only data is an unsigned 32-bit tab reference. parseContent
 * reads the attribute, then skips any child elements and ignores any text. writeContent writes the
 * attribute only when the stored value differs from the unset marker.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TextTabRef extends ElementBase
{
	private static final NameIndex attributeNames = new NameIndex("text:tab-ref");

	/**
	 * A long holding an unsigned 32-bit value from 0 to 4294967295; the top value, 2^32-1, marks
	 * it as not set.
	 */
	private long tabRef;

	public TextTabRef()
	{
		init();
	}

	public TextTabRef(XmlReader e)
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
				// Masking with 0xFFFFFFFF maps the helper's 32-bit result into the unsigned range;
				// an int result of -1 becomes 4294967295.
				this.tabRef = NameValidator.toUInt32(e.getValue()) & 0xFFFFFFFFL;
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
					this.tabRef = NameValidator.toUInt32(e.getValue()) & 0xFFFFFFFFL;
				}
			}
		}
		e.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		// The unset marker is the largest unsigned 32-bit value, so a parsed value equal to it is
		// also left out on write.
		this.tabRef = 4294967295L & 0xFFFFFFFFL;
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
			if (!((read && !e.isEof()) || e.read()))
			{
				break;
			}
			if (e.getNodeType() == XmlNodeKind.EndElement && StringExtensions.equals(e.getLocalName(), localName))
			{
				break;
			}
			read = false;
			// Child elements are skipped whole, and text nodes fall through this loop without
			// being stored.
			if (e.getNodeType() == XmlNodeKind.Element)
			{
				attributeNames.indexOf(e.getLocalName());
				e.skip();
				read = true;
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
		// The mask keeps the comparison on the low 32 bits, so, for example, a value of 7 is
		// written as 7 while 4294967295 writes nothing.
		if ((this.tabRef & 0xFFFFFFFFL) != 4294967295L)
		{
			w.writeAttribute("text:tab-ref", NameValidator.formatUInt32(this.tabRef));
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
