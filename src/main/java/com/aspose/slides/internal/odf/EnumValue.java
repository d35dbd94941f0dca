/*
 * Reads and writes an element whose only data is a val attribute holding an enumeration value as
 * an int. readAttributes decodes val with EnumValueCodec.parse, and writeContent encodes it with
 * EnumValueCodec.format as the element's single attribute. Child elements are read past and
 * dropped. resetFields sets the value to 0, and that is what gets written if nothing else sets it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EnumValue extends ElementBase
{
    /**
     * Position 0 is the val attribute name.
     */
    private static final NameIndex valKeys = new NameIndex("val");

    private int val;

    public EnumValue()
    {
        init();
    }

    public EnumValue(XmlReader reader)
    {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Only an attribute named exactly xmlns is passed over here; any other name goes on to
            // the lookups below.
            if ("xmlns".equals(reader.getAttributeName()))
                continue;

            boolean processed = false;
            // Tries the local name first; only when that finds no case is the name resolved
            // through the base class's resolveName and looked up again.
            switch (valKeys.indexOf(reader.getAttributeLocalName()))
            {
                case 0: val = EnumValueCodec.parse(reader.getAttributeValue()); processed = true; break;
            }
            if (processed)
                continue;

            switch (valKeys.indexOf(resolveName(reader)))
            {
                case 0: val = EnumValueCodec.parse(reader.getAttributeValue()); break;
            }
        }
        // Returns the reader from the last attribute to the element, so parseContent's
        // isEmptyElement test and child reads start from the element node.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        val = 0;
    }

    public final void setVal(int value)
    {
        val = value;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String elemName = reader.getName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // a skipped element leaves the reader on the next node, so no read is needed then
        reader_loop:
        for (boolean additionalReaderCheck = false;
             (additionalReaderCheck && !reader.isEndElement()) || reader.read();
             )
        {
            additionalReaderCheck = false;
            switch (reader.getNodeType())
            {
                case 1: // element
                {
                    String nodeName = reader.getName();
                    valKeys.indexOf(nodeName);

                    // Every child element is skipped, so nothing below this element is kept.
                    reader.skip();
                    additionalReaderCheck = true;

                    break;
                }
                case 15: // end element
                {
                    if (StringUtil.equals(reader.getName(), elemName))
                        break reader_loop;
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String ns)
    {
        writer.writeStartElement(prefix, ns, null);

        // Written unconditionally, so an element whose value was never set still carries val
        // formatted from 0.
        writer.writeUriAttribute("val", EnumValueCodec.format(val));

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
