/*
 * Represents one category entry with a type string and an unsigned priority, read from XML
 * attributes and written back as attributes. Parsing consumes the type and pri attributes and
 * skips every child element. Writing emits an empty element holding both attributes. The priority
 * is kept in a long so the full unsigned 32-bit range fits.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/// CT_CategoryElementData
public class CategoryElementData extends ElementBase
{
    /**
     * Looked up for attributes in readAttributes and also for child names in parseContent. No
     * child case exists there, so every child is skipped.
     */
    private static final NameIndex attrNames =
        new NameIndex(
            "type",
            "pri"
        );

    private String type;

    /**
     * Holds 0 to 4294967295. It is read from pri and formatted back as unsigned on write.
     */
    private long priority;

    public CategoryElementData()
    {
        init();
    }

    public CategoryElementData(XmlReader reader)
    {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader)
    {
        boolean wasNameParsed;

        // Visits each attribute once and passes over namespace declarations named xmlns.
        while (reader.moveToNextAttribute())
        {
            wasNameParsed = false;

            if ("xmlns".equals(reader.getAttributeName()))
                continue;

            switch (attrNames.indexOf(reader.getAttributeLocalName()))
            {
                case 0:
                    this.type = reader.getAttributeValue();
                    wasNameParsed = true;
                    break;
                case 1:
                    // The mask keeps only the low 32 bits as a non-negative long. A parsed value
                    // whose 32 bits are all set is therefore stored as 4294967295, not -1.
                    this.priority = NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 0xffffffffL;
                    wasNameParsed = true;
                    break;
            }

            // When the local name did not match, the name from resolveName is tried against the
            // same index, so an attribute can still be recognised through this second lookup.
            if (!wasNameParsed)
            {
                switch (attrNames.indexOf(resolveName(reader)))
                {
                    case 0:
                        this.type = reader.getAttributeValue();
                        break;
                    case 1:
                        this.priority = NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 0xffffffffL;
                        break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element node, so isEmptyElement and
        // the child loop read the element itself.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {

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
            // Both names in the index are attributes, so no child element hits a case and each one
            // is skipped with its subtree.
            switch (attrNames.indexOf(reader.getLocalName()))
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
        writer.writeUriAttribute("type", this.type);
        // pri is written every time, even when no pri attribute was read.
        writer.writeUriAttribute("pri", NameValidator.formatUnsignedInt(this.priority));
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

    public final String getType()
    {
        return this.type;
    }

    public static abstract class CategoryAppender extends Delegate
    {

    }

    public static abstract class CategoryFactory extends Delegate
    {

    }
}
