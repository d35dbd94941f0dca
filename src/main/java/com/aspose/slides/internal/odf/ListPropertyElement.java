/*
 * Reads and writes a list-type form property: a property name, a value type and an ordered list of
 * list-value children. readAttributes fills the name and the value type, which ValueTypes converts
 * between text and an int code. parseContent builds one ListValueElement per list-value child and
 * appends it, skipping other children. writeContent writes both attributes and then each value in
 * list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ListPropertyElement extends ElementBase {
    /**
     * Index 0 is the child element name, and 1 and 2 are attribute names; the case numbers below
     * depend on this order.
     */
    private static final NameIndex attributeTable = new NameIndex("list-value", "form:property-name", "office:value-type");
    private ListValueElement.ListValueAdder valueAdder;
    private String propertyName;
    private List<ListValueElement> values;
    private ListValueElement.ListValueAppender valueAppender;
    private int valueType;

    public ListPropertyElement() {
        init();
    }

    public ListPropertyElement(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getAttributeName())) {
                continue;
            }

            boolean matched = true;
            // A match on the child name at index 0 falls into default here and then matches no
            // case in the fallback, so it is ignored as an attribute.
            switch (attributeTable.indexOf(xmlReader.getLocalName())) {
            case 1:
                propertyName = xmlReader.getValue();
                break;
            case 2:
                valueType = ValueTypes.parseValueType(xmlReader.getValue());
                break;
            default:
                matched = false;
                break;
            }

            // Fall back to the resolved attribute name
            if (!matched) {
                switch (attributeTable.indexOf(resolveName(xmlReader))) {
                case 1:
                    propertyName = xmlReader.getValue();
                    break;
                case 2:
                    valueType = ValueTypes.parseValueType(xmlReader.getValue());
                    break;
                }
            }
        }

        xmlReader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // parseContent and writeContent use values with no null check, so they depend on the list
        // created here; valueType 0 is the code formatted when no office:value-type attribute was
        // read.
        valueType = 0;
        values = new List<ListValueElement>();
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        String name = xmlReader.getName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }

        boolean skipped = false;
        // Node type 1 is an element, 15 the closing tag of this element
        while (((skipped && !xmlReader.isAtEndTag()) || xmlReader.moveToNextNode())
                && (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.sameName(xmlReader.getName(), name))) {
            skipped = false;
            if (xmlReader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }

            switch (attributeTable.indexOf(xmlReader.getLocalName())) {
            case 0:
                ListValueElement listValue = new ListValueElement(xmlReader);
                // Values keep document order; two list-value children give a list of size 2,
                // written back in the same order.
                values.addItem(listValue);
                break;
            default:
                // Unknown children are skipped whole and are lost on write.
                xmlReader.skip();
                skipped = true;
                break;
            }
        }
    }

    @Override
    public void writeContent(String namespaceUri, OoxmlRelationshipWriter writer, String localName) {
        writer.writeStartElement(namespaceUri, localName, null);
        // Both attributes are written on every call, whether or not they were present in the
        // source.
        writer.writeUriAttribute("form:property-name", propertyName);
        writer.writeUriAttribute("office:value-type", ValueTypes.formatValueType(valueType));
        for (ListValueElement value : values) {
            // Each value writes itself with an empty namespace argument and the local name
            // list-value.
            value.writeContent("", writer, "list-value");
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {
        // The two delegate fields use the delegate types declared on ListValueElement, each with a
        // fixed identifier string.
        this.valueAdder = new ListValueElement.ListValueAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ListPropertyElementData.AddListValueInternal()";
            }
        };
        this.valueAppender = new ListValueElement.ListValueAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ListPropertyElementData.AppendListValueInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ListValueElementData)";
            }
        };
    }
}
