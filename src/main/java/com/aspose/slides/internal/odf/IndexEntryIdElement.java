/*
 * Reads and writes an element whose only data is the text:id attribute. parseContent stores that
 * attribute through parseAttributes, then reads to the element's matching end tag and skips every
 * child element whole. writeContent emits the start tag, text:id and the end tag, with no
 * children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class IndexEntryIdElement extends com.aspose.slides.internal.odf.ElementBase
{
    private static final com.aspose.slides.internal.util.NameIndex idNames = new com.aspose.slides.internal.util.NameIndex("text:id");
    private String id;

    public IndexEntryIdElement() { init(); }

    public IndexEntryIdElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    /**
     * Any attribute other than text:id is ignored, whether it is matched as written or through
     * resolveName. If both a literal and a resolved match occur, the later attribute wins.
     */
    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if (!"xmlns".equals(xmlReader.getPrefix())) {
                boolean matched = true;
                if (idNames.indexOf(xmlReader.getName()) != 0) {
                    matched = false;
                } else {
                    this.id = xmlReader.getValue();
                }
                // Retry with the attribute name resolved against the known prefixes.
                if (!matched && idNames.indexOf(resolveName(xmlReader)) == 0) {
                    this.id = xmlReader.getValue();
                }
            }
        }
        // Returns the reader to the element so that parseContent can check for a self-closing tag
        // and read the children.
        xmlReader.moveToElement();
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        // Kept so the loop can stop at this element's own end tag.
        String elementName = xmlReader.getLocalName();
        parseAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        outer:
        while (true) {
            // After a skip the reader already stands on the next node, so only the end of input is checked.
            boolean skipped = false;
            while ((skipped && !xmlReader.isEOF() || xmlReader.read())
                    && (xmlReader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.areEqual(xmlReader.getLocalName(), elementName))) {
                // Non-element nodes such as text are passed over by reading the next node.
                if (xmlReader.getNodeType() != XmlNodeKind.Element) {
                    continue outer;
                }
                idNames.indexOf(xmlReader.getLocalName());
                // No child is kept: each element child is skipped whole. Setting skipped makes the
                // loop condition test only for end of input, instead of reading past the node that
                // skip already moved to.
                xmlReader.skip();
                skipped = true;
            }
            return;
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter ooxmlRelationshipWriter, String localName) {
        ooxmlRelationshipWriter.writeStartElement(prefix, localName, null);
        // text:id is written unconditionally, whether or not an id was parsed.
        ooxmlRelationshipWriter.writeAttributeString("text:id", this.id);
        ooxmlRelationshipWriter.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }
}
