/*
 * Reads and writes a custom sheet view element of spreadsheet XML. Its attributes become scalar
 * fields, its known child elements become nested element objects, and writeContent emits both back
 * out. Reading starts at the XmlReader constructor: parseContent calls readAttributes first and
 * then walks child nodes until the matching end tag. Both steps share the attributeNames table,
 * whose first ten entries are child names and whose rest are attribute names. resetFields supplies
 * the defaults that writeContent tests against, so most attributes are written only when they
 * differ from those defaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;

public class CustomSheetView extends ElementBase
{
    /**
     * Computed once at class load by parsing the literal through the same converter readAttributes
     * uses. resetFields makes it the default state, and writeContent omits state while it still
     * equals this value.
     */
    public static final int visibleState = VisibilityConverter.parse("visible");
    /**
     * Computed once at class load with ViewCodec, the codec that readAttributes and writeContent
     * use for view. It is the default view, and writeContent leaves the view attribute out while
     * view still equals it.
     */
    public static final int normalState = ViewCodec.parse("normal");
    /**
     * Position is meaning here. Indices 0–9 are child element names matched in parseContent, and
     * 10–29 are attribute names matched in readAttributes. Inserting, removing or reordering an
     * entry shifts every case number in all three switches.
     */
    private static final com.aspose.slides.internal.util.NameIndex attributeNames = new
    com.aspose.slides.internal.util.NameIndex("pane","selection","rowBreaks","colBreaks","pageMargins",
    "printOptions","pageSetup","headerFooter","autoFilter","extLst","guid","scale","colorId","showPageBreaks",
            "showFormulas","showGridLines","showRowCol","outlineSymbols","zeroValues","fitToPage","printArea",
            "filter","showAutoFilter","hiddenRows","hiddenColumns","state","filterUnique","view","showRuler",
            "topLeftCell");

    /**
     * Empty abstract delegate base with no members of its own; no type in this class extends it.
     */
    public static abstract class AdderDelegate extends com.aspose.slides.ms.System.Delegate
    {
        
    }
    /**
     * The adder and setter delegate fields are all assigned in initDelegates. Only the setters
     * that carry an apply, visit, bindTo or invoke body write anything back into this object.
     */
    private AutoFilterElement.AutoFilterFactory autoFilterAdder;
    private PageBreaks.AddBreakDelegate colBreaksAdder;
    private AutoFilterElement.AutoFilterBinder autoFilterSetter;
    private SheetView2.SelectionHandler paneAdder;
    private boolean showAutoFilter;
    private boolean showFormulas;
    private ExtensionListElementData.ExtensionListAdder extLstAdder;
    private boolean showGridLines;
    private boolean hiddenRows;
    private boolean showRowCol;
    private boolean hiddenColumns;
    /**
     * Holds a value produced by VisibilityConverter.parse, and it goes back out through
     * VisibilityConverter.format. Its default is visibleState.
     */
    private int state;
    private PageBreaks.AppendBreakDelegate colBreaksSetter;
    private ExtensionListElementData.ExtensionListSetter extLstSetter;
    private SheetView2.PaneHandler paneSetter;
    private PageBreaks rowBreaks;
    private boolean outlineSymbols;
    private PaneElement.PaneAdder selectionAdder;
    private boolean filterUnique;
    private PaneElement.PaneGetter selectionSetter;
    /**
     * Holds a value produced by ViewCodec.parse, and it goes back out through ViewCodec.format.
     * Its default is normalState.
     */
    private int view;
    private boolean zeroValues;
    private PageSetup.ApplyPageSetupDelegate pageSetupSetter;
    private PageBreaks colBreaks;
    private HeaderFooter2.AddHeaderFooterDelegate headerFooterAdder;
    /**
     * A long, so it can carry the full unsigned 32-bit range that readAttributes decodes with
     * parseUInt32.
     */
    private long scale;
    private PrintOptions.PrintOptionsHandler printOptionsAdder;
    private boolean fitToPage;
    private PageMargins pageMargins;
    private long colorId;
    private PageBreaks.AddBreakDelegate rowBreaksAdder;
    private PageBreaks.AppendBreakDelegate rowBreaksSetter;
    private PrintOptions.PrintOptionsVisitor printOptionsSetter;
    private PrintOptions printOptions;
    private PageSetup pageSetup;
    private boolean showRuler;
    private HeaderFooter2 headerFooter;
    private PageMargins.MarginsDelegate pageMarginsAdder;
    /**
     * Stays null until the attribute is read, and resetFields does not reset it. While it is null,
     * writeContent writes no topLeftCell attribute.
     */
    private String topLeftCell;
    private AutoFilterElement autoFilter;
    private HeaderFooter2.SetHeaderFooterDelegate headerFooterSetter;
    private boolean printArea;
    private SheetView2 pane;
    private ExtensionListElementData extLst;
    private PageSetup.PageSetupDelegate pageSetupAdder;
    private boolean showPageBreaks;
    private boolean filter;
    private PageMargins.ApplyMarginsDelegate pageMarginsSetter;
    private PaneElement selection;
    /**
     * Created here so that resetFields can copy an empty value into this same instance instead of
     * replacing the reference.
     */
    private com.aspose.slides.ms.System.Guid guid = new com.aspose.slides.ms.System.Guid();
    
    /**
     * Builds an instance without any XML input, through the inherited init().
     */
    public CustomSheetView()
    {
        init();
    }
    
    /**
     * Fills the instance from the element the reader stands on, through the inherited
     * parseElement, which this class extends with the parseContent override.
     */
    public CustomSheetView(com.aspose.slides.ms.System.Xml.XmlReader __reader)
    {
        parseElement(__reader);
    }
    
    /**
     * Private store used by autoFilterSetter. Like the other set methods below, it replaces
     * whatever child element was held before.
     */
    private void setAutoFilter(AutoFilterElement obj)
    {
        autoFilter = obj;
    }
    
    private void setExtLst(ExtensionListElementData obj)
    {
        extLst = obj;
    }
    
    private void setHeaderFooter(HeaderFooter2 obj)
    {
        headerFooter = obj;
    }
    
    private void setRowBreaks(PageBreaks obj)
    {
        rowBreaks = obj;
    }
    
    private void setPageMargins(PageMargins obj)
    {
        pageMargins = obj;
    }
    
    private void setPageSetup(PageSetup obj)
    {
        pageSetup = obj;
    }
    
    private void setPrintOptions(PrintOptions obj)
    {
        printOptions = obj;
    }
    
    private void setColBreaks(PageBreaks obj)
    {
        colBreaks = obj;
    }
    
    /**
     * Walks every attribute of the current element and decodes those named at indices 10–29 into
     * fields; a later duplicate name overwrites the earlier value. Names at 0–9 (the child element
     * names) and unknown names reach the default case, then the second lookup, which also ignores
     * them. The method ends back on the element, so the caller can test isEmptyElement and read
     * children.
     */
    @SuppressWarnings("checkstyle:MissingSwitchDefault")
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader __reader)
    {
        while (__reader.moveToNextAttribute())
        {
            // Namespace declarations, those with prefix xmlns, carry no view data, so they are
            // passed over before any name lookup.
            if ("xmlns".equals(__reader.getPrefix()))
                continue;
            {
                boolean applied;
                // Records whether the raw name matched. Only a miss falls through to the second
                // lookup below.
                applied = true;
                switch (attributeNames.indexOf(__reader.getName()))
                {
                    case 10: 
                        guid = new com.aspose.slides.ms.System.Guid(__reader.getValue());
                        break;
                    case 11: 
                        // parseUInt32 returns a Java int, so the mask with 0xffffffffL restores
                        // the unsigned value. For example, "4294967295" parses to -1, and the mask
                        // turns it back into 4294967295.
                        scale = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt32(__reader.getValue()) & 0xffffffffL;
                        break;
                    case 12: 
                        colorId = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt32(__reader.getValue()) & 0xffffffffL;
                        break;
                    case 13: 
                        showPageBreaks = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(__reader.getValue());
                        break;
                    case 14: 
                        showFormulas = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(__reader.getValue());
                        break;
                    case 15: 
                        showGridLines = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(__reader.getValue());
                        break;
                    case 16: 
                        showRowCol = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(__reader.getValue());
                        break;
                    case 17: 
                        outlineSymbols = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(__reader.getValue());
                        break;
                    case 18: 
                        zeroValues = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(__reader.getValue());
                        break;
                    case 19: 
                        fitToPage = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(__reader.getValue());
                        break;
                    case 20: 
                        printArea = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(__reader.getValue());
                        break;
                    case 21: 
                        filter = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(__reader.getValue());
                        break;
                    case 22: 
                        showAutoFilter = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(__reader.getValue());
                        break;
                    case 23: 
                        hiddenRows = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(__reader.getValue());
                        break;
                    case 24: 
                        hiddenColumns = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(__reader.getValue());
                        break;
                    case 25: 
                        // Decoded with the same converter that produced visibleState, so the
                        // default test in writeContent compares values of the same kind.
                        state = VisibilityConverter.parse(__reader.getValue());
                        break;
                    case 26: 
                        filterUnique = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(__reader.getValue());
                        break;
                    case 27: 
                        view = ViewCodec.parse(__reader.getValue());
                        break;
                    case 28: 
                        showRuler = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(__reader.getValue());
                        break;
                    case 29: 
                        // Kept as the raw attribute text, with no parsing or checking of the cell
                        // reference.
                        topLeftCell = __reader.getValue();
                        break;
                    default: 
                    {
                        applied = false;
                        break;
                    }
                }
                if (applied)
                    continue;
            }
            // Unknown name: retry with the name resolved by the base class
            {
                // Decodes exactly as the first switch does, but it has no default. A name that
                // still matches nothing, or that names a child element, is dropped without error.
                switch (attributeNames.indexOf(resolveName(__reader)))
                {
                    case 10: 
                        guid = new com.aspose.slides.ms.System.Guid(__reader.getValue());
                        break;
                    case 11: 
                        scale = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt32(__reader.getValue()) & 0xffffffffL;
                        break;
                    case 12: 
                        colorId = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt32(__reader.getValue()) & 0xffffffffL;
                        break;
                    case 13: 
                        showPageBreaks = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(__reader.getValue());
                        break;
                    case 14: 
                        showFormulas = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(__reader.getValue());
                        break;
                    case 15: 
                        showGridLines = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(__reader.getValue());
                        break;
                    case 16: 
                        showRowCol = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(__reader.getValue());
                        break;
                    case 17: 
                        outlineSymbols = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(__reader.getValue());
                        break;
                    case 18: 
                        zeroValues = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(__reader.getValue());
                        break;
                    case 19: 
                        fitToPage = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(__reader.getValue());
                        break;
                    case 20: 
                        printArea = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(__reader.getValue());
                        break;
                    case 21: 
                        filter = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(__reader.getValue());
                        break;
                    case 22: 
                        showAutoFilter = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(__reader.getValue());
                        break;
                    case 23: 
                        hiddenRows = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(__reader.getValue());
                        break;
                    case 24: 
                        hiddenColumns = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(__reader.getValue());
                        break;
                    case 25: 
                        state = VisibilityConverter.parse(__reader.getValue());
                        break;
                    case 26: 
                        filterUnique = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(__reader.getValue());
                        break;
                    case 27: 
                        view = ViewCodec.parse(__reader.getValue());
                        break;
                    case 28: 
                        showRuler = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(__reader.getValue());
                        break;
                    case 29: 
                        topLeftCell = __reader.getValue();
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the owning element, which the rest of
        // parseContent relies on.
        __reader.moveToElement();
    }
    
    /**
     * Sets the default of every attribute except topLeftCell; child elements are not cleared here.
     * writeContent tests against these exact values: scale 100, colorId 64, and a boolean's
     * default decides whether it is written on true or on false. A default changed here must be
     * changed there too.
     */
    @Override
    protected void resetFields()
    {
        // Copies the empty GUID into the existing guid object in place, so the field keeps the
        // same instance.
        com.aspose.slides.ms.System.Guid.EMPTY.copyTo(guid);
        scale = 100;
        colorId = 64;
        showPageBreaks = false;
        showFormulas = false;
        showGridLines = true;
        showRowCol = true;
        outlineSymbols = true;
        zeroValues = true;
        fitToPage = false;
        printArea = false;
        filter = false;
        showAutoFilter = false;
        hiddenRows = false;
        hiddenColumns = false;
        state = visibleState;
        filterUnique = false;
        view = normalState;
        showRuler = true;
    }
    
    /**
     * Reads the attributes, then loops over the child nodes. An element node whose local name sits
     * at indices 0–9 goes to the matching child constructor, which reads that subtree; a repeated
     * child replaces the earlier one. Other elements are skipped whole. The loop ends at the end
     * tag that carries the outer name, or when read() returns false.
     */
    @SuppressWarnings("checkstyle:MissingSwitchDefault")
    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader __reader)
    {
        String outerName;
        // Captured before readAttributes moves the reader among attributes. The end-tag test later
        // compares against this name.
        outerName = __reader.getLocalName();
        readAttributes(__reader);
        // A self-closing element has no children and no end tag, so reading on would consume nodes
        // that belong to the parent.
        if (__reader.isEmptyElement())
            return;
        boolean __skipping = false;
        // After skip() the reader already stands on the next node, so no read is needed
        while (__skipping && !__reader.isEof() || __reader.read())
        {
            __skipping = false;
            switch (__reader.getNodeType())
            {
                // Node type 15 is an end element. An end tag with a different local name belongs
                // to a nested node, so it is passed over.
                case 15: 
                    if (com.aspose.slides.ms.System.StringUtil.areEqual(__reader.getLocalName(), outerName))
                        return;
                    else
                        continue;
                // Node type 1 is an element. Text, comments and other node types match no case and
                // are ignored.
                case 1: 
                {
                    switch (attributeNames.indexOf(__reader.getLocalName()))
                    {
                        // Each child constructor reads its own element from the shared reader.
                        // When it returns, the loop's read() moves on to the next sibling node.
                        case 0: 
                            pane = new SheetView2(__reader);
                            break;
                        case 1: 
                            selection = new PaneElement(__reader);
                            break;
                        case 2: 
                            rowBreaks = new PageBreaks(__reader);
                            break;
                        case 3: 
                            colBreaks = new PageBreaks(__reader);
                            break;
                        case 4: 
                            pageMargins = new PageMargins(__reader);
                            break;
                        case 5: 
                            printOptions = new PrintOptions(__reader);
                            break;
                        case 6: 
                            pageSetup = new PageSetup(__reader);
                            break;
                        case 7: 
                            headerFooter = new HeaderFooter2(__reader);
                            break;
                        case 8: 
                            autoFilter = new AutoFilterElement(__reader);
                            break;
                        case 9: 
                            extLst = new ExtensionListElementData(__reader);
                            break;
                        default: 
                            // skip() moves past the whole unknown element, children included, and
                            // lands on the next node. The flag makes the loop condition test isEof
                            // instead of calling read(), which would drop that node unseen.
                            __reader.skip();
                            __skipping = true;
                            break;
                    }
                    break;
                }
            }
        }
    }
    
    /**
     * Writes the start tag, then guid unconditionally, then each other attribute only when it
     * differs from its default, then every non-null child in a fixed order that does not depend on
     * read order, and closes the element. Children always receive "ssml" as their namespace
     * argument, whatever namespace the caller passed for this element.
     */
    @Override
    public void writeContent(String namespace, OoxmlRelationshipWriter writer, String elementName)
    {
        writer.writeStartElement(namespace, elementName, null);
        // The formatted GUID is upper-cased and wrapped in braces. It is written even when it
        // still holds the empty value set by resetFields.
        writer.writeAttribute("guid", com.aspose.slides.ms.System.StringUtil.concat("{",
        com.aspose.slides.ms.System.StringUtil.toUpper(com.aspose.slides.ms.System.Xml.NameValidator.formatGuid(guid.copy())),
                "}"));
        {
            long __value;
            __value = scale;
            // Compares only the low 32 bits against the default. For example, scale 100 writes
            // nothing, while scale 75 writes scale="75".
            if ((__value & 0xffffffffL) != 100)
                writer.writeAttribute("scale", com.aspose.slides.ms.System.Xml.NameValidator.formatUInt32(__value));
        }
        {
            long __value2;
            __value2 = colorId;
            if ((__value2 & 0xffffffffL) != 64)
                writer.writeAttribute("colorId", com.aspose.slides.ms.System.Xml.NameValidator.formatUInt32(__value2));
        }
        {
            boolean __value3;
            __value3 = showPageBreaks;
            // showPageBreaks defaults to false, so it is written only when true, and the ternary
            // then always yields "1".
            if (__value3)
                writer.writeAttribute("showPageBreaks", __value3 ? "1" : "0");
        }
        {
            boolean __value4;
            __value4 = showFormulas;
            if (__value4)
                writer.writeAttribute("showFormulas", __value4 ? "1" : "0");
        }
        {
            boolean __value5;
            __value5 = showGridLines;
            // showGridLines defaults to true, so it is written only when false, and the ternary
            // then always yields "0". The same holds for showRowCol, outlineSymbols, zeroValues
            // and showRuler below.
            if (!__value5)
                writer.writeAttribute("showGridLines", __value5 ? "1" : "0");
        }
        {
            boolean __value6;
            __value6 = showRowCol;
            if (!__value6)
                writer.writeAttribute("showRowCol", __value6 ? "1" : "0");
        }
        {
            boolean __value7;
            __value7 = outlineSymbols;
            if (!__value7)
                writer.writeAttribute("outlineSymbols", __value7 ? "1" : "0");
        }
        {
            boolean __value8;
            __value8 = zeroValues;
            if (!__value8)
                writer.writeAttribute("zeroValues", __value8 ? "1" : "0");
        }
        {
            boolean __value9;
            __value9 = fitToPage;
            if (__value9)
                writer.writeAttribute("fitToPage", __value9 ? "1" : "0");
        }
        {
            boolean __value10;
            __value10 = printArea;
            if (__value10)
                writer.writeAttribute("printArea", __value10 ? "1" : "0");
        }
        {
            boolean __value11;
            __value11 = filter;
            if (__value11)
                writer.writeAttribute("filter", __value11 ? "1" : "0");
        }
        {
            boolean __value12;
            __value12 = showAutoFilter;
            if (__value12)
                writer.writeAttribute("showAutoFilter", __value12 ? "1" : "0");
        }
        {
            boolean __value13;
            __value13 = hiddenRows;
            if (__value13)
                writer.writeAttribute("hiddenRows", __value13 ? "1" : "0");
        }
        {
            boolean __value14;
            __value14 = hiddenColumns;
            if (__value14)
                writer.writeAttribute("hiddenColumns", __value14 ? "1" : "0");
        }
        {
            int __value15;
            __value15 = state;
            // Written only when state differs from visibleState, formatted back to text by the
            // same converter that parsed it.
            if (__value15 != visibleState)
                writer.writeAttribute("state", VisibilityConverter.format(__value15));
        }
        {
            boolean __value16;
            __value16 = filterUnique;
            if (__value16)
                writer.writeAttribute("filterUnique", __value16 ? "1" : "0");
        }
        {
            int __value17;
            __value17 = view;
            // Written only when view differs from normalState, and formatted back to text with
            // ViewCodec.
            if (__value17 != normalState)
                writer.writeAttribute("view", ViewCodec.format(__value17));
        }
        {
            boolean __value18;
            __value18 = showRuler;
            if (!__value18)
                writer.writeAttribute("showRuler", __value18 ? "1" : "0");
        }
        {
            String __value19;
            __value19 = topLeftCell;
            // A null topLeftCell, which includes a view built without reading the attribute,
            // produces no attribute at all.
            if (__value19 != null)
                writer.writeAttribute("topLeftCell", __value19);
        }
        {
            SheetView2 __value20;
            __value20 = pane;
            // Each child writes its own start tag, content and end tag under the element name
            // passed here. A null child is left out.
            if (__value20 != null)
                __value20.writeContent("ssml", writer, "pane");
        }
        {
            PaneElement __value21;
            __value21 = selection;
            if (__value21 != null)
                __value21.writeContent("ssml", writer, "selection");
        }
        {
            PageBreaks __value22;
            __value22 = rowBreaks;
            if (__value22 != null)
                __value22.writeContent("ssml", writer, "rowBreaks");
        }
        {
            PageBreaks __value23;
            __value23 = colBreaks;
            if (__value23 != null)
                __value23.writeContent("ssml", writer, "colBreaks");
        }
        {
            PageMargins __value24;
            __value24 = pageMargins;
            if (__value24 != null)
                __value24.writeContent("ssml", writer, "pageMargins");
        }
        {
            PrintOptions __value25;
            __value25 = printOptions;
            if (__value25 != null)
                __value25.writeContent("ssml", writer, "printOptions");
        }
        {
            PageSetup __value26;
            __value26 = pageSetup;
            if (__value26 != null)
                __value26.writeContent("ssml", writer, "pageSetup");
        }
        {
            HeaderFooter2 __value27;
            __value27 = headerFooter;
            if (__value27 != null)
                __value27.writeContent("ssml", writer, "headerFooter");
        }
        {
            AutoFilterElement __value28;
            __value28 = autoFilter;
            if (__value28 != null)
                __value28.writeContent("ssml", writer, "autoFilter");
        }
        {
            ExtensionListElementData __value29;
            __value29 = extLst;
            if (__value29 != null)
                __value29.writeContent("ssml", writer, "extLst");
        }
        // Closes the element opened at the start of this method, after all of its attributes and
        // children.
        writer.writeEndElement();
    }
    
    /**
     * Empty hook: this class does no extra work once construction finishes.
     */
    @Override
    protected void onConstructed()
    {
        
    }
    
    /**
     * Creates one adder and one setter delegate for each child element, and each reports a fixed
     * identifier string through getDelegateId. The setters for row breaks, column breaks, page
     * margins, print options, page setup, header/footer, auto filter and extension list forward
     * the object they receive to the matching private set method. That replaces the stored child.
     */
    @Override
    protected void initDelegates()
    {
        paneAdder = new SheetView2.SelectionHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData.AddPaneInternal()";
            }
        };
        paneSetter = new SheetView2.PaneHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData.SetPaneInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PaneElementData)";
            }
        };
        selectionAdder = new PaneElement.PaneAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData.AddSelectionInternal()";
            }
        };
        selectionSetter = new PaneElement.PaneGetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData.SetSelectionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SelectionElementData)";
            }
        };
        rowBreaksAdder = new PageBreaks.AddBreakDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData.AddRowBreaksInternal()";
            }
        };
        // rowBreaksSetter and colBreaksSetter share the PageBreaks type and differ only in the
        // field they fill. Swapping their bodies would store row breaks as column breaks without
        // any type error.
        rowBreaksSetter = new PageBreaks.AppendBreakDelegate()
        {
            @Override
            public void apply(PageBreaks obj)
            {
                setRowBreaks(obj);
            }
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData.SetRowBreaksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PageBreakElementData)";
            }
        };
        colBreaksAdder = new PageBreaks.AddBreakDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData.AddColBreaksInternal()";
            }
        };
        colBreaksSetter = new PageBreaks.AppendBreakDelegate()
        {
            @Override
            public void apply(PageBreaks obj)
            {
                setColBreaks(obj);
            }
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData.SetColBreaksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PageBreakElementData)";
            }
        };
        pageMarginsAdder = new PageMargins.MarginsDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData.AddPageMarginsInternal()";
            }
        };
        pageMarginsSetter = new PageMargins.ApplyMarginsDelegate()
        {
            @Override
            public void apply(PageMargins obj)
            {
                setPageMargins(obj);
            }
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData.SetPageMarginsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PageMarginsElementData)";
            }
        };
        printOptionsAdder = new PrintOptions.PrintOptionsHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData.AddPrintOptionsInternal()";
            }
        };
        printOptionsSetter = new PrintOptions.PrintOptionsVisitor()
        {
            @Override
            public void visit(PrintOptions obj)
            {
                setPrintOptions(obj);
            }
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData.SetPrintOptionsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PrintOptionsElementData)";
            }
        };
        pageSetupAdder = new PageSetup.PageSetupDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData.AddPageSetupInternal()";
            }
        };
        pageSetupSetter = new PageSetup.ApplyPageSetupDelegate()
        {
            @Override
            public void apply(PageSetup obj)
            {
                setPageSetup(obj);
            }
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData.SetPageSetupInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PageSetupElementData)";
            }
        };
        headerFooterAdder = new HeaderFooter2.AddHeaderFooterDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData.AddHeaderFooterInternal()";
            }
        };
        headerFooterSetter = new HeaderFooter2.SetHeaderFooterDelegate()
        {
            @Override
            public void invoke(HeaderFooter2 obj)
            {
                setHeaderFooter(obj);
            }
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData.SetHeaderFooterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_HeaderFooterElementData)";
            }
        };
        autoFilterAdder = new AutoFilterElement.AutoFilterFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData.AddAutoFilterInternal()";
            }
        };
        autoFilterSetter = new AutoFilterElement.AutoFilterBinder()
        {
            @Override
            public void bindTo(AutoFilterElement obj)
            {
                setAutoFilter(obj);
            }
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData.SetAutoFilterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_AutoFilterElementData)";
            }
        };
        extLstAdder = new ExtensionListElementData.ExtensionListAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData.AddExtLstInternal()";
            }
        };
        extLstSetter = new ExtensionListElementData.ExtensionListSetter()
        {
            @Override
            public void invoke(ExtensionListElementData obj)
            {
                setExtLst(obj);
            }
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
            }
        };
    }
    
    /**
     * Empty abstract delegate base, like AdderDelegate; no type in this class extends it.
     */
    public abstract static class SetterDelegate extends com.aspose.slides.ms.System.Delegate
    {
        
    }
}
