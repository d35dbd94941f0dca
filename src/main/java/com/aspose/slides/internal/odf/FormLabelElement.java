/*
 * Reads and writes a form label element that holds one label attribute and free text.
 * readAttributes stores the label value. parseContent then joins every text, whitespace and
 * significant-whitespace node inside the element and skips child elements whole. writeContent
 * emits the label attribute and the collected text when each is non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class FormLabelElement extends ElementBase {
    private static final NameIndex attributeTable = new NameIndex("form:label");
    private String label;
    private String text;

    public FormLabelElement() {
        init();
    }

    public FormLabelElement(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getAttributeName())) {
                continue;
            }

            boolean isMatch = true;
            if (attributeTable.indexOf(xmlReader.getLocalName()) == 0) {
                label = xmlReader.getValue();
            } else {
                isMatch = false;
            }

            // Fall back to the resolved attribute name
            if (!isMatch) {
                if (attributeTable.indexOf(resolveName(xmlReader)) == 0) {
                    label = xmlReader.getValue();
                }
            }
        }

        xmlReader.moveToElement();
    }

    @Override
    protected void resetFields() {

    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        String name = xmlReader.getName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }

        // skipped lets the loop examine the node the reader lands on after skip, so text that
        // follows a skipped child is still collected.
        boolean skipped = false;
        // Node type 1 is an element, 3/13/14 text and whitespace, 15 the closing tag of this element
        while (((skipped && !xmlReader.isAtEndTag()) || xmlReader.moveToNextNode())
                && (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.sameName(xmlReader.getName(), name))) {
            skipped = false;
            if (xmlReader.getNodeType() == XmlNodeKind.Element) {
                attributeTable.indexOf(xmlReader.getName());
                xmlReader.skip();
                skipped = true;
            } else if (xmlReader.getNodeType() == XmlNodeKind.Text || xmlReader.getNodeType() == XmlNodeKind.Whitespace || xmlReader.getNodeType() == XmlNodeKind.SignificantWhitespace) {
                // Text pieces join in document order with nothing between them; for example,
                // content "Hello <b>x</b> world" yields "Hello  world" because the b element is
                // skipped.
                text = StringUtil.concat(text, xmlReader.getValue());
            }
        }
    }

    @Override
    public void writeContent(String namespaceUri, OoxmlRelationshipWriter writer, String localName) {
        writer.writeStartElement(namespaceUri, localName, null);
        if (label != null) {
            writer.writeUriAttribute("form:label", label);
        }

        // text stays null when the element had no text nodes, and then an empty element is
        // written.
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

    /**
     * Delegate subtypes that declare no members of their own.
     */
    public static abstract class ValueSetter extends Delegate {
    }

    public static abstract class ValueAdder extends Delegate {
    }
}
