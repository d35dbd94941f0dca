/*
 * Holds one pie series read from or written to chart XML, with one field per single child and a
 * list for the repeated data points. The reading constructor hands the reader to parseElement, and
 * parseContent walks the children and builds each one through its reading constructor.
 * writeContent later emits them in schema order under the "c" prefix. Code that builds a series
 * goes through the delegates set up in initDelegates instead, and each delegate calls a private
 * add method that creates the child and refuses a second one. Reading and the add methods share
 * the same fields, so a child read from XML makes a later create for it throw.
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
 * One pie chart series (c:ser of c:pieChart, c:pie3DChart, c:ofPieChart): idx and order, optional
 * tx, spPr, explosion, dLbls, cat, val and extLst, and any number of dPt children. Reading keeps the
 * last of each single child; writing follows the order of childNames.
 */
public class PieSerElement extends ElementDataBase {
    /**
     * A name's position is its case number in parseContent.
     */
    private static final NameIndex childNames = new NameIndex("idx", "order", "tx", "spPr", "explosion", "dPt",
            "dLbls", "cat", "val", "extLst");
    /**
     * Required children: writeContent writes both without a null check, so each must be set before
     * writing.
     */
    private LongValue idx;
    private LongValue order;
    private TextElementParser tx;
    private ShapeProperties spPr;
    private LongValue explosion;
    /**
     * Data points in document order. resetFields creates the list, and getDPts hands out a new
     * array, so callers cannot grow the list through it.
     */
    private List<DPtElement> dPts;
    private DLblsElement dLbls;
    private AxDataSource cat;
    private NumDataSource val;
    private ExtensionListElement extLst;
    /**
     * Creation delegates handed out to builders; each is assigned in initDelegates and is null
     * until then.
     */
    private TextElementParser.TextElementFactory txFactory;
    private ShapeProperties.Factory spPrFactory;
    private LongValue.Factory explosionFactory;
    private DPtElement.DPtFactory dPtFactory;
    private DLblsElement.DLblsAdder dLblsFactory;
    private AxDataSource.AxDataSourceFactory catFactory;
    private NumDataSource.NumDataSourceFactory valFactory;
    private ExtensionCollection.ExtensionFactory extLstFactory;
    /**
     * Unlike the factories, the setter replaces extLst without the one-only check.
     */
    private ExtensionCollection.ExtensionSetter extLstSetter;

    public PieSerElement() {
        init();
    }

    /**
     * Fills the series from the element the reader stands on rather than starting from defaults.
     */
    public PieSerElement(XmlReader reader) {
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
     * explosion is the one optional LongValue child of a series.
     */
    @Override
    public LongValue getExplosion() {
        return explosion;
    }

    @Override
    public LongValue.Factory getExplosionFactory() {
        return explosionFactory;
    }

    /**
     * Returns a new array on each call: with three dPt children it has length 3 in the order they
     * were read or added, and changing the array leaves the list untouched.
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
     * dPt repeats, so this never refuses; the single children below can be added once.
     */
    private DPtElement addDPt() {
        // Appended at the end, so built points keep the order in which they were created and are
        // written in that order.
        DPtElement item = new DPtElement();
        dPts.addItem(item);
        return item;
    }

    /**
     * Throws when tx is already set, whether it came from XML or from an earlier create; the same
     * rule holds for each single child below.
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

    private LongValue addExplosion() {
        if (explosion != null)
            throw new Exception("Only one <explosion> element can be added.");
        return explosion = new LongValue();
    }

    private DLblsElement addDLbls() {
        if (dLbls != null)
            throw new Exception("Only one <dLbls> element can be added.");
        return dLbls = new DLblsElement();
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

    private ExtensionCollection addExtLst() {
        if (extLst != null)
            throw new Exception("Only one <extLst> element can be added.");
        return extLst = new ExtensionListElement();
    }

    /**
     * Only the list needs a fresh value here; the single children stay null, meaning absent, until
     * they are read or added.
     */
    @Override
    protected void resetFields() {
        dPts = new List<DPtElement>();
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
        // This is the qualified name, so the loop stops only at an end tag with the same prefix
        // and name as the start tag.
        String endName = reader.getName();
        if (reader.isEmptyElement())
            return;
        // after skip() the reader already stands on the next node
        boolean skipped = false;
        // A skipped child leaves the reader on the node after it, so that node is handled without
        // another read; otherwise read advances, and the loop ends when read returns false.
        while ((skipped && !reader.isEndOfElement()) || reader.read()) {
            skipped = false;
            // Stops at this element's own end tag; any other end tag is passed over by the next
            // check.
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getName(), endName))
                return;
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;
            // Looks up by local name, so a child's prefix does not matter; for example
            // <c:explosion> maps to 4 and is read as a LongValue.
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
                    explosion = new LongValue(reader);
                    break;
                case 5:
                    // dPt is the only repeated child, so each one is appended instead of replacing
                    // a field.
                    dPts.addItem(new DPtElement(reader));
                    break;
                case 6:
                    dLbls = new DLblsElement(reader);
                    break;
                case 7:
                    cat = new AxDataSource(reader);
                    break;
                case 8:
                    val = new NumDataSource(reader);
                    break;
                case 9:
                    extLst = new ExtensionListElement(reader);
                    break;
                default:
                    // Any other name is passed over together with its whole subtree.
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        // The outer element takes the caller's prefix and name, while every child is written with
        // the "c" prefix.
        writer.writeStartElement(prefix, name, null);
        idx.writeContent("c", writer, "idx");
        order.writeContent("c", writer, "order");
        if (tx != null)
            tx.writeContent("c", writer, "tx");
        if (spPr != null)
            spPr.writeContent("c", writer, "spPr");
        if (explosion != null)
            explosion.writeContent("c", writer, "explosion");
        // Data points go between explosion and dLbls to match the schema's sequence; writing them
        // anywhere else would give out-of-order XML.
        List.Enumerator<DPtElement> enumerator = dPts.iterator();
        try {
            while (enumerator.hasNext())
                enumerator.next().writeContent("c", writer, "dPt");
        } finally {
            // The enumerator is disposed even when writing a point throws.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
                enumerator.dispose();
        }
        if (dLbls != null)
            dLbls.writeContent("c", writer, "dLbls");
        if (cat != null)
            cat.writeContent("c", writer, "cat");
        if (val != null)
            val.writeContent("c", writer, "val");
        if (extLst != null)
            extLst.writeContent("c", writer, "extLst");
        writer.writeEndElement();
    }

    @Override
    protected void initDelegates() {
        // Each delegate routes to its matching add method, so a second create for tx, spPr,
        // explosion, dLbls, cat, val or extLst throws, while dPt may be created any number of
        // times.
        txFactory = new TextElementParser.TextElementFactory() {
            @Override
            public TextElementParser create() {
                return addTx();
            }

            @Override
            public String getDelegateId() {
                // A fixed string naming the target method; it is returned as is and is not used
                // within this class.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieSerElementData.AddTxInternal()";
            }
        };
        spPrFactory = new ShapeProperties.Factory() {
            @Override
            public ShapeProperties create() {
                return addSpPr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieSerElementData.AddSpPrInternal()";
            }
        };
        explosionFactory = new LongValue.Factory() {
            @Override
            public LongValue create() {
                return addExplosion();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieSerElementData.AddExplosionInternal()";
            }
        };
        dPtFactory = new DPtElement.DPtFactory() {
            @Override
            public DPtElement create() {
                return addDPt();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieSerElementData.AddDPtInternal()";
            }
        };
        dLblsFactory = new DLblsElement.DLblsAdder() {
            @Override
            public DLblsElement create() {
                return addDLbls();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieSerElementData.AddDLblsInternal()";
            }
        };
        catFactory = new AxDataSource.AxDataSourceFactory() {
            @Override
            public AxDataSource create() {
                return addCat();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieSerElementData.AddCatInternal()";
            }
        };
        valFactory = new NumDataSource.NumDataSourceFactory() {
            @Override
            public NumDataSource create() {
                return addVal();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieSerElementData.AddValInternal()";
            }
        };
        extLstFactory = new ExtensionCollection.ExtensionFactory() {
            @Override
            public ExtensionCollection create() {
                return addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieSerElementData.AddExtLstInternal()";
            }
        };
        extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public void setExtension(ExtensionCollection value) {
                // Only an ExtensionListElement fits: any other ExtensionCollection fails the cast
                // with a ClassCastException, while null clears extLst.
                extLst = (ExtensionListElement) value;
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieSerElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    /**
     * Builds a series for its chart.
     */
    public abstract static class Factory extends Delegate {
    }

    /**
     * Appends a series made elsewhere to its chart.
     */
    public abstract static class Appender extends Delegate {
    }
}
