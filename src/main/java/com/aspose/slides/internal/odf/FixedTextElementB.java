/*
 * Stores an optional text:fixed flag and the text content of an element, parsed from an XmlReader
 * and written back through an OoxmlRelationshipWriter. parseContent reads the attribute, then
 * appends text values in order and skips nested elements. writeContent emits the flag only when
 * one was read, then writes the collected text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class FixedTextElementB extends ElementBase {

    public FixedTextElementB() {
        this.init();
    }

    public FixedTextElementB(XmlReader xmlreader) {
        this.parseElement(xmlreader);
    }

    private void readAttributes(XmlReader xmlreader) {
        // xmlns declarations are skipped. text:fixed is found first by its written name, then by
        // the name from resolveName if the first lookup misses.
        for (; xmlreader.moveToNextAttribute(); ) {
            if (("xmlns").equals(xmlreader.getPrefix())) {
                continue;
            }
            boolean flag = false;
            switch (FixedTextElementB.fixedAttribute.indexOf(xmlreader.getName())) {
                case 0: // '\0'
                    fixedFlag = parseBoolean(xmlreader.getValue());
                    flag = true;
                    break;

                default:
                    break;
            }
            if (flag) {
                continue;
            }
            switch (FixedTextElementB.fixedAttribute.indexOf(resolveName(xmlreader))) {
                case 0: // '\0'
                    fixedFlag = parseBoolean(xmlreader.getValue());
                    break;

                default:
                    break;
            }
        }
        // Moves back from the attributes to the element node, so the isEmptyElement check applies
        // to the element.
        xmlreader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // -1 marks the flag as unset, so writeContent omits text:fixed unless the attribute was
        // read.
        fixedFlag = -1;
    }

    @Override
    protected void parseContent(XmlReader xmlreader) {
        String s = xmlreader.getLocalName();
        boolean flag = false;
        readAttributes(xmlreader);
        if (xmlreader.isEmptyElement()) {
            return;
        }
        // flag: skip() has already moved the reader to the next node; stop at the matching end element (15)
        while ((flag && !xmlreader.isEof() || xmlreader.read())
                && (xmlreader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(xmlreader.getLocalName(), s))) {
            flag = false;
            switch (xmlreader.getNodeType()) {
                default:
                    break;
                // A nested element is passed over whole by skip(), and nothing is kept from it.
                case 1: // '\001'
                    FixedTextElementB.fixedAttribute.indexOf(xmlreader.getLocalName());
                    xmlreader.skip();
                    flag = true;
                    break;
                // Node kinds 3, 13 and 14 add their value to textContent in reading order; for
                // example, "x" followed by " y" gives "x y".
                case 3: // '\003'
                case 13: // '\r'
                case 14: // '\016'
                    textContent = StringUtil.concat(textContent, xmlreader.getValue());
                    break;
            }
        }
    }

    @Override
    public void writeContent(String s, OoxmlRelationshipWriter ooxmlwriter, String s1) {
        // The attribute is written before the text, because the start tag has to be complete
        // before any text follows it.
        ooxmlwriter.writeStartElement(s, s1, null);
        if (fixedFlag != -1)
            ooxmlwriter.writeAttribute("text:fixed", fixedFlag != 1 ? "false" : "true");
        if (textContent != null)
            ooxmlwriter.writeString(textContent);
        ooxmlwriter.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    /**
     * -1 after resetFields means the attribute was absent.
     */
    private byte fixedFlag;
    /**
     * Null until the first text value is appended; while it is null, writeContent writes no text.
     */
    private String textContent;

    private static final NameIndex fixedAttribute = new NameIndex("text:fixed");
}
