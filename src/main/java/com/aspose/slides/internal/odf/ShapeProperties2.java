package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The VML lock of a shape (o:lock): v:ext, and one true/false flag for each thing a user may not
 * change (position, selection, grouping ...). Flags are kept as BooleanFlag2 codes (1 "t", 2 "f",
 * 0 not given) and the extension as an ExtConverter code; only given values are written.
 */
public class ShapeProperties2 extends ElementBase
{
	/**
	 * Position 0 is v:ext; the others are the flags, written in this order.
	 */
	private static final String[] NAMES = { "v:ext", "position", "selection", "grouping",
		"ungrouping", "rotation", "cropping", "verticies", "adjusthandles", "text", "aspectratio", "shapetype" };
	private static final NameIndex attributeNames = new NameIndex(NAMES);
	private static final int POSITION = 1;
	private static final int SELECTION = 2;
	private static final int GROUPING = 3;
	private static final int ASPECT_RATIO = 10;

	private int extType;
	private int[] flags;

	public ShapeProperties2()
	{
		init();
	}

	public ShapeProperties2(XmlReader reader)
	{
		parseElement(reader);
	}

	@Override
	protected void resetFields()
	{
		extType = 0;
		flags = new int[NAMES.length];
	}

	public final void setExtType(int value)
	{
		extType = value;
	}

	public final void setPosition(int value)
	{
		flags[POSITION] = value;
	}

	public final void setSelection(int value)
	{
		flags[SELECTION] = value;
	}

	public final void setGrouping(int value)
	{
		flags[GROUPING] = value;
	}

	public final void setAspectRatio(int value)
	{
		flags[ASPECT_RATIO] = value;
	}

	private void setAttribute(int index, String value)
	{
		if (index == 0)
		{
			extType = ExtConverter.parse(value);
		}
		else if (index > 0)
		{
			flags[index] = BooleanFlag2.parse(value);
		}
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			int index = attributeNames.indexOf(reader.getName());
			setAttribute(index >= 0 ? index : attributeNames.indexOf(resolveName(reader)), reader.getValue());
		}
		reader.moveToElement();
		// o:lock has no content; anything inside is passed over.
		if (!reader.isEmptyElement())
		{
			reader.skip();
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		if (extType != 0)
		{
			writer.writeUriAttribute("v:ext", ExtConverter.format(extType));
		}
		for (int i = 1; i < flags.length; i++)
		{
			if (flags[i] != 0)
			{
				writer.writeUriAttribute(NAMES[i], BooleanFlag2.format(flags[i]));
			}
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
		// Nothing beyond what resetFields sets.
	}

	@Override
	protected void initDelegates()
	{
		// No child elements, so no child delegates.
	}
}
