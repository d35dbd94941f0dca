/*
 * Reads and writes an element with one optional integer w:val, which IntCodec converts in both
 * directions. Construction from an XmlReader goes through the base class's parseElement.
 * readAttributes fills val, and parseContent skips all children until the element's own closing
 * tag. writeContent writes w:val only when val is nonzero.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class IntValueElement2 extends ElementBase
{
    /**
     * One entry: w:val at index 0.
     */
    private static final NameIndex attributeNames = new NameIndex("w:val");

    public IntValueElement2()
    {
        init();
    }

    public IntValueElement2(XmlReader xmlReader)
    {
        parseElement(xmlReader);
    }

    private int val;

    @Override
    protected void resetFields()
    {
        // 0 is the reset value and also the value that writeContent leaves out.
        val = 0;
    }

    private void readAttributes(XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            if ("xmlns".equals(xmlReader.getPrefix()))
            {
                continue;
            }
            boolean handled = false;
            // Matches the name as written, for example w:val; other attributes miss both lookups
            // and are ignored.
            int index = attributeNames.indexOf(xmlReader.getName());
            switch (index)
            {
                case 0:
                    {
                        handled = true;
                        // IntCodec.parse turns the attribute text into the stored int.
                        val = IntCodec.parse(xmlReader.getValue());
                        break;
                    }

            }

            if (!handled)
            {
                // The resolved-name lookup runs only when the literal name was not in the table.
                index = attributeNames.indexOf(resolveName(xmlReader));
                switch (index)
                {
                    case 0:
                        {
                            val = IntCodec.parse(xmlReader.getValue());
                            break;
                        }

                }

            }

        }
        // The reader must be back on the element before parseContent tests isEmptyElement.
        xmlReader.moveToElement();
    }

    @Override
    protected void parseContent(XmlReader xmlReader)
    {
        boolean skipped = false;

        // Recorded before the attributes are read, since it is compared with end-tag names later.
        String startName = xmlReader.getLocalName();

        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement())
        {
            return;
        }
        do
        {
            // after a skip the reader already stands on the next node
            if (!skipped || xmlReader.isEof())
            {
                // When read fails, the input has ended and the loop exits.
                if (!(xmlReader.read()))
                {
                    break;
                }
            }
            skipped = false;
            if (xmlReader.getNodeType() == XmlNodeKind.EndElement)
            {
                if (StringUtil.equals(xmlReader.getLocalName(), startName))
                {
                    break;
                }
            }
            if (xmlReader.getNodeType() != XmlNodeKind.Element)
            {
                continue;
            }

            String childName = xmlReader.getLocalName();

            attributeNames.indexOf(childName);
            // Child elements carry nothing kept here; skip consumes each subtree and leaves the
            // reader already positioned on the next node.
            xmlReader.skip();
            skipped = true;

        }
        while (true);
    }

    @Override
    public void writeContent(String nsUri, OoxmlRelationshipWriter writer, String elementName)
    {
        writer.writeStartElement(nsUri, elementName, null);

        if (val != 0)
        {
            // A parsed w:val of 0 disappears on output; any other value is formatted back through
            // IntCodec.
            writer.writeUriAttribute("w:val", IntCodec.format(val));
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
