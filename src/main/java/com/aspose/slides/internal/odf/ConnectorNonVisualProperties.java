/*
 * Reads and writes a connector's non-visual properties element, made of three children: cNvPr,
 * cNvCxnSpPr and nvPr. The children are exposed through getters, two of which override
 * ConnectorNonVisualBase. The element has no attributes, so parsing only dispatches child elements
 * by local name. Writing emits all three children in that fixed order, whatever order they were
 * read in.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ConnectorNonVisualProperties extends ConnectorNonVisualBase {

    /**
     * Positions in this index are the case labels in parseContent, so reordering the names changes
     * which type each child is parsed into.
     */
    private static final NameIndex childNames = new NameIndex("cNvPr", "cNvCxnSpPr", "nvPr");

    // elements
    private CNvPr nonVisualDrawingProps;
    private NonVisualConnectorProperties nonVisualConnectorProps;
    private NvPrElement nvPr;

    @Override
    public CNvPr getCNvPr() {

        return nonVisualDrawingProps;
    }

    @Override
    public NonVisualConnectorProperties getCNvCxnSpPr() {

        return nonVisualConnectorProps;
    }

    public NvPrElement getNvPr() {

        return nvPr;
    }

    public ConnectorNonVisualProperties() {

        init();
    }

    public ConnectorNonVisualProperties(XmlReader reader) {

        parseElement(reader);
    }

    // CT_ConnectorNonVisual has no attributes

    private void parseAttributes(XmlReader reader) {
    }

    @Override
    protected void resetFields() {

    }

    // for CT_ConnectorNonVisual

    @Override
    protected void parseContent(XmlReader reader) {

        String currentNodeName = reader.getLocalName();
        parseAttributes(reader);

        if (reader.isEmptyElement())
            return; // Empty

        // Set after skip(), because the reader then already stands on the next node and another
        // read() would lose that node.
        boolean advanced = false;

        // after a skipped element the reader already stands on the next node
        while ((advanced && !reader.isEof()) || reader.read()) {

            if (reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), currentNodeName))
                return;

            advanced = false;

            // A repeated child overwrites the earlier one. For example, two cNvPr elements leave
            // only the second.
            if (reader.getNodeType() == XmlNodeKind.Element)
                switch (childNames.indexOf(reader.getLocalName())) {

                    case 0: // element
                        nonVisualDrawingProps = new CNvPr(reader);
                        break;

                    case 1: // element
                        nonVisualConnectorProps = new NonVisualConnectorProperties(reader);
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

    // write for CT_ConnectorNonVisual

    @Override
    public void writeContent(String writeNs, OoxmlRelationshipWriter writer, String elementName) {

        // All three children are written without null checks, so each must be set, either by
        // onConstructed or by parsing; the children always use the "p" prefix.
        writer.writeStartElement(writeNs, elementName, null);

        // elements
        nonVisualDrawingProps.writeContent("p", writer, "cNvPr");

        nonVisualConnectorProps.writeContent("p", writer, "cNvCxnSpPr");

        nvPr.writeContent("p", writer, "nvPr");

        writer.writeEndElement();
    }

    // construct zero elements

    @Override
    protected void onConstructed() {

        // Supplies empty instances of all three children so that a newly built object can be
        // written straight away.
        nonVisualDrawingProps = new CNvPr();
        nonVisualConnectorProps = new NonVisualConnectorProperties();
        nvPr = new NvPrElement();
    }

    // initialize delegates

    @Override
    protected void initDelegates() {

    }
}
