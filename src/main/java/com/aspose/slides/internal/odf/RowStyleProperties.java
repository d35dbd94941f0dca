/*
 * Holds the properties of a table-row style: row heights, an optimal-height flag, a background
 * colour, break and keep-together modes, an optional background-image child, and any other child
 * elements kept as read. Parsing handles the attributes first, then walks the children: a
 * background-image child becomes its own object, and every other child is stored in anyElements in
 * document order. writeContent writes the set attributes, then the background image, then the
 * stored children. initDelegates builds the delegate objects, and the child visitor among them
 * adds whatever it visits to anyElements.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.runtime.AnyElementData;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class RowStyleProperties extends ElementBase
{
	/**
	 * Entry 0 is matched against child element local names, not attributes; the attribute switches
	 * start at case 1, so an attribute named background-image is dropped.
	 */
	private static final NameIndex attributeNames = new NameIndex("background-image",
		"style:row-height", "style:min-row-height", "style:use-optimal-row-height",
		"fo:background-color", "fo:break-before", "fo:break-after", "fo:keep-together");

	private int keepTogether;

	private BackgroundImageStyle backgroundImage;

	/**
	 * Created in resetFields; the parse loop, addAnyElement and writeContent all use it without a
	 * null check, so it must exist before any of them runs.
	 */
	private List<ChildElement> anyElements;

	private String rowHeight;

	private BackgroundImageStyle.AddDelegate backgroundImageAdder;

	/**
	 * -1 means absent and 1 means true; any other value is written as false.
	 */
	private byte useOptimalRowHeight;

	private BackgroundImageStyle.SetDelegate backgroundImageSetter;

	private String minRowHeight;

	private String backgroundColor;

	private AnyElement.AnyElementAdder anyElementAdder;

	/**
	 * The break and keep modes hold codes from their parse helpers; 0 is both the reset value and
	 * the value writeContent treats as not set.
	 */
	private int breakBefore;

	private ChildElement.ChildVisitor anyElementAppender;

	private int breakAfter;

	public RowStyleProperties()
	{
		init();
	}

	public RowStyleProperties(XmlReader xReader)
	{
		parseElement(xReader);
	}

	private void addAnyElement(ChildElement anyElement)
	{
		anyElements.addItem(anyElement);
	}

	/**
	 * Each attribute is looked up by its qualified name first and, on a miss, by the name
	 * resolveName gives; a repeated attribute overwrites the earlier value, and namespace
	 * declarations are skipped.
	 */
	private void parseAttributes(XmlReader e)
	{
		while (e.moveToNextAttribute())
		{
			if ("xmlns".equals(e.getPrefix()))
			{
				continue;
			}

			boolean parsed = true;

			switch (attributeNames.indexOf(e.getName()))
			{
				case 1:
					this.rowHeight = e.getValue();
					break;

				case 2:
					this.minRowHeight = e.getValue();
					break;

				case 3:
					this.useOptimalRowHeight = parseBoolean(e.getValue());
					break;

				case 4:
					this.backgroundColor = e.getValue();
					break;

				case 5:
					this.breakBefore = ColumnBreakMode.parse(e.getValue());
					break;

				case 6:
					this.breakAfter = BreakMode.parse(e.getValue());
					break;

				case 7:
					this.keepTogether = KeepTogetherMode.parse(e.getValue());
					break;

				default:
					parsed = false;
					break;
			}

			// Retry with the name resolved by the base class.
			if (!parsed)
			{
				switch (attributeNames.indexOf(resolveName(e)))
				{
					case 1:
						this.rowHeight = e.getValue();
						break;

					case 2:
						this.minRowHeight = e.getValue();
						break;

					case 3:
						this.useOptimalRowHeight = parseBoolean(e.getValue());
						break;

					case 4:
						this.backgroundColor = e.getValue();
						break;

					case 5:
						this.breakBefore = ColumnBreakMode.parse(e.getValue());
						break;

					case 6:
						this.breakAfter = BreakMode.parse(e.getValue());
						break;

					case 7:
						this.keepTogether = KeepTogetherMode.parse(e.getValue());
						break;

					default:
						break;
				}
			}
		}
		// Moves the reader back from the last attribute to the element node, which the
		// isEmptyElement check in parseContent relies on.
		e.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		this.useOptimalRowHeight = -1;
		this.breakBefore = 0;
		this.breakAfter = 0;
		this.keepTogether = 0;
		this.anyElements = new List<ChildElement>();
	}

	@Override
	protected void parseContent(XmlReader e)
	{
		String localName = e.getLocalName();
		parseAttributes(e);
		// A self-closing element has no end tag, so reading further would walk into the parent's
		// content.
		if (e.isEmptyElement())
		{
			return;
		}
		// Stops at the end tag whose local name matches this element's; text and other non-element
		// nodes are read past and dropped.
		while (e.read() && (e.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.equals(e.getLocalName(), localName)))
		{
			if (e.getNodeType() == XmlNodeKind.Element)
			{
				// Index 0 is the background-image child; everything else is kept as is.
				if (attributeNames.indexOf(e.getLocalName()) != 0)
				{
					ChildElement any = new ChildElement(e);
					anyElements.addItem(any);
				}
				else
				{
					// A later background-image child replaces an earlier one.
					this.backgroundImage = new BackgroundImageStyle(e);
				}
			}
		}
	}

	public final void setRowHeight(String value)
	{
		this.rowHeight = value;
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter w, String localName)
	{
		String elementPrefix = prefix;
		String elementLocalName = localName;
		w.writeStartElement(elementPrefix, elementLocalName, null);
		if (this.rowHeight != null)
		{
			w.writeAttribute("style:row-height", this.rowHeight);
		}
		if (this.minRowHeight != null)
		{
			w.writeAttribute("style:min-row-height", this.minRowHeight);
		}
		if (this.useOptimalRowHeight != -1)
		{
			w.writeAttribute("style:use-optimal-row-height",
				this.useOptimalRowHeight == 1 ? "true" : "false");
		}
		if (this.backgroundColor != null)
		{
			w.writeAttribute("fo:background-color", this.backgroundColor);
		}
		if (this.breakBefore != 0)
		{
			w.writeAttribute("fo:break-before", ColumnBreakMode.format(this.breakBefore));
		}
		if (this.breakAfter != 0)
		{
			w.writeAttribute("fo:break-after", BreakMode.format(this.breakAfter));
		}
		if (this.keepTogether != 0)
		{
			w.writeAttribute("fo:keep-together", KeepTogetherMode.format(this.keepTogether));
		}
		if (this.backgroundImage != null)
		{
			this.backgroundImage.writeContent("style", w, "background-image");
		}
		// The enumerator is disposed in finally, so this happens even when writing a child throws.
		List.Enumerator<ChildElement> enumerator = this.anyElements.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				// Children are handed empty prefix and name arguments and are written in the order
				// they were read.
				enumerator.next().writeContent("", w, "");
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
		w.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
		backgroundImageAdder = new BackgroundImageStyle.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTableRowPropertiesContentElementData.AddBackgroundImageInternal()";
			}
		}
		;
		backgroundImageSetter = new BackgroundImageStyle.SetDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTableRowPropertiesContentElementData.SetBackgroundImageInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_BackgroundImageElementData)";
			}
		}
		;
		anyElementAdder = new AnyElement.AnyElementAdder()
		{
			@Override
			public String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTableRowPropertiesContentElementData.AddAnyElementInternal()";
			}
		}
		;
		anyElementAppender = new ChildElement.ChildVisitor()
		{
			@Override
			public void visit(ChildElement child)
			{
				addAnyElement(child);
			}

			@Override
			public String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTableRowPropertiesContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
			}
		}
		;
	}

	public final String getRowHeight()
	{
		return this.rowHeight;
	}
}
