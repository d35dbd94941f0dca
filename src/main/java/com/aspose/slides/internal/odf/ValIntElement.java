/*
 * Holds a single integer val attribute, which resetFields defaults to 100, readAttributes reads
 * with XmlConvert.toInt32, and writeContent writes as an unsigned 16-bit string. Reading matches
 * val by local name or through resolveName. Child elements are skipped, and writing leaves val out
 * when it matches the default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ValIntElement extends ElementBase
{
    /**
     * Used both to match the attribute and in parseContent, where no child name matches, so all
     * children are skipped.
     */
    private static final NameIndex valName = new NameIndex("val");

    public final int getValue() { return value; }

    public final void setValue(int value) { this.value = value; }

    private int value;

    public ValIntElement()
    {
        init();
    }

    public ValIntElement(XmlReader reader)
    {
        parseElement(reader);
    }

    public abstract static class ValueFactory extends Delegate
    {
        public abstract ValIntElement create();
    }

    public abstract static class ValueSetter extends Delegate
    {
    }

    private void readAttributes(XmlReader reader)
    {
        // xmlns-prefixed declarations are ignored; a val attribute replaces the default of 100,
        // and toInt32 decides what happens on non-numeric text.
        while (reader.moveToNextAttribute())
        {
            boolean processed = false;
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            String name = reader.getLocalName();
            int idx = valName.indexOf(name);
            if (idx == 0)
            {
                processed = true;

                switch (idx)
                {
                    case 0:
                        value = XmlConvert.toInt32(reader.getValue());
                        break;
                }
            }

            if (!processed)
            {
                int conflictIdx = valName.indexOf(resolveName(reader));
                if (conflictIdx == 0)
                {
                    switch (conflictIdx)
                    {
                        case 0:
                            value = XmlConvert.toInt32(reader.getValue());
                            break;
                    }
                }
            }
        }
        // Returns the reader to the element so the following isEmptyElement check applies to it
        // rather than to an attribute.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // 100 is the value assumed when val is absent, and writeContent compares against it.
        value = 100;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean firstNode = false;
        while ((firstNode && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getName(), elementName))
            {
                break;
            }
            firstNode = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                continue;
            }

            int idx = valName.indexOf(reader.getName());
            switch (idx)
            {
                default:
                    reader.skip();
                    firstNode = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String nsprefix, OoxmlRelationshipWriter writer, String elementName)
    {
        writer.writeStartElement(nsprefix, elementName, null);

        int attrValue;

        // Only the low 16 bits are compared with 100 and then formatted as UInt16: a value of 150
        // gives 0x0096, which is not 100, so val="150" is written, while 100 is left out.
        attrValue = value;

        // attribute 'val'
        if ((0xffff & attrValue) != 100)
        {
            writer.writeUriAttribute("val", XmlConvert.toStringUInt16(attrValue));
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {
    }
}
