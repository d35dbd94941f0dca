/*
 * Reads and writes an element carrying one on/off attribute, w:multiLine, held as an int.
 * parseContent stores the attribute through OnOffConverter2 and passes over any child elements.
 * writeContent writes the attribute only when the stored value is non-zero. A zero value, whether
 * parsed or left by resetFields, therefore yields an element with no attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class MultiLineElement extends ElementBase {

    private int multiLine;

    private static final NameIndex multiLineNames = new NameIndex("w:multiLine");

    public MultiLineElement() {
        init();
    }

    public MultiLineElement(XmlReader reader) {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader) {

        while (reader.moveToNextAttribute()) {

            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            boolean flag = true;

            // A local-name miss falls back to resolveName below; a second miss leaves multiLine
            // unchanged, and a repeated attribute overwrites the earlier value.
            if (multiLineNames.indexOf(reader.getAttributeLocalName()) != 0) {
                flag = false;
            } else {
                multiLine = OnOffConverter2.parse(reader.getAttributeValue());
            }

            if (!flag && multiLineNames.indexOf(resolveName(reader)) == 0) {
                multiLine = OnOffConverter2.parse(reader.getAttributeValue());
            }
        }

        // Back on the element node, so parseContent checks the element rather than the last
        // attribute.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        multiLine = 0;
    }

    @Override
    protected void parseContent(XmlReader reader) {

        final String elementName = reader.getName();

        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        int flag = 0;

        // flag 1 means skip has already advanced the reader, so the current node is examined
        // without another readNext.
        while ((flag != 0 && !reader.isEndElement()) || reader.readNext()) {

            if (reader.getNodeType() == XmlNodeKind.EndElement &&
                    StringUtil.equals(reader.getName(), elementName))
                break;

            if (reader.getNodeType() != XmlNodeKind.Element) {
                flag = 0;
            } else {
                flag = 1;
                // Children are not stored; skip consumes each one whole.
                multiLineNames.indexOf(reader.getName());

                reader.skip();
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {

        writer.writeStartElement(prefix, name, null);

        if (multiLine != 0) {
            writer.writeUriAttribute("w:multiLine", OnOffConverter2.format(multiLine));
        }

        writer.writeEndElement();

    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {

    }
}
