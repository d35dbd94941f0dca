/*
 * Carries the w:font name and the w:char code of one element: it reads them from attributes and
 * writes them back, skipping any child elements. resetFields marks the character as unset with
 * 65535. writeContent writes w:char only when the low 16 bits differ from that marker, and writes
 * w:font only when font is non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.UInt16Helper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SymbolElement extends ElementBase
{
	private static final NameIndex attributeNames = new NameIndex("w:font", "w:char");

	private String font;
	/**
	 * Held in an int, but only its low 16 bits are used on output.
	 */
	private int character;

	public SymbolElement()
	{
		init();
	}

	public SymbolElement(XmlReader reader)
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
			// The local name is tried first. The inherited resolveName result is used only when
			// the local name matched nothing.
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
			case 0: font = reader.getValue(); return true;
			// The text is parsed by UInt16Helper.parseWithStyles with the style value passed here.
			// A parsed 65535 equals the unset marker and is therefore never written.
			case 1:  character = UInt16Helper.parseWithStyles(reader.getValue(), 515); return true;
			default: return false;
		}
	}

	@Override
	protected void resetFields()
	{
		character = 65535;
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
		if (font != null)
		{
			writer.writeUriAttribute("w:font", font);
		}
		if ((character & 65535) != 65535)
		{
			// X4 gives uppercase hexadecimal padded to four digits, so 61623 becomes F0B7 and 65
			// becomes 0041.
			writer.writeUriAttribute("w:char", Int32Helper.toStringWithFormat(((character & 65535)) & 65535, "X4"));
		}
		writer.writeEndElement();
	}

}
