/*
 * Holds a single byte value taken from the val attribute of a chart element, and writes it back as
 * a c14 element that carries that attribute. The reader constructor fills the value through
 * parseContent, which reads the attributes first and then steps past any child content until the
 * element's own end tag. The no-argument constructor leaves the value at zero until setVal assigns
 * it. Of the two nested abstract delegate types, only ElementProvider adds a member, a factory
 * method for new instances.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ChartValueElement extends ElementBase {
    private byte val;
    private static final NameIndex VAL_KEYS;

    public ChartValueElement() {
        this.init();
    }

    public ChartValueElement(XmlReader reader) {
        this.parseElement(reader);
    }

    /**
     * Namespace declarations (prefix xmlns) are ignored. Every other attribute is looked up first
     * by its raw name and, if that misses, by resolveName; only the key val at index 0 is stored,
     * so unknown attributes pass silently. moveToElement returns the reader to the element so
     * parseContent can test isEmptyElement next.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if (!"xmlns".equals(reader.getPrefix())) {
                boolean matched = true;
                switch (VAL_KEYS.indexOf(reader.getName())) {
                    case 0:
                        this.val = NameValidator.toByte(reader.getValue());
                        break;
                    default:
                        matched = false;
                }

                if (!matched) {
                    switch (VAL_KEYS.indexOf(this.resolveName(reader))) {
                        case 0:
                            this.val = NameValidator.toByte(reader.getValue());
                    }
                }
            }
        }

        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
    }

    public final void setVal(byte val) {
        this.val = val;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        this.parseAttributes(reader);
        // A self-closing element has no content and no end tag to wait for, so parsing stops here.
        if (reader.isEmptyElement()) {
            return;
        }

        // The skipped flag records that reader.skip has already moved to the next node, so the
        // loop condition checks for end of input instead of calling read again; continuing the
        // outer loop resets the flag so the next node is read.
        label72:
        while (true) {
            // Node type 1 is an element, 15 is an end element; child elements are skipped
            for (boolean skipped = false; ((skipped && !reader.isEof()) || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), elementName)); skipped = true) {
                if (reader.getNodeType() != XmlNodeKind.Element) {
                    continue label72;
                }

                VAL_KEYS.indexOf(reader.getLocalName());
                reader.skip();
            }
            return;
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
        // The prefix argument is not used; the element always takes the c14 prefix and this fixed
        // namespace, with localName as its name.
        writer.writeStartElement("c14", localName, "http://schemas.microsoft.com/office/drawing/2007/8/2/chart");
        writer.writeUriAttribute("val", NameValidator.toString(this.val));
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    public final byte getVal() {
        return this.val;
    }

    static {
        VAL_KEYS = new NameIndex("val");
    }

    public abstract static class ElementCallback extends Delegate {
    }

    public abstract static class ElementProvider extends Delegate {
        public abstract ChartValueElement createElement();
    }
}
