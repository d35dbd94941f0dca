/*
 * Holds one DDE link made of a dde-source child and a table child, read from a reader and written
 * back in that order. parseContent matches children by local name and passes the reader to each
 * child's reader constructor. Unknown children are skipped. onConstructed fills both children with
 * empty instances, and writeContent calls writeContent on each of them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DdeLinkElement extends ElementBase {

    public static abstract class DdeLinksSetDelegate extends Delegate {
    }

    public static abstract class AddDelegate extends Delegate {
    }

    private static final NameIndex ELEMENT_NAMES = new NameIndex("dde-source", "table");

    private OdfDdeSource ddeSource;
    private TableElement table;

    public DdeLinkElement() {
        super();
        init();
    }

    public DdeLinkElement(XmlReader reader) {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader) {

    }

    @Override
    protected void resetFields() {

    }

    @Override
    protected void parseContent(XmlReader reader) {
        String tagName = reader.getElementName();

        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // readed: a skip already moved the reader to the next node; 1 = element, 15 = end element
        boolean readed = false;
        while (((readed && !reader.isEof()) || reader.read()) && !(reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getElementName(), tagName))) {
            readed = false;
            if (reader.getNodeType() == XmlNodeKind.Element) {
                // Matching uses the local name, so any prefix is accepted, and a second dde-source
                // or table replaces the first. For these two cases readed stays false, so the next
                // pass advances with read().
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        ddeSource = new OdfDdeSource(reader);
                        break;

                    case 1:
                        table = new TableElement(reader);
                        break;

                    default:
                        reader.skip();
                        readed = true;
                        break;
                }
            }
        }
    }

    @Override
    public void writeContent(String namespacePrefix, OoxmlRelationshipWriter writer, String tagName) {
        writer.writeStartElement(namespacePrefix, tagName, null);

        // The source is always written under the office prefix and the table under the table
        // prefix, whatever prefixes were read.
        ddeSource.writeContent("office", writer, "dde-source");

        table.writeContent("table", writer, "table");

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
        ddeSource = new OdfDdeSource();
        table = new TableElement();
    }

    @Override
    protected void initDelegates() {

    }
}
