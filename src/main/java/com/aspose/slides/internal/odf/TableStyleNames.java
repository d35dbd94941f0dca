/*
 * Reads the four table and text style-name attributes from one XML element and writes them back.
 * The reader constructor passes the element to parseElement, whose parseContent here reads the
 * attributes and then skips every child element until the element's own end tag. writeContent
 * writes all four attributes, asserting that each one is set. Only the table and text style names
 * can be read back through getters.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Defines a text and table style name.
 */
public class TableStyleNames extends ElementBase {
    /**
     * Each name's position is the case number in readAttributes, so the order must match the
     * switch. Names are looked up with their prefix.
     */
    private final static NameIndex ATTRIBUTES = new NameIndex("table:style-name",
            "table:paragraph-style-name",
            "text:style-name",
            "text:paragraph-style-name");

    /**
     * The four names are assigned only in readAttributes, so an instance built this way leaves
     * them null.
     */
    public TableStyleNames() {
        init();
    }

    public TableStyleNames(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Each attribute is matched by its qualified name, and if that misses, by the name resolveName
     * gives for it. Anything unmatched is dropped, and a repeated name keeps its last value.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            boolean handled;
            // Skips namespace declarations so they are never mistaken for style attributes.
            if ("xmlns".equals(reader.getPrefix())) //common workarround
                continue;
            int index = ATTRIBUTES.indexOf(reader.getName());
            switch (index) {
                case 0: {
                    tableStyleName = reader.getValue();
                    handled = true;
                    break;
                }
                case 1: {
                    tableParagraphStyleName = reader.getValue();
                    handled = true;
                    break;
                }
                case 2: {
                    textStyleName = reader.getValue();
                    handled = true;
                    break;
                }
                case 3: {
                    textParagraphStyleName = reader.getValue();
                    handled = true;
                    break;
                }
                default: {
                    handled = false;
                }
            }
            // LAX
            if (!handled) { // LAX
                // Second lookup, using the resolved name with the same four cases.
                index = ATTRIBUTES.indexOf(resolveName(reader));
                switch (index) {
                    case 0: {
                        tableStyleName = reader.getValue();
                        break;
                    }
                    case 1: {
                        tableParagraphStyleName = reader.getValue();
                        break;
                    }
                    case 2: {
                        textStyleName = reader.getValue();
                        break;
                    }
                    case 3: {
                        textParagraphStyleName = reader.getValue();
                        break;
                    }
                }
            }
        }
        // Moves the reader off the attributes back to the element; isEmptyElement and read in
        // parseContent depend on that position.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {

    }

    @Override
    protected void parseContent(XmlReader reader) {

        // Saved before the attributes are read, because the loop needs it to find this element's
        // end tag.
        final String name = reader.getLocalName();
        readAttributes(reader);

        // Without this return, an empty element would leave the loop reading sibling nodes until a
        // same-named end tag or the end of input.
        if (reader.isEmptyElement())
            return;

        // After a skip the reader already stands on the next node, so no read is needed then.
        for (boolean skip = false; skip && !reader.isEof() || reader.read();) {
            skip = false;
            switch (reader.getNodeType()) {
                case 1: {
                    // Only a default branch exists, so every child element is skipped.
                    switch (ATTRIBUTES.indexOf(reader.getLocalName())) {
                        default: {
                            // skip leaves the reader on the node after the child, and the flag
                            // makes the loop examine that node instead of reading past it.
                            reader.skip();
                            skip = true;
                            break;
                        }
                    }
                    break;
                }
                case 15: {
                    // Stops at the end tag whose local name matches the one saved on entry.
                    if (StringUtil.areEqual(reader.getLocalName(), name))
                        return;
                    break;
                }
            }
        }
    }


    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        // The four attributes are written in a fixed order. A failed assertion reports a null
        // value but does not stop the write.
        writer.writeStartElement(prefix, name, null);
        {
            Debug.assertTrueWithMessage(tableStyleName != null, "Required property \"Table_StyleName\" is uninitialized.");
            writer.writeUriAttribute("table:style-name", tableStyleName);
        }
        {
            Debug.assertTrueWithMessage(tableParagraphStyleName != null, "Required property \"Table_ParagraphStyleName\" is uninitialized.");
            writer.writeUriAttribute("table:paragraph-style-name", tableParagraphStyleName);
        }
        {
            Debug.assertTrueWithMessage(textStyleName != null, "Required property \"Text_StyleName\" is uninitialized.");
            writer.writeUriAttribute("text:style-name", textStyleName);
        }
        {
            Debug.assertTrueWithMessage(textParagraphStyleName != null, "Required property \"Text_ParagraphStyleName\" is uninitialized.");
            writer.writeUriAttribute("text:paragraph-style-name", textParagraphStyleName);
        }
        writer.writeEndElement();
    }


    @Override
    protected void onConstructed() {

    }


    @Override
    protected void initDelegates() {


    }


    public final String getTableStyleName() {
        return tableStyleName;
    }


    /**
     * Returns the value of text:style-name, or null if the element did not carry it.
     */
    public final String getTextStyleName() {
        return textStyleName;
    }

    private String tableStyleName;
    private String textStyleName;
    private String tableParagraphStyleName;
    private String textParagraphStyleName;
}
