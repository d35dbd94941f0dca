/*
 * Models a database range element: it reads attributes and children from an XmlReader into fields
 * and writes them back through an OoxmlRelationshipWriter. A NameIndex drives every switch:
 * indices 0 to 2 name the three database source kinds, 3 to 5 the filter, sort and subtotal-rules
 * children, and 6 to 15 the table: attributes. At most one source, filter, sort and subtotal-rules
 * object is held, each replaced by a later child of the same name. resetFields supplies the
 * defaults that decide which boolean attributes writeContent emits. Output order is attributes,
 * source, filter, sort, then subtotal rules.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DatabaseRangeData extends ElementBase {
    /**
     * Positions are the case numbers used across the class, so entries must not be reordered
     * without updating every switch; entries 0 to 5 are unprefixed child local names, 6 to 15
     * qualified attribute names.
     */
    private static final NameIndex nameIndex = new NameIndex(
            "database-source-sql",
            "database-source-query",
            "database-source-table",
            "filter",
            "sort",
            "subtotal-rules",
            "table:name",
            "table:is-selection",
            "table:on-update-keep-styles",
            "table:on-update-keep-size",
            "table:has-persistent-data",
            "table:orientation",
            "table:contains-header",
            "table:display-filter-buttons",
            "table:target-range-address",
            "table:refresh-delay");
    /**
     * Factory whose create method forwards to addDatabaseSource, so it accepts only the three
     * database source names.
     */
    private AnimationChildNode.NamedValueFactory addSourceDelegate;
    private boolean containsHeader;
    private boolean displayFilterButtons;
    private TableFilter.FilterFactoryBase addFilterDelegate;
    private String targetRangeAddress;
    private TableFilter.FilterChildBase setFilterDelegate;
    private SortElement.AddSortDelegate addSortDelegate;
    private String name;
    private boolean refreshDelay;
    private SortElement.SetSortDelegate setSortDelegate;
    private SubtotalRulesElement.SubtotalRulesAddDelegate addSubtotalRulesDelegate;
    private boolean keepStylesOnUpdate;
    /**
     * Database source paired with its element name; writeContent casts getValue by that name, so
     * the pairing must match addDatabaseSource and parseContent.
     */
    private AnimationChildNode source;
    private boolean isSelection;
    private boolean keepSizeOnUpdate;
    private TableFilter filter;
    private boolean hasPersistentData;
    private SubtotalRulesElement.SubtotalRulesAppendDelegate setSubtotalRulesDelegate;
    private SortElement sort;
    /**
     * Int that OrientationMapper.parse yields and OrientationMapper.format turns back into text on
     * every write.
     */
    private int orientation;
    private SubtotalRulesElement subtotalRules;

    public DatabaseRangeData() {
        init();
    }

    public DatabaseRangeData(XmlReader cd1) {
        parseElement(cd1);
    }

    /**
     * Creates an empty database source of the named kind and stores it. Only indices 0 to 2 are
     * accepted, so "filter" or any other name throws, and any call made once source is set throws
     * too. Example: addDatabaseSource("database-source-table") returns a node wrapping a new
     * DatabaseSourceTableElement.
     */
    private AnimationChildNode addDatabaseSource(String s) {
        if (source != null)
            throw new com.aspose.slides.exceptions.Exception("DatabaseSource already is initialized.");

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
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", s));
        }
        source = ps;
        return source;
    }

    /**
     * Reads each attribute of the current element and ignores xmlns-prefixed namespace
     * declarations. Most values are booleans parsed with NameValidator.toBoolean; orientation goes
     * through OrientationMapper.parse, and name and target range address are kept as strings.
     */
    private void readAttributes(XmlReader cd1) {
        while (cd1.moveToNextAttribute()) {
            if ("xmlns".equals(cd1.getPrefix())) {
                continue;
            }
            // Cleared only by the default branch, which sends the attribute to the second lookup;
            // a name unknown both ways is dropped without error.
            boolean found = true;
            switch (nameIndex.indexOf(cd1.getName())) {
                case 6:
                    name = cd1.getValue();
                    break;
                case 7:
                    isSelection = NameValidator.toBoolean(cd1.getValue());
                    break;
                case 8:
                    keepStylesOnUpdate = NameValidator.toBoolean(cd1.getValue());
                    break;
                case 9:
                    keepSizeOnUpdate = NameValidator.toBoolean(cd1.getValue());
                    break;
                case 10:
                    hasPersistentData = NameValidator.toBoolean(cd1.getValue());
                    break;
                case 11:
                    orientation = OrientationMapper.parse(cd1.getValue());
                    break;
                case 12:
                    containsHeader = NameValidator.toBoolean(cd1.getValue());
                    break;
                case 13:
                    displayFilterButtons = NameValidator.toBoolean(cd1.getValue());
                    break;
                case 14:
                    targetRangeAddress = cd1.getValue();
                    break;
                case 15:
                    refreshDelay = NameValidator.toBoolean(cd1.getValue());
                    break;
                default:
                    found = false;
                    break;
            }
            // Retry with the name resolved by the base class when the raw name is unknown
            if (!found) {
                // Mirrors the switch above case for case, so a new attribute must be added to
                // both.
                switch (nameIndex.indexOf(resolveName(cd1))) {
                    case 6:
                        name = cd1.getValue();
                        break;
                    case 7:
                        isSelection = NameValidator.toBoolean(cd1.getValue());
                        break;
                    case 8:
                        keepStylesOnUpdate = NameValidator.toBoolean(cd1.getValue());
                        break;
                    case 9:
                        keepSizeOnUpdate = NameValidator.toBoolean(cd1.getValue());
                        break;
                    case 10:
                        hasPersistentData = NameValidator.toBoolean(cd1.getValue());
                        break;
                    case 11:
                        orientation = OrientationMapper.parse(cd1.getValue());
                        break;
                    case 12:
                        containsHeader = NameValidator.toBoolean(cd1.getValue());
                        break;
                    case 13:
                        displayFilterButtons = NameValidator.toBoolean(cd1.getValue());
                        break;
                    case 14:
                        targetRangeAddress = cd1.getValue();
                        break;
                    case 15:
                        refreshDelay = NameValidator.toBoolean(cd1.getValue());
                        break;
                }
            }
        }
        // Returns the reader to the element node so parseContent can test isEmptyElement and walk
        // the children.
        cd1.moveToElement();
    }

    @Override
    protected void resetFields() {
        // These defaults pair with writeContent: attributes whose default is false are written
        // only when true, and those whose default is true only when false. name,
        // targetRangeAddress, refreshDelay and the child objects are not assigned here.
        isSelection = false;
        keepStylesOnUpdate = false;
        keepSizeOnUpdate = true;
        hasPersistentData = true;
        orientation = 0;
        containsHeader = true;
        displayFilterButtons = false;
    }

    @Override
    protected void parseContent(XmlReader cd1) {
        // Kept so the loop ends at this element's own end tag.
        String name = cd1.getLocalName();
        readAttributes(cd1);
        // A self-closing element has no children, so nothing past its attributes is read.
        if (cd1.isEmptyElement()) {
            return;
        }
        // After a skip the reader already stands on the next node, so no read is needed
        boolean skipped = false;
        // Example: for a range holding a database-source-sql child, a filter and a sort, the loop
        // sets source, filter and sort in turn and stops on the closing tag; subtotalRules stays
        // null.
        while ((skipped && !cd1.isEof() || cd1.read())
                && (cd1.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(cd1.getLocalName(), name))) {
            skipped = false;
            switch (cd1.getNodeType()) {
                // Only nodes of type 1 are dispatched, by local name with the prefix ignored;
                // other node types pass to the next read.
                case 1:
                    switch (nameIndex.indexOf(cd1.getLocalName())) {
                        // A repeated source, filter, sort or subtotal-rules child replaces the
                        // earlier object; no error is raised, unlike addDatabaseSource.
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
                            filter = new TableFilter(cd1);
                            break;
                        case 4:
                            sort = new SortElement(cd1);
                            break;
                        case 5:
                            subtotalRules = new SubtotalRulesElement(cd1);
                            break;
                        // Unknown children, and any that match an attribute entry, are skipped
                        // along with their subtree.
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
        // All attributes are written before the first child, since they belong to the start tag
        // just opened.
        writer.writeStartElement(ns, name, null);
        writer.writeAttribute("table:name", this.name);
        // Example: with the defaults, none of the flag attributes around here are written, but
        // orientation and refresh-delay still appear because they are written unconditionally.
        if (isSelection) {
            writer.writeAttribute("table:is-selection", isSelection ? "true" : "false");
        }
        if (keepStylesOnUpdate) {
            writer.writeAttribute("table:on-update-keep-styles", keepStylesOnUpdate ? "true" : "false");
        }
        if (!keepSizeOnUpdate) {
            writer.writeAttribute("table:on-update-keep-size", keepSizeOnUpdate ? "true" : "false");
        }
        if (!hasPersistentData) {
            writer.writeAttribute("table:has-persistent-data", hasPersistentData ? "true" : "false");
        }
        // Written on every call, including when orientation still holds the reset value 0.
        writer.writeAttribute("table:orientation", OrientationMapper.format(orientation));
        if (!containsHeader) {
            writer.writeAttribute("table:contains-header", containsHeader ? "true" : "false");
        }
        if (displayFilterButtons) {
            writer.writeAttribute("table:display-filter-buttons", displayFilterButtons ? "true" : "false");
        }
        writer.writeAttribute("table:target-range-address", targetRangeAddress);
        // Always written, as "true" or "false", unlike the default-dependent flags above.
        writer.writeAttribute("table:refresh-delay", refreshDelay ? "true" : "false");
        if (source != null) {
            // Each case casts to the class paired with that name elsewhere in the class; names
            // outside 0 to 2 write nothing.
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
            }
        }
        // Optional children are written in a fixed order, filter, sort, then subtotal rules, each
        // only when present and each under the table prefix.
        if (filter != null) {
            filter.writeContent("table", writer, "filter");
        }
        if (sort != null) {
            sort.writeContent("table", writer, "sort");
        }
        if (subtotalRules != null) {
            subtotalRules.writeContent("table", writer, "subtotal-rules");
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // Only this factory has a body, forwarding to addDatabaseSource; the other delegates below
        // supply just an id string.
        addSourceDelegate = new AnimationChildNode.NamedValueFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangeElementData.AddDatabaseSourceInternal(System.String)";
            }

            @Override
            public AnimationChildNode create(String name) {
                return addDatabaseSource(name);

            }
        };
        addFilterDelegate = new TableFilter.FilterFactoryBase() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangeElementData.AddFilterInternal()";
            }

        };
        setFilterDelegate = new TableFilter.FilterChildBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangeElementData.SetFilterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_FilterElementData)";
            }
        };
        addSortDelegate = new SortElement.AddSortDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangeElementData.AddSortInternal()";
            }

        };
        setSortDelegate = new SortElement.SetSortDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangeElementData.SetSortInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SortElementData)";
            }
        };
        addSubtotalRulesDelegate = new SubtotalRulesElement.SubtotalRulesAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangeElementData.AddSubtotalRulesInternal()";
            }

        };
        setSubtotalRulesDelegate = new SubtotalRulesElement.SubtotalRulesAppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangeElementData.SetSubtotalRulesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SubtotalRulesElementData)";
            }
        };
    }

    public static abstract class AddDatabaseRangeDelegate extends Delegate {

    }

    public static abstract class AppendDatabaseRangeDelegate extends Delegate {

    }
}
