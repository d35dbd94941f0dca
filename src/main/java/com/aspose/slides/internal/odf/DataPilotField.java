/*
 * Reads and writes a field element with six attributes and up to three single child elements: a
 * level, a field reference and a groups element. One name table holds both kinds of name.
 * Positions 0 to 2 are child local names used by parseContent, and positions 3 to 8 are attribute
 * names used by parseAttributes, so neither switch handles the other's range. resetFields sets
 * sentinel defaults that writeContent treats as absent, so some attributes missing on input are
 * also left out on output. Children are written in a fixed order, level then reference then
 * groups, whatever order they were read in.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DataPilotField extends ElementBase {
    private static final com.aspose.slides.internal.util.NameIndex attributeNames;

    static {
        // The attribute entries carry the "table:" prefix while the child entries are bare.
        // parseAttributes looks up reader.getName(), and parseContent looks up
        // reader.getLocalName().
        attributeNames = new com.aspose.slides.internal.util.NameIndex("data-pilot-level", "data-pilot-field-reference", "data-pilot-groups", "table:source-field-name", "table:orientation", "table:selected-page", "table:is-data-layout-field", "table:function", "table:used-hierarchy");
    }

    public DataPilotField() {
        init();
    }

    public DataPilotField(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // Indexes 0 to 2 are element names and are not handled here. An attribute with such a
            // name falls through both switches and is ignored.
            int index = attributeNames.indexOf(reader.getName());
            boolean handled = true;
            switch (index) {
                case 3:
                    sourceFieldName = reader.getValue();
                    break;

                case 4:
                    // Orientation is stored as the int that FieldAxisMapper.parse returns.
                    // FieldAxisMapper.format turns it back into text on write.
                    orientation = FieldAxisMapper.parse(reader.getValue());
                    break;

                case 5:
                    selectedPage = reader.getValue();
                    break;

                case 6:
                    // This value is kept as raw text rather than a boolean, so writeContent can
                    // compare it with the literal "false" default.
                    isDataLayoutField = reader.getValue();
                    break;

                case 7:
                    function = reader.getValue();
                    break;

                case 8:
                    // This is parsed as a signed 32-bit number. An explicit "-1" equals the
                    // default, so it is not written back.
                    usedHierarchy = com.aspose.slides.ms.System.Xml.NameValidator.parseInt32(reader.getValue());
                    break;

                default:
                    handled = false;
                    break;
            }
            if (!handled) {
                // This second lookup uses resolveName's result when the literal qualified name did
                // not match. An attribute that matches neither lookup is ignored.
                index = attributeNames.indexOf(resolveName(reader));
                switch (index) {
                    case 3:
                        sourceFieldName = reader.getValue();
                        break;

                    case 4:
                        orientation = FieldAxisMapper.parse(reader.getValue());
                        break;

                    case 5:
                        selectedPage = reader.getValue();
                        break;

                    case 6:
                        isDataLayoutField = reader.getValue();
                        break;

                    case 7:
                        function = reader.getValue();
                        break;

                    case 8:
                        usedHierarchy = com.aspose.slides.ms.System.Xml.NameValidator.parseInt32(reader.getValue());
                        break;

                }
            }
        }
        // Returns the reader from the attributes to the element node before parseContent checks
        // isEmptyElement and reads children.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // These are sentinels. isDataLayoutField "false" and usedHierarchy -1 make writeContent
        // omit those attributes, while orientation 0 is still written through
        // FieldAxisMapper.format. selectedPage and function are not set here, and writeContent
        // omits them while they are null.
        orientation = 0;
        isDataLayoutField = "false";
        usedHierarchy = -1;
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
            // Each recognised child is parsed by its own reader constructor and stored in a single
            // field, so a repeated child replaces the earlier one. Any other child is skipped
            // whole.
            int index = attributeNames.indexOf(reader.getLocalName());
            switch (index) {
                case 0: {
                    level = new DataPilotLevel(reader);
                    break;
                }
                case 1: {
                    fieldReference = new DataPilotFieldReference(reader);
                    break;
                }
                case 2: {
                    groups = new DataPilotGroups(reader);
                    break;
                }
                default: {
                    reader.skip();
                    skipElementStart = true;
                    break;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // The source field name and orientation are always written; the rest are written only when
        // they differ from their sentinel. Example: used-hierarchy="3" is parsed to 3 and written
        // as "3", while an absent attribute leaves -1 and nothing is written.
        writer.writeUriAttribute("table:source-field-name", sourceFieldName);
        writer.writeUriAttribute("table:orientation", FieldAxisMapper.format(orientation));
        if (selectedPage != null) {
            writer.writeUriAttribute("table:selected-page", selectedPage);
        }
        if (!"false".equals(isDataLayoutField)) {
            writer.writeUriAttribute("table:is-data-layout-field", isDataLayoutField);
        }
        if (function != null) {
            writer.writeUriAttribute("table:function", function);
        }
        if (usedHierarchy != -1) {
            writer.writeUriAttribute("table:used-hierarchy", com.aspose.slides.ms.System.Xml.NameValidator.formatInt32(usedHierarchy));
        }
        // Children follow the attributes. Each is written with the "table" prefix and its own
        // element name, and only when it was set.
        if (level != null) {
            level.writeContent("table", writer, "data-pilot-level");
        }
        if (fieldReference != null) {
            fieldReference.writeContent("table", writer, "data-pilot-field-reference");
        }
        if (groups != null) {
            groups.writeContent("table", writer, "data-pilot-groups");
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    private String sourceFieldName;
    private int orientation;
    private String selectedPage;
    private String isDataLayoutField;
    private String function;
    private int usedHierarchy;
    private DataPilotLevel level;

    @Override
    protected void initDelegates() {
        this.addLevelDelegate = new DataPilotLevel.AddHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotFieldElementData.AddDataPilotLevelInternal()";
            }
        };
        this.setLevelDelegate = new DataPilotLevel.SetHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotFieldElementData.SetDataPilotLevelInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotLevelElementData)";
            }
        };
        this.addFieldReferenceDelegate = new DataPilotFieldReference.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotFieldElementData.AddDataPilotFieldReferenceInternal()";
            }
        };
        this.setFieldReferenceDelegate = new DataPilotFieldReference.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotFieldElementData.SetDataPilotFieldReferenceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotFieldReferenceElementData)";
            }
        };
        this.addGroupsDelegate = new DataPilotGroups.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotFieldElementData.AddDataPilotGroupsInternal()";
            }
        };
        this.setGroupsDelegate = new DataPilotGroups.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotFieldElementData.SetDataPilotGroupsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotGroupsElementData)";
            }
        };
    }

    private DataPilotLevel.AddHandler addLevelDelegate;
    private DataPilotLevel.SetHandler setLevelDelegate;
    private DataPilotFieldReference fieldReference;
    private DataPilotFieldReference.AddDelegate addFieldReferenceDelegate;
    private DataPilotFieldReference.SetDelegate setFieldReferenceDelegate;
    private DataPilotGroups groups;
    private DataPilotGroups.AddDelegate addGroupsDelegate;
    private DataPilotGroups.SetDelegate setGroupsDelegate;

    public static abstract class SetDelegate extends com.aspose.slides.ms.System.Delegate {
    }

    public static abstract class AddDelegate extends com.aspose.slides.ms.System.Delegate {
    }

}
