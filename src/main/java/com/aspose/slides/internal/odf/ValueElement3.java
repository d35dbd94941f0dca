/*
 * Reads and writes an element holding one w:val, which IntValueConverter turns into an int. The
 * attribute pass matches w:val by key and then through resolveName, then returns the reader to the
 * element. parseContent then skips each child element until the end tag with the same local name.
 * writeContent writes w:val with no zero check.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ValueElement3 extends ElementBase
{
	private static final NameIndex attrNames = new NameIndex("w:val");
	
	private int value;
	
	
	public ValueElement3()
	{
		this.init();
	}
	
	public ValueElement3(XmlReader reader)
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
					// A second w:val match, from either lookup, overwrites the first, so the last
					// one read wins.
					value = IntValueConverter.parse(reader.getValue());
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
						value = IntValueConverter.parse(reader.getValue());
						break;
				}
			}
		}
		// Returns the reader to the element node so that isEmptyElement in parseContent tests the
		// element, not an attribute.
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
		// An empty element has no end tag to look for, so the loop would read on past it.
		if (reader.isEmptyElement())
			return;
		
		// after skip() the reader already stands on the next node
		boolean skipped = false;
		// When skipped is set, skip() has already moved the reader. The head then checks only for
		// end of input instead of reading, so the node after a skipped child is still examined.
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
			// No child name is listed, so every child element is consumed whole here.
			reader.skip();
			
			skipped = true;
		}
	}
	
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		writer.writeUriAttribute("w:val", IntValueConverter.format(value));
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
	 * The owner's hook for this element (AddDelegate).
	 */
	public abstract static class AddDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	/**
	 * The owner's hook for this element (AppendDelegate).
	 */
	public abstract static class AppendDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}
}
