/*
 * Reads an element's xlink type, show, actuate and href attributes and a meta:delay time span,
 * then writes them back as a new element. readAttributes fills the fields, and parseContent skips
 * child elements up to the matching end tag. writeContent leaves out each attribute still at the
 * default set by resetFields (type "simple", show and actuate 0, a zero delay). It also leaves out
 * href when it is null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class HyperlinkElement2 extends ElementBase
{
	public HyperlinkElement2()
	{
		init();
	}

	public HyperlinkElement2(XmlReader reader)
	{
		parseElement(reader);
	}


	public static final int simpleType = XlinkTypeConverter.parse("simple");
	/**
	 * This is a zero delay, and resetFields copies it into _delay so that the field keeps its own
	 * TimeSpan object.
	 */
	public static final TimeSpan defaultDelay = TimeSpan.Zero.copy();

	private static final NameIndex knownAttributes = new NameIndex(
		"xlink:type",
		"xlink:show",
		"xlink:actuate",
		"xlink:href",
		"meta:delay"
	);

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
				continue;

			boolean handled = true;
			// The local name is tried first; on a miss, the second switch tries resolveName's form
			// and ignores a name unknown to both.
			switch (knownAttributes.indexOf(reader.getAttributeLocalName()))
			{
				case 0:
					_type = XlinkTypeConverter.parse(reader.getAttributeValue());
					break;
				case 1:
					_show = XlinkShowConverter.parse(reader.getAttributeValue());
					break;
				case 2:
					_actuate = XlinkActuateConverter.parse(reader.getAttributeValue());
					break;
				case 3:
					_href = reader.getAttributeValue();
					break;
				case 4:
					// The TimeSpan from parseTimeSpan is copied into _delay instead of replacing
					// the field's object.
					parseTimeSpan(reader.getAttributeValue()).copyTo(_delay);
					break;
				default:
					handled = false;
					break;
			}
			if (handled) continue;

			// second lookup with the name as resolved by the base element
			switch (knownAttributes.indexOf(resolveName(reader)))
			{
				case 0:
					_type = XlinkTypeConverter.parse(reader.getAttributeValue());
					break;
				case 1:
					_show = XlinkShowConverter.parse(reader.getAttributeValue());
					break;
				case 2:
					_actuate = XlinkActuateConverter.parse(reader.getAttributeValue());
					break;
				case 3:
					_href = reader.getAttributeValue();
					break;
				case 4:
					parseTimeSpan(reader.getAttributeValue()).copyTo(_delay);
					break;
			}
		}

		reader.moveToElement();
	}
	@Override
	protected void initDelegates()
	{

	}

	@Override
	protected void resetFields()
	{
		// These values equal the ones writeContent tests against, so after a reset none of type,
		// show, actuate or delay is written.
		_type = simpleType;
		_show = 0;
		_actuate = 0;

		defaultDelay.copyTo(_delay);
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getElementName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// after a skipped child the reader already stands on the next node
		boolean skipped = false;
		// skipped is set after moveNext, so the next test checks isEndOfElement on the node
		// moveNext reached instead of moving again.
		while ((skipped && !reader.isEndOfElement()) || reader.hasMoreNodes())
		{
			skipped = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.equals(reader.getElementName(), elementName))
				break;

			if (reader.getNodeType() == XmlNodeKind.Element)
			{
				HyperlinkElement2.knownAttributes.indexOf(reader.getElementName());
				reader.moveNext();
				skipped = true;
			}
		}
	
	}



	@Override
	protected void onConstructed()
	{

	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
	{
		{
				writer.writeStartElement(prefix, localName, null);
			String val;
			int value;
			value = _type;
			if (value != simpleType)
				writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(value));
			value = _show;
			if (value != 0)
				writer.writeUriAttribute("xlink:show", XlinkShowConverter.format(value));
			value = _actuate;
			if (value != 0)
				writer.writeUriAttribute("xlink:actuate", XlinkActuateConverter.format(value));
			val = _href;
			if (val != null)
				writer.writeUriAttribute("xlink:href", val);
			// A non-zero delay is written through formatDuration, and a zero delay is left out.
			if (TimeSpan.notEqual(_delay, defaultDelay))
				writer.writeUriAttribute("meta:delay", formatDuration(_delay.copy()));
			writer.writeEndElement();
		}
	}
	
	private int _type;
	private int _show;
	private int _actuate;
	private String _href;
	private TimeSpan _delay = new TimeSpan();
}
