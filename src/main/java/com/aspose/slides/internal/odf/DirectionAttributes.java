/*
 * Holds an orientation and an in/out direction read from the "orient" and "dir" attributes of an
 * element. resetFields sets both to the defaults parsed from "horz" and "out", readAttributes
 * overwrites whichever it finds, and parseContent skips any child elements. writeContent writes
 * only the attributes that differ from their defaults, so a default value is carried by its
 * absence.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DirectionAttributes extends ElementBase
{
	/**
	 * Computed once when the class loads; resetFields and writeContent both use these, so changing
	 * them changes the starting values and which values are left out on write.
	 */
	public static final byte defaultOrient = com.aspose.slides.internal.odf.DirectionConverter2.parse("horz");
	public static final int defaultDir = com.aspose.slides.internal.odf.InOutDirection.parseInOutDirection("out");
	
	private byte orientation;
	private int direction;
	/**
	 * Index 0 is orient and 1 is dir, matching the case labels in both switches of readAttributes.
	 */
	private static final com.aspose.slides.internal.util.NameIndex attrNames = new com.aspose.slides.internal.util.NameIndex("orient", "dir");

	public DirectionAttributes()
	{
		init();
	}

	public DirectionAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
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
					orientation = com.aspose.slides.internal.odf.DirectionConverter2.parse(reader.getValue());
					break;
				case 1: 
					direction = com.aspose.slides.internal.odf.InOutDirection.parseInOutDirection(reader.getValue());
					break;
				default: 
					uknown = true;
					break;
			}

			// Falls back to resolveName for attributes whose local name is not in the table; an
			// attribute that still matches nothing is ignored.
			if (uknown)
			{
				String name = resolveName(reader);
				idx = attrNames.indexOf(name);

				switch (idx)
				{
					case 0: 
						orientation = com.aspose.slides.internal.odf.DirectionConverter2.parse(reader.getValue());
						break;
					case 1: 
						direction = com.aspose.slides.internal.odf.InOutDirection.parseInOutDirection(reader.getValue());
						break;
				}
			}
		}

		// Puts the reader back on the element after the attribute walk, which parseContent needs
		// before it tests isEmptyElement.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		orientation = defaultOrient;
		direction = defaultDir;
	}

	public final void setOrientation(byte value)
	{
		orientation = value;
	}

	public final void setDirection(int value)
	{
		direction = value;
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
					// Children carry no data here; each is skipped with all its descendants.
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

		// Example: an orient read as "horz" equals defaultOrient, so no orient attribute is
		// written.
		if (orientation != defaultOrient)
		{
			writer.writeUriAttribute("orient", com.aspose.slides.internal.odf.DirectionConverter2.format(orientation));
		}
		if (direction != defaultDir)
		{
			writer.writeUriAttribute("dir", com.aspose.slides.internal.odf.InOutDirection.formatInOutDirection(direction));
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

	public final byte getOrientation()
	{
		return orientation;
	}

	public final int getDirection()
	{
		return direction;
	}
}
