/*
 * Reads and writes a named group that holds an ordered list of members. The name table mixes one
 * child element name at index 0 with the "table:name" attribute at index 1. parseAttributes acts
 * only on index 1 and parseContent only on index 0. Each member child is parsed by
 * DataPilotGroupMember's reader constructor and appended to members. writeContent emits the name
 * attribute and then every member in the same order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DataPilotGroup extends ElementBase {
    private static final com.aspose.slides.internal.util.NameIndex attributeNames;

    static {
        attributeNames = new com.aspose.slides.internal.util.NameIndex("data-pilot-group-member", "table:name");
    }

    public DataPilotGroup() {
        init();
    }

    public DataPilotGroup(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // The lookup tries the qualified name first, then resolveName's result; only a match
            // at index 1 sets the name.
            int index = attributeNames.indexOf(reader.getName());
            boolean handled = true;
            switch (index) {
                case 1: {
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
                    case 1:
                        name = reader.getValue();
                        continue;

                    default:
                        continue;
                }
            }
        }
        // Moves back from the attributes to the element node before parseContent checks for an
        // empty element.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // members starts empty here. parseContent and writeContent use it without a null check, so
        // this reset must run before either of them.
        members = new List<DataPilotGroupMember>();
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
            // A child whose local name is data-pilot-group-member is appended. Any other child,
            // including one matching index 1, is skipped whole with its content.
            int index = attributeNames.indexOf(reader.getLocalName());
            switch (index) {
                case 0: {
                    DataPilotGroupMember member = new DataPilotGroupMember(reader);
                    // Duplicate members are kept, in document order.
                    members.addItem(member);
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
        writer.writeUriAttribute("table:name", name);
        List.Enumerator<DataPilotGroupMember> enumerator = members.iterator();
        try {
            while (enumerator.hasNext()) {
                // Every member is written with prefix "table" and element name
                // "data-pilot-group-member", whatever prefix the enclosing element uses.
                enumerator.next().writeContent("table", writer, "data-pilot-group-member");
            }
        } finally {
            // The enumerator is disposed even if writing a member throws.
            if (com.aspose.slides.internal.runtime.TypeCheck.isInstance(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    private String name;
    private List<DataPilotGroupMember> members;

    @Override
    protected void initDelegates() {
        this.addMemberDelegate = new DataPilotGroupMember.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotGroupElementData.AddDataPilotGroupMemberInternal()";
            }
        };
        this.appendMemberDelegate = new DataPilotGroupMember.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotGroupElementData.AppendDataPilotGroupMemberInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotGroupMemberElementData)";
            }
        };
    }

    private DataPilotGroupMember.AddDelegate addMemberDelegate;
    private DataPilotGroupMember.SetDelegate appendMemberDelegate;

    public static abstract class SetDelegate extends com.aspose.slides.ms.System.Delegate {
    }

    public static abstract class AddDelegate extends com.aspose.slides.ms.System.Delegate {
    }

}
