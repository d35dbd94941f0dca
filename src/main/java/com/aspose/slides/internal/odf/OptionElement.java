/*
 * Holds one integer option, converted by TextUnit from an "option" attribute, and writes it back.
 * Parsing through parseElement reads the attributes and then skips child elements up to the end
 * tag. resetFields sets the option to 0. The output element uses the caller's prefix with no
 * namespace URI and always carries the option attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class OptionElement extends ElementBase {
    public OptionElement() {
        init();
    }

    public OptionElement(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * "option" is index 0; other names match no case and are ignored.
     */
    private static final NameIndex optionKey = new NameIndex("option");
    private int option;

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributePrefix())) continue;
            boolean handled = false;
            switch (optionKey.getIndex(reader.getAttributeLocalName())) {
            case 0:
                handled = true;
                // parseTextUnit turns the attribute text into the stored int; formatTextUnit in
                // writeContent turns it back into text.
                option = TextUnit.parseTextUnit(reader.getAttributeValue());
            }
            if (!handled) {
                // When the local name is not "option", the name from resolveName is tried instead.
                switch (optionKey.getIndex(resolveName(reader))) {
                case 0:
                    option = TextUnit.parseTextUnit(reader.getAttributeValue());
                }
            }
        }
        // Moves back to the element node before the content loop checks isEmptyElement.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        option = 0;
    }

    public final void setOption(int value) {
        option = value;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String name = reader.getName();
        readAttributes(reader);
        // An empty element has no content, so only its attributes are taken.
        if (reader.isEmptyElement()) return;
        // Node types: 1 = element, 15 = end element. After skip() the reader already stands on the next node.
        outer:
        while (true) {
            // read() runs on the first pass and after continue outer; after skip() it is only
            // called at end of input. The loop stops when read fails or the end tag with the saved
            // name is reached.
            for (boolean skipped = false; (skipped && !reader.isAtEnd() || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !StringHelper.equals(reader.getName(), name)); skipped = true) {
                if (reader.getNodeType() != XmlNodeKind.Element) {
                    continue outer;
                }
                // There is only a default branch, so every child element is discarded.
                switch (optionKey.getIndex(reader.getName())) {
                default: {
                    reader.skip();
                }
                }
            }
            return;
        }
    }

    @Override
    public void writeContent(String namespacePrefix, OoxmlRelationshipWriter writer, String localName) {
        String prefix = namespacePrefix;
        String uri = null;
        writer.writeStartElement(prefix, localName, uri);
        // Written even when the option still holds the reset value 0.
        writer.writeUriAttribute("option", TextUnit.formatTextUnit(getOption()));
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {

    }

    public final int getOption() {
        return option;
    }
}
