/*
 * Holds one percentage, read from and written to the val attribute; IterateData uses it as its
 * tmPct child. Input ending in '%' is parsed as a decimal, and any other input is parsed as an
 * integer and divided by 1000. Output uses the percent form when writer.transitional is set and
 * the thousandths form otherwise. Child elements are skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TimePercentValue extends ElementBase
{
	private static final NameIndex attributeTable = new NameIndex("val");

	@Override
	protected void resetFields()
	{
		// NaN marks a value that has been neither read nor set.
		percentValue = Float.NaN;
	}

	private float percentValue;

	public TimePercentValue()
	{

		init();

	}

	public TimePercentValue(XmlReader reader)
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
			boolean handled = false;
switch (attributeTable.indexOf(reader.getLocalName()))
			{
				case 0:
					// For example, "40%" parses as 40.0 after the sign is removed, and "40000"
					// gives 40000 / 1000f = 40.0.
					percentValue = (reader.getValue().charAt(reader.getValue().length() - 1) == '%') ? (float) NameValidator.parseDouble(StringExtensions.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : (NameValidator.parseInt(reader.getValue()) / 1000f);
					handled = true;
					break;
			}
			if (!handled)
			{
				switch (attributeTable.indexOf(resolveName(reader)))
				{
					case 0:
						percentValue = (reader.getValue().charAt(reader.getValue().length() - 1) == '%') ? (float) NameValidator.parseDouble(StringExtensions.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : (NameValidator.parseInt(reader.getValue()) / 1000f);
						break;
				}
			}
		}
		reader.moveToElement();
	}

	public final float getPercentValue()
	{
 return percentValue;
	}

	public final void setPercentValue(float value)
	{
		percentValue = value;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String localName = reader.getName();
		boolean skipped = false;

		readAttributes(reader);

		// A self-closing element has no end tag and nothing to skip.
		if (reader.isEmptyElement())
		{
			return;
		}

		while (((skipped && !reader.isDoneReading()) || reader.read()) && !(reader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.equals(reader.getName(), localName)))
		{
			skipped = false;

			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}


// No child element is recognised, so each is skipped; the skipped flag prevents a read() that
// would pass over the next node.
switch (attributeTable.indexOf(reader.getName()))
			{
				default:
					reader.skip();
					skipped = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// With transitional set, 40.0 is written as its float text plus "%". Otherwise 40.0 * 1000
		// = 40000, rounded half-even and formatted to at most 14 digits, which readAttributes
		// turns back into 40.0.
		writer.writeUriAttribute("val", (writer.transitional ? StringExtensions.concat(NameValidator.formatFloat(percentValue), "%") : NameValidator.formatDecimal(TypeHelper.formatWithDigits(Double.valueOf(MathUtil.roundHalfEven(percentValue * 1000f)), 14))));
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
