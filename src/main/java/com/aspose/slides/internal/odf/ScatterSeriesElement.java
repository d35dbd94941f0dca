/*
 * Models one scatter chart series element: it reads the element's children from an XML reader into
 * fields and lists, and writes them back under the c prefix. parseContent maps each child's local
 * name to its position in CHILD_ORDER and builds the child with that child's reader constructor.
 * It appends dPt, trendline and errBars children to lists and assigns every other child to a
 * single field. writeContent emits the children in that same fixed order and leaves out single
 * children that are null. initDelegates builds factory and setter objects that other code obtains
 * through the getters; the factories create children through add methods that refuse a second copy
 * of a single-valued child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ScatterSeriesElement extends ElementDataBase {
    /**
     * idx and order are created in onConstructed, and writeContent calls them without a null
     * check.
     */
    private LongValue indexElement;
    private LongValue orderElement;
    private TextElementParser tx;
    private ShapeProperties spPr;
    private MarkerElement2 marker;
    /**
     * Repeated children are kept in document order; resetFields creates all three lists, and
     * writeContent and the array getters read them without null checks.
     */
    private List<DPtElement> dPt;
    private DLblsElement dLbls;
    private List<TrendlineElement> trendlines;
    private List<ErrBarsElement> errBars;
    private AxDataSource xVal;
    private NumDataSource yVal;
    private BooleanElement2 smooth;
    private ExtensionListElement extLst;
    /**
     * These delegate objects are filled in by initDelegates. Each factory creates a child through
     * the matching add method; the spPr, smooth and extLst setters replace their field directly.
     */
    private TextElementParser.TextElementFactory txFactory;
    private TextElementParser.TextElementHandler txSetter;
    private ShapeProperties.Factory spPrFactory;
    private ShapeProperties.Setter spPrSetter;
    private MarkerElement2.MarkerFactory markerFactory;
    private MarkerElement2.MarkerSetter markerSetter;
    private DPtElement.DPtFactory dPtFactory;
    private DPtElement.DPtAppender dPtSetter;
    private DLblsElement.DLblsAdder dLblsFactory;
    private DLblsElement.DLblsSetter dLblsSetter;
    private TrendlineElement.TrendlineFactory trendlineFactory;
    private TrendlineElement.TrendlineAppender trendlineSetter;
    private ErrBarsElement.ErrBarsFactory errBarsFactory;
    private ErrBarsElement.ErrBarsAppender errBarsSetter;
    private AxDataSource.AxDataSourceFactory xValFactory;
    private AxDataSource.AxDataSourceSetter xValSetter;
    private NumDataSource.NumDataSourceFactory yValFactory;
    private NumDataSource.NumDataSourceSetter yValSetter;
    private BooleanElement2.BooleanFactory smoothFactory;
    private BooleanElement2.BooleanElementSetter smoothSetter;
    private ExtensionCollection.ExtensionFactory extLstFactory;
    private ExtensionCollection.ExtensionSetter extLstSetter;
    /**
     * Each name's position here is the case number in parseContent's switch, so inserting or
     * reordering a name means renumbering those cases. The list also follows the order in which
     * writeContent emits the children.
     */
    private static final com.aspose.slides.internal.util.NameIndex CHILD_ORDER = new com.aspose.slides.internal.util.NameIndex(
        "idx",
        "order",
        "tx",
        "spPr",
        "marker",
        "dPt",
        "dLbls",
        "trendline",
        "errBars",
        "xVal",
        "yVal",
        "smooth",
        "extLst"
    );

    public ScatterSeriesElement() {
        this.init();
    }

    public ScatterSeriesElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        this.parseElement(reader);
    }

    /**
     * Repeatable children are appended with no limit, unlike the single-valued add methods, which
     * throw on a second call.
     */
    private DPtElement addDPt() {
        DPtElement element = new DPtElement();
        this.dPt.addItem(element);
        return element;
    }

    /**
     * Single-valued adders throw once their field is set, so a second factory call for the same
     * child fails instead of replacing the first. For example, after one dLbls has been added, a
     * second addDLbls raises the exception and keeps the existing object.
     */
    private DLblsElement addDLbls() {
        if (this.dLbls != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <dLbls> element can be added.");
        } else {
            return this.dLbls = new DLblsElement();
        }
    }

    private TrendlineElement addTrendline() {
        TrendlineElement element = new TrendlineElement();
        this.trendlines.addItem(element);
        return element;
    }

    private ErrBarsElement addErrBars() {
        ErrBarsElement element = new ErrBarsElement();
        this.errBars.addItem(element);
        return element;
    }

    /**
     * The set methods replace the field without the one-only check that the add methods apply; a
     * null argument clears the field, and writeContent then omits that child.
     */
    private void setSpPr(ShapeProperties newSpPr) {
        this.spPr = newSpPr;
    }

    private void setExtLst(ExtensionCollection newExtLst) {
        // The cast throws ClassCastException for any ExtensionCollection that is not an
        // ExtensionListElement.
        this.extLst = (ExtensionListElement)newExtLst;
    }

    private void setSmooth(BooleanElement2 newSmooth) {
        this.smooth = newSmooth;
    }

    /**
     * Both data sources follow the same one-only rule, so a series holds at most one x source and
     * one y source built through the factories.
     */
    private AxDataSource addXVal() {
        if (this.xVal != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <xVal> element can be added.");
        } else {
            return this.xVal = new AxDataSource();
        }
    }

    private NumDataSource addYVal() {
        if (this.yVal != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <yVal> element can be added.");
        } else {
            return this.yVal = new NumDataSource();
        }
    }

    private BooleanElement2 addSmooth() {
        if (this.smooth != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <smooth> element can be added.");
        } else {
            return this.smooth = new BooleanElement2();
        }
    }

    private ExtensionCollection addExtLst() {
        if (this.extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        } else {
            return this.extLst = new ExtensionListElement();
        }
    }

    private TextElementParser addTx() {
        if (this.tx != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <tx> element can be added.");
        } else {
            return this.tx = new TextElementParser();
        }
    }

    private ShapeProperties addSpPr() {
        if (this.spPr != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
        } else {
            return this.spPr = new ShapeProperties();
        }
    }

    /**
     * Reads nothing, so any attributes on the series element itself are ignored and dropped on
     * write.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    }

    private MarkerElement2 addMarker() {
        if (this.marker != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <marker> element can be added.");
        } else {
            return this.marker = new MarkerElement2();
        }
    }

    @Override
    protected void onConstructed() {
        // idx and order start as fresh objects, so writeContent, which emits them without checks,
        // has values to write even when the input lacks them.
        this.indexElement = new LongValue();
        this.orderElement = new LongValue();
    }

    @Override
    protected void resetFields() {
        // These fresh empty lists receive the parsed or factory-created dPt, trendline and errBars
        // children; the array getters return an empty array until something is appended.
        this.dPt = new List();
        this.trendlines = new List();
        this.errBars = new List();
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        boolean ok = false;
        // The qualified name is kept so the loop can recognise this element's own end tag.
        String stopName = reader.getName();
        this.readAttributes(reader);
        if (!reader.isEmptyElement()) {
            while(true) {
                do {
                    // after skip() the reader already stands on the next node
                    if (!(ok && !reader.isAtEnd() || reader.readNext())) {
                        // The reader has run out of nodes before the matching end tag; parsing
                        // stops with whatever children were read so far.
                        return;
                    }
                    ok = false;

                    // Returns at the end tag whose full name equals the series element's name.
                    if (reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getName(), stopName)) {
                        return;
                    }
                } while(reader.getNodeType() != XmlNodeKind.Element);

                ElementBase newElement;
                List target;
                // Matching uses the local name, so any namespace prefix on a child is accepted,
                // while the end-tag test above compares the full name.
                switch(CHILD_ORDER.indexOf(reader.getLocalName())) {
                    case 0:
                        // Single-valued children are assigned directly rather than through the add
                        // methods, so a repeated tag in the input replaces the earlier one instead
                        // of throwing.
                        this.indexElement = new LongValue(reader);
                        continue;
                    case 1:
                        this.orderElement = new LongValue(reader);
                        continue;
                    case 2:
                        this.tx = new TextElementParser(reader);
                        continue;
                    case 3:
                        this.spPr = new ShapeProperties(reader);
                        continue;
                    case 4:
                        this.marker = new MarkerElement2(reader);
                        continue;
                    case 5:
                        // Repeated children leave the switch with break and are appended by the
                        // shared addItem call after it.
                        newElement = new DPtElement(reader);
                        target = this.dPt;
                        break;
                    case 6:
                        this.dLbls = new DLblsElement(reader);
                        continue;
                    case 7:
                        newElement = new TrendlineElement(reader);
                        target = this.trendlines;
                        break;
                    case 8:
                        newElement = new ErrBarsElement(reader);
                        target = this.errBars;
                        break;
                    case 9:
                        this.xVal = new AxDataSource(reader);
                        continue;
                    case 10:
                        this.yVal = new NumDataSource(reader);
                        continue;
                    case 11:
                        this.smooth = new BooleanElement2(reader);
                        continue;
                    case 12:
                        this.extLst = new ExtensionListElement(reader);
                        continue;
                    default:
                        // Unknown children are skipped with their subtree. ok then makes the next
                        // pass check isAtEnd instead of reading past the node that skip() landed
                        // on.
                        reader.skip();
                        ok = true;
                        continue;
                }

                // This is reached only from the dPt, trendline and errBars cases, each of which
                // sets both newElement and target first.
                target.addItem(newElement);
            }
        }
    }

    @Override
    public void writeContent(String scope, OoxmlRelationshipWriter writer, String name) {
        // Children are written under the c prefix in CHILD_ORDER sequence, whatever scope the
        // series itself was given. Reordering these calls changes the element order in the output.
        writer.writeStartElement(scope, name, null);
        // idx and order have no null check, because onConstructed supplies them even when they
        // were never parsed.
        this.indexElement.writeContent("c", writer, "idx");
        this.orderElement.writeContent("c", writer, "order");
        if (this.tx != null) {
            this.tx.writeContent("c", writer, "tx");
        }

        if (this.spPr != null) {
            this.spPr.writeContent("c", writer, "spPr");
        }

        if (this.marker != null) {
            this.marker.writeContent("c", writer, "marker");
        }

        // Each list is walked with its enumerator, which is disposed in finally when it implements
        // IDisposable, so a child write that throws still releases it.
        List.Enumerator<DPtElement> dPtEnumerator = this.dPt.iterator();

        try {
            while(dPtEnumerator.hasNext()) {
                DPtElement item = dPtEnumerator.next();
                item.writeContent("c", writer, "dPt");
            }
        } finally {
            if (com.aspose.slides.internal.runtime.Operators.is(dPtEnumerator, IDisposable.class)) {
                dPtEnumerator.dispose();
            }

        }

        if (this.dLbls != null) {
            this.dLbls.writeContent("c", writer, "dLbls");
        }

        // Trendlines are written after dLbls and before errBars, matching their positions in
        // CHILD_ORDER.
        List.Enumerator<TrendlineElement> trendlineEnumerator = this.trendlines.iterator();

        try {
            while(trendlineEnumerator.hasNext()) {
                TrendlineElement item = trendlineEnumerator.next();
                item.writeContent("c", writer, "trendline");
            }
        } finally {
            if (com.aspose.slides.internal.runtime.Operators.is(trendlineEnumerator, IDisposable.class)) {
                trendlineEnumerator.dispose();
            }

        }

        List.Enumerator<ErrBarsElement> errBarsEnumerator = this.errBars.iterator();

        try {
            while(errBarsEnumerator.hasNext()) {
                ErrBarsElement item = errBarsEnumerator.next();
                item.writeContent("c", writer, "errBars");
            }
        } finally {
            if (com.aspose.slides.internal.runtime.Operators.is(errBarsEnumerator, IDisposable.class)) {
                errBarsEnumerator.dispose();
            }

        }

        // The single children after the lists are written only when set, in the order xVal, yVal,
        // smooth, extLst.
        if (this.xVal != null) {
            this.xVal.writeContent("c", writer, "xVal");
        }

        if (this.yVal != null) {
            this.yVal.writeContent("c", writer, "yVal");
        }

        if (this.smooth != null) {
            this.smooth.writeContent("c", writer, "smooth");
        }

        if (this.extLst != null) {
            this.extLst.writeContent("c", writer, "extLst");
        }

        writer.writeEndElement();
    }

    @Override
    protected void initDelegates() {
        // Each anonymous delegate's getDelegateId returns a fixed identifier naming the operation
        // it stands for. The tx factory goes through addTx, so a second creation throws.
        this.txFactory = new TextElementParser.TextElementFactory() {
            @Override
            public TextElementParser create() {
                return ScatterSeriesElement.this.addTx();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AddTxInternal()";
            }
        };
        this.txSetter = new TextElementParser.TextElementHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.SetTxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerTxElementData)";
            }
        };
        // The spPr factory uses addSpPr and throws once spPr exists, while the setter below
        // replaces it without that check.
        this.spPrFactory = new ShapeProperties.Factory() {
            @Override
            public ShapeProperties create() {
                return ScatterSeriesElement.this.addSpPr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AddSpPrInternal()";
            }
        };
        this.spPrSetter = new ShapeProperties.Setter() {
            @Override
            public void setValue(ShapeProperties newSpPr) {
                // Assigns directly; for example, passing null clears spPr, so writeContent skips
                // it.
                ScatterSeriesElement.this.setSpPr(newSpPr);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }
        };
        // The marker factory goes through addMarker and throws if a marker is already set, whether
        // it came from parsing or from an earlier call.
        this.markerFactory = new MarkerElement2.MarkerFactory() {
            @Override
            public MarkerElement2 create() {
                return ScatterSeriesElement.this.addMarker();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AddMarkerInternal()";
            }
        };
        this.markerSetter = new MarkerElement2.MarkerSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.SetMarkerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MarkerElementData)";
            }
        };
        // The dPt, trendline and errBars factories append one new child per call, with no limit on
        // how many.
        this.dPtFactory = new DPtElement.DPtFactory() {
            @Override
            public DPtElement create() {
                return ScatterSeriesElement.this.addDPt();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AddDPtInternal()";
            }
        };
        this.dPtSetter = new DPtElement.DPtAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AppendDPtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData)";
            }
        };
        // Goes through addDLbls, so a second call throws and leaves the existing labels in place.
        this.dLblsFactory = new DLblsElement.DLblsAdder() {
            @Override
            public DLblsElement create() {
                return ScatterSeriesElement.this.addDLbls();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AddDLblsInternal()";
            }
        };
        this.dLblsSetter = new DLblsElement.DLblsSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
            }
        };
        this.trendlineFactory = new TrendlineElement.TrendlineFactory() {
            @Override
            public TrendlineElement create() {
                return ScatterSeriesElement.this.addTrendline();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AddTrendlineInternal()";
            }
        };
        this.trendlineSetter = new TrendlineElement.TrendlineAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AppendTrendlineInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData)";
            }
        };
        this.errBarsFactory = new ErrBarsElement.ErrBarsFactory() {
            @Override
            public ErrBarsElement create() {
                return ScatterSeriesElement.this.addErrBars();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AddErrBarsInternal()";
            }
        };
        this.errBarsSetter = new ErrBarsElement.ErrBarsAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AppendErrBarsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ErrBarsElementData)";
            }
        };
        // The x and y value factories each allow a single data source and throw on a repeat.
        this.xValFactory = new AxDataSource.AxDataSourceFactory() {
            @Override
            public AxDataSource create() {
                return ScatterSeriesElement.this.addXVal();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AddXValInternal()";
            }
        };
        this.xValSetter = new AxDataSource.AxDataSourceSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.SetXValInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AxDataSourceElementData)";
            }
        };
        this.yValFactory = new NumDataSource.NumDataSourceFactory() {
            @Override
            public NumDataSource create() {
                return ScatterSeriesElement.this.addYVal();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AddYValInternal()";
            }
        };
        this.yValSetter = new NumDataSource.NumDataSourceSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.SetYValInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataSourceElementData)";
            }
        };
        // The smooth factory throws once smooth exists; the setter below bypasses that check and
        // may also clear smooth with null.
        this.smoothFactory = new BooleanElement2.BooleanFactory() {
            @Override
            public BooleanElement2 create() {
                return ScatterSeriesElement.this.addSmooth();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AddSmoothInternal()";
            }
        };
        this.smoothSetter = new BooleanElement2.BooleanElementSetter() {
            @Override
            public void set(BooleanElement2 newSmooth) {
                ScatterSeriesElement.this.setSmooth(newSmooth);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.SetSmoothInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }
        };
        this.extLstFactory = new ExtensionCollection.ExtensionFactory() {
            @Override
            public ExtensionCollection create() {
                return ScatterSeriesElement.this.addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AddExtLstInternal()";
            }
        };
        this.extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public void setExtension(ExtensionCollection newExtLst) {
                // Passes through setExtLst, so the cast there applies to whatever collection is
                // given.
                ScatterSeriesElement.this.setExtLst(newExtLst);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    /**
     * Getters return the live fields and delegate objects; single-valued children are null until
     * they are parsed, added or set.
     */
    @Override
    public ShapeProperties.Factory getSpPrFactory() {
        return this.spPrFactory;
    }

    @Override
    public ExtensionCollection getExtensionList() {
        // This returns the field typed as the base collection; it is null when no extLst was
        // parsed or created.
        return this.extLst;
    }

    @Override
    public ExtensionCollection.ExtensionFactory getExtLstFactory() {
        return this.extLstFactory;
    }

    public AxDataSource getXVal() {
        return this.xVal;
    }

    public AxDataSource.AxDataSourceFactory getXValFactory() {
        return this.xValFactory;
    }

    public BooleanElement2 getSmooth() {
        return this.smooth;
    }

    @Override
    public ExtensionCollection.ExtensionSetter getExtLstSetter() {
        return this.extLstSetter;
    }

    /**
     * Returns the errBars children as an array in document order; an empty list gives an empty
     * array, not null.
     */
    @Override
    public ErrBarsElement[] getExtendsKeyword() {
        return this.errBars.toArray(new ErrBarsElement[0]);
    }

    public NumDataSource getYVal() {
        return this.yVal;
    }

    public NumDataSource.NumDataSourceFactory getYValFactory() {
        return this.yValFactory;
    }

    @Override
    public TextElementParser getSeriesText() {
        return this.tx;
    }

    public BooleanElement2.BooleanFactory getSmoothFactory() {
        return this.smoothFactory;
    }

    /**
     * Unlike the optional children, idx and order are non-null once onConstructed has run.
     */
    public LongValue getIdx() {
        return this.indexElement;
    }

    @Override
    public TextElementParser.TextElementFactory getTxFactory() {
        return this.txFactory;
    }

    @Override
    public DLblsElement getDLbls() {
        return this.dLbls;
    }

    public LongValue getOrder() {
        return this.orderElement;
    }

    @Override
    public ErrBarsElement.ErrBarsFactory getErrBarsFactory() {
        return this.errBarsFactory;
    }

    @Override
    public DLblsElement.DLblsAdder getDLblsFactory() {
        return this.dLblsFactory;
    }

    @Override
    public DPtElement[] getDPts() {
        // The dPt children come back in the order they were parsed or appended; with none, the
        // array is empty.
        return this.dPt.toArray(new DPtElement[0]);
    }

    @Override
    public DPtElement.DPtFactory getDPtFactory() {
        return this.dPtFactory;
    }

    @Override
    public TrendlineElement[] getTrendlines() {
        // The trendline children come back as an array in append order, empty when there are none.
        return this.trendlines.toArray(new TrendlineElement[0]);
    }

    @Override
    public MarkerElement2 getMarker() {
        return this.marker;
    }

    @Override
    public TrendlineElement.TrendlineFactory getTrendlineFactory() {
        return this.trendlineFactory;
    }

    @Override
    public ShapeProperties getSpPr() {
        return this.spPr;
    }

    @Override
    public MarkerElement2.MarkerFactory getMarkerFactory() {
        return this.markerFactory;
    }

    /**
     * This is an empty delegate type with no abstract method for a subclass to implement.
     */
    public abstract static class ScatterSeriesFactory extends Delegate {
    }
}
