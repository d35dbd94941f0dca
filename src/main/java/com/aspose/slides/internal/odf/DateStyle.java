/*
 * Reads and writes an element carrying a number:style value and an optional number:calendar
 * string. Building from a reader fills the fields from the element's attributes and skips every
 * child element. writeContent emits the element again, leaving out a style equal to the default
 * and a calendar that is null. The shared ATTRIBUTE_NAMES table supplies the index that each
 * attribute switch dispatches on.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DateStyle extends ElementBase {
    /**
     * The value of "short" after parsing, which writeContent treats as absent, so a parsed
     * number:style="short" is not written back.
     */
    public static final int DEFAULT_STYLE;

    private static final NameIndex ATTRIBUTE_NAMES;
    /**
     * Stays null unless a number:calendar attribute is read; resetFields does not touch it.
     */
    private String calendar;
    private int style;

    static {
        DEFAULT_STYLE = ShortLongConverter.parse("short");
        ATTRIBUTE_NAMES = new NameIndex("number:style", "number:calendar");
    }

    public DateStyle() {
        init();
    }

    public DateStyle(XmlReader reader) {
        super();
        parseElement(reader);
    }

    @Override
    protected void resetFields() {
        this.style = DEFAULT_STYLE;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Captured before the attributes are read so the loop can recognise this element's own end
        // tag.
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
            // Children carry nothing this class keeps: each is skipped whole, and started records
            // that the reader has already moved past it.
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
            // Namespace declarations are not data attributes and are passed over.
            if ("xmlns".equals(prefix)) {
                continue;
            }
            // The local name is tried first, and the resolved name only when neither case matched;
            // an attribute matching neither lookup is ignored.
            int attributeIndex = ATTRIBUTE_NAMES.indexOf(reader.getAttributeLocalName());
            boolean handled = false;
            switch (attributeIndex) {
            case 0: {
                this.style = ShortLongConverter.parse(reader.getAttributeValue());
                handled = true;
                break;
            }
            case 1: {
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
                this.style = ShortLongConverter.parse(reader.getAttributeValue());
                break;
            }
            case 1: {
                this.calendar = reader.getAttributeValue();
                break;
            }
            }
        }
        // Runs once the attribute loop ends, before parseContent goes on to isEmptyElement and the
        // child nodes.
        reader.endAttributes();
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // An element read with number:style="short", or with no style attribute, writes back with
        // no style attribute.
        if (this.style != DEFAULT_STYLE) {
            writer.writeUriAttribute("number:style", ShortLongConverter.format(this.style));
        }
        if (this.calendar != null) {
            // The datastyle namespace is declared as odfnum only when the writer reports no prefix
            // for that URI, so the same URI is not declared twice.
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
