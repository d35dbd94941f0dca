/*
 * Models an element whose only data is the text:id attribute. Parsing reads that attribute and
 * skips any child content, and writing emits an element that holds just that attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TextIdElement extends ElementBase {
    /**
     * Raw text:id value, stored as read; writeContent passes it to writeUriAttribute with no
     * absent check.
     */
    private String id;
    private static final com.aspose.slides.internal.util.NameIndex ID_ATTRIBUTES = new com.aspose.slides.internal.util.NameIndex("text:id");

    public TextIdElement() {
        init();
    }

    public TextIdElement(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Same two-step lookup as the other elements: local name first, then the resolveName form only
     * if the local name is not a key. Attributes with other names leave id unchanged, and
     * moveToElement puts the reader back on the element before parseContent tests isEmptyElement.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributePrefix())) {
                continue;
            }

            boolean found = true;
            switch (ID_ATTRIBUTES.indexOf(reader.getAttributeLocalName())) {
                case 0:
                    id = reader.getValue();
                    break;
                default:
                    found = false;
            }

            if (!found) {
                switch (ID_ATTRIBUTES.indexOf(resolveName(reader))) {
                    case 0:
                        id = reader.getValue();
                        break;
                }
            }
        }

        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
         // Saved before readAttributes moves the reader, so the loop below can recognise this
         // element's own end tag.
         final String parentName = reader.getName();

        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // Child content carries no data for this element: text nodes fall through the switch
        // unused and child elements are skipped, until the matching end tag or the end of input.
        for (boolean skipped = false; (skipped && !reader.isSkipped() || reader.readNext())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.isSameName(reader.getName(), parentName)); ) {
            skipped = false;
            switch (reader.getNodeType()) {
                case 1:
                    // Only the default branch exists, so every child element is skipped whole;
                    // setting skipped stops the loop condition from reading one node too far.
                    switch (ID_ATTRIBUTES.indexOf(reader.getName())) {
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

        // Written on every call, since this element has no absent marker for id.
        writer.writeUriAttribute("text:id", id);

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }
}
