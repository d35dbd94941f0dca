/*
 * Models a WordprocessingML smartTag element that holds run-level content. It reads the element
 * from an XmlReader into the uri and element attributes, an optional smartTagPr properties child
 * and an ordered list of named content children, and writes the same structure back out. One name
 * table drives every path: its index picks the child type when parsing, when building an empty
 * child by name through the content factory, and when casting a stored child for writing. Parsing
 * keeps document order in content. Writing emits the attributes, then smartTagPr, then the content
 * children. Unknown child elements are skipped on read, and unknown attributes are ignored.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SmartTagRunData extends ElementBase {
    /**
     * The positions in this table are the case labels used throughout the class: 0 is smartTagPr,
     * 1 to 32 are the content child names, and 33 and 34 are the two attribute names. For example,
     * "r" sits at position 4, so indexOf("r") yields 4 and selects RunElementData. Inserting or
     * reordering an entry shifts every later index, and that change must be matched in
     * createChild, readAttributes, parseContent and writeContent.
     */
    private static final com.aspose.slides.internal.util.NameIndex elementKeys = new com.aspose.slides.internal.util.NameIndex("smartTagPr",
                                                                                                                           "customXml", "smartTag", "sdt", "r", "proofErr",
                                                                                                                           "permStart", "permEnd", "bookmarkStart", "bookmarkEnd",
                                                                                                                           "moveFromRangeStart", "moveFromRangeEnd", "moveToRangeStart", "moveToRangeEnd",
                                                                                                                           "commentRangeStart", "commentRangeEnd", "customXmlInsRangeStart", "customXmlInsRangeEnd",
                                                                                                                           "customXmlDelRangeStart", "customXmlDelRangeEnd", "customXmlMoveFromRangeStart", "customXmlMoveFromRangeEnd",
                                                                                                                           "customXmlMoveToRangeStart", "customXmlMoveToRangeEnd", "ins", "del",
                                                                                                                           "moveFrom", "moveTo", "oMathPara", "oMath",
                                                                                                                           "fldSimple", "hyperlink", "subDoc", "w:uri",
                                                                                                                           "w:element");
    /**
     * Factory set up by initDelegates. It turns a child name into a new empty child that is
     * already appended to content, by way of createChild.
     */
    private AnimationChildNode.NamedValueFactory addContentDelegate;
    private String uri;
    /**
     * Optional properties child, written before the content children only when it is non-null.
     */
    private SmartTagProperties smartTagPr;
    /**
     * Value of the required w:element attribute; writeContent asserts that it has been set.
     */
    private String element;
    /**
     * Children in document order, each tagged with its element name so that writeContent can pick
     * both the cast type and the tag name; resetFields gives it a fresh empty list.
     */
    private List<AnimationChildNode> content;
    /**
     * These two delegates carry only identifier strings and are assigned in initDelegates.
     */
    private SmartTagProperties.AddDelegate addSmartTagPrDelegate;
    private SmartTagProperties.SetDelegate setSmartTagPrDelegate;

    /**
     * Builds an instance for construction in code; uri and element stay null until set, and
     * writeContent expects element to be set.
     */
    public SmartTagRunData() {
        init();
    }

    /**
     * Reads the instance from the reader through the base class's parseElement.
     */
    public SmartTagRunData(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    /**
     * Creates an empty child for a content name and appends it to content before returning it, so
     * the caller fills an object that is already in the list. Index 0 (smartTagPr) and any name
     * outside 1 to 32 are not content and raise an exception that names the element. For example,
     * "sdt" gives index 3 and an SdtRunElement.
     */
    private AnimationChildNode createChild(String str) {
        AnimationChildNode animationChildNode;
        switch (elementKeys.indexOf(str)) {
            case 1:
                animationChildNode = new AnimationChildNode("customXml", new CustomXmlRun());
                break;
            case 2:
                animationChildNode = new AnimationChildNode("smartTag", new SmartTagRunData());
                break;
            case 3:
                animationChildNode = new AnimationChildNode("sdt", new SdtRunElement());
                break;
            case 4:
                animationChildNode = new AnimationChildNode("r", new RunElementData());
                break;
            case 5:
                animationChildNode = new AnimationChildNode("proofErr", new TypedElement());
                break;
            case 6:
                animationChildNode = new AnimationChildNode("permStart", new EditableRange());
                break;
            case 7:
                animationChildNode = new AnimationChildNode("permEnd", new MarkupAnchor());
                break;
            case 8:
                animationChildNode = new AnimationChildNode("bookmarkStart", new NameElement());
                break;
            case 9:
                animationChildNode = new AnimationChildNode("bookmarkEnd", new BookmarkMarkupElement());
                break;
            case 10:
                animationChildNode = new AnimationChildNode("moveFromRangeStart", new AuthorDateElement());
                break;
            case 11:
                animationChildNode = new AnimationChildNode("moveFromRangeEnd", new BookmarkMarkupElement());
                break;
            case 12:
                animationChildNode = new AnimationChildNode("moveToRangeStart", new AuthorDateElement());
                break;
            case 13:
                animationChildNode = new AnimationChildNode("moveToRangeEnd", new BookmarkMarkupElement());
                break;
            case 14:
                animationChildNode = new AnimationChildNode("commentRangeStart", new BookmarkMarkupElement());
                break;
            case 15:
                animationChildNode = new AnimationChildNode("commentRangeEnd", new BookmarkMarkupElement());
                break;
            case 16:
                animationChildNode = new AnimationChildNode("customXmlInsRangeStart", new CustomXmlRangeStartElement());
                break;
            case 17:
                animationChildNode = new AnimationChildNode("customXmlInsRangeEnd", new IdElement());
                break;
            case 18:
                animationChildNode = new AnimationChildNode("customXmlDelRangeStart", new CustomXmlRangeStartElement());
                break;
            case 19:
                animationChildNode = new AnimationChildNode("customXmlDelRangeEnd", new IdElement());
                break;
            case 20:
                animationChildNode = new AnimationChildNode("customXmlMoveFromRangeStart", new CustomXmlRangeStartElement());
                break;
            case 21:
                animationChildNode = new AnimationChildNode("customXmlMoveFromRangeEnd", new IdElement());
                break;
            case 22:
                animationChildNode = new AnimationChildNode("customXmlMoveToRangeStart", new CustomXmlRangeStartElement());
                break;
            case 23:
                animationChildNode = new AnimationChildNode("customXmlMoveToRangeEnd", new IdElement());
                break;
            case 24:
                animationChildNode = new AnimationChildNode("ins", new RevisionElement());
                break;
            case 25:
                animationChildNode = new AnimationChildNode("del", new RevisionElement());
                break;
            case 26:
                animationChildNode = new AnimationChildNode("moveFrom", new RevisionElement());
                break;
            case 27:
                animationChildNode = new AnimationChildNode("moveTo", new RevisionElement());
                break;
            case 28:
                animationChildNode = new AnimationChildNode("oMathPara", new OMathParaElement());
                break;
            case 29:
                animationChildNode = new AnimationChildNode("oMath", new OMathElement());
                break;
            case 30:
                animationChildNode = new AnimationChildNode("fldSimple", new FldSimpleElement());
                break;
            case 31:
                animationChildNode = new AnimationChildNode("hyperlink", new HyperlinkElement());
                break;
            case 32:
                animationChildNode = new AnimationChildNode("subDoc", new RelationshipIdData());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", str));
        }
        AnimationChildNode animationChildNode2 = animationChildNode;
        // Appending here places the new child after every earlier child, keeping the same order
        // that parsing produces.
        content.addItem(animationChildNode2);
        return animationChildNode2;
    }

    /**
     * Sets uri and element from the attributes of the start tag. Each attribute is first matched
     * by its name as written, for example "w:uri"; if that fails, the name returned by resolveName
     * is tried instead. Namespace declarations (prefix xmlns) are passed over. A repeated
     * attribute overwrites the earlier value.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if (!"xmlns".equals(xmlReader.getPrefix())) {
                boolean matched = true;
                switch (elementKeys.indexOf(xmlReader.getName())) {
                    case 33:
                        uri = xmlReader.getValue();
                        break;
                    case 34:
                        element = xmlReader.getValue();
                        break;
                    default:
                        matched = false;
                        break;
                }
                if (!matched) {
                    switch (elementKeys.indexOf(resolveName(xmlReader))) {
                        case 33:
                            uri = xmlReader.getValue();
                            break;
                        case 34:
                            element = xmlReader.getValue();
                            break;
                    }
                }
            }
        }
        // Moves the reader back from the last attribute to the element node, so the isEmptyElement
        // and read calls that follow act on the element itself.
        xmlReader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // The only place in this class that creates content, so createChild and parseContent
        // depend on it having run first.
        content = new List<>();
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        // Remembers this element's local name so the loop can recognise its closing tag and stop
        // there.
        String elementName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // A self-closing tag has no children and no end tag, so reading further would consume
        // nodes that belong to the parent.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        outer:
        while (true) {
            // after skip() the reader already stands on the next node, so it is not read again
            boolean skipped = false;
            while ((skipped && !xmlReader.isEof() || xmlReader.read())
                    && (xmlReader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.areEqual(xmlReader.getLocalName(), elementName))) {
                // Text, whitespace and other non-element nodes restart the outer loop, which
                // resets skipped and reads the next node.
                if (xmlReader.getNodeType() != XmlNodeKind.Element) {
                    continue outer;
                }
                // Each known child is parsed by its own constructor from the same reader, and the
                // outer loop then resumes with a fresh read.
                switch (elementKeys.indexOf(xmlReader.getLocalName())) {
                    case 0:
                        // A later smartTagPr replaces an earlier one rather than adding a second.
                        smartTagPr = new SmartTagProperties(xmlReader);
                        break;
                    case 1:
                        content.addItem(new AnimationChildNode("customXml", new CustomXmlRun(xmlReader)));
                        break;
                    case 2:
                        content.addItem(new AnimationChildNode("smartTag", new SmartTagRunData(xmlReader)));
                        break;
                    case 3:
                        content.addItem(new AnimationChildNode("sdt", new SdtRunElement(xmlReader)));
                        break;
                    case 4:
                        content.addItem(new AnimationChildNode("r", new RunElementData(xmlReader)));
                        break;
                    case 5:
                        content.addItem(new AnimationChildNode("proofErr", new TypedElement(xmlReader)));
                        break;
                    case 6:
                        content.addItem(new AnimationChildNode("permStart", new EditableRange(xmlReader)));
                        break;
                    case 7:
                        content.addItem(new AnimationChildNode("permEnd", new MarkupAnchor(xmlReader)));
                        break;
                    case 8:
                        content.addItem(new AnimationChildNode("bookmarkStart", new NameElement(xmlReader)));
                        break;
                    case 9:
                        content.addItem(new AnimationChildNode("bookmarkEnd", new BookmarkMarkupElement(xmlReader)));
                        break;
                    case 10:
                        content.addItem(new AnimationChildNode("moveFromRangeStart", new AuthorDateElement(xmlReader)));
                        break;
                    case 11:
                        content.addItem(new AnimationChildNode("moveFromRangeEnd", new BookmarkMarkupElement(xmlReader)));
                        break;
                    case 12:
                        content.addItem(new AnimationChildNode("moveToRangeStart", new AuthorDateElement(xmlReader)));
                        break;
                    case 13:
                        content.addItem(new AnimationChildNode("moveToRangeEnd", new BookmarkMarkupElement(xmlReader)));
                        break;
                    case 14:
                        content.addItem(new AnimationChildNode("commentRangeStart", new BookmarkMarkupElement(xmlReader)));
                        break;
                    case 15:
                        content.addItem(new AnimationChildNode("commentRangeEnd", new BookmarkMarkupElement(xmlReader)));
                        break;
                    case 16:
                        content.addItem(new AnimationChildNode("customXmlInsRangeStart", new CustomXmlRangeStartElement(xmlReader)));
                        break;
                    case 17:
                        content.addItem(new AnimationChildNode("customXmlInsRangeEnd", new IdElement(xmlReader)));
                        break;
                    case 18:
                        content.addItem(new AnimationChildNode("customXmlDelRangeStart", new CustomXmlRangeStartElement(xmlReader)));
                        break;
                    case 19:
                        content.addItem(new AnimationChildNode("customXmlDelRangeEnd", new IdElement(xmlReader)));
                        break;
                    case 20:
                        content.addItem(new AnimationChildNode("customXmlMoveFromRangeStart", new CustomXmlRangeStartElement(xmlReader)));
                        break;
                    case 21:
                        content.addItem(new AnimationChildNode("customXmlMoveFromRangeEnd", new IdElement(xmlReader)));
                        break;
                    case 22:
                        content.addItem(new AnimationChildNode("customXmlMoveToRangeStart", new CustomXmlRangeStartElement(xmlReader)));
                        break;
                    case 23:
                        content.addItem(new AnimationChildNode("customXmlMoveToRangeEnd", new IdElement(xmlReader)));
                        break;
                    case 24:
                        content.addItem(new AnimationChildNode("ins", new RevisionElement(xmlReader)));
                        break;
                    case 25:
                        content.addItem(new AnimationChildNode("del", new RevisionElement(xmlReader)));
                        break;
                    case 26:
                        content.addItem(new AnimationChildNode("moveFrom", new RevisionElement(xmlReader)));
                        break;
                    case 27:
                        content.addItem(new AnimationChildNode("moveTo", new RevisionElement(xmlReader)));
                        break;
                    case 28:
                        content.addItem(new AnimationChildNode("oMathPara", new OMathParaElement(xmlReader)));
                        break;
                    case 29:
                        content.addItem(new AnimationChildNode("oMath", new OMathElement(xmlReader)));
                        break;
                    case 30:
                        content.addItem(new AnimationChildNode("fldSimple", new FldSimpleElement(xmlReader)));
                        break;
                    case 31:
                        content.addItem(new AnimationChildNode("hyperlink", new HyperlinkElement(xmlReader)));
                        break;
                    case 32:
                        content.addItem(new AnimationChildNode("subDoc", new RelationshipIdData(xmlReader)));
                        break;
                    default:
                        // An unknown element is dropped together with its whole subtree. The
                        // reader then already stands on the following node, so skipped stays true
                        // for the next check of the condition.
                        xmlReader.skip();
                        skipped = true;
                        continue;
                }
                // After a known child, the outer loop restarts with skipped reset to false, so the
                // next node is read.
                continue outer;
            }
            // Reached at this element's end tag or at the end of input.
            return;
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter ooxmlRelationshipWriter, String localName) {
        // Uses the caller's prefix and local name, so the same data can be written under whatever
        // tag the owner chooses.
        ooxmlRelationshipWriter.writeStartElement(prefix, localName, null);
        // w:uri is optional and is left out when it is null.
        if (uri != null) {
            ooxmlRelationshipWriter.writeUriAttribute("w:uri", uri);
        }
        // w:element is required. The assertion flags a missing value, and the attribute is written
        // on the next line without a null check.
        com.aspose.slides.internal.diagnostics.Debug.assertTrueWithMessage(element != null, "Required property \"W_Element\" is uninitialized.");
        ooxmlRelationshipWriter.writeUriAttribute("w:element", element);
        // When present, smartTagPr is written before all content children.
        if (smartTagPr != null) {
            smartTagPr.writeContent("w", ooxmlRelationshipWriter, "smartTagPr");
        }
        // Children are written in list order, each under its stored name as the tag. The index of
        // that name picks the cast, so the value must be of the type its parse case creates; for
        // example, a node named "r" must hold a RunElementData.
        List.Enumerator<AnimationChildNode> enumerator = content.iterator();
        try {
            while (enumerator.hasNext()) {
                AnimationChildNode next = enumerator.next();
                // A name outside 1 to 32 matches no case, so that child produces no output.
                switch (elementKeys.indexOf(next.getName())) {
                    case 1:
                        ((CustomXmlRun) next.getValue()).writeContent("w", ooxmlRelationshipWriter, next.getName());
                        break;
                    case 2:
                        ((SmartTagRunData) next.getValue()).writeContent("w", ooxmlRelationshipWriter, next.getName());
                        break;
                    case 3:
                        ((SdtRunElement) next.getValue()).writeContent("w", ooxmlRelationshipWriter, next.getName());
                        break;
                    case 4:
                        ((RunElementData) next.getValue()).writeContent("w", ooxmlRelationshipWriter, next.getName());
                        break;
                    case 5:
                        ((TypedElement) next.getValue()).writeContent("w", ooxmlRelationshipWriter, next.getName());
                        break;
                    case 6:
                        ((EditableRange) next.getValue()).writeContent("w", ooxmlRelationshipWriter, next.getName());
                        break;
                    case 7:
                        ((MarkupAnchor) next.getValue()).writeContent("w", ooxmlRelationshipWriter, next.getName());
                        break;
                    case 8:
                        ((NameElement) next.getValue()).writeContent("w", ooxmlRelationshipWriter, next.getName());
                        break;
                    case 9:
                        ((BookmarkMarkupElement) next.getValue()).writeContent("w", ooxmlRelationshipWriter, next.getName());
                        break;
                    case 10:
                        ((AuthorDateElement) next.getValue()).writeContent("w", ooxmlRelationshipWriter, next.getName());
                        break;
                    case 11:
                        ((BookmarkMarkupElement) next.getValue()).writeContent("w", ooxmlRelationshipWriter, next.getName());
                        break;
                    case 12:
                        ((AuthorDateElement) next.getValue()).writeContent("w", ooxmlRelationshipWriter, next.getName());
                        break;
                    case 13:
                        ((BookmarkMarkupElement) next.getValue()).writeContent("w", ooxmlRelationshipWriter, next.getName());
                        break;
                    case 14:
                        ((BookmarkMarkupElement) next.getValue()).writeContent("w", ooxmlRelationshipWriter, next.getName());
                        break;
                    case 15:
                        ((BookmarkMarkupElement) next.getValue()).writeContent("w", ooxmlRelationshipWriter, next.getName());
                        break;
                    case 16:
                        ((CustomXmlRangeStartElement) next.getValue()).writeContent("w", ooxmlRelationshipWriter, next.getName());
                        break;
                    case 17:
                        ((IdElement) next.getValue()).writeContent("w", ooxmlRelationshipWriter, next.getName());
                        break;
                    case 18:
                        ((CustomXmlRangeStartElement) next.getValue()).writeContent("w", ooxmlRelationshipWriter, next.getName());
                        break;
                    case 19:
                        ((IdElement) next.getValue()).writeContent("w", ooxmlRelationshipWriter, next.getName());
                        break;
                    case 20:
                        ((CustomXmlRangeStartElement) next.getValue()).writeContent("w", ooxmlRelationshipWriter, next.getName());
                        break;
                    case 21:
                        ((IdElement) next.getValue()).writeContent("w", ooxmlRelationshipWriter, next.getName());
                        break;
                    case 22:
                        ((CustomXmlRangeStartElement) next.getValue()).writeContent("w", ooxmlRelationshipWriter, next.getName());
                        break;
                    case 23:
                        ((IdElement) next.getValue()).writeContent("w", ooxmlRelationshipWriter, next.getName());
                        break;
                    case 24:
                        ((RevisionElement) next.getValue()).writeContent("w", ooxmlRelationshipWriter, next.getName());
                        break;
                    case 25:
                        ((RevisionElement) next.getValue()).writeContent("w", ooxmlRelationshipWriter, next.getName());
                        break;
                    case 26:
                        ((RevisionElement) next.getValue()).writeContent("w", ooxmlRelationshipWriter, next.getName());
                        break;
                    case 27:
                        ((RevisionElement) next.getValue()).writeContent("w", ooxmlRelationshipWriter, next.getName());
                        break;
                    // The two math children are written with prefix "m"; every other child uses
                    // "w".
                    case 28:
                        ((OMathParaElement) next.getValue()).writeContent("m", ooxmlRelationshipWriter, next.getName());
                        break;
                    case 29:
                        ((OMathElement) next.getValue()).writeContent("m", ooxmlRelationshipWriter, next.getName());
                        break;
                    case 30:
                        ((FldSimpleElement) next.getValue()).writeContent("w", ooxmlRelationshipWriter, next.getName());
                        break;
                    case 31:
                        ((HyperlinkElement) next.getValue()).writeContent("w", ooxmlRelationshipWriter, next.getName());
                        break;
                    case 32:
                        ((RelationshipIdData) next.getValue()).writeContent("w", ooxmlRelationshipWriter, next.getName());
                        break;
                }
            }
        } finally {
            // Runs even when a child's write throws, and disposes the enumerator only if it is
            // IDisposable.
            if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        // Closes the element opened at the top of this method.
        ooxmlRelationshipWriter.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // Identifier-only delegates; their strings name the add and set operations for smartTagPr.
        this.addSmartTagPrDelegate = new SmartTagProperties.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SmartTagRunElementData.AddSmartTagPrInternal()";
            }
        };
        this.setSmartTagPrDelegate = new SmartTagProperties.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SmartTagRunElementData.SetSmartTagPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SmartTagPrElementData)";
            }
        };
        // Forwards to createChild, so create("r") appends a new empty RunElementData to this
        // instance's content and returns its node.
        this.addContentDelegate = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String str) {
                return SmartTagRunData.this.createChild(str);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SmartTagRunElementData.AddPContentInternal(System.String)";
            }
        };
    }
}
