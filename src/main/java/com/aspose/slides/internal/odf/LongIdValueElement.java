/*
 * Handles an element with an unsigned 32-bit w:val, held in a long, and an integer w:id. Attribute
 * parsing tries the key lookup and then resolveName. Child elements are skipped up to the matching
 * end tag. On writing, w:val is written every time and w:id only when it is non-zero, so an id of
 * 0 never appears in the output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class LongIdValueElement extends ElementBase
{
	private static final NameIndex attrNames = new NameIndex("w:val", "w:id");
	
	/**
	 * A long, so the unsigned 32-bit range fits without turning negative.
	 */
	private long value;
	private int id;
	
	
	public LongIdValueElement()
	{
		this.init();
	}
	
	public LongIdValueElement(XmlReader reader)
	{
		this.parseElement(reader);
	}
	
	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean handled = true;
			switch (attrNames.indexOf(reader.getNameKey()))
			{
				case 0:
					// The mask keeps the low 32 bits as a non-negative long. An int result of -1
					// becomes 4294967295, and 5 stays 5.
					value = NameValidator.toUInt32(reader.getValue()) & 0xffffffffL;
					break;
				case 1:
					id = NameValidator.toInt32(reader.getValue());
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
					case 1:
						id = NameValidator.toInt32(reader.getValue());
						break;
				}
			}
		}
		reader.moveToElement();
	}
	
	
	@Override
	protected void resetFields()
	{
		id = 0;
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
		// The loop stops at the end node with this element's local name. A nested child with that
		// name is consumed by skip() first, so it cannot end the loop early.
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
			reader.skip();
			
			skipped = true;
		}
	}
	
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		writer.writeUriAttribute("w:val", NameValidator.formatUInt32(value));
		// An id of 0 is treated as absent, so it is not written.
		if (0 != id)
			writer.writeUriAttribute("w:id", NameValidator.formatInt32(id));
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
	
	public static abstract class ValueHandler extends Delegate
	{
	}
	
	public static abstract class ChildHandler extends Delegate
	{
	}
	
	public static abstract class ParserHandler extends Delegate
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
