/*
 * Holds a table template element: two string attributes, table:name and text:style-name, plus up
 * to nine style-name children for the first and last rows and columns, the body, and the even and
 * odd rows and columns. parseContent reads the attributes, builds each recognised child by passing
 * the reader to that child's constructor, and skips anything else. writeContent writes the
 * attributes and then the children in a fixed order, whatever order they were read in.
 * onConstructed supplies the empty even/odd objects that writeContent needs, and initDelegates
 * creates factory objects, one of which routes to createBody.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TableTemplate extends ElementBase
{
    /**
     * Indices 0 to 8 are child element local names, used by parseContent and createBody; 9 and 10
     * are qualified attribute names, used only by readAttributes. Child lookup uses local names
     * and attribute lookup uses qualified names, so an attribute written as plain "first-row"
     * finds index 0 but falls to the ignored default case in readAttributes.
     */
    private static final NameIndex tableAttributeNames = new NameIndex("first-row", "last-row", "first-column",
                                                                       "last-column", "body", "even-rows", "odd-rows",
                                                                       "even-columns", "odd-columns", "table:name",
                                                                       "text:style-name");
    /**
     * The delegate fields in this block are assigned only in initDelegates, and each reports an
     * identifier string through getDelegateId.
     */
    private TableStyleElement2.SetDelegate lastRowSetDelegate;
    private CellStyleNames evenRows;
    private RowStyleNames oddRows;
    private StyleNameSet.StyleNameSetFactory firstColumnAddDelegate;
    private TableStyleNames evenColumns;
    private StyleNameSet.StyleNameSetBase firstColumnSetDelegate;
    private CellStyleNames2.ChildAttributes lastColumnAddDelegate;
    private String tableName;
    private ColumnStyleNames oddColumns;
    private CellStyleNames2.ChildElements lastColumnSetDelegate;
    private AnimationChildNode.NamedValueFactory tableTemplateAddDelegate;
    private StyleNameSetAlt firstRow;
    /**
     * Wraps the body's style-name attributes in a node named "body"; writeContent checks that name
     * before casting the node's value.
     */
    private AnimationChildNode body;
    private String styleName;
    private TableStyleElement2 lastRow;
    private StyleNameSetAlt.StyleNameSetAltFactory firstRowAddDelegate;
    private StyleNameSet firstColumn;
    private StyleNameSetAlt.StyleNameSetAltBase firstRowSetDelegate;
    private CellStyleNames2 lastColumn;
    private TableStyleElement2.AddDelegate lastRowAddDelegate;

    public TableTemplate()
    {
        init();
    }

    public TableTemplate(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Creates the body node on request from tableTemplateAddDelegate, and may succeed only once
     * per instance: a second call, or any call after parseContent has set body, throws. Only the
     * name "body" (index 4) is accepted; for example, "first-row" gives index 0 and throws "Wrong
     * element: first-row". The new node holds empty StyleNameAttributes and is also stored in
     * body.
     */
    private AnimationChildNode createBody(String name)
    {
        if (body != null)
            throw new Exception("TableTemplate already is initialized.");
        int attributeIndex = tableAttributeNames.indexOf(name);
        switch (attributeIndex)
        {
            case 4:
                return body = new AnimationChildNode("body", new StyleNameAttributes());
            default:
                throw new Exception(StringUtil.concat("Wrong element: ", name));
        }
    }

    /**
     * Stores table:name and text:style-name (indices 9 and 10) and ignores every other attribute,
     * including the child element names that share the index. The reader is returned to the
     * element afterwards so parseContent can carry on from it.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean attributeParsed = true;
            int attributeIndex = tableAttributeNames.indexOf(reader.getName());
            switch (attributeIndex)
            {
                case 9:
                    this.tableName = reader.getValue();
                    break;
                case 10:
                    styleName = reader.getValue();
                    break;
                default:
                    attributeParsed = false;
                    break;
            }
            if (attributeParsed)
                continue;
            // If the literal name missed, the name from resolveName gets a second chance at cases
            // 9 and 10. Anything still unmatched is ignored.
            String attributeName = resolveName(reader);
            attributeIndex = tableAttributeNames.indexOf(attributeName);
            switch (attributeIndex)
            {
                case 9:
                    this.tableName = reader.getValue();
                    break;
                case 10:
                    styleName = reader.getValue();
                    break;
                default:
                    break;
            }
        }
        reader.moveToElement();
    }

    public final TableStyleElement2 getLastRow()
    {
        return lastRow;
    }

    public final StyleNameSet getFirstColumn()
    {
        return firstColumn;
    }

    public final CellStyleNames2 getLastColumn()
    {
        return lastColumn;
    }

    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // set after skipping an unknown element, which already moves the reader to the next node
        boolean skipped = false;
        String tagName = reader.getLocalName();
        readAttributes(reader);
        // An empty element keeps only its attributes, and the even/odd objects stay as
        // onConstructed made them.
        if (reader.isEmptyElement())
            return;
        // After reader.skip() the reader is already on the next node, so read() is bypassed for
        // that turn to avoid losing the node; the isEOF test stops the loop at the end of input.
        while ((skipped && !reader.isEOF()) || reader.read())
        {
            skipped = false;
            if (reader.getNodeType() == XmlNodeKind.EndElement)
            {
                if (StringUtil.areEqual(reader.getLocalName(), tagName))
                    break;
                continue;
            }

            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;

            // Each recognised child is built by a constructor that takes the reader. A repeated
            // child replaces the earlier object, so the last occurrence wins. body is assigned
            // directly here, so createBody's once-only check does not apply during parsing.
            int subElementIndex = tableAttributeNames.indexOf(reader.getLocalName());
            switch (subElementIndex)
            {
                case 0:
                    firstRow = new StyleNameSetAlt(reader);
                    break;
                case 1:
                    lastRow = new TableStyleElement2(reader);
                    break;
                case 2:
                    firstColumn = new StyleNameSet(reader);
                    break;
                case 3:
                    lastColumn = new CellStyleNames2(reader);
                    break;
                case 4:
                    body = new AnimationChildNode("body", new StyleNameAttributes(reader));
                    break;
                case 5:
                    evenRows = new CellStyleNames(reader);
                    break;
                case 6:
                    oddRows = new RowStyleNames(reader);
                    break;
                case 7:
                    evenColumns = new TableStyleNames(reader);
                    break;
                case 8:
                    oddColumns = new ColumnStyleNames(reader);
                    break;
                // Unrecognised children are skipped along with their whole subtree.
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
        writer.writeStartElement(ns, tagName, null);
        // tableName is required, and the assertion checks this precondition before the name is
        // written as the table:name attribute.
        Debug.assertTrue(tableName != null, "Required property \"Table_Name\" is uninitialized.");
        writer.writeUriAttribute("table:name", tableName);
        // text:style-name is optional and is written only when it is non-null.
        String tmp;
        if ((tmp = styleName) != null)
        {
            writer.writeUriAttribute("text:style-name", tmp);
        }
        // The four edge children are optional; each is written only when present, under the table
        // prefix and its own fixed element name.
        StyleNameSetAlt subElement = firstRow;
        if ( subElement != null)
            subElement.writeContent("table", writer, "first-row");
        TableStyleElement2 subElement2 = lastRow;
        if ( subElement2 != null)
            subElement2.writeContent("table", writer, "last-row");
        StyleNameSet subElement3 = firstColumn;
        if ( subElement3 != null)
            subElement3.writeContent("table", writer, "first-column");
        CellStyleNames2 subElement4 = lastColumn;
        if ( subElement4 != null)
            subElement4.writeContent("table", writer, "last-column");
        // body is written only when its node name maps to index 4, which guards the cast of its
        // value to StyleNameAttributes.
        if (body != null && tableAttributeNames.indexOf(body.getName()) == 4)
        {
            ((StyleNameAttributes) body.getValue()).writeContent("table", writer, body.getName());
        }
        // The even/odd children are written without a null check, so they must be non-null here.
        // onConstructed creates empty ones, and parseContent replaces them when the input contains
        // them.
        evenRows.writeContent("table", writer, "even-rows");
        oddRows.writeContent("table", writer, "odd-rows");
        evenColumns.writeContent("table", writer, "even-columns");
        oddColumns.writeContent("table", writer, "odd-columns");
        writer.writeEndElement();
    }

    public final CellStyleNames getEvenRows()
    {
        return evenRows;
    }

    /**
     * Supplies empty defaults for the four even/odd children, so a template that never read them
     * still has objects to write.
     */
    @Override
    protected void onConstructed()
    {
        evenRows = new CellStyleNames();
        oddRows = new RowStyleNames();
        evenColumns = new TableStyleNames();
        oddColumns = new ColumnStyleNames();
    }

    public final RowStyleNames getOddRows()
    {
        return oddRows;
    }

    public final TableStyleNames getEvenColumns()
    {
        return evenColumns;
    }

    public final ColumnStyleNames getOddColumns()
    {
        return oddColumns;
    }

    public final StyleNameSetAlt getFirstRow()
    {
        return firstRow;
    }

    public final AnimationChildNode getBody()
    {
        return body;
    }

    /**
     * Builds the factory objects, each reporting an identifier string from getDelegateId. The add
     * and set objects for the first and last rows and columns override only that method.
     */
    @Override
    protected void initDelegates()
    {
        firstRowAddDelegate = new StyleNameSetAlt.StyleNameSetAltFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableTemplateElementData.AddFirstRowInternal()";
            }
        };

        firstRowSetDelegate = new StyleNameSetAlt.StyleNameSetAltBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableTemplateElementData.SetFirstRowInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_FirstRowElementData)";
            }
        };

        lastRowAddDelegate = new TableStyleElement2.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableTemplateElementData.AddLastRowInternal()";
            }
        };

        lastRowSetDelegate = new TableStyleElement2.SetDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableTemplateElementData.SetLastRowInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_LastRowElementData)";
            }
        };

        firstColumnAddDelegate = new StyleNameSet.StyleNameSetFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableTemplateElementData.AddFirstColumnInternal()";
            }
        };

        firstColumnSetDelegate = new StyleNameSet.StyleNameSetBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableTemplateElementData.SetFirstColumnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_FirstColumnElementData)";
            }
        };

        lastColumnAddDelegate = new CellStyleNames2.ChildAttributes()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableTemplateElementData.AddLastColumnInternal()";
            }
        };

        lastColumnSetDelegate = new CellStyleNames2.ChildElements()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableTemplateElementData.SetLastColumnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_LastColumnElementData)";
            }
        };

        // create(name) goes to createBody, so nodes made through this factory are held to the
        // body-only and once-only checks.
        tableTemplateAddDelegate = new AnimationChildNode.NamedValueFactory()
        {
            @Override
            public com.aspose.slides.internal.odf.AnimationChildNode create(String name)
            {
                return createBody(name);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableTemplateElementData.AddTableTemplateInternal(System.String)";
            }
        };
    }

    public final String getTableName()
    {
        return tableName;
    }

    public final String getStyleName()
    {
        return styleName;
    }
}
