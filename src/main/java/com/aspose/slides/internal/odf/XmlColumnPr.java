/*
 * Holds the XML mapping properties of a table column: an unsigned 32-bit mapId, an xpath string, a
 * denormalized flag, an xmlDataType code and an optional extLst child. Parsing follows the same
 * pattern as CellXf: readAttributes fills the fields, then parseContent walks the children until
 * the starting element's end tag and keeps only extLst. writeContent always emits mapId, xpath and
 * xmlDataType, and adds denormalized only when it is true.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * <br>
 * <p>Specifies the XML specific properties of a table column.</p><br>
 */
public class XmlColumnPr extends ElementBase {

    /**
     * Index 0 is the extLst child and 1 to 4 are attributes; the switch cases depend on this
     * order.
     */
    private static final NameIndex attributeNames = new NameIndex("extLst", "mapId", "xpath", "denormalized", "xmlDataType");
    private ExtensionListElementData.ExtensionListSetter extLstSetDelegate;
    /**
     * An unsigned 32-bit value held in a long. Unlike the CellXf ids it has no unset marker, and
     * it is written whatever it holds.
     */
    private long mapId;
    private boolean denormalized;
    private String xpath;
    /**
     * A numeric code from XmlDataType.fromName; writeContent turns it back into a name with
     * XmlDataType.toName.
     */
    private int xmlDataType;
    private ExtensionListElementData extLst;
    private ExtensionListElementData.ExtensionListAdder extLstAddDelegate;

    public XmlColumnPr() {
        init();
    }

    public XmlColumnPr(XmlReader reader) {
        parseElement(reader);
    }

    private void setExtLst(ExtensionListElementData value) {
        this.extLst = value;
    }

    /**
     * Uses the same two-pass lookup as CellXf: the local name first, then the name from
     * resolveName. Unmatched attributes, including one named extLst, are ignored.
     */
    private void readAttributes(XmlReader xml) {
        while (xml.moveToNextAttribute()) {
            if ("xmlns".equals(xml.getAttributeName())) {
                continue;

            }

            boolean isKnownAttribute = true;

            switch (attributeNames.indexOf(xml.getLocalName())) {
                case 1:
                    // Keeps the low 32 bits as a non-negative long, so a parsed int of -1 is
                    // stored as 4294967295.
                    this.mapId = 0xFFFFFFFFL & XmlValueConverter.parseUnsignedInt(xml.getAttributeValue());
                    break;
                case 2:
                    this.xpath = xml.getAttributeValue();
                    break;
                case 3:
                    this.denormalized = XmlValueConverter.parseBoolean(xml.getAttributeValue());
                    break;
                case 4:
                    this.xmlDataType = XmlDataType.fromName(xml.getAttributeValue());
                    break;
                default:
                    isKnownAttribute = false;
            }

            // retry with the resolved attribute name
            if (!isKnownAttribute) {

                // The retry covers attributes whose local name did not match; anything still
                // unmatched falls through with no default case.
                switch (attributeNames.indexOf(resolveName(xml))) {
                    case 1:
                        this.mapId = 0xFFFFFFFFL & XmlValueConverter.parseUnsignedInt(xml.getAttributeValue());
                        break;
                    case 2:
                        this.xpath = xml.getAttributeValue();
                        break;
                    case 3:
                        this.denormalized = XmlValueConverter.parseBoolean(xml.getAttributeValue());
                        break;
                    case 4:
                        this.xmlDataType = XmlDataType.fromName(xml.getAttributeValue());
                        break;
                }
            }
        }

        // Puts the reader back on the element so that isEmptyElement and read work on the element.
        xml.moveToElement();
    }

    @Override
    protected void resetFields() {
        // Only denormalized and xmlDataType get defaults here; mapId and xpath are not touched.
        this.denormalized = false;
        this.xmlDataType = 0;
    }

    @Override
    protected void parseContent(XmlReader xml) {
        // Captured before the attributes are read, so the matching end tag can be found later.
        String originalElementName = xml.getName();
        readAttributes(xml);

        // A self-closing element has no children and no end tag to wait for.
        if (xml.isEmptyElement()) {
            return;
        }

        // set after skipping an element, when the reader already stands on the next node
        boolean isParsed = false;

        // When isParsed is set after skip(), the reader already sits on the next node, so that
        // node is examined without calling read().
        while ((isParsed && !xml.isEOF()) || xml.read()) {
            isParsed = false;

            if (xml.getNodeType() == XmlNodeKind.EndElement &&
                    StringUtil.equals(xml.getName(), originalElementName)) {
                return;
            }

            if (xml.getNodeType() != XmlNodeKind.Element) {
                continue;
            }

            // Matched by the full name from getName, so a child written with a prefix is looked up
            // with the prefix included; if it then fails to match extLst, it is skipped.
            String name = xml.getName();
            switch (attributeNames.indexOf(name)) {
                case 0:
                    this.extLst = new ExtensionListElementData(xml);
                    break;
                default:
                    // Unknown children are skipped together with their subtree.
                    xml.skip();
                    isParsed = true;
                    break;
            }

        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String nodeName) {
        writer.writeStartElement(prefix, nodeName, null);

        // mapId, xpath and xmlDataType have no unset check and are written every time.
        writer.writeUriAttribute("mapId", XmlValueConverter.formatUnsignedInt(this.mapId));


        writer.writeUriAttribute("xpath", this.xpath);

        // Written only when true, so the value is always "1".
        if (this.denormalized != false) {
            writer.writeUriAttribute("denormalized", this.denormalized == true ? "1" : "0");
        }


        writer.writeUriAttribute("xmlDataType", XmlDataType.toName(this.xmlDataType));

        if (null != this.extLst) {
            // The child uses the "ssml" prefix regardless of this element's prefix.
            this.extLst.writeContent("ssml", writer, "extLst");
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // The add delegate only reports a fixed identifier string; the set delegate also forwards
        // its argument to setExtLst on this instance.
        extLstAddDelegate = new ExtensionListElementData.ExtensionListAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_XmlColumnPrElementData.AddExtLstInternal()";
            }
        };

        extLstSetDelegate = new ExtensionListElementData.ExtensionListSetter() {
            @Override
            public void invoke(ExtensionListElementData object) {
                XmlColumnPr.this.setExtLst(object);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_XmlColumnPrElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
            }
        };
    }

    /**
     * A delegate type with no members of its own.
     */
    public abstract static class ColumnPrSetter extends Delegate {
    }

    /**
     * Also a delegate type with no members; unlike CellXf.XfFactory it declares no create method.
     */
    public abstract static class ColumnPrFactory extends Delegate {
    }
}
