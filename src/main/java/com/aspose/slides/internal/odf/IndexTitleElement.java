/*
 * Models an ODF element that has a style name, a name, a protection flag and a protection key,
 * plus an ordered list of mixed child elements, and converts it between XML and objects in both
 * directions. When reading, parseContent first calls parseAttributes and then walks the child
 * nodes. It builds each recognised child with that child's reader constructor and appends it to
 * children. createChild builds empty children by name for the factory set up in initDelegates.
 * writeContent walks the same children list in order and writes each child back under the local
 * name stored with it. ELEMENT_NAMES is the shared lookup: indices 0–35 select child kinds and
 * 36–39 select attributes, so every switch here depends on that ordering.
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

public class IndexTitleElement extends ElementBase
{
	/**
	 * Children in document order, each paired with the local name it was read or created under;
	 * that name later decides the cast and namespace prefix used on write. It is created in
	 * resetFields, so that must have run before anything is added or iterated.
	 */
	private List<AnimationChildNode> children;
	private String styleName;
	private String name;
	/**
	 * Three states: -1 means text:protected was absent and is not written; otherwise it holds what
	 * parseBoolean returned.
	 */
	private byte protectedFlag;
	private String protectionKey;

	/**
	 * Builds an empty child for a known local name, appends it to the end of children and returns
	 * it; e.g. "p" gives index 1 and a new ParagraphElement stored under "p". Any name outside
	 * indices 0–35 throws, including the attribute names at 36–39 and names not in the table. The
	 * names given to AnimationChildNode repeat the table entries, so writeContent later finds the
	 * same index.
	 */
	private AnimationChildNode createChild(String name) {
		AnimationChildNode child;
		switch (ELEMENT_NAMES.indexOf(name)) {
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
				child = new AnimationChildNode("numbered-paragraph", new NumberedParagraphElement());
				break;
			case 4:
				child = new AnimationChildNode("table", new TableElement());
				break;
			case 5:
				child = new AnimationChildNode("a", new DrawFrameElement());
				break;
			case 6:
				child = new AnimationChildNode("section", new SectionElement());
				break;
			case 7:
				child = new AnimationChildNode("soft-page-break", new EmptyElement3());
				break;
			case 8:
				child = new AnimationChildNode("table-of-content", new TableOfContent());
				break;
			case 9:
				child = new AnimationChildNode("illustration-index", new TableOfContentsSource());
				break;
			case 10:
				child = new AnimationChildNode("table-index", new TableIndexSource());
				break;
			case 11:
				child = new AnimationChildNode("object-index", new IndexElement());
				break;
			case 12:
				child = new AnimationChildNode("user-index", new UserIndex());
				break;
			case 13:
				child = new AnimationChildNode("alphabetical-index", new AlphabeticalIndexSourceElement());
				break;
			case 14:
				child = new AnimationChildNode("bibliography", new Bibliography());
				break;
			case 15:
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
				child = new AnimationChildNode("regular-polygon", new RegularPolygonElement());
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
				child = new AnimationChildNode("g", new MathArrayModel());
				break;
			case 24:
				child = new AnimationChildNode("page-thumbnail", new DrawShapeAttributes());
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
				child = new AnimationChildNode("custom-shape", new CustomShapeElementData());
				break;
			case 32:
				child = new AnimationChildNode("change", new ChangeIdElement());
				break;
			case 33:
				child = new AnimationChildNode("change-start", new ChangeIdElement());
				break;
			case 34:
				child = new AnimationChildNode("change-end", new ChangeIdElement());
				break;
			case 35:
				// An index title may hold another index title, so this type nests itself here and
				// in parseContent.
				child = new AnimationChildNode("index-title", new IndexTitleElement());
				break;
			default:
				throw new Exception(StringUtil.concat("Wrong element: ", name));
		}
		children.addItem(child);
		return child;
	}

	@Override
	protected void resetFields() {
		// -1 marks text:protected as unset, so writeContent leaves it out until a value is parsed.
		protectedFlag = -1;
		children = new List<AnimationChildNode>();
	}

	public IndexTitleElement() {
		init();
	}

	/**
	 * Reads the element the reader stands on; nested index-title children are built recursively
	 * through this constructor.
	 */
	public IndexTitleElement(XmlReader reader) {
		parseElement(reader);
	}

	/**
	 * Walks every attribute of the current element and keeps the four known ones; the rest are
	 * ignored. Each name is first looked up as written, e.g. "text:style-name" gives 36. If that
	 * misses, the name from resolveName is tried, and only indices 36–39 store anything there, so
	 * an attribute matching a child name such as "h" at index 0 is dropped.
	 */
	private void parseAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are not stored.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			boolean found;
			int index;
			index = ELEMENT_NAMES.indexOf(reader.getName());
			found = true;
			switch (index) {
				case 36:
					styleName = reader.getValue();
					break;
				case 37:
					name = reader.getValue();
					break;
				case 38:
					protectedFlag = parseBoolean(reader.getValue());
					break;
				case 39:
					protectionKey = reader.getValue();
					break;
				default:
					found = false;
			}
			if (!found && (index = ELEMENT_NAMES.indexOf(resolveName(reader))) >= 0) {
				switch (index) {
					case 36:
						styleName = reader.getValue();
						break;
					case 37:
						name = reader.getValue();
						break;
					case 38:
						protectedFlag = parseBoolean(reader.getValue());
						break;
					case 39:
						protectionKey = reader.getValue();
						break;
				}
			}
		}
		// Returns the reader from the last attribute to the element itself, so the isEmptyElement
		// check and child reading in parseContent start from the element node.
		reader.moveToElement();
	}

	@Override
	protected void parseContent(XmlReader reader) {
		// Captured before the attributes are read; the loop below stops at the first end element
		// carrying this local name.
		String skipName = reader.getLocalName();
		parseAttributes(reader);
		// A self-closing element has no end tag, so reading on would run into the following
		// siblings; such an element has attributes only.
		if (reader.isEmptyElement()) {
			return;
		}
		// after skip() the reader already stands on the next node, so it is not read again
		boolean skipped = false;
		// When a skip ended at end of file, the condition falls back to read(), which returns
		// false there and ends the loop.
		while (skipped && !reader.isEOF() || reader.read()) {
			skipped = false;
			int nodeType;
			String name;
			// node type 15 is an end element, 1 an element
			if (((nodeType = reader.getNodeType()) == 15)
					&& StringUtil.equals(reader.getLocalName(), skipName)) {
				break;
			}
			// Any node other than an element, such as text or whitespace between children, is
			// dropped.
			if (nodeType != 1) {
				continue;
			}
			name = reader.getLocalName();
			// Children are matched by local name only, so their prefix is not checked. Entries
			// 36–39 contain a colon and never equal a local name, so such elements fall to the
			// default branch.
			switch (ELEMENT_NAMES.indexOf(name)) {
				case 0:
					// Each known child is built by its reader constructor and appended in document
					// order; the loop then continues from wherever that constructor left the
					// reader.
					children.addItem(new AnimationChildNode("h", new HeadingElement(reader)));
					break;
				case 1:
					children.addItem(new AnimationChildNode("p", new ParagraphElement(reader)));
					break;
				case 2:
					children.addItem(new AnimationChildNode("list", new ListElement(reader)));
					break;
				case 3:
					children.addItem(new AnimationChildNode("numbered-paragraph", new NumberedParagraphElement(reader)));
					break;
				case 4:
					children.addItem(new AnimationChildNode("table", new TableElement(reader)));
					break;
				case 5:
					children.addItem(new AnimationChildNode("a", new DrawFrameElement(reader)));
					break;
				case 6:
					children.addItem(new AnimationChildNode("section", new SectionElement(reader)));
					break;
				case 7:
					children.addItem(new AnimationChildNode("soft-page-break", new EmptyElement3(reader)));
					break;
				case 8:
					children.addItem(new AnimationChildNode("table-of-content", new TableOfContent(reader)));
					break;
				case 9:
					children.addItem(new AnimationChildNode("illustration-index", new TableOfContentsSource(reader)));
					break;
				case 10:
					children.addItem(new AnimationChildNode("table-index", new TableIndexSource(reader)));
					break;
				case 11:
					children.addItem(new AnimationChildNode("object-index", new IndexElement(reader)));
					break;
				case 12:
					children.addItem(new AnimationChildNode("user-index", new UserIndex(reader)));
					break;
				case 13:
					children.addItem(new AnimationChildNode("alphabetical-index", new AlphabeticalIndexSourceElement(reader)));
					break;
				case 14:
					children.addItem(new AnimationChildNode("bibliography", new Bibliography(reader)));
					break;
				case 15:
					children.addItem(new AnimationChildNode("rect", new RectElementData(reader)));
					break;
				case 16:
					children.addItem(new AnimationChildNode("line", new LineElement(reader)));
					break;
				case 17:
					children.addItem(new AnimationChildNode("polyline", new PolylineElement2(reader)));
					break;
				case 18:
					children.addItem(new AnimationChildNode("polygon", new PolygonElement(reader)));
					break;
				case 19:
					children.addItem(new AnimationChildNode("regular-polygon", new RegularPolygonElement(reader)));
					break;
				case 20:
					children.addItem(new AnimationChildNode("path", new DrawPathElement(reader)));
					break;
				case 21:
					children.addItem(new AnimationChildNode("circle", new CircleElement(reader)));
					break;
				case 22:
					children.addItem(new AnimationChildNode("ellipse", new OdfEllipseElementData(reader)));
					break;
				case 23:
					children.addItem(new AnimationChildNode("g", new MathArrayModel(reader)));
					break;
				case 24:
					children.addItem(new AnimationChildNode("page-thumbnail", new DrawShapeAttributes(reader)));
					break;
				case 25:
					children.addItem(new AnimationChildNode("frame", new OdfFrameElement2(reader)));
					break;
				case 26:
					children.addItem(new AnimationChildNode("measure", new MeasureElementData(reader)));
					break;
				case 27:
					children.addItem(new AnimationChildNode("caption", new CaptionElement(reader)));
					break;
				case 28:
					children.addItem(new AnimationChildNode("connector", new OdfConnectorElement(reader)));
					break;
				case 29:
					children.addItem(new AnimationChildNode("control", new DrawControlElement(reader)));
					break;
				case 30:
					children.addItem(new AnimationChildNode("scene", new SceneElement(reader)));
					break;
				case 31:
					children.addItem(new AnimationChildNode("custom-shape", new CustomShapeElementData(reader)));
					break;
				case 32:
					children.addItem(new AnimationChildNode("change", new ChangeIdElement(reader)));
					break;
				case 33:
					children.addItem(new AnimationChildNode("change-start", new ChangeIdElement(reader)));
					break;
				case 34:
					children.addItem(new AnimationChildNode("change-end", new ChangeIdElement(reader)));
					break;
				case 35:
					children.addItem(new AnimationChildNode("index-title", new IndexTitleElement(reader)));
					break;
				default:
					// unknown child elements are skipped
					reader.skip();
					skipped = true;
			}
		}
	}

	@Override
	public void writeContent(String space, OoxmlRelationshipWriter writer, String name) {
		byte protectedValue;
		writer.writeStartElement(space, name, null);
		if (styleName != null) {
			writer.writeAttributeString("text:style-name", styleName);
		}
		writer.writeAttributeString("text:name", this.name);
		// 1 writes "true", any other value except -1 writes "false", and -1 writes nothing.
		if ((protectedValue = protectedFlag) != -1) {
			writer.writeAttributeString("text:protected", (protectedValue == 1) ? "true" : "false");
		}
		if (protectionKey != null) {
			writer.writeAttributeString("text:protection-key", protectionKey);
		}
		List.Enumerator<AnimationChildNode> enumerator = children.iterator();
		try {
			while (enumerator.hasNext()) {
				AnimationChildNode child = enumerator.next();
				// The stored name is looked up again to pick the cast and prefix: table for index
				// 4, draw for 5, 15–29 and 31, dr3d for 30, and text for the rest. Every child was
				// added by createChild or parseContent with a name from indices 0–35, so each one
				// reaches a case.
				switch (ELEMENT_NAMES.indexOf(child.getName())) {
					case 0:
						((HeadingElement) child.getValue()).writeContent("text", writer, child.getName());
						break;
					case 1:
						((ParagraphElement) child.getValue()).writeContent("text", writer, child.getName());
						break;
					case 2:
						((ListElement) child.getValue()).writeContent("text", writer, child.getName());
						break;
					case 3:
						((NumberedParagraphElement) child.getValue()).writeContent("text", writer, child.getName());
						break;
					case 4:
						((TableElement) child.getValue()).writeContent("table", writer, child.getName());
						break;
					case 5:
						((DrawFrameElement) child.getValue()).writeContent("draw", writer, child.getName());
						break;
					case 6:
						((SectionElement) child.getValue()).writeContent("text", writer, child.getName());
						break;
					case 7:
						((EmptyElement3) child.getValue()).writeContent("text", writer, child.getName());
						break;
					case 8:
						((TableOfContent) child.getValue()).writeContent("text", writer, child.getName());
						break;
					case 9:
						((TableOfContentsSource) child.getValue()).writeContent("text", writer, child.getName());
						break;
					case 10:
						((TableIndexSource) child.getValue()).writeContent("text", writer, child.getName());
						break;
					case 11:
						((IndexElement) child.getValue()).writeContent("text", writer, child.getName());
						break;
					case 12:
						((UserIndex) child.getValue()).writeContent("text", writer, child.getName());
						break;
					case 13:
						((AlphabeticalIndexSourceElement) child.getValue()).writeContent("text", writer, child.getName());
						break;
					case 14:
						((Bibliography) child.getValue()).writeContent("text", writer, child.getName());
						break;
					case 15:
						((RectElementData) child.getValue()).writeContent("draw", writer, child.getName());
						break;
					case 16:
						((LineElement) child.getValue()).writeContent("draw", writer, child.getName());
						break;
					case 17:
						((PolylineElement2) child.getValue()).writeContent("draw", writer, child.getName());
						break;
					case 18:
						((PolygonElement) child.getValue()).writeContent("draw", writer, child.getName());
						break;
					case 19:
						((RegularPolygonElement) child.getValue()).writeContent("draw", writer, child.getName());
						break;
					case 20:
						((DrawPathElement) child.getValue()).writeContent("draw", writer, child.getName());
						break;
					case 21:
						((CircleElement) child.getValue()).writeContent("draw", writer, child.getName());
						break;
					case 22:
						((OdfEllipseElementData) child.getValue()).writeContent("draw", writer, child.getName());
						break;
					case 23:
						((MathArrayModel) child.getValue()).writeContent("draw", writer, child.getName());
						break;
					case 24:
						((DrawShapeAttributes) child.getValue()).writeContent("draw", writer, child.getName());
						break;
					case 25:
						((OdfFrameElement2) child.getValue()).writeContent("draw", writer, child.getName());
						break;
					case 26:
						((MeasureElementData) child.getValue()).writeContent("draw", writer, child.getName());
						break;
					case 27:
						((CaptionElement) child.getValue()).writeContent("draw", writer, child.getName());
						break;
					case 28:
						((OdfConnectorElement) child.getValue()).writeContent("draw", writer, child.getName());
						break;
					case 29:
						((DrawControlElement) child.getValue()).writeContent("draw", writer, child.getName());
						break;
					case 30:
						((SceneElement) child.getValue()).writeContent("dr3d", writer, child.getName());
						break;
					case 31:
						((CustomShapeElementData) child.getValue()).writeContent("draw", writer, child.getName());
						break;
					case 32:
						((ChangeIdElement) child.getValue()).writeContent("text", writer, child.getName());
						break;
					case 33:
						((ChangeIdElement) child.getValue()).writeContent("text", writer, child.getName());
						break;
					case 34:
						((ChangeIdElement) child.getValue()).writeContent("text", writer, child.getName());
						break;
					case 35:
						((IndexTitleElement) child.getValue()).writeContent("text", writer, child.getName());
						break;
				}
			}
		} finally {
			// Runs even when a child's write throws, so the enumerator is released either way; it
			// is disposed only if it implements IDisposable.
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
				enumerator.dispose();
			}
		}
		// Closes this element after all its children, pairing with the writeStartElement above.
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	/**
	 * Set in initDelegates; its create method forwards to createChild, so the names it receives
	 * follow the same rules and unknown ones throw.
	 */
	private AnimationChildNode.NamedValueFactory childFactory;

	@Override
	protected void initDelegates() {
		// Anonymous factory bound to this instance, so the children it creates land in this
		// element's children list.
		childFactory = new AnimationChildNode.NamedValueFactory() {
			@Override
			public AnimationChildNode create(String name) {
				return createChild(name);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexTitleElementData.AddIndexContentMainItemsInternal(System.String)";
			}
		};
	}

	/**
	 * Lookup shared by parsing, creating and writing: positions 0–35 are child local names and
	 * 36–39 are qualified attribute names. Every switch in this class uses these positions, so
	 * reordering or inserting entries breaks all of them at once.
	 */
	private static final NameIndex ELEMENT_NAMES = new NameIndex(
		/*  0 */ "h", /*  1 */ "p", /*  2 */ "list", /*  3 */ "numbered-paragraph",
		/*  4 */ "table", /*  5 */ "a", /*  6 */ "section", /*  7 */ "soft-page-break",
		/*  8 */ "table-of-content", /*  9 */ "illustration-index", /*  10 */ "table-index", /*  11 */ "object-index",
		/*  12 */ "user-index", /*  13 */ "alphabetical-index", /*  14 */ "bibliography", /*  15 */ "rect",
		/*  16 */ "line", /*  17 */ "polyline", /*  18 */ "polygon", /*  19 */ "regular-polygon",
		/*  20 */ "path", /*  21 */ "circle", /*  22 */ "ellipse", /*  23 */ "g",
		/*  24 */ "page-thumbnail", /*  25 */ "frame", /*  26 */ "measure", /*  27 */ "caption",
		/*  28 */ "connector", /*  29 */ "control", /*  30 */ "scene", /*  31 */ "custom-shape",
		/*  32 */ "change", /*  33 */ "change-start", /*  34 */ "change-end", /*  35 */ "index-title",
		/*  36 */ "text:style-name", /*  37 */ "text:name", /*  38 */ "text:protected", /*  39 */ "text:protection-key"
	);
}
