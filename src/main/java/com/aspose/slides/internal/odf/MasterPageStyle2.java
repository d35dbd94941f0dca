/*
 * Reads one master-page element from an XmlReader into fields and writes it back out through an
 * OoxmlRelationshipWriter. parseAttributes fills the five name attributes. parseContent then walks
 * the child elements: the header, header-left, footer, footer-left, forms and notes children are
 * each kept in a single field, while styles and drawing shapes pile up in lists. Each shape is
 * stored as an AnimationChildNode that pairs its tag name with its element object. The same
 * tagNames positions drive parsing, shapeFactory/createShape and writeContent, so all four must
 * agree on the index of every name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class MasterPageStyle2 extends ElementBase
{
	/**
	 * Positions here are the case labels used throughout the class. Entries 0–5 are structural
	 * children, 6–22 are drawing shapes, 23 is notes, and 24–28 are qualified attribute names, so
	 * "rect" is 6 and "style:name" is 24. Inserting or reordering an entry shifts every switch
	 * that relies on these indices.
	 */
	private static final com.aspose.slides.internal.util.NameIndex tagNames = new com.aspose.slides.internal.util.NameIndex(
		"header",
		"header-left",
		"footer",
		"footer-left",
		"forms",
		"style",
		"rect",
		"line",
		"polyline",
		"polygon",
		"regular-polygon",
		"path",
		"circle",
		"ellipse",
		"g",
		"page-thumbnail",
		"frame",
		"measure",
		"caption",
		"connector",
		"control",
		"scene",
		"custom-shape",
		"notes",
		"style:name",
		"style:display-name",
		"style:page-layout-name",
		"draw:style-name",
		"style:next-style-name");
	/**
	 * Builds an empty shape for a tag in positions 6–22 and appends it to shapes, so a node handed
	 * out through shapeFactory is already part of this master page. For example, "circle" gives
	 * index 12 and a new CircleElement. Any other name, including "notes" or "header", throws
	 * "Wrong element: " plus the name.
	 */
	private AnimationChildNode createShape(String name)
	{
		AnimationChildNode namedValue;
		switch (tagNames.indexOf(name))
		{
			case 6:
				namedValue = new AnimationChildNode("rect", new RectElementData());
				break;

			case 7:
				namedValue = new AnimationChildNode("line", new LineElement());
				break;

			case 8:
				namedValue = new AnimationChildNode("polyline", new PolylineElement2());
				break;

			case 9:
				namedValue = new AnimationChildNode("polygon", new PolygonElement());
				break;

			case 10:
				namedValue = new AnimationChildNode("regular-polygon", new RegularPolygonElement());
				break;

			case 11:
				namedValue = new AnimationChildNode("path", new DrawPathElement());
				break;

			case 12:
				namedValue = new AnimationChildNode("circle", new CircleElement());
				break;

			case 13:
				namedValue = new AnimationChildNode("ellipse", new OdfEllipseElementData());
				break;

			case 14:
				namedValue = new AnimationChildNode("g", new GroupElement());
				break;

			case 15:
				namedValue = new AnimationChildNode("page-thumbnail", new DrawShapeAttributes());
				break;

			case 16:
				namedValue = new AnimationChildNode("frame", new OdfFrameElement2());
				break;

			case 17:
				namedValue = new AnimationChildNode("measure", new MeasureElementData());
				break;

			case 18:
				namedValue = new AnimationChildNode("caption", new CaptionElement());
				break;

			case 19:
				namedValue = new AnimationChildNode("connector", new OdfConnectorElement());
				break;

			case 20:
				namedValue = new AnimationChildNode("control", new DrawControlElement());
				break;

			case 21:
				namedValue = new AnimationChildNode("scene", new SceneElement());
				break;

			case 22:
				namedValue = new AnimationChildNode("custom-shape", new CustomShapeElementData());
				break;

			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
		}

		// Appending here gives the shape its place in the output, since writeContent emits shapes
		// in list order.
		this.shapes.addItem(namedValue);
		return namedValue;

	}

	/**
	 * These adapter fields only report delegate id strings from initDelegates; nothing in this
	 * class reads them.
	 */
	private HeaderLeftElementParser.ContentSetter headerLeftSetter;
	private HeaderLeftElementParser headerLeft;
	private HeaderLeftElementParser.ContentAdder headerLeftAdder;
	private FooterElement footer;
	private NotesData notes;
	private FooterLeftElement.SetDelegate footerLeftSetter;
	private FooterLeftElement footerLeft;
	private FooterLeftElement.AddDelegate footerLeftAdder;
	private FormsElementData.FormsFactoryBase formsAdder;
	private FormsElementData.FormsContext formsSetter;
	private FormsElementData forms;
	private HeaderElement header;
	private StyleElement.AddDelegate styleAdder;
	private StyleElement.AppendDelegate styleAppender;
	/**
	 * Created in resetFields; every style child found in parseContent is added here and written
	 * back in the same order.
	 */
	private List<StyleElement> styles;
	private String styleName;
	public final String getStyleName()
	{
		return this.styleName;
	}
	public final void setStyleName(String value)
	{
		this.styleName = value;
	}
	private String displayName;
	private String pageLayoutName;
	public final String getPageLayoutName()
	{
		return this.pageLayoutName;
	}
	public final void setPageLayoutName(String value)
	{
		this.pageLayoutName = value;
	}
	private String drawStyleName;
	public final String getDrawStyleName()
	{
		return this.drawStyleName;
	}
	public final void setDrawStyleName(String value)
	{
		this.drawStyleName = value;
	}
	private String nextStyleName;
	/**
	 * Each entry's name must be one of the tags at positions 6–22, and its value must be the
	 * matching element type, because writeContent casts the value according to that name.
	 */
	private List<AnimationChildNode> shapes;
	
	private AnimationChildNode.NamedValueFactory shapeFactory;

	/**
	 * Returns the shapes in list order, which is document order for parsed shapes followed by any
	 * added through shapeFactory.
	 */
	public final AnimationChildNode[] getShapes()
	{
		return shapes.toArray(new AnimationChildNode[0]);
	}

	public final NotesData getNotes()
	{
		return notes;
	}
	public final AnimationChildNode.NamedValueFactory getShapeFactory()
	{
		return shapeFactory;
	}

	/**
	 * The no-argument path goes through init() and does not touch a reader.
	 */
	public MasterPageStyle2()
	{
		init();
	}

	/**
	 * The reader path goes through parseElement, which leads to parseContent for this element.
	 */
	public MasterPageStyle2(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}
	/**
	 * Gives styles and shapes fresh empty lists, so parseContent and createShape can add to them
	 * without null checks.
	 */
	@Override
	protected void resetFields()
	{
		styles = new List<StyleElement>();
		shapes = new List<AnimationChildNode>();
	}


	/**
	 * Every adapter returns a fixed delegate id string. Only shapeFactory also overrides create,
	 * routing it to createShape.
	 */
	@Override
	protected void initDelegates()
	{
		headerLeftAdder = new HeaderLeftElementParser.ContentAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.AddHeaderLeftInternal()";
			}
		};
		headerLeftSetter = new HeaderLeftElementParser.ContentSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.SetHeaderLeftInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData)";
			}
		};
		footerLeftAdder = new FooterLeftElement.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.AddFooterLeftInternal()";
			}
		};
		footerLeftSetter = new FooterLeftElement.SetDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.SetFooterLeftInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData)";
			}
		};
		formsAdder = new FormsElementData.FormsFactoryBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.AddFormsInternal()";
			}
		};
		formsSetter = new FormsElementData.FormsContext()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.SetFormsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_FormsElementData)";
			}
		};
		styleAdder = new StyleElement.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.AddStyleInternal()";
			}
		};
		styleAppender = new StyleElement.AppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.AppendStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_StyleElementData)";
			}
		};
		// Handing out this factory lets outside code add shapes by tag name; an unknown name fails
		// inside createShape.
		shapeFactory = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String name)
			{
				return createShape(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.AddShapeInternal(System.String)";
			}
		};
		notesAdder = new NotesData.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.AddNotesInternal()";
			}
		};
		notesSetter = new NotesData.SetDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.SetNotesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_NotesElementData)";
			}
		};
	}
	private NotesData.AddDelegate notesAdder;
	private NotesData.SetDelegate notesSetter;

	/**
	 * Creates default header and footer objects. writeContent emits them whenever they are
	 * non-null, so they are written unless parseContent replaces them.
	 */
	@Override
	protected void onConstructed()
	{
		header = new HeaderElement();
		footer = new FooterElement();
	}

	/**
	 * Each non-declaration attribute is first looked up by its qualified name as written. An
	 * attribute whose name matches neither pass is ignored, and a repeated attribute overwrites
	 * the earlier value.
	 */
	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute())
		{
			// Attributes with the xmlns prefix declare namespaces rather than data, so they never
			// reach the switches.
			if ("xmlns".equals(xmlReader.getPrefix()))
			{
				continue;
			}

			boolean parsed = true;
			switch (tagNames.indexOf(xmlReader.getName()))
			{
				case 24:
					this.styleName = xmlReader.getValue();
					break;

				case 25:
					this.displayName = xmlReader.getValue();
					break;

				case 26:
					this.pageLayoutName = xmlReader.getValue();
					break;

				case 27:
					this.drawStyleName = xmlReader.getValue();
					break;

				case 28:
					this.nextStyleName = xmlReader.getValue();
					break;

				default:
					parsed = false;
					break;
			}

			if (parsed) continue;

			// retry with the name resolved from the attribute's namespace
			switch (tagNames.indexOf(resolveName(xmlReader)))
			{
				case 24:
					this.styleName = xmlReader.getValue();
					break;

				case 25:
					this.displayName = xmlReader.getValue();
					break;

				case 26:
					this.pageLayoutName = xmlReader.getValue();
					break;

				case 27:
					this.drawStyleName = xmlReader.getValue();
					break;

				case 28:
					this.nextStyleName = xmlReader.getValue();
					break;
			}
		}

		// Returns the reader from the attribute list to the element node, which the isEmptyElement
		// check in parseContent then inspects.
		xmlReader.moveToElement();
	}

	/**
	 * The local name is captured before attributes are read, so the loop can recognise this
	 * element's own closing tag. A self-closing element has no children and returns straight after
	 * its attributes.
	 */
	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader xmlReader)
	{
		final String queryName = xmlReader.getLocalName();
		parseAttributes(xmlReader);
		if (xmlReader.isEmptyElement()) return;

		// after a skip the reader already stands on the next node, so it is not read again
		boolean hasSubTag = false;
		// When a skip leaves the reader at EOF, the condition falls through to read(), which
		// returns false and ends the loop.
		while (hasSubTag && !xmlReader.isEOF() || xmlReader.read())
		{
			// The end tag is matched by local name only, ignoring its prefix.
			if (xmlReader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.equals(
				xmlReader.getLocalName(), queryName)) break;

			// Cleared on every pass, so only the pass that skipped avoids the next read.
			hasSubTag = false;
			// Text, whitespace and other non-element nodes are passed over.
			if (xmlReader.getNodeType() != XmlNodeKind.Element) continue;

			// Children are matched by local name, so their prefix is not checked. A second header,
			// header-left, footer, footer-left, forms or notes child replaces the first, while
			// styles and shapes accumulate.
			switch (tagNames.indexOf(xmlReader.getLocalName()))
			{
				case 0:
					this.header = new HeaderElement(xmlReader);
					break;

				case 1:
					this.headerLeft = new HeaderLeftElementParser(xmlReader);
					break;

				case 2:
					this.footer = new FooterElement(xmlReader);
					break;

				case 3:
					this.footerLeft = new FooterLeftElement(xmlReader);
					break;

				case 4:
					this.forms = new FormsElementData(xmlReader);
					break;

				case 5:
					styles.addItem(new StyleElement(xmlReader));
					break;

				case 6:
					shapes.addItem(new AnimationChildNode("rect", new RectElementData(xmlReader)));
					break;

				case 7:
					shapes.addItem(new AnimationChildNode("line", new LineElement(xmlReader)));
					break;

				case 8:
					shapes.addItem(new AnimationChildNode("polyline", new PolylineElement2(xmlReader)));
					break;

				case 9:
					shapes.addItem(new AnimationChildNode("polygon", new PolygonElement(xmlReader)));
					break;

				case 10:
					shapes.addItem(new AnimationChildNode("regular-polygon", new RegularPolygonElement(xmlReader)));
					break;

				case 11:
					shapes.addItem(new AnimationChildNode("path", new DrawPathElement(xmlReader)));
					break;

				case 12:
					shapes.addItem(new AnimationChildNode("circle", new CircleElement(xmlReader)));
					break;

				case 13:
					shapes.addItem(new AnimationChildNode("ellipse", new OdfEllipseElementData(xmlReader)));
					break;

				case 14:
					shapes.addItem(new AnimationChildNode("g", new GroupElement(xmlReader)));
					break;

				case 15:
					shapes.addItem(new AnimationChildNode("page-thumbnail", new DrawShapeAttributes(xmlReader)));
					break;

				case 16:
					shapes.addItem(new AnimationChildNode("frame", new OdfFrameElement2(xmlReader)));
					break;

				case 17:
					shapes.addItem(new AnimationChildNode("measure", new MeasureElementData(xmlReader)));
					break;

				case 18:
					shapes.addItem(new AnimationChildNode("caption", new CaptionElement(xmlReader)));
					break;

				case 19:
					shapes.addItem(new AnimationChildNode("connector", new OdfConnectorElement(xmlReader)));
					break;

				case 20:
					shapes.addItem(new AnimationChildNode("control", new DrawControlElement(xmlReader)));
					break;

				case 21:
					shapes.addItem(new AnimationChildNode("scene", new SceneElement(xmlReader)));
					break;

				case 22:
					shapes.addItem(new AnimationChildNode("custom-shape", new CustomShapeElementData(xmlReader)));
					break;

				case 23:
					this.notes = new NotesData(xmlReader);
					break;

				// Unrecognised children are skipped whole, which leaves the reader on the node
				// after them; the flag tells the loop condition not to read again.
				default:
					xmlReader.skip();
					hasSubTag = true;
					break;
			}
		}
	}

	/**
	 * Output order is fixed regardless of input order: attributes, then header, header-left,
	 * footer, footer-left, forms, styles, shapes and notes.
	 */
	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// style:name and style:page-layout-name are written unconditionally, while the other three
		// attributes are written only when non-null.
		writer.writeUriAttribute("style:name", this.styleName);

		if (this.displayName != null) writer.writeUriAttribute("style:display-name", this.displayName);
		writer.writeUriAttribute("style:page-layout-name", this.pageLayoutName);
		if (this.drawStyleName != null) writer.writeUriAttribute("draw:style-name", this.drawStyleName);
		if (this.nextStyleName != null) writer.writeUriAttribute("style:next-style-name", this.nextStyleName);

		if (this.header != null) this.header.writeContent("style", writer, "header");
		if (this.headerLeft != null) this.headerLeft.writeContent("style", writer, "header-left");
		if (this.footer != null) this.footer.writeContent("style", writer, "footer");
		if (this.footerLeft != null) this.footerLeft.writeContent("style", writer, "footer-left");
		if (this.forms != null) this.forms.writeContent("office", writer, "forms");

		for (StyleElement style : this.styles)
		{
			style.writeContent("style", writer, "style");
		}
		for (AnimationChildNode shapeElement : this.shapes)
		{
			AnimationChildNode shape = shapeElement;
			// The stored tag name selects both the cast and the element name that is written. A
			// name outside 6–22 matches no case and that shape is not written.
			switch (tagNames.indexOf(shape.getName()))
			{
				case 6:
					((RectElementData)shape.getValue()).writeContent("draw", writer, shape.getName());
					break;

				case 7:
					((LineElement)shape.getValue()).writeContent("draw", writer, shape.getName());
					break;

				case 8:
					((PolylineElement2)shape.getValue()).writeContent("draw", writer, shape.getName());
					break;

				case 9:
					((PolygonElement)shape.getValue()).writeContent("draw", writer, shape.getName());
					break;

				case 10:
					((RegularPolygonElement)shape.getValue()).writeContent("draw", writer, shape.getName());
					break;

				case 11:
					((DrawPathElement)shape.getValue()).writeContent("draw", writer, shape.getName());
					break;

				case 12:
					((CircleElement)shape.getValue()).writeContent("draw", writer, shape.getName());
					break;

				case 13:
					((OdfEllipseElementData)shape.getValue()).writeContent("draw", writer, shape.getName());
					break;

				case 14:
					((GroupElement)shape.getValue()).writeContent("draw", writer, shape.getName());
					break;

				case 15:
					((DrawShapeAttributes)shape.getValue()).writeContent("draw", writer, shape.getName());
					break;

				case 16:
					((OdfFrameElement2)shape.getValue()).writeContent("draw", writer, shape.getName());
					break;

				case 17:
					((MeasureElementData)shape.getValue()).writeContent("draw", writer, shape.getName());
					break;

				case 18:
					((CaptionElement)shape.getValue()).writeContent("draw", writer, shape.getName());
					break;

				case 19:
					((OdfConnectorElement)shape.getValue()).writeContent("draw", writer, shape.getName());
					break;

				case 20:
					((DrawControlElement)shape.getValue()).writeContent("draw", writer, shape.getName());
					break;

				// scene is the only shape written with the dr3d prefix; every other shape uses
				// draw.
				case 21:
					((SceneElement)shape.getValue()).writeContent("dr3d", writer, shape.getName());
					break;

				case 22:
					((CustomShapeElementData)shape.getValue()).writeContent("draw", writer, shape.getName());
					break;
			}
		}
		if (this.notes != null) this.notes.writeContent("presentation", writer, "notes");

		writer.writeEndElement();
	}
}
