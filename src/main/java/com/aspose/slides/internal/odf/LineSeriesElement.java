/*
 * Holds one chart series as typed child objects and moves it between XML and those objects.
 * parseContent walks the children once and sends each to the reader constructor of its type,
 * chosen by the child's index in childNames; writeContent emits them again in a fixed sequence.
 * Code that builds a series instead uses the factory delegates made in initDelegates. Each factory
 * wraps a private add method that creates the child and stores it on this object. The dPt and
 * trendline lists are created by resetFields and used without null checks, so resetFields must run
 * before any read, add or write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * A c:ser series of a line or stock chart: idx and order, optional tx, spPr, marker, dLbls,
 * errBars, cat, val, smooth and extLst, and any number of dPt and trendline children. Reading
 * keeps the last of each single child and the repeated ones in document order; writing follows the
 * order of childNames.
 */
public class LineSeriesElement extends ElementDataBase {
    /**
     * A name's position is its case number in parseContent.
     */
    private static final NameIndex childNames = new NameIndex("idx", "order", "tx", "spPr", "marker", "dPt",
            "dLbls", "trendline", "errBars", "cat", "val", "smooth", "extLst");
    /**
     * idx and order are written unconditionally, so both must be non-null whenever writeContent
     * runs.
     */
    private LongValue idx;
    private LongValue order;
    /**
     * For each single optional child from tx to extLst, null means absent, and writeContent leaves
     * null ones out.
     */
    private TextElementParser tx;
    private ShapeProperties spPr;
    private MarkerElement2 marker;
    /**
     * The repeated children are kept in the order they were read or added, and that is the order
     * they are written.
     */
    private List<DPtElement> dPts;
    private DLblsElement dLbls;
    private List<TrendlineElement> trendlines;
    private ErrBarsElement errBars;
    private AxDataSource cat;
    private NumDataSource val;
    private BooleanElement2 smooth;
    private ExtensionListElement extLst;
    /**
     * Filled by initDelegates. Each create() calls the matching add method, which lets other code
     * add a child to this series without reaching the private fields.
     */
    private TextElementParser.TextElementFactory txFactory;
    private ShapeProperties.Factory spPrFactory;
    private DPtElement.DPtFactory dPtFactory;
    private DLblsElement.DLblsAdder dLblsFactory;
    private TrendlineElement.TrendlineFactory trendlineFactory;
    private ErrBarsElement.ErrBarsFactory errBarsFactory;
    private AxDataSource.AxDataSourceFactory catFactory;
    private NumDataSource.NumDataSourceFactory valFactory;
    private MarkerElement2.MarkerFactory markerFactory;
    private ExtensionCollection.ExtensionFactory extLstFactory;
    /**
     * extLst is the only child that also has a setter. The setter replaces the list, whereas the
     * factory refuses a second one.
     */
    private ExtensionCollection.ExtensionSetter extLstSetter;

    public LineSeriesElement() {
        init();
    }

    public LineSeriesElement(XmlReader reader) {
        parseElement(reader);
    }

    @Override
    public LongValue getIdx() {
        return idx;
    }

    @Override
    public LongValue getOrder() {
        return order;
    }

    @Override
    public TextElementParser getSeriesText() {
        return tx;
    }

    @Override
    public TextElementParser.TextElementFactory getTxFactory() {
        return txFactory;
    }

    @Override
    public ShapeProperties getSpPr() {
        return spPr;
    }

    @Override
    public ShapeProperties.Factory getSpPrFactory() {
        return spPrFactory;
    }

    @Override
    public MarkerElement2 getMarker() {
        return marker;
    }

    @Override
    public MarkerElement2.MarkerFactory getMarkerFactory() {
        return markerFactory;
    }

    @Override
    public DPtElement[] getDPts() {
        // Builds an array from the list in order; a series with no dPt gives an empty array, not
        // null.
        return dPts.toArray(new DPtElement[0]);
    }

    @Override
    public DPtElement.DPtFactory getDPtFactory() {
        return dPtFactory;
    }

    @Override
    public DLblsElement getDLbls() {
        return dLbls;
    }

    @Override
    public DLblsElement.DLblsAdder getDLblsFactory() {
        return dLblsFactory;
    }

    @Override
    public TrendlineElement[] getTrendlines() {
        // As with getDPts, an empty list yields an empty array.
        return trendlines.toArray(new TrendlineElement[0]);
    }

    @Override
    public TrendlineElement.TrendlineFactory getTrendlineFactory() {
        return trendlineFactory;
    }

    /**
     * A line series has at most one errBars, the single ErrBarsElement slot.
     */
    @Override
    public ErrBarsElement getErrBars() {
        return errBars;
    }

    @Override
    public ErrBarsElement.ErrBarsFactory getErrBarsFactory() {
        return errBarsFactory;
    }

    public AxDataSource getCategory() {
        // Category data; null when the series has no cat child.
        return cat;
    }

    public AxDataSource.AxDataSourceFactory getCategoryFactory() {
        return catFactory;
    }

    public NumDataSource getValues() {
        return val;
    }

    public NumDataSource.NumDataSourceFactory getValuesFactory() {
        return valFactory;
    }

    public BooleanElement2 getSmooth() {
        // smooth has neither a factory nor an add method, so only parsing sets it.
        return smooth;
    }

    @Override
    public ExtensionCollection getExtensionList() {
        return extLst;
    }

    @Override
    public ExtensionCollection.ExtensionFactory getExtLstFactory() {
        return extLstFactory;
    }

    @Override
    public ExtensionCollection.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }

    /**
     * dPt and trendline repeat, so these never refuse; the single children below can be added
     * once.
     */
    private DPtElement addDPt() {
        DPtElement item = new DPtElement();
        // Appended after any dPt already read, so it is written after them.
        dPts.addItem(item);
        return item;
    }

    private TrendlineElement addTrendline() {
        TrendlineElement item = new TrendlineElement();
        trendlines.addItem(item);
        return item;
    }

    private TextElementParser addTx() {
        // Refuses when a tx is already present, whether it came from parsing or from an earlier
        // add. Example: after parsing a series that has a tx, txFactory.create() throws. Parsing
        // itself assigns the field directly and never goes through this check.
        if (tx != null)
            throw new Exception("Only one <tx> element can be added.");
        return tx = new TextElementParser();
    }

    private ShapeProperties addSpPr() {
        if (spPr != null)
            throw new Exception("Only one <spPr> element can be added.");
        return spPr = new ShapeProperties();
    }

    private DLblsElement addDLbls() {
        if (dLbls != null)
            throw new Exception("Only one <dLbls> element can be added.");
        return dLbls = new DLblsElement();
    }

    private ErrBarsElement addErrBars() {
        if (errBars != null)
            throw new Exception("Only one <errBars> element can be added.");
        return errBars = new ErrBarsElement();
    }

    private AxDataSource addCat() {
        if (cat != null)
            throw new Exception("Only one <cat> element can be added.");
        return cat = new AxDataSource();
    }

    private NumDataSource addVal() {
        if (val != null)
            throw new Exception("Only one <val> element can be added.");
        return val = new NumDataSource();
    }

    private MarkerElement2 addMarker() {
        if (marker != null)
            throw new Exception("Only one <marker> element can be added.");
        return marker = new MarkerElement2();
    }

    private ExtensionCollection addExtLst() {
        if (extLst != null)
            throw new Exception("Only one <extLst> element can be added.");
        // Stored as an ExtensionListElement, the same type that parsing creates and that
        // extLstSetter casts to.
        return extLst = new ExtensionListElement();
    }

    @Override
    protected void resetFields() {
        // New lists drop any dPt and trendline left from an earlier read or add.
        dPts = new List<DPtElement>();
        trendlines = new List<TrendlineElement>();
    }

    /**
     * idx and order are written without a null check, so a series built in code starts with both.
     */
    @Override
    protected void onConstructed() {
        idx = new LongValue();
        order = new LongValue();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // This is the qualified name, prefix included, and the series' end tag must match it
        // exactly.
        String endName = reader.getName();
        // A self-closing series has no children, so every field keeps what it held.
        if (reader.isEmptyElement())
            return;
        // after skip() the reader already stands on the next node
        boolean skipped = false;
        // After a skip, the node the reader landed on is examined without calling read(), unless
        // isEndOfElement reports the end, in which case read() moves on. A false read() ends the
        // loop at the end of input.
        while ((skipped && !reader.isEndOfElement()) || reader.read()) {
            skipped = false;
            // Only the end tag carrying the series' own name stops the walk.
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getName(), endName))
                return;
            // Text, whitespace and comments between children are ignored.
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;
            // A name outside childNames falls through to default.
            switch (childNames.indexOf(reader.getLocalName())) {
                case 0:
                    idx = new LongValue(reader);
                    break;
                case 1:
                    order = new LongValue(reader);
                    break;
                case 2:
                    tx = new TextElementParser(reader);
                    break;
                case 3:
                    spPr = new ShapeProperties(reader);
                    break;
                case 4:
                    marker = new MarkerElement2(reader);
                    break;
                case 5:
                    // dPt and trendline append rather than replace, so their order in the file is
                    // their order when written.
                    dPts.addItem(new DPtElement(reader));
                    break;
                case 6:
                    dLbls = new DLblsElement(reader);
                    break;
                case 7:
                    trendlines.addItem(new TrendlineElement(reader));
                    break;
                case 8:
                    errBars = new ErrBarsElement(reader);
                    break;
                case 9:
                    cat = new AxDataSource(reader);
                    break;
                case 10:
                    val = new NumDataSource(reader);
                    break;
                case 11:
                    smooth = new BooleanElement2(reader);
                    break;
                case 12:
                    extLst = new ExtensionListElement(reader);
                    break;
                default:
                    // skip moves past the unknown element and all of its content. Setting skipped
                    // tells the loop not to read past the node skip landed on.
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        // The prefix argument is used only for the series element itself; every child is written
        // with "c".
        writer.writeStartElement(prefix, name, null);
        idx.writeContent("c", writer, "idx");
        order.writeContent("c", writer, "order");
        if (tx != null)
            tx.writeContent("c", writer, "tx");
        if (spPr != null)
            spPr.writeContent("c", writer, "spPr");
        if (marker != null)
            marker.writeContent("c", writer, "marker");
        // Points go after marker and before dLbls. The enumerator is disposed in finally even when
        // a child's write throws.
        List.Enumerator<DPtElement> points = dPts.iterator();
        try {
            while (points.hasNext())
                points.next().writeContent("c", writer, "dPt");
        } finally {
            if (TypeHelper.isInstanceOf(points, IDisposable.class))
                points.dispose();
        }
        if (dLbls != null)
            dLbls.writeContent("c", writer, "dLbls");
        // Trendlines go between dLbls and errBars, with the same disposal rule as the points.
        List.Enumerator<TrendlineElement> lines = trendlines.iterator();
        try {
            while (lines.hasNext())
                lines.next().writeContent("c", writer, "trendline");
        } finally {
            if (TypeHelper.isInstanceOf(lines, IDisposable.class))
                lines.dispose();
        }
        if (errBars != null)
            errBars.writeContent("c", writer, "errBars");
        if (cat != null)
            cat.writeContent("c", writer, "cat");
        if (val != null)
            val.writeContent("c", writer, "val");
        if (smooth != null)
            smooth.writeContent("c", writer, "smooth");
        if (extLst != null)
            extLst.writeContent("c", writer, "extLst");
        // Closes the series element opened at the start.
        writer.writeEndElement();
    }

    @Override
    protected void initDelegates() {
        // Each delegate is an anonymous class bound to this instance, so a factory handed to other
        // code always adds to this series and no other.
        txFactory = new TextElementParser.TextElementFactory() {
            @Override
            public TextElementParser create() {
                return addTx();
            }

            @Override
            public String getDelegateId() {
                // Each delegate returns its own fixed identifier string.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.AddTxInternal()";
            }
        };
        spPrFactory = new ShapeProperties.Factory() {
            @Override
            public ShapeProperties create() {
                return addSpPr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.AddSpPrInternal()";
            }
        };
        dPtFactory = new DPtElement.DPtFactory() {
            @Override
            public DPtElement create() {
                return addDPt();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.AddDPtInternal()";
            }
        };
        dLblsFactory = new DLblsElement.DLblsAdder() {
            @Override
            public DLblsElement create() {
                return addDLbls();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.AddDLblsInternal()";
            }
        };
        trendlineFactory = new TrendlineElement.TrendlineFactory() {
            @Override
            public TrendlineElement create() {
                return addTrendline();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.AddTrendlineInternal()";
            }
        };
        errBarsFactory = new ErrBarsElement.ErrBarsFactory() {
            @Override
            public ErrBarsElement create() {
                return addErrBars();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.AddErrBarsInternal()";
            }
        };
        catFactory = new AxDataSource.AxDataSourceFactory() {
            @Override
            public AxDataSource create() {
                return addCat();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.AddCatInternal()";
            }
        };
        valFactory = new NumDataSource.NumDataSourceFactory() {
            @Override
            public NumDataSource create() {
                return addVal();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.AddValInternal()";
            }
        };
        markerFactory = new MarkerElement2.MarkerFactory() {
            @Override
            public MarkerElement2 create() {
                return addMarker();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.AddMarkerInternal()";
            }
        };
        extLstFactory = new ExtensionCollection.ExtensionFactory() {
            @Override
            public ExtensionCollection create() {
                return addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.AddExtLstInternal()";
            }
        };
        // The cast means a value that is not an ExtensionListElement throws ClassCastException.
        // Null clears extLst, so writeContent then leaves it out.
        extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public void setExtension(ExtensionCollection value) {
                extLst = (ExtensionListElement) value;
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    /**
     * Stores one read or made elsewhere in its owner.
     */
    public abstract static class LineSeriesSetter extends Delegate {
    }

    /**
     * Adds a new one to its owner.
     */
    public abstract static class LineSeriesAppender extends Delegate {
    }
}
