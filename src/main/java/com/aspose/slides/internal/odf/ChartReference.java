/*
 * Represents a chart reference element whose only data is a relationship id. Reading keeps just
 * the id attribute in the relationships namespace and skips every child element. Writing emits the
 * element under the "c" prefix in the chart namespace, with an r:id attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ChartReference extends ElementBase {
    private static final NameIndex lookupNames = new NameIndex("id");
    private String relId;

    public ChartReference() {
        init();
    }

    public ChartReference(XmlReader reader) {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributePrefix()))
                continue;

            // Both the local name and the relationships namespace must match. An id attribute with
            // no namespace or a different one is ignored, and so is any other attribute.
            if ((lookupNames.indexOf(reader.getLocalName()) == 0/*id*/) && ("http://schemas.openxmlformats.org/officeDocument/2006/relationships".equals(reader.getNamespaceUri()))) {
                relId = reader.getAttributeValue();
            }
        }

        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean needRead = false;
        while (((needRead && !reader.isEof()) || reader.readNextNode())
                && (reader.getNodeType() != XmlNodeKind.EndElement
                || !StringUtil.equals(reader.getLocalName(), elementName)
        )
        ) {
            needRead = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;

            // No child element is recognised, so each child is skipped whole, and needRead keeps
            // the loop from reading past the node that skipNode lands on.
            switch (lookupNames.indexOf(reader.getLocalName())) {
                default:
                    reader.skipNode();
                    needRead = true;
                    break;
            }
        }
    }

    public final void setRelId(String value) {
        relId = value;
    }

    @Override
    public void writeContent(String nsPrefix, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement("c", elementName, "http://schemas.openxmlformats.org/drawingml/2006/chart");

        // Adds the r namespace declaration only when no prefix is bound for it yet, so it is not
        // repeated when an outer element already declared it.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }

        // Written even when relId was never set.
        writer.writeUriAttribute("r:id", relId);

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    /**
     * Delegate type whose create method supplies a ChartReference.
     */
    public static abstract class ChartReferenceFactory extends com.aspose.slides.ms.System.Delegate {
        public abstract ChartReference create();
    }

    public final String getRelId() {
        return relId;
    }

}
