/*
 * Stores an integer code converted by LabelPositionConverter from the "val" attribute and converts
 * it back to a name on output. Child elements carry no data here: parseContent reads the
 * attributes and then skips every child through to the element's end tag. resetFields restores
 * defaultValue, the converter's code for "nextTo", and writeContent drops "val" whenever the code
 * matches that default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

// Element with a single enumerated "val" attribute; the default value is not written.
public class TickLabelPosElement extends com.aspose.slides.internal.odf.ElementBase
{
    public abstract static class Creator extends com.aspose.slides.ms.System.Delegate
    {
        public abstract TickLabelPosElement create();
    }


    public abstract static class Setter extends com.aspose.slides.ms.System.Delegate
    {
    }


    private int value;
    public static final int defaultValue = LabelPositionConverter.fromName("nextTo");

    private static final com.aspose.slides.internal.util.NameIndex valNames = new com.aspose.slides.internal.util.NameIndex("val");

    public TickLabelPosElement()
    {
        init();
    }

    public TickLabelPosElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseElement(reader);
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Walks every attribute; if "val" appears more than once by local or resolved name, the
        // last one wins.
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributeName()))
            {
                continue;
            }
            boolean isand = false;

            if (valNames.indexOf(reader.getAttributeLocalName()) == 0)
            {
                this.value = LabelPositionConverter.fromName(reader.getAttributeValue());
                isand = true;
            }

            // The resolveName check runs only when the local name did not match "val", avoiding a
            // second conversion of the same attribute.
            if (!isand && valNames.indexOf(resolveName(reader)) == 0)
            {
                this.value = LabelPositionConverter.fromName(reader.getAttributeValue());
            }
        }

        // Back on the element node, so the isEmptyElement check in parseContent applies to the
        // element rather than an attribute.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        this.value = TickLabelPosElement.defaultValue;
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String localName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }

        // set when the reader already stands on the node after a skipped child
        boolean isEof = false;
        // Reads until the end tag with this element's local name; after a skip, isEof stands in
        // for read() because the reader is already on the next node.
        while (((isEof && !reader.isAtEnd()) || reader.read()) && (reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.isEqual(reader.getLocalName(), localName)))
        {
            isEof = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                continue;
            }

            // With no cases, any child element, even one named "val", is skipped whole.
            switch (valNames.indexOf(reader.getLocalName()))
            {
                default:
                    reader.skip();
                    isEof = true;
                    continue;
            }
        }
    }

    @Override
    protected void onConstructed()
    {
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // Example: a code equal to the "nextTo" code yields an element without attributes; any
        // other code is written as its converter name.
        if (this.value != TickLabelPosElement.defaultValue)
        {
            writer.writeUriAttribute("val", LabelPositionConverter.toName(this.value));
        }
        writer.writeEndElement();
    }

    public final int getValue()
    {
        return value;
    }

    public final void setValue(int value)
    {
        this.value = value;
    }

    @Override
    protected void initDelegates()
    {
    }
}
