package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * @more Element with a single integer attribute "val"
 */
public class ValueElement7 extends ElementBase {
    /**
     * @more String constant for attribute "val"
     */
    private static final NameIndex valueKey = new NameIndex("val");
    private int value;

    /**
     * @more Construct an empty element
     */
    public ValueElement7() {
        init();
    }

    /**
     * @more Construct an element and initialize its fields from a reader
     */
    public ValueElement7(XmlReader reader) {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are never taken as the value.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean matched = true;
            // A match is index 0, the only name in valueKey; any other attribute is ignored.
            if (valueKey.indexOf(reader.getName()) != 0) {
                matched = false;
            } else {
                // A repeated "val" overwrites the earlier one, so the last one wins.
                value = com.aspose.slides.ms.System.Xml.NameValidator.parseInt(reader.getValue());
            }
            // Retry with the resolved name when the plain name did not match
            if (!matched && valueKey.indexOf(resolveName(reader)) == 0) {
                value = com.aspose.slides.ms.System.Xml.NameValidator.parseInt(reader.getValue());
            }
        }
        // Returns the reader from the last attribute to the element node, so the caller's
        // isEmptyElement check and read loop start from the element itself.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
    }

    /**
     * @more Set value of attribute "val"
     */
    public final void setValue(final int value) {
        this.value = value;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Captured before readAttributes moves the reader onto attribute nodes, whose local names
        // would differ from the element's.
        String startName = reader.getLocalName();
        readAttributes(reader);
        if ((reader.isEmptyElement())) {
            return;
        }
        loop: while (true) {
            // Node type 15 is an end element, 1 a start element; child elements are skipped
            for (boolean started = false; (started || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getLocalName(), startName)); started = true) {
                if (reader.getNodeType() != XmlNodeKind.Element) {
                    continue loop;
                }
                valueKey.indexOf(reader.getLocalName());
                // Consumes the whole child subtree, so a nested end tag with the same local name
                // cannot end the loop early.
                reader.skip();
            }
            return;
        }
    }

    /**
     * @more Write the element with its "val" attribute
     */
    @Override
    public void writeContent(String qName, OoxmlRelationshipWriter writer, String ns) {
        writer.writeStartElement(qName, ns, null);
        writer.writeAttributeString("val", com.aspose.slides.ms.System.Xml.NameValidator.formatInt(value));
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    /**
     * @more Get value of attribute "val"
     */
    public final int getValue() {
        return value;
    }

    public abstract static class ValueElementFactory extends Delegate {
        public abstract ValueElement7 create();
    }

    public abstract static class ValueElementTag extends Delegate {
    }
}
