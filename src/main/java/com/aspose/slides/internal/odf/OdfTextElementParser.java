/*
 * Reads and writes one XML element whose content can hold declaration blocks, block content such
 * as headings, paragraphs, lists, tables, sections and indexes, change markers, left, center and
 * right region paragraphs, and a style:display flag. parseContent walks the element's child nodes
 * with an XmlReader and hands each recognised child to its own type's reader constructor.
 * Declarations, the auto-mark file and the regions each go into one field, while block content
 * goes into the ordered children list; unknown children are skipped. writeContent sends the same
 * data back out through an OoxmlRelationshipWriter. createChild, parseContent, readAttributes and
 * writeContent all pick their case by position in the shared ELEMENT_NAMES table, so that table's
 * order ties the switches together.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeUtil;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Holds the parsed state of one element; resetFields supplies the defaults of an empty element,
 * with display true and no children.
 */
public class OdfTextElementParser extends ElementBase {
    /**
     * Every switch in this class matches on the index returned here: 0 to 5 are single-valued
     * declarations, 6 to 21 are list children, 22 to 24 are regions and 25 is the display
     * attribute. Inserting or reordering a name shifts every case number after it.
     */
    private static final NameIndex ELEMENT_NAMES = new NameIndex("tracked-changes", "variable-decls",
                    "sequence-decls", "user-field-decls", "dde-connection-decls", "alphabetical-index-auto-mark-file",
                    "h", "p", "list", "table", "section", "table-of-content", "illustration-index", "table-index",
                    "object-index", "user-index", "alphabetical-index", "bibliography", "index-title", "change",
                    "change-start", "change-end", "region-left", "region-center", "region-right", "style:display");

    /**
     * Delegate objects from here down to the region setters are assigned only in initDelegates,
     * and each one only carries an identifier string, except namedValueFactory.
     */
    private TrackedChanges2.AddDelegate addTrackedChanges;
    private TrackedChanges2.AppendDelegate setTrackedChanges;
    private VariableDecls.VariableDeclsAdder addVariableDecls;
    private VariableDecls.VariableDeclsAppender setVariableDecls;
    private SequenceDeclsElement.SequenceDeclsFactory addSequenceDecls;
    private SequenceDeclsElement.SequenceDeclsAppender setSequenceDecls;
    private UserFieldDecls.AddDelegate addUserFieldDecls;
    private UserFieldDecls.AppendDelegate setUserFieldDecls;
    private DdeConnectionDecls.DdeConnectionDeclsAdder addDdeConnectionDecls;
    private DdeConnectionDecls.DdeConnectionDeclsAppender setDdeConnectionDecls;
    private HyperlinkElement3.HyperlinkFactory addHyperlink;
    private HyperlinkElement3.HyperlinkBase setHyperlink;
    private AnimationChildNode.NamedValueFactory namedValueFactory;
    private TextParagraphs.AddParagraphDelegate addRegionLeft;
    private TextParagraphs.AppendParagraphDelegate setRegionLeft;
    private TextParagraphs.AddParagraphDelegate addRegionCenter;
    private TextParagraphs.AppendParagraphDelegate setRegionCenter;
    private TextParagraphs.AddParagraphDelegate addRegionRight;
    private TextParagraphs.AppendParagraphDelegate setRegionRight;
    /**
     * Single-valued parts stay null until their element is read, and writeContent skips any that
     * are null.
     */
    private TrackedChanges2 trackedChanges;
    private VariableDecls variableDecls;
    private SequenceDeclsElement sequenceDecls;
    private UserFieldDecls userFieldDecls;
    private DdeConnectionDecls ddeConnectionDecls;
    private HyperlinkElement3 hyperlink;
    /**
     * Keeps block content in document order, duplicates included, so writeContent can replay it in
     * the same sequence.
     */
    private List<AnimationChildNode> children;
    /**
     * Region paragraphs are written under the style prefix, not the text prefix used by most other
     * parts.
     */
    private TextParagraphs regionLeft;
    private TextParagraphs regionCenter;
    private TextParagraphs regionRight;
    /**
     * Parsed from the style:display attribute, and only written back when it is false.
     */
    private boolean display;

    /**
     * Builds an instance without reading XML, using ElementBase's init.
     */
    public OdfTextElementParser() {
        init();
    }

    /**
     * Builds an instance by parsing the element the reader is positioned on, via ElementBase's
     * parseElement.
     */
    public OdfTextElementParser(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Makes an empty child for a block-content name, appends it to children and returns it, so the
     * caller can fill it in place. Only indices 6 to 21 are accepted. For example, "p" gives index
     * 7 and a new ParagraphElement, while a declaration name such as "variable-decls" (index 0 to
     * 5) or a region name throws.
     */
    private AnimationChildNode createChild(String name) {
        AnimationChildNode child;

        switch (ELEMENT_NAMES.indexOf(name)) {
        case 6: child = new AnimationChildNode("h", new HeadingElement()); break;
        case 7: child = new AnimationChildNode("p", new ParagraphElement()); break;
        case 8: child = new AnimationChildNode("list", new ListElement()); break;
        case 9: child = new AnimationChildNode("table", new TableElement()); break;
        case 10: child = new AnimationChildNode("section", new SectionElement()); break;
        case 11: child = new AnimationChildNode("table-of-content", new TableOfContent()); break;
        case 12: child = new AnimationChildNode("illustration-index", new TableOfContentsSource()); break;
        case 13: child = new AnimationChildNode("table-index", new TableIndexSource()); break;
        case 14: child = new AnimationChildNode("object-index", new IndexElement()); break;
        case 15: child = new AnimationChildNode("user-index", new UserIndex()); break;
        case 16: child = new AnimationChildNode("alphabetical-index", new AlphabeticalIndexSourceElement()); break;
        case 17: child = new AnimationChildNode("bibliography", new Bibliography()); break;
        case 18: child = new AnimationChildNode("index-title", new IndexTitleElement()); break;
        case 19: child = new AnimationChildNode("change", new ChangeIdElement()); break;
        case 20: child = new AnimationChildNode("change-start", new ChangeIdElement()); break;
        case 21: child = new AnimationChildNode("change-end", new ChangeIdElement()); break;
        default: throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }

        // The child is registered before being returned, so it is written out even if the caller
        // never touches it again.
        children.addItem(child);
        return child;
    }

    private void readAttributes(XmlReader reader) {
        // Attribute names are looked up in the same table as element names. Only index 25, the
        // qualified name style:display, has an effect, and any other attribute is ignored.
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no element data.
            if ("xmlns".equals(reader.getPrefix())) continue;

            boolean isRecognized = true;
            switch (ELEMENT_NAMES.indexOf(reader.getName())) {
            // A later style:display attribute overrides an earlier one, since each match simply
            // reassigns the field.
            case 25: { display = NameValidator.toBoolean(reader.getValue()); } break;
            default: isRecognized = false;
            }

            // fall back to the prefixed name when the plain name did not match
            if (!isRecognized) {
                switch (ELEMENT_NAMES.indexOf(resolveName(reader))) {
                // The same assignment as the plain-name match, reached only when the resolved name
                // maps to style:display.
                case 25: { display = NameValidator.toBoolean(reader.getValue()); } break;
                }
            }
        }
        // Moves the reader back from the last attribute to the element itself, so parseContent can
        // test isEmptyElement and read on from there.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // True is the default, which matches writeContent omitting the attribute when it is true.
        display = true;
        children = new List<AnimationChildNode>();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // The root's local name is taken before readAttributes moves the reader, and it is what
        // identifies the matching end tag later.
        String rootNodeName = reader.getLocalName();

        readAttributes(reader);

        // A self-closing element has no end tag, so the loop below would otherwise keep reading
        // past it into sibling content.
        if (reader.isEmptyElement()) return;

        // The label lets every handled child restart the loop with advance false, forcing a fresh
        // read after the child's own parse.
        Parse: while (true) {
            boolean advance = false;
            // read until the end tag of the root element
            while (((advance && !reader.isEof()) || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), rootNodeName)))
            {
                // Text, whitespace and other non-element nodes restart the outer loop with advance
                // cleared, so the next step reads the next node.
                if (reader.getNodeType() != XmlNodeKind.Element) continue Parse;

                // Only the local name is compared, so any prefix on a child is ignored. For
                // example, a child whose local name is "p" reaches case 7 whatever its prefix.
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                // Declaration blocks go into single fields, so a repeated element replaces the
                // earlier one and only the last is kept.
                case 0: { trackedChanges = new TrackedChanges2(reader); continue Parse; }
                case 1: { variableDecls = new VariableDecls(reader); continue Parse; }
                case 2: { sequenceDecls = new SequenceDeclsElement(reader); continue Parse; }
                case 3: { userFieldDecls = new UserFieldDecls(reader); continue Parse; }
                case 4: { ddeConnectionDecls = new DdeConnectionDecls(reader); continue Parse; }
                // The auto-mark file element is kept in the hyperlink field and written back under
                // the same element name.
                case 5: { hyperlink = new HyperlinkElement3(reader); continue Parse; }
                // Each block element is parsed by its own reader constructor, wrapped with its
                // element name, and appended in reading order.
                case 6: { children.addItem(new AnimationChildNode("h", new HeadingElement(reader))); continue Parse; }
                case 7: { children.addItem(new AnimationChildNode("p", new ParagraphElement(reader))); continue Parse; }
                case 8: { children.addItem(new AnimationChildNode("list", new ListElement(reader))); continue Parse; }
                case 9: { children.addItem(new AnimationChildNode("table", new TableElement(reader))); continue Parse; }
                case 10: { children.addItem(new AnimationChildNode("section", new SectionElement(reader))); continue Parse; }
                case 11: {
                    children.addItem(new AnimationChildNode("table-of-content", new TableOfContent(reader))); continue Parse;
                }
                case 12: {
                    children.addItem(new AnimationChildNode("illustration-index", new TableOfContentsSource(reader))); continue Parse;
                }
                case 13: {
                    children.addItem(new AnimationChildNode("table-index", new TableIndexSource(reader))); continue Parse;
                }
                case 14: {
                    children.addItem(new AnimationChildNode("object-index", new IndexElement(reader))); continue Parse;
                }
                case 15: {
                    children.addItem(new AnimationChildNode("user-index", new UserIndex(reader))); continue Parse;
                }
                case 16: {
                    children.addItem(new AnimationChildNode("alphabetical-index",
                            new AlphabeticalIndexSourceElement(reader))); continue Parse;
                }
                case 17: {
                    children.addItem(new AnimationChildNode("bibliography", new Bibliography(reader))); continue Parse;
                }
                case 18: {
                    children.addItem(new AnimationChildNode("index-title", new IndexTitleElement(reader))); continue Parse;
                }
                case 19: {
                    children.addItem(new AnimationChildNode("change", new ChangeIdElement(reader))); continue Parse;
                }
                case 20: {
                    children.addItem(new AnimationChildNode("change-start", new ChangeIdElement(reader))); continue Parse;
                }
                case 21: {
                    children.addItem(new AnimationChildNode("change-end", new ChangeIdElement(reader))); continue Parse;
                }
                // Each region keeps only its last occurrence, the same as the declaration fields.
                case 22: { regionLeft = new TextParagraphs(reader); continue Parse; }
                case 23: { regionCenter = new TextParagraphs(reader); continue Parse; }
                case 24: { regionRight = new TextParagraphs(reader); continue Parse; }
                // Unrecognised elements are skipped together with their whole subtree. skip() already
                // stands on the next node, so advance makes the next loop test examine it unread.
                default: { reader.skip(); advance = true; continue; }
                }
            }
            // Reached when the root's end tag is found or read returns false at end of input;
            // either way parsing stops without an error.
            return;
        }
    }

    @Override
    protected void onConstructed() {
        // Post-construction hook left with no action for this element.
        ;
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String nodeName) {
        // The element name and prefix come from the caller, so the same data can be written under
        // whatever element name the parent uses.
        writer.writeStartElement(prefix, nodeName, null);

        // The attribute is written only when display is false, so the value emitted is always
        // "false". A parsed display="true" or a missing attribute both produce no attribute.
        if (!display) writer.writeUriAttribute("style:display", display ? "true" : "false");

        // Parts are written in a fixed order: declarations, then the auto-mark file, then block
        // children, then regions. Input order between these groups is not kept, only order within
        // children.
        if (trackedChanges != null) trackedChanges.writeContent("text", writer, "tracked-changes");
        if (variableDecls != null) variableDecls.writeContent("text", writer, "variable-decls");
        if (sequenceDecls != null) sequenceDecls.writeContent("text", writer, "sequence-decls");
        if (userFieldDecls != null) userFieldDecls.writeContent("text", writer, "user-field-decls");
        if (ddeConnectionDecls != null) ddeConnectionDecls.writeContent("text", writer, "dde-connection-decls");
        if (hyperlink != null) hyperlink.writeContent("text", writer, "alphabetical-index-auto-mark-file");

        // The stored name selects the cast, so the name and the wrapped value must agree, as
        // parseContent and createChild guarantee by creating them together.
        List.Enumerator<AnimationChildNode> enumerator = children.iterator();
        try {
            while (enumerator.hasNext())
            {
                AnimationChildNode node = enumerator.next();
                // A node whose name falls outside 6 to 21 matches no case and is left out
                // silently.
                switch (ELEMENT_NAMES.indexOf(node.getName())) {
                case 6: ((HeadingElement)node.getValue()).writeContent("text", writer, node.getName()); break;
                case 7: ((ParagraphElement)node.getValue()).writeContent("text", writer, node.getName()); break;
                case 8: ((ListElement)node.getValue()).writeContent("text", writer, node.getName()); break;
                // Tables are the one child written under the table prefix. Every other child uses
                // text.
                case 9: ((TableElement)node.getValue()).writeContent("table", writer, node.getName()); break;
                case 10: ((SectionElement)node.getValue()).writeContent("text", writer, node.getName()); break;
                case 11: ((TableOfContent)node.getValue()).writeContent("text", writer, node.getName()); break;
                case 12: ((TableOfContentsSource)node.getValue()).writeContent("text", writer, node.getName()); break;
                case 13: ((TableIndexSource)node.getValue()).writeContent("text", writer, node.getName()); break;
                case 14: ((IndexElement)node.getValue()).writeContent("text", writer, node.getName()); break;
                case 15: ((UserIndex)node.getValue()).writeContent("text", writer, node.getName()); break;
                case 16: ((AlphabeticalIndexSourceElement)node.getValue()).writeContent("text", writer, node.getName()); break;
                case 17: ((Bibliography)node.getValue()).writeContent("text", writer, node.getName()); break;
                case 18: ((IndexTitleElement)node.getValue()).writeContent("text", writer, node.getName()); break;
                case 19: ((ChangeIdElement)node.getValue()).writeContent("text", writer, node.getName()); break;
                case 20: ((ChangeIdElement)node.getValue()).writeContent("text", writer, node.getName()); break;
                case 21: ((ChangeIdElement)node.getValue()).writeContent("text", writer, node.getName()); break;
                }
            }
        } finally {
            // The enumerator is released even if writing a child throws, but only when it
            // implements IDisposable.
            if (TypeUtil.isInstanceOf(enumerator, IDisposable.class)) enumerator.dispose();
        }

        // Regions close the content, after every block child.
        if (regionLeft != null) regionLeft.writeContent("style", writer, "region-left");
        if (regionCenter != null) regionCenter.writeContent("style", writer, "region-center");
        if (regionRight != null) regionRight.writeContent("style", writer, "region-right");

        // Closes the element opened at the start of this method. The writes between must leave the
        // writer at the same depth.
        writer.writeEndElement();
    }

    @Override
    protected void initDelegates() {
        // Creates one anonymous delegate per field declared above. Each returns a fixed identifier
        // string from getDelegateId and adds no behaviour of its own beyond what its delegate type
        // defines.
        addTrackedChanges = new TrackedChanges2.AddDelegate() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.AddTrackedChangesInternal()"; }
        };

        setTrackedChanges = new TrackedChanges2.AppendDelegate() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.SetTrackedChangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TrackedChangesElementData)"; }
        };

        addVariableDecls = new VariableDecls.VariableDeclsAdder() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.AddVariableDeclsInternal()"; }
        };

        setVariableDecls = new VariableDecls.VariableDeclsAppender() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.SetVariableDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_VariableDeclsElementData)"; }
        };

        addSequenceDecls = new SequenceDeclsElement.SequenceDeclsFactory() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.AddSequenceDeclsInternal()"; }
        };

        setSequenceDecls = new SequenceDeclsElement.SequenceDeclsAppender() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.SetSequenceDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SequenceDeclsElementData)"; }
        };

        addUserFieldDecls = new UserFieldDecls.AddDelegate() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.AddUserFieldDeclsInternal()"; }
        };

        setUserFieldDecls = new UserFieldDecls.AppendDelegate() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.SetUserFieldDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserFieldDeclsElementData)"; }
        };

        addDdeConnectionDecls = new DdeConnectionDecls.DdeConnectionDeclsAdder() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.AddDdeConnectionDeclsInternal()"; }
        };

        setDdeConnectionDecls = new DdeConnectionDecls.DdeConnectionDeclsAppender() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.SetDdeConnectionDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DdeConnectionDeclsElementData)"; }
        };

        addHyperlink = new HyperlinkElement3.HyperlinkFactory() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.AddAlphabeticalIndexAutoMarkFileInternal()"; }
        };

        setHyperlink = new HyperlinkElement3.HyperlinkBase() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.SetAlphabeticalIndexAutoMarkFileInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexAutoMarkFileElementData)"; }
        };

        // The only delegate with real work here: create forwards to createChild, so a name outside
        // 6 to 21 throws through it.
        namedValueFactory = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String name) {
                return createChild(name);
            }
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.AddContentElementsInternal(System.String)"; }
        };

        // The region delegates come in add/set pairs, one pair each for left, center and right, in
        // the same pattern as the declaration pairs above.
        addRegionLeft = new TextParagraphs.AddParagraphDelegate() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.AddRegionLeftInternal()"; }
        };
        setRegionLeft = new TextParagraphs.AppendParagraphDelegate() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.SetRegionLeftInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)"; }
        };

        addRegionCenter = new TextParagraphs.AddParagraphDelegate() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.AddRegionCenterInternal()"; }
        };
        setRegionCenter = new TextParagraphs.AppendParagraphDelegate() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.SetRegionCenterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)"; }
        };

        addRegionRight = new TextParagraphs.AddParagraphDelegate() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.AddRegionRightInternal()"; }
        };
        setRegionRight = new TextParagraphs.AppendParagraphDelegate() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.SetRegionRightInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)"; }
        };
    }
}
