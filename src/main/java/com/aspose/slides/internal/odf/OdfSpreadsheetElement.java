/*
 * Reads and writes a spreadsheet element made of two attributes, fourteen kinds of child kept at
 * most once each, and any number of table children. readAttributes maps the structure-protected
 * flag and the protection key to fields. parseContent hands each child element, chosen by its
 * position in childNames, to the constructor of the matching element class. writeContent writes
 * everything back in one fixed order, using the text prefix for the declaration children and the
 * table prefix for the rest. initDelegates fills two delegate fields per child kind with objects
 * that carry only an identifier string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;

public class OdfSpreadsheetElement extends ElementBase {
    /**
     * Positions 0 to 14 are child element names and match the case labels in parseContent;
     * positions 15 and 16 are the attribute names matched in readAttributes, so inserting a name
     * anywhere shifts the labels in both switches.
     */
    private static final NameIndex childNames = new NameIndex("tracked-changes", "variable-decls",
            "sequence-decls", "user-field-decls",
            "dde-connection-decls", "alphabetical-index-auto-mark-file",
            "calculation-settings", "content-validations", "label-ranges",
            "table", "named-expressions", "database-ranges", "data-pilot-tables",
            "consolidation", "dde-links", "table:structure-protected", "table:protection-key");

    public OdfSpreadsheetElement() {
        this.init();
    }

    public OdfSpreadsheetElement(XmlReader source) {
        this.parseElement(source);
    }

    private void readAttributes(XmlReader reader) {
        // moveToNextAttribute steps through the element's attributes one by one and returns false
        // after the last one.
        while (reader.moveToNextAttribute()) {
            // Only an attribute named exactly xmlns is skipped here; every other name goes through
            // the lookups below.
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }
            boolean attFound = true;
            // The first lookup uses the attribute's local name, and attFound records whether it
            // hit position 15 or 16.
            switch (childNames.indexOf(reader.getAttributeLocalName())) {
                case 15: { // table:structure-protected
                    // If the attribute is absent the flag keeps its earlier value, which is false
                    // after resetFields.
                    this.structureProtected = NameValidator.parseBoolean(reader.getAttributeValue());
                    break;
                }
                case 16: { // table:protection-key
                    // The key is stored as read, with no parsing; a repeated match overwrites the
                    // earlier value.
                    this.protectionKey = reader.getAttributeValue();
                    break;
                }
                default: {
                    attFound = false;
                    break;
                }
            }
            if (attFound == false) {
                // This second lookup runs only when the local name matched neither case: the name
                // returned by resolveName is checked against the same table, so an attribute that
                // matches only in that form still sets its field, and any other attribute is
                // ignored.
                String localName = resolveName(reader);
                switch (childNames.indexOf(localName)) {
                    case 15: { // table:structure-protected
                        this.structureProtected = NameValidator.parseBoolean(reader.getAttributeValue());
                        break;
                    }
                    case 16: { // table:protection-key
                        this.protectionKey = reader.getAttributeValue();
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }
        // Moves the reader back from the last attribute to the element node, so the isEmptyElement
        // check and the read loop in parseContent start from the element itself.
        reader.moveToElement();
    }

    /**
     * Each optional child kind has one field for the parsed element, null until that child is
     * read, plus two delegate fields assigned in initDelegates.
     */
    private TrackedChanges trackedChanges;
    private TrackedChanges.ItemAddHandler addTrackedChangesDelegate;
    private TrackedChanges.ItemSetHandler setTrackedChangesDelegate;
    private VariableDeclsElement variableDecls;
    private VariableDeclsElement.VariableDeclsAdder addVariableDeclsDelegate;
    private VariableDeclsElement.VariableDeclsSetter setVariableDeclsDelegate;
    private SequenceDeclsElement sequenceDecls;
    private SequenceDeclsElement.SequenceDeclsAdder addSequenceDeclsDelegate;
    private SequenceDeclsElement.SequenceDeclsSetter appendSequenceDeclsDelegate;
    private UserFieldDeclsElement userFieldDecls;
    private UserFieldDeclsElement.UserFieldDeclsAdder addUserFieldDeclsDelegate;
    private UserFieldDeclsElement.UserFieldDeclsSetter appendUserFieldDeclsDelegate;
    private DdeConnectionDeclsElement ddeConnectionDecls;
    private DdeConnectionDeclsElement.DdeConnectionDeclsAdder addDdeConnectionDeclsDelegate;
    private DdeConnectionDeclsElement.DdeConnectionDeclsSetter setDdeConnectionDeclsDelegate;

    private AlphabeticalIndexAutoMarkFileElement alphabeticalIndexAutoMarkFile;
    private AlphabeticalIndexAutoMarkFileElement.AlphabeticalIndexAutoMarkFileAdder addAlphabeticalIndexAutoMarkFileDelegate;
    private AlphabeticalIndexAutoMarkFileElement.AlphabeticalIndexAutoMarkFileSetter setAlphabeticalIndexAutoMarkFileDelegate;
    private CalculationSettings calculationSettings;
    private CalculationSettings.AddCalculationSettingsDelegate addCalculationSettingsDelegate;
    private CalculationSettings.SetCalculationSettingsDelegate setCalculationSettingsDelegate;
    private ContentValidationsElement contentValidations;
    private ContentValidationsElement.AddDelegate addContentValidationsDelegate;
    private ContentValidationsElement.AppendDelegate appendContentValidationsDelegate;
    private LabelRangesElement labelRanges;
    private LabelRangesElement.ElementAdder addLabelRangesDelegate;
    private LabelRangesElement.ElementSetter appendLabelRangesDelegate;
    /**
     * Table is the only repeated child: every table element read is appended here in document
     * order.
     */
    private List<TableElement> tables;
    private TableElement.GetElementDelegate addTableDelegate;
    private TableElement.SetElementDelegate appendTableDelegate;
    private NamedExpressionsElement namedExpressions;
    private NamedExpressionsElement.AddDelegate addNamedExpressionsDelegate;
    private NamedExpressionsElement.SetDelegate appendNamedExpressionsDelegate;
    private DatabaseRangesElement databaseRanges;
    private DatabaseRangesElement.AddRangeDelegate addDatabaseRangesDelegate;
    private DatabaseRangesElement.SetRangeDelegate setDatabaseRangesDelegate;
    private DataPilotTablesData dataPilotTables;
    private DataPilotTablesData.AddDataPilotTablesDelegate addDataPilotTablesDelegate;
    private DataPilotTablesData.AppendDataPilotTablesDelegate setDataPilotTablesDelegate;
    /**
     * The consolidation child is parsed and written through LayoutNode, with the same
     * null-until-read rule as the other single children.
     */
    private LayoutNode consolidation;
    private LayoutNode.AddDelegate addConsolidationDelegate;
    private LayoutNode.AppendDelegate setConsolidationDelegate;
    private DdeLinksParser ddeLinks;
    private DdeLinksParser.AddDelegate addDdeLinksDelegate;
    private DdeLinksParser.DdeLinksSetDelegate setDdeLinksDelegate;

    /**
     * writeContent writes this key without a null check, whether or not the attribute was present
     * when reading.
     */
    private String protectionKey;

    /**
     * It is written only when true, so a false value and a missing attribute produce the same
     * output.
     */
    private boolean structureProtected;

    @Override
    protected void resetFields() {
        // Only these two fields get values here; protectionKey and the single-child fields are
        // left as they are, which is null for a new instance, and tables must exist before
        // parseContent appends to it or writeContent iterates it.
        this.structureProtected = false;
        this.tables = new List<TableElement>();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // The name is captured before readAttributes moves the reader onto attributes, so the
        // end-tag test below compares against this element's own local name.
        String elementName = reader.getLocalName();
        readAttributes(reader);

        // A self-closing element has no children and no end tag, so running the loop would read on
        // into the parent's content.
        if (reader.isEmptyElement()) {
            return;
        }

        // after a skipped child the reader already stands on the next node
        boolean skipped = false;
        // After skipElement the reader already stands on the next node, so skipped bypasses
        // read(); for example, with content <foo/><table:dde-links/>, foo is skipped and dde-links
        // is still parsed instead of being stepped over.
        while ((skipped && !reader.isEOF()) || reader.read()) {
            skipped = false;
            // Only local names are compared, so this element's end tag ends the loop whatever its
            // prefix.
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getLocalName(), elementName)) {
                break;
            }
            // Text, whitespace and other non-element nodes between children are passed over.
            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            // There are no cases for 15 and 16, so a child element whose name looks up to either
            // attribute entry falls to default and is skipped.
            switch (childNames.indexOf(reader.getLocalName())) {
                case 0: { // tracked-changes
                    // Each single-child branch overwrites its field, so if a child kind appears
                    // twice only the last one read is kept and written.
                    trackedChanges = new TrackedChanges(reader);
                    break;
                }
                case 1: { // variable-decls
                    variableDecls = new VariableDeclsElement(reader);
                    break;
                }
                case 2: { // sequence-decls
                    sequenceDecls = new SequenceDeclsElement(reader);
                    break;
                }
                case 3: { // user-field-decls
                    userFieldDecls = new UserFieldDeclsElement(reader);
                    break;
                }
                case 4: { // dde-connection-decls
                    ddeConnectionDecls = new DdeConnectionDeclsElement(reader);
                    break;
                }
                case 5: { // alphabetical-index-auto-mark-file
                    alphabeticalIndexAutoMarkFile = new AlphabeticalIndexAutoMarkFileElement(reader);
                    break;
                }
                case 6: { // calculation-settings
                    calculationSettings = new CalculationSettings(reader);
                    break;
                }
                case 7: { // content-validations
                    contentValidations = new ContentValidationsElement(reader);
                    break;
                }
                case 8: { // label-ranges
                    labelRanges = new LabelRangesElement(reader);
                    break;
                }
                case 9: { // table
                    // Tables are appended rather than replaced, so all of them are written back in
                    // reading order.
                    TableElement val = new TableElement(reader);
                    tables.addItem(val);
                    break;
                }
                case 10: { // named-expressions
                    namedExpressions = new NamedExpressionsElement(reader);
                    break;
                }
                case 11: { // database-ranges
                    databaseRanges = new DatabaseRangesElement(reader);
                    break;
                }
                case 12: { // data-pilot-tables
                    dataPilotTables = new DataPilotTablesData(reader);
                    break;
                }
                case 13: { // consolidation
                    consolidation = new LayoutNode(reader);
                    break;
                }
                case 14: { // dde-links
                    ddeLinks = new DdeLinksParser(reader);
                    break;
                }
                // Unknown children are skipped as a whole, including their content, and none of
                // them is written back.
                default: {
                    reader.skipElement();
                    skipped = true;
                    break;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {

        // The writes below follow childNames positions 0 to 14, so output order does not depend on
        // input order; for example, input with dde-links before a table is written with the table
        // first and dde-links last.
        writer.writeStartElement(prefix, name, null);
        // The flag is written only when set, and then as the string true.
        if (structureProtected)
            writer.writeUriAttribute("table:structure-protected", structureProtected ? "true" : "false");
        writer.writeUriAttribute("table:protection-key", protectionKey);
        // Each optional child is written only when non-null; the declaration children at positions
        // 1 to 5 use the text prefix and the rest use table.
        if (trackedChanges != null)
            trackedChanges.writeContent("table", writer, "tracked-changes");

        if (variableDecls != null)
            variableDecls.writeContent("text", writer, "variable-decls");

        if (sequenceDecls != null)
            sequenceDecls.writeContent("text", writer, "sequence-decls");

        if (userFieldDecls != null)
            userFieldDecls.writeContent("text", writer, "user-field-decls");

        if (ddeConnectionDecls != null)
            ddeConnectionDecls.writeContent("text", writer, "dde-connection-decls");

        if (alphabeticalIndexAutoMarkFile != null)
            alphabeticalIndexAutoMarkFile.writeContent("text", writer, "alphabetical-index-auto-mark-file");

        if (calculationSettings != null)
            calculationSettings.writeContent("table", writer, "calculation-settings");

        if (contentValidations != null)
            contentValidations.writeContent("table", writer, "content-validations");

        if (labelRanges != null)
            labelRanges.writeContent("table", writer, "label-ranges");

        // The enumerator is disposed in finally only when it implements IDisposable, so it is
        // released even if a table's writeContent throws.
        List.Enumerator<TableElement> enumerator = tables.iterator();
        try {
            while (enumerator.hasNext()) {
                enumerator.next().writeContent("table", writer, "table");
            }
        } finally {
            if (TypeHelper.is(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        // The children after the tables keep the same null check and the table prefix.
        if (namedExpressions != null)
            namedExpressions.writeContent("table", writer, "named-expressions");

        if (databaseRanges != null)
            databaseRanges.writeContent("table", writer, "database-ranges");

        if (dataPilotTables != null)
            dataPilotTables.writeContent("table", writer, "data-pilot-tables");

        if (consolidation != null)
            consolidation.writeContent("table", writer, "consolidation");

        if (ddeLinks != null)
            ddeLinks.writeContent("table", writer, "dde-links");

        // This closes the element opened at the start, so every write in between is nested inside
        // it.
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {

    }

    /**
     * Assigns two delegates per child kind, an add one and a set or append one, each overriding
     * only getDelegateId to return a fixed identifier; the pairs follow the order of the fields
     * and of childNames.
     */
    @Override
    protected void initDelegates() {
        this.addTrackedChangesDelegate = new TrackedChanges.ItemAddHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddTrackedChangesInternal()";
            }
        };

        this.setTrackedChangesDelegate = new TrackedChanges.ItemSetHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetTrackedChangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TrackedChangesElementData)";
            }
        };

        this.addVariableDeclsDelegate = new VariableDeclsElement.VariableDeclsAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddVariableDeclsInternal()";
            }
        };

        this.setVariableDeclsDelegate = new VariableDeclsElement.VariableDeclsSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetVariableDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_VariableDeclsElementData)";
            }
        };

        this.addSequenceDeclsDelegate = new SequenceDeclsElement.SequenceDeclsAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddSequenceDeclsInternal()";
            }
        };

        this.appendSequenceDeclsDelegate = new SequenceDeclsElement.SequenceDeclsSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetSequenceDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SequenceDeclsElementData)";
            }
        };

        this.addUserFieldDeclsDelegate = new UserFieldDeclsElement.UserFieldDeclsAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddUserFieldDeclsInternal()";
            }
        };

        this.appendUserFieldDeclsDelegate = new UserFieldDeclsElement.UserFieldDeclsSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetUserFieldDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserFieldDeclsElementData)";
            }
        };

        this.addDdeConnectionDeclsDelegate = new DdeConnectionDeclsElement.DdeConnectionDeclsAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddDdeConnectionDeclsInternal()";
            }
        };

        this.setDdeConnectionDeclsDelegate = new DdeConnectionDeclsElement.DdeConnectionDeclsSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetDdeConnectionDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DdeConnectionDeclsElementData)";
            }
        };

        this.addAlphabeticalIndexAutoMarkFileDelegate = new AlphabeticalIndexAutoMarkFileElement.AlphabeticalIndexAutoMarkFileAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddAlphabeticalIndexAutoMarkFileInternal()";
            }
        };

        this.setAlphabeticalIndexAutoMarkFileDelegate = new AlphabeticalIndexAutoMarkFileElement.AlphabeticalIndexAutoMarkFileSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetAlphabeticalIndexAutoMarkFileInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexAutoMarkFileElementData)";
            }
        };

        this.addCalculationSettingsDelegate = new CalculationSettings.AddCalculationSettingsDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddCalculationSettingsInternal()";
            }
        };

        this.setCalculationSettingsDelegate = new CalculationSettings.SetCalculationSettingsDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetCalculationSettingsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CalculationSettingsElementData)";
            }
        };

        this.addContentValidationsDelegate = new ContentValidationsElement.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddContentValidationsInternal()";
            }
        };

        this.appendContentValidationsDelegate = new ContentValidationsElement.AppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetContentValidationsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationsElementData)";
            }
        };

        this.addLabelRangesDelegate = new LabelRangesElement.ElementAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddLabelRangesInternal()";
            }
        };

        this.appendLabelRangesDelegate = new LabelRangesElement.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetLabelRangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_LabelRangesElementData)";
            }
        };

        // The table pair's second identifier names an Append operation, while the single-child
        // pairs name Set operations, which fits tables being a list.
        this.addTableDelegate = new TableElement.GetElementDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddTableInternal()";
            }
        };

        this.appendTableDelegate = new TableElement.SetElementDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AppendTableInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData)";
            }
        };

        this.addNamedExpressionsDelegate = new NamedExpressionsElement.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddNamedExpressionsInternal()";
            }
        };

        this.appendNamedExpressionsDelegate = new NamedExpressionsElement.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetNamedExpressionsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_NamedExpressionsElementData)";
            }
        };

        this.addDatabaseRangesDelegate = new DatabaseRangesElement.AddRangeDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddDatabaseRangesInternal()";
            }
        };

        this.setDatabaseRangesDelegate = new DatabaseRangesElement.SetRangeDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetDatabaseRangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangesElementData)";
            }
        };

        this.addDataPilotTablesDelegate = new DataPilotTablesData.AddDataPilotTablesDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddDataPilotTablesInternal()";
            }
        };

        this.setDataPilotTablesDelegate = new DataPilotTablesData.AppendDataPilotTablesDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetDataPilotTablesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotTablesElementData)";
            }
        };

        // The consolidation pair uses LayoutNode's nested delegate types, matching the type of the
        // consolidation field.
        this.addConsolidationDelegate = new LayoutNode.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddConsolidationInternal()";
            }
        };

        this.setConsolidationDelegate = new LayoutNode.AppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetConsolidationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ConsolidationElementData)";
            }
        };

        this.addDdeLinksDelegate = new DdeLinksParser.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddDdeLinksInternal()";
            }
        };

        // This is the last pair, for dde-links, the final child position 14.
        this.setDdeLinksDelegate = new DdeLinksParser.DdeLinksSetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetDdeLinksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DdeLinksElementData)";
            }
        };
    }
}
