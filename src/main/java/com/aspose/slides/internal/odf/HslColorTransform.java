/*
 * Holds an HSL color transform as hue, saturation and lightness floats, parsed from the "h", "s"
 * and "l" attributes and written back under the same names. Hue is read as an integer and divided
 * by 60000, then written by multiplying back and rounding. Saturation and lightness accept either
 * a '%'-suffixed percentage or a value in thousandths, and the writer's transitional flag picks
 * the output form. parseContent uses no child elements and skips every one. resetFields sets all
 * three fields to NaN, and afterwards only parsing or the setters change them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class HslColorTransform extends ElementBase
{
	/**
	 * Hue is the parsed integer divided by 60000, so "5400000" is stored as 90.
	 */
	private float hue;
	/**
	 * Saturation and lightness hold the percentage form, so 50 means half whether the input was
	 * "50%" or "50000".
	 */
	private float saturation;
	private float lightness;
	private static final com.aspose.slides.internal.util.NameIndex channelNames =
		new com.aspose.slides.internal.util.NameIndex("h", "s", "l");
	public HslColorTransform()
	{
		init();
	}

	public HslColorTransform(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}

	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader
		reader)
	{
		// Namespace declarations are skipped. Other attributes are matched by local name first,
		// then by the name resolveName returns.
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributePrefix()))
				continue;

			boolean handled = true;
			switch (channelNames.indexOf(reader.getAttributeLocalName()))
			{
				// Unlike s and l, hue has no '%' form; the value goes through parseLongValue
				// before the division.
				case 0: // h
					hue = com.aspose.slides.ms.System.Xml.
						NameValidator.parseLongValue(reader.getAttributeValue()) /
						60000.0F;
					break;
				case 1: // s
					// A trailing '%' means a percentage, which may be fractional: "50%" is stored as 50. Without it
					// the value is in thousandths: "50000" is also stored as 50. An empty value
					// makes charAt(-1) throw StringIndexOutOfBoundsException.
					saturation = reader.getAttributeValue().charAt
						(reader.getAttributeValue().length() - 1) ==
						'%' ? (com.aspose.slides.ms.System.Xml.NameValidator.
						parseFloatValue(com.aspose.slides.ms.System.StringUtil.substring
						(reader.getAttributeValue(), 0, reader.getAttributeValue().
						length() - 1))) :
						com.aspose.slides.ms.System.Xml.NameValidator.
						parseFloatValue(reader.getAttributeValue()) / 1000.0F;
					break;
				// Same rule as saturation: "25%" and "25000" both store 25.
				case 2: // l
					lightness = reader.getAttributeValue().charAt
						(reader.getAttributeValue().length() - 1) ==
						'%' ? (com.aspose.slides.ms.System.Xml.NameValidator.
						parseFloatValue(com.aspose.slides.ms.System.StringUtil.substring
						(reader.getAttributeValue(), 0, reader.getAttributeValue().
						length() - 1))) :
						com.aspose.slides.ms.System.Xml.NameValidator.
						parseFloatValue(reader.getAttributeValue()) / 1000.0F;
					break;
				default:
					handled = false;
					break;
			}
			if (!handled)
			{
				java.lang.String attributeName = resolveName(reader);
				switch (channelNames.indexOf(attributeName))
				{
					case 0: // h
						hue = com.aspose.slides.ms.System.Xml.
							NameValidator.parseLongValue(reader.getAttributeValue()) /
							60000.0F;
						break;
					case 1: // s
						saturation = reader.getAttributeValue().charAt
							(reader.getAttributeValue().length() - 1) ==
							'%' ? (com.aspose.slides.ms.System.Xml.NameValidator.
							parseFloatValue(com.aspose.slides.ms.System.StringUtil.substring
							(reader.getAttributeValue(), 0, reader.getAttributeValue().
							length() - 1))) :
							com.aspose.slides.ms.System.Xml.NameValidator.
							parseFloatValue(reader.getAttributeValue()) / 1000.0F;
						break;
					case 2: // l
						lightness = reader.getAttributeValue().charAt
							(reader.getAttributeValue().length() - 1) ==
							'%' ? (com.aspose.slides.ms.System.Xml.NameValidator.
							parseFloatValue(com.aspose.slides.ms.System.StringUtil.substring
							(reader.getAttributeValue(), 0, reader.getAttributeValue().
							length() - 1))) :
							com.aspose.slides.ms.System.Xml.NameValidator.
							parseFloatValue(reader.getAttributeValue()) / 1000.0F;
						break;
					default:
						break;
				}
			}
		}
		reader.moveToOwnerElement();
	}

	@Override
	protected void resetFields()
	{
		// Channels stay NaN until an attribute or a setter supplies them.
		hue = java.lang.Float.NaN;
		saturation = java.lang.Float.NaN;
		lightness = java.lang.Float.NaN;
	}

	/**
	 * Takes the value after division by 60000, so passing 90 makes writeContent emit h="5400000".
	 */
	public final void setHue(float value)
	{
		hue = value;
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		java.lang.String elementName = reader.getName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean skip = false;
		while (true)
		{
			// read on, unless a skip already left the reader on the next node
			if (!skip || reader.isEndOfElement())
			{
				if (!(reader.hasNextNode()))
					break;
			}
			skip = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement &&
				com.aspose.slides.ms.System.StringUtil.isSameName(reader.getName(), elementName))
				break;

			if (reader.getNodeType() == XmlNodeKind.Element)
			{
				// No case matches, so every child element is skipped whole.
				switch (channelNames.indexOf(reader.getName()))
				{
					default:
						reader.skipNode();
						skip = true;
						break;
				}
			}
		}
	}

	@Override
	public void writeContent(java.lang.String tagPrefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, java.lang.String tagName)
	{
		writer.writeStartElement(tagPrefix, tagName, null);
		// Hue is written as an integer whatever the transitional flag: 90 becomes roundHalfEven(90
		// * 60000) = 5400000, which then passes through castToInt before formatting.
		writer.writeUriAttribute("h", com.aspose.slides.ms.System.Xml.NameValidator.
			formatValue(com.aspose.slides.internal.runtime.TypeHelper.castToInt
			(com.aspose.slides.ms.System.MathUtil.roundHalfEven(hue * 60000.0F),
			14)));
		// In transitional mode the stored percentage is formatted with formatFloat and a '%' is
		// appended. Otherwise it is multiplied by 1000 and rounded, so 50 becomes "50000". Both
		// forms parse back to 50.
		writer.writeUriAttribute("s", writer.transitional ?
			com.aspose.slides.ms.System.StringUtil.concat(com.aspose.slides.ms.System.Xml.
			NameValidator.formatFloat(saturation), "%") :
			com.aspose.slides.ms.System.Xml.NameValidator.formatValue(com.aspose.slides.
			internal.runtime.TypeHelper.castToInt(java.lang.Double.valueOf(
				com.aspose.slides.ms.System.MathUtil.roundHalfEven(saturation * 1000.0F)),
				14)));
		// Lightness uses the same two output forms as saturation; in the thousandths form 12.5
		// becomes 12500.
		writer.writeUriAttribute("l", writer.transitional ?
			com.aspose.slides.ms.System.StringUtil.concat(com.aspose.slides.ms.System.Xml.
			NameValidator.formatFloat(lightness), "%") :
			com.aspose.slides.ms.System.Xml.NameValidator.formatValue(com.aspose.slides.
			internal.runtime.TypeHelper.castToInt(java.lang.Double.valueOf(
				com.aspose.slides.ms.System.MathUtil.roundHalfEven(lightness * 1000.0F)),
				14)));
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	public final void setLightness(float value)
	{
		lightness = value;
	}

	@Override
	protected void initDelegates()
	{
	}

	public final void setSaturation(float value)
	{
		saturation = value;
	}

	public final float getHue()
	{
		return hue;
	}

	public final float getSaturation()
	{
		return saturation;
	}

	public final float getLightness()
	{
		return lightness;
	}
}
