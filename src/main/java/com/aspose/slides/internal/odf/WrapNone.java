/*
 * Maps style names to byte codes and back: parseStyle returns a name's index in the two-name table
 * (normal 0, childStyle 1), and formatStyle returns the name for a code.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

// Specifies that the object shall have no Wrapping polygon
public class WrapNone
        extends ElementBase {

    public WrapNone() {
        init();
    }

    public WrapNone(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * The table holds only an empty name, so no real child name is looked up against anything
     * useful.
     */
    private static final NameIndex nameTable = new NameIndex(
            ""
    );

    /**
     * Attributes are ignored, so the element keeps no state and nothing here needs resetting.
     */
    private void parseAttributes(XmlReader reader) {
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // The local name is captured before anything else moves the reader, so the loop can
        // recognise this element's own closing node.
        String name = reader.getLocalName();
        parseAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        boolean checkNext = false;
        do {
            // After a skip the reader already stands on the next node, so no read is needed then
            if (!(checkNext && !reader.isEof() || reader.read())) {
                break;
            }
            checkNext = false;

            switch (reader.getNodeType()) {
                // A type-15 node with this element's name ends the parse; one with another name is
                // passed over.
                case 15:
                    if (StringUtil.areEqual(reader.getLocalName(), name)) {
                        return;
                    }

                    continue;

                case 1:

                    // The switch has only a default branch, so every child element is skipped with
                    // its subtree, whatever index the table returns.
                    switch (nameTable.indexOf(reader.getLocalName())) {

                        default:
                            checkNext = true;
                            reader.skip();
                            continue;
                    }

                default:
                    continue;

            }

        } while (true);
    }

    @Override
    public void writeContent(String namespace, OoxmlRelationshipWriter writer, String name) {

        // Nothing is written between the start and end calls, so the output is always an empty
        // element with the given namespace and name.
        writer.writeStartElement(namespace, name, null);


        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {

    }
}
