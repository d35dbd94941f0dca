/*
 * Holds one boolean val attribute of an element written under the p14 prefix. Parsing reads that
 * attribute, matching it first by its written name and then by its resolved name, and skips every
 * child element. Writing always emits val as "1" or "0", even when it is false, so the attribute
 * is never dropped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ExtensionBoolProperties extends ElementBase {

    private static final NameIndex attributeNames = new NameIndex("val");

    // attributes
    private boolean value;

    public final boolean getValue() {
        return value;
    }

    public ExtensionBoolProperties() {

        init();
    }

    public ExtensionBoolProperties(XmlReader reader) {

        parseElement(reader);
    }

    // start attributes

    private void parseAttributes(XmlReader reader) {

        while (reader.moveToNextAttribute()) {

            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean processed = true;

            switch (attributeNames.indexOf(reader.getName())) {

                case 0: // ST_Boolean:"val"
                    value = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;

                default:
                    processed = false;
                    break;
            }

            if (processed)
                continue;

            // Fallback lookup on the resolved name, used only when the written name matched
            // nothing.
            switch (attributeNames.indexOf(resolveName(reader))) {

                case 0: // ST_Boolean:"val"
                    value = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;

                default:
                    break;
            }
        }

        reader.moveToElement();
    }

    /**
     * No default is assigned; value stays false on a fresh instance by Java default unless val is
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

            // Any child element is skipped as a whole, and advanced then tells the loop that the
            // reader already stands on the next node.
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

        // The caller's writeNs is not used; the prefix and namespace are fixed.
        writer.writeStartElement("p14", elementName, "http://schemas.microsoft.com/office/powerpoint/2010/main");
        // attributes
        writer.writeUriAttribute("val", (value) ? "1" : "0");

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
