/*
 * Models an element that holds a single boolean thruBlk attribute. When built from a reader, the
 * attribute is parsed with NameValidator.toBoolean and every child element is skipped, since none
 * is recognized. resetFields sets the flag to false. writeContent writes thruBlk only when it is
 * true, so a false value is written as an element with no attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Xml.NameValidator;

/**
 ///  Элемент с атрибутом thruBlk
 
*/
public class ThruBlank extends ElementBase
{
	/**
	 * readAttributes switches on the position returned by indexOf; thruBlk is index 0, and the
	 * case labels must follow this order.
	 */
	private static final NameIndex knownAttributes = new NameIndex("thruBlk");

	/** 
	 ///  Атрибут thruBlk
	*/
	private boolean thruBlk;
	/** 
	 ///  Атрибут thruBlk
	*/
	public final boolean getThruBlk()
	{
		return thruBlk;
	}
	/** 
	 ///  Атрибут thruBlk
	*/
	public final void setThruBlk(boolean value)
	{
			thruBlk = value;
	}

	public ThruBlank()
	{
		init();
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void resetFields()
	{
		// false is the default and the value that writeContent omits.
		thruBlk = false;
	}

	@Override
	protected void initDelegates()
	{
	}
	public ThruBlank(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		for (;reader.moveToNextAttribute();)
		{
			String attribute = reader.getPrefix();
			// Namespace declarations carry no element data and are skipped.
			if ("xmlns".equals(attribute))
			{
				continue;
			}
			switch (knownAttributes.indexOf(reader.getName()))
			{
				case 0:
					setThruBlk(NameValidator.toBoolean(reader.getValue()));
					break;
				default:
				{
					// Try to resolve attribute as qualified name.
					switch(knownAttributes.indexOf(resolveName(reader)))
					{
						case 0:
							setThruBlk(NameValidator.toBoolean(reader.getValue()));
							break;
						default:
							break;
					}
				}
				break;
			}
		}
		// Puts the reader back on the element, so parseContent's empty-element test and name
		// comparison refer to the element rather than its last attribute.
		reader.moveToElement();
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String tagName = reader.getLocalName();
		boolean deep = false;
		readAttributes(reader);
		// A self-closing element has no end tag; reading on would consume the parent's nodes.
		if (reader.isEmptyElement())
		{
			return;
		}

		// After skip() the reader already stands on the next node
		while ((deep && !reader.isEof()) || reader.read())
		{
			// Only a skip in this pass sets deep again, so read() is bypassed just once, for the
			// node that skip has already reached.
			deep = false;
			switch (reader.getNodeType())
			{
				case 15: // end element
					if (com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), tagName))
					{
						return;
					}
					break;
				case 1: // element
				{
					String elementName = reader.getLocalName();
					boolean elementParsed = false;
					// No child name is handled, so every child element is skipped together with
					// its subtree.
					switch (knownAttributes.indexOf(elementName))
					{
						default:
							break;
					}

					if (!elementParsed)
					{
						reader.skip();
						deep = true;
					}
				}
				break;
			}
		}
	}

	@Override
	public void writeContent(String ns, OoxmlRelationshipWriter writer, String tagName)
	{
		final String stdNamespace = null;

		writer.writeStartElement(ns, tagName, stdNamespace);
		if (thruBlk)
		{
			// Reached only when thruBlk is true, so the value written is always 1.
			writer.writeUriAttribute("thruBlk", thruBlk?"1":"0");
		}
		writer.writeEndElement();
	}
}
