/*
 * Reads an element that may carry a text:fixed flag and text content, and writes both back. The
 * flag is kept as a byte, with -1 meaning absent. Text, whitespace and significant-whitespace
 * nodes directly inside the element are joined in order into textContent. Child elements are
 * skipped together with their content, so text inside them is lost.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TextFixedContentElement extends ElementBase {
    private static final NameIndex attributeNames = new NameIndex(
        "text:fixed"
    );

    /**
     * Set to -1 by resetFields. writeContent maps 1 to "true" and any other set value to "false".
     */
    private byte fixedState;
    /**
     * Stays null until a text node is read, and null means no text is written.
     */
    private String textContent;

    public TextFixedContentElement() {
        init();
    }

    public TextFixedContentElement(XmlReader reader) {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            String attributeName;
            
            attributeName = reader.getPrefix();
            // Namespace declarations are passed over.
            if ("xmlns".equals(attributeName)) {
                continue;
            }

            boolean handled = true;
            switch (attributeNames.indexOf(reader.getName())) {
            case 0:
                this.fixedState = parseBoolean(reader.getValue());
                break;
            default:
                handled = false;
                break;
            }

            if (!handled) {
                // The retry uses resolveName for a name written with a prefix other than "text:".
                // A name that matches neither lookup is ignored.
                switch (attributeNames.indexOf(this.resolveName(reader))) {
                case 0:
                    this.fixedState = parseBoolean(reader.getValue());
                    break;
                }
            }
        }

        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        fixedState = -1;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String elementName;
        elementName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // after skip() the reader already stands on the next node, so no read() is needed then
        boolean recursion = false;

        while ((recursion && !reader.isEOF() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), elementName))) {
            // A nested element is skipped whole, and recursion tells the loop head not to call
            // read() again.
            if (reader.getNodeType() == XmlNodeKind.Element) {
                attributeNames.indexOf(reader.getLocalName());
                reader.skip();
                recursion = true;
                continue;
            }

            // Each later node is appended after earlier ones. Other node kinds, such as comments,
            // add nothing.
            if (reader.getNodeType() == XmlNodeKind.Text || reader.getNodeType() == XmlNodeKind.Whitespace || reader.getNodeType() == XmlNodeKind.SignificantWhitespace) {
                this.textContent = StringUtil.concat(this.textContent, reader.getValue());
            }

            recursion = false;
        }
    }

    @Override
    public void writeContent(String namespacePrefix, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(namespacePrefix, elementName, null);

        // When the flag was absent, no attribute is written, so a missing text:fixed stays
        // missing.
        if (fixedState != -1) {
            writer.writeUriAttribute("text:fixed", fixedState == 1 ? "true" : "false");
        }

        if (textContent != null) {
            writer.writeString(textContent);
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
