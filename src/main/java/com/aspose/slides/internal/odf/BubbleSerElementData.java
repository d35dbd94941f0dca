/*
 * Holds one bubble-chart series read from XML and writes it back out. parseContent walks the
 * element's children and matches each local name against childNames. It passes the reader to the
 * matching child type's constructor: single-valued children go into fields, and repeatable dPt,
 * trendline and errBars children are appended to lists. writeContent emits the children in a fixed
 * order under the "c" prefix and leaves out null ones. initDelegates builds factory and setter
 * objects, exposed through getters, that create or replace children. The factories go through the
 * add methods, which refuse a second copy of a single-valued child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class BubbleSerElementData
        extends ElementDataBase {
    public abstract static class ElementFactory extends Delegate {
    }

    /**
     * Positions in this index are the case labels in parseContent, from idx at 0 to extLst at 13,
     * so inserting or reordering a name shifts every later case.
     */
    private static final NameIndex childNames = new NameIndex("idx", "order", "tx", "spPr", "invertIfNegative", "dPt",
            "dLbls", "trendline", "errBars", "xVal", "yVal", "bubbleSize", "bubble3D", "extLst");
    /**
     * Given a default LongValue in onConstructed, and written by writeContent without a null
     * check.
     */
    private LongValue idx;
    private LongValue order;
    private TextElementParser tx;
    private ShapeProperties spPr;
    private BooleanElement2 invertIfNegative;
    /**
     * Created empty in resetFields together with trendlines and errBars, so parsing can append and
     * writing can iterate without null checks.
     */
    private List<DPtElement> dPts;
    private DLblsElement dLbls;
    private List<TrendlineElement> trendlines;
    private List<ErrBarsElement> errBars;
    private AxDataSource xVal;
    private NumDataSource yVal;
    private NumDataSource bubbleSize;
    private BooleanElement2 bubble3D;
    private ExtensionListElement extLst;

    public LongValue getIdx() {
        return idx;
    }

    public LongValue getOrder() {
        return order;
    }

    @Override
    public TextElementParser getSeriesText() {
        return tx;
    }

    @Override
    public ShapeProperties getSpPr() {
        return spPr;
    }

    public BooleanElement2 getInvertIfNegative() {
        return invertIfNegative;
    }

    /**
     * Returns the dPt children in the order they were parsed or added.
     */
    @Override
    public DPtElement[] getDPts() {
        return dPts.toArray(new DPtElement[0]);
    }

    @Override
    public DLblsElement getDLbls() {
        return dLbls;
    }

    @Override
    public TrendlineElement[] getTrendlines() {
        return trendlines.toArray(new TrendlineElement[0]);
    }

    @Override
    public ErrBarsElement[] getExtendsKeyword() {
        return errBars.toArray(new ErrBarsElement[0]);
    }

    public AxDataSource getXVal() {
        return xVal;
    }

    public NumDataSource getYVal() {
        return yVal;
    }

    public NumDataSource getBubbleSize() {
        return bubbleSize;
    }

    public BooleanElement2 getBubble3D() {
        return bubble3D;
    }

    @Override
    public ExtensionCollection getExtensionList() {
        return extLst;
    }

    public BubbleSerElementData() {
        init();
    }

    public BubbleSerElementData(XmlReader reader) {
        parseElement(reader);
    }

    @Override
    protected void resetFields() {
        // With empty lists, a series that has no dPt, trendline or errBars children writes none of
        // them.
        dPts = new List<>();
        trendlines = new List<>();
        errBars = new List<>();
    }

    @Override
    protected void onConstructed() {
        // Defaults so that writeContent, which writes idx and order unconditionally, has an object
        // for each even when the source had neither child.
        idx = new LongValue();
        order = new LongValue();
    }

    /**
     * Does nothing, so attributes on the series element are neither stored nor written back by
     * writeContent.
     */
    private void skipAttributes(XmlReader reader) {

    }

    @Override
    protected void parseContent(XmlReader reader) {
        // The qualified name is captured before any reading moves the reader, so the loop can
        // recognise the series' own end tag.
        String endName = reader.getName();
        skipAttributes(reader);
        // A self-closing series has no children, so idx and order keep their onConstructed
        // defaults and the lists stay empty.
        if (reader.isEmptyElement()) {
            return;
        }
        // after skipping an unknown child the reader already stands on the next node
        for (boolean skip = false; (skip && !reader.isEndOfElement()) || reader.readNext(); ) {
            skip = false;
            // The comparison uses the qualified name, so the loop ends only on an end tag spelled
            // exactly like the start tag.
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.isEqual(reader.getName(), endName)) {
                break;
            }
            // Text, whitespace and other non-element nodes between children are passed over.
            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            // Matching uses the local name, so the child's prefix is ignored; for example
            // <c:bubbleSize> gives index 11 and is read into bubbleSize. A repeated single-valued
            // child replaces the earlier one, while repeated dPt, trendline and errBars children
            // are all kept in document order.
            switch (childNames.indexOf(reader.getLocalName())) {
                case 0:
                    idx = new LongValue(reader);
                    continue;
                case 1:
                    order = new LongValue(reader);
                    continue;
                case 2:
                    tx = new TextElementParser(reader);
                    continue;
                case 3:
                    spPr = new ShapeProperties(reader);
                    continue;
                case 4:
                    invertIfNegative = new BooleanElement2(reader);
                    continue;
                case 5:
                    dPts.addItem(new DPtElement(reader));
                    continue;
                case 6:
                    dLbls = new DLblsElement(reader);
                    continue;
                case 7:
                    trendlines.addItem(new TrendlineElement(reader));
                    continue;
                case 8:
                    errBars.addItem(new ErrBarsElement(reader));
                    continue;
                case 9:
                    xVal = new AxDataSource(reader);
                    continue;
                case 10:
                    yVal = new NumDataSource(reader);
                    continue;
                case 11:
                    bubbleSize = new NumDataSource(reader);
                    continue;
                case 12:
                    bubble3D = new BooleanElement2(reader);
                    continue;
                case 13:
                    extLst = new ExtensionListElement(reader);
                    continue;
            }
            // Only names outside childNames reach here, and each is skipped whole. Setting skip
            // makes the loop header look at the node the reader now stands on instead of calling
            // readNext first.
            reader.skip();
            skip = true;
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tagName) {
        writer.writeStartElement(prefix, tagName, null);
        // Not null-checked: onConstructed or parsing must have set idx and order, otherwise these
        // calls throw.
        idx.writeContent("c", writer, "idx");
        order.writeContent("c", writer, "order");
        if (this.tx != null) {
            this.tx.writeContent("c", writer, "tx");
        }
        if (this.spPr != null) {
            this.spPr.writeContent("c", writer, "spPr");
        }
        if (this.invertIfNegative != null) {
            this.invertIfNegative.writeContent("c", writer, "invertIfNegative");
        }
        // Each dPt is written under the tag "dPt", one after another, between invertIfNegative and
        // dLbls.
        List.Enumerator<DPtElement> enumerator1 = dPts.iterator();
        try {
            while (enumerator1.hasNext()) {
                DPtElement item = enumerator1.next();
                item.writeContent("c", writer, "dPt");
            }
        } finally {
            // Disposal sits in a finally block so the enumerator is released even when a child's
            // writeContent throws. It is done only when the enumerator implements IDisposable.
            if (TypeHelper.isInstanceOf(enumerator1, IDisposable.class)) {
                enumerator1.dispose();
            }
        }
        if (this.dLbls != null) {
            this.dLbls.writeContent("c", writer, "dLbls");
        }
        // Trendlines come after dLbls and before errBars; an empty list writes nothing.
        List.Enumerator<TrendlineElement> enumerator2 = trendlines.iterator();
        try {
            while (enumerator2.hasNext()) {
                TrendlineElement item = enumerator2.next();
                item.writeContent("c", writer, "trendline");
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator2, IDisposable.class)) {
                enumerator2.dispose();
            }
        }
        List.Enumerator<ErrBarsElement> enumerator3 = errBars.iterator();
        try {
            while (enumerator3.hasNext()) {
                ErrBarsElement item = enumerator3.next();
                item.writeContent("c", writer, "errBars");
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator3, IDisposable.class)) {
                enumerator3.dispose();
            }
        }
        // Each optional single child is written only when its field is non-null, so a removed or
        // never-set child leaves no tag.
        if (this.xVal != null) {
            this.xVal.writeContent("c", writer, "xVal");
        }
        if (this.yVal != null) {
            this.yVal.writeContent("c", writer, "yVal");
        }
        if (this.bubbleSize != null) {
            this.bubbleSize.writeContent("c", writer, "bubbleSize");
        }
        if (this.bubble3D != null) {
            this.bubble3D.writeContent("c", writer, "bubble3D");
        }
        if (this.extLst != null) {
            this.extLst.writeContent("c", writer, "extLst");
        }
        // Closes the element opened with the caller's prefix and tag name.
        writer.writeEndElement();
    }

    /**
     * Assigned in initDelegates; null until that has run.
     */
    private TextElementParser.TextElementFactory txFactory;

    /**
     * Creates an empty tx and attaches it to this series. It throws if tx is already present,
     * whether it was parsed or added earlier, so a factory call cannot silently discard existing
     * content.
     */
    private TextElementParser addTx() {
        if (tx != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <tx> element can be added.");
        }

        tx = new TextElementParser();
        return tx;
    }

    private TextElementParser.TextElementHandler txSetter;

    @Override
    public TextElementParser.TextElementFactory getTxFactory() {
        return txFactory;
    }

    private ShapeProperties.Factory spPrFactory;

    /**
     * Same rule as addTx: spPr can be created this way only once, and a parsed spPr counts.
     */
    private ShapeProperties addSpPr() {
        if (spPr != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
        }

        spPr = new ShapeProperties();
        return spPr;
    }

    private ShapeProperties.Setter spPrSetter;

    @Override
    public ShapeProperties.Factory getSpPrFactory() {
        return spPrFactory;
    }

    /**
     * Unlike addSpPr, this replaces any existing value without checking. Passing null makes
     * writeContent omit spPr.
     */
    private void setSpPr(ShapeProperties shapeProperties) {
        this.spPr = shapeProperties;
    }

    private BooleanElement2.BooleanFactory invertIfNegativeFactory;

    /**
     * Throws when invertIfNegative already exists; otherwise attaches a fresh BooleanElement2.
     */
    private BooleanElement2 addInvertIfNegative() {
        if (invertIfNegative != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <invertIfNegative> element can be added.");
        }

        invertIfNegative = new BooleanElement2();
        return invertIfNegative;
    }

    private BooleanElement2.BooleanElementSetter invertIfNegativeSetter;

    public BooleanElement2.BooleanFactory getInvertIfNegativeFactory() {
        return invertIfNegativeFactory;
    }

    /**
     * Replaces invertIfNegative unconditionally; null removes it from the written output.
     */
    private void setInvertIfNegative(BooleanElement2 booleanElement) {
        this.invertIfNegative = booleanElement;
    }

    private DPtElement.DPtFactory dPtFactory;

    /**
     * No uniqueness check: each call appends another empty dPt at the end of the list, which is
     * also where it is written.
     */
    private DPtElement addDPt() {
        DPtElement item = new DPtElement();
        dPts.addItem(item);
        return item;
    }

    private DPtElement.DPtAppender dPtAppender;

    @Override
    public DPtElement.DPtFactory getDPtFactory() {
        return dPtFactory;
    }

    private DLblsElement.DLblsAdder dLblsFactory;

    /**
     * Only one dLbls is allowed through this path; a second call, or a call after parsing a dLbls,
     * throws.
     */
    private DLblsElement addDLbls() {
        if (dLbls != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <dLbls> element can be added.");
        }

        dLbls = new DLblsElement();
        return dLbls;
    }

    private DLblsElement.DLblsSetter dLblsSetter;

    @Override
    public DLblsElement.DLblsAdder getDLblsFactory() {
        return dLblsFactory;
    }

    private TrendlineElement.TrendlineFactory trendlineFactory;

    /**
     * Appends without limit; trendlines are written in list order.
     */
    private TrendlineElement addTrendline() {
        TrendlineElement item = new TrendlineElement();
        trendlines.addItem(item);
        return item;
    }

    private TrendlineElement.TrendlineAppender trendlineAppender;

    @Override
    public TrendlineElement.TrendlineFactory getTrendlineFactory() {
        return trendlineFactory;
    }

    private ErrBarsElement.ErrBarsFactory errBarsFactory;

    /**
     * Appends without limit; the result also appears in getExtendsKeyword and is written under the
     * tag "errBars".
     */
    private ErrBarsElement addErrBars() {
        ErrBarsElement item = new ErrBarsElement();
        errBars.addItem(item);
        return item;
    }

    private ErrBarsElement.ErrBarsAppender errBarsAppender;

    @Override
    public ErrBarsElement.ErrBarsFactory getErrBarsFactory() {
        return errBarsFactory;
    }

    private AxDataSource.AxDataSourceFactory xValFactory;

    /**
     * Throws if xVal exists; otherwise creates an empty AxDataSource as the x values.
     */
    private AxDataSource addXVal() {
        if (xVal != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <xVal> element can be added.");
        }

        xVal = new AxDataSource();
        return xVal;
    }

    private AxDataSource.AxDataSourceSetter xValSetter;

    public AxDataSource.AxDataSourceFactory getXValFactory() {
        return xValFactory;
    }

    private NumDataSource.NumDataSourceFactory yValFactory;

    /**
     * Throws if yVal exists. yVal and bubbleSize share the NumDataSource type but use separate
     * fields, so an existing bubbleSize does not block this.
     */
    private NumDataSource addYVal() {
        if (yVal != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <yVal> element can be added.");
        }

        yVal = new NumDataSource();
        return yVal;
    }

    private NumDataSource.NumDataSourceSetter yValSetter;

    public NumDataSource.NumDataSourceFactory getYValFactory() {
        return yValFactory;
    }

    private NumDataSource.NumDataSourceFactory bubbleSizeFactory;

    /**
     * Checks only bubbleSize, so adding it never conflicts with an existing yVal even though both
     * are NumDataSource.
     */
    private NumDataSource addBubbleSize() {
        if (bubbleSize != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <bubbleSize> element can be added.");
        }

        bubbleSize = new NumDataSource();
        return bubbleSize;
    }

    private NumDataSource.NumDataSourceSetter bubbleSizeSetter;

    public NumDataSource.NumDataSourceFactory getBubbleSizeFactory() {
        return bubbleSizeFactory;
    }

    private BooleanElement2.BooleanFactory bubble3DFactory;

    /**
     * Throws if bubble3D exists; otherwise attaches a fresh BooleanElement2.
     */
    private BooleanElement2 addBubble3D() {
        if (bubble3D != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <bubble3D> element can be added.");
        }

        bubble3D = new BooleanElement2();
        return bubble3D;
    }

    private BooleanElement2.BooleanElementSetter bubble3DSetter;

    public BooleanElement2.BooleanFactory getBubble3DFactory() {
        return bubble3DFactory;
    }

    /**
     * Replaces bubble3D without checking; null removes it from the written output.
     */
    private void setBubble3D(BooleanElement2 booleanElement) {
        this.bubble3D = booleanElement;
    }

    private ExtensionCollection.ExtensionFactory extLstFactory;

    /**
     * The method returns ExtensionCollection, but it creates an ExtensionListElement because the
     * field has that type.
     */
    private ExtensionCollection addExtLst() {
        if (extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }

        extLst = new ExtensionListElement();
        return extLst;
    }

    private ExtensionCollection.ExtensionSetter extLstSetter;

    @Override
    public ExtensionCollection.ExtensionFactory getExtLstFactory() {
        return extLstFactory;
    }

    @Override
    public ExtensionCollection.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }

    /**
     * Because of the cast, only an ExtensionListElement or null can be stored; any other
     * ExtensionCollection throws ClassCastException here.
     */
    private void setExtLst(ExtensionCollection extension) {
        this.extLst = (ExtensionListElement) extension;
    }

    @Override
    protected void initDelegates() {
        txFactory = new TextElementParser.TextElementFactory() {
            @Override
            public TextElementParser create() {
                return addTx();
            }

            private static final String name = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.AddTxInternal()";

            @Override
            public String getDelegateId() {
                return name;
            }
        };

        txSetter = new TextElementParser.TextElementHandler() {
            private static final String name = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.SetTxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerTxElementData)";

            @Override
            public String getDelegateId() {
                return name;
            }
        };

        // create goes through addSpPr, so a second call on the same series throws.
        spPrFactory = new ShapeProperties.Factory() {
            @Override
            public ShapeProperties create() {
                return addSpPr();
            }

            private static final String name = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.AddSpPrInternal()";

            @Override
            public String getDelegateId() {
                return name;
            }
        };

        // Routes to setSpPr, which, unlike the factory, replaces an existing spPr.
        spPrSetter = new ShapeProperties.Setter() {
            @Override
            public void setValue(ShapeProperties shapeProperties) {
                setSpPr(shapeProperties);
            }

            private static final String name = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";

            @Override
            public String getDelegateId() {
                return name;
            }
        };

        invertIfNegativeFactory = new BooleanElement2.BooleanFactory() {
            @Override
            public BooleanElement2 create() {
                return addInvertIfNegative();
            }

            private static final String name = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.AddInvertIfNegativeInternal()";

            @Override
            public String getDelegateId() {
                return name;
            }
        };

        invertIfNegativeSetter = new BooleanElement2.BooleanElementSetter() {
            @Override
            public void set(BooleanElement2 booleanElement2) {
                setInvertIfNegative(booleanElement2);
            }

            private static final String name = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.SetInvertIfNegativeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";

            @Override
            public String getDelegateId() {
                return name;
            }
        };

        // Each create call appends a new dPt, so calling it n times adds n data points.
        dPtFactory = new DPtElement.DPtFactory() {
            @Override
            public DPtElement create() {
                return addDPt();
            }

            private static final String name = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.AddDPtInternal()";

            @Override
            public String getDelegateId() {
                return name;
            }
        };

        dPtAppender = new DPtElement.DPtAppender() {
            private static final String name = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.AppendDPtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData)";

            @Override
            public String getDelegateId() {
                return name;
            }
        };

        dLblsFactory = new DLblsElement.DLblsAdder() {
            @Override
            public DLblsElement create() {
                return addDLbls();
            }

            private static final String name = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.AddDLblsInternal()";

            @Override
            public String getDelegateId() {
                return name;
            }
        };

        dLblsSetter = new DLblsElement.DLblsSetter() {
            private static final String name = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";

            @Override
            public String getDelegateId() {
                return name;
            }
        };

        // Each create call appends a new trendline through addTrendline.
        trendlineFactory = new TrendlineElement.TrendlineFactory() {
            @Override
            public TrendlineElement create() {
                return addTrendline();
            }

            private static final String name = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.AddTrendlineInternal()";

            @Override
            public String getDelegateId() {
                return name;
            }
        };

        trendlineAppender = new TrendlineElement.TrendlineAppender() {
            private static final String name = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.AppendTrendlineInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData)";

            @Override
            public String getDelegateId() {
                return name;
            }
        };

        // Each create call appends a new error-bar element through addErrBars.
        errBarsFactory = new ErrBarsElement.ErrBarsFactory() {
            @Override
            public ErrBarsElement create() {
                return addErrBars();
            }

            private static final String name = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.AddErrBarsInternal()";

            @Override
            public String getDelegateId() {
                return name;
            }
        };

        errBarsAppender = new ErrBarsElement.ErrBarsAppender() {
            private static final String name = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.AppendErrBarsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ErrBarsElementData)";

            @Override
            public String getDelegateId() {
                return name;
            }
        };

        xValFactory = new AxDataSource.AxDataSourceFactory() {
            @Override
            public AxDataSource create() {
                return addXVal();
            }

            private static final String name = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.AddXValInternal()";

            @Override
            public String getDelegateId() {
                return name;
            }
        };

        xValSetter = new AxDataSource.AxDataSourceSetter() {
            private static final String name = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.SetXValInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AxDataSourceElementData)";

            @Override
            public String getDelegateId() {
                return name;
            }
        };

        yValFactory = new NumDataSource.NumDataSourceFactory() {
            @Override
            public NumDataSource create() {
                return addYVal();
            }

            private static final String name = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.AddYValInternal()";

            @Override
            public String getDelegateId() {
                return name;
            }
        };

        yValSetter = new NumDataSource.NumDataSourceSetter() {
            private static final String name = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.SetYValInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataSourceElementData)";

            @Override
            public String getDelegateId() {
                return name;
            }
        };

        // Bound to addBubbleSize rather than addYVal, though it has the same delegate type as
        // yValFactory.
        bubbleSizeFactory = new NumDataSource.NumDataSourceFactory() {
            @Override
            public NumDataSource create() {
                return addBubbleSize();
            }

            private static final String name = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.AddBubbleSizeInternal()";

            @Override
            public String getDelegateId() {
                return name;
            }
        };

        bubbleSizeSetter = new NumDataSource.NumDataSourceSetter() {
            private static final String name = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.SetBubbleSizeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataSourceElementData)";

            @Override
            public String getDelegateId() {
                return name;
            }
        };

        bubble3DFactory = new BooleanElement2.BooleanFactory() {
            @Override
            public BooleanElement2 create() {
                return addBubble3D();
            }

            private static final String name = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.AddBubble3DInternal()";

            @Override
            public String getDelegateId() {
                return name;
            }
        };

        // Routes to setBubble3D, replacing any existing value.
        bubble3DSetter = new BooleanElement2.BooleanElementSetter() {
            @Override
            public void set(BooleanElement2 booleanElement2) {
                setBubble3D(booleanElement2);
            }

            private static final String name = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.SetBubble3DInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";

            @Override
            public String getDelegateId() {
                return name;
            }
        };

        // create goes through addExtLst, so it succeeds only while extLst is null.
        extLstFactory = new ExtensionCollection.ExtensionFactory() {
            @Override
            public ExtensionCollection create() {
                return addExtLst();
            }

            private static final String name = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.AddExtLstInternal()";

            @Override
            public String getDelegateId() {
                return name;
            }
        };

        // Routes to setExtLst, whose cast accepts only ExtensionListElement values.
        extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public void setExtension(ExtensionCollection extension) {
                setExtLst(extension);
            }

            private static final String name = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";

            @Override
            public String getDelegateId() {
                return name;
            }
        };

    }
}
