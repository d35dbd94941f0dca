/*
 * Models one XML hyperlink element that carries link attributes (target frame, tooltip, document
 * location, history flag, anchor, relationship id) and an ordered list of run-level children, and
 * converts it in both directions. Parsing reads the attributes first, then walks the child nodes
 * and wraps each recognised child in a named node whose value is built from the same reader.
 * Writing replays the attributes and then every stored child, in list order, through the
 * relationship-aware writer. One shared name table drives all three steps: indices 0 to 31 select
 * child element kinds and 32 to 37 select attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * A child named "hyperlink" is itself a HyperlinkElement, so links can nest to any depth through
 * childField.
 */
public class HyperlinkElement extends ElementBase
{
    /**
     * Children in document order; each node pairs the element name with its parsed object, and
     * writeContent emits them in this same order.
     */
    private List<AnimationChildNode> childField;
    /**
     * Set in initDelegates; routes name-based creation requests to createChild.
     */
    private AnimationChildNode.NamedValueFactory childFactory;
    private String w_TgtFrameField;
    private String w_DocLocationField;
    private String w_TooltipField;
    /**
     * Holds the value parsed from w:history; 0 means unset, and writeContent leaves the attribute
     * out in that case.
     */
    private int w_HistoryField;
    private String w_AnchorField;
    private String r_idField;
    
    /**
     * Builds an empty element through the base class, to be filled later through createChild or
     * the fields.
     */
    public HyperlinkElement()
    {
        init();
    }
    
    /**
     * Builds the element by consuming the reader's current element through the base class parsing
     * path.
     */
    public HyperlinkElement(XmlReader reader)
    {
        parseElement(reader);
    }
    
    /**
     * The position of each name is its dispatch index in createChild, readAttributes, parseContent
     * and writeContent, so inserting or reordering a name shifts every switch below; the last six
     * entries are qualified attribute names, not child elements.
     */
    private static final NameIndex elementNames = new NameIndex("customXml", "smartTag", "sdt", "r", "proofErr", "permStart", "permEnd", "bookmarkStart", "bookmarkEnd", "moveFromRangeStart", "moveFromRangeEnd", "moveToRangeStart", "moveToRangeEnd", "commentRangeStart", "commentRangeEnd", 
            "customXmlInsRangeStart", "customXmlInsRangeEnd", "customXmlDelRangeStart", "customXmlDelRangeEnd", "customXmlMoveFromRangeStart", "customXmlMoveFromRangeEnd", "customXmlMoveToRangeStart", "customXmlMoveToRangeEnd", "ins", "del", "moveFrom", "moveTo", "oMathPara", "oMath", "fldSimple", 
            "hyperlink", "subDoc", "w:tgtFrame", "w:tooltip", "w:docLocation", "w:history", "w:anchor", "r:id");
    
    /**
     * Creates an empty child for a known element name, appends it to childField and returns it,
     * for example "del" gives index 24, a RevisionElement wrapped in a node named "del", added at
     * the end of the list.
     */
    private AnimationChildNode createChild(String localName)
    {
        AnimationChildNode result;
        // Attribute names at indices 32 to 37, and any other name outside 0 to 31, reach the
        // default branch and throw.
        int index = elementNames.indexOf(localName);
        switch (index)
        {
            case 0: result = new AnimationChildNode("customXml", new CustomXmlRun());
                break;
            case 1: result = new AnimationChildNode("smartTag", new SmartTagRunData());
                break;
            case 2: result = new AnimationChildNode("sdt", new SdtRunElement());
                break;
            case 3: result = new AnimationChildNode("r", new RunElementData());
                break;
            case 4: result = new AnimationChildNode("proofErr", new TypedElement());
                break;
            case 5: result = new AnimationChildNode("permStart", new EditableRange());
                break;
            case 6: result = new AnimationChildNode("permEnd", new MarkupAnchor());
                break;
            case 7: result = new AnimationChildNode("bookmarkStart", new NameElement());
                break;
            case 8: result = new AnimationChildNode("bookmarkEnd", new BookmarkMarkupElement());
                break;
            case 9: result = new AnimationChildNode("moveFromRangeStart", new AuthorDateElement());
                break;
            case 10: result = new AnimationChildNode("moveFromRangeEnd", new BookmarkMarkupElement());
                break;
            case 11: result = new AnimationChildNode("moveToRangeStart", new AuthorDateElement());
                break;
            case 12: result = new AnimationChildNode("moveToRangeEnd", new BookmarkMarkupElement());
                break;
            case 13: result = new AnimationChildNode("commentRangeStart", new BookmarkMarkupElement());
                break;
            case 14: result = new AnimationChildNode("commentRangeEnd", new BookmarkMarkupElement());
                break;
            case 15: result = new AnimationChildNode("customXmlInsRangeStart", new CustomXmlRangeStartElement());
                break;
            case 16: result = new AnimationChildNode("customXmlInsRangeEnd", new IdElement());
                break;
            case 17: result = new AnimationChildNode("customXmlDelRangeStart", new CustomXmlRangeStartElement());
                break;
            case 18: result = new AnimationChildNode("customXmlDelRangeEnd", new IdElement());
                break;
            case 19: result = new AnimationChildNode("customXmlMoveFromRangeStart", new CustomXmlRangeStartElement());
                break;
            case 20: result = new AnimationChildNode("customXmlMoveFromRangeEnd", new IdElement());
                break;
            case 21: result = new AnimationChildNode("customXmlMoveToRangeStart", new CustomXmlRangeStartElement());
                break;
            case 22: result = new AnimationChildNode("customXmlMoveToRangeEnd", new IdElement());
                break;
            case 23: result = new AnimationChildNode("ins", new RevisionElement());
                break;
            case 24: result = new AnimationChildNode("del", new RevisionElement());
                break;
            case 25: result = new AnimationChildNode("moveFrom", new RevisionElement());
                break;
            case 26: result = new AnimationChildNode("moveTo", new RevisionElement());
                break;
            case 27: result = new AnimationChildNode("oMathPara", new OMathParaElement());
                break;
            case 28: result = new AnimationChildNode("oMath", new OMathElement());
                break;
            case 29: result = new AnimationChildNode("fldSimple", new FldSimpleElement());
                break;
            case 30: result = new AnimationChildNode("hyperlink", new HyperlinkElement());
                break;
            case 31: result = new AnimationChildNode("subDoc", new RelationshipIdData());
                break;
            // Nothing is appended when the name is unknown, because the exception leaves before
            // the add.
            default: throw new Exception(StringUtil.concat("Wrong element: ", localName));
        }
        // Appending here is what makes the new child part of the written output; callers only get
        // a reference to fill in.
        childField.addItem(result);
        return result;
    }
    
    /**
     * Copies the six known attributes into fields; unknown attributes are ignored and namespace
     * declarations are skipped outright.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean processed = true;
            // The first attempt matches the qualified name exactly as written, so "w:tooltip" hits
            // index 33 only when the document uses the "w" prefix.
            switch (elementNames.indexOf(reader.getName()))
            {
                case 32:
                    w_TgtFrameField = reader.getValue();
                    break;
                case 33:
                    w_TooltipField = reader.getValue();
                    break;
                case 34:
                    w_DocLocationField = reader.getValue();
                    break;
                case 35:
                    // The text is turned into an int by the on/off converter; writeContent turns
                    // it back with the matching format call.
                    w_HistoryField = OnOffConverter2.parse(reader.getValue());
                    break;
                case 36:
                    w_AnchorField = reader.getValue();
                    break;
                case 37:
                    r_idField = reader.getValue();
                    break;
                default:
                    processed = false;
                    break;
            }
            // fall back to the namespace-resolved attribute name
            if (!processed)
            {
                switch (elementNames.indexOf(resolveName(reader)))
                {
                    case 32:
                        w_TgtFrameField = reader.getValue();
                        break;
                    case 33:
                        w_TooltipField = reader.getValue();
                        break;
                    case 34:
                        w_DocLocationField = reader.getValue();
                        break;
                    case 35:
                        w_HistoryField = OnOffConverter2.parse(reader.getValue());
                        break;
                    case 36:
                        w_AnchorField = reader.getValue();
                        break;
                    case 37:
                        r_idField = reader.getValue();
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, so the caller's
        // isEmptyElement and read calls act on the element itself.
        reader.moveToElement();
    }
    
    @Override
    protected void resetFields()
    {
        w_HistoryField = 0;
        childField = new List<AnimationChildNode>();
    }
    
    /**
     * Reads attributes, then consumes child nodes until the end tag whose local name equals this
     * element's, keeping recognised children and skipping the rest.
     */
    @Override
    protected void parseContent(XmlReader reader)
    {
        // The name is captured before readAttributes moves the reader, because the loop compares
        // end tags against it.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children and no separate end tag, so reading on would run
        // into the parent's content.
        if (reader.isEmptyElement())
            return;
        // after skip() the reader already stands on the next node, so no read() is needed then
        boolean skipped = false;
        // When skipped is true the reader is already on a fresh node and read() is not called
        // unless the stream is at its end; otherwise read() advances one node, and the loop also
        // ends when it returns false.
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), elementName)))
        {
            // Text, whitespace, comments and end tags of nested elements are passed over without
            // changing the child list.
            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                skipped = false;
                continue;
            }
            // Matching uses the local name only, so the prefix of a child element does not affect
            // which type is built.
            switch (elementNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    // Each child constructor receives the same reader and parses that child from
                    // it before the loop reads on.
                    childField.addItem(new AnimationChildNode("customXml", new CustomXmlRun(reader)));
                    break;
                case 1:
                    childField.addItem(new AnimationChildNode("smartTag", new SmartTagRunData(reader)));
                    break;
                case 2:
                    childField.addItem(new AnimationChildNode("sdt", new SdtRunElement(reader)));
                    break;
                case 3:
                    childField.addItem(new AnimationChildNode("r", new RunElementData(reader)));
                    break;
                case 4:
                    childField.addItem(new AnimationChildNode("proofErr", new TypedElement(reader)));
                    break;
                case 5:
                    childField.addItem(new AnimationChildNode("permStart", new EditableRange(reader)));
                    break;
                case 6:
                    childField.addItem(new AnimationChildNode("permEnd", new MarkupAnchor(reader)));
                    break;
                case 7:
                    childField.addItem(new AnimationChildNode("bookmarkStart", new NameElement(reader)));
                    break;
                case 8:
                    childField.addItem(new AnimationChildNode("bookmarkEnd", new BookmarkMarkupElement(reader)));
                    break;
                case 9:
                    childField.addItem(new AnimationChildNode("moveFromRangeStart", new AuthorDateElement(reader)));
                    break;
                case 10:
                    childField.addItem(new AnimationChildNode("moveFromRangeEnd", new BookmarkMarkupElement(reader)));
                    break;
                case 11:
                    childField.addItem(new AnimationChildNode("moveToRangeStart", new AuthorDateElement(reader)));
                    break;
                case 12:
                    childField.addItem(new AnimationChildNode("moveToRangeEnd", new BookmarkMarkupElement(reader)));
                    break;
                case 13:
                    childField.addItem(new AnimationChildNode("commentRangeStart", new BookmarkMarkupElement(reader)));
                    break;
                case 14:
                    childField.addItem(new AnimationChildNode("commentRangeEnd", new BookmarkMarkupElement(reader)));
                    break;
                case 15:
                    childField.addItem(new AnimationChildNode("customXmlInsRangeStart", new CustomXmlRangeStartElement(reader)));
                    break;
                case 16:
                    childField.addItem(new AnimationChildNode("customXmlInsRangeEnd", new IdElement(reader)));
                    break;
                case 17:
                    childField.addItem(new AnimationChildNode("customXmlDelRangeStart", new CustomXmlRangeStartElement(reader)));
                    break;
                case 18:
                    childField.addItem(new AnimationChildNode("customXmlDelRangeEnd", new IdElement(reader)));
                    break;
                case 19:
                    childField.addItem(new AnimationChildNode("customXmlMoveFromRangeStart", new CustomXmlRangeStartElement(reader)));
                    break;
                case 20:
                    childField.addItem(new AnimationChildNode("customXmlMoveFromRangeEnd", new IdElement(reader)));
                    break;
                case 21:
                    childField.addItem(new AnimationChildNode("customXmlMoveToRangeStart", new CustomXmlRangeStartElement(reader)));
                    break;
                case 22:
                    childField.addItem(new AnimationChildNode("customXmlMoveToRangeEnd", new IdElement(reader)));
                    break;
                case 23:
                    childField.addItem(new AnimationChildNode("ins", new RevisionElement(reader)));
                    break;
                case 24:
                    childField.addItem(new AnimationChildNode("del", new RevisionElement(reader)));
                    break;
                case 25:
                    childField.addItem(new AnimationChildNode("moveFrom", new RevisionElement(reader)));
                    break;
                case 26:
                    childField.addItem(new AnimationChildNode("moveTo", new RevisionElement(reader)));
                    break;
                case 27:
                    childField.addItem(new AnimationChildNode("oMathPara", new OMathParaElement(reader)));
                    break;
                case 28:
                    childField.addItem(new AnimationChildNode("oMath", new OMathElement(reader)));
                    break;
                case 29:
                    childField.addItem(new AnimationChildNode("fldSimple", new FldSimpleElement(reader)));
                    break;
                case 30:
                    childField.addItem(new AnimationChildNode("hyperlink", new HyperlinkElement(reader)));
                    break;
                case 31:
                    childField.addItem(new AnimationChildNode("subDoc", new RelationshipIdData(reader)));
                    break;
                // For example, an unrecognised child element such as a paragraph-property element
                // is skipped whole with its subtree, and nothing is recorded for it.
                default:
                    reader.skip();
                    skipped = true;
                    continue;
            }
            // Cleared so the next pass calls read() to move past the node the child constructor
            // left the reader on.
            skipped = false;
        }
    }
    
    /**
     * Emits the start tag, the set attributes in a fixed order, every stored child, then the end
     * tag; prefix and localName name this element, while children use fixed prefixes.
     */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (w_TgtFrameField != null)
            writer.writeUriAttribute("w:tgtFrame", w_TgtFrameField);
        if (w_TooltipField != null)
            writer.writeUriAttribute("w:tooltip", w_TooltipField);
        if (w_DocLocationField != null)
            writer.writeUriAttribute("w:docLocation", w_DocLocationField);
        // History is written only when non-zero, so a parsed value that maps to 0 is not written
        // back.
        if (w_HistoryField != 0)
            writer.writeUriAttribute("w:history", OnOffConverter2.format(w_HistoryField));
        if (w_AnchorField != null)
            writer.writeUriAttribute("w:anchor", w_AnchorField);
        // The relationship id is the only attribute that may need a namespace declaration before
        // it can be written.
        if (r_idField != null)
        {
            // Declares the "r" prefix on this element only when no prefix for the relationships
            // namespace is in scope yet, so a declaration made higher up is reused rather than
            // repeated.
            if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
                writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            writer.writeUriAttribute("r:id", r_idField);
        }
        // Iterates in insertion order, so output children follow parse order plus any later
        // createChild additions.
        List.Enumerator<AnimationChildNode> namedValueIter = childField.iterator();
        try
        {
            while (namedValueIter.hasNext())
            {
                AnimationChildNode namedValue = namedValueIter.next();
                // The stored name picks the cast; a node name outside 0 to 31 matches no case and
                // is silently not written.
                switch (elementNames.indexOf(namedValue.getName()))
                {
                    case 0: ((CustomXmlRun) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 1: ((SmartTagRunData) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 2: ((SdtRunElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 3: ((RunElementData) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 4: ((TypedElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 5: ((EditableRange) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 6: ((MarkupAnchor) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 7: ((NameElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 8: ((BookmarkMarkupElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 9: ((AuthorDateElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 10: ((BookmarkMarkupElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 11: ((AuthorDateElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 12: ((BookmarkMarkupElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 13: ((BookmarkMarkupElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 14: ((BookmarkMarkupElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 15: ((CustomXmlRangeStartElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 16: ((IdElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 17: ((CustomXmlRangeStartElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 18: ((IdElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 19: ((CustomXmlRangeStartElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 20: ((IdElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 21: ((CustomXmlRangeStartElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 22: ((IdElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 23: ((RevisionElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 24: ((RevisionElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 25: ((RevisionElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 26: ((RevisionElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    // The two math children are written with the "m" prefix; every other child
                    // uses "w".
                    case 27: ((OMathParaElement) namedValue.getValue()).writeContent("m", writer, namedValue.getName());
                        break;
                    case 28: ((OMathElement) namedValue.getValue()).writeContent("m", writer, namedValue.getName());
                        break;
                    case 29: ((FldSimpleElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 30: ((HyperlinkElement) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 31: ((RelationshipIdData) namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                }
            }
        }
        finally
        {
            // The enumerator is disposed in finally only when it implements IDisposable, so a
            // child write that throws still releases it.
            if (TypeHelper.is(namedValueIter, IDisposable.class))
                namedValueIter.dispose();
        }
        // Closes this element after all children, keeping them nested inside it.
        writer.writeEndElement();
    }
    
    @Override
    protected void onConstructed()
    {
    }
    
    /**
     * Creates the factory that lets name-driven code add children to this element through
     * createChild.
     */
    @Override
    protected void initDelegates()
    {
        childFactory = new AnimationChildNode.NamedValueFactory()
            {
                @Override
                public AnimationChildNode create(String name)
                {
                    return HyperlinkElement.this.createChild(name);
                }
                
                @Override
                public String getDelegateId()
                {
                    // Returns a fixed identifier string for this delegate; its text is not used
                    // anywhere else in this code.
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_HyperlinkElementData.AddPContentInternal(System.String)";
                }
            };
    }

}
