/*
 * Holds the style, colour and theme colour settings of one element, taken from five attributes. It
 * writes them back in a fixed order: w:val, w:color, w:themeColor, w:themeTint, w:themeShade. The
 * two int fields use 0 and the three string fields use null as the unset marker, and writeContent
 * leaves out any attribute whose field holds its marker. UnderlineStyle and SchemeColorType
 * convert the int fields both ways, while the strings are copied as read. Child elements are
 * skipped while reading.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class UnderlineElementData extends ElementBase
{
	/**
	 * This order fixes the case numbers in handleAttribute: 0 val, 1 color, 2 themeColor, 3
	 * themeTint, 4 themeShade.
	 */
	private static final NameIndex attributeNames = new NameIndex("w:val", "w:color", "w:themeColor", "w:themeTint", "w:themeShade");

	/**
	 * Stored and written as the raw attribute text, with no parsing.
	 */
	private String color;
	private String themeShade;
	private String themeTint;
	private int themeColor;
	private int value;

	public UnderlineElementData()
	{
		init();
	}

	public UnderlineElementData(XmlReader reader)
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
			// A match on the local name wins. Otherwise the inherited resolveName result is looked
			// up, and an attribute matching neither changes nothing.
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
			case 0:  value = UnderlineStyle.parse(reader.getValue()); return true;
			case 1: color = reader.getValue(); return true;
			case 2: themeColor = SchemeColorType.parse(reader.getValue()); return true;
			case 3: themeTint = reader.getValue(); return true;
			case 4: themeShade = reader.getValue(); return true;
			default: return false;
		}
	}

	@Override
	protected void resetFields()
	{
		// Only the two int fields are reset to 0. The string fields keep their values, which are
		// null on a new object.
		value = 0;
		themeColor = 0;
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
			// Returns when the input runs out before the end tag.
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
		// A style that parsed to 0 is treated as unset and is not written.
		if (value != 0)
		{
			writer.writeUriAttribute("w:val", UnderlineStyle.format(value));
		}
		if (color != null)
		{
			writer.writeUriAttribute("w:color", color);
		}
		if (themeColor != 0)
		{
			writer.writeUriAttribute("w:themeColor", SchemeColorType.format(themeColor));
		}
		if (themeTint != null)
		{
			writer.writeUriAttribute("w:themeTint", themeTint);
		}
		if (themeShade != null)
		{
			writer.writeUriAttribute("w:themeShade", themeShade);
		}
		writer.writeEndElement();
	}

	public abstract static class Setter extends Delegate
	{

	}

	public abstract static class Appender extends Delegate
	{

	}

	public abstract static class Adder extends Delegate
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
