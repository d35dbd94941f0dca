/*
 * Represents one custom filter with an operator and a value attribute and no child content. The
 * operator is held as the int from FilterOperatorConverter.parse and defaults to the code for
 * "equal". writeContent turns it back into text with FilterOperatorConverter.format and leaves it
 * out when it equals that default. parseContent reads the attributes and skips every child
 * element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CustomFilterElement extends ElementBase {
    public static abstract class SetDelegate extends Delegate {
    }

    public static abstract class AddDelegate extends Delegate {
    }

    /**
     * Both names are attributes; parseContent has no case for them, so child elements with these
     * names are skipped like any other.
     */
    private static final NameIndex childNames = new NameIndex("operator", "val");

    /**
     * Computed once when the class loads and shared by resetFields and writeContent as the default
     * operator.
     */
    public static final int equalOperator = FilterOperatorConverter.parse("equal");

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean isProcessed = false;
            switch (childNames.indexOf(xmlReader.getName())) {
            case 0:
                // The text is converted here, so what writeContent emits later comes from format,
                // not from the original attribute text.
                operator = FilterOperatorConverter.parse(xmlReader.getValue());
                isProcessed = true;
                break;
            case 1:
                value = xmlReader.getValue();
                isProcessed = true;
                break;
            }
            if (!isProcessed) {
                switch (childNames.indexOf(resolveName(xmlReader))) {
                case 0: {
                    operator = FilterOperatorConverter.parse(xmlReader.getValue());
                    break;
                }
                case 1: {
                    value = xmlReader.getValue();
                    break;
                }
                }
            }
        }
        xmlReader.moveToElement();
    }

    private int operator;
    private String value;

    @Override
    protected void resetFields() {
        // Supplies the default used when no operator attribute is present.
        operator = equalOperator;
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        String suffix = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) return;
        // set after skip(), which already moved the reader to the next node
        boolean isProcessed = false;
        // After a skip the reader stands on the next node, so read() is called then only at end of
        // file.
        while (isProcessed && !xmlReader.isEof() || xmlReader.read())
        {
            isProcessed = false;
            switch (xmlReader.getNodeType()) {
            case 1:
                switch (childNames.indexOf(xmlReader.getLocalName())) {
                default:
                    xmlReader.skip();
                    isProcessed = true;
                    break;
                }
                continue;
            case 15:
                if (StringUtil.areEqual(xmlReader.getLocalName(), suffix)) {
                    return;
                }
                break;
            default:
                break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String ns) {
        writer.writeStartElement(prefix, ns, null);
        // An operator attribute "equal", or none at all, leaves operator equal to equalOperator
        // and nothing is written; any other parsed code is written through format.
        if (operator != equalOperator)
            writer.writeUriAttribute("operator", FilterOperatorConverter.format(operator));
        // val is omitted when it was never read.
        if (value != null) writer.writeUriAttribute("val", value);
        writer.writeEndElement();
    }

    public CustomFilterElement() {
        init();
    }

    public CustomFilterElement(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }
}
