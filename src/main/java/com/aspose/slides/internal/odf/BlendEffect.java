/*
 * Models a blend element made of a blend-mode attribute and one "cont" child held as an
 * EffectDagElement. parseContent reads the attributes, builds the container from a cont child and
 * skips any other children. writeContent writes the blend attribute and then the container under
 * the "a" prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class BlendEffect extends ElementBase
{
	/**
	 * Index 0 ("cont") is matched only as a child element name, and index 1 ("blend") only as an
	 * attribute name.
	 */
	private final static com.aspose.slides.internal.util.NameIndex ATTRIBUTE_NAMES =
	new com.aspose.slides.internal.util.NameIndex("cont", "blend");

	/**
	 * A mode code from BlendModes.parse. resetFields does not set it, so it stays zero until a
	 * blend attribute is read.
	 */
	private int blendMode;
	private EffectDagElement container;

	public BlendEffect()
	{
		init();
	}

	public BlendEffect(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}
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
					case 1:

						blendMode = BlendModes.parse(reader.getAttributeValue());
						flag = true;
						break;

					default:

						break;
				}
				if (!flag)
				{
					switch (ATTRIBUTE_NAMES.indexOf(resolveName(reader)))
					{
						case 1:

							blendMode = BlendModes.parse(reader.getAttributeValue());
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
							// A cont child replaces the container made in onConstructed, and a
							// later cont child replaces an earlier one.
							case 0:

								container = new EffectDagElement(reader);
								break;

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
		// The blend attribute is written on every call, even when none was read.
		ooxmlrelationshipwriter.writeUriAttribute("blend", BlendModes.nameOf(blendMode));
		container.writeContent("a", ooxmlrelationshipwriter, "cont");
		ooxmlrelationshipwriter.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
		// Creates the empty container that writeContent writes, since writeContent calls
		// container.writeContent without a null check.
		container = new EffectDagElement();
	}

	@Override
	protected void initDelegates()
	{
	}
}
