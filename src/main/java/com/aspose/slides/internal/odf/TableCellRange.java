/*
 * Reads and writes an element whose attributes give one cell's coordinates (column, row, table)
 * and the bounds of a range (start and end column, row and table) as nine integers. parseContent
 * stores the attributes through readAttributes, then walks past and discards every child node
 * until the element's own end tag, so only attributes survive a read. writeContent emits a start
 * tag holding each nonzero field as an attribute, then closes it. A value of zero cannot be told
 * apart from an absent attribute, and resetFields returns all nine fields to zero.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TableCellRange extends ElementBase
{
    /**
     * Index order fixes the switch cases in readAttributes: 0 to 2 are the single-cell
     * coordinates, 3 to 5 the range start and 6 to 8 the range end. parseContent also looks up
     * child element local names here, but no case handles them.
     */
    private static final NameIndex cellAttributeNames = new NameIndex("table:column", "table:row", "table:table",
                                                                      "table:start-column", "table:start-row",
                                                                      "table:start-table", "table:end-column",
                                                                      "table:end-row", "table:end-table");
    private int endColumn;
    private int endRow;
    private int endTable;
    private int column;
    private int table;
    private int row;
    private int startColumn;
    private int startRow;
    private int startTable;

    /**
     * Builds an empty instance through init, while the reader constructor fills the fields from
     * the element at the reader's cursor through parseElement.
     */
    public TableCellRange()
    {
        init();
    }

    public TableCellRange(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Walks every attribute of the current element and stores each recognised one in its field;
     * other attributes are ignored. The reader must start on the element, and moveToElement at the
     * end puts it back there so parseContent can test isEmptyElement and go on to the children.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry no cell data, so they are passed over before any name
            // lookup.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean attributeParsed = true;
            // The first lookup uses the attribute name exactly as written. For example,
            // "table:start-row" gives index 4 and sets startRow.
            int attributeIndex = cellAttributeNames.indexOf(reader.getName());
            switch (attributeIndex)
            {
                case 0:
                    column = NameValidator.parseInt32(reader.getValue());
                    break;
                case 1:
                    row = NameValidator.parseInt32(reader.getValue());
                    break;
                case 2:
                    table = NameValidator.parseInt32(reader.getValue());
                    break;
                case 3:
                    startColumn = NameValidator.parseInt32(reader.getValue());
                    break;
                case 4:
                    startRow = NameValidator.parseInt32(reader.getValue());
                    break;
                case 5:
                    startTable = NameValidator.parseInt32(reader.getValue());
                    break;
                case 6:
                    endColumn = NameValidator.parseInt32(reader.getValue());
                    break;
                case 7:
                    endRow = NameValidator.parseInt32(reader.getValue());
                    break;
                case 8:
                    endTable = NameValidator.parseInt32(reader.getValue());
                    break;
                default:
                    attributeParsed = false;
                    break;
            }
            if (attributeParsed)
                continue;
            // When the literal name is not in the index, a second lookup uses the name returned by
            // resolveName, so an attribute written under another name can still reach a case. If
            // that lookup also fails, the attribute is dropped.
            String attributeName = resolveName(reader);
            attributeIndex = cellAttributeNames.indexOf(attributeName);
            switch (attributeIndex)
            {
                case 0:
                    column = NameValidator.parseInt32(reader.getValue());
                    break;
                case 1:
                    row = NameValidator.parseInt32(reader.getValue());
                    break;
                case 2:
                    table = NameValidator.parseInt32(reader.getValue());
                    break;
                case 3:
                    startColumn = NameValidator.parseInt32(reader.getValue());
                    break;
                case 4:
                    startRow = NameValidator.parseInt32(reader.getValue());
                    break;
                case 5:
                    startTable = NameValidator.parseInt32(reader.getValue());
                    break;
                case 6:
                    endColumn = NameValidator.parseInt32(reader.getValue());
                    break;
                case 7:
                    endRow = NameValidator.parseInt32(reader.getValue());
                    break;
                case 8:
                    endTable = NameValidator.parseInt32(reader.getValue());
                    break;
                default:
                    break;
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        column = 0;
        row = 0;
        table = 0;
        startColumn = 0;
        startRow = 0;
        startTable = 0;
        endColumn = 0;
        endRow = 0;
        endTable = 0;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // set after skipping an unknown element, which already moves the reader to the next node
        boolean skipped = false;
        String tagName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no children and no end tag, so returning here keeps the loop from
        // reading on into the parent's content.
        if (reader.isEmptyElement())
            return;
        // When skipped is true, the reader already sits on the next node, so read() is not called;
        // calling it would lose that node. The isEOF test ends the loop if the skip reached the
        // end of input.
        while ((skipped && !reader.isEOF()) || reader.read())
        {
            skipped = false;
            if (reader.getNodeType() == XmlNodeKind.EndElement)
            {
                // Only an end tag with the same local name as this element ends the loop; any
                // other end tag is passed over.
                if (StringUtil.areEqual(reader.getLocalName(), tagName))
                    break;
                continue;
            }

            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;

            // No child element is recognised, so every child falls to default and is skipped
            // together with its whole subtree.
            int subElementIndex = cellAttributeNames.indexOf(reader.getLocalName());
            switch (subElementIndex)
            {
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter writer, String tagName)
    {
        // The namespace and tag name come from the caller, so the parent decides which element
        // name this object is written under.
        writer.writeStartElement(ns, tagName, null);
        // Zero means unset, so a field read from, say, table:row="0" is not written back. Example:
        // column 3, row 0 and endRow 5 produce only table:column="3" and table:end-row="5".
        if (column != 0)
            writer.writeUriAttribute("table:column", NameValidator.formatInt32(column));
        if (row != 0)
            writer.writeUriAttribute("table:row", NameValidator.formatInt32(row));
        if (table != 0)
            writer.writeUriAttribute("table:table", NameValidator.formatInt32(table));
        if (startColumn != 0)
            writer.writeUriAttribute("table:start-column", NameValidator.formatInt32(startColumn));
        if (startRow != 0)
            writer.writeUriAttribute("table:start-row", NameValidator.formatInt32(startRow));
        if (startTable != 0)
            writer.writeUriAttribute("table:start-table", NameValidator.formatInt32(startTable));
        if (endColumn != 0)
            writer.writeUriAttribute("table:end-column", NameValidator.formatInt32(endColumn));
        if (endRow != 0)
            writer.writeUriAttribute("table:end-row", NameValidator.formatInt32(endRow));
        if (endTable != 0)
            writer.writeUriAttribute("table:end-table", NameValidator.formatInt32(endTable));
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
