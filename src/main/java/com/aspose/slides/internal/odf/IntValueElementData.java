/*
 * Holds one int taken from an element's val attribute and writes it back. readAttributes converts
 * the attribute text through NumberScale, parseContent skips any child elements, and writeContent
 * emits val only for non-zero values.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class IntValueElementData
        extends ElementBase {
    private static final NameIndex attributeNames = new NameIndex("val");
    /**
     * 0 after resetFields, and 0 is also the value writeContent leaves out.
     */
    private int value;

    public final int getValue() {
        return value;
    }

    public IntValueElementData() {
        init();
    }

    public IntValueElementData(XmlReader reader) {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean valid = false;
            // The local name is tried first, and resolveName only when that fails. A later
            // matching attribute overwrites an earlier one.
            if (attributeNames.indexOf(reader.getLocalName()) == 0) {
                valid = true;
                value = NumberScale.parseNumberScale(reader.getValue());
            }
            if (!valid) {
                if (attributeNames.indexOf(resolveName(reader)) == 0) {
                    value = NumberScale.parseNumberScale(reader.getValue());
                }
            }
        }
        // Moves the reader back to the element so parseContent's checks apply to it and not to the
        // last attribute.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        value = 0;
    }

    @Override
    protected void onConstructed() {

    }

    public final void setValue(int value) {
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
            // This switch has only a default branch, so every child element is skipped.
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
        // A value of 0 writes a bare element with no val, so an explicit 0 and an absent val give
        // the same output. A value such as 5 writes val as NumberScale.formatNumberScale(5).
        if (this.value != 0) {
            writer.writeUriAttribute("val", NumberScale.formatNumberScale(value));
        }
        writer.writeEndElement();
    }

    @Override
    protected void initDelegates() {

    }

}
