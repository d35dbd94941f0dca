/*
 * Reads and writes an element that holds one integer from its w:id attribute. The reader
 * constructor passes the XmlReader to the base class's parseElement. readAttributes takes w:id by
 * its literal or resolved name, and parseContent skips any children until the element's own end
 * tag. writeContent always writes w:id.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class IdElement extends ElementBase
{
    /**
     * Single entry, so w:id is index 0.
     */
    private static final NameIndex attributeNames = new NameIndex("w:id");

    public IdElement()
    {
        init();
    }

    public IdElement(XmlReader xmlReader)
    {
        parseElement(xmlReader);
    }

    /**
     * Nothing sets a reset value, so before w:id is read this holds 0, and writeContent emits that
     * 0.
     */
    private int id;

    /**
     * Left empty: id has no reset value, unlike the sibling element types that clear their val to
     * 0.
     */
    @Override
    protected void resetFields()
    {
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
            // The exact-name lookup runs first; a second w:id attribute would replace the first
            // value.
            int index = attributeNames.indexOf(xmlReader.getName());
            switch (index)
            {
                case 0:
                    {
                        handled = true;
                        // The text is converted by NameValidator.toInt32 before it is stored.
                        id = NameValidator.toInt32(xmlReader.getValue());
                        break;
                    }

            }

            if (!handled)
            {
                // Fallback for a name that did not match as written; the resolved name is looked
                // up in the same one-entry table.
                index = attributeNames.indexOf(resolveName(xmlReader));
                switch (index)
                {
                    case 0:
                        {
                            id = NameValidator.toInt32(xmlReader.getValue());
                            break;
                        }

                }

            }

        }
        // Leaves the reader on the element so the empty-element check after it is about the
        // element, not an attribute.
        xmlReader.moveToElement();
    }

    @Override
    protected void parseContent(XmlReader xmlReader)
    {
        boolean skipped = false;

        // Captured first because readAttributes moves the reader to attribute nodes.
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
                // At end of input read returns false, which also ends the loop.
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
            // Discards the child subtree and leaves the reader on the next node, so the loop must
            // not call read again before examining it.
            xmlReader.skip();
            skipped = true;

        }
        while (true);
    }

    @Override
    public void writeContent(String nsUri, OoxmlRelationshipWriter writer, String elementName)
    {
        writer.writeStartElement(nsUri, elementName, null);

        // No presence test guards this attribute, so it is written every time, including the
        // default 0.
        writer.writeUriAttribute("w:id", NameValidator.fromInt32(id));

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
