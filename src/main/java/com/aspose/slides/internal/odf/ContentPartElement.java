/*
 * Models an element carrying a relationship id, an optional black-and-white mode and up to three
 * optional children: non-visual properties, a 2D transform and an extension list. The XmlReader
 * constructor goes through parseElement to parseContent. That method reads the attributes first,
 * then sends each child element, by local name, to that child's own reader constructor, and skips
 * unknown children. writeContent emits the attributes and then whichever children are present.
 * Hook objects built in initDelegates let outside code add or replace children, and the add path
 * refuses a second copy.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ContentPartElement extends ElementBase {
    /**
     * One table serves both roles. Indices 0 to 2 are child element names matched in parseContent,
     * and indices 3 and 4 are attribute names matched in readAttributes, so the case numbers in
     * both switches depend on this order.
     */
    private static final NameIndex attributeNames = new NameIndex(
        "nvContentPartPr", "xfrm", "extLst", "p14:bwMode", "r:id");

    private ContentPartNonVisualProperties.ContentPartSetter nvContentPartPrSetter;
    private Transform2D.Transform2DFactory xfrmAdder;
    private Transform2D.Transform2DSetter xfrmSetter;
    /**
     * Holds -1 when unset; writeContent writes the p14:bwMode attribute only for any other value.
     */
    private byte bwMode;
    private ExtensionCollection.ExtensionFactory extLstAdder;
    private ContentPartNonVisualProperties nvContentPartPr;
    private ExtensionCollection.ExtensionSetter extLstSetter;
    private String relId;
    private Transform2D xfrm;
    private ExtensionListModify extLst;
    private ContentPartNonVisualProperties.ContentPartAdder nvContentPartPrAdder;

    public ContentPartElement() {
        init();
    }

    public ContentPartElement(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    private void setNvContentPartPr(ContentPartNonVisualProperties contentPartNonVisualProperties) {
        nvContentPartPr = contentPartNonVisualProperties;
    }

    /**
     * The argument must be an ExtensionListModify, otherwise the cast throws ClassCastException.
     */
    private void setExtLst(ExtensionCollection extensionCollection) {
        extLst = (ExtensionListModify) extensionCollection;
    }

    private void setXfrm(Transform2D xfrm) {
        this.xfrm = xfrm;
    }

    /**
     * Reached through xfrmAdder. Creating a transform when one already exists throws, so this path
     * yields at most one, while setXfrm replaces the current transform without that check.
     */
    private Transform2D addXfrm() {
        if (xfrm != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <xfrm> element can be added.");
        }

        xfrm = new Transform2D();
        return xfrm;
    }

    private ExtensionCollection addExtLst() {
        if (extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }

        extLst = new ExtensionListModify();
        return extLst;
    }

    /**
     * Walks every attribute of the current element, passing over namespace declarations. The
     * closing moveToElement puts the reader back on the element so parseContent can go on to
     * isEmptyElement and the children.
     */
    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean attributeIsConsumed = false;
            // The name as written is tried first, so "p14:bwMode" or "r:id" matches directly. Only
            // when that fails is the name from resolveName looked up in the same table, and any
            // other attribute is ignored.
            switch (attributeNames.indexOf(xmlReader.getName())) {
                case 3:
                    this.bwMode = BlackWhiteMode.parse(xmlReader.getValue());
                    attributeIsConsumed = true;
                    break;
                case 4:
                    relId = xmlReader.getValue();
                    attributeIsConsumed = true;
                    break;
            }
            if (attributeIsConsumed) {
                continue;
            }
            String resolvedName = resolveName(xmlReader);
            switch (attributeNames.indexOf(resolvedName)) {
                case 3:
                    this.bwMode = BlackWhiteMode.parse(xmlReader.getValue());
                    break;
                case 4:
                    relId = xmlReader.getValue();
                    break;
            }
        }
        xmlReader.moveToElement();
    }

    public final String getRelId() {
        return relId;
    }

    public final ContentPartNonVisualProperties getNvContentPartPr() {
        return nvContentPartPr;
    }

    public final Transform2D getXfrm() {
        return xfrm;
    }

    @Override
    protected void resetFields() {
        // -1 means no black and white mode is set
        this.bwMode = -1;
    }

    public final void setBwMode(byte value) {
        this.bwMode = value;
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        // The name is saved before attributes and children are read so the loop can recognise this
        // element's own end tag.
        String elementName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // A self-closing element has no children and no end tag, so reading on would consume nodes
        // that belong to the parent.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // after a skip the reader already stands on the next node, so it is not read again
        boolean skipped = false;
        // The loop ends either at this element's end tag, which returns, or when read reports the
        // end of input.
        while ((skipped && !xmlReader.isEof()) || xmlReader.read()) {
            skipped = false;
            if ((xmlReader.getNodeType() == XmlNodeKind.EndElement) && StringUtil.areEqual(xmlReader.getLocalName(), elementName)) {
                return;
            }
            if (xmlReader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            // Each recognised child is parsed by its own constructor, and a repeated child
            // replaces the earlier one. Any other element is skipped along with its subtree, which
            // leaves the reader already on the next node.
            switch (attributeNames.indexOf(xmlReader.getLocalName())) {
                case 0:
                    nvContentPartPr = new ContentPartNonVisualProperties(xmlReader);
                    break;
                case 1:
                    xfrm = new Transform2D(xmlReader);
                    break;
                case 2:
                    extLst = new ExtensionListModify(xmlReader);
                    break;
                default:
                    xmlReader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    public final void setRelId(String value) {
        relId = value;
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
        // The element itself uses the caller's prefix with no namespace argument, while its
        // children are always written with the p14 prefix.
        writer.writeStartElement(prefix, elementName, null);

        byte value = this.bwMode;
        if (value != -1) {
            writer.writeAttribute("p14:bwMode", BlackWhiteMode.format(value));
        }

        // The r prefix is declared only when the writer has no binding for the relationships
        // namespace yet, so the r:id attribute that follows has a bound prefix; attributes must be
        // written before any child.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }

        writer.writeAttribute("r:id", relId);

        // Children are written in the order nvContentPartPr, xfrm, extLst, the same order as the
        // name table, and absent ones are left out.
        ContentPartNonVisualProperties nvContentPartPr = this.nvContentPartPr;
        if (nvContentPartPr != null) {
            nvContentPartPr.writeContent("p14", writer, "nvContentPartPr");
        }

        Transform2D xfrm = this.xfrm;
        if (xfrm != null) {
            xfrm.writeContent("p14", writer, "xfrm");
        }

        ExtensionListModify extLst = this.extLst;
        if (extLst != null) {
            extLst.writeContent("p14", writer, "extLst");
        }

        writer.writeEndElement();
    }

    public abstract static class NvContentPartPrSetter extends com.aspose.slides.ms.System.Delegate {
    }

    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {

        this.nvContentPartPrAdder = new ContentPartNonVisualProperties.ContentPartAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_RelElementData.AddNvContentPartPrInternal()";
            }
        };

        this.nvContentPartPrSetter = new ContentPartNonVisualProperties.ContentPartSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_RelElementData.SetNvContentPartPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p14_CT_ContentPartNonVisualElementData)";
            }

            @Override
            public void apply(ContentPartNonVisualProperties value) {
                setNvContentPartPr(value);
            }
        };

        this.xfrmAdder = new Transform2D.Transform2DFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_RelElementData.AddXfrmInternal()";
            }

            @Override
            public Transform2D create() {
                return ContentPartElement.this.addXfrm();
            }
        };

        this.xfrmSetter = new Transform2D.Transform2DSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_RelElementData.SetXfrmInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Transform2DElementData)";
            }

            @Override
            public void apply(Transform2D value) {
                ContentPartElement.this.setXfrm(value);
            }
        };

        this.extLstAdder = new ExtensionCollection.ExtensionFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_RelElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionCollection create() {
                return ContentPartElement.this.addExtLst();
            }
        };

        this.extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_RelElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void setExtension(ExtensionCollection extensionCollection) {
                ContentPartElement.this.setExtLst(extensionCollection);
            }
        };
    }

    /**
     * These return hooks assigned in initDelegates, so they are null until that method has run.
     */
    public final ContentPartNonVisualProperties.ContentPartSetter getNvContentPartPrSetter() {
        return nvContentPartPrSetter;
    }

    public final Transform2D.Transform2DFactory getXfrmAdder() {
        return xfrmAdder;
    }

    public final byte getBwMode() {
        return bwMode;
    }

    public abstract static class NvContentPartPrAdder extends com.aspose.slides.ms.System.Delegate {
    }

}
