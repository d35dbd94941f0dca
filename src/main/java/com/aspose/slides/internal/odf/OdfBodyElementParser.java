/*
 * Parses a body-content XML element into an ordered list of named child nodes and writes them back
 * out in the same order. The static name list fixes an index for each recognised child element,
 * and parseContent, addElement and writeContent all switch on that index, so the list and the
 * three switches must stay aligned. parseContent builds each known child from the reader and
 * stores it with its local element name, and it skips elements it does not know. writeContent
 * emits a wrapper element, then each child with a namespace prefix chosen per case, and then
 * closes the wrapper. The children list is created only in resetFields, so that hook must run
 * before any child is added.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class OdfBodyElementParser extends ElementBase
{
	/**
	 * Index order is the contract: position 0 is "h" and position 35 is "index-title", and every
	 * switch below uses these positions, so inserting or reordering a name shifts each case after
	 * it. The names are local names without a prefix, and the write side supplies the prefix for
	 * each case.
	 */
	private static final NameIndex elementNames = new NameIndex("h", "p", "list", "numbered-paragraph", "table", "a",
			"section", "soft-page-break", "table-of-content", "illustration-index", "table-index", "object-index",
			"user-index", "alphabetical-index", "bibliography", "rect", "line", "polyline", "polygon", "regular-polygon",
			"path", "circle", "ellipse", "g", "page-thumbnail", "frame", "measure", "caption", "connector", "control",
			"scene", "custom-shape", "change", "change-start", "change-end", "index-title");

	/**
	 * Builds an instance without reader input through the base init() hook, so content can only
	 * arrive later through addElement.
	 */
	public OdfBodyElementParser()
	{
		init();
	}

	/**
	 * Builds an instance from the element at the reader's current position by delegating to the
	 * base parseElement.
	 */
	public OdfBodyElementParser(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Child nodes in document order, each pairing a local element name with its parsed object;
	 * writeContent replays them in this order. The field stays null until resetFields assigns it.
	 */
	private List<AnimationChildNode> children;

	/**
	 * Factory whose create(name) forwards to addElement; it is assigned in initDelegates.
	 */
	private AnimationChildNode.NamedValueFactory elementFactory;

	/**
	 * Creates a blank child for a local name, appends it to children and returns it, so the caller
	 * fills in a node that already has its place in the output order. Example: "rect" gives index
	 * 15, and a new RectElementData is wrapped under the name "rect". The names "change",
	 * "change-start" and "change-end" share ChangeElement and differ only in the stored name,
	 * which writeContent later uses as the output element name.
	 */
	private AnimationChildNode addElement(String name)
	{
		AnimationChildNode namedValue;
		switch (elementNames.indexOf(name))
		{
			case 0:
				namedValue = new AnimationChildNode("h", new HeadingElement());
				break;
			case 1:
				namedValue = new AnimationChildNode("p", new ParagraphElement());
				break;
			case 2:
				namedValue = new AnimationChildNode("list", new ListElement());
				break;
			case 3:
				namedValue = new AnimationChildNode("numbered-paragraph", new NumberedParagraphElement());
				break;
			case 4:
				namedValue = new AnimationChildNode("table", new TableElement());
				break;
			case 5:
				namedValue = new AnimationChildNode("a", new DrawFrameElement());
				break;
			case 6:
				namedValue = new AnimationChildNode("section", new SectionElement());
				break;
			case 7:
				namedValue = new AnimationChildNode("soft-page-break", new EmptyElement3());
				break;
			case 8:
				namedValue = new AnimationChildNode("table-of-content", new TableOfContent());
				break;
			case 9:
				namedValue = new AnimationChildNode("illustration-index", new TableOfContentsSource());
				break;
			case 10:
				namedValue = new AnimationChildNode("table-index", new TableIndexSource());
				break;
			case 11:
				namedValue = new AnimationChildNode("object-index", new IndexElement());
				break;
			case 12:
				namedValue = new AnimationChildNode("user-index", new UserIndex());
				break;
			case 13:
				namedValue = new AnimationChildNode("alphabetical-index", new AlphabeticalIndexSourceElement());
				break;
			case 14:
				namedValue = new AnimationChildNode("bibliography", new Bibliography());
				break;
			case 15:
				namedValue = new AnimationChildNode("rect", new RectElementData());
				break;
			case 16:
				namedValue = new AnimationChildNode("line", new LineElement());
				break;
			case 17:
				namedValue = new AnimationChildNode("polyline", new PolylineElement2());
				break;
			case 18:
				namedValue = new AnimationChildNode("polygon", new PolygonElement());
				break;
			case 19:
				namedValue = new AnimationChildNode("regular-polygon", new RegularPolygonElement());
				break;
			case 20:
				namedValue = new AnimationChildNode("path", new DrawPathElement());
				break;
			case 21:
				namedValue = new AnimationChildNode("circle", new CircleElement());
				break;
			case 22:
				namedValue = new AnimationChildNode("ellipse", new OdfEllipseElementData());
				break;
			case 23:
				namedValue = new AnimationChildNode("g", new GroupElement());
				break;
			case 24:
				namedValue = new AnimationChildNode("page-thumbnail", new DrawShapeAttributes());
				break;
			case 25:
				namedValue = new AnimationChildNode("frame", new OdfFrameElement2());
				break;
			case 26:
				namedValue = new AnimationChildNode("measure", new MeasureElementData());
				break;
			case 27:
				namedValue = new AnimationChildNode("caption", new CaptionElement());
				break;
			case 28:
				namedValue = new AnimationChildNode("connector", new OdfConnectorElement());
				break;
			case 29:
				namedValue = new AnimationChildNode("control", new DrawControlElement());
				break;
			case 30:
				namedValue = new AnimationChildNode("scene", new SceneElement());
				break;
			case 31:
				namedValue = new AnimationChildNode("custom-shape", new CustomShapeElementData());
				break;
			case 32:
				namedValue = new AnimationChildNode("change", new ChangeElement());
				break;
			case 33:
				namedValue = new AnimationChildNode("change-start", new ChangeElement());
				break;
			case 34:
				namedValue = new AnimationChildNode("change-end", new ChangeElement());
				break;
			case 35:
				namedValue = new AnimationChildNode("index-title", new IndexTitleElement());
				break;
			default:
				// A name that is not in the list raises an exception here, whereas parseContent
				// silently skips unknown elements.
				throw new Exception(StringUtil.concat("Wrong element: ", name));
		}

		// The node is appended before it is returned, so it is written even if the caller never
		// fills it in.
		children.addItem(namedValue);
		return namedValue;
	}

	/**
	 * No attributes are read for this element and the reader is not moved; writeContent likewise
	 * writes no attributes on the wrapper.
	 */
	private void readAttributes(XmlReader reader)
	{
	}

	@Override
	protected void resetFields()
	{
		// A fresh list each time, so a reset discards every child that was parsed or added before.
		children = new List<AnimationChildNode>();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		// The local name is captured before any child is read so the loop can recognise the
		// matching end tag.
		String endName = reader.getLocalName();
		readAttributes(reader);

		// A self-closing element has no end tag to wait for, and looping would read past it, so
		// the method returns with children left empty.
		if (reader.isEmptyElement())
			return;

		// after skip() the reader already stands on the next node, so no read() is needed then
		for (boolean skipRead = false; (skipRead && !reader.isEOF()) || reader.read(); )
		{
			// Cleared at the start of each pass, so only the pass right after skip() avoids
			// read(); if skip() left the reader at EOF, the condition falls through to read(),
			// which then ends the loop.
			skipRead = false;
			// Stops at the end tag whose local name matches the one captured on entry, leaving the
			// reader on that end tag.
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), endName))
				return;
			// Text, whitespace, comments and other non-element nodes between children are ignored.
			if (reader.getNodeType() != XmlNodeKind.Element)
				continue;

			// Each known child is parsed by its type's constructor, which receives the reader on
			// the child's start tag, and is then stored under its local name. Example: a <text:p>
			// start tag has local name "p", so it takes index 1 and becomes a ParagraphElement
			// stored as "p".
			switch (elementNames.indexOf(reader.getLocalName()))
			{
				case 0:
					HeadingElement heading = new HeadingElement(reader);
					children.addItem(new AnimationChildNode("h", heading));
					break;
				case 1:
					ParagraphElement paragraph = new ParagraphElement(reader);
					children.addItem(new AnimationChildNode("p", paragraph));
					break;
				case 2:
					ListElement list = new ListElement(reader);
					children.addItem(new AnimationChildNode("list", list));
					break;
				case 3:
					NumberedParagraphElement numberedParagraph = new NumberedParagraphElement(reader);
					children.addItem(new AnimationChildNode("numbered-paragraph", numberedParagraph));
					break;
				case 4:
					TableElement table = new TableElement(reader);
					children.addItem(new AnimationChildNode("table", table));
					break;
				case 5:
					DrawFrameElement link = new DrawFrameElement(reader);
					children.addItem(new AnimationChildNode("a", link));
					break;
				case 6:
					SectionElement section = new SectionElement(reader);
					children.addItem(new AnimationChildNode("section", section));
					break;
				case 7:
					EmptyElement3 softPageBreak = new EmptyElement3(reader);
					children.addItem(new AnimationChildNode("soft-page-break", softPageBreak));
					break;
				case 8:
					TableOfContent tableOfContent = new TableOfContent(reader);
					children.addItem(new AnimationChildNode("table-of-content", tableOfContent));
					break;
				case 9:
					TableOfContentsSource illustrationIndex = new TableOfContentsSource(reader);
					children.addItem(new AnimationChildNode("illustration-index", illustrationIndex));
					break;
				case 10:
					TableIndexSource tableIndex = new TableIndexSource(reader);
					children.addItem(new AnimationChildNode("table-index", tableIndex));
					break;
				case 11:
					IndexElement objectIndex = new IndexElement(reader);
					children.addItem(new AnimationChildNode("object-index", objectIndex));
					break;
				case 12:
					UserIndex userIndex = new UserIndex(reader);
					children.addItem(new AnimationChildNode("user-index", userIndex));
					break;
				case 13:
					AlphabeticalIndexSourceElement alphabeticalIndex = new AlphabeticalIndexSourceElement(reader);
					children.addItem(new AnimationChildNode("alphabetical-index", alphabeticalIndex));
					break;
				case 14:
					Bibliography bibliography = new Bibliography(reader);
					children.addItem(new AnimationChildNode("bibliography", bibliography));
					break;
				case 15:
					RectElementData rect = new RectElementData(reader);
					children.addItem(new AnimationChildNode("rect", rect));
					break;
				case 16:
					LineElement line = new LineElement(reader);
					children.addItem(new AnimationChildNode("line", line));
					break;
				case 17:
					PolylineElement2 polyline = new PolylineElement2(reader);
					children.addItem(new AnimationChildNode("polyline", polyline));
					break;
				case 18:
					PolygonElement polygon = new PolygonElement(reader);
					children.addItem(new AnimationChildNode("polygon", polygon));
					break;
				case 19:
					RegularPolygonElement regularPolygon = new RegularPolygonElement(reader);
					children.addItem(new AnimationChildNode("regular-polygon", regularPolygon));
					break;
				case 20:
					DrawPathElement path = new DrawPathElement(reader);
					children.addItem(new AnimationChildNode("path", path));
					break;
				case 21:
					CircleElement circle = new CircleElement(reader);
					children.addItem(new AnimationChildNode("circle", circle));
					break;
				case 22:
					OdfEllipseElementData ellipse = new OdfEllipseElementData(reader);
					children.addItem(new AnimationChildNode("ellipse", ellipse));
					break;
				case 23:
					GroupElement group = new GroupElement(reader);
					children.addItem(new AnimationChildNode("g", group));
					break;
				case 24:
					DrawShapeAttributes pageThumbnail = new DrawShapeAttributes(reader);
					children.addItem(new AnimationChildNode("page-thumbnail", pageThumbnail));
					break;
				case 25:
					OdfFrameElement2 frame = new OdfFrameElement2(reader);
					children.addItem(new AnimationChildNode("frame", frame));
					break;
				case 26:
					MeasureElementData measure = new MeasureElementData(reader);
					children.addItem(new AnimationChildNode("measure", measure));
					break;
				case 27:
					CaptionElement caption = new CaptionElement(reader);
					children.addItem(new AnimationChildNode("caption", caption));
					break;
				case 28:
					OdfConnectorElement connector = new OdfConnectorElement(reader);
					children.addItem(new AnimationChildNode("connector", connector));
					break;
				case 29:
					DrawControlElement control = new DrawControlElement(reader);
					children.addItem(new AnimationChildNode("control", control));
					break;
				case 30:
					SceneElement scene = new SceneElement(reader);
					children.addItem(new AnimationChildNode("scene", scene));
					break;
				case 31:
					CustomShapeElementData customShape = new CustomShapeElementData(reader);
					children.addItem(new AnimationChildNode("custom-shape", customShape));
					break;
				case 32:
					// The three change names share one parser type, and only the stored name keeps
					// them apart when they are written.
					ChangeElement changeElement = new ChangeElement(reader);
					children.addItem(new AnimationChildNode("change", changeElement));
					break;
				case 33:
					ChangeElement changeElement2 = new ChangeElement(reader);
					children.addItem(new AnimationChildNode("change-start", changeElement2));
					break;
				case 34:
					ChangeElement changeElement3 = new ChangeElement(reader);
					children.addItem(new AnimationChildNode("change-end", changeElement3));
					break;
				case 35:
					IndexTitleElement indexTitle = new IndexTitleElement(reader);
					children.addItem(new AnimationChildNode("index-title", indexTitle));
					break;
				default:
					// Unknown elements are dropped together with their subtree and never enter
					// children, so they do not survive a round trip through writeContent.
					reader.skip();
					// skip() has already moved to the node after the skipped element, so the next
					// pass must examine that node without reading again.
					skipRead = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		// The wrapper takes the caller's prefix and name and gets no attributes; null is passed as
		// the namespace argument.
		writer.writeStartElement(prefix, name, null);

		// The iterator follows insertion order, so parse order or addElement call order becomes
		// output order.
		List.Enumerator<AnimationChildNode> tempIterator = children.iterator();

		try
		{
			while (tempIterator.hasNext())
			{
				AnimationChildNode namedValue = tempIterator.next();
				// Dispatch goes by the stored name, not the runtime type, and each cast relies on
				// the name-to-type pairing made in addElement and parseContent; changing a type in
				// one switch needs the same change in the other two, or the cast fails.
				switch (elementNames.indexOf(namedValue.getName()))
				{
					// Headings, paragraphs, lists, sections, indexes, tracked changes and index
					// titles are written under the "text" prefix, tables under "table", shapes,
					// frames and "a" under "draw", and "scene" alone under "dr3d".
					case 0:
						((HeadingElement) namedValue.getValue()).writeContent("text", writer, namedValue.getName());
						break;
					case 1:
						((ParagraphElement) namedValue.getValue()).writeContent("text", writer, namedValue.getName());
						break;
					case 2:
						((ListElement) namedValue.getValue()).writeContent("text", writer, namedValue.getName());
						break;
					case 3:
						((NumberedParagraphElement) namedValue.getValue()).writeContent("text", writer, namedValue.getName());
						break;
					case 4:
						((TableElement) namedValue.getValue()).writeContent("table", writer, namedValue.getName());
						break;
					case 5:
						((DrawFrameElement) namedValue.getValue()).writeContent("draw", writer, namedValue.getName());
						break;
					case 6:
						((SectionElement) namedValue.getValue()).writeContent("text", writer, namedValue.getName());
						break;
					case 7:
						((EmptyElement3) namedValue.getValue()).writeContent("text", writer, namedValue.getName());
						break;
					case 8:
						((TableOfContent) namedValue.getValue()).writeContent("text", writer, namedValue.getName());
						break;
					case 9:
						((TableOfContentsSource) namedValue.getValue()).writeContent("text", writer, namedValue.getName());
						break;
					case 10:
						((TableIndexSource) namedValue.getValue()).writeContent("text", writer, namedValue.getName());
						break;
					case 11:
						((IndexElement) namedValue.getValue()).writeContent("text", writer, namedValue.getName());
						break;
					case 12:
						((UserIndex) namedValue.getValue()).writeContent("text", writer, namedValue.getName());
						break;
					case 13:
						((AlphabeticalIndexSourceElement) namedValue.getValue()).writeContent("text", writer,
								namedValue.getName());
						break;
					case 14:
						((Bibliography) namedValue.getValue()).writeContent("text", writer, namedValue.getName());
						break;
					case 15:
						((RectElementData) namedValue.getValue()).writeContent("draw", writer, namedValue.getName());
						break;
					case 16:
						((LineElement) namedValue.getValue()).writeContent("draw", writer, namedValue.getName());
						break;
					case 17:
						((PolylineElement2) namedValue.getValue()).writeContent("draw", writer, namedValue.getName());
						break;
					case 18:
						((PolygonElement) namedValue.getValue()).writeContent("draw", writer, namedValue.getName());
						break;
					case 19:
						((RegularPolygonElement) namedValue.getValue()).writeContent("draw", writer, namedValue.getName());
						break;
					case 20:
						((DrawPathElement) namedValue.getValue()).writeContent("draw", writer, namedValue.getName());
						break;
					case 21:
						((CircleElement) namedValue.getValue()).writeContent("draw", writer, namedValue.getName());
						break;
					case 22:
						((OdfEllipseElementData) namedValue.getValue()).writeContent("draw", writer, namedValue.getName());
						break;
					case 23:
						((GroupElement) namedValue.getValue()).writeContent("draw", writer, namedValue.getName());
						break;
					case 24:
						((DrawShapeAttributes) namedValue.getValue()).writeContent("draw", writer, namedValue.getName());
						break;
					case 25:
						((OdfFrameElement2) namedValue.getValue()).writeContent("draw", writer, namedValue.getName());
						break;
					case 26:
						((MeasureElementData) namedValue.getValue()).writeContent("draw", writer, namedValue.getName());
						break;
					case 27:
						((CaptionElement) namedValue.getValue()).writeContent("draw", writer, namedValue.getName());
						break;
					case 28:
						((OdfConnectorElement) namedValue.getValue()).writeContent("draw", writer, namedValue.getName());
						break;
					case 29:
						((DrawControlElement) namedValue.getValue()).writeContent("draw", writer, namedValue.getName());
						break;
					case 30:
						((SceneElement) namedValue.getValue()).writeContent("dr3d", writer, namedValue.getName());
						break;
					case 31:
						((CustomShapeElementData) namedValue.getValue()).writeContent("draw", writer, namedValue.getName());
						break;
					case 32:
						((ChangeElement) namedValue.getValue()).writeContent("text", writer, namedValue.getName());
						break;
					case 33:
						((ChangeElement) namedValue.getValue()).writeContent("text", writer, namedValue.getName());
						break;
					case 34:
						((ChangeElement) namedValue.getValue()).writeContent("text", writer, namedValue.getName());
						break;
					case 35:
						((IndexTitleElement) namedValue.getValue()).writeContent("text", writer, namedValue.getName());
						break;
				}
			}
		}
		finally
		{
			// The iterator is disposed only when it implements IDisposable, and the finally block
			// releases it even if a child's writeContent throws.
			if (TypeHelper.isInstance(tempIterator, IDisposable.class))
				tempIterator.dispose();
		}

		// The wrapper is closed after the loop, so every child is nested inside it.
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
		// The anonymous factory routes create(name) to addElement, so nodes made through it join
		// children in call order, and unknown names raise the same exception.
		elementFactory = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String name)
			{
				return OdfBodyElementParser.this.addElement(name);
			}

			@Override
			public String getDelegateId()
			{
				// Fixed identifier string reported for this delegate.
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexBodyElementData.AddIndexContentMainItemsInternal(System.String)";
			}
		};
	}
}
