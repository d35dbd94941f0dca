/*
 * Reads and writes one element that carries eight attributes: id, style, string text and five
 * flags parsed and formatted by BooleanFlag2. Child content is not kept. The reader constructor
 * calls parseElement, which leads to parseContent. parseContent reads the attributes first, then
 * walks and skips every child until it reaches the element's own end tag. writeContent emits only
 * the attributes that are set: strings when non-null, flags when non-zero.
 */
package com.aspose.slides.internal.odf;

public class VmlShapeData2 extends ElementBase
{
	
	/**
	 * Order matters: both attribute switches use the position in this list, so id is 0 and string
	 * is 7.
	 */
	private static final com.aspose.slides.internal.util.NameIndex ATTRIBUTE_NAMES = new com.aspose.slides.internal.util.NameIndex("id", "style", "on", "fitshape", "fitpath", "trim", "xscale", "string");

    public VmlShapeData2()
	{
		init();
	}

	public VmlShapeData2(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not data attributes and are passed over.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			// handled stays true only when the raw name matched one of the eight positions.
			boolean handled = true;
			switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
			{
			case 0:
				id = reader.getValue();
				break;
			case 1:
				style = reader.getValue();
				break;
			case 2:
				on = BooleanFlag2.parse(reader.getValue());
				break;
			case 3:
				fitShape = BooleanFlag2.parse(reader.getValue());
				break;
			case 4:
				fitPath = BooleanFlag2.parse(reader.getValue());
				break;
			case 5:
				trim = BooleanFlag2.parse(reader.getValue());
				break;
			case 6:
				xScale = BooleanFlag2.parse(reader.getValue());
				break;
			case 7:
				text = reader.getValue();
				break;
			default:
				handled = false;
				break;
			}

			// retry the lookup with the resolved attribute name
			if (!handled)
			{
				switch (ATTRIBUTE_NAMES.indexOf(resolveName(reader)))
				{
				case 0:
					id = reader.getValue();
					break;
				case 1:
					style = reader.getValue();
					break;
				case 2:
					on = BooleanFlag2.parse(reader.getValue());
					break;
				case 3:
					fitShape = BooleanFlag2.parse(reader.getValue());
					break;
				case 4:
					fitPath = BooleanFlag2.parse(reader.getValue());
					break;
				case 5:
					trim = BooleanFlag2.parse(reader.getValue());
					break;
				case 6:
					xScale = BooleanFlag2.parse(reader.getValue());
					break;
				case 7:
					text = reader.getValue();
					break;
				default:
					break;
				}
			}
		}

		// Moves the reader from the last attribute back to the element node, so the isEmptyElement
		// and read calls in parseContent act on the element itself.
		reader.moveToElement();
	}

		private String id;

		private String style;

		private int on;

		private int fitShape;

		private int fitPath;

		private int trim;

		private int xScale;

		private String text;


	@Override
	protected void resetFields()
	{
		// Flags go back to 0, the value writeContent treats as unset; the string fields are not
		// touched here.
		on = 0;
		fitShape = 0;
		fitPath = 0;
		trim = 0;
		xScale = 0;
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}
		boolean advance = false;
		do
		{
			// after a skip the reader already stands on the next node
			if (!((advance && !reader.isEof()) || reader.read()))
			{
				break;
			}

			advance = false;
			switch (reader.getNodeType())
			{
			case 1:
				// The switch has no cases, so every child element is skipped whole.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
				default:
					reader.skip();
					advance = true;
					break;
				}
				break;
			// Node type 15 is an end element; returning only on a matching name stops at this
			// element's own close tag, not at a child's.
			case 15:
				if (com.aspose.slides.ms.System.Strings.areEqual(reader.getLocalName(), elementName))
				{
					return;
				}
				break;
			default:
				break;
			}
		} while (true);
	}

        @Override
	public void writeContent(String ns, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(ns, name, null);

		if (id != null)
		{
			writer.writeUriAttribute("id", id);
		}

		if (style != null)
		{
			writer.writeUriAttribute("style", style);
		}

		// A flag that parsed to 0 counts as unset and is not written back.
		if (on != 0)
		{
			writer.writeUriAttribute("on", BooleanFlag2.format(on));
		}

		if (fitShape != 0)
		{
			writer.writeUriAttribute("fitshape", BooleanFlag2.format(fitShape));
		}

		if (fitPath != 0)
		{
			writer.writeUriAttribute("fitpath", BooleanFlag2.format(fitPath));
		}

		if (trim != 0)
		{
			writer.writeUriAttribute("trim", BooleanFlag2.format(trim));
		}

		if (xScale != 0)
		{
			writer.writeUriAttribute("xscale", BooleanFlag2.format(xScale));
		}

		if (text != null)
		{
			writer.writeUriAttribute("string", text);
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
}
