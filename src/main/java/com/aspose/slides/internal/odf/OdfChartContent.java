/*
 * Reads and writes the content of an ODF chart document element, which holds fourteen optional
 * child parts such as variable, sequence and user-field declarations, calculation settings,
 * validations, named expressions, database ranges, data pilot tables, DDE links and the chart
 * body. parseContent walks the element's children with the shared XmlReader and passes each
 * recognised start tag to the matching child type's reader constructor, storing the result in one
 * field per child. writeContent emits those children in a fixed order, each under its own
 * namespace prefix, and skips the null ones except the chart, which it writes unconditionally.
 * initDelegates fills a separate set of delegate fields with anonymous subclasses that only return
 * identifier strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OdfChartContent extends ElementBase {
    /**
     * Local names of the recognised child elements; a name's position in this array is the case
     * number in parseContent's switch, so reordering the array without reordering the cases would
     * route children into the wrong fields. For example, a child whose local name is "chart" has
     * index 8 and is stored in chart.
     */
    private static final NameIndex childNames = new NameIndex(new String[]{"variable-decls", 
    	"sequence-decls", "user-field-decls", "dde-connection-decls", 
    	"alphabetical-index-auto-mark-file", "calculation-settings", "content-validations", 
    	"label-ranges", "chart", "named-expressions", "database-ranges", "data-pilot-tables", 
    	"consolidation", "dde-links"});

    /**
     * Delegate-typed fields like this one are assigned only in initDelegates, where each gets an
     * anonymous subclass returning a fixed identifier; the element-typed fields each hold at most
     * one parsed child.
     */
    private DdeLinksParser.AddDelegate ddeLinksAdder;
    private DatabaseRangesElement.AddRangeDelegate databaseRangesAdder;
    private VariableDecls.VariableDeclsAdder variableDeclsAdder;
    private ContentValidationsElement contentValidations;
    private LabelRangesElement labelRanges;
    private VariableDecls.VariableDeclsAppender variableDeclsSetter;
    /**
     * Chart body; unlike the other children it is written without a null check, so it must be
     * non-null before writeContent runs. onConstructed gives it a fresh ChartElement2, and parsing
     * a chart child replaces that default.
     */
    private ChartElement2 chart;
    private SequenceDecls.SequenceDeclsFactory sequenceDeclsAdder;
    private SequenceDecls.SequenceDeclsAppender sequenceDeclsSetter;
    private DdeLinksParser.DdeLinksSetDelegate ddeLinksSetter;
    private DatabaseRangesElement.SetRangeDelegate databaseRangesSetter;
    private VariableDecls variableDecls;
    private CalculationSettings.AddCalculationSettingsDelegate calculationSettingsAdder;
    private NamedExpressionsElement namedExpressions;
    private DataPilotTablesData.AddDataPilotTablesDelegate dataPilotTablesAdder;
    private UserFieldDecls.AddDelegate userFieldDeclsAdder;
    private DataPilotTablesData.AppendDataPilotTablesDelegate dataPilotTablesSetter;
    private UserFieldDecls.AppendDelegate userFieldDeclsSetter;
    private UserFieldDecls userFieldDecls;
    private DatabaseRangesElement databaseRanges;
    private CalculationSettings.SetCalculationSettingsDelegate calculationSettingsSetter;
    private ContentValidationsElement.AddDelegate contentValidationsAdder;
    private ContentValidationsElement.AppendDelegate contentValidationsSetter;
    private LabelRangesElement.ElementAdder labelRangesAdder;
    private LabelRangesElement.ElementSetter labelRangesSetter;
    private NamedExpressionsElement.AddDelegate namedExpressionsAdder;
    private NamedExpressionsElement.SetDelegate namedExpressionsSetter;
    private DataPilotTableElement.AddDelegate consolidationAdder;
    private DataPilotTableElement.AppendDelegate consolidationSetter;
    private DdeConnectionDecls.DdeConnectionDeclsAdder ddeConnectionDeclsAdder;
    private DdeConnectionDecls ddeConnectionDecls;
    private DdeConnectionDecls.DdeConnectionDeclsAppender ddeConnectionDeclsSetter;
    private HyperlinkElement3.HyperlinkFactory alphabeticalIndexAdder;
    private HyperlinkElement3.HyperlinkBase alphabeticalIndexSetter;
    private CalculationSettings calculationSettings;
    private DataPilotTablesData dataPilotTables;
    private DataPilotTableElement consolidation;
    private HyperlinkElement3 alphabeticalIndex;
    private DdeLinksParser ddeLinks;
    private SequenceDecls sequenceDecls;

    /**
     * Empty-instance constructor; setup runs through the inherited init rather than through
     * parseContent.
     */
    public OdfChartContent() {
        init();
    }

    /**
     * The reader should stand on this element's start tag, because parseContent records the
     * current name as the end tag to stop at.
     */
    public OdfChartContent(XmlReader __reader) {
        parseElement(__reader);
    }

    /**
     * Does nothing, so this element's attributes are neither read nor kept; it is called before
     * the empty-element check.
     */
    private void skipUnknown(XmlReader r) {
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader r) {
        // Captured while the reader is still on the start tag, so the loop can recognise this
        // element's own closing tag.
        String endElement = r.getName();
        skipUnknown(r);
        // A self-closing element has no children and no end tag, so reading further would run into
        // the parent's content.
        if (r.isEmptyElement()) {
            return;
        }
        // Records whether the previous child was skipped; when it is true and the reader is not at
        // its end, the loop examines the current node instead of advancing, so the node after a
        // skipped subtree is not lost.
        boolean skipRead = false;

        do {
            // after skip() the reader already stands on the next node
            if (!(skipRead && !r.isEnd() || r.read())) {
                break;
            }
            skipRead = false;
            // 15: end element
            if (r.nodeType() == 15
                && StringUtil.equals(r.getName(), endElement)) {
                break;
            }
            // 1: element
            if (r.nodeType() != 1) {
                // Text, whitespace, comments and other non-element nodes are passed over.
                continue;
            }
            // Matching is by local name, so a child's namespace prefix does not affect which field
            // it fills. A repeated child replaces the earlier one: two label-ranges elements leave
            // only the second in labelRanges.
            switch (childNames.indexOf(r.getLocalName())) {
                case 0:
                    variableDecls = new VariableDecls(r);
                    break;
                case 1:
                    sequenceDecls = new SequenceDecls(r);
                    break;
                case 2:
                    userFieldDecls = new UserFieldDecls(r);
                    break;
                case 3:
                    ddeConnectionDecls = new DdeConnectionDecls(r);
                    break;
                case 4:
                    alphabeticalIndex = new HyperlinkElement3(r);
                    break;
                case 5:
                    calculationSettings = new CalculationSettings(r);
                    break;
                case 6:
                    contentValidations = new ContentValidationsElement(r);
                    break;
                case 7:
                    labelRanges = new LabelRangesElement(r);
                    break;
                case 8:
                    chart = new ChartElement2(r);
                    break;
                case 9:
                    namedExpressions = new NamedExpressionsElement(r);
                    break;
                case 10:
                    databaseRanges = new DatabaseRangesElement(r);
                    break;
                case 11:
                    dataPilotTables = new DataPilotTablesData(r);
                    break;
                case 12:
                    consolidation = new DataPilotTableElement(r);
                    break;
                case 13:
                    ddeLinks = new DdeLinksParser(r);
                    break;
                // Unrecognised children are skipped together with their whole subtree.
                default:
                    r.skip();
                    skipRead = true;
                    break;
            }
        } while (true);
    }

    @Override
    public void writeContent(String __ns, OoxmlRelationshipWriter w, String __name) {
        // __ns and __name come from the caller, so the same content can be written under whatever
        // outer element the parent needs.
        w.writeStartElement(__ns, __name, null);
        // Children are written in childNames order, whatever order they were read in, and each one
        // left null is omitted. The first five use the text prefix, the chart uses chart, and the
        // rest use table. For example, a source with named-expressions before calculation-settings
        // is written back with calculation-settings first.
        if (variableDecls != null) {
            variableDecls.writeContent("text", w, "variable-decls");
        }
        if (sequenceDecls != null) {
            sequenceDecls.writeContent("text", w, "sequence-decls");
        }
        if (userFieldDecls != null) {
            userFieldDecls.writeContent("text", w, "user-field-decls");
        }
        if (ddeConnectionDecls != null) {
            ddeConnectionDecls.writeContent("text", w, "dde-connection-decls");
        }
        if (alphabeticalIndex != null) {
            alphabeticalIndex.writeContent("text", w, "alphabetical-index-auto-mark-file");
        }
        if (calculationSettings != null) {
            calculationSettings.writeContent("table", w, "calculation-settings");
        }
        if (contentValidations != null) {
            contentValidations.writeContent("table", w, "content-validations");
        }
        if (labelRanges != null) {
            labelRanges.writeContent("table", w, "label-ranges");
        }
        // Written with no null check; this relies on chart having been set by onConstructed or by
        // parsing.
        this.chart.writeContent("chart", w, "chart");
        if (namedExpressions != null) {
            namedExpressions.writeContent("table", w, "named-expressions");
        }
        if (databaseRanges != null) {
            databaseRanges.writeContent("table", w, "database-ranges");
        }
        if (dataPilotTables != null) {
            dataPilotTables.writeContent("table", w, "data-pilot-tables");
        }
        if (consolidation != null) {
            consolidation.writeContent("table", w, "consolidation");
        }
        if (ddeLinks != null) {
            ddeLinks.writeContent("table", w, "dde-links");
        }
        w.writeEndElement();
    }

    @Override
    protected void onConstructed() {
        // Default chart body, so an instance that never saw a chart child still has one to write.
        chart = new ChartElement2();
    }

    @Override
    protected void initDelegates() {
        // Each delegate field receives an anonymous subclass whose only override returns a fixed
        // identifier string; the adder and setter for each child kind differ only in that string
        // and in their base type.
        variableDeclsAdder = new VariableDecls.VariableDeclsAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.AddVariableDeclsInternal()";
            }
        };
        variableDeclsSetter = new VariableDecls.VariableDeclsAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.SetVariableDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_VariableDeclsElementData)";
            }
        };
        sequenceDeclsAdder = new SequenceDecls.SequenceDeclsFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.AddSequenceDeclsInternal()";
            }
        };
        sequenceDeclsSetter = new SequenceDecls.SequenceDeclsAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.SetSequenceDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SequenceDeclsElementData)";
            }
        };
        userFieldDeclsAdder = new UserFieldDecls.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.AddUserFieldDeclsInternal()";
            }
        };
        userFieldDeclsSetter = new UserFieldDecls.AppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.SetUserFieldDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserFieldDeclsElementData)";
            }
        };
        ddeConnectionDeclsAdder = new DdeConnectionDecls.DdeConnectionDeclsAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.AddDdeConnectionDeclsInternal()";
            }
        };
        ddeConnectionDeclsSetter = new DdeConnectionDecls.DdeConnectionDeclsAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.SetDdeConnectionDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DdeConnectionDeclsElementData)";
            }
        };
        alphabeticalIndexAdder = new HyperlinkElement3.HyperlinkFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.AddAlphabeticalIndexAutoMarkFileInternal()";
            }
        };
        alphabeticalIndexSetter = new HyperlinkElement3.HyperlinkBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.SetAlphabeticalIndexAutoMarkFileInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexAutoMarkFileElementData)";
            }
        };
        calculationSettingsAdder = new CalculationSettings.AddCalculationSettingsDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.AddCalculationSettingsInternal()";
            }
        };
        calculationSettingsSetter = new CalculationSettings.SetCalculationSettingsDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.SetCalculationSettingsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CalculationSettingsElementData)";
            }
        };
        contentValidationsAdder = new ContentValidationsElement.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.AddContentValidationsInternal()";
            }
        };
        contentValidationsSetter = new ContentValidationsElement.AppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.SetContentValidationsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationsElementData)";
            }
        };
        labelRangesAdder = new LabelRangesElement.ElementAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.AddLabelRangesInternal()";
            }
        };
        labelRangesSetter = new LabelRangesElement.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.SetLabelRangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_LabelRangesElementData)";
            }
        };
        namedExpressionsAdder = new NamedExpressionsElement.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.AddNamedExpressionsInternal()";
            }
        };
        namedExpressionsSetter = new NamedExpressionsElement.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.SetNamedExpressionsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_NamedExpressionsElementData)";
            }
        };
        databaseRangesAdder = new DatabaseRangesElement.AddRangeDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.AddDatabaseRangesInternal()";
            }
        };
        databaseRangesSetter = new DatabaseRangesElement.SetRangeDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.SetDatabaseRangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangesElementData)";
            }
        };
        dataPilotTablesAdder = new DataPilotTablesData.AddDataPilotTablesDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.AddDataPilotTablesInternal()";
            }
        };
        dataPilotTablesSetter = new DataPilotTablesData.AppendDataPilotTablesDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.SetDataPilotTablesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotTablesElementData)";
            }
        };
        consolidationAdder = new DataPilotTableElement.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.AddConsolidationInternal()";
            }
        };
        consolidationSetter = new DataPilotTableElement.AppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.SetConsolidationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ConsolidationElementData)";
            }
        };
        ddeLinksAdder = new DdeLinksParser.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.AddDdeLinksInternal()";
            }
        };
        ddeLinksSetter = new DdeLinksParser.DdeLinksSetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.SetDdeLinksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DdeLinksElementData)";
            }
        };
    }
}
