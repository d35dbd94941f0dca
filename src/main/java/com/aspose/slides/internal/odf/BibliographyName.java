/*
 * Reads and writes an element that carries a single text:name attribute. parseContent reads that
 * attribute, then skips every child element until the matching end tag. writeContent emits only
 * the name, so any children or text are lost on a round trip.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class BibliographyName extends ElementBase {
    /**
     * Single-entry table; index 0 is the only case handled.
     */
    private static final NameIndex attributeNames = new NameIndex("text:name");

    public BibliographyName() {
        init();
    }

    public BibliographyName(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Null until a text:name attribute is parsed. A repeated attribute overwrites the earlier
     * value.
     */
    private String name;

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            boolean loopResult = true;
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 0:
                    name = reader.getAttributeValue();
                    break;
                default:
                    loopResult = false;
                    break;
            }
            if (loopResult) {
                continue;
            }

            // Fallback lookup via resolveName; anything other than text:name is ignored.
            switch (attributeNames.indexOf(resolveName(reader))) {
                case 0:
                    name = reader.getAttributeValue();
                    break;
                default:
                    break;
            }
        }

        // Moves back to the element node so parseContent can test isEmptyElement.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // This local hides the field of the same name. It holds the element's tag, not the
        // attribute value.
        String name = reader.getName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // after a skip the reader already stands on the next node
        boolean skipRead = false;
        while (true) {
            if (!((skipRead && !reader.isEmpty()) || reader.read()))
                break;

            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getName(), name))
                break;
            skipRead = false;
            if (reader.getNodeType() == XmlNodeKind.Element) {
                // No child name is recognised, so each child element is skipped with its subtree.
                // Text nodes are read past and discarded.
                switch (attributeNames.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        skipRead = true;
                        continue;
                }
            }

        }
    }

    @Override
    public void writeContent(String elementPrefix, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(elementPrefix, elementName, null);
        // Written without checking for null.
        writer.writeUriAttribute("text:name", name);
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {

    }
}
