/*
 * Models one data pilot table element: it reads the element's attributes and children from an
 * XmlReader into fields and writes them back through an OoxmlRelationshipWriter. One NameIndex
 * serves both directions. Indices 0 to 5 name child elements by local name and 6 to 14 name
 * attributes by qualified name, so every switch in the class keys on those positions. resetFields
 * sets the defaults that writeContent compares against, and attributes still equal to their
 * default are left out on output. At most one source child is held, while data pilot fields
 * collect in a list in document order.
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

public class DataPilotTableData extends ElementBase {
    /**
     * Grand-total value that resetFields assigns and writeContent leaves out; it is whatever
     * HeaderRepeat.parseRepeat yields for "both", computed once in the static block below.
     */
    public static final int defaultGrandTotal;

    static {
        defaultGrandTotal = HeaderRepeat.parseRepeat("both");
    }

    /**
     * Order matters: each switch in this class uses a name's position here, so inserting or
     * reordering entries shifts the case numbers in addSource, readAttributes, parseContent and
     * writeContent together. Entries 0 to 5 are unprefixed child local names; 6 to 14 carry the
     * table: prefix because readAttributes first matches the qualified attribute name.
     */
    private static final NameIndex nameIndex = new NameIndex(
            "database-source-sql",
            "database-source-query",
            "database-source-table",
            "source-service",
            "source-cell-range",
            "data-pilot-field",
            "table:name",
            "table:application-data",
            "table:grand-total",
            "table:ignore-empty-rows",
            "table:identify-categories",
            "table:target-range-address",
            "table:buttons",
            "table:show-filter-button",
            "table:drill-down-on-double-click");
    private DataPilotField.SetDelegate appendFieldDelegate;
    private String targetRangeAddress;
    private String buttons;
    private boolean showFilterButton;
    private boolean drillDownOnDoubleClick;
    private String applicationData;
    /**
     * Chosen data source, paired with the element name it was created or read under; writeContent
     * picks its cast from that name, so the name and value type must match the pairings used in
     * addSource and parseContent.
     */
    private AnimationChildNode source;
    private String name;
    private int grandTotal;
    /**
     * Fields in document order; resetFields replaces it with a fresh empty list, and writeContent
     * emits the fields after the source.
     */
    private List<DataPilotField> dataPilotFields;
    private boolean ignoreEmptyRows;
    /**
     * Factory whose create method forwards to addSource, so it is bound by the same once-only rule
     * and the same accepted names.
     */
    private AnimationChildNode.NamedValueFactory addSourceDelegate;
    private boolean identifyCategories;
    private DataPilotField.AddDelegate addFieldDelegate;

    public DataPilotTableData() {
        init();
    }

    public DataPilotTableData(XmlReader cd1) {
        parseElement(cd1);
    }

    /**
     * Creates an empty source of the kind named by s and stores it. Only the five source names at
     * indices 0 to 4 are accepted; "data-pilot-field", an attribute name or an unknown string
     * throws. It also throws once source is set, whether by an earlier call or by parseContent.
     * Example: addSource("source-cell-range") returns a node named "source-cell-range" that wraps
     * a new SourceCellRangeElement.
     */
    private AnimationChildNode addSource(String s) {
        if (source != null)
            throw new com.aspose.slides.exceptions.Exception("Source already is initialized.");

        AnimationChildNode ps;
        switch (nameIndex.indexOf(s)) {
            case 0:
                ps = new AnimationChildNode("database-source-sql", new DatabaseRange());
                break;
            case 1:
                ps = new AnimationChildNode("database-source-query", new DatabaseRange2());
                break;
            case 2:
                ps = new AnimationChildNode("database-source-table", new DatabaseSourceTableElement());
                break;
            case 3:
                ps = new AnimationChildNode("source-service", new DataPilotSourceAttributes());
                break;
            case 4:
                ps = new AnimationChildNode("source-cell-range", new SourceCellRangeElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", s));
        }
        source = ps;
        return source;
    }

    /**
     * Walks every attribute of the current element, storing those it recognizes and ignoring the
     * rest. Attributes with the xmlns prefix, i.e. namespace declarations, are passed over.
     * Boolean attributes go through NameValidator.toBoolean, grand-total through
     * HeaderRepeat.parseRepeat, and the rest are kept as raw strings.
     */
    private void readAttributes(XmlReader cd1) {
        while (cd1.moveToNextAttribute()) {
            if ("xmlns".equals(cd1.getPrefix())) {
                continue;
            }
            // Cleared only by the default branch, which triggers the second lookup below; an
            // attribute unknown under both names is dropped without error.
            boolean found = true;
            switch (nameIndex.indexOf(cd1.getName())) {
                case 6:
                    name = cd1.getValue();
                    break;
                case 7:
                    applicationData = cd1.getValue();
                    break;
                case 8:
                    grandTotal = HeaderRepeat.parseRepeat(cd1.getValue());
                    break;
                case 9:
                    ignoreEmptyRows = NameValidator.toBoolean(cd1.getValue());
                    break;
                case 10:
                    identifyCategories = NameValidator.toBoolean(cd1.getValue());
                    break;
                case 11:
                    targetRangeAddress = cd1.getValue();
                    break;
                case 12:
                    buttons = cd1.getValue();
                    break;
                case 13:
                    showFilterButton = NameValidator.toBoolean(cd1.getValue());
                    break;
                case 14:
                    drillDownOnDoubleClick = NameValidator.toBoolean(cd1.getValue());
                    break;
                default:
                    found = false;
                    break;
            }
            // Retry with the name resolved by the base class when the raw name is unknown
            if (!found) {
                // Same assignments as the switch above, so adding an attribute means extending
                // both switches in step.
                switch (nameIndex.indexOf(resolveName(cd1))) {
                    case 6:
                        name = cd1.getValue();
                        break;
                    case 7:
                        applicationData = cd1.getValue();
                        break;
                    case 8:
                        grandTotal = HeaderRepeat.parseRepeat(cd1.getValue());
                        break;
                    case 9:
                        ignoreEmptyRows = NameValidator.toBoolean(cd1.getValue());
                        break;
                    case 10:
                        identifyCategories = NameValidator.toBoolean(cd1.getValue());
                        break;
                    case 11:
                        targetRangeAddress = cd1.getValue();
                        break;
                    case 12:
                        buttons = cd1.getValue();
                        break;
                    case 13:
                        showFilterButton = NameValidator.toBoolean(cd1.getValue());
                        break;
                    case 14:
                        drillDownOnDoubleClick = NameValidator.toBoolean(cd1.getValue());
                        break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element node, so parseContent can
        // test isEmptyElement and read the children.
        cd1.moveToElement();
    }

    @Override
    protected void resetFields() {
        // Defaults: grand total from "both", the empty-rows and categories flags false, and the
        // filter-button and drill-down flags true. name, applicationData, targetRangeAddress,
        // buttons and source are not assigned here.
        grandTotal = defaultGrandTotal;
        ignoreEmptyRows = false;
        identifyCategories = false;
        showFilterButton = true;
        drillDownOnDoubleClick = true;
        // Each reset swaps in a new list, dropping any fields collected before.
        dataPilotFields = new List<DataPilotField>();
    }

    @Override
    protected void parseContent(XmlReader cd1) {
        // Captured before the attributes are read, because the loop below stops at the end tag
        // bearing this same local name.
        String name = cd1.getLocalName();
        readAttributes(cd1);
        // A self-closing element has no children and no end tag to wait for, so returning here
        // keeps the loop from reading past the element.
        if (cd1.isEmptyElement()) {
            return;
        }
        // After a skip the reader already stands on the next node, so no read is needed
        boolean skipped = false;
        // Runs until the reader is exhausted or stands on the end tag named like this element.
        // Example: for <table:data-pilot-table
        // table:name="P"><table:source-cell-range/><table:data-pilot-field/></table:data-pilot-table>,
        // the loop wraps a SourceCellRangeElement as source, adds one DataPilotField, and stops at
        // the closing tag.
        while ((skipped && !cd1.isEof() || cd1.read())
                && (cd1.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(cd1.getLocalName(), name))) {
            skipped = false;
            switch (cd1.getNodeType()) {
                // Only nodes of type 1 are dispatched, by local name with the prefix ignored;
                // every other node type falls through to the next read.
                case 1:
                    switch (nameIndex.indexOf(cd1.getLocalName())) {
                        // A later source child replaces an earlier one here; unlike addSource, no
                        // error is raised.
                        case 0:
                            source = new AnimationChildNode("database-source-sql", new DatabaseRange(cd1));
                            break;
                        case 1:
                            source = new AnimationChildNode("database-source-query", new DatabaseRange2(cd1));
                            break;
                        case 2:
                            source = new AnimationChildNode("database-source-table", new DatabaseSourceTableElement(cd1));
                            break;
                        case 3:
                            source = new AnimationChildNode("source-service", new DataPilotSourceAttributes(cd1));
                            break;
                        case 4:
                            source = new AnimationChildNode("source-cell-range", new SourceCellRangeElement(cd1));
                            break;
                        case 5:
                            DataPilotField field = new DataPilotField(cd1);
                            dataPilotFields.addItem(field);
                            break;
                        // Unrecognized children, including any that match an attribute entry 6 to
                        // 14, are skipped together with their subtree instead of being stored.
                        default:
                            cd1.skip();
                            skipped = true;
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter writer, String name) {
        // Writes the start tag, then all attributes, then the source and field children, then the
        // end tag; the attributes come first because they belong to the start tag just opened.
        writer.writeStartElement(ns, name, null);
        // name and the target range address are written on every call, while application data and
        // buttons are written only when set.
        writer.writeAttribute("table:name", this.name);
        if (applicationData != null) {
            writer.writeAttribute("table:application-data", applicationData);
        }
        // Example: after grand-total="both" is read, nothing is written here because the value
        // equals defaultGrandTotal; any other parsed value goes back through
        // HeaderRepeat.formatRepeat.
        if (grandTotal != defaultGrandTotal) {
            writer.writeAttribute("table:grand-total", HeaderRepeat.formatRepeat(grandTotal));
        }
        // Flags are written only when they differ from the resetFields defaults: this flag and
        // identify-categories appear only as "true", and the filter-button and drill-down flags
        // below appear only as "false".
        if (ignoreEmptyRows) {
            writer.writeAttribute("table:ignore-empty-rows", ignoreEmptyRows ? "true" : "false");
        }
        if (identifyCategories) {
            writer.writeAttribute("table:identify-categories", identifyCategories ? "true" : "false");
        }
        writer.writeAttribute("table:target-range-address", targetRangeAddress);
        if (buttons != null) {
            writer.writeAttribute("table:buttons", buttons);
        }
        if (!showFilterButton) {
            writer.writeAttribute("table:show-filter-button", showFilterButton ? "true" : "false");
        }
        if (!drillDownOnDoubleClick) {
            writer.writeAttribute("table:drill-down-on-double-click", drillDownOnDoubleClick ? "true" : "false");
        }
        if (source != null) {
            // Each case casts getValue to the class paired with that name in addSource and
            // parseContent; a mismatched pair would fail with ClassCastException. Names outside 0
            // to 4 match no case and write nothing.
            switch (nameIndex.indexOf(source.getName())) {
                case 0:
                    ((DatabaseRange) source.getValue()).writeContent("table", writer, source.getName());
                    break;
                case 1:
                    ((DatabaseRange2) source.getValue()).writeContent("table", writer, source.getName());
                    break;
                case 2:
                    ((DatabaseSourceTableElement) source.getValue()).writeContent("table", writer, source.getName());
                    break;
                case 3:
                    ((DataPilotSourceAttributes) source.getValue()).writeContent("table", writer, source.getName());
                    break;
                case 4:
                    ((SourceCellRangeElement) source.getValue()).writeContent("table", writer, source.getName());
                    break;
            }
        }
        // Fields are written in list order under the table prefix; the finally block disposes the
        // enumerator when it implements IDisposable, even if a write throws.
        List.Enumerator<DataPilotField> enumerator = dataPilotFields.iterator();
        try {
            while (enumerator.hasNext()) {
                enumerator.next().writeContent("table", writer, "data-pilot-field");
            }
        } finally {
            if (TypeHelper.isInstance(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // Of the three delegates, only this one has a body; the other two supply only their id
        // string.
        addSourceDelegate = new AnimationChildNode.NamedValueFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotTableElementData.AddSourceInternal(System.String)";
            }

            @Override
            public AnimationChildNode create(String name) {
                return addSource(name);

            }
        };
        addFieldDelegate = new DataPilotField.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotTableElementData.AddDataPilotFieldInternal()";
            }
        };
        appendFieldDelegate = new DataPilotField.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotTableElementData.AppendDataPilotFieldInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotFieldElementData)";
            }
        };
    }

    /**
     * Abstract delegate types that DataPilotTablesData uses for its two table delegate fields.
     */
    public static abstract class AddDataPilotTableDelegate extends Delegate {
    }

    public static abstract class AppendDataPilotTableDelegate extends Delegate {
    }
}
