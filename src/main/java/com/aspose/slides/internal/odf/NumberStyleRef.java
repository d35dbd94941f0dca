/*
 * Reads and writes an element whose only kept data is a number:style value, held as the int that
 * ShortLongConverter produces. Attributes are matched through a one-entry ATTRIBUTE_NAMES table,
 * and child elements are skipped. writeContent emits the attribute only when the style differs
 * from the default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NumberStyleRef extends ElementBase {
    /**
     * The value of "short" after parsing; resetFields restores it and writeContent treats it as
     * absent.
     */
    public static final int DEFAULT_STYLE;

    private static final NameIndex ATTRIBUTE_NAMES;
    private int style;

    static {
        DEFAULT_STYLE = ShortLongConverter.parse("short");
        ATTRIBUTE_NAMES = new NameIndex("number:style");
    }

    public NumberStyleRef() {
        init();
    }

    public NumberStyleRef(XmlReader reader) {
        super();
        parseElement(reader);
    }

    @Override
    protected void resetFields() {
        this.style = DEFAULT_STYLE;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Saved before readAttributes so the loop stops at this element's own end tag.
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
            // Children hold nothing kept here; each is skipped whole, and started tells the loop
            // that the reader already stands past it.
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
            // The local name is tried first, the resolved name on a miss, and an attribute
            // matching neither lookup is ignored.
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
        // Called once the attribute loop has ended, before parseContent checks for an empty
        // element.
        reader.endAttributes();
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // An input with number:style="short" and an input with no style attribute both write back
        // an element with no attributes.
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
