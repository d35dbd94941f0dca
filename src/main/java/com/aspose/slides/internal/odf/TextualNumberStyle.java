/*
 * Holds the attributes of a number element: a textual flag, a possessive-form flag, a style value
 * and an optional calendar string. Parsing matches attributes against the four-entry
 * ATTRIBUTE_NAMES table, by local name and then by resolved name, and skips every child element.
 * writeContent writes only values that differ from the reset defaults. Before each one it adds the
 * text or datastyle namespace declaration when the writer has no prefix for that namespace.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TextualNumberStyle extends ElementBase {
    /**
     * The value of "short" after parsing, used by resetFields and as the value writeContent omits.
     */
    public static final int DEFAULT_STYLE;

    private static final NameIndex ATTRIBUTE_NAMES;
    private boolean possessiveForm;
    /**
     * Not touched by resetFields; null means no calendar attribute was read.
     */
    private String calendar;
    private boolean textual;
    private int style;

    static {
        DEFAULT_STYLE = ShortLongConverter.parse("short");
        ATTRIBUTE_NAMES = new NameIndex("number:textual", "number:possessive-form", "number:style", "number:calendar");
    }

    public TextualNumberStyle() {
        init();
    }

    public TextualNumberStyle(XmlReader reader) {
        super();
        parseElement(reader);
    }

    @Override
    protected void resetFields() {
        // Both flags default to false and are written only when true.
        this.textual = false;
        this.possessiveForm = false;
        this.style = DEFAULT_STYLE;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Captured before readAttributes so this element's own end tag can be recognised.
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // After a skip the reader already stands on the next node, so no further read is needed.
        boolean started = false;
        // After a skip that did not leave the reader at an end of element, the current node is
        // examined without reading; otherwise readNext advances, and a false result ends the loop.
        while ((started && !reader.isAtEndOfElement()) || reader.readNext()) {
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.isEqual(reader.getName(), elementName)) {
                break;
            }
            // No child element is stored; each is skipped, and started notes that the reader has
            // already moved.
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
            // Index 0 is textual, 1 possessive-form, 2 style and 3 calendar, so
            // number:textual="true" sets textual to true; an attribute found by neither the local
            // nor the resolved name is ignored.
            int attributeIndex = ATTRIBUTE_NAMES.indexOf(reader.getAttributeLocalName());
            boolean handled = false;
            switch (attributeIndex) {
            case 0: {
                this.textual = NameValidator.parseBoolean(reader.getAttributeValue());
                handled = true;
                break;
            }
            case 1: {
                this.possessiveForm = NameValidator.parseBoolean(reader.getAttributeValue());
                handled = true;
                break;
            }
            case 2: {
                this.style = ShortLongConverter.parse(reader.getAttributeValue());
                handled = true;
                break;
            }
            case 3: {
                this.calendar = reader.getAttributeValue();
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
                this.textual = NameValidator.parseBoolean(reader.getAttributeValue());
                break;
            }
            case 1: {
                this.possessiveForm = NameValidator.parseBoolean(reader.getAttributeValue());
                break;
            }
            case 2: {
                this.style = ShortLongConverter.parse(reader.getAttributeValue());
                break;
            }
            case 3: {
                this.calendar = reader.getAttributeValue();
                break;
            }
            }
        }
        // Called after the attribute loop, before parseContent checks for an empty element.
        reader.endAttributes();
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // Because only true flags are written, number:textual and number:possessive-form appear in
        // the output only with the value "true".
        if (this.textual) {
            // A true flag is preceded by the text namespace declaration as odftext when the writer
            // has no prefix bound to that URI.
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }
            writer.writeUriAttribute("number:textual", this.textual ? "true" : "false");
        }
        if (this.possessiveForm) {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }
            writer.writeUriAttribute("number:possessive-form", this.possessiveForm ? "true" : "false");
        }
        // Unlike the other three attributes, the style attribute gets no namespace check before it
        // is written.
        if (this.style != DEFAULT_STYLE) {
            writer.writeUriAttribute("number:style", ShortLongConverter.format(this.style));
        }
        if (this.calendar != null) {
            // The calendar is preceded by the datastyle namespace declaration as odfnum rather
            // than the text namespace.
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0") == null) {
                writer.writeQualifiedAttribute("xmlns", "odfnum", null, "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0");
            }
            writer.writeUriAttribute("number:calendar", this.calendar);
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
