/*
 * Reads a type string and an unsigned 32-bit priority from one element's attributes and writes
 * both back as attributes. Each name is tried first as given and then through resolveName, and
 * xmlns declarations are passed over. resetFields sets nothing, so type stays null and priority
 * zero until matching attributes are read. Child elements are skipped whole.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SDCategoryElementData extends ElementBase {

    /**
     * Index 0 feeds type and index 1 feeds priority.
     */
    private static final NameIndex typePriNames = new NameIndex("type", "pri");

    private String type;

    /**
     * Stored as a long so that values above the signed int range stay non-negative.
     */
    private long priority;

    public SDCategoryElementData(XmlReader xmlReader) {
        this.parseElement(xmlReader);
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;
            boolean parsed = false;
            int reference = typePriNames.indexOf(xmlReader.getName());
            switch (reference) {
                case 0:
                    parsed = true;
                    this.type = xmlReader.getValue();
                    break;
                case 1:
                    parsed = true;
                    // The mask keeps only the low 32 bits, so priority always lies between 0 and
                    // 4294967295; a 32-bit result of -1, for example, becomes 4294967295.
                    this.priority = NameValidator.parseUInt(xmlReader.getValue()) & 0xFFFFFFFFL;
                    break;
            }
            if (!parsed) {
                reference = typePriNames.indexOf(resolveName(xmlReader));
                switch (reference) {
                    case 0:
                        this.type = xmlReader.getValue();
                        break;
                    case 1:
                        this.priority = NameValidator.parseUInt(xmlReader.getValue()) & 0xFFFFFFFFL;
                        break;
                }
            }
        }
        // Returns the reader to the element node so that parseContent can check isEmptyElement.
        xmlReader.moveToElement();
    }

    public SDCategoryElementData() {
        this.init();
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        String oldName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // A self-closing category has no children and no end tag.
        if (xmlReader.isEmptyElement())
            return;
        // after a skip the reader already stands on the next node; node type 1 is an element, 15 an end element
        boolean readSibling = false;
        while ((readSibling && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != XmlNodeKind.EndElement
                        || !com.aspose.slides.ms.System.Strings.areEqual(xmlReader.getLocalName(), oldName))) {
            readSibling = false;
            if (xmlReader.getNodeType() != XmlNodeKind.Element)
                continue;
            // Child elements hold nothing this class reads; each is skipped with its subtree.
            String name = xmlReader.getLocalName();
            typePriNames.indexOf(name);
            xmlReader.skip();
            readSibling = true;
        }
    }

    @Override
    public void writeContent(String localName, OoxmlRelationshipWriter writer, String xmlnsNamespace) {
        writer.writeStartElement(localName, xmlnsNamespace, null);
        // Both attributes are written with no default check; type is passed as read, even when no
        // type attribute was present.
        writer.writeUriAttribute("type", this.type);
        // formatUInt turns the stored long back into text, the reverse of the masked parse above.
        writer.writeUriAttribute("pri", NameValidator.formatUInt(this.priority));
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    /**
     * Returns null when no type attribute was read.
     */
    public final String getType() {
        return this.type;
    }

    public static abstract class SDCategoryAppendDelegate extends Delegate {

    }

    public static abstract class SDCategoryAddDelegate extends Delegate {

    }
}
