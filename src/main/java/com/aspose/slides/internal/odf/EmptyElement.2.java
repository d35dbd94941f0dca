/*
 * Models an element whose content is ignored. Parsing reads past whatever the element holds and
 * keeps nothing. Writing emits only a start and end tag under the given prefix and name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class EmptyElement extends ElementBase {

    private static final NameIndex elementNames = new NameIndex("");


    public EmptyElement() {
        init();
    }

    public EmptyElement(XmlReader reader) {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader) {
    }


    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        {
            readAttributes(reader);
            // A self-closing element has no children, so returning here leaves the reader on the
            // element itself.
            if (reader.isEmptyElement())
                return;
            // Every child element is skipped (node type 1: element, 15: end element)
            boolean skipUnknown = false;
            while ((skipUnknown && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), elementName))) {
                skipUnknown = false;
                if (reader.getNodeType() != XmlNodeKind.Element)
                    continue;
                switch (elementNames.indexOf(reader.getLocalName())) {
                    // Every child element lands here and is skipped whole, descendants included.
                    // The flag then stops the loop from calling read() again, because skip()
                    // already moved the reader to the following node.
                    default:
                        reader.skip();
                        skipUnknown = true;
                        break;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
        // Nothing is written between the start and end tags, so any child content that was read in
        // does not appear in the output.
        writer.writeStartElement(prefix, elementName, null);
        {
        }
        writer.writeEndElement();
    }

    @Override
    protected void initChildren() {
    }

    @Override
    protected void initDelegates() {
    }

}
