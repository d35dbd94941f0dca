/*
 * Reads and writes a single floating-point number from the "val" attribute of an element. The
 * attribute is parsed as a double and narrowed to float, and child elements are skipped.
 * resetFields puts NaN in the field, and writeContent always writes the attribute, formatted by
 * NameValidator.formatFloat.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class FloatValueElement extends ElementBase
{
	private float value;
	private static final com.aspose.slides.internal.util.NameIndex attrNames = new com.aspose.slides.internal.util.NameIndex("val");

	public FloatValueElement()
	{
		init();
	}

	public FloatValueElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				//don't read namespace declarations
				continue;
			}

			boolean uknown = false;
			int idx = attrNames.indexOf(reader.getLocalName());
			switch (idx)
			{
				case 0: 
					// The cast keeps only float precision, about seven significant decimal digits.
					value = (float)parseDouble(reader.getValue());
					break;
				default: 
					uknown = true;
					break;
			}

			if (uknown)
			{
				String name = resolveName(reader);
				idx = attrNames.indexOf(name);

				switch (idx)
				{
					case 0: 
						value = (float)parseDouble(reader.getValue());
						break;
				}
			}
		}

		// Leaves the attribute walk and returns to the element, so parseContent can test
		// isEmptyElement and read the children.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		// NaN marks a value that no "val" attribute and no setValue call has supplied since the
		// reset.
		value = Float.NaN;
	}

	public final void setValue(float value)
	{
		this.value = value;
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String rootName = reader.getName();

		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// skipRead: the last child was skipped, so the reader already stands on the next node
		// node type 15 is an end element
		boolean skipRead = false;
		while (((skipRead && !reader.isEof()) || reader.read()) && !(reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getName(), rootName)))
		{
			skipRead = false;
			switch (reader.getNodeType())
			{
				case 1: // element
					// Any child element is skipped with its descendants; the number comes only
					// from the attribute.
					attrNames.indexOf(reader.getName());
					reader.skip();
					skipRead = true;
					break;
				default: 
					continue;
			}
		}
	}

	@Override
	public void writeContent(String name, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String elementType)
	{
		writer.writeStartElement(name, elementType, null);

		// Written even when the value is still NaN.
		writer.writeUriAttribute("val", com.aspose.slides.ms.System.Xml.NameValidator.formatFloat(value));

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

	public final float getValue()
	{
		return value;
	}
}
