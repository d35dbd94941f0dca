/*
 * Reads and writes an element with a text:string-value attribute and an optional unsigned
 * text:outline-level. readAttributes stores both values, parseContent skips any child elements,
 * and writeContent always writes the string value but writes the level only when it differs from
 * the absent marker set in resetFields.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TextOutlineValue extends ElementBase {
    /**
     * Raw text:string-value text, stored as read; writeContent passes it to writeUriAttribute on
     * every call.
     */
    private String stringValue;
    /**
     * Unsigned 32-bit level in a long, with 0xFFFFFFFF as the absent marker, so an explicit level
     * of 4294967295 round-trips as no attribute.
     */
    private long outlineLevel;
    /**
     * Index 0 is the string value and index 1 the outline level, matching the case numbers in
     * readAttributes.
     */
    private static final com.aspose.slides.internal.util.NameIndex ATTRIBUTES = new com.aspose.slides.internal.util.NameIndex("text:string-value", "text:outline-level");

    public TextOutlineValue() {
        init();
    }

    public TextOutlineValue(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Namespace declarations are passed over. Each attribute is looked up by its local name, and
     * then by the resolveName form only if the local name is not a key; unknown names change
     * nothing.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributePrefix())) {
                continue;
            }

            boolean found = true;
            switch (ATTRIBUTES.indexOf(reader.getAttributeLocalName())) {
                case 0:
                    stringValue = reader.getValue();
                    break;
                case 1:
                    // Masking keeps the low 32 bits, so the stored level always falls in
                    // 0..4294967295 and is never negative.
                    outlineLevel = NameValidator.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                default:
                    found = false;
            }

            if (!found) {
                switch (ATTRIBUTES.indexOf(resolveName(reader))) {
                    case 0:
                        stringValue = reader.getValue();
                        break;
                    case 1:
                        outlineLevel = NameValidator.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                }
            }
        }

        // Puts the reader back on the element so that the isEmptyElement check in parseContent
        // applies to the element and not to an attribute.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // The absent marker tested in writeContent before text:outline-level is written.
        outlineLevel = 0xFFFFFFFFL;
    }

    @Override
    protected void parseContent(XmlReader reader) {
         // Read before the attributes move the reader; the loop uses it to recognise this
         // element's own end tag.
         final String parentName = reader.getName();

        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // Text inside the element is read but not stored; the loop only passes over nodes until
        // the matching end tag or the end of input.
        for (boolean skipped = false; (skipped && !reader.isSkipped() || reader.readNext())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.isSameName(reader.getName(), parentName)); ) {
            skipped = false;
            switch (reader.getNodeType()) {
                case 1:
                    // No name has a case here, so every child element is skipped whole, and the
                    // flag stops the loop test from reading past the node skip() leaves the reader
                    // on.
                    switch (ATTRIBUTES.indexOf(reader.getName())) {
                        default:
                            reader.skip();
                            skipped = true;
                            break;
                    }

                    break;
            }
        }
    }

    @Override
    public void writeContent(String string, OoxmlRelationshipWriter writer, String parentName) {
        writer.writeStartElement(string, parentName, null);

        writer.writeUriAttribute("text:string-value", stringValue);
        // A level read from the document is written unless it equals 0xFFFFFFFF; one still at its
        // reset value is left out.
        if ((outlineLevel & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeUriAttribute("text:outline-level", NameValidator.formatUnsignedInt(outlineLevel));
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }
}
