/*
 * Represents an element with no attributes and no retained content. Parsing reads past and
 * discards any child elements up to the matching end tag. Writing emits just the start and end
 * tags under the given prefix and name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TextEmptyElement extends ElementBase {

    private void readAttributes(XmlReader xmlReader) {
    }

    private static final NameIndex elementName = new NameIndex(
                        "");
    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        String name = xmlReader.getName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // Each child start element is skipped. The flag then stops the loop from calling read()
        // again, so the node after the skipped element is examined, unless isSkipped() is true.
        for (boolean flag = false; ((flag && !xmlReader.isSkipped()) || xmlReader.read())
                && (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(xmlReader.getName(), name));) {
            flag = false;
            switch (xmlReader.getNodeType()) {
                case 1:
                    switch (elementName.indexOf(xmlReader.getName())) {
                        default:
                            xmlReader.skipElement();
                            flag = true;
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        // The output never carries attributes or children, whatever the parsed input held.
        writer.writeStartElement(prefix, name, null);
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    public TextEmptyElement() {
        init();
    }

    public TextEmptyElement(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

}
