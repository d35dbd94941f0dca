/*
 * Reads and writes a background image style element: repeat and the xlink type, show and actuate
 * values are held as ints through their converters, and the other attributes are held as strings.
 * An optional binary-data child is collected as text. resetFields sets the defaults that
 * writeContent compares against, so an attribute equal to its default is dropped on output.
 * Parsing runs parseContent, then parseAttributes, then the child loop. Writing emits the
 * attributes first and the binary-data child last.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class BackgroundImageStyle extends ElementBase
{
	public abstract static class SetDelegate extends Delegate
	{

	}

	public abstract static class AddDelegate extends Delegate
	{

	}
	/**
	 * Both defaults come from the converters, so they equal the int the parser gives for the same
	 * text; an explicit repeat="repeat" therefore reads back equal to the default and is not
	 * written out.
	 */
	public static final int defaultRepeat = BackgroundRepeat.parse("repeat");
	public static final int defaultLinkType = XlinkTypeConverter.parse("simple");
	/**
	 * Index 0 is a child element name and is looked up only in parseContent; indexes 1 to 8 are
	 * attribute names used by parseAttributes.
	 */
	private static final NameIndex attributeNames = new NameIndex(new String[]
	{
		"binary-data",
		"style:repeat",
		"style:position",
		"style:filter-name",
		"draw:opacity",
		"xlink:href",
		"xlink:type",
		"xlink:show",
		"xlink:actuate"
	});
	private String href;
	private int linkType;
	private int linkShow;

	private int linkActuate;

	private int repeat;
	private String binaryData;
	private String position;
	private String filterName;
	private String opacity;

	private void parseAttributes(XmlReader reader)
	{

		boolean parsed;
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations named exactly xmlns are passed over; every other attribute is
			// matched against the table.
			if ("xmlns".equals(reader.getAttributeName()))
			{

			}
			else
			{
				parsed = true;
				// The attribute's local name is tried first. Only when it matches no entry (parsed
				// false) is the name from resolveName(reader) tried, so the same field can be set
				// from either form.
				switch (attributeNames.indexOf(reader.getAttributeLocalName()))
				{
				case 1:
					repeat = BackgroundRepeat.parse(reader.getAttributeValue());
					break;
				case 2:
					position = reader.getAttributeValue();
					break;
				case 3:
					filterName = reader.getAttributeValue();
					break;
				case 4:
					opacity = reader.getAttributeValue();
					break;
				case 5:
					href = reader.getAttributeValue();
					break;
				case 6:
					linkType = XlinkTypeConverter.parse(reader.getAttributeValue());
					break;
				case 7:
					linkShow = XlinkShowConverter.parse(reader.getAttributeValue());
					break;
				case 8:
					linkActuate = XlinkActuateConverter.parse(reader.getAttributeValue());
					break;
				default:
	                parsed = false;
	                break;
				}

				if (!parsed)
				{
					switch (attributeNames.indexOf(resolveName(reader)))
					{
					case 1:
						repeat = BackgroundRepeat.parse(reader.getAttributeValue());
						break;
					case 2:
						position = reader.getAttributeValue();
						break;
					case 3:
						filterName = reader.getAttributeValue();
						break;
					case 4:
						opacity = reader.getAttributeValue();
						break;
					case 5:
						href = reader.getAttributeValue();
						break;
					case 6:
						linkType = XlinkTypeConverter.parse(reader.getAttributeValue());
						break;
					case 7:
						linkShow = XlinkShowConverter.parse(reader.getAttributeValue());
						break;
					case 8:
						linkActuate = XlinkActuateConverter.parse(reader.getAttributeValue());
						break;
    				default:
    					break;
					}

				}
			}
		}

		// Returns the reader from the last attribute to the element node, so parseContent's
		// isEmptyElement check and its child reads start from the element.
		reader.moveToElement();
	}

	public BackgroundImageStyle()
	{
		init();
	}

	public BackgroundImageStyle(XmlReader reader)
	{
		parseElement(reader);
	}

	public final int getRepeat()
	{
		return repeat;
	}

	public final String getHref()
	{
		return href;
	}

	@Override
	protected void resetFields()
	{
		repeat = defaultRepeat;
		linkType = defaultLinkType;
		linkShow = 0;
		linkActuate = 0;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		boolean isSkipped;
		// The element's name is taken before parseAttributes moves the reader; it marks the end
		// tag that stops the child loop.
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
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
				case 0:
					// binaryData starts from getText() at the element, and each node read up to
					// the next EndElement appends its getText(), so text split over several nodes
					// is joined in reading order. The inner loop stops on that end tag, and the
					// outer loop's read() then moves past it.
					binaryData = reader.getText();
					if (reader.isEmptyElement())
					{
						break;
					}

					while (reader.getNodeType() != XmlNodeKind.EndElement)
					{
						reader.read();
						binaryData = StringUtil.concat(binaryData, reader.getText());
					}
					break;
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
		// Each optional attribute is written only when it differs from its resetFields default or
		// is non-null; position is written on every call.
		if (repeat != defaultRepeat)
		{
			writer.writeUriAttribute("style:repeat", BackgroundRepeat.format(repeat));
		}
		writer.writeUriAttribute("style:position", position);
		if (filterName != null)
		{
			writer.writeUriAttribute("style:filter-name", filterName);
		}
		if (opacity != null)
		{
			writer.writeUriAttribute("draw:opacity", opacity);
		}
		if (href != null)
		{
			writer.writeUriAttribute("xlink:href", href);
		}
		if (linkType != defaultLinkType)
		{
			writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(linkType));
		}
		if (linkShow != 0)
		{
			writer.writeUriAttribute("xlink:show", XlinkShowConverter.format(linkShow));
		}
		if (linkActuate != 0)
		{
			writer.writeUriAttribute("xlink:actuate", XlinkActuateConverter.format(linkActuate));
		}

		if (binaryData != null)
		{
			// The binary-data child goes after all the attribute writes, because an XML writer
			// accepts attributes only before child content.
			writeTextNode("office", writer, "binary-data", binaryData, false);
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
