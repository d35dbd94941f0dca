/*
 * Reads and writes an element whose first child is a change-info record and whose other children
 * are a mixed run of text blocks, indexes, drawing shapes and change marks. Parsing walks the
 * reader's children, stores a change-info child in officeElement and appends every other
 * recognised child to elements as a name-tagged node, keeping document order. Writing emits the
 * element, then officeElement as office:change-info, then each stored node in list order under a
 * namespace prefix chosen from its name. createElement, reached through elementFactory, builds
 * empty nodes into the same list, so nodes added that way are written too.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeCheck;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ChangeInfoElement extends ElementBase
{
	// Fields
	private OdfCoreProperties officeElement;
	/**
	 * Set up in initDelegates; each create call goes to createElement, so it also appends the new
	 * node to elements.
	 */
	private AnimationChildNode.NamedValueFactory elementFactory;
	/**
	 * Children other than change-info, in document or creation order; each node's name selects
	 * both the cast and the prefix used when writing.
	 */
	private List<AnimationChildNode> elements;
	// Static fields
	private static final NameIndex elementNameIndex = new NameIndex("change-info", "h", "p", "list", "numbered-paragraph", "table", "a", "section", "soft-page-break", "table-of-content", "illustration-index", "table-index", "object-index", "user-index", "alphabetical-index", "bibliography", "rect", "line", "polyline", "polygon", "regular-polygon", "path", "circle", "ellipse", "g", "page-thumbnail", "frame", "measure", "caption", "connector", "control", "scene", "custom-shape", "change", "change-start", "change-end");
	// Constructors
	public ChangeInfoElement()
	{
		init();
	}
	public ChangeInfoElement(XmlReader reader)
	{
		// Builds the instance from the element the reader is positioned on instead of from
		// defaults.
		parseElement(reader);
	}
	// Private methods
	private AnimationChildNode createElement(String name)
	{
		AnimationChildNode value;
		NameIndex nameIndex = elementNameIndex;
		// The name's position in elementNameIndex selects the element type; for example "circle"
		// is at 22 and yields a node holding a new CircleElement. Index 0, "change-info", has no
		// case here and throws like any unlisted name, because that child is kept in officeElement
		// and not in the list.
		switch (nameIndex.indexOf(name))
		{

			case 1:
				value = new AnimationChildNode("h", new HeadingElement());
				break;

			case 2:
				value = new AnimationChildNode("p", new ParagraphElement());
				break;

			case 3:
				value = new AnimationChildNode("list", new ListElement());
				break;

			case 4:
				value = new AnimationChildNode("numbered-paragraph", new NumberedParagraphElement());
				break;

			case 5:
				value = new AnimationChildNode("table", new TableElement());
				break;

			case 6:
				value = new AnimationChildNode("a", new DrawFrameElement());
				break;

			case 7:
				value = new AnimationChildNode("section", new SectionElement());
				break;

			case 8:
				value = new AnimationChildNode("soft-page-break", new EmptyElement3());
				break;

			case 9:
				value = new AnimationChildNode("table-of-content", new TableOfContent());
				break;

			case 10:
				value = new AnimationChildNode("illustration-index", new TableOfContentsSource());
				break;

			case 11:
				value = new AnimationChildNode("table-index", new TableIndexSource());
				break;

			case 12:
				value = new AnimationChildNode("object-index", new IndexElement());
				break;

			case 13:
				value = new AnimationChildNode("user-index", new UserIndex());
				break;

			case 14:
				value = new AnimationChildNode("alphabetical-index", new AlphabeticalIndexSourceElement());
				break;

			case 15:
				value = new AnimationChildNode("bibliography", new Bibliography());
				break;

			case 16:
				value = new AnimationChildNode("rect", new RectElementData());
				break;

			case 17:
				value = new AnimationChildNode("line", new LineElement());
				break;

			case 18:
				value = new AnimationChildNode("polyline", new PolylineElement2());
				break;

			case 19:
				value = new AnimationChildNode("polygon", new PolygonElement());
				break;

			case 20:
				value = new AnimationChildNode("regular-polygon", new RegularPolygonElement());
				break;

			case 21:
				value = new AnimationChildNode("path", new DrawPathElement());
				break;

			case 22:
				value = new AnimationChildNode("circle", new CircleElement());
				break;

			case 23:
				value = new AnimationChildNode("ellipse", new OdfEllipseElementData());
				break;

			case 24:
				value = new AnimationChildNode("g", new GroupElement());
				break;

			case 25:
				value = new AnimationChildNode("page-thumbnail", new DrawShapeAttributes());
				break;

			case 26:
				value = new AnimationChildNode("frame", new OdfFrameElement2());
				break;

			case 27:
				value = new AnimationChildNode("measure", new MeasureElementData());
				break;

			case 28:
				value = new AnimationChildNode("caption", new CaptionElement());
				break;

			case 29:
				value = new AnimationChildNode("connector", new OdfConnectorElement());
				break;

			case 30:
				value = new AnimationChildNode("control", new DrawControlElement());
				break;

			case 31:
				value = new AnimationChildNode("scene", new SceneElement());
				break;

			case 32:
				value = new AnimationChildNode("custom-shape", new CustomShapeElementData());
				break;

			case 33:
				// "change", "change-start" and "change-end" all hold a ChangeIdElement and differ
				// only in the name stored on the node, which is the name writeContent writes back.
				value = new AnimationChildNode("change", new ChangeIdElement());
				break;

			case 34:
				value = new AnimationChildNode("change-start", new ChangeIdElement());
				break;

			case 35:
				value = new AnimationChildNode("change-end", new ChangeIdElement());
				break;

			default:
				// Unknown names throw before anything is added, so the list changes only for
				// recognised names.
				throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));

		}
		// The new node is appended as well as returned, so the caller fills in the same instance
		// that writeContent will later emit.
		elements.addItem(value);
		return value;
	}
	private void readAttributes(XmlReader reader)
	{
	}
	// Overrides
	@Override
	protected void resetFields()
	{
		// A fresh empty list; parseContent, createElement and writeContent all use elements
		// without a null check.
		elements = new List<AnimationChildNode>();
	}
	@Override
	protected void parseContent(XmlReader reader)
	{
		// The qualified name is kept so the loop stops only at this element's own end tag; a
		// nested end tag with another name does not end it.
		String elementName = reader.getName();
		readAttributes(reader);
		// A self-closing element has no children, so officeElement and elements keep their current
		// values.
		if (reader.isEmptyElement()) return;
		// Set after reader.skip, which already leaves the reader on the next node; the loop
		// condition then examines that node without calling read, unless it is an end element, in
		// which case read is called anyway.
		boolean toRead = false;
		// Node types: 1 element, 15 end element
		while ((toRead && !reader.isEndElement()) || reader.read())
		{
			toRead = false;
			// Only the matching end tag ends the loop; text and other non-element nodes fall
			// through and are ignored.
			if (reader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.equals(reader.getName(), elementName))
			{
				if (reader.getNodeType() == XmlNodeKind.Element)
				{
					// Children are matched on local name, so any namespace prefix on them is
					// ignored.
					String childName = reader.getLocalName();
					List<AnimationChildNode> items = elements;
					NameIndex nameIndex = elementNameIndex;
					switch (nameIndex.indexOf(childName))
					{

						// A change-info child replaces officeElement, so with several such
						// children only the last one is kept.
						case 0:
							officeElement = new OdfCoreProperties(reader);
							// continue leaves toRead false, so the next pass calls read to move on
							// from where the child's parser left the reader.
							continue;

						case 1:
							// Each known child is parsed by its own reader constructor and
							// appended under its local name, the same name writeContent later
							// switches on.
							HeadingElement heading = new HeadingElement(reader);
							items = elements;
							items.addItem(new AnimationChildNode("h", heading));
							continue;

						case 2:
							ParagraphElement paragraph = new ParagraphElement(reader);
							items = elements;
							items.addItem(new AnimationChildNode("p", paragraph));
							continue;

						case 3:
							ListElement list = new ListElement(reader);
							items = elements;
							items.addItem(new AnimationChildNode("list", list));
							continue;

						case 4:
							NumberedParagraphElement numberedParagraph = new NumberedParagraphElement(reader);
							items = elements;
							items.addItem(new AnimationChildNode("numbered-paragraph", numberedParagraph));
							continue;

						case 5:
							TableElement table = new TableElement(reader);
							items = elements;
							items.addItem(new AnimationChildNode("table", table));
							continue;

						case 6:
							DrawFrameElement anchor = new DrawFrameElement(reader);
							items = elements;
							items.addItem(new AnimationChildNode("a", anchor));
							continue;

						case 7:
							SectionElement section = new SectionElement(reader);
							items = elements;
							items.addItem(new AnimationChildNode("section", section));
							continue;

						case 8:
							EmptyElement3 softPageBreak = new EmptyElement3(reader);
							items = elements;
							items.addItem(new AnimationChildNode("soft-page-break", softPageBreak));
							continue;

						case 9:
							TableOfContent tableOfContent = new TableOfContent(reader);
							items = elements;
							items.addItem(new AnimationChildNode("table-of-content", tableOfContent));
							continue;

						case 10:
							TableOfContentsSource illustrationIndex = new TableOfContentsSource(reader);
							items = elements;
							items.addItem(new AnimationChildNode("illustration-index", illustrationIndex));
							continue;

						case 11:
							TableIndexSource tableIndex = new TableIndexSource(reader);
							items = elements;
							items.addItem(new AnimationChildNode("table-index", tableIndex));
							continue;

						case 12:
							IndexElement objectIndex = new IndexElement(reader);
							items = elements;
							items.addItem(new AnimationChildNode("object-index", objectIndex));
							continue;

						case 13:
							UserIndex userIndex = new UserIndex(reader);
							items = elements;
							items.addItem(new AnimationChildNode("user-index", userIndex));
							continue;

						case 14:
							AlphabeticalIndexSourceElement alphabeticalIndex = new AlphabeticalIndexSourceElement(reader);
							items = elements;
							items.addItem(new AnimationChildNode("alphabetical-index", alphabeticalIndex));
							continue;

						case 15:
							Bibliography bibliography = new Bibliography(reader);
							items = elements;
							items.addItem(new AnimationChildNode("bibliography", bibliography));
							continue;

						case 16:
							RectElementData rect = new RectElementData(reader);
							items = elements;
							items.addItem(new AnimationChildNode("rect", rect));
							continue;

						case 17:
							LineElement line = new LineElement(reader);
							items = elements;
							items.addItem(new AnimationChildNode("line", line));
							continue;

						case 18:
							PolylineElement2 polyline = new PolylineElement2(reader);
							items = elements;
							items.addItem(new AnimationChildNode("polyline", polyline));
							continue;

						case 19:
							PolygonElement polygon = new PolygonElement(reader);
							items = elements;
							items.addItem(new AnimationChildNode("polygon", polygon));
							continue;

						case 20:
							RegularPolygonElement regularPolygon = new RegularPolygonElement(reader);
							items = elements;
							items.addItem(new AnimationChildNode("regular-polygon", regularPolygon));
							continue;

						case 21:
							DrawPathElement path = new DrawPathElement(reader);
							items = elements;
							items.addItem(new AnimationChildNode("path", path));
							continue;

						case 22:
							CircleElement circle = new CircleElement(reader);
							items = elements;
							items.addItem(new AnimationChildNode("circle", circle));
							continue;

						case 23:
							OdfEllipseElementData ellipse = new OdfEllipseElementData(reader);
							items = elements;
							items.addItem(new AnimationChildNode("ellipse", ellipse));
							continue;

						case 24:
							GroupElement group = new GroupElement(reader);
							items = elements;
							items.addItem(new AnimationChildNode("g", group));
							continue;

						case 25:
							DrawShapeAttributes pageThumbnail = new DrawShapeAttributes(reader);
							items = elements;
							items.addItem(new AnimationChildNode("page-thumbnail", pageThumbnail));
							continue;

						case 26:
							OdfFrameElement2 frame = new OdfFrameElement2(reader);
							items = elements;
							items.addItem(new AnimationChildNode("frame", frame));
							continue;

						case 27:
							MeasureElementData measure = new MeasureElementData(reader);
							items = elements;
							items.addItem(new AnimationChildNode("measure", measure));
							continue;

						case 28:
							CaptionElement caption = new CaptionElement(reader);
							items = elements;
							items.addItem(new AnimationChildNode("caption", caption));
							continue;

						case 29:
							OdfConnectorElement connector = new OdfConnectorElement(reader);
							items = elements;
							items.addItem(new AnimationChildNode("connector", connector));
							continue;

						case 30:
							DrawControlElement control = new DrawControlElement(reader);
							items = elements;
							items.addItem(new AnimationChildNode("control", control));
							continue;

						case 31:
							SceneElement scene = new SceneElement(reader);
							items = elements;
							items.addItem(new AnimationChildNode("scene", scene));
							continue;

						case 32:
							CustomShapeElementData customShape = new CustomShapeElementData(reader);
							items = elements;
							items.addItem(new AnimationChildNode("custom-shape", customShape));
							continue;

						case 33:
							ChangeIdElement change = new ChangeIdElement(reader);
							items = elements;
							items.addItem(new AnimationChildNode("change", change));
							continue;

						case 34:
							ChangeIdElement changeStart = new ChangeIdElement(reader);
							items = elements;
							items.addItem(new AnimationChildNode("change-start", changeStart));
							continue;

						case 35:
							ChangeIdElement changeEnd = new ChangeIdElement(reader);
							items = elements;
							items.addItem(new AnimationChildNode("change-end", changeEnd));
							continue;

						default:
						{
							// An unknown child is skipped together with its whole subtree, and
							// toRead makes the loop examine the node that skip stopped on before
							// reading again.
							toRead = true;
							reader.skip();
							break;
						}
					}
				}
			}
			else
			{
				// Reached on this element's own end tag.
				break;
			}
		}
	}
	@Override
	protected void onConstructed()
	{
		// Default change-info record; writeContent dereferences officeElement without a null
		// check, so it needs a value even when no change-info child was parsed.
		officeElement = new OdfCoreProperties();
	}
	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String name)
	{
		com.aspose.slides.internal.markup.OoxmlRelationshipWriter w = writer;
		String n = name;
		// Output order is fixed: start tag, officeElement, then list items in order, so the
		// change-info child always comes first, whatever its place in the input.
		writer.writeStartElement(prefix, n, null);
		officeElement.writeContent("office", writer, "change-info");
		List.Enumerator<AnimationChildNode> enumerator = elements.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				AnimationChildNode item = enumerator.next();
				NameIndex nameIndex = elementNameIndex;
				// The stored name picks both the cast and the prefix: text blocks, indexes and
				// change marks use text, a table uses table, shapes and frames use draw, and scene
				// uses dr3d. For example a node named "polygon" is written as draw:polygon from
				// its PolygonElement. A name outside positions 1 to 35 matches no case and is
				// skipped without output.
				switch (nameIndex.indexOf(item.getName()))
				{

					case 1:
						((HeadingElement)item.getValue()).writeContent("text", writer, item.getName());
						break;

					case 2:
						((ParagraphElement)item.getValue()).writeContent("text", writer, item.getName());
						break;

					case 3:
						((ListElement)item.getValue()).writeContent("text", w, item.getName());
						break;

					case 4:
						((NumberedParagraphElement)item.getValue()).writeContent("text", w, item.getName());
						break;

					case 5:
						((TableElement)item.getValue()).writeContent("table", w, item.getName());
						break;

					case 6:
						((DrawFrameElement)item.getValue()).writeContent("draw", w, item.getName());
						break;

					case 7:
						((SectionElement)item.getValue()).writeContent("text", w, item.getName());
						break;

					case 8:
						((EmptyElement3)item.getValue()).writeContent("text", w, item.getName());
						break;

					case 9:
						((TableOfContent)item.getValue()).writeContent("text", w, item.getName());
						break;

					case 10:
						((TableOfContentsSource)item.getValue()).writeContent("text", w, item.getName());
						break;

					case 11:
						((TableIndexSource)item.getValue()).writeContent("text", w, item.getName());
						break;

					case 12:
						((IndexElement)item.getValue()).writeContent("text", w, item.getName());
						break;

					case 13:
						((UserIndex)item.getValue()).writeContent("text", w, item.getName());
						break;

					case 14:
						((AlphabeticalIndexSourceElement)item.getValue()).writeContent("text", w, item.getName());
						break;

					case 15:
						((Bibliography)item.getValue()).writeContent("text", w, item.getName());
						break;

					case 16:
						((RectElementData)item.getValue()).writeContent("draw", w, item.getName());
						break;

					case 17:
						((LineElement)item.getValue()).writeContent("draw", w, item.getName());
						break;

					case 18:
						((PolylineElement2)item.getValue()).writeContent("draw", w, item.getName());
						break;

					case 19:
						((PolygonElement)item.getValue()).writeContent("draw", w, item.getName());
						break;

					case 20:
						((RegularPolygonElement)item.getValue()).writeContent("draw", w, item.getName());
						break;

					case 21:
						((DrawPathElement)item.getValue()).writeContent("draw", w, item.getName());
						break;

					case 22:
						((CircleElement)item.getValue()).writeContent("draw", w, item.getName());
						break;

					case 23:
						((OdfEllipseElementData)item.getValue()).writeContent("draw", w, item.getName());
						break;

					case 24:
						((GroupElement)item.getValue()).writeContent("draw", w, item.getName());
						break;

					case 25:
						((DrawShapeAttributes)item.getValue()).writeContent("draw", w, item.getName());
						break;

					case 26:
						((OdfFrameElement2)item.getValue()).writeContent("draw", w, item.getName());
						break;

					case 27:
						((MeasureElementData)item.getValue()).writeContent("draw", w, item.getName());
						break;

					case 28:
						((CaptionElement)item.getValue()).writeContent("draw", w, item.getName());
						break;

					case 29:
						((OdfConnectorElement)item.getValue()).writeContent("draw", w, item.getName());
						break;

					case 30:
						((DrawControlElement)item.getValue()).writeContent("draw", w, item.getName());
						break;

					case 31:
						((SceneElement)item.getValue()).writeContent("dr3d", w, item.getName());
						break;

					case 32:
						((CustomShapeElementData)item.getValue()).writeContent("draw", w, item.getName());
						break;

					case 33:
						((ChangeIdElement)item.getValue()).writeContent("text", w, item.getName());
						break;

					case 34:
						((ChangeIdElement)item.getValue()).writeContent("text", w, item.getName());
						break;

					case 35:
						((ChangeIdElement)item.getValue()).writeContent("text", w, item.getName());
						break;

				}
			}
		}
		finally
		{
			// Runs even when writing an item throws; the enumerator is disposed only if it
			// implements IDisposable.
			if (TypeCheck.isInstance(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
		// Closes the element opened before officeElement was written.
		writer.writeEndElement();
	}
	@Override
	protected void initDelegates()
	{
		// Binds the factory to this instance, so every node it creates lands in this object's
		// elements.
		elementFactory = new AnimationChildNode.NamedValueFactory() {
			@Override
			public AnimationChildNode create(String name)
			{
				return ChangeInfoElement.this.createElement(name);
			}
			// Returns a fixed identifier string for this delegate, independent of any name passed
			// to create.
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DeletionElementData.AddContentElementsInternal(System.String)"; }
		};
	}
}
