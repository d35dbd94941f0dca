/*
 * Reads and writes a categories element whose only kept data is the table:cell-range-address
 * attribute. Attributes are matched on their local name first and their resolved name second.
 * Every child element is skipped. writeContent emits the start tag, the address if one was read,
 * and the end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CategoriesElement extends ElementBase
{

    /**
     * A single key, so index 0 is the only possible hit. The child lookup in parseContent has no
     * case for it.
     */
    private final static NameIndex keys = new NameIndex(
                                                           "table:cell-range-address");
    /**
     * Null until an attribute supplies it. While it is null, writeContent leaves the attribute
     * out.
     */
    private String cellRangeAddress;

    public CategoriesElement()
    {
        init();
    }

    public CategoriesElement(XmlReader reader)
    {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader)
    {
        // Only the exact name "xmlns" is passed over; every other attribute is tried against keys.
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getName()))
                continue;

            boolean flagRead = true;
                // Example: if the local name misses but resolveName returns
                // "table:cell-range-address", the fallback switch still stores the value.
                switch (keys.indexOf(reader.getLocalName()))
                {
                    case 0:  cellRangeAddress = reader.getValue(); break;
                    default: flagRead = false; break;
                }

                if (flagRead) continue;

                // Fall back to the resolved attribute name
                switch (keys.indexOf(resolveName(reader)))
                {
                    case 0:
                        cellRangeAddress = reader.getValue();
                        break;
                }
        }
        // Puts the reader back on the element after the last attribute, where isEmptyElement and
        // the child loop expect it.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String elementName = reader.getElementName();
        readAttributes(reader);

        // A self-closing element has no children and no end tag to wait for.
        if (reader.isEmptyElement())
            return;

        // After a skip the reader already stands on the next node
        boolean flagIsNotRead = false;
        // The short-circuit avoids a second read after skip(). Once read() returns false, the loop
        // ends.
        while ((flagIsNotRead && !reader.isAtEnd()) || reader.read())
        {
            // 0xf is the end element node type
            if (reader.getNodeType() == 0xf && StringUtil.equals(reader.getElementName(), elementName)) return;
            flagIsNotRead = false;
            // Text and other non-element nodes between children are passed over.
            if (reader.getNodeType() != XmlNodeKind.Element) continue;

            // This element has no child elements; every child is skipped
            switch (keys.indexOf(reader.getElementName()))
            {
                default:
                    reader.skip();
                    flagIsNotRead = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        // Only the start tag, the optional address and the end tag are written, so skipped
        // children do not appear in the output.
        writer.writeStartElement(prefix, name, null);
        if (this.cellRangeAddress != null)
            writer.writeUriAttribute("table:cell-range-address", this.cellRangeAddress);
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

    public abstract static class CategoriesSetDelegate extends Delegate
    {
    }

    public abstract static class CategoriesAddDelegate extends Delegate
    {
    }

}
