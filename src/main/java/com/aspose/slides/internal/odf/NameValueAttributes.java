/*
 * Holds a name string and a value string taken from the "name" and "val" attributes of an element.
 * readAttributes stores the attribute text without conversion, parseContent steps over any child
 * elements, and writeContent writes back only the attributes that are not null. Both fields start
 * null and resetFields leaves them so, which means an absent attribute stays absent after a read
 * and write. Factory is a delegate type for code that creates instances.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NameValueAttributes extends ElementBase
{
	private String name;
	private String value;
	private static final com.aspose.slides.internal.util.NameIndex attrNames = new com.aspose.slides.internal.util.NameIndex("name", "val");

	public NameValueAttributes()
	{
		init();
	}

	public NameValueAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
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
					name = reader.getValue();
					break;
				case 1: 
					value = reader.getValue();
					break;
				default: 
					uknown = true;
					break;
			}

			if (uknown)
			{
				// Named name2 so the field name is not shadowed; the resolved name gets a second
				// lookup in the table.
				String name2 = resolveName(reader);
				idx = attrNames.indexOf(name2);

				switch (idx)
				{
					case 0: 
						name = reader.getValue();
						break;
					case 1: 
						value = reader.getValue();
						break;
				}
			}
		}

		// Puts the reader back on the element for the isEmptyElement test in parseContent.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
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
					// Child elements carry nothing here and are skipped with all their
					// descendants.
					attrNames.indexOf(reader.getName());
					reader.skip();
					skipRead = true;
					break;
				default: 
					continue;
			}
		}
	}

	public final void setName(String value)
	{
		name = value;
	}

	public final void setValue(String value)
	{
		this.value = value;
	}

	@Override
	public void writeContent(String name2, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String elementType)
	{
		writer.writeStartElement(name2, elementType, null);

		// A null field means the attribute was absent or never set, so it is left out; e.g. after
		// reading an element with only val="3", only val is written.
		if (name != null)
		{
			writer.writeUriAttribute("name", name);
		}
		if (value != null)
		{
			writer.writeUriAttribute("val", value);
		}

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

	public final String getName()
	{
		return name;
	}

	public final String getValue()
	{
		return value;
	}

	public abstract static class Factory extends com.aspose.slides.ms.System.Delegate
	{
		public abstract NameValueAttributes create();
	}
	public abstract static class Builder extends com.aspose.slides.ms.System.Delegate
	{
	}
}
