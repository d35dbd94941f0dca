/*
 * Reads a filter condition's five attributes from an XML element and writes all five back: field
 * number, value, operator, case sensitivity and data type. The field number is parsed as an
 * unsigned 32-bit number and the data type through ValueType, while the other three are kept as
 * raw text. Child elements are skipped up to the element's own end tag. writeContent formats the
 * two parsed values back to text and writes every attribute, with no check for unset values.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FilterCondition extends ElementBase {
    /**
     * The position of each name is its case number in readAttributes.
     */
    private final static NameIndex ATTRIBUTES = new NameIndex("table:field-number",
            "table:value",
            "table:operator",
            "table:case-sensitive",
            "table:data-type"
    );

    public FilterCondition() {
        init();
    }

    public FilterCondition(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Matches each attribute first by its qualified name, then by the name resolveName gives for
     * it. Unmatched attributes are ignored, and a repeated name keeps the last value.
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
                    // The mask widens the result as unsigned. A 32-bit pattern of all ones becomes
                    // 4294967295 rather than -1, so the full unsigned range survives in the long
                    // field.
                    fieldNumber = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    handled = true;
                    break;
                }
                case 1: {
                    value = reader.getValue();
                    handled = true;
                    break;
                }
                case 2: {
                    operator = reader.getValue();
                    handled = true;
                    break;
                }
                case 3: {
                    caseSensitive = reader.getValue();
                    handled = true;
                    break;
                }
                case 4: {
                    dataType = ValueType.parseValueType(reader.getValue());
                    handled = true;
                    break;
                }
                default: {
                    handled = false;
                }
            }
            // LAX
            if (!handled) { // LAX
                // Fallback lookup, with the same five cases as the first.
                index = ATTRIBUTES.indexOf(resolveName(reader));
                switch (index) {
                    case 0: {
                        fieldNumber = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    }
                    case 1: {
                        value = reader.getValue();
                        break;
                    }
                    case 2: {
                        operator = reader.getValue();
                        break;
                    }
                    case 3: {
                        caseSensitive = reader.getValue();
                        break;
                    }
                    case 4: {
                        dataType = ValueType.parseValueType(reader.getValue());
                        break;
                    }
                }
            }
        }
        // Puts the reader back on the element so that parseContent's isEmptyElement and read see
        // the element, not an attribute.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // Only dataType is reset here. The other fields keep their Java defaults, 0 and null,
        // until an attribute sets them.
        dataType = 0;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Taken before the attributes are read, and used to recognise the end tag that closes this
        // element.
        final String name = reader.getLocalName();
        readAttributes(reader);

        // An empty element has no end tag for the loop to stop at.
        if (reader.isEmptyElement())
            return;

        // After a skip the reader already stands on the next node, so no read is needed then.
        for (boolean skip = false; skip && !reader.isEof() || reader.read(); ) {
            skip = false;
            switch (reader.getNodeType()) {
                case 1: {
                    // A switch with only a default branch, so every child element is skipped.
                    switch (ATTRIBUTES.indexOf(reader.getLocalName())) {
                        default: {
                            // After skip the reader already sits on the following node, and the
                            // flag stops the loop from reading past it.
                            reader.skip();
                            skip = true;
                            break;
                        }
                    }
                    break;
                }
                case 15: {
                    if (StringUtil.areEqual(reader.getLocalName(), name))
                        return;
                    break;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // formatUInt32 turns the unsigned value back into text, so a field number read as
        // 4294967295 is written as the same digits.
        writer.writeUriAttribute("table:field-number", NameValidator.formatUInt32(fieldNumber));
        writer.writeUriAttribute("table:value", value);
        writer.writeUriAttribute("table:operator", operator);
        writer.writeUriAttribute("table:case-sensitive", caseSensitive);
        writer.writeUriAttribute("table:data-type", ValueType.formatValueType(dataType));
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    /**
     * A long is used so that every unsigned 32-bit field number fits without turning negative.
     */
    private long fieldNumber;
    private int dataType;
    private String operator;
    private String value;
    private String caseSensitive;
}
