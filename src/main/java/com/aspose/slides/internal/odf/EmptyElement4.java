/*
 * Represents an element that carries no data: parsing reads no attributes and skips every child,
 * and writing emits only an empty start and end tag with the given prefix and namespace.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;

public class EmptyElement4 extends ElementBase {
    private static final NameIndex emptyNames = new NameIndex("");

    public EmptyElement4() {
        init();
    }

    public EmptyElement4(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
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
            // The loop ends at a node whose type code and local name match this element's closing
            // node; the type codes are compared as plain numbers here rather than through the
            // named node kinds.
            if (y.getNodeType() == 15 && StringUtil.areEqual(y.getLocalName(), name)) {
                break;
            }

            unkownContextFound = false;

            if (y.getNodeType() != 1) {
                continue;
            }

            // No name is handled, so every child element goes to the skip branch and its content
            // is dropped, not stored.
            switch (emptyNames.indexOf(y.getLocalName())) {
                default:
                    y.skip();
                    unkownContextFound = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter y, String namespaceUri) {
        y.writeStartElement(prefix, namespaceUri, null);
        y.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

}
