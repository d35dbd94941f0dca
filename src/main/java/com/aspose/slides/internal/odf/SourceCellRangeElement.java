/*
 * Reads and writes an element that carries a cell range address and at most one filter child.
 * readAttributes takes the address, and parseContent builds a TableFilter from a filter child and
 * skips any other child. writeContent writes the address, followed by the filter when one was
 * read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SourceCellRangeElement extends ElementBase
{
    /**
     * Index 0 names the child element "filter" and index 1 the attribute, so readAttributes uses
     * only case 1 and parseContent uses only case 0.
     */
    private static final NameIndex filterAttributes = new NameIndex("filter", "table:cell-range-address");

    private String cellRangeAddress;
    private TableFilter.FilterFactoryBase filterFactory;
    /**
     * Null until a filter child is parsed. A later filter child replaces an earlier one, so only
     * the last one is kept.
     */
    private TableFilter filter;
    private TableFilter.FilterChildBase filterAppender;


    public SourceCellRangeElement()
    {
        init();
    }

    public SourceCellRangeElement(XmlReader rdr)
    {
        parseElement(rdr);
    }

    private void readAttributes(XmlReader rdr)
    {
        while (rdr.moveToNextAttribute())
        {
            // The xmlns namespace declaration is passed over.
            if ("xmlns".equals(rdr.getAttributeName()))
                continue;

            boolean parsed = true;
            // An attribute whose local name misses goes to the resolveName lookup below; an
            // attribute that matches neither lookup is ignored.
            switch (filterAttributes.indexOf(rdr.getAttributeLocalName()))
            {
                case 1:
                    cellRangeAddress = rdr.getAttributeValue();
                    break;
                default:
                    parsed = false;
                    break;
            }

            if (!parsed)
            {
                switch (filterAttributes.indexOf(resolveName(rdr)))
                {
                    case 1:
                        cellRangeAddress = rdr.getAttributeValue();
                        break;
                }
            }
        }
        // Returns the reader to the element node before parseContent checks isEmptyElement.
        rdr.moveToElement();
    }

    /**
     * Nothing is reset here; cellRangeAddress and filter are set only by parsing.
     */
    @Override
    protected void resetFields()
    {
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

            switch (filterAttributes.indexOf(rdr.getLocalName()))
            {
                case 0:
                    // TableFilter reads the filter element through its reader constructor.
                    filter = new TableFilter(rdr);
                    break;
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
        // The start tag takes the caller's prefix and name. The address attribute follows with no
        // null check, then the filter as table:filter if one is present.
        writer.writeStartElement(pfx, name, null);

        //attributes
        writer.writeUriAttribute("table:cell-range-address", cellRangeAddress);

        //subordinates
        if (filter != null)
            filter.writeContent("table", writer, "filter");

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
        // Both delegates only return fixed identifier strings and take no part in parsing or
        // writing here.
        filterFactory = new TableFilter.FilterFactoryBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SourceCellRangeElementData.AddFilterInternal()";
            }
        };

        filterAppender = new TableFilter.FilterChildBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SourceCellRangeElementData.SetFilterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_FilterElementData)";
            }
        };
    }
}
