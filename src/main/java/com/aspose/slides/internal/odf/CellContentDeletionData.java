/*
 * Holds a deleted cell's content in a change-tracking record: an optional id attribute, the cell
 * address and the removed cell. Parsing reads the id, then builds a CellReference or
 * TableCellElement for the two recognised child local names and skips every other child. Nothing
 * gets a default here, so writeContent checks each part for null. It writes only the parts that
 * are present, in the order id, cell address, removed cell.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CellContentDeletionData extends ElementBase
{
    /**
     * Entries 0 and 1 are child element local names used by parseContent; entry 2 is the only
     * attribute, matched by readAttributes.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("cell-address",
            "change-track-table-cell", "table:id");

    private String tableId;

    private CellReference cellAddress;

    private TableCellElement changeTrackTableCell;

    private CellReference.AddCellDelegate addCellAddressDelegate;

    private TableCellElement.AddParagraphDelegate addChangeTrackTableCellDelegate;

    private CellReference.SetCellDelegate setCellAddressDelegate;

    private TableCellElement.AppendParagraphDelegate setChangeTrackTableCellDelegate;


    public CellContentDeletionData()
    {
        init();
    }

    public CellContentDeletionData(XmlReader reader)
    {
        parseElement(reader);
    }
    

    /**
     * Only table:id is captured. The lookup by local name comes first, and the name from
     * resolveName is the fallback when the local name is not entry 2.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean handled = true;

            switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
            {
                case 2:
                    tableId = reader.getValue();
                    break;

                default:
                    handled = false;
                    break;
            }

            if (!handled)
            {
                switch (ATTRIBUTE_NAMES.indexOf(resolveName(reader)))
                {
                    case 2:
                        tableId = reader.getValue();
                        break;
                }
            }
        }

        // The reader has to be back on the element before parseContent asks isEmptyElement about
        // it.
        reader.moveToElement();
    }

    /**
     * No defaults to set: fields stay null until parsed, and the null checks in writeContent treat
     * null as absent.
     */
    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // Saved so the loop can recognise this element's own end tag.
        String _elementName = reader.getName();
        readAttributes(reader);

        // A self-closing element ends here, once its attributes have been read.
        if (reader.isEmptyElement())
        {
            return;
        }

        boolean _handled = false;

        // After skip() the reader already stands on the next node, so _handled stops read() from
        // stepping past that node unless reader.isHandled() reports true.
        while ((_handled && !reader.isHandled()) || reader.read())
        {
            _handled = false;
            // stop at the closing tag of this element
            if ((reader.getNodeType() == 15) && StringUtil.strEquals(reader.getName(), _elementName))
            {
                break;
            }

            if (reader.getNodeType() != 1)
            {
                continue;
            }

            switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
            {
                case 0:
                    cellAddress = new CellReference(reader);
                    break;

                case 1:
                    // Holds the removed cell, read under the local name change-track-table-cell
                    // and written back with the table prefix under the same name.
                    changeTrackTableCell = new TableCellElement(reader);
                    break;

                default:
                    reader.skip();
                    _handled = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        if (tableId != null)
        {
            writer.writeUriAttribute("table:id", tableId);
        }

        if (cellAddress != null)
        {
            cellAddress.writeContent("table", writer, "cell-address");
        }

        if (changeTrackTableCell != null)
        {
            changeTrackTableCell.writeContent("table", writer, "change-track-table-cell");
        }

        writer.writeEndElement();
    }

    /**
     * Left empty, so an instance that is written before anything is parsed or set produces just
     * the bare element.
     */
    @Override
    protected void onConstructed()
    {
    }

    /**
     * Each of the four handlers only supplies a fixed identifier string through getDelegateId.
     */
    @Override
    protected void initDelegates()
    {
        addCellAddressDelegate = new CellReference.AddCellDelegate() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CellContentDeletionElementData.AddCellAddressInternal()";
            }
        };
        setCellAddressDelegate = new CellReference.SetCellDelegate() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CellContentDeletionElementData.SetCellAddressInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CellAddressElementData)";
            }
        };

        addChangeTrackTableCellDelegate = new TableCellElement.AddParagraphDelegate() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CellContentDeletionElementData.AddChangeTrackTableCellInternal()";
            }
        };
        setChangeTrackTableCellDelegate = new TableCellElement.AppendParagraphDelegate() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CellContentDeletionElementData.SetChangeTrackTableCellInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ChangeTrackTableCellElementData)";
            }
        };
    }
}
