/*
 * Reads and writes an element that holds a byte index attribute "idx" and at most one colour
 * child. The colour is stored as an AnimationChildNode naming one of six colour types together
 * with its parsed object. readAttributes takes the index through ColorCodec and parseContent keeps
 * the colour child. The factory from initDelegates lets outside code create the colour by name
 * exactly once. writeContent emits the index attribute, then the colour if one is set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class FontReference extends ElementBase
{
	/**
	 * Positions 0 to 5 are colour element names shared by every switch here; position 6, "idx", is
	 * only used as an attribute name.
	 */
	private static final NameIndex colorTags = new NameIndex("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr", "idx");

	private byte colorIndex;

	private AnimationChildNode color;

	private AnimationChildNode.NamedValueFactory colorFactory;

	public FontReference()
	{
		init();
	}

	public FontReference(XmlReader reader)
	{
		parseElement(reader);
	}

	private AnimationChildNode addColor(String name)
	{
		AnimationChildNode value = null;

		// Refuses a second colour, so the factory cannot replace one already present. parseContent
		// and setColor do not check and simply overwrite.
		if (color != null)
		{
			throw new Exception("Color already is initialized.");
		}

		// "idx" maps to 6, which has no case, so it throws like any unknown name.
		switch (colorTags.indexOf(name))
		{
		case 0:
			value = new AnimationChildNode("scrgbClr", new ScRgbColor());
			break;
		case 1:
			value = new AnimationChildNode("srgbClr", new RgbColor2());
			break;
		case 2:
			value = new AnimationChildNode("hslClr", new HslColor());
			break;
		case 3:
			value = new AnimationChildNode("sysClr", new SysColorData());
			break;
		case 4:
			value = new AnimationChildNode("schemeClr", new SchemeColor());
			break;
		case 5:
			value = new AnimationChildNode("prstClr", new ColorTransforms());
			break;
		default:
			throw new Exception(StringExtensions.concat("Wrong element: ", name));
		}

		color = value;

		return color;
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}

			// Index 6 is "idx" and other attributes are ignored; if idx is absent, colorIndex is
			// left unchanged.
			if (colorTags.indexOf(reader.getAttributeLocalName()) == 6)
			{
				colorIndex = ColorCodec.parse(reader.getAttributeValue());
			}
			else if (colorTags.indexOf(resolveName(reader)) == 6)
			{
				colorIndex = ColorCodec.parse(reader.getAttributeValue());
			}
		}

		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
	}

	public final void setColorIndex(byte value)
	{
		colorIndex = value;
	}

	public final void setColor(AnimationChildNode value)
	{
		color = value;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String name = reader.getName();

		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		boolean skipped = false;

		while (true)
		{
			// after a skipped element the reader may already stand on the next node
			if (!(skipped && !reader.isEndElement()) && !reader.readNextNode())
			{
				break;
			}

			if (reader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.equals(reader.getName(), name))
			{
				break;
			}

			skipped = false;
			if (reader.getNodeType() == XmlNodeKind.Element)
			{
				// Strips any prefix up to the first colon, so "a:srgbClr" becomes "srgbClr", index
				// 1. A bare name gives indexOf -1, so substring starts at 0 and keeps the whole
				// name.
				switch (colorTags.indexOf(reader.getName().substring(reader.getName().indexOf(':') + 1)))
				{
				case 0:
					AnimationChildNode scrgbClr = new AnimationChildNode("scrgbClr", new ScRgbColor(reader));
					// When there are several colour children, only the last one stays stored.
					color = scrgbClr;
					break;
				case 1:
					AnimationChildNode srgbClr = new AnimationChildNode("srgbClr", new RgbColor2(reader));
					color = srgbClr;
					break;
				case 2:
					AnimationChildNode hslClr = new AnimationChildNode("hslClr", new HslColor(reader));
					color = hslClr;
					break;
				case 3:
					AnimationChildNode sysClr = new AnimationChildNode("sysClr", new SysColorData(reader));
					color = sysClr;
					break;
				case 4:
					AnimationChildNode schemeClr = new AnimationChildNode("schemeClr", new SchemeColor(reader));
					color = schemeClr;
					break;
				case 5:
					AnimationChildNode prstClr = new AnimationChildNode("prstClr", new ColorTransforms(reader));
					color = prstClr;
					break;
				// Unknown children, and a child element named idx, are skipped.
				default:
					reader.skip();
					skipped = true;
					break;
				}
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		// Passes no namespace when the writer already maps the DrawingML main namespace to prefix
		// "a", and passes the namespace URI otherwise.
		writer.writeStartElement(prefix, name, "a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main")) ? (String)null : "http://schemas.openxmlformats.org/drawingml/2006/main");

		// idx is written even when it is zero, unlike the colour child.
		writer.writeUriAttribute("idx", ColorCodec.format(colorIndex));

		if (color != null)
		{
			// A node whose name is not one of the six can only come from setColor; it matches no
			// case and is not written.
			switch (colorTags.indexOf(color.getName()))
			{
			case 0:
				((ScRgbColor)color.getValue()).writeContent("a", writer, color.getName());
				break;
			case 1:
				((RgbColor2)color.getValue()).writeContent("a", writer, color.getName());
				break;
			case 2:
				((HslColor)color.getValue()).writeContent("a", writer, color.getName());
				break;
			case 3:
				((SysColorData)color.getValue()).writeContent("a", writer, color.getName());
				break;
			case 4:
				((SchemeColor)color.getValue()).writeContent("a", writer, color.getName());
				break;
			case 5:
				((ColorTransforms)color.getValue()).writeContent("a", writer, color.getName());
				break;
			}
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
		colorFactory = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String name)
			{
				// Delegates to addColor, so a second call or an unknown name throws.
				return FontReference.this.addColor(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FontReferenceElementData.AddColorInternal(System.String)";
			}
		};
	}

	public final AnimationChildNode.NamedValueFactory getColorFactory()
	{
		return colorFactory;
	}

	public final byte getColorIndex()
	{
		return colorIndex;
	}

	public final AnimationChildNode getColor()
	{
		return color;
	}
}
