/*
 * Reads an element's xlink href, type, actuate and title attributes and its meta:date into fields,
 * then writes them back as a new element. parseContent passes the attributes to readAttributes and
 * then skips child elements up to the matching end tag. resetFields sets the defaults that
 * writeContent compares against: type "simple", actuate 0 and defaultDate. An attribute equal to
 * its default is left out, while href is written in every case.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ExternalReference extends ElementBase
{
	public ExternalReference()
	{
		init();
	}

	public ExternalReference(XmlReader reader)
	{
		parseElement(reader);
	}


	public static final int simpleType = XlinkTypeConverter.parse("simple");
	/**
	 * This default is shared, so resetFields copies its value into date instead of assigning the
	 * object, and date never becomes this shared instance.
	 */
	public static final DateTime defaultDate = DateTime.MIN_VALUE.copy();

	private static final NameIndex knownAttributes = new NameIndex(
		"xlink:href",
		"xlink:type",
		"xlink:actuate",
		"xlink:title",
		"meta:date"
	);

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
				continue;

			boolean handled = true;
			// The local name is tried first, then resolveName's form of the name when the first
			// lookup misses.
			switch (knownAttributes.indexOf(reader.getAttributeLocalName()))
			{
				case 0:
					href = reader.getAttributeValue();
					break;
				case 1:
					type = XlinkTypeConverter.parse(reader.getAttributeValue());
					break;
				case 2:
					actuate = XlinkActuateConverter.parse(reader.getAttributeValue());
					break;
				case 3:
					title = reader.getAttributeValue();
					break;
				case 4:
					// The parsed value is copied into date's own object instead of replacing the
					// field.
					DateTime.parseWithStyle(reader.getAttributeValue(), CultureHelper.getInvariantCulture(), 16).copyTo(date);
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
					href = reader.getAttributeValue();
					break;
				case 1:
					type = XlinkTypeConverter.parse(reader.getAttributeValue());
					break;
				case 2:
					actuate = XlinkActuateConverter.parse(reader.getAttributeValue());
					break;
				case 3:
					title = reader.getAttributeValue();
					break;
				case 4:
					DateTime.parseWithStyle(reader.getAttributeValue(), CultureHelper.getInvariantCulture(), 16).copyTo(date);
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
		// These values match writeContent's tests, so after a reset, of the defaulted attributes,
		// only href and a non-null title are written.
		type = simpleType;
		actuate = 0;

		defaultDate.copyTo(date);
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
		// The skipped flag stops the loop from advancing a second time after moveNext has already
		// moved past a child element.
		while ((skipped && !reader.isEndOfElement()) || reader.hasMoreNodes())
		{
			skipped = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.equals(reader.getElementName(), elementName))
				break;

			if (reader.getNodeType() == XmlNodeKind.Element)
			{
				ExternalReference.knownAttributes.indexOf(reader.getElementName());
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
			val = href;
			// href is written whatever its value, with no null test like the one title has.
			writer.writeUriAttribute("xlink:href", val);
			value = type;
			if (value != simpleType)
				writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(value));
			value = actuate;
			if (value != 0)
				writer.writeUriAttribute("xlink:actuate", XlinkActuateConverter.format(value));
			val = title;
			if (val != null)
				writer.writeUriAttribute("xlink:title", val);
			// The date is written only when it differs from DateTime.MIN_VALUE, formatted with
			// seven fractional-second digits and the K time-zone specifier.
			if (DateTime.notEqual(date, defaultDate))
				writer.writeUriAttribute("meta:date", NameValidator.formatDateTime(date.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
			writer.writeEndElement();
		}
	}
	
	private String href;
	private int type;
	private int actuate;
	private String title;
	private DateTime date = new DateTime();
}
