/*
 * Carries four style names for a table cell: table and text style names, and table and text
 * paragraph style names. readAttributes fills them from table:style-name,
 * table:paragraph-style-name, text:style-name and text:paragraph-style-name, trying each
 * attribute's qualified name first and then its resolved name. parseContent skips any children.
 * writeContent asserts that each name is set and writes all four. Getters expose only the two
 * non-paragraph names.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TableCellStyleElement extends ElementBase {
    /**
     * Index positions: 0 table:style-name, 1 table:paragraph-style-name, 2 text:style-name, 3
     * text:paragraph-style-name. The switch cases follow these positions, not the order of the
     * field declarations below, so adding a name means updating both switches.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("table:style-name", "table:paragraph-style-name", "text:style-name", "text:paragraph-style-name");

    private String tableStyleName;
    private String textStyleName;
    private String tableParagraphStyleName;
    private String textParagraphStyleName;

    public TableCellStyleElement() {
        init();
    }

    public TableCellStyleElement(XmlReader reader) {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader) {
        // Attributes whose local name is xmlns are ignored. A later occurrence of the same name
        // overwrites an earlier one.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getLocalName())) {
                continue;
            }
            boolean processed = false;
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                case 0:
                    tableStyleName = reader.getAttributeValue();
                    processed = true;
                    break;

                case 1:
                    tableParagraphStyleName = reader.getAttributeValue();
                    processed = true;
                    break;

                case 2:
                    textStyleName = reader.getAttributeValue();
                    processed = true;
                    break;

                case 3:
                    textParagraphStyleName = reader.getAttributeValue();
                    processed = true;
                    break;
            }
            // Fallback for attributes whose qualified name did not match. For example, an
            // attribute whose resolved name is text:style-name lands in case 2 and sets
            // textStyleName.
            if (!processed) {
                switch (ATTRIBUTE_NAMES.indexOf(resolveName(reader))) {
                    case 0: {
                        tableStyleName = reader.getAttributeValue();
                        break;
                    }
                    case 1: {
                        tableParagraphStyleName = reader.getAttributeValue();
                        break;
                    }
                    case 2: {
                        textStyleName = reader.getAttributeValue();
                        break;
                    }
                    case 3: {
                        textParagraphStyleName = reader.getAttributeValue();
                        break;
                    }
                }
            }
        }
        // Moves from the attributes back to the element, so isEmptyElement in parseContent refers
        // to the element.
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
        // Each child element is skipped whole. Text and other nodes are passed over by read()
        // until the end tag named tagName.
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

        // Each name is checked with Debug.assertTrueWithMessage before it is written. The four
        // attributes are written in this fixed order, whatever order they were read in.
        Debug.assertTrueWithMessage(tableStyleName != null, "Required property \"Table_StyleName\" is uninitialized.");
        writer.writeUriAttribute("table:style-name", tableStyleName);

        Debug.assertTrueWithMessage(tableParagraphStyleName != null, "Required property \"Table_ParagraphStyleName\" is uninitialized.");
        writer.writeUriAttribute("table:paragraph-style-name", tableParagraphStyleName);

        Debug.assertTrueWithMessage(textStyleName != null, "Required property \"Text_StyleName\" is uninitialized.");
        writer.writeUriAttribute("text:style-name", textStyleName);

        Debug.assertTrueWithMessage(textParagraphStyleName != null, "Required property \"Text_ParagraphStyleName\" is uninitialized.");
        writer.writeUriAttribute("text:paragraph-style-name", textParagraphStyleName);

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {

    }

    /**
     * Null unless a table:style-name attribute was read.
     */
    public final String getTableStyleName() {
        return tableStyleName;
    }

    /**
     * Null unless a text:style-name attribute was read.
     */
    public final String getTextStyleName() {
        return textStyleName;
    }
}
