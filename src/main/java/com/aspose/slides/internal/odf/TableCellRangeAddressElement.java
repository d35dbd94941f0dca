/*
 * Reads and writes a chart element whose only data is a table:cell-range-address string.
 * readAttributes stores that attribute, trying the qualified name before the resolved name, and
 * parseContent skips any child elements until the element's own end tag. writeContent writes the
 * address only when one was read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.StringUtil;

public class TableCellRangeAddressElement extends ElementBase {
    /**
     * A single-entry table; index 0 is the only case label.
     */
    private static final NameIndex cellRangeAddressName = new NameIndex("table:cell-range-address");
    /**
     * Null until the attribute is read, since resetFields does not clear it; null keeps it out of
     * the output.
     */
    private String cellRangeAddress;

    public TableCellRangeAddressElement()
    {
        init();
    }

    public TableCellRangeAddressElement(XmlReader reader)
    {
        parseElement(reader);
    }

    @Override protected void onConstructed()
    {
    }

    @Override protected void initDelegates()
    {
    }

    @Override protected void resetFields()
    {
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations never reach the lookup.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            // the qualified name is tried first, then the namespace-resolved one
            switch (cellRangeAddressName.indexOf(reader.getName()))
            {
                case 0:
                    this.cellRangeAddress = reader.getValue();
                    continue;
                default:
                    // Leaves this switch so the resolved name is tried next.
                    break;
            }

            switch (cellRangeAddressName.indexOf(resolveName(reader)))
            {
                case 0:
                    this.cellRangeAddress = reader.getValue();
                    continue;
                default:
                    // An attribute that matches neither way is ignored.
                    break;
            }
        }

        // Returns the reader to the element node for the emptiness test in parseContent.
        reader.moveToElement();
    }

    @Override protected void parseContent(XmlReader reader)
    {
        // Kept so the loop can recognise this element's closing tag.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element ends here, with no end tag following.
        if (reader.isEmptyElement())
        {
            return;
        }

        // after skip() the reader already stands on the next node
        boolean skipped = false;
        // Handles the node skip() moved to without calling read() again, unless input has ended.
        while ((skipped && !reader.isEof()) || reader.read())
        {
            skipped = false;

            // 1 = element, 15 = end element
            switch (reader.getNodeType())
            {
                case 1:
                    // Every child element is skipped whole, as no case exists.
                    switch (cellRangeAddressName.indexOf(reader.getLocalName()))
                    {
                        default:
                            reader.skip();
                            skipped = true;
                            break;
                    }

                    break;
                case 15:
                    // Children are skipped whole, so a matching local name closes this element.
                    if (StringUtil.areEqual(reader.getLocalName(), elementName))
                    {
                        return;
                    }

                    break;
            }
        }
    }

    @Override public void writeContent(String elementNamespace, OoxmlRelationshipWriter writer, String elementName)
    {
        writer.writeStartElement(elementNamespace, elementName, null);

        String address = this.cellRangeAddress;

        if (address != null)
        {
            writer.writeUriAttribute("table:cell-range-address", address);
        }

        writer.writeEndElement();
    }

    public static abstract class ElementWriter extends Delegate
    {
    }

    public static abstract class ElementReader extends Delegate
    {
    }
}
