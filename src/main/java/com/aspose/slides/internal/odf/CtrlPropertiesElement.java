/*
 * Wraps an optional rPr child, held as TextCharacterProperties, that is read from and written back
 * to a control-properties element. Parsing reads no attributes, keeps an rPr child found by local
 * name and skips all others. The factory delegate from initDelegates creates rPr through
 * createRPr, which refuses a second one. The setter delegate and the parser assign the field
 * directly. writeContent writes rPr under the a prefix when it is set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CtrlPropertiesElement extends ElementBase {
    /**
     * Single entry, rPr at index 0, matched against child local names.
     */
    private static final com.aspose.slides.internal.util.NameIndex RPR_NAME = new com.aspose.slides.internal.util.NameIndex("rPr");

    public abstract static class RunPropertiesGetter extends com.aspose.slides.ms.System.Delegate {
        public abstract CtrlPropertiesElement get();
    }

    public abstract static class RunPropertiesSetterBase extends com.aspose.slides.ms.System.Delegate {
    }

    /**
     * Null until an rPr is parsed, created or set; writeContent skips it while null.
     */
    private TextCharacterProperties rPr;
    private TextCharacterProperties.ElementSetter rPrSetter;
    private TextCharacterProperties.ElementFactory rPrFactory;

    public CtrlPropertiesElement() {
        init();
    }

    public CtrlPropertiesElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    private void setRPr(TextCharacterProperties textCharacterProperties) {
        rPr = textCharacterProperties;
    }

    /**
     * Creates, stores and returns a new rPr, or throws if one is already set. The factory can
     * therefore produce at most one while rPr is non-null.
     */
    private TextCharacterProperties createRPr() {
        if (rPr != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <rPr> element can be added.");
        }

        return rPr = new TextCharacterProperties();
    }

    /**
     * No attributes are read for this element.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // The factory goes through createRPr and so keeps its one-rPr rule. The setter replaces
        // rPr without that check.
        rPrFactory = new TextCharacterProperties.ElementFactory() {
            @Override
            public TextCharacterProperties create() {
                return createRPr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CtrlPrElementData.AddRPrInternal()";
            }
        };
        rPrSetter = new TextCharacterProperties.ElementSetter() {
            @Override
            public void apply(TextCharacterProperties textCharacterPropertiesElementData) {
                setRPr(textCharacterPropertiesElementData);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CtrlPrElementData.SetRPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData)";
            }
        };
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String nodeElementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // Reads child nodes up to this element's end tag.
        boolean skipped = false;
        // Runs until the end tag named like this element. After a skip, the next node is read only
        // when wasSkipped() returns true.
        while ((skipped && !reader.wasSkipped() || reader.readNext()) &&
                (reader.getNodeType() != XmlNodeKind.EndElement ||
                        !com.aspose.slides.ms.System.StringUtil.areEqual(reader.getName(), nodeElementName))) {
            skipped = false;

            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            switch (RPR_NAME.indexOf(reader.getLocalName())) {
                case 0: {
                    // Parsing assigns rPr directly, so a second rPr child replaces the first
                    // instead of throwing.
                    rPr = new TextCharacterProperties(reader);
                    continue;
                }
            }

            // Any child other than rPr is skipped with its content.
            reader.skipElement();
            skipped = true;
        }
    }

    @Override
    public void writeContent(String ns,
                             com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer,
                             String name) {
        writer.writeStartElement(ns, name, null);

        // Written under the a prefix whatever ns is, and only when set.
        if (rPr != null) {
            rPr.writeContent("a", writer, "rPr");
        }

        writer.writeEndElement();
    }

    /**
     * Returns the delegate that builds rPr through createRPr.
     */
    public final TextCharacterProperties.ElementFactory getRPrFactory() {
        return rPrFactory;
    }

    public final TextCharacterProperties getRPr() {
        return rPr;
    }
}
