/*
 * Reads and writes an element whose only data is an integer "val" attribute. Parsing takes "val"
 * from the attributes and skips every child element, and writing emits the start tag, the
 * formatted "val" attribute and the end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ValAttributeElement extends ElementBase
{
	private final static NameIndex valKey = new NameIndex("val");
	/**
	 * Keeps its earlier value (0 on a new object) when the parsed element has no "val" attribute,
	 * since resetFields does not touch it.
	 */
	private int value;
	
	public ValAttributeElement()
	{
		init();
	}
	
	public ValAttributeElement(XmlReader reader)
	{
		parseElement(reader);
	}
	
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not data attributes and are passed over.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean flag = true;
			if (valKey.compare(reader.getName()) != 0)
			{
				flag = false;
			}
			else
			{
				value = com.aspose.slides.ms.System.Xml.NameValidator.parseInt(reader.getValue());
			}
			// fall back to the resolved name when the plain name does not match
			if (!flag && valKey.compare(resolveName(reader)) == 0)
			{
				value = com.aspose.slides.ms.System.Xml.NameValidator.parseInt(reader.getValue());
			}
		}
		// Returns the reader from the attributes to the element itself, so the isEmptyElement
		// check and later reads refer to the element.
		reader.moveToElement();
	}
	
	@Override
	protected void resetFields()
	{}
	
	public final void setValue(int value)
	{
		this.value = value;
	}
	
	@Override
	protected void parseContent(XmlReader reader)
	{
		String name = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// set after skip(), which already moved the reader to the next node
		boolean flag = false;
		while ((flag && !reader.isEof()) || reader.read())
		{
			flag = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), name))
			{
				break;
			}
			else if (reader.getNodeType() == XmlNodeKind.Element)
			{
				valKey.compare(reader.getLocalName());
				// Each child element is skipped with its subtree; the flag stops the next pass
				// from calling read() again.
				reader.skip();
				flag = true;
			}
		}
	}
	
	@Override
	public void writeContent(String s, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(s, name, null);

		// Always written, so 0 is written when no value was ever set or parsed.
		writer.writeUriAttribute("val", com.aspose.slides.ms.System.Xml.NameValidator.formatInt(value));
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
	
	public final int getValue()
	{
		return value;
	}

}
