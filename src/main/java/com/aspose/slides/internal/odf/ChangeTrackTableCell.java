/*
 * Reads and writes a tracked-change table cell wrapper: an optional table:id attribute plus one
 * nested cell held as a TableCellElement. parseContent reads the attributes, then hands any child
 * named change-track-table-cell to TableCellElement's reader constructor and skips every other
 * child. writeContent writes the id only when it is set and always writes the nested cell under
 * the table prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ChangeTrackTableCell extends ElementBase
{
    /**
     * Index 0 is matched against child element names and index 1 against attribute names, so both
     * lookups share one table.
     */
    private static final NameIndex changeTrackAttributeNames = new NameIndex("change-track-table-cell", "table:id");
    private String tableId;
    private TableCellElement cellContent;
    public ChangeTrackTableCell()
    {
        init();
    }
    public ChangeTrackTableCell(XmlReader reader)
    {
        parseElement(reader);
    }
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributeName()))
                continue;
            boolean processed = true;
            // Slot 1 is the only attribute; a local name that lands anywhere else leaves processed
            // false and falls through to the resolveName lookup.
            switch(changeTrackAttributeNames.indexOf(reader.getAttributeLocalName()))
            {
                case 1:
                {
                    tableId = reader.getAttributeValue();
                    break;
                }
    
                default:
                {
                    processed = false;
                    break;
                }
            }
    
            if (processed)
                continue;
    
            switch(changeTrackAttributeNames.indexOf(resolveName(reader)))
            {
                case 1:
                {
                    tableId = reader.getAttributeValue();
                    break;
                }
    
            }
        }
        reader.moveToElement();
    }
    @Override
    protected  void resetFields()
    {
    }
    @Override
    protected  void parseContent(XmlReader reader)
    {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean skipped;
        outer:
        while (true)
        {
            skipped = false;
            while (((skipped && !reader.isAtElementStart()) || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.equals(reader.getName(), elementName)))
            {
                if (reader.getNodeType() != XmlNodeKind.Element)
                    continue outer;
                // The prefix is dropped before the lookup, so "table:change-track-table-cell"
                // becomes "change-track-table-cell" and matches index 0. A name with no colon
                // gives indexOf -1, and substring(0) keeps it whole. A later matching child
                // replaces an earlier one.
                if (changeTrackAttributeNames.indexOf(reader.getName().substring(reader.getName().indexOf(':') + 1)) == 0)
                {
                    cellContent = new TableCellElement(reader);
                    // The child is parsed by passing the reader to TableCellElement; the outer
                    // loop then restarts with skipped false, so the next pass calls read.
                    continue outer;
                }
                reader.skip();
                skipped = true;
            }
            return;
        }
    }
    @Override
    public  void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName)
    {
        writer.writeStartElement(prefix, elementName, null);
        if (tableId != null)
        {
            writer.writeUriAttribute("table:id", tableId);
        }
        // cellContent is written without a null check, so it must hold a cell, either a parsed one
        // or the empty one from onConstructed.
        cellContent.writeContent("table", writer, "change-track-table-cell");
        writer.writeEndElement();
    }
    @Override
    protected  void onConstructed()
    {
        // Supplies an empty cell, so a wrapper built without parsing still has content to write.
        cellContent = new TableCellElement();
    }
    @Override
    protected  void initDelegates()
    {
    }
}
