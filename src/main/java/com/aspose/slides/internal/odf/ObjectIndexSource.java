/*
 * Models an object-index source element: an index scope, a relative tab stop flag, five
 * use-objects flags and two optional child templates. parseContent reads the attributes. It then
 * builds a StyleNameElement for an index-title-template child and an
 * IllustrationIndexEntryContentElement for an object-index-entry-template child, and skips any
 * other child. writeContent writes back only the attributes whose values differ from what
 * resetFields sets, then the templates that are present. initDelegates fills four delegate fields
 * with anonymous instances that only supply an identifier string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ObjectIndexSource extends ElementBase {
    /**
     * The code that SectionScope.parse gives for "document". It serves both as the reset value and
     * as the test for whether writeContent emits text:index-scope.
     */
    public static final int defaultIndexScope = SectionScope.parse("document");
    private boolean useChartObjects;
    private boolean useOtherObjects;
    /**
     * These four delegate fields are assigned only in initDelegates.
     */
    private StyleNameElement.ValueHandler titleTemplateAdder;
    private StyleNameElement.ChildHandler titleTemplateSetter;
    private IllustrationIndexEntryContentElement.ElementFactory entryTemplateAdder;
    private IllustrationIndexEntryContentElement.ElementSetter entryTemplateSetter;
    /**
     * Set from an index-title-template child. A later child of the same name replaces an earlier
     * one, and null means none was read.
     */
    private StyleNameElement indexTitleTemplate;
    /**
     * Set from an object-index-entry-template child. Null means none was read, and then
     * writeContent writes no entry template.
     */
    private IllustrationIndexEntryContentElement entryTemplate;
    /**
     * Defaults to true, so only a false value is written back.
     */
    private boolean relativeTabStopPosition;
    /**
     * Integer code from SectionScope.parse; writeContent compares it with defaultIndexScope.
     */
    private int indexScope;
    private boolean useSpreadsheetObjects;
    private boolean useMathObjects;
    private boolean useDrawObjects;

    public ObjectIndexSource() {
        this.init();
    }

    public ObjectIndexSource(XmlReader xmlreader) {
        this.parseElement(xmlreader);
    }

    private void readAttributes(XmlReader xmlreader) {
        for (; xmlreader.moveToNextAttribute(); ) {
            if (("xmlns").equals(xmlreader.getPrefix())) {
                continue;
            }
            // Indices 0 and 1 of the shared table are child element names, so this switch handles
            // only 2 to 8. An attribute that matches none of them, by its written name or by
            // resolveName, leaves every field unchanged.
            boolean flag = false;
            switch (attributeNames.indexOf(xmlreader.getName())) {
                case 2: // '\002'
                    // For example, text:index-scope="document" yields defaultIndexScope, which
                    // writeContent then leaves out.
                    indexScope = SectionScope.parse(xmlreader.getValue());
                    flag = true;
                    break;
                case 3: // '\003'
                    relativeTabStopPosition = NameValidator.toBoolean(xmlreader.getValue());
                    flag = true;
                    break;
                case 4: // '\004'
                    useSpreadsheetObjects = NameValidator.toBoolean(xmlreader.getValue());
                    flag = true;
                    break;
                case 5: // '\005'
                    useMathObjects = NameValidator.toBoolean(xmlreader.getValue());
                    flag = true;
                    break;
                case 6: // '\006'
                    useDrawObjects = NameValidator.toBoolean(xmlreader.getValue());
                    flag = true;
                    break;
                case 7: // '\007'
                    useChartObjects = NameValidator.toBoolean(xmlreader.getValue());
                    flag = true;
                    break;
                case 8: // '\b'
                    useOtherObjects = NameValidator.toBoolean(xmlreader.getValue());
                    flag = true;
                    break;
            }
            if (flag) {
                continue;
            }
            // Second lookup, using the resolved name, for attributes whose written qualified name
            // missed the table.
            switch (attributeNames.indexOf(resolveName(xmlreader))) {
                case 2: // '\002'
                    indexScope = SectionScope.parse(xmlreader.getValue());
                    break;

                case 3: // '\003'
                    relativeTabStopPosition = NameValidator.toBoolean(xmlreader.getValue());
                    break;

                case 4: // '\004'
                    useSpreadsheetObjects = NameValidator.toBoolean(xmlreader.getValue());
                    break;

                case 5: // '\005'
                    useMathObjects = NameValidator.toBoolean(xmlreader.getValue());
                    break;

                case 6: // '\006'
                    useDrawObjects = NameValidator.toBoolean(xmlreader.getValue());
                    break;
                case 7:
                    useChartObjects = NameValidator.toBoolean(xmlreader.getValue());
                    break;
                case 8:
                    useOtherObjects = NameValidator.toBoolean(xmlreader.getValue());
                    break;
            }
        }
        // Puts the reader back on the element so isEmptyElement tests the element rather than its
        // last attribute.
        xmlreader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // These defaults match the write rules below: any attribute whose field still holds its
        // default is not written.
        indexScope = defaultIndexScope;
        relativeTabStopPosition = true;
        useSpreadsheetObjects = false;
        useMathObjects = false;
        useDrawObjects = false;
        useChartObjects = false;
        useOtherObjects = false;
    }

    @Override
    protected void parseContent(XmlReader xmlreader) {
        String s = xmlreader.getLocalName();
        boolean flag = false;
        readAttributes(xmlreader);
        if (xmlreader.isEmptyElement())
            return;
        // flag: skip() has already moved the reader to the next node; stop at the matching end element (15)
        while ((flag && !xmlreader.isEof() || xmlreader.read())
                && (xmlreader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(xmlreader.getLocalName(), s))) {
            flag = false;
            if (xmlreader.getNodeType() != XmlNodeKind.Element)
                continue;
            // Children are matched by local name, so only indices 0 and 1 can hit. Entries 2 to 8
            // contain a colon, which a local name does not have.
            switch (attributeNames.indexOf(xmlreader.getLocalName())) {
                case 0: // '\0'
                    // flag stays false after a child is built here, so the next pass of the loop
                    // advances with read().
                    indexTitleTemplate = new StyleNameElement(xmlreader);
                    break;

                case 1: // '\001'
                    entryTemplate = new IllustrationIndexEntryContentElement(xmlreader);
                    break;

                default:
                    // Unknown children are consumed whole. Setting flag stops the loop from
                    // calling read() and passing over the node that follows.
                    xmlreader.skip();
                    flag = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String s, OoxmlRelationshipWriter ooxmlwriter, String s1) {
        // Attributes go out before the child templates, because an XML writer cannot add
        // attributes to an element once its child content has started.
        ooxmlwriter.writeStartElement(s, s1, null);
        if (indexScope != defaultIndexScope)
            ooxmlwriter.writeAttribute("text:index-scope", SectionScope.format(indexScope));
        // Reached only when the field is false, so the value written here is always "false". Each
        // use-objects attribute below is likewise written only as "true".
        if (!relativeTabStopPosition)
            ooxmlwriter.writeAttribute("text:relative-tab-stop-position", relativeTabStopPosition ? "true" : "false");
        if (useSpreadsheetObjects)
            ooxmlwriter.writeAttribute("text:use-spreadsheet-objects", useSpreadsheetObjects ? "true" : "false");
        // For example, text:use-math-objects="true" read in sets useMathObjects and comes back out
        // unchanged, while "false" is dropped because it equals the default.
        if (useMathObjects)
            ooxmlwriter.writeAttribute("text:use-math-objects", useMathObjects ? "true" : "false");
        if (useDrawObjects)
            ooxmlwriter.writeAttribute("text:use-draw-objects", useDrawObjects ? "true" : "false");
        if (useChartObjects)
            ooxmlwriter.writeAttribute("text:use-chart-objects", useChartObjects ? "true" : "false");
        if (useOtherObjects)
            ooxmlwriter.writeAttribute("text:use-other-objects", useOtherObjects ? "true" : "false");
        // Each template is written as a child with prefix text and the same local name that
        // parseContent matched it by.
        if (indexTitleTemplate != null)
            indexTitleTemplate.writeContent("text", ooxmlwriter, "index-title-template");
        if (entryTemplate != null)
            entryTemplate.writeContent("text", ooxmlwriter, "object-index-entry-template");
        ooxmlwriter.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // Each anonymous delegate only overrides getDelegateId, returning a fixed identifier that
        // names an add or set operation for either the title template or the entry template.
        titleTemplateAdder = new StyleNameElement.ValueHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ObjectIndexSourceElementData.AddIndexTitleTemplateInternal()";
            }
        };
        titleTemplateSetter = new StyleNameElement.ChildHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ObjectIndexSourceElementData.SetIndexTitleTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexTitleTemplateElementData)";
            }
        };
        entryTemplateAdder = new IllustrationIndexEntryContentElement.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ObjectIndexSourceElementData.AddObjectIndexEntryTemplateInternal()";
            }
        };
        entryTemplateSetter = new IllustrationIndexEntryContentElement.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ObjectIndexSourceElementData.SetObjectIndexEntryTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TextIllustrationIndexEntryContentElementData)";
            }
        };
    }

    /**
     * Shared by readAttributes and parseContent: 0 and 1 are child element local names, and 2 to 8
     * are prefixed attribute names. The switch indices in both methods depend on this order.
     */
    private static final NameIndex attributeNames = new NameIndex("index-title-template",
            "object-index-entry-template", "text:index-scope", "text:relative-tab-stop-position",
            "text:use-spreadsheet-objects", "text:use-math-objects", "text:use-draw-objects", "text:use-chart-objects",
            "text:use-other-objects");
}
