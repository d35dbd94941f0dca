/*
 * Wraps one integer carried in the val attribute of an XML element, parsing it on read and writing
 * it back on output. The value -1 means unset: resetFields starts there, and writeContent omits
 * the attribute while it holds. Any child element is skipped with its contents and not stored.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PosValueElementData extends ElementBase
{
    private static final NameIndex valName =
        new NameIndex(
            "val"
        );

    /**
     * Stays -1 if no val attribute was found.
     */
    private int value;

    public PosValueElementData()
    {
        init();
    }

    public PosValueElementData(XmlReader reader)
    {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader)
    {
        boolean wasNameParsed;

        while (reader.moveToNextAttribute())
        {
            wasNameParsed = false;

            // Namespace declarations are not data attributes, so they are passed over.
            if ("xmlns".equals(reader.getAttributeName()))
                continue;

            switch (valName.indexOf(reader.getAttributeLocalName()))
            {
                case 0:
                    // Parsed as signed, so the whole int range except the -1 marker round-trips.
                    this.value = NameValidator.parseInt(reader.getAttributeValue());
                    wasNameParsed = true;
                    break;
            }

            if (!wasNameParsed)
            {
                // A second lookup for attributes whose local name is not val, using the name from
                // resolveName.
                switch (valName.indexOf(resolveName(reader)))
                {
                    case 0:
                        this.value = NameValidator.parseInt(reader.getAttributeValue());
                        break;
                }
            }
        }
        // Returns to the element node, so the rest of parseContent reads the element and not an
        // attribute.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        this.value = -1;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        boolean skipped = false;

        String elementName = reader.getLocalName();

        readAttributes(reader);

        // An empty element ends here with only its attribute read.
        if (reader.isEmptyElement())
        {
            return;
        }

        // after a skipped element the loop goes on from the current node unless the end was reached
        while (skipped && !reader.isEof() || reader.hasNextNode())
        {
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getLocalName(), elementName))
            {
                break;
            }
            skipped = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                continue;
            }
            // No child names are indexed, so every child goes to the skip branch.
            switch (valName.indexOf(reader.getLocalName()))
            {
                default:
                    reader.skipNode();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // For example, value 0 writes val="0", since only -1 is suppressed.
        if (this.value != -1)
        {
            writer.writeUriAttribute("val", NameValidator.formatInt(this.value));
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

    public static abstract class PosValueFactory extends Delegate
    {

    }

    public static abstract class PosValueAppender extends Delegate
    {

    }
}
