/*
 * Holds one byte taken from a `val` attribute and writes it back as an empty element. An instance
 * is either initialised through `init()` or filled straight from an `XmlReader` through
 * `parseElement`. That path reaches `parseContent`, which reads the attributes first, then steps
 * over any child elements until it meets the element's own end tag. `writeContent` leaves `val`
 * out when the value is 0, the same value `resetFields` assigns.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ByteValueElement2 extends ElementBase {
    private byte value;
    private static final NameIndex VAL_ELEMENT = new NameIndex("val");

    public ByteValueElement2() {
        init();
    }

    public ByteValueElement2(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Walks every attribute except one named exactly `xmlns`. Each attribute is compared first by
     * local name, then by the name `resolveName` gives. A later matching attribute overwrites an
     * earlier one.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if (!"xmlns".equals(reader.getAttributeName())) {
                boolean matched = false;
                switch (VAL_ELEMENT.indexOf(reader.getAttributeLocalName())) {
                    case 0:
                        value = NameValidator.parseByte(reader.getAttributeValue());
                        matched = true;
                        break;
                }
                if (!matched && VAL_ELEMENT.indexOf(resolveName(reader)) == 0) {
                    value = NameValidator.parseByte(reader.getAttributeValue());
                }
            }
        }
        // Puts the reader back on the element itself, so `parseContent` can ask `isEmptyElement`
        // right after this call.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        value = 0;
    }

    public final void setValue(byte value) {
        this.value = value;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Saved before the attributes are read, so the loop can recognise the closing tag of this
        // element by name.
        String localName = reader.getName();
        readAttributes(reader);
        // A self-closing element has no end tag. Without this return the loop would go on
        // consuming the parent's nodes.
        if (reader.isEmptyElement())
            return;
        // After `skip()` the reader already sits on the next node. This flag lets the loop handle
        // that node without calling `hasMoreNodes`, unless it is an end element.
        boolean expectElementContent = false;
        while ((expectElementContent && !reader.isEndElement()) || reader.hasMoreNodes()) {
            expectElementContent = false;
            // node type 1 opens a child element, 15 closes an element
            switch (reader.getNodeType()) {
                case 1:
                    VAL_ELEMENT.indexOf(reader.getName());
                    // Children are not kept; `skip()` moves past the whole subtree.
                    reader.skip();
                    expectElementContent = true;
                    break;
                case 15:
                    // An end tag with another name belongs to nested content, so the loop
                    // continues.
                    if (StringExtensions.equals(reader.getName(), localName))
                        return;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Example: a value of 0 writes an element with no attributes, while a value of 5 writes
        // `val` as formatted by `NameValidator.formatByte`.
        if (value != 0)
            writer.writeUriAttribute("val", NameValidator.formatByte(value));
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    public final byte getValue() {
        return value;
    }

    public static abstract class ByteValueSetter extends Delegate {
    }

    public static abstract class ByteValueCreator extends Delegate {

        public abstract ByteValueElement2 create();
    }
}
