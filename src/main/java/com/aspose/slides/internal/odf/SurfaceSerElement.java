/*
 * Holds one record with seven possible children, idx, order, tx, spPr, cat, val and extLst, and
 * overrides the ElementDataBase accessors for text, shape properties and the extension list.
 * parseContent builds each recognised child directly from the reader and skips the rest; the
 * factory delegates made in initDelegates go through add methods that throw on a second instance
 * of tx, spPr, cat, val or extLst. onConstructed supplies empty idx and order values, and
 * writeContent emits the present children in the order of childNames.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SurfaceSerElement extends com.aspose.slides.internal.odf.ElementDataBase
{
    public abstract static class Base extends com.aspose.slides.ms.System.Delegate
    {
    }


    /**
     * idx and order have no add method or delegate; they are set by parsing or by onConstructed,
     * and writeContent uses them without a null check.
     */
    private LongValue idx;
    private LongValue order;
    private ShapeProperties spPr;
    private AxDataSource.AxDataSourceFactory catAdder;
    private NumDataSource val;
    private AxDataSource cat;
    private NumDataSource.NumDataSourceFactory valAdder;
    private ExtensionListElement extLst;
    private TextElementParser.TextElementFactory txAdder;
    private TextElementParser.TextElementHandler txSetter;
    private ShapeProperties.Factory spPrAdder;
    private ShapeProperties.Setter spPrSetter;
    private AxDataSource.AxDataSourceSetter catSetter;
    private NumDataSource.NumDataSourceSetter valSetter;
    private ExtensionCollection.ExtensionFactory extLstAdder;
    private ExtensionCollection.ExtensionSetter extLstSetter;
    private TextElementParser tx;

    /**
     * Index in this list is the parseContent case number: idx 0, order 1, tx 2, spPr 3, cat 4, val
     * 5, extLst 6.
     */
    private static final com.aspose.slides.internal.util.NameIndex childNames = new com.aspose.slides.internal.util.NameIndex("idx", "order", "tx", "spPr", "cat", "val", "extLst");

    public SurfaceSerElement()
    {
        init();
    }

    public SurfaceSerElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseElement(reader);
    }

    private NumDataSource addVal()
    {
        // Reached through valAdder; a second call throws, so at most one val can be built by that
        // path.
        if (this.val != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <val> element can be added.");
        }

        this.val = new NumDataSource();
        return val;
    }

    private ExtensionCollection addExtLst()
    {
        if (this.extLst != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }

        this.extLst = new ExtensionListElement();
        return extLst;
    }

    private void setSpPr(ShapeProperties value)
    {
        this.spPr = value;
    }

    @Override
    protected void resetFields()
    {
    }

    private void setExtLst(ExtensionCollection value)
    {
        // Accepts only an ExtensionListElement or null; another ExtensionCollection type fails the
        // cast.
        this.extLst = (ExtensionListElement)value;
    }

    /**
     * The text child is created empty and stored at once, so the caller fills the instance that
     * getSeriesText returns.
     */
    private TextElementParser addTx()
    {
        if (this.tx != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <tx> element can be added.");
        }

        this.tx = new TextElementParser();
        return tx;
    }

    private ShapeProperties addSpPr()
    {
        if (this.spPr != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
        }

        this.spPr = new ShapeProperties();
        return spPr;
    }

    /**
     * No attributes belong to this element; the method leaves the reader on the element for the
     * isEmptyElement check.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
    }

    /**
     * Reached through catAdder; throws if cat is already set, including a cat that came from
     * parsing.
     */
    private AxDataSource addCat()
    {
        if (this.cat != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <cat> element can be added.");
        }

        this.cat = new AxDataSource();
        return cat;
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String localName = reader.getLocalName();
        readAttributes(reader);

        // A self-closing element has no children and no end tag, so the loop is not entered.
        if (reader.isEmptyElement())
        {
            return;
        }

        // set when the reader already stands on the node after a skipped child
        boolean isEof = false;
        // isEof means reader.skip() has already advanced, so read() is bypassed; the loop also
        // stops if isAtEnd or read() reports the end of input.
        while (((isEof && !reader.isAtEnd()) || reader.read()) && (reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.isEqual(reader.getLocalName(), localName)))
        {
            isEof = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                continue;
            }

            // Children match on local name alone; a child whose name is not listed falls to
            // default.
            switch (childNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    // Assigned directly, so a later idx child in the same input replaces an
                    // earlier one without any check.
                    this.idx = new LongValue(reader);
                    break;
                case 1:
                    this.order = new LongValue(reader);
                    break;
                case 2:
                    // Parsing bypasses addTx, so a second tx child replaces the first instead of
                    // throwing as the factory path does.
                    this.tx = new TextElementParser(reader);
                    break;
                case 3:
                    this.spPr = new ShapeProperties(reader);
                    break;
                case 4:
                    this.cat = new AxDataSource(reader);
                    break;
                case 5:
                    this.val = new NumDataSource(reader);
                    break;
                case 6:
                    this.extLst = new ExtensionListElement(reader);
                    break;
                default:
                    // An unknown child is skipped with its subtree and is lost when the element is
                    // written again.
                    reader.skip();
                    isEof = true;
                    continue;
            }
        }
    }

    @Override
    protected void onConstructed()
    {
        // Gives idx and order empty values so writeContent, which emits them unconditionally, has
        // objects to write; the other children stay null until parsed or added.
        this.idx = new LongValue();
        this.order = new LongValue();
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // idx and order are written every time, even when they are still the empty instances from
        // onConstructed.
        this.idx.writeContent("c", writer, "idx");
        this.order.writeContent("c", writer, "order");

        // From tx on, a child is written only when present; the sequence follows childNames
        // regardless of input order, with the "c" prefix for each child.
        if (this.tx != null)
        {
            this.tx.writeContent("c", writer, "tx");
        }

        if (this.spPr != null)
        {
            this.spPr.writeContent("c", writer, "spPr");
        }

        if (this.cat != null)
        {
            this.cat.writeContent("c", writer, "cat");
        }

        if (this.val != null)
        {
            this.val.writeContent("c", writer, "val");
        }

        if (this.extLst != null)
        {
            this.extLst.writeContent("c", writer, "extLst");
        }

        writer.writeEndElement();
    }

    public LongValue getIdx()
    {
        return idx;
    }

    public LongValue getOrder()
    {
        return order;
    }

    /**
     * These overrides of ElementDataBase getters return the same fields as the plain getters,
     * letting callers reach them through the base type.
     */
    @Override
    public TextElementParser getSeriesText()
    {
        return tx;
    }

    @Override
    public ShapeProperties getSpPr()
    {
        return spPr;
    }

    public AxDataSource getCat()
    {
        return cat;
    }

    public NumDataSource getVal()
    {
        return val;
    }

    @Override
    public ExtensionListElement getExtensionList()
    {
        return extLst;
    }

    @Override
    protected void initDelegates()
    {
        // Each factory forwards to its add method and reports a fixed identifier string through
        // getDelegateId.
        this.txAdder = new TextElementParser.TextElementFactory()
        {
            @Override
            public TextElementParser create()
            {
                return addTx();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceSerElementData.AddTxInternal()";
            }
        };

        this.txSetter = new TextElementParser.TextElementHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceSerElementData.SetTxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerTxElementData)";
            }
        };
        this.spPrAdder = new ShapeProperties.Factory()
        {
            @Override
            public ShapeProperties create()
            {
                return addSpPr();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceSerElementData.AddSpPrInternal()";
            }
        };

        // Unlike the add path, this setter replaces spPr without checking for an existing one.
        this.spPrSetter = new ShapeProperties.Setter()
        {
            @Override
            public void setValue(ShapeProperties value)
            {
                setSpPr(value);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceSerElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }
        };
        this.catAdder = new AxDataSource.AxDataSourceFactory()
        {
            @Override
            public AxDataSource create()
            {
                return addCat();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceSerElementData.AddCatInternal()";
            }
        };

        this.catSetter = new AxDataSource.AxDataSourceSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceSerElementData.SetCatInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AxDataSourceElementData)";
            }
        };
        this.valAdder = new NumDataSource.NumDataSourceFactory()
        {
            @Override
            public NumDataSource create()
            {
                return addVal();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceSerElementData.AddValInternal()";
            }
        };

        this.valSetter = new NumDataSource.NumDataSourceSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceSerElementData.SetValInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataSourceElementData)";
            }
        };
        this.extLstAdder = new ExtensionCollection.ExtensionFactory()
        {
            @Override
            public ExtensionCollection create()
            {
                return addExtLst();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceSerElementData.AddExtLstInternal()";
            }
        };

        // Routes to setExtLst, so the value must be an ExtensionListElement or null.
        this.extLstSetter = new ExtensionCollection.ExtensionSetter()
        {
            @Override
            public void setExtension(ExtensionCollection value)
            {
                setExtLst(value);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceSerElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    /**
     * Delegate accessors return the fields set by initDelegates; each is null until initDelegates
     * has run.
     */
    @Override
    public TextElementParser.TextElementFactory getTxFactory()
    {
        return txAdder;
    }

    @Override
    public ShapeProperties.Factory getSpPrFactory()
    {
        return spPrAdder;
    }

    public AxDataSource.AxDataSourceFactory getCatAdder()
    {
        return catAdder;
    }

    public NumDataSource.NumDataSourceFactory getValAdder()
    {
        return valAdder;
    }

    @Override
    public ExtensionCollection.ExtensionFactory getExtLstFactory()
    {
        return extLstAdder;
    }

    @Override
    public ExtensionCollection.ExtensionSetter getExtLstSetter()
    {
        return extLstSetter;
    }
}
