/*
 * Reads and writes an element with a text:id attribute and an optional unsigned
 * text:outline-level. readAttributes stores both values, parseContent skips any child elements,
 * and writeContent always writes the id but writes the level only when it differs from the absent
 * marker set in resetFields.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TextIdOutline extends ElementBase {
    private String id;
    /**
     * Index 0 is the id and index 1 is the outline level, matching the case numbers in
     * readAttributes.
     */
    private static final com.aspose.slides.internal.util.NameIndex ATTRIBUTES = new com.aspose.slides.internal.util.NameIndex("text:id", "text:outline-level");
    /**
     * Unsigned 32-bit level held in a long; 0xFFFFFFFF marks it absent, so an explicit level of
     * 4294967295 is treated the same as no attribute and is not written back.
     */
    private long outlineLevel;

    public TextIdOutline() {
        init();
    }

    public TextIdOutline(XmlReader reader) {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributePrefix())) {
                continue;
            }

            boolean found = true;
            switch (ATTRIBUTES.indexOf(reader.getAttributeLocalName())) {
                case 0:
                    id = reader.getValue();
                    break;
                case 1:
                    // Masking keeps only the low 32 bits, so the stored level always lies in
                    // 0..4294967295 and never goes negative.
                    outlineLevel = NameValidator.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                default:
                    found = false;
            }

            if (!found) {
                // Reached only when the local name matched no key; the same two assignments apply
                // to the resolved name.
                switch (ATTRIBUTES.indexOf(resolveName(reader))) {
                    case 0:
                        id = reader.getValue();
                        break;
                    case 1:
                        outlineLevel = NameValidator.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                }
            }
        }

        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // The absent marker that writeContent compares against before writing text:outline-level.
        outlineLevel = 0xFFFFFFFFL;
    }

    @Override
    protected void parseContent(XmlReader reader) {
         final String parentName = reader.getName();

        readAttributes(reader);

        // No children to read and no end tag to wait for when the element is self-closing.
        if (reader.isEmptyElement()) {
            return;
        }

        for (boolean skipped = false; (skipped && !reader.isSkipped() || reader.readNext())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.isSameName(reader.getName(), parentName)); ) {
            skipped = false;
            switch (reader.getNodeType()) {
                case 1:
                    // No name has a case here, so any child element is skipped whole and the flag
                    // keeps the loop from reading past the node skip() leaves the reader on.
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

        writer.writeUriAttribute("text:id", id);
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
