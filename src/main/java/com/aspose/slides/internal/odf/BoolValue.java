/*
 * Holds one boolean read from a "val" attribute and writes it back as an element in the p15
 * namespace. The reader constructor hands parsing to parseElement in the base class, which reaches
 * parseContent. parseContent reads the attributes first and then skips any child elements up to
 * the matching end tag. writeContent always emits the value, as "1" or "0".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class BoolValue extends ElementBase {
    public BoolValue() {
        init();
    }

    public BoolValue(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * "val" maps to index 0; any other name gives an index that no case handles, so it is ignored.
     */
    private static final NameIndex valKey = new NameIndex("val");
    private boolean value;

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are passed over so they are never read as data attributes.
            if ("xmlns".equals(reader.getAttributePrefix())) continue;
            boolean handled = false;
            switch (valKey.getIndex(reader.getAttributeLocalName())) {
            case 0:
                handled = true;
                value = NameValidator.parseBoolean(reader.getAttributeValue());
            }
            // If the local name did not match, the name from resolveName is tried against the same
            // key.
            if (!handled) {
                switch (valKey.getIndex(resolveName(reader))) {
                case 0:
                    value = NameValidator.parseBoolean(reader.getAttributeValue());
                }
            }
        }
        // Returns the reader from its last attribute to the element node, so isEmptyElement and
        // read act on the element itself.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // The qualified name is saved so the loop can stop at this element's own end tag.
        String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;
        // Node types: 1 = element, 15 = end element. After skip() the reader already stands on the next node.
        outer:
        while (true) {
            // On the first pass and after continue outer, skipped is false, so read() advances.
            // After skip() the reader already stands on the next node, so read() is only called at
            // end of input. The loop ends when read() fails or the end tag with the saved name
            // arrives.
            for (boolean skipped = false; (skipped && !reader.isAtEnd() || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !StringHelper.equals(reader.getName(), name)); skipped = true) {
                if (reader.getNodeType() != XmlNodeKind.Element) {
                    continue outer;
                }
                // The lookup has only a default branch, so every child element is skipped whole.
                switch (valKey.getIndex(reader.getName())) {
                default: {
                    reader.skip();
                }
                }
            }
            return;
        }
    }

    @Override
    public void writeContent(String namespacePrefix, OoxmlRelationshipWriter writer, String localName) {
        String prefix = "p15";
        // Prefix and URI are fixed, so the namespacePrefix argument has no effect here.
        String uri = "http://schemas.microsoft.com/office/powerpoint/2012/main";
        writer.writeStartElement(prefix, localName, uri);
        // true is written as "1" and false as "0", not as "true" or "false".
        writer.writeUriAttribute("val", getValue() ? "1" : "0");
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {

    }

    public final boolean getValue() {
        return value;
    }
}
