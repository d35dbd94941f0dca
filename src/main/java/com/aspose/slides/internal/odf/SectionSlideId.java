/*
 * Holds one slide id read from an "id" attribute as an unsigned 32-bit number kept in a long, and
 * writes it back under the caller's prefix. Parsing reads the attributes and then skips child
 * elements up to the matching end tag. Two abstract delegate types are also declared, which a list
 * owner implements to create entries or to name an append operation.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SectionSlideId extends ElementBase {
    public SectionSlideId() {
        init();
    }

    public SectionSlideId(XmlReader reader) {
        parseElement(reader);
    }

    private static final NameIndex idKey = new NameIndex("id");
    /**
     * After parsing it lies in 0 to 4294967295, because of the mask applied when reading.
     */
    private long id;

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributePrefix())) continue;
            boolean handled = false;
            switch (idKey.getIndex(reader.getAttributeLocalName())) {
            case 0:
                handled = true;
                // The mask keeps only the low 32 bits; for example, an int result of -1 becomes
                // 4294967295 rather than a negative long.
                id = NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 0xffffffffL;
            }
            if (!handled) {
                switch (idKey.getIndex(resolveName(reader))) {
                case 0:
                    id = NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 0xffffffffL;
                }
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
    }

    /**
     * The value is stored as given, without the 32-bit mask used when parsing.
     */
    public final void setId(long value) {
        id = value;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;
        // Node types: 1 = element, 15 = end element. After skip() the reader already stands on the next node.
        outer:
        while (true) {
            // read() advances on the first pass and after continue outer; after skip() the reader
            // already stands on the next node. The loop stops on read failure or at the end tag
            // with the saved name.
            for (boolean skipped = false; (skipped && !reader.isAtEnd() || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !StringHelper.equals(reader.getName(), name)); skipped = true) {
                if (reader.getNodeType() != XmlNodeKind.Element) {
                    continue outer;
                }
                // Only the default branch exists, so all child elements are skipped.
                switch (idKey.getIndex(reader.getName())) {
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
        // The id attribute is always written, through formatLong.
        writer.writeUriAttribute("id", NameValidator.formatLong(id));
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {

    }

    /**
     * Adds no abstract method of its own; SlideIdList implements it anonymously and overrides only
     * getDelegateId.
     */
    public static abstract class AppendDelegate extends Delegate {
    }

    /**
     * SlideIdList implements create so that the returned id is already added to its list.
     */
    public static abstract class AddDelegate extends Delegate {
        public abstract SectionSlideId create();
    }

    public final long getId() {
        return id;
    }
}
