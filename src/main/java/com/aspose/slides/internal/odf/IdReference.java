/*
 * Holds two unsigned 32-bit numbers, read from the "id" and "idx" attributes and written back as
 * unsigned decimal text. They live in long fields so the full unsigned range fits without turning
 * negative. parseContent reads the attributes and then skips any child elements, since no child
 * name is handled.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class IdReference extends ElementBase {
    private static final NameIndex attributeNames = new NameIndex("id", "idx");
    private long id;
    private long index;

    public IdReference() {
        init();
    }

    public IdReference(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Walks all attributes except xmlns declarations and leaves the reader back on the element
     * node, so the caller can test for emptiness and read children.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if (("xmlns").equals(reader.getPrefix())) {
                continue;
            }

            boolean unkownAttrFound = true;

            switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    // The mask keeps the unsigned value of the parsed int, so values up to
                    // 4294967295 are read back unchanged.
                    id = (NameValidator.toUInt32(reader.getValue())) & 0xffffffffL;
                    unkownAttrFound = false;
                    break;
                case 1:
                    // Same unsigned conversion as for id, so 3000000000 reads back as 3000000000
                    // rather than a negative int.
                    index = (NameValidator.toUInt32(reader.getValue())) & 0xffffffffL;
                    unkownAttrFound = false;
                    break;
            }

            if (unkownAttrFound) {
                // retry the lookup with the resolved attribute name
                switch (attributeNames.indexOf(resolveName(reader))) {
                    case 0:
                        id = (NameValidator.toUInt32(reader.getValue())) & 0xffffffffL;
                        break;
                    case 1:
                        index = (NameValidator.toUInt32(reader.getValue())) & 0xffffffffL;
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
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader y) {
        boolean unkownContextFound = false;
        String name = y.getLocalName();
        this.readAttributes(y);

        if (y.isEmptyElement()) {
            return;
        }

        // after a skipped element the reader already stands on the next node
        while ((unkownContextFound && !y.isEof()) || y.read()) {
            if (y.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(y.getLocalName(), name)) {
                break;
            }

            unkownContextFound = false;

            if (y.getNodeType() != XmlNodeKind.Element) {
                continue;
            }

            // The attribute index is consulted for child names too, but no case handles them, so
            // every child element is skipped.
            switch (attributeNames.indexOf(y.getLocalName())) {
                default:
                    y.skip();
                    unkownContextFound = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String namespaceUri) {
        writer.writeStartElement(prefix, namespaceUri, null);
        // Both attributes are written on every call, formatted as unsigned decimal from the long
        // fields.
        writer.writeUriAttribute(
                "id",
                (NameValidator.formatUnsigned(this.id)));
        writer.writeUriAttribute(
                "idx",
                (NameValidator.formatUnsigned(this.index)));
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    public final long getId() {
        return id;
    }

    /**
     * Accepts any long; nothing here checks the 0..4294967295 range, and the value is passed to
     * formatUnsigned as it is.
     */
    public final void setId(long id) {
        this.id = id;
    }

    public final long getIndex() {
        return index;
    }

    public final void setIndex(long index) {
        this.index = index;
    }

    public static abstract class AppendIdDelegate extends com.aspose.slides.ms.System.Delegate {
    }

    public static abstract class CreateIdDelegate extends Delegate {
        public abstract IdReference create();
    }

}
