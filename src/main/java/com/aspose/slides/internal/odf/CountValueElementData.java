/*
 * Holds a single integer read from the val attribute of an XML element and writes it back the same
 * way. The value -1 marks an unset value: resetFields starts there, and writeContent leaves the
 * attribute out while the value is -1. Child elements are never kept; each one is skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CountValueElementData extends ElementBase
{
    /**
     * Used for the val attribute and also for child names, where it has no case.
     */
    private static final NameIndex valName =
        new NameIndex(
            "val"
        );

    /**
     * Is -1 when no val attribute was read. A val of -1 read from input is likewise left out on
     * write.
     */
    private int value;

    public CountValueElementData()
    {
        init();
    }

    public CountValueElementData(XmlReader reader)
    {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader)
    {
        boolean wasNameParsed;

        while (reader.moveToNextAttribute())
        {
            wasNameParsed = false;

            if ("xmlns".equals(reader.getAttributeName()))
                continue;

            switch (valName.indexOf(reader.getAttributeLocalName()))
            {
                case 0:
                    // Parsed as a signed int, so negative values such as -5 are stored as read.
                    this.value = NameValidator.parseInt(reader.getAttributeValue());
                    wasNameParsed = true;
                    break;
            }

            // Fallback lookup using the name from resolveName, for attributes whose local name did
            // not match val.
            if (!wasNameParsed)
            {
                switch (valName.indexOf(resolveName(reader)))
                {
                    case 0:
                        this.value = NameValidator.parseInt(reader.getAttributeValue());
                        break;
                }
            }
        }
        // Leaves the reader on the element before the emptiness check.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // This is the unset marker, and it stays in place if the element has no val attribute.
        this.value = -1;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        boolean skipped = false;

        String elementName = reader.getLocalName();

        readAttributes(reader);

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
            // val is only an attribute name, so no child matches and every child subtree is
            // skipped.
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
        // For example, value 3 writes val="3", while value -1 writes the element with no
        // attributes.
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

    public static abstract class CountValueFactory extends Delegate
    {

    }

    public static abstract class CountValueAppender extends Delegate
    {

    }
}
