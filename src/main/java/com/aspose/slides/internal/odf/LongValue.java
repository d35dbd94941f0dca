/*
 * Holds one number taken from the val attribute of an XML element, masked to 32 unsigned bits when
 * parsed. Parsing reads the attributes, then walks the children and skips every child element,
 * since none are recognised. Writing emits an element whose only content is val in unsigned text
 * form.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class LongValue extends ElementBase {
    private final static NameIndex valKey = new NameIndex("val");

    private long value;

    public LongValue() {
        init();
    }

    public LongValue(XmlReader r) {
        parseElement(r);
    }

    /**
     * Walks every attribute: the xmlns declaration is passed over, val is matched first by local
     * name and then, failing that, by the name resolveName returns, and any other attribute is
     * ignored.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r) {
        for (; r.hasNextAttribute();) {
            if ("xmlns".equals(r.getAttributeName())) {
                continue;
            }

            boolean hasUnknownAttribute = true;
            switch (valKey.indexOf(r.getAttributeLocalName())) {
            case 0: {
                // The mask keeps the low 32 bits, so the stored value lies in 0..4294967295; for
                // example an int result of -1 becomes 4294967295.
                value = NameValidator.parseUnsigned(r.getAttributeValue()) & 0xffffffffL;
                hasUnknownAttribute = false;
                break;
            }
            }

            if (hasUnknownAttribute) {
                switch (valKey.indexOf(resolveName(r))) {
                case 0: {
                    value = NameValidator.parseUnsigned(r.getAttributeValue()) & 0xffffffffL;
                    break;
                }
                }
            }


        }
        // Returns the reader from the last attribute to the element itself, which the
        // empty-element check and moveNext in parseContent work from.
        r.moveToElement();
    }

    @Override
    protected void resetFields() {
    }

    public final void setValue(long value1) {
        value = value1;
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader r) {
        boolean hasUnprocessedElement = false;
        String closingElement = r.getElementName();
        readAttributes(r);

        // A self-closing element has no children and no end tag to look for, so reading on would
        // run into the parent's content.
        if (r.isEmptyElement()) {
            return;
        }

        do {
            // a skipped element leaves the reader on the next node, so read only when needed
            if (!(hasUnprocessedElement && !r.isAtEndElement() || r.moveNext())
                    || r.getNodeType() == XmlNodeKind.EndElement
                    && StringUtil.equals(r.getElementName(), closingElement)) {
                return;
            }

            hasUnprocessedElement = false;

            if (r.getNodeType() != XmlNodeKind.Element) {
                continue;
            }

            // The table has no case labels here, so every child element takes the default branch
            // and is skipped together with its subtree.
            switch (valKey.indexOf(r.getElementName())) {
            // ignore unsupported elements
            default: {
                break;
            }
            }

            hasUnprocessedElement = true;
            r.skip();
        } while (true);
    }

    @Override
    public void writeContent(String prefix,
                             OoxmlRelationshipWriter w,
                             String name) {
        // val is always written, even when it is 0.
        w.writeStartElement(prefix, name, null);
        w.writeUriAttribute("val", NameValidator.formatUnsigned(value));
        w.writeEndElement();
    }

    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {
    }

    public final long getValue() {
        return value;
    }

    public static abstract class Getter extends Delegate {
    }

    public static abstract class Setter extends Delegate {
    }

    public static abstract class Factory extends Delegate {
        public abstract LongValue create();
    }

}
