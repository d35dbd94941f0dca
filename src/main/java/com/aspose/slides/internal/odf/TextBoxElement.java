/*
 * Reads, builds and writes an ODF text-box element: seven sizing, chaining and id attributes kept
 * as raw strings, plus an ordered list of typed child elements. parseContent reads the attributes
 * first, then walks the child nodes, turning each known child name into a typed element paired
 * with its name in an AnimationChildNode. createChild does the same for empty children and is
 * reached through the factory built in initDelegates. One lookup table, ELEMENT_NAMES, drives
 * every switch, so a child's stored name decides both how it was built and which namespace prefix
 * writeContent gives it. writeContent emits the start tag, the non-null attributes, the children
 * in list order, then the end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Children live in one list in document order. Attribute fields are null until read, and null
 * means the attribute is left out on write.
 */
public class TextBoxElement extends ElementBase {
    /**
     * Indexes 0–34 are child element local names and 35–41 are attribute names with their
     * prefixes. The switch cases in createChild, readAttributes, parseContent and writeContent use
     * these positions as literals, so inserting or reordering an entry shifts every case.
     */
    private static final com.aspose.slides.internal.markup.StringSwitchMap ELEMENT_NAMES;

    /**
     * The reader must stand on the text-box start element, because parseContent records the name
     * there and stops at the matching end node.
     */
    public TextBoxElement(XmlReader xmlReader) {
        this.parseElement(xmlReader);
    }

    /**
     * Builds an element with no reader; children can then be added through createChild via the
     * content factory.
     */
    public TextBoxElement() {
        this.init();
    }

    /**
     * Makes an empty child of the named kind, appends it to children and returns it, so callers
     * fill in the returned value in place. Only the names at indexes 0–34 are accepted. An
     * attribute name such as text:id, or an unknown name, reaches default and throws "Wrong
     * element: " followed by the name. The change, change-start and change-end cases share
     * ChangeIdElement and differ only in the stored name, which is what writeContent later
     * switches on.
     */
    private AnimationChildNode createChild(String name) {
        AnimationChildNode namedValue;
        int index = ELEMENT_NAMES.indexOf(name);
        switch (index) {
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
                namedValue = new AnimationChildNode("change", new ChangeIdElement());
                break;
            case 33:
                namedValue = new AnimationChildNode("change-start", new ChangeIdElement());
                break;
            case 34:
                namedValue = new AnimationChildNode("change-end", new ChangeIdElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }
        // Appending here keeps children in call order, which is the order writeContent emits them
        // in.
        this.children.addItem(namedValue);
        return namedValue;
    }

    /**
     * Stores the seven known attributes by name and ignores all others, then returns the reader to
     * the element. Each name is looked up at most twice: first as given by getLocalName, then as
     * given by resolveName. Only indexes 35–41 set a field, so a local name that equals a child
     * element name such as p still falls through to the second lookup. For fo:min-height, a local
     * name of min-height has no entry, so the value is kept only if resolveName yields
     * fo:min-height.
     */
    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Attributes for which getPrefix() is "xmlns" are passed over without a name lookup.
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }

            // The name from getLocalName() is tried first, so a direct match never calls resolveName.
            String attributeName = xmlReader.getLocalName();
            boolean flag = true;
            int index = ELEMENT_NAMES.indexOf(attributeName);
            switch (index) {
                case 35:
                    // Values are kept as the raw attribute text with no unit parsing, and a
                    // repeated attribute overwrites the earlier value.
                    this.chainNextName = xmlReader.getValue();
                    break;
                case 36:
                    this.cornerRadius = xmlReader.getValue();
                    break;
                case 37:
                    this.minHeight = xmlReader.getValue();
                    break;
                case 38:
                    this.minWidth = xmlReader.getValue();
                    break;
                case 39:
                    this.maxHeight = xmlReader.getValue();
                    break;
                case 40:
                    this.maxWidth = xmlReader.getValue();
                    break;
                case 41:
                    this.textId = xmlReader.getValue();
                    break;
                default:
                    flag = false;
                    break;
            }

            // Unknown name: try again with the name given by resolveName
            if (!flag) {
                // If this second lookup also misses, the switch has no default, so the attribute
                // is dropped without error.
                attributeName = this.resolveName(xmlReader);
                int index2 = ELEMENT_NAMES.indexOf(attributeName);
                switch (index2) {
                    case 35:
                        this.chainNextName = xmlReader.getValue();
                        break;
                    case 36:
                        this.cornerRadius = xmlReader.getValue();
                        break;
                    case 37:
                        this.minHeight = xmlReader.getValue();
                        break;
                    case 38:
                        this.minWidth = xmlReader.getValue();
                        break;
                    case 39:
                        this.maxHeight = xmlReader.getValue();
                        break;
                    case 40:
                        this.maxWidth = xmlReader.getValue();
                        break;
                    case 41:
                        this.textId = xmlReader.getValue();
                }
            }
        }

        // Returns the reader from the last attribute to the element node, so that the
        // isEmptyElement check and the following read() in parseContent start from the element
        // itself.
        xmlReader.moveToElement();
    }

    /**
     * Only children is reset; the attribute fields keep whatever they held. Both createChild and
     * parseContent call addItem on children, so this must have run before either of them.
     */
    @Override
    protected void resetFields() {
        this.children = new List();
    }

    @Override
    protected void onConstructed() {
    }

    /**
     * Fills attributes and children from the reader, which must be on this element's start node.
     * Example: for <draw:text-box><text:p/><x:foo/></draw:text-box>, str is draw:text-box. Then p
     * has index 1 and becomes a ParagraphElement built from the reader. foo has no entry, so it is
     * skipped and flag is set. The next pass checks isEof, sees the end node named draw:text-box
     * and stops, leaving one child.
     */
    @Override
    protected void parseContent(XmlReader xmlReader) {
        // The qualified name is taken before readAttributes moves the reader onto the attributes,
        // and it is the stop marker for the loop below.
        String str = xmlReader.getName();
        this.readAttributes(xmlReader);

        // When isEmptyElement() is true the element has no content to read, and children stays as it is.
        if (xmlReader.isEmptyElement()) {
            return;
        }

        // After a skip the reader already stands on the next node, so no read is done then
        boolean flag = false;
        // The loop ends on a node of kind 15 whose name equals the opening name. The name check
        // stops the loop from ending early on a nested element's end node. It also ends when read()
        // returns false.
        while (((flag && !xmlReader.isEof()) || xmlReader.read())
                && (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(xmlReader.getName(), str))) {
            flag = false;
            // Text, whitespace, comments and other non-element nodes are passed over; with flag
            // false the loop condition reads the next node.
            if (xmlReader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            AnimationChildNode namedValue;
            // Only the local name is matched, so a child's prefix is not checked here;
            // writeContent later picks the prefix from the name alone.
            String elementName = xmlReader.getLocalName();
            int index = ELEMENT_NAMES.indexOf(elementName);
            switch (index) {
                case 0:
                    // Each child's constructor receives the reader on that child's start node, and
                    // the loop then carries on from wherever that constructor leaves the reader.
                    namedValue = new AnimationChildNode("h", new HeadingElement(xmlReader));
                    break;
                case 1:
                    namedValue = new AnimationChildNode("p", new ParagraphElement(xmlReader));
                    break;
                case 2:
                    namedValue = new AnimationChildNode("list", new ListElement(xmlReader));
                    break;
                case 3:
                    namedValue = new AnimationChildNode("numbered-paragraph", new NumberedParagraphElement(xmlReader));
                    break;
                case 4:
                    namedValue = new AnimationChildNode("table", new TableElement(xmlReader));
                    break;
                case 5:
                    namedValue = new AnimationChildNode("a", new DrawFrameElement(xmlReader));
                    break;
                case 6:
                    namedValue = new AnimationChildNode("section", new SectionElement(xmlReader));
                    break;
                case 7:
                    namedValue = new AnimationChildNode("soft-page-break", new EmptyElement3(xmlReader));
                    break;
                case 8:
                    namedValue = new AnimationChildNode("table-of-content", new TableOfContent(xmlReader));
                    break;
                case 9:
                    namedValue = new AnimationChildNode("illustration-index", new TableOfContentsSource(xmlReader));
                    break;
                case 10:
                    namedValue = new AnimationChildNode("table-index", new TableIndexSource(xmlReader));
                    break;
                case 11:
                    namedValue = new AnimationChildNode("object-index", new IndexElement(xmlReader));
                    break;
                case 12:
                    namedValue = new AnimationChildNode("user-index", new UserIndex(xmlReader));
                    break;
                case 13:
                    namedValue = new AnimationChildNode("alphabetical-index", new AlphabeticalIndexSourceElement(xmlReader));
                    break;
                case 14:
                    namedValue = new AnimationChildNode("bibliography", new Bibliography(xmlReader));
                    break;
                case 15:
                    namedValue = new AnimationChildNode("rect", new RectElementData(xmlReader));
                    break;
                case 16:
                    namedValue = new AnimationChildNode("line", new LineElement(xmlReader));
                    break;
                case 17:
                    namedValue = new AnimationChildNode("polyline", new PolylineElement2(xmlReader));
                    break;
                case 18:
                    namedValue = new AnimationChildNode("polygon", new PolygonElement(xmlReader));
                    break;
                case 19:
                    namedValue = new AnimationChildNode("regular-polygon", new RegularPolygonElement(xmlReader));
                    break;
                case 20:
                    namedValue = new AnimationChildNode("path", new DrawPathElement(xmlReader));
                    break;
                case 21:
                    namedValue = new AnimationChildNode("circle", new CircleElement(xmlReader));
                    break;
                case 22:
                    namedValue = new AnimationChildNode("ellipse", new OdfEllipseElementData(xmlReader));
                    break;
                case 23:
                    namedValue = new AnimationChildNode("g", new GroupElement(xmlReader));
                    break;
                case 24:
                    namedValue = new AnimationChildNode("page-thumbnail", new DrawShapeAttributes(xmlReader));
                    break;
                case 25:
                    namedValue = new AnimationChildNode("frame", new OdfFrameElement2(xmlReader));
                    break;
                case 26:
                    namedValue = new AnimationChildNode("measure", new MeasureElementData(xmlReader));
                    break;
                case 27:
                    namedValue = new AnimationChildNode("caption", new CaptionElement(xmlReader));
                    break;
                case 28:
                    namedValue = new AnimationChildNode("connector", new OdfConnectorElement(xmlReader));
                    break;
                case 29:
                    namedValue = new AnimationChildNode("control", new DrawControlElement(xmlReader));
                    break;
                case 30:
                    namedValue = new AnimationChildNode("scene", new SceneElement(xmlReader));
                    break;
                case 31:
                    namedValue = new AnimationChildNode("custom-shape", new CustomShapeElementData(xmlReader));
                    break;
                case 32:
                    namedValue = new AnimationChildNode("change", new ChangeIdElement(xmlReader));
                    break;
                case 33:
                    namedValue = new AnimationChildNode("change-start", new ChangeIdElement(xmlReader));
                    break;
                case 34:
                    namedValue = new AnimationChildNode("change-end", new ChangeIdElement(xmlReader));
                    break;
                // Attribute names that turn up as element names land here along with unknown
                // names, so they are skipped instead of becoming children.
                case 35:
                case 36:
                case 37:
                case 38:
                case 39:
                case 40:
                case 41:
                default:
                    // Skipping moves the reader past the node, so flag makes the next pass test
                    // isEof() before reading again.
                    xmlReader.skip();
                    flag = true;
                    continue;
            }

            // Children are appended in document order, and writeContent keeps that order on
            // output.
            this.children.addItem(namedValue);
        }
    }

    /**
     * Writes this element under the nodePrefix and localName given by the caller, so the same
     * object can be written under another name. Attributes come out in a fixed order
     * (chain-next-name, corner-radius, min-height, min-width, max-height, max-width, id), each
     * only when its field is non-null. They are written before any child, since attributes cannot
     * follow child content.
     */
    @Override
    public void writeContent(final String nodePrefix, OoxmlRelationshipWriter writerHelper, final String localName) {
        writerHelper.writeStartElement(nodePrefix, localName, null);

        if (this.chainNextName != null) {
            writerHelper.writeUriAttribute("draw:chain-next-name", this.chainNextName);
        }

        if (this.cornerRadius != null) {
            writerHelper.writeUriAttribute("draw:corner-radius", this.cornerRadius);
        }

        if (this.minHeight != null) {
            writerHelper.writeUriAttribute("fo:min-height", this.minHeight);
        }

        if (this.minWidth != null) {
            writerHelper.writeUriAttribute("fo:min-width", this.minWidth);
        }

        if (this.maxHeight != null) {
            writerHelper.writeUriAttribute("fo:max-height", this.maxHeight);
        }

        if (this.maxWidth != null) {
            writerHelper.writeUriAttribute("fo:max-width", this.maxWidth);
        }

        if (this.textId != null) {
            writerHelper.writeUriAttribute("text:id", this.textId);
        }

        // The prefix given to each child depends only on its stored name. Index 4 (table) gets
        // table, and 30 (scene) gets dr3d. a, the shapes, frame, control and custom-shape (5,
        // 15–29, 31) get draw, and the rest of 0–34 get text. For example, a child stored as p is
        // written by ParagraphElement with prefix text and name p.
        List.Enumerator<AnimationChildNode> enumerator = this.children.iterator();
        try {
            while (enumerator.hasNext()) {
                AnimationChildNode current = enumerator.next();
                ChangeIdElement changeElement;
                String changeName;
                int index = ELEMENT_NAMES.indexOf(current.getName());
                switch (index) {
                    case 0:
                        ((HeadingElement) current.getValue()).writeContent("text", writerHelper, current.getName());
                        continue;
                    case 1:
                        ((ParagraphElement) current.getValue()).writeContent("text", writerHelper, current.getName());
                        continue;
                    case 2:
                        ((ListElement) current.getValue()).writeContent("text", writerHelper, current.getName());
                        continue;
                    case 3:
                        ((NumberedParagraphElement) current.getValue()).writeContent("text", writerHelper, current.getName());
                        continue;
                    case 4:
                        ((TableElement) current.getValue()).writeContent("table", writerHelper, current.getName());
                        continue;
                    case 5:
                        ((DrawFrameElement) current.getValue()).writeContent("draw", writerHelper, current.getName());
                        continue;
                    case 6:
                        ((SectionElement) current.getValue()).writeContent("text", writerHelper, current.getName());
                        continue;
                    case 7:
                        ((EmptyElement3) current.getValue()).writeContent("text", writerHelper, current.getName());
                        continue;
                    case 8:
                        ((TableOfContent) current.getValue()).writeContent("text", writerHelper, current.getName());
                        continue;
                    case 9:
                        ((TableOfContentsSource) current.getValue()).writeContent("text", writerHelper, current.getName());
                        continue;
                    case 10:
                        ((TableIndexSource) current.getValue()).writeContent("text", writerHelper, current.getName());
                        continue;
                    case 11:
                        ((IndexElement) current.getValue()).writeContent("text", writerHelper, current.getName());
                        continue;
                    case 12:
                        ((UserIndex) current.getValue()).writeContent("text", writerHelper, current.getName());
                        continue;
                    case 13:
                        ((AlphabeticalIndexSourceElement) current.getValue()).writeContent("text", writerHelper, current.getName());
                        continue;
                    case 14:
                        ((Bibliography) current.getValue()).writeContent("text", writerHelper, current.getName());
                        continue;
                    case 15:
                        ((RectElementData) current.getValue()).writeContent("draw", writerHelper, current.getName());
                        continue;
                    case 16:
                        ((LineElement) current.getValue()).writeContent("draw", writerHelper, current.getName());
                        continue;
                    case 17:
                        ((PolylineElement2) current.getValue()).writeContent("draw", writerHelper, current.getName());
                        continue;
                    case 18:
                        ((PolygonElement) current.getValue()).writeContent("draw", writerHelper, current.getName());
                        continue;
                    case 19:
                        ((RegularPolygonElement) current.getValue()).writeContent("draw", writerHelper, current.getName());
                        continue;
                    case 20:
                        ((DrawPathElement) current.getValue()).writeContent("draw", writerHelper, current.getName());
                        continue;
                    case 21:
                        ((CircleElement) current.getValue()).writeContent("draw", writerHelper, current.getName());
                        continue;
                    case 22:
                        ((OdfEllipseElementData) current.getValue()).writeContent("draw", writerHelper, current.getName());
                        continue;
                    case 23:
                        ((GroupElement) current.getValue()).writeContent("draw", writerHelper, current.getName());
                        continue;
                    case 24:
                        ((DrawShapeAttributes) current.getValue()).writeContent("draw", writerHelper, current.getName());
                        continue;
                    case 25:
                        ((OdfFrameElement2) current.getValue()).writeContent("draw", writerHelper, current.getName());
                        continue;
                    case 26:
                        ((MeasureElementData) current.getValue()).writeContent("draw", writerHelper, current.getName());
                        continue;
                    case 27:
                        ((CaptionElement) current.getValue()).writeContent("draw", writerHelper, current.getName());
                        continue;
                    case 28:
                        ((OdfConnectorElement) current.getValue()).writeContent("draw", writerHelper, current.getName());
                        continue;
                    case 29:
                        ((DrawControlElement) current.getValue()).writeContent("draw", writerHelper, current.getName());
                        continue;
                    case 30:
                        ((SceneElement) current.getValue()).writeContent("dr3d", writerHelper, current.getName());
                        continue;
                    case 31:
                        ((CustomShapeElementData) current.getValue()).writeContent("draw", writerHelper, current.getName());
                        continue;
                    // The three change kinds leave the switch with break instead of continue, so
                    // they share the single write call after it.
                    case 32:
                        changeElement = (ChangeIdElement) current.getValue();
                        changeName = current.getName();
                        break;
                    case 33:
                        changeElement = (ChangeIdElement) current.getValue();
                        changeName = current.getName();
                        break;
                    case 34:
                        changeElement = (ChangeIdElement) current.getValue();
                        changeName = current.getName();
                        break;
                    // A stored name outside 0–34 is not written; createChild and parseContent
                    // store only names from 0–34.
                    default:
                        continue;
                }
                changeElement.writeContent("text", writerHelper, changeName);
            }
        } finally {
            // The enumerator is disposed only when it implements IDisposable, and the finally
            // block runs that step even when a child's write throws.
            if (TypeHelper.isInstance(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        // Closes the element opened at the start only after all children, so the children are
        // nested inside it.
        writerHelper.writeEndElement();
    }

    /**
     * Attribute values as raw strings; null means the attribute was absent or never set, and
     * writeContent leaves it out.
     */
    private String cornerRadius;
    private String minWidth;
    private String minHeight;
    private String maxWidth;
    private String maxHeight;
    /**
     * Holds null until initDelegates runs, and getContentFactory returns whatever is here.
     */
    private AnimationChildNode.NamedValueFactory contentFactory;
    private String textId;
    private String chainNextName;

    public final AnimationChildNode.NamedValueFactory getContentFactory() {
        return this.contentFactory;
    }

    /**
     * Creates the factory whose create(name) forwards to createChild, so any child made through it
     * is appended to this element's children.
     */
    @Override
    protected void initDelegates() {
        this.contentFactory = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String name) {
                return TextBoxElement.this.createChild(name);
            }

            @Override
            public String getDelegateId() {
                // Returns a fixed identifier string for this delegate that does not depend on the
                // element's state.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_TextBoxElementData.AddContentElementsInternal(System.String)";
            }
        };
    }

    /**
     * Returns the children as an array in list order; with no children the array is empty.
     */
    public final AnimationChildNode[] getChildren() {
        return this.children.toArray(new AnimationChildNode[0]);
    }

    /**
     * Ordered list of name and element pairs, assigned only in resetFields.
     */
    private List<AnimationChildNode> children;

    static {
        ELEMENT_NAMES = new com.aspose.slides.internal.markup.StringSwitchMap(new String[] {"h", "p", "list", "numbered-paragraph", "table", "a", "section", "soft-page-break", "table-of-content", "illustration-index", "table-index", "object-index", "user-index", "alphabetical-index", "bibliography", "rect", "line", "polyline", "polygon", "regular-polygon", "path", "circle", "ellipse", "g", "page-thumbnail", "frame", "measure", "caption", "connector", "control", "scene", "custom-shape", "change", "change-start", "change-end", "draw:chain-next-name", "draw:corner-radius", "fo:min-height", "fo:min-width", "fo:max-height", "fo:max-width", "text:id"});
    }
}
