package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * <p>
 * Element data of a stock chart: its line series, optional data labels, drop
 * lines, high-low lines and up-down bars, two axis ids and an optional
 * extension list.
 * </p>
 */
public class StockChartElementData extends Lexicon {

    /**
     * <p>
     * Names of the child elements.
     * </p>
     */
    private static final NameIndex childTags = new NameIndex("ser", "dLbls", "dropLines", "hiLowLines",
            "upDownBars", "axId", "extLst");

    /**
     * <p>
     * The dLbls element.
     * </p>
     */
    private DLblsElement dLbls;
    /**
     * <p>
     * Delegate that adds the dLbls element.
     * </p>
     */
    private DLblsElement.DLblsAdder dLblsFactory;
    /**
     * <p>
     * Delegate that sets the dLbls element.
     * </p>
     */
    private DLblsElement.DLblsSetter dLblsSetter;
    /**
     * <p>
     * The dropLines element.
     * </p>
     */
    private ChartLinesElementData dropLines;
    /**
     * <p>
     * Delegate that adds the dropLines element.
     * </p>
     */
    private ChartLinesElementData.AdderDelegate dropLinesFactory;
    /**
     * <p>
     * Delegate that sets the dropLines element.
     * </p>
     */
    private ChartLinesElementData.ElementDelegate dropLinesSetter;
    /**
     * <p>
     * The axId elements; two of them are written.
     * </p>
     */
    private List<ValueParser> axIds;
    /**
     * <p>
     * The hiLowLines element.
     * </p>
     */
    private ChartLinesElementData hiLowLines;
    /**
     * <p>
     * Delegate that adds the hiLowLines element.
     * </p>
     */
    private ChartLinesElementData.AdderDelegate hiLowLinesFactory;
    /**
     * <p>
     * Delegate that sets the hiLowLines element.
     * </p>
     */
    private ChartLinesElementData.ElementDelegate hiLowLinesSetter;
    /**
     * <p>
     * The ser elements, one for each line series of this chart.
     * </p>
     */
    private List<LineSeriesElement> ser;
    /**
     * <p>
     * Delegate that adds a ser element.
     * </p>
     */
    private ElementDataBase.ElementDataBaseFactory serFactory;
    /**
     * <p>
     * Delegate that appends a ser element.
     * </p>
     */
    private LineSeriesElement.LineSeriesSetter serSetter;
    /**
     * <p>
     * The upDownBars element.
     * </p>
     */
    private UpDownBars upDownBars;
    /**
     * <p>
     * Delegate that adds the upDownBars element.
     * </p>
     */
    private UpDownBars.Factory upDownBarsFactory;
    /**
     * <p>
     * Delegate that sets the upDownBars element.
     * </p>
     */
    private UpDownBars.Setter upDownBarsSetter;
    /**
     * <p>
     * The extLst element.
     * </p>
     */
    private ExtensionListElement extLst;
    /**
     * <p>
     * Delegate that adds the extLst element.
     * </p>
     */
    private ExtensionCollection.ExtensionFactory extLstFactory;
    /**
     * <p>
     * Delegate that sets the extLst element.
     * </p>
     */
    private ExtensionCollection.ExtensionSetter extLstSetter;

    /**
     * <p>
     * Default initialization.
     * </p>
     */
    public StockChartElementData() {
        // Builds an empty element for writing, unlike the reader constructor, which fills the
        // fields from the stream.
        init();
    }

    /**
     * Reads the element at the reader's current position. axIds gets one entry for each axId child
     * read, in document order.
     */
    public StockChartElementData(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * <p>
     * Adds line series data.
     * </p>
     * 
     * @return the new series to assign some values to its properties.
     */
    private ElementDataBase addSeries() {
        // The number of series is not limited. Each call appends one at the end, and writeContent
        // emits series in this order.
        LineSeriesElement newSer = new LineSeriesElement();
        ser.addItem(newSer);
        return newSer;
    }

    /**
     * <p>
     * Adds data labels for the chart.
     * </p>
     * 
     * @return the new data labels to assign some values to their properties.
     */
    private DLblsElement addDLbls() {
        // A second call throws and keeps the existing labels. During parsing, by contrast, a
        // repeated dLbls child silently replaces the earlier one.
        if (dLbls != null) {
            throw new Exception("Only one <dLbls> element can be added.");
        }
        DLblsElement _dLbls = new DLblsElement();
        this.dLbls = _dLbls;
        return _dLbls;
    }

    /**
     * <p>
     * Adds drop lines to the chart.
     * </p>
     * 
     * @return the new drop lines to assign some values to their properties.
     */
    private ChartLinesElementData addDropLines() {
        // Same single-instance rule as addDLbls: a second call throws and the first drop lines
        // stay.
        if (dropLines != null) {
            throw new Exception("Only one <dropLines> element can be added.");
        }
        ChartLinesElementData _dropLines = new ChartLinesElementData();
        this.dropLines = _dropLines;
        return _dropLines;
    }

    /**
     * <p>
     * Adds high-low lines to the chart.
     * </p>
     * 
     * @return the new high-low lines to assign some values to their properties.
     */
    private ChartLinesElementData addHiLowLines() {
        // Same single-instance rule: a second call throws and the first high-low lines stay.
        if (hiLowLines != null) {
            throw new Exception("Only one <hiLowLines> element can be added.");
        }
        ChartLinesElementData _hiLowLines = new ChartLinesElementData();
        this.hiLowLines = _hiLowLines;
        return _hiLowLines;
    }

    /**
     * <p>
     * Adds up-down bars to the chart.
     * </p>
     * 
     * @return the new up-down bars to assign some values to their properties.
     */
    private UpDownBars addUpDownBars() {
        // Same single-instance rule: a second call throws and the first up-down bars stay.
        if (upDownBars != null) {
            throw new Exception("Only one <upDownBars> element can be added.");
        }
        UpDownBars _upDownBars = new UpDownBars();
        this.upDownBars = _upDownBars;
        return _upDownBars;
    }

    /**
     * <p>
     * Adds an extension list.
     * </p>
     * 
     * @return the new extension list to assign some values to its properties.
     */
    private ExtensionCollection addExtLst() {
        // Same single-instance rule: a second call throws and the first extension list stays.
        if (extLst != null) {
            throw new Exception("Only one <extLst> element can be added.");
        }
        ExtensionListElement _extLst = new ExtensionListElement();
        this.extLst = _extLst;
        return _extLst;
    }

    /**
     * <p>
     * Sets the extLst element.
     * </p>
     * 
     * @param _extLst The extension list.
     */
    private void setExtLst(ExtensionCollection _extLst) {
        // Unlike addExtLst, this replaces an existing list without throwing. Any
        // ExtensionCollection that is not an ExtensionListElement fails the cast with
        // ClassCastException. Null passes the cast and clears extLst.
        this.extLst = (ExtensionListElement) _extLst;
    }

    /**
     * <p>
     * Reads the attributes of the element; it has none.
     * </p>
     * 
     * @param reader Stream with data.
     */
    private void readAttributes(XmlReader reader) {
    }

    /**
     * <p>
     * Delegate that adds the upDownBars element.
     * </p>
     */
    @Override
    public UpDownBars.Factory getUpDownBarsFactory() {
        return this.upDownBarsFactory;
    }

    /**
     * <p>
     * Delegate that adds the dLbls element.
     * </p>
     */
    @Override
    public DLblsElement.DLblsAdder getDLblsAdder() {
        return this.dLblsFactory;
    }

    /**
     * <p>
     * Gets the extLst element.
     * </p>
     */
    @Override
    public ExtensionCollection getExtLst() {
        return this.extLst;
    }

    /**
     * <p>
     * Gets the first axId element.
     * </p>
     */
    @Override
    public ValueParser getFirstAxId() {
        // Needs at least one entry in axIds. onConstructed adds two default entries. A parsed
        // element has as many entries as axId children were read.
        return this.axIds.get_Item(0);
    }

    /**
     * <p>
     * Gets the second axId element.
     * </p>
     */
    @Override
    public ValueParser getSecondAxId() {
        // Needs a second entry in axIds, so an element read with a single axId child has nothing
        // at index 1. Entries past the second are never returned or written.
        return this.axIds.get_Item(1);
    }

    /**
     * <p>
     * Gets the upDownBars element.
     * </p>
     */
    @Override
    public UpDownBars getUpDownBars() {
        return this.upDownBars;
    }

    /**
     * <p>
     * Gets the dropLines element.
     * </p>
     */
    public ChartLinesElementData getDropLines() {
        return this.dropLines;
    }

    /**
     * <p>
     * Delegate that adds the dropLines element.
     * </p>
     */
    public ChartLinesElementData.AdderDelegate getDropLinesFactory() {
        return this.dropLinesFactory;
    }

    /**
     * <p>
     * Gets the hiLowLines element.
     * </p>
     */
    public ChartLinesElementData getHiLowLines() {
        return this.hiLowLines;
    }

    /**
     * <p>
     * Delegate that adds the hiLowLines element.
     * </p>
     */
    public ChartLinesElementData.AdderDelegate getHiLowLinesFactory() {
        return this.hiLowLinesFactory;
    }

    /**
     * <p>
     * Delegate that sets the extLst element.
     * </p>
     */
    @Override
    public ExtensionCollection.ExtensionSetter getExtLstSetter() {
        return this.extLstSetter;
    }

    /**
     * <p>
     * Gets the ser elements as an array.
     * </p>
     */
    @Override
    public ElementDataBase[] getSers() {
        // Returns the series in the order they were read or added.
        return this.ser.toArray(new LineSeriesElement[0]);
    }

    /**
     * <p>
     * Delegate that adds a ser element.
     * </p>
     */
    @Override
    public ElementDataBase.ElementDataBaseFactory getSerAdder() {
        return this.serFactory;
    }

    /**
     * <p>
     * Gets the dLbls element.
     * </p>
     */
    @Override
    public DLblsElement getDLbls() {
        return this.dLbls;
    }

    /**
     * <p>
     * Initializes the lists of the object.
     * </p>
     */
    @Override
    protected void resetFields() {
        // Both lists must exist before parsing or the add delegates run, because ser and axIds are
        // only ever appended to. The single children stay null until read or added.
        this.ser = new List<LineSeriesElement>();
        this.axIds = new List<ValueParser>();
    }

    /**
     * <p>
     * Reads and parses data provided by stream.
     * </p>
     * 
     * @param reader Stream with data.
     */
    @Override
    protected void parseContent(XmlReader reader) {
        // The name is kept so the loop stops only at this element's own end tag.
        final String localName = reader.readName();

        // read attributes
        readAttributes(reader);
        // A self-closing element has no children and no end element to wait for.
        if (reader.isEmptyElement()) {
            return;
        }
        nextNode:
        while (true) {
            // after a skipped element the current node is checked without reading
            boolean skipped = false;
            while ((skipped && !reader.isAtEnd() || reader.readNextNode())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.readName(), localName))) {
                // Text, whitespace and other non-element nodes are passed over. continue nextNode
                // also clears skipped, so the next node is read.
                if (reader.getNodeType() != XmlNodeKind.Element) {
                    continue nextNode;
                }
                // Each known case hands the reader to the child's constructor, which consumes the
                // child through its end. continue nextNode then reads the node after it.
                switch (childTags.indexOf(reader.readName())) {
                    case 0: {
                        // Repeated ser children are appended. A repeated dLbls, dropLines,
                        // hiLowLines, upDownBars or extLst replaces the earlier one without error.
                        LineSeriesElement value = new LineSeriesElement(reader);
                        this.ser.addItem(value);
                        continue nextNode;
                    }
                    case 1: {
                        this.dLbls = new DLblsElement(reader);
                        continue nextNode;
                    }
                    case 2: {
                        this.dropLines = new ChartLinesElementData(reader);
                        continue nextNode;
                    }
                    case 3: {
                        this.hiLowLines = new ChartLinesElementData(reader);
                        continue nextNode;
                    }
                    case 4: {
                        this.upDownBars = new UpDownBars(reader);
                        continue nextNode;
                    }
                    case 5: {
                        // The first axId read becomes getFirstAxId and the second becomes
                        // getSecondAxId.
                        ValueParser value = new ValueParser(reader);
                        this.axIds.addItem(value);
                        continue nextNode;
                    }
                    case 6: {
                        this.extLst = new ExtensionListElement(reader);
                        continue nextNode;
                    }
                    default: {
                        // Unknown children are skipped whole. skipElement leaves the reader on the
                        // following node, so skipped keeps the loop condition from reading past
                        // that node. skipped stays true across consecutive unknown children.
                        reader.skipElement();
                        skipped = true;
                        continue;
                    }
                }
            }
            // Reached at the matching end element or when the stream has no more nodes.
            return;
        }
    }

    /**
     * <p>
     * Writes the element and its children.
     * </p>
     * 
     * @param namespace Namespace used for element.
     * @param writer Writer for element.
     * @param elementName Name of the element to serialize.
     */
    @Override
    public void writeContent(String namespace, OoxmlRelationshipWriter writer, String elementName) {
        // Children are written in the fixed order ser, dLbls, dropLines, hiLowLines, upDownBars,
        // axId, axId, extLst, whatever order they were read in. They always use the "c" prefix,
        // whichever namespace is passed for this element.
        writer.writeStartElement(namespace, elementName, null);

        {
            List.Enumerator<LineSeriesElement> _serEnumerator = this.ser.iterator();
            try {
                while (_serEnumerator.hasNext()) {
                    LineSeriesElement item = _serEnumerator.next();
                    item.writeContent("c", writer, "ser");
                }
            } finally {
                // The enumerator is disposed only when it implements IDisposable. This happens
                // even when writing a series throws.
                if (TypeHelper.isInstance(_serEnumerator, IDisposable.class)) {
                    _serEnumerator.dispose();
                }
            }
        }

        if (this.dLbls != null) {
            this.dLbls.writeContent("c", writer, "dLbls");
        }

        if (this.dropLines != null) {
            this.dropLines.writeContent("c", writer, "dropLines");
        }

        if (this.hiLowLines != null) {
            this.hiLowLines.writeContent("c", writer, "hiLowLines");
        }

        if (this.upDownBars != null) {
            this.upDownBars.writeContent("c", writer, "upDownBars");
        }

        // Exactly two axId elements are always written, even if more were read. With fewer than
        // two entries in axIds there is nothing at index 0 or 1, so the end element is never
        // reached.
        this.getFirstAxId().writeContent("c", writer, "axId");
        this.getSecondAxId().writeContent("c", writer, "axId");

        if (this.extLst != null) {
            this.extLst.writeContent("c", writer, "extLst");
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
        // Two default axId entries, matching the two that writeContent always emits.
        this.axIds.addItem(new ValueParser());
        this.axIds.addItem(new ValueParser());
    }

    @Override
    protected void initDelegates() {
        // Each factory delegate calls the matching add method, so creating a child through it
        // keeps that method's single-instance check. getDelegateId returns a fixed name string.
        this.serFactory = new ElementDataBase.ElementDataBaseFactory() {
            @Override
            public ElementDataBase create() {
                return addSeries();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StockChartElementData.AddSerInternal()";
            }
        };
        this.serSetter = new LineSeriesElement.LineSeriesSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StockChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData)";
            }
        };

        this.dLblsFactory = new DLblsElement.DLblsAdder() {
            @Override
            public DLblsElement create() {
                return addDLbls();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StockChartElementData.AddDLblsInternal()";
            }
        };
        this.dLblsSetter = new DLblsElement.DLblsSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StockChartElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
            }
        };
        this.dropLinesFactory = new ChartLinesElementData.AdderDelegate() {
            @Override
            public ChartLinesElementData create() {
                return addDropLines();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StockChartElementData.AddDropLinesInternal()";
            }
        };
        this.dropLinesSetter = new ChartLinesElementData.ElementDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StockChartElementData.SetDropLinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
            }
        };

        this.hiLowLinesFactory = new ChartLinesElementData.AdderDelegate() {
            @Override
            public ChartLinesElementData create() {
                return addHiLowLines();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StockChartElementData.AddHiLowLinesInternal()";
            }
        };
        this.hiLowLinesSetter = new ChartLinesElementData.ElementDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StockChartElementData.SetHiLowLinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
            }
        };

        this.upDownBarsFactory = new UpDownBars.Factory() {
            @Override
            public UpDownBars create() {
                return addUpDownBars();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StockChartElementData.AddUpDownBarsInternal()";
            }
        };
        this.upDownBarsSetter = new UpDownBars.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StockChartElementData.SetUpDownBarsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarsElementData)";
            }
        };

        this.extLstFactory = new ExtensionCollection.ExtensionFactory() {
            @Override
            public ExtensionCollection create() {
                return addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StockChartElementData.AddExtLstInternal()";
            }
        };
        this.extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public void setExtension(ExtensionCollection item) {
                setExtLst(item);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StockChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }
}
