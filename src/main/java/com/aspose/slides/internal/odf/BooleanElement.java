/*
 * Holds a single boolean read from the val attribute, defaulting to true. Child elements are
 * skipped, and writeContent emits val="0" only when the value is false, so a true value is written
 * as a bare element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class BooleanElement extends ElementBase
{
	public BooleanElement()
	{
		init();
	}
	
	public BooleanElement(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Value.
	 */
	private boolean value;

	/**
	 * Reads val by local name, then through resolveName if the local name does not match; other
	 * attributes and xmlns are ignored.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getName()))
			{
				continue;
			}

			boolean handled = true;
			switch (valueName.indexOf(reader.getLocalName()))
			{
			case 0:
				value = NameValidator.parseBoolean(reader.getValue());
				break;
			default:
				handled = false;
				break;
			}
			if (!handled)
			{
				switch (valueName.indexOf(resolveName(reader)))
				{
				case 0:
					value = NameValidator.parseBoolean(reader.getValue());
					break;
				default:
					break;
				}
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		// True is the default, which is why writeContent omits val in that case.
		value = true;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getElementName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean readChild = false;
		do
		{
			// After a skip the reader already stands on the next node
			if (!readChild)
			{
				if (!reader.read())
				{
					return;
				}
			}
			readChild = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement)
			{
				if (StringUtil.isEqual(reader.getElementName(), elementName))
				{
					return;
				}
			}

			if (reader.getNodeType() == XmlNodeKind.Element)
			{
				// The switch has no case of its own, so every child element is skipped whole and
				// its content is not kept.
				switch (valueName.indexOf(reader.getElementName()))
				{
				default:
					reader.skip();
					readChild = true;
					break;
				}
			}
		} while (true);
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// Example: a value of false writes val="0"; true writes no attribute.
		if (!value)
		{
			writer.writeUriAttribute("val", value ? "1" : "0");
		}
		writer.writeEndElement();
	}

	private static final NameIndex valueName = new NameIndex("val");


	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
	}

}
