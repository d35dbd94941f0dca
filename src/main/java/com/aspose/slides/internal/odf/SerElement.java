/*
 * Models one bar chart series as an object tree that is read from XML and written back.
 * parseContent maps each child's local name through childNames to a case and stores the child in
 * its slot, overwriting single slots and appending to the dPt and trendline lists. Code that
 * builds a series goes through the factory delegates set up in initDelegates, and each one calls a
 * private add method that refuses a second single child. writeContent emits the children in a
 * fixed order, skipping null slots, so the order of the input does not survive a round trip.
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
 * One bar chart series (c:ser of c:barChart, c:bar3DChart): idx and order, optional tx, spPr,
 * invertIfNegative, pictureOptions, dLbls, errBars, cat, val, shape and extLst, and any number of
 * dPt and trendline children. Reading keeps the last of each single child and the repeated ones in
 * document order; writing follows the order of childNames.
 */
public class SerElement extends ElementDataBase {
    /**
     * A name's position is its case number in parseContent.
     */
    private static final NameIndex childNames = new NameIndex("idx", "order", "tx", "spPr", "invertIfNegative",
            "pictureOptions", "dPt", "dLbls", "trendline", "errBars", "cat", "val", "shape", "extLst");
    /**
     * Written unconditionally as the first child, ahead of order; a null here makes writeContent
     * fail.
     */
    private LongValue idx;
    private LongValue order;
    private TextElementParser tx;
    private ShapeProperties spPr;
    private BooleanElement2 invertIfNegative;
    private PictureOptions pictureOptions;
    /**
     * Holds every dPt, whether read or added, in arrival order; resetFields creates this list and
     * the trendlines list, so neither is null after setup.
     */
    private List<DPtElement> dPts;
    private DLblsElement dLbls;
    private List<TrendlineElement> trendlines;
    private ErrBarsElement errBars;
    private AxDataSource cat;
    private NumDataSource val;
    private BoxParser shape;
    private ExtensionListElement extLst;
    /**
     * The factory fields are assigned only in initDelegates, and each create() calls the matching
     * private add method, so callers get a child that is already stored in this series.
     */
    private TextElementParser.TextElementFactory txFactory;
    private ShapeProperties.Factory spPrFactory;
    private DPtElement.DPtFactory dPtFactory;
    private DLblsElement.DLblsAdder dLblsFactory;
    private TrendlineElement.TrendlineFactory trendlineFactory;
    private ErrBarsElement.ErrBarsFactory errBarsFactory;
    private AxDataSource.AxDataSourceFactory catFactory;
    private NumDataSource.NumDataSourceFactory valFactory;
    private BoxParser.BoxFactory shapeFactory;
    private ExtensionCollection.ExtensionFactory extLstFactory;
    /**
     * Assigns extLst directly with no one-only check, and replaces any list already held.
     */
    private ExtensionCollection.ExtensionSetter extLstSetter;

    public SerElement() {
        init();
    }

    public SerElement(XmlReader reader) {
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

    /**
     * No factory or add method exists for invertIfNegative or pictureOptions, so only parseContent
     * sets them; they stay null when the element was absent.
     */
    public BooleanElement2 getInvertIfNegative() {
        return invertIfNegative;
    }

    @Override
    public PictureOptions getPictureOptions() {
        return pictureOptions;
    }

    /**
     * The array follows list order: document order for parsed points, then points added through
     * dPtFactory.
     */
    @Override
    public DPtElement[] getDPts() {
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
        return trendlines.toArray(new TrendlineElement[0]);
    }

    @Override
    public TrendlineElement.TrendlineFactory getTrendlineFactory() {
        return trendlineFactory;
    }

    /**
     * A bar series has at most one errBars, the single ErrBarsElement slot.
     */
    @Override
    public ErrBarsElement getErrBars() {
        return errBars;
    }

    @Override
    public ErrBarsElement.ErrBarsFactory getErrBarsFactory() {
        return errBarsFactory;
    }

    /**
     * Null until a c:cat child is read or catFactory.create() is called; writeContent omits c:cat
     * while it is null.
     */
    public AxDataSource getCategory() {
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

    @Override
    public BoxParser getShape() {
        return shape;
    }

    @Override
    public BoxParser.BoxFactory getShapeFactory() {
        return shapeFactory;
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
        dPts.addItem(item);
        return item;
    }

    private TrendlineElement addTrendline() {
        TrendlineElement item = new TrendlineElement();
        trendlines.addItem(item);
        return item;
    }

    /**
     * The check also sees a tx set by parseContent, so after reading a series that had c:tx the
     * factory throws; parseContent itself assigns slots directly and never goes through this
     * check.
     */
    private TextElementParser addTx() {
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

    private BoxParser addShape() {
        if (shape != null)
            throw new Exception("Only one <shape> element can be added.");
        return shape = new BoxParser();
    }

    /**
     * Creates the ExtensionListElement type, the same type extLstSetter casts to.
     */
    private ExtensionCollection addExtLst() {
        if (extLst != null)
            throw new Exception("Only one <extLst> element can be added.");
        return extLst = new ExtensionListElement();
    }

    /**
     * Single-child slots are not touched here, so they stay null until parsed or added; idx and
     * order are the only ones onConstructed fills.
     */
    @Override
    protected void resetFields() {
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
        // The qualified name of the series element, compared against end tags so that parsing
        // stops at this element's own close.
        String endName = reader.getName();
        if (reader.isEmptyElement())
            return;
        // after skip() the reader already stands on the next node
        boolean skipped = false;
        // When skipped is set the reader already stands on a fresh node, so it is examined without
        // a further read(); otherwise read() advances, and the loop ends when read() returns
        // false.
        while ((skipped && !reader.isEndOfElement()) || reader.read()) {
            skipped = false;
            // An end tag of a nested element with another name falls through to the element-type
            // test and is passed over.
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getName(), endName))
                return;
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;
            // Example: a child named "val" gives index 11 and becomes a NumDataSource, while an
            // unknown name such as "foo" gives a negative index and is skipped.
            switch (childNames.indexOf(reader.getLocalName())) {
                case 0:
                    // A repeated single child replaces the earlier one, so with two c:idx elements
                    // the second wins.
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
                    invertIfNegative = new BooleanElement2(reader);
                    break;
                case 5:
                    pictureOptions = new PictureOptions(reader);
                    break;
                case 6:
                    // Repeated children append rather than replace, so three c:dPt elements yield
                    // three list entries in document order.
                    dPts.addItem(new DPtElement(reader));
                    break;
                case 7:
                    dLbls = new DLblsElement(reader);
                    break;
                case 8:
                    trendlines.addItem(new TrendlineElement(reader));
                    break;
                case 9:
                    errBars = new ErrBarsElement(reader);
                    break;
                case 10:
                    cat = new AxDataSource(reader);
                    break;
                case 11:
                    val = new NumDataSource(reader);
                    break;
                case 12:
                    shape = new BoxParser(reader);
                    break;
                case 13:
                    extLst = new ExtensionListElement(reader);
                    break;
                // skip() moves past the whole unknown subtree, including its end tag, and so
                // leaves the reader on the node after it.
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        // The series element uses the caller's prefix and name, while every child is written with
        // the fixed prefix "c".
        writer.writeStartElement(prefix, name, null);
        idx.writeContent("c", writer, "idx");
        order.writeContent("c", writer, "order");
        if (tx != null)
            tx.writeContent("c", writer, "tx");
        if (spPr != null)
            spPr.writeContent("c", writer, "spPr");
        if (invertIfNegative != null)
            invertIfNegative.writeContent("c", writer, "invertIfNegative");
        if (pictureOptions != null)
            pictureOptions.writeContent("c", writer, "pictureOptions");
        // Each dPt is written in list order; the finally block disposes the enumerator when it is
        // IDisposable, even when a write throws.
        List.Enumerator<DPtElement> points = dPts.iterator();
        try {
            while (points.hasNext())
                points.next().writeContent("c", writer, "dPt");
        } finally {
            if (TypeHelper.isInstanceOf(points, IDisposable.class))
                points.dispose();
        }
        // Output follows the childNames order and not the input order. Example: a series read as
        // val, dPt, cat is written as idx, order, dPt, cat, val.
        if (dLbls != null)
            dLbls.writeContent("c", writer, "dLbls");
        // Same pattern as the dPt loop: trendlines go out in list order, after dLbls and before
        // errBars.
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
        if (shape != null)
            shape.writeContent("c", writer, "shape");
        if (extLst != null)
            extLst.writeContent("c", writer, "extLst");
        writer.writeEndElement();
    }

    @Override
    protected void initDelegates() {
        // Each delegate carries a fixed identifier string from getDelegateId, naming the add or
        // set method it stands for; create() throws when the target single slot is already filled.
        txFactory = new TextElementParser.TextElementFactory() {
            @Override
            public TextElementParser create() {
                return addTx();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData.AddTxInternal()";
            }
        };
        spPrFactory = new ShapeProperties.Factory() {
            @Override
            public ShapeProperties create() {
                return addSpPr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData.AddSpPrInternal()";
            }
        };
        // dPt and trendline factories always succeed and append a new empty element on every call.
        dPtFactory = new DPtElement.DPtFactory() {
            @Override
            public DPtElement create() {
                return addDPt();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData.AddDPtInternal()";
            }
        };
        dLblsFactory = new DLblsElement.DLblsAdder() {
            @Override
            public DLblsElement create() {
                return addDLbls();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData.AddDLblsInternal()";
            }
        };
        trendlineFactory = new TrendlineElement.TrendlineFactory() {
            @Override
            public TrendlineElement create() {
                return addTrendline();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData.AddTrendlineInternal()";
            }
        };
        errBarsFactory = new ErrBarsElement.ErrBarsFactory() {
            @Override
            public ErrBarsElement create() {
                return addErrBars();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData.AddErrBarsInternal()";
            }
        };
        catFactory = new AxDataSource.AxDataSourceFactory() {
            @Override
            public AxDataSource create() {
                return addCat();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData.AddCatInternal()";
            }
        };
        valFactory = new NumDataSource.NumDataSourceFactory() {
            @Override
            public NumDataSource create() {
                return addVal();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData.AddValInternal()";
            }
        };
        shapeFactory = new BoxParser.BoxFactory() {
            @Override
            public BoxParser create() {
                return addShape();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData.AddShapeInternal()";
            }
        };
        extLstFactory = new ExtensionCollection.ExtensionFactory() {
            @Override
            public ExtensionCollection create() {
                return addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData.AddExtLstInternal()";
            }
        };
        // A value that is an ExtensionCollection but not an ExtensionListElement makes the cast
        // throw ClassCastException; null clears the slot, so writeContent then omits c:extLst.
        extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public void setExtension(ExtensionCollection value) {
                extLst = (ExtensionListElement) value;
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    /**
     * Appends a series made elsewhere to its chart.
     */
    public abstract static class SerAppender extends Delegate {
    }
}
