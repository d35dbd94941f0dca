/*
 * Wraps an element whose only data is an integer w:val. parseContent reads that attribute, trying
 * the key lookup and then resolveName, and skips every child element up to the matching end tag.
 * writeContent writes the value back every time, zero included, because it has no omit check.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class IntValueElement extends ElementBase
{
	private static final NameIndex attrNames = new NameIndex("w:val");
	
	private int value;
	
	
	public IntValueElement()
	{
		this.init();
	}
	
	public IntValueElement(XmlReader reader)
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
			// Index 0 is the only entry. Any other attribute falls through to the second lookup
			// and, if that also fails, is dropped.
			switch (attrNames.indexOf(reader.getNameKey()))
			{
				case 0:
					value = IntConverter.parse(reader.getValue());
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
						value = IntConverter.parse(reader.getValue());
						break;
				}
			}
		}
		reader.moveToElement();
	}
	
	
	@Override
	protected void resetFields()
	{
		value = 0;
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
		// skipped is set after skip(), which already leaves the reader on the next node. The loop
		// head then only checks for end of input instead of reading, so that node is not lost.
		while ((skipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.areEqual(reader.getLocalName(), elementName)))
		{
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				skipped = false;
				continue;
			}
			
			// attrNames holds no child names, so every child element is consumed by skip().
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
		writer.writeUriAttribute("w:val", IntConverter.format(value));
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
}
