/*
 * Holds a cell range as nine integers: a single column, row and table, plus start and end values
 * for column, row and table. They are read from attributes and written back as an element.
 * parseContent reads the attributes and skips every child element up to the element's own end tag.
 * All nine values start at 0 in resetFields, and writeContent treats 0 as absent, so the output
 * carries only non-zero values.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableRangeAttributes extends ElementBase  {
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
     * List order, not field order, fixes the case numbers: 0 to 2 are the single column, row and
     * table, 3 to 5 the start values, and 6 to 8 the end values.
     */
    private final static NameIndex attributeNames = new NameIndex(
        "table:column",
        "table:row",
        "table:table",
        "table:start-column",
        "table:start-row",
        "table:start-table",
        "table:end-column",
        "table:end-row",
        "table:end-table"
    );

    public TableRangeAttributes() {
        init();
    }

    public TableRangeAttributes(XmlReader reader) {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader)
    {

        while (reader.moveToNextAttribute() )
        {
            // skip namespaces
            if ("xmlns".equals(reader.getPrefix()) )
                continue;

            boolean loaded = true;
            switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    // A repeated attribute overwrites the earlier value; an attribute absent from
                    // the input keeps its previous value, which is 0 on a new object.
                    column = NameValidator.parseInt(reader.getValue());
                    break;
                case 1:
                    row = NameValidator.parseInt(reader.getValue());
                    break;
                case 2:
                    table = NameValidator.parseInt(reader.getValue());
                    break;
                case 3:
                    startColumn = NameValidator.parseInt(reader.getValue());
                    break;
                case 4:
                    startRow = NameValidator.parseInt(reader.getValue());
                    break;
                case 5:
                    startTable = NameValidator.parseInt(reader.getValue());
                    break;
                case 6:
                    endColumn = NameValidator.parseInt(reader.getValue());
                    break;
                case 7:
                    endRow = NameValidator.parseInt(reader.getValue());
                    break;
                case 8:
                    endTable = NameValidator.parseInt(reader.getValue());
                    break;
                default:
                    loaded = false;
                    break;
            }

            // retry with the namespace-resolved name
            if (!loaded) {
                // Runs only for attributes whose literal name matched none of the nine; names
                // missed by both lookups are ignored.
                switch (attributeNames.indexOf(resolveName(reader))) {
                    case 0:
                        column = NameValidator.parseInt(reader.getValue());
                        break;
                    case 1:
                        row = NameValidator.parseInt(reader.getValue());
                        break;
                    case 2:
                        table = NameValidator.parseInt(reader.getValue());
                        break;
                    case 3:
                        startColumn = NameValidator.parseInt(reader.getValue());
                        break;
                    case 4:
                        startRow = NameValidator.parseInt(reader.getValue());
                        break;
                    case 5:
                        startTable = NameValidator.parseInt(reader.getValue());
                        break;
                    case 6:
                        endColumn = NameValidator.parseInt(reader.getValue());
                        break;
                    case 7:
                        endRow = NameValidator.parseInt(reader.getValue());
                        break;
                    case 8:
                        endTable = NameValidator.parseInt(reader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }

        // Moves the reader back from the attributes so that the empty-element check in
        // parseContent looks at the element itself.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // All nine are cleared together, so a freshly reset object writes an element with no
        // attributes.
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
    protected void parseContent(XmlReader reader) {
        // The loop returns at the first end tag with this local name; skip() consumes each child's
        // end tag along with the child.
        final String tagName = reader.getLocalName();

        readAttributes(reader);

        // handling an empty element
        if (reader.isEmptyElement())
            return;

        boolean skipped = false;
        while (true)
        {
            // after skip() the reader already stands on the next node
            if (!skipped || reader.isEof())
            {
                if (!reader.read())
                    break;
            }
            skipped = false;

            switch (reader.getNodeType())
            {
                case 1: // element
                    // No case is listed, so any child element is skipped with its subtree and
                    // nothing from it is stored.
                    switch (attributeNames.indexOf(reader.getLocalName())) {
                        default:
                            reader.skip();
                            skipped = true;
                            break;
                    }
                    break;
                case 15: // end element
                    if (StringUtil.areEqual(reader.getLocalName(), tagName))
                        return;
                    break;
            }

        }
    }

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    public void writeContent(String tagNs, OoxmlRelationshipWriter writer, String tagName)
    {
        writer.writeStartElement(tagNs, tagName, null);
        // Each attribute is written only when its value is non-zero, so an explicit 0 in the input
        // is dropped. For example, column=3, row=0 and endRow=7 produce only table:column="3" and
        // table:end-row="7".
        if (column != 0)
        {
            writer.writeUriAttribute("table:column", NameValidator.formatInt(column));
        }
        if (row != 0)
        {
            writer.writeUriAttribute("table:row", NameValidator.formatInt(row));
        }
        if (table != 0)
        {
            writer.writeUriAttribute("table:table", NameValidator.formatInt(table));
        }
        // Start values follow the single values, and end values come last, the same order as the
        // names in attributeNames.
        if (startColumn != 0)
        {
            writer.writeUriAttribute("table:start-column", NameValidator.formatInt(startColumn));
        }
        if (startRow != 0)
        {
            writer.writeUriAttribute("table:start-row", NameValidator.formatInt(startRow));
        }
        if (startTable != 0)
        {
            writer.writeUriAttribute("table:start-table", NameValidator.formatInt(startTable));
        }
        if (endColumn != 0)
        {
            writer.writeUriAttribute("table:end-column", NameValidator.formatInt(endColumn));
        }
        if (endRow != 0)
        {
            writer.writeUriAttribute("table:end-row", NameValidator.formatInt(endRow));
        }
        if (endTable != 0)
        {
            writer.writeUriAttribute("table:end-table", NameValidator.formatInt(endTable));
        }
        writer.writeEndElement();
    }
}
