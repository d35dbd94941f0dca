/*
 * Holds an RGB color transform as red, green and blue floats, parsed from the "r", "g" and "b"
 * attributes and written back under the same names. Each channel accepts a '%'-suffixed percentage
 * or a value in thousandths and is stored as the percentage. writeContent picks the percentage or
 * thousandths form from the writer's transitional flag. parseContent reads only attributes and
 * skips every child element. resetFields sets all channels to NaN, and afterwards only parsing and
 * the setters change them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class RgbColorTransform extends ElementBase
{
	/**
	 * Red, green and blue each hold the percentage form: 100 for either "100%" or "100000".
	 */
	private float red;
	private float green;
	private float blue;
	private static final com.aspose.slides.internal.util.NameIndex channelNames =
		new com.aspose.slides.internal.util.NameIndex("r", "g", "b");
	public RgbColorTransform()
	{
		init();
	}

	public RgbColorTransform(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}

	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader
		reader)
	{
		// Namespace declarations are skipped. Each other attribute is matched by local name, and
		// only if that finds no channel is it matched again by the name resolveName returns.
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributePrefix()))
				continue;

			boolean handled = true;
			switch (channelNames.indexOf(reader.getAttributeLocalName()))
			{
				case 0: // r
				{
					// A trailing '%' means a percentage, which may be fractional: "75%" is stored as
					// 75. Without it the value is in thousandths: "75000" is also stored as 75. An
					// empty value makes charAt(-1) throw StringIndexOutOfBoundsException.
					red =
						reader.getAttributeValue().charAt
						(reader.getAttributeValue().length() - 1) ==
						'%' ? (com.aspose.slides.ms.System.Xml.NameValidator.
						parseFloatValue(com.aspose.slides.ms.System.StringUtil.substring
						(reader.getAttributeValue(), 0, reader.getAttributeValue().
						length() - 1))) :
						com.aspose.slides.ms.System.Xml.NameValidator.
						parseFloatValue(reader.getAttributeValue()) / 1000.0F;
					break;
				}
				// Same rule as red: "40%" and "40000" both store 40.
				case 1: // g
				{
					green = reader.getAttributeValue().charAt
						(reader.getAttributeValue().length() - 1) ==
						'%' ? (com.aspose.slides.ms.System.Xml.NameValidator.
						parseFloatValue(com.aspose.slides.ms.System.StringUtil.substring
						(reader.getAttributeValue(), 0, reader.getAttributeValue().
						length() - 1))) :
						com.aspose.slides.ms.System.Xml.NameValidator.
						parseFloatValue(reader.getAttributeValue()) / 1000.0F;
					break;
				}
				// Same rule for blue: "0%" and "0" both store 0.
				case 2: // b
					blue = reader.getAttributeValue().charAt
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
				// This fallback lookup repeats the three conversions unchanged, so a channel found
				// here parses just as it would by local name.
				java.lang.String attributeName = resolveName(reader);
				switch (channelNames.indexOf(attributeName))
				{
					case 0: // r
						red =
							reader.getAttributeValue().charAt
							(reader.getAttributeValue().length() - 1) ==
							'%' ? (com.aspose.slides.ms.System.Xml.NameValidator.
							parseFloatValue(com.aspose.slides.ms.System.StringUtil.substring
							(reader.getAttributeValue(), 0, reader.getAttributeValue().
							length() - 1))) :
							com.aspose.slides.ms.System.Xml.NameValidator.
							parseFloatValue(reader.getAttributeValue()) / 1000.0F;
						break;
					case 1: // g
						green = reader.getAttributeValue().charAt
							(reader.getAttributeValue().length() - 1) ==
							'%' ? (com.aspose.slides.ms.System.Xml.NameValidator.
							parseFloatValue(com.aspose.slides.ms.System.StringUtil.substring
							(reader.getAttributeValue(), 0, reader.getAttributeValue().
							length() - 1))) :
							com.aspose.slides.ms.System.Xml.NameValidator.
							parseFloatValue(reader.getAttributeValue()) / 1000.0F;
						break;
					case 2: // b
						blue = reader.getAttributeValue().charAt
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
		red = java.lang.Float.NaN;
		green = java.lang.Float.NaN;
		blue = java.lang.Float.NaN;
	}

	/**
	 * Takes the percentage form, since writeContent multiplies by 1000 for the thousandths output;
	 * pass 50, not 50000, for half.
	 */
	public final void setRed(float value)
	{
		red = value;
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
		// Transitional output appends '%' to the formatFloat text of the stored value. Otherwise
		// the value is multiplied by 1000, rounded with roundHalfEven and converted with toInt, so
		// 75 is written as "75000" and reads back as 75.
		writer.writeUriAttribute("r", writer.transitional ?
			com.aspose.slides.ms.System.StringUtil.concat(com.aspose.slides.ms.System.Xml.
			NameValidator.formatFloat(red), "%") :
			com.aspose.slides.ms.System.Xml.NameValidator.formatValue(com.aspose.slides.
			internal.runtime.TypeHelper.toInt(java.lang.Double.valueOf(
				com.aspose.slides.ms.System.MathUtil.roundHalfEven(red * 1000.0F)),
				14)));
		// Green and blue use the same two forms as red; in the thousandths form 40 is written as
		// 40000.
		writer.writeUriAttribute("g", writer.transitional ?
			com.aspose.slides.ms.System.StringUtil.concat(com.aspose.slides.ms.System.Xml.
			NameValidator.formatFloat(green), "%") :
			com.aspose.slides.ms.System.Xml.NameValidator.formatValue(com.aspose.slides.
			internal.runtime.TypeHelper.toInt(java.lang.Double.valueOf(
				com.aspose.slides.ms.System.MathUtil.roundHalfEven(green * 1000.0F)),
				14)));
		writer.writeUriAttribute("b", writer.transitional ?
			com.aspose.slides.ms.System.StringUtil.concat(com.aspose.slides.ms.System.Xml.
			NameValidator.formatFloat(blue), "%") :
			com.aspose.slides.ms.System.Xml.NameValidator.formatValue(com.aspose.slides.
			internal.runtime.TypeHelper.toInt(java.lang.Double.valueOf(
				com.aspose.slides.ms.System.MathUtil.roundHalfEven(blue * 1000.0F)),
				14)));
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	public final void setBlue(float value)
	{
		blue = value;
	}

	@Override
	protected void initDelegates()
	{
	}

	public final void setGreen(float value)
	{
		green = value;
	}

	public final float getRed()
	{
		return red;
	}

	public final float getGreen()
	{
		return green;
	}

	public final float getBlue()
	{
		return blue;
	}
}
