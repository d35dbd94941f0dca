/*
 * Holds an unsigned 16-bit number in an int, read from a `val` attribute by
 * `NameValidator.parseUnsignedShort` and written with `formatUInt16`. Parsing reads the
 * attributes, skips child elements, and stops at the element's own end tag. When writing, `val` is
 * left out if the low 16 bits are zero.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class UnsignedShortValueElement extends ElementBase {
    /**
     * An int is used because Java has no unsigned 16-bit type. `setValue` stores any int without a
     * range check.
     */
    private int value;
    private static final NameIndex VAL_ELEMENT = new NameIndex("val");

    public UnsignedShortValueElement() {
        init();
    }

    public UnsignedShortValueElement(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * The local name is checked first, then the `resolveName` form. An attribute named exactly
     * `xmlns` is ignored, and a later match overwrites an earlier one.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if (!"xmlns".equals(reader.getAttributeName())) {
                boolean matched = false;
                switch (VAL_ELEMENT.indexOf(reader.getAttributeLocalName())) {
                    case 0:
                        value = NameValidator.parseUnsignedShort(reader.getAttributeValue());
                        matched = true;
                        break;
                }
                if (!matched && VAL_ELEMENT.indexOf(resolveName(reader)) == 0) {
                    value = NameValidator.parseUnsignedShort(reader.getAttributeValue());
                }
            }
        }
        // Puts the reader back on the element so the empty-element check that follows sees the
        // element.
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
        // A self-closing element ends here, so the loop never starts on the parent's nodes.
        if (reader.isEmptyElement())
            return;
        boolean expectElementContent = false;
        // After `skip()` the reader already stands on the next node. The flag makes the loop look
        // at it before `hasMoreNodes` moves on.
        while ((expectElementContent && !reader.isEndElement()) || reader.hasMoreNodes()) {
            expectElementContent = false;
            // node type 1 opens a child element, 15 closes an element
            switch (reader.getNodeType()) {
                case 1:
                    VAL_ELEMENT.indexOf(reader.getName());
                    reader.skip();
                    expectElementContent = true;
                    break;
                case 15:
                    // Only the matching end tag ends parsing; any other end tag is passed over.
                    if (StringExtensions.equals(reader.getName(), localName))
                        return;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Only the low 16 bits decide whether `val` appears. Example: 65536 (0x10000) masks to 0
        // and is omitted, while 65537 masks to 1 and is written.
        if ((0xFFFF & value) != 0)
            writer.writeUriAttribute("val", NameValidator.formatUInt16(value));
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

    public static abstract class UnsignedShortValueSetter extends Delegate {
    }

    public static abstract class UnsignedShortValueCreator extends Delegate {

        public abstract UnsignedShortValueElement create();
    }
}
