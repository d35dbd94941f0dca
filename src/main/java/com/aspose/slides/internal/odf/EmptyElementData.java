/*
 * Models an element with no attributes and no content of its own: parsing walks to the matching
 * end tag while skipping every child, and writing emits an empty element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class EmptyElementData extends ElementBase {
    private static final com.aspose.slides.internal.util.NameIndex emptyNames = new com.aspose.slides.internal.util.NameIndex("");
    public EmptyElementData() {
        init();
    }
    public EmptyElementData(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }
    @Override
    protected void resetFields() {
    }
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // No attributes
    }
    /**
     * Stops at the end tag whose qualified name equals the opening one, or when the reader runs
     * out; for example, <x><y/>text</x> skips y, passes over the text and ends on </x>.
     */
    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // After a skip the reader already stands on the next node, so no read is needed
        boolean wasSkipped = false;
        while (true) {
            if ((wasSkipped && !reader.atEndOfElement() || reader.hasMoreNodes())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.equalsString(reader.getName(), elementName)))
            {
                if (reader.getNodeType() != XmlNodeKind.Element) {
                    wasSkipped = false;
                    continue;
                }
                // The name index holds only an empty name and the switch has only a default
                // branch, so every child element is skipped whatever its name.
                switch (emptyNames.indexOf(reader.getName())) {
                    default:
                        reader.skipNode();
                        wasSkipped = true;
                        break;
                }
                continue;
            }
            break;
        }
    }
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String namespaceUri) {
        // The third argument serves as the local name; no attributes or children are written.
        writer.writeStartElement(prefix, namespaceUri, null);
        writer.writeEndElement();
    }
    @Override
    protected void onConstructed() {
    }
    @Override
    protected void initDelegates() {
    }
}
