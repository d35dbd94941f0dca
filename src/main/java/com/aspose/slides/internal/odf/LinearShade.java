/*
 * Reads and writes a linear-gradient shade element with two optional attributes, ang and scaled,
 * and no kept children. The angle is held in degrees, converted from and to 60000ths of a degree,
 * and scaled is held as a byte; NaN and -1 mark each as absent, and absent attributes are not
 * written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LinearShade extends ElementBase
{
	private static final com.aspose.slides.internal.util.NameIndex attrIndex = new com.aspose.slides.internal.util.NameIndex("ang", "scaled");

	public LinearShade()
	{
		init();
	}

	public LinearShade(XmlReader reader)
	{
		parseElement(reader);
	}

	private float angle;

	public final float getAngle()
	{
		return this.angle;
	}

	public final void setAngle(float value)
	{
		this.angle = value;

	}

	private byte scaled;

	public final byte getScaled()
	{
		return this.scaled;
	}

	public final void setScaled(byte value)
	{
		this.scaled = value;
	}

	/**
	 * These markers make writeContent omit ang and scaled until they are read or set.
	 */
	@Override
	protected void resetFields()
	{
		this.angle = Float.NaN;
		this.scaled = -1;
	}

	/**
	 * Matched first by local name and then by the name from resolveName, as in LineProperties.
	 */
	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			String attributeName = reader.getName();

			// Namespace declarations are not read as properties
			if ("xmlns".equals(attributeName))
			{
				continue;
			}

			boolean skipRead = true;
			switch (attrIndex.indexOf(reader.getLocalName()))
			{
				case 0:
					// For example ang="5400000" gives 90.0 degrees.
					this.angle = com.aspose.slides.ms.System.Xml.XmlConvert.parseFloat(reader.getValue()) / 60000.0f;
					break;

				case 1:
					this.scaled = parseBoolean(reader.getValue());
					break;

				default:
				{
					skipRead = false;
				}
			}

			if (!skipRead)
			{
				switch (attrIndex.indexOf(resolveName(reader)))
				{
					case 0:
						this.angle = com.aspose.slides.ms.System.Xml.XmlConvert.parseFloat(reader.getValue()) / 60000.0f;
						break;

					case 1:
						this.scaled = parseBoolean(reader.getValue());
						break;
				}
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getNodeName();
		parseAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// After a skipped element the current node is processed without another read
		boolean skipRead = false;
		while ((skipRead && !reader.isEof()) || reader.read())
		{
			skipRead = false;
			switch (reader.getNodeType())
			{
				case 15:
				{
					if (com.aspose.slides.ms.System.StringHelper.areEqual(reader.getNodeName(), elementName))
					{
						return;
					}
					break;
				}

				case 1:
				{
					// No child name is recognised, so every child element is skipped and the loop
					// examines the node after it without reading again.
					switch (attrIndex.indexOf(reader.getNodeName()))
					{
						default:
						{
							skipRead = true;
							reader.skip();
							break;
						}
					}
					break;
				}
			}
		}
	}

	@Override
	public void writeContent(String alias, OoxmlRelationshipWriter writer, String elementName)
	{
		writer.writeStartElement(alias, elementName, null);

		// For example 45.5 degrees becomes 2730000.
		if (!com.aspose.slides.ms.System.FloatHelper.isNaN(this.angle))
		{
			// The angle is kept in degrees and written in 60000ths of a degree
			writer.writeUriAttribute("ang", com.aspose.slides.ms.System.Xml.XmlConvert.formatInt(com.aspose.slides.internal.runtime.TypeHelper.castToInt(com.aspose.slides.ms.System.MathHelper.round((this.angle * 60000.0f)), 14)));
		}
		// Any stored value other than -1 and 1, for example 0, is written as "0".
		if (this.scaled != -1)
		{
			writer.writeUriAttribute("scaled", this.scaled == 1 ? "1" : "0");
		}

		writer.writeEndElement();
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void onConstructed()
	{
	}
}
