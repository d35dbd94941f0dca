/*
 * Models a text body properties element that keeps no data: reading consumes the element and
 * discards its attributes and children, and writing emits only an empty element under the prefix
 * and name the caller passes, with no attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class EmptyTextBodyProperties
        extends com.aspose.slides.internal.odf
                .ElementBase {
    private final static NameIndex emptyNameTable = new NameIndex("");

    public EmptyTextBodyProperties() {
        init();
    }

    public EmptyTextBodyProperties(XmlReader reader) {
        parseElement(reader);
    }

    private void parseAttributes(XmlReader reader) {
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        boolean moved = false;
        String rootName = reader.getElementName();
        parseAttributes(reader);
        // A self-closing element has no children and no end tag, so there is nothing more to
        // consume.
        if (reader.isEmptyElement()) {
            return;
        }
        while (true) {
            // after skipping a child the reader already stands on the next node
            if (!(moved && !reader.isEndOfElement() || reader.readNext())) {
                // readNext returning false means the input ended before the closing tag, and
                // parsing just stops.
                return;
            }
            moved = false;
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.areEqual(reader.getElementName(), rootName)) {
                return;
            }
            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            // The switch has only a default branch, so every child element is skipped whole
            // whatever its name, and the moved flag makes the next pass reuse the node the skip
            // left the reader on.
            switch (emptyNameTable.indexOf(reader.getElementName())) {
                default:
                    reader.skip();
                    moved = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefixName, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(prefixName, elementName, null);
        writer.writeEndElement();
    }
}
