/*
 * Reads and writes an element whose only data is one byte, held in its m:val attribute. Parsing
 * goes through parseElement into parseContent, which takes the attribute via
 * NameValidator.parseByte and then steps over any child elements up to the matching end tag.
 * writeContent emits the element under the caller's prefix and name, always with m:val formatted
 * by NameValidator.formatByte. getValue and setValue share the same field that both directions
 * use.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ByteValueElement5 extends ElementBase {

    public static abstract class ByteValueFactory extends Delegate {
    }


    /**
     * Callback type that is handed a ByteValueElement5 through apply.
     */
    public static abstract class ByteValueSetter extends Delegate {

        public abstract void apply(ByteValueElement5 item);
    }


    private static final NameIndex valAttribute;

    static {
        valAttribute = new NameIndex("m:val");
    }

    private byte value;

    public ByteValueElement5() {
        init();
    }

    public ByteValueElement5(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Walks every attribute of the current element and skips namespace declarations; when m:val
     * appears, value is overwritten, so the last match wins.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean matched = false;

            // The raw qualified name is tried first. If it does not give index 0, the name from
            // the inherited resolveName is tried, so an attribute written with a different
            // qualified form can still match.
            switch (valAttribute.indexOf(reader.getName())) {
                case 0:
                    matched = true;
                    this.value = NameValidator.parseByte(reader.getValue());
                    break;
            }

            if (!matched) {
                switch (valAttribute.indexOf(resolveName(reader))) {
                    case 0:
                        matched = true;
                        this.value = NameValidator.parseByte(reader.getValue());
                        break;
                }
            }
        }

        // Moves the reader from the last attribute back to the element node, so that
        // isEmptyElement in parseContent tests the element itself.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
    }

    public final void setValue(byte value) {
        this.value = value;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String elemName = reader.getLocalName();
        readAttributes(reader);

        // A self-closing element has no content and no end tag, so entering the loop would read on
        // into the parent's nodes.
        if (reader.isEmptyElement()) {
            return;
        }

        // True means the reader already sits on a node that has not been examined yet, so the loop
        // condition skips read. On the first pass it is false, and read moves from the start tag
        // to the first content node. After skip, which itself leaves the reader on the node after
        // the skipped element, it stays true and that node is examined next.
        boolean readed = false;

        // node type 15 is an end element, 1 an element
        while ((readed && !reader.isEof()) || reader.read()) {
            readed = true;

            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getLocalName(), elemName)) {
                break;
            }

            if (reader.getNodeType() != XmlNodeKind.Element) {
                readed = false;
                continue;
            }

            // The element has no child content of its own, so every child element, named m:val or
            // not, is skipped whole.
            switch (valAttribute.indexOf(reader.getLocalName())) {
                case 0:
                default:
                    reader.skip();
                    break;
            }
        }

    }

    /**
     * m:val is written even when value is 0; a parsed element without the attribute is therefore
     * written back with it.
     */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        writer.writeAttribute("m:val", NameValidator.formatByte(value));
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
}
