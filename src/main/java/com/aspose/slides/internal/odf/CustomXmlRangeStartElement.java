/*
 * Keeps the author, date and id attributes of one element and drops any child elements while
 * reading. parseContent reads the attributes into fields, then skips each child until the end tag
 * named like the start tag, and writeContent writes the fields back. date uses DEFAULT_DATE as its
 * unset marker, so a date that was never read is left out on output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CustomXmlRangeStartElement extends ElementBase
{
	/**
	 * Attribute indexes follow this order, so cases 0, 1 and 2 in handleAttribute must stay in
	 * step with author, date and id.
	 */
	private static final NameIndex attributeNames = new NameIndex("w:author", "w:date", "w:id");

	/**
	 * A copy of DateTime.MIN_VALUE. resetFields puts it into date, and writeContent compares date
	 * against it to decide whether w:date is written.
	 */
	public static final DateTime DEFAULT_DATE = DateTime.MIN_VALUE.copy();

	private String author;
	private DateTime date = new DateTime();
	private int id;

	public CustomXmlRangeStartElement()
	{
		init();
	}

	public CustomXmlRangeStartElement(XmlReader reader)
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
			// The local name is tried first. Only when it matches no case is the inherited
			// resolveName result looked up, and an attribute matching neither is ignored.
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
			case 0: author = reader.getValue(); return true;
			// The text is parsed with the invariant culture and copied into the existing date
			// object instead of replacing the field.
			case 1:  DateTime.parseWithStyle(reader.getValue(), CultureHelper.getInvariantCulture(), 16).copyTo(date); return true;
			case 2:  id = NameValidator.parseInt(reader.getValue()); return true;
			default: return false;
		}
	}

	@Override
	protected void resetFields()
	{
		DEFAULT_DATE.copyTo(date);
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
		// author has no default, so this assertion flags an element whose w:author was never read,
		// and w:author is still written on the next line.
		Debug.assertTrueWithMessage(author != null, "Required property \"W_Author\" is uninitialized.");
		writer.writeUriAttribute("w:author", author);
		if (DateTime.notEquals(date, DEFAULT_DATE))
		{
			writer.writeUriAttribute("w:date", NameValidator.formatDateTime(date.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		}
		writer.writeUriAttribute("w:id", NameValidator.formatInt(id));
		writer.writeEndElement();
	}
}
