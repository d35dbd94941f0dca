/*
 * Describes a column separator line. Its line style and vertical alignment are held as ints
 * through LineStyle2 and VerticalAlignment2; width, height and color are held as strings.
 * resetFields sets a solid style, height "100%", alignment 0 and color "#000000". writeContent
 * omits style, height and color when they equal those defaults, but always writes width and
 * vertical-align. Child elements are ignored.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ColumnSepElement extends ElementBase
{
	public abstract static class SetDelegate extends Delegate
	{

	}

	public abstract static class AddDelegate extends Delegate
	{

	}
	/**
	 * Taken from the parser so that it equals the int a "solid" attribute parses to; the
	 * comparison in writeContent relies on that.
	 */
	public static final int defaultBorderStyle = LineStyle2.parse("solid");
	private static final NameIndex attributeNames = new NameIndex(new String[]
	{
		"style:style",
		"style:width",
		"style:height",
		"style:vertical-align",
		"style:color"
	});

	private String width;
	private int style;
	private String height;
	private int verticalAlign;

	private String color;

	private void parseAttributes(XmlReader reader)
	{

		boolean parsed;
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
			{

			}
			else
			{
				// Each matched case sets parsed; a local name that matches nothing gets a second
				// lookup through resolveName(reader).
				switch (attributeNames.indexOf(reader.getAttributeLocalName()))
				{
				case 0:
					style = LineStyle2.parse(reader.getAttributeValue());
					parsed = true;
					break;
				case 1:
					width = reader.getAttributeValue();
					parsed = true;
					break;
				case 2:
					height = reader.getAttributeValue();
					parsed = true;
					break;
				case 3:
					verticalAlign = VerticalAlignment2.parse(reader.getAttributeValue());
					parsed = true;
					break;
				case 4:
					color = reader.getAttributeValue();
					parsed = true;
					break;
				default:
	                parsed = false;
	                break;
				}

				if (!parsed)
				{
					switch (attributeNames.indexOf(resolveName(reader)))
					{
					case 0:
						style = LineStyle2.parse(reader.getAttributeValue());
						break;
					case 1:
						width = reader.getAttributeValue();
						break;
					case 2:
						height = reader.getAttributeValue();
						break;
					case 3:
						verticalAlign = VerticalAlignment2.parse(reader.getAttributeValue());
						break;
					case 4:
						color = reader.getAttributeValue();
						break;
    				default:
    					break;
					}

				}
			}
		}

		reader.moveToElement();
	}

	public ColumnSepElement()
	{
		init();
	}

	public ColumnSepElement(XmlReader reader)
	{
		parseElement(reader);
	}

	@Override
	protected void resetFields()
	{
		style = defaultBorderStyle;
		height = "100%";
		// When the attribute is absent, 0 is also the value writeContent formats for
		// vertical-align.
		verticalAlign = 0;
		color = "#000000";
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		boolean isSkipped;
		String endName = reader.getName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{

		}
		else
		{

			isSkipped = false;
			while ((isSkipped && !reader.atEndOfContent() || reader.read()) && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.namesEqual(reader.getName(), endName)))
			{
				// only a skip() leaves the reader already on the next node
				isSkipped = false;
				if (reader.getNodeType() != XmlNodeKind.Element)
				{
					continue;
				}
				// Only a default branch exists, so every child is skipped and isSkipped is set for
				// the loop condition.
				switch (attributeNames.indexOf(reader.getName()))
				{
				default:
					reader.skip();
					isSkipped = true;
					break;
				}
			}
		}
	}

	@Override
	public void writeContent(String namespace, final OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(namespace, name, null);
		if (style != defaultBorderStyle)
		{
			writer.writeUriAttribute("style:style", LineStyle2.format(style));
		}
		// width has no default in resetFields and is written on every call.
		writer.writeUriAttribute("style:width", width);
		if (!"100%".equals(height))
		{
			writer.writeUriAttribute("style:height", height);
		}
		writer.writeUriAttribute("style:vertical-align", VerticalAlignment2.format(verticalAlign));

		// The match is on exact text: "#000000" is dropped, but the same color written as "#000"
		// is still output.
		if (!"#000000".equals(color))
		{
			writer.writeUriAttribute("style:color", color);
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
