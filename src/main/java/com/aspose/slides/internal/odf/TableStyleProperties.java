/*
 * Holds the properties of a table style: sizes, alignment, margins, paging and break controls,
 * colours, shadow, border and writing modes, display flags, an optional background-image child,
 * and other child elements kept as read. The XmlReader constructor reaches parseContent, which
 * parses the attributes first and then walks the children. A background-image child becomes its
 * own object, and every other child is stored in anyElements. writeContent writes the attributes,
 * then the background image, then the stored children in read order. String fields use null as
 * their unset value, coded fields use 0, and flags use -1.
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

public class TableStyleProperties extends ElementBase
{
	/**
	 * Entry 0 is matched only against child local names; entries 1 to 18 must stay aligned with
	 * the case numbers in both attribute switches, or values land in the wrong fields.
	 */
	private static final NameIndex attributeNames;

	static
	{
		attributeNames = new NameIndex("background-image", "style:width",
			"style:rel-width", "table:align", "fo:margin-left", "fo:margin-right", "fo:margin-top",
			"fo:margin-bottom", "fo:margin", "style:page-number", "fo:break-before",
			"fo:break-after", "fo:background-color", "style:shadow", "fo:keep-with-next",
			"style:may-break-between-rows", "table:border-model", "style:writing-mode",
			"table:display");
	}

	/**
	 * Like display, this flag uses -1 for absent and 1 for true; any other value is written as
	 * false.
	 */
	private byte mayBreakBetweenRows;

	private String marginBottom;

	private String margin;

	/**
	 * The coded fields (align, border model, writing mode, breaks, keep-with-next) come from their
	 * parse helpers, and 0 means not set.
	 */
	private int borderModel;

	private String pageNumber;

	private int writingMode;

	private byte display;

	private String width;

	private int breakBefore;

	private BackgroundImageStyle backgroundImage;

	/**
	 * Created in resetFields and used without a null check by the parse loop, addAnyElement and
	 * writeContent.
	 */
	private List<ChildElement> anyElements;

	private int align;

	private int breakAfter;

	private String relWidth;

	private String marginLeft;

	private String backgroundColor;

	private String marginRight;

	private BackgroundImageStyle.AddDelegate backgroundImageAdder;

	private BackgroundImageStyle.SetDelegate backgroundImageSetter;

	private String shadow;

	private AnyElement.AnyElementAdder anyElementAdder;

	private String marginTop;

	private int keepWithNext;

	private ChildElement.ChildVisitor anyElementAppender;

	public TableStyleProperties()
	{
		init();
	}

	public TableStyleProperties(XmlReader e)
	{
		parseElement(e);
	}

	private void addAnyElement(ChildElement anyElement)
	{
		anyElements.addItem(anyElement);
	}

	/**
	 * Each attribute is tried under its qualified name and then under the name resolveName
	 * returns; unmatched names are ignored, a repeated attribute overwrites the earlier value, and
	 * namespace declarations are skipped.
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
					this.width = e.getValue();
					break;

				case 2:
					this.relWidth = e.getValue();
					break;

				case 3:
					this.align = TableAlignment.parseAlignment(e.getValue());
					break;

				case 4:
					this.marginLeft = e.getValue();
					break;

				case 5:
					this.marginRight = e.getValue();
					break;

				case 6:
					this.marginTop = e.getValue();
					break;

				case 7:
					this.marginBottom = e.getValue();
					break;

				case 8:
					this.margin = e.getValue();
					break;

				case 9:
					this.pageNumber = e.getValue();
					break;

				case 10:
					this.breakBefore = ColumnBreakMode.parse(e.getValue());
					break;

				case 11:
					this.breakAfter = BreakMode.parse(e.getValue());
					break;

				case 12:
					this.backgroundColor = e.getValue();
					break;

				case 13:
					this.shadow = e.getValue();
					break;

				case 14:
					this.keepWithNext = KeepWithNextMode.parse(e.getValue());
					break;

				case 15:
					this.mayBreakBetweenRows = parseBoolean(e.getValue());
					break;

				case 16:
					this.borderModel = BorderModel.parseModel(e.getValue());
					break;

				case 17:
					this.writingMode = WritingModeEnum.parseWritingMode(e.getValue());
					break;

				case 18:
					this.display = parseBoolean(e.getValue());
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
						this.width = e.getValue();
						break;

					case 2:
						this.relWidth = e.getValue();
						break;

					case 3:
						this.align = TableAlignment.parseAlignment(e.getValue());
						break;

					case 4:
						this.marginLeft = e.getValue();
						break;

					case 5:
						this.marginRight = e.getValue();
						break;

					case 6:
						this.marginTop = e.getValue();
						break;

					case 7:
						this.marginBottom = e.getValue();
						break;

					case 8:
						this.margin = e.getValue();
						break;

					case 9:
						this.pageNumber = e.getValue();
						break;

					case 10:
						this.breakBefore = ColumnBreakMode.parse(e.getValue());
						break;

					case 11:
						this.breakAfter = BreakMode.parse(e.getValue());
						break;

					case 12:
						this.backgroundColor = e.getValue();
						break;

					case 13:
						this.shadow = e.getValue();
						break;

					case 14:
						this.keepWithNext = KeepWithNextMode.parse(e.getValue());
						break;

					case 15:
						this.mayBreakBetweenRows = parseBoolean(e.getValue());
						break;

					case 16:
						this.borderModel = BorderModel.parseModel(e.getValue());
						break;

					case 17:
						this.writingMode = WritingModeEnum.parseWritingMode(e.getValue());
						break;

					case 18:
						this.display = parseBoolean(e.getValue());
						break;

					default:
						break;
				}
			}
		}
		// Returns the reader to the element node so parseContent can test isEmptyElement on the
		// element rather than on an attribute.
		e.moveToElement();
	}

	/**
	 * Only the coded and flag fields get explicit sentinels here; the string fields rely on null
	 * as their unset value.
	 */
	@Override
	protected void resetFields()
	{
		this.align = 0;
		this.breakBefore = 0;
		this.breakAfter = 0;
		this.keepWithNext = 0;
		this.mayBreakBetweenRows = -1;
		this.borderModel = 0;
		this.writingMode = 0;
		this.display = -1;
		this.anyElements = new List<ChildElement>();
	}

	@Override
	protected void parseContent(XmlReader e)
	{
		String localName = e.getLocalName();
		parseAttributes(e);
		// A self-closing element has no end tag to stop at, so the child loop must not run.
		if (e.isEmptyElement())
		{
			return;
		}
		// Ends at the end tag with this element's local name; non-element nodes such as text are
		// read past without being stored.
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
					// If several background-image children appear, the last one read is kept.
					this.backgroundImage = new BackgroundImageStyle(e);
				}
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter w, String localName)
	{
		String elementPrefix = prefix;
		String elementLocalName = localName;
		w.writeStartElement(elementPrefix, elementLocalName, null);
		// Width and relative width go to the writer on every call, set or not; each later
		// attribute is written only when it differs from its unset value.
		w.writeAttribute("style:width", this.width);
		w.writeAttribute("style:rel-width", this.relWidth);
		if (this.align != 0)
		{
			w.writeAttribute("table:align", TableAlignment.formatAlignment(this.align));
		}
		if (this.marginLeft != null)
		{
			w.writeAttribute("fo:margin-left", this.marginLeft);
		}
		if (this.marginRight != null)
		{
			w.writeAttribute("fo:margin-right", this.marginRight);
		}
		if (this.marginTop != null)
		{
			w.writeAttribute("fo:margin-top", this.marginTop);
		}
		if (this.marginBottom != null)
		{
			w.writeAttribute("fo:margin-bottom", this.marginBottom);
		}
		if (this.margin != null)
		{
			w.writeAttribute("fo:margin", this.margin);
		}
		if (this.pageNumber != null)
		{
			w.writeAttribute("style:page-number", this.pageNumber);
		}
		if (this.breakBefore != 0)
		{
			w.writeAttribute("fo:break-before", ColumnBreakMode.format(this.breakBefore));
		}
		if (this.breakAfter != 0)
		{
			w.writeAttribute("fo:break-after", BreakMode.format(this.breakAfter));
		}
		if (this.backgroundColor != null)
		{
			w.writeAttribute("fo:background-color", this.backgroundColor);
		}
		if (this.shadow != null)
		{
			w.writeAttribute("style:shadow", this.shadow);
		}
		if (this.keepWithNext != 0)
		{
			w.writeAttribute("fo:keep-with-next", KeepWithNextMode.format(this.keepWithNext));
		}
		if (this.mayBreakBetweenRows != -1)
		{
			w.writeAttribute("style:may-break-between-rows",
				this.mayBreakBetweenRows == 1 ? "true" : "false");
		}
		if (this.borderModel != 0)
		{
			w.writeAttribute("table:border-model", BorderModel.formatModel(this.borderModel));
		}
		if (this.writingMode != 0)
		{
			w.writeAttribute("style:writing-mode", WritingModeEnum.formatWritingMode(this.writingMode));
		}
		if (this.display != -1)
		{
			w.writeAttribute("table:display", this.display == 1 ? "true" : "false");
		}
		if (this.backgroundImage != null)
		{
			this.backgroundImage.writeContent("style", w, "background-image");
		}
		// The background image is written before the other children, so its output position does
		// not depend on where it appeared in the input.
		List.Enumerator<ChildElement> enumerator = this.anyElements.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				enumerator.next().writeContent("", w, "");
			}
		}
		finally
		{
			// The enumerator is disposed in finally, so this also happens when a child's
			// writeContent throws.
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
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTablePropertiesContentElementData.AddBackgroundImageInternal()";
			}
		}
		;
		backgroundImageSetter = new BackgroundImageStyle.SetDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTablePropertiesContentElementData.SetBackgroundImageInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_BackgroundImageElementData)";
			}
		}
		;
		anyElementAdder = new AnyElement.AnyElementAdder()
		{
			@Override
			public String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTablePropertiesContentElementData.AddAnyElementInternal()";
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
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTablePropertiesContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
			}
		}
		;
	}

}
