/*
 * Holds the three non-visual parts of a shape, cNvPr, cNvSpPr and nvPr. It parses them from an
 * XmlReader by local name and writes them back under the p prefix. onConstructed gives the
 * no-argument path empty parts, and writeContent relies on that because it writes all three
 * unconditionally.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NonVisualShapeElement extends BaseNonVisualElement {
    private static final NameIndex attributeNames = new NameIndex(
        "cNvPr", "cNvSpPr", "nvPr");

    private CNvPr cNvPr;
    private NvPrElement nvPr;
    private CNvSpPr cNvSpPr;

    public NonVisualShapeElement() {
        init();
    }

    public NonVisualShapeElement(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    /**
     * The element has no attributes of its own, so nothing is read here.
     */
    private void readAttributes(XmlReader xmlReader) {

    }

    @Override
    protected void resetFields() {

    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        String elementName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // after a skip the reader already stands on the next node, so it is not read again
        boolean skipped = false;
        while ((skipped && !xmlReader.isEof()) || xmlReader.read()) {
            skipped = false;
            if ((xmlReader.getNodeType() == XmlNodeKind.EndElement) && StringUtil.areEqual(xmlReader.getLocalName(), elementName)) {
                return;
            }
            if (xmlReader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            // Child names map to indices 0 to 2 of the table, and a repeated child replaces the
            // earlier one. Any other element is skipped with its subtree, leaving the reader on
            // the next node, so the next pass does not call read.
            switch (attributeNames.indexOf(xmlReader.getLocalName())) {
                case 0:
                    cNvPr = new CNvPr(xmlReader);
                    break;
                case 1:
                    cNvSpPr = new CNvSpPr(xmlReader);
                    break;
                case 2:
                    nvPr = new NvPrElement(xmlReader);
                    break;
                default:
                    xmlReader.skip();
                    skipped = true;
                    break;
            }
        }

    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
        // When the p prefix is already bound to the presentationml namespace, null is passed so no
        // new declaration is emitted; otherwise the namespace URI goes to the writer.
        writer.writeStartElement(prefix, elementName, "p".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/presentationml/2006/main"))
            ? null
            : "http://schemas.openxmlformats.org/presentationml/2006/main");

        cNvPr.writeContent("p", writer, "cNvPr");
        cNvSpPr.writeContent("p", writer, "cNvSpPr");
        nvPr.writeContent("p", writer, "nvPr");

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
        // Empty default parts let a newly built element be written straight away without setting
        // each one first.
        cNvPr = new CNvPr();
        cNvSpPr = new CNvSpPr();
        nvPr = new NvPrElement();
    }

    @Override
    protected void initDelegates() {

    }

    @Override
    public CNvPr getCNvPr() {
        return cNvPr;
    }

    @Override
    public CNvSpPr getCNvSpPr() {
        return cNvSpPr;
    }

    public NvPrElement getNvPr() {
        return nvPr;
    }
}
