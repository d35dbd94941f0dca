/*
 * Reads and writes an element that references a field by name, with a member type, an optional
 * member name and a type. Member type and type are converted to ints on read, by
 * CellRangeDirectionMapper and ResultDisplayMapper, and converted back by the same mappers on
 * write. Child elements are skipped, so the written element never has children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DataPilotFieldReference extends ElementBase {
    private static final com.aspose.slides.internal.util.NameIndex attributeNames;

    static {
        attributeNames = new com.aspose.slides.internal.util.NameIndex("table:field-name", "table:member-type", "table:member-name", "table:type");
    }

    public DataPilotFieldReference() {
        init();
    }

    public DataPilotFieldReference(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // The lookup tries the literal qualified name first and falls back to resolveName's
            // result only when that misses; attributes that match neither are ignored.
            int index = attributeNames.indexOf(reader.getName());
            boolean handled = true;
            switch (index) {
                case 0: {
                    fieldName = reader.getValue();
                    break;
                }
                case 1: {
                    // The member type is stored as the mapper's int form and formatted by the same
                    // mapper in writeContent.
                    memberType = CellRangeDirectionMapper.parse(reader.getValue());
                    break;
                }
                case 2: {
                    memberName = reader.getValue();
                    break;
                }
                case 3: {
                    dataType = ResultDisplayMapper.parse(reader.getValue());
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
                        fieldName = reader.getValue();
                        continue;

                    case 1:
                        memberType = CellRangeDirectionMapper.parse(reader.getValue());
                        continue;

                    case 2:
                        memberName = reader.getValue();
                        continue;

                    case 3:
                        dataType = ResultDisplayMapper.parse(reader.getValue());
                        continue;

                    default:
                        continue;
                }
            }
        }
        // Returns the reader to the element node so the emptiness check and the child loop work on
        // the element rather than an attribute.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // Both mapped values default to 0, and writeContent always writes them. A reference read
        // without member-type or type attributes therefore still gains both on output, formatted
        // from 0.
        memberType = 0;
        dataType = 0;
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
            // Non-element nodes are passed over, and every child element is skipped whole below.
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
        // Field name, member type and type are written without a condition. The member name is
        // written only when one was read, so an absent member-name stays absent.
        writer.writeUriAttribute("table:field-name", fieldName);
        writer.writeUriAttribute("table:member-type", CellRangeDirectionMapper.format(memberType));
        if (memberName != null) {
            writer.writeUriAttribute("table:member-name", memberName);
        }
        writer.writeUriAttribute("table:type", ResultDisplayMapper.format(dataType));
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    private String fieldName;
    private int memberType;
    private String memberName;
    private int dataType;

    public static abstract class SetDelegate extends com.aspose.slides.ms.System.Delegate {
    }

    public static abstract class AddDelegate extends com.aspose.slides.ms.System.Delegate {
    }

}
