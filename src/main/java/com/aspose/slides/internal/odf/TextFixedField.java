/*
 * Holds one ODF text field element with an optional text:fixed flag and its character content,
 * read from an XmlReader and written back through an OoxmlRelationshipWriter. parseContent reads
 * the attributes first, then joins text and whitespace nodes into text and skips every child
 * element. writeContent emits the flag only when one was read, then the joined text, then closes
 * the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TextFixedField extends ElementBase {
    /**
     * Tri-state flag: -1 means the attribute was absent and keeps it out of the output, 1 writes
     * "true", and any other value writes "false".
     */
    private byte fixed;
    private static final com.aspose.slides.internal.util.NameIndex FIXED_ATTRIBUTES = new com.aspose.slides.internal.util.NameIndex("text:fixed");
    /**
     * Stays null until a text or whitespace node is read, and writeContent writes it only when it
     * is not null.
     */
    private String text;

    public TextFixedField() {
        init();
    }

    public TextFixedField(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Namespace declarations are passed over. Each other attribute is looked up first by its local
     * name, and only when that finds no entry by the name resolveName returns, so a key can match
     * either form. The closing moveToElement returns the reader from the last attribute to the
     * element itself, so parseContent's isEmptyElement check tests the element and not an
     * attribute.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributePrefix())) {
                continue;
            }

            boolean found = true;
            switch (FIXED_ATTRIBUTES.indexOf(reader.getAttributeLocalName())) {
                case 0:
                    fixed = parseBoolean(reader.getValue());
                    break;
                default:
                    found = false;
            }

            if (!found) {
                switch (FIXED_ATTRIBUTES.indexOf(resolveName(reader))) {
                    case 0:
                        fixed = parseBoolean(reader.getValue());
                        break;
                }
            }
        }

        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // -1 is the absent marker that writeContent tests before writing text:fixed.
        fixed = -1;
    }

    @Override
    protected void parseContent(XmlReader reader) {
         final String parentName = reader.getName();

        readAttributes(reader);

        // A self-closing element has no children and no end tag, so reading on would run into the
        // parent's content.
        if (reader.isEmptyElement()) {
            return;
        }

        // Stops at an end tag whose name matches the name saved before the attributes were read,
        // or when readNext finds no more nodes.
        for (boolean skipped = false; (skipped && !reader.isSkipped() || reader.readNext())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.isSameName(reader.getName(), parentName)); ) {
            skipped = false;
            switch (reader.getNodeType()) {
                case 1:
                    // No name has a case here, so every child element takes the default branch and
                    // is skipped whole.
                    switch (FIXED_ATTRIBUTES.indexOf(reader.getName())) {
                        default:
                            reader.skip();
                            skipped = true;
                            break;
                    }

                    break;
                case 13:
                case 14:
                case 3:
                    // Pieces are joined in reading order, so a text node "10:30" followed by a
                    // whitespace node "\n" gives "10:30\n".
                    text = StringUtil.append(text, reader.getValue());
                    break;
            }
        }
    }

    @Override
    public void writeContent(String string, OoxmlRelationshipWriter writer, String parentName) {
        writer.writeStartElement(string, parentName, null);

        if (fixed != -1) {
            writer.writeUriAttribute("text:fixed", fixed == 1 ? "true" : "false");
        }
        if (text != null) {
            writer.writeString(text);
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
