/*
 * Holds the unsigned val attribute of a bubble-scale element, defaulting to 100, parsed from an
 * XmlReader and written back only when it differs from that default. readAttributes decodes the
 * value, parseContent then skips any child elements, and writeContent emits the element with at
 * most the val attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;

public class BubbleScale extends ElementBase {
    private static final NameIndex attrNames = new NameIndex("val");

    public BubbleScale() {
        init();
    }

    public BubbleScale(XmlReader data) {
        parseElement(data);
    }


    /**
     * Namespace declarations are passed over; a "val" attribute matches by its raw name first,
     * then by the name resolveName gives, and the parsed 32-bit value is masked into
     * 0..4294967295, so "150" gives 150.
     */
    private void readAttributes(XmlReader data) {
        while (data.moveToNextAttribute()) {
            String attrValue = data.getPrefix();

            if ("xmlns".equals(attrValue)) {
                continue;
            }

            boolean isResolved = false;
            if (attrNames.indexOf(data.getName()) == 0) {
                isResolved = true;
                value = ((long) NameValidator.parseUInt32(data.getValue()) & 0xFFFFFFFFL);
            }

            if (!isResolved) {
                if (attrNames.indexOf(resolveName(data)) == 0) {
                    value = ((long) NameValidator.parseUInt32(data.getValue()) & 0xFFFFFFFFL);
                }
            }
        }

        // Returns the reader from the last attribute to the element, so isEmptyElement and the
        // child loop in parseContent see the element node.
        data.moveToElement();
    }

    @Override
    protected void onConstructed() {
    }


    @Override
    protected void resetFields() {
        // 100 is the default value; writeContent omits val when it holds.
        value = 100;
    }

    public final void setValue(long value) {
        this.value = value;
    }

    @Override
    protected void parseContent(XmlReader data) {
        String elementName = data.getLocalName();
        readAttributes(data);

        if (data.isEmptyElement()) {
            return;
        }

        // after a skip the reader already stands on the next node
        boolean isRead = false;
        while (isRead && !data.isEof() || data.read()) {
            isRead = false;

            if (data.getNodeType() == XmlNodeKind.EndElement) {
                if (StringUtil.areEqual(data.getLocalName(), elementName)) {
                    break;
                }
            }

            // 1: element; this element has no known children, so every child is skipped
            if (data.getNodeType() == XmlNodeKind.Element) {
                // attrNames doubles as the name table here, but only the default case exists, so
                // every child element, even one named val, is skipped with its subtree.
                switch (attrNames.indexOf(data.getLocalName())) {
                    default:
                        isRead = true;
                        data.skip();
                        break;
                }
            }
        }
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);

        // Only the low 32 bits are compared: a value of 100 writes the element with no val
        // attribute, while 150 writes val="150".
        if ((value & 0xFFFFFFFFL) != 100) {
            writer.writeUriAttribute("val", NameValidator.format(value));
        }
        writer.writeEndElement();
    }

    public final long getValue() {
        return value;
    }


    private long value;

    /**
     * Delegate that BubbleChart hands out to create its single bubbleScale child.
     */
    public static abstract class BubbleScaleAdder extends Delegate {
        public abstract BubbleScale create();
    }

    /**
     * Adds nothing to the Delegate base; BubbleChart gives it only an identifier.
     */
    public static abstract class BubbleScaleSetter extends Delegate {
    }
}
