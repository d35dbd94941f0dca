/*
 * Holds a single unsigned 32-bit val attribute of an element written under the p14 prefix. The
 * value is kept in a long so that numbers above the int range stay positive. Parsing reads only
 * that attribute and skips every child element. Writing always emits val, even when it is 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CreationIdProperties extends ElementBase {

    private static final NameIndex attributeNames = new NameIndex("val");

    // attributes
    private long value;

    public final long getValue() {
        return value;
    }

    public CreationIdProperties() {

        init();
    }

    public CreationIdProperties(XmlReader reader) {

        parseElement(reader);
    }

    // start attributes

    private void parseAttributes(XmlReader reader) {

        while (reader.moveToNextAttribute()) {

            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean processed = true;

            switch (attributeNames.indexOf(reader.getName())) {

                case 0: // unsigned int:"val"
                    // The mask keeps the low 32 bits as an unsigned number. For example, an int
                    // result of -1, which is the bit pattern of 4294967295, becomes 4294967295L.
                    value = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;

                default:
                    processed = false;
                    break;
            }

            if (processed)
                continue;

            // Second attempt using the resolved name, for an attribute whose written name matched
            // nothing.
            switch (attributeNames.indexOf(resolveName(reader))) {

                case 0: // unsigned int:"val"
                    value = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;

                default:
                    break;
            }
        }

        reader.moveToElement();
    }

    /**
     * value is left as it is; a fresh instance holds 0 by Java default until a val attribute is
     * parsed.
     */
    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader reader) {

        String currentNodeName = reader.getLocalName();
        parseAttributes(reader);

        if (reader.isEmptyElement())
            return; // Empty

        boolean advanced = false;

        // after a skipped element the reader already stands on the next node
        while ((advanced && !reader.isEof()) || reader.read()) {

            if (reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), currentNodeName))
                return;

            advanced = false;

            // Child elements carry no data here. Each is skipped whole, and advanced stops the
            // next loop pass from reading past its sibling.
            if (reader.getNodeType() == XmlNodeKind.Element) {
                attributeNames.indexOf(reader.getLocalName());
                reader.skip();
                advanced = true;
            }
        }
    }

    // write

    @Override
    public void writeContent(String writeNs, OoxmlRelationshipWriter writer, String elementName) {

        // writeNs is not used: the element always goes out with the p14 prefix and its fixed
        // namespace URI.
        writer.writeStartElement("p14", elementName, "http://schemas.microsoft.com/office/powerpoint/2010/main");
        // attributes
        writer.writeUriAttribute("val", com.aspose.slides.ms.System.Xml.NameValidator.formatLong(value));

        writer.writeEndElement();
    }

    // construct zero elements

    @Override
    protected void onConstructed() {

    }

    // initialize delegates

    @Override
    protected void initDelegates() {
    }
}
