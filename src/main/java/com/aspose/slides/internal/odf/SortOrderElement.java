/*
 * Reads and writes an element with two attributes, a data type and a sort order, and no content of
 * its own. readAttributes fills both fields, parseContent skips any child, and writeContent writes
 * data-type. It writes the order only when it differs from the ascending default that resetFields
 * sets.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SortOrderElement extends ElementBase
{
    /**
     * The mapped value of "ascending". It is the default after a reset and the value left
     * unwritten.
     */
    public static final int ascendingOrder = SortOrderMapper.parse("ascending");

    private static final NameIndex orderAttributes = new NameIndex("table:data-type", "table:order");

    private int order;
    private String dataType;


    public SortOrderElement()
    {
        init();
    }

    public SortOrderElement(XmlReader rdr)
    {
        parseElement(rdr);
    }

    private void readAttributes(XmlReader rdr)
    {
        while (rdr.moveToNextAttribute())
        {
            if ("xmlns".equals(rdr.getAttributeName()))
                continue;

            boolean parsed = true;
            // The local-name lookup runs first. A name that misses falls back to resolveName's
            // result in the same table, and any remaining miss is ignored.
            switch (orderAttributes.indexOf(rdr.getAttributeLocalName()))
            {
                case 0:
                    dataType = rdr.getAttributeValue();
                    break;
                case 1:
                    order = SortOrderMapper.parse(rdr.getAttributeValue());
                    break;
                default:
                    parsed = false;
                    break;
            }

            if (!parsed)
            {
                switch (orderAttributes.indexOf(resolveName(rdr)))
                {
                    case 0:
                        dataType = rdr.getAttributeValue();
                        break;
                    case 1:
                        order = SortOrderMapper.parse(rdr.getAttributeValue());
                        break;
                }
            }
        }
        // Returns the reader to the element node, so parseContent's isEmptyElement check applies
        // to the element and not to an attribute.
        rdr.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // A missing table:order therefore means ascending; dataType gets no default here.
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

            // There is no case besides default, so every child element and its subtree is skipped.
            switch (orderAttributes.indexOf(rdr.getLocalName()))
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
        // The start tag takes the caller's prefix and name, and data-type follows with no null
        // check.
        writer.writeStartElement(pfx, name, null);

        //attributes
        writer.writeUriAttribute("table:data-type", dataType);
        // For example, "ascending" read in equals ascendingOrder and writes nothing, while any
        // other mapped order is formatted back to text.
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

    public abstract static class SortOrderAppender extends Delegate
    {
    }

    public abstract static class SortOrderAdder extends Delegate
    {
    }
}
