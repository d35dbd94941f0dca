/*
 * Stores a width, a height and a preset shape from the w, h and prst attributes, defaulting to 6,
 * 6 and circle. Attribute integers are divided by 12700 on read, and stored values are multiplied
 * by 12700 and rounded half-even on write. writeContent leaves out any attribute whose value
 * equals its default. parseContent reads the attributes and skips every child element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DataPoint extends ElementBase
{
	/**
	 * The preset code for circle, used both as the reset value and as the value writeContent
	 * omits.
	 */
	public final static int DEFAULT_PRESET = PresetGeometryNames.parse("circle");

	/**
	 * Indices 0 to 2 are w, h and prst, matched as attribute names. parseContent's child switch
	 * has only a default case, so no child element is kept.
	 */
	private final static com.aspose.slides.internal.util.NameIndex ATTRIBUTE_NAMES =
	new com.aspose.slides.internal.util.NameIndex("w", "h", "prst");

	private double height;
	private double width;
	private int preset;

	public DataPoint()
	{
		init();
	}

	public DataPoint(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}
	/**
	 * Both lookups parse the same way: w="76200" gives 76200 / 12700 = 6.0, and w="95250" gives
	 * 7.5.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			boolean flag1;
			if ("xmlns".equals(reader.getAttributePrefix()))
			{
				flag1 = true;
			}
			else
			{
				flag1 = false;
			}
			if (!flag1)
			{
				boolean flag = false;
				switch (ATTRIBUTE_NAMES.indexOf(reader.getAttributeLocalName()))
				{
					case 0:

						width = com.aspose.slides.ms.System.Xml.NameValidator.parseInt(reader.getAttributeValue()) / 12700D;
						flag = true;
						break;

					case 1:

						height = com.aspose.slides.ms.System.Xml.NameValidator.parseInt(reader.getAttributeValue()) / 12700D;
						flag = true;
						break;

					case 2:

						preset = PresetGeometryNames.parse(reader.getAttributeValue());
						flag = true;
						break;

					default:

						break;
				}
				if (!flag)
				{
					switch (ATTRIBUTE_NAMES.indexOf(resolveName(reader)))
					{
						case 0:

							width = com.aspose.slides.ms.System.Xml.NameValidator.parseInt(reader.getAttributeValue()) / 12700D;
							break;

						case 1:

							height = com.aspose.slides.ms.System.Xml.NameValidator.parseInt(reader.getAttributeValue()) / 12700D;
							break;

						case 2:

							preset = PresetGeometryNames.parse(reader.getAttributeValue());
							break;

						default:
							break;
					}
				}
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		// These defaults match the omission tests in writeContent, so a freshly reset object
		// writes no attributes.
		width = 6D;
		height = 6D;
		preset = DEFAULT_PRESET;
	}

	public final void setWidth(double field)
	{
		width = field;
	}

	public final void setPreset(int field)
	{
		preset = field;
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String s = reader.getLocalName();
		readAttributes(reader);
		if (!reader.isEmptyElement())
		{
			// true when skip() has already moved the reader to the next node
			boolean flag = false;
			do
			{
				if (!((!flag || reader.isAtEndOfElement()) && !reader.read()))
				{
					if (reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.matches(reader.getLocalName(), s))
					{
						break;
					}
					flag = false;
					if (reader.getNodeType() == XmlNodeKind.Element)
					{
						switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
						{
							default:
								reader.skip();
								flag = true;
								break;
						}
					}
				}
				else
				{
					break;
				}
			}
			while (true);
		}
	}

	@Override
	public void writeContent(String s, com.aspose.slides.internal.markup.OoxmlRelationshipWriter ooxmlrelationshipwriter, String s1)
	{
		ooxmlrelationshipwriter.writeStartElement(s, s1, null);
		// Compares the stored double exactly with 6. A width of 6.0 read from w="76200" is left
		// out on write, while 6.00001 is written as 76200 after rounding 76200.127. A width of 7.5
		// writes 95250.
		double d = width;
		if (d != 6D)
		{
			ooxmlrelationshipwriter.writeUriAttribute("w", 
				com.aspose.slides.ms.System.Xml.NameValidator.formatInt(com.aspose.slides.internal.runtime.TypeHelper.formatInt(com.aspose.slides.ms.System.MathUtil.roundHalfEven(d * 12700D), 14)));
		}
		d = height;
		if (d != 6D)
		{
			ooxmlrelationshipwriter.writeUriAttribute("h", 
				com.aspose.slides.ms.System.Xml.NameValidator.formatInt(com.aspose.slides.internal.runtime.TypeHelper.formatInt(com.aspose.slides.ms.System.MathUtil.roundHalfEven(d * 12700D), 14)));
		}
		// prst is written only for presets other than circle.
		int i = preset;
		if (i != DEFAULT_PRESET)
		{
			ooxmlrelationshipwriter.writeUriAttribute("prst", PresetGeometryNames.nameOf(i));
		}
		ooxmlrelationshipwriter.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
	}

	public final void setHeight(double field)
	{
		height = field;
	}

	public final double getWidth()
	{
		return width;
	}

	public final double getHeight()
	{
		return height;
	}

	public final int getPreset()
	{
		return preset;
	}

	public abstract static class PresetGeometryHandler extends com.aspose.slides.ms.System.Delegate
	{
	}

	/**
	 * A delegate type whose create returns a new DataPoint.
	 */
	public abstract static class PresetGeometryFactory extends com.aspose.slides.ms.System.Delegate
	{
		public abstract DataPoint create();
	}
}
