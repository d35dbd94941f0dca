/*
 * Keeps the raw text of a "val" attribute, with no conversion, and writes it back as is.
 * parseContent reads the attributes, then skips every child element until the element's own end
 * tag. There is no default value: resetFields does nothing and writeContent emits "val" each time.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class StringValElement2 extends com.aspose.slides.internal.odf.ElementBase
{
    public abstract static class Creator extends com.aspose.slides.ms.System.Delegate
    {
        public abstract StringValElement2 create();
    }


    public abstract static class Setter extends com.aspose.slides.ms.System.Delegate
    {
    }


    private String value;

    private static final com.aspose.slides.internal.util.NameIndex childNames = new com.aspose.slides.internal.util.NameIndex("val");

    public StringValElement2()
    {
        init();
    }

    public StringValElement2(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseElement(reader);
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributeName()))
            {
                continue;
            }
            boolean isand = false;

            // The local name is matched first; only if it misses is the resolveName result
            // checked, so the value is stored once per matching attribute.
            if (childNames.indexOf(reader.getAttributeLocalName()) == 0)
            {
                this.value = reader.getAttributeValue();
                isand = true;
            }

            if (!isand && childNames.indexOf(resolveName(reader)) == 0)
            {
                this.value = reader.getAttributeValue();
            }
        }

        // Leaves the reader on the element again so isEmptyElement below describes the element,
        // not the last attribute.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String localName = reader.getLocalName();
        readAttributes(reader);

        // Self-closing input ends here; there is no end tag to read up to.
        if (reader.isEmptyElement())
        {
            return;
        }

        // set when the reader already stands on the node after a skipped child
        boolean isEof = false;
        // isEof skips the read() after reader.skip(), which has already moved to the next node;
        // otherwise that node would be passed over.
        while (((isEof && !reader.isAtEnd()) || reader.read()) && (reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.isEqual(reader.getLocalName(), localName)))
        {
            isEof = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                continue;
            }

            // The only name listed is "val", and no case handles it, so every child element is
            // skipped.
            switch (childNames.indexOf(reader.getLocalName()))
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
        writer.writeUriAttribute("val", this.value);
        writer.writeEndElement();
    }

    public final String getValue()
    {
        return value;
    }

    public final void setValue(String value)
    {
        this.value = value;
    }

    @Override
    protected void initDelegates()
    {
    }
}
