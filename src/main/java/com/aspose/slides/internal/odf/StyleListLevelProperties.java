/*
 * Holds the attributes of an ODF list-level properties element (alignment, label spacing, font
 * name, size, vertical anchoring, y offset), reads them from an XmlReader and writes them back.
 * parseContent runs parseAttributes, which fills string fields directly or through setters and
 * turns three attributes into int codes through TextAlignment, AnchorType and FloatingPosition. It
 * then keeps every child element as a ChildElement. writeContent emits the set attributes in a
 * fixed order, followed by the children. Zero in the int fields and null in the string fields mean
 * "not set" and suppress output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.runtime.AnyElementData;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class StyleListLevelProperties extends com.aspose.slides.internal.odf.ElementBase
{
	/**
	 * Position here is the switch case number in parseAttributes: entry 0 "fo:text-align" fills
	 * textAlign and entry 9 "svg:y" fills svgY. Reordering entries shifts every case.
	 */
	private static final com.aspose.slides.internal.util.NameIndex attributeNames = new com.aspose.slides.internal.util.NameIndex("fo:text-align",
    "text:space-before",
    "text:min-label-width",
    "text:min-label-distance",
    "style:font-name",
    "fo:width",
    "fo:height",
    "style:vertical-rel",
    "style:vertical-pos",
    "svg:y"
	);
	/**
	 * Int code produced by TextAlignment.parse, like verticalRel and verticalPos from AnchorType
	 * and FloatingPosition; 0 is the unset value from resetFields and is never written.
	 */
	private int textAlign;
	private String spaceBefore;
	private String minLabelWidth;
	private String minLabelDistance;
	private String fontName;
	private String width;
	private String height;
	private int verticalRel;
	private int verticalPos;
	private String svgY;
	/**
	 * Every child element, in document order, written after the attributes.
	 */
	private List<ChildElement> children;
	
	public final String getSpaceBefore()
	{
		return spaceBefore;
	}
	public final String getMinLabelWidth()
	{
		return minLabelWidth;
	}
	public final String getWidth()
	{
		return width;
	}
	
	public StyleListLevelProperties()
	{
		init();
	}

	public StyleListLevelProperties(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Appends to children, so the list must already have been created by resetFields.
	 */
	private void addAnyElement(ChildElement anyElementData)
	{
		children.addItem(anyElementData);
	}

	/**
	 * Copies matched attributes into fields, trying the local name first and the name from
	 * resolveName second. Attributes matching neither are not stored and are absent on write.
	 * Several cases go through the public setters, which only assign.
	 */
	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Declarations named exactly "xmlns" are never looked up.
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}

			boolean parsed = true;
			switch (attributeNames.indexOf(reader.getAttributeLocalName()))
			{
				case 0:
				{
					textAlign = TextAlignment.parse(reader.getValue());
					break;
				}
				case 1:
				{
					setSpaceBefore(reader.getValue());
					break;
				}
				case 2:
				{
					setMinLabelWidth(reader.getValue());
					break;
				}
				case 3:
				{
					minLabelDistance = reader.getValue();
					break;
				}
				case 4:
				{
					fontName = reader.getValue();
					break;
				}
				case 5:
				{
					setWidth(reader.getValue());
					break;
				}
				case 6:
				{
					setHeight(reader.getValue());
					break;
				}
				case 7:
				{
					setVerticalRel(AnchorType.parse(reader.getValue()));
					break;
				}
				case 8:
				{
					setVerticalPos(FloatingPosition.parse(reader.getValue()));
					break;
				}
				case 9:
				{
					svgY = reader.getValue();
					break;
				}
				default:
				{
					parsed = false;
					break;
				}
			}

			// Unknown local name: retry with the prefixed name
			if (!parsed)
			{
				switch (attributeNames.indexOf(resolveName(reader)))
				{
					case 0:
					{
						textAlign = TextAlignment.parse(reader.getValue());
						break;
					}
					case 1:
					{
						setSpaceBefore(reader.getValue());
						break;
					}
					case 2:
					{
						setMinLabelWidth(reader.getValue());
						break;
					}
					case 3:
					{
						minLabelDistance = reader.getValue();
						break;
					}
					case 4:
					{
						fontName = reader.getValue();
						break;
					}
					case 5:
					{
						setWidth(reader.getValue());
						break;
					}
					case 6:
					{
						setHeight(reader.getValue());
						break;
					}
					case 7:
					{
						setVerticalRel(AnchorType.parse(reader.getValue()));
						break;
					}
					case 8:
					{
						setVerticalPos(FloatingPosition.parse(reader.getValue()));
						break;
					}
					case 9:
					{
						svgY = reader.getValue();
						break;
					}
				}
			}
		}

		// Moves back from the last attribute to the element, so parseContent's isEmptyElement and
		// readNext work on the element node.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		// 0 marks the int attributes as absent for writeContent. The string fields are not touched
		// here.
		textAlign = 0;
		verticalRel = 0;
		verticalPos = 0;
		children = new List<>();
	}

	public final void setVerticalRel(int value)
	{
		verticalRel = value;
	}

	/**
	 * Reads the attributes, then everything up to the end tag whose name equals this element's.
	 * Each child element, whatever its name, becomes a ChildElement, and text nodes are passed
	 * over.
	 */
	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Captured before parseAttributes moves the reader onto the attributes.
		String nodeName = reader.getName();
		parseAttributes(reader);
		// A self-closing element has no end tag to stop the loop below, so reading stops here.
		if (reader.isEmptyElement())
		{
			return;
		}

		while (reader.readNext() && (reader.getNodeType() != XmlNodeKind.EndElement ||
		                             !com.aspose.slides.ms.System.StringUtil.equals(reader.getName(), nodeName)))
		{
			if (reader.getNodeType() == XmlNodeKind.Element)
			{
				int index = attributeNames.indexOf(reader.getName());
				ChildElement data = new ChildElement(reader);
				children.addItem(data);
			}
		}
	}

	public final void setSpaceBefore(String value)
	{
		spaceBefore = value;
	}

	/**
	 * Only set attributes are written, in this fixed order. For example, a textAlign of 0 is
	 * omitted; otherwise TextAlignment.format turns the code back into text.
	 */
	@Override
	public void writeContent(String xmlNs, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String elementName)
	{
		writer.writeStartElement(xmlNs, elementName, null);
		if (textAlign != 0)
			writer.writeUriAttribute("fo:text-align", TextAlignment.format(textAlign));
		if (spaceBefore != null)
			writer.writeUriAttribute("text:space-before", spaceBefore);
		if (minLabelWidth != null)
			writer.writeUriAttribute("text:min-label-width", minLabelWidth);
		if (minLabelDistance != null)
			writer.writeUriAttribute("text:min-label-distance", minLabelDistance);
		if (fontName != null)
			writer.writeUriAttribute("style:font-name", fontName);
		if (width != null)
			writer.writeUriAttribute("fo:width", width);
		if (height != null)
			writer.writeUriAttribute("fo:height", height);
		if (verticalRel != 0)
			writer.writeUriAttribute("style:vertical-rel", AnchorType.format(verticalRel));
		if (verticalPos != 0)
			writer.writeUriAttribute("style:vertical-pos", FloatingPosition.format(verticalPos));
		if (svgY != null)
			writer.writeUriAttribute("svg:y", svgY);
    
		List.Enumerator<ChildElement> enumerator = children.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				enumerator.next().writeContent("", writer, "");
			}
		}
		finally
		{
			// Runs in finally, so the enumerator is disposed even when a child's write throws.
			if (com.aspose.slides.internal.runtime.TypeCheck.isInstanceOf(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	public final void setWidth(String value)
	{
		width = value;
	}

	private AnyElement.AnyElementAdder addAnyElementDelegate;
	private ChildElement.ChildVisitor appendAnyElementDelegate;

	/**
	 * Both delegates report a fixed identifier. Only appendAnyElementDelegate's visit does work,
	 * forwarding the element to addAnyElement.
	 */
	@Override
	protected void initDelegates()
	{
		addAnyElementDelegate = new AnyElement.AnyElementAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleListLevelPropertiesContentElementData.AddAnyElementInternal()";
			}
		};
		appendAnyElementDelegate = new ChildElement.ChildVisitor()
		{
			@Override
			public void visit(ChildElement anyElementData)
			{
				StyleListLevelProperties.this.addAnyElement(anyElementData);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleListLevelPropertiesContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
			}
		};
	}

	public final void setVerticalPos(int value)
	{
		verticalPos = value;
	}

	public final void setMinLabelWidth(String value)
	{
		minLabelWidth = value;
	}

	public final void setHeight(String value)
	{
		height = value;
	}

	/**
	 * Delegate type whose create yields a StyleListLevelProperties.
	 */
	public static abstract class ListLevelFactory extends com.aspose.slides.ms.System.Delegate
	{
		public abstract StyleListLevelProperties create();
	}

	public static abstract class ElementDelegateBase extends com.aspose.slides.ms.System.Delegate
	{
	}
}
