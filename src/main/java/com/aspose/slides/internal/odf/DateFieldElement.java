/*
 * Models a date field element: an optional fixed flag, a data style name, a date value and a date
 * adjustment read from attributes, plus the element's text content. parseContent reads the
 * attributes, then joins every text node into text and skips any child element. writeContent
 * writes each attribute only when it differs from the default set in resetFields, then writes the
 * text. getFixed and getText expose two of these values. The shared minDateTime and zeroDuration
 * constants act as the "unset" markers for the date and the adjustment.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DateFieldElement extends ElementBase
{
	public static final DateTime minDateTime = DateTime.MIN_VALUE.cloneValue();

	public static final TimeSpan zeroDuration = TimeSpan.Zero.copy();

	/**
	 * Tri-state byte: -1 means unset, 1 true, and any other value false, as writeContent tests it.
	 */
	private byte fixed;

	private String dataStyleName;

	private DateTime dateValue = new DateTime();

	private TimeSpan dateAdjust = new TimeSpan();

	private String text;

	private static final NameIndex attributeNames = new NameIndex(
		"text:fixed", "style:data-style-name", "text:date-value", "text:date-adjust");

	public DateFieldElement()
	{
		init();
	}

	public DateFieldElement(XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean attributeFound = true;

			switch (attributeNames.indexOf(reader.getName()))
			{
				case 0:
					fixed = parseBoolean(reader.getValue());
					break;

				case 1:
					dataStyleName = reader.getValue();
					break;

				case 2:
					// Parsing uses the invariant culture, so the attribute text is read the same
					// way whatever the default locale is.
					DateTime.parseWithStyle(reader.getValue(), CultureHelper.getInvariantCulture(), 16).copyTo(dateValue);
					break;

				case 3:
					// The parsed duration is copied into this instance's own TimeSpan rather than
					// replacing the field.
					parseTimeSpan(reader.getValue()).copyTo(dateAdjust);
					break;

				default:
					attributeFound = false;
					break;
			}

			// Retry with the namespace-resolved attribute name
			if (!attributeFound)
				switch (attributeNames.indexOf(resolveName(reader)))
				{
					case 0:
						fixed = parseBoolean(reader.getValue());
						break;

					case 1:
						dataStyleName = reader.getValue();
						break;

					case 2:
						DateTime.parseWithStyle(reader.getValue(), CultureHelper.getInvariantCulture(), 16).copyTo(dateValue);
						break;

					case 3:
						parseTimeSpan(reader.getValue()).copyTo(dateAdjust);
						break;
				}
		}

		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		fixed = (byte)(-1);
		// copyTo writes the sentinel's value into this instance's own objects, so the later copyTo
		// calls during parsing change only this instance and never the shared constants.
		minDateTime.copyTo(dateValue);
		zeroDuration.copyTo(dateAdjust);
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		// Taken while the reader still stands on the element, before attribute moves change what
		// getLocalName returns.
		String root = reader.getLocalName();
		readAttributes(reader);

		// A self-closing element has no end tag, so no content loop is run.
		if (reader.isEmptyElement())
			return;

		// After a skip the reader already stands on the next node, so no read is needed
		for (boolean eatRead = false; (eatRead && !reader.isEOF()) || reader.read();)
		{
			eatRead = false;

			switch (reader.getNodeType())
			{
				case 1:
					// Child elements carry no data here; each one is skipped together with its
					// subtree.
					attributeNames.indexOf(reader.getLocalName());
					reader.skip();
					eatRead = true;
					break;

				case 15:
					if (StringExtensions.areEqual(reader.getLocalName(), root))
						return;

					break;

				case 3:
				case 13:
				case 14:
					// Consecutive text pieces, such as text split around whitespace nodes, are
					// joined in reading order into one string.
					text = StringExtensions.append(text, reader.getValue());
					break;
			}
		}
	}

	@Override
	public void writeContent(String namespacePrefix, OoxmlRelationshipWriter writer, String nodeName)
	{
		writer.writeStartElement(namespacePrefix, nodeName, null);

		if (fixed != (byte)(-1))
			writer.writeUriAttribute("text:fixed", (fixed == (byte)(1) ? "true" : "false"));

		if (dataStyleName != null)
			writer.writeUriAttribute("style:data-style-name", dataStyleName);

		// A date equal to minDateTime counts as absent and produces no attribute.
		if (DateTime.notEquals(dateValue, minDateTime))
			writer.writeUriAttribute("text:date-value", NameValidator.formatDateTime(dateValue.cloneValue(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));

		if (TimeSpan.notEquals(dateAdjust, zeroDuration))
			writer.writeUriAttribute("text:date-adjust", formatDuration(dateAdjust.copy()));

		// text stays null until a text node is read, so an element with no text content writes no
		// string.
		if (text != null)
			writer.writeString(text);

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

	public final byte getFixed()
	{
		return fixed;
	}

	public final String getText()
	{
		return text;
	}
}
