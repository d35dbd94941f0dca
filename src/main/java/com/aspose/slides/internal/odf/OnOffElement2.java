/*
 * Stores a single on/off setting as an integer, read from an m:val attribute with OnOffType.parse
 * and written back with OnOffType.format. Only attributes carry data here: parsing skips every
 * child element wholesale, and attributes with the xmlns prefix are ignored. The value field is
 * shared by the accessors, by readAttributes, by resetFields, which sets it to 0, and by
 * writeContent, which omits the attribute when the value is 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Represents the CT_OnOff element.
 */
public class OnOffElement2 extends ElementBase {

    /**
     * Represents an abstract set value delegate.
     */
    public abstract static class ValueSetter extends Delegate {
        /**
         * Sets value.
         *
         * @param u
         *            Value to set.
         */
        public abstract void apply(OnOffElement2 u);
    }

    /**
     * Represents an abstract add value delegate.
     */
    public abstract static class ValueAdder extends Delegate {
    }

    public OnOffElement2() {
        init();
    }

    public OnOffElement2(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * 0 doubles as not set: resetFields stores it, and writeContent then writes no m:val.
     */
    private int value;

    /**
     * Retrieves the val attribute.
     */
    public final int getValue() {
        return value;
    }

    /**
     * Sets the val attribute.
     *
     * @param value
     *            The value to set.
     */
    public final void setValue(int value) {
        this.value = value;
    }

    /**
     * Attribute name list; indexOf returning 0 means the name is m:val.
     */
    private static final NameIndex VAL_ATTR = new NameIndex("m:val");

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void resetFields() {
        value = 0;
    }

    @Override
    protected void parseContent(final XmlReader reader) {
        final String elementName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // After skip() the reader already stands on the next node.
        boolean needSkip = false;

        // At end of input with needSkip set, the first test fails and read() is called, which ends
        // the loop; otherwise a pending skip suppresses read() so the node skip() landed on is not
        // lost.
        while ((needSkip && !reader.isEOF())
                || reader.read()) {
            if (reader.getNodeType() == XmlNodeKind.EndElement
                    && StringUtil.areEqual(reader.getLocalName(),
                    elementName)) {
                break;
            }

            if (reader.getNodeType() != XmlNodeKind.Element) {
                needSkip = false;
                continue;
            }

            VAL_ATTR.indexOf(reader.getLocalName());
            // Every child element is passed over together with its subtree.
            reader.skip();
            needSkip = true;
        }
    }

    private void readAttributes(final XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not data, so they never reach the m:val match.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean valueAttrFound = false;
            if (VAL_ATTR.indexOf(reader.getName()) == 0) {
                valueAttrFound = true;
                value = OnOffType.parse(reader.getValue());
            }

            // The resolveName form is consulted only when the literal name missed, so a single
            // attribute sets value at most once.
            if (!valueAttrFound && VAL_ATTR.indexOf(resolveName(reader)) == 0) {
                value = OnOffType.parse(reader.getValue());
            }
        }

        // Moves back from the last attribute so the isEmptyElement check that follows in
        // parseContent sees the element.
        reader.moveToElement();
    }

    @Override
    public void writeContent(final String ns,
                             final OoxmlRelationshipWriter writer,
                             final String elementName) {
        writer.writeStartElement(ns, elementName, null);

        // For example, after setValue(0) the output is just the empty element with no m:val.
        if (value != 0) {
            writer.writeUriAttribute("m:val",
                    OnOffType.format(value));
        }

        writer.writeEndElement();
    }

}
