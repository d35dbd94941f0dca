/*
 * Holds the layout attributes of an ODF style-properties element (heights, margins, borders,
 * border line widths, padding, background colour, shadow, dynamic spacing), reads them from an
 * XmlReader and writes them back out. The reader constructor goes through parseElement, which
 * reaches parseContent. There, parseAttributes fills the fields, then the element body is scanned:
 * a background-image child becomes a BackgroundImageStyle and every other child element is kept as
 * a ChildElement. writeContent emits the stored attributes, then the background image, then the
 * kept children, inside one start/end element pair. resetFields sets the unset markers that both
 * reading and writing test.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.runtime.AnyElementData;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class StyleHeaderFooterProperties extends com.aspose.slides.internal.odf.ElementBase
{
	/**
	 * Assigned in initDelegates; like the next two, this delegate only reports a fixed identifier
	 * through getDelegateId.
	 */
	private BackgroundImageStyle.AddDelegate addBackgroundImageDelegate;
	private BackgroundImageStyle.SetDelegate setBackgroundImageDelegate;
	private AnyElement.AnyElementAdder addAnyElementDelegate;
	/**
	 * Unlike the three delegates above, this one's visit does work: it appends the given element
	 * to children through addAnyElement.
	 */
	private ChildElement.ChildVisitor appendAnyElementDelegate;
	/**
	 * Lookup table shared by attribute parsing and child-element parsing, where position is the
	 * switch case number: entry 1 "svg:height" maps to svgHeight and entry 25 to dynamicSpacing.
	 * Entry 0 "background-image" has no attribute field. As an attribute it is matched and
	 * dropped; as a child element name it selects BackgroundImageStyle. Inserting or reordering
	 * entries shifts every case number in both switches.
	 */
	private static final com.aspose.slides.internal.util.NameIndex attributeNames = new com.aspose.slides.internal.util.NameIndex(
		"background-image",
		"svg:height",
		"fo:min-height",
		"fo:margin-left",
		"fo:margin-right",
		"fo:margin-top",
		"fo:margin-bottom",
		"fo:margin",
		"fo:border",
		"fo:border-top",
		"fo:border-bottom",
		"fo:border-left",
		"fo:border-right",
		"style:border-line-width",
		"style:border-line-width-top",
		"style:border-line-width-bottom",
		"style:border-line-width-left",
		"style:border-line-width-right",
		"fo:padding",
		"fo:padding-top",
		"fo:padding-bottom",
		"fo:padding-left",
		"fo:padding-right",
		"fo:background-color",
		"style:shadow",
		"style:dynamic-spacing"
	);
	/**
	 * Each String field holds the raw attribute text as read; null means the attribute was absent,
	 * and writeContent then omits it.
	 */
	private String margin;
	private String border;
	private String borderTop;
	private String borderBottom;
	private String borderLeft;
	private String borderRight;
	private String borderLineWidth;
	private String borderLineWidthTop;
	private String borderLineWidthBottom;
	private String borderLineWidthLeft;
	private String borderLineWidthRight;
	private String padding;
	private String paddingTop;
	private String paddingBottom;
	private String paddingLeft;
	private String paddingRight;
	private String backgroundColor;
	private String shadow;
	/**
	 * Tri-state value taken from parseBoolean. (byte)0xff means unset and suppresses output, 1 is
	 * written as "true", and anything else is written as "false".
	 */
	private byte dynamicSpacing;
	private String svgHeight;
	private String minHeight;
	private String marginLeft;
	private String marginRight;
	private String marginTop;
	private String marginBottom;
	/**
	 * Child elements other than the background image, kept in the order they were read and written
	 * back after it.
	 */
	private List<ChildElement> children;
	/**
	 * Set from a child element whose local name is entry 0 of attributeNames; a later such child
	 * replaces an earlier one.
	 */
	private BackgroundImageStyle backgroundImage;

	/**
	 * Builds an empty instance through init, without any reader.
	 */
	public StyleHeaderFooterProperties()
	{
		init();
	}

	/**
	 * Builds the instance from the element the reader is positioned on; parseElement drives
	 * parseContent.
	 */
	public StyleHeaderFooterProperties(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Appends to children, so the list must already exist; resetFields is where it is created.
	 */
	private void addAnyElement(ChildElement element)
	{
		children.addItem(element);
	}

	/**
	 * Walks every attribute of the current element and copies matched ones into fields, trying the
	 * local name first and then the name resolveName returns. Attributes matching neither lookup
	 * are not stored, so they are not written back.
	 */
	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations named exactly "xmlns" are skipped before any lookup.
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}

			boolean parsed = true;
			// There is no case 0 here, so "background-image" and any name not in the table fall to
			// default and get the second lookup.
			switch (attributeNames.indexOf(reader.getAttributeLocalName()))
			{
				case 1:
				{
					svgHeight = reader.getValue();
					break;
				}
				case 2:
				{
					minHeight = reader.getValue();
					break;
				}
				case 3:
				{
					marginLeft = reader.getValue();
					break;
				}
				case 4:
				{
					marginRight = reader.getValue();
					break;
				}
				case 5:
				{
					marginTop = reader.getValue();
					break;
				}
				case 6:
				{
					marginBottom = reader.getValue();
					break;
				}
				case 7:
				{
					margin = reader.getValue();
					break;
				}
				case 8:
				{
					border = reader.getValue();
					break;
				}
				case 9:
				{
					borderTop = reader.getValue();
					break;
				}
				case 10:
				{
					borderBottom = reader.getValue();
					break;
				}
				case 11:
				{
					borderLeft = reader.getValue();
					break;
				}
				case 12:
				{
					borderRight = reader.getValue();
					break;
				}
				case 13:
				{
					borderLineWidth = reader.getValue();
					break;
				}
				case 14:
				{
					borderLineWidthTop = reader.getValue();
					break;
				}
				case 15:
				{
					borderLineWidthBottom = reader.getValue();
					break;
				}
				case 16:
				{
					borderLineWidthLeft = reader.getValue();
					break;
				}
				case 17:
				{
					borderLineWidthRight = reader.getValue();
					break;
				}
				case 18:
				{
					padding = reader.getValue();
					break;
				}
				case 19:
				{
					paddingTop = reader.getValue();
					break;
				}
				case 20:
				{
					paddingBottom = reader.getValue();
					break;
				}
				case 21:
				{
					paddingLeft = reader.getValue();
					break;
				}
				case 22:
				{
					paddingRight = reader.getValue();
					break;
				}
				case 23:
				{
					backgroundColor = reader.getValue();
					break;
				}
				case 24:
				{
					shadow = reader.getValue();
					break;
				}
				case 25:
				{
					dynamicSpacing = parseBoolean(reader.getValue());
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
					// Entry 0 is matched here and stored nowhere.
					case 0:
					{
						break;
					}
					case 1:
					{
						svgHeight = reader.getValue();
						break;
					}
					case 2:
					{
						minHeight = reader.getValue();
						break;
					}
					case 3:
					{
						marginLeft = reader.getValue();
						break;
					}
					case 4:
					{
						marginRight = reader.getValue();
						break;
					}
					case 5:
					{
						marginTop = reader.getValue();
						break;
					}
					case 6:
					{
						marginBottom = reader.getValue();
						break;
					}
					case 7:
					{
						margin = reader.getValue();
						break;
					}
					case 8:
					{
						border = reader.getValue();
						break;
					}
					case 9:
					{
						borderTop = reader.getValue();
						break;
					}
					case 10:
					{
						borderBottom = reader.getValue();
						break;
					}
					case 11:
					{
						borderLeft = reader.getValue();
						break;
					}
					case 12:
					{
						borderRight = reader.getValue();
						break;
					}
					case 13:
					{
						borderLineWidth = reader.getValue();
						break;
					}
					case 14:
					{
						borderLineWidthTop = reader.getValue();
						break;
					}
					case 15:
					{
						borderLineWidthBottom = reader.getValue();
						break;
					}
					case 16:
					{
						borderLineWidthLeft = reader.getValue();
						break;
					}
					case 17:
					{
						borderLineWidthRight = reader.getValue();
						break;
					}
					case 18:
					{
						padding = reader.getValue();
						break;
					}
					case 19:
					{
						paddingTop = reader.getValue();
						break;
					}
					case 20:
					{
						paddingBottom = reader.getValue();
						break;
					}
					case 21:
					{
						paddingLeft = reader.getValue();
						break;
					}
					case 22:
					{
						paddingRight = reader.getValue();
						break;
					}
					case 23:
					{
						backgroundColor = reader.getValue();
						break;
					}
					case 24:
					{
						shadow = reader.getValue();
						break;
					}
					case 25:
					{
						dynamicSpacing = parseBoolean(reader.getValue());
						break;
					}
				}
			}
		}

		// Returns the reader from the last attribute to the element node, so parseContent's
		// isEmptyElement and readNext act on the element itself.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		// (byte)0xff is the unset marker tested in writeContent. A fresh list gives addAnyElement
		// and parseContent somewhere to append.
		dynamicSpacing = (byte) 0xff;
		children = new List<>();
	}

	/**
	 * Reads the attributes, then the element body up to its end tag, sorting child elements into
	 * backgroundImage or children; text and other node kinds are passed over.
	 */
	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// The name is captured before parseAttributes moves the reader, so the loop below can
		// recognise the matching end tag.
		String nodeName = reader.getName();
		parseAttributes(reader);
		// A self-closing element has no body and no end tag, so reading further would run into the
		// parent's content.
		if (reader.isEmptyElement())
		{
			return;
		}

		// Stops at the end of input or at an end element whose qualified name equals this
		// element's.
		while (reader.readNext() && (reader.getNodeType() != XmlNodeKind.EndElement ||
		                             !com.aspose.slides.ms.System.StringUtil.equals(reader.getName(), nodeName)))
		{
			if (reader.getNodeType() == XmlNodeKind.Element)
			{
				int index = attributeNames.indexOf(reader.getLocalName());
				// Child elements are matched by local name, so only entry 0 ("background-image")
				// selects the background image; any other name, listed or not, becomes a
				// ChildElement.
				if (index != 0)
				{
					ChildElement data = new ChildElement(reader);
					children.addItem(data);
				}
				else
				{
					backgroundImage = new BackgroundImageStyle(reader);
				}
			}
		}
	}

	/**
	 * Writes one element named elementName in namespace xmlNs. Only set attributes are written, in
	 * this fixed order regardless of the order they were read in.
	 */
	@Override
	public void writeContent(String xmlNs, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer,
	                  String elementName)
	{
		writer.writeStartElement(xmlNs, elementName, null);
		if (svgHeight != null)
			writer.writeUriAttribute("svg:height", svgHeight);
		if (minHeight != null)
			writer.writeUriAttribute("fo:min-height", minHeight);
		if (marginLeft != null)
			writer.writeUriAttribute("fo:margin-left", marginLeft);
		if (marginRight != null)
			writer.writeUriAttribute("fo:margin-right", marginRight);
		if (marginTop != null)
			writer.writeUriAttribute("fo:margin-top", marginTop);
		if (marginBottom != null)
			writer.writeUriAttribute("fo:margin-bottom", marginBottom);
		if (margin != null)
			writer.writeUriAttribute("fo:margin", margin);
		if (border != null)
			writer.writeUriAttribute("fo:border", border);
		if (borderTop != null)
			writer.writeUriAttribute("fo:border-top", borderTop);
		if (borderBottom != null)
			writer.writeUriAttribute("fo:border-bottom", borderBottom);
		if (borderLeft != null)
			writer.writeUriAttribute("fo:border-left", borderLeft);
		if (borderRight != null)
			writer.writeUriAttribute("fo:border-right", borderRight);
		if (borderLineWidth != null)
			writer.writeUriAttribute("style:border-line-width", borderLineWidth);
		if (borderLineWidthTop != null)
			writer.writeUriAttribute("style:border-line-width-top", borderLineWidthTop);
		if (borderLineWidthBottom != null)
			writer.writeUriAttribute("style:border-line-width-bottom", borderLineWidthBottom);
		if (borderLineWidthLeft != null)
			writer.writeUriAttribute("style:border-line-width-left", borderLineWidthLeft);
		if (borderLineWidthRight != null)
			writer.writeUriAttribute("style:border-line-width-right", borderLineWidthRight);
		if (padding != null)
			writer.writeUriAttribute("fo:padding", padding);
		if (paddingTop != null)
			writer.writeUriAttribute("fo:padding-top", paddingTop);
		if (paddingBottom != null)
			writer.writeUriAttribute("fo:padding-bottom", paddingBottom);
		if (paddingLeft != null)
			writer.writeUriAttribute("fo:padding-left", paddingLeft);
		if (paddingRight != null)
			writer.writeUriAttribute("fo:padding-right", paddingRight);
		if (backgroundColor != null)
			writer.writeUriAttribute("fo:background-color", backgroundColor);
		if (shadow != null)
			writer.writeUriAttribute("style:shadow", shadow);
		// With dynamicSpacing parsed to 1 the output is style:dynamic-spacing="true"; if it is
		// left at 0xff the attribute is omitted.
		if (dynamicSpacing != (byte) 0xff)
			writer.writeUriAttribute("style:dynamic-spacing", dynamicSpacing == (byte) 1 ? "true" : "false");

		// Written as style:background-image ahead of every other child, so its original position
		// among the children is not kept.
		if (backgroundImage != null)
			backgroundImage.writeContent("style", writer, "background-image");
		// Children are written in the order they were added to the list.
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
			// The finally block disposes an IDisposable enumerator even if a child's write throws.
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

	/**
	 * Creates the four delegate objects. Three only report an identifier, and
	 * appendAnyElementDelegate also forwards visit to addAnyElement.
	 */
	@Override
	protected void initDelegates()
	{
		addBackgroundImageDelegate = new BackgroundImageStyle.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleHeaderFooterPropertiesContentElementData.AddBackgroundImageInternal()";
			}
		};
		setBackgroundImageDelegate = new BackgroundImageStyle.SetDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleHeaderFooterPropertiesContentElementData.SetBackgroundImageInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_BackgroundImageElementData)";
			}
		};
		addAnyElementDelegate = new AnyElement.AnyElementAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleHeaderFooterPropertiesContentElementData.AddAnyElementInternal()";
			}
		};
		appendAnyElementDelegate = new ChildElement.ChildVisitor()
		{
			@Override
			public void visit(ChildElement element)
			{
				// The qualified this reaches the outer instance's private method from inside the
				// anonymous class.
				StyleHeaderFooterProperties.this.addAnyElement(element);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleHeaderFooterPropertiesContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
			}
		};
	}

	/**
	 * Empty abstract Delegate subclass with no members of its own; ElementAppender below is the
	 * same.
	 */
	public static abstract class ElementDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class ElementAppender extends com.aspose.slides.ms.System.Delegate
	{
	}
}
