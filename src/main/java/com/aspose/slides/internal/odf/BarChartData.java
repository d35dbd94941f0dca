/*
 * Holds a bar chart element of a chart part. It reads the element's children from an XmlReader
 * into typed fields, lets other code create or attach single children through adder and setter
 * delegate objects, and writes everything back through an OoxmlRelationshipWriter. Single-valued
 * children such as barDir, grouping, varyColors, dLbls, gapWidth, overlap and extLst each live in
 * one field, while ser, serLines and axId children collect in lists that resetFields creates.
 * onConstructed adds a default barDir and two axId entries, which writeContent and the two axis
 * getters depend on. Output follows the fixed child order of barChildNames, whatever order the
 * input used.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class BarChartData extends Lexicon {
    /**
     * Each name's position in this list is the case number used by the switch in parseContent, so
     * inserting or reordering a name shifts every case below it; the same order is the one
     * writeContent emits children in.
     */
    private static final NameIndex barChildNames = new NameIndex("barDir", "grouping", "varyColors", "ser", "dLbls",
            "gapWidth", "overlap", "serLines", "axId", "extLst");
    /**
     * Built in initDelegates; its create() calls addSer, which appends with no limit. The other
     * adder fields follow the same pattern, each forwarding to its own private add method on this
     * instance.
     */
    private ElementDataBase.ElementDataBaseFactory serAdder;

    /**
     * Null until parsed or added; writeContent omits the overlap child while it is null.
     */
    private ByteDefaultZeroElement overlap;

    /**
     * Zero or more serLines children in the order they were read or added; all of them are written
     * after overlap.
     */
    private List<ChartLinesElementParser> serLines;

    private SerElement.SerAppender serAppender;

    /**
     * The axis id children. writeContent and the two axis getters read indices 0 and 1, so the
     * list must hold at least two entries; onConstructed adds two placeholders and parsing appends
     * one per axId read.
     */
    private List<ValueParser> axIds;

    private DLblsElement.DLblsAdder dLblsAdder;

    private DLblsElement.DLblsSetter dLblsSetter;

    private BarDirElement barDir;

    private ExtensionCollection.ExtensionFactory extLstAdder;

    /**
     * Stored as ExtensionListElement but exposed and set as ExtensionCollection, which is why
     * setExtLst casts.
     */
    private ExtensionListElement extLst;

    private ShortValue150Element.ValueFactory gapWidthAdder;

    private ShortValue150Element.ValueBase gapWidthSetter;

    private BooleanElement2 varyColors;

    private GroupingElement2.GroupingAdder groupingAdder;

    private GroupingElement2 grouping;

    private ExtensionCollection.ExtensionSetter extLstSetter;

    /**
     * One entry per ser child, kept in document order; parseContent and addSer both append here.
     */
    private List<SerElement> sers;

    private GroupingElement2.GroupingSetter groupingSetter;

    private DLblsElement dLbls;

    private ByteDefaultZeroElement.Factory overlapAdder;

    private ByteDefaultZeroElement.Handler2 overlapSetter;

    private BooleanElement2.BooleanFactory varyColorsAdder;

    private ChartLinesElementParser.AdderDelegate serLinesAdder;

    private ShortValue150Element gapWidth;

    private BooleanElement2.BooleanElementSetter varyColorsSetter;

    private ChartLinesElementParser.SetterDelegate serLinesSetter;

    /**
     * Reached through extLstSetter. The argument must be an ExtensionListElement or null, because
     * any other ExtensionCollection implementation fails the cast with a ClassCastException.
     */
    private void setExtLst(ExtensionCollection value) {
        extLst = (ExtensionListElement) value;
    }

    public BarChartData() {
        init();
    }

    /**
     * Reads the element the reader currently stands on, through the inherited parseElement.
     */
    public BarChartData(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * No attributes of the bar chart element are read, so the reader position is left unchanged.
     */
    private void readAttributes(XmlReader reader) {
    }

    private void setVaryColors(BooleanElement2 value) {
        this.varyColors = value;
    }

    /**
     * Backs groupingAdder. It creates the grouping child only when none exists yet, so a second
     * call, or a call after a grouping was parsed, throws instead of replacing the existing one.
     */
    private GroupingElement2 addGrouping() {
        if (grouping != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <grouping> element can be added.");
        }

        grouping = new GroupingElement2();
        return grouping;
    }

    /**
     * Same single-instance rule as addGrouping, applied to varyColors.
     */
    private BooleanElement2 addVaryColors() {
        if (varyColors != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <varyColors> element can be added.");
        }

        varyColors = new BooleanElement2();
        return varyColors;
    }

    /**
     * Unlike the single-child adders there is no limit: each call appends a new SerElement and
     * returns it typed as ElementDataBase to fit the generic factory.
     */
    private ElementDataBase addSer() {
        SerElement member = new SerElement();
        sers.addItem(member);
        return member;
    }

    /**
     * Throws when dLbls is already present, whether it was parsed or added earlier.
     */
    private DLblsElement addDLbls() {
        if (dLbls != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <dLbls> element can be added.");
        }

        dLbls = new DLblsElement();
        return dLbls;
    }

    /**
     * Throws on a second gapWidth, keeping at most one such child.
     */
    private ShortValue150Element addGapWidth() {
        if (gapWidth != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <gapWidth> element can be added.");
        }

        gapWidth = new ShortValue150Element();

        return gapWidth;
    }

    /**
     * Throws on a second overlap, keeping at most one such child.
     */
    private ByteDefaultZeroElement addOverlap() {
        if (overlap != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <overlap> element can be added.");
        }

        overlap = new ByteDefaultZeroElement();

        return overlap;
    }

    /**
     * Appends without a limit, like addSer.
     */
    private ChartLinesElementParser addSerLines() {
        ChartLinesElementParser element = new ChartLinesElementParser();
        serLines.addItem(element);

        return element;
    }

    /**
     * Same single-instance rule; the new element is returned as an ExtensionCollection so it fits
     * ExtensionFactory.
     */
    private ExtensionCollection addExtLst() {
        if (extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }

        extLst = new ExtensionListElement();
        return extLst;
    }

    public ChartLinesElementParser.AdderDelegate getSerLinesAdder() {
        return serLinesAdder;
    }

    @Override
    public DLblsElement.DLblsAdder getDLblsAdder() {
        return dLblsAdder;
    }

    @Override
    public ValueParser getFirstAxId() {
        // Index 0 of axIds, so the list must not be empty when this is called.
        return axIds.get_Item(0);
    }

    @Override
    protected void resetFields() {
        // Each list gets a fresh empty instance, and the lists must exist before addSer,
        // addSerLines, onConstructed or parseContent append to them. Single-valued fields are not
        // touched here.
        sers = new List<SerElement>();
        serLines = new List<ChartLinesElementParser>();
        axIds = new List<ValueParser>();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Captured before anything is read, so the loop can recognise this element's own end tag.
        String xp_localName = reader.getLocalName();

        readAttributes(reader);
        // A self-closing element has no end tag and no children, so entering the loop would read
        // on past it into the following content.
        if (reader.isEmptyElement()) {
            return;
        }

        // After a skip the reader already stands on the next node, so it is only read again at the end of input.
        // Node types: 1 = element, 15 = end element.
        boolean xp_nameUsed = false;
        // Runs until read() returns false or the reader reaches an end element whose local name
        // matches the captured one. For example, for <a><b/><c/></a> the body handles b and c and
        // the loop stops on </a>.
        while (((xp_nameUsed && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.equals(reader.getLocalName(), xp_localName))) {
            xp_nameUsed = false;
            // Text, whitespace and comments between children are passed over.
            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            // Maps the child's local name to its index in barChildNames. A single-valued child
            // that appears twice replaces the earlier one, so the last occurrence wins, whereas
            // the add methods throw in that case; ser, serLines and axId append instead.
            switch (barChildNames.indexOf(reader.getLocalName())) {
                case 0:
                    barDir = new BarDirElement(reader);
                    continue;
                case 1:
                    grouping = new GroupingElement2(reader);
                    continue;
                case 2:
                    varyColors = new BooleanElement2(reader);
                    continue;
                case 3:
                    sers.addItem(new SerElement(reader));
                    continue;
                case 4:
                    dLbls = new DLblsElement(reader);
                    continue;
                case 5:
                    gapWidth = new ShortValue150Element(reader);
                    continue;
                case 6:
                    overlap = new ByteDefaultZeroElement(reader);
                    continue;
                case 7:
                    serLines.addItem(new ChartLinesElementParser(reader));
                    continue;
                case 8:
                    // Every axId read is appended, but writeContent writes only the first two.
                    axIds.addItem(new ValueParser(reader));
                    continue;
                case 9:
                    extLst = new ExtensionListElement(reader);
                    continue;
                default:
                    // Any name outside barChildNames is skipped together with its whole subtree;
                    // the flag stops the loop condition from reading past the node that skip
                    // leaves the reader on.
                    reader.skip();
                    xp_nameUsed = true;
                    continue;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
        // Children are written in barChildNames order. Optional single children are omitted when
        // null, but barDir and both axIds are written unconditionally, so they must be set before
        // this is called.
        writer.writeStartElement(prefix, elementName, null);

        barDir.writeContent("c", writer, "barDir");

        if (grouping != null) {
            grouping.writeContent("c", writer, "grouping");
        }

        if (varyColors != null) {
            varyColors.writeContent("c", writer, "varyColors");
        }

        // Series are written in list order, one ser element each; the enumerator is disposed in
        // finally even when a write throws.
        List.Enumerator<SerElement> serEnumerator = sers.iterator();
        try {
            while (serEnumerator.hasNext()) {
                serEnumerator.next().writeContent("c", writer, "ser");
            }
        } finally {
            if (TypeHelper.isInstanceOf(serEnumerator, IDisposable.class)) {
                serEnumerator.dispose();
            }
        }

        if (dLbls != null) {
            dLbls.writeContent("c", writer, "dLbls");
        }

        if (gapWidth != null) {
            gapWidth.writeContent("c", writer, "gapWidth");
        }

        if (overlap != null) {
            overlap.writeContent("c", writer, "overlap");
        }

        // The serLines entries are written the same way, after overlap and before the axis ids.
        List.Enumerator<ChartLinesElementParser> serLinesEnumerator = serLines.iterator();
        try {
            while (serLinesEnumerator.hasNext()) {
                serLinesEnumerator.next().writeContent("c", writer, "serLines");
            }
        } finally {
            if (TypeHelper.isInstanceOf(serLinesEnumerator, IDisposable.class)) {
                serLinesEnumerator.dispose();
            }
        }

        // Exactly two axId elements are written, from indices 0 and 1; any further parsed axIds
        // are not written.
        getFirstAxId().writeContent("c", writer, "axId");
        getSecondAxId().writeContent("c", writer, "axId");

        if (extLst != null) {
            extLst.writeContent("c", writer, "extLst");
        }

        writer.writeEndElement();
    }

    public ShortValue150Element.ValueFactory getGapWidthAdder() {
        return gapWidthAdder;
    }

    @Override
    public ValueParser getSecondAxId() {
        // Index 1 of axIds; requires at least two entries.
        return axIds.get_Item(1);
    }

    @Override
    public BooleanElement2 getVaryColors() {
        return varyColors;
    }

    @Override
    protected void onConstructed() {
        // Supplies the children that writeContent writes unconditionally: a barDir at its default,
        // plus two axId values so that indices 0 and 1 exist. It appends to axIds, so resetFields
        // must already have created that list.
        barDir = new BarDirElement();
        axIds.addItem(new ValueParser());
        axIds.addItem(new ValueParser());
    }

    @Override
    protected void initDelegates() {
        // Each delegate reports a fixed identifier string through getDelegateId. The adders
        // forward create() to the matching private add method, and the varyColors and extLst
        // setters forward to their set methods; the remaining setters define only the identifier.
        groupingAdder = new GroupingElement2.GroupingAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.AddGroupingInternal()";
            }

            @Override
            public GroupingElement2 create() {
                return BarChartData.this.addGrouping();
            }
        };

        groupingSetter = new GroupingElement2.GroupingSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.SetGroupingInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarGroupingElementData)";
            }
        };
        varyColorsAdder = new BooleanElement2.BooleanFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.AddVaryColorsInternal()";
            }

            @Override
            public BooleanElement2 create() {
                return BarChartData.this.addVaryColors();
            }
        };

        varyColorsSetter = new BooleanElement2.BooleanElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.SetVaryColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }

            @Override
            public void set(BooleanElement2 value) {
                BarChartData.this.setVaryColors(value);
            }
        };
        serAdder = new ElementDataBase.ElementDataBaseFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.AddSerInternal()";
            }

            @Override
            public ElementDataBase create() {
                return BarChartData.this.addSer();
            }
        };

        serAppender = new SerElement.SerAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData)";
            }
        };

        dLblsAdder = new DLblsElement.DLblsAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.AddDLblsInternal()";
            }

            @Override
            public DLblsElement create() {
                return BarChartData.this.addDLbls();
            }
        };

        dLblsSetter = new DLblsElement.DLblsSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
            }
        };

        gapWidthAdder = new ShortValue150Element.ValueFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.AddGapWidthInternal()";
            }

            @Override
            public ShortValue150Element create() {
                return BarChartData.this.addGapWidth();
            }
        };

        gapWidthSetter = new ShortValue150Element.ValueBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.SetGapWidthInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_GapAmountElementData)";
            }
        };

        overlapAdder = new ByteDefaultZeroElement.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.AddOverlapInternal()";
            }

            @Override
            public ByteDefaultZeroElement create() {
                return BarChartData.this.addOverlap();
            }
        };

        overlapSetter = new ByteDefaultZeroElement.Handler2() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.SetOverlapInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OverlapElementData)";
            }
        };

        serLinesAdder = new ChartLinesElementParser.AdderDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.AddSerLinesInternal()";
            }

            @Override
            public ChartLinesElementParser create() {
                return BarChartData.this.addSerLines();
            }
        };

        serLinesSetter = new ChartLinesElementParser.SetterDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.AppendSerLinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
            }
        };

        extLstAdder = new ExtensionCollection.ExtensionFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionCollection create() {
                return BarChartData.this.addExtLst();
            }
        };

        extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void setExtension(ExtensionCollection value) {
                BarChartData.this.setExtLst(value);
            }
        };
    }

    @Override
    public ByteDefaultZeroElement getOverlap() {
        return overlap;
    }

    @Override
    public BarDirElement getBarDir() {
        return barDir;
    }

    @Override
    public ExtensionCollection getExtLst() {
        return extLst;
    }

    @Override
    public ByteDefaultZeroElement.Factory getOverlapAdder() {
        return overlapAdder;
    }

    @Override
    public ElementDataBase[] getSers() {
        // Returns the series as an array whose runtime type is SerElement[], presented as
        // ElementDataBase[] to match the overridden signature.
        return sers.toArray(new SerElement[0]);
    }

    public final GroupingElement2.GroupingAdder getGroupingAdder() {
        return groupingAdder;
    }

    public final GroupingElement2 getGrouping() {
        return grouping;
    }

    @Override
    public ChartLinesElementParser[] getSerLines() {
        // Returns the serLines children in stored order, as an array.
        return serLines.toArray(new ChartLinesElementParser[0]);
    }

    @Override
    public BooleanElement2.BooleanFactory getVaryColorsAdder() {
        return varyColorsAdder;
    }

    @Override
    public ExtensionCollection.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }

    @Override
    public ElementDataBase.ElementDataBaseFactory getSerAdder() {
        return serAdder;
    }

    @Override
    public DLblsElement getDLbls() {
        return dLbls;
    }

    @Override
    public ShortValue150Element getWhileToken() {
        // Returns the gapWidth child under this name, or null when none was read or added.
        return gapWidth;
    }
}
