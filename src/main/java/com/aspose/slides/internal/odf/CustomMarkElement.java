/*
 * Reads and writes one element that carries an on/off w:customMarkFollows flag and an integer
 * w:id. A reader-built instance goes through parseElement into parseContent, which reads the
 * attributes and then skips any child elements until the matching end tag. writeContent writes the
 * attributes back. It leaves the flag out when it is zero but writes w:id every time.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CustomMarkElement extends ElementBase
{
	/**
	 * Index 0 is the flag and index 1 the id. Both switches in parseAttributes depend on this
	 * order.
	 */
	private static final NameIndex attrNames = new NameIndex("w:customMarkFollows", "w:id");
	
	private int customMarkFollows;
	private int id;
	
	
	public CustomMarkElement()
	{
		this.init();
	}
	
	public CustomMarkElement(XmlReader reader)
	{
		this.parseElement(reader);
	}
	
	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations hold no data for this element, so they are passed over.
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean handled = true;
			switch (attrNames.indexOf(reader.getNameKey()))
			{
				case 0:
					customMarkFollows = OnOffConverter2.parse(reader.getValue());
					break;
				case 1:
					id = NameValidator.toInt32(reader.getValue());
					break;
				default:
					handled = false;
					break;
			}
			
			// A name that the key lookup did not match gets a second try with the name that
			// resolveName returns for the reader. An attribute that matches neither is ignored.
			if (!handled)
			{
				switch (attrNames.indexOf(this.resolveName(reader)))
				{
					case 0:
						customMarkFollows = OnOffConverter2.parse(reader.getValue());
						break;
					case 1:
						id = NameValidator.toInt32(reader.getValue());
						break;
				}
			}
		}
		// Moves the reader from the last attribute back to the element itself, so that
		// isEmptyElement and the child loop below see the element node.
		reader.moveToElement();
	}
	
	
	@Override
	protected void resetFields()
	{
		customMarkFollows = 0;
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
		while ((skipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.areEqual(reader.getLocalName(), elementName)))
		{
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				skipped = false;
				continue;
			}
			
			// attrNames lists no child element names, so each child element is skipped whole. Text
			// and other non-element nodes are just read past.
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
		if (0 != customMarkFollows)
			writer.writeUriAttribute("w:customMarkFollows", OnOffConverter2.format(customMarkFollows));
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
}
