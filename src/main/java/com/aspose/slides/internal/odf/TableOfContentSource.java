/*
 * Holds the source settings of a table of content. Its attributes are an outline level and several
 * flags, and its children are an optional title template, a list of entry templates and a list of
 * index source styles. resetFields puts each attribute in an unset state, and parseAttributes and
 * parseContent fill fields from the reader. writeContent writes only attributes that differ from
 * those unset values, then the children in a fixed order: title template, entry templates, source
 * styles. initDelegates builds handler objects that carry only fixed identifier strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeUtils;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TableOfContentSource extends ElementBase
{
    public TableOfContentSource()
    {
        init();
    }

    public TableOfContentSource(XmlReader reader)
    {
        parseElement(reader);
    }
    /**
     * Both lists keep document order and are written in that order. resetFields replaces them with
     * empty lists.
     */
    private List<IndexSource> sourceStyles;
    private List<TableOfContentEntryTemplate> entryTemplates;
    /**
     * Unsigned 32-bit level stored in a long, with 4294967295 as the unset marker.
     */
    private long outlineLevel;
    /**
     * Defaults to true and is written only when false.
     */
    private boolean useOutlineLevel;
    /**
     * useIndexMarks, useIndexSourceStyles and relativeTabStopPosition are tri-state bytes. -1
     * means unset, 1 is written as true and any other value as false.
     */
    private byte useIndexMarks;
    private byte useIndexSourceStyles;
    /**
     * ChapterScope code. 0 counts as unset and is not written.
     */
    private int indexScope;
    private StyleNameElement indexTitleTemplate;
    private byte relativeTabStopPosition;
    private IndexSource.AddStyleDelegate sourceStylesCreator;
    private IndexSource.AppendStyleDelegate sourceStylesAppender;
    private StyleNameElement.ValueHandler titleTemplateGetter;
    private StyleNameElement.ChildHandler titleTemplateSetter;
    private TableOfContentEntryTemplate.EntryTemplateAdder templateAdder;
    private TableOfContentEntryTemplate.EntryTemplateAppender templateAppender;
    /**
     * Indexes 0 to 2 are child element names and 3 to 8 are attribute names. The case numbers
     * below depend on this order.
     */
    private static final NameIndex attributeNames = new NameIndex("index-title-template", "table-of-content-entry-template", "index-source-styles", "text:outline-level", "text:use-outline-level", "text:use-index-marks", "text:use-index-source-styles", "text:index-scope", "text:relative-tab-stop-position");

    private void parseAttributes(XmlReader reader)
    {
        // Each attribute is tried by its qualified name and then, only on a miss, by the name from
        // resolveName.
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean parsed = true;
            int index = attributeNames.indexOf(reader.getName());
            switch (index)
            {
            case 3:
                // A parsed level of 4294967295 masks to exactly the unset marker, so writeContent
                // then leaves it out.
                outlineLevel = (NameValidator.toUInt32(reader.getValue())) & 0xFFFFFFFFL;
                break;
            case 4:
                // Parsed straight to a boolean, so unlike the tri-state flags it cannot record
                // absence. An explicit true reads the same as the default.
                useOutlineLevel = NameValidator.toBoolean(reader.getValue());
                break;
            case 5:
                useIndexMarks = parseBoolean(reader.getValue());
                break;
            case 6:
                useIndexSourceStyles = parseBoolean(reader.getValue());
                break;
            case 7:
                indexScope = ChapterScope.parse(reader.getValue());
                break;
            case 8:
                relativeTabStopPosition = parseBoolean(reader.getValue());
                break;
            default:
                parsed = false;
            }
            if (parsed) continue;
            index = attributeNames.indexOf(resolveName(reader));
            switch (index)
            {
            case 3:
                outlineLevel = (NameValidator.toUInt32(reader.getValue())) & 0xFFFFFFFFL;
                break;
            case 4:
                useOutlineLevel = NameValidator.toBoolean(reader.getValue());
                break;
            case 5:
                useIndexMarks = parseBoolean(reader.getValue());
                break;
            case 6:
                useIndexSourceStyles = parseBoolean(reader.getValue());
                break;
            case 7:
                indexScope = ChapterScope.parse(reader.getValue());
                break;
            case 8:
                relativeTabStopPosition = parseBoolean(reader.getValue());
                break;
            }
        }
        // Returns the reader to the element node before the isEmptyElement check.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // 4294967295 marks an unset outline level
        outlineLevel = 4294967295L;
        useOutlineLevel = true;
        useIndexMarks = -1;
        useIndexSourceStyles = -1;
        indexScope = 0;
        relativeTabStopPosition = -1;
        // Fresh lists let parseContent append without null checks.
        entryTemplates = new List<TableOfContentEntryTemplate>();
        sourceStyles = new List<IndexSource>();
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String name = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;
        // after a skip the reader already stands on the next node
        boolean readNext = false;
        // readNext avoids an extra read after skip, which has already moved past the child. The
        // isEof check ends the loop at the end of input.
        while ((readNext && !reader.isEof()) || reader.read())
        {
            readNext = false;
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getLocalName(), name)) break;
            if (reader.getNodeType() != XmlNodeKind.Element) continue;

            switch (attributeNames.indexOf(reader.getLocalName()))
            {
            case 0:
                // A second index-title-template replaces the first, so only the last one is kept.
                indexTitleTemplate = new StyleNameElement(reader);
                continue;
            case 1:
                // Entry templates and source styles build up as lists, one item per child element.
                entryTemplates.addItem(new TableOfContentEntryTemplate(reader));
                continue;
            case 2:
                sourceStyles.addItem(new IndexSource(reader));
                continue;
            }
            // Unknown children are skipped whole, and the next pass handles the node that follows
            // without another read.
            reader.skip();
            readNext = true;
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        // Compares the low 32 bits with the unset marker. A level of 4294967295 is skipped, while
        // a level of 3 is written as "3".
        if ((outlineLevel & 0xFFFFFFFFL) != 4294967295L) writer.writeAttributeString("text:outline-level", NameValidator.toString(outlineLevel));
        // This branch runs only when useOutlineLevel is false, so the ternary yields "false" here.
        if (!useOutlineLevel) writer.writeAttributeString("text:use-outline-level", useOutlineLevel?"true":"false");
        if (useIndexMarks!=-1) writer.writeAttributeString("text:use-index-marks", useIndexMarks==1?"true":"false");
        if (useIndexSourceStyles != -1) writer.writeAttributeString("text:use-index-source-styles", useIndexSourceStyles == 1 ? "true" : "false");
        if (indexScope != 0) writer.writeAttributeString("text:index-scope", ChapterScope.format(indexScope));
        if (relativeTabStopPosition != -1) writer.writeAttributeString("text:relative-tab-stop-position", relativeTabStopPosition ==1? "true":"false");

        // The title template is optional and is written only when present.
        if (indexTitleTemplate != null) indexTitleTemplate.writeContent("text", writer, "index-title-template");

        // Entry templates are written before source styles, whatever their order in the parsed
        // input.
        List.Enumerator<TableOfContentEntryTemplate> enumerator = entryTemplates.iterator();
        try
        {
            while (enumerator.hasNext()) enumerator.next().writeContent("text", writer, "table-of-content-entry-template");
        }
        finally
        {
            // The enumerator is disposed in finally, and only when it implements IDisposable.
            if (TypeUtils.isInstanceOf(enumerator, IDisposable.class)) enumerator.dispose();
        }

        List.Enumerator<IndexSource> sourceEnumerator = sourceStyles.iterator();
        try
        {
            while (sourceEnumerator.hasNext()) sourceEnumerator.next().writeContent("text", writer, "index-source-styles");
        }
        finally
        {
            if (TypeUtils.isInstanceOf(sourceEnumerator, IDisposable.class)) sourceEnumerator.dispose();
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {

    }

    @Override
    protected void initDelegates()
    {
        // Each handler supplies only a fixed identifier through getDelegateId, and no call target
        // is bound here.
        titleTemplateGetter = new StyleNameElement.ValueHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TableOfContentSourceElementData.AddIndexTitleTemplateInternal()";
            }
        };
        titleTemplateSetter = new StyleNameElement.ChildHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TableOfContentSourceElementData.SetIndexTitleTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexTitleTemplateElementData)";
            }
        };
        templateAdder = new TableOfContentEntryTemplate.EntryTemplateAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TableOfContentSourceElementData.AddTableOfContentEntryTemplateInternal()";
            }
        };
        templateAppender = new TableOfContentEntryTemplate.EntryTemplateAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TableOfContentSourceElementData.AppendTableOfContentEntryTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TableOfContentEntryTemplateElementData)";
            }
        };
        sourceStylesCreator = new IndexSource.AddStyleDelegate()
        {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TableOfContentSourceElementData.AddIndexSourceStylesInternal()";
            }
        };
        sourceStylesAppender = new IndexSource.AppendStyleDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TableOfContentSourceElementData.AppendIndexSourceStylesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexSourceStylesElementData)";
            }
        };
    }
}
