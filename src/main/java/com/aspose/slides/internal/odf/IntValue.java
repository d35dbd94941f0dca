/*
 * Reads and writes an element whose only data is an integer val attribute. readAttributes parses
 * val with NameValidator.parseInt, writeContent emits it with NameValidator.formatInt, and getVal
 * and setVal expose the field directly. Child elements are skipped and not kept. resetFields sets
 * val to -1.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class IntValue extends ElementBase
{
    /**
     * Position 0 is the val attribute name.
     */
    private static final NameIndex valKeys = new NameIndex("val");

    private int val;

    public IntValue()
    {
        init();
    }

    public IntValue(XmlReader reader)
    {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Only an attribute named exactly xmlns is passed over; prefixed declarations reach
            // the lookups below.
            if ("xmlns".equals(reader.getAttributeName()))
                continue;

            boolean processed = false;
            // Looks up the local name first and falls back to the name from the base class's
            // resolveName only when the first lookup handled nothing.
            switch (valKeys.indexOf(reader.getAttributeLocalName()))
            {
                case 0: val = NameValidator.parseInt(reader.getAttributeValue()); processed = true; break;
            }
            if (processed)
                continue;

            switch (valKeys.indexOf(resolveName(reader)))
            {
                case 0: val = NameValidator.parseInt(reader.getAttributeValue()); break;
            }
        }
        // Moves back from the attributes to the element so parseContent can test isEmptyElement
        // and read children from the element node.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // -1 is the starting value; writeContent has no check for it, so an element never given a
        // val is written with NameValidator.formatInt(-1).
        val = -1;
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

                    // Any child element is skipped, so content under this element is not kept.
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

        // The attribute is written every time, whatever value val holds.
        writer.writeUriAttribute("val", NameValidator.formatInt(val));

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

    public final int getVal()
    {
        return val;
    }
}
