/*
 * Reads and writes a scale element with a size attribute sz and an autoAdjust flag. readAttributes
 * accepts sz either as a percentage ending in '%' or as an unsigned integer in thousandths, and
 * stores it as a float percentage. writeContent writes the percentage form for a transitional
 * writer and the thousandths form otherwise, and writes autoAdjust only when it is false. Any
 * child elements are skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ScaleSettings extends ElementBase
{

	/**
	 * Index 0 is sz and index 1 is autoAdjust, matching the case labels in readAttributes.
	 */
	private static final com.aspose.slides.internal.util.NameIndex ATTRIBUTE_NAMES = new com.aspose.slides.internal.util.NameIndex("sz", "autoAdjust");

    public ScaleSettings()
	{
		init();
	}

	public ScaleSettings(final com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		this.parseElement(reader);
	}

	private void readAttributes(final com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if (!"xmlns".equals(reader.getName()))
			{
				boolean wasFound = true;
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
                {
					// For example "50%" gives 50.0, and "50000" gives 50000 / 1000 = 50.0, so both
					// forms land in the same percentage units.
					case 0:
					{
						// A trailing '%' marks a percentage, otherwise the value is in thousandths.
						this.scale = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? com.aspose.slides.ms.System.Xml.NameValidator.parseFloat(com.aspose.slides.ms.System.StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : (float)com.aspose.slides.ms.System.Xml.NameValidator.parseUnsignedInt(reader.getValue()) / 1000;
						break;
					}
					case 1:
					{
						this.autoAdjust = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
						break;
					}
					default:
					{
						wasFound = false;
						break;
					}
				}
				if (!wasFound)
				{
					switch (ATTRIBUTE_NAMES.indexOf(resolveName(reader)))
                    {
						case 0:
						{
							this.scale = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? com.aspose.slides.ms.System.Xml.NameValidator.parseFloat(com.aspose.slides.ms.System.StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : (float)com.aspose.slides.ms.System.Xml.NameValidator.parseUnsignedInt(reader.getValue()) / 1000;
							break;
						}
						case 1:
						{
							this.autoAdjust = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
							break;
						}
					}
				}
			}
		}
		reader.moveToElement();
	}

	/**
	 * Percentage value; NaN after resetFields until sz is read or setScale is called.
	 */
	private float scale;
    private boolean autoAdjust;

    @Override
    protected void resetFields()
	{
		// autoAdjust defaults to true, matching writeContent, which writes it only when false.
		scale = Float.NaN;
		autoAdjust = true;
	}

	public final void setScale(float value)
	{
		this.scale = value;
	}

	@Override
	protected void parseContent(final com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String endElementName = reader.getElementName();
		boolean isFinished = false;
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		for (;;)
		{
			// After skip() the reader already stands on the next node, so it is read again only
			// when trailing content remains.
			if (!(isFinished && !reader.hasTrailingContent() || reader.readNext()))
			{
				break;
			}
			if (isFinished = reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.equals(reader.getElementName(), endElementName))
			{
				break;
			}

			if (reader.getNodeType() == XmlNodeKind.Element)
            {
				// No child names are handled, so every child element is skipped.
				int elementIndex = ATTRIBUTE_NAMES.indexOf(reader.getElementName());
				switch (elementIndex)
                {
					default:
					{
						reader.skip();
						isFinished = true;
						break;
					}
				}
			}
		}
	}

	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String tagName)
	{
		writer.writeStartElement(prefix, tagName, null);
		// For scale 50.0 a transitional writer gets "50%"; otherwise 50.0 * 1000 is rounded half
		// to even and written as "50000".
		writer.writeUriAttribute("sz", writer.transitional ? com.aspose.slides.ms.System.StringUtil.concat(com.aspose.slides.ms.System.Xml.NameValidator.formatFloat(this.scale), "%") : com.aspose.slides.ms.System.Xml.NameValidator.formatDecimal(com.aspose.slides.internal.runtime.TypeHelper.toFixedString(Double.valueOf(com.aspose.slides.ms.System.MathUtil.roundHalfEven(this.scale * 1000)), 14)));
		boolean boolValue = this.autoAdjust;
		// Only false is written, as "0", since true is the default.
		if (!boolValue)
		{
			writer.writeUriAttribute("autoAdjust", boolValue ? "1" : "0");
		}
		writer.writeEndElement();
	}

	public final void setAutoAdjust(boolean value)
	{
		autoAdjust = value;
    }

	@Override
	protected void onConstructed() { }

	@Override
	protected void initDelegates() { }

	public final float getScale() { return scale; }

	public final boolean isAutoAdjust() { return autoAdjust; }
}
