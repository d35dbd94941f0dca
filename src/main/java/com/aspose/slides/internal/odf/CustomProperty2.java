/*
 * Models one custom-property entry made of a name and a relationship id, both read from and
 * written as attributes of its element. readAttributes fills the two fields. parseContent reads
 * those attributes and skips any child elements. writeContent writes the two values back, and
 * declares the "r" relationships prefix first when the writer has no prefix bound to that
 * namespace.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CustomProperty2 extends ElementBase {
    private static final NameIndex attributeNames;
    private String name;
    private String relationshipId;

    public CustomProperty2() {
        init();
    }

    public CustomProperty2(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations carry no property data and are passed over.
            if ("xmlns".equals(xmlReader.getAttributeName())) {
                continue;
            }
            boolean matched;
            // The first lookup uses the local name. The index holds "r:id" whole, so a local name
            // of "id" is not one of its entries and falls through to the qualified retry below.
            switch (attributeNames.getIndex(xmlReader.getLocalName())) {
                case 0:
                    this.name = xmlReader.getValue();
                    matched = true;
                    break;
                case 1:
                    this.relationshipId = xmlReader.getValue();
                    matched = true;
                    break;
                default:
                    matched = false;
                    break;
            }
            if (!matched) {
                // retry with the namespace-qualified form of the attribute name
                switch (attributeNames.getIndex(resolveName(xmlReader))) {
                    case 0:
                        this.name = xmlReader.getValue();
                        break;
                    case 1:
                        this.relationshipId = xmlReader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, so that isEmptyElement
        // and the child loop in parseContent start from the element itself.
        xmlReader.moveToElement();
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        final String name = xmlReader.getName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean skipped = false;
        // If skip() already moved the reader to the next node, read() is not called again unless
        // EOF was reached, so no sibling node is lost.
        while ((skipped && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.isEqual(xmlReader.getName(), name))) {
            skipped = false;
            if (xmlReader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            attributeNames.getIndex(xmlReader.getName());
            // Child elements carry no data for this entry, so each one is skipped with its whole
            // subtree.
            xmlReader.skip();
            skipped = true;
        }
    }

    @Override
    public void writeContent(String s, OoxmlRelationshipWriter relationshipWriter, String name) {
        relationshipWriter.writeStartElement(s, name, null);
        relationshipWriter.writeUriAttribute("name", this.name);
        // A null prefix means the relationships namespace is not yet declared in scope. Without
        // this declaration the "r:id" attribute written below would use an unbound prefix.
        if (relationshipWriter.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            relationshipWriter.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        relationshipWriter.writeUriAttribute("r:id", this.relationshipId);
        relationshipWriter.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    static {
        // The order of these names sets the case numbers in readAttributes: "name" is 0 and "r:id"
        // is 1.
        attributeNames = new NameIndex("name", "r:id");
    }

    /**
     * Both handler types are empty and are only used as the field types in CustomProperties.
     */
    public static abstract class AddHandler extends Delegate {
    }

    public static abstract class AppendHandler extends Delegate {
    }
}
