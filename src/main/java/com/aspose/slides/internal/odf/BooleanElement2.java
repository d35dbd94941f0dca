package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * A chart flag held in its "val" attribute (varyColors, delete, smooth...). The value defaults to
 * true: an absent attribute reads as true, and only false is written.
 */
public class BooleanElement2 extends ElementBase
{
	private boolean value;

	private static final NameIndex valueName = new NameIndex("val");

	public BooleanElement2()
	{
		init();
	}

	public BooleanElement2(XmlReader reader)
	{
		parseElement(reader);
	}

	public final boolean getValue()
	{
		return value;
	}

	public final void setValue(boolean value)
	{
		this.value = value;
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			if (valueName.indexOf(reader.getLocalName()) == 0 || valueName.indexOf(resolveName(reader)) == 0)
			{
				value = NameValidator.parseBoolean(reader.getValue());
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		value = true;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// Child elements are not part of this element and are skipped; after a skip the reader
		// already stands on the next node.
		boolean skipped = false;
		while ((skipped && !reader.isEof() || reader.read())
			&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.isEqual(reader.getName(), elementName)))
		{
			skipped = false;
			if (reader.getNodeType() == XmlNodeKind.Element)
			{
				reader.skip();
				skipped = true;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		if (!value)
		{
			writer.writeUriAttribute("val", "0");
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
		// No child delegates.
	}

	@Override
	protected void initDelegates()
	{
		// No child delegates.
	}

	/**
	 * Adds a new flag element to its owner and returns it.
	 */
	public static abstract class BooleanFactory extends Delegate
	{
		public abstract BooleanElement2 create();
	}

	/**
	 * Stores a flag element read or made elsewhere in its owner.
	 */
	public static abstract class BooleanElementSetter extends Delegate
	{
		public abstract void set(BooleanElement2 value);
	}
}
