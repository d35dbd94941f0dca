/*
 * Reads and writes an element whose only data is its "table:name" attribute. Child elements are
 * skipped on read, and writeContent emits an element with no children that carries the name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DataPilotGroupMember extends ElementBase {
    private static final com.aspose.slides.internal.util.NameIndex attributeNames;

    static {
        attributeNames = new com.aspose.slides.internal.util.NameIndex("table:name");
    }

    public DataPilotGroupMember() {
        init();
    }

    public DataPilotGroupMember(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // The lookup tries the qualified name first, then the name from resolveName. Other
            // attributes and xmlns declarations leave the name untouched.
            int index = attributeNames.indexOf(reader.getName());
            boolean handled = true;
            switch (index) {
                case 0: {
                    name = reader.getValue();
                    break;
                }
                default:
                    handled = false;
                    break;
            }

            if (!handled) {
                index = attributeNames.indexOf(resolveName(reader));
                switch (index) {
                    case 0:
                        name = reader.getValue();
                        continue;

                    default:
                        continue;
                }
            }
        }
        // Moves the reader back to the element so parseContent can test isEmptyElement on it.
        reader.moveToElement();
    }

    /**
     * resetFields sets nothing, so name is not cleared here and keeps whatever value it already
     * holds.
     */
    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String elementName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // After skip() the reader already stands on the next node, so it is not read again
        for (boolean skipElementStart = false; (skipElementStart && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName)); ) {
            skipElementStart = false;
            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            attributeNames.indexOf(reader.getLocalName());
            // Every child element is skipped whole, so nested content under a member is not kept.
            reader.skip();
            skipElementStart = true;
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // The name is written without a condition, so it appears even when no name attribute was
        // read.
        writer.writeUriAttribute("table:name", name);
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    private String name;

    public static abstract class SetDelegate extends com.aspose.slides.ms.System.Delegate {
    }

    public static abstract class AddDelegate extends com.aspose.slides.ms.System.Delegate {
    }

}
