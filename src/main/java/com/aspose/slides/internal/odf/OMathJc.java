/*
 * Holds one integer alignment setting that is read from an m:val attribute and written back to it.
 * Parsing converts the attribute text with AlignmentType2.parse and then moves past any child
 * elements without keeping them. Writing emits an empty element, adding m:val through
 * AlignmentType2.format only when the value is not 0. The accessors, resetFields, readAttributes
 * and writeContent all share the single value field.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Represents the CT_OMathJc element.
 */
public class OMathJc extends ElementBase {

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
        public abstract void apply(OMathJc u);
    }

    /**
     * Represents an abstract add value delegate.
     */
    public abstract static class ValueAdder extends Delegate {
    }

    private static final NameIndex VAL_ATTR = new NameIndex("m:val");

    /**
     * Parsed alignment code; 0 is both the reset value and the value writeContent treats as
     * absent.
     */
    private int value;

    public OMathJc() {
        init();
    }

    public OMathJc(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Retrieves the value attribute.
     */
    public final int getValue() {
        return value;
    }

    /**
     * Sets the value attribute.
     *
     * @param value
     *            The value to set.
     */
    public final void setValue(int value) {
        this.value = value;
    }

    @Override
    protected void initDelegates() {}

    @Override
    protected void onConstructed() {}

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

        // When needSkip is set and input remains, the body runs again without read(), because
        // skip() already moved the reader; calling read() would step over the node skip() landed
        // on. For example, after skipping <x/>, the next sibling must still be examined.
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
            reader.skip();
            needSkip = true;
        }
    }

    private void readAttributes(final XmlReader reader) {
        // Each matching attribute overwrites value in turn, so of duplicates the last one wins.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean valueAttrFound = false;
            if (VAL_ATTR.indexOf(reader.getName()) == 0) {
                valueAttrFound = true;
                value = AlignmentType2.parse(reader.getValue());
            }

            // The name from resolveName is tried only when the literal qualified name did not
            // match, so one attribute is never parsed twice.
            if (!valueAttrFound && VAL_ATTR.indexOf(resolveName(reader)) == 0) {
                value = AlignmentType2.parse(reader.getValue());
            }
        }

        // Returns from the attribute nodes to the element so the isEmptyElement check in
        // parseContent reads the element itself.
        reader.moveToElement();
    }

    @Override
    public void writeContent(final String ns,
                             final OoxmlRelationshipWriter writer,
                             final String elementName) {
        writer.writeStartElement(ns, elementName, null);

        // An element parsed without m:val, or one that was reset, keeps 0 and so writes back
        // without the attribute.
        if (value != 0) {
            writer.writeUriAttribute("m:val",
                    AlignmentType2.format(value));
        }

        writer.writeEndElement();
    }

}
