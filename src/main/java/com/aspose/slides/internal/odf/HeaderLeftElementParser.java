/*
 * Models an element whose content is an optional display flag, up to six declaration blocks, an
 * ordered run of body content (headings, paragraphs, lists, tables, sections, indexes and change
 * marks) and optional left, centre and right regions. parseContent fills these from an XmlReader,
 * building each recognised child through its own reader constructor. writeContent emits them in a
 * fixed order whatever the order of the input. One name list, elementNames, drives every switch,
 * so its positions tie parsing, building and writing together. initDelegates creates delegate
 * objects; the content factory among them builds empty children through createChildElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

@SuppressWarnings({"unused"})
public class HeaderLeftElementParser extends ElementBase {
    public HeaderLeftElementParser() {
        init();
    }

    // Reading starts from the reader's current element through the inherited parseElement, while
    // the no-argument constructor above calls init instead.
    public HeaderLeftElementParser(XmlReader reader) {
        parseElement(reader);
    }

    @Override
    protected void onConstructed() {
    }

    public static abstract class ContentAdder extends Delegate {
    }

    public static abstract class ContentSetter extends Delegate {
    }

    // Builds an empty child for a content name without a reader, appends it to contents and
    // returns it. Only names at positions 6 to 21 of elementNames are accepted. For example, "p"
    // gives a ParagraphElement stored under "p", while "region-left" or an unknown name throws an
    // Exception whose message is "Wrong element: " followed by the name.
    private AnimationChildNode createChildElement(String elementName) {
        AnimationChildNode namedValue;
        // "change", "change-start" and "change-end" all map to ChangeElement. The stored
        // name is what tells them apart when writing.
        switch (elementNames.indexOf(elementName)) {
            case 6: {
                namedValue = new AnimationChildNode("h", new HeadingElement());
                break;
            }
            case 7: {
                namedValue = new AnimationChildNode("p", new ParagraphElement());
                break;
            }
            case 8: {
                namedValue = new AnimationChildNode("list", new ListElement());
                break;
            }
            case 9: {
                namedValue = new AnimationChildNode("table", new TableElement());
                break;
            }
            case 10: {
                namedValue = new AnimationChildNode("section", new SectionElement());
                break;
            }
            case 11: {
                namedValue = new AnimationChildNode("table-of-content", new TableOfContentElement());
                break;
            }
            case 12: {
                namedValue = new AnimationChildNode("illustration-index", new IllustrationIndexElement());
                break;
            }
            case 13: {
                namedValue = new AnimationChildNode("table-index", new TableIndexElement());
                break;
            }
            case 14: {
                namedValue = new AnimationChildNode("object-index", new ObjectIndexElement());
                break;
            }
            case 15: {
                namedValue = new AnimationChildNode("user-index", new UserIndexElement());
                break;
            }
            case 16: {
                namedValue = new AnimationChildNode("alphabetical-index", new AlphabeticalIndexElement());
                break;
            }
            case 17: {
                namedValue = new AnimationChildNode("bibliography", new BibliographyElement());
                break;
            }
            case 18: {
                namedValue = new AnimationChildNode("index-title", new IndexTitleElement());
                break;
            }
            case 19: {
                namedValue = new AnimationChildNode("change", new ChangeElement());
                break;
            }
            case 20: {
                namedValue = new AnimationChildNode("change-start", new ChangeElement());
                break;
            }
            case 21: {
                namedValue = new AnimationChildNode("change-end", new ChangeElement());
                break;
            }
            default: {
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", elementName));
            }
        }

        // Appending puts the new child at the end of contents, so writeContent emits it after
        // every item added earlier.
        this.contents.addItem(namedValue);
        return namedValue;
    }

    // Position 25, "style:display", is the only attribute in the shared list. Every other entry is
    // an element name, so an attribute matching one of those has no effect.
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry the xmlns prefix and hold no data here, so they are
            // passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean was_parsed = false;
            // The qualified name as written is tried first, so "style:display" with that exact
            // prefix reaches case 25 directly.
            switch (elementNames.indexOf(reader.getName())) {
                case 25: {
                    was_parsed = true;
                    this.display = NameValidator.toBoolean(reader.getValue());
                    break;
                }
            }

            // Only when the written name matched nothing is the name from resolveName tried. Any
            // other attribute leaves display unchanged.
            if (!was_parsed) {
                String name = this.resolveName(reader);
                switch (elementNames.indexOf(name)) {
                    case 25: {
                        was_parsed = true;
                        this.display = NameValidator.toBoolean(reader.getValue());
                        break;
                    }
                }
            }

        }

        // Moves the reader back from the attributes to the element node so that isEmptyElement and
        // read in parseContent act on the element itself.
        reader.moveToElement();
    }

    // display starts as true, the value writeContent does not write out. contents starts as a
    // fresh empty list that parseContent and createChildElement append to.
    @Override
    protected void resetFields() {
        this.display = true;
        this.contents = new List<>();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // The start tag's local name is kept so that the loop can recognise this element's own
        // closing tag.
        String elementName = reader.getLocalName();
        this.parseAttributes(reader);
        // An empty element has no children and no end tag, so reading on would walk into the
        // parent's content.
        if (reader.isEmptyElement()) {
            return;
        }

        // after skip() the reader already stands on the next node, so it is not read again
        boolean skipped = false;
        // The loop ends at the end tag whose local name equals this element's, or when the input
        // runs out. After skip the reader already stands on the following node, so the flag stops
        // a second read. For example, with <header-left><foo/><p/></header-left> the reader skips
        // foo and lands on p without reading, then builds p, then meets the closing tag.
        while ((skipped && !reader.isEof() || reader.read()) &&
                (reader.getNodeType() != XmlNodeKind.EndElement || StringUtil.areEqual(reader.getLocalName(), elementName) == false)) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeKind.Element) {
                AnimationChildNode namedValue;
                // Positions 0 to 5 and 22 to 24 each fill one field, so a repeated child of such a
                // kind replaces the earlier one. Positions 6 to 21 are appended to contents in
                // document order, so repeats are all kept.
                switch (elementNames.indexOf(reader.getLocalName())) {
                    case 0: {
                        // Each child constructor is given the reader while it stands on that
                        // child's start tag.
                        this.trackedChanges = new TrackedChanges2(reader);
                        break;
                    }
                    case 1: {
                        this.variableDecls = new VariableDeclsElement(reader);
                        break;
                    }
                    case 2: {
                        this.sequenceDecls = new SequenceDeclsElement(reader);
                        break;
                    }
                    case 3: {
                        this.userFieldDecls = new UserFieldDeclsElement(reader);
                        break;
                    }
                    case 4: {
                        this.ddeConnectionDecls = new DdeConnectionDeclsElement(reader);
                        break;
                    }
                    case 5: {
                        this.alphabeticalIndexAutoMarkFile = new AlphabeticalIndexAutoMarkFileElement(reader);
                        break;
                    }
                    case 6: {
                        // The stored name, not the object's type, decides later which case writes
                        // the item and what tag it gets. It therefore has to be the matching entry
                        // of elementNames.
                        namedValue = new AnimationChildNode("h", new HeadingElement(reader));
                        this.contents.addItem(namedValue);
                        break;
                    }
                    case 7: {
                        namedValue = new AnimationChildNode("p", new ParagraphElement(reader));
                        this.contents.addItem(namedValue);
                        break;
                    }
                    case 8: {
                        namedValue = new AnimationChildNode("list", new ListElement(reader));
                        this.contents.addItem(namedValue);
                        break;
                    }
                    case 9: {
                        namedValue = new AnimationChildNode("table", new TableElement(reader));
                        this.contents.addItem(namedValue);
                        break;
                    }
                    case 10: {
                        namedValue = new AnimationChildNode("section", new SectionElement(reader));
                        this.contents.addItem(namedValue);
                        break;
                    }
                    case 11: {
                        namedValue = new AnimationChildNode("table-of-content", new TableOfContentElement(reader));
                        this.contents.addItem(namedValue);
                        break;
                    }
                    case 12: {
                        namedValue = new AnimationChildNode("illustration-index", new IllustrationIndexElement(reader));
                        this.contents.addItem(namedValue);
                        break;
                    }
                    case 13: {
                        namedValue = new AnimationChildNode("table-index", new TableIndexElement(reader));
                        this.contents.addItem(namedValue);
                        break;
                    }
                    case 14: {
                        namedValue = new AnimationChildNode("object-index", new ObjectIndexElement(reader));
                        this.contents.addItem(namedValue);
                        break;
                    }
                    case 15: {
                        namedValue = new AnimationChildNode("user-index", new UserIndexElement(reader));
                        this.contents.addItem(namedValue);
                        break;
                    }
                    case 16: {
                        namedValue = new AnimationChildNode("alphabetical-index", new AlphabeticalIndexElement(reader));
                        this.contents.addItem(namedValue);
                        break;
                    }
                    case 17: {
                        namedValue = new AnimationChildNode("bibliography", new BibliographyElement(reader));
                        this.contents.addItem(namedValue);
                        break;
                    }
                    case 18: {
                        namedValue = new AnimationChildNode("index-title", new IndexTitleElement(reader));
                        this.contents.addItem(namedValue);
                        break;
                    }
                    case 19: {
                        namedValue = new AnimationChildNode("change", new ChangeElement(reader));
                        this.contents.addItem(namedValue);
                        break;
                    }
                    case 20: {
                        namedValue = new AnimationChildNode("change-start", new ChangeElement(reader));
                        this.contents.addItem(namedValue);
                        break;
                    }
                    case 21: {
                        namedValue = new AnimationChildNode("change-end", new ChangeElement(reader));
                        this.contents.addItem(namedValue);
                        break;
                    }
                    case 22: {
                        this.regionLeft = new TextParagraphs(reader);
                        break;
                    }
                    case 23: {
                        this.regionCenter = new TextParagraphs(reader);
                        break;
                    }
                    case 24: {
                        this.regionRight = new TextParagraphs(reader);
                        break;
                    }
                    // Names not handled above are skipped along with their whole subtree, and the
                    // flag is set so that the next pass does not read past the node skip left the
                    // reader on.
                    default: {
                        reader.skip();
                        skipped = true;
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void writeContent(String streamName, OoxmlRelationshipWriter writer, String localName) {
        String ns = streamName;
        writer.writeStartElement(ns, localName, null);

        // display is written only when false, because true is the starting value. A parsed value
        // that converts to false comes back as style:display="false", and true writes nothing.
        if (this.display != true) {
            writer.writeUriAttribute("style:display", this.display ? "true" : "false");
        }

        // The declaration blocks go out first, always in this order and in the text namespace,
        // regardless of where they appeared in the input.
        if (this.trackedChanges != null) {
            this.trackedChanges.writeContent("text", writer, "tracked-changes");
        }

        if (this.variableDecls != null) {
            this.variableDecls.writeContent("text", writer, "variable-decls");
        }

        if (this.sequenceDecls != null) {
            this.sequenceDecls.writeContent("text", writer, "sequence-decls");
        }

        if (this.userFieldDecls != null) {
            this.userFieldDecls.writeContent("text", writer, "user-field-decls");
        }

        if (this.ddeConnectionDecls != null) {
            this.ddeConnectionDecls.writeContent("text", writer, "dde-connection-decls");
        }

        if (this.alphabeticalIndexAutoMarkFile != null) {
            this.alphabeticalIndexAutoMarkFile.writeContent("text", writer, "alphabetical-index-auto-mark-file");
        }

        // Contents are written in the order they were added, each dispatched on its stored name.
        // Every name that parseContent or createChildElement stores lies in positions 6 to 21, so
        // each item meets a case.
        List.Enumerator<AnimationChildNode> enumerator = this.contents.iterator();

        try {
            while (enumerator.hasNext()) {
                AnimationChildNode contentElement = enumerator.next();
                switch (elementNames.indexOf(contentElement.getName())) {
                    case 6: {
                        ((HeadingElement) contentElement.getValue()).writeContent("text", writer, contentElement.getName());
                        break;
                    }
                    case 7: {
                        ((ParagraphElement) contentElement.getValue()).writeContent("text", writer, contentElement.getName());
                        break;
                    }
                    case 8: {
                        ((ListElement) contentElement.getValue()).writeContent("text", writer, contentElement.getName());
                        break;
                    }
                    // Tables are the only content kind written in the table namespace; all the
                    // others use text.
                    case 9: {
                        ((TableElement) contentElement.getValue()).writeContent("table", writer, contentElement.getName());
                        break;
                    }
                    case 10: {
                        ((SectionElement) contentElement.getValue()).writeContent("text", writer, contentElement.getName());
                        break;
                    }
                    case 11: {
                        ((TableOfContentElement) contentElement.getValue()).writeContent("text", writer, contentElement.getName());
                        break;
                    }
                    case 12: {
                        ((IllustrationIndexElement) contentElement.getValue()).writeContent("text", writer, contentElement.getName());
                        break;
                    }
                    case 13: {
                        ((TableIndexElement) contentElement.getValue()).writeContent("text", writer, contentElement.getName());
                        break;
                    }
                    case 14: {
                        ((ObjectIndexElement) contentElement.getValue()).writeContent("text", writer, contentElement.getName());
                        break;
                    }
                    case 15: {
                        ((UserIndexElement) contentElement.getValue()).writeContent("text", writer, contentElement.getName());
                        break;
                    }
                    case 16: {
                        ((AlphabeticalIndexElement) contentElement.getValue()).writeContent("text", writer, contentElement.getName());
                        break;
                    }
                    case 17: {
                        ((BibliographyElement) contentElement.getValue()).writeContent("text", writer, contentElement.getName());
                        break;
                    }
                    case 18: {
                        ((IndexTitleElement) contentElement.getValue()).writeContent("text", writer, contentElement.getName());
                        break;
                    }
                    case 19: {
                        ((ChangeElement) contentElement.getValue()).writeContent("text", writer, contentElement.getName());
                        break;
                    }
                    case 20: {
                        ((ChangeElement) contentElement.getValue()).writeContent("text", writer, contentElement.getName());
                        break;
                    }
                    case 21: {
                        ((ChangeElement) contentElement.getValue()).writeContent("text", writer, contentElement.getName());
                    }
                }
            }
        } finally {
            // The enumerator is disposed only if it implements IDisposable. The finally block
            // makes this happen even when a child's writeContent throws.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }

        }

        // Regions come last, after all body content, in left, centre, right order and in the style
        // namespace. An input with region-left before a paragraph is therefore written with the
        // paragraph first.
        if (this.regionLeft != null) {
            this.regionLeft.writeContent("style", writer, "region-left");
        }

        if (this.regionCenter != null) {
            this.regionCenter.writeContent("style", writer, "region-center");
        }

        if (this.regionRight != null) {
            this.regionRight.writeContent("style", writer, "region-right");
        }

        writer.writeEndElement();
    }

    // Each delegate object here only reports a fixed identifier through getDelegateId, except the
    // content factory, which also forwards create to createChildElement.
    @Override
    protected void initDelegates() {
        this.trackedChangesAdder = new TrackedChanges2.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.AddTrackedChangesInternal()";
            }
        };
        this.trackedChangesSetter = new TrackedChanges2.AppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.SetTrackedChangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TrackedChangesElementData)";
            }
        };
        this.variableDeclsAdder = new VariableDeclsElement.VariableDeclsAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.AddVariableDeclsInternal()";
            }
        };
        this.variableDeclsSetter = new VariableDeclsElement.VariableDeclsSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.SetVariableDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_VariableDeclsElementData)";
            }
        };
        this.sequenceDeclsAdder = new SequenceDeclsElement.SequenceDeclsAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.AddSequenceDeclsInternal()";
            }
        };
        this.sequenceDeclsSetter = new SequenceDeclsElement.SequenceDeclsSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.SetSequenceDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SequenceDeclsElementData)";
            }
        };
        this.userFieldDeclsAdder = new UserFieldDeclsElement.UserFieldDeclsAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.AddUserFieldDeclsInternal()";
            }
        };
        this.userFieldDeclsSetter = new UserFieldDeclsElement.UserFieldDeclsSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.SetUserFieldDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserFieldDeclsElementData)";
            }
        };
        this.ddeConnectionDeclsAdder = new DdeConnectionDeclsElement.DdeConnectionDeclsAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.AddDdeConnectionDeclsInternal()";
            }
        };
        this.ddeConnectionDeclsSetter = new DdeConnectionDeclsElement.DdeConnectionDeclsSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.SetDdeConnectionDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DdeConnectionDeclsElementData)";
            }
        };
        this.alphabeticalIndexAutoMarkFileAdder = new AlphabeticalIndexAutoMarkFileElement.AlphabeticalIndexAutoMarkFileAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.AddAlphabeticalIndexAutoMarkFileInternal()";
            }
        };
        this.alphabeticalIndexAutoMarkFileSetter = new AlphabeticalIndexAutoMarkFileElement.AlphabeticalIndexAutoMarkFileSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.SetAlphabeticalIndexAutoMarkFileInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexAutoMarkFileElementData)";
            }
        };
        // create passes the name straight to createChildElement. It therefore throws for any name
        // outside positions 6 to 21, and it appends the new child to contents as it builds it.
        this.contentElementAdder = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String arg1) {
                return HeaderLeftElementParser.this.createChildElement(arg1);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.AddContentElementsInternal(System.String)";
            }
        };
        this.regionLeftAdder = new TextParagraphs.AddParagraphDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.AddRegionLeftInternal()";
            }
        };
        this.regionLeftSetter = new TextParagraphs.AppendParagraphDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.SetRegionLeftInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";
            }
        };
        this.regionCenterAdder = new TextParagraphs.AddParagraphDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.AddRegionCenterInternal()";
            }
        };
        this.regionCenterSetter = new TextParagraphs.AppendParagraphDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.SetRegionCenterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";
            }
        };
        this.regionRightAdder = new TextParagraphs.AddParagraphDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.AddRegionRightInternal()";
            }
        };
        this.regionRightSetter = new TextParagraphs.AppendParagraphDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.SetRegionRightInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";
            }
        };
    }

    // Positions 0 to 5 are declaration blocks, 6 to 21 content kinds, 22 to 24 regions and 25 the
    // display attribute. Attribute parsing, child parsing, createChildElement and writeContent all
    // switch on these positions, so inserting or reordering a name shifts the case numbers in all
    // four places.
    private static final NameIndex elementNames = new NameIndex("tracked-changes", "variable-decls", "sequence-decls", "user-field-decls", "dde-connection-decls", "alphabetical-index-auto-mark-file", "h", "p", "list", "table", "section", "table-of-content", "illustration-index", "table-index", "object-index", "user-index", "alphabetical-index", "bibliography", "index-title", "change", "change-start", "change-end", "region-left", "region-center", "region-right", "style:display");
    // A false value is written out as style:display; true is never written.
    private boolean display;
    private TrackedChanges2 trackedChanges;
    private VariableDeclsElement variableDecls;
    private SequenceDeclsElement sequenceDecls;
    private UserFieldDeclsElement userFieldDecls;
    private DdeConnectionDeclsElement ddeConnectionDecls;
    private AlphabeticalIndexAutoMarkFileElement alphabeticalIndexAutoMarkFile;
    // Body content in document order. Each item pairs the element name it was read under with the
    // object built for it.
    private List<AnimationChildNode> contents;
    private TextParagraphs regionLeft;
    private TextParagraphs regionCenter;
    private TextParagraphs regionRight;
    private TrackedChanges2.AddDelegate trackedChangesAdder;
    private TrackedChanges2.AppendDelegate trackedChangesSetter;
    private VariableDeclsElement.VariableDeclsAdder variableDeclsAdder;
    private VariableDeclsElement.VariableDeclsSetter variableDeclsSetter;
    private SequenceDeclsElement.SequenceDeclsAdder sequenceDeclsAdder;
    private SequenceDeclsElement.SequenceDeclsSetter sequenceDeclsSetter;
    private UserFieldDeclsElement.UserFieldDeclsAdder userFieldDeclsAdder;
    private UserFieldDeclsElement.UserFieldDeclsSetter userFieldDeclsSetter;
    private DdeConnectionDeclsElement.DdeConnectionDeclsAdder ddeConnectionDeclsAdder;
    private DdeConnectionDeclsElement.DdeConnectionDeclsSetter ddeConnectionDeclsSetter;
    private AlphabeticalIndexAutoMarkFileElement.AlphabeticalIndexAutoMarkFileAdder alphabeticalIndexAutoMarkFileAdder;
    private AlphabeticalIndexAutoMarkFileElement.AlphabeticalIndexAutoMarkFileSetter alphabeticalIndexAutoMarkFileSetter;
    private AnimationChildNode.NamedValueFactory contentElementAdder;
    private TextParagraphs.AddParagraphDelegate regionLeftAdder;
    private TextParagraphs.AppendParagraphDelegate regionLeftSetter;
    private TextParagraphs.AddParagraphDelegate regionCenterAdder;
    private TextParagraphs.AppendParagraphDelegate regionCenterSetter;
    private TextParagraphs.AddParagraphDelegate regionRightAdder;
    private TextParagraphs.AppendParagraphDelegate regionRightSetter;
}
