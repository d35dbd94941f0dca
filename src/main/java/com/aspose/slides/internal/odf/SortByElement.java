/*
 * Reads and writes a sort-key element whose three attributes hold a field number, a data type and
 * a sort order. readAttributes fills the three fields, parseContent skips every child, and
 * writeContent writes the attributes back. The order is left out when it equals the ascending
 * default that resetFields sets.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SortByElement extends ElementBase
{
    /**
     * The mapped value of "ascending". It is the default after a reset and also the value that
     * writeContent leaves unwritten.
     */
    public static final int ascendingOrder = SortOrderMapper.parse("ascending");
    public abstract static class SortByAdder extends Delegate
    {
    }

    public abstract static class SortByAppender extends Delegate
    {
    }

    /**
     * Attribute names with their "table:" prefix. Child element names are also looked up in this
     * table, but no case handles them.
     */
    private static final NameIndex fieldNames = new NameIndex("table:field-number", "table:data-type",
            "table:order");

    private long fieldNumber;
    private String dataType;
    private int order;


    public SortByElement()
    {
        init();
    }

    public SortByElement(XmlReader rdr)
    {
        parseElement(rdr);
    }

    private void readAttributes(XmlReader rdr)
    {
        while (rdr.moveToNextAttribute())
        {
            // A namespace declaration named xmlns carries no data and is passed over.
            if ("xmlns".equals(rdr.getAttributeName()))
                continue;

            boolean parsed = true;
            // The attribute's local name is tried first. If it finds no handled index, the
            // fallback below looks up resolveName's result in the same table, and an attribute
            // that matches neither is ignored.
            switch (fieldNames.indexOf(rdr.getAttributeLocalName()))
            {
                case 0:
                    // The mask keeps only the low 32 bits as a non-negative long, so an int result
                    // of -1 becomes 4294967295 instead of a negative value.
                    fieldNumber = NameValidator.parseUnsignedInt(rdr.getAttributeValue()) & 0xFFFFFFFFL;
                    break;
                case 1:
                    dataType = rdr.getAttributeValue();
                    break;
                case 2:
                    order = SortOrderMapper.parse(rdr.getAttributeValue());
                    break;
                default:
                    parsed = false;
                    break;
            }

            if (!parsed)
            {
                switch (fieldNames.indexOf(resolveName(rdr)))
                {
                    case 0:
                        fieldNumber = NameValidator.parseUnsignedInt(rdr.getAttributeValue()) & 0xFFFFFFFFL;
                        break;
                    case 1:
                        dataType = rdr.getAttributeValue();
                        break;
                    case 2:
                        order = SortOrderMapper.parse(rdr.getAttributeValue());
                        break;
                }
            }
        }
        // Moves the reader from the attributes back to the element node, so parseContent can test
        // isEmptyElement and read the children.
        rdr.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // Only order is reset here, so an element without table:order reads back as ascending.
        order = ascendingOrder;
    }

    @Override
    protected void parseContent(XmlReader rdr)
    {
        String name = rdr.getLocalName();
        readAttributes(rdr);

        if (rdr.isEmptyElement()) return;

        boolean skipping = false;

        // after skip() the reader already stands on the next node, so no read is needed then
        while ((skipping && !rdr.isAtEndOfInput()) || rdr.hasNextNode())
        {
            skipping = false;

            if (rdr.getNodeType() == XmlNodeKind.EndElement && StringUtil.isEqual(rdr.getLocalName(), name))
                break;

            if (rdr.getNodeType() != XmlNodeKind.Element)
                continue;

            // The switch has only a default case, so every child element is skipped.
            switch (fieldNames.indexOf(rdr.getLocalName()))
            {
                default:
                    rdr.skip();
                    skipping = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String pfx, OoxmlRelationshipWriter writer, String name)
    {
        // The start tag takes the caller's prefix and name. field-number is always written,
        // formatted back from the unsigned value, and data-type is passed without a null check.
        writer.writeStartElement(pfx, name, null);

        //attributes
        writer.writeUriAttribute("table:field-number", NameValidator.formatUnsignedInt(fieldNumber));
        writer.writeUriAttribute("table:data-type", dataType);
        // Ascending, whether read or defaulted, produces no table:order attribute; any other order
        // is formatted back to text.
        if (order != ascendingOrder)
            writer.writeUriAttribute("table:order", SortOrderMapper.format(order));

        //end tag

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
