/*
 * Holds a single double taken from an element's val attribute and writes it back as that
 * attribute. readAttributes fills the value, parseContent skips any child elements, and
 * writeContent emits an element whose only content is val.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DoubleValueElementData
        extends ElementBase {
    public abstract static class DoubleValueElementFactory extends Delegate {
        public abstract DoubleValueElementData create();
    }

    public abstract static class DoubleValueSetter extends Delegate {
    }

    private static final NameIndex attributeNames = new NameIndex("val");
    /**
     * NaN after resetFields, so an element without a val attribute reports NaN rather than 0.
     */
    private double value;

    public final double getValue() {
        return value;
    }

    public DoubleValueElementData() {
        init();
    }

    public DoubleValueElementData(XmlReader reader) {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not data and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean valid = false;
            // The local name is tried first, and resolveName only when that does not match. When
            // several attributes match, the last one read wins.
            if (attributeNames.indexOf(reader.getLocalName()) == 0) {
                valid = true;
                value = parseDouble(reader.getValue());
            }
            if (!valid) {
                if (attributeNames.indexOf(resolveName(reader)) == 0) {
                    value = parseDouble(reader.getValue());
                }
            }
        }
        // Moves the reader back from the attributes to the element, so the isEmptyElement check
        // and end-tag name in parseContent refer to the element itself.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        value = Double.NaN;
    }

    @Override
    protected void onConstructed() {

    }

    public final void setValue(double value) {
        this.value = value;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String endName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after skipping a child the reader already stands on the next node
        for (boolean skip = false; (skip && !reader.isEndOfElement()) || reader.readNext(); ) {
            skip = false;
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.isEqual(reader.getName(), endName)) {
                break;
            }
            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            // This switch has only a default branch, so every child element is skipped and the
            // value comes from attributes alone.
            switch (attributeNames.indexOf(reader.getName())) {
                default:
                    reader.skip();
                    skip = true;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tagName) {
        writer.writeStartElement(prefix, tagName, null);
        // val is written on every call, formatted by NameValidator.formatDouble from whatever
        // value holds.
        writer.writeUriAttribute("val", NameValidator.formatDouble(value));
        writer.writeEndElement();
    }

    @Override
    protected void initDelegates() {

    }

}
