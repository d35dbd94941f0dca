/*
 * Parses and writes an element whose one attribute, w:val, is an unsigned 32-bit number stored in
 * a long. parseContent reads the attributes and returns at once for an empty element. Otherwise it
 * skips each child up to the matching end tag. writeContent writes w:val every time.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class LongValueElement extends ElementBase
{
	private static final NameIndex attrNames = new NameIndex("w:val");
	
	/**
	 * This field is set only from the masked parse or left at 0, so it stays within 0 to
	 * 4294967295.
	 */
	private long value;
	
	
	public LongValueElement()
	{
		this.init();
	}
	
	public LongValueElement(XmlReader reader)
	{
		this.parseElement(reader);
	}
	
	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declaration attributes are passed over before any lookup.
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean handled = true;
			switch (attrNames.indexOf(reader.getNameKey()))
			{
				case 0:
					// The mask reads the 32 bits as unsigned. An int result of -2 becomes
					// 4294967294, and 100 stays 100.
					value = NameValidator.toUInt32(reader.getValue()) & 0xffffffffL;
					break;
				default:
					handled = false;
					break;
			}
			
			if (!handled)
			{
				switch (attrNames.indexOf(this.resolveName(reader)))
				{
					case 0:
						value = NameValidator.toUInt32(reader.getValue()) & 0xffffffffL;
						break;
				}
			}
		}
		// Returns the reader to the element so that the empty-element check in parseContent
		// applies to it.
		reader.moveToElement();
	}
	
	
	@Override
	protected void resetFields()
	{
	}
	
	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
			return;
		
		// after skip() the reader already stands on the next node
		boolean skipped = false;
		// skipped is true right after skip(), which already sits on the next node. In that case
		// the head only checks for end of input instead of calling read().
		while ((skipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.areEqual(reader.getLocalName(), elementName)))
		{
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				skipped = false;
				continue;
			}
			
			switch (attrNames.indexOf(reader.getLocalName()))
			{
				default:
					break;
			}
			// No child name is listed, so each child element is skipped whole.
			reader.skip();
			
			skipped = true;
		}
	}
	
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		writer.writeUriAttribute("w:val", NameValidator.formatUInt32(value));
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
	
	public static abstract class ParserHandler extends Delegate
	{
	}
	
	public static abstract class ChildHandler extends Delegate
	{
	}
	
	public static abstract class ValueHandler extends Delegate
	{
	}

	/**
	 * Adds a new child to its owner.
	 */
	public static abstract class AddDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	/**
	 * Adds a new child to its owner.
	 */
	public static abstract class AppendDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}
}
