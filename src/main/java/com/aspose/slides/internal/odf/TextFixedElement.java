/*
 * Handles an element with an optional text:fixed flag and direct text content, parsing both from
 * an XmlReader and writing them back. The flag is stored as a byte that is -1 until the attribute
 * is seen. Text and whitespace nodes directly under the element are appended in reading order. Any
 * child element is skipped with all it contains.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TextFixedElement extends ElementBase {
    private static final NameIndex attributeNames = new NameIndex(
        "text:fixed"
    );

    /**
     * -1 means the attribute was absent. When it is set, writeContent writes "true" only for 1 and
     * "false" for anything else.
     */
    private byte fixedState;
    /**
     * Null means no text was read, and then writeContent writes none.
     */
    private String textContent;

    public TextFixedElement() {
        init();
    }

    public TextFixedElement(XmlReader reader) {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            String attributeName;
            
            attributeName = reader.getPrefix();
            // Attributes with the "xmlns" prefix declare namespaces and are not looked up.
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
                // The fallback lookup uses the resolveName form of the name, and an attribute that
                // matches in neither lookup is dropped.
                switch (attributeNames.indexOf(this.resolveName(reader))) {
                case 0:
                    this.fixedState = parseBoolean(reader.getValue());
                    break;
                }
            }
        }

        // The reader must be back on the element before parseContent checks isEmptyElement.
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
            // Child elements contribute nothing. skip() leaves the reader on the next node, so the
            // loop head does not read again.
            if (reader.getNodeType() == XmlNodeKind.Element) {
                attributeNames.indexOf(reader.getLocalName());
                reader.skip();
                recursion = true;
                continue;
            }

            // Plain, whitespace and significant-whitespace text are all kept, so spacing between
            // words survives. Other node kinds are ignored.
            if (reader.getNodeType() == XmlNodeKind.Text || reader.getNodeType() == XmlNodeKind.Whitespace || reader.getNodeType() == XmlNodeKind.SignificantWhitespace) {
                this.textContent = StringUtil.concat(this.textContent, reader.getValue());
            }

            recursion = false;
        }
    }

    @Override
    public void writeContent(String namespacePrefix, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(namespacePrefix, elementName, null);

        // When the flag is absent, no attribute is written.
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
