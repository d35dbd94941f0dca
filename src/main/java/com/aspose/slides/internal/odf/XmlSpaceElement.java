/*
 * Holds a text element with an optional xml:space attribute, converted through XmlSpaceConverter
 * in both directions. parseContent reads the attribute, then takes the value of the one node after
 * the start tag as the text. writeContent writes xml:space only when it is non-zero, then the
 * text, under the caller's prefix and name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class XmlSpaceElement extends ElementBase {

    private static final NameIndex xmlSpaceAttribute;

    static {
        xmlSpaceAttribute = new NameIndex("xml:space");
    }

    /**
     * Encoded xml:space setting. 0 is the reset value and means the attribute is left out on
     * write.
     */
    private int xmlSpace;
    private String value;

    public XmlSpaceElement() {
        init();
    }

    public XmlSpaceElement(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Ignores namespace declarations and stores an xml:space attribute when one is found; a
     * repeated match overwrites.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean matched = false;

            switch (xmlSpaceAttribute.indexOf(reader.getName())) {
                case 0:
                    matched = true;
                    this.xmlSpace = XmlSpaceConverter.parse(reader.getValue());
                    break;
            }

            if (!matched) {
                // Fallback match on the resolveName result when the raw qualified name was not
                // xml:space.
                switch (xmlSpaceAttribute.indexOf(resolveName(reader))) {
                    case 0:
                        matched = true;
                        this.xmlSpace = XmlSpaceConverter.parse(reader.getValue());
                        break;
                }
            }
        }

        // Returns to the element node so isEmptyElement applies to the element.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        this.xmlSpace = 0;
    }

    public final void setXmlSpace(int value) {
        this.xmlSpace = value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        reader.getLocalName();
        readAttributes(reader);

        // A self-closing element has no text node, so value keeps whatever it held.
        if (reader.isEmptyElement()) {
            return;
        }

        // A single read moves from the start tag to the first content node, and its value becomes
        // the text; for example, <t>Hi</t> gives "Hi". Nested markup is not parsed, and only this
        // first node's value is taken.
        reader.read();
        value = reader.getValue();
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // Omitted for 0, so a reset element is written with its text alone.
        if (xmlSpace != 0) {
            writer.writeAttribute("xml:space", XmlSpaceConverter.format(xmlSpace));
        }

        writer.writeString(value);
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    public final int getXmlSpace() {
        return xmlSpace;
    }

    public final String getValue() {
        return value;
    }
}
