/*
 * Keeps one number:style value from an element, converted to an int through ShortLongConverter,
 * and writes it back as an attribute only when it differs from the default. Attributes are looked
 * up in a one-entry ATTRIBUTE_NAMES table by local name and then by resolved name, and each child
 * element is skipped unread.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NumberStyleReference extends ElementBase {
    /**
     * The value of "short" after parsing, used both as the reset value and as the value
     * writeContent leaves out.
     */
    public static final int DEFAULT_STYLE;

    private static final NameIndex ATTRIBUTE_NAMES;
    private int style;

    static {
        DEFAULT_STYLE = ShortLongConverter.parse("short");
        ATTRIBUTE_NAMES = new NameIndex("number:style");
    }

    public NumberStyleReference() {
        init();
    }

    public NumberStyleReference(XmlReader reader) {
        super();
        parseElement(reader);
    }

    @Override
    protected void resetFields() {
        this.style = DEFAULT_STYLE;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Recorded before the attributes are consumed so the end tag of this element can be
        // matched by name.
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // After a skip the reader already stands on the next node, so no further read is needed.
        boolean started = false;
        while ((started && !reader.isAtEndOfElement()) || reader.readNext()) {
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.isEqual(reader.getName(), elementName)) {
                break;
            }
            // Nothing from a child is stored; the whole child is skipped, and started lets the
            // loop test the node that the skip left the reader on.
            if (reader.getNodeType() == XmlNodeKind.Element) {
                ATTRIBUTE_NAMES.indexOf(reader.getName());
                reader.skip();
                started = true;
            } else {
                started = false;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.hasNextAttribute()) {
            String prefix = reader.getAttributePrefix();
            if ("xmlns".equals(prefix)) {
                continue;
            }
            // An attribute not found by its local name gets a second lookup with the resolved
            // name, and is dropped if both miss.
            int attributeIndex = ATTRIBUTE_NAMES.indexOf(reader.getAttributeLocalName());
            boolean handled = false;
            switch (attributeIndex) {
            case 0: {
                this.style = ShortLongConverter.parse(reader.getAttributeValue());
                handled = true;
                break;
            }
            }
            if (handled) {
                continue;
            }
            // Retry with the resolved attribute name.
            attributeIndex = ATTRIBUTE_NAMES.indexOf(resolveName(reader));
            switch (attributeIndex) {
            case 0: {
                this.style = ShortLongConverter.parse(reader.getAttributeValue());
                break;
            }
            }
        }
        // Ends the attribute pass before parseContent continues with isEmptyElement and the child
        // nodes.
        reader.endAttributes();
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // No namespace check is made here; the style attribute is written directly when it is not
        // the default.
        if (this.style != DEFAULT_STYLE) {
            writer.writeUriAttribute("number:style", ShortLongConverter.format(this.style));
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }
}
