/*
 * Holds one ODF text section: its six text: attributes, at most one source child and an ordered
 * list of content children. It reads them from an XmlReader and writes them back through an
 * OoxmlRelationshipWriter. One name table, elementIndex, drives parsing, the two factory methods,
 * attribute reading and writing, which all switch on a name's position in it. Each child therefore
 * keeps the element name it was read or created under, and writing casts its value back by that
 * name. Children come either from parsing or from the factories set up in initDelegates, which
 * append empty elements to the same list. Output order is attributes, then the source, then the
 * children in list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SectionElement extends ElementBase
{
	/**
	 * The section-source or dde-source child, or null. Parsing keeps the last one seen, while
	 * addSource refuses to set it a second time.
	 */
	private AnimationChildNode source;
	/**
	 * Content children in document order. Each node pairs the element name with its value, and
	 * that name alone decides the cast and prefix used when writing.
	 */
	private List<AnimationChildNode> children;

	/**
	 * Positions matter: 0-1 are the two source kinds, 2-36 content elements and 37-42 attribute
	 * names, and every switch in this class uses these numbers. Inserting or reordering an entry
	 * shifts all of them; for example "p" is at 3 and "text:name" at 38.
	 */
	private static final NameIndex elementIndex
	= new NameIndex ("section-source", "dde-source", "h", "p", "list", "numbered-paragraph", "table", "a", "section", "soft-page-break", "table-of-content", "illustration-index", "table-index", "object-index", "user-index", "alphabetical-index", "bibliography", "rect", "line", "polyline", "polygon", "regular-polygon", "path", "circle", "ellipse", "g", "page-thumbnail", "frame", "measure", "caption", "connector", "control", "scene", "custom-shape", "change", "change-start", "change-end", "text:style-name", "text:name", "text:protected", "text:protection-key", "text:display", "text:condition");

	/**
	 * Creates an empty section through init, for building content with the factory methods rather
	 * than from XML.
	 */
	public SectionElement()
	{
		init ();
	}

	/**
	 * Creates the section by parsing the element the reader currently stands on.
	 */
	public SectionElement(XmlReader reader)
	{
		parseElement(reader);
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
		// Exposes addSource as a name-keyed factory; getDelegateId returns a fixed identifier
		// string for it.
		sourceFactory = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String name)
			{
				return addSource(name);
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SectionElementData.AddSourceInternal(System.String)";
			}
		};
		// Same for content: the factory builds an empty child through createContentElement, which
		// also appends it to children.
		contentFactory = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String name)
			{
				return createContentElement(name);
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SectionElementData.AddContentElementsInternal(System.String)";
			}
		};
	}

	private String styleName;
	private String name;
	/**
	 * Three-state flag: -1 means the attribute was absent and it is not written; writeContent
	 * writes "true" for 1 and "false" for any other value.
	 */
	private byte protectedFlag;
	private String protectionKey;
	/**
	 * Parsed display mode; 0 means none was set and suppresses the attribute on write.
	 */
	private int display;
	private String condition;

	/**
	 * Sets the unset markers that writeContent tests and a fresh empty child list; the string
	 * fields are not touched here, so on a new object they stay null.
	 */
	@Override
	protected void resetFields()
	{
		protectedFlag = -1;
		display = 0;
		children = new List<AnimationChildNode>();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		// Kept so the loop below stops at the end tag carrying this local name.
		String localName = reader.getLocalName();
		// Attributes are read before the empty check; readAttributes moves the reader back to the
		// element so isEmptyElement reports on the element itself.
		readAttributes(reader);
		// A self-closing section has no end tag to stop at, so reading further would run into
		// content that follows it.
		if (reader.isEmptyElement())
			return;
		// after a skip the reader already stands on the next node, so it is read again only at the end of input
		boolean skipped = false;
		// Ends at this section's end tag, or when read returns false at end of input.
		while ((skipped && !reader.isEof() || reader.read())
			&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getLocalName(), localName)))
		{
			skipped = false;
			// Text, whitespace and other non-element nodes inside the section are ignored.
			if (reader.getNodeType() != XmlNodeKind.Element)
				continue;
			// Children are matched by local name only, so the prefix is not checked; names at 37
			// and above, or not in the table, fall to default.
			switch (elementIndex.indexOf(reader.getLocalName()))
			{
				// A second source element replaces the first here rather than raising an error.
				case 0 :
					source = new AnimationChildNode("section-source", new SectionSource(reader));							break;
				case 1 :
					source = new AnimationChildNode("dde-source", new OdfDdeSource(reader));							break;
				case 2 :
					children.addItem(new AnimationChildNode("h", new HeadingElement(reader)));							break;
				case 3 :
					children.addItem(new AnimationChildNode("p", new ParagraphElement(reader)));							break;
				case 4 :
					children.addItem(new AnimationChildNode("list", new ListElement(reader)));							break;
				case 5 :
					children.addItem(new AnimationChildNode("numbered-paragraph", new NumberedParagraphElement(reader)));							break;
				case 6 :
					children.addItem(new AnimationChildNode("table", new TableElement(reader)));							break;
				case 7 :
					children.addItem(new AnimationChildNode("a", new DrawFrameElement(reader)));							break;
				case 8 :
					children.addItem(new AnimationChildNode("section", new SectionElement(reader)));							break;
				case 9 :
					children.addItem(new AnimationChildNode("soft-page-break", new EmptyElement3(reader)));							break;
				case 10 :
					children.addItem(new AnimationChildNode("table-of-content", new TableOfContent(reader)));							break;
				case 11 :
					children.addItem(new AnimationChildNode("illustration-index", new TableOfContentsSource(reader)));							break;
				case 12 :
					children.addItem(new AnimationChildNode("table-index", new TableIndexSource(reader)));							break;
				case 13 :
					children.addItem(new AnimationChildNode("object-index", new IndexElement(reader)));							break;
				case 14 :
					children.addItem(new AnimationChildNode("user-index", new UserIndex(reader)));							break;
				case 15 :
					children.addItem(new AnimationChildNode("alphabetical-index", new AlphabeticalIndexSourceElement(reader)));							break;
				case 16 :
					children.addItem(new AnimationChildNode("bibliography", new Bibliography(reader)));							break;
				case 17 :
					children.addItem(new AnimationChildNode("rect", new RectElementData(reader)));							break;
				case 18 :
					children.addItem(new AnimationChildNode("line", new LineElement(reader)));							break;
				case 19 :
					children.addItem(new AnimationChildNode("polyline", new PolylineElement2(reader)));							break;
				case 20 :
					children.addItem(new AnimationChildNode("polygon", new PolygonElement(reader)));							break;
				case 21 :
					children.addItem(new AnimationChildNode("regular-polygon", new RegularPolygonElement(reader)));							break;
				case 22 :
					children.addItem(new AnimationChildNode("path", new DrawPathElement(reader)));							break;
				case 23 :
					children.addItem(new AnimationChildNode("circle", new CircleElement(reader)));							break;
				case 24 :
					children.addItem(new AnimationChildNode("ellipse", new OdfEllipseElementData(reader)));							break;
				case 25 :
					children.addItem(new AnimationChildNode("g", new GroupElement(reader)));							break;
				case 26 :
					children.addItem(new AnimationChildNode("page-thumbnail", new DrawShapeAttributes(reader)));							break;
				case 27 :
					children.addItem(new AnimationChildNode("frame", new OdfFrameElement2(reader)));							break;
				case 28 :
					children.addItem(new AnimationChildNode("measure", new MeasureElementData(reader)));							break;
				case 29 :
					children.addItem(new AnimationChildNode("caption", new CaptionElement(reader)));							break;
				case 30 :
					children.addItem(new AnimationChildNode("connector", new OdfConnectorElement(reader)));							break;
				case 31 :
					children.addItem(new AnimationChildNode("control", new DrawControlElement(reader)));							break;
				case 32 :
					children.addItem(new AnimationChildNode("scene", new SceneElement(reader)));							break;
				case 33 :
					children.addItem(new AnimationChildNode("custom-shape", new CustomShapeElementData(reader)));							break;
				// The three change markers share one value type; the stored name is what keeps
				// them apart when written.
				case 34 :
					children.addItem(new AnimationChildNode("change", new ChangeIdElement(reader)));							break;
				case 35 :
					children.addItem(new AnimationChildNode("change-start", new ChangeIdElement(reader)));							break;
				case 36 :
					children.addItem(new AnimationChildNode("change-end", new ChangeIdElement(reader)));							break;
				// Unknown elements are dropped together with everything inside them.
				default :							reader.skip();
					skipped = true;
					break;
			}
		}
	}

	/**
	 * Factory path for the source: creates an empty source of the named kind and stores it. Throws
	 * if a source is already present, and throws for any name other than section-source or
	 * dde-source, e.g. "p" at index 3.
	 */
	private AnimationChildNode addSource(String localName)
	{
		if (source != null)
			throw new com.aspose.slides.exceptions.Exception("Source already is initialized.");
		switch (elementIndex.indexOf(localName))
		{
			case 0 :
				source = new AnimationChildNode("section-source", new SectionSource());				break;
			case 1 :
				source = new AnimationChildNode("dde-source", new OdfDdeSource());				break;
			default :
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", localName));
		}
		return source;
	}

	/**
	 * Factory path for content: creates an empty child for any name at positions 2-36, appends it
	 * and returns it, so successive calls build content in call order. Source and attribute names
	 * throw; "section-source" at index 0 reaches default.
	 */
	private AnimationChildNode createContentElement(String localName)
	{
		AnimationChildNode element;
		switch (elementIndex.indexOf(localName))
		{
			case 2 :
				element = new AnimationChildNode("h", new HeadingElement());				break;
			case 3 :
				element = new AnimationChildNode("p", new ParagraphElement());				break;
			case 4 :
				element = new AnimationChildNode("list", new ListElement());				break;
			case 5 :
				element = new AnimationChildNode("numbered-paragraph", new NumberedParagraphElement());				break;
			case 6 :
				element = new AnimationChildNode("table", new TableElement());				break;
			case 7 :
				element = new AnimationChildNode("a", new DrawFrameElement());				break;
			case 8 :
				element = new AnimationChildNode("section", new SectionElement());				break;
			case 9 :
				element = new AnimationChildNode("soft-page-break", new EmptyElement3());				break;
			case 10 :
				element = new AnimationChildNode("table-of-content", new TableOfContent());				break;
			case 11 :
				element = new AnimationChildNode("illustration-index", new TableOfContentsSource());				break;
			case 12 :
				element = new AnimationChildNode("table-index", new TableIndexSource());				break;
			case 13 :
				element = new AnimationChildNode("object-index", new IndexElement());				break;
			case 14 :
				element = new AnimationChildNode("user-index", new UserIndex());				break;
			case 15 :
				element = new AnimationChildNode("alphabetical-index", new AlphabeticalIndexSourceElement());				break;
			case 16 :
				element = new AnimationChildNode("bibliography", new Bibliography());				break;
			case 17 :
				element = new AnimationChildNode("rect", new RectElementData());				break;
			case 18 :
				element = new AnimationChildNode("line", new LineElement());				break;
			case 19 :
				element = new AnimationChildNode("polyline", new PolylineElement2());				break;
			case 20 :
				element = new AnimationChildNode("polygon", new PolygonElement());				break;
			case 21 :
				element = new AnimationChildNode("regular-polygon", new RegularPolygonElement());				break;
			case 22 :
				element = new AnimationChildNode("path", new DrawPathElement());				break;
			case 23 :
				element = new AnimationChildNode("circle", new CircleElement());				break;
			case 24 :
				element = new AnimationChildNode("ellipse", new OdfEllipseElementData());				break;
			case 25 :
				element = new AnimationChildNode("g", new GroupElement());				break;
			case 26 :
				element = new AnimationChildNode("page-thumbnail", new DrawShapeAttributes());				break;
			case 27 :
				element = new AnimationChildNode("frame", new OdfFrameElement2());				break;
			case 28 :
				element = new AnimationChildNode("measure", new MeasureElementData());				break;
			case 29 :
				element = new AnimationChildNode("caption", new CaptionElement());				break;
			case 30 :
				element = new AnimationChildNode("connector", new OdfConnectorElement());				break;
			case 31 :
				element = new AnimationChildNode("control", new DrawControlElement());				break;
			case 32 :
				element = new AnimationChildNode("scene", new SceneElement());				break;
			case 33 :
				element = new AnimationChildNode("custom-shape", new CustomShapeElementData());				break;
			case 34 :
				element = new AnimationChildNode("change", new ChangeIdElement());				break;
			case 35 :
				element = new AnimationChildNode("change-start", new ChangeIdElement());				break;
			case 36 :
				element = new AnimationChildNode("change-end", new ChangeIdElement());				break;
			default :
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", localName));
		}
		// Appended here, so the caller only has to fill in the returned node's value.
		children.addItem(element);
		return element;
	}

	/**
	 * Looks each attribute up first by its qualified name as written, e.g. "text:name" gives 38;
	 * on a miss the name from resolveName is tried against the same table. Unmatched attributes
	 * are ignored, and a repeated attribute keeps its last value.
	 */
	private void readAttributes(XmlReader reader)
	{
		for (;reader.moveToNextAttribute(); )
		{
			// Namespace declarations are not section attributes.
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			switch (elementIndex.indexOf(reader.getName()))
			{
				case 37 :
					styleName = reader.getValue();
					break;
				case 38 :
					name = reader.getValue();
					break;
				case 39 :
					protectedFlag = parseBoolean(reader.getValue());
					break;
				case 40 :
					protectionKey = reader.getValue();
					break;
				case 41 :
					display = DisplayMode.parseDisplayMode(reader.getValue());
					break;
				case 42 :
					condition = reader.getValue();
					break;
				// Only positions 37-42 of the retried name set a field; anything else is ignored.
				default :
					switch (elementIndex.indexOf(resolveName(reader)))
					{
						case 37 :
							styleName = reader.getValue();
							break;
						case 38 :
							name = reader.getValue();
							break;
						case 39 :
							protectedFlag = parseBoolean(reader.getValue());
							break;
						case 40 :
							protectionKey = reader.getValue();
							break;
						case 41 :
							display = DisplayMode.parseDisplayMode(reader.getValue());
							break;
						case 42 :
							condition = reader.getValue();
							break;
					}					break;
			}
		}
		// Returns from the last attribute to the element node, which the empty check and read loop
		// in parseContent rely on.
		reader.moveToElement();
	}

	/**
	 * Set in initDelegates; wraps addSource.
	 */
	private AnimationChildNode.NamedValueFactory sourceFactory;

	/**
	 * Set in initDelegates; wraps createContentElement.
	 */
	private AnimationChildNode.NamedValueFactory contentFactory;

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter xw, String elementName)
	{
		// Uses the caller's prefix and name, so the same object is written under whatever name its
		// parent passes.
		xw.writeStartElement(prefix, elementName, null);
		if (styleName != null)
			xw.writeUriAttribute("text:style-name", styleName);
		// Written without a null check, unlike the other attributes.
		xw.writeUriAttribute("text:name", name);
		if (protectedFlag != -1)
			xw.writeUriAttribute("text:protected", protectedFlag == 1 ? "true" : "false");
		if (protectionKey != null)
			xw.writeUriAttribute("text:protection-key", protectionKey);
		if (display != 0)
			xw.writeUriAttribute("text:display", DisplayMode.formatDisplayMode(display));
		if (condition != null)
			xw.writeUriAttribute("text:condition", condition);
		// The source goes before any content child; section-source uses the text prefix and
		// dde-source the office prefix.
		if (source != null)
		{
			switch (elementIndex.indexOf(source.getName()))
			{
				case 0 :
					((SectionSource)source.getValue()).writeContent("text", xw, source.getName());
					break;
				case 1 :
					((OdfDdeSource)source.getValue()).writeContent("office", xw, source.getName());
					break;
			}
		}
		// Children are written in list order, each under a prefix chosen by its name: text for
		// text-level elements, table for tables, draw for shapes and frames, dr3d for scenes.
		List.Enumerator<AnimationChildNode> tempEnum = children.iterator();
		try
		{
			AnimationChildNode current;
			while (tempEnum.hasNext())
			{
				current = tempEnum.next();
				// A node whose name is outside 2-36 matches no case and is left out of the output.
				switch (elementIndex.indexOf(current.getName()))
				{
					case 2 :
						((HeadingElement)current.getValue()).writeContent("text", xw, current.getName());
						break;
					case 3 :
						((ParagraphElement)current.getValue()).writeContent("text", xw, current.getName());
						break;
					case 4 :
						((ListElement)current.getValue()).writeContent("text", xw, current.getName());
						break;
					case 5 :
						((NumberedParagraphElement)current.getValue()).writeContent("text", xw, current.getName());
						break;
					case 6 :
						((TableElement)current.getValue()).writeContent("table", xw, current.getName());
						break;
					case 7 :
						((DrawFrameElement)current.getValue()).writeContent("draw", xw, current.getName());
						break;
					case 8 :
						((SectionElement)current.getValue()).writeContent("text", xw, current.getName());
						break;
					case 9 :
						((EmptyElement3)current.getValue()).writeContent("text", xw, current.getName());
						break;
					case 10 :
						((TableOfContent)current.getValue()).writeContent("text", xw, current.getName());
						break;
					case 11 :
						((TableOfContentsSource)current.getValue()).writeContent("text", xw, current.getName());
						break;
					case 12 :
						((TableIndexSource)current.getValue()).writeContent("text", xw, current.getName());
						break;
					case 13 :
						((IndexElement)current.getValue()).writeContent("text", xw, current.getName());
						break;
					case 14 :
						((UserIndex)current.getValue()).writeContent("text", xw, current.getName());
						break;
					case 15 :
						((AlphabeticalIndexSourceElement)current.getValue()).writeContent("text", xw, current.getName());
						break;
					case 16 :
						((Bibliography)current.getValue()).writeContent("text", xw, current.getName());
						break;
					case 17 :
						((RectElementData)current.getValue()).writeContent("draw", xw, current.getName());
						break;
					case 18 :
						((LineElement)current.getValue()).writeContent("draw", xw, current.getName());
						break;
					case 19 :
						((PolylineElement2)current.getValue()).writeContent("draw", xw, current.getName());
						break;
					case 20 :
						((PolygonElement)current.getValue()).writeContent("draw", xw, current.getName());
						break;
					case 21 :
						((RegularPolygonElement)current.getValue()).writeContent("draw", xw, current.getName());
						break;
					case 22 :
						((DrawPathElement)current.getValue()).writeContent("draw", xw, current.getName());
						break;
					case 23 :
						((CircleElement)current.getValue()).writeContent("draw", xw, current.getName());
						break;
					case 24 :
						((OdfEllipseElementData)current.getValue()).writeContent("draw", xw, current.getName());
						break;
					case 25 :
						((GroupElement)current.getValue()).writeContent("draw", xw, current.getName());
						break;
					case 26 :
						((DrawShapeAttributes)current.getValue()).writeContent("draw", xw, current.getName());
						break;
					case 27 :
						((OdfFrameElement2)current.getValue()).writeContent("draw", xw, current.getName());
						break;
					case 28 :
						((MeasureElementData)current.getValue()).writeContent("draw", xw, current.getName());
						break;
					case 29 :
						((CaptionElement)current.getValue()).writeContent("draw", xw, current.getName());
						break;
					case 30 :
						((OdfConnectorElement)current.getValue()).writeContent("draw", xw, current.getName());
						break;
					case 31 :
						((DrawControlElement)current.getValue()).writeContent("draw", xw, current.getName());
						break;
					case 32 :
						((SceneElement)current.getValue()).writeContent("dr3d", xw, current.getName());
						break;
					case 33 :
						((CustomShapeElementData)current.getValue()).writeContent("draw", xw, current.getName());
						break;
					case 34 :
						((ChangeIdElement)current.getValue()).writeContent("text", xw, current.getName());
						break;
					case 35 :
						((ChangeIdElement)current.getValue()).writeContent("text", xw, current.getName());
						break;
					case 36 :
						((ChangeIdElement)current.getValue()).writeContent("text", xw, current.getName());
						break;
				}
			}
		}
		finally
		{
			// Runs even when a child's writeContent throws; dispose is only called if the
			// enumerator implements IDisposable.
			if (TypeHelper.isInstance(tempEnum, IDisposable.class))
				tempEnum.dispose();
		}
		// Closes the element after the source and all children.
		xw.writeEndElement();
	}
}
