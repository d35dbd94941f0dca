/*
 * Reads an integer from the w:val attribute of one element and writes it back, skipping any child
 * elements on the way in. parseContent reads the attributes first and then walks the children
 * until the end tag that matches the start name. value is 0 both after resetFields and when no
 * w:val is present. writeContent treats 0 as unset, so a w:val of 0 that was read is not written
 * back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TextScaleElementData extends ElementBase
{
	private static final NameIndex attributeNames = new NameIndex("w:val");

	private int value;

	public TextScaleElementData()
	{
		init();
	}

	public TextScaleElementData(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Attributes named exactly xmlns are passed over. Others are matched first by local name and
	 * then by the inherited resolveName result, and unmatched ones are ignored.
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
			// NameValidator.parseInt turns the text into the int that writeContent later formats
			// with NameValidator.formatInt.
			case 0:  value = NameValidator.parseInt(reader.getValue()); return true;
			default: return false;
		}
	}

	@Override
	protected void resetFields()
	{
		value = 0;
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
			// Only an end tag with the same qualified name as the start tag ends the loop. Other
			// end tags fall through to the element check and are passed over.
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
		if (value != 0)
		{
			writer.writeUriAttribute("w:val", NameValidator.formatInt(value));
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
