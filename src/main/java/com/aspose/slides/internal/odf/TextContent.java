/*
 * Keeps the child elements of a text body in document order, each stored as an AnimationChildNode
 * pairing a local name with its element object. The elementNames table maps 35 names to indexes,
 * and three switches use those indexes in the same order: createChild builds an empty child,
 * parseContent builds one from the reader, and writeContent casts the stored value back and writes
 * it under a namespace prefix. writeContent picks its cast from the stored name, so a name must be
 * paired with the same object type in all three switches. Attributes and text content of this
 * element are not kept.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TextContent extends ElementBase {
	/**
	 * Children in the order they were added; writeContent emits them in this order.
	 */
	private List<AnimationChildNode> children;
	/**
	 * Wraps createChild as a NamedValueFactory; set in initDelegates.
	 */
	private AnimationChildNode.NamedValueFactory elementFactory;
	/**
	 * Unprefixed local names. An entry's position is its case label in createChild, parseContent
	 * and writeContent, so inserting a name shifts every later case in all three.
	 */
	private static final NameIndex elementNames;
	static {
		elementNames = new NameIndex("h", "p", "list",
											"numbered-paragraph",
											"table", "a", "section",
											"soft-page-break",
											"table-of-content",
											"illustration-index",
											"table-index",
											"object-index",
											"user-index",
											"alphabetical-index",
											"bibliography", "rect",
											"line", "polyline",
											"polygon", "regular-polygon",
											"path", "circle", "ellipse",
											"g", "page-thumbnail", "frame",
											"measure", "caption",
											"connector", "control",
											"scene", "custom-shape",
											"change", "change-start",
											"change-end");
	}

	/**
	 * The reader-taking constructor below builds the element through parseElement instead of
	 * calling init.
	 */
	public TextContent() {
		init();
	}

	public TextContent(XmlReader reader) {
		parseElement(reader);
	}

	/**
	 * Builds an empty child for a listed name, appends it to children and returns it. The stored
	 * name is the same string as the table entry, which writeContent needs to find the cast; for
	 * example "list" gives index 2 and a ListElement stored under "list".
	 */
	private AnimationChildNode createChild(String name) {
		AnimationChildNode child;
		switch (elementNames.indexOf(name)) {
			case 0:
				child = new AnimationChildNode("h", new HeadingElement());
				break;
			case 1:
				child = new AnimationChildNode("p", new ParagraphElement());
				break;
			case 2:
				child = new AnimationChildNode("list", new ListElement());
				break;
			case 3:
				child = new AnimationChildNode("numbered-paragraph",
											  new NumberedParagraphElement());
				break;
			case 4:
				child = new AnimationChildNode("table", new TableElement());
				break;
			case 5:
				// "a" is paired with DrawFrameElement here and in parseContent, and writeContent
				// casts it back to that type.
				child = new AnimationChildNode("a", new DrawFrameElement());
				break;
			case 6:
				child = new AnimationChildNode("section", new SectionElement());
				break;
			case 7:
				child = new AnimationChildNode("soft-page-break",
											  new EmptyElement3());
				break;
			case 8:
				child = new AnimationChildNode("table-of-content",
											  new TableOfContent());
				break;
			case 9:
				child = new AnimationChildNode("illustration-index",
											  new TableOfContentsSource());
				break;
			case 10:
				child = new AnimationChildNode("table-index",
											  new TableIndexSource());
				break;
			case 11:
				child = new AnimationChildNode("object-index", new IndexElement());
				break;
			case 12:
				child = new AnimationChildNode("user-index", new UserIndex());
				break;
			case 13:
				child = new AnimationChildNode("alphabetical-index",
											  new AlphabeticalIndexSourceElement());
				break;
			case 14:
				child = new AnimationChildNode("bibliography", new Bibliography());
				break;
			case 15:
				// Indexes 15 through 31 are drawing shapes; writeContent writes them with the draw
				// prefix, except scene at 30.
				child = new AnimationChildNode("rect", new RectElementData());
				break;
			case 16:
				child = new AnimationChildNode("line", new LineElement());
				break;
			case 17:
				child = new AnimationChildNode("polyline", new PolylineElement2());
				break;
			case 18:
				child = new AnimationChildNode("polygon", new PolygonElement());
				break;
			case 19:
				child = new AnimationChildNode("regular-polygon",
											  new RegularPolygonElement());
				break;
			case 20:
				child = new AnimationChildNode("path", new DrawPathElement());
				break;
			case 21:
				child = new AnimationChildNode("circle", new CircleElement());
				break;
			case 22:
				child = new AnimationChildNode("ellipse", new OdfEllipseElementData());
				break;
			case 23:
				child = new AnimationChildNode("g", new GroupElement());
				break;
			case 24:
				child = new AnimationChildNode("page-thumbnail",
											  new DrawShapeAttributes());
				break;
			case 25:
				child = new AnimationChildNode("frame", new OdfFrameElement2());
				break;
			case 26:
				child = new AnimationChildNode("measure", new MeasureElementData());
				break;
			case 27:
				child = new AnimationChildNode("caption", new CaptionElement());
				break;
			case 28:
				child = new AnimationChildNode("connector", new OdfConnectorElement());
				break;
			case 29:
				child = new AnimationChildNode("control", new DrawControlElement());
				break;
			case 30:
				child = new AnimationChildNode("scene", new SceneElement());
				break;
			case 31:
				child = new AnimationChildNode("custom-shape",
											  new CustomShapeElementData());
				break;
			case 32:
				// Indexes 32 to 34 share ChangeIdElement and differ only in the stored name, which
				// later becomes the written element name.
				child = new AnimationChildNode("change", new ChangeIdElement());
				break;
			case 33:
				child = new AnimationChildNode("change-start", new ChangeIdElement());
				break;
			case 34:
				child = new AnimationChildNode("change-end", new ChangeIdElement());
				break;
			default:
				// An unlisted name throws before anything is appended to children.
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concatenate("Wrong element: ", name));
		}
		children.addItem(child);
		return child;
	}

	@Override
	protected void onConstructed() {
	}

	/**
	 * Reads nothing, so attributes on this element are dropped; parseContent still calls it before
	 * the empty-element check.
	 */
	private void readAttributes(XmlReader reader) {
	}

	@Override
	protected void resetFields() {
		// A new list drops every child collected so far.
		this.children = new List<>();
	}

	@Override
	protected void initDelegates() {
		// create forwards to createChild, so a child made through the factory is also appended to
		// children.
		this.elementFactory = new AnimationChildNode.NamedValueFactory() {
			@Override
			public AnimationChildNode create(String s) {
				return createChild(s);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_NoteBodyElementData.AddContentElementsInternal(System.String)";
			}
		};
	}

	/**
	 * Reads child nodes up to this element's end tag. An element whose local name is listed is
	 * built by the matching reader-taking constructor and appended; any other element is skipped
	 * whole; text and whitespace nodes fall through and are not stored.
	 */
	@Override
	protected void parseContent(XmlReader reader) {
		String name = reader.getLocalName();
		readAttributes(reader);
		// A self-closing element has no children to read, so children stays as it was.
		if (reader.isEmptyElement())
			return;
		boolean advancedToNext = false;
		// after a skip the reader already stands on the next node
		while ((advancedToNext && !reader.isEof()) || reader.read()) {
			if (reader.getNodeType() == XmlNodeKind.EndElement &&
						StringUtil.areEqual(reader.getLocalName(), name))
				return;
			advancedToNext = false;
			if (reader.getNodeType() == XmlNodeKind.Element) {
				String childName = reader.getLocalName();
				AnimationChildNode child;
				// Each case hands the reader, positioned on the child's start tag, to that child
				// type's constructor.
				switch (elementNames.indexOf(childName)) {
					case 0:
						child = new AnimationChildNode("h",
													  new HeadingElement(reader));
						// Appending straight after construction keeps children in document order.
						this.children.addItem(child);
						break;
					case 1:
						child = new AnimationChildNode("p",
													  new ParagraphElement(reader));
						this.children.addItem(child);
						break;
					case 2:
						child = new AnimationChildNode("list", new ListElement(reader));
						this.children.addItem(child);
						break;
					case 3:
						child = new AnimationChildNode("numbered-paragraph",
													  new NumberedParagraphElement(reader));
						this.children.addItem(child);
						break;
					case 4:
						child = new AnimationChildNode("table", new TableElement(reader));
						this.children.addItem(child);
						break;
					case 5:
						child = new AnimationChildNode("a",
													  new DrawFrameElement(reader));
						this.children.addItem(child);
						break;
					case 6:
						child = new AnimationChildNode("section",
													  new SectionElement(reader));
						this.children.addItem(child);
						break;
					case 7:
						child = new AnimationChildNode("soft-page-break",
													  new EmptyElement3(reader));
						this.children.addItem(child);
						break;
					case 8:
						child = new AnimationChildNode("table-of-content",
													  new TableOfContent(reader));
						this.children.addItem(child);
						break;
					case 9:
						child = new AnimationChildNode("illustration-index",
													  new TableOfContentsSource(reader));
						this.children.addItem(child);
						break;
					case 10:
						child = new AnimationChildNode("table-index",
													  new TableIndexSource(reader));
						this.children.addItem(child);
						break;
					case 11:
						child = new AnimationChildNode("object-index",
													  new IndexElement(reader));
						this.children.addItem(child);
						break;
					case 12:
						child = new AnimationChildNode("user-index", new UserIndex(reader));
						this.children.addItem(child);
						break;
					case 13:
						child = new AnimationChildNode("alphabetical-index",
													  new AlphabeticalIndexSourceElement(reader));
						this.children.addItem(child);
						break;
					case 14:
						child = new AnimationChildNode("bibliography",
													  new Bibliography(reader));
						this.children.addItem(child);
						break;
					case 15:
						child = new AnimationChildNode("rect",
													  new RectElementData(reader));
						this.children.addItem(child);
						break;
					case 16:
						child = new AnimationChildNode("line", new LineElement(reader));
						this.children.addItem(child);
						break;
					case 17:
						child = new AnimationChildNode("polyline",
													  new PolylineElement2(reader));
						this.children.addItem(child);
						break;
					case 18:
						child = new AnimationChildNode("polygon", new PolygonElement(reader));
						this.children.addItem(child);
						break;
					case 19:
						child = new AnimationChildNode("regular-polygon",
													  new RegularPolygonElement(reader));
						this.children.addItem(child);
						break;
					case 20:
						child = new AnimationChildNode("path", new DrawPathElement(reader));
						this.children.addItem(child);
						break;
					case 21:
						child = new AnimationChildNode("circle", new CircleElement(reader));
						this.children.addItem(child);
						break;
					case 22:
						child = new AnimationChildNode("ellipse",
													  new OdfEllipseElementData(reader));
						this.children.addItem(child);
						break;
					case 23:
						child = new AnimationChildNode("g", new GroupElement(reader));
						this.children.addItem(child);
						break;
					case 24:
						child = new AnimationChildNode("page-thumbnail",
													  new DrawShapeAttributes(reader));
						this.children.addItem(child);
						break;
					case 25:
						child = new AnimationChildNode("frame", new OdfFrameElement2(reader));
						this.children.addItem(child);
						break;
					case 26:
						child = new AnimationChildNode("measure",
													  new MeasureElementData(reader));
						this.children.addItem(child);
						break;
					case 27:
						child = new AnimationChildNode("caption",
													  new CaptionElement(reader));
						this.children.addItem(child);
						break;
					case 28:
						child = new AnimationChildNode("connector",
													  new OdfConnectorElement(reader));
						this.children.addItem(child);
						break;
					case 29:
						child = new AnimationChildNode("control",
													  new DrawControlElement(reader));
						this.children.addItem(child);
						break;
					case 30:
						child = new AnimationChildNode("scene", new SceneElement(reader));
						this.children.addItem(child);
						break;
					case 31:
						child = new AnimationChildNode("custom-shape",
													  new CustomShapeElementData(reader));
						this.children.addItem(child);
						break;
					case 32:
						child = new AnimationChildNode("change", new ChangeIdElement(reader));
						this.children.addItem(child);
						break;
					case 33:
						child = new AnimationChildNode("change-start",
													  new ChangeIdElement(reader));
						this.children.addItem(child);
						break;
					case 34:
						child = new AnimationChildNode("change-end",
													  new ChangeIdElement(reader));
						this.children.addItem(child);
						break;
					// An element whose local name is not among the 35 entries is skipped with its
					// subtree, and the flag stops the loop from reading again.
					default:
						reader.skip();
						advancedToNext = true;
						break;
				}

				// Every element ends here; nodes other than elements never enter the if and are
				// ignored.
				continue;
			}
		}
	}

	/**
	 * Writes the start tag, then each child in list order, then the end tag. Each stored name is
	 * looked up again to choose the cast and the child's prefix: text for paragraphs, lists,
	 * sections, indexes and change marks; table for tables; draw for a and shapes; dr3d for scene.
	 * The stored name is passed on as the element name, so a child stored as "p" is written by
	 * ParagraphElement as a text-prefixed p.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void writeContent(String nsPrefix, OoxmlRelationshipWriter writer, String name) {
		writer.writeStartElement(nsPrefix, name, null);
		List.Enumerator<AnimationChildNode> children = null;
		// The cast to List.Enumerator lets the finally block below dispose it.
		Object iterator = this.children.iterator();
		children = ((List.Enumerator<AnimationChildNode>) iterator);
		try {
			while (children.hasNext()) {
				AnimationChildNode child = children.next();
				switch (elementNames.indexOf(child.getName())) {
					case 0:
						((HeadingElement) child.getValue()).writeContent("text",
																			  writer,
																			  child.getName());
						break;
					case 1:
						((ParagraphElement) child.getValue()).writeContent("text",
																				writer,
																				child.getName());
						break;
					case 2:
						((ListElement) child.getValue()).writeContent("text",
																		   writer,
																		   child.getName());
						break;
					case 3:
						((NumberedParagraphElement) child.getValue()).writeContent("text",
																						writer,
																						child.getName());
						break;
					// Only table uses the table prefix.
					case 4:
						((TableElement) child.getValue()).writeContent("table",
																			writer,
																			child.getName());
						break;
					// a is written with the draw prefix, unlike the text-prefixed cases before it.
					case 5:
						((DrawFrameElement) child.getValue()).writeContent("draw",
																					writer,
																					child.getName());
						break;
					case 6:
						((SectionElement) child.getValue()).writeContent("text",
																				writer,
																				child.getName());
						break;
					case 7:
						((EmptyElement3) child.getValue()).writeContent("text",
																				writer,
																				child.getName());
						break;
					case 8:
						((TableOfContent) child.getValue()).writeContent("text",
																				writer,
																				child.getName());
						break;
					case 9:
						((TableOfContentsSource) child.getValue()).writeContent("text",
																						 writer,
																						 child.getName());
						break;
					case 10:
						((TableIndexSource) child.getValue()).writeContent("text",
																					writer,
																					child.getName());
						break;
					case 11:
						((IndexElement) child.getValue()).writeContent("text",
																			writer,
																			child.getName());
						break;
					case 12:
						((UserIndex) child.getValue()).writeContent("text",
																		 writer,
																		 child.getName());
						break;
					case 13:
						((AlphabeticalIndexSourceElement) child.getValue()).writeContent("text",
																							  writer,
																							  child.getName());
						break;
					case 14:
						((Bibliography) child.getValue()).writeContent("text",
																			writer,
																			child.getName());
						break;
					// From here through case 31, apart from scene, shapes use the draw prefix.
					case 15:
						((RectElementData) child.getValue()).writeContent("draw",
																					writer,
																					child.getName());
						break;
					case 16:
						((LineElement) child.getValue()).writeContent("draw",
																			writer,
																			child.getName());
						break;
					case 17:
						((PolylineElement2) child.getValue()).writeContent("draw",
																						writer,
																						child.getName());
						break;
					case 18:
						((PolygonElement) child.getValue()).writeContent("draw",
																				writer,
																				child.getName());
						break;
					case 19:
						((RegularPolygonElement) child.getValue()).writeContent("draw",
																					 writer,
																					 child.getName());
						break;
					case 20:
						((DrawPathElement) child.getValue()).writeContent("draw",
																				writer,
																				child.getName());
						break;
					case 21:
						((CircleElement) child.getValue()).writeContent("draw",
																				writer,
																				child.getName());
						break;
					case 22:
						((OdfEllipseElementData) child.getValue()).writeContent("draw",
																					 writer,
																					 child.getName());
						break;
					case 23:
						((GroupElement) child.getValue()).writeContent("draw",
																				writer,
																				child.getName());
						break;
					case 24:
						((DrawShapeAttributes) child.getValue()).writeContent("draw",
																						writer,
																						child.getName());
						break;
					case 25:
						((OdfFrameElement2) child.getValue()).writeContent("draw",
																				   writer,
																				   child.getName());
						break;
					case 26:
						((MeasureElementData) child.getValue()).writeContent("draw",
																				  writer,
																				  child.getName());
						break;
					case 27:
						((CaptionElement) child.getValue()).writeContent("draw",
																				 writer,
																				 child.getName());
						break;
					case 28:
						((OdfConnectorElement) child.getValue()).writeContent("draw",
																						   writer,
																						   child.getName());
						break;
					case 29:
						((DrawControlElement) child.getValue()).writeContent("draw",
																					  writer,
																					  child.getName());
						break;
					// scene alone uses the dr3d prefix.
					case 30:
						((SceneElement) child.getValue()).writeContent("dr3d",
																			writer,
																			child.getName());
						break;
					case 31:
						((CustomShapeElementData) child.getValue()).writeContent("draw",
																						  writer,
																						  child.getName());
						break;
					// Cases 32 to 34 cast to the same type and differ only in the element name
					// passed on.
					case 32:
						((ChangeIdElement) child.getValue()).writeContent("text",
																				  writer,
																				  child.getName());
						break;
					case 33:
						((ChangeIdElement) child.getValue()).writeContent("text",
																				  writer,
																				  child.getName());
						break;
					case 34:
						((ChangeIdElement) child.getValue()).writeContent("text",
																				  writer,
																				  child.getName());
						break;
					// Both createChild and parseContent store only listed names, so children they
					// add never land here.
					default:
						break;
				}
			}
		} finally {
			// Runs even when a child's writeContent throws, and disposes the enumerator only if it
			// implements IDisposable.
			if (TypeHelper.isInstanceOf(children, IDisposable.class)) {
				((IDisposable) children).dispose();
			}
		}
		// Closing after the loop nests every child inside this element.
		writer.writeEndElement();
	}

}
