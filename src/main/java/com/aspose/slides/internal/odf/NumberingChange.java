/*
 * Keeps the optional w:original attribute of one element and drops any child elements while
 * reading. parseContent reads the attributes, then skips each child element until it reaches the
 * end tag named like the start tag or the end of input. writeContent writes the start tag, writes
 * w:original only when it is non-null, and writes the end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NumberingChange extends ElementBase
{
	private static final NameIndex attributeNames = new NameIndex("w:original");

	private String original;

	public NumberingChange()
	{
		init();
	}

	public NumberingChange(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Walks every attribute, passing over ones named exactly xmlns. It then returns the reader to
	 * the element, so the isEmptyElement check that follows reads the element node.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}
			if (handleAttribute(reader, attributeNames.indexOf(reader.getAttributeLocalName())))
			{
				continue;
			}
			handleAttribute(reader, attributeNames.indexOf(resolveName(reader)));
		}
		reader.moveToElement();
	}

	private boolean handleAttribute(XmlReader reader, int num)
	{
		switch (num)
		{
			case 0:  original = reader.getValue(); return true;
			default: return false;
		}
	}

	/**
	 * Nothing is reset here, so original keeps whatever it held, which is null on a new object.
	 */
	@Override
	protected void resetFields()
	{
	}

	@Override
	protected void initDelegates()
	{

	}

	@Override
	protected void onConstructed()
	{

	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return ;
		}
		// skip() already moves to the next node; read again only when isEndOfElement() reports so
		boolean skipped = false;
		while (true)
		{
			if (!(skipped && !reader.isEndOfElement()) && !reader.read())
			{
				return ;
			}
			skipped = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getName(), elementName))
			{
				return ;
			}
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}
			// No child name has a case, so every child element is skipped together with its
			// subtree.
			String name = reader.getName();
			final int elementIndex = attributeNames.indexOf(name);
			switch (elementIndex)
			{
				default:
				{
					reader.skip();
				}
				break;
			}
			skipped = true;
		}
	}

	@Override
	public void writeContent(String ns, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(ns, name, null);
		if (original != null)
		{
			writer.writeUriAttribute("w:original", original);
		}
		writer.writeEndElement();
	}
}
