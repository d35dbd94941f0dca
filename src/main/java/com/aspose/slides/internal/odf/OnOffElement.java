/*
 * Holds one integer value carried in a w:val attribute, reading it from an XML element and writing
 * it back as one element with just that attribute. Parsing takes the value from the attributes and
 * skips every child element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class OnOffElement extends ElementBase
{
	/**
	 * Single-entry lookup, so indexOf returning 0 means the name is w:val.
	 */
	private static final com.aspose.slides.internal.util.NameIndex valNames = new com.aspose.slides.internal.util.NameIndex("w:val");
	/**
	 * Value as produced by XmlValueConverter.parse and handed back to XmlValueConverter.format on
	 * write; resetFields sets it to zero.
	 */
	private int value;

	@Override
	protected void onConstructed()
	{
		
	}
	
	public OnOffElement()
	{
		init();
	}
	
	@Override
	protected void initDelegates()
	{
		
	}
	
	
	public OnOffElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}
	
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations appear as attributes in the reader, so they are passed over
			// rather than matched.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean isKnown = false;
			{
				if (valNames.indexOf(reader.getName()) == 0)
				{
					value = XmlValueConverter.parse(reader.getValue());
					isKnown = true;
				}
			}
			// second try with the name resolved by the base class
			{
				if (!isKnown)
				{
					if (valNames.indexOf(resolveName(reader)) == 0)
					{
						value = XmlValueConverter.parse(reader.getValue());
					}
				}
			}
		}
		// Moves the reader from the last attribute back to the element, so isEmptyElement and the
		// content loop that follow see the element node.
		reader.moveToElement();
	}
	
	@Override
	protected void resetFields()
	{
		value = 0;
	}
	
	
	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elemName = reader.getLocalName();
		
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		
		// after a skipped element the reader already stands on the next node
		boolean gotSmthg = false;
		while ((gotSmthg && !reader.isEof()) || reader.read())
		{
			gotSmthg = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), elemName))
			{
				break;
			}
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}
			// No child name is recognised here, so every child element is skipped whole and
			// nothing in it is kept.
			switch (valNames.indexOf(reader.getLocalName()))
			{
				default:
				{
					reader.skip();
					gotSmthg = true;
					break;
				}
			}
		}
	}
	
	
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elemName)
	{
		writer.writeStartElement(prefix, elemName, null);
		
		writer.writeUriAttribute("w:val", XmlValueConverter.format(value));
		
		
		writer.writeEndElement();
	}
}
