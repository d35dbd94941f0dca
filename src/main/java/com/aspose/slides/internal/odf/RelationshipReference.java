/*
 * Reads the r:id attribute of an element into a string and writes it back, skipping any child
 * elements. On output it first makes sure a prefix for the relationships namespace is in scope.
 * When the writer finds none, it declares r on this element, then writes r:id.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class RelationshipReference extends ElementBase {
    public abstract static class RelationshipVisitor extends Delegate {
        public abstract void visit(RelationshipReference value);
    }

    public abstract static class RelationshipBase extends Delegate {
    }

    /**
     * Matched against the qualified name, so an attribute written with the r prefix matches in the
     * first switch.
     */
    private static final NameIndex attributeNames = new NameIndex("r:id");
    private String relationshipId;

    public RelationshipReference() {
        init();
    }

    public RelationshipReference(final XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    private void readAttributes(final XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;

            boolean handled = true;
            switch (attributeNames.indexOf(xmlReader.getName())) {
                case 0:
                    relationshipId = xmlReader.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }
            if (handled)
                continue;

            // Fallback for when the written name is not exactly r:id: the name from resolveName is
            // tried against the same list.
            switch (attributeNames.indexOf(resolveName(xmlReader))) {
                case 0:
                    relationshipId = xmlReader.getValue();
                    break;
            }
        }
        xmlReader.moveToElement();
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(final XmlReader xmlReader) {
        final String str = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) return;

        // after a skip the reader already stands on the next node
        boolean skipRead = false;
        // The loop ends at this element's end tag or at the end of input. Every child element is
        // skipped, so only the attribute is kept.
        while ((skipRead && !xmlReader.isEof()) || xmlReader.read()) {
            skipRead = false;
            if (xmlReader.getNodeType() == XmlNodeKind.EndElement) {
                if (StringUtil.isEqual(xmlReader.getLocalName(), str)) {
                    break;
                }
            }

            if (xmlReader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            attributeNames.indexOf(xmlReader.getLocalName());
            xmlReader.skip();
            skipRead = true;
        }
    }

    @Override
    public void writeContent(final String prefix, final OoxmlRelationshipWriter writer, final String localName) {
        writer.writeStartElement(prefix, localName, null);

        // Without this declaration, a writer with no prefix bound to the relationships URI would
        // output r:id with an undeclared r prefix. When a prefix is already bound, nothing is
        // declared again.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            writer.writeQualifiedAttribute("xmlns", "r", null,
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        writer.writeUriAttribute("r:id", relationshipId);

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }
}
