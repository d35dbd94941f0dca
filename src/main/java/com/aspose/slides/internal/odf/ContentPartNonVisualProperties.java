/*
 * Reads and writes the non-visual properties of a content part, made of required cNvPr and nvPr
 * children and an optional cNvContentPartPr child held as NonVisualInkProperties. No attributes
 * are read, and children are matched by local name. The children are written under the fixed "p14"
 * prefix, while the element itself uses the caller's namespace. onConstructed builds only the two
 * required children, so the optional one is written only when a parsed child has set it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ContentPartNonVisualProperties extends ElementBase {

    /**
     * Index positions are the case numbers used in parseContent.
     */
    private static final NameIndex childNames = new NameIndex("cNvPr", "cNvContentPartPr", "nvPr");

    // elements
    private CNvPr nonVisualDrawingProps;
    private NonVisualInkProperties contentPartProps;
    private NvPrElement nvPr;

    public ContentPartNonVisualProperties() {

        init();
    }

    public ContentPartNonVisualProperties(XmlReader reader) {

        parseElement(reader);
    }

    // CT_ContentPartNonVisual has no attributes

    private void parseAttributes(XmlReader reader) {
    }

    @Override
    protected void resetFields() {

    }

    // for CT_ContentPartNonVisual

    @Override
    protected void parseContent(XmlReader reader) {

        String currentNodeName = reader.getLocalName();
        parseAttributes(reader);

        if (reader.isEmptyElement())
            return; // Empty

        // Set after skip(), because the reader then already stands on the next node and must not
        // read again.
        boolean advanced = false;

        // after a skipped element the reader already stands on the next node
        while ((advanced && !reader.isEof()) || reader.read()) {

            if (reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), currentNodeName))
                return;

            advanced = false;

            // A repeated child replaces the earlier one, and non-element nodes are ignored.
            if (reader.getNodeType() == XmlNodeKind.Element)
                switch (childNames.indexOf(reader.getLocalName())) {

                    case 0: // element
                        nonVisualDrawingProps = new CNvPr(reader);
                        break;

                    case 1: // element
                        contentPartProps = new NonVisualInkProperties(reader);
                        break;

                    case 2: // element
                        nvPr = new NvPrElement(reader);
                        break;

                    default:
                        reader.skip();
                        advanced = true;
                        break;
                }
        }
    }

    // write for CT_ContentPartNonVisual

    @Override
    public void writeContent(String writeNs, OoxmlRelationshipWriter writer, String elementName) {

        // cNvPr and nvPr are written without null checks, so they must come from onConstructed or
        // from parsing.
        writer.writeStartElement(writeNs, elementName, null);

        // elements
        nonVisualDrawingProps.writeContent("p14", writer, "cNvPr");

        // This stays null when no cNvContentPartPr child was read, since onConstructed never
        // creates one.
        if (contentPartProps != null)
            contentPartProps.writeContent("p14", writer, "cNvContentPartPr");

        nvPr.writeContent("p14", writer, "nvPr");

        writer.writeEndElement();
    }

    // construct zero elements

    @Override
    protected void onConstructed() {

        nonVisualDrawingProps = new CNvPr();
        nvPr = new NvPrElement();
    }

    // initialize delegates

    @Override
    protected void initDelegates() {

        // Each of the two delegate objects only provides an identifier string naming the add or
        // set operation for cNvContentPartPr.
        contentPartAdder = new NonVisualInkProperties.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p14_CT_ContentPartNonVisualElementData.AddCNvContentPartPrInternal()";
            }
        };

        contentPartSetter = new NonVisualInkProperties.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p14_CT_ContentPartNonVisualElementData.SetCNvContentPartPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a14_CT_NonVisualInkContentPartPropertiesElementData)";
            }
        };
    }

    private NonVisualInkProperties.Factory contentPartAdder;

    private NonVisualInkProperties.Setter contentPartSetter;

    /**
     * Abstract Delegate subclass that declares no members of its own.
     */
    public abstract static class ContentPartAdder extends com.aspose.slides.ms.System.Delegate {
    }

    /**
     * Concrete subclasses must implement apply, which receives a ContentPartNonVisualProperties
     * instance.
     */
    public abstract static class ContentPartSetter extends com.aspose.slides.ms.System.Delegate {
        public abstract void apply(ContentPartNonVisualProperties value);
    }
}
