/*
 * Holds the content of a presentation body element: a set of optional single children
 * (declarations, settings and table data) plus two ordered lists, one of header, footer and
 * date-time declarations and one of pages. parseContent walks the element's children with an
 * XmlReader, looks up each local name in elementNames and hands the reader to the matching child
 * type's constructor, skipping names it does not know. writeContent emits the stored children in a
 * fixed order set by the code, not in the order they were read. The two lists come from
 * resetFields and must exist before parsing, adding or writing. initDelegates builds the delegate
 * objects, two of which forward to addPresentationDecl and addPage.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PresentationElement extends ElementBase {
    /**
     * The position of each name in this index is the case label used by every switch in the class.
     * Positions 0 to 7 are single children, 8 to 10 are the three declaration kinds kept in
     * presentationDecls, 11 is the repeated page, and 12 to 17 are further single children.
     * Inserting or reordering a name shifts all of those switches.
     */
    private static final com.aspose.slides.internal.util.NameIndex elementNames = new com.aspose.slides.internal.util.NameIndex("variable-decls", "sequence-decls", "user-field-decls", "dde-connection-decls", "alphabetical-index-auto-mark-file", "calculation-settings", "content-validations", "label-ranges", "header-decl", "footer-decl",
            "date-time-decl", "page", "settings", "named-expressions", "database-ranges", "data-pilot-tables", "consolidation", "dde-links");
    /**
     * Fields ending in Adder, Setter or Appender hold delegate objects built in initDelegates. The
     * other fields hold parsed children and stay null until the matching element is read.
     */
    private NamedExpressionsElement.SetDelegate namedExpressionsSetter;
    private AnimationChildNode.NamedValueFactory presentationDeclsAdder;
    private LayoutNode consolidation;
    private ContentValidationsElement contentValidations;
    private LabelRangesElement labelRanges;
    private DdeLinksParser ddeLinks;
    /**
     * Holds header, footer and date-time declarations in the order they were met. Each node pairs
     * the element name with its parsed value, and writeContent relies on that name to choose the
     * cast.
     */
    private List<AnimationChildNode> presentationDecls;
    private VariableDeclsElement.VariableDeclsAdder variableDeclsAdder;
    private VariableDeclsElement.VariableDeclsSetter variableDeclsSetter;
    private DatabaseRangesElement.AddRangeDelegate databaseRangesAdder;
    private PageElementData.ElementFactory pageAdder;
    private VariableDeclsElement variableDecls;
    private AlphabeticalIndexAutoMarkFileElement.AlphabeticalIndexAutoMarkFileAdder alphabeticalIndexAdder;
    /**
     * Holds page children in document order. Unlike the single fields, repeated pages accumulate
     * here instead of replacing one another.
     */
    private List<PageElementData> pages;
    private PageElementData.ElementHandler pageAppender;
    private SequenceDeclsElement.SequenceDeclsAdder sequenceDeclsAdder;
    private ShowSettingsElement.AddDelegate settingsAdder;
    private SequenceDeclsElement.SequenceDeclsSetter sequenceDeclsSetter;
    private UserFieldDeclsElement.UserFieldDeclsAdder userFieldDeclsAdder;
    private UserFieldDeclsElement.UserFieldDeclsSetter userFieldDeclsSetter;
    private UserFieldDeclsElement userFieldDecls;
    private ShowSettingsElement settings;
    private SequenceDeclsElement sequenceDecls;
    private DdeLinksParser.AddDelegate ddeLinksAdder;
    private AlphabeticalIndexAutoMarkFileElement.AlphabeticalIndexAutoMarkFileSetter alphabeticalIndexSetter;
    private DdeLinksParser.DdeLinksSetDelegate ddeLinksSetter;
    private DdeConnectionDeclsElement ddeConnectionDecls;
    private DataPilotTablesData.AppendDataPilotTablesDelegate dataPilotTablesSetter;
    private NamedExpressionsElement namedExpressions;
    private CalculationSettings.AddCalculationSettingsDelegate calculationSettingsAdder;
    private AlphabeticalIndexAutoMarkFileElement alphabeticalIndex;
    private ShowSettingsElement.AppendDelegate settingsSetter;
    private NamedExpressionsElement.AddDelegate namedExpressionsAdder;
    private LayoutNode.AddDelegate consolidationAdder;
    private CalculationSettings.SetCalculationSettingsDelegate calculationSettingsSetter;
    private ContentValidationsElement.AddDelegate contentValidationsAdder;
    private ContentValidationsElement.AppendDelegate contentValidationsSetter;
    private LabelRangesElement.ElementAdder labelRangesAdder;
    private LabelRangesElement.ElementSetter labelRangesSetter;
    private DatabaseRangesElement databaseRanges;
    private DatabaseRangesElement.SetRangeDelegate databaseRangesSetter;
    private DdeConnectionDeclsElement.DdeConnectionDeclsAdder ddeConnectionDeclsAdder;
    private LayoutNode.AppendDelegate consolidationSetter;
    private CalculationSettings calculationSettings;
    private DataPilotTablesData dataPilotTables;
    private DataPilotTablesData.AddDataPilotTablesDelegate dataPilotTablesAdder;
    private DdeConnectionDeclsElement.DdeConnectionDeclsSetter ddeConnectionDeclsSetter;

    /**
     * Builds an element with no parsed content by way of the inherited init().
     */
    public PresentationElement() {
        init();
    }

    /**
     * Reads the element the reader currently sits on through the inherited parseElement.
     */
    public PresentationElement(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    /**
     * Creates an empty page, appends it to pages and returns it so the caller can fill it in.
     * Outside code reaches this method through pageAdder.create().
     */
    private PageElementData addPage() {
        PageElementData value = new PageElementData();
        pages.addItem(value);
        return value;
    }

    /**
     * Maps a declaration name to a new, empty value of the matching type, appends it to
     * presentationDecls and returns it. Only indexes 8, 9 and 10 are accepted. For example,
     * "footer-decl" has index 9 and yields a node holding a new PresentationNameElement, while
     * "page" (index 11) or an unknown name reaches default and throws "Wrong element: " plus the
     * name, leaving the list unchanged.
     */
    private AnimationChildNode addPresentationDecl(String name) {
        AnimationChildNode value;
        switch (elementNames.indexOf(name)) {
            case 8: {
                value = new AnimationChildNode("header-decl", new PresentationNameElement2());
                break;
            }
            case 9: {
                value = new AnimationChildNode("footer-decl", new PresentationNameElement());
                break;
            }
            case 10: {
                value = new AnimationChildNode("date-time-decl", new PresentationSourceElement());
                break;
            }
            default: {
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
            }
        }
        presentationDecls.addItem(value);
        return value;
    }

    /**
     * Reads nothing, so attributes on this element are neither stored nor written back.
     */
    private void readAttributes(XmlReader xmlReader) {
    }

    @Override
    protected void resetFields() {
        // Creates fresh empty lists. The adders, parseContent and writeContent all dereference
        // these lists, so they must exist before any of them run.
        presentationDecls = new List<AnimationChildNode>();
        pages = new List<PageElementData>();
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        // Kept so the loop can stop at the end tag that carries this same local name.
        String elementName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // A self-closing element has no children and no end tag to wait for, so both lists stay
        // empty and every single child stays null.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // While loop is true, the condition checks only isEof instead of calling read(). Calling
        // read() there would step over the node that the skip left the reader on, and the isEof
        // check still ends the loop at end of input.
        boolean loop = false;
        // after skipping an unknown element the reader already sits on the next node
        while ((loop && !xmlReader.isEof() || xmlReader.read()) && !(xmlReader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(xmlReader.getLocalName(), elementName))) {
            // Cleared on every pass so that the next pass advances with read(), unless the skip
            // branch below sets it again.
            loop = false;
            // Non-element nodes such as text, whitespace and comments fail this test and are
            // passed over.
            if (xmlReader.getNodeType() == XmlNodeKind.Element) {
                // Children are matched by local name alone, so the prefix or namespace they were
                // read with is never checked. On output each child gets the fixed prefix chosen in
                // writeContent.
                switch (elementNames.indexOf(xmlReader.getLocalName())) {
                    case 0: {
                        // Each single-child case assigns a field, so if the same element appears
                        // twice only the last one is kept. The child's constructor consumes the
                        // reader, and continue then advances with read() because loop is false.
                        variableDecls = new VariableDeclsElement(xmlReader);
                        continue;
                    }
                    case 1: {
                        sequenceDecls = new SequenceDeclsElement(xmlReader);
                        continue;
                    }
                    case 2: {
                        userFieldDecls = new UserFieldDeclsElement(xmlReader);
                        continue;
                    }
                    case 3: {
                        ddeConnectionDecls = new DdeConnectionDeclsElement(xmlReader);
                        continue;
                    }
                    case 4: {
                        alphabeticalIndex = new AlphabeticalIndexAutoMarkFileElement(xmlReader);
                        continue;
                    }
                    case 5: {
                        calculationSettings = new CalculationSettings(xmlReader);
                        continue;
                    }
                    case 6: {
                        contentValidations = new ContentValidationsElement(xmlReader);
                        continue;
                    }
                    case 7: {
                        labelRanges = new LabelRangesElement(xmlReader);
                        continue;
                    }
                    case 8: {
                        // The three declaration kinds are appended instead of assigned, so repeats
                        // all survive in order. The name stored with each value must match its
                        // type, because writeContent casts by that name.
                        AnimationChildNode value = new AnimationChildNode("header-decl", new PresentationNameElement2(xmlReader));
                        presentationDecls.addItem(value);
                        continue;
                    }
                    case 9: {
                        AnimationChildNode value = new AnimationChildNode("footer-decl", new PresentationNameElement(xmlReader));
                        presentationDecls.addItem(value);
                        continue;
                    }
                    case 10: {
                        AnimationChildNode value = new AnimationChildNode("date-time-decl", new PresentationSourceElement(xmlReader));
                        presentationDecls.addItem(value);
                        continue;
                    }
                    case 11: {
                        PageElementData value;
                        // Every page element adds a new entry. For example, three page children
                        // give pages three entries in that order.
                        value = new PageElementData(xmlReader);
                        pages.addItem(value);
                        continue;
                    }
                    case 12: {
                        settings = new ShowSettingsElement(xmlReader);
                        continue;
                    }
                    case 13: {
                        namedExpressions = new NamedExpressionsElement(xmlReader);
                        continue;
                    }
                    case 14: {
                        databaseRanges = new DatabaseRangesElement(xmlReader);
                        continue;
                    }
                    case 15: {
                        dataPilotTables = new DataPilotTablesData(xmlReader);
                        continue;
                    }
                    case 16: {
                        consolidation = new LayoutNode(xmlReader);
                        continue;
                    }
                    case 17: {
                        ddeLinks = new DdeLinksParser(xmlReader);
                        continue;
                    }
                }
                // Reached only when the local name matched no case, meaning it is not in
                // elementNames. The whole subtree is skipped, and loop = true keeps the next pass
                // from calling read() again.
                xmlReader.skipElement();
                loop = true;
                continue;
            }
        }
    }

    @Override
    public void writeContent(String format, OoxmlRelationshipWriter writer, String name) {
        // Opens the element with the caller's prefix and name. The writeEndElement at the end of
        // the method must pair with this call.
        writer.writeStartElement(format, name, null);
        // Single children are written in a fixed order, each with the prefix passed to its own
        // writeContent: "text" for the first five, "table" for the next three, then declarations,
        // pages, "presentation" settings and the remaining "table" children. A null child is
        // omitted, so a document whose children came in another order is written back reordered.
        if (variableDecls != null) {
            variableDecls.writeContent("text", writer, "variable-decls");
        }
        if (sequenceDecls != null) {
            sequenceDecls.writeContent("text", writer, "sequence-decls");
        }
        if (userFieldDecls != null) {
            userFieldDecls.writeContent("text", writer, "user-field-decls");
        }
        if (ddeConnectionDecls != null) {
            ddeConnectionDecls.writeContent("text", writer, "dde-connection-decls");
        }
        if (alphabeticalIndex != null) {
            alphabeticalIndex.writeContent("text", writer, "alphabetical-index-auto-mark-file");
        }
        if (calculationSettings != null) {
            calculationSettings.writeContent("table", writer, "calculation-settings");
        }
        if (contentValidations != null) {
            contentValidations.writeContent("table", writer, "content-validations");
        }
        if (labelRanges != null) {
            labelRanges.writeContent("table", writer, "label-ranges");
        }
        {
            // Declarations are written in list order. The name recorded in each node selects the
            // cast and is reused as the element name; for example, a node named "header-decl"
            // (index 8) is cast to PresentationNameElement2. A name outside 8 to 10 matches no
            // case, and nothing is written for it.
            List.Enumerator<AnimationChildNode> enumerator = presentationDecls.iterator();
            try {
                while (enumerator.hasNext()) {
                    AnimationChildNode value;
                    value = enumerator.next();
                    switch (elementNames.indexOf(value.getName())) {
                        case 8: {
                            ((PresentationNameElement2) value.getValue()).writeContent("presentation", writer, value.getName());
                            break;
                        }
                        case 9: {
                            ((PresentationNameElement) value.getValue()).writeContent("presentation", writer, value.getName());
                            break;
                        }
                        case 10: {
                            ((PresentationSourceElement) value.getValue()).writeContent("presentation", writer, value.getName());
                            break;
                        }
                    }
                }
            } finally {
                // Disposal sits in finally so the enumerator is released even if a child's
                // writeContent throws. The type check limits the dispose call to enumerators that
                // are IDisposable.
                if (TypeHelper.isInstance(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }
        }
        {
            List.Enumerator<PageElementData> enumerator = pages.iterator();
            try {
                while (enumerator.hasNext()) {
                    PageElementData x = enumerator.next();
                    // Every page is written with the "draw" prefix and the fixed name "page",
                    // whatever its source element looked like.
                    x.writeContent("draw", writer, "page");
                }
            } finally {
                if (TypeHelper.isInstance(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }
        }
        if (settings != null) {
            settings.writeContent("presentation", writer, "settings");
        }
        if (namedExpressions != null) {
            namedExpressions.writeContent("table", writer, "named-expressions");
        }
        if (databaseRanges != null) {
            databaseRanges.writeContent("table", writer, "database-ranges");
        }
        if (dataPilotTables != null) {
            dataPilotTables.writeContent("table", writer, "data-pilot-tables");
        }
        if (consolidation != null) {
            consolidation.writeContent("table", writer, "consolidation");
        }
        if (ddeLinks != null) {
            ddeLinks.writeContent("table", writer, "dde-links");
        }
        // Closes the element opened at the top of this method, after all children.
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    /**
     * Every delegate built here reports a fixed identifier string through getDelegateId. Only
     * presentationDeclsAdder and pageAdder also implement create, forwarding to the private
     * addPresentationDecl and addPage so outside code can grow the two lists.
     */
    @Override
    protected void initDelegates() {
        variableDeclsAdder = new VariableDeclsElement.VariableDeclsAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddVariableDeclsInternal()";
            }
        };
        variableDeclsSetter = new VariableDeclsElement.VariableDeclsSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetVariableDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_VariableDeclsElementData)";
            }
        };
        sequenceDeclsAdder = new SequenceDeclsElement.SequenceDeclsAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddSequenceDeclsInternal()";
            }
        };
        sequenceDeclsSetter = new SequenceDeclsElement.SequenceDeclsSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetSequenceDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SequenceDeclsElementData)";
            }
        };
        userFieldDeclsAdder = new UserFieldDeclsElement.UserFieldDeclsAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddUserFieldDeclsInternal()";
            }
        };
        userFieldDeclsSetter = new UserFieldDeclsElement.UserFieldDeclsSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetUserFieldDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserFieldDeclsElementData)";
            }
        };
        ddeConnectionDeclsAdder = new DdeConnectionDeclsElement.DdeConnectionDeclsAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddDdeConnectionDeclsInternal()";
            }
        };
        ddeConnectionDeclsSetter = new DdeConnectionDeclsElement.DdeConnectionDeclsSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetDdeConnectionDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DdeConnectionDeclsElementData)";
            }
        };
        alphabeticalIndexAdder = new AlphabeticalIndexAutoMarkFileElement.AlphabeticalIndexAutoMarkFileAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddAlphabeticalIndexAutoMarkFileInternal()";
            }
        };
        alphabeticalIndexSetter = new AlphabeticalIndexAutoMarkFileElement.AlphabeticalIndexAutoMarkFileSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetAlphabeticalIndexAutoMarkFileInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexAutoMarkFileElementData)";
            }
        };
        calculationSettingsAdder = new CalculationSettings.AddCalculationSettingsDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddCalculationSettingsInternal()";
            }
        };
        calculationSettingsSetter = new CalculationSettings.SetCalculationSettingsDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetCalculationSettingsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CalculationSettingsElementData)";
            }
        };
        contentValidationsAdder = new ContentValidationsElement.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddContentValidationsInternal()";
            }
        };
        contentValidationsSetter = new ContentValidationsElement.AppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetContentValidationsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationsElementData)";
            }
        };
        labelRangesAdder = new LabelRangesElement.ElementAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddLabelRangesInternal()";
            }
        };
        labelRangesSetter = new LabelRangesElement.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetLabelRangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_LabelRangesElementData)";
            }
        };
        // create(name) follows addPresentationDecl's rules: only "header-decl", "footer-decl" and
        // "date-time-decl" are accepted, and any other name throws.
        presentationDeclsAdder = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String name) {
                return addPresentationDecl(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddPresentationDeclsInternal(System.String)";
            }
        };
        // create() appends a new empty page and returns it. getPageAdder hands out this same
        // object.
        pageAdder = new PageElementData.ElementFactory() {
            @Override
            public PageElementData create() {
                return addPage();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddPageInternal()";
            }
        };
        pageAppender = new PageElementData.ElementHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AppendPageInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PageElementData)";
            }
        };
        settingsAdder = new ShowSettingsElement.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddSettingsInternal()";
            }
        };
        settingsSetter = new ShowSettingsElement.AppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetSettingsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_SettingsElementData)";
            }
        };
        namedExpressionsAdder = new NamedExpressionsElement.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddNamedExpressionsInternal()";
            }
        };
        namedExpressionsSetter = new NamedExpressionsElement.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetNamedExpressionsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_NamedExpressionsElementData)";
            }
        };
        databaseRangesAdder = new DatabaseRangesElement.AddRangeDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddDatabaseRangesInternal()";
            }
        };
        databaseRangesSetter = new DatabaseRangesElement.SetRangeDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetDatabaseRangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangesElementData)";
            }
        };
        dataPilotTablesAdder = new DataPilotTablesData.AddDataPilotTablesDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddDataPilotTablesInternal()";
            }
        };
        dataPilotTablesSetter = new DataPilotTablesData.AppendDataPilotTablesDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetDataPilotTablesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotTablesElementData)";
            }
        };
        consolidationAdder = new LayoutNode.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddConsolidationInternal()";
            }
        };
        consolidationSetter = new LayoutNode.AppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetConsolidationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ConsolidationElementData)";
            }
        };
        ddeLinksAdder = new DdeLinksParser.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddDdeLinksInternal()";
            }
        };
        ddeLinksSetter = new DdeLinksParser.DdeLinksSetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetDdeLinksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DdeLinksElementData)";
            }
        };
    }

    /**
     * Gives callers the delegate that appends a new empty page to this element.
     */
    public final PageElementData.ElementFactory getPageAdder() {
        return pageAdder;
    }

    /**
     * Returns the declarations as an array in list order, which is document order for a parsed
     * element.
     */
    public final AnimationChildNode[] getPresentationDecls() {
        return presentationDecls.toArray(new AnimationChildNode[0]);
    }

    /**
     * Returns the pages as an array in list order, which is document order for a parsed element.
     */
    public final PageElementData[] getPages() {
        return pages.toArray(new PageElementData[0]);
    }
}
