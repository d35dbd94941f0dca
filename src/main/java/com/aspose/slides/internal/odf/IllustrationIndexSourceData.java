/*
 * Holds the settings of an index-source element: scope, tab-stop and caption flags, caption
 * sequence name and format, plus optional index-title-template and
 * illustration-index-entry-template children. readAttributes fills the scalar settings,
 * parseContent builds the two child objects from their elements and skips anything else, and
 * writeContent writes everything back. The defaults set in resetFields are the same values that
 * writeContent omits, so an attribute equal to its default is not written. initDelegates creates
 * four factory and setter objects, each of which identifies itself only through getDelegateId.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class IllustrationIndexSourceData extends
        ElementBase
{
    /**
     * Parsed once from the keyword "document". It is both the default scope and the value for
     * which writeContent writes no text:index-scope attribute.
     */
    public static final int DOCUMENT_SCOPE = SectionScope.parse("document");
    /**
     * Entries 0 and 1 are child element local names matched in parseContent against getLocalName,
     * and entries 2 to 6 are prefixed attribute names matched in readAttributes; in both methods
     * the indices are the case labels.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("index-title-template",
            "illustration-index-entry-template", "text:index-scope", "text:relative-tab-stop-position",
            "text:use-caption", "text:caption-sequence-name", "text:caption-sequence-format");

    private IndexTitleTemplate titleTemplate;

    private IllustrationIndexEntryContentElement entryTemplate;

    /**
     * A SectionScope code, converted from and back to its keyword by SectionScope.parse and
     * SectionScope.format.
     */
    private int indexScope;

    private boolean relativeTabStopPosition;

    private boolean useCaption;

    private String captionSequenceName;

    /**
     * A SequenceFormat code, mapped by fromKeyword and toKeyword; 0 is the default and is never
     * written.
     */
    private int captionSequenceFormat;

    public IllustrationIndexSourceData()
    {
        init();
    }

    public IllustrationIndexSourceData(XmlReader reader)
    {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader)
    {
        // Each attribute is tried by its qualified name and then by resolveName's result. Indices
        // 0 and 1 fall to default here because those names occur only as child elements.
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean parsed = false;
            int attrRawId = ATTRIBUTE_NAMES.indexOf(reader.getName());
            switch (attrRawId)
            {
                case 2:
                {
                    this.indexScope = SectionScope.parse(reader.getValue());
                    parsed = true;
                    break;
                }
                case 3:
                {
                    // The parsed flag replaces the default true that resetFields sets.
                    this.relativeTabStopPosition = NameValidator.toBoolean(reader.getValue());
                    parsed = true;
                    break;
                }
                case 4:
                {
                    this.useCaption = NameValidator.toBoolean(reader.getValue());
                    parsed = true;
                    break;
                }
                case 5:
                {
                    this.captionSequenceName = reader.getValue();
                    parsed = true;
                    break;
                }
                case 6:
                {
                    this.captionSequenceFormat = SequenceFormat.fromKeyword(reader.getValue());
                    parsed = true;
                    break;
                }
                default:
                    break;
            }
            if (!parsed)
            {
                attrRawId = ATTRIBUTE_NAMES.indexOf(resolveName(reader));
                switch (attrRawId)
                {
                    case 2:
                    {
                        this.indexScope = SectionScope.parse(reader.getValue());
                        break;
                    }
                    case 3:
                    {
                        this.relativeTabStopPosition = NameValidator.toBoolean(reader.getValue());
                        break;
                    }
                    case 4:
                    {
                        this.useCaption = NameValidator.toBoolean(reader.getValue());
                        break;
                    }
                    case 5:
                    {
                        this.captionSequenceName = reader.getValue();
                        break;
                    }
                    case 6:
                    {
                        this.captionSequenceFormat = SequenceFormat.fromKeyword(reader.getValue());
                        break;
                    }
                    default:
                        break;
                }
            }
        }

        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // These defaults pair with the checks in writeContent. Scope DOCUMENT_SCOPE, both flags
        // true and format 0 are all omitted on output, so an object holding only these defaults
        // writes no attributes unless captionSequenceName is set.
        indexScope = DOCUMENT_SCOPE;
        relativeTabStopPosition = true;
        useCaption = true;
        captionSequenceFormat = 0;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String parentName = reader.getLocalName();
        String elName = null;
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean toNext = false;
        // toNext is set only after reader.skip(), which already leaves the reader on the next
        // node; the flag stops read() from stepping past that node.
        while ((toNext && !reader.isEof()) || reader.read())
        {
            toNext = false;
            switch (reader.getNodeType())
            {
                case 1: // element
                {
                    elName = reader.getLocalName();
                    int elRawId = ATTRIBUTE_NAMES.indexOf(elName);
                    switch (elRawId)
                    {
                        case 0:
                        {
                            // The child constructor reads the element from the reader's current
                            // position. toNext stays false, so the loop then moves on with read(),
                            // and a second element of the same name replaces the earlier child.
                            this.titleTemplate = new IndexTitleTemplate(reader);
                            break;
                        }
                        case 1:
                        {
                            this.entryTemplate = new IllustrationIndexEntryContentElement(reader);
                            break;
                        }
                        default:
                        {
                            // An unknown child is skipped with its whole subtree.
                            reader.skip();
                            toNext = true;
                            break;
                        }
                    }
                    break;
                }
                case 15: // end element
                {
                    // Parsing ends at the end tag whose local name matches this element's.
                    if (StringUtil.areEqual(reader.getLocalName(), parentName))
                    {
                        return;
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void writeContent(String p, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(p, name, null);
        if (indexScope != DOCUMENT_SCOPE)
            writer.writeAttributeString("text:index-scope", SectionScope.format(indexScope));
        // The attribute is written only when the flag is false, so this ternary always yields
        // "false"; the same holds for text:use-caption below.
        if (relativeTabStopPosition != true)
            writer.writeAttributeString("text:relative-tab-stop-position", relativeTabStopPosition ? "true" : "false");
        if (useCaption != true)
            writer.writeAttributeString("text:use-caption", useCaption ? "true" : "false");
        if (captionSequenceName != null)
            writer.writeAttributeString("text:caption-sequence-name", captionSequenceName);
        if (captionSequenceFormat != 0)
            writer.writeAttributeString("text:caption-sequence-format", SequenceFormat.toKeyword(captionSequenceFormat));

        // Children are written after all the attributes, with the fixed prefix text and their own
        // element names, and an absent child is left out.
        if (titleTemplate != null)
            titleTemplate.writeContent("text", writer, "index-title-template");
        if (entryTemplate != null)
            entryTemplate.writeContent("text", writer, "illustration-index-entry-template");

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {
        // The only override in each delegate object returns an identifier string naming the add or
        // set operation for one child type.
        titleTemplateAddDelegate = new IndexTitleTemplate.ElementFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IllustrationIndexSourceElementData.AddIndexTitleTemplateInternal()";
            }

        };

        titleTemplateSetDelegate = new IndexTitleTemplate.ElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IllustrationIndexSourceElementData.SetIndexTitleTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexTitleTemplateElementData)";
            }

        };

        entryTemplateAddDelegate = new IllustrationIndexEntryContentElement.ElementFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IllustrationIndexSourceElementData.AddIllustrationIndexEntryTemplateInternal()";
            }

        };

        entryTemplateSetDelegate = new IllustrationIndexEntryContentElement.ElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IllustrationIndexSourceElementData.SetIllustrationIndexEntryTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TextIllustrationIndexEntryContentElementData)";
            }

        };
    }

    private IndexTitleTemplate.ElementFactory titleTemplateAddDelegate;
    private IndexTitleTemplate.ElementSetter titleTemplateSetDelegate;
    private IllustrationIndexEntryContentElement.ElementFactory entryTemplateAddDelegate;
    private IllustrationIndexEntryContentElement.ElementSetter entryTemplateSetDelegate;
}
