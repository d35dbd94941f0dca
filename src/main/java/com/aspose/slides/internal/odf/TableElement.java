/*
 * Models one ODF table element: it reads the element's table: attributes and child elements from
 * an XmlReader, keeps them, and writes them back through an OoxmlRelationshipWriter. All name
 * lookups go through the shared elementNames index. Its positions 0–13 are child local names and
 * 14–27 are qualified attribute names, and every switch in the class uses those positions as case
 * labels. Single children (source, DDE source, scenario, forms, shapes) each have one field, while
 * column-side and row-side children are kept in two ordered lists of named wrappers. Those two
 * lists come from resetFields and must exist before parsing or the create helpers run.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TableElement extends ElementBase
{
    public abstract static class AddElementDelegate extends Delegate
    {
    }

    public abstract static class SetElementDelegate extends Delegate
    {
    }

    public abstract static class GetElementDelegate extends Delegate
    {
    }

    /**
     * Case labels throughout the class are positions in this list. Inserting, removing or
     * reordering an entry shifts the numbers that createRowElement, createColumnElement,
     * readAttributes, parseContent and writeContent switch on. For example, "table-row" sits at
     * position 11 and "table:name" at 14.
     */
    private static final NameIndex elementNames = new NameIndex(
            "table-source",
            "dde-source",
            "scenario",
            "forms",
            "shapes",
            "table-column-group",
            "table-columns",
            "table-column",
            "table-header-columns",
            "table-row-group",
            "table-rows",
            "table-row",
            "table-header-rows",
            "soft-page-break",
            "table:name",
            "table:style-name",
            "table:template-name",
            "table:use-first-row-styles",
            "table:use-last-row-styles",
            "table:use-first-column-styles",
            "table:use-last-column-styles",
            "table:use-banding-rows-styles",
            "table:use-banding-columns-styles",
            "table:protected",
            "table:protection-key",
            "table:print",
            "table:print-ranges",
            "table:is-sub-table");

    /**
     * Creates an element that is filled later rather than read from XML, going through init()
     * instead of parseElement.
     */
    public TableElement()
    {
        init();
    }

    /**
     * Reads the element at the reader's current position through parseElement; this class handles
     * attributes and children in parseContent.
     */
    public TableElement(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Single optional children; each stays null until a matching child is parsed, and writeContent
     * skips the null ones.
     */
    private TableSource tableSource;
    private OdfDdeSource ddeSource;
    private TableScenario scenario;
    private FormsElementData forms;
    private ShapesElement shapes;
    /**
     * Column-side children (column groups, column lists, columns, header columns) in document
     * order, each paired with its element name so writeContent can choose the cast; resetFields
     * creates the list.
     */
    private List<AnimationChildNode> columnElements;
    /**
     * Row-side children (row groups, row lists, rows, header rows, soft page breaks) in document
     * order, wrapped the same way as the column list.
     */
    private List<AnimationChildNode> rowElements;
    private String tableName;
    private String styleName;
    private String templateName;
    private boolean useFirstRowStyles;
    private boolean useLastRowStyles;
    private boolean useFirstColumnStyles;
    private boolean useLastColumnStyles;
    private boolean useBandingRowsStyles;
    private boolean useBandingColumnsStyles;
    private boolean isProtected;
    /**
     * Stored and written back verbatim; nothing here checks or decodes it.
     */
    private String protectionKey;
    /**
     * Defaults to true in resetFields, unlike the other flags, and writeContent emits table:print
     * only when it is false.
     */
    private boolean printEnabled;
    private String printRanges;
    private boolean isSubTable;

    /**
     * Creates an empty row-side child for the given element name, appends it to rowElements and
     * returns it; addRowsDelegate routes its create calls here. Example: "table-row" looks up to
     * 11, so a new TableRow is wrapped as "table-row" and added. "table-column" looks up to 7,
     * which is not a row case, so the default throws "Wrong element: table-column". rowElements
     * must already exist, which resetFields provides.
     */
    private AnimationChildNode createRowElement(String name)
    {
        AnimationChildNode child;
        switch (elementNames.indexOf(name))
        {
            case 9: //table-row-group
                child = new AnimationChildNode("table-row-group", new TableRowGroup());
                break;
            case 10: //table-rows
                child = new AnimationChildNode("table-rows", new TableRows());
                break;
            case 11: //table-row
                child = new AnimationChildNode("table-row", new TableRow());
                break;
            case 12: //table-header-rows
                child = new AnimationChildNode("table-header-rows", new TableHeaderRows());
                break;
            case 13: //soft-page-break
                child = new AnimationChildNode("soft-page-break", new EmptyElement3());
                break;
            default:
                // Names outside positions 9–13, including attribute names and unknown names, end
                // here without changing rowElements.
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }
        rowElements.addItem(child);
        return child;
    }

    /**
     * Column counterpart of createRowElement, accepting positions 5–8 and reached through
     * addColumnsDelegate. Example: "table-header-columns" gives 8, so an empty TableHeaderColumns
     * is appended to columnElements and returned; "table-row" gives 11 and throws.
     */
    private AnimationChildNode createColumnElement(String name)
    {
        AnimationChildNode child;
        switch (elementNames.indexOf(name))
        {
            case 5: //table-column-group
                child = new AnimationChildNode("table-column-group", new TableColumnGroupElement());
                break;
            case 6: //table-columns
                child = new AnimationChildNode("table-columns", new TableColumnsElement());
                break;
            case 7: //table-column
                child = new AnimationChildNode("table-column", new TableColumnElement());
                break;
            case 8: //table-header-columns
                child = new AnimationChildNode("table-header-columns", new TableHeaderColumns());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }
        columnElements.addItem(child);
        return child;
    }

    /**
     * Copies each recognised table: attribute into its field, converting flag values with
     * NameValidator.toBoolean and keeping string values as given. Attributes not in the list are
     * ignored, so a field keeps its earlier value when its attribute is absent.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations such as xmlns:table are not data for this element and are
            // passed over before any lookup.
            if ("xmlns".equals(reader.getAttributePrefix()))
                continue;

            // Records whether the raw attribute name hit a case, which decides whether the second
            // lookup below runs.
            boolean used = true;
            // The raw name includes its prefix, so this matches only attributes written exactly as
            // "table:…"; for example, "table:protected" gives 23.
            switch (elementNames.indexOf(reader.getAttributeName()))
            {
                case 14: //table:name
                    tableName = reader.getAttributeValue();
                    break;
                case 15: //table:style-name
                    styleName = reader.getAttributeValue();
                    break;
                case 16: //table:template-name
                    templateName = reader.getAttributeValue();
                    break;
                case 17: //table:use-first-row-styles
                    useFirstRowStyles = NameValidator.toBoolean(reader.getAttributeValue());
                    break;
                case 18: //table:use-last-row-styles
                    useLastRowStyles = NameValidator.toBoolean(reader.getAttributeValue());
                    break;
                case 19: //table:use-first-column-styles
                    useFirstColumnStyles = NameValidator.toBoolean(reader.getAttributeValue());
                    break;
                case 20: //table:use-last-column-styles
                    useLastColumnStyles = NameValidator.toBoolean(reader.getAttributeValue());
                    break;
                case 21: //table:use-banding-rows-styles
                    useBandingRowsStyles = NameValidator.toBoolean(reader.getAttributeValue());
                    break;
                case 22: //table:use-banding-columns-styles
                    useBandingColumnsStyles = NameValidator.toBoolean(reader.getAttributeValue());
                    break;
                case 23: //table:protected
                    isProtected = NameValidator.toBoolean(reader.getAttributeValue());
                    break;
                case 24: //table:protection-key
                    protectionKey = reader.getAttributeValue();
                    break;
                case 25: //table:print
                    printEnabled = NameValidator.toBoolean(reader.getAttributeValue());
                    break;
                case 26: //table:print-ranges
                    printRanges = reader.getAttributeValue();
                    break;
                case 27: //table:is-sub-table
                    isSubTable = NameValidator.toBoolean(reader.getAttributeValue());
                    break;
                default:
                    used = false;
                    break;
            }
            // When the raw name misses, the lookup is retried with the name resolveName returns
            // for the current attribute. The cases repeat the first switch, and a second miss is
            // ignored because there is no default.
            if (!used)
            {
                switch (elementNames.indexOf(resolveName(reader)))
                {
                    case 14: //table:name
                        tableName = reader.getAttributeValue();
                        break;
                    case 15: //table:style-name
                        styleName = reader.getAttributeValue();
                        break;
                    case 16: //table:template-name
                        templateName = reader.getAttributeValue();
                        break;
                    case 17: //table:use-first-row-styles
                        useFirstRowStyles = NameValidator.toBoolean(reader.getAttributeValue());
                        break;
                    case 18: //table:use-last-row-styles
                        useLastRowStyles = NameValidator.toBoolean(reader.getAttributeValue());
                        break;
                    case 19: //table:use-first-column-styles
                        useFirstColumnStyles = NameValidator.toBoolean(reader.getAttributeValue());
                        break;
                    case 20: //table:use-last-column-styles
                        useLastColumnStyles = NameValidator.toBoolean(reader.getAttributeValue());
                        break;
                    case 21: //table:use-banding-rows-styles
                        useBandingRowsStyles = NameValidator.toBoolean(reader.getAttributeValue());
                        break;
                    case 22: //table:use-banding-columns-styles
                        useBandingColumnsStyles = NameValidator.toBoolean(reader.getAttributeValue());
                        break;
                    case 23: //table:protected
                        isProtected = NameValidator.toBoolean(reader.getAttributeValue());
                        break;
                    case 24: //table:protection-key
                        protectionKey = reader.getAttributeValue();
                        break;
                    case 25: //table:print
                        printEnabled = NameValidator.toBoolean(reader.getAttributeValue());
                        break;
                    case 26: //table:print-ranges
                        printRanges = reader.getAttributeValue();
                        break;
                    case 27: //table:is-sub-table
                        isSubTable = NameValidator.toBoolean(reader.getAttributeValue());
                        break;
                }
            }
        }
        // Moves the reader back from the last attribute to the element node, so parseContent's
        // isEmptyElement check and read loop start from the element.
        reader.moveToElement();
    }

    public final boolean getUseFirstRowStyles()
    {
        return useFirstRowStyles;
    }

    public final boolean getUseLastRowStyles()
    {
        return useLastRowStyles;
    }

    public final boolean getUseFirstColumnStyles()
    {
        return useFirstColumnStyles;
    }

    /**
     * Puts every flag at its default and creates fresh, empty column and row lists; string and
     * single-child fields are not touched here. printEnabled defaults to true and the other flags
     * to false, matching the values writeContent leaves out.
     */
    @Override
    protected void resetFields()
    {
        useFirstRowStyles = false;
        useLastRowStyles = false;
        useFirstColumnStyles = false;
        useLastColumnStyles = false;
        useBandingRowsStyles = false;
        useBandingColumnsStyles = false;
        isProtected = false;
        printEnabled = true;
        isSubTable = false;
        columnElements = new List<AnimationChildNode>();
        rowElements = new List<AnimationChildNode>();
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // The element's qualified name is saved before attributes are read, because the loop ends
        // at the end tag carrying this same name.
        String parentName = reader.getName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag to look for, so parsing stops
        // after its attributes.
        if (reader.isEmptyElement())
            return;
        boolean atEnd = false;

        // Each pass reads the next node unless atEnd is set and the current node is not an end
        // tag. The loop stops at the end tag named parentName or when read() returns false. After
        // reader.skip() the reader already sits on the node following the skipped subtree, so that
        // node is tested without another read.
        while (((atEnd && !reader.isEndElement()) || reader.read()) &&
                (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getName(), parentName)))
        {
            // only a skipped element lets the next pass go on without reading
            atEnd = false;
            // Text, whitespace, comments and nested end tags are passed over; only start tags are
            // dispatched.
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;

            AnimationChildNode child;
            // Children are matched by local name, so their prefix is not checked. A second
            // table-source, dde-source, scenario, forms or shapes replaces the first, while column
            // and row children accumulate in order.
            switch (elementNames.indexOf(reader.getLocalName()))
            {
                case 0: //table-source
                    tableSource = new TableSource(reader);
                    break;
                case 1: //dde-source
                    ddeSource = new OdfDdeSource(reader);
                    break;
                case 2: //scenario
                    scenario = new TableScenario(reader);
                    break;
                case 3: //forms
                    forms = new FormsElementData(reader);
                    break;
                case 4: //shapes
                    shapes = new ShapesElement(reader);
                    break;
                case 5: //table-column-group
                    child = new AnimationChildNode("table-column-group", new TableColumnGroupElement(reader));
                    columnElements.addItem(child);
                    break;
                case 6: //table-columns
                    child = new AnimationChildNode("table-columns", new TableColumnsElement(reader));
                    columnElements.addItem(child);
                    break;
                case 7: //table-column
                    child = new AnimationChildNode("table-column", new TableColumnElement(reader));
                    columnElements.addItem(child);
                    break;
                case 8: //table-header-columns
                    child = new AnimationChildNode("table-header-columns", new TableHeaderColumns(reader));
                    columnElements.addItem(child);
                    break;
                case 9: //table-row-group
                    child = new AnimationChildNode("table-row-group", new TableRowGroup(reader));
                    rowElements.addItem(child);
                    break;
                case 10: //table-rows
                    child = new AnimationChildNode("table-rows", new TableRows(reader));
                    rowElements.addItem(child);
                    break;
                case 11: //table-row
                    child = new AnimationChildNode("table-row", new TableRow(reader));
                    rowElements.addItem(child);
                    break;
                case 12: //table-header-rows
                    child = new AnimationChildNode("table-header-rows", new TableHeaderRows(reader));
                    rowElements.addItem(child);
                    break;
                case 13: //soft-page-break
                    child = new AnimationChildNode("soft-page-break", new EmptyElement3(reader));
                    rowElements.addItem(child);
                    break;
                default:
                    // Unknown children are discarded together with their whole subtree and are not
                    // written back.
                    reader.skip();
                    atEnd = true;
                    break;
            }
        }
    }

    public final void setTableName(String tableName)
    {
        this.tableName = tableName;
    }

    /**
     * Writes the start tag with the caller's prefix and name, then the attributes, then children
     * in a fixed order: table-source, dde-source, scenario, forms, shapes, all column-side
     * children, all row-side children. The output order can therefore differ from the input, for
     * example when shapes came after the rows in the source.
     */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // table:name is written without a null check, unlike every other attribute below.
        writer.writeUriAttribute("table:name", tableName);
        if (styleName != null)
            writer.writeUriAttribute("table:style-name", styleName);
        if (templateName != null)
            writer.writeUriAttribute("table:template-name", templateName);
        // Each flag is written only when it differs from its resetFields default, so a set flag
        // comes out as "true" and a cleared one is omitted; for example, isProtected true produces
        // table:protected="true".
        if (useFirstRowStyles != false)
            writer.writeUriAttribute("table:use-first-row-styles", useFirstRowStyles ? "true" : "false");
        if (useLastRowStyles != false)
            writer.writeUriAttribute("table:use-last-row-styles", useLastRowStyles ? "true" : "false");
        if (useFirstColumnStyles != false)
            writer.writeUriAttribute("table:use-first-column-styles", useFirstColumnStyles ? "true" : "false");
        if (useLastColumnStyles != false)
            writer.writeUriAttribute("table:use-last-column-styles", useLastColumnStyles ? "true" : "false");
        if (useBandingRowsStyles != false)
            writer.writeUriAttribute("table:use-banding-rows-styles", useBandingRowsStyles ? "true" : "false");
        if (useBandingColumnsStyles != false)
            writer.writeUriAttribute("table:use-banding-columns-styles", useBandingColumnsStyles ? "true" : "false");
        if (isProtected != false)
            writer.writeUriAttribute("table:protected", isProtected ? "true" : "false");
        if (protectionKey != null)
            writer.writeUriAttribute("table:protection-key", protectionKey);
        // Because printEnabled defaults to true, the test is inverted and only false is emitted,
        // as table:print="false".
        if (printEnabled != true)
            writer.writeUriAttribute("table:print", printEnabled ? "true" : "false");
        if (printRanges != null)
            writer.writeUriAttribute("table:print-ranges", printRanges);
        if (isSubTable != false)
            writer.writeUriAttribute("table:is-sub-table", isSubTable ? "true" : "false");

        if (tableSource != null)
            tableSource.writeContent("table", writer, "table-source");
        // dde-source and forms are written with the office prefix; the other single children use
        // table.
        if (ddeSource != null)
            ddeSource.writeContent("office", writer, "dde-source");
        if (scenario != null)
            scenario.writeContent("table", writer, "scenario");
        if (forms != null)
            forms.writeContent("office", writer, "forms");
        if (shapes != null)
            shapes.writeContent("table", writer, "shapes");

        // Column children are written in the order they were parsed or created. Each wrapper's
        // name selects the cast, so a wrapper whose value type did not match its name would throw
        // ClassCastException, and names outside 5–8 fall through unwritten.
        List.Enumerator<AnimationChildNode> columnEnumerator = columnElements.iterator();
        try
        {
            while (columnEnumerator.hasNext())
            {
                AnimationChildNode child = columnEnumerator.next();
                switch (elementNames.indexOf(child.getName()))
                {
                    case 5: //table-column-group
                        ((TableColumnGroupElement) child.getValue()).writeContent("table", writer, child.getName());
                        break;
                    case 6: //table-columns
                        ((TableColumnsElement) child.getValue()).writeContent("table", writer, child.getName());
                        break;
                    case 7: //table-column
                        ((TableColumnElement) child.getValue()).writeContent("table", writer, child.getName());
                        break;
                    case 8: //table-header-columns
                        ((TableHeaderColumns) child.getValue()).writeContent("table", writer, child.getName());
                        break;
                }
            }
        }
        finally
        {
            // The enumerator is disposed in finally, so it is released even if a child's write
            // throws.
            if (TypeHelper.isInstanceOf(columnEnumerator, IDisposable.class))
                columnEnumerator.dispose();
        }

        // Row children come after all column children and use positions 9–13; soft-page-break is
        // written with the text prefix rather than table.
        List.Enumerator<AnimationChildNode> rowEnumerator = rowElements.iterator();
        try
        {
            while (rowEnumerator.hasNext())
            {
                AnimationChildNode child = rowEnumerator.next();
                switch (elementNames.indexOf(child.getName()))
                {
                    case 9: //table-row-group
                        ((TableRowGroup) child.getValue()).writeContent("table", writer, child.getName());
                        break;
                    case 10: //table-rows
                        ((TableRows) child.getValue()).writeContent("table", writer, child.getName());
                        break;
                    case 11: //table-row
                        ((TableRow) child.getValue()).writeContent("table", writer, child.getName());
                        break;
                    case 12: //table-header-rows
                        ((TableHeaderRows) child.getValue()).writeContent("table", writer, child.getName());
                        break;
                    case 13: //soft-page-break
                        ((EmptyElement3) child.getValue()).writeContent("text", writer, child.getName());
                        break;
                }
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(rowEnumerator, IDisposable.class))
                rowEnumerator.dispose();
        }

        // Closes the start tag opened at the top of this method, after all attributes and
        // children.
        writer.writeEndElement();
    }

    public final boolean getUseLastColumnStyles()
    {
        return useLastColumnStyles;
    }

    @Override
    protected void onConstructed()
    {
    }

    public final boolean getUseBandingRowsStyles()
    {
        return useBandingRowsStyles;
    }

    private TableSource.ElementFactory addTableSourceDelegate;
    private TableSource.ElementSetter setTableSourceDelegate;
    private OdfDdeSource.OdfAdderDelegate addDdeSourceDelegate;
    private OdfDdeSource.OdfSetterDelegate setDdeSourceDelegate;
    private TableScenario.ChildAttributes addScenarioDelegate;
    private TableScenario.ChildElements setScenarioDelegate;
    private FormsElementData.FormsFactoryBase addFormsDelegate;
    private FormsElementData.FormsContext setFormsDelegate;
    private ShapesElement.ShapeAdder addShapesDelegate;
    private ShapesElement.ShapeAppender setShapesDelegate;
    private AnimationChildNode.NamedValueFactory addColumnsDelegate;
    private AnimationChildNode.NamedValueFactory addRowsDelegate;

    /**
     * Creates one delegate object per field, each reporting a fixed identifier string through
     * getDelegateId. Only addColumnsDelegate and addRowsDelegate override create. They forward to
     * createColumnElement and createRowElement, so outside code can append new empty children by
     * element name.
     */
    @Override
    protected void initDelegates()
    {
        addTableSourceDelegate = new TableSource.ElementFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.AddTableSourceInternal()";
            }
        };
        setTableSourceDelegate = new TableSource.ElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.SetTableSourceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableSourceElementData)";
            }
        };
        addDdeSourceDelegate = new OdfDdeSource.OdfAdderDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.AddDdeSourceInternal()";
            }
        };
        setDdeSourceDelegate = new OdfDdeSource.OdfSetterDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.SetDdeSourceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DdeSourceElementData)";
            }
        };
        addScenarioDelegate = new TableScenario.ChildAttributes()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.AddScenarioInternal()";
            }
        };
        setScenarioDelegate = new TableScenario.ChildElements()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.SetScenarioInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ScenarioElementData)";
            }
        };
        addFormsDelegate = new FormsElementData.FormsFactoryBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.AddFormsInternal()";
            }
        };
        setFormsDelegate = new FormsElementData.FormsContext()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.SetFormsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_FormsElementData)";
            }
        };
        addShapesDelegate = new ShapesElement.ShapeAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.AddShapesInternal()";
            }
        };
        setShapesDelegate = new ShapesElement.ShapeAppender()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.SetShapesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ShapesElementData)";
            }
        };
        // The anonymous class calls the enclosing instance's method, so create appends to this
        // element's own columnElements.
        addColumnsDelegate = new AnimationChildNode.NamedValueFactory()
        {
            @Override
            public AnimationChildNode create(String name)
            {
                return createColumnElement(name);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.AddColumnsAndGroupsInternal(System.String)";
            }
        };
        // Likewise, create here appends to this element's rowElements and throws for names that
        // are not row-side.
        addRowsDelegate = new AnimationChildNode.NamedValueFactory()
        {
            @Override
            public AnimationChildNode create(String name)
            {
                return createRowElement(name);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.AddRowsAndGroupsInternal(System.String)";
            }
        };
    }

    /**
     * Returns the column factory; the field is null until initDelegates assigns it.
     */
    public final AnimationChildNode.NamedValueFactory getAddColumnsDelegate()
    {
        return addColumnsDelegate;
    }

    public final boolean getUseBandingColumnsStyles()
    {
        return useBandingColumnsStyles;
    }

    public final AnimationChildNode.NamedValueFactory getAddRowsDelegate()
    {
        return addRowsDelegate;
    }

    /**
     * Returns the column-side wrappers as an array in list order, empty when no column children
     * were read or created.
     */
    public final AnimationChildNode[] getColumnElements()
    {
        return columnElements.toArray(new AnimationChildNode[0]);
    }

    public final String getTemplateName()
    {
        return templateName;
    }

    /**
     * Returns the row-side wrappers as an array in list order, with soft page breaks kept in place
     * among the rows.
     */
    public final AnimationChildNode[] getRowElements()
    {
        return rowElements.toArray(new AnimationChildNode[0]);
    }
}
