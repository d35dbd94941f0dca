/*
 * Reads one element's optional xml:space attribute and the text it contains. It writes them back
 * as a start tag, the optional attribute, the text and an end tag. parseContent fills space and
 * value from the reader, and writeContent emits space only when it is not 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FieldData extends ElementBase
{
	private static final NameIndex attributeNames = new NameIndex("xml:space");

	private int space;

	public FieldData()
	{
		init();
	}

	public FieldData(XmlReader reader)
	{
		parseElement(reader);
	}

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
			case 0:  space = XmlSpaceConverter.parse(reader.getValue()); return true;
			default: return false;
		}
	}

	/**
	 * Set only by parseContent, which returns before touching it when the element is empty.
	 */
	private String value;

	@Override
	protected void resetFields()
	{
		space = 0;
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
		reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return ;
		}
		// All text nodes inside the element supply the text, and the reader stops on the end tag.
		int depth = reader.getDepth();
		StringBuilder text = new StringBuilder();
		// The element's own depth is the stop mark, so text at any deeper level is also appended:
		// text ab, then a CDATA section c, then a child element holding d together give abcd.
		while (reader.read() && reader.getDepth() > depth)
		{
			int nodeType = reader.getNodeType();
			if (nodeType == XmlNodeKind.Text || nodeType == XmlNodeKind.CDATA
					|| nodeType == XmlNodeKind.Whitespace || nodeType == XmlNodeKind.SignificantWhitespace)
			{
				text.append(reader.getValue());
			}
		}
		value = text.toString();
	}

	@Override
	public void writeContent(String ns, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(ns, name, null);
		if (space != 0)
		{
			writer.writeUriAttribute("xml:space", XmlSpaceConverter.format(space));
		}
		writer.writeString(value);
		writer.writeEndElement();
	}

	/**
	 * Appender and Adder are delegate types with no members of their own.
	 */
	public abstract static class Appender extends Delegate
	{

	}

	public abstract static class Adder extends Delegate
	{

	}
}
