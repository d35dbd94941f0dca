/*
 * Reads a table index source element from an XmlReader and writes it back through an
 * OoxmlRelationshipWriter. Five attributes hold the scope, tab stop, caption use, and caption
 * sequence name and format. Two optional child elements are parsed into a title template and an
 * entry template. resetFields supplies the defaults, and writeContent writes each attribute only
 * when it differs from its default, then the children that were read. initDelegates fills four
 * handler fields with objects that report fixed delegate identifiers.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableIndexSourceElement extends ElementBase {

    /**
     * This scope applies when no index-scope attribute is given; writeContent omits the attribute
     * while indexScope still equals it.
     */
    public static final int DEFAULT_SCOPE = SectionScope.parse("document");

    // child element names (0, 1) followed by attribute names (2..6)
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
            "index-title-template",
            "table-index-entry-template",
            "text:index-scope",
            "text:relative-tab-stop-position",
            "text:use-caption",
            "text:caption-sequence-name",
            "text:caption-sequence-format");

    public TableIndexSourceElement() {
        init();
    }

    public TableIndexSourceElement(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * One NameIndex serves both attributes and children, so attributes use indexes 2 to 6. Each is
     * tried by its plain name and then, if unmatched, by resolveName.
     */
    private void parseAttributes(XmlReader loader) {
        boolean v = false;
        while (loader.moveToNextAttribute()) {
            if ("xmlns".equals(loader.getAttributePrefix()))
                continue;
            v = false;
            switch (ATTRIBUTE_NAMES.indexOf(loader.getAttributeName())) {
                case 2:
                    v = true;
                    indexScope = SectionScope.parse(loader.getValue());
                    break;
                case 3:
                    v = true;
                    relativeTabStop = NameValidator.parseFlag(loader.getValue());
                    break;
                case 4:
                    v = true;
                    useCaption = NameValidator.parseFlag(loader.getValue());
                    break;
                case 5:
                    v = true;
                    captionSequenceName = loader.getValue();
                    break;
                case 6:
                    v = true;
                    captionSequenceFormat = SequenceFormat.fromKeyword(loader.getValue());
                    break;
            }
            if (!v) switch (ATTRIBUTE_NAMES.indexOf(resolveName(loader))) {
                case 2:
                    indexScope = SectionScope.parse(loader.getValue());
                    break;
                case 3:
                    relativeTabStop = NameValidator.parseFlag(loader.getValue());
                    break;
                case 4:
                    useCaption = NameValidator.parseFlag(loader.getValue());
                    break;
                case 5:
                    captionSequenceName = loader.getValue();
                    break;
                case 6:
                    captionSequenceFormat = SequenceFormat.fromKeyword(loader.getValue());
                    break;
            }
        }
        // Back on the element node, isEmptyElement and the child loop in parseContent see the
        // element itself.
        loader.moveToElement();
    }

    ////FIELDS

    private com.aspose.slides.internal.odf.StyleNameElement titleTemplate;

    /**
     * Parsed from a table-index-entry-template child and written back under that same name.
     */
    private com.aspose.slides.internal.odf.IllustrationIndexEntryContentElement entryTemplate;

    /**
     * Scope code from SectionScope.parse; it is turned back into a keyword only when a non-default
     * value is written.
     */
    private int indexScope;

    /**
     * Both flags default to true, so only false is written out.
     */
    private boolean relativeTabStop;

    private boolean useCaption;

    private String captionSequenceName;

    /**
     * Format code from SequenceFormat.fromKeyword; 0 is the default and is not written.
     */
    private int captionSequenceFormat;

    private com.aspose.slides.internal.odf.StyleNameElement.ValueHandler addTitleTemplate;

    private com.aspose.slides.internal.odf.StyleNameElement.ChildHandler setTitleTemplate;

    private com.aspose.slides.internal.odf.IllustrationIndexEntryContentElement.ElementFactory addEntryTemplate;

    private com.aspose.slides.internal.odf.IllustrationIndexEntryContentElement.ElementSetter setEntryTemplate;

    ////INTERNAL METHODS

    @Override
    protected void resetFields() {
        // These are the values writeContent compares against, so an element whose fields keep
        // their defaults writes back with no attributes. For example, use-caption="false" sets
        // useCaption to false and is written again, while "true" is dropped.
        indexScope = DEFAULT_SCOPE;
        relativeTabStop = true;
        useCaption = true;
        captionSequenceFormat = 0;
    }

    @Override
    protected void parseContent(XmlReader loader) {
        String elementName = loader.getName();
        int idx = -1;
        parseAttributes(loader);
        if (loader.isEmptyElement()) return;
        // set when skipSubtree has already moved the reader to the next node
        boolean read = false;
        read:
        while ((read && !loader.isEof()) || loader.read()) {
            read = false;
            // Only element and end-element nodes are handled; text and whitespace inside this
            // element are dropped.
            switch (loader.getNodeType()) {
                case 1: // element
                    // Children are matched by local name, so the child's prefix does not matter
                    // for entries 0 and 1.
                    idx = ATTRIBUTE_NAMES.indexOf(loader.getLocalName());
                    switch (idx) {
                        case 0:
                            // A second title template child replaces the first. read stays false,
                            // so the loop calls read() after the child constructor returns.
                            titleTemplate = new StyleNameElement(loader);
                            break;
                        case 1:
                            entryTemplate = new IllustrationIndexEntryContentElement(loader);
                            break;
                        default:
                            // Unknown children are skipped whole, and read tells the loop not to
                            // advance again, because skipSubtree already did.
                            loader.skipSubtree();
                            read = true;
                            break;
                    }
                    break;
                case 15: // end element
                    if (StringUtil.isEqual(loader.getName(), elementName))
                        break read;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String namespaceUrl, OoxmlRelationshipWriter writer, String nodeName) {
        // All attributes are written before the child elements, since an XML writer needs
        // attributes ahead of element content.
        writer.writeStartElement(namespaceUrl, nodeName, null);
        if (indexScope != DEFAULT_SCOPE)
            writer.writeUriAttribute("text:index-scope",
                    SectionScope.format(indexScope));
        if (relativeTabStop != true)
            writer.writeUriAttribute("text:relative-tab-stop-position",
                    relativeTabStop ? "true" : "false");
        if (useCaption != true)
            writer.writeUriAttribute("text:use-caption",
                    useCaption ? "true" : "false");
        // A null caption sequence name means none was read, and the attribute is left out.
        if (captionSequenceName != null)
            writer.writeUriAttribute("text:caption-sequence-name",
                    captionSequenceName);
        if (captionSequenceFormat != 0)
            writer.writeUriAttribute("text:caption-sequence-format",
                    SequenceFormat.toKeyword(captionSequenceFormat));
        // Children are written under fixed names with "text" as the namespace argument, whatever
        // names they had on input.
        if (titleTemplate != null)
            titleTemplate.writeContent("text", writer, "index-title-template");
        if (entryTemplate != null)
            entryTemplate.writeContent("text", writer, "table-index-entry-template");

        writer.writeEndElement();
    }


    @Override
    protected void onConstructed() {
    }


    /**
     * Each handler field gets an anonymous object whose getDelegateId returns a fixed identifier
     * string.
     */
    @Override
    protected void initDelegates() {
        addTitleTemplate = new com.aspose.slides.internal.odf.StyleNameElement.ValueHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TableIndexSourceElementData.AddIndexTitleTemplateInternal()";
            }
        };
        setTitleTemplate = new com.aspose.slides.internal.odf.StyleNameElement.ChildHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TableIndexSourceElementData.SetIndexTitleTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexTitleTemplateElementData)";
            }
        };
        addEntryTemplate = new com.aspose.slides.internal.odf.IllustrationIndexEntryContentElement.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TableIndexSourceElementData.AddTableIndexEntryTemplateInternal()";
            }
        };
        setEntryTemplate = new com.aspose.slides.internal.odf.IllustrationIndexEntryContentElement.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TableIndexSourceElementData.SetTableIndexEntryTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TextIllustrationIndexEntryContentElementData)";
            }
        };
    }


}
