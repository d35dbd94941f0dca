/*
 * Reads and writes an element with a single optional w:val attribute, whose text OnOffConverter2
 * turns into an int and back. Parsing reads the attribute by its literal or resolved name, then
 * skips all child content up to the element's own end tag. writeContent writes w:val only for a
 * nonzero value. The three nested abstract Delegate subclasses declare no members.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class EnumValueElement extends ElementBase
{
    /**
     * The table has one entry, so index 0 is the only case the switches handle.
     */
    private static final NameIndex attributeNames = new NameIndex("w:val");

    public EnumValueElement()
    {
        init();
    }

    public EnumValueElement(XmlReader xmlReader)
    {
        parseElement(xmlReader);
    }

    private int val;

    @Override
    protected void resetFields()
    {
        // 0 is both the reset value and the value writeContent treats as absent.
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
            // The prefixed name is tried as written first, so w:val matches index 0 directly.
            int index = attributeNames.indexOf(xmlReader.getName());
            switch (index)
            {
                case 0:
                    {
                        handled = true;
                        val = OnOffConverter2.parse(xmlReader.getValue());
                        break;
                    }

            }

            if (!handled)
            {
                // Reached only when the literal name missed; the name from resolveName gets the
                // same single-entry lookup.
                index = attributeNames.indexOf(resolveName(xmlReader));
                switch (index)
                {
                    case 0:
                        {
                            val = OnOffConverter2.parse(xmlReader.getValue());
                            break;
                        }

                }

            }

        }
        // Returns the reader to the element so isEmptyElement reports on the element itself.
        xmlReader.moveToElement();
    }

    @Override
    protected void parseContent(XmlReader xmlReader)
    {
        boolean skipped = false;

        // Saved before any attribute moves, because it identifies the end tag that stops the loop.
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
                // A failed read means the input ended before a matching end tag, and the loop
                // stops without error.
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
            // Children carry nothing this element keeps, so skip consumes each subtree and leaves
            // the reader on the following node.
            xmlReader.skip();
            skipped = true;

        }
        while (true);
    }

    @Override
    public void writeContent(String nsUri, OoxmlRelationshipWriter writer, String elementName)
    {
        writer.writeStartElement(nsUri, elementName, null);

        // Round trip: a value the converter maps to 0 is written back as an element without w:val,
        // which reads in again as 0.
        if (val != 0)
        {
            writer.writeUriAttribute("w:val", OnOffConverter2.format(val));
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

    /**
     * The three nested classes are empty abstract Delegate subclasses; nothing in the shown code
     * extends or creates them.
     */
    public static abstract class AddHandler extends Delegate
    {
    }

    public static abstract class SetHandler extends Delegate
    {
    }

    public static abstract class RemoveHandler extends Delegate
    {
    }


}
