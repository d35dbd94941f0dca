/*
 * Holds one int taken from a `val` attribute, converted in both directions by `RadarStyleEnum`.
 * Parsing reads the attributes, skips any child elements, and stops at the element's own end tag.
 * Unlike the byte and unsigned-short elements, `writeContent` always writes `val`, including for
 * the reset value 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class IntValueElement6 extends ElementBase {
    private int value;
    private static final NameIndex VAL_ELEMENT = new NameIndex("val");

    public IntValueElement6() {
        init();
    }

    public IntValueElement6(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * The local name is checked first and the `resolveName` form second, so either spelling of
     * `val` reaches `RadarStyleEnum.parse`. The last match wins.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if (!"xmlns".equals(reader.getAttributeName())) {
                boolean matched = false;
                switch (VAL_ELEMENT.indexOf(reader.getAttributeLocalName())) {
                    case 0:
                        value = RadarStyleEnum.parse(reader.getAttributeValue());
                        matched = true;
                        break;
                }
                if (!matched && VAL_ELEMENT.indexOf(resolveName(reader)) == 0) {
                    value = RadarStyleEnum.parse(reader.getAttributeValue());
                }
            }
        }
        // Returns the reader to the element so the empty-element check in `parseContent` sees the
        // element and not an attribute.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        value = 0;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String localName = reader.getName();
        readAttributes(reader);
        // A self-closing element has no end tag to wait for, so returning here keeps the loop from
        // reading into the parent.
        if (reader.isEmptyElement())
            return;
        boolean expectElementContent = false;
        // The flag covers the node that `skip()` leaves the reader on, so that node is examined
        // before `hasMoreNodes` advances again.
        while ((expectElementContent && !reader.isEndElement()) || reader.hasMoreNodes()) {
            expectElementContent = false;
            // node type 1 opens a child element, 15 closes an element
            switch (reader.getNodeType()) {
                case 1:
                    VAL_ELEMENT.indexOf(reader.getName());
                    // No children are stored; the whole subtree is passed over.
                    reader.skip();
                    expectElementContent = true;
                    break;
                case 15:
                    // Only an end tag carrying this element's own name ends parsing.
                    if (StringExtensions.equals(reader.getName(), localName))
                        return;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Written even for 0, so the output for a fresh instance depends on what
        // `RadarStyleEnum.format(0)` returns.
        writer.writeUriAttribute("val", RadarStyleEnum.format(value));
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    public final int getValue() {
        return value;
    }
}
