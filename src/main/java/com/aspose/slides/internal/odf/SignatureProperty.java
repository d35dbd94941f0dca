/*
 * Holds a digital-signature property made of a Format child and a Value child, each kept as text.
 * parseContent gathers the text of each recognised child up to the element's end tag and skips any
 * other element. writeContent writes both as text nodes under the "mdssi" prefix and the
 * digital-signature namespace, whatever prefix is passed in.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SignatureProperty extends ElementBase
{
	public static abstract class SignaturePropertyFactory extends Delegate
	{
		public abstract SignatureProperty create();
	}

	public static abstract class SignaturePropertyBase extends Delegate
	{
	}

	/**
	 * Index 0 is the Format child and index 1 is the Value child.
	 */
	private static final NameIndex propertyNames = new NameIndex("Format", "Value");

	private String format;
	private String value;

	public SignatureProperty()
	{
		init();
	}

	public SignatureProperty(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * The element has no attributes of its own, so nothing is read and the reader stays on the
	 * element.
	 */
	private void parseAttributes(XmlReader reader)
	{
	}

	@Override
	protected void resetFields()
	{
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		// after a skip the reader already stands on the next node; node type 1 is an element, 15 an end element
		for (boolean skip = false; ((skip && !reader.isEof()) || reader.read()) && ((reader.getNodeType() != XmlNodeKind.EndElement) || !StringUtil.equals(reader.getLocalName(), elementName)); )
		{
			skip = false;
			if (reader.getNodeType() == XmlNodeKind.Element)
			{

				switch (propertyNames.indexOf(reader.getLocalName()))
				{

					case 0:
						// Begins with what readText returns. Unless the element is empty, it then
						// keeps reading and appending readText output until the reader stands on
						// an end element, so text spread over several nodes ends up in one string.
						format = reader.readText();
						if (reader.isEmptyElement())
						{
							break;
						}
						while (reader.getNodeType() != XmlNodeKind.EndElement)
						{
							reader.read();
							format = StringUtil.append(format, reader.readText());
						}
						break;
					case 1:
						// Gathers the Value text the same way as Format above.
						value = reader.readText();
						if (reader.isEmptyElement())
						{
							break;
						}
						while (reader.getNodeType() != XmlNodeKind.EndElement)
						{
							reader.read();
							value = StringUtil.append(value, reader.readText());
						}
						break;
					default:
						// An unknown child is skipped whole, and the flag stops the loop from
						// reading past the node the skip lands on.
						reader.skip();
						skip = true;
						break;
				}
			}
		}
	}

	public final void setFormat(String value)
	{
		format = value;
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement("mdssi", name, "http://schemas.openxmlformats.org/package/2006/digital-signature");
		// The children are always written in the order Format then Value, whatever order they were
		// read in.
		writeTextNode("mdssi", writer, "Format", format, false);
		writeTextNode("mdssi", writer, "Value", value, false);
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

	public final void setValue(String value)
	{
		this.value = value;
	}

	public final String getFormat()
	{
		return format;
	}

	public final String getValue()
	{
		return value;
	}
}
