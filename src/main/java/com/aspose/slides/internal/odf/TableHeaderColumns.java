/*
 * Holds the table-column children of a header-columns element. Parsing keeps each table-column
 * child in order and skips anything else, and writing emits the kept columns inside a start and
 * end tag named by the caller.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TableHeaderColumns extends ElementBase
{
    public TableHeaderColumns()
    {
        init();
    }

    public TableHeaderColumns(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * A single-entry index, so only "table-column" looks up to 0.
     */
    private static final NameIndex columnElementName = new NameIndex("table-column");

    private List<TableColumnElement> columns;

    /**
     * The element's attributes are not read; parseContent calls this before checking for an empty
     * element.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    @Override
    protected void resetFields()
    {
        columns = new List<TableColumnElement>();
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String parentName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean atEnd = false;

        // Same loop as in TableElement: after skip() the reader is already on the next node, so
        // that node is examined without another read unless it is an end tag.
        while (((atEnd && !reader.isEndElement()) || reader.read()) &&
                (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getName(), parentName)))
        {
            // only a skipped element lets the next pass go on without reading
            atEnd = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;

            // Matches by local name only, so a table-column with any prefix is kept.
            if (0/*table-column*/ == columnElementName.indexOf(reader.getLocalName()))
            {
                columns.addItem(new TableColumnElement(reader));
            }
            else
            {
                // Any other child is dropped along with its subtree.
                reader.skip();
                atEnd = true;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        List.Enumerator<TableColumnElement> enumerator = columns.iterator();
        try
        {
            // Each column is written as table:table-column, whatever prefix it was read with.
            while (enumerator.hasNext())
                enumerator.next().writeContent("table", writer, "table-column");
        }
        finally
        {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
                enumerator.dispose();
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    private TableColumnElement.TableColumnAddDelegate addColumnDelegate;
    private TableColumnElement.TableColumnAppendDelegate appendColumnDelegate;

    /**
     * Both delegates only report fixed identifier strings; neither adds columns itself.
     */
    @Override
    protected void initDelegates()
    {
        addColumnDelegate = new TableColumnElement.TableColumnAddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableHeaderColumnsElementData.AddTableColumnInternal()";
            }
        };
        appendColumnDelegate = new TableColumnElement.TableColumnAppendDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableHeaderColumnsElementData.AppendTableColumnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableColumnElementData)";
            }
        };
    }
}
