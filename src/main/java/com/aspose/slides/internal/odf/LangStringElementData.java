/*
 * Keeps the lang and val attributes of one XML element and writes them back as attributes of a new
 * element. Parsing reads only attributes: every child element is skipped whole. resetFields sets
 * langString to the empty string, and writeContent writes lang only when it differs from that,
 * while val is always written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class LangStringElementData extends ElementBase {

    /**
     * Order matters: index 0 fills langString and index 1 fills stringValue in readAttributes.
     */
    private static final NameIndex langStrNames = new NameIndex("lang", "val");

    private String langString;

    private String stringValue;

    public LangStringElementData(XmlReader xmlReader) {
        this.parseElement(xmlReader);
    }

    /**
     * Visits every attribute; the first lookup uses the reader's full name, and only when that
     * misses is the name from resolveName tried, so a match found either way lands in the same
     * field.
     */
    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // An attribute with the xmlns prefix is a namespace declaration rather than data, so
            // it is passed over.
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;
            boolean parsed = false;
            int reference = langStrNames.indexOf(xmlReader.getName());
            switch (reference) {
                case 0:
                    parsed = true;
                    this.langString = xmlReader.getValue();
                    break;
                case 1:
                    parsed = true;
                    this.stringValue = xmlReader.getValue();
                    break;
            }
            if (!parsed) {
                reference = langStrNames.indexOf(resolveName(xmlReader));
                switch (reference) {
                    case 0:
                        this.langString = xmlReader.getValue();
                        break;
                    case 1:
                        this.stringValue = xmlReader.getValue();
                        break;
                }
            }
        }
        // Moves the reader off the last attribute and back onto the element node, which
        // parseContent needs before it checks isEmptyElement and reads on.
        xmlReader.moveToElement();
    }

    public LangStringElementData() {
        this.init();
    }

    @Override
    protected void resetFields() {
        this.langString = "";
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        String oldName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // A self-closing element has nothing after its attributes.
        if (xmlReader.isEmptyElement())
            return;
        // after a skip the reader already stands on the next node; node type 1 is an element, 15 an end element
        boolean readSibling = false;
        while ((readSibling && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != XmlNodeKind.EndElement
                        || !com.aspose.slides.ms.System.Strings.areEqual(xmlReader.getLocalName(), oldName))) {
            readSibling = false;
            if (xmlReader.getNodeType() != XmlNodeKind.Element)
                continue;
            // Child elements carry no data here; each is skipped with its subtree, and readSibling
            // then tells the loop not to read again.
            String name = xmlReader.getLocalName();
            langStrNames.indexOf(name);
            xmlReader.skip();
            readSibling = true;
        }
    }

    @Override
    public void writeContent(String localName, OoxmlRelationshipWriter writer, String xmlnsNamespace) {
        writer.writeStartElement(localName, xmlnsNamespace, null);
        // When langString still holds the empty string from resetFields, or was read as empty, the
        // lang attribute is left out.
        if (!"".equals(this.langString))
            writer.writeUriAttribute("lang", this.langString);
        // val has no default check and is written every time.
        writer.writeUriAttribute("val", this.stringValue);
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    public static abstract class LangStringAppendDelegate extends Delegate {

    }

    public static abstract class LangStringAddDelegate extends Delegate {

    }
}
