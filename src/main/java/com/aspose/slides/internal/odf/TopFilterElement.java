/*
 * Reads and writes an element with four attributes: the flags top and percent and the doubles val
 * and filterVal. readAttributes parses them into fields, and parseContent passes over all child
 * elements up to the matching end tag. writeContent leaves out top, percent and filterVal while
 * they hold the defaults set in resetFields, but always writes val. NaN marks a double that no
 * attribute has set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TopFilterElement extends ElementBase
{
	private static final NameIndex attributeNames = new NameIndex("top", "percent", "val", "filterVal");

	private boolean top;
	private boolean percent;
	private double value;
	private double filterVal;

	public TopFilterElement()
	{
		init();
	}

	public TopFilterElement(XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean handled = true;
			// The raw name is tried first and resolveName is used only on a miss; both switches
			// send the same index to the same field.
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 0:
					top = XmlConvert.toBoolean(reader.getValue());
					break;

				case 1:
					percent = XmlConvert.toBoolean(reader.getValue());
					break;

				case 2:
					value = parseDouble(reader.getValue());
					break;

				case 3:
					filterVal = parseDouble(reader.getValue());
					break;

				default:
					handled = false;
					break;
			}

			if (handled)
			{
				continue;
			}

			switch (attributeNames.indexOf(resolveName(reader)))
			{
				case 0:
					top = XmlConvert.toBoolean(reader.getValue());
					break;

				case 1:
					percent = XmlConvert.toBoolean(reader.getValue());
					break;

				case 2:
					value = parseDouble(reader.getValue());
					break;

				case 3:
					filterVal = parseDouble(reader.getValue());
					break;
			}
		}

		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		// These defaults decide what writeContent leaves out: top true, percent false, and NaN for
		// both doubles.
		this.top = true;
		this.percent = false;
		this.value = Double.NaN;
		this.filterVal = Double.NaN;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		java.lang.String elementName = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		int nameIndex = -1;
		// skip() already moves the reader to the following node, so no read is needed after it
		boolean skipped = false;

		// read() runs unless skip() has just advanced the reader; the loop returns at the end tag
		// named like this element.
		while ((skipped && !reader.isEof()) || reader.read())
		{
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), elementName))
			{
				return;
			}

			skipped = false;

			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}

			nameIndex = attributeNames.indexOf(reader.getLocalName());

			// No case matches, so every child element and its subtree is skipped.
			switch (nameIndex)
			{

				default:
					reader.skip();
					skipped = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(java.lang.String prefix, OoxmlRelationshipWriter writer, java.lang.String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// top is written only when it is false, so the ternary always gives "0" here; likewise
		// percent below always gives "1".
		if (!top)
		{
			writer.writeUriAttribute("top", top ? "1" : "0");
		}

		if (percent)
		{
			writer.writeUriAttribute("percent", percent ? "1" : "0");
		}

		// val has no default check and is written on every call.
		writer.writeUriAttribute("val", XmlConvert.doubleToString(value));

		// filterVal stays out while it is NaN; a parsed 0.5 is written back through
		// XmlConvert.doubleToString.
		if (!DoubleUtil.isNaN(filterVal))
		{
			writer.writeUriAttribute("filterVal", XmlConvert.doubleToString(filterVal));
		}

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
}
