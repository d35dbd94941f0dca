/*
 * Reads the four table and text style-name attributes from one XML element and writes them back.
 * The reader constructor hands the element to parseElement, and this class's parseContent reads
 * the attributes and then skips any child elements up to the element's own end tag. writeContent
 * writes a start tag with all four attributes and closes it, asserting each one is set. Only the
 * table and text style names are exposed through getters; the two paragraph style names are kept
 * just to be written back.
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
public class CellStyleNames extends ElementBase {
    /**
     * The position of each name here is the case number in readAttributes, so reordering the list
     * would store values in the wrong fields. Lookup is by qualified name, prefix included.
     */
    private final static NameIndex ATTRIBUTES = new NameIndex("table:style-name",
            "table:paragraph-style-name",
            "text:style-name",
            "text:paragraph-style-name");

    /**
     * No method of this class except readAttributes assigns the four names, so an instance built
     * this way has nothing for the assertions in writeContent to accept.
     */
    public CellStyleNames() {
        init();
    }

    public CellStyleNames(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Visits every attribute of the current element and matches it first by its qualified name. If
     * that misses, it matches again by the name resolveName gives for the same attribute.
     * Attributes that match neither lookup are ignored, and if a name repeats, the last value read
     * wins.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            boolean handled;
            // Namespace declarations are passed over so they never reach either lookup.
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
                // Fallback lookup: the same four cases, driven by the resolved name instead of the
                // name as written.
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
        // Returns the reader from the last attribute to the element itself, so that isEmptyElement
        // and read in parseContent act on the element rather than on an attribute.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // The local name is taken before the attributes are read, because it is the only way the
        // loop can recognise the end tag that closes this element.
        final String name = reader.getLocalName();
        readAttributes(reader);

        // An empty element has no end tag, so the loop below would read past it into whatever
        // follows.
        if (reader.isEmptyElement())
            return;

        // After a skip the reader already stands on the next node, so no read is needed then.
        for (boolean skip = false; skip && !reader.isEof() || reader.read(); ) {
            skip = false;
            // Node type 1 is a start element and 15 an end element, as in the XmlNodeType
            // numbering.
            switch (reader.getNodeType()) {
                case 1: {
                    // The switch has only a default branch, so every child element is skipped
                    // whatever its name.
                    switch (ATTRIBUTES.indexOf(reader.getLocalName())) {
                        default: {
                            // skip consumes the whole child subtree and leaves the reader on the
                            // next node. Setting the flag stops the loop from calling read, which
                            // would otherwise pass over that node unseen.
                            reader.skip();
                            skip = true;
                            break;
                        }
                    }
                    break;
                }
                case 15: {
                    // A nested element with the same local name never reaches this test, because
                    // it is skipped as a whole.
                    if (StringUtil.areEqual(reader.getLocalName(), name)) {
                        return;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        // Writes the attributes in a fixed order. The assertions only report a null value; they do
        // not stop the write.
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
    protected void onConstructed()
    {

    }

    @Override
    protected void initDelegates()
    {


    }


    /**
     * Returns the value read from table:style-name, or null if the element lacked it.
     */
    public final String getTableStyleName()
    {
        return tableStyleName;
    }


    public final String getTextStyleName()
    {
        return textStyleName;
    }
    private String tableStyleName;
    private String textStyleName;
    private String tableParagraphStyleName;
    private String textParagraphStyleName;
}
