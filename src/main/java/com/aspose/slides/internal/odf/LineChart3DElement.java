/*
 * Models a 3D line chart element whose children are grouping, varyColors, ser, dLbls, dropLines,
 * gapDepth, axId and extLst. It parses them from an XmlReader and writes them back in that fixed
 * order. resetFields creates the series and axis-id lists, and then onConstructed adds a default
 * grouping and three axis ids. The add methods create each single-occurrence child once and throw
 * on a second call, while series can be added any number of times. initDelegates wraps these
 * methods in delegate objects that the overridden getters hand out, each with a fixed identifier
 * string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class LineChart3DElement extends Lexicon {
    
    private StandardModeElement grouping;
    private ChartLinesElementParser dropLines;
    private ShortValue150Element gapDepth;
    
    /**
     * The case numbers in parseContent's switch follow this order: 0 is grouping, 2 is ser, 6 is
     * axId and 7 is extLst.
     */
    private static final NameIndex childNames = new NameIndex("grouping", "varyColors", "ser", "dLbls",
        "dropLines", "gapDepth", "axId", "extLst");
    
    
    public LineChart3DElement() {init();}
    
    public LineChart3DElement(XmlReader reader) {parseElement(reader);}
    

    /**
     * Handed out by getReturnToken; calling create() on it runs addDropLines, so a second call
     * throws once dropLines is set.
     */
    private ChartLinesElementParser.AdderDelegate dropLinesFactory;
    /**
     <summary>A delegate which can add a &lt;dropLines&gt; element to the current line3D chart object</summary>
    */
    @Override
    public ChartLinesElementParser.AdderDelegate getReturnToken() {return dropLinesFactory;}

    

    /**
     * Read by position: getFirstAxId, getSecondAxId and getThirdAxId return entries 0, 1 and 2.
     * writeContent writes exactly these three, so the list must hold at least three entries before
     * writing.
     */
    private List<ValueParser> axIds;
    @Override
    public ValueParser getFirstAxId() {return axIds.get_Item(0);}

    @Override
    public ValueParser getSecondAxId() {return axIds.get_Item(1);}

    @Override
    public ValueParser getThirdAxId() {return axIds.get_Item(2);}

    
    private ExtensionListElement extLst;
    @Override
    public ExtensionCollection getExtLst() {return extLst;}
    
    
    private BooleanElement2.BooleanFactory varyColorsFactory;
    /**
     <summary>A delegate which can add a &lt;varyColors&gt; element to the current line3D chart object</summary>
    */
    @Override
    public BooleanElement2.BooleanFactory getVaryColorsAdder() {return varyColorsFactory;}

    

    private ElementDataBase.ElementDataBaseFactory serFactory;
    /**
     <summary>A delegate which can add a &lt;ser&gt; element to the current line3D chart object</summary>
    */
    @Override
    public ElementDataBase.ElementDataBaseFactory getSerAdder() {return serFactory;}

    

    private DLblsElement.DLblsAdder dLblsFactory;
    /**
     <summary>A delegate which can add a &lt;dLbls&gt; element to the current line3D chart object</summary>
    */
    @Override
    public DLblsElement.DLblsAdder getDLblsAdder() {return dLblsFactory;}

    
    public final StandardModeElement getGrouping() {return grouping;}
    
    private BooleanElement2.BooleanElementSetter varyColorsSetter;
    private LineSeriesElement.LineSeriesAppender serSetter;
    private DLblsElement.DLblsSetter dLblsSetter;
    private ChartLinesElementParser.ElementDelegate dropLinesSetter;
    private ShortValue150Element.ValueFactory gapDepthFactory;
    private ShortValue150Element.ValueBase gapDepthSetter;
    private ExtensionCollection.ExtensionFactory extLstFactory;
    private ExtensionCollection.ExtensionSetter extLstSetter;
    
    public ShortValue150Element.ValueFactory getGapDepthFactory() {return gapDepthFactory;}
    
    @Override
    public ExtensionCollection.ExtensionSetter getExtLstSetter() {return extLstSetter;}
    
    private BooleanElement2 varyColors;
    @Override
    public BooleanElement2 getVaryColors() {return varyColors;}
    
    
    /**
     * Series are kept in the order they were added or parsed; getSers returns them as a
     * LineSeriesElement array typed as ElementDataBase[].
     */
    private List<LineSeriesElement> sers;
    @Override
    public ElementDataBase[] getSers() {return sers.toArray(new LineSeriesElement[0]);}

    
    private DLblsElement dLbls;
    @Override
    public DLblsElement getDLbls() {return dLbls;}
    
    @Override
    public ChartLinesElementParser getPublicToken() {return dropLines;}
    
    @Override
    public ShortValue150Element getSuperToken() {return gapDepth;}
    
    
    /**
     * Must run before onConstructed, because onConstructed adds the three default axis ids to the
     * list created here.
     */
    @Override
    protected void resetFields() {
        sers = new List<LineSeriesElement>();
        axIds = new List<ValueParser>();
    }
    
    
    /**
     * Supplies the grouping and three axis ids that writeContent writes without a null check; a
     * freshly constructed element therefore writes them with their default content.
     */
    @Override
    protected void onConstructed() {
        grouping = new StandardModeElement();
        axIds.addItem(new ValueParser());
        axIds.addItem(new ValueParser());
        axIds.addItem(new ValueParser());
    }
    
    private void readHeader(XmlReader reader) {
    }
    
    /**
     * The parameter is typed as any ExtensionCollection, but it is cast to ExtensionListElement,
     * so any other implementation causes a ClassCastException.
     */
    private void setExtLst(ExtensionCollection extLst) {
        this.extLst = (ExtensionListElement)extLst;
    }
    
    private void setVaryColors(BooleanElement2 varyColors) {
        this.varyColors = varyColors;
    }
    
    /**
     * For example, the first call creates, stores and returns a new BooleanElement2; a second call
     * finds varyColors non-null and throws.
     */
    private BooleanElement2 addVaryColors() {
        if (varyColors != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <varyColors> element can be added.");
        
        varyColors = new BooleanElement2();
        return varyColors;
    }
    
    /**
     * There is no single-occurrence check here: each call appends a new series, so two calls leave
     * two entries in sers.
     */
    private ElementDataBase addSer() {
        LineSeriesElement series;
        series = new LineSeriesElement();
        sers.addItem(series);
        return series;
    }
    
    private DLblsElement addDLbls() {
        if (dLbls != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <dLbls> element can be added.");
        
        dLbls = new DLblsElement();
        return dLbls;
    }
    
    private ChartLinesElementParser addDropLines() {
        if (dropLines != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <dropLines> element can be added.");
        
        dropLines = new ChartLinesElementParser();
        return dropLines;
    }
    
    private ShortValue150Element addGapDepth() {
        if (gapDepth != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <gapDepth> element can be added.");
        
        gapDepth = new ShortValue150Element();
        return gapDepth;
    }
    
    
    /**
     * The factory delegates forward create() to the matching add method. The varyColors and extLst
     * setters forward to setVaryColors and setExtLst. Every delegate reports a fixed identifier
     * string from getDelegateId.
     */
    @Override
    protected void initDelegates() {
        varyColorsFactory = new BooleanElement2.BooleanFactory() {
            @Override
            public BooleanElement2 create() {return addVaryColors();}
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.AddVaryColorsInternal()";
            }
        };
        varyColorsSetter = new BooleanElement2.BooleanElementSetter() {
            @Override
            public void set(BooleanElement2 value) {setVaryColors(value);}
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.SetVaryColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }
        };
        serFactory = new ElementDataBase.ElementDataBaseFactory() {
            @Override
            public ElementDataBase create() {return addSer();}
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.AddSerInternal()";
            }
        };
        serSetter = new LineSeriesElement.LineSeriesAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData)";
            }
        };
        dLblsFactory = new DLblsElement.DLblsAdder() {
            @Override
            public DLblsElement create() {return addDLbls();}
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.AddDLblsInternal()";
            }
        };
        dLblsSetter = new DLblsElement.DLblsSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
            }
        };
        dropLinesFactory = new ChartLinesElementParser.AdderDelegate() {
            @Override
            public ChartLinesElementParser create() {return addDropLines();}
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.AddDropLinesInternal()";
            }
        };
        dropLinesSetter = new ChartLinesElementParser.ElementDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.SetDropLinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
            }
        };
        gapDepthFactory = new ShortValue150Element.ValueFactory() {
            @Override
            public ShortValue150Element create() {return addGapDepth();}
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.AddGapDepthInternal()";
            }
        };
        gapDepthSetter = new ShortValue150Element.ValueBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.SetGapDepthInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_GapAmountElementData)";
            }
        };
        extLstFactory = new ExtensionCollection.ExtensionFactory() {
            @Override
            public ExtensionCollection create() {return addExtLst();}
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.AddExtLstInternal()";
            }
        };
        extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public void setExtension(ExtensionCollection value) {setExtLst(value);}
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }
    
    
    /**
     * Applies the same one-shot rule as the other add methods: the first call stores and returns a
     * new ExtensionListElement, and any later call throws.
     */
    private ExtensionCollection addExtLst() {
        if (extLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        
        extLst = new ExtensionListElement();
        return extLst;
    }
    
    @Override
    protected void parseContent(XmlReader reader) {
        // Captured before any reading, so the loop can stop at this element's own end tag and not
        // at the end tag of a child.
        String elementName = reader.getElementName();
        readHeader(reader);
        if (reader.isEmptyElement())
            return;
        boolean moved = false;
        // After a skip() the reader already rests on the next node, which is processed in place;
        // isEndElement() is the end-of-input test, so only then is the next node read.
        while (moved && !reader.isEndElement() || reader.readNextNode()) {
            // only a skip() leaves the reader already on the next node
            moved = false;
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.isEqual(reader.getElementName(),
                elementName))
                return;
            // Text, whitespace, comments and other non-element nodes are passed over without
            // reading them.
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;
            
            // Matching uses the local name, so a child is recognised whatever namespace prefix it
            // carries.
            switch (childNames.indexOf(reader.getLocalName())) {
                case 0:
                    // Parsed children are assigned directly rather than through the add methods. A
                    // repeated grouping, varyColors, dLbls, dropLines, gapDepth or extLst in the
                    // input therefore keeps the last occurrence without throwing.
                    grouping = new StandardModeElement(reader);
                    break;
                case 1:
                    varyColors = new BooleanElement2(reader);
                    break;
                case 2:
                    // Each ser element appends a new series, so the order in sers matches the
                    // document order.
                    sers.addItem(new LineSeriesElement(reader));
                    break;
                case 3:
                    dLbls = new DLblsElement(reader);
                    break;
                case 4:
                    dropLines = new ChartLinesElementParser(reader);
                    break;
                case 5:
                    gapDepth = new ShortValue150Element(reader);
                    break;
                case 6:
                    // Appends after any entries the list already holds; the getters and
                    // writeContent read only positions 0 to 2.
                    axIds.addItem(new ValueParser(reader));
                    break;
                case 7:
                    extLst = new ExtensionListElement(reader);
                    break;
                default:
                    // Unknown children are skipped with their whole subtree. Setting moved makes
                    // the loop examine the node that skip() left the reader on, instead of reading
                    // past it.
                    reader.skip();
                    moved = true;
                    break;
            }
        }
    }
    
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
        // Children are written in schema order: grouping, varyColors, each series, dLbls,
        // dropLines, gapDepth, three axId elements, then extLst. Optional children are written
        // only when non-null.
        writer.writeStartElement(prefix, elementName, null);
        grouping.writeContent("c", writer, "grouping");
        if (varyColors != null)
            varyColors.writeContent("c", writer, "varyColors");
        
        for (LineSeriesElement item : sers)
            item.writeContent("c", writer, "ser");
        
        if (dLbls != null)
            dLbls.writeContent("c", writer, "dLbls");
        
        if (dropLines != null)
            dropLines.writeContent("c", writer, "dropLines");
        
        if (gapDepth != null)
            gapDepth.writeContent("c", writer, "gapDepth");
        
        // The three axis ids are always written, one element per entry, all named "axId".
        getFirstAxId().writeContent("c", writer, "axId");
        getSecondAxId().writeContent("c", writer, "axId");
        getThirdAxId().writeContent("c", writer, "axId");
        if (extLst != null)
            extLst.writeContent("c", writer, "extLst");
        
        writer.writeEndElement();
    }
}
