/*
 * Reads and writes an element with two string attributes, a database name and a table name, taken
 * from table:database-name and table:database-table-name. The reader constructor hands off to the
 * inherited parseElement. parseContent records the attributes through readAttributes and then
 * reads past any child elements, discarding them, up to the matching end tag. writeContent emits
 * the start tag, both attributes and the end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DatabaseSourceElement extends ElementBase {
    /**
     * Positions in this index are the switch cases below: 0 is the database name and 1 the table
     * name. Any other indexOf result leaves both fields unchanged.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("table:database-name", "table:database-table-name");

    private String databaseName;
    private String databaseTableName;

    public DatabaseSourceElement() {
        init();
    }

    public DatabaseSourceElement(XmlReader reader) {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader) {
        // Each attribute is looked up by its qualified name first, and by the name resolveName
        // gives only if that misses. A repeated attribute overwrites the earlier value.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getLocalName())) {
                continue;
            }
            boolean processed = false;
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                case 0:
                    databaseName = reader.getAttributeValue();
                    processed = true;
                    break;

                case 1:
                    databaseTableName = reader.getAttributeValue();
                    processed = true;
                    break;
            }
            if (!processed) {
                switch (ATTRIBUTE_NAMES.indexOf(resolveName(reader))) {
                    case 0: {
                        databaseName = reader.getAttributeValue();
                        break;
                    }
                    case 1: {
                        databaseTableName = reader.getAttributeValue();
                        break;
                    }
                }
            }
        }
        // Moves the reader from the last attribute back to the element node, so the isEmptyElement
        // check in parseContent tests the element itself.
        reader.moveToElement();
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
        // Example with tagName a and input <a><b/></a>: read() lands on b, which is skipped. The
        // next pass tests readed instead of reading again, finds </a> and stops.
        while (((readed && !reader.isEof()) || reader.read()) && !(reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getElementName(), tagName))) {
            readed = false;
            if (reader.getNodeType() == XmlNodeKind.Element) {
                ATTRIBUTE_NAMES.indexOf(reader.getElementName());
                reader.skip();
                readed = true;
            }
        }
    }

    @Override
    public void writeContent(String namespacePrefix, OoxmlRelationshipWriter writer, String tagName) {
        writer.writeStartElement(namespacePrefix, tagName, null);

        writer.writeUriAttribute("table:database-name", databaseName);

        writer.writeUriAttribute("table:database-table-name", databaseTableName);

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {

    }
}
