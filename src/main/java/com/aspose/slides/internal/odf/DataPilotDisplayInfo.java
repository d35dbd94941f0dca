/*
 * Holds four attributes of a single element and writes them back: an enabled flag, a data field
 * name, an unsigned member count and a display member mode. parseAttributes fills the fields.
 * parseContent then skips every child element, and writeContent emits all four attributes on an
 * element with no children. Only displayMemberMode is set in resetFields, so the other fields keep
 * the Java defaults false, null and 0 until an attribute is read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DataPilotDisplayInfo extends ElementBase {
    private static final com.aspose.slides.internal.util.NameIndex attributeNames;

    static {
        attributeNames = new com.aspose.slides.internal.util.NameIndex("table:enabled", "table:data-field", "table:member-count", "table:display-member-mode");
    }

    public DataPilotDisplayInfo() {
        init();
    }

    public DataPilotDisplayInfo(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Each attribute is visited once. Namespace declarations with the xmlns prefix carry no
        // data and are passed over.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // The lookup first uses the qualified name as written, such as "table:enabled". Only
            // on a miss is the name from resolveName tried, and both lookups set the same fields.
            int index = attributeNames.indexOf(reader.getName());
            boolean handled = true;
            switch (index) {
                case 0: {
                    enabled = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
                    break;
                }
                case 1: {
                    dataField = reader.getValue();
                    break;
                }
                case 2: {
                    // The mask keeps the low 32 bits as a non-negative long, so an all-ones bit
                    // pattern is stored as 4294967295 rather than -1. formatUInt32 turns it back
                    // into text on output.
                    memberCount = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                }
                case 3: {
                    displayMemberMode = ScanDirection.parseScan(reader.getValue());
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
                        enabled = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
                        continue;

                    case 1:
                        dataField = reader.getValue();
                        continue;

                    case 2:
                        memberCount = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL;
                        continue;

                    case 3:
                        displayMemberMode = ScanDirection.parseScan(reader.getValue());
                        continue;

                    default:
                        continue;
                }
            }
        }
        // Moves the reader from the last attribute back to the element, so isEmptyElement and the
        // child loop in parseContent see the element node.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        displayMemberMode = 0;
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
            // No child element is kept: each one is skipped whole, with its nested content.
            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            attributeNames.indexOf(reader.getLocalName());
            reader.skip();
            skipElementStart = true;
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Every attribute is written without a condition, so enabled false comes out as "false"
        // rather than being left out.
        writer.writeUriAttribute("table:enabled", enabled ? "true" : "false");
        writer.writeUriAttribute("table:data-field", dataField);
        writer.writeUriAttribute("table:member-count", com.aspose.slides.ms.System.Xml.NameValidator.formatUInt32(memberCount));
        writer.writeUriAttribute("table:display-member-mode", ScanDirection.formatScan(displayMemberMode));
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    private boolean enabled;
    private String dataField;
    private long memberCount;
    private int displayMemberMode;

    public static abstract class SetDelegate extends com.aspose.slides.ms.System.Delegate {
    }

    public static abstract class AddDelegate extends com.aspose.slides.ms.System.Delegate {
    }

}
